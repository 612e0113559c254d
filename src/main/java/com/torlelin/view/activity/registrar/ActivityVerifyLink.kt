/*
 * Verifies a link that opened the app by sending the intent's data URI to the verify endpoint, and
 * closes when the call ends. The request runs on the io scheduler and its results arrive on the
 * main thread. Success shows a toast, broadcasts update and verification events, and finishes; any
 * failure shows an error toast and finishes. The subscription is kept so onDestroy can cancel it.
 */
package com.torlelin.view.activity.registrar

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.torlelin.R
import com.torlelin.binding.ProgressBarBinding
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.network.TorlelinApi
import com.torlelin.view.activity.BaseDialogStyleActivity

import okhttp3.ResponseBody

import rx.Subscription

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

import rx.schedulers.Schedulers

class ActivityVerifyLink : BaseDialogStyleActivity<ProgressBarBinding>() {

    private var subscription : Subscription? = null


    private fun handleIntent() {
        val data = intent.data

        // Without a URI there is nothing to verify, so the screen closes at once.
        if(data == null){
            finish()
            return
        }

        subscription = TorlelinApi.getInstance().createEndpoint().verify(data.toString()).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe({
            response: Response<ResponseBody> ->
            if(response.isSuccessful){
                Toast.makeText(this, R.string.verification_approved,Toast.LENGTH_SHORT).show()
                // The verification event goes out on both RxBus and EventBus, so subscribers on
                // either bus receive it.
                RxBus.getDefault().send(Event(Event.REGISTERED_DOMAIN_UPDATE))
                RxBus.getDefault().send(Event(Event.VERIFICATION_EVENT))
                EventBus.getDefault().post(Event(Event.VERIFICATION_EVENT))
                finish()
            }else{
                showError()
            }
        },{
            showError()
        })


    }

    private fun showError() {
        Toast.makeText(this, R.string.we_had_trouble_loading_the_data_please_try_again,Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun loadToolbar() {
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes handleIntent read the new link's data instead of the
        // data that first started the screen.
        setIntent(intent)
        handleIntent()
    }

    override fun doOnCreated(binding: ProgressBarBinding, savedInstanceState: Bundle?) {
        handleIntent()
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_verify_link
    }

}
