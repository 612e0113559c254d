/*
 * Runs once Firebase returns the device's instance ID. It then sends the backend a subscription
 * request carrying the action, the refreshed device token and the device model, authorised with
 * the token given to the constructor. The request runs on an IO thread. Its result is delivered on
 * the main thread to a SubscriptionSubscriber, which reads this object's fields.
 */
package com.torlelin.manager;

import android.os.Build;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;
import com.torlelin.model.market.NotificationSubscription;
import com.torlelin.network.TorlelinApi;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

class FcmTokenListener implements OnSuccessListener<InstanceIdResult> {
  /**
   * These fields are package-private so SubscriptionSubscriber can read sessionManager and action
   * when the request ends.
   */
  final SessionManager sessionManager;
  /**
   * This token authorises the call; the device token comes from the instance ID result in
   * onSuccess.
   */
  final String token;
  final String action;

  FcmTokenListener(SessionManager sessionManager, String token, String action) {
    this.sessionManager = sessionManager;
    this.token = token;
    this.action = action;
  }

  @Override public void onSuccess(InstanceIdResult instanceIdResult) {
    String refreshedToken = instanceIdResult.getToken();
    NotificationSubscription.Params params = new NotificationSubscription.Params("device_token", refreshedToken, Build.MODEL);
    TorlelinApi.getInstance().createEndpoint().notificationSubscription(token,
        new NotificationSubscription(action, params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriptionSubscriber(this));
  }
}
