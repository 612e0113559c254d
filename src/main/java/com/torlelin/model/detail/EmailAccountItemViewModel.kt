/*
 * Backs one mailbox row in a list: the getters supply the address, the display text and a plan
 * line, and a click opens a detail screen for the mailbox. The click stores the Account in
 * DataHolder under a key and passes only that key in the intent. isSelected is set from outside
 * and chooses between the service detail screen and the email detail screen.
 */
package com.torlelin.model.detail

import android.content.Context
import android.view.View
import com.torlelin.R
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.ViewUtils
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.email.Account
import com.torlelin.viewmodel.ApiViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EmailAccountItemViewModel(val context: Context,
                                val mailbox: Account,
                                id: String?) : ApiViewModel() {

    var isSelected = false

    fun onItemClick(view: View) {
        // The key joins the superclass hash code with the mailbox address; the opened screen needs
        // this same key to read the Account back.
        val key = super.hashCode().toString() + mailbox.address
        // Runs on the main dispatcher so startActivity is called on the UI thread, while await
        // suspends instead of blocking it.
        GlobalScope.launch(Dispatchers.Main) {
            val res = DataHolder.saveAsync(context, key, mailbox)
            // The activity starts only after the save completes, so the data is already stored
            // under the key when the screen looks it up.
            res.await()
            // isSelected is read after the await, so a change made during the save decides which
            // screen opens.
            if (isSelected) {
                context.startActivity(IntentFactory.intentForEmailServiceDetail(context, key))
            } else {
                context.startActivity(IntentFactory.intentForEmailDetail(context, key))
            }
        }
    }

    fun getAddress() = mailbox.address

    fun getEmailDisplay(): String = mailbox.emailDisplay()

    fun getPlanDescription(): CharSequence {
        // Order matters: a non-blank canceledDate takes precedence over autoRenew, and autoRenew
        // must be exactly false, so a null falls through to the plan name.
        return when {
            !mailbox.canceledDate.isNullOrBlank() -> AppUtils.colorText(context, "\n" + context.getString(R.string.cancelled), R.color.error)
            mailbox.autoRenew == false -> {
                AppUtils.colorText(context, context.getString(R.string.will_be_cancelled_on_next_bill), R.color.error)
            }
            else -> context.getString(R.string.plan_name, mailbox.planName?.let { ViewUtils.capitalize(it) })
        }
    }
}
