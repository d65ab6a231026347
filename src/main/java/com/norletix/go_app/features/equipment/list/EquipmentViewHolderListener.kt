/*
 * Callback a list row uses to hand the tapped Equipment to its host.
 */
package com.norletix.go_app.features.equipment.list

import com.norletix.go_app.models.equipment.Equipment

interface EquipmentViewHolderListener {
    fun onEquipmentSelected(equipment: Equipment)
}
