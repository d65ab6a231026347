/*
 * Wraps a SharedPreferences file named test_features in SharedPreferencesRepository. It checks
 * that a stored value reads back and is listed among the keys, and that missing or wrongly typed
 * entries come back as defaults rather than failing.
 */
package com.norletix.go.common.featureflag.provider

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// AlviVioApplication is not in the build yet; the plain application hosts this test.
@Config(application = android.app.Application::class)
class SharedPreferencesRepositoryTest {
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("test_features", Context.MODE_PRIVATE)
    private val repository = SharedPreferencesRepository(preferences)

    @Test
    fun aLocalOverrideIsStoredAndReadBack() {
        // put stores the override, and keys lists it afterwards.
        repository.put("labs__beta", true)

        assertTrue(repository.getBoolean("labs__beta"))
        assertTrue("labs__beta" in repository.keys())
    }

    @Test
    fun missingOrUnparsableValuesReadAsDefaults() {
        // Written directly as a string, bypassing the repository, so getDouble has to cope with a
        // value it cannot parse.
        preferences.edit().putString("ratio", "not a number").commit()

        // The unparsable value reads as 0.0; a delta of 0.0 demands exact equality.
        assertEquals(0.0, repository.getDouble("ratio"), 0.0)
        assertEquals("", repository.getString("absent"))
        // An absent key reads as an empty string or as false.
        assertFalse(repository.getBoolean("absent"))
    }
}
