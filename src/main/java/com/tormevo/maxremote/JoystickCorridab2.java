/*
 * Maps a ring-shaped on-screen stick, a set of buttons and device tilt to named press and release
 * messages sent to a remote receiver. onCreate reads 26 command names through KeyDao, looks up the
 * views and gives each control a touch listener built from this activity, one Vibrator and one
 * five-element timing array. onResume creates the Comunica sender and runs it on a thread.
 * Accelerometer events go to onSensorChanged, which sets the indicator and calls updateAccelX and
 * updateAccelY, while stick names go through updateStickDirection. Each of these remembers the
 * name it holds ("" for none) and sends nothing unless that name changes.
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
 * Activity with a ring joystick and buttons that turns touches and tilt into press ("a" + name)
 * and release ("b" + name) messages, sent through remote.
 */
public class JoystickCorridab2 extends Activity implements SensorEventListener{

	private SensorManager sensorManager;
	/**
	 * Opened in onCreate and closed in onDestroy; getAll supplies entries.
	 */
	private KeyDao dataHelper; 
	List entries;
	/**
	 * Indexes 0 to 25 come from the KeyDao entries; X tilt presses 0 (positive) or 1 (negative), Y
	 * tilt presses 3 (positive) or 2 (negative).
	 */
	String[] commandNames = new String[26];
	String[] commandCodes = new String[26];
	String[] commandLabels = new String[26];
	/**
	 * Set in onCreate from Build.VERSION.SDK_INT: true on API level HONEYCOMB and later.
	 */
	boolean isHoneycombOrLater = false;
	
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
	ImageView indicator;
	/**
	 * Both come from the joystick_corridab2 layout; only ringImage receives a listener.
	 */
	ImageView centerImage;
	ImageView ringImage;
	
	int spareInt1,spareInt2,spareInt3,spareInt4;
	float spareFloatL,spareFloatM;

	/**
	 * Names held on the two stick slots, "" when empty; updateStickDirection diffs new input
	 * against them.
	 */
	String stickCommandA = "", stickCommandB = "";
	/**
	 * Names held by X and Y tilt, "" when none; released by toggleAccelerometer and onPause when
	 * tilt input stops.
	 */
	String accelXCommand = "", accelYCommand = "";
	String spareCommand1 = "", spareCommand2 = "", spareCommand3 = "";

	/**
	 * Changed only by toggleAccelerometer, and kept true through onPause so onResume can register
	 * the sensor again.
	 */
	boolean accelerometerOn = false;
	float accelY, accelX;
	/**
	 * Created in onResume when null and cleared in onDestroy; all update methods call it, so they
	 * need onResume to have run first.
	 */
	Comunica remote;

	/**
	 * entries must hold at least 26 RemoteSummary items or get throws or the cast fails; each path
	 * goes to commandCodes and each note to commandNames at the same index.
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
		// Dead zone between -2.0 and 2.0 exclusive. Positive tilt holds commandNames[0] and
		// negative holds commandNames[1]. The previous command is released first, and a repeat of
		// the held command sends nothing. Relies on remote from onResume.
		if(xCommand>=2.0F){
			if(!accelXCommand.equals(commandNames[0])){
				if(!accelXCommand.equals("")) remote.setPendingMsg5("b"+accelXCommand);
				remote.setPendingMsg1("a"+commandNames[0]);
				accelXCommand = commandNames[0];
			}
		}else if(xCommand<=-2.0F){
			if(!accelXCommand.equals(commandNames[1])){
				if(!accelXCommand.equals("")) remote.setPendingMsg5("b"+accelXCommand);
				remote.setPendingMsg1("a"+commandNames[1]);
				accelXCommand = commandNames[1];
			}
		}else{
			if(!accelXCommand.equals("")){
				remote.setPendingMsg5("b"+accelXCommand);
				accelXCommand = "";
			}
		}
	}
	//Function handles the verification and update of accelerometers over the Y axis
	public void updateAccelY(float yCommand){
		if(yCommand>=2.0F){
			if(!accelYCommand.equals(commandNames[3])){
				if(!accelYCommand.equals("")) remote.setPendingMsg6("b"+accelYCommand);
				remote.setPendingMsg2("a"+commandNames[3]);
				accelYCommand = commandNames[3];
			}
		}else if(yCommand<=-2.0F){
			if(!accelYCommand.equals(commandNames[2])){
				if(!accelYCommand.equals("")) remote.setPendingMsg6("b"+accelYCommand);
				remote.setPendingMsg2("a"+commandNames[2]);
				accelYCommand = commandNames[2];
			}
		}else{
			if(!accelYCommand.equals("")){
				remote.setPendingMsg6("b"+accelYCommand);
				accelYCommand = "";
			}
		}
	}

	/**
	 * Receives the names the stick should now hold, "" for none and never null since equals is
	 * called on them, and sends only changes: slot A presses via message 1 and releases via 5,
	 * slot B uses 2 and 6. Example: holding ("up","") and called with ("up","left"), A is
	 * unchanged and B sends "aleft".
	 */
	public void updateStickDirection(String stickCA, String stickCB){
		if(!stickCA.equals(stickCommandA)){
			if(stickCA.equals(stickCommandB)){
				if(!stickCommandA.equals("")){
					remote.setPendingMsg5("b"+stickCommandA);
					stickCommandA = "";
				}
			}else{
				// An old A name equal to the new B name is not released here; the B step then
				// presses it in slot B, so ("up","") to ("left","up") sends "aleft" and "aup" with
				// no "bup".
				if(!stickCommandA.equals("")&&!stickCommandA.equals(stickCB)){
					remote.setPendingMsg5("b"+stickCommandA);
				}
				remote.setPendingMsg1("a"+stickCA);
				stickCommandA = stickCA;
			}
		}

		if(!stickCB.equals(stickCommandB)){
			// A B name equal to what A now holds sends nothing and leaves B as it was; only an
			// empty B releases and clears the old B name.
			if(stickCB.equals(stickCommandA)||stickCB.equals("")){
				if(stickCB.equals("")&&!stickCommandB.equals("")){
					remote.setPendingMsg6("b"+stickCommandB);
					stickCommandB = "";
				}
			}else{
				if(!stickCommandB.equals("")){
					remote.setPendingMsg6("b"+stickCommandB);
				}
				remote.setPendingMsg2("a"+stickCB);
				stickCommandB = stickCB;
			}
		}
	}

	/**
	 * Flips tilt input and swaps buttonMiddle's image. Turning off unregisters the sensor, resets
	 * the indicator and releases held tilt names, since no further events will reach the update
	 * methods to release them.
	 */
	public void toggleAccelerometer(){
		if(accelerometerOn){
			Toast.makeText(this, R.string.desativa_acelerometro, Toast.LENGTH_SHORT).show();
			sensorManager.unregisterListener(this);
			buttonMiddle.setImageResource(R.drawable.acelerometro);
			indicator.setImageResource(R.drawable.ace_0);
			if(!accelXCommand.equals("")){
				remote.setPendingMsg5("b"+accelXCommand);
				accelXCommand = "";
			}
			if(!accelYCommand.equals("")){
				remote.setPendingMsg6("b"+accelYCommand);
				accelYCommand = "";
			}
			accelerometerOn = false;
		}else{
			if(!accelerometerOn){
				Toast.makeText(this, R.string.ativa_acelerometro, Toast.LENGTH_SHORT).show();
				// Events then arrive in onSensorChanged at the SENSOR_DELAY_NORMAL rate.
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
		// requestWindowFeature has to come before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.joystick_corridab2);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.HONEYCOMB){
			isHoneycombOrLater = true;
		}
		else{
			isHoneycombOrLater = false;
		}
		// getAll must run before loadCommands, which reads entries; the database stays open until
		// onDestroy.
		dataHelper = new KeyDao(this);
		dataHelper.open();
		entries = dataHelper.getAll();
		loadCommands();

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
		centerImage = (ImageView) findViewById(R.id.imCentro);
		ringImage = (ImageView) findViewById(R.id.imArgola);

		SharedPreferences settings = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
		// Index 0 stays 0; 1 and 3 come from the "vibrar_joystick" preference, defaulting to "0",
		// and parseLong throws if the stored value is not a whole number; 2 and 4 are 25.
		long[] l = new long[5];
		l[1] = Long.parseLong(settings.getString("vibrar_joystick", "0"));
		l[2] = (long) 25;
		l[3] = Long.parseLong(settings.getString("vibrar_joystick", "0"));
		l[4] = (long) 25;
		Vibrator v = (Vibrator) getSystemService(this.VIBRATOR_SERVICE);

		// The stick listener goes on the ring image rather than on centerImage.
		ringImage.setOnTouchListener(new Corridab2StickTouchListener(this, v, l));
		buttonL2.setOnTouchListener(new SmallSquareButtonListener(this, v, l));
		buttonR2.setOnTouchListener(new SmallSquareAltButtonListener(this, v, l));
		buttonL1.setOnTouchListener(new SmallSquareThirdButtonListener(this, v, l));
		buttonR1.setOnTouchListener(new SmallSquareFourthButtonListener(this, v, l));
		buttonY.setOnTouchListener(new SmallSquareFifthButtonListener(this, v, l));
		buttonX.setOnTouchListener(new SmallSquareSixthButtonListener(this, v, l));
		buttonC.setOnTouchListener(new SquareButtonListener(this, v, l));
		buttonW.setOnTouchListener(new SmallRoundButtonListener(this, v, l));
		buttonZ.setOnTouchListener(new QuadradinhoButtonListener(this, v, l));
		buttonB.setOnTouchListener(new QuadradoButtonListener(this, v, l));
		buttonA.setOnTouchListener(new QuadradoAltButtonListener(this, v, l));
		buttonMiddle.setOnTouchListener(new VibrateActionTouchListener(this, v, l));
		buttonSmallL.setOnTouchListener(new RoundSmallButtonListener(this, v, l));
		buttonSmallR.setOnTouchListener(new RoundSmallAltButtonListener(this, v, l));
	}

	@Override
	protected void onDestroy() {  
		// The null check covers destruction before onResume created the sender; the sender closes
		// before the DAO.
		if(remote != null) 
		{
			remote.close();
			remote = null;
		}
		dataHelper.close();
		super.onDestroy();  
	}

	@Override  
	protected void onPause()  
	{  
		super.onPause();  
		// Stops events while paused without clearing accelerometerOn, and passes 0 to both axes so
		// the dead zone releases held tilt names.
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
		// The sender is built once per instance from the address and port under "IDEndereco", both
		// defaulting to "", and runs on a thread named "envio".
		if(remote == null)  
		{  		 
			SharedPreferences dados = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);  
			String endereco = dados.getString("PrefEndereco", "");  
			String porta = dados.getString("PrefPorta", "");  
			remote = new Comunica(endereco, porta);  
			new Thread(remote, "envio").start();
		}
		// Restores the registration that onPause removed, only when tilt input was on.
		if(accelerometerOn){
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
		}
	}  

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
			// values[0] and values[1] are X and Y acceleration in m/s².
			accelX = event.values[0];
			accelY = event.values[1];
			
			accelY = event.values[1];
			// Only Y tilt drives the indicator, in 0.5 bands by magnitude: 1.0 to 1.5 either way
			// shows ace, then x2, x3, x4 for positive and y2, y3, y4 for negative, and under 1.0
			// shows ace_0. Example: -2.7 shows ace_y4, and updateAccelY then presses
			// commandNames[2].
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

			// Both axes go through on every event; each update method sends only when its held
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
