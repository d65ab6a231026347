/*
 * Wraps a fuel unit code string as a selectable, parcelable item whose display text is a localized
 * string resource. The companion holds a fixed list of the three known codes.
 */
package com.norletix.go_app.models.fuel_unit

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.norletix.go.common.model.Selectable
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R

class FuelUnit(var value: String? = null) : Selectable, Parcelable {
  override fun describeContents() = 0
  /**
   * The id is the hash of the code string, or 0 when the value is null, so equal codes share an
   * id.
   */
  override fun id(): Int? = this.value?.hashCode() ?: 0
  override fun displayText(): String? = toDisplayText()

  /**
   * Null or unknown codes give null rather than a label, and the default context lets callers
   * without one still get text.
   */
  fun toDisplayText(context: Context = AlviVioApplication.applicationContext()): String? {
    return when(value) {
      "liters" -> context.getString(R.string.unit_liters)
      "us_gallons" -> context.getString(R.string.unit_gallons_us)
      "uk_gallons" -> context.getString(R.string.unit_gallons_uk)
      else -> null
    }
  }

  /**
   * Only the value is written, which matches the single readString in CREATOR.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(value)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FuelUnit> = object : Parcelable.Creator<FuelUnit> {
      override fun createFromParcel(source: Parcel): FuelUnit = FuelUnit(source.readString())
      override fun newArray(size: Int): Array<FuelUnit?> = arrayOfNulls(size)
    }

    val FUEL_UNIT_TYPES = arrayListOf(
      FuelUnit("us_gallons"),
      FuelUnit("uk_gallons"),
      FuelUnit("liters")
    )
  }
}
