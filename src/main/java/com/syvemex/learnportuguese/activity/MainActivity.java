/*
 * Shows the app's home screen: a three-column grid of categories read from the question database
 * by a background task, a navigation drawer whose entries open other screens, and a toolbar
 * search. Tapping a grid cell or most drawer entries starts another activity with a slide
 * transition and asks the shared AppController to show an interstitial ad. Typing a search adds a
 * SearchFragment over the grid in container_body and records it on the back stack. Later
 * keystrokes filter that fragment, and collapsing the search view pops it again through
 * onBackPressed. The loading task is cancelled in onDestroy if it is still running.
 */
package com.syvemex.learnportuguese.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import codepro.MainItemAdapter;
import codepro.MainItem;
import codepro.MenuItemExpandHelper;
import codepro.QuestionDatabase;
import codepro.RecyclerItemTouchListener;
import codepro.SearchFragment;

import com.syvemex.learnportuguese.R;
import com.syvemex.learnportuguese.customview.MyRecyclerView;
import com.syvemex.learnportuguese.fragment.FragmentDrawer;
import com.syvemex.learnportuguese.utils.AppController;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

/**
 * A main activity of this app
 * this activity includes a fragment drawer navigation bar and
 * a recyclerview of category items
 */
public class MainActivity extends AppCompatActivity implements FragmentDrawer.DrawerItemListener {

    //Database
    private QuestionDatabase dbHelper;

    private Toolbar toolbar;
    private MyRecyclerView recyclerView;
    private MainItemAdapter adapter;
    /**
     * Current category loader, kept so that a load still running can be cancelled when the
     * activity is destroyed.
     */
    private LoadCategoriesTask loadTask;

    private DrawerLayout drawerLayout;
    private FragmentDrawer drawerFragment;

    /**
     * Shared singleton that the click handlers use for interstitial ads. It is assigned at the end
     * of onCreate, after the grid click listener that uses it has been registered.
     */
    private AppController appController;

    private FirebaseAnalytics analytics;

    /**
     * Name given to the back-stack entry of the search fragment transaction.
     */
    public static final String BACK_STACK_TAG = MainActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        analytics = FirebaseAnalytics.getInstance(this);

        //Bind views
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        //Set action bar
        setSupportActionBar(toolbar);
        //Initialize menu drawer fragment
        drawerFragment = (FragmentDrawer)
                getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        // The drawer reports taps back through this activity's onItemClick(View, int), which maps
        // the position to a screen.
        drawerFragment.setUp(R.id.fragment_navigation_drawer, drawerLayout, toolbar);
        drawerFragment.setDrawerItemListener(this);

        //Instantiate database helper
        dbHelper = new QuestionDatabase(this);

        //Declare recyclerview & set layout manager
        recyclerView = (MyRecyclerView) findViewById(R.id.main_recyclerview);
        recyclerView.setHasFixedSize(true);
        // Lays out three category cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        //Click listener
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, new RecyclerItemTouchListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The category id and name are read back as text from the tapped cell's TextViews,
                // so DetailActivity receives both of them as strings.
                TextView tvCategoryID = (TextView) view.findViewById(R.id.tv_main_item_id);
                TextView tvCategoryName = (TextView) view.findViewById(R.id.tv_main_item_name);
                Intent intent = new Intent(MainActivity.this, DetailActivity.class);
                intent.putExtra("category_name", tvCategoryName.getText().toString());
                intent.putExtra("category_id", tvCategoryID.getText().toString());
                // -1 marks a launch from the grid; the drawer's favorites entry passes its
                // position 0 under the same key.
                intent.putExtra("start_from_lef_menu", -1);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                appController.showInterstitialAd();
            }
        }));

        //Load data
        if (loadTask != null && loadTask.getStatus() != LoadCategoriesTask.Status.FINISHED) {
            loadTask.cancel(true);
        }
        // Any earlier task still running is cancelled before a fresh one queries the categories
        // off the main thread. The grid only receives its adapter in onPostExecute.
        loadTask = new LoadCategoriesTask();
        loadTask.execute();

        //Initialize interstitial ad
        appController = AppController.getInstance();
        // Prepares the interstitial ad unit that the grid and drawer click handlers later show.
        appController.initInterstitial(getString(R.string.interstitial_detail_uid));
    }


    /**
     * Runs on the background thread from LoadCategoriesTask. Builds one MainItem per category row
     * from its _id, english and thumbnail columns. A null or empty cursor yields an empty list,
     * and any non-null cursor is closed once it has been read.
     */
    private ArrayList<MainItem> loadCategories() {
        ArrayList<MainItem> categoryItems = new ArrayList<>();

        Cursor categoriesCursor = dbHelper.getCategories();
        if (categoriesCursor != null && categoriesCursor.moveToFirst()) {
            do {
                int id = categoriesCursor.getInt(categoriesCursor.getColumnIndex("_id"));
                String name = categoriesCursor.getString(categoriesCursor.getColumnIndex("english"));
                String thumbnail = categoriesCursor.getString(categoriesCursor.getColumnIndex("thumbnail"));
                MainItem item = new MainItem(name, id, thumbnail);
                categoryItems.add(item);
            } while (categoriesCursor.moveToNext());
        }
        if (categoriesCursor != null) {
            categoriesCursor.close();
        }
        return categoryItems;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // While the navigation drawer is open, the first Back only closes it. Otherwise normal
        // Back handling runs, which also pops a search fragment from the back stack.
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {//closing menu drawer when backpressed
            drawerLayout.closeDrawer(GravityCompat.START);
        } else//exiting app when backpressed
            super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        // The search listeners are only set when the inflated menu contains the search item.
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        if (searchItem != null) {
            final SearchView searchView =
                    (SearchView) searchItem.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting a query closes the search view and collapses its menu item.
                    // Returning false leaves the default submit handling in place.
                    if (!searchView.isIconified()) {
                        searchView.setIconified(true);
                    }
                    searchItem.collapseActionView();
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // A search fragment is first shown once some text is typed. Once one is
                    // present, every change is passed on to it, including an empty string. For
                    // example, typing "a" adds a fragment with search_word "a", and typing "ab"
                    // then filters that same fragment.
                    if (newText.length() > 0 || getSupportFragmentManager()
                            .findFragmentById(R.id.container_body) instanceof SearchFragment) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        Fragment fragment = fragmentManager.findFragmentById(R.id.container_body);
                        //Update search result
                        if (fragment instanceof SearchFragment) {
                            SearchFragment resultFragment = (SearchFragment) fragment;
                            resultFragment.filterSentences(newText);

                        } else {
                            //Display search result
                            fragment = new SearchFragment();
                            FragmentTransaction ft = fragmentManager.beginTransaction();
                            Bundle bundle = new Bundle();
                            bundle.putString("search_word", newText);
                            fragment.setArguments(bundle);
                            // Added over the category grid rather than replacing it, and recorded
                            // on the back stack so that Back or collapsing the search removes it.
                            ft.add(R.id.container_body, fragment);
                            ft.addToBackStack(BACK_STACK_TAG);
                            ft.commit();
                        }
                    }
                    return false;
                }
            });

            MenuItemExpandHelper.setOnExpandListener(searchItem, new MenuItemExpandHelper.ExpandListener() {
                @Override
                public boolean onExpand(MenuItem item) {
                    // Returning true lets the search item expand.
                    return true;
                }

                @Override
                public boolean onCollapse(MenuItem item) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    Fragment fragment = fragmentManager.findFragmentById(R.id.container_body);
                    // Collapsing removes the search fragment by going through onBackPressed. If no
                    // search fragment is shown, the collapse has no further effect.
                    if (fragment instanceof SearchFragment) {
                        onBackPressed();
                    }
                    return true;
                }
            });
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search) {
            // Selecting the search item is consumed here, because its action view handles the
            // search itself.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Most positions open a screen with a slide transition and an interstitial ad. Positions 4
        // to 6 only hand off to AppController, without either, and positions outside 0 to 7 do
        // nothing.
        switch (position) {
            case 0://Favorites
                Intent detailIntent = new Intent(this, DetailActivity.class);
                detailIntent.putExtra("category_name", getString(R.string.item_nav_favorite));
                // Favorites has no category id, so an empty string is passed along with the drawer
                // position.
                detailIntent.putExtra("category_id", "");
                detailIntent.putExtra("start_from_lef_menu", position);
                startActivity(detailIntent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                appController.showInterstitialAd();
                break;
            case 1://Test topics
                Intent testTopicIntent = new Intent(this, TestTopicActivity.class);
                startActivity(testTopicIntent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                appController.showInterstitialAd();
                break;

            case 2://Test All (Random Test)
                Intent testIntent = new Intent(this, QuizActivity.class);
                testIntent.putExtra("category_name", getString(R.string.item_nav_test_random));
                // QuizActivity forwards this empty id to each of its test fragments.
                testIntent.putExtra("category_id", "");
                startActivity(testIntent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                appController.showInterstitialAd();
                break;

            case 3://Test
                Intent finalIntent = new Intent(this, TestActivity.class);
                startActivity(finalIntent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                appController.showInterstitialAd();
                break;

            case 4://Share app
                AppController.getInstance().shareApp(this);
                break;

            case 5://Rate app
                AppController.getInstance().rateApp();
                break;

            case 6://Developer apps
                AppController.getInstance().openDeveloperApps();
                break;

            case 7://Grammar
                startActivity(new Intent(this, GrammarActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                appController.showInterstitialAd();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // A task cancelled this way skips onPostExecute, so no adapter is set on the views of a
        // destroyed activity.
        if (loadTask != null && loadTask.getStatus() != LoadCategoriesTask.Status.FINISHED) {
            loadTask.cancel(true);
        }

        super.onDestroy();
    }

    /**
     * Reads the categories on a background thread and, back on the main thread, installs a
     * MainItemAdapter on the grid. An empty result leaves the grid without an adapter.
     */
    class LoadCategoriesTask extends AsyncTask<Void, Void, ArrayList<MainItem>> {
        protected ArrayList<MainItem> queryCategories(Void... params) {
            return loadCategories();
        }

        protected void showCategories(ArrayList<MainItem> categoryItems) {
            super.onPostExecute(categoryItems);
            if (categoryItems != null && categoryItems.size() > 0) {
                adapter = new MainItemAdapter(MainActivity.this, categoryItems);
                recyclerView.setAdapter(adapter);
            }
        }

        @Override
        protected ArrayList<MainItem> doInBackground(Void... params) {
            return queryCategories(params);
        }

        @Override
        protected void onPostExecute(ArrayList<MainItem> categoryItems) {
            showCategories(categoryItems);
        }

    }
}
