/*
 * Full-screen joystick screen that turns touches on its button images, and optionally
 * accelerometer tilt, into key press and release messages sent through a Comunica connection.
 * onCreate reads 26 key entries from KeyDao into commands and labels, finds the images and gives
 * each one a touch listener built from this activity, the vibrator and a vibration pattern.
 * onResume starts the connection on its own thread if none exists, and onDestroy closes it.
 * padHorizontal, padVertical, tiltX and tiltY record which keys are held, so a key is pressed once
 * and released when it changes. Held tilt keys are released on pause and when tilt is turned off.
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

public class JoystickNesb extends Activity implements SensorEventListener 
{
	ImageView buttonMiddle;
	ImageView directional;
	ImageView buttonB;
	ImageView buttonA;
	ImageView indicator;
	ImageView smallButtonLeft;
    ImageView smallButtonRight;
	
	/**
	 * Accuracy changes need no handling; only the readings in onSensorChanged are used.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) 
	{
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
        
        // Window features must be requested before setContentView below, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(R.layout.joystick_nesb);
        
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        
    	// The repository stays open for the life of the activity and is closed in onDestroy.
    	repository = new KeyDao(this);
		repository.open();
		
		// buttons must be set before loadButtons runs, because loadButtons reads from it.
		buttons = repository.getAll();
		
		loadButtons();
		
		directional = (ImageView) findViewById(R.id.ivDirecional);
		buttonB = (ImageView) findViewById(R.id.imBotaoB);
		buttonA = (ImageView) findViewById(R.id.imBotaoA);
		buttonMiddle = (ImageView) findViewById(R.id.imBotaoMeio);
		smallButtonLeft = (ImageView) findViewById(R.id.imBotaoPequenoL);
		smallButtonRight = (ImageView) findViewById(R.id.imBotaoPequenoR);
		indicator = (ImageView) findViewById(R.id.imIndicador);
		
		SharedPreferences pref = getSharedPreferences("maxRemote",MODE_PRIVATE);
    	// The preference is stored as a string; a value that is not a whole number makes parseLong
    	// throw and onCreate fail. If it is missing, "0" is used.
    	Long vibracao = Long.parseLong( pref.getString("vibrar_joystick", "0"));
        // Android reads the array as alternating off/on times in milliseconds. A setting of "40"
        // gives {0,40,25,40,25}: two 40 ms pulses, each followed by a 25 ms pause.
        long pattern[] = {0,vibracao,25,vibracao,25};
		Vibrator v = (Vibrator) getSystemService(JoystickNesb.this.VIBRATOR_SERVICE);
		
		// All six listeners share the same pattern array and the same Vibrator.
		directional.setOnTouchListener(new NesbDpadTouchListener (JoystickNesb.this, v, pattern));
		buttonB.setOnTouchListener(new NesbIButtonTouchListener (JoystickNesb.this, v, pattern));
		buttonA.setOnTouchListener(new NesbJButtonTouchListener (JoystickNesb.this, v, pattern));
		buttonMiddle.setOnTouchListener(new NesbVibrateTapListener (JoystickNesb.this, v, pattern));
		smallButtonLeft.setOnTouchListener(new NesbLButtonTouchListener (JoystickNesb.this, v, pattern));
		smallButtonRight.setOnTouchListener(new NesbMButtonTouchListener (JoystickNesb.this, v, pattern));
    }
    
    @Override
    protected void onDestroy() 
    {
        // connection is only created in onResume, so it may still be null here.
        if (this.connection != null)
        {
        	this.connection.close();
        	this.connection = null;
        }
        
        repository.close();
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        
        // accelerometerActive is left true, so onResume registers the sensor again.
        if (accelerometerActive)
        {
            sensorManager.unregisterListener(this);            
            
            // Held tilt keys are released so none stays pressed while the screen is away.
            if(!tiltX.equals(""))
            {
            	connection.setPendingMsg5("b"+tiltX);
            	tiltX = "";
            }
            
            if(!tiltY.equals(""))
            {
            	connection.setPendingMsg6("b"+tiltY);
            	tiltY = "";
            }
        }
    }
    
    @Override
    protected void onResume()
    {   	
        super.onResume();
        
        // The connection survives pause and resume and is made only once per activity instance.
        if (this.connection == null)
        {
        	SharedPreferences pref = getSharedPreferences("IDEndereco",MODE_PRIVATE);
        	
        	// Empty strings are used when no address or port has been saved.
        	String serverAddr = pref.getString("PrefEndereco", "");
        	String port = pref.getString("PrefPorta","");
        	
        	this.connection = new Comunica(serverAddr, port);        	
        	// Comunica runs as a Runnable on a separate thread named "envio".
        	new Thread(connection, "envio").start();
        }
        
        if (accelerometerActive)
        {
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
        {
        	// Android reports axes 0 and 1 in m/s²; only these two are used.
        	this.accelX = event.values[0]; 
        	this.accelY = event.values[1];
        	
        	// The indicator image depends on values[1] alone. For example, 1.2 or -1.2 gives ace,
        	// 2.2 gives ace_x3, -2.2 gives ace_y3, and anything strictly between -1 and 1 gives
        	// ace_0. The image changes from ±1, but tilt keys only fire at ±2.
        	if(event.values[1] >= 1 && event.values[1] <= 1.5)
        	{
        		indicator.setImageResource(R.drawable.ace);
        	}
        	else if(event.values[1] > 1.5 && event.values[1] <= 2)
        	{
        		indicator.setImageResource(R.drawable.ace_x2);
        	}
        	else if(event.values[1] > 2 && event.values[1] <= 2.5)
        	{
        		indicator.setImageResource(R.drawable.ace_x3);
        	}
        	else if(event.values[1] > 2.5)
        	{
        		indicator.setImageResource(R.drawable.ace_x4);
        	}
        	
        	else if(event.values[1] <= -1 && event.values[1] >= -1.5)
        	{
        		indicator.setImageResource(R.drawable.ace);
        	}
        	else if(event.values[1] < -1.5 && event.values[1] >= -2)
        	{
        		indicator.setImageResource(R.drawable.ace_y2);
        	}
        	else if(event.values[1] < -2 && event.values[1] >= -2.5)
        	{
        		indicator.setImageResource(R.drawable.ace_y3);
        	}
        	else if(event.values[1] < -2.5)
        	{
        		indicator.setImageResource(R.drawable.ace_y4);
        	}
        	
        	else
        	{
        		indicator.setImageResource(R.drawable.ace_0);
        	}
        	
        	// X is updated before Y, so within one reading the X messages are set first.
        	updateTiltX(accelX);
        	updateTiltY(accelY);
        }
    }
    
    public void loadButtons()
	{
        // getAll must return at least 26 entries, each a RemoteSummary. Otherwise get throws
        // IndexOutOfBoundsException, or the cast throws ClassCastException.
        for(int i = 0; i < 26; i++)
        {
        	buttons.get(i);
        	labels[i] = ((RemoteSummary) buttons.get(i)).getPath();
        	// getNote fills commands, which hold the key strings that are sent. Slots 0 to 3 are
        	// also the tilt keys.
        	commands[i] = ((RemoteSummary) buttons.get(i)).getNote();       	
        }
	}
    
    // Keys are sent as "a" + key when pressed and "b" + key when released
    public void updatePad(String left, String right)
    {
    	// left is tracked in padHorizontal (press on msg1, release on msg5) and right in
    	// padVertical (press on msg2, release on msg6). From an idle state, updatePad("U","L")
    	// sends "aU" and "aL". A later updatePad("U","") sends only "bL" and clears padVertical.
    	if(!left.equals(padHorizontal))	
    	{		
    		// If the new left key is the one already held as the right key, the left key is
    		// released instead of pressing it again.
    		if(!left.equals(padVertical))	
    		{
    			// The old key is not released when it is being passed as right in this same call.
    			if(!padHorizontal.equals("") && !padHorizontal.equals(right))
        	    {
        	    	connection.setPendingMsg5("b"+padHorizontal);
        	    }    
        	    
            	connection.setPendingMsg1("a"+left);
                padHorizontal = left;
    		}
    		else
    		{
    			if(!padHorizontal.equals(""))
    			{
    				connection.setPendingMsg5("b"+padHorizontal);
    				padHorizontal = "";
    			}
    		}   
    	}
		
    	if(!right.equals(padVertical))	
    	{			
    		// An empty right releases the held right key. A right equal to the held left key
    		// changes nothing, so one key is not tracked in both slots.
    		if(right.equals(padHorizontal) || right.equals(""))
    		{
    			if(right.equals("") && !padVertical.equals(""))
        		{
    				connection.setPendingMsg6("b"+padVertical);
    				padVertical = "";
        		}
    		}
    		else
    		{
    			if(!padVertical.equals(""))
        	    {
        	    	connection.setPendingMsg6("b"+padVertical);
        	    }    
        	    
            	connection.setPendingMsg2("a"+right);
                padVertical = right;
    		}
    	}
    }
    
    /**
     * Turning tilt off resets both images and releases any held tilt keys before clearing the
     * flag.
     */
    public void toggleAccelerometer()
    {
        if (accelerometerActive)
        {
        	Toast.makeText(this, R.string.desativa_acelerometro, Toast.LENGTH_SHORT).show();
            sensorManager.unregisterListener(this);
            buttonMiddle.setImageResource (R.drawable.acelerometro);
            indicator.setImageResource(R.drawable.ace_0);
            
            if(!tiltX.equals(""))
            {
            	connection.setPendingMsg5("b"+tiltX);
            	tiltX = "";
            }
            
            if(!tiltY.equals(""))
            {
            	connection.setPendingMsg6("b"+tiltY);
            	tiltY = "";
            }
            
            accelerometerActive = false;
        }
        else if (!accelerometerActive)
        {
        	Toast.makeText(this, R.string.ativa_acelerometro, Toast.LENGTH_SHORT).show();
            // Listens to the default accelerometer at the normal delay rate.
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
            buttonMiddle.setImageResource (R.drawable.acelerometro_down);
            accelerometerActive = true;	
        }
    }
    
    /**
     * Uses a deadband between -2 and 2. For example, 3.1 sends "a"+commands[0] on msg1; a later
     * 0.5 sends "b"+commands[0] on msg5; -2.4 then sends "a"+commands[1].
     */
    public void updateTiltX(float tilt)
    {
    	if(tilt >= 2)
    	{
    		// Only acts when the key changes, so steady tilt does not repeat the press. A held
    		// opposite key is released first.
    		if(!tiltX.equals(commands[0])) 
    		{
    			if(!tiltX.equals(""))
    			{
    				connection.setPendingMsg5("b"+tiltX);
    			}
    			
    			connection.setPendingMsg1("a"+commands[0]);
    			tiltX = commands[0];
    		}
    	}
    	else if(tilt <= -2)
    	{
    		if(!tiltX.equals(commands[1]))
    		{
    			if(!tiltX.equals(""))
    			{
    				connection.setPendingMsg5("b"+tiltX);
    			}
    			
    			connection.setPendingMsg1("a"+commands[1]);
    			tiltX = commands[1];
    		}
    	}
    	else
    	{
    		// Inside the deadband, any held X tilt key is released.
    		if(!tiltX.equals(""))
    		{
    			connection.setPendingMsg5("b"+tiltX);
    			tiltX = "";
    		}
    	}
    }
    
    /**
     * The mapping is the reverse of X: at 2 or more commands[3] is pressed, at -2 or less
     * commands[2]. Messages use msg2 to press and msg6 to release.
     */
    public void updateTiltY(float tilt)
    {
    	if(tilt >= 2)
    	{
    		if(!tiltY.equals(commands[3]))
    		{
    			if(!tiltY.equals("")) 
        		{
        			connection.setPendingMsg6("b"+tiltY);
        		}
    			
    			connection.setPendingMsg2("a"+commands[3]); 
    			tiltY = commands[3];
    		}
    	}
    	else if(tilt <= -2)
    	{	
    		if(!tiltY.equals(commands[2]))
    		{
    			if(!tiltY.equals("")) 
        		{
        			connection.setPendingMsg6("b"+tiltY);
        		}
    			
    			connection.setPendingMsg2("a"+commands[2]); 
    			tiltY = commands[2];
    		}
    	}
    	else
    	{
    		if(!tiltY.equals(""))
    		{
    			connection.setPendingMsg6("b"+tiltY);
    			tiltY = "";
    		}
    	}
    }
    
    private SensorManager sensorManager;
    
    /**
     * Created in onResume and closed and cleared in onDestroy.
     */
    Comunica connection;
	
    /**
     * Changed only by toggleAccelerometer and read in onPause and onResume to decide on sensor
     * registration.
     */
    boolean accelerometerActive = false;
    
    private KeyDao repository;
    
    /**
     * Raw list from KeyDao.getAll, cast per element in loadButtons.
     */
    List buttons;
    
    float accelX;
    float accelY;
    
    String[] commands = new String[26];
    String[] labels = new String[26];
    String[] codes = new String[26];
    
    /**
     * An empty string means no key is held in that slot.
     */
    String spareP = "", padHorizontal = "";
    String spareR = "", padVertical = "";
    String spareT = "", tiltY = "";
    String tiltX = "";
    
    @Override
    public void onStart() {
      super.onStart();
      EasyTracker.getInstance(this).activityStart(this); // Start analytics tracking.
    }

    @Override
    public void onStop() 
    {
      super.onStop();
      EasyTracker.getInstance(this).activityStop(this); // Stop analytics tracking.
    }
}
