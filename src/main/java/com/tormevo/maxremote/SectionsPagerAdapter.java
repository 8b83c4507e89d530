/*
 * Supplies four tutorial fragments, in a fixed order, as the pages of a ViewPager.
 */
package com.tormevo.maxremote;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Filled only in the constructor, so the count is four and each position maps to the same
     * fragment instance every time.
     */
    private List items = new ArrayList();

    public SectionsPagerAdapter(FragmentManager fm) {
        super(fm);
        items.add(new TutorialFragment());
        items.add(new Tutorial1Fragment());
        items.add(new Tutorial2Fragment());
        items.add(new Tutorial3Fragment());
    }

    // Returns the fragment for the given page.
    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to 3 throws IndexOutOfBoundsException from the list.
        return (Fragment) items.get(position);
    }

    // Number of pages.
    @Override
    public int getCount() {
        return items.size();
    }


}
