/*
 * Drives one FormSwitchViewHolder through the recycling case: it is bound first to a locked row,
 * then to an editable row, and then the switch view is clicked. The anonymous listener logs each
 * changed or locked callback as a tagged string in seen. The single expected entry proves the
 * click reached the second model as an ordinary change, with no locked report for the first.
 */
package com.norletix.go_app.views.list.form

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.norletix.go_app.databinding.ItemFormSwitchBinding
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

/** Form switch row as the list recycles it: a tap reports on the row now bound. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class FormSwitchViewHolderTest {
    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun tappingAnEditableSwitchOnAHolderThatShowedALockedOneReportsOnlyTheEditableRow() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        val binding = ItemFormSwitchBinding.inflate(LayoutInflater.from(activity), root, true)
        val seen = mutableListOf<String>()
        val holder = FormSwitchViewHolder(binding, object : FormSwitchViewHolderListener {
            override fun formValueUpdated(model: BaseFormModel, value: String) {}
            override fun onCheckedChanged(model: FormSwitchViewHolder.Model, isChecked: Boolean) { seen += "changed ${model.key} $isChecked" }
            override fun uneditableFieldSelected(model: BaseFormModel) { seen += "locked ${model.key}" }
        })
        holder.bind(FormSwitchViewHolder.Model(key = "is_default", isChecked = false, editable = false))
        holder.bind(FormSwitchViewHolder.Model(key = "fuel", isChecked = false, editable = true))
        // The switch starts unchecked, so the click turns it on and the expected entry carries
        // true.
        binding.itemFormSwitch.performClick()
        assertEquals(listOf("changed fuel true"), seen)
    }

    companion object { @BeforeClass @JvmStatic fun keyStore() = DeviceKeyStore.install() }
}
