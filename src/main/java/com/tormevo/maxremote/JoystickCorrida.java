/*
 * Runs a full-screen racing gamepad that turns touches and, when switched on, accelerometer tilt
 * into key press and release messages sent through a Comunica link. onCreate loads 26 stored key
 * records into shortNames and labels and gives each image view a touch listener along with the
 * vibrator and the vibration pattern. onResume opens the link once and runs it on a thread named
 * "envio". A press is queued as "a"+key and a release as "b"+key, with slots 1/5 and 2/6 pairing
 * each press with its release. updateDirectional and both tilt handlers remember the key they
 * hold, so they send only changes and release the old key before pressing a new one.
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

public class JoystickCorrida extends Activity implements SensorEventListener{
	
	private KeyDao buttonLoader;
	
    private SensorManager sensorManager;

    /**
     * Filled by loadButtons, where index i holds the note of the i-th stored key. The tilt
     * handlers read indexes 0 and 1 for x tilt at or above 2 and at or below -2, and indexes 3 and
     * 2 for y tilt at or above 2 and at or below -2.
     */
    String[] shortNames = new String[26];
    String[] labels = new String[26];
    String[] values = new String[26];

    List buttons;

    float tiltX;
    float tiltY;

    ImageView imgL2, imgR2, imgL1, imgR1, imgY, imgX, imgZ, imgW, imgC, imgB, imgA, accelToggle, imgSmallL, imgSmallR, imgDirectional, imgIndicator;
    
    /**
     * True while accelerometer readings are wanted. onPause unregisters the listener without
     * clearing this flag, so onResume can register it again.
     */
    boolean accelOn = false;
    
    /**
     * Copies the path into labels and the note into shortNames for the first 26 records. buttons
     * must already hold at least 26 entries or List.get throws, which is why onCreate calls this
     * only after getAll.
     */
    public void loadButtons(){//carrega o nome e os dados dos botões contidos em shortNames
        for (int o=0; o<26; o++){
            buttons.get(o);
            labels[o] = ((RemoteSummary) buttons.get(o)).getPath();
            shortNames[o] = ((RemoteSummary) buttons.get(o)).getNote();
        }
    }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because a window feature cannot be
        // requested once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.joystick_corrida1);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE); 
        
        buttonLoader = new KeyDao(this);
        // Opened here and closed in onDestroy. The key list is read only once, at creation.
        buttonLoader.open();
        
        buttons=buttonLoader.getAll();
        
        loadButtons();
        
        imgDirectional=(ImageView)findViewById(R.id.ivDirecional);
        
        imgL2=(ImageView)findViewById(R.id.ivBotaoL2);
        imgR2=(ImageView)findViewById(R.id.ivBotaoR2);
        imgL1=(ImageView)findViewById(R.id.ivBotaoL1);
        imgR1=(ImageView)findViewById(R.id.ivBotaoR1);
        imgY=(ImageView)findViewById(R.id.ivBotaoY);
        imgX=(ImageView)findViewById(R.id.imBotaoX);
        imgB=(ImageView)findViewById(R.id.imBotaoB);
        imgA=(ImageView)findViewById(R.id.imBotaoA);
        accelToggle=(ImageView)findViewById(R.id.imBotaoMeio);
        imgSmallL=(ImageView)findViewById(R.id.imBotaoPequenoL);
        imgSmallR=(ImageView)findViewById(R.id.imBotaoPequenoR);
        
        imgIndicator=(ImageView)findViewById(R.id.imIndicador);
        
        imgC=(ImageView)findViewById(R.id.imBotaoC);
        imgZ=(ImageView)findViewById(R.id.imBotaoZ);
        imgW=(ImageView)findViewById(R.id.imBotaoW);
        
        SharedPreferences prefsVibrar = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
        
        // Vibrator pattern: wait 0 ms, vibrate v, pause 25, vibrate v, pause 25, where v is the
        // vibrar_joystick preference stored as a string. With the default "0" both pulses last 0
        // ms, and a non-numeric value makes parseLong throw inside onCreate.
        long[] valorVibrar={0, Long.parseLong(prefsVibrar.getString("vibrar_joystick", "0")), 25, Long.parseLong(prefsVibrar.getString("vibrar_joystick", "0")), 25};
        Vibrator vibrar = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        
        // Every listener receives this activity plus the same vibrator and the same pattern array.
        imgDirectional.setOnTouchListener(new DirectionalPadTouchListener( this, vibrar, valorVibrar));
        
        imgL2.setOnTouchListener(new ButtonITouchListener( this, vibrar, valorVibrar));
        imgR2.setOnTouchListener(new ButtonJTouchListener( this, vibrar, valorVibrar));
        imgL1.setOnTouchListener(new ButtonKTouchListener( this, vibrar, valorVibrar));
        imgR1.setOnTouchListener(new ButtonLTouchListener( this, vibrar, valorVibrar));
        imgY.setOnTouchListener(new ButtonMTouchListener( this, vibrar, valorVibrar));
        imgX.setOnTouchListener(new ButtonNTouchListener( this, vibrar, valorVibrar));
        imgC.setOnTouchListener(new ButtonQTouchListener( this, vibrar, valorVibrar));
        imgW.setOnTouchListener(new ButtonOTouchListener( this, vibrar, valorVibrar));
        imgZ.setOnTouchListener(new ButtonP2TouchListener( this, vibrar, valorVibrar));
        imgB.setOnTouchListener( new ButtonRTouchListener( this, vibrar, valorVibrar));
        imgA.setOnTouchListener( new ButtonSTouchListener( this, vibrar, valorVibrar));
        accelToggle.setOnTouchListener( new CorridaResetTouchListener( this, vibrar, valorVibrar));
        imgSmallL.setOnTouchListener(new ButtonUTouchListener( this, vibrar, valorVibrar));
        imgSmallR.setOnTouchListener(new ButtonVTouchListener( this, vibrar, valorVibrar));
        
   }

   /**
    * Stays null until the first onResume. The direction and tilt methods call it with no null
    * check, so they depend on the activity having resumed.
    */
   Comunica comunica;//variável global referente ao canal de comunicação entre celular e pc.
   
   String pendingKey="";
   String currentKey="";
   String lastSent="";

   //funções para enviar um comando de acordo com o botão clicado no joystick.
   public void updateDirectional(String d1, String d2){
   	// currentKey holds the key pressed on slot 1 and secondKey the key pressed on slot 2. Example,
   	// starting with both empty: (p,"") queues "ap"; (p,q) queues only "aq"; (q,"") releases p,
   	// because q is already held on slot 2, and then releases q, because d2 is empty and equals the
   	// now empty currentKey.
   	if(!d1.equals(currentKey)){
   		if(!d1.equals(secondKey)){
   			// An old slot-1 key equal to d2 is not released, because the block below presses it on
   			// slot 2, so the key stays held while it changes slot.
   			if(!currentKey.equals("") && !currentKey.equals(d2)){
   				comunica.setPendingMsg5("b"+currentKey);
   			}
   			comunica.setPendingMsg1("a"+d1);
   			currentKey=d1;
   		}
   		else{
   			if(!currentKey.equals("")){
	   			comunica.setPendingMsg5("b"+currentKey);
	   			currentKey="";
   			}
   		}
   	}
   	if(!d2.equals(secondKey)){
   		// A d2 that is empty or already held on slot 1 is never pressed on slot 2. Only the empty
   		// case releases the slot-2 key.
   		if(!d2.equals(currentKey) && !d2.equals("")){
		   		if(!secondKey.equals("")){
		   			comunica.setPendingMsg6("b"+secondKey);
		   		}
		   		comunica.setPendingMsg2("a"+d2);
		   		secondKey=d2;
   			}
   		else{
	   		if(d2.equals("") && !secondKey.equals("")){
		   		comunica.setPendingMsg6("b"+secondKey);
	   			secondKey="";
   			}
   		}
   	}
   }
   
   /**
    * Set to "" at construction like every field initializer, so updateDirectional can compare
    * against it even though it is declared below that method.
    */
   String secondKey="";
   String prevKey="";
   
   /**
    * Maps y tilt to one key held on slots 2/6: 2 or more holds shortNames[3], -2 or less holds
    * shortNames[2], and anything in between releases. Example: 2.4 with nothing held queues
    * "a"+shortNames[3]; -3 then releases it and presses shortNames[2]; 0.5 releases that. Repeated
    * readings in the same band send nothing, because prevKey already matches.
    */
   public void handleVerticalTilt(float valor){
	   if(valor>=2){
		   if(!prevKey.equals(shortNames[3])){
			   if(!prevKey.equals(""))
				   comunica.setPendingMsg6("b"+prevKey);
			   comunica.setPendingMsg2("a"+shortNames[3]);
			   prevKey=shortNames[3];
		   }
	   }
	   else if(valor<=-2){
		   if(!prevKey.equals(shortNames[2])){
			   if(!prevKey.equals(""))
				   comunica.setPendingMsg6("b"+prevKey);
				comunica.setPendingMsg2("a"+shortNames[2]);
				prevKey=shortNames[2];
		   }
	   }
	   else{
		   if(!prevKey.equals("")){
			   comunica.setPendingMsg6("b"+prevKey);
			   prevKey="";
		   }
	   }
   }
   
   String tiltYKey="";
   String tiltXKey="";
   
   /**
    * Same scheme for x tilt on slots 1/5: 2 or more holds shortNames[0], -2 or less holds
    * shortNames[1]. It shares those slots with the slot-1 key of updateDirectional but keeps its
    * own state in tiltXKey.
    */
   public void handleHorizontalTilt(float valor){
	   if(valor>=2){
		   if(!tiltXKey.equals(shortNames[0])){
			   if(!tiltXKey.equals(""))
				   comunica.setPendingMsg5("b"+tiltXKey);
			   comunica.setPendingMsg1("a"+shortNames[0]);
			   tiltXKey=shortNames[0];
		   }
	   }
	   else if(valor<=-2){
		   if(!tiltXKey.equals(shortNames[1])){
			   if(!tiltXKey.equals(""))
				   comunica.setPendingMsg5("b"+tiltXKey);
			   comunica.setPendingMsg1("a"+shortNames[1]);
			   tiltXKey=shortNames[1];
		   }
	   }
	   else
		   if(!tiltXKey.equals("")){
			   comunica.setPendingMsg5("b"+tiltXKey);
			   tiltXKey="";
		   }
   }
   
   /**
    * Turning off unregisters the listener, resets both icons and releases any key the tilt
    * handlers still hold, so no tilt key stays pressed once readings stop. Turning on registers
    * for accelerometer events at the normal delay.
    */
   public void toggleAccelerometer(){
	   if(accelOn == true){
		   Toast.makeText(this, R.string.desativa_acelerometro, Toast.LENGTH_SHORT).show();//mensagem informando que o acelerometro está sendo desativado
		   sensorManager.unregisterListener(this);
		   accelToggle.setImageResource(R.drawable.acelerometro);
		   imgIndicator.setImageResource(R.drawable.ace_0);
		   if(!tiltXKey.equals("")){
			   comunica.setPendingMsg5("b"+tiltXKey);
			   tiltXKey="";
		   }
		   if(!prevKey.equals("")){
			   comunica.setPendingMsg6("b"+prevKey);
			   prevKey="";
		   }
		   
		   accelOn=false;
	   }
	   else if(accelOn == false){
		   Toast.makeText(this, R.string.ativa_acelerometro, Toast.LENGTH_SHORT).show();//mensagem informando que o acelerometro está sendo ativado
		   sensorManager.registerListener(this,
		                    sensorManager.getDefaultSensor(
		                        Sensor.TYPE_ACCELEROMETER),
		                    SensorManager.SENSOR_DELAY_NORMAL);
		   accelToggle.setImageResource(R.drawable.acelerometro_down);
		   accelOn=true;
	   }
   }
   
   
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // not needed
    }

    @Override
    protected void onDestroy() {
    	// Each resource is nulled after closing, so a second pass would skip it.
    	if (buttonLoader != null){
    		buttonLoader.close();
    		buttonLoader = null;
    	}
    	if (comunica != null){
			comunica.close();//Fechar a conexão
			comunica = null;
		}
		super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Readings stop while paused and held tilt keys are released. comunica is non-null here,
        // because onResume, which always runs before onPause, creates it.
        if(accelOn == true){
        	sensorManager.unregisterListener(this);
        	if(!tiltXKey.equals("")){
        		comunica.setPendingMsg5("b"+tiltXKey);
        		tiltXKey="";
        	}
        	if(!prevKey.equals("")){
        		comunica.setPendingMsg6("b"+prevKey);
        		prevKey="";
        	}
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The link is built only once per activity instance, from the IDEndereco preferences with
        // "" as the default address and port. Later resumes reuse it until onDestroy closes it.
        if (comunica == null){
        	SharedPreferences enderecoId= getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
			comunica = new Comunica(enderecoId.getString("PrefEndereco", ""), enderecoId.getString("PrefPorta", ""));
			new Thread(comunica, "envio").start();
		}
        if(accelOn == true)
        	sensorManager.registerListener(this,
        			sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
    }
    
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only accelerometer events are handled: values[0] drives x tilt, and values[1] drives y
        // tilt and the indicator.
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
            return;

        tiltX = event.values[0];
        tiltY = event.values[1];
        
        // The indicator picks a step from y: 1 to 1.5, above 1.5 to 2, above 2 to 2.5, and above
        // 2.5, with x images for positive y and y images for negative y. Between -1 and 1 it shows
        // ace_0. Example: y = -2.2 shows ace_y3 and, being at most -2, also makes
        // handleVerticalTilt hold shortNames[2].
        if(event.values[1]>=1 && event.values[1]<=1.5){
        	imgIndicator.setImageResource(R.drawable.ace);
        }
        else if(event.values[1]>1.5 && event.values[1]<=2){
        	imgIndicator.setImageResource(R.drawable.ace_x2);
        }
        else if(event.values[1]>2 && event.values[1]<=2.5){
        	imgIndicator.setImageResource(R.drawable.ace_x3);
        }
        else if(event.values[1]>2.5){
        	imgIndicator.setImageResource(R.drawable.ace_x4);
        }
        else if(event.values[1]<=-1 && event.values[1]>=-1.5){
        	imgIndicator.setImageResource(R.drawable.ace);
        }
        else if(event.values[1]<-1.5 && event.values[1]>=-2){
        	imgIndicator.setImageResource(R.drawable.ace_y2);
        }
        else if(event.values[1]<-2 && event.values[1]>=-2.5){
        	imgIndicator.setImageResource(R.drawable.ace_y3);
        }
        else if(event.values[1]<-2.5){
        	imgIndicator.setImageResource(R.drawable.ace_y4);
        }
        else
        	imgIndicator.setImageResource(R.drawable.ace_0);

        handleHorizontalTilt( tiltX);
        handleVerticalTilt( tiltY);
    }
    
    @Override
  	//utilizar Google Analytics
  	public void onStart() {
  	   super.onStart();
  	   // Paired with activityStop in onStop, so the tracker sees each period in which the activity
  	   // is visible.
  	   EasyTracker easyTracker = EasyTracker.getInstance(this);
  	   easyTracker.activityStart(this);
  	}

  	@Override
  	public void onStop() {
  	   super.onStop();
  	   EasyTracker easyTracker = EasyTracker.getInstance(this);
  	   easyTracker.activityStop(this);
  	}

}
