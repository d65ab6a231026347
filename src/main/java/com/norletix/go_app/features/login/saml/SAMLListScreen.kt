/*
 * Shows a list of SAML sign-in providers and, when the state reports an error, a message with an
 * OK button. SAMLListScreen passes the state's providers to SAMLListContent and emits SAMLError
 * only while state.error is true. Tapping a row sends Clicked with that row's provider, and
 * tapping OK sends Reset. User actions leave only through the onEvent callback, and these
 * functions keep no state of their own.
 */
package com.norletix.go_app.features.login.saml

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.FLGlideImage

@Composable
fun SAMLListScreen(modifier: Modifier, state: SamlContract.State, onEvent: (SamlContract.Event) -> Unit) {
    // The list is emitted even when error is true. The error view follows it in the same parent,
    // so the caller's layout decides how the two share the space.
    SAMLListContent(modifier = modifier, providers = state.providers, onEvent = onEvent)

    if(state.error) {
        SAMLError(modifier) {
            // OK only sends Reset. The error view stays on screen for as long as the state keeps
            // error set.
            onEvent(SamlContract.Event.Reset)
        }
    }
}

@Composable
fun SAMLError(
    modifier: Modifier,
    onDone: () -> Unit,
) {
    // The column fills the caller's modifier space and centres the message and button vertically.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(id = R.string.activity_login_unknown_saml_user_body),
            modifier = Modifier.padding(16.dp),
            style = NorletixTheme.typography.body2,
            color = NorletixTheme.color.gray.gray600
        )
        Spacer(modifier = Modifier.size(16.dp))
        // The height is fixed at 44dp. Padding comes after fillMaxWidth, so the button is inset by
        // 16dp on each side within the full width.
        FLButton(
            text = stringResource(R.string.ok_plain_text),
            onClick = { onDone() },
            modifier = Modifier
                .height(44.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            textStyle = NorletixTheme.typography.callout1,
            buttonColor = NorletixTheme.color.green.core,
            contentColor = NorletixTheme.color.white,
            enabled = true
        )
    }
}

@Composable
fun SAMLListContent(modifier: Modifier, providers: List<SAMLProvider>, onEvent: (SamlContract.Event) -> Unit) {
    LazyColumn(
        modifier = modifier.fillMaxSize()
    ) {
        // Each provider gets one item, in list order, and an empty list leaves the column blank.
        // Items have no key, so Compose tracks them by position.
        for (provider in providers) {
            item {
                Row(
                    modifier = Modifier
                        .background(NorletixTheme.color.paper)
                        .padding(16.dp)
                        .fillMaxWidth()
                        .semantics {
                            // The provider id becomes the test tag and is exposed as a resource
                            // id, so UI automation can find a row by id. Duplicate ids give
                            // duplicate tags.
                            testTag = provider.id
                            testTagsAsResourceId = true
                        }
                        .clickable {
                            // clickable comes after padding in the chain, so the tap area is the
                            // inner content, not the 16dp margin. The background comes before the
                            // padding, so it still spans the full row.
                            onEvent(SamlContract.Event.Clicked(provider))
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(modifier = Modifier
                        .size(64.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .border(BorderStroke(1.dp, NorletixTheme.color.lightMode100), NorletixTheme.shape.small)
                        .background(NorletixTheme.color.alwaysWhite),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The icon fills the 64dp tile and is tinted gray600. The building
                        // drawable is passed as the placeholder, with an empty loading slot.
                        FLGlideImage(
                            model = provider.icon,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .fillMaxSize(),
                            colorFilter = ColorFilter.tint(NorletixTheme.color.gray.gray600),
                            placeholder = R.drawable.ic_building,
                            loading = {},
                        )
                    }
                    Spacer(modifier = Modifier.size(16.dp))
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // name and description are string resource ids rather than text. The
                        // second line appears only when description is non-null.
                        Text(text = stringResource(id = provider.name), style = NorletixTheme.typography.body1, color = NorletixTheme.color.gray.gray900)
                        provider.description?.let {
                            Text(text = stringResource(id = it), style = NorletixTheme.typography.caption, color = NorletixTheme.color.gray.gray600)
                        }
                    }
                }
                // The divider sits in the same item as its row, so one is drawn under every row,
                // including the last. It is inset 16dp from the start.
                Divider(
                    modifier = Modifier.padding(start = 16.dp),
                    color = NorletixTheme.color.gray.gray100,
                    thickness = 0.5.dp
                )
            }
        }
    }
}
