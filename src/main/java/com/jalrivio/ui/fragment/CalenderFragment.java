/*
 * Drives a thirty-day task card: the furthest unlocked day is kept in the session as CURRENT_TASK,
 * and LOCAL_CURRENT_TASK_COUNT tracks the day on the card; both index the task text list and the
 * background colours directly. The previous and next arrows move the card one day, and horizontal
 * swipes click those same arrows. The done and not-done boxes are enabled when the card reaches
 * the unlocked day and disabled when browsing back. Checking a box stores status 1 or 2 for the
 * unlocked day in the IS_TASK_DONE map through manageTasks and may show milestone dialogs.
 * Pressing next on the answered unlocked day advances CURRENT_TASK by one, and
 * manageDoneNotDoneButton redraws the boxes from storage with the ENABLE_CHECK_UNCHECK flag off,
 * so the listeners it fires store nothing.
 */
package com.jalrivio.ui.fragment;

import static android.content.ContentValues.TAG;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrivio.R;
import com.jalrivio.databinding.FragmentTaskBinding;
import com.jalrivio.ui.MainScreenActivity;
import com.jalrivio.utils.BaseFragment;
import com.jalrivio.utils.PlayAnimationTab;
import com.jalrivio.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements PlayAnimationTab by replaying the card flip.
 */
public class CalenderFragment extends BaseFragment implements PlayAnimationTab {
    /**
     * Set in onCreateView and read by the handlers below to reach the inflated views.
     */
    public FragmentTaskBinding binding;
    /**
     * Cached copy of the session's CURRENT_TASK, reread from the session in the next-arrow handler
     * and the milestone logic before it is used.
     */
    private int currentTaskNumber;


    @Override
    protected void setContent(View view) {

    }

    @Override
    protected int setFragmentLayout() {
        return 0;
    }

    /**
     * Day number to status: 0 no answer, 1 done, 2 not done. Reloaded from IS_TASK_DONE in
     * manageTasks and manageDoneNotDoneButton, and lookups unbox to int, so each day needs an
     * entry.
     */
    HashMap<Integer, Integer> isTaskDone = new HashMap<>();
    /**
     * Day number to the reason typed in the not-done dialog, persisted as IS_TASK_NOT_DONE_MSG.
     */
    HashMap<Integer, String> isTaskNotDoneMsg = new HashMap<>();
    /**
     * Task texts as HTML, indexed by day number, so day 30 reads index 30.
     */
    ArrayList<String> getAllTaskList = new ArrayList<>();
    /**
     * Day shown on the card, from 1 to 30: equal to CURRENT_TASK on the unlocked day and smaller
     * while browsing back.
     */
    int LOCAL_CURRENT_TASK_COUNT = 1;
    /**
     * Dialog texts, looked up by keys such as task_msg and review_title.
     */
    HashMap<String, String> allConstat;
    private int sharemedia;

    /**
     * Background colour per day, indexed by day number: entries 0 to 29 repeat a six-colour cycle,
     * so day 6 reads index 6, light_blue, and day 7 reads index 7, light_pista.
     */
    int[] datesbg = new int[]{
            R.color.light_blue,
            R.color.light_pista,
            R.color.light_yellow,
            R.color.light_peach,
            R.color.light_skin,
            R.color.light_purple,
            R.color.light_blue,
            R.color.light_pista,
            R.color.light_yellow,
            R.color.light_peach,
            R.color.light_skin,
            R.color.light_purple,
            R.color.light_blue,
            R.color.light_pista,
            R.color.light_yellow,
            R.color.light_peach,
            R.color.light_skin,
            R.color.light_purple,
            R.color.light_blue,
            R.color.light_pista,
            R.color.light_yellow,
            R.color.light_peach,
            R.color.light_skin,
            R.color.light_purple,
            R.color.light_blue,
            R.color.light_pista,
            R.color.light_yellow,
            R.color.light_peach,
            R.color.light_skin,
            R.color.light_purple,
            R.color.light_skin,
            R.color.light_purple,
            R.color.light_blue,
            R.color.light_pista,
            R.color.light_yellow,};
    /**
     * Log tag for the swipe handling.
     */
    String APP_TAG = "CalenderFragment";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the returned root is attached by the fragment framework.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Session state and the arrow listeners are set up before the swipe detector, whose flings
        // click those arrows.
        initControls();
        super.onViewCreated(view, savedInstanceState);
        // Get the gesture detector

        final GestureDetector gesture = new GestureDetector(getActivity(),
                new GestureDetector.SimpleOnGestureListener() {

                    // Returning true for the down event makes the touch listener consume it, so
                    // the rest of the gesture reaches the detector.
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2,
                                           float velocityX, float velocityY) {

                        Log.i(APP_TAG, "onFling has been called!");
                        // Thresholds are in pixels and pixels per second.
                        final int SWIPE_MIN_DISTANCE = 120;
                        final int SWIPE_MAX_OFF_PATH = 250;
                        final int SWIPE_THRESHOLD_VELOCITY = 200;
                        try {
                            // A drag that drifts more than 250 px vertically is not treated as a
                            // horizontal swipe.
                            if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                                return false;
                            // Finger moving left: start x 500, end x 350 gives 150 > 120, and with
                            // speed above 200 px/s it clicks the next arrow, so swipe and tap
                            // share one code path.
                            if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
                                    && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                                binding.ivNextTask.performClick();
                                Log.i(APP_TAG, "Right to Left");
                            } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
                                    && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                                binding.ivPreviousTask.performClick();
                                Log.i(APP_TAG, "Left to Right");
                            }
                        } catch (Exception e) {
                        }
                        // Returns the base listener's result, so the fling is not reported as
                        // consumed.
                        return super.onFling(e1, e2, velocityX, velocityY);
                    }

                });
        // Feeds touches on the root view to the detector; its result tells the view whether the
        // event was consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return gesture.onTouchEvent(event);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initControls() {


        for (int i = 0; i < datesbg.length; i++) {
        }


        // Loads the persisted state once: dialog texts, the status and reason maps, the task list
        // and the unlocked day.
        sessionManager = new SessionManager(getContext());
        allConstat = sessionManager.getAllConstantHashMapValue();
        isTaskDone = sessionManager.getHashMapValue("IS_TASK_DONE");
        isTaskNotDoneMsg = sessionManager.getHashMapStringValue("IS_TASK_NOT_DONE_MSG");
        getAllTaskList = sessionManager.getStringArrayValue("ALL_DAY_TASK_ARRAY");
        currentTaskNumber = sessionManager.getInteger("CURRENT_TASK");
        // Browsing starts on the furthest unlocked day, whose boxes store their answer.
        LOCAL_CURRENT_TASK_COUNT = currentTaskNumber;
        // The card opens on the unlocked day, so answers checked there are stored.
        sessionManager.setBooleanValue("ENABLE_CHECK_UNCHECK", true);

        // Day 1 has no earlier day to go back to.
        if (currentTaskNumber == 1) {
            binding.ivPreviousTask.setVisibility(View.INVISIBLE);
        }
        // Two-digit label: day 7 gives "Day 07", day 12 gives "Day 12".
        if (currentTaskNumber <= 9) {
            binding.tvCurrentDay.setText("Day 0" + String.valueOf(currentTaskNumber));
        } else {
            binding.tvCurrentDay.setText("Day " + String.valueOf(currentTaskNumber));
        }
        makePreviousVisible(currentTaskNumber);


        // Steps the card back one day and shows that day read-only.
        binding.ivPreviousTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playCardAnimation();
                // On day 1 the card stays on day 1: only the title and label are redrawn and the
                // boxes are left as they are.
                if (LOCAL_CURRENT_TASK_COUNT == 1) {
                    binding.ivPreviousTask.setImageResource(R.drawable.ic_prevous_unselected);
                    binding.ivPreviousTask.setVisibility(View.INVISIBLE);
                    LOCAL_CURRENT_TASK_COUNT = 1;
                    binding.tvTitle.setText(Html.fromHtml(getAllTaskList.get(LOCAL_CURRENT_TASK_COUNT)));
                    if (LOCAL_CURRENT_TASK_COUNT <= 9) {
                        binding.tvCurrentDay.setText("Day 0" + String.valueOf(LOCAL_CURRENT_TASK_COUNT));
                    } else {
                        binding.tvCurrentDay.setText("Day " + String.valueOf(LOCAL_CURRENT_TASK_COUNT));
                    }
                    return;
                } else if (LOCAL_CURRENT_TASK_COUNT == 2) {
                    // Going back from day 2 lands on day 1, so the arrow is hidden now.
                    binding.ivPreviousTask.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivPreviousTask.setVisibility(View.VISIBLE);
                }
                // Turned off before manageDoneNotDoneButton runs; since that method restores the
                // value it found, the flag stays off while browsing earlier days, and only the
                // next arrow turns it back on.
                sessionManager.setBooleanValue("ENABLE_CHECK_UNCHECK", false);
                LOCAL_CURRENT_TASK_COUNT--;
                // Colour is looked up after the decrement, so going from day 8 to day 7 uses index
                // 7.
                getRootActivity().mainlayout.setBackgroundColor(getResources().getColor(datesbg[LOCAL_CURRENT_TASK_COUNT]));
                binding.ivPreviousTask.setImageResource(R.drawable.ic_prevous);
                binding.tvTitle.setText(Html.fromHtml(getAllTaskList.get(LOCAL_CURRENT_TASK_COUNT)));
                if (LOCAL_CURRENT_TASK_COUNT <= 9) {
                    binding.tvCurrentDay.setText("Day 0" + String.valueOf(LOCAL_CURRENT_TASK_COUNT));
                } else {
                    binding.tvCurrentDay.setText("Day " + String.valueOf(LOCAL_CURRENT_TASK_COUNT));
                }
                Log.e(TAG, "onClick: LLL:::" + LOCAL_CURRENT_TASK_COUNT);
                // After a back step the card is below CURRENT_TASK, so the next arrow shows as
                // active.
                makeNextVisible(LOCAL_CURRENT_TASK_COUNT);
                manageDoneNotDoneButton(LOCAL_CURRENT_TASK_COUNT);
                // Earlier days are read-only: boxes disabled and labels grey.
                binding.checkDone.setEnabled(false);
                binding.checkNotDone.setEnabled(false);
                binding.tvDoneLabel.setTextColor(getContext().getColor(R.color.day_color));
                binding.tvNotDoneLabel.setTextColor(getContext().getColor(R.color.day_color));
            }
        });
        binding.ivNextTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reread because manageTasks may have advanced the stored day since the last
                // click.
                currentTaskNumber = sessionManager.getInteger("CURRENT_TASK");
                if (currentTaskNumber > 0) {
                    binding.ivPreviousTask.setVisibility(View.VISIBLE);
                    binding.ivPreviousTask.setImageResource(R.drawable.ic_prevous);
                }
                Log.e("NEXT Click", "Value:" + currentTaskNumber);
                // Day 30 is the last: with no answer yet it calls manageTasks with isIncrease,
                // which does not advance past 29 and greys the arrow; otherwise the arrow is
                // greyed here.
                if (currentTaskNumber >= 30) {
                    if (isTaskDone.get(30) == 0) {
                        manageTasks(false, true);
                    } else {
                        binding.ivNextTask.setImageResource(R.drawable.ic_next_unselected);
                    }
                }
                // On the unlocked day next means advance, which needs a checked box; without one
                // the task prompt dialog is shown instead.
                if (LOCAL_CURRENT_TASK_COUNT == currentTaskNumber) {
                    Log.e(TAG, "onClick: A::::" + currentTaskNumber);
                    binding.checkDone.setEnabled(true);
                    binding.checkNotDone.setEnabled(true);
                    sessionManager.setBooleanValue("ENABLE_CHECK_UNCHECK", true);
                    if (binding.checkDone.isChecked() || binding.checkNotDone.isChecked()) {
                        // Moves CURRENT_TASK and the card to the next day, for example from 4 to
                        // 5.
                        manageTasks(false, true);
                    } else {
                        if (currentTaskNumber == 1) {
                            binding.ivPreviousTask.setVisibility(View.INVISIBLE);
                        }
                        showAlertDialog(false, allConstat.get("task_msg"), allConstat.get("task_title"));
                    }
                } else {
                    // Otherwise the card is behind the unlocked day and moves forward one day
                    // without changing storage.
                    LOCAL_CURRENT_TASK_COUNT++;
                    binding.tvTitle.setText(Html.fromHtml(getAllTaskList.get(LOCAL_CURRENT_TASK_COUNT)));
                    Log.e(TAG, "onClick: RRR 1:::" + LOCAL_CURRENT_TASK_COUNT);
                    // Reaching the unlocked day makes the boxes writable and turns storage back
                    // on; any other day stays read-only.
                    if (currentTaskNumber == LOCAL_CURRENT_TASK_COUNT) {
                        binding.checkDone.setEnabled(true);
                        binding.checkNotDone.setEnabled(true);
                        binding.tvDoneLabel.setTextColor(getContext().getColor(R.color.blue));
                        binding.tvNotDoneLabel.setTextColor(getContext().getColor(R.color.blue));
                        sessionManager.setBooleanValue("ENABLE_CHECK_UNCHECK", true);
                    } else {
                        binding.checkDone.setEnabled(false);
                        binding.checkNotDone.setEnabled(false);
                        binding.tvDoneLabel.setTextColor(getContext().getColor(R.color.day_color));
                        binding.tvNotDoneLabel.setTextColor(getContext().getColor(R.color.day_color));
                    }
                    if (LOCAL_CURRENT_TASK_COUNT <= 9) {
                        binding.tvCurrentDay.setText("Day 0" + String.valueOf(LOCAL_CURRENT_TASK_COUNT));
                    } else {
                        binding.tvCurrentDay.setText("Day " + String.valueOf(LOCAL_CURRENT_TASK_COUNT));
                    }
                    // Arrows and boxes are redrawn for the new day, and manageDoneNotDoneButton
                    // restores its stored answer without storing it again.
                    makePreviousVisible(LOCAL_CURRENT_TASK_COUNT);
                    makeNextVisible(LOCAL_CURRENT_TASK_COUNT);
                    manageDoneNotDoneButton(LOCAL_CURRENT_TASK_COUNT);


                    playCardAnimation();
                    Log.e(TAG, "onClick: RRR BG:::1" + datesbg[LOCAL_CURRENT_TASK_COUNT]);
                    getRootActivity().mainlayout.setBackgroundColor(getResources().getColor(datesbg[LOCAL_CURRENT_TASK_COUNT]));

                }
            }
        });

        // Done and not-done act as a pair: checking one unchecks the other.
        binding.checkDone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unchecking the partner fires its listener with false, which greys its label and
                // the next arrow; the steps below then run, so the arrow ends up active.
                if (binding.checkNotDone.isChecked()) {
                    binding.checkNotDone.setChecked(false);
                    binding.tvNotDoneLabel.setTextColor(getContext().getColor(R.color.day_color));
                }
                if (b) {
                    // The box is already checked here, so this call leaves the state unchanged and
                    // raises no second callback.
                    binding.checkDone.setChecked(true);
                    binding.tvDoneLabel.setTextColor(getContext().getColor(R.color.blue));
                    Log.e(TAG, "onCheckedChanged: DONE CHECKED::: 1" + sessionManager.getBoolen("ENABLE_CHECK_UNCHECK"));
                    // The session flag gates storage and the milestone dialogs: setChecked calls
                    // made while restoring the boxes fire this listener, and the flag keeps them
                    // from overwriting the status of the current day or showing a dialog.
                    if (sessionManager.getBoolen("ENABLE_CHECK_UNCHECK")) {
                        Log.e(TAG, "onCheckedChanged: DONE CHECKED::: 2");

                        // Stores 1 for the unlocked day, which may bring up the day 10 or 20
                        // review dialog, then any milestone dialog for days 6, 15 or 30.
                        manageTasks(true, false);
                        showShareDialogManagement();
                    }
                    binding.ivNextTask.setImageResource(R.drawable.ic_next);
                    // Day 30 has no next day, so the arrow stays grey after the answer.
                    if (LOCAL_CURRENT_TASK_COUNT == 30) {
                        binding.ivNextTask.setImageResource(R.drawable.ic_next_unselected);
                    }
                } else {
                    binding.checkDone.setChecked(false);
                    binding.tvDoneLabel.setTextColor(getContext().getColor(R.color.day_color));
                    // With no answer checked, the next arrow shows as inactive.
                    binding.ivNextTask.setImageResource(R.drawable.ic_next_unselected);
                }
            }
        });
        binding.checkNotDone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (binding.checkDone.isChecked()) {
                    binding.checkDone.setChecked(false);
                    binding.tvDoneLabel.setTextColor(getContext().getColor(R.color.day_color));
                }

                if (b) {
                    binding.checkNotDone.setChecked(true);
                    binding.tvNotDoneLabel.setTextColor(getContext().getColor(R.color.blue));
                    binding.ivNextTask.setImageResource(R.drawable.ic_next);
                    // The reason dialog opens only on a first answer for the card's day: this
                    // check runs before manageTasks stores 2, and when manageDoneNotDoneButton
                    // restores a stored 2 the value is already 2.
                    if (isTaskDone.get(LOCAL_CURRENT_TASK_COUNT) == 0) {
                        showAddReasonDialog(LOCAL_CURRENT_TASK_COUNT);
                    }
                    if (LOCAL_CURRENT_TASK_COUNT == 30) {
                        binding.ivNextTask.setImageResource(R.drawable.ic_next_unselected);
                    }
                    // Stores 2 for the unlocked day; submitting the reason dialog stores it again
                    // after saving the text.
                    if (sessionManager.getBoolen("ENABLE_CHECK_UNCHECK")) {
                        manageTasks(true, false);
                        showShareDialogManagement();
                    }
                } else {
                    binding.checkNotDone.setChecked(false);
                    binding.tvNotDoneLabel.setTextColor(getContext().getColor(R.color.day_color));
                    binding.ivNextTask.setImageResource(R.drawable.ic_next_unselected);
                }
            }
        });
        // The title starts on the unlocked day, matching the label set above.
        currentTaskNumber = sessionManager.getInteger("CURRENT_TASK");
        binding.tvTitle.setText(Html.fromHtml(getAllTaskList.get(currentTaskNumber)));
        // The question icon starts hidden; manageDoneNotDoneButton shows it for days stored as not
        // done.
        binding.ivQuestion.setVisibility(View.GONE);
        binding.ivQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the saved reason for the card's day, with an option to mark it done.
                showMarkAsDoneDialog(getActivity(), LOCAL_CURRENT_TASK_COUNT);
            }
        });
    }

    /**
     * Milestone dialogs keyed on the unlocked day, read after the answer is saved: days 6, 15 and
     * 30 each have their own texts, and other days show nothing.
     */
    private void showShareDialogManagement() {
        currentTaskNumber = sessionManager.getInteger("CURRENT_TASK");
        Log.e(TAG, "showShareDialogManagement: AA:::" + currentTaskNumber);
        switch (currentTaskNumber) {
            case 6:
                showDialog(allConstat.get("awesome_title"), allConstat.get("awesome_msg"), false);
                break;
            case 15:
                showDialog(allConstat.get("half_title"), allConstat.get("half_msg"), false);
                break;
            case 30:
                // The final dialog is shown only while LAST_DIALOG_SHOWN is absent; once it is
                // stored as 1, later answers on day 30 show nothing.
                if (sessionManager.isKeyExist("LAST_DIALOG_SHOWN")) {
                    if (sessionManager.getInteger("LAST_DIALOG_SHOWN") == 1) {
                        return;
                    }
                } else {
                    showDialog(allConstat.get("done_title"), allConstat.get("done_msg"), true);
                    sessionManager.setIntegerValue("LAST_DIALOG_SHOWN", 1);
                }
                break;
        }

    }


    /**
     * Flips the card: scaleX shrinks from 1 to 0, then the second animator, started from the first
     * one's end callback, grows it back from 0 to 1.
     */
    public void playCardAnimation() {
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(binding.mainCard, "scaleX", 1f, 0f);
        final ObjectAnimator oa2 = ObjectAnimator.ofFloat(binding.mainCard, "scaleX", 0f, 1f);
        oa1.setInterpolator(new DecelerateInterpolator());
        oa2.setInterpolator(new AccelerateDecelerateInterpolator());
        oa1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                oa2.start();
            }
        });
        oa1.start();

    }


    /**
     * Redraws both boxes for day n from IS_TASK_DONE: 0 shows both unchecked with the question
     * icon hidden, 1 checks done and hides not done, and 2 checks not done, hides done and shows
     * the question icon.
     */
    private void manageDoneNotDoneButton(int n) {
        binding.tvDoneLabel.setVisibility(View.VISIBLE);
        binding.tvNotDoneLabel.setVisibility(View.VISIBLE);
        binding.checkDone.setVisibility(View.VISIBLE);
        binding.checkNotDone.setVisibility(View.VISIBLE);
        binding.ivQuestion.setVisibility(View.VISIBLE);
        // Clears the previous day's answer first; these calls fire the listeners with false, which
        // store nothing.
        binding.checkDone.setChecked(false);
        binding.checkNotDone.setChecked(false);
        binding.tvDoneLabel.setTextColor(getContext().getColor(R.color.day_color));
        binding.tvNotDoneLabel.setTextColor(getContext().getColor(R.color.day_color));
        // Reloaded so that an answer just saved, or one marked done in the dialog, is shown.
        isTaskDone = sessionManager.getHashMapValue("IS_TASK_DONE");
        // Restoring the stored status is no new answer, so the box listeners neither store it nor
        // show a dialog.
        boolean storeAnswers = sessionManager.getBoolen("ENABLE_CHECK_UNCHECK");
        sessionManager.setBooleanValue("ENABLE_CHECK_UNCHECK", false);
        int v = isTaskDone.get(n);

        Log.e(TAG, "manageDoneNotDoneButton: V:::" + v);
        switch (v) {
            case 0:
                binding.ivQuestion.setVisibility(View.GONE);
                break;
            case 1:
                binding.checkDone.setChecked(true);
                binding.tvDoneLabel.setTextColor(getContext().getColor(R.color.blue));
                binding.checkNotDone.setVisibility(View.GONE);
                binding.tvNotDoneLabel.setVisibility(View.GONE);
                binding.ivQuestion.setVisibility(View.GONE);
                break;
            case 2:
                binding.checkNotDone.setChecked(true);
                binding.tvNotDoneLabel.setTextColor(getContext().getColor(R.color.blue));
                binding.checkDone.setVisibility(View.GONE);
                binding.tvDoneLabel.setVisibility(View.GONE);
                binding.ivQuestion.setVisibility(View.VISIBLE);

                break;


        }
        // Restores the flag as found, so callers on the unlocked day keep storage on and callers
        // on earlier days keep it off.
        sessionManager.setBooleanValue("ENABLE_CHECK_UNCHECK", storeAnswers);
    }

    /**
     * Day 1 shows the previous arrow as inactive.
     */
    private void makePreviousVisible(int n) {
        if (n == 1) {
            binding.ivPreviousTask.setImageResource(R.drawable.ic_prevous_unselected);
        } else {
            binding.ivPreviousTask.setImageResource(R.drawable.ic_prevous);
        }
    }

    /**
     * On the unlocked day the next arrow stays inactive until an answer is checked, and the
     * question icon is hidden.
     */
    private void makeNextVisible(int n) {
        Log.e(TAG, "makeNextVisible: CALLED::::" + n);
        if (n == sessionManager.getInteger("CURRENT_TASK")) {
            binding.ivNextTask.setImageResource(R.drawable.ic_next_unselected);
            binding.ivQuestion.setVisibility(View.GONE);
        } else {
            binding.ivNextTask.setImageResource(R.drawable.ic_next);
        }
    }

    /**
     * isAlert stores the checked box, and isIncrease moves CURRENT_TASK and the card one day
     * forward; both act on CURRENT_TASK, not on the day shown on the card.
     */
    private void manageTasks(boolean isAlert, boolean isIncrease) {
        binding.ivQuestion.setVisibility(View.GONE);
        int tempCurrentTask = sessionManager.getInteger("CURRENT_TASK");
        if (isAlert) {
            isTaskDone = sessionManager.getHashMapValue("IS_TASK_DONE");
            // Kept to tell whether this save changes the answer: on day 20 a stored 0 followed by
            // a done check saves 1, which differs, so the review dialog shows; saving 1 again
            // shows nothing.
            int storedStatus = isTaskDone.get(tempCurrentTask);
            // With neither box checked, the stored value stays as it was.
            if (binding.checkDone.isChecked()) {
                isTaskDone.put(tempCurrentTask, 1);
            } else if (binding.checkNotDone.isChecked()) {
                isTaskDone.put(tempCurrentTask, 2);
            }
            sessionManager.setHashMapValue("IS_TASK_DONE", isTaskDone);
            // On days 10 and 20 the review dialog follows a save that changes the answer. Day 30
            // returns before the increase step and before the next arrow is greyed below.
            if (tempCurrentTask % 10 == 0 && isTaskDone.get(tempCurrentTask) != storedStatus) {
                /*Day 30th Condition*/
                if (tempCurrentTask == 30) {
                    return;
                }
                showAlertDialog(true, allConstat.get("review_msg"), allConstat.get("review_title"));
            }

        }
        if (isIncrease) {
            // Day 29 is the last step: 29 becomes 30, and day 30 stays 30.
            if (tempCurrentTask <= 29) {
                sessionManager.setIntegerValue("CURRENT_TASK", tempCurrentTask + 1);
                // The label uses the stored value, so going from 9 to 10 prints "Day 10".
                if (sessionManager.getInteger("CURRENT_TASK") <= 9) {
                    binding.tvCurrentDay.setText("Day 0" + String.valueOf(sessionManager.getInteger("CURRENT_TASK")));
                } else {
                    binding.tvCurrentDay.setText("Day " + String.valueOf(sessionManager.getInteger("CURRENT_TASK")));
                }
                // The card follows to the new unlocked day, whose boxes are cleared and then
                // restored from storage.
                LOCAL_CURRENT_TASK_COUNT = tempCurrentTask + 1;
                binding.checkDone.setChecked(false);
                binding.checkNotDone.setChecked(false);
                binding.tvDoneLabel.setTextColor(getContext().getColor(R.color.day_color));
                binding.tvNotDoneLabel.setTextColor(getContext().getColor(R.color.day_color));
                manageDoneNotDoneButton(LOCAL_CURRENT_TASK_COUNT);
                playCardAnimation();
                getRootActivity().mainlayout.setBackgroundColor(getResources().getColor(datesbg[LOCAL_CURRENT_TASK_COUNT]));
                binding.tvTitle.setText(Html.fromHtml(getAllTaskList.get(LOCAL_CURRENT_TASK_COUNT)));

            }
        }
        if (tempCurrentTask == 30) {
            binding.ivNextTask.setImageResource(R.drawable.ic_next_unselected);
        }


    }

    /**
     * Full-screen dialog asking why day pos was not done: closing discards the text, and
     * submitting saves it under pos in IS_TASK_NOT_DONE_MSG.
     */
    private void showAddReasonDialog(int pos) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_task_not_done_reason);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // The window is sized to the full display in pixels.
        dialog.getWindow().setLayout((width), height);

        dialog.show();

        final EditText tvMsg = dialog.findViewById(R.id.tvMsg);
        dialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tvSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isTaskNotDoneMsg.put(pos, tvMsg.getText().toString());
                sessionManager.setHashMapStringValue("IS_TASK_NOT_DONE_MSG", isTaskNotDoneMsg);
                // Saves the box status for the unlocked day again; manageTasks does not check the
                // flag, so the not-done answer is stored even if the listener skipped it.
                manageTasks(true, false);
                dialog.dismiss();
            }
        });
    }

    /**
     * The host must be MainScreenActivity, whose mainlayout takes the day colour; any other host
     * fails the cast.
     */
    public MainScreenActivity getRootActivity() {
        return (MainScreenActivity) getActivity();
    }

    @Override
    public void onResume() {
        // Redraws the boxes for the card's day from storage each time the fragment resumes.
        manageDoneNotDoneButton(LOCAL_CURRENT_TASK_COUNT);
        super.onResume();

    }

    /**
     * Shows the reason saved for day pos and marks that day done on request.
     */
    private void showMarkAsDoneDialog(Activity act, int pos) {
        // Its own SessionManager built from act; the click handler below uses it.
        SessionManager sessionManager = new SessionManager(act);
        final Dialog dialog = new Dialog(act);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.mark_as_done_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        dialog.getWindow().setLayout((width), height);
        dialog.show();
        EditText tvMsg = dialog.findViewById(R.id.tvMsg);
        HashMap<Integer, String> tempIsTaskNotDoneMsg = sessionManager.getHashMapStringValue("IS_TASK_NOT_DONE_MSG");
        tvMsg.setText(tempIsTaskNotDoneMsg.get(pos));
        dialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tvMarkDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<Integer, Integer> tempIsTaskDone = sessionManager.getHashMapValue("IS_TASK_DONE");
                // Sets status 1 directly, without going through the box listeners, so no milestone
                // or review dialog appears.
                tempIsTaskDone.put(pos, 1);
                sessionManager.setHashMapValue("IS_TASK_DONE", tempIsTaskDone);
                // Redraws the card's day, so marking that day done shows the done box checked and
                // hides not done.
                manageDoneNotDoneButton(LOCAL_CURRENT_TASK_COUNT);
                dialog.dismiss();
            }
        });
    }

    /**
     * Replays the card flip when called through PlayAnimationTab.
     */
    @Override
    public void SelectedTabAnimation() {
        playCardAnimation();
    }
}
