package codepro;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvemex.learnportuguese.R;
import com.syvemex.learnportuguese.utils.DecodeUtil;

import java.util.ArrayList;

/**
 * The fragment to do sentence searching.
 */

public class SearchFragment extends Fragment {
    private QuestionDatabase repository;
    private LoadSentencesTask loadTask;
    private String searchWord;
    private SentenceAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.detail_recyclerview);
        // Changes to the items do not change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // A repository is created for each view and closed once the view is gone and its load has
        // ended.
        repository = new QuestionDatabase(getActivity());
        Bundle data = getArguments();
        // The fragment must be created with arguments. Otherwise getArguments returns null here.
        searchWord = data.getString("search_word");
        // Cancels a load still running from an earlier view before starting a new one.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
        }

        loadTask = new LoadSentencesTask();
        loadTask.execute();
        return view;
    }

    /**
     * Before loading finishes the adapter is null; the text is kept and applied once it has loaded.
     */
    public void filterSentences(String searchWord) {
        this.searchWord = searchWord;
        if (adapter !=null) {
            adapter.getFilter().filter(searchWord);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After cancel, AsyncTask calls onCancelled instead of onPostExecute, so the adapter is
        // not set on a destroyed view. Cancel does not stop a read already running, so
        // onCancelled closes the repository once the read has ended.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
        } else if (repository != null) {
            repository.close();
        }
    }

    class LoadSentencesTask extends AsyncTask<Void, Void, ArrayList<WordEntry>> {
        @Override
        protected ArrayList<WordEntry> doInBackground(Void... voids) {
            // Runs on a background thread, so the database read does not block the UI.
            return loadSentences(voids);
        }

        @Override
        protected void onCancelled() {
            repository.close();
        }

        @Override
        protected void onPostExecute(ArrayList<WordEntry> wordEntries) {
            // Runs on the main thread, where the RecyclerView may be touched.
            showSentences(wordEntries);
        }

        protected ArrayList<WordEntry> loadSentences(Void... voids) {
            Cursor cursor = repository.getAllSentences();
            ArrayList<WordEntry> entries = new ArrayList<WordEntry>();
            if (cursor != null) {
                // moveToFirst is false for an empty result, which returns an empty list.
                if (cursor.moveToFirst()) {
                    DecodeUtil decoder = new DecodeUtil();
                    do {
                        int id = cursor.getInt(cursor.getColumnIndex("_id"));
                        String english = cursor.getString(cursor.getColumnIndex("english"));
                        // The japanese column is passed through DecodeUtil.decrypt and shown as
                        // the translation.
                        String translation = decoder.decrypt(cursor.getString(cursor.getColumnIndex("japanese")));
                        String voice = cursor.getString(cursor.getColumnIndex("voice"));
                        String notes = "";
                        // The favorite column becomes the entry's level, where 1 means favourite.
                        int level = cursor.getInt(cursor.getColumnIndex("favorite"));
                        WordEntry wordEntry = new WordEntry(english, voice, translation, notes, level, id);
                        entries.add(wordEntry);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            return entries;
        }

        protected void showSentences(ArrayList<WordEntry> entries) {
            super.onPostExecute(entries);
            // The adapter is built only once loading has finished. It shares this repository, so
            // favourite toggles are written through it.
            adapter = new SentenceAdapter(entries, getActivity(), repository);
            recyclerView.setAdapter(adapter);
            filterSentences(searchWord);
        }
    }

}
