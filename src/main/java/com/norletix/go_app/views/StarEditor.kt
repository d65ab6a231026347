package com.norletix.go_app.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.norletix.go_app.extensions.loadStar
import com.norletix.go_app.models.StarEditMode
import com.norletix.go_app.models.StarRating

/**
 * A row of five stars the user taps to give a rating: tapping star N fills stars 1..N (in the edit
 * colours) and reports N's [StarRating] to the listener set with [setOnChangeListener].
 */
class StarEditor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val starRatings: List<StarRating> = listOf(
        StarRating.One(),
        StarRating.Two(),
        StarRating.Three(),
        StarRating.Four(),
        StarRating.Five(),
    )

    private val starViews: List<ImageView>

    private var onChangeListener: ((StarRating) -> Unit)? = null

    /**
     * The current rating, 0.0 while no star has been tapped.
     */
    var rating: Double = 0.0
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        starViews = starRatings.map { starRating ->
            ImageView(context).also { star ->
                star.setOnClickListener {
                    rating = starRating.value
                    render()
                    onChangeListener?.invoke(starRating)
                }
                addView(star, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            }
        }
        render()
    }

    fun setOnChangeListener(listener: (StarRating) -> Unit) {
        onChangeListener = listener
    }

    private fun render() {
        starViews.forEachIndexed { index, star ->
            star.loadStar(rating, starRatings[index], StarEditMode.Edit)
        }
    }
}
