/*
 * List adapter that draws each server string into a row built from the given layout. Fields are
 * separated by ",mx," and hold name, address, port and icon index. Each row gets a
 * SaveServerClickListener, so tapping a row saves that server and closes the activity.
 * notifyDataSetChanged is wrapped so that a failed refresh shows a short toast instead of
 * throwing.
 */
package com.tormevo.maxremote.customadapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevo.maxremote.R;

import java.util.List;

public class ServerAdapter extends ArrayAdapter {

    private final int layoutId;
    private final int fieldIndex;
    private int selectedPosition=-1;
    private LayoutInflater inflater;
    private CharSequence[] labels = null;
    private Resources resources = null;
    private Context context;
    /**
     * Row icons are chosen by an entry's fourth field; only index 0 exists, which is the value
     * every writer in this package stores.
     */
    private int[] icons = new int[]{R.drawable.ic_action_network_wifi};

    public ServerAdapter(Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.layoutId = layoutId;
        this.fieldIndex = 0;

    }

    @Override
    public void notifyDataSetChanged() {
        // Any exception from the base refresh is turned into a toast message.
        try {
            super.notifyDataSetChanged();
        } catch (Exception ex) {
            showError("Erro : " + ex.getMessage());
        }
    }

    private void showError(String error) {
        showToast(error);
    }

    /**
     * Uses the context passed to the constructor.
     */
    public void showToast(String message) {
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int layoutId = this.layoutId;
        String[] s1 = getItem(position).toString().split(",mx,");
        // A fresh row is inflated on every call; convertView is not reused.
        View view = inflater.inflate(layoutId, parent, false);
        ImageView icon = (ImageView) view.findViewById(R.id.imagemBotao);
        icon.setImageResource(icons[Integer.valueOf(s1[3])]);
        TextView tv22 = (TextView) view.findViewById(R.id.tv2); // address:port
        tv22.setText(s1[1] + ":" + s1[2]);
        TextView tv11 = (TextView) view.findViewById(R.id.tv1); // name
        tv11.setText(s1[0]);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
        String hostname = (String) tv22.getText();
        // The listener receives the address:port view first and the name view second.
        layout.setOnClickListener(new SaveServerClickListener(this, tv22, tv11));
        return view;
    }

}
