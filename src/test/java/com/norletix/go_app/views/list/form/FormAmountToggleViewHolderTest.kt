/*
 * Binds one FormAmountToggleViewHolder to a read-only discount row and then to an editable tax
 * row, as a list recycling the holder would. The binding is inflated into a FrameLayout set as the
 * activity's content, so the views are in the activity's window. After the second bind, the amount
 * EditText must accept focus.
 */
package com.norletix.go_app.views.list.form

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.norletix.go_app.databinding.ItemFormAmountToggleBinding
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.launcher.DeviceKeyStore
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Amount row with a left/right toggle, as the list recycles it between read-only and editable rows. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class FormAmountToggleViewHolderTest {
    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun anEditableRowOnAHolderThatShowedAReadOnlyRowTakesTyping() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        // attachToRoot true adds the row to the content view, so requestFocus below is tried on a
        // view in the shown hierarchy.
        val binding = ItemFormAmountToggleBinding.inflate(LayoutInflater.from(activity), root, true)
        val holder = FormAmountToggleViewHolder(binding, object : FormAmountToggleViewHolderListener {
            override fun formValueUpdated(model: BaseFormModel, value: String) {}
            override fun clearEditTextValue(model: FormAmountToggleViewHolder.Model) {}
            override fun onButtonChecked(key: String, isRightToggle: Boolean, isChecked: Boolean) {}
        })
        holder.bind(FormAmountToggleViewHolder.Model(key = "discount", value = "5", editable = false))
        holder.bind(FormAmountToggleViewHolder.Model(key = "tax", value = "8", editable = true))
        assertTrue("the amount field takes focus", binding.itemFormAmountToggleEt.requestFocus())
    }

    /**
     * Installed once before any test in the class.
     */
    companion object { @BeforeClass @JvmStatic fun keyStore() = DeviceKeyStore.install() }
}
