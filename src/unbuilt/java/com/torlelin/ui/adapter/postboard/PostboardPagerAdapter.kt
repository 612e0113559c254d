package com.torlelin.ui.adapter.postboard

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.i_2
import androidx.fragment.app.n

import com.torlelin.R
import com.torlelin.view.fragment.postboard.PostboardContentFrag
import com.torlelin.view.fragment.postboard.PostboardDesignFrag

class PostboardPagerAdapter(fm: i_2, context: Context) : n(fm) {

    /**
     * The page count and titles come from this array, so a new page needs both a title here and a
     * branch in s.
     */
    private val titles = arrayOf(context.getString(R.string.content), context.getString(R.string.design))
    private val contentFragment = PostboardContentFrag()
    private val designFragment = PostboardDesignFrag()

    /**
     * The same two instances are returned every time. Any position other than 0 gives the design
     * fragment.
     */
    override fun s(position: Int): Fragment {
        return when(position) {
            0 -> contentFragment
            else -> designFragment
        }
    }

    override fun f(position: Int): CharSequence? {
        return titles[position]
    }

    override fun d(): Int {
        return titles.size
    }
}
