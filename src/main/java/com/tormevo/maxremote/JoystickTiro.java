/*
 * Drives a full-screen gamepad layout that adds C, Z and W buttons to the usual d-pad, shoulder,
 * face and small round buttons. Each touch or tilt becomes an "a"-prefixed press or "b"-prefixed
 * release of a stored label, passed to a Comunica sender. Setup loads 26 KeyDao records into
 * labels and codes, then gives each view a listener holding this activity, the vibrator and a
 * shared pattern. X-axis keys use Comunica slots 1 and 5, Y-axis keys slots 2 and 6. The lastDir
 * and lastTilt fields track held keys so releases pair with presses. The sender lives from
 * onResume to onDestroy.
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

public class JoystickTiro extends Activity implements SensorEventListener {

	private SensorManager sensorManager;
	Comunica comunica;
	/**
	 * Records returned by KeyDao.getAll(), read as RemoteSummary; loadButtons indexes the first
	 * 26.
	 */
	List buttons;
	private KeyDao database;

	float sensorX, sensorY;

	ImageView buttonA;
	ImageView buttonB;
	ImageView buttonC;
	ImageView buttonZ;
	ImageView buttonW;
	ImageView buttonX;
	ImageView buttonY;
	ImageView buttonL1, buttonL2;
	ImageView buttonR1, buttonR2;
	ImageView buttonMiddle;
	ImageView buttonSmallL;
	ImageView buttonSmallR;
	ImageView dpad;
	ImageView accelIndicator;	

	/**
	 * labels holds each record's note, sent after the press/release prefix, and codes holds its
	 * path. Tilt uses labels 0 to 3.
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
	 * Key held by Y tilt, "" when none; this is what gets released when the tilt returns to the
	 * dead zone, toggles off or pauses.
	 */
	String lastTiltY = "";

	/**
	 * Key held by X tilt, "" when none, released on slot 5.
	 */
	String lastTiltX = "";

	/**
	 * Fills codes and labels by index from records 0 to 25. With fewer records List.get throws
	 * IndexOutOfBoundsException, so all 26 must exist before onCreate runs this.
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
	 * A reading of at least 2 holds labels[3] and at most -2 holds labels[2]; readings in between
	 * release whatever is held. A side change releases first, then presses. E.g. -2.6 followed by
	 * 2.0 sends "b"+labels[2] on slot 6, then "a"+labels[3] on slot 2. Staying on one side sends
	 * nothing more.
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
	 * Receives the d-pad's X and Y labels, "" for an idle axis, and sends only the changes from
	 * lastDirX and lastDirY, updating them as it goes.
	 */
	public void updateDirection(String labelX, String labelY) {

		/* Manipulate the X axis */
		if (!labelX.equals(lastDirX)) { // Only if the X button has changed

			if (!labelX.equals(this.lastDirY)) { // Is it being released? no

				// The previous X key stays down when it reappears as labelY, so no release is sent
				// for it.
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
					comunica.setPendingMsg5("b" + lastDirX);
				lastDirX = "";
			}
		}
		/* Manipulate the Y axis */
		if (!labelY.equals(lastDirY)) { // Only if the Y button has changed

			// lastDirX was already set above, so a Y label equal to it sends nothing for Y in this
			// call.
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
	 * Switches tilt control on or off with a toast and a new middle button image. When turning
	 * off, the listener is removed before held tilt keys are released, so no late reading presses
	 * again. Both tilt fields end empty.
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
			// From here readings reach onSensorChanged until toggled off or paused.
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
	 * Mirrors handleTiltY on the X reading with the same ±2 dead zone: 2 or more holds labels[0]
	 * and -2 or less holds labels[1]. Releases go on slot 5 and presses on slot 1; e.g. 1.2 after
	 * -3 sends "b"+labels[1].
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
	 * Needed for SensorEventListener; accuracy changes are not used.
	 */
	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The title request must precede setContentView, and setContentView must precede
		// findViewById, which returns null otherwise.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.joystick_tiro1);

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		database = new KeyDao(this);
		database.open();
		// The list has to be fetched before loadButtons reads it by index.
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
		
		// thing that shows the accelerator state/position
		accelIndicator = (ImageView) findViewById(R.id.imIndicador);
		buttonC = (ImageView) findViewById(R.id.imBotaoC);
		buttonZ = (ImageView) findViewById(R.id.imBotaoZ);
		buttonW = (ImageView) findViewById(R.id.imBotaoW);
		
		SharedPreferences mySharedPreferences3 = getSharedPreferences(
				"maxRemote", Activity.MODE_PRIVATE);

		// Pattern for Vibrator: start at once, buzz for the stored milliseconds, pause 25 ms, buzz
		// again, pause 25 ms. The value is stored as a string; non-numeric text makes
		// Long.parseLong throw, and the default "0" yields zero-length buzzes.
		long[] pattern = { 0, Long.parseLong(mySharedPreferences3.getString(
				"vibrar_joystick", "0")), 25,
				Long.parseLong(mySharedPreferences3.getString(
						"vibrar_joystick", "0")), 25 };
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);



		// sets that listeners
		dpad.setOnTouchListener(new JoystickTiroDpadTouchListener(this, vibrator,
				pattern));
		// All listeners share this activity, the vibrator and the same pattern array.
		buttonL2.setOnTouchListener(new JoystickTiroButton17TouchListener(this,
				vibrator, pattern));
		buttonR2.setOnTouchListener(new JoystickTiroButton15TouchListener(this,
				vibrator, pattern));
		buttonL1.setOnTouchListener(new JoystickTiroButton16TouchListener(this,
				vibrator, pattern));
		buttonR1.setOnTouchListener(new JoystickTiroButton14TouchListener(this,
				vibrator, pattern));
		buttonY.setOnTouchListener(new JoystickTiroButton12TouchListener(this,
				vibrator, pattern));
		buttonX.setOnTouchListener(new JoystickTiroButton11TouchListener(this,
				vibrator, pattern));
		buttonC.setOnTouchListener(new JoystickTiroButton8TouchListener(this,
				vibrator, pattern));
		buttonW.setOnTouchListener(new JoystickTiroButton10TouchListener(this,
				vibrator, pattern));
		buttonZ.setOnTouchListener(new JoystickTiroButton13TouchListener(this,
				vibrator, pattern));
		buttonB.setOnTouchListener(new JoystickTiroButton7TouchListener(this,
				vibrator, pattern));
		buttonA.setOnTouchListener(new JoystickTiroButton6TouchListener(this,
				vibrator, pattern));
		buttonMiddle.setOnTouchListener(new JoystickTiroFireTouchListener(this,
				vibrator, pattern));
		buttonSmallL.setOnTouchListener(new JoystickTiroButton5TouchListener(this,
				vibrator, pattern));
		buttonSmallR.setOnTouchListener(new JoystickTiroButton4TouchListener(this,
				vibrator, pattern));

	}

	@Override
	protected void onDestroy() {
		// Clearing comunica after close lets onResume create a new sender if this instance
		// resumes.
		if (comunica != null) {
			comunica.close();
			comunica = null;

		}
		database.close();
		super.onDestroy();

	}

	@Override
	protected void onPause() {
		super.onPause();

		// The sensor is unregistered but accelerometerOn is kept, so onResume restores tilt
		// control. Held tilt keys are released so they do not stay pressed while the screen is
		// hidden.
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

		// The sender is created only when absent, so repeated resumes reuse it. It is built from
		// the address and port strings under these keys, "" when unset, and started on a thread
		// named "envio".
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
		// values[0] is the X reading and values[1] the Y reading; only Y selects the indicator
		// image.
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

			sensorX = event.values[0];
			sensorY = event.values[1];

			// Y magnitudes are grouped in steps of 0.5, and anything under 1 shows ace_0. E.g.
			// -2.3 shows ace_y3 and also makes handleTiltY hold labels[2]; -1.7 shows ace_y2
			// without pressing a key.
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

			// The X axis is processed before Y on each reading, so slot 1/5 messages are set ahead
			// of slot 2/6 ones.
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
