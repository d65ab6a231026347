/*
 * Draws a chip with 12dp rounded corners: an optional 12dp icon, then the text, inside a Surface
 * with a background color and an optional stretched background drawable. The body first merges the
 * alias parameters into one text, one icon source, one tint flag and one tint color, then lays out
 * a Row. Its spacers give 8dp on the left and 4dp between icon and text, and the right-hand gap
 * depends on whether an icon was supplied.
 */
package com.norletix.go_app.views.compose

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun ZenleTec(
    text: String = "",
    modifier: Modifier = Modifier,
    @DrawableRes iconResourceId: Int? = null,
    @ColorRes iconResourceTint: Int? = null,
    backgroundColor: Color = NorletixTheme.color.white,
    textColor: Color = NorletixTheme.color.ink,
    textStyle: TextStyle = NorletixTheme.typography.caption,
    applyTint: Boolean = true,
    label: String? = null,
    icon: Any? = null,
    @DrawableRes iconRes: Int? = null,
    @DrawableRes iconResId: Int? = null,
    color: Any? = null,
    iconColor: Any? = null,
    chipColor: Any? = null,
    @DrawableRes backgroundDrawable: Int? = null,
    tintIcon: Boolean? = null,
) {
    // Screens name these parts in several ways; the first one given under any name is used. icon
    // may be a Painter or a drawable id; color, iconColor and chipColor tint the icon and may be a
    // Color, a color resource id or a status color name. backgroundDrawable is drawn behind the
    // chip.
    val text = label ?: text
    // A Painter passed as icon is drawn first and wins over every resource id. An Int passed as
    // icon is used only when iconResourceId, iconRes and iconResId are all null.
    val iconPainter = icon as? Painter
    val iconResourceId = iconResourceId ?: iconRes ?: iconResId ?: icon as? Int
    // A non-null tintIcon overrides applyTint, so tintIcon = false turns off the default ink tint
    // even though applyTint defaults to true.
    val applyTint = tintIcon ?: applyTint
    // The first non-null value among color, iconColor and chipColor is picked. Any type other than
    // Color, Int or String, for example a Float, yields no tint here.
    val iconTint: Color? = when (val tint = color ?: iconColor ?: chipColor) {
        is Color -> tint
        is Int -> colorResource(tint)
        is String -> statusColor(tint)
        else -> null
    }
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = backgroundColor
    ) {
        // The drawable is painted before the padding is applied, so it fills the whole Row,
        // including the 4dp vertical padding.
        Row (
            modifier = Modifier.then(
                backgroundDrawable?.let { Modifier.paint(painterResource(it), contentScale = ContentScale.FillBounds) } ?: Modifier
            ).padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(modifier = Modifier.size(8.dp))

            (iconPainter ?: iconResourceId?.let { painterResource(it) })?.let { painter ->
                Image(
                    painter = painter,
                    contentDescription = stringResource(R.string.cd_card_chip_icon),
                    modifier = Modifier.size(12.dp),
                    colorFilter = when {
                        // Tint precedence is iconTint, then iconResourceTint, then ink when
                        // applyTint is true. With none of these, the icon keeps its own colors.
                        iconTint != null -> ColorFilter.tint(iconTint)
                        iconResourceTint != null -> {
                            ColorFilter.tint(colorResource(iconResourceTint))
                        }

                        applyTint -> {
                            ColorFilter.tint(NorletixTheme.color.ink)
                        }

                        else -> null
                    }
                )
                // This gap exists only when an icon is drawn.
                Spacer(
                    modifier = Modifier.size(4.dp)
                )
            }

            Text(
                text = text,
                color = textColor,
                style = textStyle,
            )

            // With an icon, the horizontal spacing is 8 + 12 (icon) + 4 + text + 12. Without an
            // icon, it is 8 + text + 8.
            Spacer(modifier = Modifier.size(if (iconPainter != null || iconResourceId != null) 12.dp else 8.dp))
        }
    }
}
