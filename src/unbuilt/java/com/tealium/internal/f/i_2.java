/*
 * Holds one Dispatch and passes it to onDispatchPurged whenever b is called with a listener.
 */
package com.tealium.internal.f;

import com.tealium.internal.data.Dispatch;
import com.tealium.internal.listeners.DispatchPurgedListener;

public class i_2 extends n<DispatchPurgedListener> {

    private final Dispatch b;

    public i_2(Dispatch dispatch) {
        super(DispatchPurgedListener.class);
        // The null check runs before storing, so a null Dispatch throws IllegalArgumentException
        // and the field is never assigned.
        if(dispatch==null) throw new IllegalArgumentException();
        this.b = dispatch;
    }

    @Override
    public void b(DispatchPurgedListener listener) {
        listener.onDispatchPurged(this.b);
    }

}
