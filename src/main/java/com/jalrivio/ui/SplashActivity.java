package com.jalrivio.ui;

import android.os.Bundle;

import com.jalrivio.utils.BaseActivity;

/**
 * The launcher: hands over to the main screen and closes.
 */
public class SplashActivity extends BaseActivity {
    @Override
    protected void setContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchActivity(SplashActivity.this, MainScreenActivity.class);
        finish();
    }
}
