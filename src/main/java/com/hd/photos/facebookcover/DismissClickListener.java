/*
 * Click handler that dismisses the Dialog it was built with and does nothing more; the activity
 * field is kept but not read.
 */
package com.hd.photos.facebookcover;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {

	final FacebookCoverActivity activity;
	final Dialog helpDialog;
	
	DismissClickListener(FacebookCoverActivity activity, Dialog helpDialog) {
		this.activity = activity;
		this.helpDialog = helpDialog;
	}

	@Override
	public void onClick(View v) {
		helpDialog.dismiss();
	}
}
