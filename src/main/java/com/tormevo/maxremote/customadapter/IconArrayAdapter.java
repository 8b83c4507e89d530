/*
 * Feeds a dialog list in which each text row gets a left-hand icon. The labels go to ArrayAdapter,
 * and the icon ids are kept in a parallel list indexed by row position.
 */
package com.tormevo.maxremote.customadapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class IconArrayAdapter extends ArrayAdapter {
	
	private List iconIds;
	
	public IconArrayAdapter(Context context, String [] list, Integer [] icons){
		super (context, android.R.layout.select_dialog_item, list);
		this.iconIds = Arrays.asList(icons); 
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView (position, convertView, parent);
		TextView textView = (TextView) view.findViewById (android.R.id.text1);
		textView.setCompoundDrawablesWithIntrinsicBounds(((Integer) iconIds.get(position)).intValue(), 0, 0, 0);
		// 12 dp is converted to pixels and truncated, e.g. 18 px at density 1.5. icons must have
		// an entry for every label position.
		textView.setCompoundDrawablePadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics()));
		return view;
	}
}
