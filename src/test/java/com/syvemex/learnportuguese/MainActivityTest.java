/*
 * Checks the main screen's category grid against the category table of the data.dat the app sets
 * up. Also checks that an existing data.dat of another version is replaced on start. Both tests
 * build MainActivity through setup and pass the grid to Ui.rows.
 */
package com.syvemex.learnportuguese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.syvemex.learnportuguese.activity.MainActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void gridListsTheCategoriesOfDataDat() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = Ui.rows(activity.findViewById(R.id.main_recyclerview));

        SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("data.dat").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT _id, english, thumbnail FROM category", null);
        assertEquals(10, c.getCount());
        assertEquals(c.getCount(), grid.getAdapter().getItemCount());
        // Grid position n must show cursor row n: its english name, its _id as text, and an icon
        // created from the drawable named in thumbnail.
        while (c.moveToNext()) {
            int position = c.getPosition();
            assertEquals(c.getString(1), Ui.text(grid, position, R.id.tv_main_item_name));
            assertEquals(String.valueOf(c.getInt(0)), Ui.text(grid, position, R.id.tv_main_item_id));
            ImageView icon = (ImageView) grid.getLayoutManager().findViewByPosition(position)
                    .findViewById(R.id.iv_main_item);
            int thumbnail = activity.getResources().getIdentifier(c.getString(2), "drawable",
                    activity.getPackageName());
            assertNotNull(icon.getDrawable());
            assertEquals(thumbnail, org.robolectric.Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        c.close();
        db.close();
    }

    @Test
    public void anOlderDatabaseIsReplacedByTheAppsOwn() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("data.dat");
        // openOrCreateDatabase needs the databases directory, which the app has not made yet at
        // this point.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE category (_id INTEGER PRIMARY KEY, english TEXT, thumbnail TEXT)");
        old.execSQL("INSERT INTO category VALUES (1, 'Old', 'cat_food')");
        // The old file holds one category at version 11. After start, the grid must hold the app's
        // ten categories with Greetings first.
        old.setVersion(11);
        old.close();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = Ui.rows(activity.findViewById(R.id.main_recyclerview));
        Ui.waitUntil(() -> grid.getAdapter().getItemCount() == 10);
        assertEquals("Greetings", Ui.text(grid, 0, R.id.tv_main_item_name));
    }
}
