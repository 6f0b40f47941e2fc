/*
 * Keeps one shared loading dialog, a plain spinner, in a single process-wide instance: showDialog
 * first closes any earlier one, so only the latest stays on screen, and dismissDialog closes it
 * and forgets it. showNormalDialog builds a two-button AlertDialog and passes each tap on to a
 * View.OnClickListener, handing it the tapped button.
 */
package com.belvavik.gs.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;

import com.interheart.bjxx.R;

/**
 * One loading dialog at a time, and the app's plain confirm dialog.
 */
public class DialogUtil {
    private static final DialogUtil INSTANCE = new DialogUtil();
    /**
     * The loading dialog now tracked. It is null when none has been shown since the last
     * dismissDialog, and until then it holds the context it was built with.
     */
    private Dialog loadingDialog;

    public static DialogUtil getInstance() {
        return INSTANCE;
    }

    public void showDialog(Context context) {
        // Closing the earlier dialog first keeps at most one spinner up. Without this, the old one
        // would keep showing with no reference left to close it.
        dismissDialog();
        loadingDialog = new Dialog(context, R.style.DefaultDialog);
        if (context instanceof Activity) {
            // Recorded so that dismissDialog can leave the dialog alone once this activity is
            // destroyed.
            loadingDialog.setOwnerActivity((Activity) context);
        }
        loadingDialog.setContentView(new ProgressBar(context));
        loadingDialog.show();
    }

    /**
     * Does nothing when no loading dialog shows or its activity is already destroyed.
     */
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            Activity owner = loadingDialog.getOwnerActivity();
            // With a non-activity context the owner is null, so the dialog is dismissed.
            if (owner == null || !owner.isDestroyed()) {
                loadingDialog.dismiss();
            }
        }
        // Cleared in every case, so later calls do nothing until showDialog runs again.
        loadingDialog = null;
    }

    /**
     * Each listener (either may be null) gets the tapped button; the dialog closes on either.
     */
    public void showNormalDialog(Context context, String title, String msg, String cancel, String confirm,
                                 View.OnClickListener cancelListener, View.OnClickListener acceptListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(cancel, forward(cancelListener))
                .setPositiveButton(confirm, forward(acceptListener))
                .show();
    }

    /**
     * Adapts the AlertDialog callback: which is the button constant (positive or negative), and
     * getButton turns it back into the button view.
     */
    private static DialogInterface.OnClickListener forward(final View.OnClickListener listener) {
        return (dialog, which) -> {
            if (listener != null) {
                listener.onClick(((AlertDialog) dialog).getButton(which));
            }
        };
    }
}
