/*
 * Builds the word list once in onCreateView, then loops. A click starts the platform speech
 * recognizer, and its reply comes back through onActivityResult. A match raises the score and
 * picks the next word; a miss shows the expected translation. The words list, currentWord and
 * score are shared across these calls. currentWord stays null when the list is empty, and then
 * every reply is ignored.
 */
package codepro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.syvemex.learnportuguese.R;
import com.syvemex.learnportuguese.utils.DecodeUtil;

import java.util.ArrayList;
import java.util.Random;

/**
 * Speaking quiz: shows the English of a random word of the topic ("" means all words); the
 * speech recognizer's text is compared with the word's translation, ignoring case and
 * punctuation. A match adds a point and shows the next word.
 */
public class TestSpeakingFragment extends Fragment implements View.OnClickListener {
    /**
     * This request code lets onActivityResult pick out the recognizer's reply from other results
     * sent to this fragment.
     */
    private static final int REQUEST_SPEECH = 1;

    private ArrayList<WordEntry> words = new ArrayList<>();
    private WordEntry currentWord;
    private int score = 0;
    private Random random = new Random();

    private TextView wordView;
    private TextView resultView;
    private TextView scoreView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_speaking, container, false);
        wordView = (TextView) v.findViewById(R.id.tv_speak_word);
        resultView = (TextView) v.findViewById(R.id.tv_speak_result);
        scoreView = (TextView) v.findViewById(R.id.tv_speak_score);
        v.findViewById(R.id.btn_speak).setOnClickListener(this);

        // The arguments must hold a category_id string. A missing bundle or key throws here,
        // because the code calls equals on the value.
        String categoryId = getArguments().getString("category_id");
        QuestionDatabase questionDb = new QuestionDatabase(getActivity());
        Cursor cursor = categoryId.equals("") ? questionDb.getAllSentences()
                : questionDb.getSentencesByCategory(categoryId);
        DecodeUtil decoder = new DecodeUtil();
        while (cursor.moveToNext()) {
            // The japanese column, passed through DecodeUtil.decrypt, becomes the translation that
            // spoken text is checked against. The voice column becomes the notes, and level is
            // fixed at 1.
            words.add(new WordEntry(cursor.getString(cursor.getColumnIndex("english")),
                    cursor.getString(cursor.getColumnIndex("voice")),
                    decoder.decrypt(cursor.getString(cursor.getColumnIndex("japanese"))),
                    "", 1, cursor.getInt(cursor.getColumnIndex("_id"))));
        }
        cursor.close();
        questionDb.close();
        // This runs after the views are found, because showNextWord writes to wordView.
        showNextWord();
        return v;
    }

    private void showNextWord() {
        if (!words.isEmpty()) {
            // Words are drawn with replacement, so the same word can come up twice in a row. An
            // empty list leaves currentWord and the shown text unchanged.
            currentWord = words.get(random.nextInt(words.size()));
            wordView.setText(currentWord.getEnglish());
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "pt-PT");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_prompt));
        try {
            // An ActivityNotFoundException means no app on the device handles speech recognition.
            // The user sees a toast and nothing else changes.
            startActivityForResult(intent, REQUEST_SPEECH);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), getString(R.string.speak_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early for other request codes, a cancelled recognition, missing data, or when no
        // word was ever shown.
        if (requestCode != REQUEST_SPEECH || resultCode != Activity.RESULT_OK || data == null
                || currentWord == null) {
            return;
        }
        ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        String expected = normalize(currentWord.getTranslation());
        if (results != null) {
            // The recognizer returns several guesses, checked in order. The first one that matches
            // counts, and the method ends there.
            for (String result : results) {
                if (normalize(result).equals(expected)) {
                    score++;
                    scoreView.setText(getString(R.string.score_title) + " " + score);
                    resultView.setText(getString(R.string.speak_right));
                    showNextWord();
                    return;
                }
            }
        }
        // This is reached when no guess matches or results is null. The word stays the same, so
        // the user can try again.
        resultView.setText(getString(R.string.speak_wrong, currentWord.getTranslation()));
    }

    /**
     * Lower case, without punctuation, single spaces.
     */
    static String normalize(String text) {
        // Example: "Olá, Mundo!" becomes "olá mundo". The comma and exclamation mark are dropped,
        // but accents are kept, so a guess without them does not match. toLowerCase uses the
        // default locale.
        return text.toLowerCase().replaceAll("\\p{P}", "").replaceAll("\\s+", " ").trim();
    }
}
