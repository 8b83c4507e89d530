/*
 * Test screen for speech recognition: a button starts the system recognizer, and the recognized
 * phrase is shown in a toast. onCreate attaches the activity itself as click listener only when
 * some app handles the recognize-speech intent; otherwise it disables the button. Analytics
 * tracking follows onStart and onStop.
 */
package com.tormevo.maxremote;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.util.List;

public class Voz extends Activity implements View.OnClickListener {

	private void startVoiceRecognition() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getClass()
				.getPackage().getName());
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Falar agora");
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
		// Request code 999 ties this launch to the check in onActivityResult.
		startActivityForResult(intent, 999);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 999
				&& resultCode == RESULT_OK) {
			// The result list is shown in its toString form, for example "[hello]".
			Toast.makeText(
					getApplicationContext(),
					"Voc\u00ea disse: " + data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS),
					Toast.LENGTH_SHORT).show();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// Only the speak button triggers recognition, even though the activity listens to any view
		// it is set on.
		if (v.getId() == R.id.btFalar) {
			startVoiceRecognition();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.voz);
		Button speakButton = (Button) findViewById(R.id.btFalar);

		// Find out if the device is capable of recognising voice
		List<ResolveInfo> activities = getPackageManager().queryIntentActivities(
				new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);

		// An empty activity list means no recognizer is installed, so the button is disabled
		// instead of wired.
		if (activities.size() != 0) {
			speakButton.setOnClickListener(this);
		} else {
			speakButton.setEnabled(false);
			Toast.makeText(this,
					"Oops - Speech recognition not supported!",
					Toast.LENGTH_LONG).show();
		}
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
