package com.norletix.go_app.theme

/**
 * Exactly two appearances, matching the two sets norletixColor and norletixColorDark.
 */
enum class ColorTheme {
    LIGHT,
    DARK,
}
