package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object ThemeColorsProvider {
    /**
     * This is a staticCompositionLocalOf, so reads of it are not tracked individually. When
     * AppTheme provides a different set, for example on a switch between light and dark, Compose
     * recomposes everything inside the provider rather than only the places that read the value.
     * That suits a value which changes only with the theme. The default is given as a lambda,
     * which is why it can name lightColors even though lightColors is declared below. The lambda
     * runs only when current is read with no provider above, and by then the object has finished
     * initializing. Content composed outside AppTheme, such as a preview without it, therefore
     * gets the light set, never the dark one.
     */
    private val LocalColors = staticCompositionLocalOf { lightColors }
    /**
     * Public alias of the same instance, typed as ProvidableCompositionLocal. Callers can read
     * current and also use provides in a CompositionLocalProvider, as AppTheme does. The private
     * name holds no separate state. Providing another ThemeColors here overrides the set AppTheme
     * chose, for everything nested below that provider.
     */
    val localColors: ProvidableCompositionLocal<ThemeColors> = LocalColors

    // Light theme colors
    val lightColors = ThemeColors(
        roles = RoleColors(
            scrim = ColorPalette.scrim,
            background = ColorPalette.background,
            backgroundTint2 = ColorPalette.background,
            backgroundInverse = ColorPalette.backgroundInverse,
            dimmer = ColorPalette.dimmer,
            clipboard = ColorPalette.focus,
            pencilOnClipboard = ColorPalette.focus,
            readOnlyInputLabel = ColorPalette.focus,
            brand = ColorPalette.brand,
            tertiary = ColorPalette.tertiary,
            tertiaryInverse = ColorPalette.tertiaryInverse,
            warning = ColorPalette.warning,
            error = ColorPalette.error,
            success = ColorPalette.reversed,
            map = ColorPalette.map,
            mapIcon = ColorPalette.brand.copy(alpha = 0.5f),
            iconBackground = ColorPalette.reversed,
            iconOutline = ColorPalette.map,
            separatorInverse = ColorPalette.separatorInverse,
            labelInverse = ColorPalette.labelInverse,
        ),
        stroke = StrokeColors(
            default = ColorPalette.strokeDefault,
            error = ColorPalette.error,
            warning = ColorPalette.warning,
            brand = ColorPalette.brand,
            focus = ColorPalette.focus,
            successTint = ColorPalette.successTint,
            dark = ColorPalette.backgroundInverse,
            inverse = ColorPalette.scrim,
            map = ColorPalette.map,
        ),
        fills = Fills(
            darkOverlay = ColorPalette.brand,
            chartErrorBg = ColorPalette.backgroundInverse,
            darkOverlayInputTap = ColorPalette.scrim,
            inputFocus = ColorPalette.focus,
            inputTap = ColorPalette.focus,
            background = FillsBackground(
                defaultStyle = FillsBackgroundDefault(
                    default = ColorPalette.fillDefault,
                    tag = ColorPalette.map,
                    clipboard = ColorPalette.brand.copy(alpha = 0.5f),
                    scrim = ColorPalette.brand,
                ),
                tapStyle = FillsBackgroundTap(
                    default = ColorPalette.strokeDefault,
                    tag = ColorPalette.strokeDefault,
                ),
            ),
            button = FillsButton(
                default = FillButtonDefault(
                    default = ColorPalette.focus,
                    darkOverlay = ColorPalette.brand,
                    warning = ColorPalette.inactive,
                    focus = ColorPalette.map,
                    error = ColorPalette.map,
                    map = ColorPalette.map,
                    success = ColorPalette.map,
                    inverse = ColorPalette.backgroundInverse,
                    toggle = FillsButtonDefaultToggle(default = ColorPalette.toggle, backgroundTint = ColorPalette.fillDefault),
                ),
                tap = FillsButtonTap(
                    default = ColorPalette.tap,
                    warning = ColorPalette.tapWarning,
                    darkOverlay = ColorPalette.strokeDefault,
                    focus = ColorPalette.inactive,
                    error = ColorPalette.inactive,
                    map = ColorPalette.inactive,
                    inverse = ColorPalette.tapInverse,
                    toggle = FillsButtonTapToggle(default = ColorPalette.toggleTap, backgroundTint = ColorPalette.strokeDefault),
                ),
                inactive = FillsButtonInactive(
                    default = ColorPalette.inactive,
                    warning = ColorPalette.inactive,
                    darkOverlay = ColorPalette.inactive,
                    focus = ColorPalette.inactive,
                    error = ColorPalette.inactive,
                    map = ColorPalette.inactive,
                    success = ColorPalette.inactive,
                    toggle = FillsButtonInactiveToggle(default = ColorPalette.toggle, backgroundTint = ColorPalette.inactive),
                )
            ),
            tint = FillsTint(
                chartBg = ColorPalette.chartBackground,
                success = ColorPalette.toggleTap,
                warning = ColorPalette.warningTint,
                error = ColorPalette.errorTint,
                brand = ColorPalette.brandTint,
                outline = ColorPalette.inactive,
            )
        ),
        text = TextTheme(
            copy = TextCopy(
                default = ColorPalette.brand,
                defaultTranslucent = ColorPalette.tertiaryInverse,
                brand = ColorPalette.map,
                brandDark = ColorPalette.tertiary,
                error = ColorPalette.error,
                warning = ColorPalette.warning,
                success = ColorPalette.map,
                reversed = ColorPalette.reversed,
                tertiary = ColorPalette.scrim,
                pencilOnClipboard = ColorPalette.focus,
                selectedTag = ColorPalette.backgroundInverse,
                icon = ColorPalette.separatorInverse,
            ),
            button = TextButtonTheme(
                link = TextButtonLink(
                    default = ColorPalette.focus,
                    primaryReversed = ColorPalette.labelInverse,
                    tap = ColorPalette.backgroundInverse,
                    error = ColorPalette.error,
                ),
                default = TextButtonDefault(
                    default = ColorPalette.backgroundInverse,
                    focus = ColorPalette.map,
                    error = ColorPalette.map,
                    map = ColorPalette.brand,
                    darkOverlay = ColorPalette.brand,
                    success = ColorPalette.brand,
                ),
                tap = TextButtonTap(
                    default = ColorPalette.backgroundInverse,
                    focus = ColorPalette.map,
                    error = ColorPalette.map,
                    map = ColorPalette.brand,
                    darkOverlay = ColorPalette.brand,
                    success = ColorPalette.brand,
                ),
                inactive = TextButtonInactive(
                    default = ColorPalette.error,
                    focus = ColorPalette.error,
                    error = ColorPalette.error,
                    map = ColorPalette.error,
                    darkOverlay = ColorPalette.error,
                    success = ColorPalette.error,
                )
            )
        ),
        icons = IconColors(
            copy = ColorPalette.brand,
            tag = ColorPalette.tertiaryInverse,
            map = ColorPalette.map,
            easelation = ColorPalette.tertiary,
            mobileAccent = ColorPalette.error,
            mobileAccessory = ColorPalette.warning,
            success = ColorPalette.warning,
            inverse = ColorPalette.map,
            inverseDarkOverlay = ColorPalette.reversed,
            labelInverse = ColorPalette.focus,
            tintOutline = ColorPalette.successTint,
            backgroundInverse = ColorPalette.backgroundInverse,
            scrim = ColorPalette.scrim,
            dimmer = ColorPalette.dimmer,
            button = IconButtonStyle(
                link = IconButtonLinkColors(
                    default = ColorPalette.focus,
                ),
                default = IconButtonDefaultColors(
                    backgroundTint2 = ColorPalette.map,
                    darkOverlayInputTap = ColorPalette.map,
                    focus = ColorPalette.brand,
                    error = ColorPalette.brand,
                    map = ColorPalette.brand,
                    inverse = ColorPalette.backgroundInverse,
                    iconInverseTap = ColorPalette.labelInverse,
                ),
                tap = IconButtonColors2(
                    backgroundTint2 = ColorPalette.map,
                    darkOverlayInputTap = ColorPalette.map,
                    focus = ColorPalette.brand,
                    error = ColorPalette.brand,
                    map = ColorPalette.brand,
                    inverse = ColorPalette.backgroundInverse,
                    iconInverseTap = ColorPalette.labelInverse,
                ),
                inactive = IconButtonInactiveColors(
                    backgroundTint2 = ColorPalette.error,
                    darkOverlayInputTap = ColorPalette.error,
                    focus = ColorPalette.error,
                    error = ColorPalette.error,
                    map = ColorPalette.error,
                    success = ColorPalette.error,
                )
            )
        )
    )

    // Dark theme colors
    val darkColors = ThemeColors(
        roles = RoleColors(
            scrim = ColorPalette.scrimDark,
            background = ColorPalette.backgroundDark,
            backgroundTint2 = ColorPalette.backgroundDark,
            backgroundInverse = ColorPalette.backgroundDark,
            dimmer = ColorPalette.dimmerDark,
            clipboard = ColorPalette.focus,
            pencilOnClipboard = ColorPalette.labelInverse,
            readOnlyInputLabel = ColorPalette.focus,
            brand = ColorPalette.inactive,
            tertiary = ColorPalette.error,
            tertiaryInverse = ColorPalette.warning,
            warning = ColorPalette.tertiary,
            error = ColorPalette.errorDark,
            success = ColorPalette.reversed,
            map = ColorPalette.map,
            mapIcon = ColorPalette.brand.copy(alpha = 0.5f),
            iconBackground = ColorPalette.map,
            iconOutline = ColorPalette.reversed,
            separatorInverse = ColorPalette.separatorInverseDark,
            labelInverse = ColorPalette.labelInverse,
        ),
        stroke = StrokeColors(
            default = ColorPalette.strokeDefaultDark,
            error = ColorPalette.errorDark,
            warning = ColorPalette.tertiary,
            brand = ColorPalette.inactive,
            focus = ColorPalette.focus,
            successTint = ColorPalette.tap,
            dark = ColorPalette.backgroundDark,
            inverse = ColorPalette.scrimDark,
            map = ColorPalette.brand,
        ),
        fills = Fills(
            darkOverlay = ColorPalette.inactive,
            chartErrorBg = ColorPalette.backgroundDark,
            darkOverlayInputTap = ColorPalette.scrimDark,
            inputFocus = ColorPalette.focus,
            inputTap = ColorPalette.focus,
            background = FillsBackground(
                defaultStyle = FillsBackgroundDefault(
                    default = ColorPalette.tapWarning,
                    tag = ColorPalette.brand,
                    clipboard = ColorPalette.brand.copy(alpha = 0.5f),
                    scrim = ColorPalette.map,
                ),
                tapStyle = FillsBackgroundTap(
                    default = ColorPalette.errorDark,
                    tag = ColorPalette.errorDark,
                ),
            ),
            button = FillsButton(
                default = FillButtonDefault(
                    default = ColorPalette.focus,
                    darkOverlay = ColorPalette.reversed,
                    warning = ColorPalette.strokeDefaultDark,
                    focus = ColorPalette.brand,
                    error = ColorPalette.brand,
                    map = ColorPalette.brand,
                    success = ColorPalette.brand,
                    inverse = ColorPalette.backgroundDark,
                    toggle = FillsButtonDefaultToggle(default = ColorPalette.toggleDark, backgroundTint = ColorPalette.tapWarning),
                ),
                tap = FillsButtonTap(
                    default = ColorPalette.tapDark,
                    warning = ColorPalette.reversed,
                    darkOverlay = ColorPalette.errorDark,
                    focus = ColorPalette.brand,
                    map = ColorPalette.brand,
                    inverse = ColorPalette.backgroundInverse,
                    toggle = FillsButtonTapToggle(default = ColorPalette.errorDark, backgroundTint = ColorPalette.tap),
                ),
                inactive = FillsButtonInactive(
                    default = ColorPalette.tapWarning,
                    warning = ColorPalette.tapWarning,
                    darkOverlay = ColorPalette.tapWarning,
                    focus = ColorPalette.tapWarning,
                    error = ColorPalette.tapWarning,
                    map = ColorPalette.tapWarning,
                    success = ColorPalette.tapWarning,
                    toggle = FillsButtonInactiveToggle(default = ColorPalette.toggleInactiveDark, backgroundTint = ColorPalette.tapWarning),
                )
            ),
            tint = FillsTint(
                chartBg = ColorPalette.chartBackgroundDark,
                success = ColorPalette.tap,
                warning = ColorPalette.warningTintDark,
                error = ColorPalette.errorTintDark,
                brand = ColorPalette.brandTintDark,
                outline = ColorPalette.errorDark,
            )
        ),
        text = TextTheme(
            copy = TextCopy(
                default = ColorPalette.inactive,
                defaultTranslucent = ColorPalette.warning,
                brand = ColorPalette.brand,
                brandDark = ColorPalette.error,
                error = ColorPalette.errorDark,
                warning = ColorPalette.tertiary,
                success = ColorPalette.map,
                reversed = ColorPalette.reversed,
                tertiary = ColorPalette.scrimDark,
                pencilOnClipboard = ColorPalette.focus,
                selectedTag = ColorPalette.backgroundDark,
                icon = ColorPalette.separatorInverseDark,
            ),
            button = TextButtonTheme(
                link = TextButtonLink(
                    default = ColorPalette.labelInverse,
                    primaryReversed = ColorPalette.focus,
                    tap = ColorPalette.backgroundDark,
                    error = ColorPalette.errorDark,
                ),
                default = TextButtonDefault(
                    default = ColorPalette.backgroundDark,
                    focus = ColorPalette.map,
                    error = ColorPalette.map,
                    map = ColorPalette.inactive,
                    darkOverlay = ColorPalette.inactive,
                    success = ColorPalette.inactive,
                ),
                tap = TextButtonTap(
                    default = ColorPalette.backgroundDark,
                    focus = ColorPalette.map,
                    error = ColorPalette.map,
                    map = ColorPalette.inactive,
                    darkOverlay = ColorPalette.inactive,
                    success = ColorPalette.inactive,
                ),
                inactive = TextButtonInactive(
                    default = ColorPalette.errorDark,
                    focus = ColorPalette.errorDark,
                    error = ColorPalette.errorDark,
                    map = ColorPalette.errorDark,
                    darkOverlay = ColorPalette.errorDark,
                    success = ColorPalette.errorDark,
                )
            )
        ),
        icons = IconColors(
            copy = ColorPalette.inactive,
            tag = ColorPalette.warning,
            map = ColorPalette.brand,
            easelation = ColorPalette.error,
            mobileAccent = ColorPalette.errorDark,
            mobileAccessory = ColorPalette.tertiary,
            success = ColorPalette.tertiary,
            inverse = ColorPalette.map,
            inverseDarkOverlay = ColorPalette.reversed,
            labelInverse = ColorPalette.focus,
            tintOutline = ColorPalette.tap,
            backgroundInverse = ColorPalette.backgroundDark,
            scrim = ColorPalette.scrimDark,
            dimmer = ColorPalette.dimmerDark,
            button = IconButtonStyle(
                link = IconButtonLinkColors(
                    default = ColorPalette.labelInverse,
                ),
                default = IconButtonDefaultColors(
                    backgroundTint2 = ColorPalette.map,
                    darkOverlayInputTap = ColorPalette.map,
                    focus = ColorPalette.inactive,
                    error = ColorPalette.inactive,
                    map = ColorPalette.inactive,
                    inverse = ColorPalette.backgroundDark,
                    iconInverseTap = ColorPalette.labelInverse,
                ),
                tap = IconButtonColors2(
                    backgroundTint2 = ColorPalette.map,
                    darkOverlayInputTap = ColorPalette.map,
                    focus = ColorPalette.inactive,
                    error = ColorPalette.inactive,
                    map = ColorPalette.inactive,
                    inverse = ColorPalette.backgroundDark,
                    iconInverseTap = ColorPalette.labelInverse,
                ),
                inactive = IconButtonInactiveColors(
                    backgroundTint2 = ColorPalette.errorDark,
                    darkOverlayInputTap = ColorPalette.errorDark,
                    focus = ColorPalette.errorDark,
                    error = ColorPalette.errorDark,
                    map = ColorPalette.errorDark,
                    success = ColorPalette.errorDark,
                )
            )
        )
    )
}
