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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun ZenleTec(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconResourceId: Int? = null,
    @ColorRes iconResourceTint: Int? = null,
    backgroundColor: Color = NorletixTheme.color.white,
    textColor: Color = NorletixTheme.color.ink,
    textStyle: TextStyle = NorletixTheme.typography.caption,
    applyTint: Boolean = true
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = backgroundColor
    ) {
        Row (
            modifier = Modifier.padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Horizontal insets are made with spacers instead of padding because the trailing
            // inset depends on whether an icon is present.
            Spacer(modifier = Modifier.size(8.dp))

            iconResourceId?.let { resourceId ->
                Image(
                    painter = painterResource(resourceId),
                    contentDescription = stringResource(R.string.cd_card_chip_icon),
                    modifier = Modifier.size(12.dp),
                    colorFilter = when {
                        // An explicit tint resource always wins, so applyTint = false only removes
                        // the tint when iconResourceTint is null.
                        iconResourceTint != null -> {
                            ColorFilter.tint(colorResource(iconResourceTint))
                        }

                        applyTint -> {
                            ColorFilter.tint(NorletixTheme.color.ink)
                        }

                        else -> null
                    }
                )
                // The 4dp gap between icon and text exists only with an icon, so a text-only chip
                // has no extra leading space.
                Spacer(
                    modifier = Modifier.size(4.dp)
                )
            }

            Text(
                text = text,
                color = textColor,
                style = textStyle,
            )

            // The trailing gap is wider when an icon is shown (12dp against 8dp), so icon chips
            // are not symmetric, while the leading gap stays 8dp either way.
            Spacer(modifier = Modifier.size(if (iconResourceId != null) 12.dp else 8.dp))
        }
    }
}
