/*
 * Builds routes from UrlParts with a fake record source that knows vehicle 7, fuel entry 3 and
 * inspection form 5. The builders take the record id from the parts and the asset id from the
 * extra ids, and fetch records only when their second argument is true. The last test sends raw
 * scanned text through UrlRouteBuilder with an app-view-link lookup that finds nothing.
 */
package app.deeplink.builders

import app.deeplink.RecordAction
import app.deeplink.RecordType
import app.deeplink.url.UrlParts
import app.meter.MeterEntryRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.*
import deeplink.DeepLinkRecordSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Fuel entries and inspections opened from a link or shortcut: the route and the records it carries. */
class RecordRouteBuildersTest {
    /** Outer boundary: the record lookup, knowing vehicle 7, fuel entry 3 and inspection form 5. */
    private class Source : DeepLinkRecordSource {
        /**
         * Only getVehicle records the ids it is asked for; the no-lookup test checks that this
         * list stays empty.
         */
        val asked = mutableListOf<Long>()
        override suspend fun getVehicle(id: Long, withPermissions: Boolean) = id.also { asked += it }.takeIf { it == 7L }?.let { VehicleRecord(it, "Truck 7") }
        override suspend fun getFuelEntry(id: Long) = id.takeIf { it == 3L }?.let { FuelEntryRecord(it) }
        override suspend fun getInspectionForm(id: Long) = id.takeIf { it == 5L }?.let { InspectionFormRecord(it, "Pre-trip") }
        override suspend fun getContact(id: Long): ContactRecord? = null
        override suspend fun getEquipment(id: Long): EquipmentRecord? = null
        override suspend fun getMeterEntry(id: Long): MeterEntryRecord? = null
        override suspend fun getWorkOrder(id: Long): WorkOrderRecord? = null
        override suspend fun getPart(id: Long): PartRecord? = null
        override suspend fun getIssue(id: Long): IssueRecord? = null
        override suspend fun getServiceTask(id: Long): ServiceTaskRecord? = null
    }

    /**
     * Parts for account "acct"; ids goes in last, where the builders find the asset id.
     */
    private fun parts(type: RecordType, id: Long, ids: List<String>, action: RecordAction = RecordAction.Default) =
        UrlParts("alvivio://x", type, "acct", id, action, emptyList(), ids)

    @Test
    fun fuelEntryRouteCarriesEntryAndVehicle() = runBlocking {
        // True asks for lookups, so fuel entry 3 and vehicle 7 are both fetched, and the Comments
        // action passes through.
        val route = FuelEntryRouteBuilder(Source()).buildRoute(parts(RecordType.FuelEntry, 3, listOf("7"), RecordAction.Comments), true)
        assertEquals(7L, route.assetId)
        assertEquals("Truck 7", route.assetRecord?.name)
        assertEquals(3L, route.record?.id)
        assertEquals("acct", route.accountToken)
        assertEquals(RecordAction.Comments, route.action)
    }

    @Test
    fun withoutRecordsNoLookupRunsAndBadAssetIdIsMinusOne() = runBlocking {
        val source = Source()
        // "abc" is not a number, so assetId falls back to -1; with false, no record is fetched.
        val route = FuelEntryRouteBuilder(source).buildRoute(parts(RecordType.FuelEntry, 3, listOf("abc")), false)
        assertEquals(-1L, route.assetId)
        assertNull(route.record)
        assertEquals(emptyList<Long>(), source.asked)
    }

    @Test
    fun inspectionRouteCarriesFormAndVehicle() = runBlocking {
        // With lookups on, inspection routes carry both the form and its vehicle.
        val route = InspectionFormBuilder(Source()).buildRoute(parts(RecordType.InspectionForm, 5, listOf("7")), true)
        assertEquals("Pre-trip", route.record?.title)
        assertEquals(7L, route.assetRecord?.id)
    }

    @Test
    fun aScannedLabelThatIsNoLinkIsUnknownSoTheScanSearchesIt() = runBlocking {
        val session = object : app.auth.SessionInfo {
            // A bare session stub whose account fetch yields null.
            override fun getAccessToken() = ""; override fun getRefreshToken() = "acct"; override fun getUserId(): Long? = 1
            override fun getRoles() = emptyList<String>(); override suspend fun fetchAccount(): com.norletix.fleetiomultiplatform.core.account.Account? = null
        }
        val noAppViewLinks = usecases.AppViewLinkUseCase(object : deeplink2.AppViewLinkDataSource {
            // Success with an empty list, so AppViewLinkUseCase returns null.
            override suspend fun get(data: String) = com.norletix.fleetiomultiplatform.core.network.ApiResult.Success(emptyList<com.norletix.fleetiomultiplatform.deeplinking.scannable.model.AppViewLinkDto>())
        })
        val builder = UrlRouteBuilder(session, Source(), appViewLinkUseCase = noAppViewLinks)
        // A VIN-like string that is neither a deep link nor an app view link becomes UnknownRoute
        // rather than an error.
        assertEquals(app.deeplink.DeepLinkRoute.ScreenRoute.UnknownRoute, builder.build("1FTFW1E50PFA12345", checkPermissions = false))
        // Blank input gives InvalidRoute instead.
        assertTrue(builder.build(" ") is app.deeplink.DeepLinkRoute.ScreenRoute.InvalidRoute)
    }
}
