/*
 * Supplies a fixed set of three splash fragments from CallManager to a fragment pager. Positions 0
 * to 2 map to splashes 1 to 3, and any other position falls back to splash 1.
 */
package com.torlelin.email.picker

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.torlelin.manager.CallManager

class PlanPagerFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        var fragment: Fragment
        when (position) {
            0 -> fragment = CallManager.emailSplash1()
            1 -> fragment = CallManager.emailSplash2()
            2 -> fragment = CallManager.emailSplash3()
            else -> fragment = CallManager.emailSplash1()
        }
        return fragment
    }

    override fun getCount(): Int {
        // Because the count is fixed at 3, the pager only asks for positions 0 to 2.
        return 3
    }

}
