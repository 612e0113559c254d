/*
 * Binds one Activity at construction; b(listener) then delivers that Activity to the listener's
 * onActivityPause.
 */
package com.tealium.internal.f;

import android.app.Activity;

import com.tealium.internal.listeners.ActivityPauseListener;

public class a_2 extends n<ActivityPauseListener> {

    private final Activity b;

    public a_2(Activity activity) {
        super(ActivityPauseListener.class);
        this.b = activity;
        // A null Activity makes the constructor throw IllegalArgumentException after the field is
        // set.
        if(activity==null) throw new  IllegalArgumentException();
    }

    @Override
    public void b(ActivityPauseListener listener) {
        listener.onActivityPause(this.b);
    }
}
