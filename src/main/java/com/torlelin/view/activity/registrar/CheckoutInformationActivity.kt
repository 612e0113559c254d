/*
 * Runs the checkout information screen. It builds a CheckoutPresenter from the launching intent's
 * caller id and starts loading, then implements CheckoutView so the presenter can fill the
 * privacy, address and payment sections, report loading and errors, enable the continue button and
 * start navigation. Each section stays hidden until its callback binds it, and onLoadComplete
 * reveals the scroll view and bottom bar. A privacy change makes a round trip: the current option
 * goes into DataHolder, a privacy-level screen starts for result, and onActivityResult writes the
 * returned option back onto the bound detail. onDestroy drops the presenter's subscriptions.
 */
package com.torlelin.view.activity.registrar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.torlelin.R
import com.torlelin.binding.ListLayoutBinding
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.detail.AddressViewModel
import com.torlelin.model.detail.DomainPrivacyViewModel
import com.torlelin.model.detail.PaymentViewModel
import com.torlelin.cart.CheckoutPresenter
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.ChangeText
import androidx.transition.TransitionManager

class CheckoutInformationActivity : BaseActivityMarket<ListLayoutBinding>(), CheckoutPresenter.CheckoutView {

    /**
     * The whois toggle tells expand from collapse by comparing the chosen animation with rotate by
     * identity, so both animations must be loaded before any click.
     */
    private lateinit var rotate: Animation
    private lateinit var rotateReverse: Animation
    private lateinit var viewModel: CheckoutPresenter

    override fun doOnCreated(binding: ListLayoutBinding, savedInstanceState: Bundle?) {
        rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_180)
        rotateReverse = AnimationUtils.loadAnimation(this, R.anim.rotate_180_reverse)

        // The same caller id is later handed to the review-order and required-information screens
        // through the presenter's callbacks.
        val callerId: String = intent.getStringExtra("class_caller_id")
        viewModel = CheckoutPresenter(this, callerId, this)
        viewModel.loadCheckoutInformation()
        setBottomLayoutElevation(bind.scrollView, bind.llBottomContainer)
    }

    override fun layoutToInflate() = R.layout.activity_checkout_information

    override fun loadToolbar() {
        initializeToolbar(bind.toolbarLayout.toolbar(), true)
    }

    override fun onLoadComplete() {
        bind.scrollView.visibility = View.VISIBLE
        bind.llBottomContainer.visibility = View.VISIBLE
    }

    override fun whois(vm: DomainPrivacyViewModel) {
        bind.viewWhois.detail = vm
        bind.viewWhois.root.visibility = View.VISIBLE
        bind.viewWhois.root.setOnClickListener { startPrivacyLevelActivity(vm) }
        bind.viewWhois.layoutBottom.setOnClickListener { startPrivacyLevelActivity(vm) }
        bind.viewWhois.tvTitle.setOnClickListener { startPrivacyLevelActivity(vm) }

        // If the description is visible, the reverse rotation plays and the text is hidden;
        // otherwise the icon rotates, the text is shown and the view scrolls to the bottom.
        bind.viewWhois.layoutTop.setOnClickListener {
            val tvDomainList = bind.viewWhois.tvDescription
            val animation = if (tvDomainList.visibility == View.VISIBLE) rotateReverse else rotate
            bind.viewWhois.ivIconInfo.startAnimation(animation)
            bind.viewWhois.tvDescription.visibility =
                    if (animation == rotate) {
                        // Posting delays fullScroll until the now-visible description has been
                        // laid out, so the scroll reaches the new bottom.
                        bind.scrollView.post {
                            bind.scrollView.fullScroll(View.FOCUS_DOWN)
                        }
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
        }
    }

    private fun startPrivacyLevelActivity(g: DomainPrivacyViewModel) {
        // The key is this activity's hash code, so every tap stores under the same key; that key
        // is the id given to the privacy-level screen.
        val textÏd = hashCode().toString()
        DataHolder.put(textÏd, g.privacy)
        startActivityForResult(IntentFactory.intentForPrivacyLevel(this, textÏd), privacyLevelCode)
    }

    private fun startTextChangeAnimation(group: ViewGroup) {
        // The transition animates text changes inside the group, fading old text out before new
        // text fades in.
        TransitionManager.beginDelayedTransition(group, ChangeText().setChangeBehavior(ChangeText.CHANGE_BEHAVIOR_OUT_IN))
    }

    override fun address(vm: AddressViewModel) {
        bind.viewAddress.item  = vm
        bind.viewAddress.root.visibility = View.VISIBLE
        startTextChangeAnimation(bind.viewAddress.root as ViewGroup)

    }

    override fun payment(vm: PaymentViewModel) {
        bind.viewPayment.item  = vm
        bind.viewPayment.root.visibility = View.VISIBLE
        startTextChangeAnimation(bind.viewPayment.root as ViewGroup)
    }

    override fun onReviewOrder(callerId: String) {
        startActivity(IntentFactory.intentForReviewOrder(this, callerId))
    }

    override fun onEnabledContinue(enabled: Boolean) {
        bind.btContinue.background =
                ContextCompat.getDrawable(this, if (enabled) R.drawable.touch_feedback_primary_button_green else R.color.content_disabled)
        bind.btContinue.isEnabled = enabled
        // The listener is replaced on every call. The click sends the bound address and payment
        // items, and the privacy, which is null when the whois section was never bound.
        bind.btContinue.setOnClickListener { viewModel.submitCheckout(bind.viewAddress.item!!, bind.viewPayment.item!!, bind.viewWhois.detail?.privacy) }
    }

    override fun onCheckoutComplete() {
        finish()
    }

    override fun onExtraInformation(callerId: String) {
        startActivity(IntentFactory.intentForDomainsRequiredInformation(this, callerId))
    }

    override fun onGenericErrorRetryable(message: String?) {
        bind.viewError.messageText.text = message
        bind.viewError.root.visibility = View.VISIBLE
        // Retry hides the error view and reloads, so the presenter's callbacks repaint the
        // sections.
        bind.viewError.retryButton.setOnClickListener {
            viewModel.loadCheckoutInformation()
            bind.viewError.root.visibility = View.GONE
        }
    }

    override fun onGenericError(message: String?) {

    }


    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only an OK result for the privacy request is handled; a cancelled or other result leaves
        // the shown privacy unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == privacyLevelCode) {
            startTextChangeAnimation(bind.viewWhois.root as ViewGroup)
            val callerId = intent?.getStringExtra("class_caller_id")!!
            // The result intent's caller id is the key. load picks the newest entry, since every
            // tap adds another pair under the same key, then prunes the oldest entries so the
            // shared holder does not keep growing.
            val option = DataHolder.load(callerId)
            bind.viewWhois.root.post {
                // The safe cast gives null when the loaded value is not a PrivacyOption, which
                // clears the privacy on the detail.
                bind.viewWhois.detail?.privacy = option as? DomainPrivacyViewModel.PrivacyOption
            }
        }
    }

    /**
     * This request code links startPrivacyLevelActivity to the check in onActivityResult.
     */
    private val privacyLevelCode = 43708

    override fun onLoading(isLoading: Boolean) {
        bind.pbLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
