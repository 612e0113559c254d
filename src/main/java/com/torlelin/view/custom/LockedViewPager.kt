/*
 * A ViewPager that ignores swipes, touch interception and keyboard paging, so pages change only
 * from code, and every page change jumps straight there without scrolling animation.
 */
package com.torlelin.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class LockedViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean { return false }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean { return false }

    override fun executeKeyEvent(event: KeyEvent): Boolean { return false }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        // The smoothScroll argument is ignored: both overloads always pass false.
        super.setCurrentItem(item, false)
    }
}
