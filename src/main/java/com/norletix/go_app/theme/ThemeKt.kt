/*
 * Wraps composable content in the app's Material theme, using dark or light colors based on the
 * system setting unless a theme is passed in. GoTheme turns one ColorTheme value into Material
 * colors, custom Norletix color and typography locals, and text selection colors. MaterialTheme is
 * nested inside the CompositionLocalProvider, so content sees both sets of values.
 */
@file:JvmName("ThemeKt")

package com.norletix.go_app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.dp
import app.theme.ThemeColorsProvider
import com.norletix.go_app.theme.mapping.norletixMaterialDarkColors
import com.norletix.go_app.theme.mapping.norletixMaterialLightColors

@Composable
fun GoTheme(
    theme: ColorTheme = getTheme(),
    content: @Composable () -> Unit
) {
    val colors = when (theme) {
        ColorTheme.LIGHT -> norletixMaterialLightColors
        ColorTheme.DARK -> norletixMaterialDarkColors
    }
    // Small and medium components get 8dp rounded corners, while large ones stay square.
    val shapes = Shapes(
        small = RoundedCornerShape(8.dp),
        medium = RoundedCornerShape(8.dp),
        large = RoundedCornerShape(0.dp),
    )
    CompositionLocalProvider(
        LocalNorletixTypography provides norletixTypography,
        LocalNorletixColor provides norletixColor(theme),
        LocalTextSelectionColors provides textSelectionColors(theme)
    ) {
        MaterialTheme(
            colors = colors,
            shapes = shapes
        ) { content() }
    }
}

@Composable
private fun getTheme(): ColorTheme {
    return if (isSystemInDarkTheme()) ColorTheme.DARK else ColorTheme.LIGHT
}

@Composable
private fun norletixColor(theme: ColorTheme) = when (theme) {
    ColorTheme.LIGHT -> norletixColor
    ColorTheme.DARK -> norletixColorDark
}

@Composable
private fun textSelectionColors(theme: ColorTheme): TextSelectionColors {
    val selectionColor = when (theme) {
        // The selection color for each theme comes from the interactive role of the matching
        // palette.
        ColorTheme.LIGHT -> ThemeColorsProvider.lightColors.roles.interactive
        ColorTheme.DARK -> ThemeColorsProvider.darkColors.roles.interactive
    }
    // Selection background is the handle color at 40% alpha.
    return TextSelectionColors(selectionColor, selectionColor.copy(alpha = 0.4f))
}
