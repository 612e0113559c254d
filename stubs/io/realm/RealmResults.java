// Stand-in for Realm Java (io.realm.RealmResults): the objects a RealmQuery matched, in store order.
// The objects are the stored ones, so changes made to them in a transaction are kept.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }
}
