/*
 * Lets the user type a domain query, shows the matching domains in a list and toggles them in and
 * out of a cart, whose count and price appear in a bottom banner that slides in and out. Search
 * bar text goes to DomainSearchPresenter, which answers through onDomainsLoad, the loading
 * callbacks and onLoadingPrices. CartMenuView in the toolbar reports cart adds, removes, clears
 * and count changes, which set each list item's isAddedToCart flag before the adapter redraws. Two
 * RxBus subscriptions made in initRx react to app-wide events, and ImportListPresenter reports
 * added tracker domains through onSuccess. doOnCreated assigns both presenters before initRx runs,
 * and onDestroy releases the subscriptions.
 */
package com.torlelin.view.activity.registrar

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.transition.Fade
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.torlelin.R
import com.torlelin.adapter.DomainAdapter
import com.torlelin.binding.SearchListBinding5
import com.torlelin.cart.presenter.DomainSearchPresenter
import com.torlelin.cart.ImportListPresenter
import com.torlelin.manager.AppUtils
import com.torlelin.manager.DomainFilterStore
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.SessionManager
import com.torlelin.model.Domain
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.registrar.AddDomainTracker
import com.torlelin.model.registrar.domain.PricingResponse
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.CartMenuView
import com.torlelin.view.custom.CustomEditText
import com.torlelin.view.custom.SearchBarView
import com.torlelin.view.custom.ViewError
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import rx.schedulers.Schedulers

class SearchDomainActivity : BaseActivityMarket<SearchListBinding5>(),
        CartMenuView.Listener,
        ImportListPresenter.ImportListListener,
        DomainSearchPresenter.DomainSearchView,
        SearchBarView.Listener,
        DomainAdapter.OnDomainClickListener {

    /**
     * Starts empty and takes this activity as its click listener, so row taps arrive in
     * onItemClick.
     */
    private var adapter = DomainAdapter(ArrayList(), this)
    /**
     * Stays null until onCreateOptionsMenu finds the cart action view, so every use is null-safe
     * and calls made before the menu exists do nothing.
     */
    private var cartMenuView: CartMenuView? = null
    /**
     * Holds both bus subscriptions. onDestroy sets it to null, so later add calls through ?. are
     * skipped.
     */
    private var compositeSubscription: CompositeSubscription? = CompositeSubscription()
    /**
     * Assigned in doOnCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var searchViewModel: DomainSearchPresenter
    private lateinit var trackerViewModel: ImportListPresenter
    /**
     * Loaded once on first use and then reused, so slideUpDown can check hasStarted and hasEnded
     * on the same instance to avoid starting a second slide over a running one.
     */
    private val bottomUp: Animation by lazy {
        AnimationUtils.loadAnimation(this@SearchDomainActivity, R.anim.bottom_up)
    }
    private val bottomDown: Animation by lazy {
        AnimationUtils.loadAnimation(this@SearchDomainActivity, R.anim.bottom_down)
    }

    override fun doOnCreated(binding: SearchListBinding5?, savedInstanceState: Bundle?) {

        // Window transitions exist only from API 21. The status and navigation bar backgrounds are
        // excluded from the fade, so they do not fade with the content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.enterTransition = null
            val fade = Fade()
            fade.excludeTarget(android.R.id.statusBarBackground, true)
            fade.excludeTarget(android.R.id.navigationBarBackground, true)

            window.exitTransition = fade
            window.enterTransition = fade
        }

        // The promo TLD extra may be absent. A null passed to setText leaves the field empty.
        val promotionalTld: String? = intent.getStringExtra("promo_tld_extra")
        AppUtils.simulateTap(bind.searchBar.searchBarBind.etSearch)
        bind.searchBar.searchBarBind.etSearch.setText(promotionalTld)
        searchViewModel = DomainSearchPresenter(this, this)
        trackerViewModel = ImportListPresenter(this, this)

        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.recyclerView.adapter = adapter

        bind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any vertical scroll, in either direction, hides the keyboard and removes focus
                // from the search field.
                if (dy != 0) {
                    AppUtils.hideKeyboard(bind.searchBar.searchBarBind.etSearch, this@SearchDomainActivity)
                    bind.searchBar.searchBarBind.etSearch.clearFocus()
                }
            }
        })

        bind.searchBar.searchBarBind.etSearch.setImeListener(object : CustomEditText.EditTextImeBackListener {
            override fun onImeBack(ctrl: CustomEditText?, text: String?) {
                // Pressing back on the keyboard with an empty field closes the screen with its
                // transition. With text present, the screen stays open.
                if (TextUtils.isEmpty(text)) {
                    finishAfterTransition()
                }
            }
        })

        // An authenticated session goes straight to a new cart. A session that is logged in but
        // not authenticated goes to login, and no session goes to welcome. Both of those use
        // request code CartMenuView.code and continue in onActivityResult.
        bind.bannerLayout.setOnClickListener {
            if (SessionManager.getInstance().isAuthenticated) {
                startActivity(IntentFactory.intentForNewCart(this@SearchDomainActivity))
            } else if (SessionManager.getInstance().isLoggedIn) {
                startActivityForResult(IntentFactory.intentForLogin(this@SearchDomainActivity), CartMenuView.code)
            } else {
                startActivityForResult(IntentFactory.intentForWelcome(this@SearchDomainActivity), CartMenuView.code)
            }
        }

        bind.searchBar.history("search", bind.header)
        bind.searchBar.setListener(this)
        bind.searchBar.searchBarBind.ivFilter.setOnClickListener { onFilterClick() }

        // Runs last because bus events call into both presenters, which are assigned above.
        initRx()
    }

    override fun layoutToInflate(): Int = R.layout.activity_search_domain

    override fun loadToolbar() = initializeToolbar(bind.toolbar.toolbar(), true)

    private fun initRx() {
        // Only events of type ADD_TO_TRACKER reach this subscriber, which hands the event data's string form
        // to the tracker presenter.
        val subscriptionTracker = RxBus.getDefault()
                .toObservable()
                .filter { event: Event -> event.type == Event.ADD_TO_TRACKER }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Event>() {
                    override fun onCompleted() {}
                    // Errors are ignored, and in RxJava 1 an error ends the subscription, so no
                    // later tracker events arrive.
                    override fun onError(e: Throwable) {}
                    override fun onNext(event: Event) {
                        trackerViewModel.submitTrackers(event.data.toString())
                    }
                })

        // Receives every event, including type ADD_TO_TRACKER, which has no branch in onEventBusReceive and is
        // ignored there.
        val subscription = RxBus.getDefault().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Event>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {}
                    override fun onNext(event: Event) = onEventBusReceive(event)
                })

        // Both subscriptions are added so that the single unsubscribe in onDestroy stops them
        // together.
        compositeSubscription?.add(subscription)
        compositeSubscription?.add(subscriptionTracker)
    }

    private fun onEventBusReceive(eventBus: Event) {
        // Type SORT_LIST re-filters the loaded results locally. Type LIST_FILTER clears the list and searches again
        // remotely. Types USER_LOGIN and CURRENCY_CHANGE search remotely with the current text. Types CHECKOUT_FINISHED and USER_LOGOUT close
        // the screen.
        when (eventBus.type) {
            Event.CART_ITEM_UPDATE -> {
                val data = eventBus.data
                // Any other data type is ignored. The cast is unchecked, so a list with other
                // element types is not caught here.
                if (data is ArrayList<*>) {
                    @Suppress("UNCHECKED_CAST")
                    searchViewModel.clearCartFlags(data as ArrayList<Domain>)
                    adapter.refresh()
                }
            }
            Event.SORT_LIST -> {
                // Scrolls to the top before the results change, so the user sees the start of the
                // re-sorted list.
                bind.recyclerView.scrollToPosition(0)
                searchViewModel.refreshFilters()
                searchViewModel.searchLocal(bind.searchBar.searchBarBind.etSearch.text.toString())
            }
            Event.USER_LOGOUT,
            Event.CHECKOUT_FINISHED -> finish()
            Event.CURRENCY_CHANGE,
            Event.USER_LOGIN -> searchViewModel.searchDomains(bind.searchBar.searchBarBind.etSearch.text.toString())
            Event.LIST_FILTER -> {
                bind.recyclerView.scrollToPosition(0)
                adapter.clearItems()
                searchViewModel.refreshFilters()
                searchViewModel.searchDomains(bind.searchBar.searchBarBind.etSearch.text.toString())
            }
        }
    }

    /**
     * Slides the given view out when hide or isFooterVisible is true and in otherwise, but it
     * checks bannerLayout's visibility to decide. It returns early if either animation is still
     * running. For example, with a cart count of 0, hide is true and a visible banner slides down
     * after 400 ms. With a count of 3, a hidden banner slides up.
     */
    private fun slideUpDown(view: View, hide: Boolean, isFooterVisible: Boolean) {

        // When the footer is visible and the view is already gone, there is nothing to hide and
        // the banner must not come back.
        if (view.visibility == View.GONE && isFooterVisible) {
            return
        }

        if (bottomDown.hasStarted() && !bottomDown.hasEnded()) {
            return
        }

        if (bottomUp.hasStarted() && !bottomUp.hasEnded()) {
            return
        }

        when {
            hide || isFooterVisible -> if (bind.bannerLayout.visibility == View.VISIBLE) {
                view.animation = bottomDown
                bottomDown.startOffset = 400

                bottomDown.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        // AppUtils.animationIdle is shared state. It is false while a slide runs
                        // and true once it ends.
                        AppUtils.animationIdle = false
                    }

                    override fun onAnimationRepeat(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        AppUtils.animationIdle = true
                        // The view is set to GONE only at the end, so it stays visible while it
                        // slides out.
                        view.visibility = View.GONE
                    }
                })

                bottomDown.start()
                view.invalidate()
            }
            else -> if (bind.bannerLayout.visibility != View.VISIBLE) {
                view.animation = bottomUp
                bottomUp.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        AppUtils.animationIdle = false
                    }

                    override fun onAnimationRepeat(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        AppUtils.animationIdle = true
                    }
                })

                bottomUp.start()
                // The view is set to VISIBLE straight after the animation starts, so the slide-in
                // can be seen.
                view.visibility = View.VISIBLE
            }
        }
    }

    override fun onCartPriceChange(total: String, isAuth: Boolean) {
        bind.subtitleText.text = total
        // The empty layout is shown only when the cart reports an authenticated user.
        AppUtils.setVisible(bind.emptyLayout, isAuth)
    }

    override fun onCartCountChange(cartCount: Int) {
        val isCartNotEmpty = cartCount > 0
        // Picks the plural form for cartCount and inserts the number, for example the form for 1
        // against the form for 5.
        val quantityString = resources.getQuantityString(R.plurals.numberOfItems, cartCount, cartCount)

        // The Activity.takeIf chain yields VISIBLE only when the cart has items and the search bar
        // is visible. For example, a count of 2 with the bar shown gives VISIBLE, and a count of 0
        // gives GONE.
        bind.divider.visibility = takeIf { isCartNotEmpty }
                ?.takeIf { bind.searchBar.visibility == View.VISIBLE }
                ?.let { View.VISIBLE }
                ?: View.GONE
        bind.titleText.text = getString(R.string.items_in_cart, quantityString)
        slideUpDown(bind.bannerLayout, !isCartNotEmpty, false)

        // An empty cart has no total, so the price subtitle is cleared.
        takeIf { !isCartNotEmpty }?.run {
            bind.subtitleText.text = ""
        }

        searchViewModel.loadCartDomains(adapter)
    }

    override fun onCartRemove(domainName: String, position: Int) {
        // Matches the item by id against domainName. If no item matches, no flag changes, but the
        // given position is still redrawn.
        adapter.getItems()?.firstOrNull { it.id == domainName }.also { found ->
            found?.isAddedToCart = false
            adapter.refreshItem(position)
        }
    }

    override fun onCartAdd(domainName: String, position: Int) {
        adapter.getItems()?.firstOrNull { it.id == domainName }.also { found ->
            found?.isAddedToCart = true
            adapter.refreshItem(position)
        }
    }

    override fun onCartClear() {
        // Resets every flagged item and then redraws the whole list, because any number of rows
        // may have changed.
        adapter.getItems()
                ?.filter { it.isAddedToCart }
                ?.forEach { it.isAddedToCart = false }

        adapter.refresh()
    }

    /**
     * Hides the result footer, cancels the presenter's running requests and dismisses the loading
     * dialog.
     */
    private fun stopLoading() {
        AppUtils.setVisible(bind.footerLayout, false)
        searchViewModel.cancelRequests()
        onLoading(false)
    }

    override fun onClearSearch() {}

    /**
     * The clear button stops loading. onClearSearch itself does nothing.
     */
    override fun onClearClick() = stopLoading()

    override fun onTextChanged(text: String) {
        // Non-blank text scrolls to the top and starts a remote search. Empty or whitespace-only
        // text, such as "  ", stops loading instead.
        if (text?.isBlank() != true) {
            bind.recyclerView.scrollToPosition(0)
            searchViewModel.searchDomains(text)
        } else stopLoading()
    }

    override fun onGenericErrorRetryable(message: String?) {}

    override fun onGenericError(message: String?) = showErrorDialog(message)

    /**
     * Replaces the list contents. The error view is shown only for a non-null empty list, so a
     * null list leaves it hidden.
     */
    override fun onDomainsLoad(domains: MutableList<Domain>?) {
        adapter.clearItems()
        adapter.addAllItems(domains)
        bind.errorView.apply {
            AppUtils.setVisible(this, domains?.isEmpty() == true)
            // With an active filter, the error gets a "clear filters" button. Otherwise the button
            // text and flag are null.
            val hasFilter = DomainFilterStore.getInstance().countActiveFilters() > 0

            setError(1,
                    R.drawable.ic_warning_black,
                    getString(R.string.your_search_didn_t_match_any_result),
                    takeIf { hasFilter }?.run { getString(R.string.clear_filters) },
                    takeIf { hasFilter }?.run { true },
                    object : ViewError.Listener {
                        override fun onErrorButtonClick() {
                            // The store's filters are reset before the presenter reloads them, so
                            // the repeated search runs unfiltered.
                            DomainFilterStore.getInstance().resetFilters()
                            searchViewModel.refreshFilters()
                            bind.recyclerView.scrollToPosition(0)
                            searchViewModel.searchDomains(bind.searchBar.searchBarBind.etSearch.text.toString())
                        }
                    })
        }

        // The footer is shown after any completed load, including an empty one.
        if (bind.footerLayout.visibility != View.VISIBLE) {
            AppUtils.setVisible(bind.footerLayout, true)
        }
    }

    override fun onImportedListLoad(text: String) {}

    override fun onLoading(isLoading: Boolean) {
        if (isLoading) showLoadingDialog() else hideLoadingDialog()
    }

    override fun onSearchChange(isLoading: Boolean) {
        // Search progress and general loading both drive the same dialog.
        if (isLoading) showLoadingDialog() else hideLoadingDialog()
    }

    /**
     * The presenter toggles the domain in or out of the cart. The position is passed along so the
     * cart callbacks can redraw that row.
     */
    override fun onItemClick(domainName: String?, position: Int) = searchViewModel.toggleCartItem(domainName, position)

    override fun onImportList() {}

    override fun onRequestReadStoragePermission() {}

    /**
     * The search bar shows its filter mark only when at least one filter is selected.
     */
    override fun onFilterByChange(filterBy: String?, currentSelected: Int) = bind.searchBar.setHasFilters(currentSelected > 0)

    override fun onOrderByChange(orderBy: String?) {}

    override fun onLoadingPrices(isLoadingPrices: Boolean) = AppUtils.setVisible(bind.loadingBar, isLoadingPrices)

    override fun onFilterClick() = startActivity(IntentFactory.intentForFilterDomains(this))

    override fun onSuccess(callerId: String, domains: List<AddDomainTracker>?) {
        AppUtils.hideKeyboard(bind.root, this)
        // Joins the names with the default ", " separator, for example "a.com, b.org", and colours
        // the text before it goes into the snackbar.
        val domainName = AppUtils.colorText(this, domains?.joinToString { it.name.orEmpty() }.toString(), R.color.main)

        Snackbar
                .make(bind.root,
                        TextUtils.concat(domainName, " ", getString(R.string.added_to_tracker)),
                        5000)
                .setAction(R.string.open, View.OnClickListener { startActivity(IntentFactory.intentForTracker(this@SearchDomainActivity)) })
                .show()
    }

    override fun onCartResponse(response: PricingResponse?) {
        super.onCartResponse(response)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Returns true for the search item without passing it on. All other items, including home
        // after its back press, go to the superclass.
        return item.itemId == R.id.menu_search || super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.activity_main_menu, menu)

        // The cart view is read from the toolbar's menu. If the action view is not a CartMenuView,
        // as? gives null and the setup calls below are skipped.
        val itemCart = bind.toolbar.toolbar().menu?.findItem(R.id.item_cart)?.actionView as? CartMenuView

        cartMenuView = itemCart
        cartMenuView?.setActivity(this)
        cartMenuView?.setCartListener(this)
        cartMenuView?.update()

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs first, then the search bar, bus, presenter and cart subscriptions
        // are released. Setting the field to null stops any later use from adding to it.
        bind.searchBar.unsubscribeAll()
        bind.searchBar.unsubscribeHistory()
        compositeSubscription?.unsubscribe()
        compositeSubscription?.clear()
        compositeSubscription = null
        searchViewModel.unsubscribeAll()
        cartMenuView?.unsubscribeAll()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the login or welcome screen started by the banner click
        // opens a new cart. Cancelled or other requests do nothing here.
        if (requestCode == CartMenuView.code && resultCode == Activity.RESULT_OK) {
            startActivity(IntentFactory.intentForNewCart(this@SearchDomainActivity))
        }
    }
}
