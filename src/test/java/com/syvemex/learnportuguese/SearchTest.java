/*
 * Drives the main screen's toolbar search under Robolectric and checks which English sentences the
 * result list shows for each query. Before every test, startApp waits for the main grid and
 * expands the search item. The type helper sets the query, waits for the detail list, drains the
 * adapter filter's own looper, then reads every row through Ui. The filter must take the text
 * before the row count is polled, or a stale count could pass. Other tests collapse the search
 * before or after loading, or press back, and expect the grid again.
 */
package com.syvemex.learnportuguese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filterable;

import com.syvemex.learnportuguese.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Expected rows for "go": the eight sentences starting with it come first, then the five
     * containing it elsewhere. This matches the prefix-first order the first test reads from the
     * database.
     */
    private static final List<String> GO = Arrays.asList("Good morning", "Good afternoon", "Good night",
            "Goodbye", "Good food here", "Go straight ahead", "Good weather today", "Go away!",
            "Where do I go to buy a ticket?", "I want to go to the airport",
            "Where do the shoppers go to pay?", "Two days ago", "Where should I go for a check-up?");

    private MainActivity activity;
    private MenuItem search;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the main grid shows a row, so the toolbar menu is in place before the search
        // item is looked up.
        Ui.rows(activity.findViewById(R.id.main_recyclerview));
        search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // The action view is expanded before any test, so type can cast it to SearchView and write
        // into it.
        search.expandActionView();
    }

    /** Types the text into the search box; the English of the rows once the list has this many. */
    private List<String> type(String text, int rows) {
        ((SearchView) search.getActionView()).setQuery(text, false);
        // The detail list exists only once a query has been set, so finding it needs its own wait.
        Ui.waitUntil(() -> activity.findViewById(R.id.detail_recyclerview) != null);
        RecyclerView list = Ui.rows(activity.findViewById(R.id.detail_recyclerview));
        // The filter runs on its own thread: wait until it has taken the text (null: it is done).
        Handler filtering = ReflectionHelpers.getField(((Filterable) list.getAdapter()).getFilter(), "mThreadHandler");
        if (filtering != null) {
            shadowOf(filtering.getLooper()).idle();
        }
        // Waits for the exact count rather than any change, because a query with no match leaves
        // the previous rows in place (see "GOX").
        Ui.waitUntil(() -> list.getAdapter().getItemCount() == rows);
        // column scrolls to each position, so rows beyond the first screen are read too.
        return Ui.column(list, R.id.tv_item_detail);
    }

    @Test
    public void typingListsTheSentencesContainingTheText() {
        // The expected rows come from the app's own database file. SQLite LIKE ignores ASCII case,
        // and ORDER BY english NOT LIKE 'g%' sorts prefixes (0) before the rest (1), then by _id.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("data.dat").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT english FROM sentences WHERE english LIKE '%g%'"
                + " ORDER BY english NOT LIKE 'g%', _id", null);
        List<String> g = new ArrayList<>();
        while (c.moveToNext()) {
            g.add(c.getString(0));
        }
        c.close();
        db.close();
        assertEquals(g, type("g", g.size()));
        assertEquals(GO, type("go", GO.size()));
        // For "goo", "Go straight ahead" drops out, leaving the first five of GO plus "Good
        // weather today": 6 rows.
        List<String> goo = new ArrayList<>(GO.subList(0, 5));
        goo.add("Good weather today");
        assertEquals(goo, type("goo", 6));
    }

    @Test
    public void upperCaseMatchesPrefixesFirstNoMatchKeepsRowsAndClearingShowsAll() {
        // Upper case gives the same 13 rows as "go", so matching ignores case.
        assertEquals(GO, type("GO", GO.size()));
        // "GOX" matches nothing, yet the 13 rows of "GO" stay.
        assertEquals(GO, type("GOX", GO.size()));
        // Clearing the query shows all 90 sentences, with "Hello" ahead of "Good morning".
        List<String> all = type("", 90);
        assertEquals(Arrays.asList("Hello", "Good morning"), all.subList(0, 2));
    }

    @Test
    public void collapseBeforeTheSentencesHaveLoaded() {
        List<Runnable> held = new ArrayList<>();
        // AsyncTasks are queued in held instead of run, so the load can be finished after the
        // collapse.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        ((SearchView) search.getActionView()).setQuery("go", false);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one task, the load for "go", is waiting.
        assertEquals(1, held.size());
        search.collapseActionView();
        shadowOf(Looper.getMainLooper()).idle();
        // The load completes only now, after the search has already collapsed; the screen must
        // still show the grid.
        held.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.detail_recyclerview));
        assertTrue(activity.findViewById(R.id.main_recyclerview).isShown());
    }

    @Test
    public void collapseAndBackReturnToTheGrid() {
        // The same grid view is kept across collapse, expand and back, so isShown checks that it
        // returns rather than a new one.
        View grid = activity.findViewById(R.id.main_recyclerview);
        type("go", GO.size());
        search.collapseActionView();
        assertNull(activity.findViewById(R.id.detail_recyclerview));
        assertTrue(grid.isShown());

        search.expandActionView();
        type("goo", 6);
        View screen = activity.getWindow().getDecorView();
        // Back is sent as a full down and up pair; it must close the search without finishing the
        // activity.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(search.isActionViewExpanded());
        assertNull(activity.findViewById(R.id.detail_recyclerview));
        assertTrue(grid.isShown());
        assertFalse(activity.isFinishing());
    }
}
