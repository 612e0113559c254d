/*
 * A ConstraintLayout that keeps its own checked flag and publishes it as the platform
 * state_checked drawable state, so state-list drawables can show checking.
 */
package com.torlelin.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Checkable

import androidx.constraintlayout.widget.ConstraintLayout

open class CheckableConstraintLayout : ConstraintLayout, Checkable {
    private var mChecked = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun isChecked(): Boolean {
        return mChecked
    }

    override fun setChecked(checked: Boolean) {
        // The drawable state is rebuilt only when the value actually changes.
        if (mChecked != checked) {
            mChecked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        // Goes through the isChecked setter, so a toggle still refreshes the drawable state.
        isChecked = !mChecked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot, which mergeDrawableStates fills with state_checked when the
        // layout is checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            ViewGroup.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
