/*
 * Shows the receipt for a finished email order and lets the user go on to set up the new mailbox.
 * The use-now button copies the password into the service and saves an Account under a new key.
 * Once the save completes, it opens the detail setup screen with that key and closes.
 */
package com.torlelin.view.activity.email

import android.view.View
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.CreateEmail
import com.torlelin.model.email.Account
import com.torlelin.view.activity.ReceiptActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EmailReceiptActivity : ReceiptActivity() {
    private var job: Job? = null
    override fun doOnCreated() {
        super.doOnCreated()
        val callerId = intent.getStringExtra("class_caller_id")
        // The order was saved in DataHolder under the caller id sent in the intent; the cast fails
        // if nothing, or something other than a CreateEmail, is stored there.
        val email = DataHolder.load(callerId) as CreateEmail
        binding.btManageDomains.isClickable = false
        binding.btManageDomains.visibility = View.GONE
        binding.btUseEmailNow.setOnClickListener {
            // The activity's hash code is the key; the setup screen gets the same key so it can
            // load the saved Account.
            val newCallerId = super.hashCode().toString()
            job = GlobalScope.launch {
                email.service?.pwd = email.password
                // Awaiting the save makes sure the Account is stored before the next screen reads
                // it.
                DataHolder.saveAsync(this@EmailReceiptActivity, newCallerId, Account(email.service!!))
                        .await()
                startActivity(IntentFactory.intentForEmailDetailSetup(this@EmailReceiptActivity, newCallerId))
                finish()
            }
        }
    }

    override fun onCompletedDate(date: String, completed: Boolean) {
        binding.pbLoading.visibility = View.GONE
        binding.tvCompletedDate.text = date
        binding.btManageDomains.visibility = View.GONE
        binding.btUseEmailNow.visibility = View.VISIBLE
        binding.llBottomContainer.visibility = View.VISIBLE
        binding.scrollView.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a save or navigation still in progress when the screen goes away.
        job?.cancel()
    }
}
