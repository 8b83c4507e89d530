/*
 * Click handler for a CorelPad button: it vibrates once with the given pattern (repeat index -1
 * means no looping), then queues two fixed messages on pad.conexao in slots 1 and 2.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

	class PadButtonListener implements View.OnClickListener {
		private final long[] pattern;
		private final Vibrator vibrator;
		final CorelPad pad;
	
		PadButtonListener(CorelPad corelPad, Vibrator vv, long[] p) {
			pad = corelPad;
			vibrator = vv;
			pattern = p;
		}
	
	    @Override
	    public void onClick(View v) {
	        vibrator.vibrate(pattern, -1);
	        pad.conexao.setPendingMsg1("a119");
	        pad.conexao.setPendingMsg2("b119");
	
	    }        
	}
