/*
 * Shows the view a fixed avatar, display name and list of file reasons, then posts a lawyer
 * request for one ticket hash and reports the result. The view takes a reason code from the list
 * that showLawyerOptions sends and passes it back to askLawyer as fileNumber. The request runs on
 * an IO thread and reports back on the main thread. The subscription set is created in init, so it
 * exists before any request is added.
 */
package com.torlelin.presenter.market

import android.content.Context
import android.util.Pair
import com.google.gson.JsonObject
import com.torlelin.listener.BaseView
import com.torlelin.manager.TorlelinUtils
import com.torlelin.model.User
import com.torlelin.model.market.DnsEndpointRequest
import com.torlelin.viewmodel.ApiViewModel
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class AskLawyerPresenter(
  private val context: Context,
  private val ticketHash: String,
  private val listener: AskLawyerPresenter.AskLawyerView
) : ApiViewModel() {

  interface AskLawyerView : BaseView {
    fun onLoading(isLoading: Boolean)
    fun onSuccess()
    fun onLawyers(avatar: String, name: String)
    fun onFileItems(list: List<Pair<String, String>>)
  }

  init {
    compositeSubscription = CompositeSubscription()
  }

  fun showLawyerOptions() {

    // File reasons as label and code; 54 is the lawyer's user id
    val options = listOf(
      Pair.create("505 - Suspicious Inquiry", "505"),
      Pair.create("597 - Fraud, Spam or Billing", "597"),
      Pair.create("588 - Trademark Threat", "588"),
      Pair.create("600 - Lawyer Asked", "600")
    )

    listener.onLawyers(TorlelinUtils.getAvatarPath("54"), "Alex Morgan")
    listener.onFileItems(options)
  }

  /**
   * The request body combines the constructor's ticket hash with the chosen file code, the notes
   * and the history flag, and it is sent under the inquiry_action_seller_ask_lawyer key.
   */
  fun askLawyer(comment: String, fileNumber: String, includeHistory: Boolean) {

    // Both the result branch and the error branch call onLoading(false), so every request that
    // gets a response or an error ends loading.
    listener.onLoading(true)

    var user: User? = sessionManager.refreshUser()

    // If refreshUser returns null, the token is null and the request is still sent with it.
    var uid = user?.token

    val params = JsonObject()
    params.addProperty("ticket_hash", ticketHash)
    params.addProperty("type", "alex")
    params.addProperty("file", fileNumber)
    params.addProperty("user_id", 54)
    params.addProperty("notes", comment)
    params.addProperty("include_history", includeHistory)


    var key = "inquiry_action_seller_ask_lawyer"

    compositeSubscription.add(
      service.dnsEndpoint(uid, key,
        DnsEndpointRequest(params, key))
        .subscribeOn(Schedulers.io())
        .map { baseDnsEndpointResponse ->
          gsonApi.fromJson(
            baseDnsEndpointResponse.data,
            Boolean::class.java
          )
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {response: Boolean? ->

            listener.onLoading(false)

            // The response data is parsed as a Boolean. A false or null result only ends loading
            // and triggers neither a success callback nor an error callback.
            if (response == true) {
              listener.onSuccess()
            }
          },
          { error: Throwable ->

            listener.onLoading(false)
            // Transport and parsing errors both reach loadGenericError, after loading has been
            // switched off.
            loadGenericError(context, error, listener)
          }
        )
    )
  }


}
