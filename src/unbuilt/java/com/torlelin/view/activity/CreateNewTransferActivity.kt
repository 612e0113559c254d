package com.torlelin.view.activity

import android.os.Bundle
import com.torlelin.R
import com.torlelin.binding.ToolbarButtonsBinding
import com.torlelin.manager.IntentFactory
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.view.activity.market.BaseActivityMarket
import k.o.a_2
import k.o.b_2
import rx.schedulers.Schedulers

/**
 * Choose what type of transfer you want to do
 */
class CreateNewTransferActivity : BaseActivityMarket<ToolbarButtonsBinding>() {

  // ----------------------------------------------------------------
  // Variables
  // ----------------------------------------------------------------

  private val compositeSubscription = k.u.b_2()

  // ----------------------------------------------------------------
  // Private members
  // ----------------------------------------------------------------
  private fun initRx() {
    // Closes this chooser when an event of type 33 or 43 arrives on the bus. Errors and completion
    // are ignored.
    val subscription =
        RxBus.getDefault().toObservable()
            .Y(Schedulers.io())
            .F(k.n.c.a_2.b())
            .r { event -> 33 == event.type || 43 == event.type }
            .F(k.n.c.a_2.b())
            .X(b_2<Event> { finish() }, b_2<Throwable> {}, a_2 {})
    // Kept in the composite so onDestroy can release it together with any later subscriptions.
    compositeSubscription.a(subscription)
  }

  // ----------------------------------------------------------------
  // Overrides
  // ----------------------------------------------------------------

  override fun layoutToInflate() = R.layout.activity_create_new_transfer

  override fun loadToolbar() {
    initializeToolbar(bind.toolbarLayout.toolbar(), true)
  }

  /**
   * Releases the bus subscription, so finish() is not called on a destroyed activity.
   */
  override fun onDestroy() {
    super.onDestroy()
    compositeSubscription.b()
    compositeSubscription.unsubscribe()
  }

  override fun doOnCreated(dataBinding: ToolbarButtonsBinding?, savedInstanceState: Bundle?) {
    // Subscribed before the buttons are wired, so the bus events can close this screen while the
    // screens launched from here are open.
    initRx()

    bind.transferDomainsButton.setOnClickListener {
      startActivity(IntentFactory.intentForTransferToTorlelinWithDomains(this, null))
    }
    bind.manualTransferButton.setOnClickListener {
      startActivity(IntentFactory.intentForNewAccountTransferManual(this, null))
    }
  }
}
