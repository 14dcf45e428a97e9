package codepro;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the test picks (an int per question position) and the quiz high score across runs.
 * clear() drops the picks only; the high score is kept in a file of its own.
 */
public class ScorePrefs {
    private static final String HIGH_SCORE = "high_score";
    private SharedPreferences picks;
    private SharedPreferences scores;

    public ScorePrefs(Context context) {
        // Two separate files are used, so clearing the picks leaves the high score in place.
        picks = context.getSharedPreferences("test_picks", Context.MODE_PRIVATE);
        scores = context.getSharedPreferences("scores", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return picks.getInt(key, defaultValue);
    }

    public void setInt(String key, int value) {
        // apply() writes to disk in the background, and a read right after already sees the new
        // value.
        picks.edit().putInt(key, value).apply();
    }

    public void clear() {
        picks.edit().clear().apply();
    }

    public int getHighScore() {
        return scores.getInt(HIGH_SCORE, 0);
    }

    public void setHighScore(int score) {
        // Overwrites the score without comparing; the caller decides whether it is higher.
        scores.edit().putInt(HIGH_SCORE, score).apply();
    }
}
