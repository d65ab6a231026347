/*
 * Lists the one-off results sent back to the screen, from opening a web view or toast to showing a
 * scanned vehicle, equipment item, part or new-feature alert; because the class is sealed, every
 * case can be handled in one exhaustive when.
 */
package com.norletix.go_app.features.homev2

import com.norletix.go_app.features.homev2.usecases.ScanPartResult
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.services.FeatureLaunchService
import com.norletix.go_app.views.UiText

sealed class ViewModelEvents {
    data class ShowWebView(val url: String) : ViewModelEvents()
    data class ShowToast(val text: UiText) : ViewModelEvents()
    data class ShowVehicle(val vehicle: Vehicle) : ViewModelEvents()
    data class ShowEquipment(val equipment: Equipment) : ViewModelEvents()
    data class ShowPart(val part: ScanPartResult) : ViewModelEvents()
    data class ShowNewFeatureAlert(val featureAlert: FeatureLaunchService.FeatureAlert) : ViewModelEvents()
}
