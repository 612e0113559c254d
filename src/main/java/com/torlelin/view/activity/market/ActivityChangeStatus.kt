/*
 * Form screen that builds a SetStatusPresenter from an id in the launching intent and shows the
 * status pairs it supplies in a spinner. On submit it passes the typed text and the selected
 * pair's second value to setStatus. Loading and errors come back through the view callbacks.
 * Success posts an update event and closes the screen.
 */
package com.torlelin.view.activity.market

import android.os.Bundle
import android.util.Pair
import android.view.Gravity
import android.view.View
import com.torlelin.R
import com.torlelin.binding.SecurityQuestionViewModel
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.presenter.market.SetStatusPresenter
import com.torlelin.adapter.PairSpinnerAdapter

class ActivityChangeStatus : BaseActivityMarket<SecurityQuestionViewModel>(), SetStatusPresenter.SetStatusView {
    private lateinit var viewModel: SetStatusPresenter

    override fun layoutToInflate(): Int = R.layout.activity_change_status

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on doOnCreated having set viewModel, or the lateinit access throws here.
        viewModel.unsubscribeAll()
    }

    override fun onGenericError(message: String?) = showErrorDialog(message)

    override fun onGenericErrorRetryable(message: String?) {
    }

    override fun onLoading(loading: Boolean) {
        bind.includedBar?.loadingFrame?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onStatusList(items: List<Pair<String, String>>) {
        bind.spinner.adapter = PairSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, items, Gravity.END)
    }

    override fun onSuccess() {
        // Posted before finish so INQUIRY_UPDATE subscribers hear of the new status.
        RxBus.getDefault().send(Event(Event.INQUIRY_UPDATE))
        finish()
    }

    override fun doOnCreated(binding: SecurityQuestionViewModel?, bundle: Bundle?) {
        val hash = intent.getStringExtra("class_caller_id")
        viewModel = SetStatusPresenter(this, hash, this)

        bind.submitButton.setOnClickListener {
            // Throws if onStatusList has not filled the spinner yet, since selectedItem is then
            // null.
            val item = bind.spinner.selectedItem as Pair<*, *>
            val text = bind.editText.text.toString()
            viewModel.setStatus(text, item.second as String)
        }

        setBottomLayoutElevation(bind.scrollView, bind.contentLayout)
    }

}
