/*
 * Checks one form row in isolation. A themed context inflates the form item layout, and a
 * FormViewHolder binds the model that the service entry form builder makes for a repair priority
 * class. The row's icon must then carry an SRC_ATOP colour filter made from the class's hex
 * colour.
 */
package com.norletix.go_app.features.service_entries.form

import android.app.Application
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.norletix.go.common.model.Account
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.launcher.DeviceKeyStore
import com.norletix.go_app.views.list.form.FormViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Service entry form: the repair priority class row's circle is drawn in the class's colour. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class ServiceEntryFormBuilderTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    @After fun endProcess() = AppHost.endProcess()

    @Test
    fun thePriorityClassCircleTakesTheClassColour() {
        // The style is looked up by name at runtime so the layout's theme attributes resolve when
        // the row is inflated.
        val themed = ContextThemeWrapper(app, app.resources.getIdentifier("Theme.AlviVio", "style", app.packageName))
        val binding = ItemFormBinding.inflate(LayoutInflater.from(themed))
        // The holder gets null as its second argument because only its bind is exercised.
        FormViewHolder(binding, null).bind(ServiceEntryFormBuilder(Account(), false).generateRepairPriorityClassModel("Emergency", "#D32F2F", false))
        // PorterDuffColorFilter compares by colour and mode, so equality with a filter built from
        // the same hex shows the row used that colour with SRC_ATOP.
        assertEquals(PorterDuffColorFilter(Color.parseColor("#D32F2F"), PorterDuff.Mode.SRC_ATOP), binding.itemFormTxtIcon.colorFilter)
    }

    companion object { @BeforeClass @JvmStatic fun keyStore() = DeviceKeyStore.install() }
}
