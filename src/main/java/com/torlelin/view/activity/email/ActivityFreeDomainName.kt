/*
 * Lets the user search for a domain name and shows the matching results alongside a separate
 * suggestions list. Text typed in the search bar goes to the view model's loadDomains, and results
 * come back through onDomains. Suggestions arrive separately through onSuggestions, and the
 * loading and retryable-error callbacks drive the spinner and the error view. Both lists use this
 * activity as their click listener, so a tap in either one calls selectDomain. The view model then
 * calls onNext to open inbox creation with a hash, or onCheckoutComplete to close the screen. Its
 * subscriptions are reset when the search is cleared and dropped in onDestroy.
 */
package com.torlelin.view.activity.email

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.torlelin.R
import com.torlelin.binding.SearchListBinding
import com.torlelin.cancelemail.FreeDomainNameViewModel
import com.torlelin.email.picker.DomainListAdapter
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.model.email.Domain
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.SearchBarView
import com.torlelin.view.custom.ViewError

class ActivityFreeDomainName : BaseActivityMarket<SearchListBinding>(), SearchBarView.Listener, DomainListAdapter.DomainClickListener, FreeDomainNameViewModel.FreeDomainNameListener {
    private lateinit var viewModel: FreeDomainNameViewModel
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * One adapter holds the search results and the other holds the suggestions. Both start empty
     * and are refilled by their listener callbacks.
     */
    private val adapter: DomainListAdapter = DomainListAdapter(arrayListOf(), this)
    private val adapterSuggestion: DomainListAdapter = DomainListAdapter(arrayListOf(), this)

    override fun layoutToInflate(): Int {
        return R.layout.activity_free_domain_name
    }

    // region :: Lifecycle
    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun onDestroy() {
        super.onDestroy()

        viewModel.unsubscribeAll()
    }
    // endregion

    // region :: Menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_find_domain_name_menu, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // The info item opens the same screen as onShowTutorial.
            R.id.menu_info -> startActivity(IntentFactory.intentForDomainBannerInfo(this, ""))
        }

        return super.onOptionsItemSelected(item)
    }
    // endregion

    private fun resetList() {
        // Empties the results and scrolls back to the first row, so the next search starts at the
        // top.
        adapter.clearItems()
        bind.rvDomains.scrollToPosition(0)
    }

    // region :: Actions
    override fun onShowTutorial() {
        startActivity(IntentFactory.intentForDomainBannerInfo(this, ""))
    }
    // endregion

    // region :: SearchBarView.Listener
    override fun onFilterClick() { }

    override fun onTextChanged(text: String) {
        viewModel.loadDomains(text)
    }

    override fun onClearClick() {
        viewModel.resetSubscriptions()
        resetList()
    }
    // endregion

    // region :: DomainClickListener
    override fun onItemClick(item: Domain) {
        viewModel.selectDomain(item)
    }
    // endregion

    // region :: FreeDomainNameListener
    override fun onDomains(domains: List<Domain>) {
        // Suggestions show only while there are no results. For example, 0 domains shows them and
        // 3 domains hides them.
        bind.llSuggestions.visibility = if (domains.isEmpty()) View.VISIBLE else View.GONE
        adapter.clearItems()
        adapter.addAllItems(domains)

        // The no-match error needs both an empty list and non-blank text in the search box. With
        // an empty box and 0 results, only suggestions show; with "abc" and 0 results, the error
        // shows as well.
        val isShowing = domains.isEmpty() && !bind.search.searchBarBind.etSearch.text.isNullOrBlank()
        AppUtils.setVisible(bind.errorView, isShowing)
        // Its button hides the error and reruns the search with the text in the box at the moment
        // of the tap.
        bind.errorView.setError(1,
                null,
                getString(R.string.your_search_didn_t_match_any_result),
                null,
                null,
                object : ViewError.Listener {
                    override fun onErrorButtonClick() {
                        AppUtils.setVisible(bind.errorView, false)
                        viewModel.loadDomains(bind.search.searchBarBind.etSearch.text.toString())
                    }
                })
    }

    /**
     * Non-retryable errors are ignored here; only onGenericErrorRetryable shows the error view.
     */
    override fun onGenericError(error: String) { }

    override fun onGenericErrorRetryable(error: String) {
        // Shows the message with a warning icon and a retry button that reruns the search with the
        // current text.
        AppUtils.setVisible(bind.errorView, true)
        bind.errorView.setError(3,
                R.drawable.ic_warning_black,
                error,
                getString(R.string.retry),
                true,
                object : ViewError.Listener {
                    override fun onErrorButtonClick() {
                        AppUtils.setVisible(bind.errorView, false)
                        viewModel.loadDomains(bind.search.searchBarBind.etSearch.text.toString())
                    }
                })
    }

    override fun onLoading(loading: Boolean) {
        // Builds a fade out and a fade in of 120 ms each, running together. It applies them to the
        // root layout for the visibility change below, excluding the results list and its children
        // so the rows do not fade.
        val transitionSet = TransitionSet()
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER)
        val transition = transitionSet.setInterpolator(FastOutSlowInInterpolator())
        val fadeOut: Transition = Fade(Fade.OUT)
        fadeOut.setDuration(120)
        transition.addTransition(fadeOut)
        val fadeIn: Transition = Fade(Fade.IN)
        fadeIn.setDuration(120)
        transition.addTransition(fadeIn)
        TransitionManager.beginDelayedTransition(bind.rootLayout, transition.excludeChildren(bind.rvDomains, true).excludeTarget(bind.rvDomains, true))

        // Showing the spinner also hides any error view, while hiding the spinner leaves the error
        // view as it is.
        bind.loading.visibility = if (loading) {
            AppUtils.setVisible(bind.errorView, false)
            View.VISIBLE
        } else View.GONE
    }

    override fun onSuggestions(domains: List<Domain>) {
        adapterSuggestion.clearItems()
        adapterSuggestion.addAllItems(domains)

        // Uses the same 120 ms fade pair as onLoading but excludes nothing, so the whole root
        // layout fades as suggestions appear.
        val transitionSet = TransitionSet()
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER)
        val transition = transitionSet.setInterpolator(FastOutSlowInInterpolator())
        val fadeOut: Transition = Fade(Fade.OUT)
        fadeOut.setDuration(120)
        transition.addTransition(fadeOut)
        val fadeIn: Transition = Fade(Fade.IN)
        fadeIn.setDuration(120)
        transition.addTransition(fadeIn)
        TransitionManager.beginDelayedTransition(bind.rootLayout, transition)

        // Suggestions become visible whenever they arrive, even if onDomains hid them earlier.
        bind.llSuggestions.visibility = View.VISIBLE
    }

    override fun onNext(superHashCode: String) {
        startActivity(IntentFactory.intentForCreateEmailInbox(this, superHashCode))
    }

    override fun onCheckoutComplete() {
        finish()
    }
    // endregion

    override fun doOnCreated(binding: SearchListBinding, savedInstanceState: Bundle?) {
        viewModel = FreeDomainNameViewModel(this, callerIdEntry, this)

        layoutManager = LinearLayoutManager(this)

        with(bind.rvDomains) {
            // The qualified names are needed because inside with() the bare layoutManager and
            // adapter would be the RecyclerView's own properties.
            layoutManager = this@ActivityFreeDomainName.layoutManager
            adapter = this@ActivityFreeDomainName.adapter
        }

        bind.rvSuggestions.layoutManager = LinearLayoutManager(this)
        bind.rvSuggestions.adapter = adapterSuggestion

        bind.rvDomains.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any vertical scroll while the search box has focus hides the keyboard and drops
                // focus. Callbacks with dy 0, such as the one RecyclerView sends after a layout
                // pass, are ignored.
                if (dy != 0 && bind.search.searchBarBind.etSearch.hasFocus()) {
                    AppUtils.hideKeyboard(bind.root, this@ActivityFreeDomainName)
                    bind.search.searchBarBind.etSearch.clearFocus()
                }
            }
        })

        // The filter icon is hidden, and onFilterClick does nothing on this screen.
        bind.search.searchBarBind.ivFilter.visibility = View.GONE
        bind.search.searchBarBind.etSearch.requestFocus()

        bind.search.setListener(this)

        // Loads domains with no query, then loads suggestions; both results come back through the
        // listener callbacks.
        viewModel.loadDomains()
        viewModel.loadSuggestions()

        viewModel.showTutorialIfNeeded()
    }
}
