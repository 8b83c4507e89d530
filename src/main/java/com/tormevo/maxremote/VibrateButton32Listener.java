/*
 * Click handler for one button: it vibrates the given pattern once, then queues "a32" through
 * activity.conexao.setPendingMsg1 and "b32" through setPendingMsg5, in that order.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class VibrateButton32Listener implements View.OnClickListener {
	final MediaYouTube activity;
	private final Vibrator vibrator;
	private final long[] pattern;

	VibrateButton32Listener(MediaYouTube activity, Vibrator vibrator, long[] pattern) {
		this.activity = activity;
		this.vibrator = vibrator;
		this.pattern = pattern;
	}

	@Override
	public void onClick(View v) {
		// Play the pattern once, without repeating
		vibrator.vibrate(pattern, -1);

		activity.conexao.setPendingMsg1("a32");
		activity.conexao.setPendingMsg5("b32");
	}
}
