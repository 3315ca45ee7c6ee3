/*
 * Serves a fixed list of fragments as ViewPager pages, with a title for each page from a parallel
 * list.
 */
package com.zendaren.rights.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages with titles for a TabLayout set up with setupWithViewPager: title i belongs to page i.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public MyFragmentPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // Only the page being shown reaches RESUMED; the other live pages are held at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The list is used as passed, not copied, so the caller's later changes show through;
        // position must be within range.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than an exception.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title gives null; for example, two fragments with one title leave page 1
        // untitled.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
    }
}
