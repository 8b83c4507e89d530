/*
 * Runs an on-screen gamepad whose button layout comes from a stored profile, and turns touches
 * and, optionally, accelerometer tilt into key-code messages for a Comunica sender. onCreate loads
 * 26 command codes through KeyDao and looks up the views. It then places or hides them from the
 * JoystickDao row picked by MenuJoysticks.lastSelectedId, and gives each control its own touch
 * listener built from this activity, the Vibrator and a shared vibration pattern. onResume creates
 * Comunica and its "envio" thread, so every method that sends codes depends on onResume having
 * run. Held codes are tracked per axis: an "a"-prefixed message goes out when a code becomes held
 * and a "b"-prefixed one when it is dropped, horizontal through slots 1 and 5 and vertical through
 * slots 2 and 6.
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevo.maxremote.data.JoystickDao;
import com.tormevo.maxremote.data.KeyDao;
import com.tormevo.maxremote.model.RemoteSettings;
import com.tormevo.maxremote.model.RemoteSummary;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.List;

public class JoystickPersonalizado
  extends Activity
  implements SensorEventListener
{
  /**
   * Preference key in the "maxRemote" store; its string value, parsed as a long, fills elements 1
   * and 3 of the vibration pattern built in onCreate.
   */
  protected static final String VIBRAR_JOYSTICK = "vibrar_joystick";
  protected static final String RESTAURAR = "RESTAURAR";
  /**
   * Prefix for the message sent when a held code is dropped, while BOTAO_JOYSTICK_A prefixes the
   * message sent when a code becomes held.
   */
  protected static final String BOTAO_JOYSTICK_B = "b";
  protected static final String BOTAO_JOYSTICK_A = "a";
  private SensorManager sensorManager;
  Comunica comunica;
  /**
   * Filled by loadCommands: downCodes from each RemoteSummary's note, upCodes from its path, with
   * the same index meaning the same command in both. Tilt uses downCodes 0 and 1 for the X axis
   * and 2 and 3 for the Y axis.
   */
  String[] downCodes = new String[26];
  String[] upCodes = new String[26];
  String[]labels = new String[26];
  ImageView ivBotaoY;
  ImageView imBotaoX;
  ImageView imBotaoB;
  ImageView imBotaoA;
  ImageView imBotaoC;
  ImageView imBotaoD;
  ImageView imBotaoW;
  ImageView imBotaoZ;
  ImageView imBotaoMeio;
  ImageView imBotaoPequenoL;
  ImageView imBotaoPequenoR;
  ImageView ivDirecional;
  ImageView imIndicador;
  ImageView imCentro;
  ImageView imArgola;
  ImageView ImCentro2;
  ImageView ImArgola2;
  TextView tvDicas;
  ImageView ivBotaoL2;
  ImageView ivBotaoR2;
  ImageView ivBotaoL1;
  ImageView ivBotaoR1;
  

  boolean honeycombOrLater = false;
  
  int spareIntE;
  int spareIntF;
  int spareIntG;
  int spareIntH;
  int spareIntI;
  int spareIntJ;
  int spareIntK;
  int spareIntL;
  float spareFloatM;
  float spareFloatN;
  float spareFloatO;
  float spareFloatP;
  private KeyDao commandLoader;
  /**
   * Opened only around the single lookup in restoreButtonPositions and closed right after it.
   */
  private JoystickDao positionStore;
  List commands;
  
  
  /**
   * Copies the first 26 entries of commands into the code arrays. The list must hold at least 26
   * RemoteSummary items, or List.get throws IndexOutOfBoundsException, and an entry of another
   * type fails the cast.
   */
  public void loadCommands()  {
      for (int n=0; n<26; n++){
    	  commands.get(n);
        upCodes[n] = ((RemoteSummary)commands.get(n)).getPath();
        downCodes[n] = ((RemoteSummary)commands.get(n)).getNote();
      }
    }

  
  
  float accelX;
  float accelY;
  
  /**
   * Maps the Y reading to three states with a dead band: 2 or more holds downCodes[3], -2 or less
   * holds downCodes[2], and anything in between holds nothing. A message goes out only when the
   * state changes, and the old code is released before the new one is pressed. Example: 2.4 with
   * nothing held sends "a"+downCodes[3]; a later 2.9 sends nothing; then 0.7 sends
   * "b"+downCodes[3] and clears currentTiltYKey.
   */
  public void applyTiltVertical(float f){    
      if (f >= 2){
          if(!currentTiltYKey.equals(downCodes[3]))  {
              if(!currentTiltYKey.equals("")) comunica.setPendingMsg6(BOTAO_JOYSTICK_B + currentTiltYKey);
              comunica.setPendingMsg2(BOTAO_JOYSTICK_A + downCodes[3]);
              currentTiltYKey = downCodes[3];                              
          }
      }else if (f <= -2){ 
          if(!currentTiltYKey.equals(downCodes[2]))  {
              // Releases the opposite code first when the reading swings straight past the other
              // threshold, e.g. 2.5 followed by -2.3.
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
  String lastKeyV = "";
  String lastKeyW = "";
  String lastKeyE = "";
  String secondHorizontalKey = "";
  String secondVerticalKey = "";
  
  /**
   * Codes currently held on each channel, where an empty string means none. Stick codes and tilt
   * codes are tracked separately, although the horizontal ones share comunica slots 1/5 and the
   * vertical ones slots 2/6.
   */
  String currentHorizontalKey="";
  String currentVerticalKey="";
  String currentTiltYKey = "";
  String currentTiltXKey = "";
  
  /**
   * Updates the held stick codes from the caller's horizontal and vertical codes and sends
   * messages only for codes that change. The horizontal step runs first, and the vertical step
   * compares against the already updated currentHorizontalKey, so a non-empty code is never
   * tracked on both channels at once. Example: with "L" held horizontally and "U" vertically, a
   * call with ("R","U") sends "b"+"L" via slot 5 and "a"+"R" via slot 1, and leaves the vertical
   * side untouched.
   */
  public void updateStickKeys(String codigoHorizontal, String codigoVertical) {
	  
	  if(!codigoHorizontal.equals(currentHorizontalKey)) {
    	if(!codigoHorizontal.equals(currentVerticalKey)) {
	        // The old horizontal code is not released if the caller now reports it as the vertical
	        // code, because the vertical step below takes it over.
	        if(!currentHorizontalKey.equals("")) if(!currentHorizontalKey.equals(codigoVertical)) comunica.setPendingMsg5(BOTAO_JOYSTICK_B+currentHorizontalKey);
	        comunica.setPendingMsg1(BOTAO_JOYSTICK_A+codigoHorizontal);
	        currentHorizontalKey = codigoHorizontal;
	    } else if(!currentHorizontalKey.equals("")) {
	        comunica.setPendingMsg5(BOTAO_JOYSTICK_B+currentHorizontalKey);
	        currentHorizontalKey = "";
	    }
    }
      
    if(!codigoVertical.equals(currentVerticalKey)) {
        // A code already held horizontally, or an empty code, is not pressed vertically. Only the
        // empty case releases the old vertical code; when the new code equals the horizontal one,
        // currentVerticalKey keeps its value.
        if(codigoVertical.equals(currentHorizontalKey) || codigoVertical.equals("")){
            if(codigoVertical.equals("")) if(!currentVerticalKey.equals("")) {
                comunica.setPendingMsg6(BOTAO_JOYSTICK_B+currentVerticalKey);
                currentVerticalKey = "";
            }
        }else{
            if(!currentVerticalKey.equals("")) comunica.setPendingMsg6(BOTAO_JOYSTICK_B+currentVerticalKey);                
            comunica.setPendingMsg2(BOTAO_JOYSTICK_A+codigoVertical);
            currentVerticalKey = codigoVertical;
        }
    }       
  }
  
  /**
   * True while tilt control is switched on. onPause unregisters the listener without clearing this
   * flag, so that onResume can register it again.
   */
  boolean accelorate=false;
  
  /**
   * Flips tilt control. Turning it off unregisters the listener, restores the idle images and
   * releases any held tilt codes so no tilt code stays held. Turning it on registers for the
   * default accelerometer at normal rate and shows the pressed image. It uses comunica, so it must
   * run after onResume.
   */
  public void toggleAccelerometer() {
      if (accelorate==true){ //ACELERÔMETRO ATIVO, SENDO DESATIVADO
          Toast.makeText(this, R.string.desativa_acelerometro, Toast.LENGTH_SHORT).show();
          sensorManager.unregisterListener(this);
          imBotaoMeio.setImageResource(R.drawable.acelerometro);
          imIndicador.setImageResource(R.drawable.ace_0);
          if(!currentTiltXKey.equals("")) {
              comunica.setPendingMsg5(BOTAO_JOYSTICK_B+currentTiltXKey);
              currentTiltXKey="";
          }            
          if(!currentTiltYKey.equals(""))  {
              comunica.setPendingMsg6(BOTAO_JOYSTICK_B+currentTiltYKey);
              currentTiltYKey = "";
          }
          accelorate = false;
      }else if (accelorate== false) {//ACELERÔMETRO DESATIVADO, SENDO LIGADO
          Toast.makeText(this, R.string.ativa_acelerometro, Toast.LENGTH_SHORT).show();            
          sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_NORMAL);
          imBotaoMeio.setImageResource(R.drawable.acelerometro_down);
          accelorate = true;
      }
  }
  
  /**
   * Uses the same dead-band logic as applyTiltVertical on the X reading: 2 or more holds
   * downCodes[0] and -2 or less holds downCodes[1], pressing via slot 1 and releasing via slot 5.
   * Example: -3.1 while downCodes[0] is held sends "b"+downCodes[0] and then "a"+downCodes[1].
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
   * Recupera do banco as posições dos botões do joystick selecionado.
   * 
   * Botões cuja posição X vale -50 ficam ocultos; os demais são movidos
   * para a posição salva.
   */
  
  public void restoreButtonPositions() {

	positionStore.open();
	RemoteSettings currentKey = new RemoteSettings();
	
    // Looks up the profile selected in MenuJoysticks, with the id cast to int. If the lookup
    // returned null, the first getter below would throw NullPointerException.
    currentKey = positionStore.findById((int) MenuJoysticks.lastSelectedId);
	Log.d(RESTAURAR, "COD " + (int) MenuJoysticks.lastSelectedId);
    
    positionStore.close();

    // Invisible views still take up layout space.
    if(currentKey.getSetting1() == -50)imBotaoA.setVisibility(View.INVISIBLE);
    if(currentKey.getSetting3() == -50)imBotaoB.setVisibility(View.INVISIBLE);
    if(currentKey.getSetting5() == -50)imBotaoC.setVisibility(View.INVISIBLE);
    if(currentKey.getSetting7() == -50)imBotaoD.setVisibility(View.INVISIBLE);
    if(currentKey.getSetting9() == -50)imBotaoW.setVisibility(View.INVISIBLE);
    if(currentKey.getSetting11() == -50)imBotaoX.setVisibility(View.INVISIBLE);
    if(currentKey.getSetting13() == -50)ivBotaoY.setVisibility(View.INVISIBLE);
    if(currentKey.getSetting15() == -50)imBotaoZ.setVisibility(View.INVISIBLE);
    if(currentKey.getSetting33() == -50)ivBotaoL1.setVisibility(View.INVISIBLE);
    if(currentKey.getSetting35() == -50)ivBotaoL2.setVisibility(View.INVISIBLE);
    if(currentKey.getSetting29() == -50)ivBotaoR1.setVisibility(View.INVISIBLE);
    if(currentKey.getSetting31() == -50)ivBotaoR2.setVisibility(View.INVISIBLE);
    if(currentKey.getSetting17() == -50)imBotaoPequenoR.setVisibility(View.INVISIBLE);
    if(currentKey.getSetting19() == -50)imBotaoPequenoL.setVisibility(View.INVISIBLE);
    if(currentKey.getSetting21() == -50)ivDirecional.setVisibility(View.INVISIBLE);
    
    // The ring and its centre knob share settings 23/24. A value of -50 hides both; any other
    // value makes the knob visible, while the ring keeps the visibility the layout gave it.
    if(currentKey.getSetting23() == -50){
    	imArgola.setVisibility(View.INVISIBLE);
    	imCentro.setVisibility(View.INVISIBLE);
    	
    }else imCentro.setVisibility(View.VISIBLE);
    
    if(currentKey.getSetting25() == -50){
    	ImArgola2.setVisibility(View.INVISIBLE);
    	ImCentro2.setVisibility(View.INVISIBLE);
    	
    }else ImCentro2.setVisibility(View.VISIBLE);
    
    if(currentKey.getSetting27() == -50)imBotaoMeio.setVisibility(View.INVISIBLE);
    if(currentKey.getSetting37() == -50)imIndicador.setVisibility(View.INVISIBLE);
    tvDicas.setVisibility(View.INVISIBLE);
	
     
    // Each odd-numbered setting holds an X position and the next even one the Y, both passed to
    // setX/setY: 1/2 A, 3/4 B, 5/6 C, 7/8 D, 9/10 W, 11/12 X, 13/14 Y, 15/16 Z, 17/18 small R,
    // 19/20 small L, 21/22 d-pad, 23/24 first ring, 25/26 second ring, 27/28 middle, 29–32 R1/R2,
    // 33–36 L1/L2, 37/38 indicator.
    if(currentKey.getSetting1() != -50){
    	imBotaoA.setX(currentKey.getSetting1());
    	imBotaoA.setY(currentKey.getSetting2());
    }
    
    if(currentKey.getSetting3() != -50){
    	imBotaoB.setX(currentKey.getSetting3());
    	imBotaoB.setY(currentKey.getSetting4());
    }
    
    if(currentKey.getSetting5() != -50){
    	imBotaoC.setX(currentKey.getSetting5());
    	imBotaoC.setY(currentKey.getSetting6());
    }
    
    if(currentKey.getSetting7() != -50){
    	imBotaoD.setX(currentKey.getSetting7());
    	imBotaoD.setY(currentKey.getSetting8());
    }
    
    if(currentKey.getSetting9() != -50){
    	imBotaoW.setX(currentKey.getSetting9());
    	imBotaoW.setY(currentKey.getSetting10());
    }
    
    if(currentKey.getSetting11() != -50){
    	imBotaoX.setX(currentKey.getSetting11());
    	imBotaoX.setY(currentKey.getSetting12());
    }
    
    if(currentKey.getSetting13() != -50){
    	ivBotaoY.setX(currentKey.getSetting13());
    	ivBotaoY.setY(currentKey.getSetting14());
    }
    
    if(currentKey.getSetting15() != -50){
    	imBotaoZ.setX(currentKey.getSetting15());
    	imBotaoZ.setY(currentKey.getSetting16());
    }
    
    if(currentKey.getSetting33() != -50){
        ivBotaoL1.setX(currentKey.getSetting33());
        ivBotaoL1.setY(currentKey.getSetting34());
    }
    
    if(currentKey.getSetting35() != -50){
        ivBotaoL2.setX(currentKey.getSetting35());
        ivBotaoL2.setY(currentKey.getSetting36());
    }
    
    if(currentKey.getSetting29() != -50){
        ivBotaoR1.setX(currentKey.getSetting29());
        ivBotaoR1.setY(currentKey.getSetting30());
    }
    
    if(currentKey.getSetting31() != -50){
        ivBotaoR2.setX(currentKey.getSetting31());
        ivBotaoR2.setY(currentKey.getSetting32());
    }
    
    if(currentKey.getSetting17() != -50){
    	imBotaoPequenoR.setX(currentKey.getSetting17());
    	imBotaoPequenoR.setY(currentKey.getSetting18());
    }
    
    if(currentKey.getSetting19() != -50){
    	imBotaoPequenoL.setX(currentKey.getSetting19());
    	imBotaoPequenoL.setY(currentKey.getSetting20());
    }
    
    if(currentKey.getSetting21() != -50){
    	ivDirecional.setX(currentKey.getSetting21());
    	ivDirecional.setY(currentKey.getSetting22());
    }
    
    if(currentKey.getSetting23() != -50){
    	imArgola.setX(currentKey.getSetting23());
    	imArgola.setY(currentKey.getSetting24());
    	// The knob is placed 27 pixels right of and below the ring's position, e.g. a ring at
    	// (100, 200) puts the knob at (127, 227).
    	imCentro.setX(currentKey.getSetting23()+27);
    	imCentro.setY(currentKey.getSetting24()+27);
    }
    
    if(currentKey.getSetting25() != -50){
    	ImArgola2.setX(currentKey.getSetting25());
    	ImArgola2.setY(currentKey.getSetting26());
    	ImCentro2.setX(currentKey.getSetting25()+27);
    	ImCentro2.setY(currentKey.getSetting26()+27);
    }
    
    if(currentKey.getSetting27() != -50){
    	imBotaoMeio.setX(currentKey.getSetting27());
    	imBotaoMeio.setY(currentKey.getSetting28());
    }
    
    if(currentKey.getSetting37() != -50){
    	imIndicador.setX(currentKey.getSetting37());
    	imIndicador.setY(currentKey.getSetting38());
    }
    
  }
  
  
  @Override
  public void onAccuracyChanged(Sensor paramSensor, int paramInt) {}
  
  /**
   * Order matters here. The window feature is requested before setContentView, as Android
   * requires, and the commands are loaded before any listener can read downCodes.
   * restoreButtonPositions runs only after every view it touches has been looked up.
   */
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    requestWindowFeature(1);
    getWindow().setFlags(1024, 1024);
    setContentView(R.layout.joystick_personalizado);
    this.sensorManager = ((SensorManager)getSystemService("sensor"));
    if (Build.VERSION.SDK_INT >= 11) {
      this.honeycombOrLater = true;
    } else {
      this.honeycombOrLater = false;
    }
    
    
    //LOAD COMMANDS
    commandLoader = new KeyDao(this);
    // The KeyDao is open only long enough to read all commands; it is closed once loadCommands has
    // copied them.
    commandLoader.open();
    commands = commandLoader.getAll();
    loadCommands();
    commandLoader.close();

    positionStore = new JoystickDao(this);

    this.tvDicas = ((TextView)findViewById(R.id.tvDicas));
    this.ivDirecional = ((ImageView)findViewById(R.id.ivDirecional));
    this.ivBotaoL2 = ((ImageView)findViewById(R.id.ivBotaoL2));
    this.ivBotaoR2 = ((ImageView)findViewById(R.id.ivBotaoR2));
    this.ivBotaoL1 = ((ImageView)findViewById(R.id.ivBotaoL1));
    this.ivBotaoR1 = ((ImageView)findViewById(R.id.ivBotaoR1));
    this.ivBotaoY = ((ImageView)findViewById(R.id.ivBotaoY));
    this.imBotaoX = ((ImageView)findViewById(R.id.imBotaoX));
    this.imBotaoB = ((ImageView)findViewById(R.id.imBotaoB));
    this.imBotaoA = ((ImageView)findViewById(R.id.imBotaoA));
    this.imBotaoMeio = ((ImageView)findViewById(R.id.imBotaoMeio));
    this.imBotaoPequenoL = ((ImageView)findViewById(R.id.imBotaoPequenoL));
    this.imBotaoPequenoR = ((ImageView)findViewById(R.id.imBotaoPequenoR));
    this.imIndicador = ((ImageView)findViewById(R.id.imIndicador));
    
    this.imCentro = ((ImageView)findViewById(R.id.imCentro));
    this.imArgola = ((ImageView)findViewById(R.id.imArgola));
    this.ImCentro2 = ((ImageView)findViewById(R.id.ImCentro2));
    this.ImArgola2 = ((ImageView)findViewById(R.id.ImArgola2));
    
    this.imBotaoZ = ((ImageView)findViewById(R.id.imBotaoZ));
    this.imBotaoW = ((ImageView)findViewById(R.id.imBotaoW));
    this.imBotaoC = ((ImageView)findViewById(R.id.imBotaoC));
    this.imBotaoD = ((ImageView)findViewById(R.id.imBotaoD));

    
    restoreButtonPositions();
    
    SharedPreferences shared = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
    
    // Element 0 stays 0 from array initialisation, elements 1 and 3 both take the stored
    // vibrar_joystick value, and elements 2 and 4 are fixed at 25. For example, a stored "40"
    // gives {0, 40, 25, 40, 25}. A missing key gives 0, and a non-numeric value makes
    // Long.parseLong throw NumberFormatException.
    long[] mVibratePattern = new long[5];
	mVibratePattern[1] = Long.parseLong(shared.getString(VIBRAR_JOYSTICK, "0") );
    mVibratePattern[2] = 25L;
    mVibratePattern[3] = Long.parseLong(shared.getString(VIBRAR_JOYSTICK, "0") );
    mVibratePattern[4] = 25L;
    
    Vibrator localVibrator = (Vibrator)getSystemService("vibrator");
    
    imIndicador.setImageResource(R.drawable.ace_0);
    
    
    
    // Every control gets its own listener built with the same activity, Vibrator and pattern
    // array; the two rings get separate primary and secondary pad listeners.
    this.imArgola.setOnTouchListener(new JoystickPadTouchListener(this, localVibrator, mVibratePattern));
    this.ImArgola2.setOnTouchListener(new SecondaryJoystickPadTouchListener(this, localVibrator, mVibratePattern));

    this.ivDirecional.setOnTouchListener(new JoystickPersonalizadoDpadTouchListener(this, localVibrator, mVibratePattern));
    this.ivBotaoL2.setOnTouchListener(new RectButtonKey17TouchListener(this, localVibrator, mVibratePattern));
    this.ivBotaoR2.setOnTouchListener(new RectButtonKey15TouchListener(this,localVibrator, mVibratePattern));
    this.ivBotaoL1.setOnTouchListener(new RectButtonKey16TouchListener(this, localVibrator, mVibratePattern));
    this.ivBotaoR1.setOnTouchListener(new RectButtonKey14TouchListener(this, localVibrator, mVibratePattern));
    this.ivBotaoY.setOnTouchListener(new RoundButtonKey12TouchListener(this, localVibrator, mVibratePattern));
    this.imBotaoX.setOnTouchListener(new RoundButtonKey11TouchListener(this, localVibrator, mVibratePattern));
    this.imBotaoB.setOnTouchListener(new RoundButtonKey7TouchListener(this, localVibrator, mVibratePattern));
    this.imBotaoA.setOnTouchListener(new RoundButtonKey6TouchListener(this, localVibrator, mVibratePattern));
    this.imBotaoC.setOnTouchListener(new RoundButtonKey8TouchListener(this, localVibrator, mVibratePattern));
    this.imBotaoD.setOnTouchListener(new RoundButtonKey9TouchListener(this, localVibrator, mVibratePattern));
    this.imBotaoW.setOnTouchListener(new RoundButtonKey10TouchListener(this, localVibrator, mVibratePattern));
    this.imBotaoZ.setOnTouchListener(new RoundButtonKey13TouchListener(this, localVibrator, mVibratePattern));
      this.imBotaoMeio.setOnTouchListener(new ClickActionTouchListener(this,localVibrator, mVibratePattern));
    this.imBotaoPequenoL.setOnTouchListener(new SmallRoundButtonKey5TouchListener(this, localVibrator, mVibratePattern));
    this.imBotaoPequenoR.setOnTouchListener(new SmallRoundButtonKey4TouchListener(this,localVibrator, mVibratePattern));
    

  }
  

  /**
   * Closes the sender and clears the field, because onResume creates a new sender only when the
   * field is null.
   */
  protected void onDestroy()
  {
    if (this.comunica != null)
    {
      this.comunica.close();
      this.comunica = null;
    }
    super.onDestroy();
  }
  
  /**
   * While tilt is on, stops sensor updates and releases the held tilt codes, but leaves accelorate
   * set so onResume registers the listener again. Held stick codes are not released here.
   */
  protected void onPause()
  {
    super.onPause();
    if (this.accelorate) {
    sensorManager.unregisterListener(this);
    if(!currentTiltXKey.equals("")) {
        comunica.setPendingMsg5(BOTAO_JOYSTICK_B+currentTiltXKey);
        currentTiltXKey="";
    }
    if(!currentTiltYKey.equals(""))  {
        comunica.setPendingMsg6(BOTAO_JOYSTICK_B+currentTiltYKey);
        currentTiltYKey = "";
    }
    }
  }
  
  /**
   * Creates the sender on the first resume, reading the address and port from the "IDEndereco"
   * preferences with empty strings as defaults, and runs it on a thread named "envio". Because
   * comunica is created here and not in onCreate, every method that sends codes needs this to have
   * run first.
   */
  protected void onResume()
  {
    super.onResume();
    if (this.comunica == null)
    {
      SharedPreferences localSharedPreferences = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
      this.comunica = new Comunica(localSharedPreferences.getString("PrefEndereco", ""), localSharedPreferences.getString("PrefPorta", ""));
      new Thread(comunica, "envio").start();
    }
    if(this.accelorate)
    sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_NORMAL);

  }
 
  
  /**
   * Other sensor types are ignored. values[0] drives horizontal tilt and values[1] vertical tilt,
   * but the indicator image reflects only values[1]: bands 0.5 wide from magnitude 1 up to beyond
   * 2.5, and ace_0 below magnitude 1. Example: 2.2 shows ace_x3 and holds downCodes[3], because it
   * is at least 2; 1.8 shows ace_x2 but sends nothing.
   */
  @Override
  public void onSensorChanged(SensorEvent event)
  {
	  if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
          accelX = event.values[0];
          accelY = event.values[1];
          
          //TRATANDO DADOS DE ROTACAO DO EIXO X
          float f = event.values[1];
          if (f >= 1 && f <= 1.5){
              imIndicador.setImageResource(R.drawable.ace);
          }else if ((f > 1.5 && f <= 2)){
              imIndicador.setImageResource(R.drawable.ace_x2);
          }else if (f > 2 && f <= 2.5){
              imIndicador.setImageResource(R.drawable.ace_x3);
          }else if(f > 2.5){
              imIndicador.setImageResource(R.drawable.ace_x4);
          }else if (f <= -1 && f >= -1.5){
              imIndicador.setImageResource(R.drawable.ace);
          }else if ((f < -1.5 && f >= -2)){
              imIndicador.setImageResource(R.drawable.ace_y2);
          }else if (f < -2 && f >= -2.5){
              imIndicador.setImageResource(R.drawable.ace_y3);
          }else if(f < -2.5){
              imIndicador.setImageResource(R.drawable.ace_y4);
          }else imIndicador.setImageResource(R.drawable.ace_0);
        
        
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
