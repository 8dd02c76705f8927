/*
 * Holds the activity_setting layout's title text, reminder switch and reminder time text, which
 * SettingActivity reads and attaches its listeners to.
 */
package com.jalrivio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
/** Stands in for the class the data binding compiler would generate for layout activity_setting. */
public abstract class ActivitySettingBinding extends LayoutBinding {
    public final TextView tvTitleLeft;
    public final SwitchCompat switchReminder;
    public final TextView tvReminderTime;

    /**
     * Parameter order must match the casts in ActivitySettingBindingImpl, slots 1, 2 and 3 in
     * turn.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTitleLeft,
            SwitchCompat switchReminder,
            TextView tvReminderTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitleLeft = tvTitleLeft;
        this.switchReminder = switchReminder;
        this.tvReminderTime = tvReminderTime;
    }
}
