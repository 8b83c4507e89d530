/*
 * Runs a full-screen gamepad that turns touches and phone tilt into key press and release messages
 * for a remote host: "a" plus a key name presses a key and "b" plus the name releases it. onCreate
 * loads 26 key entries from KeyDao into keyNames and chaveCodes, finds the views and gives each a
 * touch listener built from this activity, one Vibrator and one vibration pattern. onResume opens
 * the Comunica connection on its own thread when none exists yet. Tilt control is switched by
 * toggleAccelerometer and drives keys 0 to 3 through onSensorChanged; the X axis sends through
 * msg1/msg5 and the Y axis through msg2/msg6. Switching tilt off or pausing the screen releases
 * any key the tilt holds.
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

/**
 * Full-screen gamepad screen that sends key on/off messages through a Comunica connection. The
 * accelerometer can drive the keys at indices 0 to 3 of keyNames.
 */
public class Joystick8Botoes2 extends Activity implements SensorEventListener {
	
	/**
	 * Opened in onCreate, read once through getAll right after opening, and closed in onDestroy.
	 */
	private KeyDao loader;
	/**
	 * Created in onResume only while null, then closed and nulled in onDestroy, so sends from
	 * toggleAccelerometer, onPause and the sensor callback rely on onResume having run first.
	 */
	Comunica connection;
	
	ImageView botaoMeioJoy, ring, center;
	ImageView buttonL2, buttonR2, buttonL1, buttonR1, buttonY, buttonX, buttonW, buttonC, buttonB, buttonA, buttonZ, buttonD;
	ImageView buttonSmallL, buttonSmallR;
	ImageView imIndicador;
	
	/**
	 * Raw list from KeyDao.getAll; loadButtons casts each entry to RemoteSummary.
	 */
	List buttons;
	/**
	 * Indices 0 to 3 are the tilt keys: 0 right, 1 left, 2 up and 3 down, as read by
	 * updateButtonsX and updateButtonsY.
	 */
	String[] keyNames = new String[26]; //nomes
	String[] chaveCodes = new String[26]; //codigos
	String[] chaveTokens = new String[26]; //tokens
		
	int pollCount, spinCount, xStep, yStep;
	float sensorPitch, sensorRoll;
    
    //chaves ligadas pelo acelerometro - chaveAtual no eixo X, chaveAtualC no eixo Y
	String chaveAtual = "";
	String chaveAtualB = "";
	String chaveAtualC = "";
	
    //sensores e atualizadores de eixos
    private SensorManager sensorManager;
    /**
     * Latest accelerometer readings on the device X and Y axes in m/s²; only onSensorChanged
     * writes them.
     */
    float accelXReading, accelYReading;
    /**
     * True while tilt control is on; onPause leaves it set so onResume can register the listener
     * again.
     */
    boolean aceleState = false;
    
    //versao
    boolean hasHoneycomb = false;
    
    /**
     * Copies each entry's path into chaveCodes and its note into keyNames for exactly 26 entries,
     * so buttons must hold at least 26 RemoteSummary items or get(i) throws
     * IndexOutOfBoundsException.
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
  	
  		// A threshold of plus or minus 2 leaves a dead band. For example, y = 2.4 holds
  		// keyNames[3], while y = 1.9 or -1.9 releases whatever Y holds. The Y axis uses the
  		// msg2/msg6 slots and X uses msg1/msg5, so each axis has its own pair.
  		if(yaxis >= 2){			
    		//para baixo; tenta reatribuir
    		if(!chaveAtualC.equals(keyNames[3])){	
    			//se estava ligado, desliga
    			if(!chaveAtualC.equals("")) connection.setPendingMsg6("b"+chaveAtualC);
    			//liga so o certo.  				
    			connection.setPendingMsg2("a"+keyNames[3]);
    			// Remembering the held key means further readings beyond the threshold send
    			// nothing; only a change of direction or a return into the dead band sends a
    			// message.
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
    			// The empty string marks no Y key held, which the empty checks in this method and
    			// in toggleAccelerometer depend on.
    			chaveAtualC = "";
    		}			
    	}
  		
  	}
	
    //metodo atualizador do campo x da seta direcional, a partir do acelerometro
	public void updateButtonsX(float xaxis){
	
		// Same scheme as updateButtonsY, with keyNames[0] at 2 or more and keyNames[1] at -2 or
		// less; going from x = 3 to x = -3 sends "b"+keyNames[0] through msg5, then
		// "a"+keyNames[1] through msg1.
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
	
	String mensagemA = "";
	String mensagemB = "";
	/**
	 * X and Y keys held through updateDirectionalKeys, kept apart from chaveAtual and chaveAtualC,
	 * which belong to tilt.
	 */
	String currentKeyA = "";
	String currentKeyB = "";
	
  //metodo atualizador dos dois botoes
    public void updateDirectionalKeys(String xValue, String yValue){  	
    	
      if(!xValue.equals(currentKeyA)){   		
      	//se pedindo pra usar chave que esta usando em Y, desligando
      	if (xValue.equals(currentKeyB)){
      		//desliga
      		if(!currentKeyA.equals("")){
      			connection.setPendingMsg5("b"+currentKeyA);
      			currentKeyA = "";
      		}
      	}
      	else {
      		//nao usando
      		if(!currentKeyA.equals("") && !currentKeyA.equals(yValue)){
      			connection.setPendingMsg5("b"+currentKeyA);
      		}
      			
      		connection.setPendingMsg1("a"+xValue);
      		currentKeyA = xValue;
      	}
      }
      
      // Runs after the X step so it sees the updated currentKeyA; a non-empty Y key equal to the
      // new X key matches neither branch and currentKeyB keeps its old key.
      if(!yValue.equals(currentKeyB)){      		
      	//liga so se a chave nao estiver em uso em X
      	if(!yValue.equals(currentKeyA) && !yValue.equals("")){
      		if(!currentKeyB.equals(""))
      			connection.setPendingMsg6("b"+currentKeyB);
      		
      		connection.setPendingMsg2("a"+yValue);
      		currentKeyB = yValue;
      	}     
      	else if (yValue.equals("") && !currentKeyB.equals("")){
      		//desliga
      		connection.setPendingMsg6("b"+currentKeyB);
      		currentKeyB = "";
      	}
      } 
    	
  	}
    
  //liga e desliga o acelerometro
  	public void toggleAccelerometer(){
  	
  		// Turning off unregisters first so no further reading can press a key, then releases and
  		// clears both tilt slots before marking tilt off.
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
  			// Registers this activity for the default accelerometer at the platform's normal
  			// delay; readings arrive in onSensorChanged.
  			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
  			botaoMeioJoy.setImageResource(R.drawable.acelerometro_down);
  			aceleState = true;
  		}
  	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.joystick_8botoes2);

        //Acelerometro
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        
        loader = new KeyDao(this);
        loader.open();
        
		buttons = loader.getAll();
		
		// Needs buttons from the line above, and must finish before any listener or sensor reading
		// uses keyNames.
		loadButtons();
		
		//versao
		if(Build.VERSION.SDK_INT >= 11){ hasHoneycomb = true;}
		else hasHoneycomb = false;		
		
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
		buttonSmallL = (ImageView) findViewById(R.id.imBotaoPequenoL);
		buttonSmallR = (ImageView) findViewById(R.id.imBotaoPequenoR);
		imIndicador = (ImageView) findViewById(R.id.imIndicador);
		buttonC = (ImageView) findViewById(R.id.imBotaoC);
		buttonZ = (ImageView) findViewById(R.id.imBotaoZ);
		buttonW = (ImageView) findViewById(R.id.imBotaoW);
		buttonD = (ImageView) findViewById(R.id.imBotaoD);
		center = (ImageView) findViewById(R.id.imCentro);
		ring = (ImageView) findViewById(R.id.imArgola);
		
		SharedPreferences settings = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
		
		// Vibrator patterns alternate off and on times in milliseconds, starting with a delay; a
		// stored "40" gives wait 0, buzz 40, pause 25, buzz 40, pause 25. A non-numeric value
		// makes Long.parseLong throw NumberFormatException inside onCreate.
		long[] pattern = { 0, Long.parseLong(settings.getString("vibrar_joystick", "0")), 25,
				Long.parseLong(settings.getString("vibrar_joystick", "0")), 25 };
		
		final Vibrator vibroEffect = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		
		//colocando listeners
		ring.setOnTouchListener(new JoystickDragTouchListener(this, vibroEffect, pattern));
		
		buttonL2.setOnTouchListener(new L2Button2TouchListener(this, vibroEffect, pattern));
		buttonR2.setOnTouchListener(new R2Button2TouchListener(this, vibroEffect, pattern));
		buttonL1.setOnTouchListener(new RectButtonTouchR(this, vibroEffect, pattern));
		buttonR1.setOnTouchListener(new RectButtonTouchS(this, vibroEffect, pattern));
		buttonY.setOnTouchListener(new RoundButtonTouchT(this, vibroEffect, pattern));
		buttonX.setOnTouchListener(new RoundButtonTouchU(this, vibroEffect, pattern));
		buttonC.setOnTouchListener(new RoundButtonTouchY(this, vibroEffect, pattern));
		buttonW.setOnTouchListener(new RoundButtonTouchV(this, vibroEffect, pattern));
		buttonD.setOnTouchListener(new DButton2TouchListener(this, vibroEffect, pattern));
		buttonZ.setOnTouchListener(new ZButton2TouchListener(this, vibroEffect, pattern));
		buttonB.setOnTouchListener(new BButton2TouchListener(this, vibroEffect, pattern));
		buttonA.setOnTouchListener(new AButton2TouchListener(this, vibroEffect, pattern));
		botaoMeioJoy.setOnTouchListener(new Joystick2ResetTouchListener(this, vibroEffect, pattern));		
		buttonSmallL.setOnTouchListener(new SmallLeftButton2TouchListener(this, vibroEffect, pattern));
		buttonSmallR.setOnTouchListener(new SmallRightButton2TouchListener(this, vibroEffect, pattern));
	}
	
	@Override
	protected void onDestroy() {
		// The null check covers a screen destroyed before onResume ever created a connection.
		if(connection!=null){
			connection.close();
			connection = null;
		}		
		if(loader!=null){
			loader.close();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		// Stops tilt input while the screen is not in focus and releases held tilt keys so none
		// stays pressed on the host; aceleState stays true for onResume.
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

		// Keeps one connection across pause and resume; address and port come from the IDEndereco
		// preferences, default to empty strings, and the Comunica runs on a new thread named
		// "envio".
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
			
			// Counterpart of the unregister in onPause, and only when tilt control was on.
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
		}
		
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}

	//acelerometro
	@Override
	public void onSensorChanged(SensorEvent event) {
		// Skips events from any sensor other than the accelerometer.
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
			
			// Each axis changes only its own held key and message slots.
			updateButtonsX(accelXReading);
			updateButtonsY(accelYReading);
			
		}		
	}
	
	@Override
	public void onStart() {
	    super.onStart();
	    // Paired with activityStop in onStop so Google Analytics tracks this screen while it is
	    // visible.
	    EasyTracker.getInstance(this).activityStart(this);
	  }
	  
	  @Override
	  public void onStop() {
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	  }
}
