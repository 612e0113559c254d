/*
 * Animated path view that uses SecondTripKit's curve. With a null canvas the kit only builds the
 * path, so the full curve is never drawn, only PathView's growing segment.
 */
package com.torlelin.view.custom.paths

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

class WelcomePathView2 : PathView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    override fun drawPath(canvas: Canvas, rectF: RectF): Path? {
        return SecondTripKit.drawSecondTrip(null, rectF, strokeColor)
    }
}
