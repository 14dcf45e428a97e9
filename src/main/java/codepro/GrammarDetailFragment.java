/*
 * Shows one grammar entry's stored HTML in a WebView, chosen by the "grammer_id" argument, and
 * sets the action bar title from "grammer_title". The database wrapper is opened only when
 * arguments are present. onDestroyView closes it and puts back the grammar list title.
 */
package codepro;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.syvemex.learnportuguese.R;

/**
 * Fragment for the detail page of a grammar item; reads the content of the given grammar id.
 */

public class GrammarDetailFragment extends Fragment {
    /**
     * Stays null when the fragment has no arguments, which is why onDestroyView checks it before
     * closing.
     */
    private QuestionDatabase repository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_grammer_detail, container, false);
        WebView webView = (WebView) view.findViewById(R.id.webview);

        Bundle data = getArguments();
        if (data != null) {
            repository = new QuestionDatabase(getActivity());
            String grammarId = data.getString("grammer_id");
            String grammarTitle = data.getString("grammer_title");
            // The id arrives as a String and must hold an integer, because parseInt throws
            // NumberFormatException on anything else.
            Cursor cursor = repository.getNptContent(Integer.parseInt(grammarId));
            if (cursor != null) {
                cursor.moveToFirst();
                // Column 0 is the only column the content query selects. With a null base URL the
                // HTML is loaded as UTF-8 text with no base for relative links.
                webView.loadDataWithBaseURL(null, cursor.getString(0), "text/html", "utf-8", null);
                cursor.close();
            }
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(grammarTitle);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (repository != null) {
            repository.close();
        }
        // Any exception while restoring the title, for example from a null activity or action bar,
        // is caught and ignored.
        try {
            AppCompatActivity actionBarActivity = (AppCompatActivity)getActivity();
            android.support.v7.app.ActionBar actionBar = actionBarActivity.getSupportActionBar();
            actionBar.setTitle(getString(R.string.item_nav_grammer));
        } catch (Exception e) {

        }
    }
}
