/*
 * Draws a full-width row with an optional leading icon, a title stacked over an optional subtitle,
 * and an optional trailing icon, optionally framed by dividers. SelectableSection is the tappable
 * entry point: it picks one subtitle from its subtitle and text arguments and hands everything to
 * Section with a clickable modifier. The dividers and spacers are emitted beside the row rather
 * than inside it, so the caller's container decides how they stack.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.fullstory.compose.fsUnmask

/**
 * Both icons are drawable resource ids, and each part is drawn only when its argument is non-null.
 */
@Composable
fun Section(modifier: Modifier = Modifier, title: String, titleColor: Color = NorletixTheme.color.gray.gray600, titleStyle: TextStyle = NorletixTheme.typography.body2, subtitle: String? = null, subtitleColor: Color = NorletixTheme.color.gray.gray900, subtitleStyle: TextStyle = NorletixTheme.typography.body1, icon: Int? = null, iconTint: Color? = null, endIconTint: Color? = null, endIcon: Int? = null, showTopDivider: Boolean = false, showBottomDivider: Boolean = false) {
    // The top divider comes before a 16dp gap and the bottom one after it, so the row sits 16dp
    // away from either divider.
    if (showTopDivider) {
        FLDivider()
        Spacer(modifier = Modifier.size(16.dp))
    }

    // The caller's modifier is applied before fillMaxWidth, so padding or a click handler passed
    // in covers the whole row but not the dividers.
    Row(modifier = modifier.fillMaxWidth().fsUnmask(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        icon?.let {
            // When iconTint is null the icon is tinted gray600, and the tint recolours the whole
            // drawable.
            Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(24.dp), colorFilter = ColorFilter.tint(iconTint ?: NorletixTheme.color.gray.gray600))
            Spacer(modifier = Modifier.width(16.dp))
        }
        // With weight(1f) the text column takes all the width the icons leave, which keeps the end
        // icon at the right edge even when the subtitle is long.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = title, color = titleColor, style = titleStyle)
            subtitle?.let {
                // An empty subtitle is skipped, so it adds no blank line or extra height.
                if (it.isNotEmpty()) {
                    Text(text = subtitle, color = subtitleColor, style = subtitleStyle)
                }
            }
        }
        endIcon?.let {
            // Padding goes before size, so the 16dp gap sits outside the 24dp icon.
            Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.padding(start = 16.dp).size(24.dp), colorFilter = ColorFilter.tint(endIconTint ?: NorletixTheme.color.gray.gray600))
        }
    }

    if (showBottomDivider) {
        Spacer(modifier = Modifier.size(16.dp))
        FLDivider()
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // The first call shows both icons without dividers, and the second shows a long subtitle with
    // dividers on both sides.
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        SelectableSection(title = "Sales", subtitle = "USA / Southeast Region", endIcon = R.drawable.ic_edit, icon = R.drawable.ic_phone)
        SelectableSection(title = "Marketing", subtitle = "USA / Southeast Region / Birmingham / Sales", showTopDivider = true, showBottomDivider = true)
    }
}

/**
 * subtitle wins over text: with subtitle = "" and text = "x", the empty string is kept and no
 * subtitle line is shown.
 */
@Composable
fun SelectableSection(modifier: Modifier = Modifier, title: String, titleColor: Color = NorletixTheme.color.gray.gray600, titleStyle: TextStyle = NorletixTheme.typography.body2, subtitle: String? = null, subtitleColor: Color = NorletixTheme.color.gray.gray900, subtitleStyle: TextStyle = NorletixTheme.typography.body1, icon: Int? = null, iconTint: Color? = null, endIconTint: Color? = null, endIcon: Int? = null, showTopDivider: Boolean = false, showBottomDivider: Boolean = false, text: String? = null, onClick: () -> Unit = {}) {
    // text is another name for subtitle.
    val subtitle = subtitle ?: text
    // The clickable modifier covers only the row, so tapping a divider does not call onClick.
    Section(
        modifier = modifier.clickable { onClick() },
        title = title,
        titleColor = titleColor,
        titleStyle = titleStyle,
        subtitle = subtitle,
        subtitleColor = subtitleColor,
        subtitleStyle = subtitleStyle,
        icon = icon,
        iconTint = iconTint,
        endIconTint = endIconTint,
        endIcon = endIcon,
        showTopDivider = showTopDivider,
        showBottomDivider = showBottomDivider,
    )
}
