// Stand-in for Realm Java (io.realm.Realm): its AAR carries native code built for Android only, so
// it cannot load on a plain JVM. This is an in-memory store, one per configuration name, shared by
// every thread of the process: objects written through one instance are found by a query through
// another. As in Realm, getDefaultInstance returns the calling thread's cached instance (counted,
// released by close), writes need a write transaction, only one thread writes at a time, and
// cancelTransaction rolls the store back to where the transaction began.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {

    static volatile Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> stores = new HashMap<>();
    private static final ThreadLocal<Map<String, Realm>> threadInstances = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };
    private static final Map<Class<?>, List<Field>> fieldCache = new HashMap<>();

    private final RealmConfiguration configuration;
    private final Store store;
    private int referenceCount;
    private boolean closed;
    /** Set while this instance holds the store's write lock. */
    private Snapshot transaction;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
            if (configuration == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
        }
        Map<String, Realm> instances = threadInstances.get();
        String name = configuration.getRealmFileName();
        Realm realm = instances.get(name);
        if (realm == null) {
            Store store;
            synchronized (stores) {
                store = stores.get(name);
                if (store == null) {
                    store = new Store();
                    stores.put(name, store);
                }
            }
            realm = new Realm(configuration, store);
            instances.put(name, realm);
        }
        realm.referenceCount++;
        return realm;
    }

    /** Releases one reference; the last one closes the instance and cancels an open transaction. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (--referenceCount > 0) {
            return;
        }
        if (transaction != null) {
            cancelTransaction();
        }
        closed = true;
        Map<String, Realm> instances = threadInstances.get();
        if (instances.get(configuration.getRealmFileName()) == this) {
            instances.remove(configuration.getRealmFileName());
        }
    }

    // ---- transactions ----

    public boolean isInTransaction() {
        checkIfValid();
        return transaction != null;
    }

    public void beginTransaction() {
        checkIfValid();
        if (transaction != null) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getRealmFileName());
        }
        store.writeLock.lock();
        synchronized (store) {
            transaction = new Snapshot(store);
        }
    }

    public void commitTransaction() {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        transaction = null;
        store.writeLock.unlock();
    }

    /** Undoes every change made to the stored objects since beginTransaction. */
    public void cancelTransaction() {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction.");
        }
        synchronized (store) {
            transaction.restore(store);
        }
        transaction = null;
        store.writeLock.unlock();
    }

    // ---- writes ----

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        // Realm Java throws a RealmException here when the class has a @PrimaryKey field, which
        // must then be created with a key value; this stub creates the object with no key.
        checkInTransaction();
        E object = newInstance(clazz);
        synchronized (store) {
            store.add(object);
        }
        return object;
    }

    /** Stores a copy of the object (and of the models it links to) and returns the stored copy. */
    public <E extends RealmModel> E copyToRealm(E object) {
        // No primary-key check is made, so an object whose key is already stored is added a second
        // time; Realm Java throws RealmPrimaryKeyConstraintException in that case.
        checkInTransaction();
        checkNotNull(object);
        synchronized (store) {
            return copy(object, new IdentityHashMap<Object, Object>(), true, false);
        }
    }

    /**
     * Like copyToRealm, but a stored object with the same @PrimaryKey value is updated in place
     * instead of a second one being added. An object whose class has no @PrimaryKey field (none of
     * the app's models has one) is added.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        // Realm Java throws IllegalArgumentException when the class has no @PrimaryKey field,
        // where this stub adds the object.
        checkInTransaction();
        checkNotNull(object);
        synchronized (store) {
            return copy(object, new IdentityHashMap<Object, Object>(), true, true);
        }
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        List<E> stored = new ArrayList<>();
        if (objects == null) {
            return stored;
        }
        synchronized (store) {
            IdentityHashMap<Object, Object> copies = new IdentityHashMap<>();
            for (E object : objects) {
                checkNotNull(object);
                stored.add(copy(object, copies, true, true));
            }
        }
        return stored;
    }

    /** Returns a detached copy of a stored object; changes to the copy do not reach the store. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkIfValid();
        checkNotNull(object);
        synchronized (store) {
            if (!store.managed.contains(object)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            return copy(object, new IdentityHashMap<Object, Object>(), false, false);
        }
    }

    /** Deletes every stored object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        synchronized (store) {
            List<Object> table = store.tables.get(clazz);
            if (table == null) {
                return;
            }
            for (Object object : new ArrayList<>(table)) {
                store.remove(object);
            }
        }
    }

    // ---- queries ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /** The stored objects of the class, in insertion order (used by RealmQuery). */
    <E> List<E> objectsOf(Class<E> clazz) {
        // The list is filled once, so the RealmResults built from it keep this set of objects;
        // Realm Java's results are live and follow later inserts and deletes.
        checkIfValid();
        synchronized (store) {
            List<Object> table = store.tables.get(clazz);
            List<E> result = new ArrayList<>();
            if (table != null) {
                for (Object object : table) {
                    result.add(clazz.cast(object));
                }
            }
            return result;
        }
    }

    /** Removes the objects from whichever store holds them (RealmList.deleteAllFromRealm). */
    static void deleteFromAnyStore(Iterable<?> objects) {
        List<Store> all;
        synchronized (stores) {
            all = new ArrayList<>(stores.values());
        }
        for (Object object : objects) {
            for (Store store : all) {
                synchronized (store) {
                    if (store.managed.contains(object)) {
                        store.remove(object);
                    }
                }
            }
        }
    }

    // ---- helpers ----

    private void checkIfValid() {
        // Only the closed flag is checked; Realm Java also throws IllegalStateException when an
        // instance is used from a thread other than the one that opened it.
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static void checkNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    /**
     * Copies src field by field; linked models and the models in RealmLists are copied too. With
     * intoStore the copies are added to the store (or, with update, merged into the stored object
     * of the same primary key); objects already in the store are kept as they are.
     */
    @SuppressWarnings("unchecked")
    private <E> E copy(E src, IdentityHashMap<Object, Object> copies, boolean intoStore, boolean update) {
        if (src == null) {
            return null;
        }
        if (copies.containsKey(src)) {
            return (E) copies.get(src);
        }
        if (intoStore && store.managed.contains(src)) {
            return src;
        }
        E dst = (E) newInstance(src.getClass());
        copies.put(src, dst);
        for (Field field : fieldsOf(src.getClass())) {
            setField(field, dst, copyValue(getField(field, src), copies, intoStore, update));
        }
        if (!intoStore) {
            return dst;
        }
        if (update) {
            Field key = primaryKeyOf(dst.getClass());
            if (key != null) {
                Object keyValue = getField(key, dst);
                List<Object> table = store.tables.get(dst.getClass());
                if (table != null) {
                    for (Object existing : table) {
                        if (Objects.equals(getField(key, existing), keyValue)) {
                            for (Field field : fieldsOf(dst.getClass())) {
                                setField(field, existing, getField(field, dst));
                            }
                            copies.put(src, existing);
                            return (E) existing;
                        }
                    }
                }
            }
        }
        store.add(dst);
        return dst;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object copyValue(Object value, IdentityHashMap<Object, Object> copies, boolean intoStore, boolean update) {
        if (value instanceof RealmModel) {
            return copy(value, copies, intoStore, update);
        }
        if (value instanceof RealmList) {
            RealmList list = new RealmList();
            for (Object element : (RealmList) value) {
                list.add(element instanceof RealmModel ? copy(element, copies, intoStore, update) : element);
            }
            return list;
        }
        return value;
    }

    private static <T> T newInstance(Class<T> clazz) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an object of " + clazz.getName()
                    + ": a RealmModel needs a public no-argument constructor", e);
        }
    }

    /** The instance fields a stored object carries: its own and its superclasses' up to RealmObject. */
    static List<Field> fieldsOf(Class<?> clazz) {
        synchronized (fieldCache) {
            List<Field> fields = fieldCache.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                            continue;
                        }
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
                fields = Collections.unmodifiableList(fields);
                fieldCache.put(clazz, fields);
            }
            return fields;
        }
    }

    /**
     * Only a field of the class itself matches; a dotted link path, which Realm Java queries
     * accept, gives null here, and equalTo then throws.
     */
    static Field fieldNamed(Class<?> clazz, String name) {
        for (Field field : fieldsOf(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    private static Field primaryKeyOf(Class<?> clazz) {
        for (Field field : fieldsOf(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object getField(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setField(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The objects of one configuration, per class, in insertion order. */
    private static final class Store {
        final ReentrantLock writeLock = new ReentrantLock();
        final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
        final Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

        void add(Object object) {
            List<Object> table = tables.get(object.getClass());
            if (table == null) {
                table = new ArrayList<>();
                tables.put(object.getClass(), table);
            }
            table.add(object);
            managed.add(object);
            if (object instanceof RealmObject) {
                ((RealmObject) object).realmDeleted = false;
            }
        }

        void remove(Object object) {
            List<Object> table = tables.get(object.getClass());
            if (table != null) {
                for (int i = 0; i < table.size(); i++) {
                    if (table.get(i) == object) {
                        table.remove(i);
                        break;
                    }
                }
            }
            managed.remove(object);
            if (object instanceof RealmObject) {
                ((RealmObject) object).realmDeleted = true;
            }
        }
    }

    /** The store's contents and every stored object's field values when a transaction began. */
    private static final class Snapshot {
        private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
        private final IdentityHashMap<Object, Object[]> values = new IdentityHashMap<>();

        Snapshot(Store store) {
            for (Map.Entry<Class<?>, List<Object>> table : store.tables.entrySet()) {
                tables.put(table.getKey(), new ArrayList<>(table.getValue()));
                for (Object object : table.getValue()) {
                    List<Field> fields = fieldsOf(object.getClass());
                    Object[] saved = new Object[fields.size()];
                    for (int i = 0; i < saved.length; i++) {
                        Object value = getField(fields.get(i), object);
                        // a list's contents are saved too; restore puts them back into the same list
                        saved[i] = value instanceof RealmList ? new SavedList((RealmList<?>) value) : value;
                    }
                    values.put(object, saved);
                }
            }
        }

        void restore(Store store) {
            for (Object object : new ArrayList<>(store.managed)) {
                if (!values.containsKey(object)) {
                    store.remove(object);
                }
            }
            store.tables.clear();
            store.managed.clear();
            for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
                for (Object object : table.getValue()) {
                    store.add(object);
                }
            }
            for (Map.Entry<Object, Object[]> entry : values.entrySet()) {
                Object object = entry.getKey();
                List<Field> fields = fieldsOf(object.getClass());
                Object[] saved = entry.getValue();
                for (int i = 0; i < saved.length; i++) {
                    if (saved[i] instanceof SavedList) {
                        SavedList list = (SavedList) saved[i];
                        setField(fields.get(i), object, list.list);
                        list.list.clear();
                        list.list.addAll(list.contents);
                    } else {
                        setField(fields.get(i), object, saved[i]);
                    }
                }
            }
        }
    }

    private static final class SavedList {
        final RealmList<Object> list;
        final List<Object> contents;

        @SuppressWarnings("unchecked")
        SavedList(RealmList<?> list) {
            this.list = (RealmList<Object>) list;
            this.contents = new ArrayList<Object>(list);
        }
    }
}
