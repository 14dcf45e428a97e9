/*
 * Drives the sentence list screen under Robolectric and checks it against the data.dat database
 * the app has set up. The screen is reached through the main screen's grid, through the drawer's
 * favorites row, or by an intent built for the Greetings category. Each helper builds its activity
 * through setup, so create, start and resume have run before a test touches views. The favorites
 * test relies on stars set on one DetailActivity showing up in a DetailActivity opened later from
 * the drawer. Media players are followed through their shadows, which are collected in the order
 * the app creates them.
 */
package com.syvemex.learnportuguese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;

import com.syvemex.learnportuguese.activity.DetailActivity;
import com.syvemex.learnportuguese.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /**
     * Builds MainActivity through setup and hands its category grid to Ui.rows before any caller
     * taps it.
     */
    private static MainActivity startApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.rows(main.findViewById(R.id.main_recyclerview));
        return main;
    }

    /** Builds the DetailActivity that the main screen started and waits for its list. */
    private static RecyclerView opened(MainActivity main) {
        // The intent is the one started by the main screen's last tap, so DetailActivity is built
        // just as the system would launch it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.detail_recyclerview);
        Ui.waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * Opens favorites the way a user does: drawer row 0 starts DetailActivity with
     * start_from_lef_menu set to 0. Each call builds new activities, so the list shows whatever
     * stars earlier screens saved.
     */
    private static RecyclerView favorites() {
        MainActivity main = startApp();
        Ui.tapRow(Ui.rows(main.findViewById(R.id.fragment_navigation_drawer)), 0);
        return opened(main);
    }

    /**
     * Sends the extras of the first category directly: its name for the title, its id as a string,
     * and start_from_lef_menu at -1 rather than the 0 that the favorites row sends. The controller
     * is returned so that a test can pause the screen.
     */
    private static ActivityController<DetailActivity> greetings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("category_name", "Greetings").putExtra("category_id", "1")
                .putExtra("start_from_lef_menu", -1);
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        Ui.rows(controller.get().findViewById(R.id.detail_recyclerview));
        return controller;
    }

    private static RecyclerView list(ActivityController<DetailActivity> controller) {
        return (RecyclerView) controller.get().findViewById(R.id.detail_recyclerview);
    }

    /**
     * The row is looked up again inside the condition, after the click. For example, star(list, 3,
     * false) right after star(list, 3, true) passes only once row 3 shows ic_action_favorite
     * again.
     */
    private static void star(RecyclerView list, int position, boolean marked) {
        list.getLayoutManager().findViewByPosition(position).findViewById(R.id.iv_item_detail).performClick();
        int icon = marked ? R.drawable.ic_action_favorite_active : R.drawable.ic_action_favorite;
        Ui.waitUntil(() -> icon == shadowOf(((ImageView) list.getLayoutManager().findViewByPosition(position)
                .findViewById(R.id.iv_item_detail)).getDrawable()).getCreatedFromResId());
    }

    /**
     * The fourth grid row opens Travel, so the list must hold exactly the nine sentences with
     * category_id 4, in query order, with english in tv_item_detail and the japanese column in
     * tv_item_detail_chinese.
     */
    @Test
    public void categoryTappedInTheGridListsItsSentences() {
        MainActivity main = startApp();
        Ui.tapRow((RecyclerView) main.findViewById(R.id.main_recyclerview), 3);
        RecyclerView list = opened(main);
        DetailActivity detail = (DetailActivity) list.getContext();
        assertEquals("Travel", detail.getSupportActionBar().getTitle());

        SQLiteDatabase db = SQLiteDatabase.openDatabase(detail.getDatabasePath("data.dat").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT english, japanese FROM sentences WHERE category_id = 4", null);
        List<String> english = new ArrayList<>();
        List<String> translation = new ArrayList<>();
        while (c.moveToNext()) {
            english.add(c.getString(0));
            translation.add(c.getString(1));
        }
        c.close();
        db.close();
        assertEquals(9, english.size());
        assertEquals(english, Ui.column(list, R.id.tv_item_detail));
        assertEquals(translation, Ui.column(list, R.id.tv_item_detail_chinese));

        // The action bar's up button must finish the screen.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    /**
     * Favorites starts empty. Greetings rows 0, 2 and 3 are starred and row 3 is then unstarred,
     * so favorites must list only Hello and Good afternoon, in that order. An unstar made inside
     * favorites shows in a newly opened list.
     */
    @Test
    public void starredSentencesAreListedInFavoritesUntilUnmarked() {
        assertEquals(0, favorites().getAdapter().getItemCount());

        RecyclerView greetings = list(greetings());
        star(greetings, 0, true);
        star(greetings, 2, true);
        star(greetings, 3, true);
        star(greetings, 3, false);

        RecyclerView favorites = favorites();
        assertEquals(Arrays.asList("Hello", "Good afternoon"), Ui.column(favorites, R.id.tv_item_detail));
        star(favorites, 0, false);
        assertEquals(Arrays.asList("Good afternoon"), Ui.column(favorites(), R.id.tv_item_detail));
    }

    @Test
    public void tapPlaysTheRowsRecordingAndStopsTheOneBefore() throws Exception {
        // A 1000 ms length lets the shadow players start. The transform makes two file-descriptor
        // sources equal when their offsets match, and the listener records every player in
        // creation order.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        DataSource.setFileDescriptorTransform((fd, offset) -> "offset " + offset);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ActivityController<DetailActivity> controller = greetings();
        RecyclerView list = list(controller);

        // Row 1 plays s002 and row 3 plays s004. Once the second tap creates its own player, the
        // first player must be at END and the second must be STARTED.
        list.getLayoutManager().findViewByPosition(1).performClick();
        list.getLayoutManager().findViewByPosition(3).performClick();
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(recording(list.getContext(), "s002"), players.get(0).getDataSource());
        assertEquals(recording(list.getContext(), "s004"), players.get(1).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());

        // Pausing the screen must release the player that is still playing.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }

    /**
     * Builds a sound asset's DataSource the same way the player gets it, so under the offset
     * transform the two match only for the same asset.
     */
    private static DataSource recording(Context context, String voice) throws Exception {
        try (AssetFileDescriptor afd = context.getAssets().openFd("sounds/" + voice + ".ogg")) {
            return DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        }
    }

    /**
     * A long press on row 1 offers Good morning and its translation. Picking the second puts Bom
     * dia on the clipboard and in a toast.
     */
    @Test
    public void longPressCopiesTheChosenText() {
        RecyclerView list = list(greetings());
        list.getLayoutManager().findViewByPosition(1).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        assertEquals(2, choices.getCount());
        assertEquals("Good morning", choices.getItemAtPosition(0));

        choices.performItemClick(choices.getChildAt(1), 1, 1);
        ClipboardManager clipboard = (ClipboardManager) list.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Bom dia", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Bom dia", ShadowToast.getTextOfLatestToast());
    }
}
