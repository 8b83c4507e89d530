/*
 * Shows the settings screen defined in R.xml.settings and attaches a click listener to each of its
 * twelve looked-up entries. Each listener is built with this activity, so it can act on the screen
 * from there. Analytics tracking starts and stops with the activity's visible lifetime.
 */
package com.tormevo.maxremote;

import android.os.Bundle;
import android.os.Vibrator;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.google.analytics.tracking.android.EasyTracker;

public class ConfiguracoesUsuario extends PreferenceActivity {

	/**
	 * Handles to entries of the inflated screen, looked up by key in onCreate.
	 */
	Preference vibrateRemotesPref;
	Preference accelerationPref;
	Preference precisionPref;
	Preference configureKeysPref;
	Preference vibrateJoysticksPref;
	Preference testMousePref;
	Preference resetMousePref;
	Preference privacyPref;
	Preference aboutPref;
	Preference moreAppsPref;
	Preference manageServersPref;
	Preference updatePref;
	public Vibrator vibrator = null;

	/********************
	 * Método de chamada
	 ********************/
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must run before the findPreference calls, which only find keys defined in this XML. If a
		// key is missing there, findPreference returns null and the matching listener call below
		// throws NullPointerException.
		addPreferencesFromResource(R.xml.settings);

		vibrateRemotesPref = findPreference("prefVibrarRemotes");
		accelerationPref = findPreference("pref_aceleracao");
		precisionPref = findPreference("pref_precisao");
		configureKeysPref = findPreference("configurar_teclas");
		vibrateJoysticksPref = findPreference("vibrar_joysticks");
		testMousePref = findPreference("pref_testar_mouse");
		resetMousePref = findPreference("reset_mouse");
		privacyPref = findPreference("prefPrivacidade");
		aboutPref = findPreference("prefSobre");
		moreAppsPref = findPreference("prefMaisAplicativos");
		manageServersPref = findPreference("prefGerenciarServidores");
		updatePref = findPreference("prefAtualizacao");

		// Listeners are attached only here, so a new entry added to the XML does nothing on click
		// until a matching line is added.
		vibrateRemotesPref.setOnPreferenceClickListener(new VibrationIntensityListener(this));
		accelerationPref.setOnPreferenceClickListener(new AccelerationPreferenceClickListener(this));
		precisionPref.setOnPreferenceClickListener(new SpeedPrecisionPreferenceListener(this));
		configureKeysPref.setOnPreferenceClickListener(new OpenKeyConfigListener(this));
		testMousePref.setOnPreferenceClickListener(new OpenBasicInputPrefListener(this));
		resetMousePref.setOnPreferenceClickListener(new DefaultPreferencesClickListener(this));
		vibrateJoysticksPref.setOnPreferenceClickListener(new VibrationIntensityPreferenceListener(this));
		privacyPref.setOnPreferenceClickListener(new PrivacyListener(this));
		aboutPref.setOnPreferenceClickListener(new OpenAboutPreferenceListener(this));
		manageServersPref.setOnPreferenceClickListener(new ServersPreferenceListener(this));
		moreAppsPref.setOnPreferenceClickListener(new MoreAppsListener(this));
		updatePref.setOnPreferenceClickListener(new UpdateIntervalClickListener(this));
	}

	/********************
	 * Método chamado pelo Analytics ao iniciar a atividade
	 ********************/
	@Override
	public void onStart() 
	{
		super.onStart();
		// activityStart here and activityStop in onStop sit on matching lifecycle edges, so each
		// visible period of the screen is reported as one start and one stop.
		EasyTracker.getInstance(this).activityStart(this);
	}

	/********************
	 * Método chamado pelo Analytics ao fechar a atividade
	 ********************/
	@Override
	public void onStop()
	{
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
