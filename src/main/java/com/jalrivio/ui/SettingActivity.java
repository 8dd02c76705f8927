/*
 * Lets the user turn the daily reminder on or off and pick its time. Both values live in the
 * SessionManager from BaseActivity: a boolean for the switch and a string for the time. Turning
 * the switch on, or saving a new time while it is on, starts ReminderService again.
 */
package com.jalrivio.ui;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.jalrivio.R;
import com.jalrivio.databinding.ActivitySettingBinding;
import com.jalrivio.service.ReminderService;
import com.jalrivio.utils.AppConstants;
import com.jalrivio.utils.BaseActivity;

import java.util.Locale;

/**
 * The daily reminder's switch and time. The time is stored as "HH:mm AM|PM" with a 24-hour
 * hour, which ReminderService reads.
 */
public class SettingActivity extends BaseActivity {
    /**
     * Used only when no reminder time is stored yet, so the time parse below always finds an
     * "HH:mm" part.
     */
    private static final String DEFAULT_REMINDER_TIME = "21:00 PM";
    ActivitySettingBinding binding;

    @Override
    protected void setContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        setupControls();
    }

    private void setupControls() {
        // Writing the default first means the time text and the click handler below never read a
        // missing key.
        if (!sessionManager.isKeyExist(AppConstants.REMINDER_TIME)) {
            sessionManager.setStringValue(AppConstants.REMINDER_TIME, DEFAULT_REMINDER_TIME);
        }
        binding.tvReminderTime.setText(sessionManager.getStringValue(AppConstants.REMINDER_TIME));
        // The stored state is set before the listener is attached, so this initial setChecked does
        // not start the service.
        binding.switchReminder.setChecked(sessionManager.getBoolen(AppConstants.DAILY_REMINDER));
        binding.switchReminder.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Turning the switch off only stores false; nothing here stops a running service.
            sessionManager.setBooleanValue(AppConstants.DAILY_REMINDER, isChecked);
            if (isChecked) {
                startReminder();
            }
        });
        binding.tvReminderTime.setOnClickListener(v -> {
            // For "21:00 PM", split(" ")[0] gives "21:00" and split(":") gives ["21", "00"], so
            // the picker opens at 21:00.
            String[] hourMin = sessionManager.getStringValue(AppConstants.REMINDER_TIME).split(" ")[0].split(":");
            new TimePickerDialog(this, (view, hourOfDay, minute) -> {
                // The hour stays 24-hour and the suffix follows it: 9:05 gives "09:05 AM", 21:30
                // gives "21:30 PM".
                String time = String.format(Locale.US, "%02d:%02d %s", hourOfDay, minute, hourOfDay < 12 ? "AM" : "PM");
                sessionManager.setStringValue(AppConstants.REMINDER_TIME, time);
                binding.tvReminderTime.setText(time);
                // The service is restarted for a new time only when the reminder is switched on.
                if (sessionManager.getBoolen(AppConstants.DAILY_REMINDER)) {
                    startReminder();
                }
            }, Integer.parseInt(hourMin[0]), Integer.parseInt(hourMin[1]), true).show();
        });
        binding.tvTitleLeft.setOnClickListener(v -> finish());
    }

    private void startReminder() {
        // Starts the service from the application context rather than from this activity.
        startService(new Intent(getApplicationContext(), ReminderService.class));
    }
}
