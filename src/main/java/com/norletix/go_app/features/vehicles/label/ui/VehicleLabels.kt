package com.norletix.go_app.features.vehicles.label.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.ContextualFlowRow
import androidx.compose.foundation.layout.ContextualFlowRowOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLGlideImage

/**
 * The vehicle's labels as chips that wrap onto further rows, in the order given. A label with a
 * colour (a status) leads with a dot of that colour; an assignee leads with the avatar. At most
 * maxLines rows are laid out; labels that don't fit are handled by overflow (e.g. an expand
 * indicator showing how many are hidden).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun VehicleLabels(
    modifier: Modifier = Modifier,
    labels: List<Label>,
    maxLines: Int = Int.MAX_VALUE,
    overflow: ContextualFlowRowOverflow = ContextualFlowRowOverflow.Clip,
) {
    ContextualFlowRow(
        itemCount = labels.size,
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        maxLines = maxLines,
        overflow = overflow,
    ) { index ->
        labels[index].let { label ->
            Row(
                modifier = Modifier
                    .background(NorletixTheme.color.gray.gray50, RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                when {
                    label is AssigneeLabel -> {
                        FLGlideImage(
                            model = label.avatarUrl,
                            modifier = Modifier.size(16.dp),
                            contentDescription = label.name,
                        )
                        Spacer(Modifier.width(4.dp))
                    }
                    label.color != null -> {
                        Spacer(
                            Modifier
                                .size(8.dp)
                                .background(label.color!!, CircleShape)
                        )
                        Spacer(Modifier.width(4.dp))
                    }
                }
                Text(
                    text = label.name,
                    style = NorletixTheme.typography.caption,
                    color = NorletixTheme.color.gray.gray900,
                )
            }
        }
    }
}
