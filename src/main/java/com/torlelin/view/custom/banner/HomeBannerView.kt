/*
 * Builds a tappable card for one Banner, showing its title, content, image and icon and opening
 * its action as a deep link. Only the constructor taking a Banner stores it before init runs, so
 * the other constructors leave the views empty and attach no click handler. All setup happens once
 * in init, so assigning banner later does not refresh the card.
 */
package com.torlelin.view.custom.banner

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.torlelin.R
import com.torlelin.StyleableIds
import com.torlelin.binding.HeaderCardBinding
import com.torlelin.manager.TorlelinUtils
import com.torlelin.model.registrar.Banner
import com.torlelin.view.activity.DeepLinkDispatcherActivity

class HomeBannerView : CardView {

    lateinit var bind: HeaderCardBinding
    var banner: Banner? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, b: Banner) : super(context) {
        this.banner = b
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(context, attrs, defStyle) {
        init(attrs)
    }

    private fun getAttributes(attrs: AttributeSet?): TypedArray? {
        return context.obtainStyledAttributes(attrs, StyleableIds.homeBannerView, 0, 0)
    }

    fun init(attrs: AttributeSet?) {
        // The styled attributes are obtained and recycled at once; no value is read from them.
        getAttributes(attrs)?.recycle()

        // Set layout params
        val llp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // These full-width, wrap-height LinearLayout params replace any params given by XML or the
        // caller.
        layoutParams = llp

        // Init views
        cardElevation = TorlelinUtils.dpToPx(2f, context)
        radius = TorlelinUtils.dpToPx(7f, context)
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so home_banner becomes this card's child.
        bind = DataBindingUtil.inflate(inflater, R.layout.home_banner, this, true)

        bind.tvTitle.text = banner?.title
        bind.tvDescription.text = banner?.content
        bind.icon1.setImageDrawable(banner?.getImage(context))
        bind.icon2.setImageDrawable(banner?.getIcon(context))

        // Only the exact type "postboard" shows the extra bottom space; any other or null type
        // keeps the layout's own visibility.
        if (banner?.type == "postboard") {
            bind.bottomSpacePostboard.visibility = View.VISIBLE
        }

        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        // The theme attribute is resolved to a resource id and used as the foreground, giving the
        // card the theme's pressed feedback.
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)

        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.card_background)))
        // outlineSpotShadowColor exists only from API 28, so older devices keep the default shadow
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineSpotShadowColor = ContextCompat.getColor(context, R.color.card_shadow_1)
        }

        // A null or empty action leaves the card with no click listener.
        if (banner?.action.isNullOrEmpty().not()) {
            setOnClickListener {
                val deeplink = Uri.parse(banner?.action).buildUpon()
                val deeplinkIntent = Intent(context, DeepLinkDispatcherActivity::class.java)
                // With CLEAR_TOP, if the dispatcher is already in the task, the activities above
                // it are closed instead of another copy being stacked.
                deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                deeplinkIntent.data = deeplink.build()
                context.startActivity(deeplinkIntent)
            }
        }
    }
}
