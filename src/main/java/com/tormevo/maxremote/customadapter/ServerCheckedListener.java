package com.tormevo.maxremote.customadapter;

import android.content.DialogInterface;
import android.util.Log;

/**
 * Stores each tick in the array shared with DeleteServersListener. arg1 is the row index, so the
 * array needs one slot per listed server, in list order.
 */
class ServerCheckedListener implements DialogInterface.OnMultiChoiceClickListener
{
	// FUNCAO PARA SELECIONAR A ACAO EXECUTADA QUANDO UM ITEM DA LISTA EH MARCADO
	final ListarServidores activity;

	private final boolean[] checked;

	ServerCheckedListener( ListarServidores activity, boolean[] checked )
	{
		this.activity = activity;
		this.checked = checked;
	}

	@Override
	public void onClick( DialogInterface arg0, int arg1, boolean arg2 )
	{
		checked[arg1] = arg2;

		for(int i = 0; i < checked.length; i++)
		{

			Log.d( "Marcado", "" + checked[i] );

		}

	}
}
