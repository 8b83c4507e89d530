/*
 * Handles a tap on an entry of the application list dialog. It closes the dialog, finishes the
 * Power screen and starts the screen that matches the tapped position. Positions 0 through 11 each
 * map to one activity class; any other position starts nothing, although Power has already been
 * finished. The position indexes the list that VibrateAppListListener fills from
 * R.array.aplicativos, so the order of the branches here must follow the order of that array.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.Intent;

class AppSelectedListener implements DialogInterface.OnClickListener
{
    final VibrateAppListListener parent;

    AppSelectedListener(VibrateAppListListener listener)
    {
        parent = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which)
    {
        dialog.dismiss();

        // finish() only marks Power for closing; this method keeps running, and parent.power still
        // supplies the context for the Intent and startActivity calls below.
        parent.power.finish();

        // Example: tapping the third entry gives which == 2, and the MediaVLC branch runs.
        if (which == 0)
        {
            Intent entradabasica = new Intent(parent.power.getBaseContext(), EntradaBasica.class);
            parent.power.startActivity(entradabasica);
        }
        else if (which == 1)
        {
            Intent teclado = new Intent(parent.power.getBaseContext(), Teclado.class);
            parent.power.startActivity(teclado);
        }
        else if (which == 2)
        {
            Intent mediavlc = new Intent(parent.power.getBaseContext(), MediaVLC.class);
            parent.power.startActivity(mediavlc);
        }
        else  if (which == 3)
        {
            Intent mediactassic = new Intent(parent.power.getBaseContext(), MediaClassic.class);
            parent.power.startActivity(mediactassic);
        }
        else  if (which == 4)
        {
            Intent mediaremote = new Intent(parent.power.getBaseContext(), Media.class);
            parent.power.startActivity(mediaremote);
        }
        else  if (which == 5)
        {
            Intent mediayou = new Intent(parent.power.getBaseContext(), MediaYouTube.class);
            parent.power.startActivity(mediayou);
        }
        else  if (which == 6)
        {
            Intent slide = new Intent(parent.power.getBaseContext(), Slide.class);
            parent.power.startActivity(slide);
        }
        else  if (which == 7)
        {
            Intent numpad = new Intent(parent.power.getBaseContext(), Numpad.class);
            parent.power.startActivity(numpad);
        }
        else  if (which == 8)
        {
            Intent m = new Intent(parent.power.getBaseContext(), PsPad.class);
            parent.power.startActivity(m);
        }
        else  if (which == 9)
        {
            Intent corel = new Intent(parent.power.getBaseContext(), CorelPad.class);
            parent.power.startActivity(corel);
        }
        else  if (which == 10)
        {
            Intent web = new Intent(parent.power.getBaseContext(), Navegador.class);
            parent.power.startActivity(web);
        }
        else  if (which == 11)
        {
            Intent power = new Intent(parent.power.getBaseContext(), Power.class);
            parent.power.startActivity(power);
        }
    }
}
