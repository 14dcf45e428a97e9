package com.syvemex.learnportuguese;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests do as a user: wait for the screen, tap rows, read texts.
 */
public final class Ui {

    /** Runs the main looper until the condition holds; loads and filters run on other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is in real time because loads run on real threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Advances Robolectric's clock 50 ms and runs what the main looper has due, including
            // delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the screen did not get there in 10 s");
            }
            try {
                // Gives background threads real time to post their results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Like waitUntil, drawing the window of the view each time as the screen would: Robolectric
     * draws no frames, and animations run in draw (DrawerLayout slides its drawer in computeScroll).
     */
    public static void waitUntilDrawn(View view, BooleanSupplier condition) {
        View root = view.getRootView();
        // Bitmap.createBitmap throws on zero width or height, so the root must already be laid
        // out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        waitUntil(() -> {
            root.draw(canvas);
            return condition.getAsBoolean();
        });
    }

    /** Waits until the list shows at least one row. */
    public static RecyclerView rows(View list) {
        final RecyclerView recyclerView = (RecyclerView) list;
        // The adapter is null before the data arrives, and child count is 0 until the first
        // layout.
        waitUntil(() -> recyclerView.getAdapter() != null && recyclerView.getChildCount() > 0);
        return recyclerView;
    }

    /** A finger's tap on the row at the adapter position, as RecyclerItemTouchListener sees it. */
    public static void tapRow(RecyclerView list, int position) {
        // findViewByPosition returns null for a row that is not laid out, so the row must be on
        // screen.
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes at the same point 50 ms after the down, so it reads as a tap rather than a
        // drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click work that the tap posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the view with this id in the row at the adapter position. */
    public static String text(RecyclerView list, int position, int id) {
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The text of the view with this id in every row of a linear list, scrolling to reach each. */
    public static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            final int position = i;
            if (list.getLayoutManager().findViewByPosition(i) == null) {
                ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                waitUntil(() -> list.getLayoutManager().findViewByPosition(position) != null);
            }
            out.add(text(list, i, id));
        }
        return out;
    }

    /** The texts of all shown TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Stops at any view that is not VISIBLE, so its whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty TextViews add nothing to the result.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
