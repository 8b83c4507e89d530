/*
 * Turns touches and, when switched on, accelerometer tilt into press and release messages sent
 * through a Comunica connection. onCreate loads 26 key entries from KeyDao into keyNames, then
 * gives each control its own touch listener with this activity, the vibrator and one shared
 * vibration pattern. onResume starts the Comunica on its own thread when none exists, and all
 * sends go through its setPendingMsg methods. Tilt and dpad state live in fields that hold the key
 * now pressed, with "" meaning none, so each release can be matched to its press. onPause and
 * toggleAccelerometer release any held tilt keys.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.tormevo.maxremote.data.KeyDao;
import com.tormevo.maxremote.model.RemoteSummary;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.List;

/**
 * Full-screen gamepad. Each button sends "a" plus its configured key name on press and "b" plus
 * the same name on release through buttonKeys. When the accelerometer is on, tilt drives the four
 * direction keys.
 */
public class JoystickSaturnb extends Activity implements SensorEventListener {

	/**
	 * Opened in onCreate and closed in onDestroy, so it stays open for the activity's whole life.
	 */
	private KeyDao keyStore;
	private SensorManager sensorManager;
	/**
	 * Raw list from keyStore.getAll(); loadKeys casts each of its first 26 elements to
	 * RemoteSummary.
	 */
	List buttons;
	/**
	 * Parallel arrays indexed by key position; keyNames holds the names put into messages, and
	 * entries 0 to 3 are the ones tilt uses.
	 */
	String[] keyNames = new String[26], keyLabels = new String[26], keyValues = new String[26];
	// Existem mais acoes definidas no SensorChanged
	
	ImageView dpad, buttonL2, buttonR2, buttonL1, buttonR1, buttonY, buttonX,
			buttonZ, buttonC, buttonB, buttonA, buttonMiddle, buttonSmallL,
			buttonSmallR, indicator;
	
	/**
	 * Sending channel; it is null until the first onResume and again after onDestroy, so the tilt
	 * and dpad methods expect to be called between those two.
	 */
	Comunica buttonKeys;
	
	/**
	 * Copies each entry's path into keyLabels and its note into keyNames for positions 0 to 25;
	 * buttons must hold at least 26 entries, or List.get throws IndexOutOfBoundsException.
	 */
	public void loadKeys() {
		for(int i = 0; i < 26; i++) {
			buttons.get(i);
			keyLabels[i] = ((RemoteSummary) buttons.get(i)).getPath();
			keyNames[i] = ((RemoteSummary) buttons.get(i)).getNote();
		}
	}
	
	/**
	 * Stays true across onPause so that onResume can register the sensor again; only
	 * toggleAccelerometer changes it.
	 */
	boolean accelerometerEnabled = false;
	/**
	 * Latest accelerometer X and Y readings, written by onSensorChanged.
	 */
	float tiltX, tiltY;
	String unusedKeyX = "";
	/**
	 * dpadKeyY is the key held on the first dpad channel (setPendingMsg1/5) and dpadKeyA the key
	 * held on the second (setPendingMsg2/6); "" means nothing is held.
	 */
	String dpadKeyY = "";
	String unusedKeyZ = "";
	String dpadKeyA = "";
	String unusedKeyB = "";
	/**
	 * Key each tilt axis now holds, or "" when none; it is cleared whenever its release is queued.
	 */
	String verticalTiltKey = "";
	String horizontalTiltKey = "";
	/**
	 * The Y axis holds one key at a time. A reading of 2 or more holds keyNames[3] (the right
	 * key), -2 or less holds keyNames[2] (the left key), and anything between releases it.
	 * Messages go out only on a change, so readings 2.3, 2.4, 0.5 send one press and one release.
	 * Tilting straight across releases the old key before pressing the new one.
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
	 * Holds up to two dpad keys, colx on the first channel and coly on the second, and sends only
	 * on a change. From idle, updateDpad("p", "q") queues "ap" via setPendingMsg1 and "aq" via
	 * setPendingMsg2. A later updateDpad("", "") queues "bp" via setPendingMsg5 and "bq" via
	 * setPendingMsg6.
	 */
	public void updateDpad(String colx, String coly) {
		if (!colx.equals(dpadKeyY)) {
			if(!colx.equals(dpadKeyA)) {
				// The release is skipped when the old key is the one now asked for on the second
				// channel.
				if(!dpadKeyY.equals("") && !dpadKeyY.equals(coly))
					buttonKeys.setPendingMsg5("b" + dpadKeyY);
				buttonKeys.setPendingMsg1("a" + colx);
				dpadKeyY = colx;
			} else {
				if(!dpadKeyY.equals("")) {
					buttonKeys.setPendingMsg5("b" + dpadKeyY);
					dpadKeyY = "";
				}
			}
		}
			
		// Second channel: a new non-empty coly is pressed unless the first channel already holds
		// it, and coly "" releases whatever this channel holds.
		if (!coly.equals(dpadKeyA)) {
			if(!coly.equals(dpadKeyY) && !coly.equals("")) {
				if(!dpadKeyA.equals(""))
					buttonKeys.setPendingMsg6("b" + dpadKeyA);
				buttonKeys.setPendingMsg2("a" + coly);
				dpadKeyA = coly;
			} else if(coly.equals("")){
				if(!dpadKeyA.equals("")) {
					buttonKeys.setPendingMsg6("b" + dpadKeyA);
					dpadKeyA = "";
				}
			}
		}
	}
	/**
	 * Switching off unregisters the listener, resets both images and queues releases for held tilt
	 * keys before clearing the flag, so each tilt press gets its release. Switching on registers
	 * at SENSOR_DELAY_NORMAL; keys are pressed only once readings reach onSensorChanged.
	 */
	public void toggleAccelerometer() {
		if (accelerometerEnabled) {
			Toast.makeText(
					JoystickSaturnb.this,
					R.string.desativa_acelerometro,
					Toast.LENGTH_SHORT).show();
			sensorManager.unregisterListener(JoystickSaturnb.this);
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
						JoystickSaturnb.this,
						R.string.ativa_acelerometro,
						Toast.LENGTH_SHORT).show();
				sensorManager.registerListener(JoystickSaturnb.this, sensorManager
						.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
						SensorManager.SENSOR_DELAY_NORMAL);
				buttonMiddle.setImageResource(R.drawable.acelerometro_down);
				accelerometerEnabled = true;
			}
		}
	}

	/**
	 * Same rule as updateVerticalTilt on the X axis. A reading of 2 or more holds keyNames[0]
	 * (the up key) and -2 or less holds keyNames[1] (the down key). It uses setPendingMsg1 for press and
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
	 * Accuracy changes are ignored.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which is why the window setup
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.joystick_saturnb);
        
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		// Keys are loaded before the listeners are attached, so keyNames is filled before any
		// touch can arrive.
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
		buttonC = (ImageView) findViewById(R.id.imBotaoC);
		buttonZ = (ImageView) findViewById(R.id.imBotaoZ);
		
		/* Recuperar configuracoes do usuario */
		SharedPreferences prefs = getSharedPreferences("maxRemote", MODE_PRIVATE);
		// Vibration pattern in milliseconds: no delay, buzz for the "vibrar_joystick" value, pause
		// 25, buzz again, pause 25. A setting of "40" gives {0, 40, 25, 40, 25}. Long.parseLong
		// throws NumberFormatException if the stored string is not a number.
		final long[] pattern = {0, Long.parseLong(prefs.getString("vibrar_joystick", "0")), 25, Long.parseLong(prefs.getString("vibrar_joystick", "0")), 25};
		final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		
		/* No caso do dpad onTouch */
		dpad.setOnTouchListener(new SaturnbDpadTouchListener(this, vibrator, pattern));
		buttonL2.setOnTouchListener(new SaturnbMediumSquareButton17Listener(this, vibrator, pattern));
		buttonR2.setOnTouchListener(new SaturnbMediumSquareButton15Listener(this, vibrator, pattern));
		buttonL1.setOnTouchListener(new SaturnbMediumSquareButton16Listener(this, vibrator, pattern));
		buttonR1.setOnTouchListener(new SaturnMediumSquareTouchListener(this, vibrator, pattern));
		buttonY.setOnTouchListener(new SaturnSquareTouchListener(this, vibrator, pattern));
		buttonX.setOnTouchListener(new SaturnSquareAltTouchListener(this, vibrator, pattern));
		buttonC.setOnTouchListener(new SaturnSquareCTouchListener(this, vibrator, pattern));
		buttonZ.setOnTouchListener(new SaturnSquareZTouchListener(this, vibrator, pattern));
		buttonB.setOnTouchListener(new SaturnbSquareButton7Listener(this, vibrator, pattern));
		buttonA.setOnTouchListener(new SaturnbSquareButton6Listener(this, vibrator, pattern));
		buttonMiddle.setOnTouchListener(new SaturnbStartButtonListener(this, vibrator, pattern));
		buttonSmallL.setOnTouchListener(new SaturnbSmallRoundButton5Listener(this, vibrator, pattern));
		buttonSmallR.setOnTouchListener(new SaturnbSmallRoundButton4Listener(this, vibrator, pattern));
	}
	
	@Override
	protected void onDestroy() {
		// After it is closed the field is set to null, and onResume builds a new Comunica whenever
		// it finds null.
		if(buttonKeys != null) {
			buttonKeys.close();
			buttonKeys = null;
		}
		if(keyStore != null) {
			keyStore.close();
		}
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Unregisters and releases held tilt keys but leaves accelerometerEnabled set, so onResume
		// registers again and tilt restarts with nothing held.
		if (accelerometerEnabled) {
			sensorManager.unregisterListener(JoystickSaturnb.this);
			if(!horizontalTiltKey.equals("")) {
				buttonKeys.setPendingMsg5("b" + horizontalTiltKey);
				horizontalTiltKey = "";
			}
			if(!verticalTiltKey.equals("")) {
				buttonKeys.setPendingMsg6("b" + verticalTiltKey);
				verticalTiltKey = "";
			}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Address and port are read as strings from the "IDEndereco" preferences, "" when unset.
		// The Comunica runs as a Runnable on a thread named "envio".
		if (buttonKeys == null) {
			SharedPreferences iPrefs = getSharedPreferences("IDEndereco", MODE_PRIVATE);
			buttonKeys = new Comunica(iPrefs.getString("PrefEndereco", ""), iPrefs.getString("PrefPorta", ""));
			(new Thread(buttonKeys, "envio")).start();
		}
		// Registers again only when tilt was on before the pause.
		if (accelerometerEnabled) {
			sensorManager.registerListener(JoystickSaturnb.this, sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}
	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			tiltX = event.values[0];
			tiltY = event.values[1];
			
			// The indicator follows values[1] only, in bands of 0.5: from 1 to 1.5 either way it
			// shows ace, beyond 1.5, 2 and 2.5 it shows x2/x3/x4 when positive and y2/y3/y4 when
			// negative, and between -1 and 1 it shows ace_0. A reading of 2.2 shows ace_x3, and
			// updateVerticalTilt then presses keyNames[3]; a reading of 1.8 shows ace_x2 with no
			// key yet.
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
			
			// X is handled first, so when a reading crosses both thresholds the X press is queued
			// before the Y press.
			updateHorizontalTilt(tiltX);
			updateVerticalTilt(tiltY);
		}
	}
	@Override
	public void onStart()
	{
		super.onStart();
		// Reports the activity start to the EasyTracker analytics instance; onStop reports the
		// stop.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop()
	{
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
