/*
 * Extends StickyScrollView to report scrolling to one optional listener, calling onScroll for any
 * non-zero vertical offset and onBottomReached when the last child's bottom exactly meets the
 * visible bottom.
 */
package com.torlelin.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View

class CustomStickScrollView : StickyScrollView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // Example: child bottom 2000, height 800, scrollY 1200 gives diff 0, so the bottom is
        // reported.
        val view = getChildAt(childCount - 1) as View
        val diff = view.bottom - (height + scrollY)

        // t is the new vertical offset, so returning to the top sends no onScroll.
        if (t != 0) {
            listener?.onScroll()
        }

        if (diff == 0) {
            listener?.onBottomReached()
        }
    }

    interface OnBottomReachedListener {
        fun onBottomReached()
        fun onScroll()
    }

    // Reference to the listener
    private var listener: OnBottomReachedListener? = null

    // Attaches the listener notified on scrolling and on reaching the bottom
    fun setBottomReachedListener(listener: OnBottomReachedListener) {
        this.listener = listener
    }

}
