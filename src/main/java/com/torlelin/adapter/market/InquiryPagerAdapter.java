/*
 * Supplies the three tabs of a seller's inquiry screen: inquiry, domain data and parking data, in
 * that order. The titles are built once from string resources, and their order must match the
 * positions that getItem maps to fragments. The domain name and sort order go only to the inquiry
 * fragment, and the target id goes to the two data fragments.
 */
package com.torlelin.adapter.market;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torlelin.R;
import com.torlelin.manager.IntentFactory;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class InquiryPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Indexed directly by position, so it must keep three entries in the same order as the cases
     * in getItem.
     */
    private CharSequence tabTitles[];
    private String domainName;
    private int sortOrder;
    private String targetId;

    public InquiryPagerAdapter(FragmentManager fragmentManager, String domainName, String targetId, int sortOrder, Context context) {
        super(fragmentManager);
        this.domainName = domainName;
        this.targetId = targetId;
        this.sortOrder = sortOrder;

        tabTitles = new CharSequence[]{context.getString(R.string.inquiry),
                context.getString(R.string.domain_data),
                context.getString(R.string.parking_data)};
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Position 1 gives domain data and position 2 gives parking data. Position 0, and any
        // other value, falls to the default and gives the inquiry list.
        switch (position){
            case 1:
                return IntentFactory.fragmentForDomainDataSeller(targetId);
            case 2:
                return IntentFactory.fragmentForParkingDataSeller(targetId);
            default:
                return IntentFactory.fragmentForInquirySeller(domainName, sortOrder);
        }
    }

    @Override
    public int getCount() {
        // Fixed at three to match tabTitles; a larger count would index past the title array.
        return 3;
    }
}
