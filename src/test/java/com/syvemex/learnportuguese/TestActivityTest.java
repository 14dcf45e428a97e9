/*
 * Exercises the twenty-question test screen under Robolectric: answering, finishing, the result
 * counts and marks, retrying, and the answers each built question offers. pages waits until twenty
 * TestQuestionFragment views are attached and indexes them by their "position" argument.
 * rightAnswer reads a page's "row_true" argument, the index of its correct radio button. finish
 * presses the last page's button and waits for the results. The result pages are rebuilt, so
 * callers fetch pages again rather than keep older views.
 */
package com.syvemex.learnportuguese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.syvemex.learnportuguese.activity.TestActivity;

import codepro.QuestionEntry;
import codepro.ScorePrefs;
import codepro.TestQuestionFragment;
import codepro.WordEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    /**
     * ANSWERS and ICONS share the index 0 to 3, so one "row_true" value picks both a radio button
     * and its mark icon.
     */
    private static final int[] ANSWERS = {R.id.rb_answer1, R.id.rb_answer2, R.id.rb_answer3, R.id.rb_answer4};
    private static final int[] ICONS = {R.id.iv_answer1, R.id.iv_answer2, R.id.iv_answer3, R.id.iv_answer4};

    private TestActivity activity;

    /** The shown page of each position, once all 20 are there. */
    private View[] pages() {
        // The index is the "position" argument, so the array holds positions 0 to 19.
        View[] pages = new View[20];
        Ui.waitUntil(() -> {
            // Support 25 gives null until the first page is added.
            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            int found = 0;
            for (Fragment f : fragments == null ? new ArrayList<Fragment>() : fragments) {
                // Fragments without a view are skipped.
                if (f instanceof TestQuestionFragment && f.getView() != null) {
                    pages[f.getArguments().getInt("position")] = f.getView();
                    found++;
                }
            }
            // The wait ends only at exactly 20. If old and new pages both had views, it would keep
            // waiting until its 10 s limit.
            return found == 20;
        });
        return pages;
    }

    private static int rightAnswer(View page, TestActivity activity) {
        // Matching is by view identity, so a view from an earlier pages call fails with "no page".
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() == page) {
                return f.getArguments().getInt("row_true");
            }
        }
        throw new AssertionError("no page");
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private void finish(View lastPage) {
        assertEquals(activity.getString(R.string.btn_finish), text(lastPage, R.id.btn_finish));
        lastPage.findViewById(R.id.btn_finish).performClick();
        // Waits on a freshly fetched page 0, whose tv_true gets text only on the result pages.
        Ui.waitUntil(() -> text(pages()[0], R.id.tv_true).length() > 0);
    }

    @Test
    public void finishCountsRightWrongAndEmptyAnswersAndMarksThem() {
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        View[] pages = pages();
        for (View page : pages) {
            assertTrue(text(page, R.id.tv_test_reading_ques_en).length() > 0);
            assertTrue(text(page, R.id.rb_answer4).length() > 0);
        }
        // Pages 0-5 right (page 0 after changing its mind), 6-8 wrong, the other 11 left empty.
        int first = rightAnswer(pages[0], activity);
        // (first + 1) % 4 is always a different answer, e.g. right 3 picks 0.
        RadioButton other = (RadioButton) pages[0].findViewById(ANSWERS[(first + 1) % 4]);
        other.performClick();
        pages[0].findViewById(ANSWERS[first]).performClick();
        // Picking the right answer clears the other, so each page keeps one choice.
        assertFalse(other.isChecked());
        for (int i = 1; i < 9; i++) {
            int right = rightAnswer(pages[i], activity);
            // Pages 1 to 5 take the right answer; pages 6 to 8 take the next one, which is always
            // wrong.
            pages[i].findViewById(ANSWERS[i < 6 ? right : (right + 1) % 4]).performClick();
        }
        finish(pages[19]);

        pages = pages();
        // The rebuilt result pages keep each row's mark: 1 right, 0 wrong, -1 empty.
        ScorePrefs marks = new ScorePrefs(activity);
        for (int i = 0; i < 20; i++) {
            // The default -2 tells a missing key apart from the -1 mark. Keys are the page
            // positions as strings.
            assertEquals(i < 6 ? 1 : i < 9 ? 0 : -1, marks.getInt(String.valueOf(i), -2));
        }
        assertEquals(activity.getString(R.string.result), activity.getSupportActionBar().getTitle());
        for (View page : pages) {
            // Every page shows the same totals: 6 right, 3 wrong, and 20 - 6 - 3 = 11 empty.
            assertEquals(activity.getString(R.string.correct) + " 6", text(page, R.id.tv_true));
            assertEquals(activity.getString(R.string.failed) + " 3", text(page, R.id.tv_false));
            assertEquals(activity.getString(R.string.empty) + " 11", text(page, R.id.tv_empty));
            assertEquals(activity.getString(R.string.btn_retry_title), text(page, R.id.btn_finish));
        }
        int right = rightAnswer(pages[7], activity);
        // Page 7 was answered wrong: the right answer shows ic_true and the chosen one shows
        // ic_false.
        assertEquals(R.drawable.ic_true, iconOf(pages[7], right));
        assertEquals(R.drawable.ic_false, iconOf(pages[7], (right + 1) % 4));
        assertEquals(R.drawable.ic_true, iconOf(pages[2], rightAnswer(pages[2], activity)));
        // Page 12 was left empty, so even its right answer's icon stays invisible.
        assertEquals(View.INVISIBLE, pages[12].findViewById(ICONS[rightAnswer(pages[12], activity)]).getVisibility());
    }

    private static int iconOf(View page, int answer) {
        ImageView icon = (ImageView) page.findViewById(ICONS[answer]);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // getCreatedFromResId gives the drawable resource the icon was loaded from.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void noQuestionOffersItsRightAnswerTwice() throws Exception {
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        pages();
        // The nested tasks are reached by name, and their work methods are called directly on the
        // test thread, so each build finishes before its questions are read.
        Class<?> loader = Class.forName(TestActivity.class.getName() + "$LoadWordsTask");
        Class<?> builder = Class.forName(TestActivity.class.getName() + "$BuildQuestionsTask");
        ArrayList<WordEntry> words = ReflectionHelpers.callInstanceMethod(
                ReflectionHelpers.callConstructor(loader, ClassParameter.from(TestActivity.class, activity)),
                "loadWords", ClassParameter.from(Void[].class, new Void[0]));
        // Each build asks 20 of the 90 sentences; 50 builds reach each one many times.
        for (int build = 0; build < 50; build++) {
            ReflectionHelpers.callInstanceMethod(
                    ReflectionHelpers.callConstructor(builder, ClassParameter.from(TestActivity.class, activity)),
                    "buildQuestions", ClassParameter.from(ArrayList[].class, new ArrayList[] {words}));
            // Each build leaves its questions in the activity's questions field, which is read
            // straight after.
            for (QuestionEntry q : (List<QuestionEntry>) ReflectionHelpers.getField(activity, "questions")) {
                Set<String> answers = new HashSet<>(Arrays.asList(q.getAnswer1(), q.getAnswer2(), q.getAnswer3(), q.getAnswer4()));
                // Four distinct strings mean no answer repeats. The question row is the failure
                // message.
                assertEquals(q.getQuestionRow1(), 4, answers.size());
            }
        }
    }

    @Test
    public void nothingAnsweredGivesTwentyEmptyAndRetryStartsAFreshTest() {
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // Finishing with nothing touched must count all 20 as empty.
        finish(pages()[19]);
        View page = pages()[5];
        assertEquals(activity.getString(R.string.correct) + " 0", text(page, R.id.tv_true));
        assertEquals(activity.getString(R.string.failed) + " 0", text(page, R.id.tv_false));
        assertEquals(activity.getString(R.string.empty) + " 20", text(page, R.id.tv_empty));

        page.findViewById(R.id.btn_finish).performClick();
        // On the result page the same button retries, starting a new TestActivity.
        Intent retry = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), retry.getComponent().getClassName());
        // With -1 as default this cannot tell a stored -1 from a missing key; either way page 5
        // carries no right or wrong mark.
        assertEquals(-1, new ScorePrefs(activity).getInt("5", -1));

        // The retry intent starts a fresh test, whose pages must be fetched anew.
        activity = Robolectric.buildActivity(TestActivity.class, retry).setup().get();
        View[] pages = pages();
        assertEquals(activity.getString(R.string.item_nav_test_test), activity.getSupportActionBar().getTitle());
        // The fresh test hides cardview_row2, offers finish again and has no answer checked.
        assertEquals(View.GONE, pages[5].findViewById(R.id.cardview_row2).getVisibility());
        Button finish = (Button) pages[19].findViewById(R.id.btn_finish);
        assertEquals(activity.getString(R.string.btn_finish), finish.getText().toString());
        assertFalse(((RadioButton) pages[19].findViewById(R.id.rb_answer1)).isChecked());
    }
}
