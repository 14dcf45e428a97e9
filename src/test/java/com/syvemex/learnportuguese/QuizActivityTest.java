/*
 * Plays the quiz screens, opened from the test topic list or the drawer's random row. It checks
 * scoring, the ten-second countdown, game over, the high score and speech answers. The @Before
 * hooks collect every MediaPlayer the app creates and make file-descriptor sources compare by
 * offset, so played can name the sound asset playing and the sentence that owns it. Time moves
 * only when a test calls seconds. Shown or played words are looked up in the sentences table to
 * know the right answer.
 */
package com.syvemex.learnportuguese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import codepro.ListeningTestFragment;
import codepro.ScorePrefs;
import codepro.TestReadingFragment;
import codepro.TestSpeakingFragment;

import com.syvemex.learnportuguese.activity.MainActivity;
import com.syvemex.learnportuguese.activity.QuizActivity;
import com.syvemex.learnportuguese.activity.TestTopicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    /**
     * Filled by the create listener; JUnit makes a new instance for each test, so the list starts
     * empty.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void recordSounds() {
        // Frames take no time, so the countdown's seconds depend only on idleFor.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        // A 1000 ms length lets the shadow players start, and the transform turns a source into
        // its offset so that sources of the same asset compare equal.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        DataSource.setFileDescriptorTransform((fd, offset) -> "offset " + offset);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @Test
    public void topicListeningRoundScoresThenEndsWithTheHighScoreKept() throws Exception {
        QuizActivity quiz = openTopic(0);
        assertEquals("Greetings", quiz.getSupportActionBar().getTitle());
        View page = page(quiz, ListeningTestFragment.class);
        click(page, R.id.btn_test_reading_start);
        // Start makes the listening tab play a word, and that first player's voice must belong to
        // a category 1 sentence.
        String[] word = played(quiz, 1);
        assertEquals("1", word[3]);
        // After 4 of its 10 seconds the countdown reads 00:06.
        seconds(4);
        assertEquals("00:06", text(page, R.id.tv_test_reading_time));

        // A right answer adds a point, resets the countdown to 00:10 and plays the next word as
        // the second player.
        answer(page, word[1], true);
        assertEquals("Score: 1", text(page, R.id.tv_test_reading_score));
        assertEquals("00:10", text(page, R.id.tv_test_reading_time));
        String[] next = played(quiz, 2);
        seconds(1);
        assertEquals("00:09", text(page, R.id.tv_test_reading_time));

        // A wrong answer ends the round, and a score of 1 is saved to ScorePrefs as the high
        // score.
        answer(page, next[1], false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("Game over", "Score: 1", "High score: 1", "Retry", "Home"),
                Ui.texts(dialog.getWindow().getDecorView()));
        assertEquals(1, new ScorePrefs(quiz).getHighScore());

        // Retry plays a new word at once; letting its time run out ends a round of 0.
        dialog.findViewById(R.id.btn_dialog_retry).performClick();
        // After Retry the label shows no number and a third player starts without another Start
        // tap. Ten seconds with no answer end a round of 0, which leaves the high score at 1.
        assertEquals("Score:", text(page, R.id.tv_test_reading_score));
        played(quiz, 3);
        seconds(10);
        assertEquals("Time up!", text(page, R.id.tv_test_reading_time));
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("Game over", "Score: 0", "High score: 1", "Retry", "Home"),
                Ui.texts(dialog.getWindow().getDecorView()));
        dialog.findViewById(R.id.btn_dialog_home).performClick();
        Intent home = shadowOf(quiz).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void randomReadingShowsTheEnglishOnStartAndPlaysNothing() {
        // Row 2 starts the random quiz, whose intent is then handed to a new QuizActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        Ui.tapRow(Ui.rows(main.findViewById(R.id.fragment_navigation_drawer)), 2);
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View page = page(quiz, TestReadingFragment.class);
        // Before Start the reading tab shows no word. After Start it shows some sentence's
        // english, and that sentence's translation is the right answer.
        assertEquals("", text(page, R.id.tv_test_reading_word));

        click(page, R.id.btn_test_reading_start);
        String[] word = sentence(quiz, "english", text(page, R.id.tv_test_reading_word));
        seconds(4);
        answer(page, word[1], true);
        assertEquals("Score: 1", text(page, R.id.tv_test_reading_score));
        assertEquals("00:10", text(page, R.id.tv_test_reading_time));
        String[] next = sentence(quiz, "english", text(page, R.id.tv_test_reading_word));
        answer(page, next[1], false);
        // Reading plays no sound, so no player was created in the whole round.
        assertTrue(players.isEmpty());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Score: 1", ((TextView) dialog.findViewById(R.id.dialog_score)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_home).performClick();
        assertTrue(quiz.isFinishing());
    }

    /**
     * An answer tapped before Start only shows the btn_start_not_click toast; score, time, dialogs
     * and players stay untouched.
     */
    @Test
    public void answerBeforeStartOnlyAsksForStart() {
        View page = page(openTopic(1), ListeningTestFragment.class);
        click(page, R.id.btn_test_reading_answer_2);
        assertEquals(page.getContext().getString(R.string.btn_start_not_click), ShadowToast.getTextOfLatestToast());
        assertEquals("Score:", text(page, R.id.tv_test_reading_score));
        assertEquals("00:10", text(page, R.id.tv_test_reading_time));
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(players.isEmpty());
    }

    @Test
    public void topicOfFiveWordsAsksNothingAndKeepsRunning() {
        // Cuts Greetings, category 1, down to five sentences in the app's data.dat before the
        // topic opens; flags 0 opens the file for writing.
        TestTopicActivity topics = Robolectric.buildActivity(TestTopicActivity.class).setup().get();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(topics.getDatabasePath("data.dat").getPath(), null, 0);
        db.execSQL("DELETE FROM sentences WHERE category_id = 1 AND _id NOT IN"
                + " (SELECT _id FROM sentences WHERE category_id = 1 LIMIT 5)");
        db.close();
        Ui.tapRow(Ui.rows(topics.findViewById(R.id.test_topic_recyclerview)), 0);
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class,
                shadowOf(topics).getNextStartedActivity()).setup().get();
        // Both timed tabs have shown what they loaded.
        View page = null;
        // The condition in page needs a non-empty first answer, which this topic never shows. So
        // the listening tab is found here, and its private loadTask is read by reflection.
        for (Fragment f : quiz.getSupportFragmentManager().getFragments()) {
            if (f instanceof ListeningTestFragment) {
                AsyncTask<?, ?, ?> load = ReflectionHelpers.getField(f, "loadTask");
                Ui.waitUntil(() -> load.getStatus() == AsyncTask.Status.FINISHED);
                page = f.getView();
            }
        }
        // Eleven seconds after Start the answers are still empty, the countdown still reads 00:10
        // and no sound has played.
        click(page, R.id.btn_test_reading_start);
        seconds(11);
        assertEquals("", text(page, R.id.btn_test_reading_answer_1));
        assertEquals("00:10", text(page, R.id.tv_test_reading_time));
        assertTrue(players.isEmpty());
    }

    @Test
    public void readingAndListeningKeepTheirOwnTimers() {
        QuizActivity quiz = openTopic(2);
        View reading = page(quiz, TestReadingFragment.class);
        View listening = page(quiz, ListeningTestFragment.class);
        // Reading runs 2 seconds and is then paused by a second tap, after which its button reads
        // Start, while listening keeps running. Three seconds later reading shows 10 - 2 = 8 and
        // listening 10 - 5 = 5.
        click(reading, R.id.btn_test_reading_start);
        click(listening, R.id.btn_test_reading_start);
        seconds(2);
        click(reading, R.id.btn_test_reading_start);
        assertEquals("Start", text(reading, R.id.btn_test_reading_start));
        seconds(3);
        assertEquals("00:08", text(reading, R.id.tv_test_reading_time));
        assertEquals("00:05", text(listening, R.id.tv_test_reading_time));

        // Start resumes the paused time; the other tab's time up does not end it.
        click(reading, R.id.btn_test_reading_start);
        // Five more seconds give listening its tenth second, Time up!, and leave the resumed
        // reading at 8 - 5 = 3.
        seconds(5);
        assertEquals("Time up!", text(listening, R.id.tv_test_reading_time));
        assertEquals("00:03", text(reading, R.id.tv_test_reading_time));
    }

    @Test
    public void speakingComparesTheRecognizedTextWithTheTranslation() {
        QuizActivity quiz = openTopic(3);
        View page = page(quiz, TestSpeakingFragment.class);
        String[] word = sentence(quiz, "english", text(page, R.id.tv_speak_word));
        assertEquals("4", word[3]);

        // Bom dia plus the translation in capitals with a final period counts as right. It scores
        // a point, shows Right!, and brings a new category 4 word.
        say(quiz, page, Activity.RESULT_OK, "Bom dia", word[1].toUpperCase() + ".");
        assertEquals("Score: 1", text(page, R.id.tv_speak_score));
        assertEquals("Right!", text(page, R.id.tv_speak_result));
        word = sentence(quiz, "english", text(page, R.id.tv_speak_word));
        assertEquals("4", word[3]);

        // Hearing only Bom dia is wrong: the score stays 1 and the page shows the translation. A
        // canceled result with no data then changes no text.
        say(quiz, page, Activity.RESULT_OK, "Bom dia");
        List<String> shown = Ui.texts(page);
        assertEquals(Arrays.asList("Score: 1", word[0], "Speak", "Not quite. It is: " + word[1]), shown);
        say(quiz, page, Activity.RESULT_CANCELED);
        assertEquals(shown, Ui.texts(page));
    }

    /** Taps Speak and hands the recognizer's answer back. */
    private static void say(Activity quiz, View page, int resultCode, String... heard) {
        click(page, R.id.btn_speak);
        ShadowActivity.IntentForResult sent = shadowOf(quiz).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, sent.intent.getAction());
        assertEquals("pt", sent.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE).substring(0, 2));
        // data is null when nothing was heard. Idling the main looper runs the work the result
        // posts.
        Intent data = heard.length == 0 ? null : new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(heard)));
        shadowOf(quiz).receiveResult(sent.intent, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the given row of the test topic list and builds QuizActivity from the intent the tap
     * started.
     */
    private static QuizActivity openTopic(int position) {
        TestTopicActivity topics = Robolectric.buildActivity(TestTopicActivity.class).setup().get();
        Ui.tapRow(Ui.rows(topics.findViewById(R.id.test_topic_recyclerview)), position);
        return Robolectric.buildActivity(QuizActivity.class,
                shadowOf(topics).getNextStartedActivity()).setup().get();
    }

    /** The tab's view once its words are shown. */
    private static View page(QuizActivity quiz, Class<?> type) {
        for (Fragment f : quiz.getSupportFragmentManager().getFragments()) {
            // Only the exact class matches. The speaking tab has no answer buttons, so only the
            // other tabs need a first answer with text.
            if (f.getClass() == type) {
                View v = f.getView();
                Ui.waitUntil(() -> type == TestSpeakingFragment.class
                        || text(v, R.id.btn_test_reading_answer_1).length() > 0);
                return v;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** The sentence (english, translation, voice, category) of the recording now playing. */
    private String[] played(Context context, int count) throws Exception {
        // count must equal the number of players created so far, and the last of them must be
        // playing.
        assertEquals(count, players.size());
        ShadowMediaPlayer player = players.get(count - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // Each sound asset gets the same DataSource the app builds. Under the offset transform, a
        // match names the asset, and its file name without .ogg is the voice value.
        for (String voice : context.getAssets().list("sounds")) {
            AssetFileDescriptor afd = context.getAssets().openFd("sounds/" + voice);
            if (player.getDataSource().equals(DataSource.toDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(), afd.getLength()))) {
                return sentence(context, "voice", voice.replace(".ogg", ""));
            }
        }
        throw new AssertionError("not a recording of the app");
    }

    private static String[] sentence(Context context, String column, String value) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("data.dat").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        // column is joined into the SQL text and callers pass only english or voice; value is
        // bound as an argument.
        try (Cursor c = db.rawQuery("SELECT english, japanese, voice, category_id FROM sentences WHERE "
                + column + " = ?", new String[] {value})) {
            assertTrue("no sentence " + value, c.moveToFirst());
            return new String[] {c.getString(0), c.getString(1), c.getString(2), c.getString(3)};
        } finally {
            db.close();
        }
    }

    /** Taps the answer button showing the text (right) or another one (wrong). */
    private static void answer(View page, String translation, boolean right) {
        List<Button> found = new ArrayList<>();
        for (int id : new int[] {R.id.btn_test_reading_answer_1, R.id.btn_test_reading_answer_2,
                R.id.btn_test_reading_answer_3, R.id.btn_test_reading_answer_4}) {
            Button b = (Button) page.findViewById(id);
            // A button is kept when its text equals the translation for a right answer, or differs
            // from it for a wrong one. Four buttons must therefore give 1 or 3 kept, and the first
            // kept is tapped.
            if (b.getText().toString().equals(translation) == right) {
                found.add(b);
            }
        }
        assertEquals(right ? 1 : 3, found.size());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * idleFor moves the main looper's clock n seconds ahead and runs every task that falls due,
     * which is what advances a countdown.
     */
    private static void seconds(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }
}
