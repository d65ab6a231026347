/*
 * Shows the home screen's inspection groups as a row of swipeable cards, with a section header
 * above them. The widget reads its groups list from InspectionGroupsWidgetState, and each pager
 * page picks one of three card composables by the group's subtype: in progress, upcoming, or issue
 * needing review. Each card stacks a status chip, a time-since line, a bold title, the vehicle
 * name and a right-aligned button. User actions never navigate directly: the header link and every
 * card button only build a HomeScreenContract.Event and hand it to onEvent. When the list is
 * empty, nothing at all is emitted.
 */
package com.norletix.go_app.features.home.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ui.buttons.AppButtonDefaults
import ui.buttons.Button
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToTimeSince
import com.norletix.go_app.features.home.HomeScreenContract
import com.norletix.go_app.models.home.InspectionGroup
import com.norletix.go_app.views.compose.form.FormSectionHeader
import app.theme.ThemeAccessor

/**
 * A Widget whose rendering depends only on the state it is given. onEvent is the single outlet for
 * user actions, and the same callback is passed down unchanged to every card.
 */
class InspectionGroupsWidget(
    override val state: InspectionGroupsWidgetState,
    val onEvent: (HomeScreenContract.Event) -> Unit,
) : Widget {

    /**
     * The whole section, header included, sits inside the non-empty check, so an empty groups list
     * leaves no header and no zero-page pager. The header's view-all link sends
     * ViewAllInspections.
     */
    @Composable
    override fun Composable() {
        if (state.groups.isNotEmpty()) {
            val homeInspectionItems = state.groups
            FormSectionHeader(
                title = stringResource(R.string.inspections_title),
                subtitleResourceId = R.string.fragment_home_view_all,
                onClick = { onEvent(HomeScreenContract.Event.ViewAllInspections) },
            )
            // The page count is a lambda rather than a fixed number, so the pager picks up a new
            // list size on recomposition while rememberPagerState keeps the current page.
            val pagerState = rememberPagerState(pageCount = { homeInspectionItems.size })
            // The 56 dp end padding lets part of the next card show beside the current one. For
            // example, on a 360 dp wide screen a page is about 304 dp wide, and each card then
            // gives up another 16 dp on its left to its own start padding.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(end = 56.dp),
            ) { page ->
                val item = homeInspectionItems[page]
                // Our page content
                when (item) {
                    is InspectionGroup.InProgress -> InProgressHomeInspectionItem(
                        progress = item,
                        onEvent = onEvent,
                    )

                    is InspectionGroup.Upcoming -> UpcomingHomeInspectionItem(item, onEvent)

                    is InspectionGroup.IssueNeedReview -> IssuesNeedReviewItem(item, onEvent)
                }
            }
        }
    }

    /**
     * Card for an inspection that was started but not submitted. The subtitle shows when it
     * started and how many items are done, and the button resumes the same form on the same
     * vehicle.
     */
    @Composable
    internal fun InProgressHomeInspectionItem(
        progress: InspectionGroup.InProgress,
        onEvent: (HomeScreenContract.Event) -> Unit,
    ) {
        val submittedInspectionForm = progress.submittedInspectionForm
        val vehicle = progress.vehicle

        // Modifier order matters here. The first padding sits outside the paper background and
        // border, giving a 16 dp gap between pages. The last padding sits inside the border and
        // insets the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp)
                .background(
                    color = ThemeAccessor.colors.fills.background.default.paper,
                    shape = RoundedCornerShape(12.dp)
                )
                .border(
                    1.dp,
                    ThemeAccessor.colors.stroke.default,
                    RoundedCornerShape(12.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Status chip: a tinted pill holding a coloured dot and a label. The same chip layout
            // is repeated in each card with different tint and role colours.
            Row(
                modifier = Modifier
                    .background(
                        ThemeAccessor.colors.fills.tint.gray,
                        RoundedCornerShape(10.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Clipping comes before the background, so the 12 dp dot is painted as a circle
                // instead of a square.
                Box(
                    Modifier
                        .clip(CircleShape)
                        .size(12.dp)
                        .background(ThemeAccessor.colors.roles.interactive)
                )
                Spacer(modifier = Modifier.width(5.dp))
                Text(
                    text = stringResource(R.string.in_progress_plain_text),
                    color = ThemeAccessor.colors.text.copy.ink,
                    style = ThemeAccessor.typography.copy
                )
            }
            Spacer(Modifier.height(6.dp))
            // Two formatted resources are joined with a bullet. The first gets the time since
            // startedAt, or an empty string when startedAt or the parse chain gives null; the
            // label itself still shows. The second gets completedItems() and totalItems(), so 3 of
            // 10 items passes the arguments 3 and 10.
            Text(
                text = stringResource(
                    R.string.inspection_item_started,
                    submittedInspectionForm.startedAt?.parseTimeStamp()?.formatToTimeSince() ?: ""
                ) + " \u2022 " + stringResource(
                    R.string.inspection_item_progress,
                    submittedInspectionForm.completedItems(),
                    submittedInspectionForm.totalItems()
                ),
                style = ThemeAccessor.typography.smallText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = ThemeAccessor.colors.text.copy.pencilOnPaper,
            )
            Spacer(Modifier.height(12.dp))
            // Falls back to an empty line when the submitted form has no inspectionForm or the
            // form has no title. maxLines 1 with an ellipsis keeps every card the same height
            // whatever the text length.
            Text(
                text = submittedInspectionForm.inspectionForm?.title ?: "",
                style = ThemeAccessor.typography.smallStrong,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = ThemeAccessor.colors.text.copy.ink,
            )
            Spacer(Modifier.height(4.dp))
            // The vehicle name falls back to empty in the same way; the same pattern is used in
            // all three cards.
            Text(
                text = vehicle.name ?: "",
                style = ThemeAccessor.typography.smallText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = ThemeAccessor.colors.text.copy.pencilOnPaper,
            )

            Spacer(Modifier.height(6.dp))
            // The ids are checked only when the button is tapped, not while composing. A card with
            // a null form id or vehicle id still renders, and the IllegalStateException is thrown
            // from inside the click handler. continueInspection = true asks for the existing
            // progress to be resumed rather than a fresh start.
            Button(
                colors = AppButtonDefaults.buttonColors().copy(
                    containerColor = ThemeAccessor.colors.fills.button.default.primary
                ),
                modifier = Modifier.align(alignment = Alignment.End),
                onClick = {
                    val inspectionFormId = submittedInspectionForm.inspectionFormId
                        ?: throw IllegalStateException("Missing form id")
                    val vehicleId =
                        progress.vehicle.id ?: throw IllegalStateException("Missing vehicle id")
                    onEvent(
                        HomeScreenContract.Event.StartInspectionV2(
                            formId = inspectionFormId,
                            vehicleId = vehicleId,
                            continueInspection = true,
                        )
                    )
                }
            ) {
                Text(stringResource(R.string.continue_inspection))
            }
        }
    }

    /**
     * Card for a resolved issue whose resolution needs the user's review. Its form comes from the
     * issue itself, not from the group.
     */
    @Composable
    internal fun IssuesNeedReviewItem(
        review: InspectionGroup.IssueNeedReview,
        onEvent: (HomeScreenContract.Event) -> Unit,
    ) {
        val issue = review.issue
        val vehicle = review.vehicle
        // Read once here so the click lambda below captures the same vehicle and form values that
        // were current at composition.
        val inspectionForm = review.issue.inspectionForm

        // Unlike the other two cards, this one clips to the 12 dp rounded shape before drawing the
        // background, so any child content is also cut at the corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(
                    color = ThemeAccessor.colors.fills.background.default.paper,
                    shape = RoundedCornerShape(12.dp)
                )
                .border(
                    1.dp,
                    ThemeAccessor.colors.stroke.default,
                    RoundedCornerShape(12.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Uses the caution tint and a caution-coloured dot, paired with the to-do label, to
            // mark that action is needed.
            Row(
                modifier = Modifier
                    .background(
                        ThemeAccessor.colors.fills.tint.caution,
                        RoundedCornerShape(10.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    Modifier
                        .clip(CircleShape)
                        .size(12.dp)
                        .background(ThemeAccessor.colors.roles.caution)
                )
                Spacer(modifier = Modifier.width(5.dp))
                Text(
                    text = stringResource(R.string.to_do),
                    color = ThemeAccessor.colors.text.copy.ink,
                    style = ThemeAccessor.typography.copy
                )
            }
            Spacer(Modifier.height(6.dp))
            // Shows the time since resolvedAt. The label is kept with an empty argument when
            // resolvedAt or its parse gives null.
            Text(
                text = stringResource(
                    R.string.inspection_item_resolved,
                    issue.resolvedAt?.parseTimeStamp()?.formatToTimeSince() ?: ""
                ),
                style = ThemeAccessor.typography.smallText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = ThemeAccessor.colors.text.copy.pencilOnPaper,
            )
            Spacer(Modifier.height(12.dp))
            // The title is fixed text from resources rather than a form title, so every issue card
            // reads the same apart from the time and the vehicle.
            Text(
                text = stringResource(R.string.issue_resolution_review_needed),
                style = ThemeAccessor.typography.smallStrong,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = ThemeAccessor.colors.text.copy.ink,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = vehicle.name ?: "",
                style = ThemeAccessor.typography.smallText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = ThemeAccessor.colors.text.copy.pencilOnPaper,
            )

            Spacer(Modifier.height(6.dp))
            // No null checks happen here: the vehicle and inspectionForm objects go into
            // ReviewIssues as they are, and the receiver of the event deals with their contents.
            Button(
                colors = ButtonDefaults.buttonColors(
                    containerColor = ThemeAccessor.colors.fills.button.default.primary
                ),
                modifier = Modifier.align(alignment = Alignment.End),
                onClick = {
                    onEvent(
                        HomeScreenContract.Event.ReviewIssues(
                            vehicle,
                            inspectionForm,
                        )
                    )
                }
            ) {
                Text(stringResource(R.string.issue_resolution_review))
            }
        }
    }

    /**
     * Card suggesting an inspection that is due. The chip is chosen by overDue, and the button
     * starts a new inspection of the form on the vehicle.
     */
    @Composable
    internal fun UpcomingHomeInspectionItem(
        upcoming: InspectionGroup.Upcoming,
        onEvent: (HomeScreenContract.Event) -> Unit,
    ) {
        val inspectionForm = upcoming.inspectionForm
        val vehicle = upcoming.vehicle
        // This timestamp belongs to the current user's last submission, not to anyone else's, and
        // feeds the last-submitted line.
        val lastInspectedByCurrentUserAt = upcoming.lastInspectedByCurrentUserAt

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp)
                .background(
                    ThemeAccessor.colors.fills.background.default.paper,
                    RoundedCornerShape(12.dp)
                )
                .border(
                    1.dp,
                    ThemeAccessor.colors.stroke.default,
                    RoundedCornerShape(12.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Exactly one chip is drawn. When overDue is true it is a warning pill with a dot;
            // otherwise it is a brand-tinted pill with a filled star icon and the suggested label.
            if (upcoming.overDue) {
                Row(
                    modifier = Modifier
                        .background(
                            ThemeAccessor.colors.fills.tint.warning,
                            RoundedCornerShape(10.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        Modifier
                            .clip(CircleShape)
                            .size(12.dp)
                            .background(ThemeAccessor.colors.roles.warning)
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        text = stringResource(R.string.fragment_home_overdue),
                        color = ThemeAccessor.colors.text.copy.ink,
                        style = ThemeAccessor.typography.copy
                    )
                }
            } else {
                Row(
                    modifier = Modifier
                        .background(
                            ThemeAccessor.colors.fills.tint.brand,
                            RoundedCornerShape(10.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This is the only chip that uses an icon instead of a dot. It is larger at 18
                    // dp and gets a content description, so screen readers announce it.
                    Icon(
                        painter = painterResource(R.drawable.ic_north_star_filled),
                        contentDescription = stringResource(R.string.cd_info_status_icon),
                        modifier = Modifier.size(18.dp),
                        tint = ThemeAccessor.colors.roles.success
                    )

                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        text = stringResource(R.string.suggested),
                        color = ThemeAccessor.colors.text.copy.ink,
                        style = ThemeAccessor.typography.copy
                    )
                }
            }
            Spacer(Modifier.height(6.dp))
            // An empty argument is passed when the user has never submitted this form or the
            // timestamp does not parse; the surrounding label text still renders.
            Text(
                text = stringResource(
                    R.string.inspection_item_last_submitted,
                    lastInspectedByCurrentUserAt?.parseTimeStamp()?.formatToTimeSince() ?: ""
                ),
                style = ThemeAccessor.typography.smallText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = ThemeAccessor.colors.text.copy.pencilOnPaper,
            )
            Spacer(Modifier.height(12.dp))
            // The title comes straight from the group's inspectionForm, falling back to empty when
            // it has none.
            Text(
                text = inspectionForm.title ?: "",
                style = ThemeAccessor.typography.smallStrong,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = ThemeAccessor.colors.text.copy.ink,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = vehicle.name ?: "",
                style = ThemeAccessor.typography.smallText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = ThemeAccessor.colors.text.copy.pencilOnPaper,
            )

            Spacer(Modifier.height(6.dp))
            // As with the in-progress card, null form or vehicle ids only throw when tapped, here
            // inline inside the event constructor. continueInspection = false tells the handler to
            // begin a new inspection instead of resuming one.
            Button(
                colors = ButtonDefaults.buttonColors(
                    containerColor = ThemeAccessor.colors.fills.button.default.primary
                ),
                modifier = Modifier.align(alignment = Alignment.End),
                onClick = {
                    onEvent(
                        HomeScreenContract.Event.StartInspectionV2(
                            formId = inspectionForm.id
                                ?: throw IllegalStateException("Missing form id"),
                            vehicleId = vehicle.id
                                ?: throw IllegalStateException("Missing vehicle id"),
                            continueInspection = false,
                        )
                    )
                }
            ) {
                // The label differs from the in-progress card's continue text, matching the
                // continueInspection flag sent above.
                Text(stringResource(R.string.start_inspection))
            }
        }
    }
}
