/*
 * Holds composable lambdas as fixed values for the mobile feature flag screen, so each lambda can
 * be passed in by reference rather than written out again at its call site. Two of them are item
 * bodies for a lazy list: one adds an "other stuff" section whose outlined button opens Flaker
 * through FlakerHelper, and one adds a spacer. The others are button or slot contents, and the
 * section's button draws its icon with `lambda-3`.
 */
package com.norletix.go_app.features.mobile_feature_flags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PlayCircle
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.FLSpacer
import com.norletix.go_app.R
import com.norletix.go_app.flaker.FlakerHelper
import com.norletix.go_app.theme.NorletixTheme

/**
 * Composable lambdas shared by the mobile feature flag screen.
 */
object `ComposableSingletons$MobileFeatureFlagScreenKt` {

    /**
     * Empty content lambda: any slot given it composes nothing and shows nothing.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
    }

    /**
     * Draws the same 24 dp outlined play icon as `lambda-3`; only `lambda-3` is referenced within
     * this object.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.PlayCircle,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = NorletixTheme.color.green.core
        )
    }

    /**
     * The icon carries no content description, so the label text beside the button is the only
     * readable name for the action.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.PlayCircle,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = NorletixTheme.color.green.core
        )
    }

    // "Other stuff" section with a button that launches Flaker.
    internal val `lambda-4`: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(
                start = 24.dp,
                top = 20.dp,
                end = 24.dp,
                bottom = 8.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Section heading, inset 24 dp on each side with 20 dp above and 8 dp below, which
            // sets it apart from the button row that follows.
            Text(
                text = stringResource(R.string.common_featureflag_other_stuff),
                color = NorletixTheme.color.gray.gray600,
                style = NorletixTheme.typography.body3
            )
        }

        val context = LocalContext.current

        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // Button and label sit in one row, inset 24 dp horizontally and 16 dp vertically.
            Row(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
            ) {
                // The context is read during composition and captured here because LocalContext
                // can only be read in composable code, and onClick is not composable.
                OutlinedIconButton(
                    onClick = { FlakerHelper.openFlaker(context) },
                    modifier = Modifier.size(32.dp),
                    shape = IconButtonDefaults.outlinedShape,
                    colors = IconButtonDefaults.outlinedIconButtonColors(
                        containerColor = NorletixTheme.color.white
                    ),
                    content = `lambda-3`
                )
                FLSpacer(height = 16.dp)
                // Label for the button, set in a darker gray and a larger text style than the
                // section heading.
                Text(
                    text = stringResource(R.string.launch_flaker),
                    color = NorletixTheme.color.gray.gray900,
                    textAlign = TextAlign.Left,
                    style = NorletixTheme.typography.body1
                )
            }
        }
    }

    /**
     * List item holding only an FLSpacer with its default arguments.
     */
    internal val `lambda-5`: @Composable LazyItemScope.() -> Unit = {
        FLSpacer()
    }
}
