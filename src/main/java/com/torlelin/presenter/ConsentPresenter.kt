/*
 * Collects the consent categories a user selects and passes them to the application's consent
 * manager. load() reports the available categories to the ConsentView. It reads them as a JSON
 * string list from Firebase Remote Config and falls back to the consent manager's own categories
 * when parsing yields null, and it signals loading on before and off after. addCategory and
 * removeCategory edit a local list that saveConsent then submits. isCategoryConsented reads the
 * manager's stored consent, not that local list.
 */
package com.torlelin.presenter

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.reflect.TypeToken
import com.torlelin.R
import com.torlelin.listener.BaseView
import com.torlelin.manager.TorlelinApplication
import com.torlelin.viewmodel.ApiViewModel
import rx.subscriptions.CompositeSubscription

class ConsentPresenter(context: Context, private val listener: ConsentView) : ApiViewModel() {

    interface ConsentView : BaseView {

        fun onLoading(isLoading: Boolean)

        fun onAvailableCategories(categories: List<String>)
    }

    class CategoryListType : TypeToken<List<String>>()

    /**
     * Pending selection, empty at start. saveConsent sends it as is, so a category added twice is
     * sent twice, and removeCategory drops only its first occurrence.
     */
    private val categories: MutableList<String> = ArrayList()

    init {
        /**
         * Gives the inherited compositeSubscription a fresh instance owned by this presenter.
         */
        compositeSubscription = CompositeSubscription()
    }

    fun addCategory(category: String) {
        categories.add(category)
    }

    fun isCategoryConsented(category: String): Boolean {
        return TorlelinApplication.tealium.consentManager.userConsentCategories.contains(category)
    }

    fun getCategoryLabel(context: Context, category: String): String {
        // Known keys map either to a fixed acronym or to a localized string; any other key, for
        // example "newsletter", is returned unchanged as its own label.
        return when(category) {
            "cdp" -> "CDP"
            "affiliates" -> context.getString(R.string.affiliates)
            "analytics" -> context.getString(R.string.analytics)
            "big_data" -> context.getString(R.string.big_data)
            "cookiematch" -> context.getString(R.string.cookie_match)
            "display_ads" -> context.getString(R.string.display_ads)
            "crm" -> "CRM"
            "email" -> context.getString(R.string.email)
            "engagement" -> context.getString(R.string.engagement)
            "personalization" -> context.getString(R.string.personalization)
            "misc" -> context.getString(R.string.misc)
            "mobile" -> context.getString(R.string.mobile)
            "monitoring" -> context.getString(R.string.monitoring)
            "search" -> context.getString(R.string.search)
            else -> category
        }
    }

    fun load() {
        listener.onLoading(true)

        val str = FirebaseRemoteConfig.getInstance().getString("tealium_settings_categories")
        // Gson returns null for an empty remote value, which triggers the fallback below; a
        // malformed JSON string throws instead of falling back.
        var list: List<String>? = gsonApi.fromJson<List<String>>(str, CategoryListType().type)

        if (list == null) {
            list = TorlelinApplication.tealium.consentManager.consentCatergories.toList()
        }

        listener.onAvailableCategories(list!!)

        listener.onLoading(false)
    }

    fun removeCategory(category: String) {
        categories.remove(category)
    }

    fun saveConsent() {
        // With an empty selection, the status "notConsented" is saved with no categories and
        // analytics collection is turned off; one or more selected categories save "consented" and
        // turn analytics on.
        val hasConsent = categories.isNotEmpty()
        TorlelinApplication.tealium.consentManager.setUserConsentStatusWithCategories(
                if (hasConsent) "consented" else "notConsented",
                *categories.toTypedArray()
        )

        TorlelinApplication.analytics.setAnalyticsCollectionEnabled(hasConsent)
    }
}
