package com.tormevo.maxremote;

import android.app.Activity;
import android.app.Service;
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

	String[] ComandoNome = new String[26];
	String[] ComandoCaminho = new String[26];
	String[] ComandoTextos = new String[26];

	ImageView Direcional;
	ImageView BotaoLeftTrigger;
	ImageView BotaoRightTrigger;
	ImageView BotaoL;
	ImageView BotaoR;
	ImageView Botao1;
	ImageView Botao2;
	ImageView Botao3;
	ImageView Botao4;
	ImageView BotaoA;
	ImageView BotaoB;
	ImageView BotaoC;
	ImageView BotaoD;
	ImageView BotaoMeio;
	ImageView BotaoE;
	ImageView BotaoF;
	ImageView Indicador;

	Comunica mycomunica;
	List<RemoteSummary> comArray;
	private KeyDao mydb;
	private SensorManager sensorManager;

	boolean Acelerometro = false;
	float X, Y;
	String TesteKey = "";
	String KeyHoriz = "";
	String KeyHoriz2 = "";
	String KeyVert = "";
	String KeyVert2 = "";
	String KeyY = "";
	String KeyX = "";

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	public void AceleroDireita(float Y) {

		// Called with the X reading. Readings of 2 or more press ComandoNome[0], -2 or less press
		// ComandoNome[1], and anything between is a dead zone that releases the held key. The old
		// key gets a "b" release before the new "a" press, and nothing is resent while the same
		// key stays held.
		if (Y >= 2) {

			if (!KeyX.equals(ComandoNome[0])) {

				if (!KeyX.equals("")) {
					mycomunica.setPendingMsg5("b" + KeyX);
				}

				mycomunica.setPendingMsg1("a" + ComandoNome[0]);
				KeyX = ComandoNome[0];

			}

		} else if (Y <= -2) {

			if (!KeyX.equals(ComandoNome[1])) {

				if (!KeyX.equals("")) {
					mycomunica.setPendingMsg5("b" + KeyX);
				}

				mycomunica.setPendingMsg1("a" + ComandoNome[1]);
				KeyX = ComandoNome[1];
			}

		} else {

			if (!KeyX.equals("")) {
				mycomunica.setPendingMsg5("b" + KeyX);
				KeyX = "";

			}

		}

	}

	public void AceleroBaixo(float Y) {

		// Same scheme on Y, but through slots 2 and 6 rather than 1 and 5, so one horizontal and
		// one vertical key can be held at once. Readings of 2 or more map to ComandoNome[3], -2 or
		// less to ComandoNome[2].
		if (Y >= 2) {

			if (!KeyY.equals(ComandoNome[3])) {

				if (!KeyY.equals("")) {
					mycomunica.setPendingMsg6("b" + KeyY);
				}

				mycomunica.setPendingMsg2("a" + ComandoNome[3]);
				KeyY = ComandoNome[3];

			}

		} else if (Y <= -2) {

			if (!KeyY.equals(ComandoNome[2])) {

				if (!KeyY.equals("")) {
					mycomunica.setPendingMsg6("b" + KeyY);
				}

				mycomunica.setPendingMsg2("a" + ComandoNome[2]);
				KeyY = ComandoNome[2];
			}

		} else {

			if (!KeyY.equals("")) {
				mycomunica.setPendingMsg6("b" + KeyY);
				KeyY = "";

			}

		}

	}

	/**
	 * KeyVerif is the horizontal target and KeyVerif2 the vertical target. A key held on one
	 * channel is never pressed on the other.
	 */
	public void DirecionalDir(String KeyVerif, String KeyVerif2) {

		// If the new horizontal key is already held as vertical, the horizontal key is released
		// instead of pressed. The old horizontal key is not released when it becomes the new
		// vertical key, since it stays held there.
		if (!KeyVerif.equals(KeyHoriz)) {

			if (!KeyVerif.equals(KeyVert)) {

				if ((!KeyHoriz.equals("")) && (!KeyHoriz.equals(KeyVerif2))) {
					mycomunica.setPendingMsg5("b" + KeyHoriz);
				}

				mycomunica.setPendingMsg1("a" + KeyVerif);
				KeyHoriz = KeyVerif;

			} else {

				if (!KeyHoriz.equals("")) {
					mycomunica.setPendingMsg5("b" + KeyHoriz);
					KeyHoriz = "";

				}

			}

		}

		// An empty KeyVerif2 releases the held vertical key. A non-empty one is pressed unless the
		// horizontal channel now holds it.
		if (!KeyVerif2.equals(KeyVert)) {

			if ((!KeyVerif2.equals(KeyHoriz)) && (!KeyVerif2.equals(""))) {

				if (!KeyVert.equals("")) {
					mycomunica.setPendingMsg6("b" + KeyVert);
				}

				mycomunica.setPendingMsg2("a" + KeyVerif2);
				KeyVert = KeyVerif2;

			} else {

				if ((KeyVerif2.equals("")) && (!KeyVert.equals(""))) {
					mycomunica.setPendingMsg6("b" + KeyVert);
					KeyVert = "";

				}

			}

		}

	}

	public void LerBotoes() {
		// Reads exactly 26 entries, so comArray must hold at least 26 rows or get throws. It has
		// to run after comArray is loaded.
		for (int i = 0; i < 26; i++) {
			comArray.get(i);
			ComandoCaminho[i] = comArray.get(i).getPath();
			ComandoNome[i] = comArray.get(i).getNote();
		}
	}

	public void mudaimagem() {

		// Turning the accelerometer off releases any key it still holds, so nothing stays pressed
		// after tilting stops.
		if (Acelerometro) {
			Toast.makeText(Joystick8Botoes.this,
					R.string.desativa_acelerometro, Toast.LENGTH_SHORT).show();
			sensorManager.unregisterListener(this);
			BotaoA.setImageResource(R.drawable.acelerometro);
			Indicador.setImageResource(R.drawable.ace_0);

			if (!KeyX.equals("")) {
				mycomunica.setPendingMsg5("b" + KeyX);
				KeyX = "";
			}
			if (!KeyY.equals("")) {
				mycomunica.setPendingMsg6("b" + KeyY);
				KeyY = "";
			}

			Acelerometro = false;

		} else if (!Acelerometro) {
			Toast.makeText(Joystick8Botoes.this, R.string.ativa_acelerometro,
					Toast.LENGTH_SHORT).show();
			// Rate 3 is SENSOR_DELAY_NORMAL.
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

		mydb = new KeyDao(this);
		mydb.open();
		comArray = mydb.getAll();

		LerBotoes();

		Direcional = (ImageView) findViewById(R.id.ivDirecional);
		BotaoLeftTrigger = (ImageView) findViewById(R.id.ivBotaoL2);
		BotaoRightTrigger = (ImageView) findViewById(R.id.ivBotaoR2);
		BotaoL = (ImageView) findViewById(R.id.ivBotaoL1);
		BotaoR = (ImageView) findViewById(R.id.ivBotaoR1);
		Botao1 = (ImageView) findViewById(R.id.ivBotaoY);
		Botao2 = (ImageView) findViewById(R.id.imBotaoX);
		Botao3 = (ImageView) findViewById(R.id.imBotaoB);
		Botao4 = (ImageView) findViewById(R.id.imBotaoA);
		BotaoA = (ImageView) findViewById(R.id.imBotaoMeio);
		BotaoB = (ImageView) findViewById(R.id.imBotaoPequenoL);
		BotaoC = (ImageView) findViewById(R.id.imBotaoPequenoR);
		Indicador = (ImageView) findViewById(R.id.imIndicador);
		BotaoE = (ImageView) findViewById(R.id.imBotaoC);
		BotaoF = (ImageView) findViewById(R.id.imBotaoZ);
		BotaoD = (ImageView) findViewById(R.id.imBotaoW);
		BotaoMeio = (ImageView) findViewById(R.id.imBotaoD);

		SharedPreferences prefs_vibrar = this.getSharedPreferences("maxRemote",
				0);
		long[] PreferenciaVibrar = new long[5];
		PreferenciaVibrar[1] = Long.parseLong(prefs_vibrar.getString(
				"vibrar_joystick", "0"));
		PreferenciaVibrar[2] = 25;
		PreferenciaVibrar[3] = Long.parseLong(prefs_vibrar.getString(
				"vibrar_joystick", "0"));
		PreferenciaVibrar[4] = 25;

		Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);

		// Listeners
		Direcional.setOnTouchListener(new JoystickTouchListener(this, vibrator,
				PreferenciaVibrar));
		BotaoLeftTrigger.setOnTouchListener(new SquareButtonTouchQ(this,
				vibrator, PreferenciaVibrar));
		BotaoRightTrigger.setOnTouchListener(new JoystickButtonTouchListener(
				this, vibrator, PreferenciaVibrar));
		BotaoL.setOnTouchListener(new JRectButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
		BotaoR.setOnTouchListener(new KRectButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
		Botao1.setOnTouchListener(new MButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
		Botao2.setOnTouchListener(new NButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
		BotaoE.setOnTouchListener(new RButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
		BotaoD.setOnTouchListener(new OButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
		BotaoMeio.setOnTouchListener(new PButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
		BotaoF.setOnTouchListener(new QButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
		Botao3.setOnTouchListener(new SButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
		Botao4.setOnTouchListener(new TButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
		BotaoA.setOnTouchListener(new ResetTouchListener(this, vibrator,
				PreferenciaVibrar));
		BotaoB.setOnTouchListener(new VSmallButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
		BotaoC.setOnTouchListener(new WSmallButtonTouchListener(this, vibrator,
				PreferenciaVibrar));
	}

	@Override
	protected void onDestroy() {
		if (mycomunica != null) {
			mycomunica.close();
			mycomunica = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Acelerometro survives pause, so onResume registers the sensor again only if it was on.
		if (Acelerometro) {
			sensorManager.unregisterListener(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The connection is built once and kept across pauses. It is closed only in onDestroy.
		if (mycomunica == null) {
			SharedPreferences prefs = this.getSharedPreferences("IDEndereco", 0);
			mycomunica = new Comunica(prefs.getString("PrefEndereco", ""),
					prefs.getString("PrefPorta", ""));
			new Thread(mycomunica, "envio").start();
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
			X = event.values[0];
			Y = event.values[1];
			float VenGiro = event.values[1];

			// The indicator follows values[1] in half-unit bands, with images mirrored for
			// negative tilt, and shows ace_0 below 1 in size. 2.2 shows ace_x3, and AceleroBaixo
			// presses ComandoNome[3] at the same reading.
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
