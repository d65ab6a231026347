package ui.chip

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

/**
 * Default filter chip style; sizes are fixed dp values, colors come from ThemeAccessor.
 */
object DefaultFilterChip {
    /**
     * Callable only from composition; each call builds a new style. Inactive background and border
     * use the same color, so the border blends into the fill.
     */
    @Composable
    fun filterChipStyle(): FilterChipStyle = FilterChipStyle(
            labelStyle = ThemeAccessor.typography.d(),

            activeBackgroundColor = ThemeAccessor.colors.a().a().a()
                .b(),
            activeBorderColor = ThemeAccessor.colors.e().b()
                .c(),
            activeContentColor = ThemeAccessor.colors.b().g(),

            disabledBackgroundColor = ThemeAccessor.colors.b().g(),
            disabledBorderColor = ThemeAccessor.colors.a().e(),
            disabledContentColor = ThemeAccessor.colors.e().b().g(),

            inactiveBackgroundColor = ThemeAccessor.colors.b().j(),
            inactiveBorderColor = ThemeAccessor.colors.b().j(),
            inactiveContentColor = ThemeAccessor.colors.d().b(),

            selectedContentColor = ThemeAccessor.colors.d().c(),

            borderWidth = 1.dp,
            padding = 2.dp,
            iconSize = 20.dp
        )
}
