/*
 * Builds one cubic Bézier curve scaled to a frame, strokes it as a dashed line when a canvas is
 * given, and returns it. The path, paint and dash effect are private singletons, so every call
 * resets them, and the returned Path is overwritten by the next call from any caller.
 */
package com.torlelin.view.custom.paths

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

@Suppress("MemberVisibilityCanPrivate", "NAME_SHADOWING", "UNUSED_VARIABLE", "LocalVariableName")
object FirstTripKit {

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    fun drawFirstTrip(canvas: Canvas? = null, targetFrame: RectF, color: Int): Path {

        // Color Declarations
        val pathStroke: Int = color

        val bezierLoopPaint = CacheForFirstTrip.paint

        //// Frames
        val frame: RectF = targetFrame
        val width = frame.width()
        val height = frame.height()

        // Each save has a matching restore, and with a null canvas every canvas call is skipped
        // while the path is still built.
        canvas?.save()

        //// Bezier Loop Drawing
        val bezierLoopPath = CacheForFirstTrip.bezierLoopPath
        bezierLoopPath.reset()
        // Starts 2 px in at the bottom edge. For a 100×50 frame it runs from (2, 50) through
        // controls (2, 15) and (59, 7) to (120, 0.3), which is past the right edge.
        bezierLoopPath.moveTo(2f, height)
        bezierLoopPath.cubicTo(2f, height * 0.3f, width * 0.59f, height * 0.14f, width * 1.2f, height * 0.006f)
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
        val bezierLoopPath: Path = Path()
        val bezierLoopPathDashEffect: PaintCodeDashPathEffect = PaintCodeDashPathEffect()
    }
}
