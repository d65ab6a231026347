/*
 * Resolves an attachable to its full model. It picks one of the injected type-specific APIs from
 * the attachable's type and fetches the resource by id.
 */
package com.norletix.go_app.repositories

import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachable.AttachableType
import com.norletix.go_app.di.ApiModule
import javax.inject.Inject

/*
  Loads the full resource behind an [Attachable] from the api matching its attachable type.
  Types without a matching api return the given attachable unchanged.
 */

@StabilityInferred(parameters = 1)
class AttachableRepository @Inject constructor(private val attachableApis: ApiModule.AttachableApis) {

    suspend fun getAttachable(attachable: Attachable): Attachable {
        // The type is read once per call. For example, a ServiceReminder with id 42 becomes
        // serviceReminderApi.get(42).
        return when (attachable.attachableType()) {
            // attachableId() is cast to Int in every branch, so a non-Int id throws
            // ClassCastException instead of reaching the else fallback.
            AttachableType.Contact -> attachableApis.contactApi.get(attachable.attachableId() as Int)
            AttachableType.Equipment -> attachableApis.equipmentApi.get(attachable.attachableId() as Int)
            AttachableType.FuelEntry -> attachableApis.fuelEntryApi.get(attachable.attachableId() as Int)
            AttachableType.Issue -> attachableApis.issueApi.get(attachable.attachableId() as Int)
            // Part is the only lookup that passes extra arguments, fixed at false then true.
            AttachableType.Part -> attachableApis.partApi.get(attachable.attachableId() as Int, false, true)
            AttachableType.ServiceEntry -> attachableApis.serviceEntryApi.get(attachable.attachableId() as Int)
            AttachableType.ServiceReminder -> attachableApis.serviceReminderApi.get(attachable.attachableId() as Int)
            else -> attachable
        }
    }
}
