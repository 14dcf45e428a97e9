/*
 * Keeps app-wide state in the one Application object, which getInstance returns once onCreate has
 * run. It holds an interstitial ad loaded ahead of time and a single MediaPlayer for sentence
 * audio. playSound and stopSound share that one player, so starting a recording ends the previous
 * one. The store methods build Play Store addresses from STORE_URL plus the package name or the
 * developer name.
 */
package com.syvemex.learnportuguese.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.syvemex.learnportuguese.R;

import java.io.IOException;

/**
 * The application: ads, the app's store links and the playing of the sentences' recordings
 * (assets/sounds/VOICE.ogg).
 */
public class AppController extends Application {
    private static final String TAG = AppController.class.getSimpleName();
    private static final String STORE_URL = "https://play.google.com/store/apps/";
    /**
     * Set in onCreate, so it is null before the application is created.
     */
    private static AppController instance;

    private InterstitialAd interstitialAd;
    private MediaPlayer player;

    public static synchronized AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Starts loading at once. showInterstitialAd does nothing until this has been called and the
     * ad has finished loading.
     */
    public void initInterstitial(String unitId) {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(unitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public void loadBannerAd(Activity activity, AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,
                getString(R.string.share_text, STORE_URL + "details?id=" + getPackageName()));
        activity.startActivity(Intent.createChooser(intent, getString(R.string.share_title)));
    }

    public void rateApp() {
        openStore("details?id=" + getPackageName());
    }

    public void openDeveloperApps() {
        // Uri.encode escapes spaces and reserved characters in the developer name so it can sit in
        // the query.
        openStore("developer?id=" + Uri.encode(getString(R.string.developer_name)));
    }

    private void openStore(String page) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + page));
        // NEW_TASK is required because the application context starts this intent, not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Plays the recording named voice, stopping the one playing before.
     */
    public void playSound(Context context, String voice) {
        // Stops and releases the old player first, so two recordings never overlap.
        stopSound();
        try {
            AssetFileDescriptor afd = context.getAssets().openFd("sounds/" + voice + ".ogg");
            player = new MediaPlayer();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The descriptor is closed after setDataSource has read its file, offset and length,
            // and before prepare.
            afd.close();
            // prepare is synchronous and blocks the calling thread until the file is ready to
            // play.
            player.prepare();
            player.start();
        } catch (IOException e) {
            // A missing asset makes openFd throw before any new player is created, so nothing
            // plays and the error is only logged.
            Log.e(TAG, "Cannot play " + voice, e);
        }
    }

    public void stopSound() {
        if (player != null) {
            // release frees the native player. Setting the field to null tells later calls there
            // is nothing left to stop.
            player.stop();
            player.release();
            player = null;
        }
    }
}
