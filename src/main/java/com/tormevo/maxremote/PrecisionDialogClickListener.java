/*
 * Click handler for the precision dialog: whichever button fires it, it stores the seek bar's
 * progress as a decimal string under "precisao" in the private "maxRemote" preferences, reached
 * through the owner's settings context.
 */
package com.tormevo.maxremote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.SeekBar;

class PrecisionDialogClickListener implements DialogInterface.OnClickListener
{
	final SpeedPrecisionPreferenceListener owner;

	private final SeekBar precisionBar;

	PrecisionDialogClickListener(final SpeedPrecisionPreferenceListener owner,
	                             final SeekBar precisionBar)
	{
		this.owner = owner;
		this.precisionBar = precisionBar;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		final SharedPreferences.Editor userInfoEdit = owner.settings.getSharedPreferences("maxRemote", Context.MODE_PRIVATE).edit();
		userInfoEdit.putString("precisao", String.valueOf(precisionBar.getProgress()));
		// commit writes to storage synchronously on the calling thread.
		userInfoEdit.commit();
	}
}
