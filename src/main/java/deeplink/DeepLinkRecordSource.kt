package deeplink

import app.meter.MeterEntryRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.ContactRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.EquipmentRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.FuelEntryRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.InspectionFormRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.IssueRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.PartRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.ServiceTaskRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.VehicleRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.WorkOrderRecord

/**
 * Looks up the record a deep link names. Each lookup answers null when the record cannot be had
 * (no such record, no access, no connection).
 */
interface DeepLinkRecordSource {
    /** withPermissions asks for the vehicle's permission map as well, for permission checks. */
    suspend fun getVehicle(id: Long, withPermissions: Boolean = false): VehicleRecord?
    suspend fun getContact(id: Long): ContactRecord?
    suspend fun getEquipment(id: Long): EquipmentRecord?
    suspend fun getFuelEntry(id: Long): FuelEntryRecord?
    suspend fun getMeterEntry(id: Long): MeterEntryRecord?
    suspend fun getWorkOrder(id: Long): WorkOrderRecord?
    suspend fun getPart(id: Long): PartRecord?
    suspend fun getIssue(id: Long): IssueRecord?
    suspend fun getServiceTask(id: Long): ServiceTaskRecord?
    suspend fun getInspectionForm(id: Long): InspectionFormRecord?
}
