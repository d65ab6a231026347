/*
 * Holds a line item's id, name and VMRS categorization, with each of the five VMRS levels kept as
 * both an Int id and a full object, as VmrsModel requires.
 */
package com.norletix.go_app.api.request

import android.os.Parcelable

import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsModel
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup

import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateCategorizationRequest(
    var id: Id = Id.LocalId(),
    var itemId: Int? = null,
    var itemName: String? = null,
    override var vmrsReasonForRepairId: Int? = null,
    override var vmrsReasonForRepair: VmrsReasonForRepair? = null,
    override var vmrsSystemGroupId: Int? = null,
    override var vmrsSystemGroup: VmrsSystemGroup? = null,
    override var vmrsSystemId: Int? = null,
    override var vmrsSystem: VmrsSystem? = null,
    override var vmrsAssemblyId: Int? = null,
    override var vmrsAssembly: VmrsAssembly? = null,
    override var vmrsComponentId: Int? = null,
    override var vmrsComponent: VmrsComponent? = null,
) : Parcelable, VmrsModel
