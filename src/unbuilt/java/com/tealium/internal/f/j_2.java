/*
 * Holds one Dispatch and passes it to onDispatchQueued each time b is called with a listener;
 * DispatchQueuedListener.class goes to the n constructor.
 */
package com.tealium.internal.f;

import com.tealium.internal.data.Dispatch;
import com.tealium.internal.listeners.DispatchQueuedListener;

public class j_2 extends n<DispatchQueuedListener> {

    private final Dispatch b;

    public j_2(Dispatch dispatch) {
        super(DispatchQueuedListener.class);
        this.b = dispatch;
        // A null Dispatch is rejected with IllegalArgumentException after the assignment.
        if(dispatch==null) throw new IllegalArgumentException();
    }

    @Override
    public void b(DispatchQueuedListener listener) {
        listener.onDispatchQueued(this.b);
    }

}
