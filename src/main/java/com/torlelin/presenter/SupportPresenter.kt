/*
 * Drives a support screen. At construction it reads a list of quotes from a JSON asset, and
 * showRandomQuote later picks from that list. loadAccountId reports an unknown id when logged out;
 * otherwise it fetches the account defaults asynchronously, keeps the first entry and reports its
 * id. Both paths then show a random quote. sendSupportEmail reads the cached defaults, so it only
 * has a real id after a successful load. callPhone opens a chooser for a dial intent.
 */
package com.torlelin.presenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.torlelin.R
import com.torlelin.listener.BaseView
import com.torlelin.manager.AppLogger
import com.torlelin.manager.AppUtils
import com.torlelin.model.AccountDefaults
import com.torlelin.model.AccountDefaultsResponse
import com.torlelin.model.SupportQuote
import com.torlelin.network.TorlelinApi
import com.torlelin.viewmodel.ApiViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Random

class SupportPresenter(private val context: Context, private val listener: SupportListener) : ApiViewModel() {

    private var accountDefaults : AccountDefaults? = null
    private var supportQuotes: List<SupportQuote>
    private val random = Random()

    init {
        val json = AppUtils.readAssetFile("support_quotes.json")
        val type = object : TypeToken<List<SupportQuote>>() {}.type
        // The parse happens once, here, so every later quote comes from this single list.
        supportQuotes = gsonApi.fromJson<List<SupportQuote>>(json, type)
    }

    fun showRandomQuote() {
        // nextInt(size) returns an index from 0 to size - 1, and it throws when size is 0, so the
        // asset must hold at least one quote.
        supportQuotes[random.nextInt(supportQuotes.size)].apply {
            listener.onSupportQuoteChange(quote, author)
        }
    }

    fun callPhone(context: Context, phone: String) {
        // ACTION_DIAL with a tel: URI opens a dialer with the number filled in; it does not place
        // the call.
        context.startActivity(Intent.createChooser(Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phone")
        }, context.getString(R.string.make_a_call)))
    }

    fun loadAccountId() {
        // When logged out there is no network request and no loading indicator.
        if (!sessionManager.isLoggedIn()) {
            listener.onAccountIdLoad(context.getString(R.string.your_account_id_is, context.getString(R.string.unknown)))
            showRandomQuote()
            return
        }
        listener.onLoading(true)
        TorlelinApi.getInstance().getService().accountDefaults().enqueue(object : Callback<AccountDefaultsResponse> {
            override fun onFailure(call: Call<AccountDefaultsResponse>, t: Throwable) {
                listener.onLoading(false)
                AppLogger.reportError(this@SupportPresenter.javaClass.simpleName, t, call.request().toString())
                loadGenericError(null, call.request().toString(), t, listener)
            }

            override fun onResponse(call: Call<AccountDefaultsResponse>, response: Response<AccountDefaultsResponse>) {
                listener.onLoading(false)
                when {
                    response.isSuccessful -> {
                        // An empty defaults list sets this to null, which also clears any value
                        // from an earlier load.
                        accountDefaults = response.body()!!.defaults.firstOrNull()
                        // An empty list gives the "unknown" string; otherwise the first entry's
                        // accountId, the same entry cached just above.
                        val accountId = if (response.body()!!.defaults.isEmpty()) context.getString(R.string.unknown) else response.body()!!.defaults.first().accountId.toString()
                        listener.onAccountIdLoad(context.getString(R.string.your_account_id_is, accountId))
                        showRandomQuote()
                    }
                    else -> loadGenericError(response, call.request().toString(), listener)
                }
            }

        })
    }

    fun sendSupportEmail(context: Context) {
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "help@support.example", null))
        // 0 is used as the account id until loadAccountId has read the defaults.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.support_request, accountDefaults?.accountId ?: 0))
        context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.send_email)))
    }

    interface SupportListener : BaseView {
        fun onAccountIdLoad(text: String)
        fun onSupportQuoteChange(quote: String, author: String)
        fun onLoading(loading: Boolean)
    }

}
