/*
 * Supplies radio button colors chosen from three fixed colors by enabled and selected state.
 * Changes while enabled animate over 100 ms, while a disabled button snaps straight to its color.
 * Two instances with the same three colors are equal.
 */
package com.norletix.go_app.views.compose.elements

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.material.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

@Immutable
internal class DefaultFLRadioButtonColors(
  val selectedColor: Color,
  val unselectedColor: Color,
  val disabledColor: Color,
) : RadioButtonColors {
  @Composable
  override fun radioColor(enabled: Boolean, selected: Boolean): State<Color> {
    // Disabled is checked first, so a selected but disabled button still gets disabledColor.
    val targetValue =
      when {
        !enabled -> disabledColor
        !selected -> unselectedColor
        else -> selectedColor
      }

    // If not enabled 'snap' to the disabled state, as there should be no animations between
    // enabled / disabled.
    return if (enabled) {
      animateColorAsState(targetValue, tween(durationMillis = 100))
    } else {
      rememberUpdatedState(targetValue)
    }
  }

  /**
   * Compares only the three colors, so separately built instances with matching colors are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DefaultFLRadioButtonColors) return false

    if (selectedColor != other.selectedColor) return false
    if (unselectedColor != other.unselectedColor) return false
    if (disabledColor != other.disabledColor) return false

    return true
  }

  /**
   * Hashes the same three colors that equals compares, so equal instances get the same hash.
   */
  override fun hashCode(): Int {
    var result = selectedColor.hashCode()
    result = 31 * result + unselectedColor.hashCode()
    result = 31 * result + disabledColor.hashCode()
    return result
  }
}
