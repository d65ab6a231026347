/*
 * Renders the detail view of one submitted inspection form from a view model's state, and builds a
 * short summary line for each submitted item. The public screen collects the view model's state
 * flow and passes it, with the view model's event handler, to a private content composable that
 * holds no view-model reference. That content shows a progress bar while loading. Otherwise it
 * shows optional header rows for date, time, duration, user and form title, then a responses
 * heading and one row per submitted item. Back navigation is sent out as an event rather than
 * handled here, and the `details` extension merges photo, comment and issue counts into one
 * bullet-separated string or null.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go.common.model.Image
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.features.submitted_inspection_forms.detail.v2.SubmittedInspectionFormDetailScreenContract.Event
import com.norletix.go_app.features.submitted_inspection_forms.detail.v2.SubmittedInspectionFormDetailScreenContract.State
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.availableMeterImageUrl
import com.norletix.go_app.models.submitted_inspection_item_result.availableSecondaryMeterImageUrl
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLAppBar

@Composable
fun SubmittedInspectionFormDetailScreen(
    model: SubmittedInspectionFormDetailScreenViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, and the latest state is read again
    // when it resumes.
    val state by model.state.collectAsStateWithLifecycle()

    SubmittedInspectionFormDetailScreenContent(
        state = state,
        onEvent = model::onEvent
    )
}

/**
 * Depends only on the state value and the event callback, so every user action leaves through
 * onEvent.
 */
@Composable
private fun SubmittedInspectionFormDetailScreenContent(
    state: State,
    onEvent: (Event) -> Unit,
) {
    Scaffold(
        topBar = {
            FLAppBar(
                title = stringResource(R.string.inspection_details),
                onIconClick = { onEvent(Event.BackClicked) },
                icon = Icons.Filled.ArrowBack,
                backgroundColor = NorletixTheme.color.green.core,
                contentColor = NorletixTheme.color.black,
                subtitle = "#${state.inspectionId}",
                subtitleColor = NorletixTheme.color.gray.gray600,
                iconColor = NorletixTheme.color.paper,
                elevation = 0.dp,
                modifier = Modifier
                    .statusBarsPadding()
            )
        },
        backgroundColor = NorletixTheme.color.paper
    ) { paddingValues ->
        val scrollState = rememberScrollState()

        // Padding comes after the scroll modifier, so the Scaffold padding sits inside the
        // scrolled content and moves with it. consumeWindowInsets marks those insets as used so
        // descendants do not pad for them again.
        Column(
            modifier = Modifier
                .instrumentModifierVerticalScroll(scrollState)
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues),
        ) {
            // While loading, nothing else is drawn, including the responses heading.
            if (state.isLoading) {
                FlProgressBar(color = NorletixTheme.color.green.core)
            } else {
                // One colors object is shared by every row, so each row's container matches the
                // Scaffold's paper background.
                val listItemColors = ListItemDefaults.colors(containerColor = NorletixTheme.color.paper)

                // Each header row appears only when its value is non-null, and no placeholder is
                // shown in its place.
                state.date?.let {
                    ListItem(
                        headlineContent = {
                            SubmittedInspectionFormDateLabel(it)()
                        },
                        leadingContent = {
                            calendarIcon()
                        },
                        colors = listItemColors
                    )
                }

                state.time?.let {
                    ListItem(
                        headlineContent = {
                            SubmittedInspectionFormTimeLabel(it)()
                        },
                        leadingContent = {
                            clockIcon()
                        },
                        colors = listItemColors
                    )
                }

                // Duration, user and title are read through the nested form, so a null form hides
                // all three rows.
                state.submittedInspectionForm?.duration?.let {
                    ListItem(
                        headlineContent = {
                            SubmittedInspectionFormDurationLabel(it)()
                        },
                        leadingContent = {
                            stopwatchIcon()
                        },
                        colors = listItemColors
                    )
                }

                state.submittedInspectionForm?.user?.let {
                    ListItem(
                        headlineContent = {
                            SubmittedInspectionFormUserLabel(it)()
                        },
                        leadingContent = {
                            userIcon()
                        },
                        colors = listItemColors
                    )
                }

                state.submittedInspectionForm?.inspectionForm?.title?.let {
                    ListItem(
                        headlineContent = {
                            InspectionDetailsFormHeader(it)()
                        },
                        leadingContent = {
                            clipboardNoteIcon()
                        },
                        colors = listItemColors
                    )
                }

                // The heading is drawn whenever loading is done, even if the item list is null or
                // empty.
                Text(
                    text = stringResource(R.string.inspection_details_responses),
                    style = NorletixTheme.typography.callout2,
                    color = NorletixTheme.color.gray.gray900,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(NorletixTheme.color.clipboard)
                        .padding(horizontal = 16.dp)
                        .padding(top = 20.dp, bottom = 8.dp)
                )

                // Rows follow list order, and a null list renders none. The full state and onEvent
                // go to each cell so it can read shared state and emit events.
                state.submittedInspectionForm?.submittedInspectionItems?.forEach {
                    ListItem(
                        headlineContent = {
                            InspectionItemCell(it, onEvent, state)
                        },
                        leadingContent = {
                            SubmittedInspectionItemIcon(it, state)()
                        },
                        colors = listItemColors
                    )
                }
            }
        }
    }
}

/**
 * Returns null when there is nothing to report, so a caller can omit the line. For example, a
 * non-photo item with one meter image, imagesCount 2, commentsCount 1 and a linked issue yields
 * the plural photo string for 3, the singular comment string for 1 and the issue string, joined by
 * " • ".
 */
@Composable
fun SubmittedInspectionItem.details(): String? {
    // Reads the property once into a local so the type check and later uses see one value.
    val inspectionItem = inspectionItem

    // PHOTO items report only the added-photo count and ignore comments and issues. A null
    // imagesCount shows as 0 here instead of hiding the text.
    return if (inspectionItem?.inspectionItemType() == InspectionItem.InspectionItemType.PHOTO) {
        stringResource(R.string.inspection_details_photos_added, imagesCount ?: 0)
    } else {
        // Meter images count toward the photo total
        val meterImageCount = listOfNotNull(
            result?.availableMeterImageUrl()?.let { Image(fileUrl = it) },
            result?.availableSecondaryMeterImageUrl()?.let { Image(fileUrl = it) }
        ).size

        // Total photo count, for example 2 meter images plus imagesCount 3 gives 5.
        val hasAttachments = meterImageCount + (imagesCount ?: 0)

        // A total of 0 gives no photo text, 1 uses the singular resource and anything above 1 uses
        // the plural one.
        val photoCount = hasAttachments.takeIf { it > 0 }?.let {
            if (it > 1) {
                stringResource(R.string.inspection_details_photo_plural, it)
            } else {
                stringResource(R.string.inspection_details_photo, it)
            }
        }

        // A null or zero comment count adds no text. Otherwise it follows the same rule as photos:
        // 1 is singular and more is plural.
        val commentCount = commentsCount?.toInt()?.takeIf { it > 0 }?.let {
            if (it > 1) {
                stringResource(R.string.inspection_details_comment_plural, it)
            } else {
                stringResource(R.string.inspection_details_comment, it)
            }
        }

        // Any non-null linked issue adds the same fixed single-issue string, whatever its
        // contents.
        val issueCount = linkedIssue?.let {
            stringResource(R.string.inspection_details_one_issue)
        }

        // An empty list becomes null rather than an empty string.
        listOfNotNull(photoCount, commentCount, issueCount)
            .takeIf { it.isNotEmpty() }
            ?.joinToString(" • ")
    }
}
