/*
 * Maps a full-screen gamepad layout, including a directional pad view, onto key press and release
 * messages for a remote host. Each button gets its own listener with this activity, a shared
 * Vibrator and a pattern, and tilt can be switched on to press keys. Key text comes from 26 stored
 * entries copied into categoria; presses go out as "a" plus text through setPendingMsg1/2 and
 * releases as "b" plus text through setPendingMsg5/6. The ultimoIndicator fields record which key
 * tilt and escreveIndicator each hold.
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

public class JoystickTirob extends Activity implements SensorEventListener {
	/**
	 * The Comunica connection, made only when null in onResume so it lasts through pause and
	 * resume, and closed in onDestroy.
	 */
	Comunica envio;
	private SensorManager mSensorManager;

	List envioCadastro;
	private KeyDao dbLista;

	String[] envioCadastrados = new String[26];
	String[] nome = new String[26];
	/**
	 * Index-aligned copies of stored entries 0 to 25: paths in nome, notes in categoria; tilt
	 * sends categoria[0] to categoria[3].
	 */
	String[] categoria = new String[26];
	ImageView imageViewL2, imageViewR2, imageViewL1, imageViewR1, imageViewY,
			imageViewX, imageViewW, imageViewZ, imageViewC, imageViewB,
			imageViewA, imageViewMeio, imageViewPequenoL, imageViewPequenoR, imageViewDpad;
	ImageView imageViewAce;

	boolean acelerometro = false;
	float accelMinusX, accelMinusY;
	/**
	 * "" means no key held: Y holds the X-axis tilt key, D the Y-axis tilt key, and Z and B the
	 * first and second escreveIndicator slots.
	 */
	String ultimoIndicatorY, ultimoIndicatorZ, ultimoIndicatorB, ultimoIndicatorA,
			ultimoIndicatorC, ultimoIndicatorD, ultimoIndicatorX;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // Removes Title Bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.joystick_tirob);
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		dbLista = new KeyDao(this);
		dbLista.open();
		envioCadastro = dbLista.getAll();

		ultimoIndicatorY = "";
		ultimoIndicatorZ = "";
		ultimoIndicatorB = "";
		ultimoIndicatorA = "";
		ultimoIndicatorC = "";
		ultimoIndicatorD = "";
		ultimoIndicatorX = "";

		// getAll must supply at least 26 items, since List.get is called for indices 0 through 25.
		puxaCadastro();

		imageViewDpad = (ImageView) findViewById(R.id.ivDirecional);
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

		SharedPreferences shared = getSharedPreferences("maxRemote", MODE_PRIVATE);
		// Vibration-pattern layout of off and on milliseconds: the leading off time is 0, both on
		// times come from the "vibrar_joystick" setting and the gaps are 25 ms, e.g. "30" gives 0,
		// 30, 25, 30, 25; parseLong throws on a non-numeric setting.
		long[] pat = new long[5];
		pat[1] = Long.parseLong((shared.getString("vibrar_joystick", "0")));
		pat[2] = 25;
		pat[3] = Long.parseLong((shared.getString("vibrar_joystick", "0")));
		pat[4] = 25;

		final Vibrator vib2 = (Vibrator) getSystemService(getBaseContext().VIBRATOR_SERVICE);

		// The directional pad and every button listener receive this activity, vib2 and pat.
		imageViewDpad.setOnTouchListener(new TirobDpadTouchListener(this,vib2, pat));

		imageViewL2.setOnTouchListener(new TirobL2TouchListener(this, vib2, pat));

		imageViewR2.setOnTouchListener(new TirobR2TouchListener(this, vib2, pat));

		imageViewL1.setOnTouchListener(new TirobL1TouchListener(this, vib2, pat));
		imageViewR1.setOnTouchListener(new TirobR1TouchListener(this, vib2, pat));
		imageViewY.setOnTouchListener(new TirobYTouchListener(this, vib2, pat));

		imageViewX.setOnTouchListener(new TirobXTouchListener(this, vib2, pat));
		imageViewC.setOnTouchListener(new TirobCTouchListener(this, vib2, pat));
		imageViewW.setOnTouchListener(new TirobWTouchListener(this, vib2, pat));

		imageViewZ.setOnTouchListener(new TirobZTouchListener(this, vib2, pat));
		imageViewB.setOnTouchListener(new SquareButtonTwoTouchListener(this,vib2, pat));
		imageViewA.setOnTouchListener(new SquareButtonThreeTouchListener(this, vib2, pat));

		imageViewMeio.setOnTouchListener(new ActionPressTirobListener(this, vib2, pat));

		imageViewPequenoL.setOnTouchListener(new SmallButtonThreeTouchListener(this, vib2, pat));
		imageViewPequenoR.setOnTouchListener(new TirobPequenoRTouchListener(this, vib2, pat));
	}

	@Override
	protected void onDestroy() {
		if (envio != null) {
			envio.close();
			envio = null;
		}
		if (dbLista != null) {
			dbLista.close();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Releases the tilt keys while paused, because with the sensor unregistered no event could
		// release them until tilt runs again.
		if (acelerometro) {
			mSensorManager.unregisterListener(this);
			if (!ultimoIndicatorY.equals("")) {
				envio.setPendingMsg5("b" + ultimoIndicatorY);
				ultimoIndicatorY = "";
			}
			if (!ultimoIndicatorD.equals("")) {
				envio.setPendingMsg6("b" + ultimoIndicatorD);
				ultimoIndicatorD = "";
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// First resume only: connects to the PrefEndereco and PrefPorta values from the
		// "IDEndereco" preferences, "" when unset, with Comunica running on a thread named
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
		// Example: -2.5 presses categoria[2] through setPendingMsg2; moving to 2.0 releases it
		// through setPendingMsg6 and presses categoria[3]; a value such as 1.9 releases whatever
		// is held and clears ultimoIndicatorD. Staying in one zone sends nothing.
		if (valor >= 2) {
			if (!ultimoIndicatorD.equals(categoria[3])) {
				if (!ultimoIndicatorD.equals("")) {
					envio.setPendingMsg6("b" + ultimoIndicatorD);
				}
				envio.setPendingMsg2("a" + categoria[3]);
				ultimoIndicatorD = categoria[3];
			}
		} else if (valor <= -2) {
			if (!ultimoIndicatorD.equals(categoria[2])) {
				if (!ultimoIndicatorD.equals("")) {
					envio.setPendingMsg6("b" + ultimoIndicatorD);
				}
				envio.setPendingMsg2("a" + categoria[2]);
				ultimoIndicatorD = categoria[2];
			}
		} else {
			if (!ultimoIndicatorD.equals("")) {
				envio.setPendingMsg6("b" + ultimoIndicatorD);
				ultimoIndicatorD = "";
			}
		}
	}

	/**
	 * Tracks two held keys, indicatorX in slot Z (setPendingMsg1 press, setPendingMsg5 release)
	 * and indicatorY in slot B (setPendingMsg2 and 6), and sends only what changed. From empty,
	 * ("q","e") sends "aq" then "ae"; then ("e","") sends "bq" and "be", because "e" already held
	 * in slot B only releases slot Z and the empty indicatorY releases slot B.
	 */
	public void escreveIndicator(String indicatorX, String indicatorY) {
		if (indicatorX.equals(ultimoIndicatorZ)) {
			// Ignore!
		} else if (indicatorX.equals(ultimoIndicatorB)) {
			if (!ultimoIndicatorZ.equals("")) {
				envio.setPendingMsg5("b" + ultimoIndicatorZ);
				ultimoIndicatorZ = "";
			}
		} else {
			// Not releasing the old slot Z key when it equals indicatorY lets it stay held; the
			// second half then presses it again via setPendingMsg2 and records it in slot B.
			if (!ultimoIndicatorZ.equals("")
					&& !ultimoIndicatorZ.equals(indicatorY)) {
				envio.setPendingMsg5("b" + ultimoIndicatorZ);
			}
			envio.setPendingMsg1("a" + indicatorX);
			ultimoIndicatorZ = indicatorX;
		}

		// Compared with the slot Z key as just updated, so a key already in slot Z is never also
		// pressed in slot B.
		if (indicatorY.equals(ultimoIndicatorB)) {
			// Ignore!
		} else if (!indicatorY.equals(ultimoIndicatorZ)
				&& !indicatorY.equals("")) {
			if (!ultimoIndicatorB.equals("")) {
				envio.setPendingMsg6("b" + ultimoIndicatorB);
			}
			envio.setPendingMsg2("a" + indicatorY);
			ultimoIndicatorB = indicatorY;
		} else if (indicatorY.equals("")) {
			if (!ultimoIndicatorB.equals("")) {
				envio.setPendingMsg6("b" + ultimoIndicatorB);
				ultimoIndicatorB = "";
			}
		}
	}

	public void alternaAcelerometro() {
		// Switching off resets the button and indicator images and releases both tilt keys, which
		// would otherwise stay held with no sensor events left to clear them; switching on
		// registers the accelerometer at SENSOR_DELAY_NORMAL.
		if (acelerometro) {
			Toast.makeText(this, R.string.desativa_acelerometro,
					Toast.LENGTH_SHORT).show();
			mSensorManager.unregisterListener(this);
			imageViewMeio.setImageResource(R.drawable.acelerometro);
			imageViewAce.setImageResource(R.drawable.ace_0);
			if (!ultimoIndicatorY.equals("")) {
				envio.setPendingMsg5("b" + ultimoIndicatorY);
				ultimoIndicatorY = "";
			}
			if (!ultimoIndicatorD.equals("")) {
				envio.setPendingMsg6("b" + ultimoIndicatorD);
				ultimoIndicatorD = "";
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
		// Example: -2.5 sends "a" + categoria[1] via setPendingMsg1; 0 then sends "b" +
		// categoria[1] via setPendingMsg5 and clears ultimoIndicatorY. escreveIndicator's slot Z
		// uses the same two calls.
		if (valor >= 2) {
			if (!ultimoIndicatorY.equals(categoria[0])) {
				if (!ultimoIndicatorY.equals("")) {
					envio.setPendingMsg5("b" + ultimoIndicatorY);
				}
				envio.setPendingMsg1("a" + categoria[0]);
				ultimoIndicatorY = categoria[0];
			}
		} else if (valor <= -2) {
			if (!ultimoIndicatorY.equals(categoria[1])) {
				if (!ultimoIndicatorY.equals("")) {
					envio.setPendingMsg5("b" + ultimoIndicatorY);
				}
				envio.setPendingMsg1("a" + categoria[1]);
				ultimoIndicatorY = categoria[1];
			}
		} else {
			if (!ultimoIndicatorY.equals("")) {
				envio.setPendingMsg5("b" + ultimoIndicatorY);
				ultimoIndicatorY = "";
			}
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Only values[1] picks the indicator image: -1 to -1.5 or 1 to 1.5 shows ace, stronger
		// tilt steps through x2 to x4 upward or y2 to y4 downward at 1.5, 2 and 2.5, and anything
		// strictly between -1 and 1 shows ace_0; -3 for example shows ace_y4.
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
		// Paired with activityStop in onStop for EasyTracker analytics.
		EasyTracker.getInstance((Context) this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance((Context) this).activityStop(this);
	}
}
