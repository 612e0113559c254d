/*
 * Moves a ticket to a new inquiry status and attaches a comment. At construction it reads the
 * Ticket stored in dataHolder under callerId. It builds seven status choices labelled by
 * InquiryStatus descriptions and gives the view every choice except the ticket's current status.
 * setStatus posts the ticket hash, the chosen status code and the comment under the
 * inquiry_action_seller_set_status key. The call runs on an IO thread and the result arrives on
 * the main thread.
 */
package com.torlelin.presenter.market

import android.content.Context
import android.util.Pair
import com.google.gson.JsonObject
import com.torlelin.R
import com.torlelin.listener.BaseView
import com.torlelin.model.User
import com.torlelin.model.market.DnsEndpointRequest
import com.torlelin.model.market.inquiry.InquiryStatus
import com.torlelin.model.market.ticket.Ticket
import com.torlelin.viewmodel.ApiViewModel
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class SetStatusPresenter(
  private val context: Context,
  callerId: String,
  private val listener: SetStatusPresenter.SetStatusView
) : ApiViewModel() {

  interface SetStatusView : BaseView {
    fun onLoading(isLoading: Boolean)
    fun onSuccess()
    fun onStatusList(status: List<Pair<String, String>>)
  }

  private var ticket: Ticket? = null

  init {

    // The cast is nullable, so a missing entry leaves ticket null. The status list then keeps all
    // seven entries, and setStatus sends a null ticket_hash.
    this.ticket = dataHolder.get(callerId) as Ticket?

    val status = listOf(
      Pair.create(
        InquiryStatus.getDescription(context, 4, "awaiting_response",
          "", false), "awaiting_response"
      ),
      Pair.create(
        InquiryStatus.getDescription(context, 4, "awaiting_payment",
          "", false), "awaiting_payment"
      ),
      Pair.create(
        InquiryStatus.getDescription(context, 4, "tentatively_sold",
          "", false), "tentatively_sold"
      ),
      Pair.create(
        InquiryStatus.getDescription(context, 4, "pending_transfer",
          "", false), "pending_transfer"
      ),
      Pair.create(
        InquiryStatus.getDescription(context, 4, "not_completed",
          "", false), "not_completed"
      ),
      Pair.create(
        InquiryStatus.getDescription(context, 4, "closed",
          "", false), "closed"
      ),
      Pair.create(
        InquiryStatus.getDescription(context, 4, "ignored",
          "", false), "ignored"
      )
    )

    // Offer every status except the ticket's current one
    val filter = status.filter { item -> (item.second != ticket?.status) }

    // Each pair holds a display label and the status code, and setStatus expects the code as its
    // status argument.
    listener.onStatusList(filter)

    // The subscription set is created after the list is sent, because listing makes no request. It
    // must exist before setStatus runs, and the constructor ensures that.
    compositeSubscription = CompositeSubscription()
  }

  fun setStatus(comment: String, status: String) {

    listener.onLoading(true)

    var user: User? = sessionManager.refreshUser()

    // A null user gives a null token, and the request is still sent with it.
    var uid = user?.token

    val params = JsonObject()
    params.addProperty("ticket_hash", ticket?.hash)
    params.addProperty("status", status)
    params.addProperty("comment", comment)

    var key = "inquiry_action_seller_set_status"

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
            // A null parsed result also counts as success. Only an explicit false shows the string
            // resource error through onGenericError.
            if (response != false) {
              listener.onSuccess()
            } else {
              listener.onGenericError(context.getString(R.string.we_had_trouble_loading_the_data_please_try_again))
            }
          },
          { error: Throwable ->

            listener.onLoading(false)
            // Transport and parsing errors go to loadGenericError after loading has been switched
            // off.
            loadGenericError(context, error, listener)
          }
        )
    )
  }

}
