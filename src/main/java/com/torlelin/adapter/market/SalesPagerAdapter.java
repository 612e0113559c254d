/*
 * Supplies the three tabs of a domain's sales screen: sales data, parking data and settings, in
 * that order. The title order must match the position mapping in getItem. The parking tab is built
 * from the domain name, while the settings and sales tabs are built from the target id.
 */
package com.torlelin.adapter.market;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torlelin.R;
import com.torlelin.manager.IntentFactory;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class SalesPagerAdapter extends FragmentStatePagerAdapter {
    private CharSequence tabTitles[];
    private String domainName;
    private String targetId;

    public SalesPagerAdapter(FragmentManager fragmentManager, String domainName, String targetId, Context context) {
        super(fragmentManager);
        this.domainName = domainName;
        this.targetId = targetId;

        tabTitles = new CharSequence[]{context.getString(R.string.sales_data),
                context.getString(R.string.parking_data),
                context.getString(R.string.settings)};
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Position 1 gives parking data and position 2 gives settings. Position 0, and any other
        // value, gives sales data.
        switch (position){
            case 1:
                // This tab is given the domain name, not the target id that the other two tabs
                // use.
                return IntentFactory.fragmentForParkingDataSeller(domainName);
            case 2:
                return IntentFactory.fragmentForMarketDomainSettings(targetId);
            default:
                return IntentFactory.fragmentForMarketDomainSalesData(targetId);
        }
    }

    @Override
    public int getCount() {
        // Must stay equal to the length of tabTitles.
        return 3;
    }
}
