/*
 * Wraps one dated meter entry set whose primary and secondary readings may each be absent and each
 * carry a void flag.
 */
package com.norletix.go_app.api.request

data class MeterEntrySetRequest(
  val meterEntrySet: MeterEntrySet,
) {
  data class MeterEntrySet(
    val date: String,
    val meterEntry: MeterEntrySetRequestValue?,
    val secondaryMeterEntry: MeterEntrySetRequestValue?,
  )

  data class MeterEntrySetRequestValue(
    val value: Double,
    val void: Boolean,
  )
}
