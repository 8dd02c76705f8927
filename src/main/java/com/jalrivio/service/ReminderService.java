/*
 * Schedules a daily wake-up alarm at the stored reminder time, and the alarm broadcasts to
 * RestartReminderService. onStartCommand parses REMINDER_TIME, moves the first run to tomorrow if
 * today's time has passed, and registers a repeating RTC_WAKEUP alarm with a one-day interval.
 */
package com.jalrivio.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.jalrivio.utils.SessionManager;

import java.util.Calendar;

public class ReminderService extends Service {

   SessionManager sessionManager;
    
    public ReminderService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        sessionManager = new SessionManager(getApplicationContext());
        // Reminder time is stored as "HH:mm ..."; next occurrence moves to tomorrow if already passed
        String remider_time = sessionManager.getStringValue("REMINDER_TIME");
        Log.e("Remider time service",remider_time);
        // Only the text before the first space is parsed, so "07:30 PM" becomes "07:30", giving
        // hour 7 and minute 30 as HOUR_OF_DAY.
        String hour_min = remider_time.split(" ")[0];
        String[] hour_min_array = hour_min.split(":");
        
        Calendar notification_time = Calendar.getInstance();
        notification_time.set(Calendar.HOUR_OF_DAY,Integer.parseInt(hour_min_array[0]));
        notification_time.set(Calendar.MINUTE, Integer.parseInt(hour_min_array[1]));
        if(notification_time.before(Calendar.getInstance()))
            notification_time.add(Calendar.DATE, 1);
            
        
        
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Request code 0 with the same component intent gives an equal PendingIntent every time,
        // so a restart replaces the earlier alarm instead of adding another one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, RestartReminderService.class), 0);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, notification_time.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        Toast.makeText(getApplicationContext(), "This is a Service running in Background",
            Toast.LENGTH_SHORT).show();
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }
}
