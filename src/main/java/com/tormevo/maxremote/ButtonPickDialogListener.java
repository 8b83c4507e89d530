/*
 * Handles a pick from the joystick button menu that LayoutClickListener builds. It finds the
 * chosen label in the joystick's label array, makes the matching control visible again and stores
 * it at position (0, 0) for the joystick selected in MenuJoysticks. The database is opened once
 * before the matching and closed once after it, whether or not a label matched.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.view.View;

class ButtonPickDialogListener implements DialogInterface.OnClickListener {
    final LayoutClickListener picker;
    /**
     * The filtered labels actually shown in the dialog, so which indexes this array and not
     * joystick.entries.
     */
    private final CharSequence[] items;

    /**
     * picker gives access to the joystick editor whose views and database are changed here.
     */
    ButtonPickDialogListener(LayoutClickListener picker, CharSequence[] items) {
        this.picker = picker;
        this.items = items;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Dismissed first, so the dialog is already closed if the database work below throws.
        dialog.dismiss();

        /* Operação foi selecionada do menu do joystick */
        picker.joystick.joystickDb.open();

        // Matching is by label text, not by position. Which counts only the hidden controls that
        // were listed, so when button a is visible entries[0] is blank and which 0 is the label in
        // entries[1]. The first equal label wins.
        if (items[which].equals(picker.joystick.entries[0])) {
            picker.joystick.aButton.setVisibility(View.VISIBLE);
            // Each branch pairs one view with a fixed key, and these are the keys the touch
            // listeners write, such as "d" and "n". Storing (0, 0) replaces the (-50, -50) that a
            // double tap stored when the control was hidden.
            picker.joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "a", 0, 0);
        } else if (items[which].equals(picker.joystick.entries[1])) {
            picker.joystick.bButton.setVisibility(View.VISIBLE);
            picker.joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "b", 0, 0);
        } else if (items[which].equals(picker.joystick.entries[2])) {
            picker.joystick.cButton.setVisibility(View.VISIBLE);
            picker.joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "c", 0, 0);
        } else if (items[which].equals(picker.joystick.entries[3])) {
            picker.joystick.dButton.setVisibility(View.VISIBLE);
            picker.joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "d", 0, 0);
        } else if (items[which].equals(picker.joystick.entries[4])) {
            picker.joystick.wButton.setVisibility(View.VISIBLE);
            picker.joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "w", 0, 0);
        } else if (items[which].equals(picker.joystick.entries[5])) {
            picker.joystick.xButton.setVisibility(View.VISIBLE);
            picker.joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "x", 0, 0);
        } else if (items[which].equals(picker.joystick.entries[6])) {
            picker.joystick.yButton.setVisibility(View.VISIBLE);
            picker.joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "y", 0, 0);
        } else if (items[which].equals(picker.joystick.entries[7])) {
            picker.joystick.zButton.setVisibility(View.VISIBLE);
            picker.joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "z", 0, 0);
        } else if (items[which].equals(picker.joystick.entries[8])) {
            picker.joystick.l1Button.setVisibility(View.VISIBLE);
            picker.joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "l1", 0, 0);
        } else if (items[which].equals(picker.joystick.entries[9])) {
            picker.joystick.l2Button.setVisibility(View.VISIBLE);
            picker.joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "l2", 0, 0);
        } else if (items[which].equals(picker.joystick.entries[10])) {
            picker.joystick.r1Button.setVisibility(View.VISIBLE);
            picker.joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "r1", 0, 0);
        } else if (items[which].equals(picker.joystick.entries[11])) {
            picker.joystick.r2Button.setVisibility(View.VISIBLE);
            picker.joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "r2", 0, 0);
        } else if (items[which].equals(picker.joystick.entries[12])) {
            picker.joystick.smallRightButton.setVisibility(View.VISIBLE);
            picker.joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "st", 0, 0);
        } else if (items[which].equals(picker.joystick.entries[13])) {
            picker.joystick.smallLeftButton.setVisibility(View.VISIBLE);
            picker.joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "sl", 0, 0);
        } else if (items[which].equals(picker.joystick.entries[14])) {
            picker.joystick.dpad.setVisibility(View.VISIBLE);
            // The dpad, the two argola views, the middle button and the indicator are handled like
            // the lettered buttons, each under its own key.
            picker.joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "dr", 0, 0);
        } else if (items[which].equals(picker.joystick.entries[15])) {
            picker.joystick.argola.setVisibility(View.VISIBLE);
            picker.joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "an", 0, 0);
        } else if (items[which].equals(picker.joystick.entries[16])) {
            picker.joystick.argola2.setVisibility(View.VISIBLE);
            picker.joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "an2", 0, 0);
        } else if (items[which].equals(picker.joystick.entries[17])) {
            picker.joystick.middleButton.setVisibility(View.VISIBLE);
            picker.joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "t", 0, 0);
        } else if (items[which].equals(picker.joystick.entries[18])) {
            picker.joystick.indicator.setVisibility(View.VISIBLE);
            picker.joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "n", 0, 0);
        }
        // If no label matched, no view or position changes, but the database is still closed here.
        picker.joystick.joystickDb.close();
    }
}
