/*
 * Runs a full-screen gamepad screen that turns touches and device tilt into press and release
 * messages for a remote receiver. Command names are read once from KeyDao in onCreate. Buttons,
 * the joystick ring and the tilt handlers send "a" plus a name to press and "b" plus a name to
 * release through the shared Comunica sender, whose thread starts in onResume and is closed in
 * onDestroy. The X axis uses pending slots 1 and 5 and the Y axis uses slots 2 and 6, so joystick
 * and tilt input share those slots. Tilt is toggled by ligaDesliga, unregistered in onPause and
 * registered again in onResume while it is enabled.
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
import com.google.analytics.tracking.android.EasyTracker;

import java.util.List;

public class JoystickTirob2 extends Activity implements SensorEventListener {

	List commands;
	/**
	 * Filled by loadCommands: nomes holds each command's note, which is the text sent after the
	 * a/b prefix, and codigos holds its path; indices 0 to 3 are used as the tilt directions.
	 */
	String[] nomes = new String[26];
	String[] codigos = new String[26];
	String[] pendenteX = new String[26];

	private SensorManager sensorManager;
	Comunica envio;

	float accelX, accelY, joyX1, joyY1;
	ImageView bot_L2, bot_R2, bot_L1, bot_R1, bot_Y, bot_X, bot_B, bot_A,
			bot_meio, bot_pequeno_l, bot_pequeno_r, indicador, bot_C, bot_Z,
			bot_W, bot_centro, bot_argola;
	boolean acelerometro_on = false;
	boolean hasHoneycomb = false;

	/**
	 * Names currently held on the joystick's X and Y axes; an empty string means nothing is held,
	 * so a release is sent only when these are non-empty.
	 */
	String ultima_X = "", ultima_Y="", ultima_A = "", ultima_B = "";
	int ultima_botao_ir, ultima_botao;
	// Previous touch point and resting knob position, kept by TirobJoystickTouchListener.
	int joyX2, joyY2;
	float joyScaleX, joyScaleY;

	private KeyDao commandDatabase;

	public void loadCommands() {
		// Expects commands to hold at least 26 RemoteSummary entries; List.get throws on a shorter
		// list and the cast throws on any other element type.
		for (int i = 0; i < 26; i++) {
			commands.get(i);
			codigos[i] = (((RemoteSummary) commands.get(i)).getPath());
			nomes[i] = (((RemoteSummary) commands.get(i)).getNote());
		}
	}

	// Releases the previously held commands and presses the new ones on both axes
	public void trataJoy(String x, String y) {

		// A new x is pressed only if it is not already held on Y, and the old X name is released
		// first unless y now carries it; e.g. with "left" held on X, x "right" and y "" sends
		// "bleft" on slot 5, then "aright" on slot 1.
		if (!x.equals(ultima_X)) {
			if (!x.equals(ultima_Y)) {
				if (!ultima_X.equals("") && !ultima_X.equals(y)) {

					envio.setPendingMsg5("b" + ultima_X);
				}

				envio.setPendingMsg1("a" + x);
				ultima_X = x;
			}

			else if (!ultima_X.equals("")) {
				envio.setPendingMsg5("b" + ultima_X);
				ultima_X = "";
			}
		}
		if (!y.equals(ultima_Y)) {
			// Compared with ultima_X as just updated above, so the same name is not pressed on
			// both axes; an empty y means the Y axis went idle and only a release is sent.
			if (!y.equals(ultima_X) && !y.equals("")) {
				if (!ultima_Y.equals("")) {
					envio.setPendingMsg6("b" + ultima_Y);
				}
				envio.setPendingMsg2("a" + y);
				ultima_Y = y;
			}
			else if(y.equals("") && !ultima_Y.equals("")) {
				envio.setPendingMsg6("b" + ultima_Y);
				ultima_Y = "";
			}
		}
	}

	/**
	 * Names held by tilt: Ult_G1 on the Y axis (slots 2 and 6) and Ult_G2 on the X axis (slots 1
	 * and 5).
	 */
	String Ult_G1 = "", Ult_G2 = "";

	public void acelera_Y(float x3) {

		// A reading of 2.0 or more holds nomes[3], -2.0 or less holds nomes[2], and anything
		// between releases; e.g. 2.4 then 2.6 sends one press only, and a later 0.5 sends the
		// matching release.
		if (x3 >= 2.0f) {
			if (!Ult_G1.equals(nomes[3])) {
				if (!Ult_G1.equals("")) {
					envio.setPendingMsg6("b" + Ult_G1);
				}
				envio.setPendingMsg2("a" + nomes[3]);
				Ult_G1 = nomes[3];
			}
		} else if (x3 <= -2.0f) {

			if (!Ult_G1.equals(nomes[2])) {
				if (!Ult_G1.equals("")) {
					envio.setPendingMsg6("b" + Ult_G1);
				}
				envio.setPendingMsg2("a" + nomes[2]);
				Ult_G1 = nomes[2];
			}

		} else {

			if (!Ult_G1.equals("")) {
				envio.setPendingMsg6("b" + Ult_G1);
				Ult_G1 = "";
			}

		}

	}

	public void ligaDesliga() {
		if (acelerometro_on == true) {
			Toast.makeText(JoystickTirob2.this, R.string.desativa_acelerometro,
					Toast.LENGTH_SHORT).show();
			// Held tilt names are released here because no sensor events arrive after
			// unregistering, which would otherwise leave the receiver holding them.
			sensorManager.unregisterListener(JoystickTirob2.this);
			bot_meio.setImageResource(R.drawable.acelerometro);
			indicador.setImageResource(R.drawable.ace_0);

			if (!Ult_G2.equals("")) {
				envio.setPendingMsg5("b" + Ult_G2);
				Ult_G2 = "";
			}
			if (!Ult_G1.equals("")) {
				envio.setPendingMsg6("b" + Ult_G1);
				Ult_G1 = "";
			}
			acelerometro_on = false;
		} else if (acelerometro_on == false) {

			Toast.makeText(JoystickTirob2.this, R.string.ativa_acelerometro,
					Toast.LENGTH_SHORT).show();
			sensorManager.registerListener(this,
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
			bot_meio.setImageResource(R.drawable.acelerometro_down);
			acelerometro_on = true;

		}
	}

	public void acelera_X(float x2) {

		// Same scheme as acelera_Y, applied to values[0]: 2.0 or more holds nomes[0], -2.0 or less
		// holds nomes[1], with messages on slots 1 and 5.
		if (x2 >= 2.0f) {
			if (!Ult_G2.equals(nomes[0])) {
				if (!Ult_G2.equals(""))
					envio.setPendingMsg5("b" + Ult_G2);
				envio.setPendingMsg1("a" + nomes[0]);
				Ult_G2 = nomes[0];
			}
		} else if (x2 <= -2.0f) {
			if (!Ult_G2.equals(nomes[1])) {
				if (!Ult_G2.equals(""))
					envio.setPendingMsg5("b" + Ult_G2);
				envio.setPendingMsg1("a" + nomes[1]);
				Ult_G2 = nomes[1];
			}
		} else {
			if (!Ult_G2.equals("")) {
				envio.setPendingMsg5("b" + Ult_G2);
				Ult_G2 = "";
			}

		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.joystick_tirob2);

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			hasHoneycomb = true;
		}

		else {
			hasHoneycomb = false;

		}

		commandDatabase = new KeyDao(this);
		commandDatabase.open();
		commands = commandDatabase.getAll();
		loadCommands();

		bot_L2 = (ImageView) findViewById(R.id.ivBotaoL2);
		bot_R2 = (ImageView) findViewById(R.id.ivBotaoR2);
		bot_L1 = (ImageView) findViewById(R.id.ivBotaoL1);
		bot_R1 = (ImageView) findViewById(R.id.ivBotaoR1);
		bot_Y = (ImageView) findViewById(R.id.ivBotaoY);
		bot_X = (ImageView) findViewById(R.id.imBotaoX);
		bot_B = (ImageView) findViewById(R.id.imBotaoB);
		bot_A = (ImageView) findViewById(R.id.imBotaoA);
		bot_meio = (ImageView) findViewById(R.id.imBotaoMeio);
		bot_pequeno_l = (ImageView) findViewById(R.id.imBotaoPequenoL);
		bot_pequeno_r = (ImageView) findViewById(R.id.imBotaoPequenoR);
		indicador = (ImageView) findViewById(R.id.imIndicador);
		bot_C = (ImageView) findViewById(R.id.imBotaoC);
		bot_Z = (ImageView) findViewById(R.id.imBotaoZ);
		bot_W = (ImageView) findViewById(R.id.imBotaoW);
		bot_centro = (ImageView) findViewById(R.id.imCentro);
		bot_argola = (ImageView) findViewById(R.id.imArgola);

		SharedPreferences pref = this.getSharedPreferences("maxRemote",
				MODE_PRIVATE);
		// Vibration pattern for Vibrator: no delay, a pulse lasting the vibrar_joystick preference
		// in milliseconds, 25 ms off, a second pulse, then 25 ms off; the preference is stored as
		// a string, so a non-numeric value makes parseLong throw here.
		long[] padrao = {
				0,
				Long.parseLong(pref.getString("vibrar_joystick", "0")),
				25,
				Long.parseLong(pref.getString("vibrar_joystick", "0")),
				25 };
		Vibrator vibra = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		bot_argola.setOnTouchListener(new TirobJoystickTouchListener(this, vibra, padrao));

		bot_L2.setOnTouchListener(new Tirob2BotaoL2TouchListener(this, vibra, padrao));
		bot_R2.setOnTouchListener(new Tirob2BotaoR2TouchListener(this, vibra, padrao));
		bot_L1.setOnTouchListener(new Tirob2BotaoL1TouchListener(this, vibra, padrao));
		bot_R1.setOnTouchListener(new Tirob2BotaoR1TouchListener(this, vibra, padrao));
		bot_Y.setOnTouchListener(new Tirob2BotaoYTouchListener(this, vibra, padrao));
		bot_X.setOnTouchListener(new Tirob2BotaoXTouchListener(this, vibra, padrao));
		bot_C.setOnTouchListener(new Tirob2BotaoCTouchListener(this, vibra, padrao));
		bot_W.setOnTouchListener(new Tirob2BotaoWTouchListener(this, vibra, padrao));
		bot_Z.setOnTouchListener(new Tirob2BotaoZTouchListener(this, vibra, padrao));
		bot_B.setOnTouchListener(new Tirob2BotaoBTouchListener(this, vibra, padrao));
		bot_A.setOnTouchListener(new Tirob2BotaoATouchListener(this, vibra, padrao));
		bot_meio.setOnTouchListener(new Tirob2ActionTouchListener(this, vibra, padrao));
		bot_pequeno_l.setOnTouchListener(new Tirob2PequenoLTouchListener(this, vibra, padrao));
		bot_pequeno_r.setOnTouchListener(new Tirob2PequenoRTouchListener(this, vibra, padrao));

	}

	@Override
	protected void onDestroy() {
		// envio is still null if onResume never ran, so it is closed only when it exists.
		if (envio != null) {
			envio.close();
			envio = null;
		}
		commandDatabase.close();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// acelerometro_on stays true so onResume registers the sensor again, and held tilt names
		// are released because no events arrive while paused.
		if (acelerometro_on) {
			sensorManager.unregisterListener(this);
			if (!Ult_G2.equals("")) {
				envio.setPendingMsg5("b" + Ult_G2);
				Ult_G2 = "";
			}
			if (!Ult_G1.equals("")) {
				envio.setPendingMsg6("b" + Ult_G1);
				Ult_G1 = "";
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The sender is created only when none exists, from the address and port saved under
		// IDEndereco, and it runs on its own thread named envio.
		if (envio == null) {
			SharedPreferences pref = this.getSharedPreferences("IDEndereco",
					MODE_PRIVATE);
			String enderecoCH = pref.getString("PrefEndereco", "");
			String porta = pref.getString("PrefPorta", "");
			envio = new Comunica(enderecoCH, porta);
			new Thread(envio, "envio").start();
		}
		if (acelerometro_on)
			sensorManager.registerListener(this,
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			accelX = event.values[0];
			accelY = event.values[1];
			float accelZ = event.values[1];

			// The indicator image follows values[1] in 0.5-wide bands from 1.0 to 2.5 in each
			// direction; e.g. 1.7 shows ace_x2 and -2.2 shows ace_y3, while values strictly
			// between -1.0 and 1.0 show ace_0.
			if (accelZ >= 1.0f && accelZ <= 1.5) {
				indicador.setImageResource(R.drawable.ace);
			} else if (accelZ > 1.5 && accelZ <= 2.0f) {
				indicador.setImageResource(R.drawable.ace_x2);
			} else if (accelZ > 2.0f && accelZ <= 2.5) {
				indicador.setImageResource(R.drawable.ace_x3);
			} else if (accelZ > 2.5) {
				indicador.setImageResource(R.drawable.ace_x4);
			} else if (accelZ <= -1.0f && accelZ >= -1.5) {
				indicador.setImageResource(R.drawable.ace);
			} else if (accelZ < -1.5 && accelZ >= -2.0f) {
				indicador.setImageResource(R.drawable.ace_y2);
			} else if (accelZ < -2.0f && accelZ >= -2.5) {
				indicador.setImageResource(R.drawable.ace_y3);
			} else if (accelZ < -2.5) {
				indicador.setImageResource(R.drawable.ace_y4);
			} else {
				indicador.setImageResource(R.drawable.ace_0);
			}

			// values[0] drives the X tilt command and values[1] drives the Y tilt command on every
			// accelerometer event.
			acelera_X(accelX);
			acelera_Y(accelY);

		}

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onStart() {

		super.onStart();

		// Paired with activityStop in onStop so Google Analytics records when this activity starts
		// and stops.
		EasyTracker.getInstance(this).activityStart(this);

	}

	@Override
	public void onStop() {

		super.onStop();

		EasyTracker.getInstance(this).activityStop(this);

	}
}
