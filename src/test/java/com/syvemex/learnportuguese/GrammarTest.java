/*
 * Opens grammar from the drawer's eighth row and checks the list against the npt table of
 * data.dat. Tapping a note must show its content in a WebView under the note's title, and back
 * must return to the list. One GrammarActivity serves the whole loop, so each back press must
 * restore the list and the Grammar title before the next row is tapped.
 */
package com.syvemex.learnportuguese;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.syvemex.learnportuguese.activity.GrammarActivity;
import com.syvemex.learnportuguese.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GrammarTest {

    @Test
    public void grammarFromTheDrawerShowsTheTappedNotesOneAfterTheOther() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = DrawerTest.tapDrawerRow(main, 7);
        assertEquals(GrammarActivity.class.getName(), intent.getComponent().getClassName());

        GrammarActivity activity = Robolectric.buildActivity(GrammarActivity.class, intent).setup().get();
        assertEquals("Grammar", activity.getSupportActionBar().getTitle());
        RecyclerView list = Ui.rows(activity.findViewById(R.id.grammar_recyclerview));

        SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("data.dat").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT title, content FROM npt ORDER BY _id", null);
        assertEquals(c.getCount(), list.getAdapter().getItemCount());
        // Rows 1 and 3 are checked in turn. The cursor follows ORDER BY _id, so list position n
        // must show the cursor's row n.
        for (int position : new int[] {1, 3}) {
            c.moveToPosition(position);
            assertEquals(c.getString(0), Ui.text(list, position, R.id.tv_item_grammer_name));
            Ui.tapRow(list, position);
            Ui.waitUntil(() -> activity.findViewById(R.id.webview) != null);
            WebView webView = (WebView) activity.findViewById(R.id.webview);
            // The content is compared with what loadDataWithBaseURL received, not with rendered
            // text.
            assertEquals(c.getString(1), shadowOf(webView).getLastLoadDataWithBaseURL().data);
            assertEquals(c.getString(0), activity.getSupportActionBar().getTitle());

            activity.onBackPressed();
            Ui.waitUntil(() -> activity.findViewById(R.id.webview) == null);
            assertEquals("Grammar", activity.getSupportActionBar().getTitle());
        }
        c.close();
        db.close();
    }
}
