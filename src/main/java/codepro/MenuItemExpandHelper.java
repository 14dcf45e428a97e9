/*
 * Adapts a two-method listener to the support library's action-expand callback, so a caller can
 * react when a menu item's action view opens or closes.
 */
package codepro;

import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;

/**
 * Sets a listener for the expanding and collapsing of a menu item's action view.
 */
public class MenuItemExpandHelper {

    public interface ExpandListener {
        boolean onExpand(MenuItem item);

        boolean onCollapse(MenuItem item);
    }

    /**
     * Each boolean passes through unchanged: true lets the expand or collapse go ahead, and false
     * blocks it. A null listener fails only when the item first expands or collapses.
     */
    public static void setOnExpandListener(MenuItem item, final ExpandListener listener) {
        MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return listener.onExpand(menuItem);
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                return listener.onCollapse(menuItem);
            }
        });
    }
}
