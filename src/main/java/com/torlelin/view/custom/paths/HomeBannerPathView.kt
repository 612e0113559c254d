/*
 * Animated path view whose curve comes from HomeBannerTripKit. The real canvas is passed, so the
 * full dashed curve is drawn on every frame underneath the growing segment that PathView strokes.
 */
package com.torlelin.view.custom.paths

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

class HomeBannerPathView : PathView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    override fun drawPath(canvas: Canvas, rectF: RectF): Path {
        return HomeBannerTripKit.drawTrip(canvas, rectF, strokeColor)
    }
}
