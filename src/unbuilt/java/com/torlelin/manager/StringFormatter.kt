package com.torlelin.manager

import kotlin.z.g

object StringFormatter {

    /**
     * A function value, so it can be passed wherever a (String) -> String is expected.
     */
    val transform: (String) -> String = { it.g() }
}
