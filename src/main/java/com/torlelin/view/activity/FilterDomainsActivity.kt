/*
 * Lets the user edit a domain search filter. DomainSearchFilterViewModel holds the filter state
 * and calls back through the Callback methods to set the switches, the seek bar and the labels,
 * while switch listeners pass user changes back to it. The sort order is kept in this activity's
 * orderBy field. It is picked on a separate screen started for a result, and it reaches the view
 * model only when onApply runs. Selected extensions arrive as RxBus events on the main thread.
 * onApply either saves and broadcasts the filter or broadcasts only a sort change, then closes,
 * and onDestroy ends the bus subscription.
 */
package com.torlelin.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import com.torlelin.R
import com.torlelin.binding.SettingsLayoutBinding
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.SearchFilterManager
import com.torlelin.model.Event
import com.torlelin.model.Extension
import com.torlelin.model.RxBus
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.viewmodel.DomainSearchFilterViewModel
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class FilterDomainsActivity : BaseActivityMarket<SettingsLayoutBinding>(), DomainSearchFilterViewModel.Callback {

    /**
     * Holds a view id rather than text, starting from the value SearchFilterManager keeps.
     * getSortLabel turns it into the label shown in tvOrder, and R.id.rlRelevancy is the fallback.
     */
    private var orderBy = SearchFilterManager.getInstance().orderBy
    /**
     * Request code used to recognise the sort screen's answer in onActivityResult.
     */
    private val code: Int = 0xBAFE
    /**
     * Holds the bus subscription so onDestroy can release it.
     */
    private var compositeSubscription: CompositeSubscription? = CompositeSubscription()
    private lateinit var viewModel: DomainSearchFilterViewModel

    /**
     * observeOn moves delivery to the main thread, so onNext runs after the current main-thread
     * work, such as doOnCreated, has returned and viewModel is assigned.
     */
    private fun initRx() {
        // only events carrying the selected extensions
        val subscription = RxBus.getDefault().toObservable().filter { t -> (Event.EXTENSIONS_LIST == t.type) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Event>() {
                    // Errors are swallowed, and under Rx rules the subscription then ends, so no
                    // further extension updates arrive.
                    override fun onError(e: Throwable) {}

                    override fun onNext(event: Event) {
                        // Type EXTENSIONS_LIST events must carry an ArrayList<Extension> as data; the cast is
                        // unchecked.
                        val extensions: ArrayList<Extension> = event.data as ArrayList<Extension>
                        viewModel.setExtensions(extensions)
                    }

                    override fun onCompleted() {}
                })
        compositeSubscription?.add(subscription)
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_filter_domains
    }

    override fun loadToolbar() {
        bind.toolbar.setTitle(getString(R.string.filter))
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled sort screen leaves orderBy unchanged.
        if ((code == requestCode) && (Activity.RESULT_OK == resultCode)) {
            // A null intent or a missing "sort" extra falls back to relevancy ordering.
            orderBy = data?.getIntExtra("sort", R.id.rlRelevancy) ?: R.id.rlRelevancy
            // Only the label is refreshed here; the view model learns the new order in onApply.
            onOrderBy(SearchFilterManager.getInstance().getSortLabel(this, orderBy))
        }
    }

    override fun onApply() {
        // The pending order and the seek bar position are pushed in first, so hasChanges and
        // hasOrderByChanged compare the screen's current state.
        viewModel.setOrderBy(orderBy)
        viewModel.setPriceRange(bind.seekBar.progress)
        // Changed filters are saved and announced with Event(Event.LIST_FILTER); otherwise only a changed order is
        // announced, with Event(Event.SORT_LIST). Both paths close the screen.
        if (viewModel.hasChanges()) {
            viewModel.saveFilter()
            RxBus.getDefault().send(Event(Event.LIST_FILTER))
            finish()
        } else {
            if (viewModel.hasOrderByChanged()) {
                RxBus.getDefault().send(Event(Event.SORT_LIST))
            }
            finish()
        }
    }

    /**
     * Setting isChecked to a new value fires the listener from doOnCreated, which writes the value
     * back through setAvailable.
     */
    override fun onAvailableChange(available: Boolean) {
        bind.switchAvailability.isChecked = available
    }

    /**
     * Toggles the switch, and the checked-change listener then forwards the new value to the view
     * model.
     */
    override fun onAvailableChange() {
        bind.switchAvailability.isChecked = !bind.switchAvailability.isChecked
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_filter_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the extension subscription so the bus no longer calls into this finished
        // activity.
        compositeSubscription?.unsubscribe()
        compositeSubscription?.clear()
    }

    override fun onExtensionsChange(extensions: String) {
        // An empty extension list is shown as the "all" text.
        bind.tvExtensions.text = if (TextUtils.isEmpty(extensions)) getString(R.string.all) else extensions
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_reset) {
            // The reset item hands its action view to the view model, and the call still goes on
            // to super.
            viewModel.onClearClick(item.actionView)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onOrderBy(s: String?) {
        bind.tvOrder.text = s
    }

    override fun onPremiumChange(premium: Boolean) {
        bind.switchPremium.isChecked=premium
    }

    override fun onPremiumChange() {
        bind.switchPremium.isChecked = !bind.switchPremium.isChecked
    }

    override fun onPriceRangeChange(i: Int) {
        bind.seekBar.progress = i
    }

    override fun onReset() {
        // Reset puts the order back to relevancy and the seek bar to 100.
        orderBy = R.id.rlRelevancy
        onOrderBy(SearchFilterManager.getInstance().getSortLabel(this, orderBy))
        bind.seekBar.progress = 100
    }

    override fun doOnCreated(binding: SettingsLayoutBinding?, bundle: Bundle?) {
        // Subscribes before the view model is created.
        initRx()
        viewModel = DomainSearchFilterViewModel(this, this.applicationContext)
        bind.settings = viewModel
        // Switch listeners are attached only after this call, so switch states set while loading
        // do not echo back through setPremium or setAvailable.
        viewModel.loadSettings()
        bind.rightPanel.setOnClickListener {
            // The chosen order comes back through onActivityResult under code.
            startActivityForResult(IntentFactory.intentForOrderBy(this), code)
        }
        bind.switchPremium.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setPremium(isChecked)
        }
        bind.switchAvailability.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAvailable(isChecked)
        }
        setBottomLayoutElevation(bind.scrollView, bind.llApplyFilter);

    }
}
