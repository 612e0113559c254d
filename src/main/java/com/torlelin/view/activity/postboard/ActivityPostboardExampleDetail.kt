/*
 * Shows one full-size postboard theme image chosen by the launching intent.
 */
package com.torlelin.view.activity.postboard

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.torlelin.R
import com.torlelin.binding.ImageToolbarBinding
import com.torlelin.view.activity.market.BaseActivityMarket

class ActivityPostboardExampleDetail : BaseActivityMarket<ImageToolbarBinding>() {
    override fun layoutToInflate(): Int = R.layout.activity_postboard_example_detail

    override fun loadToolbar() {
        initializeToolbar(bind.appBar.toolbar(), true)
    }

    override fun doOnCreated(binding: ImageToolbarBinding?, savedInstanceState: Bundle?) {
        // Falls back to the stahl theme drawable when the intent carries no image extra.
        val intRes = intent.getIntExtra("postboard_example_detail_image", R.drawable.ic_postboard_theme_stahl_big)
        bind.imageView.setImageDrawable(ContextCompat.getDrawable(this, intRes))
    }
}
