// Stand-in for Realm Java (io.realm.RealmQuery): conditions over the objects of one class in the
// in-memory Realm, evaluated when findFirst/findAll run.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** Keeps the objects whose field fieldName holds exactly value. */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = Realm.fieldNamed(clazz, fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
        fields.add(field);
        values.add(value);
        return this;
    }

    /** The first matching object, or null when none matches. */
    public E findFirst() {
        for (E object : realm.objectsOf(clazz)) {
            if (matches(object)) {
                return object;
            }
        }
        return null;
    }

    public RealmResults<E> findAll() {
        List<E> result = new ArrayList<>();
        for (E object : realm.objectsOf(clazz)) {
            if (matches(object)) {
                result.add(object);
            }
        }
        return new RealmResults<>(result);
    }

    private boolean matches(Object object) {
        for (int i = 0; i < fields.size(); i++) {
            if (!Objects.equals(Realm.getField(fields.get(i), object), values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
