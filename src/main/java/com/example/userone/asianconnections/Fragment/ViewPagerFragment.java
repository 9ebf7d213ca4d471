/*
 * Home screen holding a ViewPager with two pages, each a TabPagerItem pairing a title with a
 * fragment. The adapter is built over the child fragment manager, so the pages live inside this
 * fragment and go away with it when a section replaces the frame.
 */
package com.example.userone.asianconnections.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.userone.asianconnections.R;
import com.example.userone.asianconnections.TabPagerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: the "Radio" and "TV" pages. The pager keeps both pages created, as RadioFragment
 * pauses VideoFragment's video view.
 */
public class ViewPagerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_pager_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Final so the anonymous adapter can read it; its order fixes the pages, with Radio at
        // position 0 and TV at 1.
        final List<TabPagerItem> tabs = new ArrayList<>();
        tabs.add(new TabPagerItem("Radio", new RadioFragment()));
        tabs.add(new TabPagerItem("TV", new VideoFragment()));
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // The child manager is needed because the pages are nested inside this fragment rather
        // than sitting beside it in the activity.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when no fragment is already attached for
                // that position, so pages restored after recreation are reused instead of these
                // instances.
                return tabs.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The title feeds any tab strip bound to the pager.
                return tabs.get(position).getTitle();
            }
        });
    }
}
