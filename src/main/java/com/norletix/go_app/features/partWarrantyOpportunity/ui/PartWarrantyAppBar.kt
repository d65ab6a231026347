/*
 * Draws the top bar for the part warranty opportunities screen: a title, a tinted navigation icon
 * that calls back when tapped, and optional trailing actions. Everything is styled from the app
 * theme unless the caller overrides it, and three previews render the default bar on different
 * device profiles.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.Spacing

/**
 * Every parameter except onNavigationClick has a default read from the theme or from string
 * resources, so the defaults are resolved during composition. A caller can pass just the click
 * handler, often as a trailing lambda.
 */
@Composable
fun PartWarrantyAppBar(
    modifier: Modifier = Modifier,
    title: String = stringResource(id = R.string.part_warranty_opportunities_screen_title),
    titleStyle: TextStyle = TextStyle(
        fontWeight = FontWeight(400),
        color = NorletixTheme.color.ink,
        fontSize = 22.sp,
        lineHeight = 28.sp,
    ),
    backgroundColor: Color = NorletixTheme.color.clipboard,
    icon: ImageVector = Icons.Filled.ArrowBack,
    iconTint: Color = NorletixTheme.color.green.brand,
    iconContentDescription: String = stringResource(id = R.string.cd_back),
    actions: @Composable RowScope.() -> Unit = {},
    onNavigationClick: () -> Unit,
) {
    // The 64 dp height is appended to the caller's modifier. Because clickable comes before
    // padding in the icon's chain, the tap area includes the Spacing.sm padding and not only the
    // glyph.
    TopAppBar(
        title = { Text(text = title, style = titleStyle) },
        modifier = modifier.height(64.dp),
        navigationIcon = {
            Icon(
                imageVector = icon,
                contentDescription = iconContentDescription,
                modifier = Modifier
                    .clickable(onClick = onNavigationClick)
                    .padding(Spacing.sm),
                tint = iconTint,
            )
        },
        actions = actions,
        backgroundColor = backgroundColor,
    )
}

@Preview(name = "Pixel 4 XL", device = "id:pixel_4_xl")
@Preview(name = "Pixel 3", device = "id:pixel_3")
@Preview(name = "Pixel 2", device = "id:pixel_2")
@Composable
private fun Preview() {
    // Relies on every default, so each preview shows the themed title, the back arrow and no
    // actions.
    PartWarrantyAppBar(
        actions = {},
        onNavigationClick = {},
    )
}
