/*
 * Holds composable lambdas for a four-row FLLabelCell layout. lambda1 to lambda6 are slot
 * contents, either a tinted info icon or Text of differing length. lambda7 stacks four cells
 * separated by dividers and passes those lambdas into the leadingIcon, trailingContent and content
 * slots. The rows pair 8dp or 16dp vertical padding with one of two forms: a click handler with a
 * leading icon and trailing text, or onClick = null with only the content slot.
 */
package com.norletix.go_app.views.compose.table_cells

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

internal object ComposableSingletonsFLLabelCellKt {
    /**
     * Info icon sized 24dp with 8dp start padding and tinted with the theme's gray600; its
     * description comes from stringResource, which can only run inside composition.
     */
    val lambda1: @Composable () -> Unit = {
        androidx.compose.foundation.Image(
            painter = androidx.compose.ui.res.painterResource(id = R.drawable.ic_info_circle),
            contentDescription = stringResource(id = R.string.cd_tappable_icon),
            modifier = Modifier
                .padding(start = 8.dp)
                .size(24.dp),
            colorFilter = ColorFilter.tint(NorletixTheme.color.gray.gray600)
        )
    }

    /**
     * Repeated words separated by spaces, so the text has word boundaries at which it can wrap.
     */
    val lambda2: @Composable () -> Unit = {
        androidx.compose.material.Text(
            text = "World! World! World! World! World! World! " +
                    "World! World! "
        )
    }

    /**
     * A long run of characters without spaces.
     */
    val lambda3: @Composable () -> Unit = {
        androidx.compose.material.Text(
            text = "World!998h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h"
        )
    }

    /**
     * Same icon as lambda1; used by the standard-size row with a click handler.
     */
    val lambda4: @Composable () -> Unit = {
        androidx.compose.foundation.Image(
            painter = androidx.compose.ui.res.painterResource(id = R.drawable.ic_info_circle),
            contentDescription = stringResource(id = R.string.cd_tappable_icon),
            modifier = Modifier
                .padding(start = 8.dp)
                .size(24.dp),
            colorFilter = ColorFilter.tint(NorletixTheme.color.gray.gray600)
        )
    }

    /**
     * Same text as lambda3; used as trailing content of the standard-size row.
     */
    val lambda5: @Composable () -> Unit = {
        androidx.compose.material.Text(
            text = "World!998h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h98h"
        )
    }

    /**
     * Short text for the content slot of the last row.
     */
    val lambda6: @Composable () -> Unit = {
        androidx.compose.material.Text(
            text = "World!"
        )
    }

    val lambda7: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Compact row with 8dp vertical padding, a click handler, and both a leading icon and
            // trailing content.
            FLLabelCell(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                text = "Compact - With Suffix",
                onClick = {},
                leadingIcon = lambda1,
                trailingContent = lambda2
            )
            Divider()
            // A null onClick paired with the content slot in place of the leading and trailing
            // slots.
            FLLabelCell(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                text = "Compact - No Action",
                onClick = null,
                content = lambda3
            )
            Divider()
            // Same form as the first row, but with 16dp vertical padding.
            FLLabelCell(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                text = "Standard Size - With Suffix",
                onClick = {},
                leadingIcon = lambda4,
                trailingContent = lambda5
            )
            Divider()
            // Same form as the second row, but with 16dp vertical padding and short content.
            FLLabelCell(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                text = "Standard Size - No Action",
                onClick = null,
                content = lambda6
            )
        }
    }
}
