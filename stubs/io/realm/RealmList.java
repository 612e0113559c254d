// Stand-in for Realm Java (io.realm.RealmList): the list type of a model's to-many field. It holds
// its elements in memory; deleteAllFromRealm also deletes them from the in-memory Realm.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

public class RealmList<E> extends AbstractList<E> implements RandomAccess {

    private final List<E> elements = new ArrayList<>();

    public RealmList() {
    }

    @Override
    public E get(int location) {
        return elements.get(location);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int location, E element) {
        elements.add(location, element);
        modCount++;
    }

    @Override
    public E set(int location, E element) {
        return elements.set(location, element);
    }

    @Override
    public E remove(int location) {
        modCount++;
        return elements.remove(location);
    }

    /** Deletes the listed objects from the Realm that stores them, and empties the list. */
    public boolean deleteAllFromRealm() {
        if (elements.isEmpty()) {
            return false;
        }
        Realm.deleteFromAnyStore(new ArrayList<>(elements));
        clear();
        return true;
    }
}
