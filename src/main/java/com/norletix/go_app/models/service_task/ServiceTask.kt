/*
 * Holds a service task with optional nested subtasks, default VMRS codes, an expected duration and
 * attached parts, and makes it Parcelable. writeToParcel writes each nullable field as an int flag
 * (0 absent, 1 present) followed by its value. Lists are written as the flag, then the element
 * count, then each element's own encoding. The Parcel constructor must read the fields in exactly
 * that order, or every later field is misread. The Selectable overrides return name, description
 * and id.
 */
package com.norletix.go_app.models.service_task

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup

data class ServiceTask(var description: String? = null,
                       var id: Int? = null,
                       var name: String? = null,
                       var subtasks: List<ServiceTask>? = null,
                       val defaultVmrsReasonForRepair: VmrsReasonForRepair? = null,
                       val defaultVmrsSystemGroup: VmrsSystemGroup? = null,
                       val defaultVmrsSystem: VmrsSystem? = null,
                       val defaultVmrsAssembly: VmrsAssembly? = null,
                       val defaultVmrsComponent: VmrsComponent? = null,
                       val expectedDurationInSeconds: Double? = null,
                       val serviceTaskParts: List<ServiceTaskPart>? = null) : Parcelable, Selectable {

  /**
   * Converts the duration from seconds to hours, so 5400 seconds gives 1.5; it is null when the
   * duration is null.
   */
  val expectedLaborHours: Double? get() {
    return expectedDurationInSeconds?.div(3600)
  }

  /**
   * Each nullable value reads its presence flag first, so for the id the first readInt is the flag
   * and the second is the value. Subtasks are rebuilt recursively through CREATOR.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.run { if (readInt() == 0) null else readInt() },
    parcel.readString(),
    parcel.run { if (readInt() == 0) null else ArrayList<ServiceTask>().apply { repeat(readInt()) { add(CREATOR.createFromParcel(parcel)!!) } } },
    parcel.run { if (readInt() == 0) null else VmrsReasonForRepair.CREATOR.createFromParcel(parcel) },
    parcel.run { if (readInt() == 0) null else VmrsSystemGroup.CREATOR.createFromParcel(parcel) },
    parcel.run { if (readInt() == 0) null else VmrsSystem.CREATOR.createFromParcel(parcel) },
    parcel.run { if (readInt() == 0) null else VmrsAssembly.CREATOR.createFromParcel(parcel) },
    parcel.run { if (readInt() == 0) null else VmrsComponent.CREATOR.createFromParcel(parcel) },
    parcel.run { if (readInt() == 0) null else readDouble() },
    parcel.run { if (readInt() == 0) null else ArrayList<ServiceTaskPart>().apply { repeat(readInt()) { add(ServiceTaskPart.CREATOR.createFromParcel(parcel)!!) } } }
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(description)
    // A null id writes only 0. Otherwise it writes 1 and then the value, matching the
    // constructor's double readInt.
    id.let { dest.writeInt(if (it == null) 0 else 1); it?.let { dest.writeInt(it) } }
    dest.writeString(name)
    // An empty list writes 1 and then a count of 0, so it reads back as an empty list, not as
    // null. Each subtask writes its whole encoding inline, so nested subtasks recurse to any
    // depth.
    subtasks.let { dest.writeInt(if (it == null) 0 else 1)
      it?.let {
        dest.writeInt(it.count())
        it.forEach {
          it.writeToParcel(dest, flags)
        }
      } }
    // Each VMRS default writes its own body after the flag; the constructor reads it back with the
    // matching type's CREATOR, in this same order.
    defaultVmrsReasonForRepair.let {
      dest.writeInt(if (it == null) 0 else 1)
      it?.let { it.writeToParcel(dest, flags) }
    }
    defaultVmrsSystemGroup.let {
      dest.writeInt(if (it == null) 0 else 1)
      it?.let { it.writeToParcel(dest, flags) }
    }
    defaultVmrsSystem.let {
      dest.writeInt(if (it == null) 0 else 1)
      it?.let { it.writeToParcel(dest, flags) }
    }
    defaultVmrsAssembly.let {
      dest.writeInt(if (it == null) 0 else 1)
      it?.let { it.writeToParcel(dest, flags) }
    }
    defaultVmrsComponent.let {
      dest.writeInt(if (it == null) 0 else 1)
      it?.let { it.writeToParcel(dest, flags) }
    }
    expectedDurationInSeconds.let {
      dest.writeInt(if (it == null) 0 else 1)
      it?.let { dest.writeDouble(it) }
    }
    // Parts use the same flag-count-elements layout as subtasks, with each part written in
    // ServiceTaskPart's fixed four-value form.
    serviceTaskParts.let {
      dest.writeInt(if (it == null) 0 else 1)
      it?.let {
        dest.writeInt(it.count())
        it.forEach {
          it.writeToParcel(dest, flags)
        }
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<ServiceTask> {
    override fun createFromParcel(parcel: Parcel): ServiceTask {
      return ServiceTask(parcel)
    }

    /**
     * Returns an array filled with nulls, as Parcelable.Creator expects.
     */
    override fun newArray(size: Int): Array<ServiceTask?> {
      return arrayOfNulls(size)
    }
  }

  override fun displayText(): String? = name

  override fun subtitle(): String? = description

  override fun id(): Int? {
    return id
  }
}
