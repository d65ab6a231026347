/*
 * Searches for one scanned or typed string among vehicles, equipment and parts, and bundles the
 * first match of each into a ScanResults. An all-digit string is matched against the record ID or
 * the identifier, and anything else against the identifier alone (VIN, serial number or UPC). The
 * three lookups run one after another. Equipment and parts stay null when the session account
 * cannot read them.
 */
package com.norletix.go_app.features.home.usecases

import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import javax.inject.Inject

class AssetSearchUseCase @Inject constructor(
    private val session: SessionService,
    private val vehicleRepository: VehicleRepository,
    private val partRepository: PartRepository,
    private val equipmentRepository: EquipmentRepository,
) {
    suspend operator fun invoke(searchData: String): ScanResults {

        // A digit-only string beyond Int range, such as 12345678901, fails toIntOrNull and is
        // matched on VIN only.
        val vehicleParams: Map<String, String> =
            if (searchData.toIntOrNull() != null) mapOf("q[id_or_vin_eq]" to searchData) else {
                when {
                    // Full-length VINs: strip the letters O, I and Q, which never appear in a VIN
                    searchData.length >= 17 -> {
                        val processedVinString = searchData.replace("[oiqOIQ]".toRegex(), "")
                        mapOf("q[vin_eq]" to processedVinString)
                    }

                    else -> {
                        // Strings shorter than 17 characters are sent exactly as typed, with no
                        // letter stripping.
                        mapOf("q[vin_eq]" to searchData)
                    }
                }
            }

        // The vehicle lookup has no permission gate, and a null list or an empty list both give a
        // null vehicle.
        val vehicle = vehicleRepository
                .getVehicles(vehicleParams)
                ?.firstOrNull()

        // Without equipment read permission the repository is never called.
        val equipment = if (!session.account.canRead(PermissionTypes.EQUIPMENTS)) null else {
            val params = if (searchData.toIntOrNull() != null) mapOf("q[id_or_serial_number_eq]" to searchData) else {
                mapOf("q[serial_number_eq]" to searchData)
            }
            equipmentRepository
                .queryEquipment(params)
                .firstOrNull()
        }

        val part = if (!session.account.canRead(PermissionTypes.PARTS)) null else {
            val p = if (searchData.toIntOrNull() != null) mapOf("q[id_or_upc_eq]" to searchData) else {
                mapOf("q[upc_eq]" to searchData)
            }
            partRepository
                .queryPart(p)
                .firstOrNull()
                ?.let { ScanPartResult(it) }
        }

        // The result carries the original searchData, not the VIN with letters stripped.
        return ScanResults(
            searchData,
            vehicle,
            equipment,
            part
        )
    }
}
