/*
 * Shows the device's contacts as a searchable, selectable list and sends a referral message to the
 * chosen numbers through the SMS app. The activity is the view for InviteFriendsViewModel. It
 * passes search text, select-all toggles, item clicks and the Send tap to the view model. The view
 * model answers with friends, errors, loading state, permission requests and the phone string to
 * message. doOnCreated sets up the adapter and listeners before subscribe and load run, and once
 * the SMS app has been opened, the next onResume closes the screen.
 */
package com.torlelin.view.activity.email

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torlelin.R
import com.torlelin.binding.ActivityInviteFriendsBinding
import com.torlelin.manager.ViewUtils
import com.torlelin.model.email.ReferralFriend
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.adapter.email.ContactsAdapter
import com.torlelin.view.custom.SearchBarView
import com.torlelin.view.custom.ViewError
import com.torlelin.viewmodel.email.InviteFriendsViewModel

class ActivityInviteFriends : BaseActivityMarket<ActivityInviteFriendsBinding>(), InviteFriendsViewModel.View, SearchBarView.Listener, ContactsAdapter.Listener {

    private lateinit var viewModel: InviteFriendsViewModel
    private val adapter = ContactsAdapter(ArrayList(), this)
    /**
     * Request code for the contacts permission; onRequestPermissionsResult only acts on results
     * that carry this same value.
     */
    private val code = 24
    /**
     * SMS body taken from the "referral_message" intent extra; it stays null if the extra is
     * absent.
     */
    private var message: String? = null
    /**
     * Set right after the SMS intent is started, so that onResume finishes the activity when the
     * user returns.
     */
    private var launchedMessageApp = false

    override fun layoutToInflate(): Int {
        return R.layout.activity_invite_friends
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun onItemsSelectionChanged(totalSelected: Boolean) {
        bind.cbSelectAll.isChecked = totalSelected
    }

    /**
     * After a load every contact starts selected: checking the box and calling selectionChanged
     * sends selectAll(true) and enables Send, unless the list is empty.
     */
    override fun onLoadComplete() {
        bind.cbSelectAll.isChecked = true
        selectionChanged()
    }

    override fun doOnCreated(binding: ActivityInviteFriendsBinding, savedInstanceState: Bundle?) {
        message = intent.getStringExtra("referral_message")
        viewModel = InviteFriendsViewModel(this, this)

        bind.search.searchBarBind.ivFilter.visibility = View.GONE
        bind.rvContacts.layoutManager = LinearLayoutManager(this)
        bind.rvContacts.adapter = adapter
        bind.search.setListener(this)
        bind.search.setSearchHint(getString(R.string.search_contact))
        // A vertical scroll hides the keyboard and clears focus from the search field so the list
        // is not covered while browsing; a purely horizontal scroll (dy of 0) is ignored.
        bind.rvContacts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy != 0) {
                    if (bind.search.searchBarBind.etSearch.hasFocus()) {
                        ViewUtils.hideKeyboard(bind.search.searchBarBind.etSearch, this@ActivityInviteFriends)
                        bind.search.searchBarBind.etSearch.clearFocus()
                    }
                }
            }
        })

        // Selection is driven by the click listener, which fires only on user taps, so setting
        // isChecked from onItemsSelectionChanged or onLoadComplete does not trigger selectAll
        // again.
        bind.cbSelectAll.setOnClickListener { selectionChanged() }
        // The label follows the state: checked shows the "unselect all" text and unchecked shows
        // "select all".
        bind.cbSelectAll.setOnCheckedChangeListener { _, isChecked -> bind.cbSelectAll.text = getString(if (isChecked) R.string.unselect_all_contacts else R.string.select_all_contacts) }
        bind.btSend.setOnClickListener {
            viewModel.sendInvitations(adapter.selectedPhones)
        }

        bind.search.searchBarBind.etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                bind.appBar.setExpanded(false)
            }
        }
        viewModel.subscribe()
        viewModel.load()
        setBottomLayoutElevation(bind.rvContacts, bind.llBottomContainer)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == code) {
            // If permission is denied, or grantResults is empty because the request was cancelled,
            // the SMS app is still opened with no recipient.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //if permission accepted
                viewModel.onContactsPermissionGranted()
            } else {
                onSentMessageTo("")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
    }

    override fun onSendButtonEnable(enable: Boolean) {
        bind.btSend.isEnabled = enable
    }

    /**
     * Replaces the whole list. The error view is visible only for an empty result, and the
     * no-match message is set on every call.
     */
    override fun onFriends(friends: List<ReferralFriend>) {
        adapter.clear()
        adapter.addAll(friends)
        bind.viewError.visibility = if (friends.isNotEmpty()) View.GONE else View.VISIBLE
        bind.viewError.setError(1, R.drawable.ic_warning_black, getString(R.string.your_search_didn_t_match_any_result), null, null, null)
        bind.llBottomContainer.visibility = View.VISIBLE
    }

    override fun onReferralLoad(referralTitle: CharSequence, referralSubtitle: CharSequence, referralCode: CharSequence) {
        bind.tvChat.text = referralTitle
        bind.tvPromoDesc.text = referralSubtitle
    }

    override fun onGenericError(errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    override fun onGenericErrorRetryable(errorMessage: String) {
        bind.viewError.visibility = View.VISIBLE
        // The Retry button hides the error view and calls load again.
        bind.viewError.setError(3, R.drawable.ic_warning_black, errorMessage, getString(R.string.retry), true,
                object : ViewError.Listener {
                    override fun onErrorButtonClick() {
                        bind.viewError.visibility = View.GONE
                        viewModel.load()
                    }
                })
    }

    override fun onClosePage() {
        finish()
    }

    override fun onItemClick(item: ReferralFriend, position: Int) {
        viewModel.onContactClick()
    }

    override fun onLoading(show: Boolean) {
        if (show) {
            showLoadingDialog()
        } else {
            hideLoadingDialog()
        }
    }

    override fun onRequestPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), code)
    }

    // Close the screen once the user comes back from the messaging app
    override fun onResume() {
        super.onResume()
        if (launchedMessageApp) {
            finish()
        }
    }

    override fun onSentMessageTo(phones: String) {
        // The phones string is appended after "smsto:"; for example, "" gives "smsto:" with no
        // recipient filled in.
        val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phones"))
        sendIntent.putExtra("sms_body", message)
        startActivity(sendIntent)
        launchedMessageApp = true
    }

    override fun onTextChanged(text: String) {
        viewModel.search(text)
    }

    override fun onClearClick() {
        viewModel.search("")
    }

    override fun onFilterClick() {

    }

    /**
     * Returns early when the list is empty, so the view model gets no selectAll call and the Send
     * button keeps its current state.
     */
    fun selectionChanged() {
        if (adapter.itemCount == 0) {
            return
        }
        viewModel.selectAll(bind.cbSelectAll.isChecked)
        onSendButtonEnable(bind.cbSelectAll.isChecked)
    }
}
