/*
 * Shows the third tutorial page by inflating the tutorial3 layout. The view is not attached to the
 * container, because the fragment manager adds the returned view.
 */
package com.tormevo.maxremote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Tutorial3Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tutorial3, container, false);
    }
}
