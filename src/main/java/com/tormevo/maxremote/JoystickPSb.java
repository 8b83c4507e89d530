/*
 * An Android activity that shows a gamepad screen and turns touches on its images, plus optional
 * accelerometer tilt, into press and release messages for a remote host. onCreate loads the key
 * strings from the first 26 KeyDao records and attaches one touch listener per image. onResume
 * opens a Comunica connection on a background thread, and onDestroy closes it. A press is sent as
 * "a" plus the key and a release as "b" plus the key, through numbered pending-message slots. The
 * fields aX, aY, uP and dP remember the key each axis is holding, so only changes are sent, and an
 * empty string means nothing is held.
 */
package com.tormevo.maxremote;

import android.app.Activity;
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

public class JoystickPSb extends Activity implements SensorEventListener{
	ImageView dpad, indicator, center, ring, center2, ring2,
	/*L2*/ buttonL2,
	/*R2*/ buttonR2,
	/*L1*/ buttonL1,
	/*R1*/ buttonR1,
	/*Y*/  buttonY,
	/*X*/  buttonX,
	/*B*/  buttonB,
	/*A*/  buttonA,
	/*ACEL*/ accelButton,
	/*L*/  smallLeftButton,
	/*R*/  smallRightButton;
	/**
	 * loadCommands fills keys and labels by record index; indexes 0 to 3 of keys are the tilt keys
	 * used by updateHorizontalTilt and updateVerticalTilt.
	 */
	String[] keys = new String[26], labels = new String[26], codes = new String[26];
	Comunica connection;
	List commands;
	boolean accelActive = false;
	private SensorManager mSensorManager;
	boolean hasHoneycomb = false;
	float accelX, accelY;
	/**
	 * aX and aY hold the current accelerometer keys, and uP and dP hold the d-pad's horizontal and
	 * vertical keys; an empty string means no key is held.
	 */
	String uP = "", dP = "", rP = "", lP = "", aX = "", aY = "", tL = "", tS = "", ar = "";
	private KeyDao store;
	int touchX, touchY, lastDownX, lastDownY, touchX2, touchY2, lastDownX2, lastDownY2;
	float originalCenterX, originalCenterY, originalCenterX2, originalCenterY2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.joystick_psb);
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			hasHoneycomb =true;
		}
		else{
			hasHoneycomb = false;
		}
		
		store = new KeyDao(this);
		store.open();
		commands = store.getAll();
		loadCommands();
			
		dpad = (ImageView) findViewById(R.id.ivDirecional);
		buttonL2 = (ImageView) findViewById(R.id.ivBotaoL2);
		buttonR2 = (ImageView) findViewById(R.id.ivBotaoR2);
		buttonL1 = (ImageView) findViewById(R.id.ivBotaoL1);
		buttonR1 = (ImageView) findViewById(R.id.ivBotaoR1);
		buttonY	 = (ImageView) findViewById(R.id.ivBotaoY);
		buttonX	 = (ImageView) findViewById(R.id.imBotaoX);
		buttonB	 = (ImageView) findViewById(R.id.imBotaoB);
		buttonA	 = (ImageView) findViewById(R.id.imBotaoA);
		accelButton = (ImageView) findViewById(R.id.imBotaoMeio);
		smallLeftButton	 = (ImageView) findViewById(R.id.imBotaoPequenoL);
		smallRightButton = (ImageView) findViewById(R.id.imBotaoPequenoR);
		indicator = (ImageView) findViewById(R.id.imIndicador);
		center = (ImageView) findViewById(R.id.imCentro);
		ring = (ImageView) findViewById(R.id.imArgola);
		center2 = (ImageView) findViewById(R.id.ImCentro2);
		ring2 = (ImageView) findViewById(R.id.ImArgola2);
		// Vibrate effect button pressed
		SharedPreferences pref = getSharedPreferences("maxRemote", MODE_PRIVATE);
		// The pattern waits 0 ms, vibrates for the saved duration, pauses 25 ms, vibrates again
		// and pauses 25 ms; with the default "0" both pulses last zero ms, and a non-numeric saved
		// value makes Long.parseLong throw.
		long[] pattern = {0,Long.parseLong(pref.getString("vibrar_joystick", "0")),25,Long.parseLong(pref.getString("vibrar_joystick", "0")),25};
	    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
	    
		// Every listener gets this activity together with the same vibrator and pattern.
		ring.setOnTouchListener(new SbStickDragTouchListener(this, vibrator, pattern));
		ring2.setOnTouchListener(new SbStickDragTouchListener2(this, vibrator, pattern));
		dpad.setOnTouchListener(new SbDpadImageTouchListener(this, vibrator, pattern));
		buttonL2.setOnTouchListener(new SbSquareSmallButton17TouchListener(this, vibrator, pattern));
		buttonR2.setOnTouchListener(new SbSquareSmallButton15TouchListener(this, vibrator, pattern));
		buttonL1.setOnTouchListener(new SbSquareSmallButton16TouchListener(this, vibrator, pattern));
		buttonR1.setOnTouchListener(new SbSquareSmallButton14TouchListener(this, vibrator, pattern));
		buttonY.setOnTouchListener(new SbSquareButton12TouchListener(this, vibrator, pattern));
		buttonX.setOnTouchListener(new SbSquareButton11TouchListener(this, vibrator, pattern));
		buttonB.setOnTouchListener(new SbSquareButton7TouchListener(this, vibrator, pattern));
		buttonA.setOnTouchListener(new SbSquareButton6TouchListener(this, vibrator, pattern));
		accelButton.setOnTouchListener(new SbResetTouchListener(this, vibrator, pattern));
		smallLeftButton.setOnTouchListener(new SbSmallRoundButton5TouchListener(this, vibrator, pattern));
		smallRightButton.setOnTouchListener(new SbSmallRoundButton4TouchListener(this, vibrator, pattern));
	}
	/**
	 * Carrega os comandos do banco de dados para listas. 
	 */
	public void loadCommands(){
		// The list needs at least 26 elements, each a RemoteSummary; a shorter list makes get
		// throw IndexOutOfBoundsException.
		for(int i = 0; i < 26; i++){
			commands.get(i);
			labels[i] = ((RemoteSummary) commands.get(i)).getPath();
			keys[i] = ((RemoteSummary) commands.get(i)).getNote();
		}
	}
	@Override
	protected void onDestroy() {
		if( connection!=null){
			connection.close();
			connection = null;
		}
		store.close();
		super.onDestroy();	

	}
	@Override
    protected void onPause() {
            super.onPause ();
            // Passing 0 to both tilt methods takes their release branch, so any held tilt key is
            // released on pause; accelActive stays true so onResume registers the sensor again.
            if (accelActive == true){
            	mSensorManager.unregisterListener(this);
            	updateHorizontalTilt(0f);
            	updateVerticalTilt(0f);
            }
    }
    @Override
    protected void onResume() {
            super.onResume ();
            // One connection is reused across pause and resume until onDestroy clears it; missing
            // preferences give an empty address and port.
            if (connection == null){
				SharedPreferences pref = getSharedPreferences( "IDEndereco" , MODE_PRIVATE);
				String endereco = pref.getString("PrefEndereco","");
				String porta = pref.getString("PrefPorta", "");
				connection = new Comunica(endereco,porta);
	   			new Thread(connection,"envio").start();				
            }           
            if (accelActive == true){
            	mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
            }
    }
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// Do nothing.
	}
	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
			accelX= event.values[0];
			accelY= event.values[1];
			// The indicator image depends only on the Y reading: for example 1.2 or -1.2 gives
			// ace, 1.8 gives ace_x2, -2.2 gives ace_y3, and anything strictly between -1 and 1
			// gives ace_0; key presses use the separate threshold of 2.0.
			if(event.values[1] >= 1.0f && event.values[1] <= 1.5f)  			
				indicator.setImageResource(R.drawable.ace);
        	else if(event.values[1] > 1.5f && event.values[1] <= 2.0f)  
        		indicator.setImageResource(R.drawable.ace_x2);
        	else if(event.values[1] > 2.0f && event.values[1] <= 2.5f)  
        		indicator.setImageResource(R.drawable.ace_x3);
        	else if(event.values[1] > 2.5f)
        		indicator.setImageResource(R.drawable.ace_x4);
        	else if(event.values[1] <= -1.0f && event.values[1] >= -1.5f)  			
        		indicator.setImageResource(R.drawable.ace);
        	else if(event.values[1] < -1.5f && event.values[1] >= -2.0f)  
        		indicator.setImageResource(R.drawable.ace_y2);
        	else if(event.values[1] < -2.0f && event.values[1] >= -2.5f)  
        		indicator.setImageResource(R.drawable.ace_y3);
        	else if(event.values[1] < -2.5f)
        		indicator.setImageResource(R.drawable.ace_y4);
        	else
        		indicator.setImageResource(R.drawable.ace_0);
			updateHorizontalTilt(accelX);	
			updateVerticalTilt(accelY);	
        }
	}
	/*
	 * Atualiza o eixo deitado.
	 */
	public void updateHorizontalTilt(float accelX){
		// For example, X going 2.5 and then -3.0 first sends "a"+keys[0] on slot 1; it then sends
		// "b"+keys[0] on slot 5 and "a"+keys[1] on slot 1. Further readings on the same side send
		// nothing because aX already matches.
		if(accelX >= 2.0f){
			if(!aX.equals(keys[0])){
				if (!aX.equals("")) connection.setPendingMsg5("b"+aX);
				connection.setPendingMsg1("a"+keys[0]);
				aX = keys[0];
			}
		}
		else if(accelX <= -2.0f){
			if(!aX.equals(keys[1])){
				if (!aX.equals("")) connection.setPendingMsg5("b"+aX);
				connection.setPendingMsg1("a"+keys[1]);
				aX = keys[1];
			}
		}		
		else{
			if (!aX.equals("")){
				connection.setPendingMsg5("b"+aX); 
				aX = "";
			}
		}
			
	}
	/*
	 * Atualiza o eixo de cabeça pra baixo
	 */
	public void updateVerticalTilt(float accelY){
		// Positive tilt maps to keys[3] and negative tilt to keys[2]; presses use slot 2 and
		// releases use slot 6, the same slots the d-pad's vertical key uses.
		if(accelY >= 2.0f){
			if(!aY.equals(keys[3])){
				if (!aY.equals("")) connection.setPendingMsg6("b"+aY); 
				connection.setPendingMsg2("a"+keys[3]);
				aY = keys[3];
			}
		}
		else if (accelY <= -2.0f){
			if(!aY.equals(keys[2])){
				if (!aY.equals("")) connection.setPendingMsg6("b"+aY); 
				connection.setPendingMsg2("a"+keys[2]);
				aY = keys[2];
			}
		}		
		else{
			if (!aY.equals("")) {
				connection.setPendingMsg6("b"+aY);
				aY = "";
			}
		}
	}
	/*
	 * Ativa e desativa o acelerometro.
	 */
	public void toggleAccelerometer(){	
		// Turning the accelerometer off releases any held tilt keys and resets the indicator, so
		// the host is not left with a key held down.
		if (accelActive == true){
			Toast.makeText(this, R.string.desativa_acelerometro, Toast.LENGTH_SHORT).show();
			mSensorManager.unregisterListener(this);
			accelButton.setImageResource(R.drawable.acelerometro);
			indicator.setImageResource(R.drawable.ace_0);
			if (!aX.equals(""))	{			
				connection.setPendingMsg5("b"+aX); 
				aX = "";
			}
			if (!aY.equals("")) {
				connection.setPendingMsg6("b"+aY); 
				aY = "";
			}
			accelActive = false;
		}
		else if (accelActive == false){
			Toast.makeText(this, R.string.ativa_acelerometro, Toast.LENGTH_SHORT).show();
			mSensorManager.registerListener(this,
					mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
			accelButton.setImageResource(R.drawable.acelerometro_down);
			accelActive = true;
			}
		}
	/*
	 * Atualiza o d-pad.
	 */
	public void updateDpad(String horizontalKey, String verticalKey){
		// The horizontal key uses uP with slots 1 and 5. A key that is already held as dP is not
		// pressed again, and the old uP is not released when it equals the new vertical key,
		// because that key is still pressed.
		if(!horizontalKey.equals(uP)){
			if(!horizontalKey.equals(dP)){
				if(!uP.equals("")&&!uP.equals(verticalKey)){
					connection.setPendingMsg5("b"+uP);
				}
				connection.setPendingMsg1("a"+horizontalKey);
				uP = horizontalKey;
			}
			else if (!uP.equals("")){
				connection.setPendingMsg5("b"+uP);
				uP = "";
			}
		}
		// The vertical key uses dP with slots 2 and 6. An empty verticalKey releases whatever dP
		// held, and a key already held as uP is not pressed a second time.
		if(!verticalKey.equals(dP)){
			if(!verticalKey.equals(uP)&&!verticalKey.equals("")){
				if(!dP.equals("")){
					connection.setPendingMsg6("b"+dP);
				}
				connection.setPendingMsg2("a"+verticalKey);				
				dP = verticalKey;
			}
			else if(verticalKey.equals("")&&!dP.equals("")){
				connection.setPendingMsg6("b"+dP);
				dP = "";
			}
		}
	}
	@Override
	public void onStart() {
	  super.onStart();
	  // EasyTracker activity tracking is started here and stopped in onStop, so the two calls stay
	  // paired with the visible lifetime of the activity.
	  EasyTracker.getInstance(this).activityStart(this);
	}
	@Override
	public void onStop() {
	  super.onStop();
	  EasyTracker.getInstance(this).activityStop(this);
	}		
}
