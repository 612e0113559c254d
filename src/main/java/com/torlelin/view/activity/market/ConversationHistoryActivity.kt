/*
 * Shows one inquiry's message history and lets the viewer answer it by role, acting as the view
 * for two presenters. InquiryConversationPresenter is created in doOnCreated and loads the
 * history, profiles, price bar and response modes through the callbacks below; InquiryPresenter
 * exists only after onHeaderLoaded and serves the seller menu actions. A floating button expands
 * an overlay of contact rows, and each row either calls the presenter directly or stores a role in
 * contact and opens a bottom sheet whose choice goes to loadContact. A bus event or a
 * pull-to-refresh reloads the history, and onDestroy releases every subscription.
 */
package com.torlelin.view.activity.market

import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torlelin.R
import com.torlelin.binding.CoordinatorAppBarBinding
import com.torlelin.binding.FourLinearBinding
import com.torlelin.adapter.market.ConversationAdapter
import com.torlelin.inquiry.presenter.InquiryPresenter
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.market.ContactBundle
import com.torlelin.model.market.sse.SseTransaction
import com.torlelin.model.market.timeline.ConversationHistory
import com.torlelin.model.market.timeline.Message
import com.torlelin.presenter.market.InquiryConversationPresenter
import com.torlelin.view.custom.CurrencyTextWatcher
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ConversationHistoryActivity : BaseActivityMarket<CoordinatorAppBarBinding>(), InquiryConversationPresenter.InquiryConversationView, InquiryPresenter.InquiryView {

    /**
     * Main presenter; assigned in doOnCreated before loadHistory, so every later callback can use
     * it.
     */
    private lateinit var viewModel: InquiryConversationPresenter
    /**
     * Stays null until onHeaderLoaded, so the seller menu actions do nothing before the header
     * arrives.
     */
    private var sellerViewModel: InquiryPresenter? = null
    private lateinit var layoutManager: LinearLayoutManager

    private lateinit var adapter: ConversationAdapter

    private lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Binding of the bottom sheet content; its four option rows are made visible by
     * onResponseModes.
     */
    private lateinit var bindBottom: FourLinearBinding

    /**
     * Loaded once in doOnCreated and reused by fabAnimation; each pair is the open and close
     * variant of one effect.
     */
    private lateinit var fabIn: Animation
    private lateinit var fabOut: Animation
    private lateinit var fabInConversation: Animation
    private lateinit var fabOutConversation: Animation
    private lateinit var fadeIn: Animation
    private lateinit var fadeOut: Animation

    /**
     * Role chosen before the bottom sheet opens and read by loadContact; loadContact does not
     * clear it, so it keeps its value until a panel click or sendMessage sets it again.
     */
    private var contact: String? = null
    /**
     * Taken from the "inquiry_list_position" extra, or -1 when the intent lacks it, and passed to
     * both presenters.
     */
    private var position: Int = 0

    /**
     * Holds the bus subscription made in doOnCreated so that onDestroy can release it.
     */
    private val compositeSubscription = rx.subscriptions.CompositeSubscription()

    /**
     * Height of the app bar before onHidePriceBar set it to 0; null until the bar has been hidden
     * once.
     */
    private var appBarHeight: Int? = null

    /**
     * Kept so onMessages can remove the previous listener before adding a new one, leaving at most
     * one attached.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Animates the status bar over 150 ms, from background to tooltip_background while the overlay
     * opens and back again when it closes.
     */
    private fun changeStatusBarColor(isContacting: Boolean) {
        if (isContacting) {
            AppUtils.animateStatusBarColor(this, R.color.background, R.color.tooltip_background, 150)
        } else {
            AppUtils.animateStatusBarColor(this, R.color.tooltip_background, R.color.background, 150)
        }
    }

    /**
     * Returns true only if the overlay was open and has now been closed, which lets onBackPressed
     * consume the press. The !! makes it require the emptyState binding to be present.
     */
    private fun closeFAB(): Boolean {
        if (bind.emptyState?.rlFirst?.visibility!! == View.VISIBLE) {
            bind.emptyState?.rlFirst?.visibility = View.GONE
            fabAnimation(false)
            return true
        }
        return false
    }

    /**
     * Greys the four price bar texts and stops the first and third panels from reacting to taps;
     * called once the inquiry is brokered or a transaction exists.
     */
    private fun disablePriceBar() {
        bind.statusText.setTextColor(ContextCompat.getColor(this, R.color.content))
        bind.titleText.setTextColor(ContextCompat.getColor(this, R.color.content))
        bind.footerText.setTextColor(ContextCompat.getColor(this, R.color.content))
        bind.subtitleText.setTextColor(ContextCompat.getColor(this, R.color.content))
        bind.firstPanel.setClickable(false)
        bind.thirdPanel.setClickable(false)
    }

    /**
     * Fades the overlay in or out and animates only the visible option rows with their avatars;
     * each row is paired with the avatar that its profile callback fills.
     */
    private fun fabAnimation(isShowing: Boolean) {
        bind.emptyState?.rlFirst?.startAnimation(if (isShowing) fadeIn else fadeOut)
        if (bind.emptyState?.rlSecond?.visibility!! == View.VISIBLE) {
            bind.emptyState?.rlSecond?.startAnimation(if (isShowing) fabInConversation else fabOutConversation)
            bind.emptyState?.ivFirst?.startAnimation(if (isShowing) fabIn else fabOut)
        }
        if (bind.emptyState?.rlThird?.visibility!! == View.VISIBLE) {
            bind.emptyState?.rlThird?.startAnimation(if (isShowing) fabInConversation else fabOutConversation)
            bind.emptyState?.ivSecond?.startAnimation(if (isShowing) fabIn else fabOut)
        }
        if (bind.emptyState?.rlFifth?.visibility!! == View.VISIBLE) {
            bind.emptyState?.rlFifth?.startAnimation(if (isShowing) fabInConversation else fabOutConversation)
            bind.emptyState?.ivFourth?.startAnimation(if (isShowing) fabIn else fabOut)
        }
        if (bind.emptyState?.rlFourth?.visibility!! == View.VISIBLE) {
            bind.emptyState?.rlFourth?.startAnimation(if (isShowing) fabInConversation else fabOutConversation)
            bind.emptyState?.ivThird?.startAnimation(if (isShowing) fabIn else fabOut)
        }
        // The fab ends at 135° when opening and at -90° when closing, and the overshoot
        // interpolator makes it swing past the target before settling over 300 ms.
        changeStatusBarColor(isShowing)
        val interpolator = OvershootInterpolator()
        val animator = ViewCompat.animate(bind.status.fab)
        animator.rotation(if (isShowing) 135f else -90f)
        animator.withLayer()
        animator.setDuration(300)
        animator.setInterpolator(interpolator)
        animator.start()
    }

    /**
     * The parameter shadows the position field and carries a mode constant from the bottom sheet.
     * For example, contact "owner" with the decline row calls respondSeller(3), while an empty or
     * null contact falls through to respondAsBuyerOrBroker(3).
     */
    private fun loadContact(position: Int) {
        bottomSheetDialog.dismiss()
        when (contact) {
            "broker" -> {
                // The broker case ignores the chosen mode and always passes 2.
                viewModel.respondAsBuyerOrBroker(2)
                return
            }
            "buyer" -> {
                viewModel.respondBuyer(position)
                return
            }
            "owner" -> {
                viewModel.respondSeller(position)
                return
            }
            "manager" -> {
                viewModel.respondManager(position)
                return
            }
        }
        viewModel.respondAsBuyerOrBroker(position)
    }

    /**
     * Clears contact so loadContact takes its default branch; a responding broker skips the sheet
     * and replies at once with 2.
     */
    private fun sendMessage() {
        contact = ""
        if (viewModel.isBrokerResponding()) {
            viewModel.respondAsBuyerOrBroker(2)
        } else {
            bottomSheetDialog.show()
        }
    }

    /**
     * Asks for the buyer's offer as a decimal number, and CurrencyTextWatcher formats the text as
     * it is typed.
     */
    private fun showOfferDialog() {
        val builder = AlertDialog.Builder(this, R.style.CustomThemeDialog)
        builder.setTitle(getString(R.string.buyer_s_offer))
        builder.setMessage(R.string.buyer_offer_dialog)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.view_til_edittext_dialog, null)
        builder.setView(dialogView)
        val textInputLayout = dialogView.findViewById<View>(R.id.til) as TextInputLayout
        val editText = dialogView.findViewById<View>(R.id.editText) as TextInputEditText
        textInputLayout.setHint(getString(R.string.price))
        textInputLayout.setHintAnimationEnabled(false)
        editText.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        editText.addTextChangedListener(CurrencyTextWatcher(editText))

        builder.setNegativeButton(getString(R.string.dialog_cancel), null)

        // The entered text is passed to the presenter as a string, without parsing here.
        builder.setPositiveButton(getString(R.string.save)) { _, _ -> viewModel.saveBuyerOffer(textInputLayout.editText?.text.toString()) }

        builder.show()

        // Called after show() so the keyboard comes up over the open dialog.
        AppUtils.toggleKeyboard(this)
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    /**
     * The arguments arrive in the order second, fifth, third, fourth, and each one shows or
     * removes its own overlay row.
     */
    override fun onAbleToMessage(second: Boolean, fifth: Boolean, third: Boolean, fourth: Boolean) {
        bind.emptyState?.rlSecond?.visibility = if (second) View.VISIBLE else View.GONE
        bind.emptyState?.rlFifth?.visibility = if (fifth) View.VISIBLE else View.GONE
        bind.emptyState?.rlThird?.visibility = if (third) View.VISIBLE else View.GONE
        bind.emptyState?.rlFourth?.visibility = if (fourth) View.VISIBLE else View.GONE
    }

    /**
     * An open overlay absorbs the back press; only a closed one lets the activity go back.
     */
    override fun onBackPressed() {
        if (closeFAB()) {
            return
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The signature changes whenever AppUtils.getCoarseTimestamp() yields a new value, so Glide
     * treats the avatar as a new cache entry and loads it again. The other three profile callbacks
     * follow the same pattern for their own avatars.
     */
    override fun onBrokerProfile(thumbnail: String?, broker: String?) {
        val request = com.bumptech.glide.Glide.with(this).load(thumbnail)
        request.signature(com.bumptech.glide.signature.StringSignature(AppUtils.getCoarseTimestamp().toString()))
        request.bitmapTransform(jp.wasabeef.glide.transformations.CropCircleTransformation(this))
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE)
        request.placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_profile_avatar_24dp))
        request.into(bind.emptyState?.ivFirst)
        bind.emptyState?.tvFirst?.text = broker
    }

    override fun onBrokered() {
        disablePriceBar()
    }

    override fun onBuyerProfile(avatar: String, description: String) {
        val request = com.bumptech.glide.Glide.with(this).load(avatar)
        request.signature(com.bumptech.glide.signature.StringSignature(AppUtils.getCoarseTimestamp().toString()))
        request.bitmapTransform(jp.wasabeef.glide.transformations.CropCircleTransformation(this))
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE)
        request.placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_profile_avatar_24dp))
        request.into(bind.emptyState?.ivSecond)
        bind.emptyState?.tvSecond?.text = description
    }

    override fun onBuyersOffer(value: String) {
        bind.titleText.text = value
    }

    /**
     * Swaps the progress bar for the refreshable list once the first content has arrived.
     */
    override fun onContentLoaded() {
        bind.progressBar.visibility = View.GONE
        bind.refreshLayout.visibility = View.VISIBLE
    }

    /**
     * Set only by onReadyToCheckout; together with the sold state it decides whether the checkout
     * item is shown.
     */
    private var showInitiateCheckout = false

    /**
     * Re-run after invalidateOptionsMenu in onIsSold and onReadyToCheckout, so the item visibility
     * follows the current state of the presenter.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_conversation_history, menu)
        menu.findItem(R.id.item_initiate_checkout).isVisible = showInitiateCheckout && !viewModel.isTicketSold()
        menu.findItem(R.id.item_dismiss_inquiry).isVisible = viewModel.isTicketViewerOwner()
        return true
    }

    /**
     * Releases the bus subscription and the subscriptions of both presenters; the seller presenter
     * may not exist yet, hence the safe call.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeSubscription.unsubscribe()
        sellerViewModel?.unsubscribeAll()
        viewModel.unsubscribeAll()
    }

    override fun onDismissInquiry(bundle: String) {
        startActivity(IntentFactory.intentForDismissInquiry(this, bundle))
    }

    /**
     * A failed dismissal leaves the screen open without any message.
     */
    override fun onDismissSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            Toast.makeText(this, R.string.dismissed, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onDomainName(domain: String) {
        bind.toolbar.setTitle(domain)
    }

    override fun onGenericError(message: String) {
        showErrorDialog(message)
    }

    /**
     * The seller presenter is created only once header data exists, and the menu actions depend on
     * it. A reload binds the header again, so the previous presenter is released first.
     */
    override fun onHeaderLoaded(conversationHistory: ConversationHistory) {
        sellerViewModel?.unsubscribeAll()
        sellerViewModel = InquiryPresenter(this, conversationHistory, position, this)
    }

    /**
     * Besides hiding the bar, its layout height is forced to 0 so the CoordinatorLayout reserves
     * no space for it. The original height is restored when showing.
     */
    override fun onHidePriceBar(hide: Boolean) {
        bind.appBar.visibility = if (hide) View.GONE else View.VISIBLE
        bind.divider.visibility = if (hide) View.GONE else View.VISIBLE
        if (hide) {
            val params = bind.appBar.layoutParams as CoordinatorLayout.LayoutParams
            // The guard keeps a second hide from replacing the saved height with 0.
            if (params.height != 0) appBarHeight = params.height
            params.height = 0
            bind.appBar.layoutParams = params
        } else if (appBarHeight != null) {
            val params = bind.appBar.layoutParams as CoordinatorLayout.LayoutParams
            params.height = appBarHeight!!
            bind.appBar.layoutParams = params
        }
    }

    override fun onInitiateCheckout(checkoutBundle: String) {
        startActivity(IntentFactory.intentForInitiateCheckoutSeller(this, checkoutBundle))
    }

    override fun onInquiryHistoryClick(domain: String) {
        startActivity(IntentFactory.intentForInquiriesHistory(this, domain))
    }

    /**
     * The flag is not read here; the menu rebuild asks the presenter whether the ticket is sold.
     */
    override fun onIsSold(isSold: Boolean) {
        invalidateOptionsMenu()
    }

    override fun onLoadingBuyersSave(isLoading: Boolean) {
        if (isLoading) {
            // The loading dialog is shown with an empty message.
            showLoadingDialog("")
        } else {
            hideLoadingDialog()
        }
    }

    override fun onManagerProfile(avatar: String, description: String) {
        val request = com.bumptech.glide.Glide.with(this).load(avatar)
        request.signature(com.bumptech.glide.signature.StringSignature(AppUtils.getCoarseTimestamp().toString()))
        request.bitmapTransform(jp.wasabeef.glide.transformations.CropCircleTransformation(this))
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE)
        request.placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_profile_avatar_24dp))
        request.into(bind.emptyState?.ivThird)
        bind.emptyState?.tvThird?.text = description
    }

    /**
     * Replaces the whole list, stops the refresh spinner and scrolls to the newest message at
     * index size - 1.
     */
    override fun onMessages(values: List<Message>) {
        bind.refreshLayout.isRefreshing = false
        adapter.clearItems()
        adapter.addItems(values)
        layoutManager.scrollToPosition(values.size - 1)
        scrollListener?.let { bind.recyclerView.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The bottom view and the fab depend on whether the last message is visible
                val isLastItemVisible = layoutManager.itemCount - 1 == layoutManager.findLastVisibleItemPosition()
                // With 10 items and item 9 as the last visible one, isLastItemVisible is true, and
                // the presenter decides whether the notice shows for that state.
                bind.notice.root.visibility = if (viewModel.isBottomViewVisible(isLastItemVisible)) View.VISIBLE else View.INVISIBLE
                Observable.just(isLastItemVisible).subscribeOn(Schedulers.io()).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe { isLast ->
                    bind.fab.visibility = if (!isLast && viewModel.canSendMessage()) View.VISIBLE else View.GONE
                    bind.fab.isClickable = true
                }
            }
        }
        bind.recyclerView.addOnScrollListener(scrollListener!!)
        // Items were replaced without item-level notifications, so the whole data set is announced
        // as changed.
        adapter.notifyDataSetChanged()
    }

    /**
     * These overrides stay empty, so the matching presenter events have no effect on this screen.
     */
    override fun onAssignToBroker(assigned: Boolean) {}

    override fun onAssignToBrokerClick(hash: String, brokerId: String) {}

    override fun onBrokerInfo(name: String, email: String, avatar: String, isContactable: Boolean) {}

    override fun onBrokerPhone(phone: String) {}

    override fun onBrokerProfileClick(brokerJson: String, bundle: String) {}

    override fun onBuyerInfo(name: String, email: CharSequence, avatar: String, isContactable: Boolean) {}

    override fun onBuyerPhone(phone: String) {}

    override fun onBuyerProfileClick(bundle: String) {}

    override fun onContactBroker(hash: String, bundle: String) {}

    override fun onContactBrokerVisibility(isVisible: Boolean) {}

    override fun onContactBuyer(hash: String, bundle: String) {}

    override fun onContactBuyerVisibility(isVisible: Boolean) {}

    override fun onContactManager(hash: String, bundle: String) {}

    override fun onContactManagerVisibility(isVisible: Boolean) {}

    override fun onContactSellerVisibility(isVisible: Boolean) {}

    override fun onConversationHistory(className: String) {
    }

    override fun onConversationsLoad(message: Message, isSystemMessage: Boolean) {}

    override fun onSystemConversationsLoad(message: Message) {}

    override fun onGenericErrorRetryable(message: String) {}

    override fun onHasNewActivity(hasNewActivity: Boolean) {}

    override fun onInquiryHistoryCount(count: String) {}

    override fun onLastQuotedPrice(description: SpannableString) {}

    override fun onLegalNotes(notes: String, notesLoaded: Boolean) {}

    override fun onLegalNotesClick(legalNotes: String) {}

    override fun onNotes(notes: String) {}

    override fun onNotesClick(notes: String, hash: String, domain: String) {}

    override fun onPriceHistoryCount(count: String) {}

    override fun onSecureExchangeEnabled(isEnabled: Boolean) {}

    override fun onSecureExchangeLoading(isLoading: Boolean) {}

    override fun onSecureExchangeVisibility(visibility: Boolean) {}

    override fun onSellerInfo(name: String, email: String, avatar: String, isContactable: Boolean) {}

    override fun onSellerPhone(phone: String) {}

    override fun onSellerProfileClick(profile: String, bundle: String) {}

    override fun onUnsubscribedEmail(activated: Boolean) {}

    /**
     * Seller actions go through the nullable seller presenter, while dismissal uses the main one;
     * the result of super is returned, so the selection is not consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_inquiry_history -> sellerViewModel?.showInquiryHistory()
            R.id.item_price_history -> sellerViewModel?.showPriceHistory()
            R.id.item_initiate_checkout -> sellerViewModel?.initiateCheckout()
            R.id.item_dismiss_inquiry -> viewModel.dismissInquiry()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPriceHistoryClick(position: Int) {
        startActivity(IntentFactory.intentForPriceHistory(this, position))
    }

    override fun onQuotedPrice(value: String) {
        bind.statusText.text = value
    }

    /**
     * Enables the checkout item, which still stays hidden once the ticket is sold.
     */
    override fun onReadyToCheckout() {
        showInitiateCheckout = true
        invalidateOptionsMenu()
    }

    override fun onReplyToDescription(description: String) {
        bind.notice?.replyDescription?.text = description
    }

    /**
     * Each respond callback closes the overlay before it starts the contact screen, so the overlay
     * is closed when the user comes back.
     */
    override fun onRespondBroker(domain: String?) {
        closeFAB()
        startActivity(IntentFactory.intentForContact(this, domain))
    }

    override fun onRespondBuyer(callerId: String) {
        closeFAB()
        startActivity(IntentFactory.intentForContact(this, callerId))
    }

    override fun onRespondManager(domain: String?) {
        closeFAB()
        startActivity(IntentFactory.intentForContact(this, domain))
    }

    override fun onRespondSeller(callerId: String) {
        closeFAB()
        startActivity(IntentFactory.intentForContact(this, callerId))
    }

    /**
     * Only shows rows and never hides them, so rows made visible by an earlier call stay visible
     * and unknown codes are skipped.
     */
    override fun onResponseModes(modes: List<Int>) {
        for (mode in modes)
            when (mode) {
                RESPOND_PRICE -> bindBottom.replyWithPriceLayout.visibility = View.VISIBLE
                DECLINE -> bindBottom.declineLayout.visibility = View.VISIBLE
                COUNTER_OFFER -> bindBottom.counterOfferLayout.visibility = View.VISIBLE
                REPLY_AS_BUYER -> bindBottom.sendMessageLayout.visibility = View.VISIBLE
            }
    }

    override fun onSellerProfile(avatar: String, description: String) {
        val request = com.bumptech.glide.Glide.with(this).load(avatar)
        request.signature(com.bumptech.glide.signature.StringSignature(AppUtils.getCoarseTimestamp().toString()))
        request.bitmapTransform(jp.wasabeef.glide.transformations.CropCircleTransformation(this))
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE)
        request.placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_profile_avatar_24dp))
        request.into(bind.emptyState?.ivFourth)
        bind.emptyState?.tvFourth?.text = description
    }

    /**
     * The notice and the second panel are toggled in opposite directions, so only one of them is
     * visible at a time.
     */
    override fun onSingleContactLayoutVisibility(visible: Boolean) {
        bind.notice?.root?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        bind.secondPanel.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * Only the presence of a transaction matters here; the avatar, bundle, offer and flag are not
     * used.
     */
    override fun onSseAvailable(transaction: SseTransaction?, buyerAvatar: String, buyerBundle: ContactBundle, offeredValue: Double, showOffer: Boolean) {
        if (transaction != null) {
            disablePriceBar()
        }
    }

    /**
     * Builds the bottom sheet, animations, presenter and list first, then wires listeners;
     * loadHistory is called only after adapter and layoutManager exist because onMessages uses
     * them.
     */
    override fun doOnCreated(dataBinding: CoordinatorAppBarBinding, savedInstanceState: Bundle?) {
        val domain = intent.getStringExtra("class_caller_id")
        position = intent.getIntExtra("inquiry_list_position", -1)

        bottomSheetDialog = BottomSheetDialog(this)
        bindBottom = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_bottom_sheet_contact, null, false)

        // Each sheet row passes its mode constant to loadContact, which dispatches on the role
        // stored in contact.
        bindBottom.replyWithPriceLayout.setOnClickListener { loadContact(RESPOND_PRICE) }
        bindBottom.counterOfferLayout.setOnClickListener { loadContact(COUNTER_OFFER) }
        bindBottom.sendMessageLayout.setOnClickListener { loadContact(REPLY_AS_BUYER) }
        bindBottom.declineLayout.setOnClickListener { loadContact(DECLINE) }

        bottomSheetDialog.setContentView(bindBottom.root)

        fabIn = AnimationUtils.loadAnimation(this, R.anim.fab_in)
        fabOut = AnimationUtils.loadAnimation(this, R.anim.fab_out)
        fabInConversation = AnimationUtils.loadAnimation(this, R.anim.fab_in_conversation)
        fabOutConversation = AnimationUtils.loadAnimation(this, R.anim.fab_out_conversation)
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out)

        viewModel = InquiryConversationPresenter(this, position, this, domain)
        adapter = ConversationAdapter(ArrayList())
        layoutManager = LinearLayoutManager(this)

        bind.recyclerView.setLayoutManager(layoutManager)
        bind.recyclerView.setAdapter(adapter)

        bind.fab.setOnClickListener { sendMessage() }

        bind.notice?.setViewModel(viewModel)
        bind.notice?.root?.setOnClickListener { sendMessage() }

        // Reload the conversation when an event of type INQUIRY_CONTACT_MESSAGE_SENT is posted on the bus
        compositeSubscription.add(RxBus.getDefault().toObservable().filter { event -> Event.INQUIRY_CONTACT_MESSAGE_SENT == event.type }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<Event>() {
            override fun onCompleted() {}

            override fun onError(e: Throwable) {}

            override fun onNext(event: Event) {
                viewModel.refresh()
            }
        }))

        // Pulling down reloads, and onMessages stops the spinner once the new messages arrive.
        bind.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        bind.refreshLayout.setColorSchemeResources(R.color.main, R.color.error, R.color.warning, R.color.info)
        viewModel.loadHistory()

        bind.thirdPanel.setOnClickListener {
            contact = "buyer"
            bottomSheetDialog.show()
        }

        bind.firstPanel.setOnClickListener { showOfferDialog() }

        // Tapping the overlay backdrop goes through onBackPressed, which closes the overlay
        // through closeFAB.
        bind.emptyState?.rlFirst?.setOnClickListener { onBackPressed() }

        // Toggles the overlay from its current visibility and runs the matching open or close
        // animation.
        bind.status?.fab?.setOnClickListener {
            if (bind.emptyState?.rlFirst?.visibility!! == View.VISIBLE) {
                bind.emptyState?.rlFirst?.visibility = View.GONE
                fabAnimation(false)
            } else {
                bind.emptyState?.rlFirst?.visibility = View.VISIBLE
                fabAnimation(true)
            }
        }

        bind.emptyState?.rlThird?.setOnClickListener {
            contact = "buyer"
            bottomSheetDialog.show()
        }

        // The manager and broker rows respond straight away with 2 and do not open the bottom
        // sheet.
        bind.emptyState?.rlFourth?.setOnClickListener { viewModel.respondManager(2) }

        bind.emptyState?.rlSecond?.setOnClickListener { viewModel.respondBroker(2) }

        // Marks the seller role so that the sheet choice is routed to respondSeller.
        bind.emptyState?.rlFifth?.setOnClickListener {
            contact = "owner"
            bottomSheetDialog.show()
        }
    }

    override fun onBrokered(isBuyer: Boolean, isSeller: Boolean, showOffer: Boolean, isOfferEnabled: Boolean, showSecureExchangeBar: Boolean, isSecureExchangeEnabled: Boolean) {}

    override fun layoutToInflate(): Int {
        return R.layout.activity_conversation_history
    }

    /**
     * Mode codes shared by the bottom sheet rows, loadContact and onResponseModes; the values 0 to
     * 3 are distinct, so each code selects exactly one row.
     */
    companion object {
        private const val REPLY_AS_BUYER = 2
        private const val DECLINE = 3
        private const val COUNTER_OFFER = 1
        private const val RESPOND_PRICE = 0
    }
}
