/*
 * Robolectric tests for the reminder setting and the alarm chain behind it. SettingActivity stores
 * the switch and the time and starts ReminderService. ReminderService schedules a daily repeating
 * alarm whose PendingIntent targets RestartReminderService. Notifications come from MyAlarmService
 * or from firing that alarm. Started services are read back from the application's shadow, which
 * queues them.
 */
package com.jalrivio;

import static com.jalrivio.AppStarter.click;
import static com.jalrivio.AppStarter.session;
import static com.jalrivio.AppStarter.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.jalrivio.service.MyAlarmService;
import com.jalrivio.service.ReminderService;
import com.jalrivio.service.RestartReminderService;
import com.jalrivio.ui.MainScreenActivity;
import com.jalrivio.ui.SettingActivity;
import com.jalrivio.ui.SplashActivity;
import com.jalrivio.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Locale;

/**
 * Settings, the daily alarm and the reminder notification.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String nextStartedService() {
        // getNextStartedService removes the service it returns, so each call checks the next start
        // in order.
        return shadowOf(app).getNextStartedService().getComponent().getClassName();
    }

    @Test
    public void settingsStoreTheReminderAndStartTheService() {
        MainScreenActivity main = startApp();
        click(main.findViewById(R.id.ivSetting));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView time = settings.findViewById(R.id.tvReminderTime);
        // Opening settings already stores the default time, as hour and minute followed by PM.
        assertEquals("21:00 PM", time.getText().toString());
        assertEquals("21:00 PM", session().getStringValue(AppConstants.REMINDER_TIME));

        click(settings.findViewById(R.id.switchReminder));
        assertTrue(session().getBoolen(AppConstants.DAILY_REMINDER));
        assertEquals(ReminderService.class.getName(), nextStartedService());

        click(time);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Picking 7:05 stores and shows 07:05 AM, and starts ReminderService once more.
        picker.updateTime(7, 5);
        click(picker.getButton(TimePickerDialog.BUTTON_POSITIVE));
        assertEquals("07:05 AM", session().getStringValue(AppConstants.REMINDER_TIME));
        assertEquals("07:05 AM", time.getText().toString());
        assertEquals(ReminderService.class.getName(), nextStartedService());

        click(settings.findViewById(R.id.tvTitleLeft));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void serviceSchedulesTheDailyAlarmTodayOrTomorrow() {
        // Two cases. Two minutes ahead gives an alarm today. Two minutes ago, written here as a
        // day less two minutes, gives one tomorrow.
        assertAlarmAt(2 * 60_000L);
        assertAlarmAt(-2 * 60_000L + AlarmManager.INTERVAL_DAY);
    }

    /** Stores the reminder time now plus offset (less a day when past a day) and checks the alarm. */
    private void assertAlarmAt(long offset) {
        // Only hour and minute are stored, so the trigger can fall up to a minute before expected;
        // hence the 60-second tolerance. For example, 21:03:40 stores 21:03.
        long expected = System.currentTimeMillis() + offset;
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(expected);
        // HOUR_OF_DAY gives 0 to 23 and the suffix is always PM, the same form as the default
        // 21:00 PM.
        session().setStringValue(AppConstants.REMINDER_TIME, String.format(Locale.US, "%02d:%02d PM",
                at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)));
        Robolectric.buildService(ReminderService.class).create().startCommand(0, 1);

        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertTrue(Math.abs(alarm.getTriggerAtMs() - expected) < 60_000L);
        // The alarm repeats every day and, when it fires, sends an intent addressed to
        // RestartReminderService.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(RestartReminderService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void reminderIsPostedOnlyWhileItIsOn() throws Exception {
        startApp();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With the reminder off, neither the receiver nor MyAlarmService posts a notification.
        new RestartReminderService().onReceive(app, new Intent());
        Robolectric.buildService(MyAlarmService.class).create().startCommand(0, 1);
        assertEquals(0, shadowOf(manager).size());

        session().setBooleanValue(AppConstants.DAILY_REMINDER, true);
        session().setStringValue(AppConstants.REMINDER_TIME, "21:00 PM");
        // Turning the reminder on and running ReminderService schedules the alarm. Sending its
        // PendingIntent and idling the looper plays the alarm going off.
        Robolectric.buildService(ReminderService.class).create().startCommand(0, 1);
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        shadowOf(alarmManager).getNextScheduledAlarm().operation.send();
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(session().getAllConstantHashMapValue().get("notification_text"),
                notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        Robolectric.buildService(MyAlarmService.class).create().startCommand(0, 1);
        // A count of two shows this post did not replace the first, which the manager would do for
        // an equal tag and id.
        assertEquals(2, shadowOf(manager).size());
    }
}
