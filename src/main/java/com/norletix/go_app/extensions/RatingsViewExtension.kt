/*
 * Fills a rating view binding with text for the score and the count, then sets each of the five
 * star images from the same rating.
 */
package com.norletix.go_app.extensions

import android.content.Context
import com.norletix.go_app.R
import com.norletix.go_app.databinding.RatingViewBinding
import com.norletix.go_app.models.StarRating

fun RatingViewBinding.showRatings(context: Context, rating: Double?, ratingCount: Int?) {
    // A null rating shows "0.0"; otherwise the value from StarRating.round is formatted with one
    // decimal.
    ratingsViewTxtRating.text = if (rating != null) "%.1f".format(
        StarRating.round(rating)
    ) else "0.0"
    // A null count is formatted as 0.
    ratingsViewTxtCount.text = context.getString(
        R.string.ratings_view_rating_count_format,
        ratingCount ?: 0
    )
    ratingsViewImgStar1.loadStar(rating, StarRating.One())
    ratingsViewImgStar2.loadStar(rating, StarRating.Two())
    ratingsViewImgStar3.loadStar(rating, StarRating.Three())
    ratingsViewImgStar4.loadStar(rating, StarRating.Four())
    ratingsViewImgStar5.loadStar(rating, StarRating.Five())
}
