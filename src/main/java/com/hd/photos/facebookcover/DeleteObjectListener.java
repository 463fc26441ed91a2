/*
 * Works like the Dialog-based delete handler but holds an AlertDialog: a click removes the bound
 * item from the cover view, then dismisses the alert.
 */
package com.hd.photos.facebookcover;

import android.app.AlertDialog;
import android.view.View;

final class DeleteObjectListener implements View.OnClickListener {

	final FacebookCoverActivity activity;
	final AlertDialog choiceDialog;
	final Object object;
	
	DeleteObjectListener(FacebookCoverActivity activity, Object object, AlertDialog choiceDialog) {
		this.activity = activity;
		this.object = object;
		this.choiceDialog = choiceDialog;
	}

	@Override
	public void onClick(View v) {
		activity.coverView.removeImage(object);
		choiceDialog.dismiss();
	}
}
