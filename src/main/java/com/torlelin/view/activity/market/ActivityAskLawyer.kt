/*
 * Form screen that reads an id from the launching intent, builds an AskLawyerPresenter with it and
 * asks it to load the options. It then shows what the presenter calls back with: a spinner of
 * string pairs, a lawyer's round avatar and name, a loading overlay and errors. On save it sends
 * the typed message, the selected pair's second value and the switch state to the presenter. On
 * success it posts an update event and closes.
 */
package com.torlelin.view.activity.market

import android.os.Bundle
import android.util.Pair
import android.view.Gravity
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torlelin.R
import com.torlelin.binding.FormSpinnerBinding2
import com.torlelin.manager.AppUtils
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.presenter.market.AskLawyerPresenter
import com.torlelin.adapter.PairSpinnerAdapter

class ActivityAskLawyer : BaseActivityMarket<FormSpinnerBinding2>(), AskLawyerPresenter.AskLawyerView {
    private lateinit var viewModel: AskLawyerPresenter

    override fun layoutToInflate(): Int = R.layout.activity_ask_lawyer

    override fun loadToolbar() {
        initializeToolbar(bind.appBar.toolbar(), true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on doOnCreated having assigned viewModel before the activity is destroyed, or the
        // lateinit access throws.
        viewModel.unsubscribeAll()
    }

    override fun onFileItems(items: List<Pair<String, String>>) {
        bind.spinnerFileNumber.adapter = PairSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, items, Gravity.END)
    }

    override fun onGenericError(message: String?) = showErrorDialog(message)

    override fun onGenericErrorRetryable(message: String?) {

    }

    override fun onLawyers(avatar: String, name: String) {
        // Load the lawyer's avatar
        val request = Glide.with(this).load(avatar)
        // The signature is part of Glide's cache key, so the cached avatar is reused only while
        // the coarse timestamp keeps the same value; a new value forces a fresh load.
        request.signature(com.bumptech.glide.signature.StringSignature(AppUtils.getCoarseTimestamp().toString()))
        request.bitmapTransform(jp.wasabeef.glide.transformations.CropCircleTransformation(this))
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE)
        request.placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_profile_avatar_24dp))
        request.into(bind.ivLawyerAvatar)

        bind.tvLawyerName.text = name
    }

    override fun onLoading(loading: Boolean) {
        bind.containerBinding?.loadingFrame?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onSuccess() {
        // The event goes out before finish, so subscribers to INQUIRY_UPDATE learn of the change
        // as the screen closes.
        RxBus.getDefault().send(Event(Event.INQUIRY_UPDATE))
        finish()
    }

    override fun doOnCreated(binding: FormSpinnerBinding2?, bundle: Bundle?) {
        val hash = intent.getStringExtra("inquiry_detail_seller_ticket")
        viewModel = AskLawyerPresenter(this, hash, this)
        viewModel.showLawyerOptions()

        bind.rlLogs.setOnClickListener {
            // Tapping anywhere on the row flips the switch, so the whole row acts as one toggle.
            bind.switchLogs.isChecked = !bind.switchLogs.isChecked
        }

        bind.btSave.setOnClickListener {
            // Assumes onFileItems has already filled the spinner; with no items selectedItem is
            // null and this cast throws.
            val item = bind.spinnerFileNumber.selectedItem as Pair<*, *>
            val text = bind.etMessage.text.toString()
            val checked = bind.switchLogs.isChecked
            viewModel.askLawyer(text, item.second as String, checked)
        }

        setBottomLayoutElevation(bind.scrollView, bind.llBottomContainer)
    }

}
