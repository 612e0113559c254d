/*
 * Generic callback through which a list hands its clicked item of type T to the owner.
 */
package com.torlelin.listener

interface OnItemClickListener<T> {
    fun onItemClick(item: T)
}
