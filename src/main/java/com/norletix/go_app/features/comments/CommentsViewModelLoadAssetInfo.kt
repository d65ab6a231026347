/*
 * Builds the asset info box shown beside comments by resolving the commented record to a name,
 * optional attributes and an optional image URL, then passing one AssetInfoBoxModel to
 * updateUiState. In local mode with no usable record id, it relies on the caller's local asset
 * type, id and name, loading a vehicle or equipment only when a real id is given. Otherwise it
 * branches on commentableType: contacts, equipment, parts and vehicles load directly, while other
 * record types are first mapped to a vehicle id. Contact, equipment and part images go through
 * fileService.getSignedFileUrl; vehicles use their medium default image URL.
 */
package com.norletix.go_app.features.comments

import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.work_order.WorkOrder

internal suspend fun CommentsViewModel.loadAssetInfo() {
    // Without a saved record, local comments describe the asset handed in by the caller.
    if (localMode && (commentableId == null || commentableId == -1L)) {
        // When the local asset type equals commentableType, only the local name is shown and no
        // repository is queried.
        if (localAssetType == commentableType) {
            val assetInfo = AssetInfoBoxModel(assetName = localAssetName)
            updateUiState(assetInfo)
        } else if (localAssetType == Asset.AssetType.VEHICLE.type) {
            // A local id of -1 means there is no stored vehicle, so the box falls back to the
            // local name.
            if (localAssetId != -1) {
                val vehicle = vehicleRepository.getVehicle(localAssetId)
                // Attributes join year, make and model with single spaces, e.g. 2019, Ford and
                // Transit become "2019 Ford Transit".
                val assetInfo = AssetInfoBoxModel(
                    assetName = vehicle.name,
                    assetAttributes = listOf(vehicle.year, vehicle.make, vehicle.model).joinToString(" "),
                    assetImageUrl = vehicle.getDefaultImageUrlMedium()
                )
                updateUiState(assetInfo)
            } else {
                val assetInfo = AssetInfoBoxModel(assetName = localAssetName)
                updateUiState(assetInfo)
            }
        } else if (localAssetType == Asset.AssetType.EQUIPMENT.type && localAssetId != -1) {
            // This branch needs a real id; equipment with id -1 drops to the final else and shows
            // only the local name.
            val equipment = equipmentRepository.getEquipment(localAssetId)
            val assetInfo = AssetInfoBoxModel(
                assetName = equipment.name,
                assetImageUrl = equipment.defaultImageUrl?.let { fileService.getSignedFileUrl(it) }
            )
            updateUiState(assetInfo)
        } else {
            val assetInfo = AssetInfoBoxModel(assetName = localAssetName)
            updateUiState(assetInfo)
        }
    } else {
        // Types are matched as exact, case-sensitive strings; unlisted ones go to the vehicle
        // lookup below.
        when (commentableType) {
            "Contact" -> {
                val contact = contactRepository.getContact(commentableId?.toInt())
                val assetInfo = AssetInfoBoxModel(
                    assetName = contact.displayName(),
                    assetImageUrl = contact.defaultImageUrl?.let { fileService.getSignedFileUrl(it) }
                )
                updateUiState(assetInfo)
            }

            "Equipment" -> {
                val equipment = equipmentRepository.getEquipment(commentableId?.toInt())
                val assetInfo = AssetInfoBoxModel(
                    assetName = equipment.name,
                    assetImageUrl = equipment.defaultImageUrl?.let { fileService.getSignedFileUrl(it) }
                )
                updateUiState(assetInfo)
            }

            "Part" -> {
                val part =
                    partRepository.getPart(commentableId?.toInt())
                val assetInfo = AssetInfoBoxModel(
                    assetName = part.description,
                    assetAttributes = part.partCategoryName,
                    assetImageUrl = part.defaultImageUrl?.let { fileService.getSignedFileUrl(it) }
                )
                updateUiState(assetInfo)
            }

            "Vehicle" -> {
                // Unlike the other direct lookups, a null id here throws IllegalStateException
                // with "id is null" instead of being passed on.
                val vehicle = vehicleRepository.getVehicle(commentableId?.toInt() ?: error("id is null"))
                val assetInfo = AssetInfoBoxModel(
                    assetName = vehicle.name,
                    assetAttributes = listOf(vehicle.year, vehicle.make, vehicle.model).joinToString(" "),
                    assetImageUrl = vehicle.getDefaultImageUrlMedium()
                )
                updateUiState(assetInfo)
            }

            else -> {
                // Other records are shown through the vehicle they belong to.
                var vehicleId: Int? = null
                // A type not named here leaves vehicleId null, so nothing is shown unless the
                // record is an issue.
                when (commentableType) {
                    "FuelEntry" -> {
                        vehicleId = commentableId?.let { fuelEntryRepository.getFuelEntry(it.toInt()).vehicleId }
                    }

                    "WorkOrder" -> {
                        // The work order is fetched by passing a WorkOrder that carries only the
                        // id, and the lookup runs even when that id is null.
                        vehicleId = workOrderRepository.getWorkOrder(WorkOrder(id = commentableId?.toInt())).vehicleId
                    }

                    "ServiceReminder" -> {
                        vehicleId = commentableId?.let { serviceReminderRepository.getServiceReminder(it.toInt()).vehicleId }
                    }

                    "Issue" -> {
                        val issue = issueRepository.getIssue(commentableId?.toInt())
                        // An issue yields a vehicle id only when its asset is a vehicle; other
                        // issues reach the equipment branch below.
                        vehicleId = if (issue.assetType() == Asset.AssetType.VEHICLE) {
                            issue.assetId()
                        } else {
                            null
                        }
                    }

                    "ServiceEntry" -> {
                        vehicleId = commentableId?.let { serviceEntryRepository.getServiceEntry(it.toInt()).vehicleId }
                    }

                    "VehicleAssignment" -> {
                        vehicleId =
                            commentableId?.let { vehicleAssignmentRepository.getVehicleAssignment(it.toInt()).vehicleId }
                    }

                    "VehicleRenewalReminder" -> {
                        vehicleId =
                            commentableId?.let { renewalReminderRepository.getVehicleRenewalReminder(it.toInt()).vehicleId }
                    }
                }
                // Each vehicle-linked record ends here, so its box shows the same fields as a
                // directly commented vehicle.
                if (vehicleId != null) {
                    val vehicle = vehicleRepository.getVehicle(vehicleId)
                    val assetInfo = AssetInfoBoxModel(
                        assetName = vehicle.name,
                        assetAttributes = listOf(vehicle.year, vehicle.make, vehicle.model).joinToString(" "),
                        assetImageUrl = vehicle.getDefaultImageUrlMedium()
                    )
                    updateUiState(assetInfo)
                } else if (commentableType == "Issue") {
                    // The issue is fetched a second time because only its vehicle id was kept in
                    // the branch above.
                    val issue = issueRepository.getIssue(commentableId?.toInt())
                    // Issues whose asset is neither a vehicle nor equipment never reach
                    // updateUiState.
                    if (issue.assetType() == Asset.AssetType.EQUIPMENT) {
                        val equipment = equipmentRepository.getEquipment(issue.assetId())
                        val assetInfo = AssetInfoBoxModel(
                            assetName = equipment.name,
                            assetImageUrl = equipment.defaultImageUrl?.let { fileService.getSignedFileUrl(it) }
                        )
                        updateUiState(assetInfo)
                    }
                }
            }
        }
    }
}
