/*
 * Unit tests for LabsViewModel over a real FeatureFlags whose remote config is faked. labFlags
 * builds flags whose remote list of lab keys comes from a callback given the flags themselves.
 * Every test polls the view model's state with settle before asserting. Each test uses its own
 * shared-preferences names, so flag and session state never leak between tests.
 */
package com.norletix.go_app.features.settings.labs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.provider.AccountFeaturesRepository
import com.norletix.go.common.featureflag.provider.FlagProvider
import com.norletix.go.common.featureflag.provider.GoFeaturesRepository
import com.norletix.go.common.featureflag.provider.SharedPreferencesRepository
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.model.Account
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Settings > Labs: the lab features listed from the remote list of flag keys, one switched on, the program switched off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LabsViewModelTest {
    /**
     * Runs at most 80 rounds. Each round in which done() is false idles the main looper and then
     * sleeps 25 ms, which is at most about 2 s of sleeping. settle never fails by itself; the
     * assertions that follow it do.
     */
    private fun settle(done: () -> Boolean) {
        repeat(80) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
    }

    /** Remote config at the edge: it names the lab flags that [keys] gives; every boolean is off. */
    private fun labFlags(prefsName: String, keys: (FeatureFlags) -> List<String>): FeatureFlags {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = SharedPreferencesRepository(app.getSharedPreferences(prefsName, Context.MODE_PRIVATE))
        // The keys can only be read from the FeatureFlags built below, so the list is filled in
        // also(). getString reads it only when called, which has to be after that assignment.
        lateinit var named: List<String>
        // This fake answers by method name. "keys" names the single lab-list key, "getString"
        // returns the named keys joined by ", ", "getBoolean" returns false, and any other call
        // throws.
        val firebase = fake<RemoteConfigRepository> { name, _ ->
            when (name) {
                "keys" -> listOf("go_labs_enabled_features")
                "getString" -> named.joinToString(", ")
                "getBoolean" -> false
                else -> error(name)
            }
        }
        // The second repository offers no keys and answers false to anything else.
        val none = fake<RemoteConfigRepository> { name, _ -> if (name == "keys") emptyList<String>() else false }
        return FeatureFlags(FlagProvider(firebase, none, prefs, AccountFeaturesRepository(Account()), GoFeaturesRepository(Account())))
            .also { named = keys(it) }
    }

    @Test
    fun labFlagsAreListedASwitchedFeatureIsStoredAsLabsAndTheProgramSwitchIsSaved() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // "no_such_flag" matches no flag. The expected list at 243 shows it is dropped, while the
        // order of the remaining keys is kept.
        val flags = labFlags("labs-flags") { listOf(it.menu.config.key, "no_such_flag", it.labs.config.key) }
        // The session gets its own preferences file, so the saved program switch starts unset.
        val session = SessionService(app, app.getSharedPreferences("labs-session", Context.MODE_PRIVATE))

        val vm = LabsViewModel(flags, session)
        settle { vm.state.value.features.isNotEmpty() }
        // The program reads as on while nothing has been saved yet.
        assertTrue(vm.state.value.programEnabled)
        assertEquals(listOf(flags.menu.config.key to false, flags.labs.config.key to false), vm.state.value.features.map { it.key to it.isEnabled })

        vm.onEvent(LabsContract.Event.UpdateFeature(flags.menu.config.key, true))
        settle { vm.state.value.features.first().isEnabled }
        assertEquals(listOf(true, false), vm.state.value.features.map { it.isEnabled })
        // Switching the card changes the flag itself, not just the state.
        assertTrue(flags.menu.enabled)

        vm.onEvent(LabsContract.Event.ToggleProgram(false))
        settle { !vm.state.value.programEnabled }
        assertFalse(vm.state.value.programEnabled)
        // The key is read with default true, so false here proves a value was actually written.
        assertFalse(session.getFlag("labs_program_enabled", true))
        // Reopening the screen reads the saved program switch.
        val reopened = LabsViewModel(flags, session)
        settle { reopened.state.value.features.isNotEmpty() }
        assertFalse(reopened.state.value.programEnabled)
    }

    @Test
    fun turningTheProgramOffShowsEveryLabFeatureOnAsItsFlagIs() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val flags = labFlags("labs-flags-off") { listOf(it.menu.config.key, it.labs.config.key) }
        val vm = LabsViewModel(flags, SessionService(app, app.getSharedPreferences("labs-session-off", Context.MODE_PRIVATE)))
        settle { vm.state.value.features.isNotEmpty() }
        // Both cards start off, because the fake's getBoolean answers false.
        assertEquals(listOf(false, false), vm.state.value.features.map { it.isEnabled })

        // Turning the program off switches every lab flag back on; the cards show them as they now are.
        vm.onEvent(LabsContract.Event.ToggleProgram(false))
        settle { !vm.state.value.programEnabled }
        // After the program is turned off, both flags now read as enabled.
        assertEquals(listOf(true, true), listOf(flags.menu.enabled, flags.labs.enabled))
        assertEquals(listOf(true, true), vm.state.value.features.map { it.isEnabled })
    }
}
