/*
 * Renders several compiled composables into a ComposeView by calling them through reflection with
 * a composer and masks. It then finds their semantics nodes by text and drives them: clicks run
 * through the OnClick semantics action, except for the disabled micro button, which gets real
 * touch events. Taps are collected as strings in taps, so the order of the expected list also
 * checks which callbacks ran.
 */
package ui

import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.norletix.go_app.testing.showComposed
import com.norletix.go_app.testing.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import switches.LabelSwitchState
import ui.chip.FLChipOption

/**
 * UI components: section header, buttons, chip bar, helper message and feature card show their text and hand taps
 * back. (The test tree has no Compose compiler plugin, so the compiled components are called as the plugin calls
 * them: with the composer, a changed mask and a defaults mask.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UiComponentsTest {
    /** Calls the compiled composable [name] of [owner] (names of functions with value-class parameters carry a suffix). */
    private fun call(owner: String, name: String, composer: Composer, defaults: Int, vararg args: Any?) {
        // single throws when no method or more than one method matches, so each component name
        // must resolve to exactly one method of its file class. Static composables take null as
        // their receiver.
        val method = Class.forName(owner).methods.single { it.name == name || it.name.startsWith("$name-") }
        // The arguments go first, then the composer, a changed mask of 0 and the defaults mask, in
        // which each set bit marks a parameter left to its default. For PrimaryButton, 0b1110100
        // sets bits 2, 4, 5 and 6, so only the text, onClick and the enabled flag are taken from
        // the call.
        method.invoke(null, *args, composer, 0, defaults)
    }

    /** An unfocused chip without icons (its icon slots are composable lambdas, so the constructor is called by reflection). */
    private fun chip(text: String, selected: Boolean): FLChipOption =
        FLChipOption::class.java.constructors.single { it.parameterCount == 7 }
            .newInstance(text, false, selected, androidx.compose.ui.Modifier, null, null, null) as FLChipOption

    @Test
    fun componentsShowTheirTextAndHandBackTaps() {
        val taps = mutableListOf<String>()
        var featureOn = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        val content: (Composer, Int) -> Unit = { c, _ ->
            call("ui.sectionheader.SectionHeaderKt2Kt", "SectionHeader", c, 0b111110, "Details", null, 0L, null, null, null)
            call("ui.buttons.PrimaryButtonKt", "PrimaryButton", c, 0b1110100, "Save", { taps += "save" }, null, true, null, false, null)
            call("ui.buttons.PrimaryButtonKt", "PrimaryButton", c, 0b1110100, "Delete", { taps += "delete" }, null, false, null, false, null)
            val chips = linkedMapOf("open" to chip("Open", selected = true), "closed" to chip("Closed", selected = false))
            call("ui.chip.FLChipBarKtKt", "FLChipBar", c, 0b1101011110, chips, null, null, false, false, { key: String -> taps += "chip:$key" }, null, "Clear", 0L, null)
            call("ui.helperMessage.HelperMessageKt", "HelperMessage", c, 0b100111100, "No issues", "Nothing to fix", null, null, null, null, "Add issue", { taps += "add" }, false)
            val empty: (Composer, Int) -> Unit = { _, _ -> }
            call("ui.featurecard.FeatureCardKt", "FeatureCard", c, 0b1000, "Offline mode", "Work without signal", LabelSwitchState(checked = false, onCheckedChange = { featureOn = it }), null, empty)
        }
        val all = showComposed(activity, view, content)

        all.withText("Details")
        all.withText("Nothing to fix")
        // Invoking OnClick calls the component's callback directly; Save, the Closed chip and Add
        // issue must record in that order.
        all.withText("Save").config[SemanticsActions.OnClick].action!!.invoke()
        all.withText("Closed").config[SemanticsActions.OnClick].action!!.invoke()
        all.withText("Add issue").config[SemanticsActions.OnClick].action!!.invoke()
        // The Disabled property holds Unit when set, and getOrNull gives null when it is absent.
        // So Unit here means the Delete button, given false as its enabled argument, is marked
        // disabled.
        assertEquals("a disabled button says so", Unit, all.withText("Delete").config.getOrNull(SemanticsProperties.Disabled))
        assertEquals(listOf("save", "chip:closed", "add"), taps)

        // The test expects exactly one node, the feature card's switch, to expose a toggleable
        // state; single fails if a chip or button exposes one too.
        val switch = all.single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertEquals(ToggleableState.Off, switch.config[SemanticsProperties.ToggleableState])
        // The switch starts off, so the click hands true to onCheckedChange.
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(true, featureOn)
        assertNull(all.withText("Offline mode").config.getOrNull(SemanticsProperties.Disabled))
    }

    @Test
    fun disabledMicroButtonTakesNoTaps() {
        val taps = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        val content: (Composer, Int) -> Unit = { c, _ ->
            call("ui.buttons.MicroButtonKt", "MicroButton", c, 0b111110100, "Translate", { taps += "translate" }, null, false, null, null, null, false, null)
        }
        val all = showComposed(activity, view, content)

        val button = all.withText("Translate")
        // Real down and up events at the button's centre exercise the pointer path that a user's
        // tap takes.
        val centre = button.boundsInWindow.center
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, centre.x, centre.y, 0))
            // Idling the main looper after each event lets Compose handle it before the next event
            // is sent.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("a tap on a disabled micro button does nothing", emptyList<String>(), taps)
        assertEquals("a disabled micro button says so", Unit, button.config.getOrNull(SemanticsProperties.Disabled))
    }
}
