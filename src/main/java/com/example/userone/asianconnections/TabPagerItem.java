package com.example.userone.asianconnections;

import android.support.v4.app.Fragment;

/**
 * Pairs a tab title with the fragment it shows. Both are final, so an item never changes after it
 * is built.
 */
public class TabPagerItem {
    // declare private members
    private final CharSequence mTitle;
    private final Fragment mFragment;

    // create a Setter/Constructor that accepts two arguments
    public TabPagerItem(CharSequence title, Fragment fragment) {
        mTitle = title;
        mFragment = fragment;
    }

    // create a getter method that returns fragment called mFragment
    public Fragment getFragment() {
        return mFragment;
    }

    // create a getter method that returns mTitle
    public CharSequence getTitle() {
        return mTitle;
    }
}
