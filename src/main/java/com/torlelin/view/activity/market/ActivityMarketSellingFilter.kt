/*
 * Screen for editing selling-filter choices held by InquiryFilterPresenter. doOnCreated builds the
 * presenter from the caller id in the intent, wires the clicks and calls load. The presenter then
 * answers through the InquiryFilterView callbacks, which fill the subtitles, toggle the loading
 * dialog or reveal the filter rows. The order-by choice goes through a separate screen started for
 * result under the code field, and its reply is passed to setOrderBy. The status choice uses a
 * multi-choice dialog that hands the checked array back to the presenter on OK; confirm applies
 * the filters and closes, while the reset menu item resets them in place.
 */
package com.torlelin.view.activity.market

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.torlelin.R
import com.torlelin.binding.ConfirmDialogBinding
import com.torlelin.manager.IntentFactory
import com.torlelin.presenter.market.InquiryFilterPresenter

class ActivityMarketSellingFilter : BaseActivityMarket<ConfirmDialogBinding>()
        , InquiryFilterPresenter.InquiryFilterView {

    // request code for the order-by screen
    private val code = 39313
    private lateinit var viewModel: InquiryFilterPresenter

    override fun layoutToInflate(): Int {
        return R.layout.activity_market_selling_filter
    }

    /**
     * The presenter is created before any listener is attached, because every listener calls into
     * viewModel; load runs last, after all handlers are in place.
     */
    override fun doOnCreated(dataBinding: ConfirmDialogBinding?, savedInstanceState: Bundle?) {
        val classCallerId = intent.getStringExtra("class_caller_id")
        viewModel = InquiryFilterPresenter(this, classCallerId, this)
        bind.llInquiryStatus.setOnClickListener { viewModel.openInquiryStatus() }
        bind.rlUpdateRF.setOnClickListener { startActivityForResult(IntentFactory.intentForOrderByMarket(this, viewModel.getOrderBy()), code) }
        bind.confirmButton.setOnClickListener {
            // applyFilters runs before finish, so the presenter gets the filters while the
            // activity is still alive.
            viewModel.applyFilters()
            finish()
        }
        viewModel.load()
    }

    override fun onInquiryStatusSubtitle(inquiryState: String?) {
        bind.tvInquiryStatus.text = inquiryState
    }

    override fun onOrderByChange(orderByState: String?) {
        bind.tvOrder.text = orderByState
    }

    override fun loadToolbar() = initializeToolbar(bind.toolbarCustom.toolbar(), true)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful reply to this screen's own request, carrying data, is used; a
        // cancelled order-by screen leaves the current order unchanged. A missing id extra falls
        // back to R.id.rlUpdateRF.
        if (requestCode == code && Activity.RESULT_OK == resultCode && data != null) {
            val id = data.getIntExtra("order_by_selected_id", R.id.rlUpdateRF)
            val value = data.getStringExtra("order_by_selected_value")
            viewModel.setOrderBy(id, value)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_filter_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
    }

    override fun onGenericErrorRetryable(message: String?) {
        // Retry reruns load; the negative button closes the screen rather than leaving it without
        // data.
        showErrorDialog(message, DialogInterface.OnClickListener { _, _ -> viewModel.load() }, DialogInterface.OnClickListener { dialog, _ -> finish() })
    }

    /**
     * Non-retryable errors show nothing on this screen.
     */
    override fun onGenericError(message: String?) {
    }

    override fun onInquiryStatusClick(listKeys: Array<out String>?, checkedItems: BooleanArray?) {
        showInquiryStatusDialog(listKeys, checkedItems)
    }

    override fun onLoadComplete() {
        bind.llInquiryStatus.visibility = View.VISIBLE
        bind.llApplyFilter.visibility = View.VISIBLE
    }

    override fun onLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoadingDialog()
        } else {
            hideLoadingDialog()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Reset is handled here and consumed; every other item falls through to the base class.
        if (item.itemId === R.id.item_reset) {
            viewModel.resetFilters()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showInquiryStatusDialog(items: Array<out String>?, checkedItems: BooleanArray?): AlertDialog {
        val builder = AlertDialog.Builder(this, R.style.CustomThemeDialog)
        builder.setTitle(R.string.inquiry_status)
        // A null checked array gets a message-only dialog with no choices and no OK handler.
        if (checkedItems == null) {
            builder.setMessage(this.getString(R.string.we_had_trouble_loading_the_data_please_try_again))
            return builder.show()
        }
        // keep the checked states in sync with the dialog selection
        builder.setMultiChoiceItems(items, checkedItems, DialogInterface.OnMultiChoiceClickListener { dialogInterface, i, b ->
            checkedItems[i] = b
        })
        // The click listener has already updated checkedItems in place, so OK passes the final
        // selection; closing the dialog any other way never calls setInquiryStatus.
        builder.setPositiveButton(R.string.dialog_ok, DialogInterface.OnClickListener { dialogInterface, i ->
            viewModel.setInquiryStatus(checkedItems)
        })
        return builder.show()
    }
}
