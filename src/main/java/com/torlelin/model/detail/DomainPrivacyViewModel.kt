/*
 * Backs a data-bound domain privacy screen. The selected PrivacyOption drives the title,
 * description, label and colours, and a list of domains that cannot use whois privacy drives the
 * warning, the id list and its visibility. init fills that list from requirements without whois
 * privacy support, and setDomains may replace it later. Both setDomains and the privacy setter
 * notify fixed binding ids so that bound views re-read the getters. A null privacy falls to empty
 * text and the content colour in every getter.
 */
package com.torlelin.model.detail

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlelin.R
import com.torlelin.manager.ViewUtils
import com.torlelin.model.Domain
import com.torlelin.model.DomainRequiredInformation
import com.torlelin.viewmodel.ApiViewModel

class DomainPrivacyViewModel(private val context: Context,
                             privacy: PrivacyOption?,
                             private val requirements: List<DomainRequiredInformation>?) : ApiViewModel() {

    /**
     * Declared above the init block so that it is already created when init appends to it; Kotlin
     * runs initialisers and init blocks in declaration order.
     */
    private var domains: MutableList<Domain> = mutableListOf()

    fun setDomains(list: MutableList<Domain>) {
        // The caller's list is kept by reference, so later changes the caller makes show up the
        // next time the getters are read.
        domains = list
        // data binding property ids
        notifyPropertyChanged(82)
        notifyPropertyChanged(83)
        notifyPropertyChanged(81)
    }

    /**
     * The constructor value goes straight into the backing field, so no notification fires for the
     * initial value; the setter also raises the three ids that setDomains uses.
     */
    var privacy: PrivacyOption? = privacy
        set(value) {
            field = value
            // data binding property ids
            notifyPropertyChanged(76)
            notifyPropertyChanged(29)
            notifyPropertyChanged(70)
            notifyPropertyChanged(25)
            notifyPropertyChanged(82)
            notifyPropertyChanged(83)
            notifyPropertyChanged(81)
        }

    /**
     * A null requirements list leaves the list empty. Every unsupported requirement appends all of
     * its domains without deduplication, so two requirements that both list one domain give a
     * count of 2.
     */
    init {
        // collect the domains whose requirements do not support whois privacy
        requirements?.filterNot { r -> r.requirements.isWhoisPrivacySupported }
                ?.map { r -> r.domains.forEach { d -> domains.add(d) } }
    }

    /**
     * Only PRIVACY_OFF returns coloured text. PRIVACY_LINK uses a different string here than in
     * getPrivacyLabel.
     */
    fun getPrivacyTitle(): CharSequence = when (privacy) {
        PrivacyOption.PRIVACY_ON -> context.getString(R.string.privacy_on)
        PrivacyOption.PRIVACY_LINK -> context.getString(R.string.using_privacy_link_tm)
        PrivacyOption.PRIVACY_OFF -> ViewUtils.colorText(context.getString(R.string.privacy_off), context, R.color.error)
        else -> ""
    }

    fun getPrivacyDescription(): String = when (privacy) {
        PrivacyOption.PRIVACY_ON -> context.getString(R.string.privacy_on_description)
        PrivacyOption.PRIVACY_LINK -> context.getString(R.string.privacy_link_description)
        PrivacyOption.PRIVACY_OFF -> context.getString(R.string.privacy_off_description)
        else -> ""
    }

    /**
     * Returns a colour resource id; getPrivacyColor applies the same mapping but resolves it to a
     * colour int through ContextCompat.
     */
    fun getPrivacyTint(): Int = when (privacy) {
        PrivacyOption.PRIVACY_ON, PrivacyOption.PRIVACY_LINK -> R.color.main
        PrivacyOption.PRIVACY_OFF -> R.color.error
        else -> R.color.content
    }

    fun getPrivacyColor(): Int = when (privacy) {
        PrivacyOption.PRIVACY_ON, PrivacyOption.PRIVACY_LINK -> ContextCompat.getColor(context, R.color.main)
        PrivacyOption.PRIVACY_OFF -> ContextCompat.getColor(context, R.color.error)
        else -> ContextCompat.getColor(context, R.color.content)
    }

    fun getPrivacyLabel(): String = when(privacy) {
        PrivacyOption.PRIVACY_ON -> context.getString(R.string.privacy_on)
        PrivacyOption.PRIVACY_LINK -> context.getString(R.string.privacy_link_tm)
        PrivacyOption.PRIVACY_OFF -> context.getString(R.string.privacy_off)
        else -> ""
    }

    fun getUnsupportedWhoisMessage(): String {
        // The domain count is the format argument, so three unsupported domains produce the
        // message formatted with 3.
        return context.getString(R.string.domain_whois_not_supported_privacy, domains.size)
    }

    fun getDomainIdsText(): String {
        return domains.joinToString("\n") { it.id }
    }

    fun getListVisibility() = if (domains.isEmpty()) View.GONE else View.VISIBLE

    /**
     * Each option pairs two values annotated for Gson as whois_privacy and whois_display_type.
     * PRIVACY_ON and PRIVACY_LINK share "gdpr" and differ only in enabled (false versus true),
     * while PRIVACY_OFF pairs false with "default".
     */
    enum class PrivacyOption(
            @Expose
            @SerializedName("whois_privacy") val enabled: Boolean,
            @Expose
            @SerializedName("whois_display_type") val extra: String) {
        PRIVACY_ON(false, "gdpr"),
        PRIVACY_LINK(true, "gdpr"),
        PRIVACY_OFF(false, "default");

        /**
         * isEnabled and displayType expose the same values as enabled and extra.
         */
        val isEnabled: Boolean get() = enabled

        val displayType: String get() = extra
    }
}
