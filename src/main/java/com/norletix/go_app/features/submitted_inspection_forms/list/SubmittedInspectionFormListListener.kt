/*
 * Lets the list hand a form selection to its host activity.
 */
package com.norletix.go_app.features.submitted_inspection_forms.list

import com.norletix.go_app.models.vehicle.Vehicle

interface SubmittedInspectionFormListListener {
  fun showSubmittedInspectionForm(vehicle: Vehicle?)
}
