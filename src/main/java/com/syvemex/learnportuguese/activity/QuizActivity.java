/*
 * Shows the reading, listening and speaking tests for one category as three swipeable tabs.
 * onCreate takes the category name for the toolbar title and the category id from the launching
 * intent. setupPager then gives each test fragment its own argument bundle holding that id. A
 * banner ad is loaded, and both Back and the toolbar's up arrow leave with a reverse slide
 * transition.
 */
package com.syvemex.learnportuguese.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import codepro.ListeningTestFragment;
import codepro.TestPagerAdapter;
import codepro.TestReadingFragment;
import codepro.TestSpeakingFragment;

import com.syvemex.learnportuguese.R;
import com.syvemex.learnportuguese.utils.AppController;
import com.google.android.gms.ads.AdView;

/**
 * A test detail activity with reading, listening and speaking tests of a category
 */

public class QuizActivity extends AppCompatActivity {

    public static final String CLASS_NAME = QuizActivity.class.getName();

    private String categoryId;
    private String categoryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_topic_detail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);

        Intent intent = getIntent();
        // The pager and tabs are only set up when an intent is present, and its extras are
        // expected to carry both category_name and category_id.
        if (intent != null) {
            categoryName = intent.getExtras().getString("category_name");
            getSupportActionBar().setTitle(categoryName);
            categoryId = intent.getExtras().getString("category_id");

            setupPager(viewPager);
            tabLayout.setupWithViewPager(viewPager);
        }
        AppController appController = AppController.getInstance();
        appController.loadBannerAd(this, (AdView) findViewById(R.id.adView_quiz));
    }

    private void setupPager(ViewPager viewPager){
        // Fragments are added in tab order: reading, then listening, then speaking.
        TestPagerAdapter pagerAdapter = new TestPagerAdapter(getSupportFragmentManager());

        TestReadingFragment readingFragment = new TestReadingFragment();
        Bundle bundle = new Bundle();
        // Each fragment gets its own Bundle. The id is an empty string when the screen is launched
        // from the drawer's random test.
        bundle.putString("category_id", categoryId);
        readingFragment.setArguments(bundle);
        pagerAdapter.addFragment(readingFragment, getString(R.string.item_nav_test_reading));

        ListeningTestFragment listeningFragment = new ListeningTestFragment();
        Bundle listeningBundle = new Bundle();
        listeningBundle.putString("category_id", categoryId);
        listeningFragment.setArguments(listeningBundle);
        pagerAdapter.addFragment(listeningFragment, getString(R.string.item_nav_test_listening));

        TestSpeakingFragment speakingFragment = new TestSpeakingFragment();
        Bundle speakBundle = new Bundle();
        speakBundle.putString("category_id", categoryId);
        speakingFragment.setArguments(speakBundle);
        pagerAdapter.addFragment(speakingFragment, getString(R.string.item_nav_test_speaking));

        viewPager.setAdapter(pagerAdapter);
        // With three pages and a limit of 3, every test fragment stays created while the user
        // swipes between tabs.
        viewPager.setOffscreenPageLimit(3);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves exactly like Back, including the reverse slide animation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed() so that the closing transition applies to this
        // activity's exit.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
