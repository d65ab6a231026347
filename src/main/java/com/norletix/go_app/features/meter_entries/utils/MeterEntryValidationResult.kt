/*
 * Outcome of validating one meter reading: its validity type plus optional error and
 * acknowledgement texts.
 */
package com.norletix.go_app.features.meter_entries.utils

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.models.meter_entry.MeterEntry.MeterEntryValidityType

data class MeterEntryValidationResult(
  val type: MeterEntryValidityType,
  val error: UiText? = null,
  val message: UiText? = null,
)
