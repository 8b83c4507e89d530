/*
 * Turns touches on a directional pad image and on face and shoulder buttons, plus device tilt,
 * into key messages for a remote host through a Comunica connection, where "a" plus a name presses
 * a key and "b" plus a name releases it. onCreate reads 26 entries from KeyDao into keyNames and
 * chaveCodes and attaches a touch listener to each view, each built with this activity, a Vibrator
 * and one vibration pattern. onResume starts the connection on a thread when none exists. Tilt
 * control, switched by toggleAccelerometer, feeds onSensorChanged and uses keyNames 0 to 3, with X
 * sending through msg1/msg5 and Y through msg2/msg6. toggleAccelerometer and onPause release held
 * tilt keys when the sensor stops.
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
 * Gamepad screen with a directional pad image plus accelerometer control of the keys at indices 0
 * to 3 of keyNames.
 */
public class Joystick8Botoesb extends Activity implements SensorEventListener {
	
	/**
	 * Opened in onCreate, read once through getAll, and closed in onDestroy.
	 */
	private KeyDao loader;
	/**
	 * Built lazily in onResume and closed in onDestroy; every send here assumes onResume already
	 * ran.
	 */
	Comunica connection;
	
	ImageView botaoMeioJoy;
	ImageView buttonL2, buttonR2, buttonL1, buttonR1, buttonY, buttonX, buttonO, buttonC, buttonB, buttonA, buttonZ, buttonD;
	ImageView buttonW, buttonSmallR;
	ImageView imIndicador;
	/**
	 * Directional pad image, handled by DirectionalPadTouch.
	 */
	ImageView dpad;
	
	List buttons;
	/**
	 * Slots 0 to 3 are the tilt keys: right, left, up, down.
	 */
	String[] keyNames = new String[26]; //nomes
	String[] chaveCodes = new String[26]; //codigos
	String[] chaveTokens = new String[26]; //tokens
    
    //chaves ligadas pelo acelerometro - chaveAtual no eixo X, chaveAtualC no eixo Y
	String chaveAtual = "";
	String chaveAtualB = "";
	String chaveAtualC = "";
	
	String mensagemA = "";
	String mensagemB = "";
	/**
	 * Keys held through updateDirectionalKeys on the X and Y slots; tilt keeps its own pair in
	 * chaveAtual and chaveAtualC.
	 */
	String currentKeyA = "";
	String currentKeyB = "";
	
    //sensores e atualizadores de eixos
    private SensorManager sensorManager;
    /**
     * Raw accelerometer values in m/s², written only in onSensorChanged.
     */
    float accelXReading, accelYReading;
    /**
     * Tilt on or off; it survives a pause so onResume can restore the listener.
     */
    boolean aceleState = false;
    
    /**
     * Fills chaveCodes from getPath and keyNames from getNote for indices 0 to 25; fewer than 26
     * entries in buttons throws IndexOutOfBoundsException here.
     */
    public void loadButtons(){
    	
		for(int i = 0; i < 26; i++){
			buttons.get(i);
			chaveCodes[i] = ((RemoteSummary) buttons.get(i)).getPath();
			keyNames[i] = ((RemoteSummary) buttons.get(i)).getNote();
		}
		
    }
    
    //metodo atualizador do campo y da seta direcional, a partir do acelerometro
  	public void updateButtonsY(float yaxis){
  	
  		// Only readings at 2 or beyond press a key. Anything strictly between -2 and 2 releases
  		// the held Y key; e.g. -2.2 holds keyNames[2] and 0.5 releases it. Y sends through
  		// msg2/msg6 and X through msg1/msg5.
  		if(yaxis >= 2){			
    		//para baixo; tenta reatribuir
    		if(!chaveAtualC.equals(keyNames[3])){	
    			//se estava ligado, desliga
    			if(!chaveAtualC.equals("")) connection.setPendingMsg6("b"+chaveAtualC);
    			//liga so o certo.  				
    			connection.setPendingMsg2("a"+keyNames[3]);
    			// Held key is remembered so steady tilt sends one press, not one per reading.
    			chaveAtualC = keyNames[3];
    		}    		
    	}
    	else if(yaxis <= -2){
    		//para cima; tenta reatribuir
    		if(!chaveAtualC.equals(keyNames[2])){  			
    			//se estava ligado, desliga
    			if(!chaveAtualC.equals(""))connection.setPendingMsg6("b"+chaveAtualC);
    			
    			//liga so o certo
    			connection.setPendingMsg2("a"+keyNames[2]);
    			chaveAtualC = keyNames[2];
    		}
    	}    	
    	else{
    		//zero; desliga mesmo assim
    		if(!chaveAtualC.equals("")){
    			connection.setPendingMsg6("b"+chaveAtualC);
    			chaveAtualC = "";
    		}			
    	}
  		
  	}
  	
    //metodo atualizador do campo x da seta direcional, a partir do acelerometro
	public void updateButtonsX(float xaxis){
	
		// Mirrors updateButtonsY with keyNames[0] at 2 or more and keyNames[1] at -2 or less; x =
		// 2.5 followed by x = 1 sends "a"+keyNames[0] through msg1, then "b"+keyNames[0] through
		// msg5.
		if(xaxis >= 2){ 
    		//direita; tenta reatribuir
    		if(!chaveAtual.equals(keyNames[0])){		
    			//se estava ligado, desliga
    			if(!chaveAtual.equals("")) connection.setPendingMsg5("b"+chaveAtual);
    			//liga so o certo.  				
    			connection.setPendingMsg1("a"+keyNames[0]);
    			chaveAtual = keyNames[0];
    		}    		
    	}
    	else if(xaxis <= -2){
    		//esquerda; tenta reatribuir
    		if(!chaveAtual.equals(keyNames[1])){  			
    			//se estava ligado, desliga
    			if(!chaveAtual.equals(""))connection.setPendingMsg5("b"+chaveAtual);
    			//liga so o certo
    			connection.setPendingMsg1("a"+keyNames[1]);
    			chaveAtual = keyNames[1];
    		}
    	}
    	else{
    		//zero; desliga mesmo assim
    		if(!chaveAtual.equals("")){
    			connection.setPendingMsg5("b"+chaveAtual);
    			chaveAtual = "";
    		}			
    	}	 
		
	}
	
	//metodo atualizador dos botoes
    public void updateDirectionalKeys(String xValue, String yValue){
    	
    	//key changed
    	if(!xValue.equals(currentKeyA)){
    		
    		//that key is already in use
    		if (xValue.equals(currentKeyB)){
    			//turns off
    			if(!currentKeyA.equals("")){
    				// With currentKeyA "k1" and currentKeyB "k2", the call ("k2","k2") releases k1
    				// through msg5 and leaves X empty; Y sees no change, so k2 stays held once, by
    				// Y.
    				connection.setPendingMsg5("b"+currentKeyA);
    				currentKeyA = "";
    			}
    		}
    		else {
    			//turns off if was on
    			if(!currentKeyA.equals("") && !currentKeyA.equals(yValue))
    				connection.setPendingMsg5("b"+currentKeyA);
    			
    			//turns on the new key
    			connection.setPendingMsg1("a"+xValue);
    			// When the old X key equals yValue it was not released above, because the Y step
    			// below presses it through msg2 in this same call, so it is never released in
    			// between.
    			currentKeyA = xValue;
    		}
    	}    	
    	
    	//key changed
    	if(!yValue.equals(currentKeyB)){
    		
    		//turns on only if the key is not in use on X
    		if(!yValue.equals(currentKeyA) && !yValue.equals("")){
    			//turns off if was on
    			if(!currentKeyB.equals(""))
    				connection.setPendingMsg6("b"+currentKeyB);
    			
    			// Reached only for a non-empty yValue that differs from the key X now holds; the
    			// old Y key is released first.
    			connection.setPendingMsg2("a"+yValue);
    			currentKeyB = yValue;
    		}	    		    		
    		else if (yValue.equals("") && !currentKeyB.equals("")){
        		//desliga
        		connection.setPendingMsg6("b"+currentKeyB);
        		// Only an empty yValue clears Y; a yValue equal to the X key matches neither
        		// branch, so currentKeyB keeps its old key.
        		currentKeyB = "";
        	}    		
    	}
    }
    
    //liga e desliga o acelerometro
  	public void toggleAccelerometer(){
  	
  		// Unregisters before releasing so no later reading can press a tilt key again, then clears
  		// both tilt slots and the indicator.
  		if(aceleState){
  			Toast.makeText(this, R.string.desativa_acelerometro, Toast.LENGTH_SHORT).show();
  			sensorManager.unregisterListener(this);
  			
  			botaoMeioJoy.setImageResource(R.drawable.acelerometro);
  			imIndicador.setImageResource(R.drawable.ace_0);
  			
  			//desliga
  			if(!chaveAtual.equals("")) {
    			connection.setPendingMsg5("b"+chaveAtual);
    			chaveAtual = "";
    		}
      			
  			if(!chaveAtualC.equals("")) {
    			connection.setPendingMsg6("b"+chaveAtualC);
    			chaveAtualC = "";
    		}
  			aceleState = false;
  		}
  		else if(!aceleState) {
  			//liga
  			Toast.makeText(this, R.string.ativa_acelerometro, Toast.LENGTH_SHORT).show();
  			// Registers for the default accelerometer at the normal delay; readings arrive in
  			// onSensorChanged.
  			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
  			botaoMeioJoy.setImageResource(R.drawable.acelerometro_down);
  			aceleState = true;
  		}
  	}
  	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.joystick_8botoesb);

        //Acelerometro
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        
        loader = new KeyDao(this);
        loader.open();
        
		buttons = loader.getAll();
		
		// Needs buttons loaded on the line above; keyNames must be ready before any listener or
		// sensor reading.
		loadButtons();
		
		dpad = (ImageView) findViewById(R.id.ivDirecional);		
		
		//widgets
		buttonL2 = (ImageView) findViewById(R.id.ivBotaoL2);
		buttonR2 = (ImageView) findViewById(R.id.ivBotaoR2);
		buttonL1 = (ImageView) findViewById(R.id.ivBotaoL1);
		buttonR1 = (ImageView) findViewById(R.id.ivBotaoR1);
		buttonY = (ImageView) findViewById(R.id.ivBotaoY);
		buttonX = (ImageView) findViewById(R.id.imBotaoX);
		buttonB = (ImageView) findViewById(R.id.imBotaoB);
		buttonA = (ImageView) findViewById(R.id.imBotaoA);
		botaoMeioJoy = (ImageView) findViewById(R.id.imBotaoMeio);
		// Field names don't follow the view ids here: buttonW holds imBotaoPequenoL and, further
		// down, buttonO holds imBotaoW.
		buttonW = (ImageView) findViewById(R.id.imBotaoPequenoL);
		buttonSmallR = (ImageView) findViewById(R.id.imBotaoPequenoR);
		imIndicador = (ImageView) findViewById(R.id.imIndicador);
		buttonC = (ImageView) findViewById(R.id.imBotaoC);
		buttonZ = (ImageView) findViewById(R.id.imBotaoZ);
		buttonO = (ImageView) findViewById(R.id.imBotaoW);
		buttonD = (ImageView) findViewById(R.id.imBotaoD);
		
		SharedPreferences settings = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
		
		// Off/on durations in milliseconds for the Vibrator: "30" stored under vibrar_joystick
		// gives wait 0, buzz 30, pause 25, buzz 30, pause 25; the default "0" gives zero-length
		// buzzes, and non-numeric text throws NumberFormatException.
		long[] pattern = { 0, Long.parseLong(settings.getString("vibrar_joystick", "0")), 25,
				Long.parseLong(settings.getString("vibrar_joystick", "0")), 25 };
		
		final Vibrator vibroEffect = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		
		//colocando listeners
		dpad.setOnTouchListener(new DirectionalPadTouch(this, vibroEffect, pattern));
		
		buttonL2.setOnTouchListener(new LargeSquareButtonTouchI(this, vibroEffect, pattern));
		buttonR2.setOnTouchListener(new LargeSquareButtonTouchJ(this, vibroEffect, pattern));
		buttonL1.setOnTouchListener(new LargeSquareButtonTouchK(this, vibroEffect, pattern));
		buttonR1.setOnTouchListener(new LargeSquareButtonTouchL(this, vibroEffect, pattern));
		buttonY.setOnTouchListener(new SquareButtonTouchM(this, vibroEffect, pattern));
		buttonX.setOnTouchListener(new SquareButtonTouchN(this, vibroEffect, pattern));
		buttonC.setOnTouchListener(new SquareButtonTouchR2(this, vibroEffect, pattern));
		buttonO.setOnTouchListener(new SquareButtonTouchO(this, vibroEffect, pattern));
		buttonD.setOnTouchListener(new SquareButtonTouchP(this, vibroEffect, pattern));
		buttonZ.setOnTouchListener(new SquareButtonTouchQ(this, vibroEffect, pattern));
		buttonB.setOnTouchListener(new SquareButtonTouchS(this, vibroEffect, pattern));
		buttonA.setOnTouchListener(new SquareButtonTouchT(this, vibroEffect, pattern));
		//acelerometro
		botaoMeioJoy.setOnTouchListener(new ActionButtonTouch(this, vibroEffect, pattern));				
		buttonW.setOnTouchListener(new SmallRoundButtonTouchV(this, vibroEffect, pattern));
		buttonSmallR.setOnTouchListener(new SmallRoundButtonTouchW(this, vibroEffect, pattern));
		
	}

	@Override
	protected void onDestroy() {
		// Closes the connection only if onResume created one, then drops the reference.
		if(connection!=null){
			connection.close();
			connection = null;
		}		
		loader.close();
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		// Stops the sensor while out of focus and releases any tilt key so the host is not left
		// with a pressed key; aceleState is left on.
		super.onPause();

		//desabilita acelerometro quando nao em foco
		if(aceleState) {
			sensorManager.unregisterListener(this);
			if(!chaveAtual.equals("")) {
				connection.setPendingMsg5("b"+chaveAtual);
				chaveAtual = "";
			}
			if(!chaveAtualC.equals("")) {
				connection.setPendingMsg6("b"+chaveAtualC);
				chaveAtualC = "";
			}
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// Reuses an existing connection; otherwise reads address and port from IDEndereco, both
		// defaulting to "", and starts the Comunica on a thread named "envio".
		if (connection == null) {
			SharedPreferences settings = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
			String ip = settings.getString("PrefEndereco", "");
			String porta = settings.getString("PrefPorta", "");
			connection = new Comunica(ip, porta);
			Thread thread = new Thread(connection, "envio");
			thread.start();
		}	
		
		//reabilita acelerometro, caso estivesse ligado
		if(aceleState) {
			
			// Restores the listener removed in onPause, only if tilt was on.
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
		}
		
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}

	//acelerometro
	@Override
	public void onSensorChanged(SensorEvent event) {
		// Ignores events from sensor types other than the accelerometer.
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
			
			accelXReading = event.values[0];
			accelYReading = event.values[1];
			
			//atualizando indicador - Y
			if(event.values[1] >= 1 && event.values[1] <= 1.5 ){
				imIndicador.setImageResource(R.drawable.ace);
			}
			else if(event.values[1] > 1.5 && event.values[1] <= 2 ){
				imIndicador.setImageResource(R.drawable.ace_x2);
			}
			else if(event.values[1] > 2 && event.values[1] <= 2.5 ){
				imIndicador.setImageResource(R.drawable.ace_x3);
			}
			else if(event.values[1] > 2.5){
				imIndicador.setImageResource(R.drawable.ace_x4);
			}
			else if(event.values[1] <= -1 && event.values[1] >= -1.5 ){
				imIndicador.setImageResource(R.drawable.ace);
			}
			else if(event.values[1] < -1.5 && event.values[1] >= -2 ){
				imIndicador.setImageResource(R.drawable.ace_y2);
			}
			else if(event.values[1] < -2 && event.values[1] >= -2.5 ){
				imIndicador.setImageResource(R.drawable.ace_y3);
			}
			else if(event.values[1] < -2.5){
				imIndicador.setImageResource(R.drawable.ace_y4);
			}
			else				
				imIndicador.setImageResource(R.drawable.ace_0);
			
			// X and Y each update their own tilt key and message slots.
			updateButtonsX(accelXReading);
			updateButtonsY(accelYReading);
			
		}		
	}
	
	@Override
	public void onStart() {
	    super.onStart();
	    // Starts Google Analytics tracking for this screen; stopped again in onStop.
	    EasyTracker.getInstance(this).activityStart(this);
	  }
	  
	  @Override
	  public void onStop() {
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	  }
}
