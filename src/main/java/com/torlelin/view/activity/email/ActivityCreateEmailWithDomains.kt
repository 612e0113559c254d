/*
 * Lets the user pick one of their registered domains for a new email through
 * DomainSelectPresenter, or tick the find-domain option instead. Domains load into
 * RegisteredDomainListAdapter. Reaching the bottom of the scroll view loads more using the current
 * search text, and typing resets pagination first. The find-domain checkbox and a list selection
 * exclude each other: tapping the panel ticks the box and clears the selection, and picking a row
 * unticks it. Continue either stores a fresh CreateEmail in DataHolder and opens the names screen,
 * or asks the presenter for the chosen domain's emails, after which onRegisteredDomainSelected
 * hands the draft on.
 */
package com.torlelin.view.activity.email

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager

import androidx.core.view.ViewCompat

import com.torlelin.R
import com.torlelin.binding.SearchBarBinding
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.CreateEmail
import com.torlelin.model.RegisteredDomain
import com.torlelin.email.picker.RegisteredDomainListAdapter
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.CustomEditText
import com.torlelin.view.custom.CustomStickScrollView
import com.torlelin.view.custom.SearchBarView
import com.torlelin.cancelemail.DomainSelectPresenter

class ActivityCreateEmailWithDomains : BaseActivityMarket<SearchBarBinding>(),
    DomainSelectPresenter.DomainSelectView, RegisteredDomainListAdapter.RegisteredDomainClickListener,
    SearchBarView.Listener {

    /**
     * Starts empty; onDomains replaces its whole contents on each update.
     */
    private val adapter = RegisteredDomainListAdapter(mutableListOf(), this)
    private lateinit var viewModel: DomainSelectPresenter
    private lateinit var layoutManager: LinearLayoutManager
    private var searchShown = false

    override fun doOnCreated(binding: SearchBarBinding, savedInstanceState: Bundle?) {
        viewModel = DomainSelectPresenter(this, this)
        layoutManager = LinearLayoutManager(this)
        bind.rvDomains.layoutManager = layoutManager
        bind.rvDomains.adapter = adapter

        // The shared search bar's filter button is hidden here, which is why onFilterClick does
        // nothing.
        val imageButton = bind.search.findViewById<ImageButton>(R.id.ibFilter)
        imageButton.visibility = View.GONE
        bind.search.setListener(this)

        bind.scrollView.setBottomReachedListener(object : CustomStickScrollView.OnBottomReachedListener {
            override fun onBottomReached() {
                val editText = bind.search.findViewById<CustomEditText>(R.id.etSearch)
                // Loads triggered by scrolling pass true as the second argument; text changes use
                // the one-argument form.
                viewModel.loadDomains(editText.text.toString(), true)
            }

            override fun onScroll() = Unit
        })

        bind.contentPanel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Tapping the panel picks the find-domain path: the box is ticked, any domain
                // selection is dropped, and focus and keyboard leave the search field.
                bind.cbFindDomain.isChecked = true
                adapter.clearSelection()
                bind.search.findViewById<CustomEditText>(R.id.etSearch).clearFocus()
                AppUtils.hideKeyboard(bind.root, this@ActivityCreateEmailWithDomains)
            }
        })
        bind.btContinue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (bind.cbFindDomain.isChecked) {
                    // the activity's identity hash keys the new email draft for the next screen
                    val callerId = super@ActivityCreateEmailWithDomains.hashCode().toString()
                    val model = CreateEmail()
                    DataHolder.put(callerId, model)
                    val intent = IntentFactory.intentForFirstLastNames(this@ActivityCreateEmailWithDomains, callerId)
                    this@ActivityCreateEmailWithDomains.startActivity(intent)
                } else {
                    // With no domain selected Continue does nothing. Otherwise the button stays
                    // disabled until onRegisteredDomainSelected or onGenericError enables it
                    // again.
                    adapter.getSelectedDomain()?.let {
                        viewModel.loadDomainEmails(it.id)
                        bind.btContinue.isEnabled = false
                    }
                }
            }
        })

        // The list sits inside the custom scroll view, so its own nested scrolling is off and
        // scrolling, including the bottom-reached event, comes from the outer view.
        ViewCompat.setNestedScrollingEnabled(bind.rvDomains, false)
        setBottomLayoutElevation(bind.scrollView, bind.llBottom)

        viewModel.loadDomains()
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbarLayout.toolbar(), true)
    }

    override fun onGenericErrorRetryable(message: String?) {
    }

    override fun onGenericError(message: String?) {
        showErrorDialog(message)
        // Re-enables Continue, which the domain-emails request disabled.
        bind.btContinue.isEnabled = true
    }

    override fun onDomains(domains: MutableList<RegisteredDomain>) {
        adapter.clearItems()
        adapter.addAllItems(domains)
        // The search bar is shown and tagged "sticky" once more than 10 domains arrive, and stays
        // shown afterwards. Until then it is hidden and the tag is empty.
        searchShown = searchShown || domains.size > 10
        bind.search.tag = if (searchShown) "sticky" else ""
        bind.search.visibility = if (searchShown) View.VISIBLE else View.GONE
    }

    override fun onClearClick() {
        // Clearing the search cancels the presenter's domain requests before the list is emptied,
        // rewound and its paging reset.
        viewModel.cancelDomainRequests()
        resetList()
        adapter.clearSelection()
    }

    override fun onFilterClick() = Unit

    private fun resetList() {
        adapter.clearItems()
        bind.rvDomains.scrollToPosition(0)
        viewModel.resetPagination()
    }

    override fun onItemClick(item: RegisteredDomain, position: Int) {
        bind.cbFindDomain.isChecked = false
    }

    override fun onTextChanged(text: String) {
        // Pagination is reset before loading, so each new search text starts from the first page.
        viewModel.resetPagination()
        viewModel.loadDomains(text)
        adapter.clearSelection()
    }

    override fun onRegisteredDomainSelected(model: CreateEmail) {
        // This draft is keyed by its own hashCode, while the find-domain path keys its draft by
        // the activity's hash.
        val callerId = model.hashCode().toString()
        DataHolder.put(callerId, model)
        val intent = IntentFactory.intentForFirstLastNames(this, callerId)
        this.startActivity(intent)
        // Continue is enabled again so the user can come back and pick another domain.
        bind.btContinue.isEnabled = true
    }

    override fun onLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoadingDialog()
        } else {
            hideLoadingDialog()
        }
    }

    override fun onCheckoutCompleted() {
        // Only closes the screen; no result is set.
        finish()
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_create_email_with_domains
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
    }
}
