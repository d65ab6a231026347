/*
 * Holds four composable lambdas as fields of a singleton object, so each is created once and the
 * same instance can be handed around as slot content instead of a new lambda on every
 * recomposition. Two draw green-tinted icons (back arrow and search), one lays out the
 * no-warranties message, and one renders a single warranty row. All of them must run inside
 * composition, because painterResource and stringResource read composition locals.
 */
package com.norletix.go_app.features.warranties.view.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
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

object ComposableSingletons {
    /**
     * The content description comes from string resources, so screen readers announce a localized
     * label.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_left),
            contentDescription = stringResource(R.string.cd_back),
            tint = NorletixTheme.color.green.green700,
        )
    }

    /**
     * Uses the same green700 tint as the back icon.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = stringResource(R.string.cd_search),
            tint = NorletixTheme.color.green.green700,
        )
    }

    // Empty-state content shown when there are no warranties
    internal val lambda_3: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(top = 64.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_warning),
                contentDescription = "comment",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(NorletixTheme.color.gray.gray900),
            )
            // Leaves a 10dp gap between the warning icon and the message.
            Spacer(modifier = Modifier.size(10.dp))
            // The 32dp side padding with centered text wraps a long message into centered lines
            // instead of running edge to edge.
            Text(
                text = stringResource(R.string.warranty_no_items),
                modifier = Modifier.padding(horizontal = 32.dp)
                    .align(Alignment.CenterHorizontally),
                color = NorletixTheme.color.gray.gray900,
                style = NorletixTheme.typography.callout1,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * The Int parameter, likely a position index, is discarded, so a row's look depends only on
     * its warranty.
     */
    internal val lambda_4: @Composable (Warranty, Int) -> Unit = { warranty, _ ->
        WarrantyItem(warranty)
    }
}
