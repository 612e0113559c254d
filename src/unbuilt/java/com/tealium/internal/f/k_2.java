/*
 * Final class holding one Dispatch, forwarded to onDispatchReady on each b call; the listener type
 * DispatchReadyListener.class is handed to the n constructor.
 */
package com.tealium.internal.f;

import com.tealium.internal.data.Dispatch;
import com.tealium.internal.listeners.DispatchReadyListener;

public final class k_2 extends n<DispatchReadyListener> {

    private final Dispatch b;

    public k_2(Dispatch dispatch) {
        super(DispatchReadyListener.class);
        this.b = dispatch;
        // A null Dispatch makes construction fail with IllegalArgumentException.
        if (dispatch==null) throw new IllegalArgumentException();
    }

    @Override
    public void b(DispatchReadyListener listener) {
        listener.onDispatchReady(this.b);
    }

}
