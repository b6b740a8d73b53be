/*
 * Routes clicks from the exit dialog by view id. Exit dismisses the dialog and finishes every
 * activity in the task's affinity, Cancel only dismisses it, and the ad image opens the chosen
 * item's link while the dialog stays open.
 */
package com.draronor.gownstylesphotosuit.vq1.dialog;

import android.view.View;

import com.draronor.gownstylesphotosuit.editor.R;
import com.draronor.gownstylesphotosuit.vq1.util.ads.ActionHelper;

class ExitDialogClickListener implements View.OnClickListener {
    final ExitDialog exitDialog;

    ExitDialogClickListener(ExitDialog exitDialog) {
        this.exitDialog = exitDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exitYes:
                exitDialog.dialog.dismiss();
                exitDialog.activity.finishAffinity();
                return;
            case R.id.exitNo:
                exitDialog.dialog.dismiss();
                return;
            case R.id.exitAdImage:
                ActionHelper.openLink(exitDialog.activity, exitDialog.item.getLink());
                return;
            default:
        }
    }
}
