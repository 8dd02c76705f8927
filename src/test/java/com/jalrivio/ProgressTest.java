/*
 * Robolectric tests for the 30-day progress grid on the main screen, the older MainActivity screen
 * and the calendar screen it opens. Statuses and not-done reasons are written straight into the
 * two stored maps between two app starts. The grid's cells are then read through their view
 * holders, and icons are compared by their drawables' constant state. The screen field names the
 * activity the cell helpers read from, so it must be set before cell, symbol or drawable is
 * called.
 */
package com.jalrivio;

import static com.jalrivio.AppStarter.click;
import static com.jalrivio.AppStarter.session;
import static com.jalrivio.AppStarter.status;
import static com.jalrivio.AppStarter.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrivio.ui.CalenderAcitivty;
import com.jalrivio.ui.MainActivity;
import com.jalrivio.ui.MainScreenActivity;
import com.jalrivio.ui.MoreGreatAppsActivity;
import com.jalrivio.ui.SettingActivity;
import com.jalrivio.ui.fragment.CalenderFragment;
import com.jalrivio.ui.fragment.ProgressFragment;
import com.jalrivio.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

/**
 * The progress grid, the calendar screen and the older main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {
    private Activity screen;

    /**
     * Day n takes statuses[n-1]. A day with status 2 also gets the reason "Reason n", others an
     * empty one: (1, 2) gives day 1 done and day 2 not done with Reason 2. Later days already
     * stored are kept.
     */
    private void storeStatuses(int... statuses) {
        SessionManager session = session();
        HashMap<Integer, Integer> done = session.getHashMapValue("IS_TASK_DONE");
        HashMap<Integer, String> reasons = session.getHashMapStringValue("IS_TASK_NOT_DONE_MSG");
        for (int i = 0; i < statuses.length; i++) {
            done.put(i + 1, statuses[i]);
            reasons.put(i + 1, statuses[i] == 2 ? "Reason " + (i + 1) : "");
        }
        session.setHashMapValue("IS_TASK_DONE", done);
        session.setHashMapStringValue("IS_TASK_NOT_DONE_MSG", reasons);
    }

    private MainScreenActivity openProgressPage(int... statuses) {
        // The second start builds a new screen that reads the statuses written between the two
        // starts.
        startApp();
        storeStatuses(statuses);
        MainScreenActivity main = startApp();
        click(main.findViewById(R.id.llProgress));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ProgressFragment);
        screen = main;
        return main;
    }

    private View cell(int position) {
        RecyclerView grid = screen.findViewById(R.id.rvCalender);
        // findViewHolderForAdapterPosition returns null for a position not laid out, so the cell
        // must be on screen.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private Drawable.ConstantState symbol(int position) {
        Drawable drawable = ((ImageView) cell(position).findViewById(R.id.ivSymbol)).getDrawable();
        // Null when the cell shows no symbol, as for an unanswered day.
        return drawable == null ? null : drawable.getConstantState();
    }

    private Drawable.ConstantState drawable(int id) {
        // Each getDrawable call gives a new Drawable, so the tests compare the shared
        // ConstantState instead.
        return screen.getDrawable(id).getConstantState();
    }

    @Test
    public void progressGridShowsEachDayAndItsStatus() {
        openProgressPage(1, 2, 0);
        RecyclerView grid = screen.findViewById(R.id.rvCalender);
        // The grid has 30 cells although only three days are stored. Each date is the position
        // plus one, in two digits.
        assertEquals(30, grid.getAdapter().getItemCount());
        assertEquals("01", ((TextView) cell(0).findViewById(R.id.tvDate)).getText().toString());
        assertEquals("03", ((TextView) cell(2).findViewById(R.id.tvDate)).getText().toString());
        assertEquals(screen.getColor(R.color.yellow), ((TextView) cell(2).findViewById(R.id.tvDate)).getCurrentTextColor());
        assertEquals(drawable(R.drawable.light_yellow_bg), ((ImageView) cell(2).findViewById(R.id.ivCalender)).getDrawable().getConstantState());
        assertEquals(drawable(R.drawable.ic_green_check), symbol(0));
        assertEquals(drawable(R.drawable.ic_red_close), symbol(1));
        assertNull(symbol(2));
    }

    @Test
    public void notDoneCellCanBeMarkedDone() {
        openProgressPage(1, 2, 2);
        Dialog before = ShadowDialog.getLatestDialog();
        // A done day opens no dialog: the latest dialog is still the one seen before the click.
        click(cell(0));
        assertEquals(before, ShadowDialog.getLatestDialog());

        click(cell(2));
        Dialog closed = ShadowDialog.getLatestDialog();
        assertEquals("Reason 3", ((EditText) closed.findViewById(R.id.tvMsg)).getText().toString());
        // Closing the reason dialog leaves day 3 not done.
        click(closed.findViewById(R.id.ivClose));
        assertFalse(closed.isShowing());
        assertEquals(2, status(3));

        click(cell(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Reason 2", ((EditText) dialog.findViewById(R.id.tvMsg)).getText().toString());
        // Mark done changes only day 2: its cell now shows the check, while day 3 keeps the cross.
        click(dialog.findViewById(R.id.tvMarkDone));
        assertEquals(1, status(2));
        assertEquals(drawable(R.drawable.ic_green_check), symbol(1));
        assertEquals(drawable(R.drawable.ic_red_close), symbol(2));
    }

    @Test
    public void redrawnCellsKeepTheirOwnDates() {
        // Days 1 to 24 stay at 0 and day 25 is not done. Its cell is clicked after the grid has
        // scrolled to the last position, when cells may have been reused.
        int[] statuses = new int[25];
        statuses[24] = 2;
        openProgressPage(statuses);
        RecyclerView grid = screen.findViewById(R.id.rvCalender);
        grid.scrollToPosition(29);
        ShadowLooper.idleMainLooper();
        click(cell(24));
        for (int i = 0; i < grid.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = grid.getChildViewHolder(grid.getChildAt(i));
            assertEquals(String.valueOf(holder.getAdapterPosition() + 1), ((TextView) holder.itemView.findViewById(R.id.tvDate)).getText().toString());
        }
    }

    @Test
    public void olderMainScreenOpensTheCalendarSettingsAndMoreApps() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        CalenderFragment card = (CalenderFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The older screen puts the same task card in its container and starts on day 1.
        assertEquals("Day 01", card.binding.tvCurrentDay.getText().toString());

        click(main.findViewById(R.id.ivSetting));
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.ivMore));
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(MoreGreatAppsActivity.MORE_GREAT_APPS_URL, more.getDataString());

        // Stored before the calendar opens, so its first cell reads day 1 as not done.
        storeStatuses(2);
        click(main.findViewById(R.id.ivCalender));
        Intent calendar = shadowOf(main).getNextStartedActivity();
        assertEquals(CalenderAcitivty.class.getName(), calendar.getComponent().getClassName());
        screen = Robolectric.buildActivity(CalenderAcitivty.class, calendar).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("01", ((TextView) cell(0).findViewById(R.id.tvDate)).getText().toString());
        assertEquals(screen.getColor(R.color.blue), ((TextView) cell(0).findViewById(R.id.tvDate)).getCurrentTextColor());
        assertEquals(drawable(R.drawable.ic_red_close), symbol(0));
        assertEquals(screen.getColor(R.color.pista), ((TextView) cell(1).findViewById(R.id.tvDate)).getCurrentTextColor());
        click(screen.findViewById(R.id.tvTitleLeft));
        assertTrue(screen.isFinishing());
    }
}
