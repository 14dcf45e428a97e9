package codepro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvemex.learnportuguese.R;

/**
 * The timed reading quiz: the listening quiz with the word's English text shown instead of
 * played.
 */
public class TestReadingFragment extends ListeningTestFragment {
    private TextView wordView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must come first, because super.onCreateView inflates the shared layout that holds the
        // word view.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        wordView = (TextView) v.findViewById(R.id.tv_test_reading_word);
        wordView.setVisibility(View.VISIBLE);
        return v;
    }

    @Override
    protected void presentWord(WordEntry word) {
        // Called in place of playing the recording. It needs wordView, so it must not run before
        // onCreateView.
        wordView.setText(word.getEnglish());
    }
}
