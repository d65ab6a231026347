/*
 * Wraps a unit code such as "mi", "km" or "hr" as a value that can be selected in a list and
 * passed between Android components in a Parcel. Its display text is a localized string looked up
 * from the application context, and the companion object supplies the parcel creator and the list
 * of the three supported units.
 */
package com.norletix.go_app.models.meter_unit

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.norletix.go.common.model.Selectable
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R

@StabilityInferred(parameters = 0)
class MeterUnit(
  var value: String? = null
) : Selectable, Parcelable {

  /**
   * Kotlin's hashCode on a null value returns 0, so a unit with no code gets id 0, and two units
   * with the same code get the same id.
   */
  override fun id(): Int = value.hashCode()

  override fun displayText(): String? = toDisplayText()

  fun toDisplayText(context: Context = AlviVioApplication.applicationContext()): String? {
    // Any other code, including null, yields null, so callers must handle a missing label.
    return when (this.value) {
      "mi" -> context.getString(R.string.miles)
      "km" -> context.getString(R.string.kilometers)
      "hr" -> context.getString(R.string.hours)
      else -> null
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Only value is written, and createFromParcel reads back that single string.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(value)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MeterUnit> = object : Parcelable.Creator<MeterUnit> {
      override fun createFromParcel(parcel: Parcel): MeterUnit {
        return MeterUnit(parcel.readString())
      }

      override fun newArray(size: Int): Array<MeterUnit?> {
        return arrayOfNulls(size)
      }
    }

    val METER_UNIT_TYPES = arrayListOf(
      MeterUnit("mi"),
      MeterUnit("km"),
      MeterUnit("hr")
    )
  }
}
