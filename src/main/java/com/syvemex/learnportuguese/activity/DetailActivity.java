/*
 * Lists sentences in a vertical RecyclerView. onCreate reads the intent extras and starts
 * LoadSentencesTask. Its background step runs the query and builds WordEntry objects.
 * onPostExecute, on the main thread, wraps them in a SentenceAdapter that shares this activity's
 * QuestionDatabase. adapter stays null until loading finishes, which is why onPause checks it.
 */
package com.syvemex.learnportuguese.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import codepro.QuestionDatabase;
import codepro.SentenceAdapter;
import codepro.WordEntry;

import com.syvemex.learnportuguese.R;
import com.syvemex.learnportuguese.utils.DecodeUtil;

import java.util.ArrayList;

/**
 * This activity lists the sentences of a category, or the favourite sentences
 * when started from the menu drawer (start_from_lef_menu 0)
 */
public class DetailActivity extends AppCompatActivity {

    //Database
    private QuestionDatabase dbHelper;
    /**
     * Kept so that onDestroy can cancel a load that is still running.
     */
    private LoadSentencesTask loadTask;

    private RecyclerView recyclerView;
    private SentenceAdapter adapter;

    private String categoryId;
    /**
     * Holds -1 when the extra is missing. That loads by category, like any value other than 0.
     */
    private int startFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        getSupportActionBar().setTitle(intent.getStringExtra("category_name"));
        categoryId = intent.getStringExtra("category_id");
        startFrom = intent.getIntExtra("start_from_lef_menu", -1);

        //Database
        dbHelper = new QuestionDatabase(this);

        recyclerView = (RecyclerView) findViewById(R.id.detail_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //Load data
        loadTask = new LoadSentencesTask();
        // Runs the query off the main thread. startFrom, categoryId and dbHelper must all be set
        // before this call, because the task reads them.
        loadTask.execute();
    }

    private ArrayList<WordEntry> loadSentences() {
        ArrayList<WordEntry> entries = new ArrayList<>();
        // The favourites query ignores categoryId.
        Cursor cursor = startFrom == 0 ? dbHelper.getFavoriteSentences()
                : dbHelper.getSentencesByCategory(categoryId);
        // When moveToFirst returns false there are no rows, so the adapter gets an empty list
        // rather than null.
        if (cursor != null && cursor.moveToFirst()) {
            DecodeUtil decoder = new DecodeUtil();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                String english = cursor.getString(cursor.getColumnIndex("english"));
                String translation = decoder.decrypt(cursor.getString(cursor.getColumnIndex("japanese")));
                String voice = cursor.getString(cursor.getColumnIndex("voice"));
                // The favorite column is stored as the level, so each row's favourite flag reaches
                // the adapter through WordEntry.getLevel.
                int level = cursor.getInt(cursor.getColumnIndex("favorite"));
                entries.add(new WordEntry(english, voice, translation, "", level, id));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return entries;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, so it gets the same exit animation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Stops any recording still playing when the screen leaves the foreground. Before loading
        // finishes there is no adapter, and so nothing to stop.
        if (adapter != null) {
            adapter.stopSound();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (loadTask != null && loadTask.getStatus() != LoadSentencesTask.Status.FINISHED) {
            // cancel(true) keeps onPostExecute from running, so no adapter is attached to a
            // destroyed activity.
            loadTask.cancel(true);
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This call comes after super.onBackPressed, so the slide animation takes the place of the
        // default exit transition.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    class LoadSentencesTask extends AsyncTask<Void, Void, ArrayList<WordEntry>> {
        @Override
        protected ArrayList<WordEntry> doInBackground(Void... params) {
            return loadSentences();
        }

        @Override
        protected void onPostExecute(ArrayList<WordEntry> entries) {
            adapter = new SentenceAdapter(entries, DetailActivity.this, dbHelper);
            recyclerView.setAdapter(adapter);
        }
    }
}
