/*
 * Offers two buttons that open the domain-transfer and account-transfer flows. The chooser stays
 * open while those screens run and closes itself when a matching event arrives on RxBus. Its bus
 * subscription is held in a CompositeSubscription that is released in onDestroy.
 */
package com.torlelin.view.activity

import android.os.Bundle
import com.torlelin.R
import com.torlelin.binding.ToolbarButtonsBinding
import com.torlelin.manager.IntentFactory
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.view.activity.market.BaseActivityMarket
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Choose what type of transfer you want to do
 */
class CreateNewTransferActivity : BaseActivityMarket<ToolbarButtonsBinding>() {

  // ----------------------------------------------------------------
  // Variables
  // ----------------------------------------------------------------

  private val compositeSubscription = rx.subscriptions.CompositeSubscription()

  // ----------------------------------------------------------------
  // Private members
  // ----------------------------------------------------------------
  private fun initRx() {
    // Closes this chooser when an event of type ACCOUNT_TRANSFER or NEW_TRANSFER_CREATED_FINISHED arrives on the bus. Errors and completion
    // are ignored.
    val subscription =
        RxBus.getDefault().toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .filter { event -> Event.ACCOUNT_TRANSFER == event.type || Event.NEW_TRANSFER_CREATED_FINISHED == event.type }
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(Action1<Event> { finish() }, Action1<Throwable> {}, Action0 {})
    // Holding the subscription in the composite lets onDestroy release it, so a destroyed activity
    // is not kept alive by the bus.
    compositeSubscription.add(subscription)
  }

  // ----------------------------------------------------------------
  // Overrides
  // ----------------------------------------------------------------

  override fun layoutToInflate() = R.layout.activity_create_new_transfer

  override fun loadToolbar() {
    initializeToolbar(bind.toolbarLayout.toolbar(), true)
  }

  override fun onDestroy() {
    super.onDestroy()
    // clear unsubscribes what is held. unsubscribe then marks the composite as done, so any
    // subscription added later is unsubscribed at once.
    compositeSubscription.clear()
    compositeSubscription.unsubscribe()
  }

  override fun doOnCreated(dataBinding: ToolbarButtonsBinding?, savedInstanceState: Bundle?) {
    // The bus subscription is set up before the buttons are wired, so a finish event from a flow
    // started here cannot be missed.
    initRx()

    bind.transferDomainsButton.setOnClickListener {
      startActivity(IntentFactory.intentForTransferToTorlelinWithDomains(this, null))
    }
    bind.btAccountTransfer.setOnClickListener {
      startActivity(IntentFactory.intentForNewAccountTransferManual(this, null))
    }
  }
}
