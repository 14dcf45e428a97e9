/*
 * Drives the main screen's navigation drawer through the toolbar button and checks the intent each
 * row starts. openDrawer and tapDrawerRow are package-level, so GrammarTest reaches grammar
 * through the same drawer. tapDrawerRow opens the drawer, checks the row's icon, taps the row,
 * checks that the drawer closed, and returns the intent the tap started. All rows are tapped in
 * turn on one MainActivity, so each call must leave the drawer shut for the next.
 */
package com.syvemex.learnportuguese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.syvemex.learnportuguese.activity.DetailActivity;
import com.syvemex.learnportuguese.activity.MainActivity;
import com.syvemex.learnportuguese.activity.QuizActivity;
import com.syvemex.learnportuguese.activity.TestActivity;
import com.syvemex.learnportuguese.activity.TestTopicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /** Taps the toolbar's menu button and waits for the drawer to be open. */
    static RecyclerView openDrawer(MainActivity activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Every ImageButton among the toolbar's children is clicked, and the navigation button is
        // one of them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        Ui.waitUntilDrawn(drawer, () -> drawer.isDrawerOpen(GravityCompat.START));
        return Ui.rows(activity.findViewById(R.id.fragment_navigation_drawer));
    }

    /** Opens the drawer, taps the row, waits for the drawer to close; returns what started. */
    static Intent tapDrawerRow(MainActivity activity, int position) {
        RecyclerView list = openDrawer(activity);
        ImageView icon = (ImageView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.iv_nav);
        // A row whose icon has no drawable fails here, before it is tapped.
        assertNotNull(icon.getDrawable());
        Ui.tapRow(list, position);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        Ui.waitUntilDrawn(drawer, () -> !drawer.isDrawerOpen(GravityCompat.START));
        // If the tap started no intent, the assertion below fails and names the row.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("row " + position + " started nothing", started);
        return started;
    }

    @Test
    public void eachDrawerRowStartsItsScreenAndClosesTheDrawer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String store = "https://play.google.com/store/apps/";

        // As a new user: Share app, then Rate app, then Test topics.
        Intent chooser = tapDrawerRow(activity, 4);
        // Share wraps an ACTION_SEND in a chooser whose text carries the store link. Rate opens
        // that same link with FLAG_ACTIVITY_NEW_TASK set.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                store + "details?id=com.syvemex.learnportuguese"));

        Intent rate = tapDrawerRow(activity, 5);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(store + "details?id=com.syvemex.learnportuguese"), rate.getData());
        assertTrue((rate.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        assertEquals(TestTopicActivity.class.getName(), tapDrawerRow(activity, 1).getComponent().getClassName());

        Intent favorites = tapDrawerRow(activity, 0);
        assertEquals(DetailActivity.class.getName(), favorites.getComponent().getClassName());
        // getIntExtra falls back to -1, so a value of 0 proves that the favorites row sets
        // start_from_lef_menu itself.
        assertEquals(0, favorites.getIntExtra("start_from_lef_menu", -1));

        Intent random = tapDrawerRow(activity, 2);
        assertEquals(QuizActivity.class.getName(), random.getComponent().getClassName());
        // The random quiz row sends category_id as an empty string, not as a missing extra.
        assertEquals("", random.getStringExtra("category_id"));

        assertEquals(TestActivity.class.getName(), tapDrawerRow(activity, 3).getComponent().getClassName());

        Intent apps = tapDrawerRow(activity, 6);
        assertEquals(Intent.ACTION_VIEW, apps.getAction());
        // The link encodes developer_name, so spaces or reserved characters in it stay part of the
        // id.
        assertEquals(Uri.parse(store + "developer?id=" + Uri.encode(activity.getString(R.string.developer_name))),
                apps.getData());
        assertTrue((apps.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * The first back press must only close the open drawer and leave MainActivity running. The
     * second, with the drawer shut, finishes it.
     */
    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        openDrawer(activity);

        activity.onBackPressed();
        Ui.waitUntilDrawn(drawer, () -> !drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
