/*
 * Rebinds one FormViewHolder from a field with a maximum length to one without, then checks that
 * the edit text shows the new value in full. The layout is inflated into a live activity so the
 * edit text behaves as it does on screen.
 */
package com.norletix.go_app.views.list.form

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.databinding.ItemFormBinding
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

/** Form text row as the list recycles it: a holder rebound to another field shows that field's value. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class FormViewHolderTest {
    @After fun endProcess() = AppHost.endProcess()
    private fun binding(): ItemFormBinding {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        return ItemFormBinding.inflate(LayoutInflater.from(activity), root, true)
    }

    @Test
    fun aHolderRecycledFromAFieldWithMaxLengthShowsTheWholeNewValue() {
        // No listener is passed, since the test only reads the edit text.
        val holder = FormViewHolder(binding(), null)
        holder.bind(FormViewHolder.Model(key = "fuel_quality", valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT, value = "87", maxLength = 5))
        // "Regular unleaded" has 16 characters, so a length limit of 5 kept from the first bind
        // would cut it to "Regul".
        holder.bind(FormViewHolder.Model(key = "notes", valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT, value = UiText.DynamicString("Regular unleaded")))
        assertEquals("Regular unleaded", holder.binding.itemFormEt.text.toString())
    }

    companion object { @BeforeClass @JvmStatic fun keyStore() = DeviceKeyStore.install() }
}
