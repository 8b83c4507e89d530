/*
 * Shows the tutorial page for setting up a server. It inflates tutorial2, sends the search button
 * to SearchServersClickListener and the manual-add button to AddServerClickListener, and makes the
 * tips text respond to link taps.
 */
package com.tormevo.maxremote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class Tutorial2Fragment extends Fragment {
    TextView dicasLink;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tutorial2, container, false);
        Button btAdicionarManualmente = (Button) view.findViewById(R.id.btAdicionarManualmente);
        ((Button) view.findViewById(R.id.btProcurarServidores)).setOnClickListener(new SearchServersClickListener(this));
        btAdicionarManualmente.setOnClickListener(new AddServerClickListener(this));
        this.dicasLink = (TextView) view.findViewById(R.id.linkDicas);
        // Without LinkMovementMethod, links in the text would still be drawn but would do nothing
        // when tapped.
        this.dicasLink.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }
}
