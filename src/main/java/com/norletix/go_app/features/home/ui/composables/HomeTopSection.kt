/*
 * Draws the home screen's header row, with the logo on the left and up to three round 48dp tap
 * targets on the right. The test-features wrench and the tune button appear only when their flags
 * allow, and each is followed by an 8dp gap. The avatar button, which calls onSettingsClick, is
 * always shown. Callers supply every flag, image and click callback, and the row keeps no state of
 * its own.
 */
package com.norletix.go_app.features.home.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.compose.wrappers.instrumentClickableEnabled

import com.norletix.go.common.ui.views.FLSpacer
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.avatar.FLAvatar
import com.fullstory.compose.fsUnmask

@Composable
fun HomeTopSection(
    modifier: Modifier = Modifier,
    @DrawableRes logoRes: Int = R.drawable.ic_norletix_logo_horizontal,
    userImageUrl: String? = null,
    showTestFeatures: Boolean = false,
    onTestFeaturesClick: (() -> Unit)? = null,
    showTune: Boolean = false,
    onSettingsClick: () -> Unit = {},
    onTuneClick: () -> Unit = {},
) {
    // The caller's modifier comes first, so its size or offset applies outside the 16dp padding.
    // The "homeTopSection" tag lets UI tests find the whole row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .fsUnmask()
            .padding(16.dp)
            .testTag("homeTopSection"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes this column take all width not used by the fixed 48dp boxes, which
        // pushes the buttons to the row's right end even with Arrangement.Start.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the height is fixed at 40dp, so the logo's width follows the drawable's own
            // proportions.
            Image(
                painter = painterResource(logoRes),
                contentDescription = stringResource(R.string.cd_account),
                modifier = Modifier
                    .height(40.dp),
            )
        }
        // Both conditions are required, so passing showTestFeatures = true without a callback
        // shows nothing. Because the parameter is a val, the null check smart-casts it and it can
        // be invoked inside the click lambdas.
        if (showTestFeatures && onTestFeaturesClick != null) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .instrumentClickableEnabled { onTestFeaturesClick() },
                contentAlignment = Alignment.Center
            ) {
                // The background is drawn before the padding, so the gray50 circle fills the 40dp
                // height. The tinted icon is then inset to 40 - 8 - 8 = 24dp.
                Image(
                    painter = painterResource(R.drawable.ic_wrench), // Use drawable for wrench
                    contentDescription = stringResource(R.string.cd_test_features_menu),
                    modifier = Modifier
                        .clip(CircleShape)
                        .instrumentClickableEnabled { onTestFeaturesClick() }
                        .height(40.dp)
                        .background(NorletixTheme.color.gray.gray50)
                        .padding(8.dp),
                    colorFilter = ColorFilter.tint(NorletixTheme.color.gray.gray900)
                )
            }
            // The spacer sits inside the condition, so a hidden wrench leaves no gap.
            FLSpacer(size = 8.dp)
        }
        if (showTune) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .instrumentClickableEnabled { onTuneClick() },
                contentAlignment = Alignment.Center
            ) {
                // Unlike the wrench, only the outer Box handles taps here, and the icon has no
                // content description.
                Image(
                    painter = painterResource(R.drawable.ic_tune),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .height(40.dp)
                        .background(NorletixTheme.color.gray.gray50)
                        .padding(8.dp),
                    colorFilter = ColorFilter.tint(NorletixTheme.color.gray.gray900)
                )
            }
            FLSpacer(size = 8.dp)
        }
        // The avatar box is always shown, whatever the flags are.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .instrumentClickableEnabled {
                    onSettingsClick()
                }
                .semantics {
                    // Because testTagsAsResourceId is true, "home:settings" is exposed as a
                    // resource id, so UI automation tools outside Compose can find this button.
                    testTag = "home:settings"
                    testTagsAsResourceId = true
                },
            contentAlignment = Alignment.Center
        ) {
            // A 40dp avatar centered in the 48dp box leaves a 4dp margin on each side inside the
            // circular clip.
            FLAvatar(
                modifier = Modifier
                    .size(40.dp),
                imageUrl = userImageUrl,
                color = NorletixTheme.color.gray.gray900,
                contentDescription = stringResource(R.string.cd_user_image)
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun HomeTopSectionPreview() {
    // The preview turns on test features and passes a no-op callback, so the wrench renders next
    // to the avatar. The tune button stays hidden, and the preview uses the default logo and no
    // user image.
    HomeTopSection(showTestFeatures = true, onTestFeaturesClick = { })
}
