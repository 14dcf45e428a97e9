/*
 * Turns a list of quiz questions into swipeable pages, each a new TestQuestionFragment. Its
 * arguments bundle carries the question rows, four answers and marking state for that position.
 * Page count and titles come from the titles list, so questions needs an entry at every one of
 * those positions.
 */
package codepro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * The question pager adapter.
 */

public class QuestionPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<QuestionEntry> questions;
    private ArrayList<String> titles;

    public QuestionPagerAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<QuestionEntry> aQuestions) {
        super(fm);
        this.questions = aQuestions;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        TestQuestionFragment fragment = new TestQuestionFragment();
        // The page title is handed to the fragment through its setTag method.
        fragment.setTag(titles.get(position));
        Bundle data = new Bundle();
        QuestionEntry questionEntry = questions.get(position);
        // The page's own index goes into the bundle along with the question's marking fields.
        data.putInt("position", position);
        data.putInt("mark_correct", questionEntry.getMarkCorrect());
        data.putInt("mark_empty", questionEntry.getMarkEmpty());
        data.putInt("row_true", questionEntry.getRowTrue());
        data.putInt("row_user_selected", questionEntry.getRowUserSelected());

        data.putString("ques_row1", questionEntry.getQuestionRow1());
        data.putString("ques_row2", questionEntry.getQuestionRow2());
        data.putString("answer1", questionEntry.getAnswer1());
        data.putString("answer2", questionEntry.getAnswer2());
        data.putString("answer3", questionEntry.getAnswer3());
        data.putString("answer4", questionEntry.getAnswer4());
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page after
        // notifyDataSetChanged, so changed question state reaches the fresh fragments that getItem
        // builds.
        return POSITION_NONE;
    }
}
