/*
 * Lazily builds one T from the argument of the first getInstance call and returns that same
 * instance on every later call, whatever argument it gets.
 */
package com.torlelin.model

open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val existing = instance
        if (existing != null) {
            return existing
        }

        // Double-checked lock: the instance is read again inside the lock, so threads racing past
        // the fast path create only one instance.
        return synchronized(this) {
            val current = instance
            if (current != null) {
                current
            } else {
                val created = creator!!(arg)
                instance = created
                // Dropping creator frees the lambda and anything it captured once it has been
                // used.
                creator = null
                created
            }
        }
    }
}
