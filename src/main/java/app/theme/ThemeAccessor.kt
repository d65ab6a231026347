package app.theme

import androidx.compose.runtime.Composable

object ThemeAccessor {
    /**
     * Colors of the current theme (light or dark), as provided by [ThemeSchemes.AppTheme]
     */
    val colors: ThemeColors
        /**
         * Composable getter that resolves the nearest provided value, so it can be read only
         * during composition.
         */
        @Composable
        get() = ThemeColorsProvider.localColors.current

    /**
     * Typography of the current theme
     */
    val typography: ThemeTypography
        @Composable
        get() = AppTypography.localTypography.current
}
