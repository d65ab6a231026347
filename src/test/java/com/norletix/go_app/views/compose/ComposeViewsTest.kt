/*
 * Renders compiled composables in a Robolectric `ComponentActivity` and acts on their semantics
 * nodes as a user would. `call` finds a composable by reflection and fills in the composer and the
 * changed and default masks, with only the chosen arguments given. `show` puts that call into a
 * `ComposeView` and returns the nodes, and `shown` collects the visible texts under a node. The
 * tests then check that callbacks fire or that texts appear after speech recognizer, click and
 * looper events.
 */
package com.norletix.go_app.views.compose

import android.Manifest
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.home.usecases.ScanResults
import com.norletix.go_app.R
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.testing.showComposed
import com.norletix.go_app.testing.withText
import com.norletix.go_app.views.compose.selection.OptionsState
import com.norletix.go_app.views.compose.selection.SelectorSheetState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import java.time.Duration

/**
 * Search bar, offline screen, selector sheet and home's scan sheet: spoken and retry input reaches the caller, the scan
 * sheet's choices are named. (The test tree has no
 * Compose compiler plugin, so the composables are called as the plugin calls them: with the composer, the changed
 * masks and the defaults masks.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeViewsTest {
    @Before fun freshProcess() = AppHost.useThisProcessChoreographer() // as a new process, after a job test in this JVM

    private val activity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }

    /**
     * Calls the compiled composable [name] of [owner] (names of functions with value-class parameters carry a suffix)
     * with [given] arguments by position and every other one of its [count] parameters at its default.
     */
    private fun call(owner: String, name: String, composer: Composer, count: Int, given: Map<Int, Any?>) {
        // `single` throws when no method matches, or when more than one does, so overloads of the
        // same name cannot be called this way.
        val method = Class.forName(owner).methods.single { it.name == name || it.name.startsWith("$name-") }
        // Each position missing from `given` gets a zero or false of its primitive type, or null;
        // the default mask below tells the composable to use its own default there instead.
        val args = (0 until count).map { i ->
            if (i in given) given[i] else when (method.parameterTypes[i]) {
                Long::class.javaPrimitiveType -> 0L
                Int::class.javaPrimitiveType -> 0
                Boolean::class.javaPrimitiveType -> false
                Float::class.javaPrimitiveType -> 0f
                else -> null
            }
        }
        // One changed word per 10 parameters, all zero, so no argument is marked as already known;
        // for example, 53 parameters give (53 + 9) / 10 = 6 words.
        val changed = List((count + 9) / 10) { 0 }
        // One default word per 31 parameters; bit `i % 31` of word `i / 31` is set for each
        // parameter not given. For example, 15 parameters with 1, 5, 8 and 14 given fit in (15 +
        // 30) / 31 = 1 word with bits 0, 2–4, 6, 7 and 9–13 set.
        val defaults = List((count + 30) / 31) { word ->
            (0 until 31).map { word * 31 + it }.filter { it < count && it !in given }.fold(0) { mask, i -> mask or (1 shl (i % 31)) }
        }
        // Static call with the arguments first, then the composer, the changed words and the
        // default words.
        method.invoke(null, *args.toTypedArray(), composer, *changed.toTypedArray(), *defaults.toTypedArray())
    }

    /**
     * Shows `content` in a new `ComposeView` in the activity; the tests use the returned semantics
     * nodes and read texts from the first one.
     */
    private fun show(content: (Composer, Int) -> Unit) = showComposed(activity, ComposeView(activity), content)

    /** The texts below [n] as the screen shows them now (read again from the screen's root after a change). */
    private fun shown(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { shown(it) }

    @Test
    fun spokenSearchTextReachesTheCallersQuery() {
        // Granting the audio permission lets the voice button go on to create a recognizer.
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val heard = mutableListOf<String>()
        val all = show { c, _ ->
            call("com.norletix.go_app.views.compose.FLSearchBarKt", "FLSearchBar", c, 53, mapOf(4 to { text: String -> heard += text }))
        }
        all.single { it.config.getOrNull(SemanticsProperties.TestTag) == "FLSearchBarVoiceSearchButtonTestTag" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("brake pads")) }
        // The latest recognizer is the one the voice click created; its results bundle carries the
        // recognized phrase.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("the recognized text is the caller's query", "brake pads", heard.lastOrNull())
    }

    @Test
    fun aFailedRecognitionEndsListening() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val all = show { c, _ -> call("com.norletix.go_app.views.compose.FLSearchBarKt", "FLSearchBar", c, 53, emptyMap()) }
        all.single { it.config.getOrNull(SemanticsProperties.TestTag) == "FLSearchBarVoiceSearchButtonTestTag" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        // Ready for speech should show the listening text; the 100 ms idle lets delayed updates
        // run.
        recognizer.triggerOnReadyForSpeech(Bundle())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue("listening shows", activity.getString(R.string.listening) in shown(all.first()))
        // After the error, the texts are read again from the root node.
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH) // nothing was recognized
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse("a failed recognition no longer shows listening", activity.getString(R.string.listening) in shown(all.first()))
    }

    /** Home's scan sheet, a code nothing matches: after Equipment, each of its choices is named. */
    @Test
    fun anUnmatchedScansEquipmentChoicesAreNamed() {
        val sheet = "com.norletix.go_app.features.home.ui.composables.ScanResultBottomSheetKt"
        // Positions 0, 1 and 3 are given, with a scan text that the test name says nothing
        // matches; the other 8 of 11 take defaults.
        val all = show { c, _ -> call(sheet, "ScanResultBottomSheet", c, 11, mapOf(0 to ScanResults("NOMATCHSN42"), 1 to true, 3 to true)) }
        all.withText(activity.getString(R.string.equipment_plain_text)).config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val named = listOf(R.string.fragment_equipment_not_found_bottom_sheet_add_sn_to_existing_equipment,
            R.string.fragment_equipment_not_found_bottom_sheet_create_equipment_with_sn, R.string.cancel_plain_text).map(activity::getString)
        // The message is the full text list, so a failure shows what was on screen.
        assertTrue(shown(all.first()).toString(), shown(all.first()).containsAll(named))
    }

    @Test
    fun theOfflineScreenShowsATryAgainButtonThatRetries() {
        var retries = 0
        val all = show { c, _ ->
            call("com.norletix.go_app.views.compose.NoInternetKt", "NoInternetConnectionScreen", c, 7, mapOf(3 to { retries += 1 }))
        }
        // Finds the button by its upper-case try-again text and clicks it through its semantics
        // action.
        all.withText(activity.getString(R.string.try_again).uppercase()).config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, retries)
    }

    @Test
    fun theSelectorSheetsRetryReachesTheCaller() {
        var retries = 0
        val failed = SelectorSheetState(key = "status", title = UiText.DynamicString("Status"), optionsState = OptionsState.Failure)
        // Empty content and choice lambdas; the content lambda has the `(Composer, Int)` shape of
        // a compiled composable lambda.
        val page: (Composer, Int) -> Unit = { _, _ -> }
        val choose: (Any?) -> Unit = { }
        val retry: () -> Unit = { retries += 1 }
        val all = show { c, _ ->
            call(
                "com.norletix.go_app.views.compose.selection.SelectorModalBottomSheetLayoutKt", "SelectorModalBottomSheetLayout", c, 15,
                mapOf(1 to page, 5 to failed, 8 to choose, 14 to retry),
            )
        }
        all.withText(activity.getString(R.string.try_again).uppercase()).config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals("a retry on the hidden sheet's offline screen reaches the caller", 1, retries)
    }
}
