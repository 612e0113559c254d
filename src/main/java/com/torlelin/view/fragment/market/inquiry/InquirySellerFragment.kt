/*
 * Shows the seller's side of one marketplace inquiry as a passive view driven by InquiryPresenter.
 * doOnCreated builds the presenter from the fragment arguments and sends every button and row
 * click to it. The presenter then calls back the on* methods, which show or hide sections, fill in
 * text, load avatars or start other activities. The contact field is shared between the contact
 * buttons and the bottom sheet: a button records who is being contacted, and loadContact reads it
 * once the user picks a response type. Rows in that sheet appear only after onResponseModes has
 * run.
 */
package com.torlelin.view.fragment.market.inquiry

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.transition.Fade
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torlelin.R
import com.torlelin.binding.FourLinearBinding
import com.torlelin.binding.ScreenSettingsBinding
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.SessionManager
import com.torlelin.model.market.ContactBundle
import com.torlelin.model.market.sse.SseTransaction
import com.torlelin.model.market.timeline.Message
import com.torlelin.view.fragment.market.BaseFragmentBind
import com.torlelin.f.q1.market.MessageViewModel
import com.torlelin.f.q1.market.SellerSseViewModel
import com.torlelin.inquiry.presenter.InquiryPresenter

class InquirySellerFragment : BaseFragmentBind<ScreenSettingsBinding>(), InquiryPresenter.InquiryView {

    /**
     * Despite its name this is the presenter. It is created once in doOnCreated, and every click
     * handler, every dialog button and onDestroy rely on it.
     */
    private lateinit var viewModel: InquiryPresenter
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var bindBottom: FourLinearBinding

    /**
     * Holds one of "buyer", "broker", "owner" or "manager", set by the matching contact button and
     * read by loadContact. While it is still null, loadContact matches no branch and only
     * dismisses the sheet.
     */
    private var contact: String? = null
    /**
     * Taken from the arguments with a default of 0. It is passed both to the presenter and to the
     * conversation history intent.
     */
    private var inquiryPosition = 0

    override fun layoutToInflate() = R.layout.fragment_inquiry_seller

    /**
     * bottomSheetDialog and bindBottom are lateinit and are only assigned near the end of this
     * method. Any callback that touches them, such as onResponseModes, must therefore run after
     * this method has finished.
     */
    override fun doOnCreated(savedInstanceState: Bundle?) {
        val bundle = arguments
        // The hash may be null when there are no arguments or the key is absent, and it is handed
        // to the presenter as is.
        val hash = bundle?.getString("inquiry_detail_seller_hash")
        inquiryPosition = bundle?.getInt("inquiry_list_position") ?: 0
        viewModel = InquiryPresenter(baseActivity, hash, inquiryPosition, this)
        // The buyer and seller buttons open the sheet so the user can pick a response type. The
        // broker and manager buttons skip the sheet and call the presenter directly with type 2,
        // the same value the send-message row passes through loadContact.
        bind.btContactBuyer.setOnClickListener {
            contact = "buyer"
            bottomSheetDialog.show()

        }
        bind.btContactBroker.setOnClickListener {
            contact = "broker"
            viewModel.contactBuyerAsBroker(2)
        }
        bind.btContactSeller.setOnClickListener {
            contact = "owner"
            bottomSheetDialog.show()
        }
        bind.btContactManager.setOnClickListener {
            contact = "manager"
            viewModel.contactManager(2)
        }
        bind.rlInquiryHistory.setOnClickListener { viewModel.showInquiryHistory() }
        bind.rlPriceHistory.setOnClickListener { viewModel.showPriceHistory() }
        bind.rlLegalNotes.setOnClickListener { viewModel.showLegalNotes() }
        bind.rlNotes.setOnClickListener { viewModel.showNotes() }
        bind.btCheckout.setOnClickListener { viewModel.initiateCheckout() }
        bind.llBrokerInfo.setOnClickListener { viewModel.showBrokerProfile() }
        bind.llBuyerInfo.setOnClickListener { viewModel.showBuyerProfile() }
        bind.llSellerInfo.setOnClickListener { viewModel.showSellerProfile() }
        bind.llAssignBroker.setOnClickListener { viewModel.assignToBroker() }
        bind.imageSeven.setOnClickListener { baseActivity?.showOkDialog(getString(R.string.secure_exchange), getString(R.string.torlelin_sse)) }
        // Throws if the fragment has no attached activity, because of the non-null assertion.
        bottomSheetDialog = BottomSheetDialog(baseActivity!!)
        // Inflated with no parent and then installed as the sheet's content below. The click
        // indexes 0 to 3 match the mode codes handled in onResponseModes.
        bindBottom = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_bottom_sheet_contact, null, false)
        bindBottom.llReplyWithPrice.setOnClickListener { loadContact(0) }
        bindBottom.llCounterOffer.setOnClickListener { loadContact(1) }
        bindBottom.llSendMessage.setOnClickListener { loadContact(2) }
        bindBottom.llDecline.setOnClickListener { loadContact(3) }
        bottomSheetDialog.setContentView(bindBottom.root)
    }

    override fun setUpToolbar() {
    }

    /**
     * The label depends on the broker flag of the freshly refreshed session user, and a null user
     * counts as not a broker. The visible argument only controls whether the row is shown.
     */
    override fun onAssignToBroker(visible: Boolean) {
        val user = SessionManager.getInstance().refreshUser()
        val isBroker = user?.isDnsBroker ?: false
        bind.textOne.setText(if (isBroker) R.string.change_assignment else R.string.assign_to_a_torlelin_broker)
        bind.llAssignBroker.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onAssignToBrokerClick(hash: String, brokerId: String) {
        startActivity(IntentFactory.intentForAssignToBroker(baseActivity, hash, brokerId))
    }

    /**
     * The second text line always shows the fixed broker label.
     */
    override fun onBrokerInfo(name: String, email: String, avatar: String, visible: Boolean) {
        bind.llBrokerInfo.visibility = if (visible) View.VISIBLE else View.GONE
        bind.tvBrokerName.text = name
        bind.tvBrokerEmail.text = getString(R.string.broker)
        // The coarse-timestamp signature becomes part of Glide's cache key, so a cached avatar is
        // reused only while that timestamp keeps the same value. The image is cropped to a circle
        // and shows the profile placeholder while it loads.
        val request = com.bumptech.glide.Glide.with(baseActivity).load(avatar)
        request.signature(com.bumptech.glide.signature.StringSignature(AppUtils.getCoarseTimestamp().toString()))
        request.bitmapTransform(jp.wasabeef.glide.transformations.CropCircleTransformation(baseActivity))
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE)
        request.placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(baseActivity!!, R.drawable.ic_profile_avatar_24dp))
        request.into(bind.imageOne)
    }

    override fun onBrokerPhone(phone: String) {
        bind.ivCallBroker.visibility = View.VISIBLE
        // ACTION_DIAL only opens the dialer with the number filled in and places no call. A "+" is
        // put in front of the number, so the phone value "4420" becomes "tel:+4420". The chooser
        // lets the user pick a dialer app.
        bind.ivCallBroker.setOnClickListener { view ->
            val phoneUrl = "tel:+$phone"
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse(phoneUrl)
            val context = view.context
            val chooser = Intent.createChooser(intent, context.getString(R.string.make_a_call))
            context.startActivity(chooser)
        }
    }

    override fun onBrokerProfileClick(brokerJson: String, bundle: String) {
        // On API 21 and above the next screen fades in while the app bar and system bars are left
        // out of the fade. The avatar view is then shared with the profile screen under the name
        // "broker_profile".
        if (Build.VERSION.SDK_INT >= 21) {
            val fade = Fade()
            fade.excludeTarget(R.id.appBar, true)
            fade.excludeTarget(android.R.id.statusBarBackground, true)
            fade.excludeTarget(android.R.id.navigationBarBackground, true)
            baseActivity?.window?.enterTransition = fade
            baseActivity?.window?.exitTransition = null
        }
        val intent = IntentFactory.intentForBrokerProfile(baseActivity, brokerJson, bundle)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(baseActivity!!, bind.imageOne, "broker_profile")
        startActivity(intent, options.toBundle())
    }

    /**
     * Only a true brokered value changes the layout, hiding the broker contact button and the
     * action row. A false value leaves both as they are, and the remaining flags are not read
     * here.
     */
    override fun onBrokered(isAdmin: Boolean, brokered: Boolean, ggEnabled: Boolean, permEnabled: Boolean, tdEnabled: Boolean, centralNicEnabled: Boolean) {
        if (brokered) {
            bind.btContactBroker.visibility = View.GONE
            bind.llActions.visibility = View.GONE
        }
    }

    /**
     * Works the same way as onBrokerInfo, except the subtitle is supplied by the presenter and the
     * avatar goes into imageTwo.
     */
    override fun onBuyerInfo(name: String, subtitle: CharSequence, avatar: String, visible: Boolean) {
        bind.llBuyerInfo.visibility = if (visible) View.VISIBLE else View.GONE
        bind.tvName.text = name
        bind.tvSubtitleBuyer.text = subtitle
        val request = com.bumptech.glide.Glide.with(baseActivity).load(avatar)
        request.signature(com.bumptech.glide.signature.StringSignature(AppUtils.getCoarseTimestamp().toString()))
        request.bitmapTransform(jp.wasabeef.glide.transformations.CropCircleTransformation(baseActivity))
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE)
        request.placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(baseActivity!!, R.drawable.ic_profile_avatar_24dp))
        request.into(bind.imageTwo)
    }

    override fun onBuyerPhone(phone: String) {
        bind.ivCallBuyer.visibility = View.VISIBLE
        bind.ivCallBuyer.setOnClickListener { view ->
            val phoneUrl = "tel:+$phone"
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse(phoneUrl)
            val context = view.context
            val chooser = Intent.createChooser(intent, context.getString(R.string.make_a_call))
            context.startActivity(chooser)
        }
    }

    override fun onBuyerProfileClick(bundle: String) {
        if (Build.VERSION.SDK_INT >= 21) {
            val fade = Fade()
            fade.excludeTarget(R.id.appBar, true)
            fade.excludeTarget(android.R.id.statusBarBackground, true)
            fade.excludeTarget(android.R.id.navigationBarBackground, true)
            baseActivity?.window?.enterTransition = fade
            baseActivity?.window?.exitTransition = null
        }
        val intent = IntentFactory.intentForBuyerProfile(baseActivity, bundle)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(baseActivity!!, bind.imageTwo, "buyer_profile")
        startActivity(intent, options.toBundle())
    }

    override fun onContactBroker(hash: String, callerId: String) {
        startActivity(IntentFactory.intentForContact(baseActivity, callerId))
    }

    override fun onContactBrokerVisibility(visible: Boolean) {
        bind.btContactBroker.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onContactBuyer(hash: String, callerId: String) {
        startActivity(IntentFactory.intentForContact(baseActivity, callerId))
    }

    /**
     * Besides toggling the button, this can also reveal the shared container, which is never
     * hidden again here.
     */
    override fun onContactBuyerVisibility(visible: Boolean) {
        bind.btContactBuyer.visibility = if (visible) View.VISIBLE else View.GONE
        setBuyerSellerButtonsVisibility(visible)
    }

    override fun onContactManager(hash: String, callerId: String) {
        startActivity(IntentFactory.intentForContact(baseActivity, callerId))
    }

    override fun onContactManagerVisibility(visible: Boolean) {
        bind.btContactManager.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onContactSellerVisibility(visible: Boolean) {
        bind.btContactSeller.visibility = if (visible) View.VISIBLE else View.GONE
        setBuyerSellerButtonsVisibility(visible)
    }

    /**
     * Opens the history screen for the same list position this fragment was created with.
     */
    override fun onConversationHistory(className: String) {
        startActivity(IntentFactory.intentForConversationHistory(baseActivity, inquiryPosition, className))
    }

    /**
     * Switches the conversation area to the regular-message layout, with the message in the
     * section model and the header and footer hidden. The buyer button reads "contact buyer" when
     * isBuyer is true and "reply to buyer" otherwise.
     */
    override fun onConversationsLoad(message: Message, isBuyer: Boolean) {
        bind.headerModel?.root?.visibility = View.GONE
        bind.footerModel?.root?.visibility = View.GONE
        bind.sectionModel?.setViewModel(MessageViewModel(baseActivity, message))
        bind.sectionModel?.root?.visibility = View.VISIBLE
        bind.tvConversation.visibility = View.VISIBLE
        bind.rlConversation.visibility = View.GONE
        bind.sectionModel?.root?.setOnClickListener { viewModel.showConversationHistory() }
        bind.btContactBuyer.setText(if (isBuyer) R.string.contact_buyer else R.string.reply_to_buyer)
    }

    override fun onGenericError(message: String) {
        baseActivity?.showErrorDialog(message)
    }

    /**
     * Retryable errors produce no visible feedback on this screen.
     */
    override fun onGenericErrorRetryable(message: String) {
    }

    /**
     * Tints the icon with the main color when there is new activity and with the content color
     * otherwise.
     */
    override fun onHasNewActivity(hasNewActivity: Boolean) {
        val drawable = ContextCompat.getColor(baseActivity!!, if (hasNewActivity) R.color.main else R.color.content)
        bind.imageSix.setColorFilter(drawable)
    }

    override fun onInitiateCheckout(checkoutBundle: String) {
        startActivity(IntentFactory.intentForInitiateCheckoutSeller(baseActivity, checkoutBundle))
    }

    override fun onInquiryHistoryClick(domain: String) {
        startActivity(IntentFactory.intentForInquiriesHistory(baseActivity, domain))
    }

    /**
     * Any count makes both the history block and the inquiry history row visible. Nothing here
     * hides them again.
     */
    override fun onInquiryHistoryCount(count: String) {
        bind.llHistory.visibility = View.VISIBLE
        bind.rlInquiryHistory.visibility = View.VISIBLE
        bind.tvInquiryHistoryCount.text = count
    }

    /**
     * Shares the history block with the price history row and additionally shows the description
     * text.
     */
    override fun onLastQuotedPrice(description: SpannableString) {
        bind.llHistory.visibility = View.VISIBLE
        bind.rlPriceHistory.visibility = View.VISIBLE
        bind.tvLastQuotedPriceHistory.visibility = View.VISIBLE
        bind.tvLastQuotedPriceHistory.text = description
    }

    /**
     * The count text is set even when the row is hidden.
     */
    override fun onLegalNotes(notes: String, visible: Boolean) {
        bind.rlLegalNotes.visibility = if (visible) View.VISIBLE else View.GONE
        bind.tvLegalNotesCount.text = notes
    }

    override fun onLegalNotesClick(legalNotes: String) {
        startActivity(IntentFactory.intentForLegalNotes(baseActivity, legalNotes, ""))
    }

    override fun onNotes(notes: String) {
        bind.rlNotes.visibility = View.VISIBLE
        bind.tvNotesCount.text = notes
    }

    override fun onNotesClick(notes: String, hash: String, domain: String) {
        startActivity(IntentFactory.intentForNotes(baseActivity, notes, hash, domain))
    }

    override fun onPriceHistoryClick(inquiryId: Int) {
        startActivity(IntentFactory.intentForPriceHistory(baseActivity, inquiryId))
    }

    override fun onPriceHistoryCount(count: String) {
        bind.llHistory.visibility = View.VISIBLE
        bind.rlPriceHistory.visibility = View.VISIBLE
        bind.tvPriceHistoryCount.text = count
    }

    /**
     * Giving both buttons a weight of 1 splits the row evenly between checkout and contact buyer.
     * The layout params are reassigned so that the new weights take effect.
     */
    override fun onReadyToCheckout() {
        val checkoutParams = bind.btCheckout.layoutParams as LinearLayout.LayoutParams
        val contactParams = bind.btContactBuyer.layoutParams as LinearLayout.LayoutParams
        checkoutParams.weight = 1f
        contactParams.weight = 1f
        bind.btCheckout.layoutParams = checkoutParams
        bind.btCheckout.visibility = View.VISIBLE
        bind.btContactBuyer.layoutParams = contactParams
        com.bumptech.glide.Glide.with(requireActivity())
             .load(AppUtils.getAvatarUrl(SessionManager.getInstance().marketUser?.id.toString())).override(100, 100)

        com.bumptech.glide.Glide.with(requireActivity())
            .load(AppUtils.getAvatarUrl(SessionManager.getInstance().marketUser?.id.toString())).override(100, 100)
    }

    /**
     * This only makes rows visible. A row whose code is not in the list keeps its current
     * visibility, and unknown codes are ignored. For example, the list [0, 3] shows
     * reply-with-price and decline.
     */
    override fun onResponseModes(modes: List<Int>) {
        for (mode in modes) {
            when (mode) {
                0 -> bindBottom.llReplyWithPrice.visibility = View.VISIBLE
                1 -> bindBottom.llCounterOffer.visibility = View.VISIBLE
                2 -> bindBottom.llSendMessage.visibility = View.VISIBLE
                3 -> bindBottom.llDecline.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The listener is removed before the switch is set from code, so that change neither opens the
     * dialog nor sends an update. Turning the switch off by hand asks for confirmation, while
     * turning it on sends the update right away.
     */
    override fun onSecureExchangeEnabled(enabled: Boolean) {
        bind.switchSecureExchange.setOnCheckedChangeListener(null)
        bind.switchSecureExchange.isChecked = enabled
        bind.switchSecureExchange.setOnCheckedChangeListener { _, checked ->
            if (!checked) {
                showSseDialogConfirmation()
            } else {
                viewModel.updateSecureExchange(true)
            }
        }
    }

    override fun onSecureExchangeLoading(visible: Boolean) {
        bind.pbSecureExchange.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Showing the row also reveals the history block that contains it. Hiding the row leaves that
     * block as it is.
     */
    override fun onSecureExchangeVisibility(visible: Boolean) {
        bind.rlSecureExchange.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            bind.llHistory.visibility = View.VISIBLE
        }
    }

    /**
     * Works the same way as onBrokerInfo, but shows the given email and loads the avatar into
     * imageEight, which is also the shared element used in onSellerProfileClick.
     */
    override fun onSellerInfo(name: String, email: String, avatar: String, visible: Boolean) {
        bind.llSellerInfo.visibility = if (visible) View.VISIBLE else View.GONE
        bind.tvSellerName.text = name
        bind.tvSellerEmail.text = email
        val request = com.bumptech.glide.Glide.with(baseActivity).load(avatar)
        request.signature(com.bumptech.glide.signature.StringSignature(AppUtils.getCoarseTimestamp().toString()))
        request.bitmapTransform(jp.wasabeef.glide.transformations.CropCircleTransformation(baseActivity))
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE)
        request.placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(baseActivity!!, R.drawable.ic_profile_avatar_24dp))
        request.into(bind.imageEight)
    }

    override fun onSellerPhone(phone: String) {
        bind.ivCallSeller.visibility = View.VISIBLE
        bind.ivCallSeller.setOnClickListener { view ->
            val phoneUrl = "tel:+$phone"
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse(phoneUrl)
            val context = view.context
            val chooser = Intent.createChooser(intent, context.getString(R.string.make_a_call))
            context.startActivity(chooser)
        }
    }

    override fun onSellerProfileClick(profile: String, bundle: String) {
        if (Build.VERSION.SDK_INT >= 21) {
            val fade = Fade()
            fade.excludeTarget(R.id.appBar, true)
            fade.excludeTarget(android.R.id.statusBarBackground, true)
            fade.excludeTarget(android.R.id.navigationBarBackground, true)
            baseActivity?.window?.enterTransition = fade
            baseActivity?.window?.exitTransition = null
        }
        val intent = IntentFactory.intentForSellerProfile(baseActivity, profile, bundle)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(baseActivity!!, bind.imageEight, "seller_profile")
        startActivity(intent, options.toBundle())
    }

    /**
     * Switches the conversation area to the secure-exchange layout. The header shows the SSE model
     * and the action row and message previews are hidden. The compact conversation row takes their
     * place and opens the history when tapped.
     */
    override fun onSseAvailable(sseTransaction: SseTransaction, buyerAvatar: String, buyerBundle: ContactBundle, offerPrice: Double, cancellable: Boolean) {
        bind.headerModel?.setButtonModel(SellerSseViewModel(baseActivity, sseTransaction, buyerAvatar, buyerBundle, offerPrice, cancellable))
        bind.headerModel?.root?.visibility = View.VISIBLE
        bind.llActions.visibility = View.GONE
        bind.tvConversation.visibility = View.GONE
        bind.sectionModel?.root?.visibility = View.GONE
        bind.footerModel?.root?.visibility = View.GONE
        bind.rlConversation.visibility = View.VISIBLE
        bind.rlConversation.setOnClickListener { viewModel.showConversationHistory() }
    }

    /**
     * A system message goes into the footer model, while the header and section are hidden.
     */
    override fun onSystemConversationsLoad(message: Message) {
        bind.headerModel?.root?.visibility = View.GONE
        bind.sectionModel?.root?.visibility = View.GONE
        bind.footerModel?.setItem(MessageViewModel(baseActivity, message))
        bind.footerModel?.root?.visibility = View.VISIBLE
        bind.tvConversation.visibility = View.VISIBLE
        bind.footerModel?.root?.setOnClickListener { viewModel.showConversationHistory() }
    }

    override fun onUnsubscribedEmail(unsubscribed: Boolean) {

    }

    /**
     * The sheet is closed before the presenter is called. Which presenter method runs depends on
     * who was chosen, and the seller button's "owner" value goes to contactBroker.
     */
    private fun loadContact(type: Int) {
        bottomSheetDialog.dismiss()
        when (contact) {
            "buyer" -> viewModel.contactBuyer(type)
            "broker" -> viewModel.contactBuyerAsBroker(type)
            "manager" -> viewModel.contactManager(type)
            "owner" -> viewModel.contactBroker(type)
        }
    }

    /**
     * Can only show the container and never hides it. Once any visible call arrives, the container
     * stays shown.
     */
    private fun setBuyerSellerButtonsVisibility(visible: Boolean) {
        if (visible) {
            bind.llBuyerSellerContainer.visibility = View.VISIBLE
        }
    }

    /**
     * OK confirms turning the feature off. Cancel or dismissing the dialog calls
     * onSecureExchangeEnabled(true), which checks the switch again without firing its listener.
     */
    private fun showSseDialogConfirmation() {
        val builder = AlertDialog.Builder(baseActivity!!, R.style.CustomThemeDialog)
        builder.setTitle(R.string.secure_exchange)
        builder.setMessage(R.string.torlelin_sse_warn)
        builder.setPositiveButton(R.string.dialog_ok) { _: DialogInterface, _: Int ->
            viewModel.updateSecureExchange(false) }
        builder.setNegativeButton(R.string.cancel) { _: DialogInterface,
                                     _: Int -> onSecureExchangeEnabled(true) }
        builder.setOnCancelListener { _: DialogInterface -> onSecureExchangeEnabled(true) }
        builder.show()
    }

    /**
     * Lets the presenter drop its subscriptions once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
    }

}
