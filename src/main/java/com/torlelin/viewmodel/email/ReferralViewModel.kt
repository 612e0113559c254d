/*
 * Fills the referral screen from profile and promo, which stay null unless a caller sets them, so
 * an unset screen shows empty texts and a zero balance. load pushes the title, the promo credit
 * and the code, then the balance, then one share button for each app it can reach. Each button
 * hands the view its package name and the install link built by getShareText.
 */
package com.torlelin.viewmodel.email

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Telephony
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.torlelin.R
import com.torlelin.listener.BaseView
import com.torlelin.model.email.ReferralProfile
import com.torlelin.model.email.ReferralPromo
import com.torlelin.model.email.ShareMedia
import com.torlelin.viewmodel.ApiViewModel
import rx.subscriptions.CompositeSubscription
import java.text.NumberFormat
import java.util.Locale

/**
 * The referral screen: the user's referral code and balance, the promo, and the apps to share the
 * referral link with.
 */
class ReferralViewModel(private val context: Context, private val view: View) : ApiViewModel() {

    // TorlelinApi has no referral endpoint, so the referral profile and promo stay local (unset).
    var profile: ReferralProfile? = null
    var promo: ReferralPromo? = null

    fun subscribe() {
        compositeSubscription = CompositeSubscription()
    }

    fun load() {
        val email = profile?.referral?.email
        // Amounts are formatted in the US locale whatever the device's locale is: a credit of 5
        // shows as "$5.00".
        val currency = NumberFormat.getCurrencyInstance(Locale.US)
        val credit = promo?.creditReferral?.let { currency.format(it) } ?: ""
        view.onReferralLoad(context.getString(R.string.refer_friends), credit, email?.referralCode ?: "")
        val balance = email?.balanceUsd ?: 0f
        // A null balance counts as 0, and only a positive balance sets the show flag, so 0 or a
        // negative amount is hidden.
        view.onReferralBalance(currency.format(balance), balance > 0)
        view.onShareableApps(shareableApps())
    }

    /**
     * The install link that carries the code: LoginPresenter reads it back from the install
     * referrer's utm_campaign.
     */
    fun getShareText(): String {
        val code = profile?.referral?.email?.referralCode ?: ""
        // The referrer value is URL-encoded, so with code "AB12" it decodes to utm_campaign=AB12.
        // With no profile the campaign is empty.
        return "https://play.google.com/store/apps/details?id=${context.packageName}&referrer=utm_campaign%3D$code"
    }

    /** One icon for each share app that is installed, and "more" for the system chooser. */
    private fun shareableApps(): List<android.view.View> {
        val pm = context.packageManager
        val views = ArrayList<android.view.View>()
        // Buttons follow the enum's declaration order. The when is an expression over the enum, so
        // a new ShareMedia constant needs its own branch here.
        ShareMedia.values().forEach { media ->
            val packageName = when (media) {
                ShareMedia.FACEBOOK -> "com.facebook.katana"
                ShareMedia.WHATSAPP -> "com.whatsapp"
                ShareMedia.TWITTER -> "com.twitter.android"
                // This is null when no default SMS app is set, and the elvis then skips this
                // constant.
                ShareMedia.MESSAGES -> Telephony.Sms.getDefaultSmsPackage(context)
                ShareMedia.SHARE_DIALOG -> "more"
            } ?: return@forEach
            val item = LayoutInflater.from(context).inflate(R.layout.layout_share_referral, null)
            // "more" marks the system chooser entry. It gets only a label; no icon is set for it.
            if (packageName == "more") {
                item.findViewById<TextView>(R.id.tvAppName).text = context.getString(R.string.refer_friends)
            } else {
                val info = try {
                    pm.getApplicationInfo(packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    // An app that is not installed gets no button.
                    return@forEach
                }
                item.findViewById<ImageView>(R.id.ivIcon).setImageDrawable(pm.getApplicationIcon(info))
                item.findViewById<TextView>(R.id.tvAppName).text = pm.getApplicationLabel(info)
            }
            // getShareText runs at click time, so the link carries the code that profile holds at
            // the click, not at load.
            item.setOnClickListener { view.onAppClicked(packageName, getShareText()) }
            views.add(item)
        }
        return views
    }

    interface View : BaseView {
        fun onLoading(show: Boolean)
        fun onAppClicked(packageName: String, code: CharSequence)
        fun onReferralBalance(balance: CharSequence, show: Boolean)
        fun onReferralLoad(referralTitle: CharSequence, referralSubtitle: CharSequence, referral: CharSequence)
        fun onShareableApps(listOfViews: List<android.view.View>)
    }
}
