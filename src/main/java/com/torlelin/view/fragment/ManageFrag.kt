/*
 * Shows the user's registered domains as a paged, searchable list with pull-to-refresh and a
 * multi-selection mode that drives bulk actions. A DomainListPresenter, created near the end of
 * doOnCreated, does the loading and bulk requests and reports back through the DomainListView
 * callbacks here, which fill the RegisteredDomainAdapter and swap between the list, the error view
 * and the empty states. Selection mode starts from a long press or the toolbar's select item; it
 * opens a support ActionMode whose menu picks the bulk action, and enableMultiSelection(false)
 * leaves it and clears the selection. App-wide events arrive over an RxBus subscription, filtered
 * to a fixed set of types and handled on the main thread, and that subscription lives in
 * compositeSubscription until onDestroy.
 */
package com.torlelin.view.fragment

import android.animation.LayoutTransition
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.torlelin.R
import com.torlelin.adapter.MultiSelectionSimpleAdapter
import com.torlelin.adapter.PortfolioAdapter
import com.torlelin.adapter.RegisteredDomainAdapter
import com.torlelin.binding.BottomSheetPrivacyLevelBinding
import com.torlelin.binding.ItemCheckableBinding
import com.torlelin.binding.ListScreenBinding
import com.torlelin.cart.presenter.DomainListPresenter
import com.torlelin.manager.AppLogger
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.SessionManager
import com.torlelin.manager.SessionResultListener
import com.torlelin.model.Domain
import com.torlelin.model.Event
import com.torlelin.model.Portfolio
import com.torlelin.model.RegisteredDomain
import com.torlelin.model.RegisteredDomainDetails
import com.torlelin.model.RxBus
import com.torlelin.model.detail.DomainPrivacyViewModel
import com.torlelin.network.TorlelinApi
import com.torlelin.view.activity.changeStatusBarStyle
import com.torlelin.view.activity.registrar.MainActivity
import com.torlelin.view.custom.SearchBarView
import com.torlelin.view.custom.ViewError
import com.torlelin.view.custom.fabprogress.utils.AnimationUtils
import com.torlelin.view.fragment.market.BaseFragmentBind
import java.io.File
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Acts as the adapter's item listener, the presenter's view, the action mode callback, the session
 * dialog's result listener and the search bar's listener, so all of these call back into this one
 * instance.
 */
class ManageFrag : BaseFragmentBind<ListScreenBinding>(), RegisteredDomainAdapter.RegisteredDomainListener, DomainListPresenter.DomainListView,
        ActionMode.Callback, SessionResultListener, SearchBarView.Listener {
    /**
     * Set as the target request code on the biometric dialog in onShowPasswordDialog and used
     * nowhere else.
     */
    private val requestCode = 52428
    /**
     * Built at construction with an empty list and never reassigned. Every load, clear and
     * selection change goes through this one instance.
     */
    private var adapter: RegisteredDomainAdapter = RegisteredDomainAdapter(ArrayList(), this)
    private var compositeSubscription: CompositeSubscription = CompositeSubscription()
    /**
     * Paging gate: the scroll listener sets it to false when it asks for the next page, and
     * onRegisteredDomainsLoad sets it back to true. Scrolling therefore starts at most one
     * next-page request until a page arrives.
     */
    private var loading = true
    /**
     * These three hold the last layout manager readings, taken only on downward scrolls, for the
     * near-end check.
     */
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    private var pastVisibleItems: Int = 0
    /**
     * Mirrors the adapter's selection mode and blocks pull-to-refresh while true.
     */
    private var multiSelectionEnabled: Boolean = false
    /**
     * Kept from onCreateActionMode so onMultiItemSelected can update the title and menu. While it
     * is null, those updates are skipped.
     */
    private var actionMode: ActionMode? = null
    /**
     * A non-null value marks that an action mode has already been started, so a repeated enable
     * does not start a second one.
     */
    private var actionModeCallBack: ActionMode.Callback? = null
    private lateinit var viewModel: DomainListPresenter
    /**
     * Holds the selected ids between the export dialog's third choice and onSessionResult, which
     * exports them once the PIN is accepted.
     */
    private var namesToExport: String? = null
    /**
     * Only the first spinner selection is skipped. Every later one switches the portfolio and
     * clears the list.
     */
    private var isSpinnerInitial = true
    /**
     * The toolbar's select item; showError hides it while an error or empty state covers the list.
     */
    private var menuSelect: MenuItem? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private lateinit var bindBottom: BottomSheetPrivacyLevelBinding
    /**
     * Kept so a BULK_FINISHED event can dismiss the "taking a while" notice before showing its
     * own.
     */
    var snackBarLongBulkAction: Snackbar? = null
    /**
     * Adapter position saved by onRegistrantCentricItemLoad and read when WHOIS_REGISTERED arrives
     * with no selection. It keeps its last value afterwards.
     */
    private var registrantCentricItemPosition: Int? = null

    override fun layoutToInflate(): Int = R.layout.frag_manage

    /**
     * Leaving selection mode always runs the full disable path, even if it is already off.
     * Entering only returns early when it is already on, after the swipe container has been
     * updated.
     */
    internal fun enableMultiSelection(enable: Boolean) {
        // Applied before the early return, so pull-to-refresh always matches the requested state.
        bind.swipeContainer.isEnabled = !enable
        if (multiSelectionEnabled && enable) return
        multiSelectionEnabled = enable
        adapter.setSelectionMode(enable)
        changeStatusBarStyle(baseActivity, enable, baseActivity?.window)
        bind.search.visibility = if (enable) View.GONE else View.VISIBLE
        bind.lineTop.visibility = if (enable) View.GONE else View.VISIBLE
        // Hides the activity's bottom navigation while selecting, so the user cannot switch tabs
        // mid-selection.
        AppUtils.setVisible((baseActivity as MainActivity?)?.bind?.navigationView, !enable)
        if (enable) {
            if (actionModeCallBack == null) {
                actionModeCallBack = this
                baseActivity?.startSupportActionMode(actionModeCallBack!!)
                // The toolbar fades from background to content color over 400 ms and the status
                // bar over 300 ms. The disable branch runs the same fades in reverse.
                AppUtils.animateBackgroundColor(context, bind.appBar.toolbar(), R.color.background, R.color.content, 400)
                AppUtils.animateStatusBarColor(baseActivity, R.color.background, R.color.content, 300)
            }
        } else {
            AppUtils.animateBackgroundColor(context, bind.appBar.toolbar(), R.color.content, R.color.background, 400)
            AppUtils.animateStatusBarColor(baseActivity, R.color.content, R.color.background, 300)
            // Finishing the mode leads to onDestroyActionMode, which clears the selection and
            // calls this method again with false: the mode is let go before it is finished, so
            // that call finishes nothing (finishing it again recursed until the stack overflowed).
            val mode = actionMode
            actionMode = null
            mode?.finish()
            actionModeCallBack = null
            // Runs after the mode has been let go, so the adapter's selection state is reset
            // whether the call came from the user or from onDestroyActionMode.
            adapter.resetSelection(null)
        }
    }

    protected override fun setUpToolbar() {
        bind.appBar.toolbar().setTitle(R.string.manage)
        bind.spinnerPortfolio.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // The spinner fires once when it is first populated; ignore that call
                if (isSpinnerInitial) {
                    isSpinnerInitial = false
                    return
                }
                val portfolio = adapterView?.getItemAtPosition(i) as Portfolio
                viewModel.onPortfolioSelected(portfolio)
                resetList()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        // The menu is inflated straight into the toolbar, and the lookup below depends on this
        // order: before inflation, findItem would return null and the select item would get no
        // listener.
        bind.appBar.toolbar().inflateMenu(R.menu.fragment_manage_menu)
        setHasOptionsMenu(true)
        menuSelect = bind.appBar.toolbar().menu.findItem(R.id.item_select)
        menuSelect?.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(menuItem: MenuItem): Boolean {
                enableMultiSelection(true)
                return true
            }
        })
    }

    override fun doOnCreated(saveInstance: Bundle?) {
        // Subscribes to the bus before the views are wired, so events delivered on the main thread
        // after this method returns reach a fully set-up screen.
        initRx()
        val transition = LayoutTransition()
        // Only appearing and changing animations stay on for the constraint layout, each 150 ms;
        // disappearing views vanish at once.
        transition.disableTransitionType(LayoutTransition.DISAPPEARING)
        bind.constraint.layoutTransition = transition
        bind.constraint.layoutTransition.setDuration(150)
        // Needs the fragment attached to an activity. The bottom sheet's content is inflated
        // without a parent and attached further down with setContentView.
        bottomSheetDialog = BottomSheetDialog(baseActivity!!)
        bindBottom = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.fragment_bottom_sheet_privacy_level, null, false) as BottomSheetPrivacyLevelBinding
        val layoutManager = LinearLayoutManager(baseActivity)
        // Drag selection reports its running count to the presenter rather than to the action mode
        // directly.
        adapter.setDragSelectionListener(object : MultiSelectionSimpleAdapter.DragSelectionListener {
            override fun onDragSelectionChanged(count: Int) {
                viewModel.onSelectionCountChanged(count)
            }
        })

        bind.rvDomainsManage.layoutTransition = null
        bind.rvDomainsManage.isFocusableInTouchMode = true
        bind.rvDomainsManage.layoutManager = layoutManager
        bind.rvDomainsManage.adapter = adapter
        // Any vertical scroll clears search focus and hides the keyboard, while only downward
        // scrolls check for paging. Example: 10 visible children, first visible position 75 and
        // 100 items give 85 >= 80, so the next page is requested. With 20 items or fewer the
        // threshold is zero or less, so any downward scroll asks while the gate is open.
        bind.rvDomainsManage.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy != 0) {
                    onScroll()
                }
                if (dy > 0) {
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                    // Request the next page when within 20 items of the end
                    if (loading && visibleItemCount + pastVisibleItems >= totalItemCount - 20) {
                        loading = false
                        viewModel.loadNextPage()
                    }
                }
            }
        })
        // In selection mode the refresh is cancelled at once by stopping the spinner. Otherwise
        // paging restarts and the first page is reloaded; this call differs from the other
        // loadDomains calls here only in its second argument.
        bind.swipeContainer.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (multiSelectionEnabled) {
                    bind.swipeContainer.isRefreshing = false
                    return
                }
                viewModel.resetPaging()
                viewModel.loadDomains(false, true, true)
            }
        })
        bind.swipeContainer.setColorSchemeResources(R.color.main, R.color.error, R.color.warning, R.color.info)

        // Adding a payment method and dismissing the banner both slide it away. Only the dismiss
        // button tells the presenter the banner was shown.
        bind.viewPaymentBanner.btFirst?.setOnClickListener {
            startActivity(IntentFactory.intentForAddPaymentMethodHideTotal(activity))
            AnimationUtils.startSlideDown(baseActivity, bind.viewPaymentBanner.root)
        }
        bind.viewPaymentBanner.btSecond?.setOnClickListener { viewModel.markPaymentBannerShown(); AnimationUtils.startSlideDown(baseActivity, bind.viewPaymentBanner.root) }
        bind.search.setListener(this)

        bottomSheetDialog?.setContentView(bindBottom.root)
        // The presenter is created only after every view and listener is set up, and refreshAll
        // then starts the first loads.
        viewModel = DomainListPresenter(baseActivity, this)
        viewModel.refreshAll()
    }

    override fun onResume() {
        super.onResume()
        // The payment profile is reloaded on every resume, but the first page is reloaded only
        // when the adapter is empty. A list that is already filled is kept.
        viewModel.loadPaymentProfile()
        if (adapter.domains.isEmpty()) {
            viewModel.resetPaging()
            viewModel.loadDomains(false, false, true)
        }
    }

    private fun initRx() {
        // The filter runs before observeOn, so only the accepted event types are handed to the
        // main thread. With RxJava 1, an error ends the subscription after it is logged, and no
        // later events reach this fragment.
        val subscription = RxBus.getDefault()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .filter(object : Func1<Event, Boolean> {
                    override fun call(event: Event): Boolean {
                        return isValidEvent(event)
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<Event> {
                    override fun call(event: Event) {
                        onEventBusReceive(event)
                    }
                }, object : Action1<Throwable> {
                    override fun call(e: Throwable) {
                        AppLogger.logApp(e.message)
                    }
                })
        compositeSubscription.add(subscription)
    }

    // Only the event types handled in onEventBusReceive pass through
    private fun isValidEvent(event: Event): Boolean {
        when (event.type) {
            Event.USER_LOGIN, Event.CONTACT_INFORMATION_CHANGED, Event.REGISTERED_DOMAIN_UPDATE_CONFIG, Event.MANAGE_LIST_FILTER, Event.CHECKOUT_MANAGE, Event.WHOIS_REGISTERED, Event.ACCOUNT_TRANSFER,
            Event.DOMAINS_MOVED_PORTFOLIO, Event.BULK_FINISHED, Event.LONG_BULK_ACTION, Event.MULTIPLE_URC_CANCEL -> return true
            else -> return false
        }
    }

    fun onEventBusReceive(event: Event) {
        val eBusEventType = event.type
        // A filter change clears the list and paging, applies the ordering, scrolls to the top,
        // notifies the presenter and then loads the first page, in that order.
        if (eBusEventType == Event.MANAGE_LIST_FILTER) {
            resetList()
            viewModel.applyOrderBy()
            bind.rvDomainsManage.scrollToPosition(0)
            viewModel.onFilterChanged()
            viewModel.loadDomains(false, false, true)
        } else if (eBusEventType == Event.USER_LOGIN) {
            viewModel.loadDomains(false, false, true)
            viewModel.loadPortfolios()
            viewModel.loadPaymentProfile()
        } else if (eBusEventType == Event.REGISTERED_DOMAIN_UPDATE_CONFIG) {
            // Payloads of the wrong type are ignored here and in the next two branches, using a
            // safe cast and an early return.
            val registeredDomainDetails = event.data as? RegisteredDomainDetails ?: return
            viewModel.updateDomainDetails(registeredDomainDetails, adapter.domains)
        } else if (eBusEventType == Event.ACCOUNT_TRANSFER) {
            val registeredDomain = event.data as? RegisteredDomain ?: return
            viewModel.updateTransferJob(registeredDomain, adapter.domains)
        } else if (eBusEventType == Event.DOMAINS_MOVED_PORTFOLIO) {
            val selectedPortfolio = event.data as? Pair<*, *> ?: return
            viewModel.onDomainsMoved(selectedPortfolio)
        } else if (eBusEventType == Event.BULK_FINISHED) {
            // A finished bulk job dismisses any pending "taking a while" notice, leaves selection
            // mode and reloads from the first page.
            snackBarLongBulkAction?.dismiss()
            enableMultiSelection(false)
            val snackbar = Snackbar.make(bind.root, R.string.finished_updating_domains, Snackbar.LENGTH_LONG)
            snackbar.show()
            resetList()
            bind.rvDomainsManage.scrollToPosition(0)
            viewModel.loadDomains(false, false, true)
        } else if (eBusEventType == Event.CONTACT_INFORMATION_CHANGED) {
            val snackbar = Snackbar.make(bind.root, R.string.contact_address_information_changed, Snackbar.LENGTH_LONG)
            snackbar.show()
        } else if (eBusEventType == Event.CHECKOUT_MANAGE) {
            (baseActivity as? MainActivity)?.bind?.navigationView?.selectedItemId = R.id.nav_manage
            viewModel.resetPaging()
            viewModel.loadDomains(false, false, true)
        } else if (eBusEventType == Event.LONG_BULK_ACTION) {
            showLongBulkActionSnackBar()
        } else if (eBusEventType == Event.MULTIPLE_URC_CANCEL) {
            // The cancelled domains are deselected and privacy is then requested for whatever is
            // still selected.
            val domains = event.data as List<Domain>
            unselectUrcDomainNames(domains)
        } else if (eBusEventType == Event.WHOIS_REGISTERED && adapter.getSelectedIndices().isNotEmpty()) {
            val selectedIndices = adapter.getSelectedIndices()
            val domains = adapter.domains
            val selectedDomainNames = viewModel.getDomainNames(selectedIndices, domains)
            val selectedDomainIds = viewModel.getSelectedRegDomainIds(selectedIndices, domains)
            viewModel.bulkUpdateFlag(selectedDomainNames, selectedDomainIds, "whois_privacy", true)
        } else if (eBusEventType == Event.WHOIS_REGISTERED && registrantCentricItemPosition != null) {
            // Without a selection, apply the change to the item that started the registrant-centric flow
            val registeredDomainBase = bind.rvDomainsManage.findViewHolderForAdapterPosition(registrantCentricItemPosition!!)
            ((registeredDomainBase as? MultiSelectionSimpleAdapter<*, *>.MultiSelectionSimpleViewHolder)?.binding as? ItemCheckableBinding)?.viewModel?.requestWhoisPrivacyChange()
        }
    }

    /**
     * Deselects every selected row that matches one of the given domains, then resends the privacy
     * request for the rest. Example: selected [1, 4, 7], where 4 matches, leaves [1, 7], and only
     * those two are sent. If none remain, no request is made.
     */
    private fun unselectUrcDomainNames(domainNames: List<Domain>) {
        val selectedIndices = adapter.getSelectedIndices()
        val domains = adapter.domains
        val unselectIndices = viewModel.getMatchingSelectedIndexes(selectedIndices, domains, domainNames)
        for (index in unselectIndices) {
            adapter.setSelected(index!!, false)
        }
        val remainingIndices = adapter.getSelectedIndices()
        if (remainingIndices.isEmpty()) {
            return
        }
        val remainingDomainNames = viewModel.getDomainNames(remainingIndices, adapter.domains)
        val selectedDomainIds = viewModel.getSelectedRegDomainIds(remainingIndices, adapter.domains)
        viewModel.bulkUpdateFlag(remainingDomainNames, selectedDomainIds, "whois_privacy", true)
    }

    private fun showTurnOptionsDialog(allowedDomainNames: List<String>, ids: List<String>, domainOption: String) {
        // The bottom sheet's three buttons are rebound on every call, so each one captures the
        // names and ids of the current selection.
        if (domainOption == "whois_privacy") {
            bindBottom.privacyOn.setOnClickListener { changePrivacyLevel(allowedDomainNames, ids, DomainPrivacyViewModel.PrivacyOption.PRIVACY_ON) }
            bindBottom.privacyLink.setOnClickListener { changePrivacyLevel(allowedDomainNames, ids, DomainPrivacyViewModel.PrivacyOption.PRIVACY_LINK) }
            bindBottom.privacyOff.setOnClickListener { changePrivacyLevel(allowedDomainNames, ids, DomainPrivacyViewModel.PrivacyOption.PRIVACY_OFF) }
            bottomSheetDialog?.show()
        } else {
            // For other flags, a single-choice dialog opens with the first option preselected. OK
            // sends true only for position 0; for example, picking the second option sends false.
            val options = viewModel.onOffOptions
            val builder = AlertDialog.Builder(activity!!, R.style.CustomThemeDialog)
            builder.setTitle(viewModel.getTurnOnLabel(domainOption))
            builder.setSingleChoiceItems(options, 0, null)
            builder.setPositiveButton(getString(R.string.dialog_ok)) { dialogInterface, _ ->
                val alert = dialogInterface as AlertDialog
                val selectedPosition = alert.listView.checkedItemPosition
                viewModel.bulkUpdateFlag(allowedDomainNames, ids, domainOption, selectedPosition == 0)
            }
            builder.setNegativeButton(getString(R.string.dialog_cancel), null)
            builder.show()
        }
    }

    /**
     * Position 0 exports a text list and position 1 exports CSV at once. Position 2 stores the ids
     * and asks for a PIN first, and the export then happens in onSessionResult.
     */
    private fun showExportOptionsDialog(domainNames: String) {
        val options = viewModel.exportOptions
        val builder = AlertDialog.Builder(activity!!, R.style.CustomThemeDialog)
        builder.setTitle(getString(R.string.export_as))
        builder.setSingleChoiceItems(options, 0, null)
        builder.setPositiveButton(getString(R.string.dialog_ok)) { dialogInterface, _ ->
            val alert = dialogInterface as AlertDialog
            val selectedPosition = alert.listView.checkedItemPosition
            when (selectedPosition) {
                0 -> viewModel.exportTextList(domainNames)
                1 -> viewModel.exportCsv(domainNames, "")
                2 -> {
                    namesToExport = domainNames
                    onShowPasswordDialog()
                }
            }
        }
        builder.setNegativeButton(getString(R.string.dialog_cancel), null)
        builder.show()
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        mode?.menuInflater?.inflate(R.menu.fragment_manage_multi_selection_domains, menu)
        // Kept so the title and menu items can be changed as the selection count changes.
        actionMode = mode
        actionMode?.setTitle(getString(R.string.select_domains))
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Returns false because the menu needs no changes after it has been created.
        return false
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        // The selection is read once, before the switch, so every action works on the same
        // snapshot of indices and rows. The method returns false for every item.
        val selectedDomainsIndices = adapter.getSelectedIndices()
        val domains = adapter.domains
        when (item?.itemId) {
            R.id.item_select_all -> viewModel.selectAllDomainsPaged(domains)
            R.id.item_renew -> {
                val jsonArray = viewModel.getSelectedDomainsById(selectedDomainsIndices, domains)
                startActivity(IntentFactory.intentForRenewSummary(activity, jsonArray))
            }
            R.id.item_move -> {
                val jsonArray = viewModel.getSelectedRegDomainIdsAsJson(selectedDomainsIndices, domains)
                startActivity(IntentFactory.intentForMoveToPortfolio(activity, jsonArray))
            }
            // Renew, move and account transfer each hand the selection, as JSON, to another screen
            // and leave selection mode on.
            R.id.item_transfer_to_another_account -> startActivity(IntentFactory.intentForNewAccountTransferManual(activity, viewModel.getSelectedIdsAsJson(selectedDomainsIndices, domains)))
            R.id.item_export_list -> {
                val domainNames = viewModel.getSelectedIdsCsv(selectedDomainsIndices, domains)
                showExportOptionsDialog(domainNames)
            }
            // Only validation starts here; the next screen is chosen in onDomainsValidate.
            R.id.item_sell_market -> viewModel.validateDomains(selectedDomainsIndices, domains)
            R.id.item_transfer_lock -> {
                val names = viewModel.getDomainNames(selectedDomainsIndices, domains)
                val ids = viewModel.getSelectedRegDomainIds(selectedDomainsIndices, domains)
                showTurnOptionsDialog(names, ids, "transfer_locked")
            }
            R.id.item_auto_renew -> {
                val names = viewModel.getDomainNames(selectedDomainsIndices, domains)
                val ids = viewModel.getSelectedRegDomainIds(selectedDomainsIndices, domains)
                showTurnOptionsDialog(names, ids, "autorenew")
            }
            R.id.item_privacy_link -> {
                val names = viewModel.getDomainNames(selectedDomainsIndices, domains)
                val ids = viewModel.getSelectedRegDomainIds(selectedDomainsIndices, domains)
                showTurnOptionsDialog(names, ids, "whois_privacy")
            }
            R.id.item_change_address_information -> {
                val jsonArray = viewModel.getSelectedDomainsAsJson(selectedDomainsIndices, domains)
                startActivity(IntentFactory.intentForMultipleDomainContactInformation(activity, jsonArray))
            }
        }
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        // Runs whenever the mode ends, whether the user closed it or enableMultiSelection finished
        // it. The selection is cleared first, then selection mode is turned off.
        adapter.clearSelection()
        enableMultiSelection(false)
    }

    override fun onItemLongClick(registeredDomain: RegisteredDomain?, position: Int) {
        // Proxied domains can neither start selection mode nor be toggled while it is on.
        if (registeredDomain?.isProxied() == true) {
            return
        }
        enableMultiSelection(true)
        adapter.toggleSelection(position)
    }

    override fun onItemClick(registeredDomain: RegisteredDomain?, position: Int) {
        if (multiSelectionEnabled) {
            if (registeredDomain?.isProxied() != true) {
                adapter.toggleSelection(position)
            }
        } else {
            // Outside selection mode, the tapped domain is serialized to JSON for the details
            // screen and must not be null.
            val json = TorlelinApi.getGson().toJson(registeredDomain)
            startActivity(IntentFactory.intentForRegisteredDomainDetails(baseActivity, json, registeredDomain!!.id, registeredDomain.regDomainId))
        }
    }

    override fun onItemLongClickEnd(registeredDomain: RegisteredDomain?, position: Int) {}

    override fun onRegisteredDomainsLoad(list: List<RegisteredDomain>?, cleanList: Boolean?) {
        // Reopens the paging gate for the next page. cleanList must not be null; when it is true,
        // the adapter is cleared and paging is reset before the new rows are added.
        loading = true
        if (cleanList!!) {
            resetList()
        }
        adapter.addDomains(list)
        bind.swipeContainer.isRefreshing = false
        AppUtils.setVisible(bind.loading?.root, false)
    }

    private fun resetList() {
        adapter.clear()
        viewModel.resetPaging()
    }

    /**
     * Replaces the list with the full set and selects all of it, so items from pages not yet
     * loaded are included in the selection.
     */
    override fun onSelectAllRegisteredDomainsLoad(allRegisteredDomains: List<RegisteredDomain>) {
        adapter.clear()
        adapter.addDomains(allRegisteredDomains)
        adapter.selectAll()
        bind.swipeContainer.isRefreshing = false
    }

    override fun onSelectAllDomains() {
        adapter.selectAll()
    }

    override fun onRegisteredItemUpdate(registeredDomain: RegisteredDomain?, position: Int) {
        adapter.updateItem(position, registeredDomain)
    }

    override fun onPortfoliosLoad(portfolios: List<Portfolio>?) {
        showToolbarTitle(portfolios)
        // This local adapter is for the spinner and shadows the domain adapter field.
        val adapter = PortfolioAdapter(baseActivity, android.R.layout.simple_spinner_dropdown_item, portfolios)
        bind.spinnerPortfolio.adapter = adapter
    }

    private fun showToolbarTitle(portfolios: List<Portfolio>?) {
        // A non-null empty list shows the plain title and hides the spinner. A null or non-empty
        // list blanks the title and shows the spinner, but only while the fragment is added.
        bind.appBar.toolbar().title = if (portfolios != null && portfolios.isEmpty()) getString(R.string.manage) else ""
        bind.spinnerPortfolio?.visibility = if (portfolios != null && portfolios.isEmpty())
            View.GONE
        else if (!isAdded) View.GONE else View.VISIBLE
    }

    private fun showPaymentProfile(hide: Boolean) {
        // As the name stands, true slides the banner in and false hides it at once without
        // animation.
        if (!hide) {
            bind.viewPaymentBanner.root.visibility = View.GONE
        } else {
            AnimationUtils.startSlideUp(baseActivity, bind.viewPaymentBanner.root)
        }
    }

    override fun onOrderByChanged(selectedLabel: String) {}

    override fun onPaymentProfile(hide: Boolean?) {
        // The presenter must pass a non-null value.
        showPaymentProfile(hide!!)
    }

    override fun onMultiSelectionModeChange(isSelectionMode: Boolean) {
        enableMultiSelection(isSelectionMode)
    }

    override fun onFilterClick() {
        startActivity(IntentFactory.intentForManageFilter(context))
    }

    override fun onLoading(isLoading: Boolean) {
        // The blocking loading dialog is used only when the inline loading view is not showing and
        // the manage tab is selected, so other tabs never get this fragment's dialog.
        if (bind.loading.root.visibility != View.VISIBLE && (baseActivity as? MainActivity)?.bind?.navigationView?.selectedItemId == R.id.nav_manage) {
            if (isLoading) {
                baseActivity?.showLoadingDialog()
            } else {
                baseActivity?.hideLoadingDialog()
            }
        }
    }

    override fun onGenericError(error: String?) {
        baseActivity?.showErrorDialog(error)
    }

    override fun onGenericErrorRetryable(error: String?) {
        // The retry button hides the error and reloads both the portfolios and the first page of
        // domains.
        showError(true)
        bind.viewError.setError(3, R.drawable.ic_warning_black, error, getString(R.string.retry), true, object : ViewError.Listener {
            override fun onErrorButtonClick() {
                bind.viewError.visibility = View.GONE
                viewModel.loadPortfolios()
                viewModel.loadDomains(false, false, true)
            }
        })
    }


    override fun onEmptyPortfolio(doShow: Boolean) {
        // An empty group hides the search bar and its divider as well as the list.
        AppUtils.setVisible(bind.search, !doShow)
        AppUtils.setVisible(bind.lineTop, !doShow)
        showError(doShow)
        if (doShow) {
            bind.viewError.setError(0, R.drawable.ic_folder_open_white_24px, getString(R.string.you_don_t_have_any_domains_in_this_group), null, null, null)
        }
    }

    override fun onEmptyViewSearchVisibility(show: Boolean) {
        showError(show)
        if (show) {
            // The clear-filters button appears only while at least one filter is active. Pressing
            // it clears the list, resets the filters and reloads everything.
            bind.viewError.setError(1, R.drawable.ic_warning_black,
                    getString(R.string.your_search_didn_t_match_any_result),
                    if (viewModel.filter.filtersCount > 0) getString(R.string.clear_filters) else null,
                    if (viewModel.filter.filtersCount > 0) true else null,
                    object : ViewError.Listener {
                        override fun onErrorButtonClick() {
                            AppUtils.setVisible(bind.viewError, false)
                            resetList()
                            viewModel.resetFilters()
                            viewModel.refreshAll()
                        }
                    })
        }
    }

    override fun onEmptyViewVisibility(emptyPortfolio: Boolean) {
        showError(emptyPortfolio)
        bind.search.visibility = if (emptyPortfolio) View.GONE else View.VISIBLE
        bind.lineTop.visibility = if (emptyPortfolio) View.GONE else View.VISIBLE
        if (emptyPortfolio) {
            // The register-a-domain action here opens domain search.
            bind.viewError.setErrorCustomDrawable(2,
                    ContextCompat.getDrawable(baseActivity!!, R.drawable.ic_designer_empty_state),
                    getString(R.string.empty_manage_domains), getString(R.string.register_a_domain), false,
                    object : ViewError.Listener {
                        override fun onErrorButtonClick() {
                            startActivity(IntentFactory.intentForSearchDomain(baseActivity))
                        }
                    })
        }
    }

    override fun onDestroy() {
        // Teardown stops adapter polling, then the presenter's loads and requests, then the search
        // bar, then the bus subscription, and only then calls super.
        adapter.cancelAllPolling()
        viewModel.unsubscribeDomainLoads()
        viewModel.disposeRequests()
        bind.search.unsubscribeAll()
        compositeSubscription.unsubscribe()
        compositeSubscription.clear()
        super.onDestroy()
    }

    override fun onRegistrantCentricItemLoad(memoRgcId: String, position: Int) {
        // The position is kept so that the WHOIS_REGISTERED event from the started screen can
        // update this row if nothing is selected.
        registrantCentricItemPosition = position
        startActivity(IntentFactory.intentForRegisterWhois(baseActivity, false))
    }

    override fun onRegistrantCentricError(error: String?) {
        startActivity(IntentFactory.intentForMultipleRegistrantCentric(baseActivity, error))
    }

    override fun onDomainsValidate(validDomainsNames: String, isDomainsInPortfolio: Boolean) {
        // Domains already in a portfolio go to the conflict screen first; otherwise the price list
        // screen opens directly.
        if (isDomainsInPortfolio) {
            startActivity(IntentFactory.intentForDomainsConflict(baseActivity, validDomainsNames, true))
        } else {
            startActivity(IntentFactory.intentForSetPriceList(baseActivity, validDomainsNames, true))
        }
    }

    override fun onDomainsPortfolioMove(portfolioName: String, count: Int) {
        // Leaves selection mode first, then shows the snackbar 1000 ms later with a plural label,
        // for example 3 domains in portfolio "A".
        enableMultiSelection(false)
        val domainsLabel = resources.getQuantityString(R.plurals.numberOfDomains, count, count)
        var snackbar = Snackbar.make(bind.root, getString(R.string.domains_moved_portfolio, domainsLabel, portfolioName), Snackbar.LENGTH_LONG)
        Handler().postDelayed({ snackbar.show() }, 1000)
    }

    override fun onExportedFile(file: File?) {
        // Only runs while attached; a null file does nothing. The FileProvider authority is the
        // package name plus ".provider", and read permission is granted so the chosen app can open
        // the CSV.
        baseActivity?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.let { viewIntent ->
                if(file != null) {
                    val uri = FileProvider.getUriForFile(baseActivity!!, baseActivity!!.getApplicationContext().getPackageName() + ".provider", file)
                    viewIntent.setDataAndType(uri, "text/csv")
                    viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(Intent.createChooser(viewIntent, getString(R.string.open_csv)));
                }
            }
        }
    }

    override fun onExportedText(tarificationText: String?) {
        // Shares the exported text through the system chooser as plain text.
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, tarificationText)
        sendIntent.type = "text/plain"
        startActivity(Intent.createChooser(sendIntent, getString(R.string.send_to)))
    }

    private fun showLongBulkActionSnackBar() {
        // runOnUiThread runs the block at once when already on the main thread, otherwise it posts
        // it, so presenter callbacks from any thread can use it.
        baseActivity?.runOnUiThread(object : Runnable {
            override fun run() {
                enableMultiSelection(false)
                // The notice is kept so event BULK_FINISHED can dismiss it; it is shown 600 ms later and
                // lasts 5000 ms.
                snackBarLongBulkAction = Snackbar.make(bind.root, R.string.this_update_is_taking_a_while, 5000)
                Handler().postDelayed({ snackBarLongBulkAction?.show() }, 600)
            }
        })
    }

    override fun onSessionResult(pin: String?, isPinOk: Boolean?) {
        // Only a confirmed PIN triggers the export; any other result leaves namesToExport unused.
        if (isPinOk == true) {
            viewModel.exportCsv(namesToExport, pin)
        }
    }

    fun onShowPasswordDialog() {
        // Without a fragment manager, meaning the fragment is not attached, no dialog is shown.
        // The target fragment link lets the dialog reach this fragment.
        val manager = fragmentManager
        if (manager != null) {
            val dialogFragment = BiometricAuthenticationDialogFragment()
            dialogFragment.setTargetFragment(this, requestCode)
            dialogFragment.show(manager, "session_fragment")
        }
    }

    override fun onFilterCountChanged(query: String?, filterCount: Int) {
        // Marks the search bar as filtered only while at least one filter is active, and only
        // while attached.
        if (baseActivity != null) bind.search.setHasFilters(filterCount > 0)
    }

    override fun onClearClick() {
        // Pending loads are stopped before the list is cleared, so a late page cannot refill it.
        viewModel.unsubscribeDomainLoads()
        resetList()
    }

    override fun onTextChanged(query: String) {
        // The order matters: old loads are stopped, the query is set, paging is reset, the
        // pagination header gets the query, the loaded rows are filtered locally, and then the
        // first page is requested.
        viewModel.unsubscribeDomainLoads()
        viewModel.searchQuery = query
        viewModel.resetPaging()
        viewModel.paginationHeader.setQuery(viewModel.searchQuery)
        viewModel.filterDomains(adapter.domains)
        viewModel.loadDomains(false, false, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLongBulkActionMessage(secondsWait: Int) {
        showLongBulkActionSnackBar()
    }

    override fun onMultiItemSelected(items: Int) {
        // The title shows the count. Group and move/renew actions appear only when at least one
        // item is selected; selling depends on the current user, who must exist; select-all is
        // hidden when items equals adapter.selectedCount.
        if (actionMode != null) {
            actionMode!!.title = items.toString()
            val showActions = items > 0
            actionMode!!.menu.setGroupVisible(R.id.group_more_multi, showActions)
            actionMode!!.menu.findItem(R.id.item_move).isVisible = showActions
            actionMode!!.menu.findItem(R.id.item_renew).isVisible = showActions
            actionMode!!.menu.findItem(R.id.item_sell_market).isVisible = SessionManager.getInstance().user!!.canUseMarket()
            actionMode!!.menu.findItem(R.id.item_select_all).isVisible = !(adapter.selectedCount == items)
        }
    }

    private fun changePrivacyLevel(allowedDomainNames: List<String>, ids: List<String>, privacyOption: DomainPrivacyViewModel.PrivacyOption) {
        // Sends the chosen privacy level for all passed domains and closes the sheet.
        viewModel.bulkUpdateWhoisPrivacy(allowedDomainNames, ids, privacyOption)
        if (bottomSheetDialog != null) {
            bottomSheetDialog!!.dismiss()
        }
    }

    private fun onScroll() {
        bind.search.searchBarBind.searchInput.clearFocus()
        AppUtils.hideKeyboard(bind.root, baseActivity)
    }

    private fun showError(show: Boolean) {
        // Switches between the list and the error view, and always hides the inline loading view,
        // whichever way it switches.
        if (menuSelect != null) menuSelect!!.isVisible = !show
        bind.swipeContainer.visibility = if (show) View.GONE else View.VISIBLE
        bind.viewError.visibility = if (show) View.VISIBLE else View.GONE
        AppUtils.setVisible(bind.loading?.root, false)
    }
}
