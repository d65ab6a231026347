/*
 * Bundles the equipment feature's use cases into one injectable object, so a consumer takes a
 * single dependency. getWatchers is filled by the contacts lookup.
 */
package com.norletix.go_app.features.equipment.list.domain.use_case

import com.norletix.go_app.core.domain.use_case.GetGroups
import com.norletix.go_app.features.contacts.domain.use_case.GetContacts
import javax.inject.Inject

data class EquipmentUseCases @Inject constructor(
    val getEquipments: GetEquipments,
    val getEquipment: GetEquipment,
    val getEquipmentTypes: GetEquipmentTypes,
    val getGroups: GetGroups,
    val getWatchers: GetContacts,
    val getEquipmentStatus: GetEquipmentStatus,
    val updateEquipment: UpdateEquipment,
)
