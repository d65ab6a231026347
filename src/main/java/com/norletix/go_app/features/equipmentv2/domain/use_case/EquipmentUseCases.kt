/*
 * Groups the equipment use cases, plus group and contact lookups, into one value so callers take a
 * single dependency instead of seven.
 */
package com.norletix.go_app.features.equipmentv2.domain.use_case

import com.norletix.go_app.core.domain.use_case.GetGroups
import com.norletix.go_app.features.contacts.domain.use_case.GetContacts

data class EquipmentUseCases(
    val getEquipments: GetEquipments,
    val getEquipment: GetEquipment,
    val getEquipmentTypes: GetEquipmentTypes,
    val getGroups: GetGroups,
    val getWatchers: GetContacts,
    val getEquipmentStatus: GetEquipmentStatus,
    val updateEquipment: UpdateEquipment
)
