/*
 * Base of the app's pages. onViewCreated hands the finished view to setContent, so subclasses find
 * their views there. It also builds the app's two dialogs: an AlertDialog that either just
 * confirms or asks for a store rating, and a custom milestone dialog whose three share icons call
 * the host BaseActivity's shareApp with 1, 2 or 3.
 */
package com.jalrivio.utils;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.jalrivio.BuildConfig;
import com.jalrivio.R;

/**
 * Base of the pages: the SessionManager, the content hook and the app's dialogs.
 */
public abstract class BaseFragment extends Fragment {
    protected SessionManager sessionManager;

    protected abstract void setContent(View view);

    protected abstract int setFragmentLayout();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view is created, so setContent can look up children in the given view.
        setContent(view);
    }

    /**
     * A plain alert with an OK, or with isReview the request to rate the app on its store page.
     */
    public void showAlertDialog(boolean isReview, String message, String title) {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message);
        if (isReview) {
            // Opens the app's store page through a market: URI; the null "Later" listener just
            // closes the dialog.
            builder.setPositiveButton("Rate now", (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID))));
            builder.setNegativeButton("Later", null);
        } else {
            builder.setPositiveButton("OK", null);
        }
        builder.show();
    }

    /**
     * The milestone dialog with its share buttons; isLastDay marks the end of the challenge.
     */
    public void showDialog(String title, String message, boolean isLastDay) {
        final Dialog dialog = new Dialog(requireActivity());
        // A window feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_milestone);
        ((TextView) dialog.findViewById(R.id.tvDialogTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.tvDialogMsg)).setText(message);
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        BaseActivity activity = (BaseActivity) requireActivity();
        // isLastDay is passed as isChallengeDone, choosing the finished-challenge text; sharing
        // leaves the dialog open.
        dialog.findViewById(R.id.ivFB).setOnClickListener(v -> activity.shareApp(isLastDay, 1));
        dialog.findViewById(R.id.ivTwitter).setOnClickListener(v -> activity.shareApp(isLastDay, 2));
        dialog.findViewById(R.id.ivWhatsapp).setOnClickListener(v -> activity.shareApp(isLastDay, 3));
        // The close icon dismisses the dialog.
        dialog.findViewById(R.id.ivClose).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
