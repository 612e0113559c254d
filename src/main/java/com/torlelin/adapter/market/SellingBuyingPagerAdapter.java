/*
 * Supplies a two-tab pager, selling at position 0 and buying at position 1. getItem builds a new
 * fragment each time the pager asks for one, and any position other than 0 gives the buying
 * fragment.
 */
package com.torlelin.adapter.market;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torlelin.R;
import com.torlelin.view.fragment.market.BuyingFragment;
import com.torlelin.view.fragment.market.SellingFragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class SellingBuyingPagerAdapter extends FragmentStatePagerAdapter {
    private CharSequence tabTitles[];

    public SellingBuyingPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);

        tabTitles = new CharSequence[]{context.getString(R.string.selling),
                context.getString(R.string.buying)};
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new SellingFragment() : new BuyingFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
