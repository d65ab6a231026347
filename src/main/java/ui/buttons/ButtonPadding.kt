/*
 * Picks button content padding from whether an icon is present and which side it sits on.
 */
package ui.buttons

import androidx.compose.foundation.layout.PaddingValues
import icon.ButtonBorder

fun paddingFor(iconHelper: ButtonBorder?, iconIsRightAlign: Boolean): PaddingValues {
    // This test runs first, so a right-aligned icon selects leadingPadding. A null icon falls
    // through to contentPadding whatever the flag says.
    return if (iconHelper != null && iconIsRightAlign) {
        AppButtonDefaults.leadingPadding
    } else if (iconHelper != null) {
        AppButtonDefaults.trailingPadding
    } else {
        AppButtonDefaults.contentPadding
    }
}
