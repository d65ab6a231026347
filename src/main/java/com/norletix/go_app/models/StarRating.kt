/*
 * Maps a numeric rating onto star icons, with one subclass per star position from one to five,
 * each holding its full value and the range that shows a half star. calculateStar picks the icon
 * and tint for one position, and round snaps a raw rating to whole or half steps.
 */
package com.norletix.go_app.models

import com.norletix.go_app.R

sealed class StarRating(
    val value: Double, private val lowerBound: Double, private val upperBound: Double
) {

    class One : StarRating(1.0, 0.3, 0.7999)

    class Two : StarRating(2.0, 1.3, 1.7999)

    class Three : StarRating(3.0, 2.3, 2.7999)

    class Four : StarRating(4.0, 3.3, 3.7999)

    class Five : StarRating(5.0, 4.3, 4.7999)

    fun calculateStar(rating: Double?, editMode: StarEditMode = StarEditMode.View): Star {
        val starTintColor =
            if (editMode == StarEditMode.View) R.color.fl_yellow_700 else R.color.fl_green_700
        val halfStarTintColor =
            if (editMode == StarEditMode.View) R.color.fl_yellow_700 else R.color.fl_green_700
        /**
         * Empty stars in View use the filled icon tinted gray, while in Edit they use the outline
         * icon tinted green.
         */
        val emptyStarTintColor =
            if (editMode == StarEditMode.View) R.color.fl_gray_100 else R.color.fl_green_700
        val fullStarSrc =
            if (editMode == StarEditMode.View) R.drawable.ic_star_fill else R.drawable.ic_star

        /**
         * Example for Three: 3.0 or more shows full, 2.5 falls in 2.3..2.7999 and shows half, and
         * 2.0 or null shows empty.
         */
        return if (rating != null && rating >= value) {
            Star(R.drawable.ic_star_fill, starTintColor)
        } else if (rating != null && (rating in lowerBound..upperBound)) {
            Star(R.drawable.ic_star_half_fill, halfStarTintColor)
        } else {
            Star(fullStarSrc, emptyStarTintColor)
        }
    }

    companion object {

        fun round(rating: Double): Double {
            val split = rating.toString().split('.')
            val int = split.first().toDouble()
            // Example: 3.85 gives int 3.0 and mantissa 0.85, so ceil returns 4.0, while 3.2 floors
            // to 3.0 and 3.5 stays 3.5.
            val mantissa = ("0." + split.last()).toDouble()

            return when {
                (rating >= 5.0) -> 5.0
                (rating <= 0.0) -> 0.0
                (mantissa >= 0.8) -> kotlin.math.ceil(rating)
                (mantissa <= 0.2999) -> kotlin.math.floor(rating)
                else -> int + .5
            }
        }
    }
}
