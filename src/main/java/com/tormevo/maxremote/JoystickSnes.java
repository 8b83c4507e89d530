/*
 * Gamepad screen that turns touches on its controls, and optional accelerometer tilt, into "a"
 * press and "b" release messages carrying configured key names. onCreate reads 26 key entries from
 * KeyDao into keyNames and attaches a separate touch listener to each control, passing this
 * activity, the vibrator and a shared vibration pattern. Sends go through a Comunica that onResume
 * creates and starts on its own thread, and onDestroy closes it. Fields record the key each tilt
 * axis and dpad channel holds, "" for none, so presses and releases stay paired across updates,
 * pauses and toggling.
 */
package com.tormevo.maxremote;

import android.app.Activity;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.tormevo.maxremote.data.KeyDao;
import com.tormevo.maxremote.model.RemoteSummary;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.List;

public class JoystickSnes extends Activity implements SensorEventListener {
	
	/**
	 * Database access kept open from onCreate until onDestroy.
	 */
	private KeyDao keyStore;
	private SensorManager sensorManager;
	/**
	 * Raw list from keyStore.getAll(); loadKeys treats its first 26 elements as RemoteSummary.
	 */
	List buttons;
	/**
	 * Parallel arrays indexed by key position; keyNames holds the names sent in messages, and
	 * entries 0 to 3 drive tilt.
	 */
	String[] keyNames = new String[26], keyLabels = new String[26], keyValues = new String[26];
	// Existem mais acoes definidas no SensorChanged
	
	ImageView dpad, buttonL2, buttonR2, buttonL1, buttonR1, buttonY, buttonX,
		buttonB, buttonA, buttonMiddle, buttonSmallL, buttonSmallR, indicator;
	
	/**
	 * Null before the first onResume and after onDestroy; the send methods expect a live instance.
	 */
	Comunica buttonKeys;
	
	/**
	 * For positions 0 to 25, keyLabels gets each entry's path and keyNames its note; fewer than 26
	 * entries makes List.get throw IndexOutOfBoundsException.
	 */
	public void loadKeys() {
		for(int i = 0; i < 26; i++) {
			buttons.get(i);
			keyLabels[i] = ((RemoteSummary) buttons.get(i)).getPath();
			keyNames[i] = ((RemoteSummary) buttons.get(i)).getNote();
		}
	}
	
	/**
	 * Survives onPause so that onResume re-registers the sensor; only toggleAccelerometer flips
	 * it.
	 */
	boolean accelerometerEnabled = false;
	/**
	 * Last X and Y readings, set in onSensorChanged.
	 */
	float tiltX, tiltY;
	String unusedKeyV = "";
	/**
	 * dpadKeyW is the key held on the first dpad channel (setPendingMsg1/5) and dpadKeyY the one
	 * on the second (setPendingMsg2/6); "" when idle.
	 */
	String dpadKeyW = "";
	String unusedKeyX = "";
	String dpadKeyY = "";
	String unusedKeyZ = "";
	/**
	 * Key each tilt axis holds, "" when none, reset as soon as its release is queued.
	 */
	String verticalTiltKey = "";
	String horizontalTiltKey = "";
	/**
	 * Y-axis tilt holds at most one key. A reading of 2 or more holds keyNames[3] (the right key),
	 * -2 or less holds keyNames[2] (the left key), and values between release it. Nothing is resent
	 * while the state holds, so 2.1, 2.6, -0.3 give one press and one release. A direct swing to the
	 * other side releases first, then presses.
	 */
	public void updateVerticalTilt(float tiltY) {
		if (tiltY >= 2) {
			if (!verticalTiltKey.equals(keyNames[3])) {
				if(!verticalTiltKey.equals(""))
					buttonKeys.setPendingMsg6("b" + verticalTiltKey);
				buttonKeys.setPendingMsg2("a" + keyNames[3]);
				verticalTiltKey = keyNames[3];
			}
		} else if (tiltY <= -2) {
			if (!verticalTiltKey.equals(keyNames[2])) {
				if(!verticalTiltKey.equals(""))
					buttonKeys.setPendingMsg6("b" + verticalTiltKey);
				buttonKeys.setPendingMsg2("a" + keyNames[2]);
				verticalTiltKey = keyNames[2];
			}
		} else {
			if(!verticalTiltKey.equals("")) {
				buttonKeys.setPendingMsg6("b" + verticalTiltKey);
				verticalTiltKey = "";
			}
		}
	}
	/**
	 * Tracks two dpad keys, colx on the first channel and coly on the second, and sends only when
	 * one changes. From idle, updateDpad("p", "") queues "ap" via setPendingMsg1; repeating the
	 * call sends nothing; updateDpad("", "") then queues "bp" via setPendingMsg5.
	 */
	public void updateDpad(String colx, String coly) {
		if (!colx.equals(dpadKeyW)) {
			if(!colx.equals(dpadKeyY)) {
				// The old first-channel key is not released when it is the key now requested on
				// the second channel.
				if(!dpadKeyW.equals("") && !dpadKeyW.equals(coly))
					buttonKeys.setPendingMsg5("b" + dpadKeyW);
				buttonKeys.setPendingMsg1("a" + colx);
				dpadKeyW = colx;
			} else{
				if(!dpadKeyW.equals("")) {
					buttonKeys.setPendingMsg5("b" + dpadKeyW);
					dpadKeyW = "";
				}
			}
		}
			
		// A non-empty coly is pressed on the second channel unless the first already holds it;
		// coly "" releases the second channel.
		if (!coly.equals(dpadKeyY)) {
			if(!coly.equals(dpadKeyW) && !coly.equals("")) {
				if(!dpadKeyY.equals(""))
					buttonKeys.setPendingMsg6("b" + dpadKeyY);
				buttonKeys.setPendingMsg2("a" + coly);
				dpadKeyY = coly;
			} else if(coly.equals("")) {
				if(!dpadKeyY.equals("")) {
					buttonKeys.setPendingMsg6("b" + dpadKeyY);
					dpadKeyY = "";
				}
			}
		}
	}
	/**
	 * Turning tilt off unregisters the listener, resets both images and queues releases for both
	 * held tilt keys before clearing the flag. Turning it on registers at SENSOR_DELAY_NORMAL and
	 * swaps in the pressed image; no key is sent until readings arrive.
	 */
	public void toggleAccelerometer() {
		if (accelerometerEnabled) {
			Toast.makeText(
					JoystickSnes.this,
					R.string.desativa_acelerometro,
					Toast.LENGTH_SHORT).show();
			sensorManager.unregisterListener(JoystickSnes.this);
			buttonMiddle.setImageResource(R.drawable.acelerometro);
			indicator.setImageResource(R.drawable.ace_0);
			if(!horizontalTiltKey.equals("")) {
				buttonKeys.setPendingMsg5("b" + horizontalTiltKey);
				horizontalTiltKey = "";
			}
			if(!verticalTiltKey.equals("")) {
				buttonKeys.setPendingMsg6("b" + verticalTiltKey);
				verticalTiltKey = "";
			}
			accelerometerEnabled = false;
		} else {
			if (accelerometerEnabled == false) {
				Toast.makeText(
						JoystickSnes.this,
						R.string.ativa_acelerometro,
						Toast.LENGTH_SHORT).show();
				sensorManager.registerListener(JoystickSnes.this, sensorManager
						.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
						SensorManager.SENSOR_DELAY_NORMAL);
				buttonMiddle.setImageResource(R.drawable.acelerometro_down);
				accelerometerEnabled = true;
			}
		}
	}
	/**
	 * X-axis counterpart of updateVerticalTilt. A reading of 2 or more holds keyNames[0] (the up
	 * key) and -2 or less holds keyNames[1] (the down key). It uses setPendingMsg1 for press and
	 * setPendingMsg5 for release.
	 */
	public void updateHorizontalTilt(float tiltX) {
		if (tiltX >= 2) {
			if(!horizontalTiltKey.equals(keyNames[0])) {
				if(!horizontalTiltKey.equals(""))
					buttonKeys.setPendingMsg5("b" + horizontalTiltKey);
				buttonKeys.setPendingMsg1("a" + keyNames[0]);
				horizontalTiltKey = keyNames[0];
			}
		} else if (tiltX <= -2) {
			if(!horizontalTiltKey.equals(keyNames[1])) {
				if(!horizontalTiltKey.equals(""))
					buttonKeys.setPendingMsg5("b" + horizontalTiltKey);
				buttonKeys.setPendingMsg1("a" + keyNames[1]);
				horizontalTiltKey = keyNames[1];
			}
		} else {
			if(!horizontalTiltKey.equals("")) {
				buttonKeys.setPendingMsg5("b" + horizontalTiltKey);
				horizontalTiltKey = "";
			}
		}
	}

	/**
	 * Accuracy changes need no handling here.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.joystick_snes);
        
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		// Keys are loaded before any listener is attached, so touches always find keyNames filled.
		keyStore = new KeyDao(this);
		keyStore.open();
		buttons = keyStore.getAll();
		loadKeys();

		dpad = (ImageView) findViewById(R.id.ivDirecional);
		buttonL2 = (ImageView) findViewById(R.id.ivBotaoL2);
		buttonR2 = (ImageView) findViewById(R.id.ivBotaoR2);
		buttonL1 = (ImageView) findViewById(R.id.ivBotaoL1);
		buttonR1 = (ImageView) findViewById(R.id.ivBotaoR1);
		buttonY = (ImageView) findViewById(R.id.ivBotaoY);
		buttonX = (ImageView) findViewById(R.id.imBotaoX);
		buttonB = (ImageView) findViewById(R.id.imBotaoB);
		buttonA = (ImageView) findViewById(R.id.imBotaoA);
		buttonMiddle = (ImageView) findViewById(R.id.imBotaoMeio);
		buttonSmallL = (ImageView) findViewById(R.id.imBotaoPequenoL);
		buttonSmallR = (ImageView) findViewById(R.id.imBotaoPequenoR);
		indicator = (ImageView) findViewById(R.id.imIndicador);
		
		/* Recuperar configuracoes do usuario */
		SharedPreferences prefs = getSharedPreferences("maxRemote", MODE_PRIVATE);
		// Millisecond vibration pattern: start at once, buzz for the "vibrar_joystick" value, rest
		// 25, buzz again, rest 25. A stored "30" yields {0, 30, 25, 30, 25}; a non-numeric value
		// makes Long.parseLong throw NumberFormatException.
		final long[] pattern = {0, Long.parseLong(prefs.getString("vibrar_joystick", "0")), 25, Long.parseLong(prefs.getString("vibrar_joystick", "0")), 25};
		final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		
		/* Each control gets its listener; keyNames 0-3 are the direction keys the dpad sends. */
		dpad.setOnTouchListener(new SnesDpadTouchListener(this, vibrator, pattern));
		buttonL2.setOnTouchListener(new SnesRectL2TouchListener(this, vibrator, pattern));
		buttonR2.setOnTouchListener(new SnesRectR2TouchListener(this, vibrator, pattern));
		buttonL1.setOnTouchListener(new SnesRectL1TouchListener(this, vibrator, pattern));
		buttonR1.setOnTouchListener(new SnesRectR1TouchListener(this, vibrator, pattern));
		buttonY.setOnTouchListener(new SnesRoundYTouchListener(this, vibrator, pattern));
		buttonX.setOnTouchListener(new SnesRoundXTouchListener(this, vibrator, pattern));
		buttonB.setOnTouchListener(new SnesRoundBTouchListener(this, vibrator, pattern));
		buttonA.setOnTouchListener(new SnesRoundATouchListener(this, vibrator, pattern));
		buttonMiddle.setOnTouchListener(new SnesActionTouchListener(this, vibrator, pattern));
		buttonSmallL.setOnTouchListener(new SnesSmallRoundLTouchListener(this, vibrator, pattern));
		buttonSmallR.setOnTouchListener(new SnesSmallRoundRTouchListener(this, vibrator, pattern));
	}
	
	@Override
	protected void onDestroy() {
		// Stops sensor callbacks before the connection they send through is closed.
		if(accelerometerEnabled)
			sensorManager.unregisterListener(JoystickSnes.this);
		if(buttonKeys != null) {
			buttonKeys.close();
			buttonKeys = null;
		}
		keyStore.close();
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Unregisters and releases held tilt keys while keeping the flag, so onResume picks tilt
		// back up with nothing held.
		if (accelerometerEnabled) {
			sensorManager.unregisterListener(JoystickSnes.this);
			if(!horizontalTiltKey.equals("")) {
				buttonKeys.setPendingMsg5("b" + horizontalTiltKey);
				horizontalTiltKey = "";
			}
			if(!verticalTiltKey.equals("")) {
				buttonKeys.setPendingMsg6("b" + verticalTiltKey);
				verticalTiltKey = "";
			}
			Log.i("Life", "Destruiu pause" + accelerometerEnabled);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Builds the connection from the "IDEndereco" address and port strings, "" when unset, and
		// runs it as a Runnable on a thread named "envio".
		if (buttonKeys == null) {
			SharedPreferences iPrefs = getSharedPreferences("IDEndereco", MODE_PRIVATE);
			buttonKeys = new Comunica(iPrefs.getString("PrefEndereco", ""), iPrefs.getString("PrefPorta", ""));
			(new Thread(buttonKeys, "envio")).start();
		}
		// Registers again only when tilt was on.
		if (accelerometerEnabled) {
			sensorManager.registerListener(JoystickSnes.this, sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}
	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			tiltX = event.values[0];
			tiltY = event.values[1];

			// Only values[1] picks the indicator image: from 1 to 1.5 in either direction shows
			// ace, beyond 1.5, 2 and 2.5 shows x2/x3/x4 when positive or y2/y3/y4 when negative,
			// and between -1 and 1 shows ace_0. A reading of -2.7 shows ace_y4 and makes
			// updateVerticalTilt press keyNames[2].
			if (event.values[1] >= 1 && event.values[1] <= 1.5) {
				indicator.setImageResource(R.drawable.ace);
			} else if (event.values[1] > 1.5 && event.values[1] <= 2) {
				indicator.setImageResource(R.drawable.ace_x2);
			} else if (event.values[1] > 2 && event.values[1] <= 2.5) {
				indicator.setImageResource(R.drawable.ace_x3);
			} else if (event.values[1] > 2.5) {
				indicator.setImageResource(R.drawable.ace_x4);
			} else if (event.values[1] <= -1 && event.values[1] >= -1.5) {
				indicator.setImageResource(R.drawable.ace);
			} else if (event.values[1] < -1.5 && event.values[1] >= -2) {
				indicator.setImageResource(R.drawable.ace_y2);
			} else if (event.values[1] < -2 && event.values[1] >= -2.5) {
				indicator.setImageResource(R.drawable.ace_y3);
			} else if (event.values[1] < -2.5) {
				indicator.setImageResource(R.drawable.ace_y4);
			} else {
				indicator.setImageResource(R.drawable.ace_0);
			}
			
			// X before Y, so when both thresholds are crossed in one reading the first-channel
			// press is queued first.
			updateHorizontalTilt(tiltX);
			updateVerticalTilt(tiltY);
		}
	}
	@Override
	public void onStart()
	{
		super.onStart();
		// Reports the activity start to EasyTracker; onStop reports the stop.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop()
	{
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
