/*
 * Draws a centered message block: an optional 24dp icon tinted dark gray, a main message, and an
 * optional second line in a lighter gray, padded 64dp from the top. Callers can pass each of the
 * three values under several parameter names. The function first picks one value for each of the
 * three, then lays them out in a column.
 */
package com.norletix.go_app.views.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun MessageScreen(
    @DrawableRes iconRes: Int = 0,
    message: String = "",
    subMessage: String = "",
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    title: String? = null,
    description: String? = null,
    @DrawableRes drawable: Int? = null,
    @DrawableRes image: Int? = null,
    @DrawableRes imageRes: Int? = null,
    @DrawableRes imageResource: Int? = null,
    headerText: String? = null,
    messageText: String? = null,
    detailText: String? = null,
    messageDescription: String? = null,
    subTitle: String? = null,
    subtitle: String? = null,
) {
    // Screens name the icon, the message and the line under it in several ways; the first one
    // given under any name is used.
    val iconRes = icon ?: drawable ?: image ?: imageRes ?: imageResource ?: iconRes
    // For example, if title is null and headerText is "Offline", then "Offline" is shown even when
    // message is also set; message is used only when all the other names are null.
    val message = title ?: headerText ?: messageText ?: message
    // If every alternative name is null and subMessage keeps its default of "", the line is not
    // drawn.
    val subMessage = description ?: detailText ?: messageDescription ?: subTitle ?: subtitle ?: subMessage
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 32.dp, top = 64.dp, end = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // 0 means no icon. It is what iconRes defaults to, and it is what the chain above gives
        // when every nullable icon name is null, so no Image is added in that case.
        if (iconRes != 0) Image(
            painter = painterResource(iconRes),
            contentDescription = stringResource(R.string.cd_message_screen_icon),
            modifier = Modifier
                .size(24.dp),
            colorFilter = ColorFilter.tint(NorletixTheme.color.gray.gray900)
        )

        // This spacer is drawn even when there is no icon, so the message always sits 10dp below
        // where the icon would go.
        Spacer(Modifier.size(10.dp))

        // The main message is always laid out, even as an empty string, so its line height still
        // takes space.
        Text(
            text = message,
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .align(Alignment.CenterHorizontally),
            color = NorletixTheme.color.gray.gray900,
            textAlign = TextAlign.Center,
            style = NorletixTheme.typography.callout1
        )

        // This spacer stays even when no second line follows.
        Spacer(Modifier.size(10.dp))

        // An empty subMessage skips the second Text entirely rather than drawing a blank line.
        if (subMessage.isNotEmpty()) {
            Text(
                text = subMessage,
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .align(Alignment.CenterHorizontally),
                color = NorletixTheme.color.gray.gray600,
                textAlign = TextAlign.Center,
                style = NorletixTheme.typography.body2
            )
        }
    }
}
