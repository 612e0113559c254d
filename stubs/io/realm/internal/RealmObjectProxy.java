// Stand-in for Realm Java (io.realm.internal): the interface of Realm's generated proxy classes.
// The in-memory Realm keeps plain objects and generates no proxies, so no class implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
