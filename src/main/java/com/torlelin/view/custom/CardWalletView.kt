/*
 * Shows a vertical stack of card views. Tapping one slides it toward the top, pushes the others to
 * the bottom of an ancestor container and fades in a detail panel with edit, share and browse
 * actions. addViews replaces the cards and gives each the same toggling click listener. openDetail
 * and closeDetail share state through isDetailOpen, the "open" tag on the selected view and
 * animationInitialized, and both report to listener. init inflates binding from every constructor,
 * and detailBind must be assigned before any card is opened or closed.
 */
package com.torlelin.view.custom

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.RelativeLayout
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.torlelin.R
import com.torlelin.binding.CardItemBinding2
import com.torlelin.binding.ContentScrollBinding
import com.torlelin.binding.DoubleButtonBinding
import com.torlelin.manager.ViewUtils
import rx.subscriptions.CompositeSubscription

class CardWalletView : RelativeLayout {

    /**
     * This is true from the end of openDetail until closeDetail finds the tagged card, and while
     * it is true scroll touches are consumed.
     */
    var isDetailOpen: Boolean = false
    var listener: Listener? = null
    val viewsList = mutableListOf<View>()
    var toolbarHeight = 0
    /**
     * The opening card's animator sets this at start and clears it at end; clicks are ignored in
     * between.
     */
    var animationInitialized = false
    /**
     * This applies to card translations only; the detail panel uses fixed 400ms animations.
     */
    var duration: Long = 400L

    var compositeSubscription: CompositeSubscription = CompositeSubscription()

    lateinit var binding: ContentScrollBinding

    lateinit var detailBind: DoubleButtonBinding
    /**
     * Holds the binding of the most recently opened card, which the button handlers read when
     * clicked.
     */
    var openCardBind: CardItemBinding2? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    private fun displayDetails(view: View) {
        openCardBind = DataBindingUtil.getBinding(view)

        val formattedUrl = openCardBind?.item?.displayDomain.toString()

        val urlWithProtocol = URLUtil.guessUrl(formattedUrl)
        val httpsUrl = urlWithProtocol.replaceFirst("http", "https")

        detailBind.tvDescription.text = TextUtils.concat(context.getString(R.string.postboard_for), " ", ViewUtils.formatDomain(formattedUrl))

        // Listeners are replaced on every open, so each captures the URL of the card opened last.
        detailBind.positiveButton.setOnClickListener {
            openCardBind?.item?.openEditor()
        }
        detailBind.negativeButton.setOnClickListener {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, httpsUrl)
                type = "text/plain"
            }

            context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.postboard)))
        }
        detailBind.closeButton.setOnClickListener {
            val intent = CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(context, R.color.info_grey))
                    .build()
            intent.launchUrl(context, Uri.parse(httpsUrl))
        }

        // Alpha is reset before the view becomes visible, so every open fades in from transparent.
        detailBind.rlDetail.alpha = 0F
        detailBind.rlDetail.visibility = View.VISIBLE
        detailBind.rlDetail.animate()
                .setInterpolator(FastOutSlowInInterpolator())
                .alpha(1F)
                .setDuration(400L)
                .start()


        // translationY is absolute, so repeated opens leave the panel at 5px rather than adding
        // more.
        if (viewsList.size > 1) {
            detailBind.rlDetail.animate()
                    .setInterpolator(FastOutSlowInInterpolator())
                    .translationY(5f)
                    .setDuration(400L)
                    .start()
        }
    }

    fun addViews(views: List<View>) {

        // The container is hidden during the rebuild and faded in over 200ms at the end.
        binding.llWallet.alpha = 0f

        // Any open card is closed first, so the listener hears onCardOpen(false) and the panel
        // hides before the old views go.
        if (isOpen()) closeDetail()

        viewsList.clear()
        binding.llWallet.removeAllViews()


        viewsList.addAll(views)

        // While a card is open, tapping any card closes it instead of switching to the tapped one.
        val onClick = OnClickListener { v ->

            if (animationInitialized) return@OnClickListener

            if (isOpen()) {
                closeDetail()
            } else {
                openDetail(v)
            }
        }

        viewsList.forEach {

            it.setOnClickListener(onClick)

            binding.llWallet.addView(it)
        }

        binding.llWallet.animate()
                .setInterpolator(FastOutSlowInInterpolator())
                .alpha(1f)
                .setDuration(200)
                .start()

    }

    fun closeDetail() {

        listener?.onCardOpen(false)

        detailBind.rlDetail.visibility = View.GONE

        // With no tagged card this returns early, so isDetailOpen stays as it was even though the
        // panel is hidden.
        val selectedCard = viewsList.firstOrNull { (it.tag == "open") } ?: return

        selectedCard.tag = null

        viewsList.forEach {
            // The animator starts on its own on the next frame, so no start() is needed.
            it.animate()
                    .setInterpolator(FastOutSlowInInterpolator())
                    .translationY(0f)
                    .setDuration(duration)
        }

        isDetailOpen = false

    }


    fun init(attrs: AttributeSet?) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_wallet_view, this, true)

        val tv = TypedValue()
        // If the theme lacks actionBarSize, toolbarHeight stays 0.
        if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            toolbarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }

        // Block scrolling while a card is open
        binding.svScroll.setOnTouchListener { _, _ -> isOpen() }
    }

    fun isOpen(): Boolean {
        return isDetailOpen
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        compositeSubscription.unsubscribe()
    }

    fun openDetail(view: View) {

        // Resetting first guarantees only one card carries the "open" tag.
        closeDetail()

        listener?.onCardOpen(true)

        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val top = location[1]
        val toolbar = toolbarHeight * 1.55f
        val initialPosition = y
        // For a card top at 900px, y of 0 and toolbarHeight 56, toolbar is 86.8, so offsetY = -900
        // + 0 + 86.8 = -813.2, moving the card up.
        val offsetY = -top + initialPosition + toolbar

        view.animate()
                .setInterpolator(FastOutSlowInInterpolator())
                .translationY(offsetY)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator?) {
                        animationInitialized = false
                    }

                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                        animationInitialized = true
                    }
                })
                .setDuration(duration)

        // The card is tagged before the filter below, so it is left out of the stacking.
        view.tag = "open"

        var position = 0
        // This is the third ancestor up, and only its height is used.
        val companying = parent.parent.parent as View
        val companyHeight = companying.height
        val companyBottom = companyHeight * 0.95f

        // Stack the remaining cards near the bottom of the container
        viewsList.filter { (it.tag != "open") }.forEach {
            val location = IntArray(2)

            it.getLocationOnScreen(location)

            val top = location[1]

            // With a container height of 1000 the bottom is 950, so the second stacked card
            // (position 1) with a top of 400 moves 950 - 30 - 400 = 520px. Each later card sits
            // 30px higher.
            val offsetY = companyBottom - (30) * position - top
            it.animate()
                    .setInterpolator(FastOutSlowInInterpolator())
                    .translationY(offsetY)
                    .setDuration(duration)

            position++
        }

        displayDetails(view)

        // This is set last because the closeDetail call at the start may have cleared it.
        isDetailOpen = true
    }

    /**
     * As a fun interface it can be assigned from a lambda.
     */
    fun interface Listener {
        fun onCardOpen(isOpen: Boolean)
    }
}
