/*
 * Builds a real InspectionFormRepository over an in-memory database with stubbed network calls,
 * and checks that a fetch that fails to connect and a page answered with an error status both
 * reach the caller's failure path. Each stub fails on any method it does not expect, so each test
 * also fixes which call the repository makes.
 */
package com.norletix.go_app.repositories.inspection_form

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.provider.FlagProvider
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.core.data.repository.CacheRepository
import com.norletix.go_app.features.inspections.data.remote.InspectionFormApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.AppDatabase
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.testing.fake
import java.io.IOException
import java.lang.reflect.Proxy
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Inspection forms: a form request the server refuses or cannot be reached for ends in a failure the caller hears of, not in an endless wait. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InspectionFormRepositoryTest {
    /**
     * Assembles the repository with real session, cache and analytics objects, with each
     * remote-config lookup answered by a default value.
     */
    private fun repository(api: InspectionFormApi): InspectionFormRepository {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A dynamic proxy answers every RemoteConfigRepository method with a default of its return
        // type: false, zero, an empty string, an empty list, or null for anything else.
        val noFlags = Proxy.newProxyInstance(RemoteConfigRepository::class.java.classLoader, arrayOf(RemoteConfigRepository::class.java)) { _, m, _ ->
            when (m.returnType) { java.lang.Boolean.TYPE -> false; java.lang.Long.TYPE -> 0L; java.lang.Double.TYPE -> 0.0; String::class.java -> ""; List::class.java -> emptyList<String>(); else -> null }
        } as RemoteConfigRepository
        // A dedicated preferences file keeps this session apart from the app's other stored state.
        val session = SessionService(context, context.getSharedPreferences("t1-forms", Context.MODE_PRIVATE))
        // Room refuses queries on the main thread unless this is allowed, and these tests run the
        // repository's work from the main looper.
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        return InspectionFormRepository(database, api,
            CacheRepository(context, AnalyticsService(context, FeatureFlags(FlagProvider(noFlags, noFlags, noFlags, noFlags, noFlags)), session), session, false))
    }

    @Test
    fun aFormFetchWithoutConnectionEndsInFailure() {
        // Only a blocking execute is allowed, so the repository is expected to run this fetch
        // synchronously, and the IOException stands for no connection.
        val offline = fake<Call<InspectionForm?>> { name, _ -> if (name == "execute") throw IOException("offline") else error("unexpected call: $name") }
        var outcome = ""
        // The API stub answers only getDeprecated, so any other endpoint fails the test at once.
        repository(fake { name, _ -> if (name == "getDeprecated") offline else error("unexpected call: $name") })
            .getInspectionForm(3, 70, { outcome = "success" }, { outcome = "failure" })
        // The loop sleeps so that background work can run, then drains the main looper so that
        // posted callbacks fire. After five seconds an unreported outcome stays empty and fails
        // the assertion instead of hanging.
        val deadline = System.currentTimeMillis() + 5_000
        while (outcome.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("failure", outcome)
    }

    @Test
    fun aPageAnsweredWithAnErrorStatusEndsInError() {
        // lateinit lets the stub return itself from clone and pass itself to onResponse.
        lateinit var call: Call<List<InspectionForm>>
        call = fake { name, args ->
            @Suppress("UNCHECKED_CAST") val callback = args.firstOrNull() as? Callback<List<InspectionForm>>
            when (name) {
                "clone" -> call
                "enqueue" -> callback!!.onResponse(call, Response.error(500, "".toResponseBody())) // an error status, no body
                else -> error("unexpected call: $name")
            }
        }
        val failures = mutableListOf<Throwable>()
        // The API stub is never reached here, since the call to query is handed in directly.
        val state = repository(fake()).queryInspectionForms(call, onFailure = { failures += it })
        // A single drain is enough because the stub answers synchronously inside enqueue.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("${state.value}", state.value is NetworkState.Error)
        // The failure is reported exactly once, not once per state change.
        assertEquals(1, failures.size)
    }
}
