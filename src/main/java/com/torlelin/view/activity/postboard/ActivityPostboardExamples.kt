/*
 * Lists postboard theme samples and opens a detail screen with the large image of the tapped one.
 * Each child of the themes container routes its clicks to onClick, which maps the view's tag to a
 * drawable.
 */
package com.torlelin.view.activity.postboard

import android.os.Bundle
import android.view.View
import com.torlelin.R
import com.torlelin.binding.SimpleToolbarBinding
import com.torlelin.manager.IntentFactory
import com.torlelin.view.activity.market.BaseActivityMarket

class ActivityPostboardExamples : BaseActivityMarket<SimpleToolbarBinding>(), View.OnClickListener {

    override fun layoutToInflate(): Int = R.layout.activity_postboard_examples

    override fun loadToolbar() {
        initializeToolbar(bind.appBar.toolbar(), true)
    }

    override fun onClick(v: View?) {
        // A view without a String tag gives null here, which no branch matches.
        val tag = v?.tag as? String

        var stahlResId = R.drawable.ic_postboard_theme_stahl_big
        // For example, tag "oya" selects the oya drak image; null or unknown tags keep the stahl
        // default.
        when (tag) {
            "stahl" -> { stahlResId = R.drawable.ic_postboard_theme_stahl_big }
            "slice" -> { stahlResId = R.drawable.ic_postboard_theme_slice_dark_big}
            "oya" -> { stahlResId = R.drawable.ic_postboard_theme_oya_drak_big }
            "casablanca" -> { stahlResId = R.drawable.ic_postboard_theme_casablanca_big }
        }

        startActivity(IntentFactory.intentForPostboardExampleDetail(this, stahlResId))
    }

    override fun doOnCreated(binding: SimpleToolbarBinding?, savedInstanceState: Bundle?) {
        /*
        * Set up click listeners on the theme views
        * */
        for (childCount in 0 until bind.llThemes.getChildCount()) {
            // Only direct children of llThemes get the listener, so each theme view must be a
            // direct child carrying its tag.
            bind.llThemes.getChildAt(childCount).setOnClickListener(this)
        }
    }
}
