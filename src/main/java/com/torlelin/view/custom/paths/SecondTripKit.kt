/*
 * Builds a twelve-segment cubic Bézier curve scaled to a frame, strokes it dashed when a canvas is
 * given, and returns it. Its path, paint and dash effect are private singletons that are reset on
 * every call. As a result, the returned Path is shared and gets rebuilt by the next call.
 */
package com.torlelin.view.custom.paths

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

@Suppress("Unused", "MemberVisibilityCanPrivate", "NAME_SHADOWING", "UNUSED_VARIABLE")
object SecondTripKit {

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    fun drawSecondTrip(canvas: Canvas? = null, targetFrame: RectF, color: Int): Path {

        // Color Declarations
        val pathStroke: Int = color

        val bezierLoopPaint = CacheForSecondTrip.paint

        //// Frames
        val frame: RectF = targetFrame
        val width = frame.width()
        val height = frame.height()

        canvas?.save()

        //// Bezier Loop Drawing
        val bezierLoopPath = CacheForSecondTrip.bezierLoopPath
        bezierLoopPath.reset()
        // Starts on the left edge at 22.4% of the height. Every later coordinate is a fraction of
        // width or height, so the shape stretches with the frame.
        bezierLoopPath.moveTo(0f, 0.2238353f * height)
        bezierLoopPath.cubicTo(width * 0.1696852f, height * 0.1363655f, width * 0.2878241f, height * 0.0804016f,
                width * 0.3544352f, height * 0.0559036f)
        bezierLoopPath.cubicTo(width * 0.4003241f, height * 0.0390361f, width * 0.4336296f, height * 0.0244779f,
                width * 0.46625f, height * 0.0176908f)
        bezierLoopPath.cubicTo(width * 0.4839722f, height * 0.0140161f, width * 0.5119167f, height * 0.0073494f,
                width * 0.5323611f, height * 0.0043976f)
        // These short segments stay within about 2% of the top edge, around the middle of the
        // width.
        bezierLoopPath.cubicTo(width * 0.5398611f, height * 0.0033133f, width * 0.5463056f, height * 0.0052008f,
                width * 0.5509259f, height * 0.0043976f)
        bezierLoopPath.cubicTo(width * 0.5650741f, height * 0.0019277f, width * 0.6219167f, height * 0.0121486f,
                width * 0.634287f, height * 0.0176908f)
        bezierLoopPath.cubicTo(width * 0.7067407f, height * 0.0501205f, width * 0.757463f, height * 0.1120281f,
                width * 0.7646204f, height * 0.1267269f)
        bezierLoopPath.cubicTo(width * 0.7675556f, height * 0.1327309f, width * 0.7736667f, height * 0.1411847f,
                width * 0.7792315f, height * 0.1518474f)
        bezierLoopPath.cubicTo(width * 0.7842315f, height * 0.1614257f, width * 0.7886852f, height * 0.1731526f,
                width * 0.7915f, height * 0.1803815f)
        // Swings down the right side. By the end of the next segment the curve reaches (0.538 ×
        // width, 0.903 × height), which is about (291, 226) for a 540×250 frame.
        bezierLoopPath.cubicTo(width * 0.819287f, height * 0.2518273f, width * 0.8378333f, height * 0.3476104f,
                width * 0.8291667f, height * 0.4534137f)
        bezierLoopPath.cubicTo(width * 0.8096759f, height * 0.6913655f, width * 0.6067315f, height * 0.9029317f,
                width * 0.5382685f, height * 0.9029317f)
        // -height * -0.0298394f is a positive 0.0298 × height, which puts this control point near
        // the top edge. The segment loops back up to (0.663 × width, 0.52 × height).
        bezierLoopPath.cubicTo(width * 0.1854537f, height * 0.9029317f, width * 0.31925f, -height * -0.0298394f,
                width * 0.662537f, height * 0.5200201f)
        // Ends at 1.102 × width, past the right edge, with a control point at 1.04 × height, just
        // below the bottom.
        bezierLoopPath.cubicTo(width * 0.8913981f, height * 0.8865863f, width * 1.0378426f, height * 1.0405221f,
                width * 1.1018519f, height * 0.9818273f)
        // The shared paint is reset before styling, so settings from an earlier call cannot carry
        // over.
        bezierLoopPaint.reset()
        bezierLoopPaint.setFlags(Paint.ANTI_ALIAS_FLAG)
        bezierLoopPaint.setStrokeWidth(4f)
        bezierLoopPaint.setStrokeMiter(10f)
        bezierLoopPaint.setPathEffect(CacheForSecondTrip.bezierLoopPathDashEffect.get(4f, 8f, 0f))

        //// BezierLoop Drawing
        canvas?.save()
        bezierLoopPaint.setStyle(Paint.Style.STROKE)
        bezierLoopPaint.setColor(pathStroke)
        // Skipped when canvas is null. WelcomePathView2 passes null and uses only the returned
        // Path.
        canvas?.drawPath(bezierLoopPath, bezierLoopPaint)
        canvas?.restore()

        canvas?.restore()

        return bezierLoopPath
    }

    private object CacheForSecondTrip {
        val paint: Paint = Paint()
        val bezierLoopPath: Path = Path()
        val bezierLoopPathDashEffect: PaintCodeDashPathEffect = PaintCodeDashPathEffect()
    }
}
