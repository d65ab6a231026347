/*
 * Builds the flat list of row models for the detail screen of a submitted inspection form.
 * `buildDetails` is the public entry point. It combines five summary rows from
 * `generateDetailsModel`, a "responses" section header and the per-item rows from
 * `generateResponsesModel`, in that order. Each inspection item type is mapped to a
 * `SubmittedInspectionItemViewHolder.Model` in its own way: dates are parsed and reformatted,
 * pass/fail states come from `passed(vehicle)`, meter readings get vehicle units, and photo or
 * signature items use their image URLs. A null form, vehicle or user is tolerated throughout and
 * shows up as null or empty row text.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.User
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToFullMonthDayYear
import com.norletix.go_app.extensions.formatToSingleLineFullTimestamp
import com.norletix.go_app.extensions.formatToSingleLineMonthDayYear
import com.norletix.go_app.extensions.formatToTime
import com.norletix.go_app.extensions.parseInspectionItemDateTime
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.norletix.go_app.models.submitted_inspection_item_result.availableImageUrl
import com.norletix.go_app.models.submitted_inspection_item_result.availableMeterImageUrl
import com.norletix.go_app.models.submitted_inspection_item_result.availableSecondaryMeterImageUrl
import com.norletix.go_app.models.submitted_inspection_item_result.availableSignatureImageUrl
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData
import java.text.ParseException
import javax.inject.Inject

/**
 * Has no fields and no constructor dependencies, so each call builds new lists from its arguments
 * alone and one instance can be reused.
 */
class SubmittedInspectionFormDetailsBuilder @Inject constructor() {
    /**
     * Always returns the same five rows in a fixed order; only the last row sets `showDivider` to
     * false.
     */
    private fun generateDetailsModel(
        submittedInspectionForm: SubmittedInspectionForm?,
        user: User?
    ): ArrayList<ListViewHolder.Model> {
        // The time stays empty when the timestamp can't be parsed
        var time: String? = ""
        // One parse yields both values, because `time` is assigned inside the try as a side
        // effect. Only `ParseException` is caught, so other exceptions propagate. When the form or
        // `submittedAt` is null nothing throws, and both `date` and `time` become null rather than
        // empty: `date?.formatToTime()` overwrites the initial "".
        val date = try {
            val date = submittedInspectionForm?.submittedAt?.parseTimeStamp()
            val fullDate = date?.formatToFullMonthDayYear()
            time = date?.formatToTime()
            fullDate
        } catch (e: ParseException) {
            ""
        }
        return arrayListOf(
            ListViewHolder.ListModel(
                title = UiText.StringResource(R.string.date_plain_text),
                description = date
            ),
            ListViewHolder.ListModel(
                title = UiText.StringResource(R.string.fragment_submitted_inspection_form_detail_time),
                description = time
            ),
            ListViewHolder.ListModel(
                title = UiText.StringResource(R.string.fragment_submitted_inspection_form_detail_duration),
                description = submittedInspectionForm?.duration
            ),
            ListViewHolder.ListModel(
                title = UiText.StringResource(R.string.fragment_submitted_inspection_form_detail_user),
                description = submittedInspectionForm?.user ?: user?.displayName()
            ),
            ListViewHolder.ListModel(
                title = UiText.StringResource(R.string.fragment_submitted_inspection_form_detail_form),
                description = submittedInspectionForm?.inspectionForm?.title,
                showDivider = false
            )
        )
    }

    /**
     * Walks the submitted items in list order and adds at most one row per item. An item adds
     * nothing when its type is not one of the listed branches or is null, or when it is a TIRE
     * item without reading data.
     */
    private fun generateResponsesModel(
        submittedInspectionForm: SubmittedInspectionForm?,
        vehicle: Vehicle?
    ): List<ListData> {
        return ArrayList<ListData>().apply {
            // Title, images, first comment and result label are pulled out once here. METER_ENTRY
            // replaces `images` with its own list, and PHOTO passes no images at all.
            submittedInspectionForm?.submittedInspectionItems?.forEach {
                val title = it.inspectionItem?.label
                val images = it.images
                // Only the first comment is shown. An empty or null comments list gives a null
                // comment.
                val comment = it.comments?.firstOrNull()?.comment
                val userResult = it.result?.label

                // A missing `inspectionItem` makes the subject null, which falls through to the
                // `else` branch and adds no row.
                when (it.inspectionItem?.inspectionItemType()) {
                    InspectionItem.InspectionItemType.DATE -> {
                        // The cast is safe. If the result value is not a `StringValue`, the date
                        // and the answer text are null rather than an error.
                        val date =
                            (it.result?.value as? SubmittedInspectionItemResult.Value.StringValue)?.data?.parseYearMonthDay()
                        val dateString = date?.formatToSingleLineMonthDayYear()

                        add(
                            SubmittedInspectionItemViewHolder.Model(
                                title = title,
                                answerOne = dateString,
                                images = images,
                                comment = comment
                            )
                        )
                    }

                    InspectionItem.InspectionItemType.DATE_TIME -> {
                        // Same pattern as DATE, but the value is parsed as a combined date and
                        // time and printed as a full single-line timestamp.
                        val date =
                            (it.result?.value as? SubmittedInspectionItemResult.Value.StringValue)?.data?.parseInspectionItemDateTime()
                        val dateString = date?.formatToSingleLineFullTimestamp()

                        add(
                            SubmittedInspectionItemViewHolder.Model(
                                title = title,
                                answerOne = dateString,
                                images = images,
                                comment = comment
                            )
                        )
                    }

                    InspectionItem.InspectionItemType.DROPDOWN -> {
                        // Unlike PASS_FAIL, there is no NA state here: any item that did not pass
                        // is shown as FAIL.
                        val result = if (it.passed(vehicle)) {
                            SubmittedInspectionItemViewHolder.Result.PASS
                        } else {
                            SubmittedInspectionItemViewHolder.Result.FAIL
                        }
                        add(
                            SubmittedInspectionItemViewHolder.Model(
                                title = title,
                                result = result,
                                resultLabel = userResult,
                                linkedIssue = it.linkedIssue,
                                images = images,
                                comment = comment
                            )
                        )
                    }

                    InspectionItem.InspectionItemType.FREE_TEXT -> {
                        add(
                            SubmittedInspectionItemViewHolder.Model(
                                title = title,
                                answerOne = it.result?.text,
                                images = images,
                                comment = comment
                            )
                        )
                    }

                    InspectionItem.InspectionItemType.METER_ENTRY -> {
                        // The entered reading is preferred: its string is parsed, reformatted and
                        // suffixed with the vehicle's meter unit. A null vehicle or unit still
                        // leaves the separating space, so "1200" becomes the formatted number plus
                        // " ". Only when `meterEntryValue` is null is the attributes value used,
                        // formatted with no unit appended.
                        val meterEntryValue = it.meterEntryValue?.let { value ->
                            "${value.parseNumber()?.formatNumber()} ${vehicle?.meterUnit ?: ""}"
                        } ?: it.meterEntryAttributes?.value?.formatNumber()

                        // Same rule as the primary reading, using the secondary value, secondary
                        // attributes and the vehicle's secondary meter unit.
                        val secondaryMeterEntryValue =
                            it.secondaryMeterEntryValue?.let { value ->
                                "${value.parseNumber()?.formatNumber()} ${vehicle?.secondaryMeterUnit ?: ""}"
                            } ?: it.secondaryMeterEntryAttributes?.value?.formatNumber()

                        // The meter photos replace the item's own images. The list always has two
                        // entries, primary first and then secondary, even when either URL is null.
                        val image = Image(fileUrl = it.result?.availableMeterImageUrl())
                        val secondaryImage =
                            Image(fileUrl = it.result?.availableSecondaryMeterImageUrl())
                        val images = listOf(image, secondaryImage)

                        add(
                            SubmittedInspectionItemViewHolder.Model(
                                title = title,
                                answerOne = meterEntryValue,
                                answerTwo = secondaryMeterEntryValue,
                                images = images,
                                comment = comment
                            )
                        )
                    }

                    InspectionItem.InspectionItemType.NUMBER -> {
                        // The raw string result feeds the label, not the result's `label` field.
                        // `toBigDecimalOrNull().toPlainString()` normalises it, so "007" shows as
                        // "7" and "1.50E+2" as "150". A non-numeric string gives a null label.
                        val stringValue =
                            (it.result?.value as? SubmittedInspectionItemResult.Value.StringValue)?.data
                        val result = if (it.passed(vehicle)) {
                            SubmittedInspectionItemViewHolder.Result.PASS
                        } else {
                            SubmittedInspectionItemViewHolder.Result.FAIL
                        }
                        add(
                            SubmittedInspectionItemViewHolder.Model(
                                title = title,
                                result = result,
                                resultLabel = stringValue?.toBigDecimalOrNull()?.toPlainString(),
                                images = images,
                                comment = comment,
                                linkedIssue = it.linkedIssue
                            )
                        )
                    }

                    InspectionItem.InspectionItemType.PASS_FAIL -> {
                        // Branch order matters here. `passed` is checked before `na`, so an item
                        // that satisfies both shows PASS, and NA appears only for items that did
                        // not pass.
                        val result = when {
                            it.passed(vehicle) -> SubmittedInspectionItemViewHolder.Result.PASS
                            it.na() -> SubmittedInspectionItemViewHolder.Result.NA
                            else -> SubmittedInspectionItemViewHolder.Result.FAIL
                        }
                        add(
                            SubmittedInspectionItemViewHolder.Model(
                                title = title,
                                result = result,
                                resultLabel = userResult,
                                linkedIssue = it.linkedIssue,
                                images = images,
                                comment = comment
                            )
                        )
                    }

                    InspectionItem.InspectionItemType.PHOTO -> {
                        // Photo items show a single image through `photoUrl` and pass no `images`
                        // list.
                        add(
                            SubmittedInspectionItemViewHolder.Model(
                                title = title,
                                photoUrl = it.result?.availableImageUrl(),
                                comment = comment
                            )
                        )
                    }

                    InspectionItem.InspectionItemType.SIGNATURE -> {
                        // Signature rows carry both the item's attached images and the signature
                        // image URL.
                        add(
                            SubmittedInspectionItemViewHolder.Model(
                                title = title,
                                images = images,
                                photoUrl = it.result?.availableSignatureImageUrl(),
                                comment = comment
                            )
                        )
                    }

                    InspectionItem.InspectionItemType.TIRE -> {
                        // The pass/fail state is computed before the reading check, even though it
                        // is only used when a row is added.
                        val result = if (it.passed(vehicle)) {
                            SubmittedInspectionItemViewHolder.Result.PASS
                        } else {
                            SubmittedInspectionItemViewHolder.Result.FAIL
                        }
                        val tire =
                            (it.result?.value as? SubmittedInspectionItemResult.Value.TireReadingValue)
                        // A TIRE item is dropped entirely unless its value is a `TireReadingValue`
                        // with non-null data. The reading itself is not shown; only the state and
                        // the label are.
                        if (tire?.data != null) {
                            add(
                                SubmittedInspectionItemViewHolder.Model(
                                    title = title,
                                    result = result,
                                    resultLabel = userResult,
                                    linkedIssue = it.linkedIssue,
                                    images = images,
                                    comment = comment
                                )
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Entry point for the screen. The summary rows come first, then one header, then the
     * responses. Even when the form is null, the five summary rows and the header are still
     * returned, with no response rows.
     */
    fun buildDetails(
        submittedInspectionForm: SubmittedInspectionForm?,
        vehicle: Vehicle?,
        user: User?
    ): List<ListData> {
        return ArrayList<ListData>().apply {
            addAll(generateDetailsModel(submittedInspectionForm, user))
            // The header takes a raw string resource id, while the summary rows wrap their titles
            // in `UiText.StringResource`.
            add(
                SectionHeaderViewHolder.Model(title = R.string.fragment_submitted_inspection_form_detail_responses)
            )
            addAll(generateResponsesModel(submittedInspectionForm, vehicle))
        }
    }
}
