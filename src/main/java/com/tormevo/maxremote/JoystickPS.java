/*
 * Full-screen gamepad screen with two touch rings, a directional image and twelve button images.
 * Touches, and optionally accelerometer tilt, become key press and release messages sent through a
 * Comunica connection. onCreate reads 26 key entries from KeyDao, finds the views and attaches a
 * touch listener to each, passing this activity, the vibrator and a vibration pattern. Two
 * press/release trackers are kept: updatePad uses messages 1/2 and 5/6, which tilt also uses, and
 * updateAnalog uses 3/4 and 7/8. onResume starts the connection thread once, onPause and
 * toggleAccelerometer release held tilt keys, and onDestroy closes the connection and repository.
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

public class JoystickPS extends Activity implements SensorEventListener {

	ImageView buttonMiddle;
	ImageView buttonA;
	ImageView buttonB;
	ImageView buttonX;
	ImageView buttonL1;
	ImageView buttonR1;
	ImageView buttonL2;
	ImageView buttonR2;
	ImageView smallButtonLeft;
    ImageView smallButtonRight;	
    ImageView directional;
    ImageView buttonY;
    ImageView indicator;
    ImageView ring;
    ImageView centerStick;
    ImageView secondRing;
    ImageView secondCenterStick;
	
	/**
	 * Accuracy changes are ignored; only readings matter.
	 */
	@Override
	public void onAccuracyChanged(final Sensor sensor, final int accuracy) 
	{
	}
	
	
	
    @Override
    protected void onCreate(final Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
    	
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
        setContentView(R.layout.joystick_ps);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        
    	// Opened here and kept open until onDestroy closes it.
    	repository = new KeyDao(this);
		repository.open();
		
		// HONEYCOMB is API level 11; the flag records whether the device runs at least that level.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
		    honeycombOrLater = true;
		} 
		else
		{
			honeycombOrLater = false;
		}
		
		// Must be set before loadButtons, which indexes into it.
		buttons = repository.getAll();
		
		loadButtons();		
		
		// find all the buttons in the xml file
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
		smallButtonLeft = (ImageView) findViewById(R.id.imBotaoPequenoL);
		smallButtonRight = (ImageView) findViewById(R.id.imBotaoPequenoR);
		indicator = (ImageView) findViewById(R.id.imIndicador);
		centerStick = (ImageView) findViewById(R.id.imCentro);
		ring = (ImageView) findViewById(R.id.imArgola);
		secondCenterStick = (ImageView) findViewById(R.id.ImCentro2);
		secondRing = (ImageView) findViewById(R.id.ImArgola2);

		// this is responsible for setting up the vibration
		SharedPreferences pref = getSharedPreferences("maxRemote",MODE_PRIVATE);
    	// A saved value that is not a whole number makes parseLong throw here, stopping onCreate.
    	// If nothing is saved, "0" is used.
    	Long vibracao = Long.parseLong( pref.getString("vibrar_joystick", "0"));
        // Android treats the array as alternating off/on durations in milliseconds. A setting of
        // "30" gives {0,30,25,30,25}: two 30 ms buzzes, each followed by a 25 ms gap.
        long pattern[] = {0,vibracao,25,vibracao,25};
        
		Vibrator v = (Vibrator) getSystemService(JoystickPS.this.VIBRATOR_SERVICE);
		
		// Each listener gets the same Vibrator and the same pattern array instance.
		ring.setOnTouchListener(new PsDpadTouchListener (JoystickPS.this, v, pattern));
		secondRing.setOnTouchListener(new PsAnalogTouchListener (JoystickPS.this, v, pattern));
		directional.setOnTouchListener(new PsDpadImageTouchListener (JoystickPS.this, v, pattern));
		buttonL2.setOnTouchListener(new PsRectButton17TouchListener (JoystickPS.this, v, pattern));
		buttonR2.setOnTouchListener(new PsRectButton15TouchListener (JoystickPS.this, v, pattern));
		buttonL1.setOnTouchListener(new PsRectButton16TouchListener (JoystickPS.this, v, pattern));
		buttonR1.setOnTouchListener(new PsRectButton14TouchListener (JoystickPS.this, v, pattern));
		buttonY.setOnTouchListener(new PsRoundButton12TouchListener (JoystickPS.this, v, pattern));
		buttonX.setOnTouchListener(new PsRoundButton11TouchListener (JoystickPS.this, v, pattern));
		buttonB.setOnTouchListener(new PsBButtonTouchListener (JoystickPS.this, v, pattern));
		buttonA.setOnTouchListener(new PsCButtonTouchListener (JoystickPS.this, v, pattern));
		buttonMiddle.setOnTouchListener(new PsVibrateTapListener (JoystickPS.this, v, pattern));
		smallButtonLeft.setOnTouchListener(new PsEButtonTouchListener (JoystickPS.this, v, pattern));
		smallButtonRight.setOnTouchListener(new PsFButtonTouchListener (JoystickPS.this, v, pattern));
    }
	
    @Override
    protected void onDestroy() 
    {
        // connection is only built in onResume, so it can still be null here.
        if (this.connection != null)
        {
        	this.connection.close();
        	this.connection = null;
        }
        
        // Balances the open call in onCreate.
        repository.close();
        
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        
        // The flag stays true so onResume can register the sensor again.
        if (accelerometerActive)
        {
            sensorManager.unregisterListener(this);            
            
            // Held tilt keys are released so nothing stays pressed while the screen is in the
            // background.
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
        
        // One connection per activity instance, reused across pause and resume.
        if (this.connection == null)
        {
        	SharedPreferences pref = getSharedPreferences("IDEndereco",MODE_PRIVATE);
        	
        	// Both values default to empty strings when unset.
        	String serverAddr = pref.getString("PrefEndereco", "");
        	String port = pref.getString("PrefPorta","");
        	
        	this.connection = new Comunica(serverAddr, port);
        	// Comunica runs as a Runnable on a thread named "envio".
        	new Thread(connection,"envio").start();
        }
        
        if (accelerometerActive)
        {
            // Sensor registration is restored only when the user had tilt switched on.
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(final SensorEvent event) 
    {
    	
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
        {
        	// Android reports axes 0 and 1 in m/s²; the third axis is not read.
        	this.accelX = event.values[0]; 
        	this.accelY = event.values[1];
        	
        	// The indicator image follows values[1] alone. For example, -1.3 gives ace, 1.8 gives
        	// ace_x2, -2.7 gives ace_y4, and 0.4 falls to ace_0. Key messages only start at ±2, in
        	// updateTiltX and updateTiltY.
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
        	
        	// X is processed before Y for each reading.
        	updateTiltX(accelX);
        	updateTiltY(accelY);
        }
    }
    
    public void loadButtons()
	{
        // Requires getAll to return at least 26 RemoteSummary entries. A shorter list throws
        // IndexOutOfBoundsException, and another element type throws ClassCastException.
        for(int i = 0; i < 26; i++)
        {
        	buttons.get(i);
        	labels[i] = ((RemoteSummary) buttons.get(i)).getPath();
        	// commands holds the key strings that are sent; slots 0 to 3 are the tilt keys.
        	commands[i] = ((RemoteSummary) buttons.get(i)).getNote();       	
        }
	}
	
	// Keys are sent as "a" + key when pressed and "b" + key when released
	public void updateAnalog(String vertical, String horizontal)
	{
		if(!vertical.equals(altPadHorizontal))	
    	{		
    		// If the new first key is already held as the second key, the first slot is released
    		// instead of pressing a duplicate.
    		if(!vertical.equals(altPadVertical))	
    		{
    			// No release when the old first key is being passed as the second argument in this
    			// call.
    			if(!altPadHorizontal.equals("") && !altPadHorizontal.equals(horizontal))
        	    {
        	    	connection.setPendingMsg7("b"+altPadHorizontal);
        	    }    
        	    
            	connection.setPendingMsg3("a"+vertical);
                altPadHorizontal = vertical;
    		}
    		else
    		{
    			if(!altPadHorizontal.equals(""))
    			{
    				connection.setPendingMsg7("b"+altPadHorizontal);
    				altPadHorizontal = "";
    			}
    		}   
    	}
		
    	if(!horizontal.equals(altPadVertical))	
    	{			
    		// An empty second key releases the held one. A key equal to the held first key leaves
    		// this slot unchanged.
    		if(horizontal.equals(altPadHorizontal) || horizontal.equals(""))
    		{
    			if(horizontal.equals("") && !altPadVertical.equals(""))
        		{
    				connection.setPendingMsg8("b"+altPadVertical);
    				altPadVertical = "";
        		}
    		}
    		else
    		{
    			if(!altPadVertical.equals(""))
        	    {
        	    	connection.setPendingMsg8("b"+altPadVertical);
        	    }    
        	    
            	connection.setPendingMsg4("a"+horizontal);
                altPadVertical = horizontal;
    		}
    	}
	}
	
	/**
	 * left is tracked in padHorizontal (press msg1, release msg5) and right in padVertical (press
	 * msg2, release msg6). These slots are shared with updateTiltX and updateTiltY. From idle,
	 * updatePad("U","L") sends "aU" then "aL". updatePad("U","") then sends only "bL".
	 */
	public void updatePad(String left, String right)
    {
    	if(!left.equals(padHorizontal))	
    	{		
    		if(!left.equals(padVertical))	
    		{
    			// The previous left key is kept pressed if it is now being passed as right.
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
    		// Empty right releases the held right key. Right equal to the held left key is ignored
    		// so the key is not tracked twice.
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
     * Switching off resets both images, releases any held tilt keys and then clears the flag.
     * Switching on registers the default accelerometer.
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
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
            buttonMiddle.setImageResource (R.drawable.acelerometro_down);
            accelerometerActive = true;	
        }
    }
    
    /**
     * Keys fire outside the deadband from -2 to 2. For example, 2.5 sends "a"+commands[0] on msg1;
     * a later -3.0 sends "b"+commands[0] on msg5 and then "a"+commands[1]; 1.0 releases it.
     */
    public void updateTiltX(float tilt)
    {
    	if(tilt >= 2)
    	{
    		// Only a change of key triggers messages, so holding the tilt does not resend the
    		// press.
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
    		// Back inside the deadband, any held X tilt key is released.
    		if(!tiltX.equals(""))
    		{
    			connection.setPendingMsg5("b"+tiltX);
    			tiltX = "";
    		}
    	}
    }
    
    /**
     * Positive tilt of 2 or more maps to commands[3], and -2 or less to commands[2]. Messages go
     * out on msg2 to press and msg6 to release.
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
     * Built in onResume and closed and nulled in onDestroy.
     */
    Comunica connection;
	
    /**
     * Flipped only by toggleAccelerometer; onPause and onResume read it to decide sensor
     * registration.
     */
    boolean accelerometerActive = false;
    boolean honeycombOrLater;
    
    private KeyDao repository;
    
    /**
     * Untyped list from KeyDao.getAll; loadButtons casts each element.
     */
    List buttons;
    
    float accelX, accelY;
    
    int stickX, stickY, lastStickTouchX, lastStickTouchY, analogX, analogY, lastAnalogTouchX, lastAnalogTouchY;
    float stickOriginX, stickOriginY, analogOriginX, analogOriginY;
    
    /**
     * Filled by loadButtons from the repository entries.
     */
    String[] commands = new String[26];
    String[] labels = new String[26];
    String[] codes = new String[26];
    
	/**
	 * An empty string means no key is currently held in that tracker slot.
	 */
	String spareM = "", padHorizontal = "";
	String spareO = "", padVertical = "";
	String altPadHorizontal = "";
	String altPadVertical = "";
	String spareS = "";
	String tiltY = "";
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
