/*
 * Shows a dialog-styled banner whose texts come from a BannerInfo stored in DataHolder under the
 * key passed as the "class_caller_id" extra. The limit section is shown only when a title limit is
 * present. Tapping the button or anywhere on the root view closes the screen.
 */
package com.torlelin.view.activity.email

import android.os.Bundle
import android.view.View
import com.torlelin.R
import com.torlelin.binding.AbstractSmartButtonBinding
import com.torlelin.manager.database.DataHolder
import com.torlelin.view.activity.BaseDialogStyleActivity

class ActivityBanner: BaseDialogStyleActivity<AbstractSmartButtonBinding>() {

    override fun layoutToInflate(): Int {
        return R.layout.activity_banner
    }

    override fun loadToolbar() = Unit

    override fun doOnCreated(binding: AbstractSmartButtonBinding?, savedInstanceState: Bundle?) {
        val returnKey = intent.getStringExtra("class_caller_id")!!
        // The cast throws if nothing stored under the key is a BannerInfo.
        val bannerInfo = DataHolder.load(returnKey) as BannerInfo
        bind.tvTitle.setText(bannerInfo.title)
        bind.tvSubtitle.setText(bannerInfo.subtitle)
        if (bannerInfo.titleLimit != null) {
            bind.tvTitleLimit.setText(bannerInfo.titleLimit)
            bind.tvSubtitleLimit.setText(bannerInfo.subtitleLimit)
            bind.line.visibility = View.VISIBLE
            bind.llEmailLimit.visibility = View.VISIBLE
        }
        bind.smartButton.setOnClickListener {
            finish()
        }
        bind.root.setOnClickListener {
            finish()
        }
    }
}
