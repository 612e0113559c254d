package com.torlelin.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.torlelin.R
import com.torlelin.binding.IconRowBinding

class TriangleView : RelativeLayout {

    private lateinit var trianglesBinding: IconRowBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * Runs after a delay because both widths are read from laid-out views; before layout they are
     * 0.
     */
    private fun loadTriangles() {
        val width = trianglesBinding.llTriangles.width
        val templateWidth = trianglesBinding.ivTriangleTemplate.width
        // Example: width 1003 and template 100 give round(10.03) = 10 triangles.
        var trianglesCount = Math.round(width.toDouble() / templateWidth).toInt()

        // The count rounds to 0 when the bar is under half a template wide. Forcing 1 keeps the
        // division below from dividing by zero.
        if (trianglesCount == 0) {
            trianglesCount = 1
        }

        // Integer division leaves a remainder, e.g. 1003 / 10 = 100 with 3 pixels left over.
        var defaultWidth = width / trianglesCount
        val remainingPixelsToDivide = width - defaultWidth * trianglesCount

        val defaultParams = LinearLayout.LayoutParams(defaultWidth, trianglesBinding.ivTriangleTemplate.height)

        for (pos in 0 until trianglesCount) {
            val imageView = ImageView(context)

            imageView.setImageResource(R.drawable.triangle_white)
            imageView.layoutParams = defaultParams

            // Spread the leftover pixels one by one over the first triangles
            val addPixel = if (remainingPixelsToDivide - pos > 0) 1 else 0

            val params = LinearLayout.LayoutParams(defaultWidth + addPixel, trianglesBinding.ivTriangleTemplate.height)
            // FIT_XY stretches each drawable to its slightly different width so neighbours meet
            // without gaps.
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.layoutParams = params

            trianglesBinding.llTriangles.addView(imageView)
        }
    }

    fun init() {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context),
                R.layout.triangles_bar, this, true)

        trianglesBinding = binding as IconRowBinding

        // The 100 ms delay is meant to let layout assign widths before the triangles are measured.
        postDelayed({
            loadTriangles()
        }, 100)
    }
}
