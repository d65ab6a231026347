package com.norletix.go_app.extensions

/** The list of image transformations. */
enum class ImageTransformation {
    /**
     * Reordering changes each constant's ordinal, while valueOf matches by name.
     */
    CENTER_CROP,
    CIRCLE_CROP,
    SQUARE_ROUNDED,
    SQUARE_ROUNDED_SMALL,
    NONE,
}
