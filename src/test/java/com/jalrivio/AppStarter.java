package com.jalrivio;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalrivio.ui.MainScreenActivity;
import com.jalrivio.ui.SplashActivity;
import com.jalrivio.utils.SessionManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app the way the launcher does: SplashActivity, then the screen it hands over to.
 */
public final class AppStarter {
    private AppStarter() {
    }

    public static MainScreenActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainScreenActivity main = Robolectric.buildActivity(MainScreenActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    public static SessionManager session() {
        return new SessionManager(RuntimeEnvironment.getApplication());
    }

    /** The stored status of a day: 0 not answered, 1 done, 2 not done. */
    public static int status(int day) {
        return session().getHashMapValue("IS_TASK_DONE").get(day);
    }

    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
