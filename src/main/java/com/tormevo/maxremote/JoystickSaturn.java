/*
 * Runs an on-screen gamepad with a fixed layout and turns touches and, optionally, accelerometer
 * tilt into key-code messages for a Comunica sender. onCreate loads 26 command codes through
 * KeyDao, looks up the views of the joystick_saturn layout and gives each control its own touch
 * listener built from this activity, the Vibrator and a shared vibration pattern. onResume creates
 * Comunica and its "envio" thread, so every method that sends codes depends on onResume having
 * run. Held codes go out as "a"-prefixed messages when pressed and "b"-prefixed ones when
 * released, horizontal through slots 1 and 5 and vertical through slots 2 and 6.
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
import android.widget.ImageView;
import android.widget.Toast;

import com.tormevo.maxremote.data.KeyDao;
import com.tormevo.maxremote.model.RemoteSummary;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.List;

public class JoystickSaturn
  extends Activity
  implements SensorEventListener
{

  private SensorManager sensorManager;
  
  Comunica comunica;

  
  /**
   * Preference key whose stored value, parsed as a long, fills elements 1 and 3 of the vibration
   * pattern built in onCreate.
   */
  protected static final String VIBRAR_JOYSTICK = "vibrar_joystick";
  /**
   * "b" prefixes a code that is dropped and "a" a code that becomes held.
   */
  protected static final String BOTAO_JOYSTICK_B = "b";
  protected static final String BOTAO_JOYSTICK_A = "a";
  
  

  /**
   * Filled by loadCommands with matching indices in both arrays. Tilt uses downCodes 0 and 1 for
   * the X axis and 2 and 3 for the Y axis.
   */
  String[]downCodes=new String[26];
  String[]upCodes=new String[26];
  String[]labels = new String[26];
  ImageView buttonY;
  ImageView buttonX;
  ImageView buttonB;
  ImageView buttonA;
  ImageView buttonC;
  ImageView buttonZ;
  ImageView buttonMiddle;
  ImageView smallButtonLeft;
  ImageView smallButtonRight;
  ImageView directional;
  ImageView indicator;
  
  ImageView buttonL2;
  ImageView buttonR2;
  ImageView buttonL1;
  ImageView buttonR1;
  
  
  /**
   * True while tilt control is on. onPause leaves it set so that onResume registers the listener
   * again.
   */
  boolean accelActive = false;

 
  private KeyDao commandLoader;
  List commands;
  
  
   /**
    * Copies the first 26 commands into the arrays. The list must hold at least 26 RemoteSummary
    * items, or List.get throws IndexOutOfBoundsException.
    */
   public void loadCommands() {
	   for (int n=0; n<26; n++){
		 commands.get(n);   
         upCodes[n] = ((RemoteSummary)commands.get(n)).getPath();
         downCodes[n] = ((RemoteSummary)commands.get(n)).getNote();
       }
     }
   

  
  float accelX;
  float accelY;
  
  
  /**
   * Uses a dead band: 2 or more holds downCodes[3], -2 or less holds downCodes[2], and anything in
   * between releases the held code. It sends only on a change. Example: 2.4 sends
   * "a"+downCodes[3], a later 2.8 sends nothing, and 1.0 sends "b"+downCodes[3].
   */
  public void applyTiltVertical(float axisY){    
      if (axisY >= 2){
          if(!currentTiltYKey.equals(downCodes[3]))  {
              if(!currentTiltYKey.equals("")) comunica.setPendingMsg6(BOTAO_JOYSTICK_B + currentTiltYKey);
              comunica.setPendingMsg2(BOTAO_JOYSTICK_A + downCodes[3]);
              currentTiltYKey = downCodes[3];                              
          }
      }else if (axisY <= -2){ 
          if(!currentTiltYKey.equals(downCodes[2]))  {
              if(!currentTiltYKey.equals("")) comunica.setPendingMsg6(BOTAO_JOYSTICK_B + currentTiltYKey); 
              comunica.setPendingMsg2(BOTAO_JOYSTICK_A + downCodes[2]);
              currentTiltYKey = downCodes[2];                              
          }
      }else if(!currentTiltYKey.equals(""))  {
          comunica.setPendingMsg6(BOTAO_JOYSTICK_B + currentTiltYKey);
          currentTiltYKey = "";
      }
      
  }
  
 
  
  // Sends press and release codes only when the stick direction changes
  String lastKeyR = "";
  /**
   * Held codes per channel, where an empty string means none. Stick and tilt codes are tracked
   * apart but share comunica slots 1/5 and 2/6.
   */
  String currentHorizontalKey="";
  String lastKeyT = "";
  String currentVerticalKey="";
  
  
  String lastKeyV = "";
  
  String currentTiltYKey = "";
  String currentTiltXKey = "";
  
  
  /**
   * Turning tilt off unregisters the listener, resets the images and releases held tilt codes so
   * none stays held. Turning it on registers the default accelerometer at normal rate. It needs
   * comunica, so it must run after onResume.
   */
  public void toggleAccelerometer() {
      if (accelActive == true){ //ACELERÔMETRO ATIVO, SENDO DESATIVADO
          Toast.makeText(this, R.string.desativa_acelerometro, Toast.LENGTH_SHORT).show();
          sensorManager.unregisterListener(this);
          buttonMiddle.setImageResource(R.drawable.acelerometro);
          indicator.setImageResource(R.drawable.ace_0);
          if(!currentTiltXKey.equals("")) {
              comunica.setPendingMsg5(BOTAO_JOYSTICK_B+currentTiltXKey);
              currentTiltXKey="";
          }            
          if(!currentTiltYKey.equals(""))  {
              comunica.setPendingMsg6(BOTAO_JOYSTICK_B+currentTiltYKey);
              currentTiltYKey = "";
          }
          accelActive = false;
      }else if (accelActive == false) {//ACELERÔMETRO DESATIVADO, SENDO LIGADO
          Toast.makeText(this, R.string.ativa_acelerometro, Toast.LENGTH_SHORT).show();            
          sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_NORMAL);
          buttonMiddle.setImageResource(R.drawable.acelerometro_down);
          accelActive = true;
      }
  }
  
  
  /**
   * X-axis counterpart of applyTiltVertical: 2 or more holds downCodes[0] and -2 or less holds
   * downCodes[1], via slots 1 and 5. Example: -3.1 while downCodes[0] is held sends
   * "b"+downCodes[0] and then "a"+downCodes[1].
   */
  public void applyTiltHorizontal(float f) {
	      if (f >= 2){
	          if(!currentTiltXKey.equals(downCodes[0]))  {
	              if(!currentTiltXKey.equals("")) comunica.setPendingMsg5(BOTAO_JOYSTICK_B + currentTiltXKey);
	              comunica.setPendingMsg1(BOTAO_JOYSTICK_A + downCodes[0]);
	              currentTiltXKey = downCodes[0];                              
	          }            
	      }else if (f <= -2){ 
	          if(!currentTiltXKey.equals(downCodes[1]))  {
	              if(!currentTiltXKey.equals("")) comunica.setPendingMsg5(BOTAO_JOYSTICK_B + currentTiltXKey);
	              comunica.setPendingMsg1(BOTAO_JOYSTICK_A + downCodes[1]);
	              currentTiltXKey = downCodes[1];                              
	          }            
	      }else if(!currentTiltXKey.equals("")) {
	          comunica.setPendingMsg5(BOTAO_JOYSTICK_B + currentTiltXKey);
	          currentTiltXKey = "";
	      }
	      
	  }
  
  
  /**
   * Sends messages only for stick codes that change. The horizontal step runs first, and the
   * vertical step then checks against the updated currentHorizontalKey, so a non-empty code is
   * never tracked on both channels. Example: with "L" and "U" held, a call with ("R","U") sends
   * "b"+"L" and "a"+"R" and leaves the vertical side untouched.
   */
  public void updateStickKeys(String codigoHorizontal, String codigoVertical) {
		  if(!codigoHorizontal.equals(currentHorizontalKey)) {
	          if(!codigoHorizontal.equals(currentVerticalKey))  {
	              if(!currentHorizontalKey.equals("")) if(!currentHorizontalKey.equals(codigoVertical)) comunica.setPendingMsg5(BOTAO_JOYSTICK_B+currentHorizontalKey);
	              comunica.setPendingMsg1(BOTAO_JOYSTICK_A+codigoHorizontal);
	              currentHorizontalKey = codigoHorizontal;
	          } else if(!currentHorizontalKey.equals("")) {
	              comunica.setPendingMsg5(BOTAO_JOYSTICK_B + currentHorizontalKey);
	              currentHorizontalKey = "";
	          }
	      }
	      
	      if(!codigoVertical.equals(currentVerticalKey)) {
	          // A code held horizontally, or an empty code, is not pressed vertically; only the
	          // empty case releases the old vertical code.
	          if(codigoVertical.equals(currentHorizontalKey) || codigoVertical.equals("")){
	              if(codigoVertical.equals("")) if(!currentVerticalKey.equals("")) {
	                  comunica.setPendingMsg6(BOTAO_JOYSTICK_B + currentVerticalKey);
	                  currentVerticalKey = "";
	              }
	          }else{
	              if(!currentVerticalKey.equals("")) comunica.setPendingMsg6(BOTAO_JOYSTICK_B+currentVerticalKey);                
	              comunica.setPendingMsg2(BOTAO_JOYSTICK_A + codigoVertical);
	              currentVerticalKey = codigoVertical;
	          }
	      }       
	  }
  
  
  @Override
  public void onAccuracyChanged(Sensor paramSensor, int paramInt) {}
  
  /**
   * The window feature is requested before setContentView, as Android requires, and the commands
   * are loaded before any listener can read downCodes.
   */
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    requestWindowFeature(1);
    getWindow().setFlags(1024, 1024);
    setContentView(R.layout.joystick_saturn);
    this.sensorManager = ((SensorManager)getSystemService("sensor"));
    
    commandLoader = new KeyDao(this);
    // This KeyDao stays open after loading and is closed in onDestroy.
    commandLoader.open();
    commands = commandLoader.getAll();
    loadCommands();
    
    
    
    this.directional = ((ImageView)findViewById(R.id.ivDirecional));
    this.buttonL2 = ((ImageView)findViewById(R.id.ivBotaoL2));
    this.buttonR2 = ((ImageView)findViewById(R.id.ivBotaoR2));
    this.buttonL1 = ((ImageView)findViewById(R.id.ivBotaoL1));
    this.buttonR1 = ((ImageView)findViewById(R.id.ivBotaoR1));
    this.buttonY = ((ImageView)findViewById(R.id.ivBotaoY));
    this.buttonX = ((ImageView)findViewById(R.id.imBotaoX));
    this.buttonB = ((ImageView)findViewById(R.id.imBotaoB));
    this.buttonA = ((ImageView)findViewById(R.id.imBotaoA));
    this.buttonMiddle = ((ImageView)findViewById(R.id.imBotaoMeio));
    this.smallButtonLeft = ((ImageView)findViewById(R.id.imBotaoPequenoL));
    this.smallButtonRight = ((ImageView)findViewById(R.id.imBotaoPequenoR));
    this.indicator = ((ImageView)findViewById(R.id.imIndicador));
    
    
    this.buttonC = ((ImageView)findViewById(R.id.imBotaoC));
    this.buttonZ = ((ImageView)findViewById(R.id.imBotaoZ));
    
    
    
    
    SharedPreferences shared = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
    
    // Element 0 stays 0, elements 1 and 3 take the stored value, and elements 2 and 4 are 25. For
    // example, a stored "40" gives {0, 40, 25, 40, 25}; a non-numeric value makes Long.parseLong
    // throw.
    long[] mVibratePattern = new long[5];
	mVibratePattern[1] = Long.parseLong(shared.getString(VIBRAR_JOYSTICK, "0") );
    mVibratePattern[2] = 25L;
    mVibratePattern[3] = Long.parseLong(shared.getString(VIBRAR_JOYSTICK, "0") );
    mVibratePattern[4] = 25L;
    
    Vibrator localVibrator = (Vibrator)getSystemService("vibrator");
    
    
    

   //BOTOES
    this.directional.setOnTouchListener(new SaturnDpadTouchListener(this, localVibrator, mVibratePattern));
    this.buttonL2.setOnTouchListener(new SaturnRectButton17Listener(this, localVibrator, mVibratePattern));
    this.buttonR2.setOnTouchListener(new SaturnRectButton15Listener(this, localVibrator, mVibratePattern));
    this.buttonL1.setOnTouchListener(new SaturnRectButton16Listener(this, localVibrator, mVibratePattern));
    this.buttonR1.setOnTouchListener(new SaturnRectButton14Listener(this, localVibrator, mVibratePattern));
    this.buttonY.setOnTouchListener(new SaturnRoundButton12Listener(this, localVibrator, mVibratePattern));
    this.buttonX.setOnTouchListener(new SaturnRoundButton11Listener(this, localVibrator, mVibratePattern));
    this.buttonC.setOnTouchListener(new SaturnRoundButton8Listener(this, localVibrator, mVibratePattern));
    this.buttonZ.setOnTouchListener(new SaturnRoundButton13Listener(this, localVibrator, mVibratePattern));
    this.buttonB.setOnTouchListener(new SaturnRoundButton7Listener(this, localVibrator, mVibratePattern));
    this.buttonA.setOnTouchListener(new SaturnRoundButton6Listener(this, localVibrator, mVibratePattern));
    this.buttonMiddle.setOnTouchListener(new SaturnStartButtonListener(this, localVibrator, mVibratePattern));
    this.smallButtonLeft.setOnTouchListener(new SaturnSmallRoundButton5Listener(this, localVibrator, mVibratePattern));
    this.smallButtonRight.setOnTouchListener(new SaturnSmallRoundButton4Listener(this,localVibrator, mVibratePattern));
    

  }
  

  /**
   * Closes and clears the sender so that onResume can recreate it, and closes the KeyDao opened in
   * onCreate.
   */
  protected void onDestroy()
  {
    if (this.comunica != null)
    {
      this.comunica.close();
      this.comunica = null;
    }
    commandLoader.close();
    super.onDestroy();
  }
  
  /**
   * Stops sensor updates and releases held tilt codes while tilt is on, keeping accelActive set so
   * onResume can register the listener again.
   */
  protected void onPause()
  {
    super.onPause();
    if (this.accelActive)
    {
      sensorManager.unregisterListener(this);
      if (!currentTiltXKey.equals(""))
      {
        comunica.setPendingMsg5(BOTAO_JOYSTICK_B+currentTiltXKey);
        currentTiltXKey="";
      }
      if (!currentTiltYKey.equals(""))
      {
        comunica.setPendingMsg6(BOTAO_JOYSTICK_B+currentTiltYKey);
        currentTiltYKey = "";
      }
    }
  }
  
  /**
   * Creates the sender on the first resume from the "IDEndereco" address and port, with empty
   * strings as defaults, and runs it on a thread named "envio".
   */
  protected void onResume()
  {
    super.onResume();
    if (this.comunica == null)
    {
      SharedPreferences localSharedPreferences = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
      this.comunica = new Comunica(localSharedPreferences.getString("PrefEndereco", ""), localSharedPreferences.getString("PrefPorta", ""));
      Thread envio = new Thread(comunica, "envio");
      envio.start();
    }
    if(this.accelActive)
    sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_NORMAL);

  }
 
  
  @Override
  public void onSensorChanged(SensorEvent event)
  {
    // values[0] drives horizontal tilt and values[1] vertical tilt; the indicator shows only
    // values[1], in 0.5-wide bands from magnitude 1. Example: 2.2 shows ace_x3 and holds
    // downCodes[3]; 1.8 shows ace_x2 and sends nothing.
    if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
      accelX = event.values[0];
      accelY = event.values[1];
      
      //TRATANDO DADOS DE ROTACAO DO EIXO X
      float f = event.values[1];
      if (f >= 1 && f <= 1.5){
          indicator.setImageResource(R.drawable.ace);
      }else if ((f > 1.5 && f <= 2)){
          indicator.setImageResource(R.drawable.ace_x2);
      }else if (f > 2 && f <= 2.5){
          indicator.setImageResource(R.drawable.ace_x3);
      }else if(f > 2.5){
          indicator.setImageResource(R.drawable.ace_x4);
      }else if (f <= -1 && f >= -1.5){
          indicator.setImageResource(R.drawable.ace);
      }else if ((f < -1.5 && f >= -2)){
          indicator.setImageResource(R.drawable.ace_y2);
      }else if (f < -2 && f >= -2.5){
          indicator.setImageResource(R.drawable.ace_y3);
      }else if(f < -2.5){
          indicator.setImageResource(R.drawable.ace_y4);
      }else indicator.setImageResource(R.drawable.ace_0);
    
    
      applyTiltHorizontal(accelX);
      applyTiltVertical(accelY);
  
    }
    
  }

  @Override
  public void onStart() {
    super.onStart();
    // Initialize Google Analytics
    EasyTracker.getInstance(this).activityStart(this);
  }

  /**
   * Called when the activity is stopped.
   */
  @Override
  public void onStop() {
    super.onStop();
    // Stop Google Analytics
    EasyTracker.getInstance(this).activityStop(this);
  }
}
