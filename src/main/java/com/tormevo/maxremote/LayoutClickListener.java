/*
 * When the editor layout is tapped, shows a menu listing only the joystick controls that are not
 * currently visible. It hides the hints view and blanks the label of every visible control in
 * joystick.entries. It then copies the remaining labels into a compact array and shows them in a
 * dialog. Item clicks go to ButtonPickDialogListener and Cancel goes to ButtonPickCancelListener.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.view.View;

class LayoutClickListener implements View.OnClickListener {
    final PersonalizarJoystick joystick;

    LayoutClickListener(PersonalizarJoystick joystick) {
        this.joystick = joystick;
    }



    @Override
    public void onClick(View v) {

        // The hints view is hidden on every tap of the layout.
        joystick.hintsView.setVisibility(View.GONE);

        // Counts the labels blanked below, which sets the length of the filtered array.
        int notVisible = 0;

        joystick.resources = joystick.getApplicationContext().getResources();
        // Reloaded on each tap so that blanking starts from the full label list. The list must
        // hold at least 19 labels, indexed 0 to 18 in the order of the checks below, and
        // ButtonPickDialogListener relies on the same order.
        joystick.entries = joystick.resources.getStringArray(R.array.menu_joystick_opcoes);

        /* Apaga as opções dos botões visiveis */
        if (joystick.aButton.getVisibility() == View.VISIBLE) {
            joystick.entries[0] = "";
            notVisible++;
        }
        if (joystick.bButton.getVisibility() == View.VISIBLE) {
            joystick.entries[1] = "";
            notVisible++;
        }
        if (joystick.cButton.getVisibility() == View.VISIBLE) {
            joystick.entries[2] = "";
            notVisible++;
        }
        if (joystick.dButton.getVisibility() == View.VISIBLE) {
            joystick.entries[3] = "";
            notVisible++;
        }
        if (joystick.wButton.getVisibility() == View.VISIBLE) {
            joystick.entries[4] = "";
            notVisible++;
        }
        if (joystick.xButton.getVisibility() == View.VISIBLE) {
            joystick.entries[5] = "";
            notVisible++;
        }
        if (joystick.yButton.getVisibility() == View.VISIBLE) {
            joystick.entries[6] = "";
            notVisible++;
        }
        if (joystick.zButton.getVisibility() == View.VISIBLE) {
            joystick.entries[7] = "";
            notVisible++;
        }
        if (joystick.l1Button.getVisibility() == View.VISIBLE) {
            joystick.entries[8] = "";
            notVisible++;
        }
        if (joystick.l2Button.getVisibility() == View.VISIBLE) {
            joystick.entries[9] = "";
            notVisible++;
        }
        if (joystick.r1Button.getVisibility() == View.VISIBLE) {
            joystick.entries[10] = "";
            notVisible++;
        }
        if (joystick.r2Button.getVisibility() == View.VISIBLE) {
            joystick.entries[11] = "";
            notVisible++;
        }
        if (joystick.smallRightButton.getVisibility() == View.VISIBLE) {
            joystick.entries[12] = "";
            notVisible++;
        }
        if (joystick.smallLeftButton.getVisibility() == View.VISIBLE) {
            joystick.entries[13] = "";
            notVisible++;
        }
        if (joystick.dpad.getVisibility() == View.VISIBLE) {
            joystick.entries[14] = "";
            notVisible++;
        }
        if (joystick.argola.getVisibility() == View.VISIBLE) {
            joystick.entries[15] = "";
            notVisible++;
        }
        if (joystick.argola2.getVisibility() == View.VISIBLE) {
            joystick.entries[16] = "";
            notVisible++;
        }
        if (joystick.middleButton.getVisibility() == View.VISIBLE) {
            joystick.entries[17] = "";
            notVisible++;
        }
        if (joystick.indicator.getVisibility() == View.VISIBLE) {
            joystick.entries[18] = "";
            notVisible++;
        }
        
        /* Remover as opções apagadas para mostrar só as invisiveis */
        CharSequence[] filtrado = new CharSequence[joystick.entries.length - notVisible];

        // k advances only when a label is kept, so the order is preserved. With 19 labels and
        // buttons a and c visible, filtrado has 17 items and starts with the label for b.
        for(int i = 0, k = 0; i < joystick.entries.length; i++)
        {
            if(joystick.entries[i].equals("") == false)
            {
                filtrado[k++] = joystick.entries[i];
            }
        }

        /* Mostra as opções dos botões do joystick */
        AlertDialog.Builder builder = new AlertDialog.Builder(joystick);
        // The same filtrado array is handed to the listener, so a clicked index maps to the label
        // actually shown. If every control is visible the array is empty and only Cancel appears.
        builder.setItems(filtrado, new ButtonPickDialogListener(this, filtrado))
                .setPositiveButton(joystick.getApplicationContext().getResources().getString(R.string.Cancel), new ButtonPickCancelListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
