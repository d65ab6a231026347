/*
 * Holds what one suggested-inspection entry shows: an optional form, vehicle, date and message,
 * plus a status whose entries bundle the color resources for icon, text, button and button text.
 */
package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.R
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.vehicle.Vehicle

data class SuggestedInspectionModel(
  val inspectionForm: InspectionForm?,
  val status: Status,
  val statusMessage: String?,
  val vehicle: Vehicle?,
  val date: String?,
) {

  /**
   * Each value is an Android color resource id; only DEFAULT has a null icon color, so callers
   * must handle a missing icon tint.
   */
  enum class Status(val iconColor: Int?, val textColor: Int, val buttonColor: Int, val buttonTextColor: Int) {
    DEFAULT(null, R.color.fl_gray_400, R.color.fl_gray_50, R.color.fl_gray_600),
    DUE_SOON(R.color.fl_yellow_600, R.color.fl_yellow_600, R.color.fl_gray_50, R.color.fl_gray_600),
    IN_PROGRESS(R.color.fl_green_700, R.color.fl_gray_400, R.color.fl_green_600, R.color.fl_white),
    OVERDUE(R.color.fl_red_600, R.color.fl_red_600, R.color.fl_gray_50, R.color.fl_gray_600),
  }
}
