/*
 * Holds a position fix of five optional doubles so it can be passed through a Parcel.
 * writeToParcel and CREATOR must stay in step: each field goes in declaration order (accuracy,
 * altitude, latitude, longitude, speed), with an int presence flag before it.
 */
package com.norletix.go_app.models.geolocation

import android.os.Parcel
import android.os.Parcelable

data class Geolocation(
  var accuracy: Double?,
  var altitude: Double?,
  var latitude: Double?,
  var longitude: Double?,
  var speed: Double?
) : Parcelable {
  override fun describeContents() = 0

  // Each value is preceded by a flag: 0 when null, 1 when a value follows.
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with (dest) {
      // For example, with accuracy null and altitude 12.5 this writes 0, then 1 and 12.5, so the
      // reader skips readDouble for accuracy and reads altitude correctly.
      if (accuracy == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeDouble(accuracy!!)
      }
      if (altitude == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeDouble(altitude!!)
      }
      if (latitude == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeDouble(latitude!!)
      }
      if (longitude == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeDouble(longitude!!)
      }
      if (speed == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeDouble(speed!!)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Geolocation> = object : Parcelable.Creator<Geolocation> {
      // Kotlin evaluates arguments left to right, so each flag is read just before its double.
      // Reordering the constructor parameters or the writes breaks decoding.
      override fun createFromParcel(source: Parcel): Geolocation = Geolocation(
        source.readInt().let { if (it == 0) null else source.readDouble() },
        source.readInt().let { if (it == 0) null else source.readDouble() },
        source.readInt().let { if (it == 0) null else source.readDouble() },
        source.readInt().let { if (it == 0) null else source.readDouble() },
        source.readInt().let { if (it == 0) null else source.readDouble() }
      )
      override fun newArray(size: Int): Array<Geolocation?> = arrayOfNulls(size)
    }
  }
}
