/*
 * Holds the data that one suggested-inspection card displays, with every field except status
 * nullable so that partly known suggestions can still be built. Status ties each inspection state
 * to Android color resource ids.
 */
package com.norletix.go_app.features.home.ui.composables

import com.norletix.go_app.R
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.vehicle.Vehicle

data class SuggestedInspectionModel(
    val inspectionForm: InspectionForm?,
    val status: Status,
    val statusMessage: String?,
    val vehicle: Vehicle?,
    val date: String?
) {
    /**
     * Each constant carries color resource ids. iconColor is null only for DEFAULT, which fits the
     * card hiding its status dot in that state.
     */
    enum class Status(
        val iconColor: Int?,
        val textColor: Int,
        val buttonColor: Int,
    ) {
        DEFAULT(
            iconColor = null,
            textColor = R.color.fl_gray_400,
            buttonColor = R.color.fl_gray_50,
        ),
        DUE_SOON(
            iconColor = R.color.fl_yellow_600,
            textColor = R.color.fl_yellow_600,
            buttonColor = R.color.fl_gray_50,
        ),
        IN_PROGRESS(
            iconColor = R.color.fl_green_700,
            textColor = R.color.fl_gray_400,
            buttonColor = R.color.fl_green_600,
        ),
        OVERDUE(
            iconColor = R.color.fl_red_600,
            textColor = R.color.fl_red_600,
            buttonColor = R.color.fl_gray_50,
        ),
    }
}
