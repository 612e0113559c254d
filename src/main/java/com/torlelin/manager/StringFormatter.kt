/*
 * Uppercases only the first character, e.g. "domain" becomes "Domain"; empty input stays empty.
 */
package com.torlelin.manager

object StringFormatter {

    val transform: (String) -> String = { it.replaceFirstChar { c -> c.uppercaseChar() } }
}
