/*
 * A RelativeLayout with a checked flag, exposed to state-list drawables as the platform
 * state_checked state.
 */
package com.torlelin.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.RelativeLayout

open class CheckableRelativeLayout : RelativeLayout, Checkable {
    private var mChecked = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun isChecked(): Boolean {
        return mChecked
    }

    override fun setChecked(checked: Boolean) {
        // Setting the same value again leaves the drawable state untouched.
        if (mChecked != checked) {
            mChecked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        // Routed through setChecked, so flipping the flag also refreshes the drawables.
        isChecked = !mChecked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The extra slot holds state_checked; without it the merge would have no room for it.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            RelativeLayout.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
