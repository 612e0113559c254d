/*
 * Shows the user's postboards as cards in a wallet view, loaded through a PostboardPresenter that
 * calls back into this activity as its view. doOnCreated creates the presenter, wires the wallet's
 * listener and detail binding, starts the load and attaches swipe and tap detectors to two overlay
 * views. onPostboardList then inflates one card per active page, and the wallet reports open and
 * close changes through onCardOpen, which toggles those overlays and a touch blocker.
 * isSinglePostboard, set by each list callback, keeps a lone card open and changes what back does,
 * while onRefresh closes the detail and reloads.
 */
package com.torlelin.view.activity.postboard

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.torlelin.R
import com.torlelin.binding.CardItemBinding2
import com.torlelin.binding.WalletCardsBinding
import com.torlelin.listener.SwipeGestureListener
import com.torlelin.listener.SwipeGestures
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.model.postboard.PostboardAuthorization
import com.torlelin.model.postboard.PostboardPage
import com.torlelin.postboard.editor.PostboardItemViewModel
import com.torlelin.postboard.editor.PostboardPresenter
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.CardWalletView

class ActivityManagePostboard : BaseActivityMarket<WalletCardsBinding>(), PostboardItemViewModel.PostboardEditorListener, CardWalletView.Listener, PostboardPresenter.PostboardView {
    override fun layoutToInflate(): Int = R.layout.activity_manage_postboard

    private lateinit var viewModel: PostboardPresenter
    private var isSinglePostboard: Boolean = false

    override fun loadToolbar() {
        initializeToolbar(bind.appBar.toolbar(), true)
    }

    override fun onBackPressed() {
        // Back first closes an open card; with a single postboard the card stays open and back
        // goes straight to the default handling.
        if (bind.cardWallet.isOpen() && !isSinglePostboard) {
            bind.cardWallet.closeDetail()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * CardWalletView.Listener
     * */
    override fun onCardOpen(isOpen: Boolean) {
        // Show gesture handling views only while a card is open
        bind.gestureViewBottom.visibility = if (isOpen) View.VISIBLE else View.GONE
        // Same rule as the bottom view with the condition inverted: visible only while a card is
        // open.
        bind.gestureViewTop.visibility = if (!isOpen) View.GONE else View.VISIBLE

        // Intercept the user interaction while the card detail is open.
        bind.touchBlocker.setOnTouchListener { _, _ -> isOpen }
        // The touch listener returns the isOpen value captured at this call, so touches are
        // consumed while open and passed on once a later call sets it to false.
        if (isOpen) {
            // Bring the card detail view to the front
            bind.rlDetailView.root.bringToFront()
        }
    }

    /**
     * Postboard list callbacks
     * */
    override fun onPostboardList(pbAuth: PostboardAuthorization, activeList: List<PostboardPage>, inactiveList: List<PostboardPage>) {
        // Worked cases: 1 active and 0 inactive gives true; 1 active and 2 inactive gives false; 0
        // active gives false. The inactive list is used only for this check.
        isSinglePostboard = inactiveList.isEmpty() && activeList.size == 1

        // Create card views and add them to the wallet
        val items = mutableListOf<View>()
        activeList.forEach {
            // Inflated with a null parent and bound afterwards; if binding returns null, the elvis
            // on the add line throws a NullPointerException instead of adding a missing view.
            val binding = DataBindingUtil.bind<CardItemBinding2>(
                layoutInflater.inflate(R.layout.item_postboard, null))
            // The activity is passed twice: as the context and as the editor listener that
            // receives onPostboardEditor.
            binding?.item = PostboardItemViewModel(this, it, pbAuth, this)
            items.add(binding?.root ?: throw NullPointerException())
        }

        // Add cards
        bind.cardWallet.addViews(items)
        // addViews is still called with an empty list; the wallet is only hidden when there are no
        // active pages.
        bind.cardWallet.visibility = if (activeList.isEmpty()) View.GONE else View.VISIBLE

        // first() throws if viewsList is empty, so this relies on the single active page having
        // been added just above.
        if (isSinglePostboard) {
            // Open the only card within wallet
            val singleCard = bind.cardWallet.viewsList.first()
            singleCard.isClickable = false
            bind.cardWallet.openDetail(singleCard)
            // Hiding both overlays after opening removes the tap and swipe handlers that would
            // call closeDetail, so together with onBackPressed the lone card cannot be closed.
            bind.gestureViewTop.visibility = View.GONE
            bind.gestureViewBottom.visibility = View.GONE
        }
    }

    override fun onRefresh() {
        bind.cardWallet.closeDetail()
        // Posted through the wallet view, so the reload runs on the UI thread 300 ms after the
        // detail is closed.
        bind.cardWallet.postDelayed({ viewModel.loadPostboards(); }, 300L)
    }

    /**
     * Show the postboard editor for the selected postboard
     * */
    override fun onPostboardEditor(callerId: String) {
        startActivity(IntentFactory.intentForPostboard(this, callerId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // viewModel is lateinit and set in doOnCreated, so this assumes doOnCreated has run.
        viewModel.unsubscribeAll()
    }

    /**
     * Callbacks generic
     * */
    override fun onGenericErrorRetryable(message: String?) {
    }

    override fun onGenericError(message: String?) {
        showErrorDialog(message)
    }

    override fun onLoading(show: Boolean) {
        AppUtils.setVisible(bind.loadingView, show)
    }

    override fun doOnCreated(binding: WalletCardsBinding?, savedInstanceState: Bundle?) {
        /*
        * MVP pattern
        * */
        viewModel = PostboardPresenter(this, this)
        // The listener and detail binding are set before the load starts, so the wallet is wired
        // when onPostboardList adds cards.
        bind.cardWallet.listener = this
        bind.cardWallet.detailBind = bind.rlDetailView
        viewModel.loadPostboards()

        /*
        * Card swipe for toolbar / scrolling handling
        * */
        // Top view
        val topGestureDetector = GestureDetector(this, object: SwipeGestureListener() {
            // On the top overlay a single tap closes the open card; the base listener's result is
            // still returned.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                bind.cardWallet.closeDetail()
                return super.onSingleTapUp(e)
            }

            override fun onSwipe(direction: SwipeGestures.SwipeDirection?): Boolean {
                // The top overlay closes only on a downward swipe, while the bottom overlay closes
                // on up or down.
                if (direction == SwipeGestures.SwipeDirection.down) {
                    bind.cardWallet.closeDetail()

                }
                return super.onSwipe(direction)
            }
        })
        // Bottom view
        val bottomGestureDetector = GestureDetector(this, object: SwipeGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                bind.cardWallet.closeDetail()
                return super.onSingleTapUp(e)
            }


            override fun onSwipe(direction: SwipeGestures.SwipeDirection?): Boolean {
                if (direction == SwipeGestures.SwipeDirection.up || direction == SwipeGestures.SwipeDirection.down) {
                    bind.cardWallet.closeDetail()

                }
                return super.onSwipe(direction)
            }
        })

        // Returning true consumes every touch, so the detector receives the whole sequence from
        // the down event onward, which GestureDetector needs to see taps and flings.
        bind.gestureViewTop.setOnTouchListener{ _ , e ->
            topGestureDetector.onTouchEvent(e)
            true
        }

        bind.gestureViewBottom.setOnTouchListener{ _ , e ->
            bottomGestureDetector.onTouchEvent(e)
            true
        }
    }
}
