/*
 * Lets the user cancel an account, acting as the view that CancelEmailPresenter reports back to.
 * On creation it builds the presenter with the caller key from the intent, asks it for the
 * next-bill text shown at the bottom, and wires the primary button to cancelAccount. Presenter
 * callbacks toggle the loading dialog, show errors, or, on success, show a toast and close the
 * screen.
 */
package com.torlelin.view.activity.email

import android.os.Bundle
import android.widget.Toast
import com.torlelin.R
import com.torlelin.binding.ToolbarScrollBinding
import com.torlelin.manager.IntentFactory
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.cancelemail.CancelEmailPresenter

class ActivityCancelAccount : BaseActivityMarket<ToolbarScrollBinding>(), CancelEmailPresenter.CancelEmailView {
    private lateinit var viewModel: CancelEmailPresenter

    override fun layoutToInflate() = R.layout.activity_cancel_account

    override fun loadToolbar() = initializeToolbar(bind.toolbar.toolbar(), true)

    override fun onBottomDescription(text: CharSequence) {
        bind.tvBottom.text = text
    }

    override fun onCancelled(email: String) {
        Toast.makeText(this, getString(R.string.account_will_be_cancelled), Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onGenericError(current: String?) = showErrorDialog(current)
    /**
     * Retryable errors are ignored here, so no dialog or retry is offered.
     */
    override fun onGenericErrorRetryable(current: String?) {}

    override fun onLoading(current: Boolean) {
        if (current) showLoadingDialog()
        else hideLoadingDialog()
    }

    override fun doOnCreated(binding: ToolbarScrollBinding?, savedInstanceState: Bundle?) {
        // The !! makes the screen crash if it is started without the caller key.
        val returnKey = intent.getStringExtra("class_caller_id")!!
        viewModel = CancelEmailPresenter(this, returnKey, this)
        // The subtitle opens the support screen instead of cancelling.
        bind.subtitleText.setOnClickListener { startActivity(IntentFactory.intentForSupport(this)) }
        bind.primaryButton.setOnClickListener { viewModel.cancelAccount() }
        viewModel.showNextBillDescription()
    }

}
