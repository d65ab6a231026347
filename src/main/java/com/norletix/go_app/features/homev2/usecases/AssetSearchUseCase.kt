/*
 * Looks up one typed or scanned string against vehicles, equipment and parts, and puts the first
 * hit of each into ScanResults. Numeric input matches either the record id or the identifier
 * field; other text matches only the identifier. Equipment and part lookups run only when the
 * session account can read them, otherwise those results stay null. The three queries run one
 * after another in the same coroutine.
 */
package com.norletix.go_app.features.homev2.usecases

import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go.common.session.services.SessionService

class AssetSearchUseCase(
  private val session: SessionService,
  private val vehicleRepository: VehicleRepository,
  private val partRepository: PartRepository,
  private val equipmentRepository: EquipmentRepository,
) {
  suspend operator fun invoke(searchData: String): ScanResults {
    var vehicle: Vehicle? = null
    var equipment: Equipment? = null
    var part: ScanPartResult? = null

    // For example, "12345" parses as an Int, so every query uses its id_or_* key, while "ABC123"
    // uses the exact identifier keys.
    val isInt = searchData.toIntOrNull() != null
    val vehicleFilterQuery = buildMap {
      if (isInt) {
        put("q[id_or_vin_eq]", searchData)
      } else {
        // Full-length VINs never contain O, I or Q, so strip misread characters
        if (searchData.length >= 17) put("q[vin_eq]", searchData.replace("[oiqOIQ]".toRegex(), ""))
        else put("q[vin_eq]", searchData)
      }
    }
    // Only the first returned vehicle is kept; a null list or no match leaves vehicle null.
    vehicle = vehicleRepository.getVehicles(params = vehicleFilterQuery)?.firstOrNull()

    if (session.account.canRead(PermissionTypes.EQUIPMENTS)) {
      val equipmentFilterQuery = buildMap {
        if (isInt) put("q[id_or_serial_number_eq]", searchData)
        else put("q[serial_number_eq]", searchData)
      }
      equipment = equipmentRepository.queryEquipment(query = equipmentFilterQuery).firstOrNull()
    }

    if (session.account.canRead(PermissionTypes.PARTS)) {
      val partFilterQuery = buildMap {
        if (isInt) put("q[id_or_upc_eq]", searchData)
        else put("q[upc_eq]", searchData)
      }
      // Wraps the first matching part in ScanPartResult, or leaves part null when nothing matches.
      part = partRepository.queryPart(query = partFilterQuery).firstOrNull()?.let { foundPart ->
        ScanPartResult(foundPart)
      }
    }

    return ScanResults(searchData, vehicle, equipment, part)
  }
}
