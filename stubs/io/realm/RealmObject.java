// Stand-in for Realm Java (io.realm): base class of stored models in the in-memory Realm.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** Set once the object has been deleted from a Realm; transient so Gson leaves it out. */
    transient boolean realmDeleted;

    /** True unless this object has been deleted from the Realm that held it. */
    public final boolean isValid() {
        return !realmDeleted;
    }
}
