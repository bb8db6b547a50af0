/*
 * Shows the anti-addiction dialog on SZSDK's current activity, so SZSDK.init must have run.
 */
package com.sysaria.sdk.external.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.sysaria.sdk.external.SZSDK;

public class AntiAddictionLoginPlugin {

	// the played-minutes notice is due once after SZSDK.init
	public boolean popupPending = true;

	public void showAntiAddictionDialog(String title, String msg, final boolean forced) {
		final Activity activity = SZSDK.getInstance().getActivity();
		new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(msg)
				.setCancelable(!forced)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// A forced dialog can't be cancelled by back or outside taps, so OK is its
						// only exit, and it ends the activity instead of returning to the game.
						if (forced) {
							activity.finish();
						} else {
							dialog.dismiss();
						}
					}
				})
				.show();
	}
}
