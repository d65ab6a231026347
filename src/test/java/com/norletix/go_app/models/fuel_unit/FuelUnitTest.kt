/*
 * Checks under Robolectric that a liters fuel unit shows the app's liters string resource.
 */
package com.norletix.go_app.models.fuel_unit

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Fuel volume units as the vehicle form's unit picker shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FuelUnitTest {
    @Test
    fun litersShowsTheLitersLabel() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Comparing against the resource rather than a fixed word keeps the check right in
        // whatever language the test configuration resolves.
        assertEquals(app.getString(R.string.unit_liters), FuelUnit("liters").toDisplayText(app))
    }
}
