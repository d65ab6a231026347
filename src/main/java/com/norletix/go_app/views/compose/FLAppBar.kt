/*
 * Builds the top app bars that screens place above their content. Two FLAppBar overloads draw on
 * the Material 2 TopAppBar: one takes a composable title, the other takes a string title plus many
 * alias parameters that are folded into one value per role. FLLargeAppBar draws on the Material 3
 * LargeTopAppBar and can collapse under a TopAppBarScrollBehavior. Every bar passes its modifier
 * through fsUnmask and tags its navigation button with navigationButtonTestTag. elevateOnScroll
 * turns a ScrollState into an elevation that a caller can pass to a bar's elevation parameter.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.TopAppBar
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.fullstory.compose.fsUnmask

/**
 * Takes a composable title for callers that need more than plain text. onNavigationClick and icon
 * have no defaults, so every caller must pass both, even if icon is null. No tint is given to the
 * icon, so it takes the bar's contentColor through the content color that TopAppBar provides.
 */
@Composable
fun FLAppBar(
    modifier: Modifier = Modifier,
    onNavigationClick: () -> Unit,
    icon: ImageVector?,
    subtitle: String? = null,
    actions: @Composable RowScope.() -> Unit = {},
    contentColor: Color = NorletixTheme.color.green.brand,
    titleColor: Color = NorletixTheme.color.ink,
    containerColor: Color = NorletixTheme.color.pencilOnClipboard,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    navigationButtonTestTag: String = "",
    content: @Composable () -> Unit,
) {
    TopAppBar(
        title = {
            Column(modifier = Modifier) {
                // The caller's title goes first, and the optional subtitle stacks under it in
                // caption style using titleColor.
                content()
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = titleColor,
                        style = NorletixTheme.typography.caption,
                    )

                }
            }
        },
        modifier = modifier.fsUnmask(),
        // The navigation slot is always present; the button only shows when an icon is given.
        navigationIcon = {
            if (icon != null) {
                IconButton(onClick = onNavigationClick, modifier = Modifier.tag(navigationButtonTestTag)) {
                    Icon(icon, stringResource(R.string.cd_navigate_icon))
                }
            }
        },
        actions = actions,
        contentColor = contentColor,
        backgroundColor = containerColor,
        elevation = elevation,
    )
}

/**
 * Only title is required. The role parameters (icon, colors, click handler, actions) each have
 * several aliases, and the lines below reduce each role to one value before the bar is built.
 */
@Composable
fun FLAppBar(
    title: String,
    modifier: Modifier = Modifier,
    onNavigationClick: () -> Unit = {},
    icon: ImageVector? = null,
    subtitle: String? = null,
    actions: @Composable RowScope.() -> Unit = {},
    contentColor: Color = NorletixTheme.color.green.brand,
    titleColor: Color = NorletixTheme.color.ink,
    subtitleColor: Color = NorletixTheme.color.pencilOnClipboard,
    containerColor: Color = NorletixTheme.color.clipboard,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    navigationButtonTestTag: String = "",
    navigationIcon: ImageVector? = null,
    navIcon: ImageVector? = null,
    backIcon: ImageVector? = null,
    imageVector: ImageVector? = null,
    backgroundColor: Color? = null,
    background: Color? = null,
    textColor: Color? = null,
    titleContentColor: Color? = null,
    iconColor: Color? = null,
    navigationIconColor: Color? = null,
    navigationIconContentColor: Color? = null,
    iconTintColor: Color? = null,
    backIconTint: Color? = null,
    shadowColor: Color? = null,
    onBackPressed: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onBackClicked: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    onNavigationIconClick: (() -> Unit)? = null,
    onNavIconClicked: (() -> Unit)? = null,
    onNavClick: (() -> Unit)? = null,
    onIconClick: (() -> Unit)? = null,
    onIconTapped: (() -> Unit)? = null,
    close: (() -> Unit)? = null,
    actionsContent: (@Composable RowScope.() -> Unit)? = null,
    actionContent: (@Composable RowScope.() -> Unit)? = null,
    rightActionButton: (@Composable RowScope.() -> Unit)? = null,
) {
    // Screens name these parts in several ways; the first one given under any name is used.
    // shadowColor tints nothing here: the bar's shadow follows its elevation.
    val icon = icon ?: navigationIcon ?: navIcon ?: backIcon ?: imageVector
    // An alias beats the named parameter: backgroundColor = red with containerColor = blue gives
    // red, and with neither given the clipboard color is used.
    val containerColor = backgroundColor ?: background ?: containerColor
    val titleColor = textColor ?: titleContentColor ?: titleColor
    // Stays null when no alias is given, and the icon then falls back to the ambient content
    // color.
    val iconTint = iconColor ?: navigationIconColor ?: navigationIconContentColor ?: iconTintColor ?: backIconTint
    // The plain onNavigationClick is checked last, so any alias overrides it. If no handler is
    // passed at all, the default empty lambda makes the button do nothing when tapped.
    val onNavigationClick = onBackPressed ?: onBackClick ?: onBackClicked ?: onBack ?: onNavigationIconClick
        ?: onNavIconClicked ?: onNavClick ?: onIconClick ?: onIconTapped ?: close ?: onNavigationClick
    // actionsContent is checked first, then actionContent, then rightActionButton, and the plain
    // actions parameter only when all three are null.
    val actions = actionsContent ?: actionContent ?: rightActionButton ?: actions
    // Unlike the first overload, navigationIcon is null here when no icon resolves, so TopAppBar
    // lays out no navigation slot and the title starts nearer the edge.
    TopAppBar(
        title = {
            Column(modifier = Modifier) {
                // Size and line height are fixed here rather than taken from the theme typography.
                // The color comes from the alias-resolved titleColor.
                Text(
                    text = title,
                    color = titleColor,
                    style = TextStyle(fontSize = 22.sp, lineHeight = 28.sp)
                )
                // The subtitle uses body2 and its own subtitleColor, while the first overload uses
                // caption and titleColor.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = subtitleColor,
                        style = NorletixTheme.typography.body2,
                    )

                }
            }
        },
        modifier = modifier.fsUnmask(),
        navigationIcon = icon?.let {
            {
                IconButton(onClick = onNavigationClick, modifier = Modifier.tag(navigationButtonTestTag)) {
                    // LocalContentColor here is the value TopAppBar provides from contentColor, so
                    // an untinted icon matches the bar's content color.
                    Icon(it, stringResource(R.string.cd_navigate_icon), tint = iconTint ?: LocalContentColor.current)
                }
            }
        },
        actions = actions,
        contentColor = contentColor,
        backgroundColor = containerColor,
        elevation = elevation,
    )
}

/**
 * The title is plain text in the large Material 3 style. Passing a scrollBehavior lets the bar
 * collapse as content scrolls, while null keeps it fixed at full height.
 */
@Composable
fun FLLargeAppBar(
    title: String,
    modifier: Modifier = Modifier,
    onNavigationClick: () -> Unit,
    icon: ImageVector?,
    actions: @Composable RowScope.() -> Unit = {},
    contentColor: Color = NorletixTheme.color.green.brand,
    titleColor: Color = NorletixTheme.color.ink,
    containerColor: Color = NorletixTheme.color.clipboard,
    iconTint: Color = NorletixTheme.color.ink,
    navigationButtonTestTag: String = "",
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    // scrolledContainerColor is set equal to containerColor, so the background stays the same when
    // the bar collapses.
    LargeTopAppBar(
        title = {
            Text(
                text = title,
                color = titleColor,
            )
        },
        modifier = modifier.fsUnmask(),
        navigationIcon = {
            if (icon != null) {
                IconButton(onClick = onNavigationClick, modifier = Modifier.tag(navigationButtonTestTag)) {
                    // The explicit iconTint overrides the navigationIconContentColor given in
                    // colors. contentColor therefore reaches only the action icons unless the
                    // caller's icons read the ambient color.
                    Icon(icon, stringResource(R.string.cd_navigate_icon), tint = iconTint)
                }
            }
        },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
            scrolledContainerColor = containerColor,
            navigationIconContentColor = contentColor,
            titleContentColor = titleColor,
            actionIconContentColor = contentColor,
        ),
        scrollBehavior = scrollBehavior
    )
}


@Preview(name = "Title - Default")
@Composable
private fun FLNavBarPreview() {
    GoTheme {
    }
}
@Preview(name = "Title - White + Green")
@Composable
private fun FLNavBarPreviewWhite() {
    GoTheme {
    }
}

/**
 * Any scroll offset above zero gives end, and only offset 0 gives start. For example, a value of 1
 * pixel already returns the full end elevation, and there are no in-between steps.
 */
fun ScrollState.elevateOnScroll(start: Dp = 0.dp, end: Dp = AppBarDefaults.TopAppBarElevation): Dp = if (value > 0) end else start
