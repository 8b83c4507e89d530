/*
 * Turns a full-screen gamepad screen into key press and release messages handed to a Comunica
 * sender. On create it loads 26 key records from KeyDao into labels and codes, then attaches a
 * touch listener to the d-pad and to each button view. Every listener gets this activity, the
 * vibrator and one vibration pattern. Touch listeners and the accelerometer both pass labels to
 * Comunica: an "a" prefix marks a press and "b" a release. X-axis keys go through slots 1 and 5,
 * Y-axis keys through slots 2 and 6. The last-held fields record what is down, so a key is
 * released before another replaces it.
 */
package com.tormevo.maxremote;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.tormevo.maxremote.data.KeyDao;
import com.tormevo.maxremote.model.RemoteSummary;

import java.util.List;

public class JoystickSnesb extends Activity implements SensorEventListener {

	private SensorManager sensorManager;
	Comunica comunica;
	/**
	 * Key records from KeyDao.getAll(), each cast to RemoteSummary; loadButtons needs at least 26
	 * of them.
	 */
	List buttons;
	private KeyDao database;

	float sensorX, sensorY;

	ImageView buttonA;
	ImageView buttonB;
	ImageView buttonY;
	ImageView buttonX;
	ImageView buttonL1, buttonL2;
	ImageView buttonR1, buttonR2;
	ImageView buttonMiddle;
	ImageView buttonSmallL;
	ImageView buttonSmallR;
	ImageView dpad;
	ImageView accelIndicator;

	/**
	 * Filled by loadButtons: labels holds each record's note, which is the text sent after the
	 * "a"/"b" prefix, and codes holds its path. Indices 0 to 3 serve the tilt keys.
	 */
	String[] labels = new String[26];
	String[] codes = new String[26];
	String[] aliases = new String[26];

	boolean accelerometerOn = false;

	String lastPressed = "";

	// primeiro controlador do direcional
	String lastDirX = "";

	String lastReleased = "";

	// segundo controlador do direcional
	String lastDirY = "";

	// useless
	String lastNote = "";

	/**
	 * Label currently held by the Y-axis tilt, or "" when none is held; it is compared before each
	 * send so the same key is not pressed twice.
	 */
	String lastTiltY = "";

	/**
	 * Same as lastTiltY for the X-axis tilt, released on slot 5.
	 */
	String lastTiltX = "";

	/**
	 * Copies records 0 to 25 into codes and labels by index. A list shorter than 26 makes List.get
	 * throw IndexOutOfBoundsException, so the database must hold all 26 before onCreate calls
	 * this.
	 */
	public void loadButtons() {
		int i;
		for (i = 0; i < 26; i++) {
			buttons.get(i);

			codes[i] = ((RemoteSummary) buttons.get(i)).getPath();
			labels[i] = ((RemoteSummary) buttons.get(i)).getNote();
		}
	}

	/**
	 * Maps the Y reading to a held key with a dead zone. A reading of 2 or more holds labels[3],
	 * -2 or less holds labels[2], and anything between releases. Crossing sides sends the old
	 * release on slot 6 before the new press on slot 2; e.g. -2.4 then 2.1 sends "b"+labels[2],
	 * then "a"+labels[3]. Repeated readings on one side send nothing.
	 */
	public void handleTiltY(float axis) {
		if (axis >= 2) {
			if (!lastTiltY.equals(labels[3])) {
				if (!lastTiltY.equals(""))
					comunica.setPendingMsg6("b" + lastTiltY);
				comunica.setPendingMsg2("a" + labels[3]);
				lastTiltY = labels[3];
			}
		} else if (axis <= -2) {
			if (!lastTiltY.equals(labels[2])) {
				if (!lastTiltY.equals(""))
					comunica.setPendingMsg6("b" + lastTiltY);
				comunica.setPendingMsg2("a" + labels[2]);
				lastTiltY = labels[2];
			}
		} else {
			if (!lastTiltY.equals("")) {
				comunica.setPendingMsg6("b" + lastTiltY);
				lastTiltY = "";
			}
		}
	}

	/**
	 * Called with the d-pad's current X and Y labels, where "" means no key on that axis. It
	 * compares them with lastDirX and lastDirY and sends only what changed, updating both fields
	 * as it goes.
	 */
	public void updateDirection(String labelX, String labelY) {

		/* Manipulate the X axis */
		if (!labelX.equals(lastDirX)) { // Only if the X button has changed

			if (!labelX.equals(lastDirY)) { // Is it being released? no

				// The old X key is not released when it arrives as the new Y label, since it stays
				// down through the other axis.
				if (!lastDirX.equals("") && !lastDirX.equals(labelY)) {
					// If the last direction wasn't null and as it's different
					// from the old Y, release it
					comunica.setPendingMsg5("b" + lastDirX);
				}

				// And actually press on the key
				comunica.setPendingMsg1("a" + labelX);
				// Update last to reflect change
				lastDirX = labelX;
			} else { // It's being released!
				if (!lastDirX.equals(""))
					// As it's being released, we just need to know if we
					// already have
					// released it or it's not pressed yet
					{
					comunica.setPendingMsg5("b" + lastDirX);
					}
				lastDirX = "";
			}
		}
		/* Manipulate the Y axis */
		if (!labelY.equals(lastDirY)) { // Only if the Y button has changed

			// lastDirX has already been updated above, so a Y label equal to it sends nothing for
			// Y in this call, and one key is not pressed through both axes at once.
			if (!labelY.equals(lastDirX) && !labelY.equals("")) {// Releasing?
																	// no
				if (!lastDirY.equals(""))
					comunica.setPendingMsg6("b" + lastDirY);
				comunica.setPendingMsg2("a" + labelY);
				lastDirY = labelY;
			} else if (labelY.equals("") && !lastDirY.equals("")) {
				comunica.setPendingMsg6("b" + lastDirY);
				lastDirY = "";
			}
		}
	}

	/**
	 * Flips tilt control, shows a toast and swaps the middle button image. Turning off unregisters
	 * the listener first, so no late reading presses again. It then releases any tilt keys still
	 * held, so the receiver is not left with keys down.
	 */
	public void toggleAccelerometer() {
		if (accelerometerOn) {
			Toast.makeText(this, R.string.desativa_acelerometro,
					Toast.LENGTH_SHORT).show();
			sensorManager.unregisterListener(this);

			buttonMiddle.setImageResource(R.drawable.acelerometro);
			accelIndicator.setImageResource(R.drawable.ace_0);

			if (!lastTiltX.equals("")) {
				comunica.setPendingMsg5("b" + lastTiltX);
				lastTiltX = "";
			}

			if (!lastTiltY.equals("")) {
				comunica.setPendingMsg6("b" + lastTiltY);
				lastTiltY = "";
			}
			accelerometerOn = false;
		} else if (!accelerometerOn) {
			Toast.makeText(this, R.string.ativa_acelerometro,
					Toast.LENGTH_SHORT).show();
			// Readings then arrive in onSensorChanged at the normal rate until the listener is
			// toggled off or the activity pauses.
			sensorManager
					.registerListener(this,
							sensorManager
									.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
							SensorManager.SENSOR_DELAY_NORMAL);

			buttonMiddle.setImageResource(R.drawable.acelerometro_down);

			accelerometerOn = true;
		}
	}

	/**
	 * Uses the same ±2 dead zone as handleTiltY, on the X reading: 2 or more holds labels[0] and
	 * -2 or less holds labels[1]. Releases go on slot 5 and presses on slot 1; e.g. 0.7 after 2.5
	 * sends "b"+labels[0] and clears lastTiltX.
	 */
	public void handleTiltX(float axis) {
		if (axis >= 2) {
			if (!lastTiltX.equals(labels[0])) {
				if (!lastTiltX.equals(""))
					comunica.setPendingMsg5("b" + lastTiltX);
				comunica.setPendingMsg1("a" + labels[0]);
				lastTiltX = labels[0];
			}
		} else if (axis <= -2) {
			if (!lastTiltX.equals(labels[1])) {
				if (!lastTiltX.equals(""))
					comunica.setPendingMsg5("b" + lastTiltX);
				comunica.setPendingMsg1("a" + labels[1]);
				lastTiltX = labels[1];
			}
		} else {
			if (!lastTiltX.equals("")) {
				comunica.setPendingMsg5("b" + lastTiltX);
				lastTiltX = "";
			}
		}
	}

	/**
	 * Required by SensorEventListener; accuracy changes are ignored.
	 */
	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView, and setContentView before any
		// findViewById, which would otherwise return null.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.joystick_snesb);

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		database = new KeyDao(this);
		database.open();
		// getAll must run before loadButtons, which indexes the returned list.
		buttons = database.getAll();
		loadButtons();
		dpad = (ImageView) findViewById(R.id.ivDirecional);

		// initialized the buttons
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

		SharedPreferences mySharedPreferences3 = getSharedPreferences(
				"maxRemote", Activity.MODE_PRIVATE);

		// Vibrator pattern: no delay, buzz for the stored number of milliseconds, pause 25 ms,
		// buzz again, pause 25 ms. The preference is stored as a string, so a non-numeric value
		// makes Long.parseLong throw here. The default "0" gives zero-length buzzes.
		long[] pattern = { 0, Long.parseLong(mySharedPreferences3.getString(
				"vibrar_joystick", "0")), 25,
				Long.parseLong(mySharedPreferences3.getString(
						"vibrar_joystick", "0")), 25 };
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// thing that shows the accelerator state/position
		accelIndicator = (ImageView) findViewById(R.id.imIndicador);

		// sets that listeners
		dpad.setOnTouchListener(new SnesbDpadTouchListener(this, vibrator,
				pattern));
		// Each listener receives this activity, the shared vibrator and the same pattern array.
		buttonL2.setOnTouchListener(new SnesbSquareL2TouchListener(this,
				vibrator, pattern));
		buttonR2.setOnTouchListener(new SnesButton15TouchListener(this,
				vibrator, pattern));
		buttonL1.setOnTouchListener(new SnesButton16TouchListener(this,
				vibrator, pattern));
		buttonR1.setOnTouchListener(new SnesButton14TouchListener(this,
				vibrator, pattern));
		buttonY.setOnTouchListener(new SnesButton12TouchListener(this,
				vibrator, pattern));
		buttonX.setOnTouchListener(new SnesButton11TouchListener(this,
				vibrator, pattern));
		buttonB.setOnTouchListener(new SnesButton7TouchListener(this,
				vibrator, pattern));
		buttonA.setOnTouchListener(new SnesButton6TouchListener(this,
				vibrator, pattern));
		buttonMiddle
				.setOnTouchListener(new SnesbActionTouchListener(this,
						vibrator, pattern));
		buttonSmallL
				.setOnTouchListener(new SnesbSmallRoundLTouchListener(this,
						vibrator, pattern));
		buttonSmallR
				.setOnTouchListener(new SnesbSmallRoundRTouchListener(this,
						vibrator, pattern));

	}

	@Override
	protected void onDestroy() {
		// Nulling comunica after closing it lets a later onResume build a fresh sender.
		if (comunica != null) {
			comunica.close();
			comunica = null;

		}
		if (database != null) {
			database.close();
		}
		super.onDestroy();

	}

	@Override
	protected void onPause() {
		super.onPause();

		// Only the sensor listener is dropped here; accelerometerOn stays true, so onResume
		// registers it again. Held tilt keys are released so nothing stays pressed while the
		// screen is away.
		if (accelerometerOn) {
			sensorManager.unregisterListener(this);

			if (!lastTiltX.equals("")) {
				comunica.setPendingMsg5("b" + lastTiltX);
				lastTiltX = "";
			}

			if (!lastTiltY.equals("")) {
				comunica.setPendingMsg6("b" + lastTiltY);
				lastTiltY = "";
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		// A Comunica is built only when none exists, so pause/resume cycles reuse one sender. It
		// takes the address and port stored under these keys, or "" when unset, and runs on its
		// own thread named "envio".
		if (comunica == null) {
			SharedPreferences mySharedPreferences = getSharedPreferences(
					"IDEndereco", Activity.MODE_PRIVATE);
			comunica = new Comunica(mySharedPreferences.getString(
					"PrefEndereco", ""),
					mySharedPreferences.getString("PrefPorta", ""));
			new Thread(comunica, "envio").start();

		}

		if (accelerometerOn) {
			sensorManager
					.registerListener(this,
							sensorManager
									.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
							SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// values[0] drives X tilt and values[1] drives Y tilt; the indicator image reflects only
		// the Y reading.
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

			sensorX = event.values[0];
			sensorY = event.values[1];

			// Bands of 0.5 on the Y reading pick the image, and magnitudes under 1 show ace_0.
			// E.g. 2.2 shows ace_x3, and since it is at least 2, handleTiltY also holds labels[3].
			// A reading of 1.8 shows ace_x2 but presses nothing.
			if (event.values[1] >= 1 && event.values[1] <= 1.5) {
				accelIndicator.setImageResource(R.drawable.ace);
			} else if (event.values[1] > 1.5 && event.values[1] <= 2) {
				accelIndicator.setImageResource(R.drawable.ace_x2);
			} else if (event.values[1] > 2 && event.values[1] <= 2.5) {
				accelIndicator.setImageResource(R.drawable.ace_x3);
			} else if (event.values[1] > 2.5) {
				accelIndicator.setImageResource(R.drawable.ace_x4);
			} else if (event.values[1] <= -1 && event.values[1] >= -1.5) {
				accelIndicator.setImageResource(R.drawable.ace);
			} else if (event.values[1] < -1.5 && event.values[1] >= -2) {
				accelIndicator.setImageResource(R.drawable.ace_y2);
			} else if (event.values[1] < -2 && event.values[1] >= -2.5) {
				accelIndicator.setImageResource(R.drawable.ace_y3);
			} else if (event.values[1] < -2.5) {
				accelIndicator.setImageResource(R.drawable.ace_y4);
			} else {
				accelIndicator.setImageResource(R.drawable.ace_0);
			}

			// X is handled before Y on each reading, so slot 1/5 messages are set before slot 2/6
			// ones.
			handleTiltX(sensorX);
			handleTiltY(sensorY);

		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Report the activity start to analytics
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Report the activity stop to analytics
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}
}
