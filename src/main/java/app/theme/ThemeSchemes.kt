/*
 * Builds Material 3 light and dark color schemes from the app's own light and dark color sets,
 * then lets AppTheme choose one and wrap its content in MaterialTheme. Before that, AppTheme
 * provides the app typography and color set as composition locals, so content can read them
 * through ThemeAccessor as well as through MaterialTheme.
 */
package app.theme

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext

object ThemeSchemes {
    /**
     * Built once when the object is first used; background and surface share one color, as do
     * onBackground and onSurface.
     */
    private val lightScheme = lightColorScheme(
        primary = ThemeColorsProvider.lightColors.roles.brand,
        onPrimary = ThemeColorsProvider.lightColors.text.button.link.primaryReversed,
        background = ThemeColorsProvider.lightColors.fills.background.default.clipboard,
        onBackground = ThemeColorsProvider.lightColors.text.copy.pencilOnClipboard,
        surface = ThemeColorsProvider.lightColors.fills.background.default.clipboard,
        onSurface = ThemeColorsProvider.lightColors.text.copy.pencilOnClipboard,
        surfaceTint = ThemeColorsProvider.lightColors.stroke.successTint,
        error = ThemeColorsProvider.lightColors.roles.error,
        onError = ThemeColorsProvider.lightColors.text.copy.reversed,
        errorContainer = ColorPalette.reversed,
        onErrorContainer = ColorPalette.reversed,
        scrim = ThemeColorsProvider.lightColors.fills.background.default.scrim,
    )

    // Roles not set here keep the dark Material defaults
    private val darkScheme = darkColorScheme(
        primary = ThemeColorsProvider.darkColors.roles.brand,
        onPrimary = ThemeColorsProvider.darkColors.text.button.link.primaryReversed,
        background = ThemeColorsProvider.darkColors.fills.background.default.clipboard,
        onBackground = ThemeColorsProvider.darkColors.text.copy.pencilOnClipboard,
        surface = ThemeColorsProvider.darkColors.fills.background.default.clipboard,
        onSurface = ThemeColorsProvider.darkColors.text.copy.pencilOnClipboard,
        surfaceTint = ThemeColorsProvider.darkColors.stroke.successTint,
        error = ThemeColorsProvider.darkColors.roles.error,
        onError = ThemeColorsProvider.darkColors.text.copy.reversed,
        errorContainer = ColorPalette.reversed,
        onErrorContainer = ColorPalette.reversed,
        scrim = ThemeColorsProvider.darkColors.fills.background.default.scrim,
    )

    /**
     * With the default arguments, content gets the static light scheme and the light app colors.
     */
    @Composable
    fun AppTheme(
        darkTheme: Boolean = false,
        dynamicColor: Boolean = false,
        content: @Composable () -> Unit
    ) {
        val context = LocalContext.current
        // The first matching branch wins: dynamicColor applies only on API 31 (S) or later, so on
        // older devices it falls through to the static scheme for darkTheme.
        val colorScheme = when {
            dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                // Dynamic schemes are derived from the device through the context, not from
                // ThemeColorsProvider.
                if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
            }

            darkTheme -> darkScheme
            else -> lightScheme
        }

        // The app colors follow darkTheme alone, so when a dynamic scheme is active,
        // ThemeAccessor.colors and MaterialTheme's colors can differ.
        CompositionLocalProvider(
            AppTypography.localTypography provides AppTypography.appTypography,
            ThemeColorsProvider.localColors provides if (darkTheme) ThemeColorsProvider.darkColors else ThemeColorsProvider.lightColors
        ) {
            // Placed inside the provider, so content sees both the locals and the chosen scheme.
            MaterialTheme(
                colorScheme = colorScheme,
                content = content
            )
        }
    }
}
