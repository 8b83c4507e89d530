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

/**
 * Full-screen N64 pad screen. Touches and the accelerometer become commands sent through comunica.
 * A press is the note prefixed with "a", and a release is the same note prefixed with "b".
 */
public class JoystickN64 extends Activity implements SensorEventListener {
	private SensorManager sensorManager;
	boolean sdkAtLeast11;
	boolean accelerometerOn = false;
	
	int stickX;
	int stickY;
	int stickWidth;
	int stickHeight;
	float touchX;
	float touchY;
	float centerStartX, centerStartY;
	
	float accelX;
	float accelY;
	
	private KeyDao keyDao;
	List summaries; 
	
	String auxKey1="";
	String lastKey1="";
	String auxKey2="";
	String lastKey2="";
	String auxKey3="";
	String tiltVerticalKey="";
	String tiltHorizontalKey="";
	
	ImageView directional;
	ImageView botaoL1;
	ImageView botaoR1;
	ImageView botaoB;
	ImageView botaoA;
	ImageView botaoZ;
	ImageView botaoMeio;
	ImageView indicador;
	ImageView centro;
	ImageView botaoPequenoL;
	ImageView botaoPequenoR;
	ImageView argola;
	
	Comunica comunica;

	/**
	 * Indexed by key slot; loadSummaries fills notes and paths for slots 0 to 25. The tilt keys
	 * are slots 0 to 3: 0 for X at or above 2, 1 for X at or below -2, 2 for Y at or below -2, and
	 * 3 for Y at or above 2.
	 */
	String[] notes = new String[26];
	String[] paths = new String[26];
	String[] names = new String[26];
	
	/**
	 * Copia os caminhos e as notas das teclas carregadas
	 */
	public void loadSummaries() {
		// summaries needs at least 26 entries, otherwise get throws IndexOutOfBoundsException.
		// Entries past 25 are ignored.
		for (int i = 0; i < 26; i++) {
			summaries.get(i);
			paths[i] = ((RemoteSummary) summaries.get(i)).getPath();
			notes[i] = ((RemoteSummary) summaries.get(i)).getNote();
		}
	}

	/**
	 * Envia o pressionar e o soltar do par de teclas atual
	 * @param key1 primeira tecla
	 * @param key2 segunda tecla
	 */	
	public void updateStickDirection(String key1, String key2) {
		// Keeps at most one key held on each channel and never presses the same key on both. The
		// first-key block runs before the second, so the second check sees the updated lastKey1.
		// Passing the pair that is already held sends nothing.
		if(!key1.equals(lastKey1)) 
		{
			// A key1 already held as the second key is not pressed again; the first channel is
			// only released.
			if(!key1.equals(lastKey2)) 
			{
				// An old first key that is becoming the new second key is not released on the
				// first channel.
				if(!lastKey1.equals("") && !lastKey1.equals(key2))
					comunica.setPendingMsg5("b"+lastKey1);
				comunica.setPendingMsg1("a"+key1);
				
				lastKey1 = key1;
			} else { 
				if(!lastKey1.equals("")) {
					comunica.setPendingMsg5("b"+lastKey1);
					lastKey1 = "";
				}
			}
		}
		
		if(!key2.equals(lastKey2)) 
		{ 
			// An empty key2 releases the held second key. A key2 equal to the first key is not
			// pressed, and lastKey2 keeps its old value.
			if(!key2.equals(lastKey1) && !key2.equals("")) 
			{
				if(!lastKey2.equals(""))
					comunica.setPendingMsg6("b"+lastKey2);
				
				comunica.setPendingMsg2("a"+key2);
				lastKey2 = key2;
			} else { 
				if(key2.equals("") && !lastKey2.equals("")) {
					comunica.setPendingMsg6("b"+lastKey2);
					lastKey2 = "";
				}
			}
		}
	}
	
	/**
	 * Envia a tecla correspondente a inclinacao vertical do acelerometro
	 * @param  accel valor do eixo Y
	 */	
	public void verticalTilt(float accel) {
		// Y at or above 2 holds notes[3], Y at or below -2 holds notes[2], and anything between
		// releases. This uses the second channel, which updateStickDirection also uses. Example: Y
		// going from 2.4 to -2.1 releases notes[3], then presses notes[2]; staying at 2.4 sends
		// nothing more.
		if(accel >= 2) { 
			if(!tiltVerticalKey.equals(notes[3])) {
				if(!tiltVerticalKey.equals(""))
					comunica.setPendingMsg6("b"+tiltVerticalKey);
				
				comunica.setPendingMsg2("a"+notes[3]);
				tiltVerticalKey  = notes[3];
			}
		} else if(accel <= -2) {
			if(!tiltVerticalKey.equals(notes[2])) {
				if(!tiltVerticalKey.equals(""))
					comunica.setPendingMsg6("b"+tiltVerticalKey);
				
				comunica.setPendingMsg2("a"+notes[2]);
				tiltVerticalKey  = notes[2];
			}
		} else {
			if(!tiltVerticalKey.equals("")) {
				comunica.setPendingMsg6("b"+tiltVerticalKey);
				tiltVerticalKey = "";
			}
		}
	}
	
	/**
	 * Envia a tecla correspondente a inclinacao horizontal do acelerometro
	 * @param  accel valor do eixo X
	 */	
	public void horizontalTilt(float accel) {
		// X at or above 2 holds notes[0], X at or below -2 holds notes[1], and anything between
		// releases. This uses the first channel, which updateStickDirection also uses. Example: X
		// going from 2.5 to 0.3 sends one release of notes[0].
		if(accel >= 2) { 
			if(!tiltHorizontalKey.equals(notes[0])) {
				if(!tiltHorizontalKey.equals(""))
					comunica.setPendingMsg5("b"+tiltHorizontalKey);
				
				comunica.setPendingMsg1("a"+notes[0]);
				tiltHorizontalKey  = notes[0];
			}
		} else if(accel <= -2) {
			if(!tiltHorizontalKey.equals(notes[1])) {
				if(!tiltHorizontalKey.equals(""))
					comunica.setPendingMsg5("b"+tiltHorizontalKey);
				
				comunica.setPendingMsg1("a"+notes[1]);
				tiltHorizontalKey  = notes[1];
			}
		} else {
			if(!tiltHorizontalKey.equals("")) {
				comunica.setPendingMsg5("b"+tiltHorizontalKey);
				tiltHorizontalKey = "";
			}
		}
	}

	/**
	 * Metodo é chamado quando o Acelerometro é ligado e desligado
	 */	
	public void toggleAccelerometer() {
		// Switching off releases any held tilt keys, since no more sensor events will arrive to
		// release them.
		if(accelerometerOn) {
			Toast.makeText(this, R.string.desativa_acelerometro, Toast.LENGTH_SHORT).show();
			sensorManager.unregisterListener(JoystickN64.this);
			botaoMeio.setImageResource(R.drawable.acelerometro);
			indicador.setImageResource(R.drawable.ace_0);
			if(!tiltHorizontalKey.equals("")) {
				comunica.setPendingMsg5("b"+tiltHorizontalKey);
				tiltHorizontalKey = "";
			}
			if(!tiltVerticalKey.equals("")) {
				comunica.setPendingMsg6("b"+tiltVerticalKey);
				tiltVerticalKey = "";
			}
			accelerometerOn = false;
		} else if(!accelerometerOn) {
			// Switching on only registers the listener; keys are sent from onSensorChanged.
			Toast.makeText(this, R.string.ativa_acelerometro, Toast.LENGTH_SHORT).show();
			sensorManager.registerListener(JoystickN64.this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
			botaoMeio.setImageResource(R.drawable.acelerometro_down);
			accelerometerOn = true;
		}
	}

	/**
	 * Metodo onAccuracyChanged exigido pela interface SensorEventListener
	 */		
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Metodo principal quando eh criado a activity, setada a tela do Joystick N64
	 */		
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Must come before setContentView, because window features cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  // remove o titulo da aplicacao
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // faz a aplicacao full screen
        
        setContentView(R.layout.joystick_n64);
        
        // True on API 11 (Honeycomb) or later.
        this.sdkAtLeast11 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
        
        this.sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);  // gerencia o receptor do acelerometro
                
        // carrega as notas
        keyDao = new KeyDao(this);
		keyDao.open();		
		summaries = keyDao.getAll();
		loadSummaries();
        
        // cria os botoes virtuais
        directional =(ImageView) findViewById(R.id.ivDirecional);
        botaoL1 = (ImageView) findViewById(R.id.ivBotaoL1); 
        botaoR1 = (ImageView) findViewById(R.id.ivBotaoR1);
        botaoZ = (ImageView) findViewById(R.id.imBotaoZ); 
        botaoB = (ImageView) findViewById(R.id.imBotaoB);
        botaoA = (ImageView) findViewById(R.id.imBotaoA);
        botaoMeio = (ImageView) findViewById(R.id.imBotaoMeio);
        botaoPequenoL = (ImageView) findViewById(R.id.imBotaoPequenoL);
        botaoPequenoR = (ImageView) findViewById(R.id.imBotaoPequenoR);
        indicador = (ImageView) findViewById(R.id.imIndicador);
        
        
        centro = (ImageView) findViewById(R.id.imCentro);
        argola = (ImageView) findViewById(R.id.imArgola);
        
        SharedPreferences preferences = getSharedPreferences("maxRemote",MODE_PRIVATE);
        // The same stored value fills indices 1 and 3. It must parse as a long, or
        // NumberFormatException ends onCreate. Example: a stored "40" gives {0, 40, 25, 40, 25},
        // and nothing stored gives {0, 0, 25, 0, 25}.
        long[] tempo ={0L,Long.parseLong(preferences.getString("vibrar_joystick", "0")),25L,Long.parseLong(preferences.getString("vibrar_joystick", "0")),25L};
 		
        Vibrator rr = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        
        
        // Every listener gets this activity, the same vibrator and the same tempo array.
        argola.setOnTouchListener(new JoystickN64TouchListener(this,rr,tempo));
        
        directional.setOnTouchListener(new N64DpadTouchListener(this,rr,tempo));
        
        botaoL1.setOnTouchListener(new N64RectangularButton16Listener(this,rr,tempo));
        
        botaoR1.setOnTouchListener(new N64RectangularButton14Listener(this,rr,tempo));
        
        botaoZ.setOnTouchListener(new N64RoundButton13Listener(this,rr,tempo));
        
        botaoB.setOnTouchListener(new N64RoundButton7Listener(this,rr,tempo));
        
        botaoA.setOnTouchListener(new N64RoundButton6Listener(this,rr,tempo));
         
        botaoMeio.setOnTouchListener(new N64ActionTouchListener(this,rr,tempo));
        
        botaoPequenoL.setOnTouchListener(new N64SmallRoundButton5Listener(this, rr, tempo));
        
        botaoPequenoR.setOnTouchListener(new N64RoundButtonListener(this,rr,tempo));
    }
	    
    /**
	 * Metodo é chamado quando a activity é destruida, inclusive fechando a conexao (Comunica.java).
	 */	    
    @Override
    protected void onDestroy() {
    	// Closed before super.onDestroy and set to null, so the check in onResume would build a
    	// new one.
    	if(comunica != null) {
			comunica.close();
			comunica = null;
		}
    	if(keyDao != null) {
    		keyDao.close();
    	}

    	super.onDestroy();
    }
    
    /**
	 * Metodo é chamado quando ocorre uma pausa na activity, desligando o acelerometro se estiver ativo.
	 */	
    @Override
    protected void onPause() {
    	super.onPause();
    	// accelerometerOn is left as it is so onResume can register again.
    	if(accelerometerOn) {
    		sensorManager.unregisterListener(this); 	
    		if(!tiltHorizontalKey.equals("")) {
    			comunica.setPendingMsg5("b"+tiltHorizontalKey);
    			tiltHorizontalKey = "";
    		}
    		if(!tiltVerticalKey.equals("")) {
    			comunica.setPendingMsg6("b"+tiltVerticalKey);
    			tiltVerticalKey = "";
    		}
    	}
    }
    
    /**
	 * Metodo é chamado quando ocorre um resume na activity, cria o objeto Comunica.java caso necessario e religa o acelerometro.
	 */	
    @Override
    protected void onResume() {
    	super.onResume();
        
    	// Built once per activity instance and kept across pause and resume; it runs on its own
    	// thread named "envio". If no settings are stored, an empty address and port are passed as
    	// they are.
    	if(comunica==null)
    	{
    		SharedPreferences preferencias = getSharedPreferences("IDEndereco",Context.MODE_PRIVATE);
    		String endereco = preferencias.getString("PrefEndereco", "");
    		String porta = preferencias.getString("PrefPorta", "");
        
    		comunica= new Comunica(endereco, porta);
    		new Thread(comunica, "envio").start();
    	}
        // Restores the listener removed in onPause.
        if(accelerometerOn) {
    		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }
    
    /**
	 * Metodo é chamado quando o acelerometro foi modificado, atualiza o indicador e envia as teclas
	 */	
	@Override
	public void onSensorChanged(SensorEvent event) {
		 // values[0] is the X axis and values[1] the Y axis, in m/s².
		 if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
	            accelX = event.values[0];	
	            accelY = event.values[1];
	            
	            // The indicator steps every 0.5 from 1 to 2.5 in each direction, and |Y| below 1
	            // shows ace_0. These steps are separate from the ±2 key threshold. Example: Y of
	            // 2.0 shows ace_x2 but already presses notes[3].
	            if(accelY>=1 && accelY<=1.5)
	            	indicador.setImageResource(R.drawable.ace);
	            else if(accelY>1.5 &&  accelY<=2)
	            	indicador.setImageResource(R.drawable.ace_x2);
	            else if(accelY>2 && accelY<=2.5)
	            	indicador.setImageResource(R.drawable.ace_x3);
	            else if(accelY>2.5 )
	            	indicador.setImageResource(R.drawable.ace_x4);
	            else if(accelY<=-1 && accelY>=-1.5)
	            	indicador.setImageResource(R.drawable.ace);
	            else if(accelY<-1.5 && accelY>=-2)
	            	indicador.setImageResource(R.drawable.ace_y2);
	            else if(accelY<-2 && accelY>=-2.5)
	            	indicador.setImageResource(R.drawable.ace_y3);
	            else if(accelY<-2.5)
	            	indicador.setImageResource(R.drawable.ace_y4);
	            else
	            	indicador.setImageResource(R.drawable.ace_0);
	     
	            
	            // X drives the first channel and Y the second.
	            horizontalTilt(accelX);	
				verticalTilt(accelY);
		}
	}
	/**
	 * Metodo é chamado no start() da activity, para iniciar a sessao do GoogleAnalytics 
	 */	
	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop.
		EasyTracker.getInstance(this).activityStart(this);
	}
	/**
	 * Metodo é chamado no stop() da activity, encerrando a sessao do GoogleAnalytics.
	 */	
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
