/*
 * Gamepad screen that sends key presses as "a" plus a key name and releases as "b" plus the same
 * name through a Comunica sender. onCreate loads 26 key names from KeyDao rows and wires each
 * button and the directional pad to its own touch listener. Optional accelerometer steering maps
 * tilt to four of those keys. Held keys are tracked in horizontalKey/verticalKey for the pad and
 * in KeyX/KeyY for tilt, so each press gets exactly one release. Horizontal keys use pending slots
 * 1 and 5 and vertical keys use slots 2 and 6. The sender is created in onResume, survives onPause
 * and is closed in onDestroy.
 */
package com.tormevo.maxremote;

import android.app.Activity;
import android.app.Service;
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
import com.google.analytics.tracking.android.EasyTracker;

import java.util.List;

/**
 * Tela de joystick com 8 botões
 */
public class Joystick8Botoes extends Activity implements SensorEventListener {

	/**
	 * Filled by LerBotoes from each row's note. Indexes 0 to 3 drive the accelerometer keys.
	 */
	String[] keyNames = new String[26];
	String[] ComandoCaminho = new String[26];
	String[] ComandoTextos = new String[26];

	ImageView directionalPad;
	ImageView l2Button;
	ImageView r2Button;
	ImageView l1Button;
	ImageView r1Button;
	ImageView yButton;
	ImageView xButton;
	ImageView bButton;
	ImageView aButton;
	ImageView BotaoA;
	ImageView smallLeftButton;
	ImageView smallRightButton;
	ImageView wButton;
	ImageView dButton;
	ImageView cButton;
	ImageView zButton;
	ImageView Indicador;

	Comunica comunica;
	List<RemoteSummary> comArray;
	private KeyDao mydb;
	private SensorManager sensorManager;

	/**
	 * Whether tilt steering is on. It is flipped only by toggleAccelerometer and read by onPause
	 * and onResume to unregister and re-register the sensor.
	 */
	boolean Acelerometro = false;
	float X, Y;
	String TesteKey = "";
	/**
	 * horizontalKey and verticalKey hold the pad keys currently pressed through handleDirection,
	 * with "" meaning none.
	 */
	String horizontalKey = "";
	String KeyHoriz2 = "";
	String verticalKey = "";
	String KeyVert2 = "";
	/**
	 * KeyY and KeyX hold the keys currently pressed by tilt, with "" meaning none.
	 */
	String KeyY = "";
	String KeyX = "";

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	public void AceleroDireita(float Y) {

		// Called with the X reading. Readings of 2 or more press keyNames[0], -2 or less press
		// keyNames[1], and anything between is a dead zone that releases the held key. The old
		// key gets a "b" release before the new "a" press, and nothing is resent while the same
		// key stays held.
		if (Y >= 2) {

			if (!KeyX.equals(keyNames[0])) {

				if (!KeyX.equals("")) {
					comunica.setPendingMsg5("b" + KeyX);
				}

				comunica.setPendingMsg1("a" + keyNames[0]);
				KeyX = keyNames[0];

			}

		} else if (Y <= -2) {

			if (!KeyX.equals(keyNames[1])) {

				if (!KeyX.equals("")) {
					comunica.setPendingMsg5("b" + KeyX);
				}

				comunica.setPendingMsg1("a" + keyNames[1]);
				KeyX = keyNames[1];
			}

		} else {

			// For example, readings 2.5, 2.8 and then 1.0 produce one press of keyNames[0] and
			// then one release.
			if (!KeyX.equals("")) {
				comunica.setPendingMsg5("b" + KeyX);
				KeyX = "";

			}

		}

	}

	public void AceleroBaixo(float Y) {

		// Same scheme on Y, but through slots 2 and 6 rather than 1 and 5, so one horizontal and
		// one vertical key can be held at once. Readings of 2 or more map to keyNames[3], -2 or
		// less to keyNames[2].
		if (Y >= 2) {

			if (!KeyY.equals(keyNames[3])) {

				if (!KeyY.equals("")) {
					comunica.setPendingMsg6("b" + KeyY);
				}

				comunica.setPendingMsg2("a" + keyNames[3]);
				KeyY = keyNames[3];

			}

		} else if (Y <= -2) {

			if (!KeyY.equals(keyNames[2])) {

				if (!KeyY.equals("")) {
					comunica.setPendingMsg6("b" + KeyY);
				}

				comunica.setPendingMsg2("a" + keyNames[2]);
				KeyY = keyNames[2];
			}

		} else {

			if (!KeyY.equals("")) {
				comunica.setPendingMsg6("b" + KeyY);
				KeyY = "";

			}

		}

	}

	/**
	 * The first argument is the wanted horizontal key and the second the wanted vertical key; ""
	 * for the second means none. A key already held in the other role is not pressed twice.
	 * Example: from nothing held, ("L","U") sends aL on slot 1 and aU on slot 2. A later ("L","")
	 * leaves L alone and sends bU on slot 6.
	 */
	public void handleDirection(String KeyVerif, String KeyVerif2) {

		if (!KeyVerif.equals(horizontalKey)) {

			if (!KeyVerif.equals(verticalKey)) {

				// The old horizontal key is not released when it is becoming the vertical key in
				// this same call.
				if ((!horizontalKey.equals("")) && (!horizontalKey.equals(KeyVerif2))) {
					comunica.setPendingMsg5("b" + horizontalKey);
				}

				comunica.setPendingMsg1("a" + KeyVerif);
				horizontalKey = KeyVerif;

			} else {

				// The wanted horizontal key is already held as the vertical one, so only the old
				// horizontal key is dropped.
				if (!horizontalKey.equals("")) {
					comunica.setPendingMsg5("b" + horizontalKey);
					horizontalKey = "";

				}

			}

		}

		// If the wanted vertical key is already the horizontal key, verticalKey is left unchanged.
		if (!KeyVerif2.equals(verticalKey)) {

			if ((!KeyVerif2.equals(horizontalKey)) && (!KeyVerif2.equals(""))) {

				if (!verticalKey.equals("")) {
					comunica.setPendingMsg6("b" + verticalKey);
				}

				comunica.setPendingMsg2("a" + KeyVerif2);
				verticalKey = KeyVerif2;

			} else {

				if ((KeyVerif2.equals("")) && (!verticalKey.equals(""))) {
					comunica.setPendingMsg6("b" + verticalKey);
					verticalKey = "";

				}

			}

		}

	}

	public void LerBotoes() {
		// Reads exactly the first 26 rows. A table with fewer rows makes comArray.get throw.
		for (int i = 0; i < 26; i++) {
			comArray.get(i);
			ComandoCaminho[i] = comArray.get(i).getPath();
			keyNames[i] = comArray.get(i).getNote();
		}
	}

	/**
	 * Turning tilt off releases any keys it still holds, so none stay pressed on the receiver.
	 * When turned on, the indicator is not reset and changes on the first sensor event. Rate 3 is
	 * SensorManager.SENSOR_DELAY_NORMAL.
	 */
	public void toggleAccelerometer() {

		if (Acelerometro) {
			Toast.makeText(Joystick8Botoes.this,
					R.string.desativa_acelerometro, Toast.LENGTH_SHORT).show();
			sensorManager.unregisterListener(this);
			BotaoA.setImageResource(R.drawable.acelerometro);
			Indicador.setImageResource(R.drawable.ace_0);

			if (!KeyX.equals("")) {
				comunica.setPendingMsg5("b" + KeyX);
				KeyX = "";
			}
			if (!KeyY.equals("")) {
				comunica.setPendingMsg6("b" + KeyY);
				KeyY = "";
			}

			Acelerometro = false;

		} else if (!Acelerometro) {
			Toast.makeText(Joystick8Botoes.this, R.string.ativa_acelerometro,
					Toast.LENGTH_SHORT).show();
			sensorManager.registerListener(this,
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					3);

			BotaoA.setImageResource(R.drawable.acelerometro_down);

			Acelerometro = true;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.joystick_8botoes);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		// The key rows are read once here, so edits to the table show up only when the activity is
		// created again. The database stays open until onDestroy.
		mydb = new KeyDao(this);
		mydb.open();
		comArray = mydb.getAll();

		LerBotoes();

		directionalPad = (ImageView) findViewById(R.id.ivDirecional);
		l2Button = (ImageView) findViewById(R.id.ivBotaoL2);
		r2Button = (ImageView) findViewById(R.id.ivBotaoR2);
		l1Button = (ImageView) findViewById(R.id.ivBotaoL1);
		r1Button = (ImageView) findViewById(R.id.ivBotaoR1);
		yButton = (ImageView) findViewById(R.id.ivBotaoY);
		xButton = (ImageView) findViewById(R.id.imBotaoX);
		bButton = (ImageView) findViewById(R.id.imBotaoB);
		aButton = (ImageView) findViewById(R.id.imBotaoA);
		BotaoA = (ImageView) findViewById(R.id.imBotaoMeio);
		smallLeftButton = (ImageView) findViewById(R.id.imBotaoPequenoL);
		smallRightButton = (ImageView) findViewById(R.id.imBotaoPequenoR);
		Indicador = (ImageView) findViewById(R.id.imIndicador);
		cButton = (ImageView) findViewById(R.id.imBotaoC);
		zButton = (ImageView) findViewById(R.id.imBotaoZ);
		wButton = (ImageView) findViewById(R.id.imBotaoW);
		dButton = (ImageView) findViewById(R.id.imBotaoD);

		SharedPreferences prefs_vibrar = this.getSharedPreferences("maxRemote",
				0);
		// Same two-buzz off/on pattern as the touchpad screen, with its duration read from
		// "vibrar_joystick".
		long[] PreferenciaVibrar = new long[5];
		PreferenciaVibrar[1] = Long.parseLong(prefs_vibrar.getString(
				"vibrar_joystick", "0"));
		PreferenciaVibrar[2] = 25;
		PreferenciaVibrar[3] = Long.parseLong(prefs_vibrar.getString(
				"vibrar_joystick", "0"));
		PreferenciaVibrar[4] = 25;

		Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);

		// Listeners
		directionalPad.setOnTouchListener(new JoystickTouchListener(this, vibrator,
				PreferenciaVibrar));
		l2Button.setOnTouchListener(new L2ButtonTouchListener(this,
				vibrator, PreferenciaVibrar));
		r2Button.setOnTouchListener(new R2ButtonTouchListener(
				this, vibrator, PreferenciaVibrar));
		l1Button.setOnTouchListener(new L1ButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
		r1Button.setOnTouchListener(new R1ButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
		yButton.setOnTouchListener(new YButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
		xButton.setOnTouchListener(new XButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
		cButton.setOnTouchListener(new CButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
		wButton.setOnTouchListener(new WButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
		dButton.setOnTouchListener(new JoystickButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
		zButton.setOnTouchListener(new ZButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
		bButton.setOnTouchListener(new BButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
		aButton.setOnTouchListener(new AButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
		BotaoA.setOnTouchListener(new ResetTouchListener(this, vibrator,
				PreferenciaVibrar));
		smallLeftButton.setOnTouchListener(new SmallLeftButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
		smallRightButton.setOnTouchListener(new SmallRightButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
	}

	@Override
	protected void onDestroy() {
		// The sender is closed only here, so it keeps running across pause and resume.
		if (comunica != null) {
			comunica.close();
			comunica = null;
		}
		mydb.close();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Acelerometro stays true, so onResume registers the sensor again. Held tilt keys are
		// released first so they don't stay pressed while paused.
		if (Acelerometro) {
			sensorManager.unregisterListener(this);
			if (!KeyX.equals("")) {
				comunica.setPendingMsg5("b" + KeyX);
				KeyX = "";
			}
			if (!KeyY.equals("")) {
				comunica.setPendingMsg6("b" + KeyY);
				KeyY = "";
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (comunica == null) {
			SharedPreferences prefs = this.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
			// Built from the stored address and port only, and started on a thread named "envio".
			comunica = new Comunica(prefs.getString("PrefEndereco", ""),
					prefs.getString("PrefPorta", ""));
			new Thread(comunica, "envio").start();
		}
		if (Acelerometro) {
			sensorManager.registerListener(this,
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					3);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			// values[0] and values[1] are the accelerations along the device's x and y axes, in
			// m/s². X drives the horizontal tilt keys and Y the vertical ones, after the indicator
			// is updated.
			X = event.values[0];
			Y = event.values[1];
			float VenGiro = event.values[1];

			// The indicator follows values[1] in half-unit bands, with images mirrored for
			// negative tilt, and shows ace_0 below 1 in size. 2.2 shows ace_x3, and AceleroBaixo
			// presses keyNames[3] at the same reading.
			if ((VenGiro >= 1) && (VenGiro <= 1.5)) {
				Indicador.setImageResource(R.drawable.ace);
			} else if ((VenGiro > 1.5) && (VenGiro <= 2)) {
				Indicador.setImageResource(R.drawable.ace_x2);
			} else if ((VenGiro > 2) && (VenGiro <= 2.5)) {
				Indicador.setImageResource(R.drawable.ace_x3);
			} else if ((VenGiro > 2.5)) {
				Indicador.setImageResource(R.drawable.ace_x4);
			} else if ((VenGiro <= -1) && (VenGiro >= -1.5)) {
				Indicador.setImageResource(R.drawable.ace);
			} else if ((VenGiro < -1.5) && (VenGiro >= -2)) {
				Indicador.setImageResource(R.drawable.ace_y2);
			} else if ((VenGiro < -2) && (VenGiro >= -2.5)) {
				Indicador.setImageResource(R.drawable.ace_y3);
			} else if ((VenGiro < -2.5)) {
				Indicador.setImageResource(R.drawable.ace_y4);
			} else {
				Indicador.setImageResource(R.drawable.ace_0);
			}

			AceleroDireita(X);
			AceleroBaixo(Y);

		}
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
