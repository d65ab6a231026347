package com.norletix.go.features.shortcuts.ui

import app.deeplink.DeepLinkRoute.RecordRoute.FuelEntryRoute
import app.deeplink.DeepLinkRoute.RecordRoute.InspectionRoute
import app.deeplink.DeepLinkRoute.RecordRoute.WorkOrderRoute
import app.deeplink.DeepLinkRoute.ScreenRoute.ScanRoute
import app.shortcuts2.Shortcut
import app.shortcuts2.ShortcutId
import com.norletix.fleetiomultiplatform.deeplinking.records.InspectionFormRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.VehicleRecord
import com.norletix.go.common.ui.views.UiText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Shortcuts: turning stored shortcuts and their routes into what the shortcuts screen shows. */
class ShortcutMapperTest {
    private val truck = VehicleRecord(id = 7, name = "Truck 7")
    private val form = InspectionFormRecord(id = 3, title = "Pre-trip")

    @Test
    fun shortcutBecomesUiModel() {
        val model = Shortcut(ShortcutId(localValue = 1), FuelEntryRoute(assetRecord = truck), 1, "tok", 4, hidden = true).toUiModel()
        assertFalse(model.isChecked)
        assertEquals(-1L, model.remoteValue)
        assertTrue(model.isCustomShortcut)
        assertFalse(Shortcut(ShortcutId(localValue = 2, remoteValue = 9), ScanRoute(), 1, "tok").toUiModel().isCustomShortcut)
    }

    @Test(expected = IllegalArgumentException::class)
    fun shortcutWithoutLocalIdIsRefused() {
        Shortcut(ShortcutId(remoteValue = 9), ScanRoute(), 1, "tok").toUiModel()
    }

    @Test
    fun inspectionIsReadyOnlyWithAssetOrForm() {
        assertFalse(InspectionRoute().isReadyToCreate())
        assertTrue(InspectionRoute(assetId = 7).isReadyToCreate())
        assertTrue(InspectionRoute(record = form).isReadyToCreate())
        assertTrue(ScanRoute().isReadyToCreate())
    }

    @Test
    fun inspectionSecondaryTextListsAssetThenForm() {
        assertEquals(UiText.DynamicString("Truck 7\nPre-trip"), InspectionRoute(assetRecord = truck, record = form).secondaryText)
        assertNull(InspectionRoute(record = form).secondaryText)
    }

    @Test
    fun routesCompareByTypeAndRecordNotIdentity() {
        assertTrue(WorkOrderRoute(assetId = 7, assetRecord = truck).isEqual(WorkOrderRoute(assetId = 7, assetRecord = truck.copy())))
        assertFalse(WorkOrderRoute(assetId = 7, assetRecord = truck).isEqual(WorkOrderRoute(assetId = 7, assetRecord = truck.copy(name = "X"))))
        assertFalse(FuelEntryRoute(assetId = 7).isEqual(WorkOrderRoute(assetId = 7)))
        assertEquals("work_order", WorkOrderRoute().key)
        assertEquals("unknown_route", ScanRoute().key)
    }
}
