/*
 * Feeds a fragment pager with four pages, each fragment built by CallManager per position; any
 * position outside 0 to 3 falls back to the register page.
 */
package com.torlelin.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.torlelin.manager.CallManager

class CallPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    override fun getItem(i: Int): Fragment {
        return when (i) {
            0 -> CallManager.register()
            1 -> CallManager.manage()
            2 -> CallManager.market()
            3 -> CallManager.more()
            else -> CallManager.register()
        }
    }

    override fun getCount(): Int {
        // Kept in step with the four branches of getItem.
        return 4
    }
}
