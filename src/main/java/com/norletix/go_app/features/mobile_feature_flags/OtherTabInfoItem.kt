/*
 * Renders a read-only block of build details inside a lazy list item. A heading comes first, then
 * three label-and-value pairs for the build version, the build time and the install id. Each value
 * is read from the UiState given when the item is built. Labels come from string resources in a
 * lighter gray style, and values use a darker body style. The block sends no events and only
 * reflects the state it was given.
 */
package com.norletix.go_app.features.mobile_feature_flags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * The values shown are those of the state passed here, so the item must be rebuilt with a new
 * UiState for changed build details to appear.
 */
class OtherTabInfoItem(
    private val state: UiState,
) {
    @Composable
    fun Content(scope: LazyItemScope) {
        with(scope) {

            // The heading row has 20dp of top padding and 8dp of bottom padding, unlike the 16dp
            // vertical padding of the data rows, which sets it apart from the pairs below.
            Row(
                modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 20.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(id = R.string.common_featureflag_build_info),
                    style = NorletixTheme.typography.body3,
                    color = NorletixTheme.color.gray.gray600,
                )
            }
            // Each data row stacks a resource label above its state value, with the label in body2
            // gray600 and the value in body1 gray900 so the value stands out.
            Row(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(id = R.string.common_featureflag_version),
                        style = NorletixTheme.typography.body2,
                        color = NorletixTheme.color.gray.gray600,
                    )

                    // The string from state is shown as it is, with no formatting or fallback.
                    Text(
                        text = state.buildVersion,
                        style = NorletixTheme.typography.body1,
                        color = NorletixTheme.color.gray.gray900,
                    )
                }
            }
            // The build-time row follows the same layout as the version row.
            Row(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(id = R.string.common_featureflag_build_time),
                        style = NorletixTheme.typography.body2,
                        color = NorletixTheme.color.gray.gray600,
                    )

                    Text(
                        text = state.buildTime,
                        style = NorletixTheme.typography.body1,
                        color = NorletixTheme.color.gray.gray900,
                    )
                }
            }

            // The install-id row is the last of the three and repeats the same label-over-value
            // pattern.
            Row(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(id = R.string.common_featureflag_install_id),
                        style = NorletixTheme.typography.body2,
                        color = NorletixTheme.color.gray.gray600,
                    )

                    // Like the other values, the install id is shown exactly as the state holds
                    // it.
                    Text(
                        text = state.installId,
                        style = NorletixTheme.typography.body1,
                        color = NorletixTheme.color.gray.gray900,
                    )
                }
            }

        }

    }
}
