/*
 * When Firebase issues a new messaging token and a session is authenticated, refreshes the user
 * and, if one comes back, registers that user's token with the "add" action.
 */
package com.torlelin.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.User;

public class FirebaseIdService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        if (SessionManager.getInstance().isAuthenticated()) {
            User user = SessionManager.getInstance().refreshUser();
            if (user != null) {
                SessionManager.getInstance().registerNotification("add", user.getToken());
            }
        }
    }
}
