/*
 * Dialog button handler that only dismisses the dialog. It keeps its ConfirmDialogRunnable owner
 * but does nothing with it here.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    final ConfirmDialogRunnable owner;

    DismissDialogClickListener(final ConfirmDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
