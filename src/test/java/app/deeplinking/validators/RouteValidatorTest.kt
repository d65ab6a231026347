/*
 * Checks RouteValidator.validateRoute against a record source that finds nothing and counts every
 * lookup, so each test can tell whether validation asked for a record. Screen routes pass unless
 * they are error screens. Record routes are rejected for actions their type does not support, and
 * accepted without a lookup for the default or Create action. A supported action otherwise needs
 * the record to exist, except for types checked only for a real id.
 */
package app.deeplinking.validators

import app.deeplink.DeepLinkRoute.RecordRoute.ContactRoute
import app.deeplink.DeepLinkRoute.RecordRoute.FuelEntryRoute
import app.deeplink.DeepLinkRoute.RecordRoute.ServiceEntryRoute
import app.deeplink.DeepLinkRoute.RecordRoute.VehicleRoute
import app.deeplink.DeepLinkRoute.ScreenRoute
import app.deeplink.RecordAction
import app.meter.MeterEntryRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.*
import deeplink.DeepLinkRecordSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Deep links / notifications / shortcuts: whether a route may be opened. */
class RouteValidatorTest {
    /** Outer boundary: the record lookup. Knows no records; counts lookups. */
    private class EmptySource : DeepLinkRecordSource {
        var lookups = 0
        override suspend fun getVehicle(id: Long, withPermissions: Boolean): VehicleRecord? { lookups++; return null }
        override suspend fun getContact(id: Long): ContactRecord? { lookups++; return null }
        override suspend fun getEquipment(id: Long): EquipmentRecord? { lookups++; return null }
        override suspend fun getFuelEntry(id: Long): FuelEntryRecord? { lookups++; return null }
        override suspend fun getMeterEntry(id: Long): MeterEntryRecord? { lookups++; return null }
        override suspend fun getWorkOrder(id: Long): WorkOrderRecord? { lookups++; return null }
        override suspend fun getPart(id: Long): PartRecord? { lookups++; return null }
        override suspend fun getIssue(id: Long): IssueRecord? { lookups++; return null }
        override suspend fun getServiceTask(id: Long): ServiceTaskRecord? { lookups++; return null }
        override suspend fun getInspectionForm(id: Long): InspectionFormRecord? { lookups++; return null }
    }

    /**
     * JUnit builds a new test instance per test method, so lookups starts at 0 in each test.
     */
    private val source = EmptySource()
    private val validator = RouteValidator(source)

    @Test
    fun errorScreensAreRejectedAndOtherScreensPass() = runBlocking {
        assertFalse(validator.validateRoute(ScreenRoute.NotFoundRoute()))
        assertFalse(validator.validateRoute(ScreenRoute.UnauthorizedRoute()))
        assertTrue(validator.validateRoute(ScreenRoute.ShopDirectoryRoute()))
    }

    @Test
    fun unsupportedActionIsRejectedWithoutLookup() = runBlocking {
        // Watch is not allowed on fuel entries, nor CheckIn on contacts; both are rejected before
        // any lookup.
        assertFalse(validator.validateRoute(FuelEntryRoute(id = 3, action = RecordAction.Watch)))
        assertFalse(validator.validateRoute(ContactRoute(id = 3, action = RecordAction.CheckIn)))
        assertEquals(0, source.lookups)
    }

    @Test
    fun defaultAndCreatePassWithoutLookup() = runBlocking {
        // Vehicle 5 with the default action is accepted, even though the source knows no vehicles.
        assertTrue(validator.validateRoute(VehicleRoute(id = 5)))
        // Create needs no id at all.
        assertTrue(validator.validateRoute(ContactRoute(action = RecordAction.Create)))
        assertEquals(0, source.lookups)
    }

    @Test
    fun actionOnMissingRecordIsRejected() = runBlocking {
        // Watch is supported on vehicles, so the validator looks the vehicle up once, gets null
        // and rejects the route.
        assertFalse(validator.validateRoute(VehicleRoute(id = 5, action = RecordAction.Watch)))
        assertEquals(1, source.lookups)
    }

    @Test
    fun sentinelCheckedTypesNeedARealId() = runBlocking {
        // With no id given, the default id fails the check.
        assertFalse(validator.validateRoute(ServiceEntryRoute(action = RecordAction.Comments)))
        // Id 9 passes even though the source has no such record.
        assertTrue(validator.validateRoute(ServiceEntryRoute(id = 9, action = RecordAction.Comments)))
    }
}
