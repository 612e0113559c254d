/*
 * Shows the result of adding tracker domains. It looks up the stored response through the caller
 * id in the intent, plays the animation, fades in the content, and shows the added count and at
 * most one group of warnings. It then posts TRACKER_LIST_UPDATE so the form screen closes itself.
 * If the stored object is missing or of another type, the count shows as 0 and the warning text is
 * hidden.
 */
package com.torlelin.view.activity.registrar

import android.os.Bundle
import androidx.core.view.isGone
import com.google.gson.JsonArray
import com.torlelin.R
import com.torlelin.binding.ToolbarLottieBinding
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.registrar.TrackerAddResponse
import com.torlelin.network.TorlelinApi
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.fabprogress.utils.AnimationUtils

class AddDomainTrackerCompletedActivity: BaseActivityMarket<ToolbarLottieBinding>() {
    override fun layoutToInflate(): Int = R.layout.activity_add_domain_tracker_completed

    override fun doOnCreated(binding: ToolbarLottieBinding?, savedInstanceState: Bundle?) {
        val classCallerId = intent.getStringExtra("class_caller_id")
        val tracker = DataHolder.load(classCallerId)

        // The safe cast gives null when nothing is stored under the id or the stored object is
        // another type.
        val response = tracker as? TrackerAddResponse

        bind.animationView.playAnimation()
        AnimationUtils.startFadeAnimation(bind.contentLayout, true, 300, 100, null)

        bind.actionButton.setOnClickListener {
            finish()
        }

        // The count is passed twice, once to pick the plural form and once to fill the
        // placeholder. For example, added = 3 selects the form for 3 and prints 3.
        val quantityString = resources.getQuantityString(
            R.plurals.numberOfDomains,
            response?.added ?: 0,
            response?.added ?: 0
        )

        bind.tvTitle.text = getString(R.string.added_successfully, quantityString)

        bind.titleText.text = warning(response)
        // The warning line is hidden when warning() returns an empty string.
        bind.titleText.isGone = bind.titleText.text.isBlank()

        // Tells AddDomainTrackerActivity to close
        RxBus.getDefault().send(Event(Event.TRACKER_LIST_UPDATE))
    }

    private fun warning(response: TrackerAddResponse?): String {
        // A null response or null warnings returns "" at once, which hides the warning line.
        response?.warnings ?: return ""

        val tempList: JsonArray
        var tense = ""
        // Only the first key found, in this order, is reported. A warnings object holding both
        // duplicates and invalid shows only the duplicates.
        when {
            response.warnings.has("unireg") -> {
                tense = "at Torlelin"
                tempList = response.warnings.get("unireg").asJsonArray
            }
            response.warnings.has("duplicates") -> {
                tense = "duplicated"
                tempList = response.warnings.get("duplicates").asJsonArray
            }
            response.warnings.has("in_tracker") -> {
                tense = "already in the Tracker"
                tempList = response.warnings.get("in_tracker").asJsonArray
            }
            response.warnings.has("count_in_tracker") -> {
                tense = "already in the Tracker"
                tempList = response.warnings.get("count_in_tracker").asJsonArray
            }
            response.warnings.has("invalid") -> {
                tense = "invalid"
                tempList = response.warnings.get("invalid").asJsonArray
            }

            else -> {
                tempList = JsonArray()

            }
        }

        val quantityString = resources.getQuantityString(
            R.plurals.numberOfDomains,
            tempList.size(),
            tempList.size()
        )

        // The result is the count phrase, the tense word and a newline, then each warned entry on
        // its own line. For example, two duplicates a and b give "<count phrase> duplicated
        // \na\nb".
        return quantityString + " " + tense + " \n" + TorlelinApi.getGson().fromJson(tempList, List::class.java).joinToString(
            "\n"
        )
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }
}
