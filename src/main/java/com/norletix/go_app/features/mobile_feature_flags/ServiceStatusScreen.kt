/*
 * Shows either a loading indicator or a scrollable list of service operational statuses, chosen by
 * the UiState passed to ServiceStatusScreen. When isLoading is true, only a progress bar is
 * composed and the status list is ignored. Otherwise each element of serviceStatuses becomes one
 * ServiceStatus entry in a lazy column, with 2dp spacers between entries. Each entry shows the
 * service name as a heading above a bordered row holding a colored dot for the status type and the
 * status message.
 */
package com.norletix.go_app.features.mobile_feature_flags

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go.common.featureflag.services.OperationalStatusType
import com.norletix.go.common.featureflag.services.ServiceOperationalStatus
import com.norletix.go.common.ui.views.FLSpacer
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

@Preview(showBackground = true)
@Composable
private fun Preview() {
    GoTheme {
    }
}

/**
 * Draws one entry from a single status, with the name heading indented 8dp to line up with the
 * bordered row below it.
 */
@Composable
private fun ServiceStatus(status: ServiceOperationalStatus) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = status.serviceName,
            modifier = Modifier.padding(start = 8.dp),
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.headline1,
        )
        // The padding comes before the border, so the 8dp horizontal inset sits outside the
        // rounded outline and the outline is drawn inside it.
        Row(
            modifier =
                Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .border(BorderStroke(1.dp, NorletixTheme.color.gray.gray300), RoundedCornerShape(8.dp))
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The status type picks the dot color. The when is used as a value, so all three types
            // must be covered, and a new type would need its own branch here for this to compile.
            val color =
                when (status.type) {
                    OperationalStatusType.FULL -> NorletixTheme.color.green.green600
                    OperationalStatusType.PARTIAL -> NorletixTheme.color.yellow.yellow600
                    OperationalStatusType.NONE -> NorletixTheme.color.red.red600
                }
            // Modifier order matters: padding comes before size, so the box takes 40dp in total (8
            // + 24 + 8). Clip and background then apply only to the inner 24dp, so the colored
            // circle leaves the margin unfilled.
            Box(
                Modifier
                    .padding(8.dp)
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(color),
            )
            Text(
                text = status.message,
                modifier = Modifier.padding(8.dp).align(Alignment.CenterVertically),
                color = NorletixTheme.color.gray.gray900,
                style = NorletixTheme.typography.body3,
            )
        }
    }
}

@Composable
fun ServiceStatusScreen(
    state: UiState,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied only to the list, not to the progress bar, so any size or
    // placement it sets has no effect while loading.
    if (state.isLoading) {
        FlProgressBar(
            color = NorletixTheme.color.green.green700,
        )
    } else {
        Material3LazyColumnCsWrapper(
            modifier.fillMaxSize(),
        ) {
            // Items are built by index. For example, with three statuses, indices 0, 1 and 2 are
            // composed and spacers follow 0 and 1 only.
            items(state.serviceStatuses.size) {
                ServiceStatus(state.serviceStatuses[it])
                // Spacer between entries, not after the last one
                if (it < state.serviceStatuses.size - 1) {
                    FLSpacer(size = 2.dp)
                }
            }
        }
    }
}
