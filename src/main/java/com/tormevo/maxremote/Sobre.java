/*
 * Help screen that shows the ajuda layout; besides that it only starts and stops EasyTracker
 * analytics in onStart and onStop.
 */
package com.tormevo.maxremote;

import android.app.Activity;
import android.os.Bundle;

public class Sobre extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ajuda);		
	}
		@Override
		public void onStart(){
			  super.onStart();    
			    com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
			}

			@Override
			public void onStop(){
			  super.onStop();  
			    com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
			}
}
