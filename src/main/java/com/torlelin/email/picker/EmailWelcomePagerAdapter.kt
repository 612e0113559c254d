/*
 * Feeds a three-page welcome pager with fragments from CallManager; positions 0 to 2 map to the
 * three welcome screens and any other position falls back to the first.
 */
package com.torlelin.email.picker

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.torlelin.manager.CallManager

class EmailWelcomePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    override fun getItem(i: Int): Fragment {
        return when (i) {
            0 -> CallManager.emailWelcome1()
            1 -> CallManager.emailWelcome2()
            2 -> CallManager.emailWelcome3()
            else -> CallManager.emailWelcome1()
        }
    }

    override fun getCount(): Int {
        // Kept in step with the three branches of getItem.
        return 3
    }
}
