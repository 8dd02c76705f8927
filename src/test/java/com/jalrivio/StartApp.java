package com.jalrivio;

import android.widget.TextView;

import com.jalrivio.ui.MainScreenActivity;
import com.jalrivio.ui.fragment.CalenderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher under Robolectric and prints what the main screen shows.
 * Run with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainScreenActivity main = AppStarter.startApp();
        CalenderFragment tasks = (CalenderFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        System.out.println("Title: " + ((TextView) main.findViewById(R.id.tvAppTitle)).getText());
        System.out.println("Day:   " + tasks.binding.tvCurrentDay.getText());
        System.out.println("Task:  " + tasks.binding.tvTitle.getText());
    }
}
