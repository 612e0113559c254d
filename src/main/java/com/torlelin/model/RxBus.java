/*
 * A single process-wide event bus: send pushes an Event to every current subscriber of
 * toObservable, and a late subscriber misses events sent before it subscribed.
 */
package com.torlelin.model;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Simple RxBus implementation using RxJava Observables
 */

public class RxBus {

    private static RxBus instance;
    /**
     * SerializedSubject serializes onNext calls, so send can be called from several threads
     * without events interleaving.
     */
    private final Subject<Event, Event> bus = new SerializedSubject<>(PublishSubject.create());

    public static synchronized RxBus getDefault() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public void send(Event data) {
        bus.onNext(data);
    }

    public Observable<Event> toObservable() {
        return bus;
    }
}
