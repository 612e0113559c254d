/*
 * Shows the user's tracked domains in a paged, searchable list and lets them select several at
 * once to transfer, register, export or remove. DomainSelectionPresenter does the loading,
 * searching and selection work. It reports back through the SelectionListener callbacks, such as
 * onDomains, onSelectedDomainsChange and onRemoveItems, and the activity turns those into adapter
 * and view updates. The activity passes user input (clicks, scrolling, search text, menu items) to
 * the presenter. The presenter is created in doOnCreated before anything else uses it, and
 * onDestroy depends on that. Three pieces of state decide the mode: selectionMode,
 * adapter.expanded and the action mode together choose between browsing and multi-selection, and
 * the loading flag makes sure only one scroll-triggered page request runs at a time.
 */
package com.torlelin.view.activity.registrar

import android.animation.LayoutTransition
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlelin.R
import com.torlelin.adapter.MultiSelectionSimpleAdapter
import com.torlelin.binding.SearchListBinding2
import com.torlelin.cart.DomainSelectionPresenter
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.RegisteredDomain
import com.torlelin.model.registrar.TrackedDomain
import com.torlelin.model.registrar.domain.PricingResponse
import com.torlelin.ui.adapter.cart.TrackerDomainAdapter
import com.torlelin.view.activity.changeStatusBarStyle
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.CartMenuView
import com.torlelin.view.custom.SearchBarView
import com.torlelin.view.custom.ViewError
import java.text.NumberFormat

class TrackerActivity :
    BaseActivityMarket<SearchListBinding2>(),
    DomainSelectionPresenter.SelectionListener,
    TrackerDomainAdapter.TrackerDomainListener,
    ActionMode.Callback, SearchBarView.Listener, CartMenuView.Listener {

    private val adapter: TrackerDomainAdapter = TrackerDomainAdapter(arrayListOf(), this)
    /**
     * Assigned in doOnCreated; reading it earlier, including in onDestroy if creation never
     * reached that point, throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: DomainSelectionPresenter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Non-null while this activity has started an action mode, so calling
     * enableMultiSelection(true) again does not start a second one or replay the colour
     * animations.
     */
    private var actionModeCallBack: ActionMode.Callback? = null
    private var selectionMode: Boolean = false
    private var actionMode: ActionMode? = null
    private var pastVisibleItems: Int = 0
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    private var menuSelect: MenuItem? = null
    /**
     * True means the scroll listener may ask for the next page. It is cleared when a request fires
     * and set again in onDomains and onSelectAll, so only one page request from scrolling is
     * pending at a time.
     */
    private var loading = true

    override fun onDestroy() {
        super.onDestroy()
        // Hides any loading dialog and the inline progress bar so neither is left showing as the
        // activity goes away.
        onLoading(false)
        viewModel.unsubscribeAll()
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_tracker
    }

    override fun doOnCreated(binding: SearchListBinding2?, savedInstanceState: Bundle?) {
        val transition = LayoutTransition()
        // With the disappearing animation turned off, views set to GONE vanish at once, while
        // appearing and changing views still animate over 150 ms.
        transition.disableTransitionType(LayoutTransition.DISAPPEARING)
        bind.container.layoutTransition = transition
        bind.container.layoutTransition.setDuration(150)
        viewModel = DomainSelectionPresenter(this, this)
        adapter.setDragSelectionListener(object :
            MultiSelectionSimpleAdapter.DragSelectionListener {
            override fun onDragSelectionChanged(count: Int) {
                // The select-all item is shown only while the drag-selection count differs from
                // adapter.selectionCount().
                actionMode?.menu?.findItem(R.id.item_select_all)?.isVisible =
                    adapter.selectionCount() != count
            }
        })
        bind.viewModel = viewModel
        layoutManager = LinearLayoutManager(this)
        bind.searchBar.setListener(this)
        bind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any vertical scroll closes the keyboard and takes focus off the search field.
                if (dy != 0) {
                    if (bind.searchBar.searchBarBind.searchInput.hasFocus()) {
                        AppUtils.hideKeyboard(bind.root, this@TrackerActivity)
                        bind.searchBar.searchBarBind.searchInput.clearFocus()
                    }
                }
                if (dy > 0) {
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                    if (loading) {
                        // Fires when the last visible item is within 20 of the end. Example: 10
                        // children on screen, first visible at 75, 100 items in total gives 85 >=
                        // 80, so the next page is requested.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount - 20) {
                            loading = false
                            viewModel.loadNextPage()
                        }
                    }
                }
            }
        })
        bind.floatingButton.setOnClickListener {
            startActivity(IntentFactory.intentForAddDomainTracker(this))
        }
        bind.listContainer.setOnClickListener {
            startActivity(IntentFactory.intentForWelcomeTracker(this))
        }
        bind.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh is ignored during selection so the selected list is not rebuilt; the
            // spinner is reset because the gesture already started it.
            if (selectionMode) {
                bind.refreshLayout.isRefreshing = false
                return@setOnRefreshListener
            }
            viewModel.clearList()
            viewModel.loadDomains(withLoader = false, andClear = true, withProgress = true)
        }
        bind.refreshLayout.setColorSchemeResources(
            R.color.main,
            R.color.error,
            R.color.warning,
            R.color.info
        )

        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = adapter
        // Loads the first batch without clearing anything, then asks the presenter to reload the
        // list.
        viewModel.loadDomains(withLoader = false, andClear = false)
        viewModel.reloadList()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.tracker_menu, menu)
        menuSelect = menu?.findItem(R.id.item_select)
        val cartView: CartMenuView = menu?.findItem(R.id.item_cart)?.actionView as CartMenuView
        // Gives the cart action view this activity and listener, so cart changes arrive in
        // onCartCountChange.
        cartView.setActivity(this)
        cartView.setCartListener(this)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_select) {
            enableMultiSelection(true)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Switches the screen between browsing and selection. It can be reached from the menu or a
     * long click with true, and with false from onDestroyActionMode or onCloseMultiSelection. When
     * leaving, calling finish on the action mode also triggers onDestroyActionMode, which calls
     * this method with false again.
     */
    private fun enableMultiSelection(selectionMode: Boolean) {
        this.selectionMode = selectionMode
        bind.refreshLayout.isEnabled = !selectionMode
        adapter.expanded = selectionMode
        changeStatusBarStyle(this, selectionMode, window)
        bind.searchBar.visibility = if (selectionMode) View.GONE else View.VISIBLE
        bind.divider.visibility = if (!selectionMode) View.VISIBLE else View.GONE
        if (selectionMode) {
            bind.floatingButton.hide()
            if (actionModeCallBack == null) {
                actionModeCallBack = this
                startSupportActionMode(this)
                AppUtils.animateBackgroundColor(
                    this,
                    bind.toolbar.toolbar(),
                    R.color.background,
                    R.color.content,
                    400
                )
                AppUtils.animateStatusBarColor(this, R.color.background, R.color.content, 300)
            }

        } else {
            // The add button comes back only when the presenter does not treat the current data
            // set as its empty state.
            if (!viewModel.isEmptyState(adapter.dataSet)) {
                bind.floatingButton.show()
            }
            AppUtils.animateBackgroundColor(
                this,
                bind.toolbar.toolbar(),
                R.color.content,
                R.color.background,
                400
            )
            AppUtils.animateStatusBarColor(this, R.color.content, R.color.background, 300)
            actionMode?.finish()
            actionModeCallBack = null
            adapter.setActionListener(null)

        }
    }

    override fun onItemClick(item: RegisteredDomain, position: Int) {
        if (adapter.expanded) {
            viewModel.toggleSelection(item)
            adapter.selectItem(position)
        } else {
            // This activity's hash code is the key under which the clicked domain and its list
            // position are stored in DataHolder. The detail screen gets that key through the
            // intent.
            val intentId = super.hashCode().toString()
            DataHolder.put(intentId, TrackedDomain(item, position))
            startActivity(IntentFactory.intentForTrackerDomain(this, intentId))
        }
    }

    override fun onItemLongClickEnd(domain: RegisteredDomain?, position: Int) {

    }


    override fun onItemLongClick(domain: RegisteredDomain?, position: Int) {
        if (!adapter.expanded) {
            enableMultiSelection(true)
            // Assumes the long-clicked domain is non-null: the !! throws otherwise. In selection
            // mode long clicks do nothing.
            viewModel.toggleSelection(domain!!)
            adapter.selectItem(position)
        }
    }


    private fun refreshList() {
        // After a 500 ms delay, redraws the adapter and works out the empty-tracker state from
        // what is left in the data set.
        bind.recyclerView.postDelayed(object : Runnable {
            override fun run() {
                adapter.refresh()
                onEmptyTracker(adapter.dataSet.isEmpty())
            }
        }, 500)

    }

    /**
     * Empties the adapter and the presenter's list and scrolls to the top, so the next load starts
     * a fresh list.
     */
    private fun resetList() {
        adapter.clear()
        bind.recyclerView.scrollToPosition(0)
        viewModel.clearList()
    }

    override fun onLoading(isLoading: Boolean) {
        // A request to show the loading dialog is dropped while the inline progress bar is
        // visible, so the two indicators never show together.
        if (isLoading && bind.progressBar.visibility == View.VISIBLE) {
            return
        }
        if (isLoading) {
            showLoadingDialog("")
        } else {
            hideLoadingDialog()
            bind.progressBar.visibility = View.GONE
        }
    }

    override fun onLoadingPrices(loading: Boolean) {

    }

    override fun onDomains(
        registeredDomains: List<RegisteredDomain>,
        reset: Boolean,
        clearAll: Boolean
    ) {
        // clearAll wins over reset. clearAll only empties the adapter, while reset also scrolls to
        // the top and clears the presenter's list. Either way the new domains are then appended.
        if (clearAll) {
            adapter.clear()
        } else if (reset) {
            resetList()
        }
        // Lets the scroll listener request the next page again.
        loading = true
        bind.refreshLayout.isRefreshing = false
        adapter.addAll(registeredDomains)
        // The select item and list visibility follow this batch alone, not the total held by the
        // adapter.
        menuSelect?.isVisible = registeredDomains.isNotEmpty()
        bind.refreshLayout.visibility = if (registeredDomains.isEmpty()) View.GONE else View.VISIBLE
        bind.progressBar.visibility = View.GONE
        if (registeredDomains.isEmpty()) {
            bind.floatingButton.hide()
            return
        }

        // In selection mode enableMultiSelection(false) decides whether the button comes back, so
        // nothing is shown here.
        if (!adapter.expanded) {// the button stays hidden during multi-selection
            if (!viewModel.isEmptyState(adapter.dataSet)) {
                bind.floatingButton.show()
            }
        }
    }

    override fun onSelectAll(registeredDomains: List<RegisteredDomain>) {
        // Replaces the adapter contents with the presenter's list and notifies the changed items
        // so selection marks redraw, then lets paging run again and stops the refresh spinner.
        loading = true
        adapter.clear()
        adapter.addAll(registeredDomains)
        adapter.notifyItemsChanged()
        bind.refreshLayout.isRefreshing = false
    }

    override fun onEmptyTracker(isEmpty: Boolean) {
        bind.listContainer.visibility = if (isEmpty) View.VISIBLE else View.GONE
        bind.searchBar.visibility = if (isEmpty) View.GONE else View.VISIBLE
        bind.divider.visibility = if (isEmpty) View.GONE else View.VISIBLE
        // The toolbar line is the opposite of the divider: it shows only when nothing is tracked.
        bind.toolbar.toolbarBinding.line.visibility = if (!isEmpty) View.GONE else View.VISIBLE
        showError(isEmpty)
        bind.errorView.setError(
            2,
            R.drawable.ic_gps_not_fixed_black_24dp,
            getString(R.string.you_are_not_tracking_nany_domains_right_now),
            getString(R.string.add_domains_to_tracker),
            false,
            object : ViewError.Listener {
                override fun onErrorButtonClick() {
                    // The error button opens the add-domain screen, the same destination as the
                    // floating button.
                    startActivity(IntentFactory.intentForAddDomainTracker(this@TrackerActivity))
                }
            })
        if (isEmpty) {
            // Sets the plain title, which replaces any count written by onTotalEntries.
            bind.toolbar.setTitle(getString(R.string.domain_tracker))
            bind.floatingButton.hide()
        }
    }

    override fun onEmptyViewSearchVisibility(visible: Boolean) {
        showError(visible)
        bind.errorView.setError(
            1,
            R.drawable.ic_warning_black,
            getString(R.string.your_search_didn_t_match_any_result),
            null,
            true, object : ViewError.Listener {
                override fun onErrorButtonClick() {
                    // Hides the no-results message and reloads the list from the start.
                    AppUtils.setVisible(bind.errorView, false)
                    onUpdateList()
                }
            })
    }

    override fun onGenericError(message: String?) {
        showErrorDialog(message)
    }

    override fun onGenericErrorRetryable(message: String?) {
        showError(true)
        bind.errorView.setError(3,
            R.drawable.ic_warning_black,
            message,
            getString(R.string.retry),
            true, object : ViewError.Listener {
                override fun onErrorButtonClick() {
                    // Retry hides the error and reloads through onUpdateList, which clears the
                    // list first.
                    AppUtils.setVisible(bind.errorView, false)
                    onUpdateList()
                }
            })
    }

    /**
     * The error view and the list are never visible together, and the select item is hidden while
     * an error shows.
     */
    private fun showError(visible: Boolean) {
        menuSelect?.isVisible = !visible
        bind.errorView.visibility = if (visible) View.VISIBLE else View.GONE
        bind.refreshLayout.visibility = if (visible) View.GONE else View.VISIBLE
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        mode?.menuInflater?.inflate(R.menu.tracker_multi_selection_domains, menu)
        actionMode = mode
        mode?.setTitle(getString(R.string.select_domains))
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Returning false means the menu was not changed here; item visibility is updated directly
        // in onSelectedDomainsChange.
        return false
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.item_select_all -> {
                // Hands the whole current data set to the presenter as the domains to select.
                viewModel.onDomainsLoaded(adapter.dataSet)
            }
            R.id.itemTransfer -> {
                viewModel.transferSelected()
            }
            R.id.itemRemove -> {
                showConfirmDialog()
            }
            R.id.itemExportList -> {
                viewModel.exportSelected()
            }
            R.id.itemRegister -> {
                viewModel.registerSelected()
            }
        }
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        // Runs however the action mode ends. It clears selection in both adapter and presenter,
        // cancels pending requests and restores the browsing UI.
        adapter.exitSelection()
        viewModel.clearSelected()
        viewModel.cancelRequests()
        enableMultiSelection(false)
    }

    private fun showConfirmDialog() {
        val selectedCount = viewModel.selectedCount
        val removeAppendix =
            resources.getQuantityString(R.plurals.numberOfDomains, selectedCount, selectedCount)
        val builder = AlertDialog.Builder(this, R.style.CustomThemeDialog)
            .setTitle(getString(R.string.remove_domains))
            .setMessage(
                getString(
                    R.string.are_you_sure_you_want_to_delete_domain_from_tracker,
                    removeAppendix
                )
            )
            .setPositiveButton(
                getString(R.string.dialog_remove),
                DialogInterface.OnClickListener { di, _ ->
                    viewModel.removeSelected()
                    di.dismiss()
                })
            .setNegativeButton(getString(R.string.dialog_cancel), null)
        builder.show()
    }

    override fun onExportList(list: String) {
        // Shares the exported list as plain text through the system chooser, so the user picks the
        // target app.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, list)
        shareIntent.type = "text/plain"
        val intent = Intent.createChooser(shareIntent, getString(R.string.send_to))
        startActivity(intent)
    }

    override fun loadToolbar() {
        val toolbar = bind.toolbar.toolbar()
        toolbar.setTitle(R.string.domain_tracker)
        initializeToolbar(toolbar, true)
    }

    override fun onClearClick() {
        // Cancels running presenter requests before clearing, so results from an older query are
        // not added to the emptied list.
        viewModel.cancelRequests()
        resetList()
    }

    override fun onFilterClick() {
        startActivity(IntentFactory.intentForTrackerFilter(this))
    }

    override fun onFilterCountChanged(description: String, count: Int) {
        bind.searchBar.setHasFilters(count > 0)
    }

    override fun onOrderByChanged(description: String) {

    }

    override fun onTextChanged(text: String) {
        // On each text change: cancel running requests, store the query on the presenter and its
        // pagination header, search the current data set, then reload from the start.
        viewModel.cancelRequests()
        viewModel.searchText = text ?: ""
        viewModel.paginationHeader.setQuery(viewModel.searchText)
        viewModel.searchDomains(adapter.dataSet)
        onUpdateList()
    }

    override fun onTotalEntries(total: Int) {
        // The count is formatted with the default locale, for example 1234 becomes "1,234" in an
        // English locale.
        supportActionBar?.setTitle("${getString(R.string.domain_tracker)} (${NumberFormat.getInstance().format(total)})")
    }

    override fun onTransferItemsClick(callerId: String) {
        startActivity(IntentFactory.intentForTransferItems(this, callerId))
    }

    override fun onRegisterItemsClick() {
        startActivity(IntentFactory.intentForRegisterItems(this))
    }

    override fun onUpdateList() {
        viewModel.clearList()
        viewModel.loadDomains(withLoader = false, andClear = false, withProgress = true)
    }

    override fun onSelectedDomainsChange(
        transferDesc: String,
        transferCount: Int,
        registerDesc: String,
        registerCount: Int,
        selectedCount: Int
    ) {
        // Does nothing when no action mode is open. With 0 selected the title falls back to the
        // prompt and export and remove are hidden. Transfer and register each show only when their
        // own count is above zero, with the presenter's text as their title.
        actionMode?.menu?.run {
            val menuExport = findItem(R.id.itemExportList)
            val menuRemove = findItem(R.id.itemRemove)
            val menuTransfer = findItem(R.id.itemTransfer)
            val menuRegister = findItem(R.id.itemRegister)
            val hide = selectedCount == 0
            menuExport.isVisible = !hide
            menuRemove.isVisible = !hide
            actionMode?.title =
                if (hide) getString(R.string.select_domains) else selectedCount.toString()
            menuTransfer.isVisible = transferCount > 0
            menuTransfer.title = transferDesc
            menuRegister.isVisible = registerCount > 0
            menuRegister.title = registerDesc
        }
    }

    override fun onCartCountChange(count: Int) {
        // A change in cart count makes the presenter mark again which loaded domains are in the
        // cart.
        viewModel.markInCart(adapter.dataSet)
    }

    override fun onCartPriceChange(total: String, isAuth: Boolean) {

    }

    override fun onCartResponse(cartTotalPrice: PricingResponse?) {
        super.onCartResponse(cartTotalPrice)
    }

    override fun onRemoveItem(trackedDomain: TrackedDomain) {
        // Removes the item only if the stored position is still in range and still holds the same
        // id, because the list may have changed since the detail screen opened. For example,
        // position 5 with only 4 items skips the removal, but the list is still refreshed.
        if (trackedDomain.position < adapter.dataSet.size &&
            trackedDomain.domain() == adapter.getItem(trackedDomain.position).id
        ) {
            adapter.removeAt(trackedDomain.position)
        }
        refreshList()
    }

    override fun onCloseMultiSelection() {
        enableMultiSelection(false)
    }

    override fun onRemoveItems(items: List<RegisteredDomain>) {
        // Removes the given domains, then runs the delayed refresh and empty-state check.
        adapter.removeAll(items)
        refreshList()
    }
}
