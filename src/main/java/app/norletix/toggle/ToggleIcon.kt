package app.norletix.toggle

import androidx.annotation.DrawableRes

/** The two drawables of a toggle: one shown while checked, one while not. */
data class ToggleIcon(
    @DrawableRes val checkedResource: Int,
    @DrawableRes val uncheckedResource: Int,
) {
    @DrawableRes
    fun iconFor(checked: Boolean): Int = if (checked) checkedResource else uncheckedResource
}
