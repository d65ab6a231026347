/*
 * Plain JVM tests of TireRepositoryImpl and GetTireManagementOptionsUseCase against FakeApi, a
 * TireApi whose option and axle-config calls throw its `failure` and whose `updateTire` records
 * each call and returns `patched`. The options test expects success and HTTP failures as Result
 * values, while a CancellationException escapes the use case. The removal test expects
 * `deleteTire` to send one patch with `installedAt` cleared and other fields kept, and
 * `updateTire` to throw IllegalStateException when the API returns null. The axle-config test
 * expects 403 to map to Unauthorized and 500 to Error.
 */
package com.norletix.go_app.features.tires.domain.use_case

import com.norletix.go_app.api.FLResult
import com.norletix.go_app.api.request.CreateAxleConfigRequest
import com.norletix.go_app.api.request.CreateMissingTiresRequest
import com.norletix.go_app.api.request.CreateTireRequest
import com.norletix.go_app.features.tires.data.remote.TireApi
import com.norletix.go_app.features.tires.data.repository.TireRepositoryImpl
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.features.tires.domain.model.Tire
import com.norletix.go_app.features.tires.domain.model.TireManagementOptions
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/** Tires: the tire options a tire form offers, and updating/unmounting tires and reading an axle config. */
class TireManagementTest {
    /** Outer boundary: the Retrofit tire service. */
    private class FakeApi(val failure: Throwable? = null, val patched: Tire? = null) : TireApi {
        /**
         * Each `updateTire` call is recorded as tire id and body, in order.
         */
        val patches = mutableListOf<Pair<Int, Tire>>()
        /**
         * With no failure, returns options with aspect ratios 65 and 70.
         */
        override suspend fun getTireManagementOptions() = failure?.let { throw it } ?: TireManagementOptions(aspectRatio = setOf(65, 70))
        override suspend fun getAxleConfigTemplates(startCursor: String?, pageSize: String?) = TODO()
        override suspend fun createAxleConfig(request: CreateAxleConfigRequest) = TODO()
        /**
         * Called only with a failure set, which it throws.
         */
        override suspend fun getAxleConfig(axleConfigId: Int): AxleConfig = throw failure!!
        override suspend fun createMissingTires(axleConfigId: Int, request: CreateMissingTiresRequest) = TODO()
        override suspend fun createTire(request: CreateTireRequest) = TODO()
        override suspend fun updateTire(tireId: Int, tire: Tire): Tire? { patches += tireId to tire; return patched }
    }

    /**
     * Builds a Retrofit HttpException with the given status and an empty body.
     */
    private fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))
    private val tire = Tire(id = 8, installedAt = "2026-01-01", pressure = 30.0, pressureHealth = Tire.Health.Normal, treadDepthHealth = Tire.Health.Low)

    @Test
    fun optionsLoadAndFailuresBecomeResultsWhileCancellationPropagates() = runBlocking {
        assertEquals(setOf(65, 70), GetTireManagementOptionsUseCase(TireRepositoryImpl(FakeApi()))().getOrThrow().aspectRatio)
        assertTrue(GetTireManagementOptionsUseCase(TireRepositoryImpl(FakeApi(http(500))))().exceptionOrNull() is HttpException)
        // The cancellation escapes the use case, so `runCatching` here is what catches it.
        val cancelled = runCatching { GetTireManagementOptionsUseCase(TireRepositoryImpl(FakeApi(CancellationException("left"))))() }
        assertTrue(cancelled.exceptionOrNull() is CancellationException)
    }

    @Test
    fun removingATireUnmountsItAndUpdatesNeedAReturnedTire() = runBlocking {
        val api = FakeApi()
        // `deleteTire` goes through `updateTire`, so it shows up in `patches`.
        TireRepositoryImpl(api).deleteTire(tire)
        assertEquals(8, api.patches.single().first)
        assertNull(api.patches.single().second.installedAt)
        assertEquals(30.0, api.patches.single().second.pressure)
        // `patched` is null here, and a null update result becomes IllegalStateException.
        assertTrue(runCatching { TireRepositoryImpl(api).updateTire(8, tire) }.exceptionOrNull() is IllegalStateException)
        // With a returned tire, the repository hands back that same tire.
        assertEquals(tire, TireRepositoryImpl(FakeApi(patched = tire)).updateTire(8, tire))
    }

    @Test
    fun axleConfigRefusalIsUnauthorizedAndOtherServerErrorsAreErrors() = runBlocking {
        assertTrue(TireRepositoryImpl(FakeApi(http(403))).getAxleConfig(1) is FLResult.Unauthorized)
        // A status other than 403 maps to Error.
        assertTrue(TireRepositoryImpl(FakeApi(http(500))).getAxleConfig(1) is FLResult.Error)
    }
}
