/*
 * Draws a row of five star images for a rating and, in edit mode, lets the user tap a star to set
 * a whole-number rating. RatingBar keeps a local copy of the rating and hands it to each Star
 * together with that star's StarRating. Star asks calculateStar for the drawable and tint to show.
 * A tap writes the local state first, which recomposes the row, then reports the new value to the
 * optional callback.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.extensions.clickableIf
import com.norletix.go_app.models.StarEditMode
import com.norletix.go_app.models.StarRating

@Composable
fun RatingBar(
  modifier: Modifier = Modifier,
  rating: Double,
  mode: StarEditMode = StarEditMode.View,
  onRatingChanged: ((Double) -> Unit)? = null,
) {
  // Keyed on rating, so a different value from the caller rebuilds this state and discards any
  // tapped value. If the caller passes the same rating again after a tap, the tapped value stays.
  val ratingValue = remember(rating) { mutableStateOf(rating) }

  LazyRow(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(4.dp),
  ) {
    // Five items, indices 0 to 4, map to StarRating.One through Five. For example, tapping index 2
    // sets 3.0.
    items(5) { index ->
      when (index) {
        // The branches differ only in StarRating and the value set on tap. clickableIf receives
        // enabled true only in Edit mode. With a null callback a tap changes only the local state.
        0 -> Star(
          rating = ratingValue.value,
          starRating = StarRating.One(),
          modifier = Modifier.clickableIf(
            enabled = mode == StarEditMode.Edit,
            onClick = {
              ratingValue.value = 1.0
              onRatingChanged?.invoke(ratingValue.value)
            }
          ),
          mode = mode,
        )

        1 -> Star(
          rating = ratingValue.value,
          starRating = StarRating.Two(),
          modifier = Modifier.clickableIf(
            enabled = mode == StarEditMode.Edit,
            onClick = {
              ratingValue.value = 2.0
              onRatingChanged?.invoke(ratingValue.value)
            }
          ),
          mode = mode,
        )

        2 -> Star(
          rating = ratingValue.value,
          starRating = StarRating.Three(),
          modifier = Modifier.clickableIf(
            enabled = mode == StarEditMode.Edit,
            onClick = {
              ratingValue.value = 3.0
              onRatingChanged?.invoke(ratingValue.value)
            }
          ),
          mode = mode,
        )

        3 -> Star(
          rating = ratingValue.value,
          starRating = StarRating.Four(),
          modifier = Modifier.clickableIf(
            enabled = mode == StarEditMode.Edit,
            onClick = {
              ratingValue.value = 4.0
              onRatingChanged?.invoke(ratingValue.value)
            }
          ),
          mode = mode,
        )

        4 -> Star(
          rating = ratingValue.value,
          starRating = StarRating.Five(),
          modifier = Modifier.clickableIf(
            enabled = mode == StarEditMode.Edit,
            onClick = {
              ratingValue.value = 5.0
              onRatingChanged?.invoke(ratingValue.value)
            }
          ),
          mode = mode,
        )
      }
    }
  }
}

/**
 * Renders one star of the row. Every star gets the whole rating, not a per-star share.
 */
@Composable
private fun Star(
  rating: Double,
  starRating: StarRating,
  modifier: Modifier = Modifier,
  mode: StarEditMode = StarEditMode.View,
) {
  // calculateStar picks the drawable and tint resource from the full rating and the mode. Star
  // only renders them.
  val star = starRating.calculateStar(rating, mode)

  Image(
    painter = painterResource(star.drawable),
    contentDescription = "",
    modifier = modifier,
    colorFilter = ColorFilter.tint(colorResource(star.tint)),
  )
}

/*  Previews  */

@Preview(showBackground = true)
@Composable
private fun RatingBarPreviewInViewMode() {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // These half-step values can only come from the caller, since taps in RatingBar always produce
    // whole numbers.
    RatingBar(rating = 1.0)
    RatingBar(rating = 1.5)
    RatingBar(rating = 2.0)
    RatingBar(rating = 2.5)
    RatingBar(rating = 3.0)
    RatingBar(rating = 3.5)
    RatingBar(rating = 4.0)
    RatingBar(rating = 4.5)
    RatingBar(rating = 5.0)
  }
}

@Preview(showBackground = true)
@Composable
private fun RatingBarPreviewInEditMode() {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // No callback is passed, so taps in this preview change only each bar's local state.
    RatingBar(rating = 1.0, mode = StarEditMode.Edit)
    RatingBar(rating = 2.0, mode = StarEditMode.Edit)
    RatingBar(rating = 3.0, mode = StarEditMode.Edit)
    RatingBar(rating = 4.0, mode = StarEditMode.Edit)
    RatingBar(rating = 5.0, mode = StarEditMode.Edit)
  }
}

@Preview(showBackground = true)
@Composable
private fun StarPreview() {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Shows a single star with the first StarRating at a rating of 1.0 in the default View mode.
    Star(
      rating = 1.0,
      starRating = StarRating.One()
    )
  }
}
