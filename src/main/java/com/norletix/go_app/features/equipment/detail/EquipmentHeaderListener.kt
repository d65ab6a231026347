/*
 * Declares callbacks for equipment header actions: action and more buttons, status and group
 * choices, and profile photo selection.
 */
package com.norletix.go_app.features.equipment.detail

interface EquipmentHeaderListener {
    fun onActionButtonClicked(canAssignEquipment: Boolean)
    fun onMoreButtonClicked(isWatched: Boolean, canAssignEquipment: Boolean, canDeleteEquipment: Boolean)
    fun statusSelected(statusName: String?)
    fun groupSelected(groupName: String?)
    fun profilePhotoSelected()
}
