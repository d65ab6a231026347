/*
 * Shows the detail of one submitted inspection item, built from a view model's state, and sends
 * each user tap back to that view model as a contract event. The entry composable collects the
 * state and the one-shot effects, then hands the state and the event callback to a stateless
 * content composable. That content builds a top bar whose subtitle sums up the result according to
 * the item's type. Below the bar it stacks sections for a signature, the linked issue, tire tread
 * and pressure readings, comments and photos. While the state reports loading, a progress bar
 * takes the place of all sections, and an empty section falls back to a shared icon-and-message
 * placeholder.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail_item

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.model.Image
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToSingleLineFullTimestamp
import com.norletix.go_app.extensions.formatToSingleLineMonthDayYear
import com.norletix.go_app.extensions.keyForTireFromReadingKeys
import com.norletix.go_app.extensions.parseInspectionItemDateTime
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.norletix.go_app.models.submitted_inspection_item_result.availableImageUrl
import com.norletix.go_app.models.submitted_inspection_item_result.availableMeterImageUrl
import com.norletix.go_app.models.submitted_inspection_item_result.availableSecondaryMeterImageUrl
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLAppBar
import com.norletix.go_app.views.compose.FLGlideImage
import com.norletix.go_app.views.compose.FLLabelCell
import app.theme.ThemeSchemes
import androidx.compose.ui.res.colorResource
import com.norletix.go_app.features.issues.view.IssueState

/**
 * Entry point. The default argument lets navigation obtain the view model from Hilt without
 * passing one in. Its job is to bridge the view model's state flow and effect flow to the
 * stateless content below.
 */
@Composable
fun SubmittedInspectionFormDetailItemScreen(model: SubmittedInspectionFormDetailItemScreenViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below started, and each
    // new State it emits recomposes the content.
    val state by model.state.collectAsStateWithLifecycle()

    // Runs once for as long as this screen stays composed. GoBack closes the screen only
    // when the context is an Activity; every other effect is ignored here.
    LaunchedEffect(Unit) {
        // collect suspends for as long as the effect runs, and the effect is cancelled when this
        // composable leaves composition, so only one collector exists at a time.
        model.effect.collect { effect ->
            when (effect) {
                is SubmittedInspectionFormDetailItemScreenContract.Effect.GoBack ->
                    (context as? Activity)?.finish()
                else -> Unit
            }
        }
    }

    // Passing model::onEvent as a plain function keeps the content unaware of the view model, so
    // it can be driven by any state and callback.
    SubmittedInspectionFormDetailItemScreenContent(state, model::onEvent)
}

/**
 * Everything drawn here comes from state, and every interaction leaves through onEvent. No local
 * state is kept apart from scroll positions, so the screen is fully described by the State value.
 */
@Composable
private fun SubmittedInspectionFormDetailItemScreenContent(
    state: SubmittedInspectionFormDetailItemScreenContract.State,
    onEvent: (SubmittedInspectionFormDetailItemScreenContract.Event) -> Unit,
) {
    // The title falls back to an empty string when the item or its inspection item is null. The
    // subtitle is picked by a when over the item type, and every branch ends in a String so the
    // bar always gets text.
    Scaffold(
        topBar = {
            FLAppBar(
                modifier = Modifier.statusBarsPadding(),
                navigationIcon = Icons.Filled.ArrowBack,
                backgroundColor = NorletixTheme.color.paper,
                titleColor = NorletixTheme.color.black,
                navigationIconColor = NorletixTheme.color.green.core,
                title = state.submittedInspectionItem?.inspectionItem?.label.orEmpty(),
                elevation = 0.dp,
                subtitle = when (state.submittedInspectionItem?.inspectionItem?.inspectionItemType()) {
                    // Meter subtitle: the primary and secondary readings are joined by a bullet.
                    // For each reading, a typed entry value is parsed, formatted and followed by
                    // the vehicle's unit. Without one, the attribute value is formatted with no
                    // unit. listOfNotNull drops a missing reading, so two readings give "A • B",
                    // one gives just "A", and none gives an empty string.
                    InspectionItem.InspectionItemType.METER_ENTRY -> {
                        // A value that fails to parse still shows its unit
                        listOfNotNull(
                            state.submittedInspectionItem.meterEntryValue?.let { "${it.parseNumber()?.formatNumber()} ${state.vehicle?.meterUnit.orEmpty()}" }
                                ?: state.submittedInspectionItem.meterEntryAttributes?.value?.formatNumber(),
                            state.submittedInspectionItem.secondaryMeterEntryValue?.let { "${it.parseNumber()?.formatNumber()} ${state.vehicle?.secondaryMeterUnit.orEmpty()}" }
                                ?: state.submittedInspectionItem.secondaryMeterEntryAttributes?.value?.formatNumber(),
                        ).joinToString(" \u2022 ")
                    }

                    // Date results are read only when the value is a StringValue. A different
                    // value type, a string that fails to parse, or a null item all end in orEmpty
                    // and give an empty subtitle.
                    InspectionItem.InspectionItemType.DATE -> {
                        (state.submittedInspectionItem?.result?.value as? SubmittedInspectionItemResult.Value.StringValue)
                            ?.data
                            ?.parseYearMonthDay()
                            ?.formatToSingleLineMonthDayYear().orEmpty()
                    }

                    // This works like the DATE branch, but it parses a date-time and shows the
                    // full single-line timestamp.
                    InspectionItem.InspectionItemType.DATE_TIME -> {
                        (state.submittedInspectionItem?.result?.value as? SubmittedInspectionItemResult.Value.StringValue)
                            ?.data
                            ?.parseInspectionItemDateTime()
                            ?.formatToSingleLineFullTimestamp().orEmpty()
                    }

                    // Free-text items read result.text, not result.value as the date and number
                    // branches do.
                    InspectionItem.InspectionItemType.FREE_TEXT -> {
                        state.submittedInspectionItem?.result?.text.orEmpty()
                    }

                    // The number is parsed as a BigDecimal and printed with toPlainString, so
                    // "1.5E3" shows as "1500" with no exponent. Text that is not numeric gives an
                    // empty subtitle.
                    InspectionItem.InspectionItemType.NUMBER -> {
                        (state.submittedInspectionItem?.result?.value as? SubmittedInspectionItemResult.Value.StringValue)
                            ?.data
                            ?.toBigDecimalOrNull()
                            ?.toPlainString().orEmpty()
                    }

                    // Tire items put the count of failed readings from failItemCount into the
                    // string resource, in place of any single value.
                    InspectionItem.InspectionItemType.TIRE -> {
                        stringResource(R.string.inspection_details_items_failed, state.submittedInspectionItem.failItemCount())
                    }

                    else -> {
                        // Every other type, signature included, shows the result's label, or an
                        // empty string when there is no result.
                        state.submittedInspectionItem?.result?.label.orEmpty()
                    }
                },
                subtitleColor = NorletixTheme.color.gray.gray600,
                onBackClick = { onEvent(SubmittedInspectionFormDetailItemScreenContract.Event.BackClicked) },
            )
        },
        content = { insetPadding ->
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(insetPadding),
            ) {
                // While loading, only the progress bar is composed, so none of the sections below
                // read the possibly incomplete item.
                if (state.isLoading) {
                    FlProgressBar(color = NorletixTheme.color.green.core)
                } else {
                    // All sections share a 16dp horizontal inset, inside the Scaffold padding and
                    // the vertical scroll applied above.
                    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                        // Section: Signature
                        if (state.submittedInspectionItem?.inspectionItem?.inspectionItemType() == InspectionItem.InspectionItemType.SIGNATURE) {
                            Text(
                                text = "Signature",
                                modifier = Modifier.padding(top = 24.dp),
                                color = NorletixTheme.color.gray.gray900,
                                style = NorletixTheme.typography.callout2,
                            )
                            Spacer(Modifier.height(24.dp))

                            // The URL may be null. The image is still given null in that case, and
                            // the tap handler below does nothing.
                            val signatureUrl: String? = state.submittedInspectionItem.result?.fullSignatureFileUrl

                            // The frame keeps a 4:3 ratio at full width, so its height is known
                            // before the image loads.
                            FLGlideImage(
                                imageUrl = signatureUrl,
                                modifier = Modifier
                                    .clickable {
                                        // The let guard means a tap sends ShowImage only when a
                                        // signature URL exists.
                                        signatureUrl?.let {
                                            onEvent(SubmittedInspectionFormDetailItemScreenContract.Event.ShowImage(it))
                                        }
                                    }
                                    .fillMaxWidth()
                                    .aspectRatio(4F / 3F),
                                contentScale = ContentScale.FillWidth,
                            )
                        }

                        // Section: Issues
                        when (state.submittedInspectionItem?.inspectionItem?.inspectionItemType()) {
                            // Signature items skip both the issue section and the tire sections.
                            // The comments and photos sections further down are still shown for
                            // them.
                            InspectionItem.InspectionItemType.SIGNATURE -> { /* ignore */ }
                            else -> {
                                // The count argument is 0 or 1 because the state holds at most one
                                // issue, and the resource picks its wording from that number.
                                Text(
                                    text = stringResource(R.string.inspection_details_item_issues, if (state.issue != null) 1 else 0),
                                    modifier = Modifier.padding(top = 20.dp),
                                    color = NorletixTheme.color.gray.gray900,
                                    style = NorletixTheme.typography.callout2,
                                )
                                Spacer(Modifier.height(24.dp))
                                // The issue is copied to a local val so the null check
                                // smart-casts, and the click lambda captures this exact issue.
                                val issue = state.issue
                                if (issue != null) {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable {
                                                // The whole issue block is one tap target and sends
                                                // ViewIssue carrying the issue.
                                                onEvent(SubmittedInspectionFormDetailItemScreenContract.Event.ViewIssue(issue))
                                            },
                                    ) {
                                        // A missing issue number is shown as 0 in place of leaving
                                        // the placeholder empty.
                                        val issueNumber = issue.number
                                        Text(
                                            text = stringResource(
                                                R.string.inspection_details_item_issue_number,
                                                issueNumber ?: 0,
                                            ),
                                            color = NorletixTheme.color.gray.gray900,
                                            style = NorletixTheme.typography.body1,
                                        )
                                        Spacer(Modifier.height(4.dp))
                                        // The status line is composed under the app theme, chosen
                                        // by the system dark-mode setting.
                                        ThemeSchemes.AppTheme(darkTheme = isSystemInDarkTheme()) {
                                            // The status shows only when the issue's raw state is
                                            // non-null. Its text is the enum name, such as OPEN,
                                            // and its colour comes from issueStatusTintColor.
                                            issue.state?.let { issue.state() }?.let { issueState ->
                                                Text(
                                                    text = issueState.name,
                                                    color = issueState.issueStatusTintColor(),
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    // With no linked issue, the placeholder stands in for the
                                    // issue block.
                                    EmptyMessage(stringResource(R.string.inspection_details_item_no_issues))
                                }

                                // Both tire sections appear only when getTireResult returns
                                // readings. Their rows come from the vehicle's positions, matched
                                // against the keys in those readings.
                                val tireResult = state.getTireResult()
                                if (tireResult != null) {
                                    Text(
                                        text = stringResource(R.string.inspection_details_item_tread_depth),
                                        modifier = Modifier.padding(top = 20.dp),
                                        color = NorletixTheme.color.gray.gray900,
                                        style = NorletixTheme.typography.callout2,
                                    )
                                    Spacer(Modifier.height(16.dp))
                                    // A null position list draws nothing. A position with no tire,
                                    // or whose tire matches no reading key, is skipped without a
                                    // row, so the list can be shorter than the position count.
                                    state.getPositions()?.forEach { position ->
                                        Row(verticalAlignment = Alignment.CenterVertically) {
                                            position.tire?.let { tire ->
                                                val key = state.vehicle?.axleConfig?.keyForTireFromReadingKeys(tire, tireResult.tireTread.keys)
                                                if (key != null) {
                                                    // The tread value may still be null, and it then
                                                    // shows as an empty string beside the icon.
                                                    val tread = tireResult.tireTread[key]
                                                    // The == true test treats a null item or a null
                                                    // answer as a failure, so such a reading gets the
                                                    // red error icon.
                                                    if (state.submittedInspectionItem?.tireItemTreadPassed(key) == true) {
                                                        Icon(
                                                            painter = painterResource(R.drawable.ic_check),
                                                            contentDescription = stringResource(R.string.cd_check_icon),
                                                            tint = NorletixTheme.color.green.core,
                                                        )
                                                    } else {
                                                        Icon(
                                                            painter = painterResource(R.drawable.ic_error_circle),
                                                            contentDescription = stringResource(R.string.cd_error_icon),
                                                            tint = NorletixTheme.color.red.core,
                                                        )
                                                    }

                                                    // The title puts the abbreviation in brackets, so a
                                                    // position named "Left Front" with abbreviation "LF"
                                                    // reads "Left Front (LF)".
                                                    FLLabelCell(
                                                        title = position.name + " (${position.abbreviatedName})",
                                                        color = NorletixTheme.color.gray.gray900,
                                                        showDivider = false,
                                                        content = {
                                                            Text(
                                                                text = tread.orEmpty(),
                                                                color = if (state.submittedInspectionItem?.tireItemTreadPassed(key) == true) {
                                                                    NorletixTheme.color.green.core
                                                                } else {
                                                                    NorletixTheme.color.red.core
                                                                },
                                                            )
                                                        },
                                                    )
                                                }
                                            }
                                        }
                                    }

                                    // The pressure section mirrors tread but matches against the
                                    // pressure map's keys. A tire can therefore appear in one list
                                    // and be missing from the other.
                                    Text(
                                        text = stringResource(R.string.inspection_details_item_tire_pressure),
                                        modifier = Modifier.padding(top = 20.dp),
                                        color = NorletixTheme.color.gray.gray900,
                                        style = NorletixTheme.typography.callout2,
                                    )
                                    Spacer(Modifier.height(16.dp))
                                    state.getPositions()?.forEach { position ->
                                        Row(verticalAlignment = Alignment.CenterVertically) {
                                            position.tire?.let { tire ->
                                                val key = state.vehicle?.axleConfig?.keyForTireFromReadingKeys(tire, tireResult.tirePressure.keys)
                                                if (key != null) {
                                                    val pressure = tireResult.tirePressure[key]

                                                    // This uses the pressure pass check, so one tire can
                                                    // pass on tread and fail on pressure.
                                                    if (state.submittedInspectionItem?.tireItemPressurePassed(key) == true) {
                                                        Icon(
                                                            painter = painterResource(R.drawable.ic_check),
                                                            contentDescription = stringResource(R.string.cd_check_icon),
                                                            tint = NorletixTheme.color.green.core,
                                                        )
                                                    } else {
                                                        Icon(
                                                            painter = painterResource(R.drawable.ic_error_circle),
                                                            contentDescription = stringResource(R.string.cd_error_icon),
                                                            tint = NorletixTheme.color.red.core,
                                                        )
                                                    }
                                                    // The title is built the same way as in the tread
                                                    // rows, so both lists label each position alike.
                                                    FLLabelCell(
                                                        title = position.name + " (${position.abbreviatedName})",
                                                        color = NorletixTheme.color.gray.gray900,
                                                        showDivider = false,
                                                        content = {
                                                            Text(
                                                                text = pressure.orEmpty(),
                                                                color = if (state.submittedInspectionItem?.tireItemPressurePassed(key) == true) {
                                                                    NorletixTheme.color.green.core
                                                                } else {
                                                                    NorletixTheme.color.red.core
                                                                },
                                                            )
                                                        },
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Section: Comments
                        Text(
                            text = stringResource(
                                R.string.inspection_details_item_comments,
                                state.submittedInspectionItem?.comments?.size ?: 0,
                            ),
                            modifier = Modifier.padding(top = 24.dp),
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.callout2,
                        )
                        // The header above counts every comment entry, while the loop below draws
                        // only entries whose text is non-null.
                        Spacer(Modifier.height(24.dp))
                        // takeIf turns an empty list into null, so a missing list and an empty one
                        // both reach the placeholder branch.
                        val comments = state.submittedInspectionItem
                            ?.comments
                            ?.takeIf { c -> c.isNotEmpty() }
                        if (comments != null) {
                            comments.forEach {
                                // Entries without comment text are skipped and leave no gap.
                                it.comment?.let { comment: String ->
                                    Text(
                                        text = comment,
                                        modifier = Modifier.padding(vertical = 8.dp),
                                        color = NorletixTheme.color.gray.gray900,
                                        style = NorletixTheme.typography.body1,
                                    )
                                }
                            }
                        } else {
                            // This placeholder appears only when there are no comment entries at
                            // all.
                            EmptyMessage(stringResource(R.string.inspection_details_item_no_comments))
                        }

                        // Section: Photos
                        val photos = listOfNotNull(
                            state.submittedInspectionItem?.result?.availableMeterImageUrl()?.let { Image(fileUrl = it) },
                            state.submittedInspectionItem?.result?.availableSecondaryMeterImageUrl()?.let { Image(fileUrl = it) },
                            state.submittedInspectionItem?.result?.availableImageUrl()?.let { Image(fileUrl = it) },
                            *(state.submittedInspectionItem?.images?.toTypedArray() ?: emptyArray()),
                        )
                        // The photo list is built above in a fixed order: meter image, secondary
                        // meter image, result image, then the item's own images, with nulls
                        // dropped. The header count also includes images whose fileUrl is null,
                        // and those are not drawn.
                        Text(
                            text = stringResource(R.string.inspection_details_item_photos, photos.size),
                            modifier = Modifier.padding(top = 24.dp),
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.callout2,
                        )
                        Spacer(Modifier.height(24.dp))

                        // forEach returns Unit, which is never null, so the elvis placeholder runs
                        // only when takeIf yields null, meaning the list is empty.
                        photos
                            .takeIf { it.isNotEmpty() }
                            ?.forEach {
                                val imageUrl = it.fileUrl
                                // An image with a null fileUrl is skipped, together with its
                                // trailing spacer.
                                if (imageUrl != null) {
                                    FLGlideImage(
                                        imageUrl = imageUrl,
                                        modifier = Modifier
                                            .clickable {
                                                // The click sends the URL captured for this image,
                                                // so each photo opens its own image.
                                                onEvent(SubmittedInspectionFormDetailItemScreenContract.Event.ShowImage(imageUrl))
                                            }
                                            .fillMaxWidth()
                                            .aspectRatio(4F / 3F),
                                        contentScale = ContentScale.FillWidth,
                                    )
                                    // The spacer follows each drawn photo, so the last photo also
                                    // gets 24dp below it.
                                    Spacer(Modifier.height(24.dp))
                                }
                            }
                            ?: EmptyMessage(stringResource(R.string.inspection_details_item_no_photos))
                    }
                }
            }
        },
    )
}

/**
 * This maps each issue state to the primary colour of the matching IssueState entry. The when is
 * used as an expression with no else branch, so adding a value to Issue.State stops this from
 * compiling until a branch is added.
 */
@Composable
internal fun Issue.State.issueStatusTintColor(): Color {
    return when (this) {
        Issue.State.OPEN -> colorResource(IssueState.OPEN.primaryColor)
        Issue.State.OVERDUE -> colorResource(IssueState.OVERDUE.primaryColor)
        Issue.State.RESOLVED -> colorResource(IssueState.RESOLVED.primaryColor)
        Issue.State.CLOSED -> colorResource(IssueState.CLOSED.primaryColor)
    }
}

/**
 * This is the shared placeholder for the issue, comment and photo sections: a 24dp warning icon
 * centred above the message text.
 */
@Composable
private fun EmptyMessage(message: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_warning),
            contentDescription = stringResource(R.string.cd_error_icon),
            modifier = Modifier.size(24.dp),
            tint = NorletixTheme.color.gray.gray900,
        )
        // An 8dp gap separates the icon from the message.
        Spacer(Modifier.height(8.dp))
        Text(
            text = message,
            color = NorletixTheme.color.gray.gray900,
            style = NorletixTheme.typography.callout1,
        )
    }
}
