/*
 * Data-class pair whose two values can be reassigned after creation.
 */
package com.torlelin.model

data class MutablePair<A, B> (
        var first: A,
        var second: B
) {
    override fun toString(): String = "($first, $second)"
}
