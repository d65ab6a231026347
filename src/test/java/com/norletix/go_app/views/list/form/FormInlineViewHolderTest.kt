/*
 * Binds integer Odometer meter rows with the void box shown into one FormInlineViewHolder over a
 * freshly inflated layout. It checks two things: no bind calls voidMeterChecked, and the root's
 * content description joins the title and the value. The listener records only void callbacks into
 * voided and ignores the other two callbacks. DeviceKeyStore is installed once before the class
 * runs, and AppHost.endProcess runs after each test.
 */
package com.norletix.go_app.views.list.form

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.launcher.DeviceKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Inline form row (meter rows with a void box): what a bind tells the listener and the screen reader. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class FormInlineViewHolderTest {
    @After fun endProcess() = AppHost.endProcess()
    private val voided = mutableListOf<String>()
    private val listener = object : FormInlineViewHolderListener {
        override fun formValueUpdated(model: BaseFormModel, value: String) {}
        override fun clearEditTextValue(model: FormInlineViewHolder.Model) {}
        // Each call is recorded as key and flag, such as "primary_meter true", so any callback
        // raised during a bind shows up in the assertion.
        override fun voidMeterChecked(model: FormInlineViewHolder.Model, checked: Boolean) { voided += "${model.key} $checked" }
    }

    private fun binding(): ItemFormInlineBinding {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        return ItemFormInlineBinding.inflate(LayoutInflater.from(activity), root, true)
    }

    private fun meter(key: String, value: String, void: Boolean) = FormInlineViewHolder.Model(
        key = key, title = UiText.DynamicString("Odometer"), selectedValue = UiText.DynamicString(value), required = false,
        valueType = FormInlineViewHolder.ValueType.NUMBER_INTEGER, showVoidCheckBox = true, voidCheckBoxChecked = void,
    )

    @Test
    fun rebindingAHolderDoesNotVoidOrUnvoidThePreviousRow() {
        val holder = FormInlineViewHolder(binding(), listener)
        holder.bind(meter("primary_meter", "1200", void = true))
        // Rebinding the same holder from a voided row to an unvoided one moves the box from
        // checked to unchecked. If that change reached the listener, voided would hold an entry
        // for one of the two keys.
        holder.bind(meter("secondary_meter", "80", void = false))
        assertEquals(emptyList<String>(), voided)
    }

    @Test
    fun theRowIsDescribedWithItsValueText() {
        val holder = FormInlineViewHolder(binding(), listener)
        holder.bind(meter("primary_meter", "1200", void = false))
        // The expected text is "Inline item: ", then the title, a comma and the value text.
        assertEquals("Inline item: Odometer, 1200", holder.binding.root.contentDescription)
    }

    companion object { @BeforeClass @JvmStatic fun keyStore() = DeviceKeyStore.install() }
}
