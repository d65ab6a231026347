/*
 * Draws a centered message box from a MessageBoxViewHolder: a tinted icon, an optional title and
 * an optional message, followed by a divider. The title and message are resolved from string
 * resources. A null holder draws nothing, so a caller can pass one without checking it first.
 */
package com.norletix.go_app.features.settings.notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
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
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.list.MessageBoxViewHolder

/**
 * Each optional part is skipped by its own null check, but the spacers around it are always drawn.
 * A missing title still leaves 10 + 10 = 20 dp between the icon and the message.
 */
private val messageBoxContent: @Composable (MessageBoxViewHolder?) -> Unit = { holder ->
    holder?.let {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(NorletixTheme.color.white)
                .padding(top = 64.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The tint recolors the logo drawable to the same gray as the title, whatever colors
            // the drawable has itself.
            Image(
                painter = painterResource(id = holder.logoResId),
                contentDescription = stringResource(id = R.string.cd_note_icon),
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(NorletixTheme.color.gray.gray900),
            )

            Spacer(modifier = Modifier.size(10.dp))

            // title and messageString hold string resource ids rather than text, since each one is
            // passed to stringResource.
            holder.title?.let {
                Text(
                    text = stringResource(it),
                    modifier = Modifier
                        .padding(horizontal = 32.dp)
                        .align(Alignment.CenterHorizontally),
                    color = NorletixTheme.color.gray.gray900,
                    textAlign = TextAlign.Center,
                    style = NorletixTheme.typography.callout1,
                )
            }

            Spacer(modifier = Modifier.size(10.dp))

            holder.messageString?.let {
                Text(
                    text = stringResource(it),
                    modifier = Modifier
                        .padding(horizontal = 32.dp)
                        .align(Alignment.CenterHorizontally),
                    color = NorletixTheme.color.gray.gray600,
                    textAlign = TextAlign.Center,
                    style = NorletixTheme.typography.body2,
                )
            }

            // This 64 dp gap matches the column's 64 dp top padding, so the content sits between
            // equal margins above the closing divider.
            Spacer(modifier = Modifier.size(64.dp))

            FLDivider()
        }
    }
}
