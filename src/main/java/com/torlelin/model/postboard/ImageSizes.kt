/*
 * Image sizes, each with an integer resolution, used for background URL lookups.
 */
package com.torlelin.model.postboard

enum class ImageSizes(val resolution:Int) {
    SMALL(400), MEDIUM(1024), REGULAR(0)
}
