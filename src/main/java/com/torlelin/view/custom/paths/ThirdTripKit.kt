/*
 * Builds a three-segment cubic Bézier curve scaled to a frame, strokes it dashed when a canvas is
 * given, and returns it. The path, paint and dash effect are private singletons, so every call
 * resets and returns the same shared Path.
 */
package com.torlelin.view.custom.paths

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

@Suppress("Unused", "MemberVisibilityCanPrivate", "NAME_SHADOWING", "UNUSED_VARIABLE")
object ThirdTripKit {

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    fun drawThirdTrip(canvas: Canvas? = null, targetFrame: RectF, color: Int): Path {

        // Color Declarations
        val pathStroke: Int = color

        val bezierLoopPaint = CacheForThirdTrip.paint

        //// Frames
        val frame: RectF = targetFrame
        val width = frame.width()
        val height = frame.height()

        canvas?.save()

        //// Bezier Loop Drawing
        val bezierLoopPath = CacheForThirdTrip.bezierLoopPath
        bezierLoopPath.reset()
        // Starts on the left edge near the bottom, at 0.953 × height, and climbs to (0.71 × width,
        // 0.049 × height) near the top.
        bezierLoopPath.moveTo(0f, 0.9534018f * height)
        bezierLoopPath.cubicTo(width * 0.1735039f, height * 1.0173314f, width * 0.4006007f, height * 0.3249267f,
                width * 0.7104783f, height * 0.0488856f)
        // The first control point lies above the frame at −0.087 × height and the second lies past
        // the right edge at 1.049 × width. Together they bend the curve over the top-right corner.
        bezierLoopPath.cubicTo(width * 0.8634928f, height * -0.0874194f, width * 1.049188f, height * 0.0990323f,
                width * 0.9845829f, height * 0.6255132f)
        // Ends at (0.88 × width, 0.994 × height), just above the bottom edge.
        bezierLoopPath.cubicTo(width * 0.9719244f, height * 0.7286217f, width * 0.9369188f, height * 0.8514956f,
                width * 0.8795439f, height * 0.9941349f)
        bezierLoopPaint.reset()
        bezierLoopPaint.setFlags(Paint.ANTI_ALIAS_FLAG)
        bezierLoopPaint.setStrokeWidth(4f)
        bezierLoopPaint.setStrokeMiter(10f)
        bezierLoopPaint.setPathEffect(CacheForThirdTrip.bezierLoopPathDashEffect.get(4f, 8f, 0f))

        //// BezierLoop Drawing
        canvas?.save()
        bezierLoopPaint.setStyle(Paint.Style.STROKE)
        bezierLoopPaint.setColor(pathStroke)
        canvas?.drawPath(bezierLoopPath, bezierLoopPaint)
        canvas?.restore()

        canvas?.restore()

        return bezierLoopPath
    }

    private object CacheForThirdTrip {
        val paint: Paint = Paint()
        val bezierLoopPath: Path = Path()
        val bezierLoopPathDashEffect: PaintCodeDashPathEffect = PaintCodeDashPathEffect()
    }
}
