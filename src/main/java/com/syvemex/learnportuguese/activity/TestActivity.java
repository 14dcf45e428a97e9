/*
 * Runs a 20-question multiple-choice test built from randomly chosen sentences. LoadWordsTask
 * reads every sentence summary in the background, decoding each translation and filling
 * questionOrder with up to 900 row indices. When words are found it starts BuildQuestionsTask,
 * which shuffles those indices, builds 20 questions with three distractors each and shows them in
 * a tabbed pager. Fragments report picks through onAnswerSelected. onTestFinished tallies the
 * marks stored in ScorePrefs, writes the totals into every question, returns to the first page and
 * broadcasts ACTION_SHOW_RESULT.
 */
package com.syvemex.learnportuguese.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import codepro.QuestionDatabase;
import codepro.QuestionPagerAdapter;
import codepro.QuestionEntry;
import codepro.ScorePrefs;
import codepro.TestQuestionFragment;
import codepro.WordEntry;

import com.syvemex.learnportuguese.R;
import com.syvemex.learnportuguese.utils.AppController;
import com.syvemex.learnportuguese.utils.DecodeUtil;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * A test activity with 20 randomly built questions
 */
public class TestActivity extends AppCompatActivity
        implements TestQuestionFragment.OnTestFinishListener,
        TestQuestionFragment.OnAnswerSelectedListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Toolbar toolbar;
    private ProgressBar progressBar;

    private QuestionPagerAdapter pagerAdapter;
    /**
     * Tab titles "1" to "20", built alongside questions.
     */
    private ArrayList<String> pageNumbers;
    /**
     * Created by BuildQuestionsTask and then shared with the pager adapter and both listener
     * callbacks. Index i matches page i.
     */
    private ArrayList<QuestionEntry> questions;
    /**
     * Candidate word indices, filled by LoadWordsTask and shuffled by BuildQuestionsTask. The
     * first 20 entries after shuffling choose the words that are tested.
     */
    private ArrayList<Integer> questionOrder;

    //Database
    private QuestionDatabase dbHelper;
    private BuildQuestionsTask questionsTask;
    private LoadWordsTask wordsTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        //Database helper
        dbHelper = new QuestionDatabase(this);

        //Bind views
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        progressBar = (ProgressBar) findViewById(R.id.test_progressbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.item_nav_test_test));

        //Views
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        //Load words
        if (wordsTask != null && wordsTask.getStatus() != LoadWordsTask.Status.FINISHED) {
            wordsTask.cancel(true);
        }
        // Questions can only be built after the words load, so BuildQuestionsTask is started from
        // this task's onPostExecute rather than here.
        wordsTask = new LoadWordsTask();
        wordsTask.execute();

        // Keeps all 20 question pages alive, so their fragments are not recreated while the user
        // moves between them.
        viewPager.setOffscreenPageLimit(20);

        AppController appController = AppController.getInstance();
        appController.loadBannerAd(this, (AdView) findViewById(R.id.adView_test));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTestFinished() {
        //Show result
        if (viewPager != null) {

            //Get score value
            ScorePrefs prefs = new ScorePrefs(this);
            // Marks are read from ScorePrefs using the question index as a string key, "0" to
            // "19", and a missing key reads as -1. Only a mark of 1 adds to markCorrect, and each
            // -1 adds -1 to markEmpty. For example, 15 correct, 3 missing and 2 other marks give
            // markCorrect 15 and markEmpty -3.
            int markCorrect = 0;
            int markEmpty = 0;
            for (int i = 0; i < questions.size(); i++) {
                int mark = prefs.getInt(String.valueOf(i), -1);
                if (mark == 1) {
                    markCorrect += mark;
                } else if (mark == -1) {
                    markEmpty += mark;
                }
            }

            //Set score value to test question
            for (int i = 0; i < questions.size(); i++) {
                // Every question carries the same totals, so whichever page shows the result can
                // read them.
                questions.get(i).setCorrectCount(markCorrect);
                questions.get(i).setEmptyCount(markEmpty);
            }

            Log.d("TestActivity: ", "markCorrect: " + markCorrect);
            Log.d("TestActivity: ", "markEmpty: " + markEmpty);

            //Redraw views
            viewPager.setCurrentItem(0);
            // Jumping to page 0 and refreshing the adapter redraws the pages before the broadcast
            // tells the fragments to show the result.
            pagerAdapter.notifyDataSetChanged();
            Intent showResultIntent = new Intent();
            showResultIntent.setAction("com.syvemex.learnportuguese.fragment.ACTION_SHOW_RESULT");
            sendBroadcast(showResultIntent);
            getSupportActionBar().setTitle(getString(R.string.result));
        }
    }

    @Override
    public void onAnswerSelected(int questionIndex, int answerIndex) {
        // Stores the chosen answer on the shared question. questionIndex must be a valid index
        // into questions, and questions exists only once BuildQuestionsTask has run.
        questions.get(questionIndex).setSelectedAnswer(answerIndex);
    }

    class LoadWordsTask extends AsyncTask<Void, Void, ArrayList<WordEntry>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Runs on the background thread. Each row becomes a WordEntry whose translation is the
         * decoded japanese column. Only the first 900 rows add their index to questionOrder, so
         * later rows can appear as distractors but never as question words. Returns null, not an
         * empty list, when the cursor is null or empty.
         */
        protected ArrayList<WordEntry> loadWords(Void... params) {
            ArrayList<WordEntry> words = new ArrayList<>();
            // Recreated on every load, so the order list holds only indices from this read.
            questionOrder = new ArrayList<>();
            Cursor cursor = dbHelper.getSentenceSummaries();
            if (cursor != null && cursor.moveToFirst()) {
                DecodeUtil decoder = new DecodeUtil();
                int count = 0;
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    String english = cursor.getString(cursor.getColumnIndex("english"));
                    String translation = decoder.decrypt(cursor.getString(cursor.getColumnIndex("japanese")));
                    String voice = cursor.getString(cursor.getColumnIndex("voice"));
                    WordEntry word = new WordEntry(english, voice, translation, "", 1, id);
                    words.add(word);
                    if (count < 900) {
                        questionOrder.add(count);
                        count++;
                    }
                } while (cursor.moveToNext());
                cursor.close();
                return words;
            }
            return null;
        }

        protected void startQuestionsTask(ArrayList<WordEntry> words) {
            super.onPostExecute(words);
            // Nothing is built when loading returned null or no words, so in that case the pager
            // never gets an adapter.
            if (words != null && words.size() > 0) {
                if (questionsTask != null && questionsTask.getStatus() != BuildQuestionsTask.Status.FINISHED) {
                    questionsTask.cancel(true);
                }
                questionsTask = new BuildQuestionsTask();
                questionsTask.execute(words);
            }
        }

        @Override
        protected ArrayList<WordEntry> doInBackground(Void... params) {
            return loadWords(params);
        }

        @Override
        protected void onPostExecute(ArrayList<WordEntry> words) {
            startQuestionsTask(words);
        }
    }

    class BuildQuestionsTask extends AsyncTask<ArrayList<WordEntry>, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Runs on the background thread. Shuffling questionOrder and taking its first 20 entries
         * picks 20 different words, so at least 20 rows are needed. Distractors sit at fixed
         * offsets from half the word's index: for word 100 they are words 59, 79 and 89.
         */
        protected Void buildQuestions(ArrayList<WordEntry>... params) {
            questions = new ArrayList<>();
            Collections.shuffle(questionOrder);
            final int count = 20;
            pageNumbers = new ArrayList<>();
            ArrayList<WordEntry> words = params[0];
            for (int i = 0; i < count; i++) {
                pageNumbers.add(String.valueOf(i + 1));
                int questionValue = questionOrder.get(i);
                int firstWrong = 9 + (questionValue / 2);
                int secondWrong = 29 + (questionValue / 2);
                int thirdWrong = 39 + (questionValue / 2);
                // At 18, 58 and 78 one of them is the question itself: take the word before it.
                if (firstWrong == questionValue) firstWrong--;
                if (secondWrong == questionValue) secondWrong--;
                if (thirdWrong == questionValue) thirdWrong--;
                String questionText;
                String answer1 = "";
                String answer2 = "";
                String answer3 = "";
                String answer4 = "";

                // freeQuestion is drawn anew for every i. Each question therefore has its own
                // 1-in-20 chance of showing the translation with English answers, instead of the
                // English sentence with translated answers.
                Random random = new Random();
                // The correct answer goes into slot correctKey + 1, and the three distractors fill
                // the remaining slots in a fixed order. For correctKey 2 the answers are
                // secondWrong, firstWrong, the question word and thirdWrong.
                int correctKey = random.nextInt(4);
                int freeQuestion = random.nextInt(count);
                if (i == freeQuestion) {
                    questionText = words.get(questionValue).getTranslation();
                    switch (correctKey) {
                        case 0:
                            answer1 = words.get(questionValue).getEnglish();
                            answer2 = words.get(firstWrong).getEnglish();
                            answer3 = words.get(secondWrong).getEnglish();
                            answer4 = words.get(thirdWrong).getEnglish();
                            break;
                        case 1:
                            answer1 = words.get(firstWrong).getEnglish();
                            answer2 = words.get(questionValue).getEnglish();
                            answer3 = words.get(secondWrong).getEnglish();
                            answer4 = words.get(thirdWrong).getEnglish();
                            break;
                        case 2:
                            answer1 = words.get(secondWrong).getEnglish();
                            answer2 = words.get(firstWrong).getEnglish();
                            answer3 = words.get(questionValue).getEnglish();
                            answer4 = words.get(thirdWrong).getEnglish();
                            break;
                        case 3:
                            answer1 = words.get(thirdWrong).getEnglish();
                            answer2 = words.get(firstWrong).getEnglish();
                            answer3 = words.get(secondWrong).getEnglish();
                            answer4 = words.get(questionValue).getEnglish();
                            break;
                    }
                } else {
                    questionText = words.get(questionValue).getEnglish();
                    switch (correctKey) {
                        case 0:
                            answer1 = words.get(questionValue).getTranslation();
                            answer2 = words.get(firstWrong).getTranslation();
                            answer3 = words.get(secondWrong).getTranslation();
                            answer4 = words.get(thirdWrong).getTranslation();
                            break;
                        case 1:
                            answer1 = words.get(firstWrong).getTranslation();
                            answer2 = words.get(questionValue).getTranslation();
                            answer3 = words.get(secondWrong).getTranslation();
                            answer4 = words.get(thirdWrong).getTranslation();
                            break;
                        case 2:
                            answer1 = words.get(secondWrong).getTranslation();
                            answer2 = words.get(firstWrong).getTranslation();
                            answer3 = words.get(questionValue).getTranslation();
                            answer4 = words.get(thirdWrong).getTranslation();
                            break;
                        case 3:
                            answer1 = words.get(thirdWrong).getTranslation();
                            answer2 = words.get(firstWrong).getTranslation();
                            answer3 = words.get(secondWrong).getTranslation();
                            answer4 = words.get(questionValue).getTranslation();
                            break;
                    }
                }

                QuestionEntry question = new QuestionEntry(questionText, "", answer1, answer2, answer3, answer4, correctKey, -1, 0, 0);
                questions.add(question);
            }
            return null;
        }

        protected void showQuestions(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread. Sets up one page per question with tab titles 1 to 20, and
            // hides the progress bar once the pager is in place.
            pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), pageNumbers, questions);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(ArrayList<WordEntry>... params) {
            return buildQuestions(params);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            showQuestions(aVoid);
        }

    }

    @Override
    protected void onDestroy() {
        // Cancels whichever stage is still running, so neither one reaches onPostExecute after the
        // activity is gone.
        if (wordsTask != null && wordsTask.getStatus() != LoadWordsTask.Status.FINISHED) {
            wordsTask.cancel(true);
        }
        if (questionsTask != null && questionsTask.getStatus() != BuildQuestionsTask.Status.FINISHED) {
            questionsTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Called after super so that the reverse slide applies to this activity's exit.
        super.onBackPressed();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
