/*
 * Requests Firebase Remote Config with a zero cache expiration, so each call asks for fresh
 * values, then applies them from a completion listener.
 */
package com.torlelin.manager

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object RemoteConfigLoader {

    fun fetchRemoteConfig(){
        val firebaseRemove = FirebaseRemoteConfig.getInstance()
        firebaseRemove.fetch(0).addOnCompleteListener(FetchCompleteListener(firebaseRemove))
    }

    private class FetchCompleteListener(private val config: FirebaseRemoteConfig) : OnCompleteListener<Void> {
        /**
         * Activates on every completion, failed fetches included.
         */
        override fun onComplete(task: Task<Void>) {
            config.activate()
        }

    }

}
