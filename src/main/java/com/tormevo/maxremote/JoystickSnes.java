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
 * Full-screen gamepad without C and Z. Buttons send "a" plus the key name on press and "b" plus
 * the name on release through buttonKeys, and the optional accelerometer maps tilt to four keys.
 */
public class JoystickSnes extends Activity implements SensorEventListener {
	
	private KeyDao keyStore;
	private SensorManager sensorManager;
	List buttons;
	String[] keyNames = new String[26], keyLabels = new String[26], keyValues = new String[26];
	// Existem mais acoes definidas no SensorChanged
	
	ImageView dpad, buttonL2, buttonR2, buttonL1, buttonR1, buttonY, buttonX,
		buttonB, buttonA, buttonMiddle, buttonSmallL, buttonSmallR, indicator;
	
	Comunica buttonKeys;
	
	/**
	 * buttons must hold at least 26 RemoteSummary entries, or get throws
	 * IndexOutOfBoundsException. keyNames takes getNote and is what gets sent.
	 */
	public void loadKeys() {
		for(int i = 0; i < 26; i++) {
			buttons.get(i);
			keyLabels[i] = ((RemoteSummary) buttons.get(i)).getPath();
			keyNames[i] = ((RemoteSummary) buttons.get(i)).getNote();
		}
	}
	
	boolean accelerometerEnabled = false;
	float tiltX, tiltY;
	String unusedKeyV = "";
	String dpadKeyW = "";
	String unusedKeyX = "";
	String dpadKeyY = "";
	String unusedKeyZ = "";
	String verticalTiltKey = "";
	String horizontalTiltKey = "";
	/**
	 * Y-axis tilt holds at most one key. A reading of 2 or more holds keyNames[3] (X's key), -2 or
	 * less holds keyNames[2] (Y's key), and values between release it. Nothing is resent while the
	 * state holds, so 2.1, 2.6, -0.3 give one press and one release. A direct swing to the other
	 * side releases first, then presses.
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
	 * dpadKeyW holds the colx key (setPendingMsg1/5) and dpadKeyY holds the coly key
	 * (setPendingMsg2/6). An empty coly releases the y key, and a coly equal to the x key is
	 * skipped. With ("", "") and nothing held, no message is sent.
	 */
	public void updateDpad(String colx, String coly) {
		if (!colx.equals(dpadKeyW)) {
			if(!colx.equals(dpadKeyY)) {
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
	public void toggleAccelerometer() {
		if (accelerometerEnabled) {
			Toast.makeText(
					JoystickSnes.this,
					R.string.desativa_acelerometro,
					Toast.LENGTH_SHORT).show();
			sensorManager.unregisterListener(JoystickSnes.this);
			buttonMiddle.setImageResource(R.drawable.acelerometro);
			indicator.setImageResource(R.drawable.ace_0);
			// Releasing held tilt keys here matters, because once the listener is gone no sensor
			// event can release them.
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
	 * X-axis counterpart of updateVerticalTilt. A reading of 2 or more holds keyNames[0] (L1's
	 * key) and -2 or less holds keyNames[1] (R1's key). It uses setPendingMsg1 for press and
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

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.joystick_snes);
        
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		// At least 26 keys must be loaded here, since every listener reads keyNames.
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
		// The pattern is off and on times in ms: no delay, buzz for the stored value, 25 off, buzz
		// again, 25 off. The value "30" yields two 30 ms pulses. A non-numeric preference throws
		// NumberFormatException.
		final long[] pattern = {0, Long.parseLong(prefs.getString("vibrar_joystick", "0")), 25, Long.parseLong(prefs.getString("vibrar_joystick", "0")), 25};
		final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		
		/* No caso do dpad onTouch */
		dpad.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float x = event.getX();
		        float y = event.getY();
		        ImageView blob = (ImageView) v;
		        if (event.getAction()==MotionEvent.ACTION_UP) {
		        	dpad.setImageResource(R.drawable.seta_central);
		        	blob.setVisibility(ImageView.INVISIBLE);
		        	updateDpad("", "");
		        }
		        else if (event.getAction()==MotionEvent.ACTION_DOWN) {
		        	blob.setX(x-90);
		        	blob.setY(y-90);
		        	blob.setVisibility(ImageView.VISIBLE);
		        	if(x >= 90 && x <= 170 && y >= 0 && y <= 90) {
		        		dpad.setImageResource(R.drawable.seta_cima);
		        		buttonKeys.setPendingMsg("a" + keyNames[16]);
		        		vibrator.vibrate(pattern, -1);
		        	} else if(x >= 90 && x <= 170 && y >= 166 && y <= 260) {
		        		dpad.setImageResource(R.drawable.seta_baixo);
		        		buttonKeys.setPendingMsg("a" + keyNames[17]);
		        		vibrator.vibrate(pattern, -1);
		        	} else if(x >= 0 && x <= 90 && y >= 90 && y <= 170) {
		        		dpad.setImageResource(R.drawable.seta_esquerda);
		        		buttonKeys.setPendingMsg("a" + keyNames[18]);
		        		vibrator.vibrate(pattern, -1);
		        	}else if(x >= 166 && x <= 260 && y >= 90 && y <= 170) {
		        		dpad.setImageResource(R.drawable.seta_direita);
		        		buttonKeys.setPendingMsg("a" + keyNames[19]);
		        		vibrator.vibrate(pattern, -1);
		        	} else {
		        		blob.setVisibility(ImageView.INVISIBLE);
		        	}
		        }
				return false;
			}
		});
		
		// Pattern for each button: "a" on DOWN, "b" on UP with the same keyNames index, and
		// vibration on DOWN only.
		buttonL2.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction()==MotionEvent.ACTION_UP) {
					buttonKeys.setPendingMsg("b" + keyNames[9]);
					buttonL2.setImageResource(R.drawable.botao_l2);
				} else if (event.getAction()==MotionEvent.ACTION_DOWN) {
					buttonKeys.setPendingMsg("a" + keyNames[9]);
					buttonL2.setImageResource(R.drawable.botao_l2_down);
					vibrator.vibrate(pattern, -1);
				}
				return false;
			}
		});
		buttonR2.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction()==MotionEvent.ACTION_UP) {
					buttonKeys.setPendingMsg("b" + keyNames[10]);
					buttonR2.setImageResource(R.drawable.botao_r2);
				} else if (event.getAction()==MotionEvent.ACTION_DOWN) {
					buttonKeys.setPendingMsg("a" + keyNames[10]);
					buttonR2.setImageResource(R.drawable.botao_r2_down);
					vibrator.vibrate(pattern, -1);
				}
				return false;
			}
		});
		buttonL1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction()==MotionEvent.ACTION_UP) {
					buttonKeys.setPendingMsg("b" + keyNames[0]);
					buttonL1.setImageResource(R.drawable.botao_l1);
				} else if (event.getAction()==MotionEvent.ACTION_DOWN) {
					buttonKeys.setPendingMsg("a" + keyNames[0]);
					buttonL1.setImageResource(R.drawable.botao_l1_down);
					vibrator.vibrate(pattern, -1);
				}
				return false;
			}
		});
		buttonR1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction()==MotionEvent.ACTION_UP) {
					buttonKeys.setPendingMsg("b" + keyNames[1]);
					buttonR1.setImageResource(R.drawable.botao_r1);
				} else if (event.getAction()==MotionEvent.ACTION_DOWN) {
					buttonKeys.setPendingMsg("a" + keyNames[1]);
					buttonR1.setImageResource(R.drawable.botao_r1_down);
					vibrator.vibrate(pattern, -1);
				}
				return false;
			}
		});
		buttonY.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction()==MotionEvent.ACTION_UP) {
					buttonKeys.setPendingMsg("b" + keyNames[2]);
					buttonY.setImageResource(R.drawable.botao_y);
				} else if (event.getAction()==MotionEvent.ACTION_DOWN) {
					buttonKeys.setPendingMsg("a" + keyNames[2]);
					buttonY.setImageResource(R.drawable.botao_y_down);
					vibrator.vibrate(pattern, -1);
				}
				return false;
			}
		});
		buttonX.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction()==MotionEvent.ACTION_UP) {
					buttonKeys.setPendingMsg("b" + keyNames[3]);
					buttonX.setImageResource(R.drawable.botao_x);
				} else if (event.getAction()==MotionEvent.ACTION_DOWN) {
					buttonKeys.setPendingMsg("a" + keyNames[3]);
					buttonX.setImageResource(R.drawable.botao_x_down);
					vibrator.vibrate(pattern, -1);
				}
				return false;
			}
		});
		buttonB.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction()==MotionEvent.ACTION_UP) {
					buttonKeys.setPendingMsg("b" + keyNames[5]);
					buttonB.setImageResource(R.drawable.botao_b);
				} else if (event.getAction()==MotionEvent.ACTION_DOWN) {
					buttonKeys.setPendingMsg("a" + keyNames[5]);
					buttonB.setImageResource(R.drawable.botao_b_down);
					vibrator.vibrate(pattern, -1);
				}
				return false;
			}
		});
		buttonA.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction()==MotionEvent.ACTION_UP) {
					buttonKeys.setPendingMsg("b" + keyNames[6]);
					buttonA.setImageResource(R.drawable.botao_a);
				} else if (event.getAction()==MotionEvent.ACTION_DOWN) {
					buttonKeys.setPendingMsg("a" + keyNames[6]);
					buttonA.setImageResource(R.drawable.botao_a_down);
					vibrator.vibrate(pattern, -1);
				}
				return false;
			}
		});
		// The toggle fires on DOWN only, so a tap flips the state once.
		buttonMiddle.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction()==MotionEvent.ACTION_UP) {
					buttonMiddle.setImageResource(R.drawable.acelerometro);
					vibrator.vibrate(pattern, -1);
				} else if (event.getAction()==MotionEvent.ACTION_DOWN) {
					buttonMiddle.setImageResource(R.drawable.acelerometro_down);
					vibrator.vibrate(pattern, -1);
					toggleAccelerometer();
				}
				return false;
			}
		});
		buttonSmallL.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction()==MotionEvent.ACTION_UP) {
					buttonKeys.setPendingMsg("b" + keyNames[14]);
					buttonSmallL.setImageResource(R.drawable.botao_y);
				} else if (event.getAction()==MotionEvent.ACTION_DOWN) {
					buttonKeys.setPendingMsg("a" + keyNames[14]);
					buttonSmallL.setImageResource(R.drawable.botao_y_down);
					vibrator.vibrate(pattern, -1);
				}
				return false;
			}
		});
		buttonSmallR.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction()==MotionEvent.ACTION_UP) {
					buttonKeys.setPendingMsg("b" + keyNames[15]);
					buttonSmallR.setImageResource(R.drawable.botao_y);
				} else if (event.getAction()==MotionEvent.ACTION_DOWN) {
					buttonKeys.setPendingMsg("a" + keyNames[15]);
					buttonSmallR.setImageResource(R.drawable.botao_y_down);
					vibrator.vibrate(pattern, -1);
				}
				return false;
			}
		});
	}
	
	/**
	 * Removes the sensor listener if it is still on, then closes the Comunica.
	 */
	@Override
	protected void onDestroy() {
		if(accelerometerEnabled)
			sensorManager.unregisterListener(JoystickSnes.this);
		if(buttonKeys != null) {
			buttonKeys.close();
			buttonKeys = null;
		}
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// The flag is left set so onResume can register the listener again.
		if (accelerometerEnabled) {
			sensorManager.unregisterListener(JoystickSnes.this);
			Log.i("Life", "Destruiu pause" + accelerometerEnabled);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The Comunica is created once per instance from the "IDEndereco" address and port and
		// runs on a thread named "envio". buttonKeys stays null until this point.
		if (buttonKeys == null) {
			SharedPreferences iPrefs = getSharedPreferences("IDEndereco", MODE_PRIVATE);
			buttonKeys = new Comunica(iPrefs.getString("PrefEndereco", ""), iPrefs.getString("PrefPorta", ""));
			(new Thread(buttonKeys, "envio")).start();
		}
		if (accelerometerEnabled) {
			sensorManager.registerListener(JoystickSnes.this, sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}
	/**
	 * The indicator follows values[1] alone. A magnitude of 1–1.5 shows ace, then levels 2, 3 and
	 * 4 at steps of 0.5, with ace_x* for positive and ace_y* for negative values. Under 1 shows
	 * ace_0. For example, -2.7 shows ace_y4 and holds keyNames[2].
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			tiltX = event.values[0];
			tiltY = event.values[1];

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
			
			updateHorizontalTilt(tiltX);
			updateVerticalTilt(tiltY);
		}
	}
	@Override
	public void onStart()
	{
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop()
	{
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
