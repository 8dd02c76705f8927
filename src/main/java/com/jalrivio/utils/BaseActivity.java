/*
 * Base of the app's screens. onCreate creates the SessionManager and then calls setContent, so
 * every subclass can use sessionManager there and after super.onCreate. It also offers helpers
 * shared by screens and pages: starting an activity, swapping the fragment in
 * R.id.fragment_container, showing a short toast, and sharing the app's store link through one
 * chosen app.
 */
package com.jalrivio.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jalrivio.BuildConfig;
import com.jalrivio.R;

/**
 * Base of every screen: gives it the SessionManager, then lets it set its content.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before setContent so subclasses can read the session in it.
        sessionManager = new SessionManager(this);
        setContent();
    }

    protected abstract void setContent();

    /**
     * Starts the target from the given activity, which need not be this one.
     */
    public void launchActivity(Activity activity, Class<?> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    public void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in the container; the current layout must contain
        // R.id.fragment_container.
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shares the app's store link through one app: 1 Facebook, 2 Twitter, 3 WhatsApp. The text
     * tells of the finished challenge when isChallengeDone is true.
     */
    public void shareApp(boolean isChallengeDone, int shareMedia) {
        // Any value other than 1 or 2, not just 3, selects WhatsApp.
        String packageName = shareMedia == 1 ? AppConstants.FACEBOOK
                : shareMedia == 2 ? AppConstants.TWEETER : AppConstants.WHATSAPP;
        try {
            // Only used as an install check: NameNotFoundException means the package is absent, so
            // a toast is shown and nothing is sent.
            getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            showToast("The app is not installed.");
            return;
        }
        String text = (isChallengeDone ? "I have finished the 30-day challenge of " : "Try ")
                + getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id="
                + BuildConfig.APPLICATION_ID;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Restricts the send intent to the chosen package, so no app chooser is shown.
        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(intent);
    }
}
