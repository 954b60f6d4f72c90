package com.valvolix.gogo.autocut.photo;

import android.support.v4.app.A;
import android.support.v4.app.j;
import android.support.v4.app.p;

import java.util.ArrayList;
import java.util.List;

class StorePagerAdapter extends A {
    /**
     * fragments and titles share indexes, because addFragment appends to both.
     */
    private final List<j> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public StorePagerAdapter(p fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public j b(int i) {
        // i must be between 0 and size minus 1. Outside that range, get throws.
        return this.fragments.get(i);
    }

    public void addFragment(j fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public int a() {
        // This is 2 after setupPager.
        return this.fragments.size();
    }
}
