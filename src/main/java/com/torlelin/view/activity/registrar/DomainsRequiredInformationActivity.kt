/*
 * Collects the extra information each domain needs during checkout, then leads on to order review.
 * CheckoutPresenter2 is built with the caller id and drives the screen through callbacks: loading
 * state, the list of required items, load completion, enabling Continue and unsupported TLDs. The
 * Continue button gets its click handler only from onEnableContinue. Its saveAndContinue call
 * leads to onContinue, which opens the review-order screen. Unsupported TLDs are listed in a
 * dialog and handed back to the presenter for removal once the dialog is dismissed.
 */
package com.torlelin.view.activity.registrar

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlelin.R
import com.torlelin.binding.RecyclerScreenBinding
import com.torlelin.manager.IntentFactory
import com.torlelin.model.DomainRequiredInformation
import com.torlelin.cart.CheckoutPresenter2
import com.torlelin.adapter.DomainInfoAdapter
import com.torlelin.view.activity.market.BaseActivityMarket

class DomainsRequiredInformationActivity : BaseActivityMarket<RecyclerScreenBinding>(),
    CheckoutPresenter2.CheckoutView {

    private lateinit var viewModel: CheckoutPresenter2
    private val adapter = DomainInfoAdapter(mutableListOf(), true)

    override fun doOnCreated(binding: RecyclerScreenBinding?, savedInstanceState: Bundle?){
        val callerId = intent.getStringExtra("class_caller_id")

        bind.rvRequiredList.layoutManager = LinearLayoutManager(this)
        bind.rvRequiredList.adapter = adapter

        viewModel = CheckoutPresenter2(this, callerId, this)
        // The list, header and bottom bar appear only when the presenter later calls
        // onLoadComplete and onRequiredList.
        viewModel.finishLoading()

        setBottomLayoutElevation(bind.rvRequiredList, bind.llBottomContainer)
    }

    override fun layoutToInflate(): Int = R.layout.activity_domains_required_information

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun onContinue(callerId: String){
        startActivity(IntentFactory.intentForReviewOrder(this, callerId))
    }

    override fun onCheckoutComplete() {
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.activity_domain_information_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the presenter's subscriptions so that no callback reaches this activity after
        // it is destroyed.
        viewModel.unsubscribeAll()
    }

    /**
     * Until this runs, this class gives the button no click handler, so Continue cannot start
     * saveAndContinue from here.
     */
    override fun onEnableContinue() {
        bind.btNext.isEnabled = true
        bind.btNext.background = ContextCompat.getDrawable(this, R.drawable.touch_feedback_primary_button_green)
        bind.btNext.setOnClickListener {
            viewModel.saveAndContinue()
        }
    }

    override fun onGenericError(message: String?) {
        showErrorDialog(message)
    }

    override fun onGenericErrorRetryable(message: String?) {

    }

    override fun onLoadComplete() {
        bind.tvHeader.visibility = View.VISIBLE
        bind.rvRequiredList.visibility = View.VISIBLE
        bind.llBottomContainer.visibility = View.VISIBLE
    }

    override fun onLoading(isLoading: Boolean) {
        bind.pbLoading.visibility = if(isLoading) View.VISIBLE else View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The info item opens the TLD info screen and consumes the event; other items go to the
        // default handling.
        return when (item.itemId) {
            R.id.menu_info -> {
                startActivity(IntentFactory.intentForTldInfo(this))
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onRequiredList(list: List<DomainRequiredInformation>) {
        // An empty list closes the screen. There is no return, so the adapter is still cleared and
        // refilled, with nothing, before the activity goes away.
        if(list.isEmpty()){
            finish()
        }

        adapter.clearItems()
        adapter.addAllItems(list)
    }

    override fun onUnsupportedTld(unsupportedTlds: List<String>) {
        // For example, three unsupported TLDs pick the plural form for 3. The dialog message is
        // the formatted notice followed by each TLD on its own line.
        val size = unsupportedTlds.size
        val tldCountText = resources.getQuantityString(R.plurals.numberOfTlds, size, size)
        showOkDialog(getString(R.string.unsupported_tlds), getString(R.string.app_not_support_tld, tldCountText) +"\n"+unsupportedTlds.joinToString(separator = "\n"))
                .setOnDismissListener {
                    // The TLDs are removed only once the dialog is dismissed, and the presenter
                    // receives a mutable copy of the list.
                    viewModel.removeUnsupportedTlds(unsupportedTlds.toMutableList())
                }
    }
}
