/*
 * Saves an existing meter entry through stubs that throw an IOException and checks that the
 * returned state leaves Loading for Error.
 */
package com.norletix.go_app.repositories.meter_entry

import android.app.Application
import android.os.Looper
import com.norletix.go_app.api.MeterEntryApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.testing.fake
import java.io.IOException
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Call

/** Meter entries: a save the server cannot be reached for ends in an error the form shows, not in an endless spinner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeterEntryRepositoryTest {
    @Test
    fun aSaveWithoutConnectionEndsInError() {
        val offline = fake<Call<Unit>> { name, _ -> if (name == "execute") throw IOException("offline") else error("unexpected call: $name") }
        // With isNewEntry false the repository is expected to call update; any other endpoint
        // fails the test.
        val api = fake<MeterEntryApi> { name, _ -> if (name == "update") offline else error("unexpected call: $name") }
        val state = MeterEntryRepository(api).saveMeterEntry(MeterEntry(id = 7, value = 31050.0), isNewEntry = false)
        val deadline = System.currentTimeMillis() + 5_000
        // The loop waits while the state is Loading, with a five-second limit, letting background
        // work run and draining the main looper each turn.
        while (state.value is NetworkState.Loading && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("${state.value}", state.value is NetworkState.Error)
    }
}
