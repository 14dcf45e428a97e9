/*
 * Builds drawer rows from two parallel resource arrays, labels and icons, and reports each tap to
 * a DrawerItemListener. The host activity must call setUp before any tap: the tap handler closes
 * drawerLayout at containerView, and both are set only there. setUp also ties the toolbar's toggle
 * button to the drawer's open and closed events.
 */
package com.syvemex.learnportuguese.fragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import codepro.NavDrawerAdapter;
import codepro.NavItem;
import codepro.RecyclerItemTouchListener;

import com.syvemex.learnportuguese.R;

import java.util.ArrayList;

/**
 * The navigation drawer: a list of the app's sections; a tap is handed to the listener with the
 * row's position and closes the drawer.
 */
public class FragmentDrawer extends Fragment {
    private DrawerLayout drawerLayout;
    private View containerView;
    /**
     * This listener is optional. Taps still close the drawer when it is null.
     */
    private DrawerItemListener drawerListener;

    public interface DrawerItemListener {
        void onItemClick(View view, int position);
    }

    public void setDrawerItemListener(DrawerItemListener listener) {
        this.drawerListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        ArrayList<NavItem> items = new ArrayList<>();
        String[] titles = getResources().getStringArray(R.array.nav_drawer_labels);
        TypedArray icons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
        for (int i = 0; i < titles.length; i++) {
            // Labels and icons are matched by index, so both arrays must list the sections in the
            // same order. Each row's id is its index as text, starting at "0".
            items.add(new NavItem(titles[i], String.valueOf(i), icons.getResourceId(i, 0)));
        }
        // recycle hands the TypedArray back to the system, so it must not be read after this
        // point.
        icons.recycle();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new NavDrawerAdapter(getActivity(), items));
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), new RecyclerItemTouchListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (drawerListener != null) {
                    drawerListener.onItemClick(view, position);
                }
                // drawerLayout is null until setUp runs, so a tap before then throws here.
                drawerLayout.closeDrawer(containerView);
            }
        }));
        return recyclerView;
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        containerView = getActivity().findViewById(fragmentId);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState makes the toggle icon match whether the drawer is open or closed right now.
        toggle.syncState();
    }
}
