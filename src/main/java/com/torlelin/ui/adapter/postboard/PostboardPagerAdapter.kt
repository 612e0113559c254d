package com.torlelin.ui.adapter.postboard

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.torlelin.R
import com.torlelin.view.fragment.postboard.PostboardContentFrag
import com.torlelin.view.fragment.postboard.PostboardDesignFrag

class PostboardPagerAdapter(fm: FragmentManager, context: Context) : FragmentStatePagerAdapter(fm) {

    /**
     * The page count and titles come from this array, so a new page needs both a title here and a
     * branch in getItem.
     */
    private val titles = arrayOf(context.getString(R.string.content), context.getString(R.string.design))
    private val contentFragment = PostboardContentFrag()
    private val designFragment = PostboardDesignFrag()

    /**
     * The same two instances are returned every time. Any position other than 0 gives the design
     * fragment.
     */
    override fun getItem(position: Int): Fragment {
        return when(position) {
            0 -> contentFragment
            else -> designFragment
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getCount(): Int {
        return titles.size
    }
}
