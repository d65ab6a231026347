/*
 * Draws the home screen's top bar as a single padded row: the logo on the left, an optional wrench
 * button, then the user's avatar. The logo column takes all width the buttons leave, which pushes
 * them to the right edge. The whole row is unmasked for FullStory session capture, and only the
 * avatar and wrench react to taps.
 */
package com.norletix.go_app.views.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.avatar.FLAvatar
import com.fullstory.compose.fsUnmask

/**
 * The opt-in is required for the experimental testTagsAsResourceId property set on the avatar
 * below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun HomeTopSection(
    @DrawableRes logoResId: Int = R.drawable.ic_norletix_logo_horizontal,
    profileUrl: String? = null,
    onTestFeatureMenuClicked: (() -> Unit)? = null,
    onProfileTap: () -> Unit = {},
) =
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .fsUnmask()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the logo column whatever width remains; for example, on a 360dp row
        // minus 32dp padding with no wrench, it gets 328 - 40 = 288dp.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Image(
                painter = painterResource(logoResId),
                contentDescription = stringResource(R.string.cd_account),
                modifier = Modifier.height(40.dp)
            )
        }
        // The test features menu button is only shown when a handler is provided
        onTestFeatureMenuClicked?.let { menuClicked ->
            Image(
                painter = painterResource(R.drawable.ic_fill_wrench),
                contentDescription = stringResource(R.string.cd_test_features_menu),
                modifier = Modifier
                    .clip(CircleShape)
                    .height(40.dp)
                    .background(NorletixTheme.color.lightMode50)
                    .padding(8.dp)
                    .clickable { menuClicked() },
            )
            // The 16dp gap is added only along with the wrench, so without it the avatar has no
            // extra spacer.
            Spacer(Modifier.size(16.dp))
        }
        // profileUrl can be null, which is its default value.
        FLAvatar(uri = profileUrl,
            modifier = Modifier
                .size(40.dp)
                .clickable {
                    // onProfileTap defaults to a no-op, so the avatar always accepts clicks even
                    // when no handler is passed.
                    onProfileTap()
                }
                .semantics(mergeDescendants = false) {
                    // UI tests find the avatar by this tag.
                    testTag = "avatarIcon"
                    // This exposes the test tag as a resource id, so tests that look up views by
                    // id can find the avatar.
                    testTagsAsResourceId = true
                })
    }

/**
 * The preview uses every default: the default logo, a null profile URL and no wrench button.
 */
@Preview
@Composable
fun HomeTopSectionPreview() =
    HomeTopSection()
