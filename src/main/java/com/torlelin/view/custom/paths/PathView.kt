/*
 * Base view that animates a dashed line drawing itself along a curve supplied by a subclass. Each
 * onDraw asks drawPath for the curve and keeps it in path. loadAnimation measures that path and
 * returns the animator, which drives setPhase through the "phase" property. setPhase cuts the
 * leading part of the curve into segmentPath, and the next onDraw strokes it. loadAnimation
 * therefore relies on an earlier onDraw, and once an animation has ended it returns null for good.
 */
package com.torlelin.view.custom.paths

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.annotation.Keep
import androidx.core.content.ContextCompat

import com.torlelin.R

abstract class PathView : View {

    var strokeColor: Int = ContextCompat.getColor(context, R.color.main)
    var animationFinished = false

    /**
     * Sized from width and height on first access, normally the first onDraw. Later size changes
     * are not picked up.
     */
    val rectF: RectF by lazy {
        RectF(0f, 0f, width.toFloat(), height.toFloat())
    }


    var path: Path? = null
    var segmentPath: Path? = null
    lateinit var measure: PathMeasure
    var paint: Paint = Paint()
    lateinit var animator: ObjectAnimator

    /**
     * Removed and then re-added in loadAnimation, so repeated calls never attach it twice.
     */
    private val endListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            animationFinished = true
        }
    }


    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    private fun getAttributes(attrs: AttributeSet): TypedArray {
        return context.obtainStyledAttributes(attrs, R.styleable.PathView, 0, 0)
    }

    fun init(attrs: AttributeSet?) {
        if (null != attrs) {
            val attributes = getAttributes(attrs)
            try {
                strokeColor = attributes.getColor(
                    R.styleable.PathView_strokeColor, ContextCompat.getColor(
                        context, R.color.main
                    )
                )
            } finally {
                attributes.recycle()
            }
        }

        // Animates "phase" from 0 to 1 by calling setPhase through reflection. @Keep on setPhase
        // stops shrinking from removing or renaming that setter.
        animator = ObjectAnimator.ofFloat(this, "phase", 0f, 1f)
    }

    fun loadAnimation(
        duration: Long,
        interpolator: TimeInterpolator,
        delay: Long? = null
    ) : ObjectAnimator? {
        if (animationFinished) {
            return null
        }

        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.strokeWidth = 4f
        paint.isDither = true
        paint.strokeMiter = 10f
        paint.style = Paint.Style.STROKE
        // The color is copied at this point, so changes to strokeColor after this call do not
        // reach the animated segment.
        paint.color = strokeColor
        paint.pathEffect = PaintCodeDashPathEffect().get(4f, 8f, 0f)

        segmentPath = Path()
        // Built from whatever path holds now. path stays null until the first onDraw has run.
        measure = PathMeasure(path, false)

        animator.duration = duration
        animator.startDelay = delay ?: 0
        animator.interpolator = interpolator

        animator.removeListener(endListener)
        animator.addListener(endListener)

        return animator
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        path = drawPath(canvas, rectF)

        // segmentPath is null until loadAnimation runs, so before then only drawPath's own output
        // appears.
        segmentPath?.let {
            canvas.drawPath(it, paint)
        }
    }

    abstract fun drawPath(canvas: Canvas, rectF: RectF): Path?

    @SuppressWarnings("unused")  // called by the animator through the "phase" property
    @Keep
    fun setPhase(phase: Float) {
        segmentPath?.let {
            it.reset()
            // Copies the curve from its start up to phase × length into segmentPath, beginning
            // with a moveTo. For a 300 px path at phase 0.5, the first 150 px are drawn.
            measure.getSegment(0f, measure.length * phase, it, true)
            invalidate()
        }
    }
}
