/*
 * Draws one suggested inspection as a single row: a 48dp rounded vehicle thumbnail, a text column
 * that takes the leftover width, and an action button. Every text line reads from the model and
 * falls back to an empty string when its value is null, so missing data leaves a blank line rather
 * than removing it. The status line is the only part that can be left out: it appears only when
 * the status is not DEFAULT. The composable keeps no state of its own, and the button hands the
 * rendered model back to the caller.
 */
package com.norletix.go_app.features.homev2.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.FLGlideImage
import java.util.Locale

/**
 * Depends only on its arguments, so a new model triggers a redraw. Starting and resuming both go
 * through onStartClicked, and the caller tells them apart by the model's status.
 */
@Composable
fun SuggestedInspection(
    modifier: Modifier = Modifier,
    model: SuggestedInspectionModel,
    onStartClicked: (SuggestedInspectionModel) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // UI tests can find the thumbnail by this tag, so a test that matches this exact string
        // stops working if it is renamed.
        Box(modifier = Modifier.testTag("AssetInfoTestTags_glide_icon"), contentAlignment = Alignment.TopStart) {
            val placeholder = painterResource(id = R.drawable.ic_vehicle_placeholder)
            FLGlideImage(
                url = model.vehicle?.defaultImageUrl,
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .size(48.dp),
                placeholder = placeholder,
                contentDescription = "thumbnail"
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        // weight(1f) gives the column whatever width the thumbnail, the 16dp spacer and the button
        // leave over, so long text is cut short with an ellipsis instead of pushing the button out
        // of the row.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // For DEFAULT the whole dot-and-message row is skipped, and the vehicle name becomes
            // the first line.
            if (model.status != SuggestedInspectionModel.Status.DEFAULT) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Modifier order matters here: the outer 2dp padding comes first, then
                    // clipping and background fill the 10dp circle, giving a 14dp slot. A status
                    // whose iconColor is null gets fl_gray_400.
                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .clip(CircleShape)
                            .background(color = colorResource(id = model.status.iconColor ?: R.color.fl_gray_400))
                            .size(10.dp)
                    )

                    // Locale.ROOT makes the uppercasing the same whatever the device locale is. A
                    // null message still shows the dot next to empty text.
                    val statusText = model.statusMessage?.uppercase(Locale.ROOT) ?: ""
                    Text(
                        text = statusText,
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.caption,
                        maxLines = 1,
                        softWrap = false,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }

            val vehicleName = model.vehicle?.displayText() ?: ""
            Text(
                text = vehicleName,
                color = NorletixTheme.color.gray.gray900,
                style = NorletixTheme.typography.callout1,
                maxLines = 3,
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
            )

            val formName = model.inspectionForm?.title ?: ""
            Text(
                text = formName,
                color = NorletixTheme.color.gray.gray600,
                style = NorletixTheme.typography.body1,
                maxLines = 1,
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
            )

            // The date is shown exactly as given. Its color comes from status.textColor, which has
            // no fallback, unlike iconColor.
            val statusDate = model.date ?: ""
            Text(
                text = statusDate,
                color = colorResource(id = model.status.textColor),
                style = NorletixTheme.typography.caption,
                maxLines = 1,
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // Only IN_PROGRESS gets the resume label; every other status, DEFAULT included, gets the
        // start label.
        FLButton(
            text = if (model.status == SuggestedInspectionModel.Status.IN_PROGRESS) {
                stringResource(R.string.fragment_home_resume)
            } else {
                stringResource(R.string.fragment_home_start)
            },
            onClick = { onStartClicked.invoke(model) },
            color = NorletixTheme.color.green.core,
        )
    }
}
