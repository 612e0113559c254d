// Stand-in for Realm Java (io.realm): its AAR carries native code built for Android only, so it
// cannot load on a plain JVM. Marker interface of the classes that the in-memory Realm stores.
package io.realm;

public interface RealmModel {
}
