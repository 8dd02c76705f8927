/*
 * Robolectric tests for the daily task card, the CalenderFragment in the main screen's container,
 * covering the arrows, the done and not-done boxes, their dialogs and swipes. start refreshes the
 * main and card fields from a fresh launch. startOnDay writes statuses and the current day into
 * the stored session between two launches, so tests can begin mid-way. Checks read IS_TASK_DONE,
 * IS_TASK_NOT_DONE_MSG and CURRENT_TASK, the card's bound views, the root background colour and
 * the latest dialog ShadowDialog records.
 */
package com.jalrivio;

import static com.jalrivio.AppStarter.click;
import static com.jalrivio.AppStarter.session;
import static com.jalrivio.AppStarter.status;
import static com.jalrivio.AppStarter.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalrivio.ui.MainScreenActivity;
import com.jalrivio.ui.fragment.CalenderFragment;
import com.jalrivio.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

/**
 * The daily task card on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCardTest {
    /**
     * Replaced by every start, so after a restart an old card reference must not be used.
     */
    private MainScreenActivity main;
    private CalenderFragment card;

    private void start() {
        main = startApp();
        card = (CalenderFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Starts once so the CSV files are loaded, then again on the given day with these statuses. */
    private void startOnDay(int day, int... statuses) {
        start();
        SessionManager session = session();
        HashMap<Integer, Integer> done = session.getHashMapValue("IS_TASK_DONE");
        for (int i = 0; i < statuses.length; i++) {
            // Only days 1 to statuses.length are set: (6, 1, 1, 1, 1, 1) marks days 1 to 5 done
            // and makes day 6 current. Other stored days stay as they were.
            done.put(i + 1, statuses[i]);
        }
        session.setHashMapValue("IS_TASK_DONE", done);
        session.setIntegerValue("CURRENT_TASK", day);
        start();
    }

    private String task(int day) {
        // The stored list holds each day's task as HTML at the index of its day, so fromHtml gives
        // the plain text the card shows.
        return Html.fromHtml(session().getStringArrayValue("ALL_DAY_TASK_ARRAY").get(day)).toString();
    }

    private String constant(String key) {
        return session().getAllConstantHashMapValue().get(key);
    }

    private int background() {
        // The background is read from mainlayout's ColorDrawable. It changes with the shown day:
        // light pista on day 1, light yellow on day 2.
        return ((ColorDrawable) main.mainlayout.getBackground()).getColor();
    }

    private int color(int id) {
        return main.getColor(id);
    }

    @Test
    public void firstStartShowsDayOne() {
        start();
        assertEquals("Day 01", card.binding.tvCurrentDay.getText().toString());
        assertEquals(task(1), card.binding.tvTitle.getText().toString());
        // The list has 31 entries for 30 days, since day n sits at index n and index 0 holds no
        // day.
        assertEquals(30, session().getStringArrayValue("ALL_DAY_TASK_ARRAY").size() - 1);
        assertEquals(View.INVISIBLE, card.binding.ivPreviousTask.getVisibility());
        assertEquals(color(R.color.light_pista), background());
    }

    @Test
    public void nextWithoutAnswerShowsTheTaskAlert() {
        start();
        click(card.binding.ivNextTask);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // Next on an unanswered day shows an alert with the task_msg constant and leaves the
        // current day at 1.
        assertEquals(constant("task_msg"), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, session().getInteger("CURRENT_TASK"));
        assertEquals("Day 01", card.binding.tvCurrentDay.getText().toString());
    }

    @Test
    public void doneOnDayOneIsStoredAndNextMovesOn() {
        start();
        click(card.binding.checkDone);
        // Checking done stores status 1 at once. Next then moves to day 2 with both boxes cleared.
        assertEquals(1, status(1));
        click(card.binding.ivNextTask);
        assertEquals(2, session().getInteger("CURRENT_TASK"));
        assertEquals("Day 02", card.binding.tvCurrentDay.getText().toString());
        assertEquals(task(2), card.binding.tvTitle.getText().toString());
        assertEquals(color(R.color.light_yellow), background());
        assertFalse(card.binding.checkDone.isChecked() || card.binding.checkNotDone.isChecked());
    }

    @Test
    public void notDoneAsksForTheReason() {
        start();
        click(card.binding.checkNotDone);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tvMsg)).setText("Worked late");
        // Submit stores the typed reason for day 1 and marks it not done.
        click(dialog.findViewById(R.id.tvSubmit));
        assertFalse(dialog.isShowing());
        assertEquals("Worked late", session().getHashMapStringValue("IS_TASK_NOT_DONE_MSG").get(1));
        assertEquals(2, status(1));

        click(card.binding.ivNextTask);
        click(card.binding.checkNotDone);
        Dialog second = ShadowDialog.getLatestDialog();
        // Closing the dialog on day 2 still stores an empty reason for that day.
        click(second.findViewById(R.id.ivClose));
        assertFalse(second.isShowing());
        assertEquals("", session().getHashMapStringValue("IS_TASK_NOT_DONE_MSG").get(2));
    }

    @Test
    public void previousBrowsesReadOnlyAndNotDoneCanBeMarkedDone() {
        // Day 1 is not done, day 2 done, day 3 current. Day 1's reason is stored after the launch,
        // so the dialog reads it when opened.
        startOnDay(3, 2, 1);
        HashMap<Integer, String> reasons = session().getHashMapStringValue("IS_TASK_NOT_DONE_MSG");
        reasons.put(1, "Forgot");
        session().setHashMapStringValue("IS_TASK_NOT_DONE_MSG", reasons);

        click(card.binding.ivPreviousTask);
        assertEquals("Day 02", card.binding.tvCurrentDay.getText().toString());
        assertEquals(task(2), card.binding.tvTitle.getText().toString());
        assertEquals(color(R.color.light_yellow), background());
        assertTrue(card.binding.checkDone.isChecked());
        // Past days are shown read-only: the answered box is checked but disabled.
        assertFalse(card.binding.checkDone.isEnabled());

        click(card.binding.ivPreviousTask);
        assertEquals("Day 01", card.binding.tvCurrentDay.getText().toString());
        assertTrue(card.binding.checkNotDone.isChecked());
        assertEquals(View.VISIBLE, card.binding.ivQuestion.getVisibility());
        click(card.binding.ivQuestion);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Forgot", ((EditText) dialog.findViewById(R.id.tvMsg)).getText().toString());
        click(dialog.findViewById(R.id.tvMarkDone));
        // Marking a past day done updates its status and box but leaves CURRENT_TASK at 3.
        assertEquals(1, status(1));
        assertTrue(card.binding.checkDone.isChecked());
        assertEquals(3, session().getInteger("CURRENT_TASK"));

        // Two steps forward reach day 3 with no alert, since days 1 and 2 are now answered. Day 3
        // is editable and still unanswered.
        click(card.binding.ivNextTask);
        click(card.binding.ivNextTask);
        assertEquals("Day 03", card.binding.tvCurrentDay.getText().toString());
        assertTrue(card.binding.checkDone.isEnabled());
        assertEquals(0, status(3));
    }

    @Test
    public void flingsActAsTheArrows() {
        start();
        // A rightward swipe works as previous and a leftward one as next. On day 1, previous goes
        // nowhere.
        fling(50, 400);
        assertEquals("Day 01", card.binding.tvCurrentDay.getText().toString());
        click(card.binding.checkDone);
        assertEquals(1, status(1));
        fling(400, 50);
        assertEquals("Day 02", card.binding.tvCurrentDay.getText().toString());
        fling(50, 400);
        assertEquals("Day 01", card.binding.tvCurrentDay.getText().toString());
    }

    private void fling(float fromX, float toX) {
        View view = card.getView();
        long down = SystemClock.uptimeMillis();
        // Down, one move and up along y 100, 40 ms in all, which the tests treat as a fling of 350
        // pixels.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, toX, 100, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void milestoneDialogsOnDaysSixAndThirty() {
        startOnDay(6, 1, 1, 1, 1, 1);
        click(card.binding.ivPreviousTask);
        // Browsing back and forth shows no dialog; only answering day 6 brings the awesome dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());
        click(card.binding.ivNextTask);
        click(card.binding.checkDone);
        Dialog milestone = ShadowDialog.getLatestDialog();
        assertEquals(constant("awesome_title"), ((TextView) milestone.findViewById(R.id.tvDialogTitle)).getText().toString());
        assertEquals(constant("awesome_msg"), ((TextView) milestone.findViewById(R.id.tvDialogMsg)).getText().toString());
        click(milestone.findViewById(R.id.ivClose));
        assertFalse(milestone.isShowing());
        start();
        // After a restart the latest dialog is still the closed one, so it is not shown again.
        assertEquals(milestone, ShadowDialog.getLatestDialog());

        startOnDay(30);
        click(card.binding.checkDone);
        Dialog last = ShadowDialog.getLatestDialog();
        assertEquals(constant("done_title"), ((TextView) last.findViewById(R.id.tvDialogTitle)).getText().toString());
        // Day 30's done dialog stores LAST_DIALOG_SHOWN as 1. Toggling not done and then done
        // again shows no further dialog.
        assertEquals(1, session().getInteger("LAST_DIALOG_SHOWN"));
        click(last.findViewById(R.id.ivClose));
        click(card.binding.checkNotDone);
        click(card.binding.checkDone);
        assertEquals(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void answerOnDayTenAsksForAReview() {
        startOnDay(10);
        click(card.binding.checkDone);
        assertEquals(1, status(10));
        // Answering day 10 also opens a review alert whose positive button opens a VIEW link
        // ending in the application id.
        AlertDialog review = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(constant("review_msg"), ((TextView) review.findViewById(android.R.id.message)).getText().toString());
        click(review.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith(BuildConfig.APPLICATION_ID));

        startOnDay(20);
        click(card.binding.checkNotDone);
        Dialog once = ShadowDialog.getLatestDialog();
        assertTrue(once instanceof AlertDialog);
        // On day 20 the not-done reason dialog and then an alert are shown. The reason dialog is
        // second latest, and its submit adds no new dialog.
        click(ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2).findViewById(R.id.tvSubmit));
        assertEquals(2, status(20));
        assertEquals(once, ShadowDialog.getLatestDialog());
    }
}
