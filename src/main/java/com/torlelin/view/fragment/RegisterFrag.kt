/*
 * Shows a home search screen with a search bar that opens domain search and a three-column grid of
 * promoted TLDs supplied by HomePresenter. The grid starts with placeholder items in a loading
 * state, and onPromoTlds replaces them with the presenter's list. Each onResume resubscribes the
 * presenter to events and refreshes the promos, and onDestroy unsubscribes. setUpToolbar inflates
 * the menu and wires the cart action view, which onResume updates for authenticated users.
 */
package com.torlelin.view.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.torlelin.R
import com.torlelin.binding.ScreenSearchBinding
import com.torlelin.cart.presenter.HomePresenter
import com.torlelin.listener.OnItemClickListener
import com.torlelin.manager.AnalyticsTracker
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.SessionManager
import com.torlelin.manager.ViewUtils
import com.torlelin.model.registrar.PromoTld
import com.torlelin.ui.adapter.cart.PromoTldAdapter
import com.torlelin.view.custom.CartMenuView
import com.torlelin.view.custom.MarginDecoration
import com.torlelin.view.fragment.market.BaseFragmentBind

class RegisterFrag : BaseFragmentBind<ScreenSearchBinding>(), HomePresenter.HomeView, CartMenuView.Listener {

    private lateinit var adapterPromoTld: PromoTldAdapter
    private lateinit var viewModel: HomePresenter
    private var cartMenuView: CartMenuView? = null

    override fun doOnCreated(bundle: Bundle?) {
        // Six blank items fill the grid while the adapter shows loading, until onPromoTlds
        // delivers real data.
        val skeleton = arrayListOf<PromoTld>(
                PromoTld(), PromoTld(), PromoTld(),
                PromoTld(), PromoTld(), PromoTld()
        )

        adapterPromoTld = PromoTldAdapter(baseActivity!!, skeleton, object : OnItemClickListener<PromoTld> {
            override fun onItemClick(t: PromoTld) {
                AnalyticsTracker.getInstance().logEvent("home_promos", "tapped_promo", t?.tld, "")
                // Prefixes a dot, so a tld of "com" opens search with ".com".
                startActivity(IntentFactory.intentForSearchDomainWithPromo(baseActivity, ".${t?.tld}"))
            }
        })
        adapterPromoTld.setLoading(true)

        viewModel = HomePresenter(baseActivity, this)
        // Gives each grid cell a 2dp margin on every side.
        val margin = ViewUtils.dpToPx(2F, baseActivity!!)
        val layoutManager = GridLayoutManager(baseActivity!!, 3)
        bind.recyclerView.addItemDecoration(MarginDecoration(margin, margin, margin, margin))
        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = adapterPromoTld

        bind.searchBar.searchBarBind.ivFilter.visibility = View.GONE
        bind.searchBar.searchBarBind.ivClean.visibility = View.GONE
        bind.searchBar.searchBarBind.etSearch.isClickable = true

        // One handler is shared by the bar, its icon and its text field, so a tap anywhere on the
        // bar opens search the same way.
        val openSearch = fun(view: View) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Clears the window's exit transition before the scene transition starts. The API
                // check keeps this call off versions before Lollipop.
                baseActivity?.window?.exitTransition = null
            }

            val intent = IntentFactory.intentForSearchDomain(baseActivity)
            // The search bar is the shared element named search_background, so the opened screen
            // needs a view with the same transition name for the animation to pair up.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(baseActivity!!, bind.searchBar, "search_background").toBundle()
            startActivity(intent, options)
        }

        bind.searchBar.setOnClickListener(openSearch)
        bind.searchBar.searchBarBind.searchIcon.setOnClickListener(openSearch)
        bind.searchBar.searchBarBind.etSearch.setOnClickListener(openSearch)
        // The action button opens search without the shared-element transition.
        bind.actionButton.setOnClickListener { startActivity(IntentFactory.intentForSearchDomain(baseActivity)) }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
    }

    override fun onGenericError(message: String?) {
        baseActivity?.showErrorDialog(message)
    }

    override fun onGenericErrorRetryable(message: String?) {
    }

    override fun onPromoTlds(tlds: List<PromoTld>) {
        // An empty list hides the whole card, and the adapter is still cleared so the placeholders
        // go away.
        bind.cardView.visibility = if (tlds.isEmpty()) View.GONE else View.VISIBLE
        adapterPromoTld.clearItems()
        adapterPromoTld.addAllItems(tlds.toMutableList())
    }

    override fun onResume() {
        super.onResume()

        // The cart is refreshed only for authenticated users.
        if (SessionManager.getInstance().isAuthenticated) {
            cartMenuView?.update()
        }

        viewModel.subscribeToEvents()
        viewModel.refreshPromoTlds()
    }

    override fun setUpToolbar() {
        bind.toolbar.toolbar().inflateMenu(R.menu.activity_main_menu)
        setHasOptionsMenu(true)

        // Null if the menu item is missing or its action view is not a CartMenuView, and the calls
        // below then do nothing.
        cartMenuView = bind.toolbar.toolbar().menu?.findItem(R.id.item_cart)?.actionView as? CartMenuView
        baseActivity?.let { cartMenuView?.setActivity(it) }
        cartMenuView?.setCartListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun layoutToInflate(): Int = R.layout.frag_register

    override fun onBanners(banners: List<View>) {
    }

    override fun onCartCountChange(count: Int) {
    }

    override fun onCartPriceChange(total: String, isAuth: Boolean) {
    }

    override fun onLoadingPrices(isLoading: Boolean) {
    }
}
