/*
 * Supplies one fixed outline to the PathView base class: each drawPath call has
 * ThirdTripKit.drawThirdTrip build the Path for the given bounds in the inherited strokeColor.
 */
package com.torlelin.view.custom.paths

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

class WelcomePathView3 : PathView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun drawPath(canvas: Canvas, rectF: RectF): Path {
        // The canvas parameter is not forwarded; null goes in its place.
        return ThirdTripKit.drawThirdTrip(null, rectF, strokeColor)
    }

}
