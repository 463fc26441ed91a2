/*
 * Click handler bound at construction to one item and one Dialog: a click removes that item from
 * the cover view, which redraws, and then dismisses the dialog.
 */
package com.hd.photos.facebookcover;

import android.app.Dialog;
import android.view.View;

final class DeleteDialogListener implements View.OnClickListener{

	final FacebookCoverActivity activity;
	final Dialog choiceDialog;
	final Object object;
	
	DeleteDialogListener(FacebookCoverActivity activity, Object object, Dialog choiceDialog) {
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
