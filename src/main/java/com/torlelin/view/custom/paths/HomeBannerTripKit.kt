/*
 * Builds a single cubic Bézier curve scaled to a frame, strokes it dashed when a canvas is given,
 * and returns it. Its path, paint and dash effect live in a private singleton, so each call resets
 * and rebuilds the same shared Path. A later call replaces what an earlier caller received.
 */
package com.torlelin.view.custom.paths

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

@Suppress("Unused", "MemberVisibilityCanPrivate", "NAME_SHADOWING", "UNUSED_VARIABLE")
object HomeBannerTripKit {

    fun drawTrip(canvas: Canvas? = null, targetFrame: RectF, color: Int): Path {

        // Color Declarations
        val pathStroke: Int = color

        val bezierLoopPaint = CacheForFirstTrip.paint

        //// Frames
        val frame: RectF = targetFrame
        val width = frame.width()
        val height = frame.height()

        canvas?.save()

        //// Bezier Loop Drawing
        val bezierLoopPath = CacheForFirstTrip.path
        bezierLoopPath.reset()
        // Starts just below the bottom edge, at 1.026 × height. The first control point lies above
        // the frame at −1.059 × height, so for a 100×50 frame the curve is pulled upward toward y
        // = −53 before ending at (101, 24.8).
        bezierLoopPath.moveTo(2f, 1.0260664f * height)
        bezierLoopPath.cubicTo(width * 0.2766731f, height * -1.0592417f, width * 0.8291022f, height * 0.8157583f,
                width * 1.01f, height * 0.4959271f)
        // The shared paint is reset before styling, so nothing from an earlier call carries over.
        bezierLoopPaint.reset()
        bezierLoopPaint.setFlags(Paint.ANTI_ALIAS_FLAG)
        bezierLoopPaint.setStrokeWidth(4f)
        bezierLoopPaint.setStrokeMiter(10f)
        bezierLoopPaint.setPathEffect(CacheForFirstTrip.bezierLoopPathDashEffect.get(4f, 8f, 0f))

        //// BezierLoop Drawing
        canvas?.save()
        bezierLoopPaint.setStyle(Paint.Style.STROKE)
        bezierLoopPaint.setColor(pathStroke)
        canvas?.drawPath(bezierLoopPath, bezierLoopPaint)
        canvas?.restore()

        canvas?.restore()

        return bezierLoopPath
    }

    private object CacheForFirstTrip {
        val paint: Paint = Paint()
        val path: Path = Path()
        val bezierLoopPathDashEffect: PaintCodeDashPathEffect = PaintCodeDashPathEffect()
    }
}
