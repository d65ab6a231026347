/*
 * Drives ShopDirectoryViewModel through a real MaintenanceProviderRepository. Its maintenance
 * provider API is a fake that records each query map and always returns the same three shops. The
 * session, cache and analytics are real objects on Robolectric shared preferences. open() also
 * collects the view events on the main dispatcher into a list. One test covers a region load, the
 * query built from the visible region, and the delayed reload the national filter triggers. The
 * other covers selecting a shop and calling it.
 */
package com.norletix.go_app.view_models.shop_directory

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.provider.AccountFeaturesRepository
import com.norletix.go.common.featureflag.provider.FlagProvider
import com.norletix.go.common.featureflag.provider.GoFeaturesRepository
import com.norletix.go.common.featureflag.provider.SharedPreferencesRepository
import com.norletix.go.common.model.Account
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.api.MaintenanceProviderApi
import com.norletix.go_app.api.ServiceEntryApi
import com.norletix.go_app.core.data.repository.CacheRepository
import com.norletix.go_app.features.shop_directory.ShopDirectoryEvent
import com.norletix.go_app.features.shop_directory.ShopDirectoryViewEvent
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.norletix.go_app.testing.fake

/** Shop directory: loading the shops of the map region, the national-company filter's debounced reload, and selecting or calling a shop. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopDirectoryViewModelTest {
    /**
     * Shops are built with empty features; nationalCompany and phone are set after construction.
     */
    private fun shop(id: Int, company: Shop? = null, phone: String? = null) =
        Shop(featuresByCategory = emptyMap(), orderedFeatures = emptyList(), id = id).apply { nationalCompany = company; this.phone = phone }
    /**
     * Shop 100 is the national company of shops 1 and 3. Shop 2 has none, and only shop 1 has a
     * phone.
     */
    private val acme = shop(100)
    private val shops = listOf(shop(1, acme, phone = "555-0101"), shop(2), shop(3, acme))
    /**
     * One map for each query request, in the order the requests are made.
     */
    private val queries = mutableListOf<Map<*, *>>()

    private fun open(): Pair<ShopDirectoryViewModel, List<ShopDirectoryViewEvent>> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val session = SessionService(app, app.getSharedPreferences("t4", Context.MODE_PRIVATE))
        val prefs = SharedPreferencesRepository(app.getSharedPreferences("t4-flags", Context.MODE_PRIVATE))
        val analytics = AnalyticsService(app, FeatureFlags(FlagProvider(prefs, prefs, prefs, AccountFeaturesRepository(Account()), GoFeaturesRepository(Account()))), session)
        // Answers only query, and always with all three shops whatever the map holds. Any other
        // method throws.
        val api = fake<MaintenanceProviderApi> { name, args -> if (name == "query") shops.also { queries += args[0] as Map<*, *> } else error(name) }
        val vm = ShopDirectoryViewModel(MaintenanceProviderRepository(fake<ServiceEntryApi>(), api, CacheRepository(app, analytics, session, false)), session)
        val events = mutableListOf<ShopDirectoryViewEvent>()
        // Collects the view events on the main dispatcher, so events emitted while the looper is
        // idled land in the list in order.
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.events.collect { events += it } }
        return vm to events
    }

    @Test
    fun regionLoadsItsShopsAndTheNationalFilterNarrowsThemAfterThePause() {
        val (vm, events) = open()
        val bounds = LatLngBounds(LatLng(40.0, -75.0), LatLng(41.0, -74.0))
        // The load reads the centre from the LatLng and the corners from the LatLngBounds passed
        // inside the VisibleRegion.
        vm.onEvent(ShopDirectoryEvent.LoadShops(LatLng(40.5, -74.5), VisibleRegion(bounds.southwest, bounds.southwest, bounds.northeast, bounds.northeast, bounds)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 2, 3), vm.uiState.value.shops!!.map { it.id })
        assertTrue(vm.uiState.value.initialLoadCompleted)
        // Worked values: centre (40.5, -74.5) gives "40.5" and "-74.5". Northeast (41.0, -74.0)
        // gives ne_lat "41.0", and southwest (40.0, -75.0) gives sw_lng "-75.0". The values are
        // strings, and single() needs exactly one query so far.
        assertEquals(listOf("40.5", "-74.5", "41.0", "-75.0"),
            listOf("center_lat", "center_lng", "ne_lat", "sw_lng").map { queries.single()["q[nearby_bounds][$it]"] })

        vm.onEvent(ShopDirectoryEvent.ToggleNationalShopFilter(acme))
        // After 500 ms of looper time, no second query has been sent, so the reload waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(1, queries.size)
        // By 1100 ms the reload has run. The fake returns all three shops again, yet only shops 1
        // and 3 are shown, so the national filter is applied to the returned shops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(listOf(1, 3), vm.uiState.value.shops!!.map { it.id })
        // Over the whole flow, the only events are exactly two ClearedShopSelection.
        assertEquals(listOf(ShopDirectoryViewEvent.ClearedShopSelection, ShopDirectoryViewEvent.ClearedShopSelection), events)
    }

    @Test
    fun selectingAndCallingAShop() {
        val (vm, events) = open()
        vm.onEvent(ShopDirectoryEvent.SelectedShop(shops[1], shops))
        // Shop 2 has no phone, so calling it emits nothing.
        vm.onEvent(ShopDirectoryEvent.CallShop(shops[1]))
        vm.onEvent(ShopDirectoryEvent.CallShop(shops[0]))
        shadowOf(Looper.getMainLooper()).idle()
        // The selection comes first, then a CallNumber carrying shop 1's phone only.
        assertEquals(listOf(ShopDirectoryViewEvent.SelectedShop(shops[1], shops), ShopDirectoryViewEvent.CallNumber("555-0101")), events)
    }
}
