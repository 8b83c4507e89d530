/*
 * Shows the opening tutorial page from the tutorial layout. LinkMovementMethod makes links in the
 * contratoLink text open when tapped; without it, they would be drawn but would not respond.
 */
package com.tormevo.maxremote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TutorialFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tutorial, container, false);
        ((TextView) view.findViewById(R.id.contratoLink)).setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }
}
