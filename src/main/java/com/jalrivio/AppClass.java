/*
 * Turns off AppCompat night mode for the whole process before any activity is created.
 */
package com.jalrivio;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

public class AppClass extends Application {
    @Override
    public void onCreate() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate();
    }
}
