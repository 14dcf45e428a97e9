/*
 * Reads every grammar title in onCreate on the main thread and shows them in a list. A tap opens
 * GrammarDetailFragment in grammar_container, over the list. The fragment's arguments come from
 * the tapped row's TextViews, not from items. So the adapter must fill tv_item_grammer_id and
 * tv_item_grammer_name, or the detail gets wrong or empty values.
 */
package com.syvemex.learnportuguese.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import codepro.GrammarAdapter;
import codepro.GrammarDetailFragment;
import codepro.GrammarItem;
import codepro.QuestionDatabase;
import codepro.RecyclerItemTouchListener;

import com.syvemex.learnportuguese.R;

import java.util.ArrayList;

/**
 * This activity lists the grammar notes; a tap shows the note over the list
 */
public class GrammarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.item_nav_grammer));

        ArrayList<GrammarItem> items = new ArrayList<>();
        QuestionDatabase dbHelper = new QuestionDatabase(this);
        // The query runs on the main thread before the screen appears.
        Cursor cursor = dbHelper.getNptTitles();
        while (cursor.moveToNext()) {
            // Column 0 is read as the id and column 1 as the title, so the query must keep that
            // column order.
            items.add(new GrammarItem(cursor.getInt(0), cursor.getString(1)));
        }
        cursor.close();
        // The database is closed right away, because the GrammarItem objects already hold the
        // values and nothing below queries it again.
        dbHelper.close();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.grammar_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new GrammarAdapter(this, items));
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, new RecyclerItemTouchListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The id is passed as the row's text, a String, not as the int stored in
                // GrammarItem. Both keys use the spelling grammer.
                bundle.putString("grammer_id", ((TextView) view.findViewById(R.id.tv_item_grammer_id)).getText().toString());
                bundle.putString("grammer_title", ((TextView) view.findViewById(R.id.tv_item_grammer_name)).getText().toString());
                GrammarDetailFragment fragment = new GrammarDetailFragment();
                fragment.setArguments(bundle);
                // add, not replace, keeps the list under the detail view. addToBackStack makes
                // back remove the detail before it closes the activity.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.grammar_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow follows the same path as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
