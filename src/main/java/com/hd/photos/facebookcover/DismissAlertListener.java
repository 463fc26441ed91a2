/*
 * Click handler that only dismisses the AlertDialog passed in; onClick never reads the stored
 * activity.
 */
package com.hd.photos.facebookcover;

import android.app.AlertDialog;
import android.view.View;

final class DismissAlertListener implements View.OnClickListener{

	final FacebookCoverActivity activity;
	final AlertDialog choiceDialog;
	
	DismissAlertListener(FacebookCoverActivity activity, AlertDialog choiceDialog) {
		this.activity = activity;
		this.choiceDialog = choiceDialog;
	}

	@Override
	public void onClick(View v) {
		choiceDialog.dismiss();
	}

}
