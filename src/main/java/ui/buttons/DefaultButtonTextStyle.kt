/*
 * Supplies the button text style by reading metaMediumAlt from the app typography during
 * composition.
 */
package ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.AppTypography
import ui.style.TextStyleProvider

object DefaultButtonTextStyle : TextStyleProvider {
  @Composable
  override fun textStyle(): TextStyle {
    return AppTypography.appTypography.metaMediumAlt
  }
}
