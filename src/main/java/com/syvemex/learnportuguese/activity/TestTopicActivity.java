/*
 * Lists the categories as quiz topics in a three-column grid, filled from the question database by
 * a background task. Tapping a cell opens QuizActivity with that cell's category name and id,
 * together with a slide transition and an interstitial ad. Leaving through Back or the up arrow
 * plays the reverse slide. The loading task is cancelled in onDestroy if it is still running.
 */
package com.syvemex.learnportuguese.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import codepro.MainItemAdapter;
import codepro.MainItem;
import codepro.QuestionDatabase;
import codepro.RecyclerItemTouchListener;

import com.syvemex.learnportuguese.R;
import com.syvemex.learnportuguese.customview.MyRecyclerView;
import com.syvemex.learnportuguese.utils.AppController;

import java.util.ArrayList;

/**
 * This activity contains recyclerview of test topics
 */
public class TestTopicActivity extends AppCompatActivity{

    //Database
    private QuestionDatabase dbHelper;
    /**
     * Kept so that a load still running can be cancelled in onDestroy.
     */
    private LoadTopicsTask loadTask;

    private MyRecyclerView recyclerView;
    private MainItemAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_topic);
        // Declared final so the click listener below can use it to show the interstitial.
        final AppController controller = AppController.getInstance();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Database
        dbHelper = new QuestionDatabase(this);

        //Declare recyclerview & set layout manager
        recyclerView = (MyRecyclerView) findViewById(R.id.test_topic_recyclerview);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        //Click listener
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, new RecyclerItemTouchListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The id and name are read back as text from the tapped cell's TextViews and
                // passed on as strings. QuizActivity hands the id to each of its three test
                // fragments.
                TextView tvCategoryID = (TextView) view.findViewById(R.id.tv_main_item_id);
                TextView tvCategoryName = (TextView) view.findViewById(R.id.tv_main_item_name);
                Intent intent = new Intent(TestTopicActivity.this, QuizActivity.class);
                intent.putExtra("category_name", tvCategoryName.getText().toString());
                intent.putExtra("category_id", tvCategoryID.getText().toString());
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                controller.showInterstitialAd();
            }
        }));

        //Load data
        if (loadTask != null && loadTask.getStatus() != LoadTopicsTask.Status.FINISHED) {
            loadTask.cancel(true);
        }
        // Any earlier task still running is cancelled, then the topics are read off the main
        // thread. The grid only receives its adapter in onPostExecute.
        loadTask = new LoadTopicsTask();
        loadTask.execute();
    }

    /**
     * Runs on the background thread from LoadTopicsTask. Builds one MainItem from the _id, english
     * and thumbnail columns of each category row. A null or empty cursor gives an empty list, and
     * any non-null cursor is closed before returning.
     */
    private ArrayList<MainItem> loadTopics() {
        ArrayList<MainItem> topicItems = new ArrayList<>();
        Cursor topicCursor = dbHelper.getCategories();
        if (topicCursor != null && topicCursor.moveToFirst()) {
            do {
                int id = topicCursor.getInt(topicCursor.getColumnIndex("_id"));
                String name = topicCursor.getString(topicCursor.getColumnIndex("english"));
                String thumbnail = topicCursor.getString(topicCursor.getColumnIndex("thumbnail"));
                MainItem item = new MainItem(name, id, thumbnail);
                topicItems.add(item);
            } while (topicCursor.moveToNext());
        }
        if (topicCursor != null) {
            topicCursor.close();
        }
        return topicItems;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like Back, reverse animation included.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // A cancelled task skips onPostExecute, so no adapter is set on the views of a destroyed
        // activity.
        if (loadTask != null && loadTask.getStatus() != LoadTopicsTask.Status.FINISHED) {
            loadTask.cancel(true);
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so that the reverse slide applies to this activity's exit.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    /**
     * Queries the topics in the background and attaches them to the grid on the main thread.
     */
    class LoadTopicsTask extends AsyncTask<Void, Void, ArrayList<MainItem>> {
        protected ArrayList<MainItem> queryTopics(Void... params) {
            return loadTopics();
        }

        protected void showTopics(ArrayList<MainItem> categoryItems) {
            super.onPostExecute(categoryItems);
            // An empty list leaves the grid without an adapter, so no topics are shown.
            if (categoryItems != null && categoryItems.size() > 0) {
                adapter = new MainItemAdapter(TestTopicActivity.this, categoryItems);
                recyclerView.setAdapter(adapter);
            }
        }

        @Override
        protected ArrayList<MainItem> doInBackground(Void... params) {
            return queryTopics(params);
        }

        @Override
        protected void onPostExecute(ArrayList<MainItem> categoryItems) {
            showTopics(categoryItems);
        }
    }

}
