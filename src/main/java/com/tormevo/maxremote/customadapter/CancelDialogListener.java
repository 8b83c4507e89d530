package com.tormevo.maxremote.customadapter;

import android.content.DialogInterface;

/**
 * Cancel button of the delete dialog. It closes the dialog without deleting anything.
 */
class CancelDialogListener implements DialogInterface.OnClickListener
{
	// FUNCAO PARA SELECIONAR A ACAO EXECUTADA QUANDO O BOTAO CANCELAR EH CLICADO

	final ListarServidores activity;

	CancelDialogListener( ListarServidores activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( DialogInterface arg0, int arg1 )
	{

		// Fechando a caixa de dialogo
		arg0.cancel();

	}
}
