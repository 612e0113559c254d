/*
 * Shows a dialog-style screen with no toolbar, inflated from its own layout, where tapping the
 * single button only closes the screen.
 */
package com.torlelin.view.activity.postboard

import android.os.Bundle
import com.torlelin.R
import com.torlelin.binding.SmartButtonBinding2
import com.torlelin.view.activity.BaseDialogStyleActivity

class ActivityBuildingPostboard : BaseDialogStyleActivity<SmartButtonBinding2>() {

    override fun layoutToInflate() = R.layout.activity_building_postboard

    override fun loadToolbar() { }

    override fun doOnCreated(binding: SmartButtonBinding2, savedInstanceState: Bundle?) {

        bind.smartButton.setOnClickListener { finish() }
    }
}
