/*
 * Defines stored composable lambdas that render sample content for FLExpandableInfo. Four plain
 * text lambdas act as the headers and bodies, and lambda-5 places two items built from them inside
 * a white-backed Box.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norletix.go_app.theme.NorletixTheme

object ComposableSingletonsFLExpandableInfo {
    internal val `lambda-1`: @Composable () -> Unit =
        { Text("Header 1") }

    internal val `lambda-2`: @Composable () -> Unit =
        { Text("Body 1", style = NorletixTheme.typography.body1) }

    internal val `lambda-3`: @Composable () -> Unit =
        { Text("Header 2") }

    /**
     * Unlike lambda-2, this body sets a gray text color in addition to the body2 style.
     */
    internal val `lambda-4`: @Composable () -> Unit =
        { Text("Body 2", color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.body2) }

    internal val `lambda-5`: @Composable () -> Unit =
        {
            Box(modifier = Modifier.background(NorletixTheme.color.white)) {
                // Items appear in list order: the lambda-1 and lambda-2 pair first, then the
                // lambda-3 and lambda-4 pair.
                FLExpandableInfo(
                    items = listOf(
                        FLExpandableInfoItem(headerContent = `lambda-1`, bodyContent = `lambda-2`),
                        FLExpandableInfoItem(headerContent = `lambda-3`, bodyContent = `lambda-4`))
                )
            }
        }

}
