/*
 * Lists the user's subscriptions from SubscriptionsPresenter and switches between the list and an
 * empty-state view. On create the activity builds the presenter, attaches the adapter and starts
 * the load. onEmails and onEmptySubscriptions each hide the view the other shows, so the last
 * callback decides what is visible. Tapping a subscription stores it in DataHolder under a string
 * key and opens the subscription detail with that key.
 */
package com.torlelin.view.activity.subscription

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlelin.R
import com.torlelin.adapters.SubscriptionAdapter
import com.torlelin.binding.ErrorListBinding2
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.email.Status
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.email.plan.SubscriptionsPresenter

class ActivitySubscriptions : BaseActivityMarket<ErrorListBinding2>(), SubscriptionAdapter.OnItemClickListener, SubscriptionsPresenter.SubscriptionsListener {

    private lateinit var viewModel: SubscriptionsPresenter
    /**
     * Starts empty and is refilled wholesale on each onEmails call.
     */
    private val adapter = SubscriptionAdapter(ArrayList(), this)

    override fun doOnCreated(binding: ErrorListBinding2, savedInstanceState: Bundle?) {
        viewModel = SubscriptionsPresenter(this, this)

        bind.rvEmails.layoutManager = LinearLayoutManager(this)
        bind.rvEmails.adapter = adapter

        viewModel.loadSubscriptions()
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_subscriptions
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    fun loading(loading: Boolean) {
        if (loading)
            bind.progressBar.show()
        else
            bind.progressBar.hide()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
    }

    override fun onEmails(emails: List<Status>) {
        // Hides the empty state in case an earlier onEmptySubscriptions showed it.
        bind.viewError.visibility = View.GONE

        // Clear then add replaces the list, so repeated results do not accumulate.
        adapter.clearItems()
        adapter.addAllItems(emails)

        loading(false)
        bind.scrollView.visibility = View.VISIBLE
    }

    override fun onEmptySubscriptions() {
        loading(false)

        // The list is hidden so only the empty-state drawable and message remain.
        bind.scrollView.visibility = View.GONE
        bind.viewError.visibility = View.VISIBLE

        bind.viewError.setErrorCustomDrawable(
                2,
                ContextCompat.getDrawable(this, R.drawable.ic_designer_empty_state),
                getString(R.string.empty_subscriptions),
                null, null, null
        )
    }

    override fun onGenericError(message: String?) {
        showErrorDialog(message)
        loading(false)
    }

    /**
     * Retryable errors leave the screen unchanged.
     */
    override fun onGenericErrorRetryable(message: String?) {

    }

    override fun onItemClick(item: Status, position: Int) {
        // The next screen reads the item back from the in-memory store by this key
        val key : String = item.hashCode().toString()
        DataHolder.put(key, item)

        startActivity(IntentFactory.intentForSubscriptionDetail(this, key))
    }
}
