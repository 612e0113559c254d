/*
 * Paged, searchable list of market domains driven by MarketDomainsPresenter. This activity
 * forwards scroll, refresh, search and filter events to the presenter, which answers through the
 * MarketDomainsView callbacks with pages, counters, empty states and pending-domain panels. Paging
 * relies on the loading gate: the scroll listener closes it before asking for the next page, and
 * onMarketDomains or onGenericError reopen it. A swipe refresh asks for a reset load, whose page
 * replaces the adapter's items. The add menu item follows onRegisteredDomains, and onDestroy
 * releases the presenter's subscriptions.
 */
package com.torlelin.view.activity.market

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torlelin.R
import com.torlelin.adapter.market.MarketDomainAdapter
import com.torlelin.binding.ToolbarListBinding
import com.torlelin.manager.IntentFactory
import com.torlelin.model.market.ticket.MarketDomain
import com.torlelin.presenter.market.MarketDomainsPresenter
import com.torlelin.view.custom.SearchBarView
import com.torlelin.view.custom.fabprogress.utils.AnimationUtils
import rx.Subscription

class MarketDomainsActivity : BaseActivityMarket<ToolbarListBinding>(), MarketDomainsPresenter.MarketDomainsView {


    private lateinit var adapter: MarketDomainAdapter
    private lateinit var viewModel: MarketDomainsPresenter

    /**
     * Kept as a field so the scroll listener can read child count, item count and first visible
     * position from it.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Gate for paging: true means a next page may be requested; it is reopened whenever a page
     * arrives, a reset one included, or a request reports an error.
     */
    private var loading: Boolean = true
    /**
     * Last values read in onScrolled and used only there.
     */
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    private var pastVisibleItems: Int = 0

    /**
     * Set in onCreateOptionsMenu; until the menu exists, onRegisteredDomains has no effect on it.
     */
    private var menuAdd: MenuItem? = null
    private var subscriptionEtSearch: Subscription? = null

    override fun layoutToInflate(): Int {
        return R.layout.activity_market_domains
    }

    override fun doOnCreated(dataBinding: ToolbarListBinding, savedInstanceState: Bundle?) {

        // Layout changes under rlRoot animate in 150 ms, except disappearing views, whose
        // transition type is disabled.
        val layoutTransition = LayoutTransition()
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
        bind.rlRoot.layoutTransition = layoutTransition
        bind.rlRoot.layoutTransition.setDuration(150)

        // -1 is passed on when the caller gives no folder counter.
        val folderCount = intent.getIntExtra("folder_counter", -1)
        adapter = MarketDomainAdapter(this, arrayListOf())
        viewModel = MarketDomainsPresenter(this, folderCount, this)

        layoutManager = LinearLayoutManager(this)
        bind.rvDomains.layoutManager = layoutManager
        bind.rvDomains.adapter = adapter
        bind.rvDomains.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger paging; upward scrolls and calls with dy of 0
                // are ignored.
                if (dy > 0) { //check for scroll down

                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                    if (loading) {
                        // Prefetch threshold example: 8 children on screen, first visible at 32
                        // and 50 items loaded give 8 + 32 = 40 >= 50 - 10, so the next page is
                        // asked for ten items before the end. Closing the gate first keeps further
                        // scroll events from sending duplicate requests until a page or an error
                        // reopens it.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount - 10) {
                            loading = false
                            viewModel.loadNextPage()
                        }
                    }
                }
            }
        })

        // The first load is not a reset; swipe refresh passes true so its page replaces the list.
        viewModel.loadDomains(false)

        bind.swipeContainer.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            viewModel.loadDomains(true)
        })
        bind.swipeContainer.setColorSchemeResources(R.color.main, R.color.error, R.color.warning, R.color.info)
        bind.search.setListener(object : SearchBarView.Listener {

            override fun onFilterClick() {
                viewModel.openFilters()
            }

            override fun onClearClick() {
                viewModel.clearSearch()
            }

            override fun onTextChanged(text: String) {
                viewModel.search(text)
            }

        })
        bind.btClearFilters.setOnClickListener({
            viewModel.clearFilters()
        })

        AnimationUtils.startRotateAnimation(bind.icon)
        AnimationUtils.startRotateAnimation(bind.viewModel?.iconProgress)
    }

    override fun onGenericErrorRetryable(message: String) {}

    override fun loadToolbar() = initializeToolbar(bind.toolbar.toolbar(), true)

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_market_domains_menu, menu)
        // Captured here so onRegisteredDomains can toggle it later.
        this.menuAdd = menu.findItem(R.id.item_add)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Opening the add-domains screen does not consume the item; it still falls through to the
        // base class.
        if (item.itemId == R.id.item_add) {
            startActivity(IntentFactory.intentForAddDomainsMarket(this))
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll();
        if (this.subscriptionEtSearch != null) this.subscriptionEtSearch!!.unsubscribe()
    }

    override fun onCounterToolbar(counter: String) {
        supportActionBar?.setTitle(counter)
    }

    /**
     * hasDomains picks the empty-state action: true opens the add-domains screen and keeps this
     * one, while false or null opens domain search and closes this screen. The search bar and its
     * top line are hidden either way.
     */
    override fun onEmptyList(hasDomains: Boolean?) {

        val listener = View.OnClickListener {
            if (hasDomains == true) {
                startActivity(IntentFactory.intentForAddDomainsMarket(this))
            } else {
                startActivity(IntentFactory.intentForSearchDomain(this))
                finish()
            }
        }

        bind.search.visibility = View.GONE
        bind.lineTop.visibility = View.GONE
        bind.leftButton.setText(if (hasDomains == true) R.string.add_domains_to_the_market else R.string.register_a_domain)
        bind.leftButton.setOnClickListener(listener)
        bind.llAddDomainsToMarket.visibility = View.VISIBLE
    }

    override fun onEmptySearch(search: Boolean, hasFilters: Boolean) {
        // search true swaps the list for the empty-results view; the clear-filters button follows
        // hasFilters on its own and is brought in front of its siblings.
        bind.rvDomains.visibility = if (search) View.GONE else View.VISIBLE
        bind.llEmpty.visibility = if (search) View.VISIBLE else View.GONE
        bind.btClearFilters.visibility = if (hasFilters) View.VISIBLE else View.GONE
        bind.btClearFilters.bringToFront()
    }

    override fun onMarketDomainRefresh(position: Int, marketDomain: MarketDomain) {
        // Replaces a single row in place; the paging gate and the other rows are untouched.
        adapter.setItem(position, marketDomain)
    }

    override fun onMarketDomains(items: List<MarketDomain>, reset: Boolean) {
        // A reset replaces the list; either way the paging gate reopens.
        if (reset) adapter.clearItems()
        this.loading = true

        adapter.addAllItems(items)
        // Stops the swipe-refresh spinner whether the page came from a refresh, the first load or
        // paging.
        bind.swipeContainer.isRefreshing = false
    }

    override fun onGenericError(message: String) {
        // Reopening the gate lets a later scroll ask again for the page that failed.
        loading = true
        showErrorDialog(message)
    }

    override fun onNextPage(loading: Boolean) {
        if (loading) showLoadingDialog() else hideLoadingDialog()

        // After a page finishes loading, the list is scrolled a further 80 pixels down.
        if (!loading) bind.rvDomains.smoothScrollBy(0, 80)
    }

    override fun onFilters(hasFilters: Boolean) {
        bind.search.setHasFilters(hasFilters)
    }

    override fun onFilterClick(callerId: String) {
        startActivity(IntentFactory.intentForMarketDomainsFilter(this, callerId))
    }

    /**
     * Two separate displays: llEmptyPendingDomains shows only when hasPendingDomains is true and
     * the count is above 0, and the panel at bind.viewModel?.root is moved only when
     * hasPendingDomains is false. In that case a count above 0 slides the panel up unless it is
     * already visible, and a count of 0 or null slides it down only if it is visible, so repeated
     * calls do not replay the animation. Example: false with 3 slides up, false with 0 slides
     * down, true with 3 leaves the panel alone.
     */
    override fun onPendingDomains(hasPendingDomains: Boolean, pendingDomainsCount: Int?, text: String) {
        bind.tvMessagePending.text = text
        bind.viewModel?.tvCount?.text = text
        bind.llEmptyPendingDomains.visibility = if (hasPendingDomains && pendingDomainsCount != null && pendingDomainsCount > 0) View.VISIBLE else View.GONE

        if (!hasPendingDomains) {
            if (pendingDomainsCount != null && pendingDomainsCount > 0) {
                if (bind.viewModel?.root?.visibility != View.VISIBLE) {
                    AnimationUtils.startSlideUp(this, bind.viewModel?.root)
                }
            }

            if (pendingDomainsCount != null && pendingDomainsCount == 0 || pendingDomainsCount == null) {
                if (bind.viewModel?.root?.visibility == View.VISIBLE) {
                    AnimationUtils.startSlideDown(this, bind.viewModel?.root)
                }
            }
        }
    }

    override fun onRegisteredDomains(hasRegisteredDomains: Boolean) {
        this.menuAdd?.isVisible = hasRegisteredDomains
    }

    override fun onSearchDomainFragment() {
        finish()
    }

    override fun onSearchVisibility(visible: Boolean) {
        bind.search.visibility = if (visible) View.VISIBLE else View.GONE
        bind.lineTop.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onLoading(loading: Boolean) {
        // Full-screen loading dialog, separate from the swipe-refresh spinner.
        if (loading) showLoadingDialog() else hideLoadingDialog()
    }
}
