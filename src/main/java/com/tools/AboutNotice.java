/*
 * Shows a support dialog with three buttons: "Rate" opens this app's store listing through a
 * market URI, "More App" opens a fixed web address, and "Later" only closes the dialog.
 */
package com.tools;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ValvaRel.R;

public class AboutNotice {
	private int icon;
	private Context mContext;

	public AboutNotice(int _icon, Context _mContext) {
		this.mContext = _mContext;
		this.icon = _icon;
	}

	public void setAbout() {

		// The dialog is built and shown in one call, so the context must be able to host a window,
		// such as an activity.
		Dialog dialog = new AlertDialog.Builder(mContext).setIcon(R.drawable.icon).setTitle("How to Support?").
				setMessage("Give me 5 Stars;\nShare with friends;\nTell me problems;").
				setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// The package name is read from the context when the button is clicked, so
						// every app using this class links to its own listing.
						Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName()));
						mContext.startActivity(it);


					}
				}).setNeutralButton("More App", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("http://catalog.example"));
				mContext.startActivity(it);
			}
		}).setNegativeButton("Later", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

			}
		}).create();
		dialog.show();

	}

}
