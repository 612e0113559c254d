/*
 * Receives the outcome of the notification-subscription request. On completion it runs the session
 * manager's handling for the action; on error it reports the action; emitted items are ignored.
 */
package com.torlelin.manager;

class SubscriptionSubscriber extends rx.Subscriber<Object> {

  final FcmTokenListener listener;

  SubscriptionSubscriber(FcmTokenListener mFcmTokenListener) {
    super();
    this.listener = mFcmTokenListener;
  }

  @Override public void onCompleted() {
    listener.sessionManager.handleAction(listener.action);
  }

  @Override public void onError(Throwable throwable) {
    String msg = "action -> " + listener.action;
    AppLogger.reportError("notification", throwable, msg);
  }

  @Override public void onNext(Object o) {

  }
}
