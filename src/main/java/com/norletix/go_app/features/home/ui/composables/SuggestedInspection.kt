/*
 * Renders one suggested-inspection card as a horizontal row with a vehicle thumbnail, a text
 * column and an action button. All content comes from a SuggestedInspectionModel. Nullable fields
 * fall back to empty strings or the placeholder image, so a model with only a status still lays
 * out. The model's Status decides whether the status line appears, what color the date takes and
 * which label the button shows. A click hands the same model back to the caller.
 */
package com.norletix.go_app.features.home.ui.composables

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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.FLSpacer
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.FLGlideImage

/**
 * Holds no remembered state, so recomposing with a new model redraws the whole card, and the
 * caller decides what a click does.
 */
@Composable
fun SuggestedInspection(
    modifier: Modifier = Modifier,
    model: SuggestedInspectionModel,
    onStartClicked: (SuggestedInspectionModel) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = NorletixTheme.color.paper)
            .padding(all = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier.testTag("AssetInfoTestTags_glide_icon"),
            contentAlignment = Alignment.TopStart,
        ) {
            // One painter serves as both placeholder and error image, so a missing vehicle (null
            // image URL) and a failed load both show the vehicle placeholder.
            val painter: Painter = painterResource(R.drawable.ic_vehicle_placeholder)
            FLGlideImage(
                model = model.vehicle?.defaultImageUrl,
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(6.dp))
                    .size(size = 44.dp),
                contentDescription = "thumbnail",
                placeholder = painter,
                error = painter,
            )
        }

        Spacer(Modifier.width(16.dp))

        // weight(1f) gives the text column all the width left after the 44dp thumbnail, the
        // spacers and the button, so long text is ellipsized instead of pushing the button off the
        // row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The status line appears only for non-DEFAULT statuses, so DEFAULT cards start
            // straight with the vehicle text.
            if (model.status != SuggestedInspectionModel.Status.DEFAULT) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .clip(CircleShape)
                            .background(colorResource(id = model.status.iconColor ?: R.color.fl_gray_400))
                            .size(10.dp),
                    )
                    Text(
                        text = model.statusMessage?.uppercase() ?: "",
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.caption,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
            // Vehicle text may wrap to three lines, while the form title and the date are cut to
            // one line each.
            Text(
                text = model.vehicle?.displayText() ?: "",
                color = NorletixTheme.color.gray.gray900,
                style = NorletixTheme.typography.callout1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )

            Text(
                text = model.inspectionForm?.title ?: "",
                color = NorletixTheme.color.gray.gray600,
                style = NorletixTheme.typography.body1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // The date color follows the status, e.g. OVERDUE shows it red, DUE_SOON yellow, and
            // DEFAULT and IN_PROGRESS gray.
            Text(
                text = model.date ?: "",
                color = colorResource(id = model.status.textColor),
                style = NorletixTheme.typography.caption,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        FLSpacer(size = 8.dp)

        // Only IN_PROGRESS switches the label to the resume string, and every other status,
        // DEFAULT included, shows the start label. The whole model is passed back so the caller
        // can tell which inspection was tapped.
        FLButton(
            text = when (model.status) {
                SuggestedInspectionModel.Status.IN_PROGRESS -> stringResource(id = R.string.fragment_home_resume)
                else -> stringResource(id = R.string.start_plain_text)
            },
            onClick = { onStartClicked(model) },
        )
    }
}
