/*
 * Lets the user rearrange the on-screen joystick of the selected profile. onCreate builds a
 * fullscreen layout, looks up its nineteen component views, then calls restoreButtonPositions,
 * which reads the profile's stored settings through JoystickDao and either hides each component or
 * places it at its stored X and Y. Each component then gets its own touch listener, and the layout
 * gets a click listener, each built around this activity. A help dialog appears until a
 * SharedPreferences value says otherwise, and the back key returns to MenuJoysticks. The DAO is
 * opened only around each query and closed again.
 */
package com.tormevo.maxremote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormevo.maxremote.data.JoystickDao;
import com.tormevo.maxremote.model.RemoteSettings;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.List;

//************************************************************************************************************************
//** CLASSE RESPONSAVEL POR PERSONALIZAR A APARENCIA DO JOYSTICK
//************************************************************************************************************************
public class PersonalizarJoystick extends Activity {

    /**
     * Each of these views can be dragged, and its position is stored through
     * JoystickDao.updatePosition under its own key.
     */
    ImageView aButton, bButton, cButton, dButton, wButton, zButton, yButton, xButton, l2Button, r2Button, l1Button, r1Button, dpad;
    /**
     * Same role as the views above; their stored X/Y pairs are settings 17–20, 23–28 and 37–38 of
     * RemoteSettings.
     */
    ImageView smallLeftButton, smallRightButton, middleButton, indicator, argola, argola2;
    List items; //esta lista sera usada para armazenar os joysticks cadastrados
    JoystickDao joystickDb;
    long lastId = -1;
    String bindingNames[] = new String[26];
    String bindingCodes[] = new String[26];
    String bindingLabels[] = new String[26];
    CharSequence[] entries = null;
    Resources resources = null;
    boolean hintShown = false;
    boolean useModernApi = true;
    TextView hintsView;
    /**
     * An AbsoluteLayout places children by absolute coordinates, which matches the raw X/Y values
     * kept per component.
     */
    AbsoluteLayout layout;
    SQLiteDatabase database = null;
    private SensorManager sensorManager;
    boolean active = false;
    String textC = "", textD = "", textE = "", textF = "", textG = "", textH = "",
            textI = "", textJ = "", textK = "";

    // Restaura a posicao dos componentes do joystick
    public void restoreButtonPositions() {
        // As dicas so continuam visiveis se nenhum componente tiver posicao gravada
        boolean hintShown = true;
        // The DAO is opened just for this one lookup and closed right after, so no connection
        // stays open while the views are updated.
        joystickDb.open();
        RemoteSettings settings = new RemoteSettings();
        // The RemoteSettings built on the line above is discarded and replaced by the stored
        // record whose id is MenuJoysticks.lastSelectedId cast to int, so this screen edits
        // whichever profile was last chosen in that menu.
        settings = joystickDb.findById((int) MenuJoysticks.lastSelectedId);
        Log.d("RESTAURAR", "COD "+(int) MenuJoysticks.lastSelectedId);
        joystickDb.close();
        // A stored X of -50 marks a component as removed, and it is hidden here. Only X is tested,
        // so the stored Y plays no part in this. An INVISIBLE view receives no touch events, so a
        // hidden component cannot be dragged; tapping the layout offers it for restoring.
        if (settings.getSetting1() == -50) {
            aButton.setVisibility(View.INVISIBLE);
        }
        if (settings.getSetting3() == -50) {
            bButton.setVisibility(View.INVISIBLE);
        }
        if (settings.getSetting5() == -50) {
            cButton.setVisibility(View.INVISIBLE);
        }
        if (settings.getSetting7() == -50) {
            dButton.setVisibility(View.INVISIBLE);
        }
        if (settings.getSetting9() == -50) {
            wButton.setVisibility(View.INVISIBLE);
        }
        if (settings.getSetting11() == -50) {
            xButton.setVisibility(View.INVISIBLE);
        }
        if (settings.getSetting13() == -50) {
            yButton.setVisibility(View.INVISIBLE);
        }
        if (settings.getSetting15() == -50) {
            zButton.setVisibility(View.INVISIBLE);
        }
        if (settings.getSetting33() == -50) {
            l1Button.setVisibility(View.INVISIBLE);
        }
        if (settings.getSetting35() == -50) {
            l2Button.setVisibility(View.INVISIBLE);
        }
        if (settings.getSetting29() == -50) {
            r1Button.setVisibility(View.INVISIBLE);
        }
        if (settings.getSetting31() == -50) {
            r2Button.setVisibility(View.INVISIBLE);
        }
        if (settings.getSetting17() == -50) {
            smallRightButton.setVisibility(View.INVISIBLE);
        }
        if (settings.getSetting19() == -50) {
            smallLeftButton.setVisibility(View.INVISIBLE);
        }
        if (settings.getSetting21() == -50) {
            dpad.setVisibility(View.INVISIBLE);
        }
        if (settings.getSetting23() == -50) {
            argola.setVisibility(View.INVISIBLE);
        }
        if (settings.getSetting25() == -50) {
            argola2.setVisibility(View.INVISIBLE);
        }
        if (settings.getSetting27() == -50) {
            middleButton.setVisibility(View.INVISIBLE);
        }
        if (settings.getSetting37() == -50) {
            indicator.setVisibility(View.INVISIBLE);
        }
        // Second pass: each component not marked removed is placed at its stored pair, an
        // odd-numbered setting for X and the next even one for Y. Setting numbers follow the
        // storage layout, not screen order: aButton uses 1/2, r1Button 29/30 and l1Button 33/34.
        // Because both passes test the same X value, each component lands in exactly one of them.
        // Any placed component clears the hint flag.
        if (settings.getSetting1() != -50) {
            // setX and setY work through the view's translation, so a stored pair is an absolute
            // position inside the layout whatever the XML placement was. For example, X=120 and
            // Y=300 put aButton's top-left corner at (120, 300).
            aButton.setX(settings.getSetting1());
            aButton.setY(settings.getSetting2());
            hintShown = false;
        }
        if (settings.getSetting3() != -50) {
            bButton.setX(settings.getSetting3());
            bButton.setY(settings.getSetting4());
            hintShown = false;
        }
        if (settings.getSetting5() != -50) {
            cButton.setX(settings.getSetting5());
            cButton.setY(settings.getSetting6());
            hintShown = false;
        }
        if (settings.getSetting7() != -50) {
            dButton.setX(settings.getSetting7());
            dButton.setY(settings.getSetting8());
            hintShown = false;
        }
        if (settings.getSetting9() != -50) {
            wButton.setX(settings.getSetting9());
            wButton.setY(settings.getSetting10());
            hintShown = false;
        }
        if (settings.getSetting11() != -50) {
            xButton.setX(settings.getSetting11());
            xButton.setY(settings.getSetting12());
            hintShown = false;
        }
        if (settings.getSetting13() != -50) {
            yButton.setX(settings.getSetting13());
            yButton.setY(settings.getSetting14());
            hintShown = false;
        }
        if (settings.getSetting15() != -50) {
            zButton.setX(settings.getSetting15());
            zButton.setY(settings.getSetting16());
            hintShown = false;
        }
        if (settings.getSetting33() != -50) {
            l1Button.setX(settings.getSetting33());
            l1Button.setY(settings.getSetting34());
            hintShown = false;
        }
        if (settings.getSetting35() != -50) {
            l2Button.setX(settings.getSetting35());
            l2Button.setY(settings.getSetting36());
            hintShown = false;
        }
        if (settings.getSetting29() != -50) {
            r1Button.setX(settings.getSetting29());
            r1Button.setY(settings.getSetting30());
            hintShown = false;
        }
        if (settings.getSetting31() != -50) {
            r2Button.setX(settings.getSetting31());
            r2Button.setY(settings.getSetting32());
            hintShown = false;
        }

        if (settings.getSetting17() != -50) {
            smallRightButton.setX(settings.getSetting17());
            smallRightButton.setY(settings.getSetting18());
            hintShown = false;
        }
        if (settings.getSetting19() != -50) {
            smallLeftButton.setX(settings.getSetting19());
            smallLeftButton.setY(settings.getSetting20());
            hintShown = false;
        }
        if (settings.getSetting21() != -50) {
            dpad.setX(settings.getSetting21());
            dpad.setY(settings.getSetting22());
            hintShown = false;
        }
        if (settings.getSetting23() != -50) {
            argola.setX(settings.getSetting23());
            argola.setY(settings.getSetting24());
            hintShown = false;
        }
        if (settings.getSetting25() != -50) {
            argola2.setX(settings.getSetting25());
            argola2.setY(settings.getSetting26());
            hintShown = false;
        }
        if (settings.getSetting27() != -50) {
            middleButton.setX(settings.getSetting27());
            middleButton.setY(settings.getSetting28());
            hintShown = false;
        }
        if (settings.getSetting37() != -50) {
            indicator.setX(settings.getSetting37());
            indicator.setY(settings.getSetting38());
            hintShown = false;
        }
        // This tests the local flag declared at the top of the method. That local shadows the
        // field of the same name, so the field keeps its value. If all nineteen stored X values
        // are -50, every component is hidden, the flag stays true, and the hints stay visible;
        // GONE also frees the hint's space in the layout.
        if (hintShown == false) {
            hintsView.setVisibility(View.GONE);
        }
    }

    // Sobrescreve o metodo original onBackPressed() para tratar o evento do botao BACK
    //************************************************************************************************************************
    @Override
    public void onBackPressed() {
        // finish only marks this activity to close and does not stop the method, so MenuJoysticks
        // is still started. This screen is dropped from the back stack rather than left under the
        // menu.
        finish();
        Intent intent = new Intent(getApplicationContext(), MenuJoysticks.class);
        startActivity(intent);
    }
    //************************************************************************************************************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView; Android throws if it comes
        // afterwards.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.joystick_personalizado);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        joystickDb = new JoystickDao(this);
        // This open covers only the getAll call below. The DAO is closed again before the
        // positions are restored.
        joystickDb.open();

        // The flag is true on API level 11 and above, false below it.
        if (Build.VERSION.SDK_INT >= 11) { //VERIFICA SE SDK SUPORTA O RECURSO
            useModernApi = true;
        } else {
            useModernApi = false;
        }

        // items holds every stored joystick profile, read once here.
        items = joystickDb.getAll(); //Obtem a lista de joysticks do bd

        // All views must be looked up before restoreButtonPositions runs, since it dereferences
        // each of them.
        layout = (AbsoluteLayout) findViewById(R.id.LayoutJoystickPersonalizado);

        hintsView = (TextView) findViewById(R.id.tvDicas);

        dpad = ((ImageView) findViewById(R.id.ivDirecional));
        l2Button = ((ImageView) findViewById(R.id.ivBotaoL2));
        r2Button = ((ImageView) findViewById(R.id.ivBotaoR2));
        l1Button = ((ImageView) findViewById(R.id.ivBotaoL1));
        r1Button = ((ImageView) findViewById(R.id.ivBotaoR1));
        yButton = ((ImageView) findViewById(R.id.ivBotaoY));
        xButton = ((ImageView) findViewById(R.id.imBotaoX));
        bButton = ((ImageView) findViewById(R.id.imBotaoB));
        aButton = ((ImageView) findViewById(R.id.imBotaoA));
        zButton = ((ImageView) findViewById(R.id.imBotaoZ));
        wButton = ((ImageView) findViewById(R.id.imBotaoW));
        cButton = ((ImageView) findViewById(R.id.imBotaoC));
        dButton = ((ImageView) findViewById(R.id.imBotaoD));
        middleButton = ((ImageView) findViewById(R.id.imBotaoMeio));
        smallLeftButton = ((ImageView) findViewById(R.id.imBotaoPequenoL));
        smallRightButton = ((ImageView) findViewById(R.id.imBotaoPequenoR));
        indicator = ((ImageView) findViewById(R.id.imIndicador));
        argola = ((ImageView) findViewById(R.id.imArgola));
        argola2 = ((ImageView) findViewById(R.id.ImArgola2));

        // The opened DAO is closed and replaced by a fresh one that is not opened here.
        // restoreButtonPositions opens and closes that instance itself.
        joystickDb.close();
        joystickDb = new JoystickDao(this);

        restoreButtonPositions();

        // EXIBIR A MENSAGEM DE AJUDA NA PRIMEIRA VEZ QUE O JOYSTICK FORMAR INICIADO

        SharedPreferences prefs = getSharedPreferences("maxremote", Context.MODE_PRIVATE);
        // The editor is handed to the neutral button's listener, which stores the flag.
        final SharedPreferences.Editor editor = prefs.edit();

        // getInt returns 0 when the key was never written, so the dialog appears on first launch
        // and each time after that until a nonzero value is stored.
        if (prefs.getInt("exibirmensagempersonalizarjoystick",0) == 0) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(R.string.titulojoystick);
            alertDialog.setMessage(R.string.msg_joystick_personalizar);

            // Set positive button
            alertDialog.setPositiveButton("Ok", new JoystickDialogCancelListener(this));
            // Set neutral button
            alertDialog.setNeutralButton(R.string.naoexibirnovamente, new HideJoystickHintListener(this, editor));

            // show does not block, so listener setup below goes on while the dialog is on screen.
            alertDialog.show();

        }


        // Tapping empty layout space hides the hints and offers the hidden components to restore.
        // Touches on components never reach this listener, because their own listeners consume
        // them: drag moves one, a double tap hides it, and release stores it.
        layout.setOnClickListener(new LayoutClickListener(this));

        // Touch listeners are attached only after restoreButtonPositions, so every component
        // already sits at its restored place before a touch can move it. Each listener is a
        // separate instance constructed with this activity.
        cButton.setOnTouchListener(new CButtonTouchListener(this));

        dButton.setOnTouchListener(new DButtonTouchListener(this));

        wButton.setOnTouchListener(new WButtonTouchListener(this));

        zButton.setOnTouchListener(new ZButtonTouchListener(this));

        indicator.setOnTouchListener(new IndicatorTouchListener(this));

        l1Button.setOnTouchListener(new L1ButtonTouchListener(this));

        argola.setOnTouchListener(new AnalogTouchListener(this));

        argola2.setOnTouchListener(new Analog2TouchListener(this));

        dpad.setOnTouchListener(new DpadRightTouchListener(this));

        l2Button.setOnTouchListener(new L2TouchListener(this));

        r2Button.setOnTouchListener(new R2TouchListener(this));

        r1Button.setOnTouchListener(new R1TouchListener(this));

        yButton.setOnTouchListener(new YTouchListener(this));

        xButton.setOnTouchListener(new XTouchListener(this));

        bButton.setOnTouchListener(new BTouchListener(this));

        aButton.setOnTouchListener(new ATouchListener(this));

        middleButton.setOnTouchListener(new TTouchListener(this));

        smallLeftButton.setOnTouchListener(new SmallLeftButtonTouchListener(this));

        smallRightButton.setOnTouchListener(new SmallRightButtonTouchListener(this));
    }

    //region //*** Region com os eventos do ciclo de vida da Activity (onDestroy, onPause, etc)
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    //endregion

    // Metodos necessarios para Analytics funcionar

    @Override
    public void onStart() {
        super.onStart();
        // Activity visible para o usuário
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        // Paired with activityStart in onStart, so tracking spans exactly the time the activity is
        // visible.
        super.onStop();
        // Activity não visível para o usuário
        EasyTracker.getInstance(this).activityStop(this);
    }

}
