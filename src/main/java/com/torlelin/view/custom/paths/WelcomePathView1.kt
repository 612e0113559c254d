/*
 * Animated path view that uses FirstTripKit's curve. Because it passes a null canvas, the kit only
 * builds the path, and only PathView's animated dashed segment is drawn.
 */
package com.torlelin.view.custom.paths

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

class WelcomePathView1 : PathView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    override fun drawPath(canvas: Canvas, rectF: RectF): Path? {
        return FirstTripKit.drawFirstTrip(null, rectF, strokeColor)
    }
}
