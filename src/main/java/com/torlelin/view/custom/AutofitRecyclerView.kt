/*
 * Lays items out in a grid whose column count follows the view's measured width and the
 * android:columnWidth attribute. Construction installs a one-column GridLayoutManager, and each
 * measure pass resets its span count.
 */
package com.torlelin.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom RecyclerView that sizes itself to fit as many vertical columns as will fit in the view.
 */
class AutofitRecyclerView : RecyclerView {
    private var manager: GridLayoutManager? = null
    /**
     * A value of -1 or below means no column width was given, so onMeasure never changes the span
     * count of 1.
     */
    private var columnWidth = -1

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val attrsArray = intArrayOf(android.R.attr.columnWidth)
            val array = context.obtainStyledAttributes(attrs, attrsArray)
            // A missing attribute yields -1, which turns auto-fitting off.
            columnWidth = array.getDimensionPixelSize(0, -1)
            array.recycle()
        }

        // The manager is kept in its own field so onMeasure can change the span count without
        // casting layoutManager.
        manager = GridLayoutManager(this.context, 1)
        layoutManager = manager
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        if (columnWidth > 0) {
            // Integer division rounds down, so 1000px over 300px columns gives 3. A width narrower
            // than one column still gives 1 through max.
            val spanCount = Math.max(1, measuredWidth / columnWidth)
            manager!!.spanCount = spanCount
        }
    }
}
