/*
 * Lets the user choose one of three privacy options and returns that choice to the caller. On
 * create, it loads the current option from DataHolder under the key passed as "class_caller_id"
 * and checks the matching row. Each row click clears all three rows and then checks only the
 * clicked one. The button stores the choice under a key made from this activity's hash code and
 * returns that key as the result under the same extra name.
 */
package com.torlelin.view.activity.registrar

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.torlelin.R
import com.torlelin.binding.CheckableOptionsBinding
import com.torlelin.manager.database.DataHolder
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.CheckableRelativeLayout
import com.torlelin.model.detail.DomainPrivacyViewModel
import com.torlelin.model.detail.DomainPrivacyViewModel.PrivacyOption.PRIVACY_LINK
import com.torlelin.model.detail.DomainPrivacyViewModel.PrivacyOption.PRIVACY_OFF
import com.torlelin.model.detail.DomainPrivacyViewModel.PrivacyOption.PRIVACY_ON

class PrivacyLevelActivity : BaseActivityMarket<CheckableOptionsBinding>(), View.OnClickListener {

    /**
     * Null until a stored option is loaded or a row is clicked, and it can still be null when the
     * result is returned.
     */
    private var privacyLevel: DomainPrivacyViewModel.PrivacyOption? = null

    override fun layoutToInflate(): Int = R.layout.activity_privacy_level

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    /**
     * All three rows are unchecked first, so at most one row is checked after a click.
     */
    override fun onClick(view: View?) {
        with(bind) {
            rlPrivacyOn.setChecked(false)
            rlPrivacyLink.setChecked(false)
            rlPrivacyOff.setChecked(false)
            if (view is CheckableRelativeLayout) {
                when (view) {
                    rlPrivacyOn -> {
                        view.setChecked(true)
                        privacyLevel = PRIVACY_ON
                    }
                    rlPrivacyLink -> {
                        view.setChecked(true)
                        privacyLevel = PRIVACY_LINK
                    }
                    rlPrivacyOff -> {
                        view.setChecked(true)
                        privacyLevel = PRIVACY_OFF
                    }
                }
            }
        }
    }

    override fun doOnCreated(dataBinding: CheckableOptionsBinding, bundle: Bundle?) {
        val callerId = intent.getStringExtra("class_caller_id")
        // The most recent entry stored under the caller's key wins when several share it. Once
        // the shared store holds more than 20 entries, load drops the five at its front, which
        // also removes entries this screen did not read.
        val privacyLevel = callerId?.let { DataHolder.load(it) }
        // The safe cast leaves the value null when callerId is missing, nothing is stored under
        // it, or the stored value has another type; in that case no row is checked.
        this.privacyLevel = privacyLevel as? DomainPrivacyViewModel.PrivacyOption
        when (this.privacyLevel) {
            PRIVACY_ON -> bind.rlPrivacyOn.setChecked(true)
            PRIVACY_LINK -> bind.rlPrivacyLink.setChecked(true)
            PRIVACY_OFF -> bind.rlPrivacyOff.setChecked(true)
            else -> { }
        }
        bind.rlPrivacyOn.setOnClickListener(this)
        bind.rlPrivacyLink.setOnClickListener(this)
        bind.rlPrivacyOff.setOnClickListener(this)
        bind.button.setOnClickListener {
            val identifier = hashCode().toString()
            // Stores the current choice, which may be null, and the caller gets only the key
            // through the result intent.
            DataHolder.put(identifier, this@PrivacyLevelActivity.privacyLevel)
            val intent = Intent().apply {
                putExtra("class_caller_id", identifier)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

}
