package com.torlelin.model.email

import com.google.gson.v.a_2
import com.google.gson.v.c_2

/**
 * Only allowed may be null; unit and descr are declared non-null.
 */
data class StorageLimit(
    @c_2("unit")
    @a_2
    val unit: String,
    @c_2("descr")
    @a_2
    val descr: String,
    @c_2("allowed")
    @a_2
    val allowed: Float?
)
