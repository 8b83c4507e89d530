/*
 * Lists joystick layouts as two-line rows: a name over a summary of buttons, directional pads and
 * analog sticks. onCreate fills two parallel arrays, and buildItemList pairs them index by index
 * into maps. A SimpleAdapter shows the value under "Joystick" in the first text view and the value
 * under "Componentes" in the second. Clicks go to a listener that receives this activity and the
 * list.
 */
package com.tormevo.maxremote;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigurarJoysticks extends Activity 
{
	/**
	 * Parallel arrays: entry i of each describes row i, so both need the same length; both
	 * currently hold 17 entries.
	 */
	private String[] joystickNames;
	private String[] componentDescriptions;
	/**
	 * Loops over joystickNames, so componentDescriptions must be at least as long or the loop
	 * throws ArrayIndexOutOfBoundsException. It must be called after onCreate has assigned both
	 * arrays.
	 */
	private List buildItemList() 
	{
		List componentList = new ArrayList();
		for (int i = 0; i < joystickNames.length; i++) 
		{
			Map item = new HashMap();
			// These keys must match the keys array given to the SimpleAdapter, or the row text
			// stays empty.
			item.put("Joystick",joystickNames[i]);
			item.put("Componentes", componentDescriptions[i]);
			componentList.add(item);
		}
		return componentList;
	}
	public void onCreate(Bundle savedInstanceState) 
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.lista);
		ListView list = (ListView) findViewById(R.id.list);
		joystickNames = new String[]
				{ "Joystick Snes", "Joystick PS2", "Joystick Sega", "Joystick MegaDrive", "Joystick", "Joystick", "Joystick","Joystick", "Joystick", "Joystick", "Joystick",  "Joystick", "Joystick","Joystick", "Joystick", "Joystick", "Joystick" };		
		componentDescriptions = new String[] 
				{ "4 botões, 1 direcional, 0 analógicos", "3 botões, 0 direcional, 1 analógicos", "4 botões, 1 direcional, 0 analógicos", "3 botões, 0 direcional, 1 analógicos", "4 botões, 1 direcional, 0 analógicos", "3 botões, 0 direcional, 1 analógicos", "4 botões, 1 direcional, 0 analógicos", "3 botões, 0 direcional, 1 analógicos", "4 botões, 1 direcional, 0 analógicos", "3 botões, 0 direcional, 1 analógicos", "4 botões, 1 direcional, 0 analógicos","3 botões, 0 direcional, 1 analógicos", "4 botões, 1 direcional, 0 analógicos", "3 botões, 0 direcional, 1 analógicos", "4 botões, 1 direcional, 0 analógicos", "3 botões, 0 direcional, 1 analógicos", "3 botões, 0 direcional, 1 analógicos"};
		String[] keys = { "Joystick", "Componentes" };
		List items = buildItemList();
		// keys[i] is shown in the view whose id is at position i of the int array, so "Joystick"
		// goes to text1 and "Componentes" to text2.
		SimpleAdapter adapter = new SimpleAdapter(this, items,
				android.R.layout.simple_list_item_2, keys, new int[] {
				android.R.id.text1, android.R.id.text2 });
		list.setAdapter(adapter);
		list.setOnItemClickListener(new JoystickListItemClickListener(this,list));
	}
	/********************
	 * Método chamado pelo Analytics ao iniciar a atividade
	 ********************/
	@Override
	public void onStart() 
	{
		super.onStart();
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
