/*
 * Turns touches and device tilt into key messages for a host reached through Comunica: "a" plus a
 * key's text presses it and "b" plus the text releases it. onCreate loads 26 stored entries into
 * nome and categoria and gives each button a listener built from this activity, one Vibrator and
 * one pattern. Presses go through setPendingMsg1/2 and releases through setPendingMsg5/6. Tilt
 * handling and escreveIndicator share those calls, while the ultimoIndicator fields remember each
 * held key so it can be released later.
 */
package com.tormevo.maxremote;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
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

public class JoystickTiro2 extends Activity implements SensorEventListener {
	Comunica envio;
	private SensorManager mSensorManager;

	List envioCadastro;
	private KeyDao dbLista;

	String[] envioCadastrados = new String[26];
	/**
	 * Filled by puxaCadastro at indices 0 to 25, nome from each entry's path and categoria from
	 * its note; tilt sends categoria[0] to categoria[3] as key text.
	 */
	String[] nome = new String[26];
	String[] categoria = new String[26];
	ImageView imageViewL2, imageViewR2, imageViewL1, imageViewR1, imageViewY,
			imageViewX, imageViewW, imageViewZ, imageViewC, imageViewB,
			imageViewA, imageViewMeio, imageViewPequenoL, imageViewPequenoR;
	ImageView imageViewAce, imageViewCentro, imageViewArgola;

	/**
	 * acelerometro is true while tilt control is on; onResume re-registers the sensor and onPause
	 * releases tilt keys only when it is set.
	 */
	boolean acelerometro = false, vibracao = false;
	float accelMinusX, accelScaleX, accelMinusY, accelScaleY;
	int ultimoClickX, ultimoClickY, ultimoToqueX, ultimoToqueY;
	/**
	 * Held keys, with "" meaning none: Z for X-axis tilt, X for Y-axis tilt, and B and D for
	 * escreveIndicator's two slots.
	 */
	String ultimoIndicatorL, ultimoIndicatorB, ultimoIndicatorC, ultimoIndicatorD,
			ultimoIndicatorZ, ultimoIndicatorX, ultimoIndicatorA;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // Removes Title Bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.joystick_tiro2);
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		if (Build.VERSION.SDK_INT >= 11) {
			vibracao = true;
		} else {
			vibracao = false;
		}

		dbLista = new KeyDao(this);
		dbLista.open();
		envioCadastro = dbLista.getAll();

		// Held-key slots must start as "" rather than null, because the checks below call equals
		// on them.
		ultimoIndicatorL = "";
		ultimoIndicatorB = "";
		ultimoIndicatorC = "";
		ultimoIndicatorD = "";
		ultimoIndicatorZ = "";
		ultimoIndicatorX = "";
		ultimoIndicatorA = "";

		// Reads indices 0 to 25, so getAll must return at least 26 items or List.get throws.
		puxaCadastro();

		imageViewL2 = (ImageView) findViewById(R.id.ivBotaoL2);
		imageViewR2 = (ImageView) findViewById(R.id.ivBotaoR2);
		imageViewL1 = (ImageView) findViewById(R.id.ivBotaoL1);
		imageViewR1 = (ImageView) findViewById(R.id.ivBotaoR1);
		imageViewY = (ImageView) findViewById(R.id.ivBotaoY);
		imageViewX = (ImageView) findViewById(R.id.imBotaoX);
		imageViewB = (ImageView) findViewById(R.id.imBotaoB);
		imageViewA = (ImageView) findViewById(R.id.imBotaoA);
		imageViewMeio = (ImageView) findViewById(R.id.imBotaoMeio);
		imageViewPequenoL = (ImageView) findViewById(R.id.imBotaoPequenoL);
		imageViewPequenoR = (ImageView) findViewById(R.id.imBotaoPequenoR);
		imageViewAce = (ImageView) findViewById(R.id.imIndicador);
		imageViewC = (ImageView) findViewById(R.id.imBotaoC);
		imageViewZ = (ImageView) findViewById(R.id.imBotaoZ);
		imageViewW = (ImageView) findViewById(R.id.imBotaoW);
		imageViewCentro = (ImageView) findViewById(R.id.imCentro);
		imageViewArgola = (ImageView) findViewById(R.id.imArgola);

		SharedPreferences shared = getSharedPreferences("maxRemote", MODE_PRIVATE);
		// Alternating off and on milliseconds as in an Android vibration pattern: pat[0] stays 0,
		// pat[1] and pat[3] come from "vibrar_joystick" and the gaps are 25, so "40" gives 0, 40,
		// 25, 40, 25; a non-numeric setting makes parseLong throw.
		long[] pat = new long[5];
		pat[1] = Long.parseLong((shared.getString("vibrar_joystick", "0")));
		pat[2] = 25;
		pat[3] = Long.parseLong((shared.getString("vibrar_joystick", "0")));
		pat[4] = 25;

		final Vibrator vib2 = (Vibrator) getSystemService(getBaseContext().VIBRATOR_SERVICE);

		imageViewArgola.setOnTouchListener(new JoystickDragListener(this, vib2,
				pat));

		imageViewL2.setOnTouchListener(new TopButtonTouchListener(this, vib2,
				pat));

		imageViewR2.setOnTouchListener(new KeyButtonTouchListener(this, vib2,
				pat));

		imageViewL1.setOnTouchListener(new MiddleButtonTouchListener(this, vib2,
				pat));
		imageViewR1.setOnTouchListener(new MiddleButtonTwoTouchListener(this,
				vib2, pat));
		imageViewY.setOnTouchListener(new BottomButtonTouchListener(this, vib2,
				pat));

		imageViewX.setOnTouchListener(new BottomButtonTwoTouchListener(this,
				vib2, pat));
		imageViewC.setOnTouchListener(new ShortcutButtonTouchListener(this,
				vib2, pat));
		imageViewW.setOnTouchListener(new PadButtonTouchListener(this, vib2,
				pat));

		imageViewZ.setOnTouchListener(new CommandButtonTouchListener(this,
				vib2, pat));
		imageViewB.setOnTouchListener(new SideButtonTouchListener(this, vib2,
				pat));
		imageViewA.setOnTouchListener(new SideButtonTwoTouchListener(this,
				vib2, pat));

		imageViewMeio.setOnTouchListener(new ActionPressListener(this, vib2,
				pat));

		imageViewPequenoL.setOnTouchListener(new SmallButtonTouchListener(this,
				vib2, pat));
		imageViewPequenoR.setOnTouchListener(new SmallButtonTwoTouchListener(
				this, vib2, pat));
	}

	@Override
	protected void onDestroy() {
		if (envio != null) {
			envio.close();
			envio = null;
		}
		if (dbLista != null) {
			dbLista.close();
			dbLista = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// With tilt on, stop sensor updates and release any key tilt still holds, since no later
		// sensor event could send that release while paused.
		if (acelerometro) {
			mSensorManager.unregisterListener(this);
			if (!ultimoIndicatorZ.equals("")) {
				envio.setPendingMsg5("b" + ultimoIndicatorZ);
				ultimoIndicatorZ = "";
			}
			if (!ultimoIndicatorX.equals("")) {
				envio.setPendingMsg6("b" + ultimoIndicatorX);
				ultimoIndicatorX = "";
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Built on the first resume only; address and port come from the "IDEndereco" preferences
		// PrefEndereco and PrefPorta, defaulting to "", and Comunica runs on a new thread named
		// "envio".
		if (envio == null) {
			SharedPreferences shared = getSharedPreferences("IDEndereco",
					MODE_PRIVATE);

			String endereco = (shared.getString("PrefEndereco", ""));
			String porta = (shared.getString("PrefPorta", ""));

			envio = new Comunica(endereco, porta);
			Thread comunica = new Thread(envio, "envio");
			comunica.start();

		}
		// acelerometro survives a pause, so the sensor is registered again here, after envio is
		// set, so sensor callbacks find a connection.
		if (acelerometro) {
			mSensorManager.registerListener(this, mSensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	public void puxaCadastro() {

		for (int tamanho = 0; tamanho < 26; tamanho++) {
			envioCadastro.get(tamanho);
			nome[tamanho] = ((RemoteSummary) envioCadastro.get(tamanho)).getPath();
			categoria[tamanho] = ((RemoteSummary) envioCadastro.get(tamanho)).getNote();
		}
	}

	// Tilt on the Y axis presses the keys stored at positions 3 and 2
	public void atualizaEixoY(float valor) {
		// Example: 2.3 presses categoria[3] via setPendingMsg2; a later -2.1 releases it via
		// setPendingMsg6 and presses categoria[2]; readings strictly between -2 and 2 release it
		// and clear ultimoIndicatorX, and repeats in one zone send nothing.
		if (valor >= 2) {
			if (!ultimoIndicatorX.equals(categoria[3])) {
				if (!ultimoIndicatorX.equals("")) {
					envio.setPendingMsg6("b" + ultimoIndicatorX);
				}
				envio.setPendingMsg2("a" + categoria[3]);
				ultimoIndicatorX = categoria[3];
			}
		} else if (valor <= -2) {
			if (!ultimoIndicatorX.equals(categoria[2])) {
				if (!ultimoIndicatorX.equals("")) {
					envio.setPendingMsg6("b" + ultimoIndicatorX);
				}
				envio.setPendingMsg2("a" + categoria[2]);
				ultimoIndicatorX = categoria[2];
			}
		} else {
			if (!ultimoIndicatorX.equals("")) {
				envio.setPendingMsg6("b" + ultimoIndicatorX);
				ultimoIndicatorX = "";
			}
		}
	}

	/**
	 * Holds up to two keys: indicatorX in slot B (setPendingMsg1 to press, 5 to release) and
	 * indicatorY in slot D (2 and 6), sending only changes. From empty, ("w","d") sends "aw" and
	 * "ad", a repeat sends nothing, and ("w","") sends only "bd". An old slot B key arriving as
	 * indicatorY is not released but pressed again via setPendingMsg2 and moved to slot D.
	 */
	public void escreveIndicator(String indicatorX, String indicatorY) {
		if (indicatorX.equals(ultimoIndicatorB)) {
			// Ignore!
		} else if (indicatorX.equals(ultimoIndicatorD)) {
			if (!ultimoIndicatorB.equals("")) {
				envio.setPendingMsg5("b" + ultimoIndicatorB);
				ultimoIndicatorB = "";
			}
		} else {
			if (!ultimoIndicatorB.equals("")
					&& !ultimoIndicatorB.equals(indicatorY)) {
				envio.setPendingMsg5("b" + ultimoIndicatorB);
			}
			envio.setPendingMsg1("a" + indicatorX);
			ultimoIndicatorB = indicatorX;
		}

		// This half compares against ultimoIndicatorB after the first half may have changed it, so
		// a key now in slot B is never pressed a second time in slot D.
		if (indicatorY.equals(ultimoIndicatorD)) {
			// Ignore!
		} else if (!indicatorY.equals(ultimoIndicatorB)
				&& !indicatorY.equals("")) {
			if (!ultimoIndicatorD.equals("")) {
				envio.setPendingMsg6("b" + ultimoIndicatorD);
			}
			envio.setPendingMsg2("a" + indicatorY);
			ultimoIndicatorD = indicatorY;
		} else if (indicatorY.equals("")) {
			if (!ultimoIndicatorD.equals("")) {
				envio.setPendingMsg6("b" + ultimoIndicatorD);
				ultimoIndicatorD = "";
			}
		}
	}

	public void alternaAcelerometro() {
		// Turning tilt off also resets both images and releases held tilt keys, because with the
		// listener gone nothing else would send those releases; turning it on registers the
		// accelerometer at normal delay and shows the pressed image.
		if (acelerometro) {
			Toast.makeText(this, R.string.desativa_acelerometro,
					Toast.LENGTH_SHORT).show();
			mSensorManager.unregisterListener(this);
			imageViewMeio.setImageResource(R.drawable.acelerometro);
			imageViewAce.setImageResource(R.drawable.ace_0);
			if (!ultimoIndicatorZ.equals("")) {
				envio.setPendingMsg5("b" + ultimoIndicatorZ);
				ultimoIndicatorZ = "";
			}
			if (!ultimoIndicatorX.equals("")) {
				envio.setPendingMsg6("b" + ultimoIndicatorX);
				ultimoIndicatorX = "";
			}
			acelerometro = false;
		} else if (!acelerometro) {
			Toast.makeText(this, R.string.ativa_acelerometro,
					Toast.LENGTH_SHORT).show();
			mSensorManager.registerListener(this, mSensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
			imageViewMeio.setImageResource(R.drawable.acelerometro_down);
			acelerometro = true;
		}
	}

	// Tilt on the X axis presses the keys stored at positions 0 and 1
	public void atualizaEixoX(float valor) {
		// Example: 2.4 sends "a" + categoria[0] via setPendingMsg1, and a drop to 0.5 sends "b" +
		// categoria[0] via setPendingMsg5, the same calls escreveIndicator uses for slot B.
		if (valor >= 2) {
			if (!ultimoIndicatorZ.equals(categoria[0])) {
				if (!ultimoIndicatorZ.equals("")) {
					envio.setPendingMsg5("b" + ultimoIndicatorZ);
				}
				envio.setPendingMsg1("a" + categoria[0]);
				ultimoIndicatorZ = categoria[0];
			}
		} else if (valor <= -2) {
			if (!ultimoIndicatorZ.equals(categoria[1])) {
				if (!ultimoIndicatorZ.equals("")) {
					envio.setPendingMsg5("b" + ultimoIndicatorZ);
				}
				envio.setPendingMsg1("a" + categoria[1]);
				ultimoIndicatorZ = categoria[1];
			}
		} else {
			if (!ultimoIndicatorZ.equals("")) {
				envio.setPendingMsg5("b" + ultimoIndicatorZ);
				ultimoIndicatorZ = "";
			}
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// The image follows values[1] in half-unit bands: 1 to 1.5 either way shows ace, past 1.5,
		// 2 and 2.5 it steps to x2, x3, x4 upward or y2, y3, y4 downward, and between -1 and 1 it
		// shows ace_0; for example 2.2 shows ace_x3.
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			accelMinusX = event.values[0];
			accelMinusY = event.values[1];
			if (event.values[1] >= 1 && event.values[1] <= 1.5) {
				imageViewAce.setImageResource(R.drawable.ace);
			} else if (event.values[1] > 1.5 && event.values[1] <= 2) {
				imageViewAce.setImageResource(R.drawable.ace_x2);
			} else if (event.values[1] > 2 && event.values[1] <= 2.5) {
				imageViewAce.setImageResource(R.drawable.ace_x3);
			} else if (event.values[1] > 2.5) {
				imageViewAce.setImageResource(R.drawable.ace_x4);
			} else {
				if (event.values[1] <= -1 && event.values[1] >= -1.5) {
					imageViewAce.setImageResource(R.drawable.ace);
				} else if (event.values[1] < -1.5 && event.values[1] >= -2) {
					imageViewAce.setImageResource(R.drawable.ace_y2);
				} else if (event.values[1] < -2 && event.values[1] >= -2.5) {
					imageViewAce.setImageResource(R.drawable.ace_y3);
				} else if (event.values[1] < -2.5) {
					imageViewAce.setImageResource(R.drawable.ace_y4);
				} else {
					imageViewAce.setImageResource(R.drawable.ace_0);
				}
			}

			// Each axis call sends at most one release and one press, X's before Y's.
			atualizaEixoX(accelMinusX);
			atualizaEixoY(accelMinusY);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onStart() {
		super.onStart();
		// Start and stop are reported in pairs to Google Analytics' EasyTracker with this
		// activity.
		EasyTracker.getInstance((Context) this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance((Context) this).activityStop(this);
	}
}
