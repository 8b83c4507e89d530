/*
 * Turns on-screen touches and device tilt into named press and release messages for a remote
 * receiver. onCreate loads 26 command names from KeyDao into commandNames, finds the views and
 * attaches a touch listener to each. Each listener receives this activity, one Vibrator and one
 * five-element timing array. onResume starts the Comunica sender on its own thread. Tilt arrives
 * in onSensorChanged, which updates the indicator image and passes both axes to updateAccelX and
 * updateAccelY, while stick names go through updateStickCommands; each of these keeps the name it
 * holds ("" for none) and sends only when that name changes.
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

/**
 * Activity that turns touches and tilt into press ("a" + name) and release ("b" + name) messages,
 * sent through communicator.
 */
public class JoystickCorridab extends Activity implements SensorEventListener{

	private SensorManager sensorManager;
	/**
	 * Opened in onCreate and closed in onDestroy; its getAll result fills entries.
	 */
	private KeyDao dataHelper; 
	List entries;
	/**
	 * Filled from the KeyDao entries at indexes 0 to 25; indexes 0 and 1 are pressed by positive
	 * and negative X tilt, and 3 and 2 by positive and negative Y tilt.
	 */
	String[] commandNames = new String[26];
	String[] commandCodes = new String[26];
	String[] commandLabels = new String[26];
	
	ImageView  buttonL2; 
	ImageView  buttonR2; 
	ImageView  buttonL1; 
	ImageView  buttonR1; 
	ImageView  buttonY; 
	ImageView  buttonX; 
	ImageView  buttonW;
	ImageView  buttonZ;
	ImageView  buttonC;
	ImageView  buttonB;
	ImageView  buttonA;
	ImageView  buttonMiddle;
	ImageView  buttonSmallL;
	ImageView  buttonSmallR;
	ImageView  directional;
	ImageView indicator;

	/**
	 * Names currently held on the two stick slots, "" when nothing is held; updateStickCommands
	 * compares new input against these to decide what to send.
	 */
	String stickCommandA = "", stickCommandB = "";
	/**
	 * Names held by X and Y tilt, "" when none; toggleAccelerometer and onPause release them when
	 * tilt input stops.
	 */
	String accelXCommand = "", accelYCommand = "";
	String spareCommand1 = "", spareCommand2 = "", spareCommand3 = "";

	/**
	 * Only toggleAccelerometer changes this, and it stays true across onPause so that onResume can
	 * register the sensor again.
	 */
	boolean accelerometerOn = false;
	float accelY, accelX;
	/**
	 * Created in onResume when null and cleared in onDestroy; every update method calls it, so
	 * none of them may run before the first onResume.
	 */
	Comunica communicator;

	/**
	 * Needs entries to hold at least 26 items, each a RemoteSummary, or List.get throws or the
	 * cast fails; the path goes to commandCodes and the note to commandNames at the same index.
	 */
	public void loadCommands() {
		Object obj;
		for(int x=0;x<26;x++) {
			obj = entries.get(x);
			commandCodes[x] = ((RemoteSummary) entries.get(x)).getPath();
			commandNames[x] = ((RemoteSummary) entries.get(x)).getNote();
		}
	}
	//Function handles the verification and update of accelerometers over the X axis(Horizontal axis)
	public void updateAccelX(float xCommand){
		// Tilt of 2.0 or more selects commandNames[0], and -2.0 or less selects commandNames[1];
		// in between nothing is held. The old command is released before the new one is pressed,
		// and an unchanged command sends nothing, so a steady tilt never repeats presses. Needs
		// communicator, which onResume sets.
		if(xCommand>=2.0F){
			if(!accelXCommand.equals(commandNames[0])){
				if(!accelXCommand.equals("")) communicator.setPendingMsg5("b"+accelXCommand);
				communicator.setPendingMsg1("a"+commandNames[0]);
				accelXCommand = commandNames[0];
			}
		}else if(xCommand<=-2.0F){
			if(!accelXCommand.equals(commandNames[1])){
				if(!accelXCommand.equals("")) communicator.setPendingMsg5("b"+accelXCommand);
				communicator.setPendingMsg1("a"+commandNames[1]);
				accelXCommand = commandNames[1];
			}
		}else{
			if(!accelXCommand.equals("")){
				communicator.setPendingMsg5("b"+accelXCommand);
				accelXCommand = "";
			}
		}
	}
	//Function handles the verification and update of accelerometers over the Y axis
	public void updateAccelY(float yCommand){
		if(yCommand>=2.0F){
			if(!accelYCommand.equals(commandNames[3])){
				if(!accelYCommand.equals("")) communicator.setPendingMsg6("b"+accelYCommand);
				communicator.setPendingMsg2("a"+commandNames[3]);
				accelYCommand = commandNames[3];
			}
		}else if(yCommand<=-2.0F){
			if(!accelYCommand.equals(commandNames[2])){
				if(!accelYCommand.equals("")) communicator.setPendingMsg6("b"+accelYCommand);
				communicator.setPendingMsg2("a"+commandNames[2]);
				accelYCommand = commandNames[2];
			}
		}else{
			if(!accelYCommand.equals("")){
				communicator.setPendingMsg6("b"+accelYCommand);
				accelYCommand = "";
			}
		}
	}

	/**
	 * Takes the two names the stick should now hold, "" for none and never null since equals is
	 * called on them, and sends only differences: slot A presses through message 1 and releases
	 * through 5, slot B uses 2 and 6. Example: holding ("up","") and called with ("left",""), the
	 * A step sends "bup" then "aleft" and the B step sends nothing.
	 */
	public void updateStickCommands(String stickCA, String stickCB){
		if(!stickCA.equals(stickCommandA)){
			if(stickCA.equals(stickCommandB)){
				if(!stickCommandA.equals("")){
					communicator.setPendingMsg5("b"+stickCommandA);
					stickCommandA = "";
				}
			}else{
				// When the old A name is the new B name it is not released here; the B step then
				// presses it in slot B, so ("up","") to ("left","up") sends "aleft" and "aup" with
				// no "bup".
				if(!stickCommandA.equals("")&&!stickCommandA.equals(stickCB)){
					communicator.setPendingMsg5("b"+stickCommandA);
				}
				communicator.setPendingMsg1("a"+stickCA);
				stickCommandA = stickCA;
			}
		}

		if(!stickCB.equals(stickCommandB)){
			// A B name equal to what A now holds sends nothing and leaves B as it was; only an
			// empty B releases and clears the old B name.
			if(stickCB.equals(stickCommandA)||stickCB.equals("")){
				if(stickCB.equals("")&&!stickCommandB.equals("")){
					communicator.setPendingMsg6("b"+stickCommandB);
					stickCommandB = "";
				}
			}else{
				if(!stickCommandB.equals("")){
					communicator.setPendingMsg6("b"+stickCommandB);
				}
				communicator.setPendingMsg2("a"+stickCB);
				stickCommandB = stickCB;
			}
		}
	}

	/**
	 * Flips tilt input and swaps buttonMiddle's image to match. Turning off unregisters the
	 * sensor, resets the indicator and releases held tilt names, because onSensorChanged will no
	 * longer call the update methods that would release them.
	 */
	public void toggleAccelerometer(){
		if(accelerometerOn){
			Toast.makeText(this, R.string.desativa_acelerometro, Toast.LENGTH_SHORT).show();
			sensorManager.unregisterListener(this);
			buttonMiddle.setImageResource(R.drawable.acelerometro);
			indicator.setImageResource(R.drawable.ace_0);
			if(!accelXCommand.equals("")){
				communicator.setPendingMsg5("b"+accelXCommand);
				accelXCommand = "";
			}
			if(!accelYCommand.equals("")){
				communicator.setPendingMsg6("b"+accelYCommand);
				accelYCommand = "";
			}
			accelerometerOn = false;
		}else{
			if(!accelerometerOn){
				Toast.makeText(this, R.string.ativa_acelerometro, Toast.LENGTH_SHORT).show();
				// Events at SENSOR_DELAY_NORMAL rate then arrive in onSensorChanged.
				sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);

				buttonMiddle.setImageResource(R.drawable.acelerometro_down);
				accelerometerOn = true;
			}
		}
	}

	/**
	 * Required by SensorEventListener; accuracy changes are ignored.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature to run before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.joystick_corridab);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		// loadCommands must follow getAll because it reads entries; the database stays open until
		// onDestroy.
		dataHelper = new KeyDao(this);
		dataHelper.open();
		entries = dataHelper.getAll();
		loadCommands();

		directional = (ImageView) findViewById(R.id.ivDirecional);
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
		buttonW = (ImageView) findViewById(R.id.imBotaoW);

		SharedPreferences settings = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
		// Index 0 stays 0; 1 and 3 come from the "vibrar_joystick" preference, which defaults to
		// "0" and makes parseLong throw if it is not a whole number; 2 and 4 are 25.
		long[] l = new long[5];
		l[1] = Long.parseLong(settings.getString("vibrar_joystick", "0"));
		l[2] = (long) 25;
		l[3] = Long.parseLong(settings.getString("vibrar_joystick", "0"));
		l[4] = (long) 25;
		Vibrator v = (Vibrator) getSystemService(this.VIBRATOR_SERVICE);

		directional.setOnTouchListener(new CorridabDpadTouchListener(this, v, l));
		buttonL2.setOnTouchListener(new LittleSquareButtonTouchListener(this, v, l));
		buttonR2.setOnTouchListener(new CorridabR2TouchListener(this, v, l));
		buttonL1.setOnTouchListener(new CorridabL1TouchListener(this, v, l));
		buttonR1.setOnTouchListener(new CorridabR1TouchListener(this, v, l));
		buttonY.setOnTouchListener(new CorridabYTouchListener(this, v, l));
		buttonX.setOnTouchListener(new CorridabXTouchListener(this, v, l));
		buttonC.setOnTouchListener(new CorridabCTouchListener(this, v, l));
		buttonW.setOnTouchListener(new CorridabWTouchListener(this, v, l));
		buttonZ.setOnTouchListener(new SquareButtonTouchListener(this, v, l));
		buttonB.setOnTouchListener(new CorridabBTouchListener(this, v, l));
		buttonA.setOnTouchListener(new CorridabATouchListener(this, v, l));
		buttonMiddle.setOnTouchListener(new CorridabResetTouchListener(this, v, l));
		buttonSmallL.setOnTouchListener(new SmallRoundButtonTouchListener(this, v, l));
		buttonSmallR.setOnTouchListener(new CorridabSmallRTouchListener(this, v, l));
	}

	@Override
	protected void onDestroy() {  
		// The null check covers an activity destroyed before onResume created the sender; the
		// sender is closed before the DAO.
		if(communicator != null) 
		{
			communicator.close();
			communicator = null;
		}
		dataHelper.close();
		super.onDestroy();  
	}

	@Override  
	protected void onPause()  
	{  
		super.onPause();  
		// Unregisters while paused but keeps accelerometerOn, and feeds 0 to both axes so the dead
		// zone releases any held tilt names.
		if(accelerometerOn){
			sensorManager.unregisterListener(this);
			updateAccelX(0F);
			updateAccelY(0F);
		}
	}

	@Override  
	protected void onResume()  
	{  
		super.onResume();  
		// Builds the sender once per instance from the address and port saved under "IDEndereco",
		// both defaulting to "", and runs it on a thread named "envio".
		if(communicator == null)  
		{  		 
			SharedPreferences dados = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);  
			String endereco = dados.getString("PrefEndereco", "");  
			String porta = dados.getString("PrefPorta", "");  
			communicator = new Comunica(endereco, porta);  
			new Thread(communicator, "envio").start();
		}
		// Re-registers the sensor that onPause removed, only when tilt input was on.
		if(accelerometerOn){
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
		}
	}  

	@Override
	public void onSensorChanged(SensorEvent event) {
		// values[0] and values[1] are X and Y acceleration in m/s².
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
			accelX = event.values[0];
			accelY = event.values[1];
			
			accelY = event.values[1];
			// The indicator shows Y tilt only, in 0.5 bands by magnitude: 1.0 to 1.5 either way
			// shows ace, then x2, x3, x4 for positive and y2, y3, y4 for negative, and under 1.0
			// shows ace_0. Example: 2.2 shows ace_x3, and updateAccelY then presses
			// commandNames[3].
			if(accelY>=1.0F && accelY<=1.5)
			indicator.setImageResource(R.drawable.ace);
			else if(accelY>1.5 && accelY<=2)
				indicator.setImageResource(R.drawable.ace_x2);
			else if(accelY>2 && accelY<=2.5)
				indicator.setImageResource(R.drawable.ace_x3);
			else if(accelY>2.5)
				indicator.setImageResource(R.drawable.ace_x4);
			else if(accelY<=-1.0F && accelY>=-1.5)
				indicator.setImageResource(R.drawable.ace);
			else if(accelY<-1.5 && accelY>=-2)
				indicator.setImageResource(R.drawable.ace_y2);
			else if(accelY<-2 && accelY>=-2.5)
				indicator.setImageResource(R.drawable.ace_y3);
			else if(accelY<-2.5)
				indicator.setImageResource(R.drawable.ace_y4);
			else
				indicator.setImageResource(R.drawable.ace_0);

			// Both axes are passed on every event; each update method sends only when its held
			// name changes.
			updateAccelX(accelX);
			updateAccelY(accelY);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop for Google Analytics activity tracking.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
