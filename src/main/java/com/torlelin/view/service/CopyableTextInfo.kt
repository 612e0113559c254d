package com.torlelin.view.service

/**
 * One value shown by a CopyableTextView: value1 is displayed under the title, value2 is what a
 * tap copies (when copyable).
 */
data class CopyableTextInfo(
        val title: CharSequence? = null,
        val value1: CharSequence? = null,
        val value2: CharSequence? = null,
        val copyable: Boolean = false
) {
    val hint: CharSequence? get() = title
    val description: CharSequence? get() = value1
    val copyableValue: CharSequence? get() = value2
}
