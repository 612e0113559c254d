/*
 * Shows one theme in a dialog-style screen with a preview image and a caption. Two radio buttons
 * switch between its dark and light versions. On confirm, the chosen version is set on the theme,
 * the theme is sent out on RxBus, and the screen finishes with RESULT_OK. The theme is read from
 * DataHolder under the key passed as the class_caller_id extra. The light version is shown first,
 * and each radio change reloads the preview and caption.
 */
package com.torlelin.view.activity.postboard

import android.app.Activity
import android.os.Bundle

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.StringSignature

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.torlelin.R
import com.torlelin.binding.RadioRoundedBinding
import com.torlelin.manager.AppUtils
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.postboard.Theme
import com.torlelin.model.postboard.ThemeVersion
import com.torlelin.view.activity.BaseDialogStyleActivity

class ActivityThemeCustomization : BaseDialogStyleActivity<RadioRoundedBinding>() {

    override fun layoutToInflate(): Int {
        return R.layout.activity_theme_customization
    }

    override fun loadToolbar() {

    }

    override fun doOnCreated(binding: RadioRoundedBinding?, savedInstanceState: Bundle?) {
        val callerId: String = intent.getStringExtra("class_caller_id")
        // The stored entry must be a Theme; a missing or different entry makes the cast throw.
        val themeInfo: Theme = DataHolder.load(callerId) as Theme

        // Each lookup takes the first version named exactly "light" or "dark". It is null when
        // versions is null or nothing matches, and then the caption ends in the text "null".
        val light: ThemeVersion? = themeInfo.versions?.firstOrNull { it.name == "light" }
        val dark: ThemeVersion? = themeInfo.versions?.firstOrNull { it.name == "dark" }

        bind.captionText.text = "${themeInfo.desc} ${light?.name}"
        // This first load has no signature and uses the default cache strategy, unlike the
        // radio-triggered loads below.
        val preview = Glide.with(this).load(light?.previewUrl)
        preview.crossFade(100)
        preview.into(bind.avatarImage)

        bind.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // The first radio stands for the dark version and the second for the light one.
                bind.firstRadio.id -> {
                    val request = Glide.with(this).load(dark?.previewUrl)
                    // The signature, built from the coarse timestamp, becomes part of Glide's
                    // cache key, so the preview is fetched anew whenever that timestamp changes.
                    // SOURCE keeps the downloaded data in the disk cache.
                    request.signature(StringSignature(AppUtils.getCoarseTimestamp().toString()))
                    request.diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    request.crossFade(150)
                    request.into(bind.avatarImage)
                    bind.captionText.text = "${themeInfo.desc} ${dark?.name}"
                }
                bind.secondRadio.id -> {
                    val request = Glide.with(this).load(light?.previewUrl)
                    request.signature(StringSignature(AppUtils.getCoarseTimestamp().toString()))
                    request.diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    request.crossFade(150)
                    request.into(bind.avatarImage)
                    bind.captionText.text = "${themeInfo.desc} ${light?.name}"
                }
            }
        }

        bind.button.setOnClickListener {
            // The radio state is read at click time. Any state other than the first radio being
            // checked picks light, which matches the light preview shown at start.
            themeInfo.version = if (bind.firstRadio.isChecked) dark else light
            // Event POSTBOARD_THEME hands the chosen theme to bus subscribers. The OK result then lets the
            // theme picker close too.
            RxBus.getDefault().send(Event(Event.POSTBOARD_THEME, themeInfo))
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
