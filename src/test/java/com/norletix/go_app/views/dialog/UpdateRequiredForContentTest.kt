package com.norletix.go_app.views.dialog

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.norletix.go_app.launcher.AppHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The in-content update-required sheet: one sheet shows while it is composed, however often it recomposes, and
 * none once it leaves. (The test tree has no Compose compiler plugin, so the composable is called as the plugin
 * calls it: with the composer, a changed mask and a defaults mask.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateRequiredForContentTest {
    private val reason = mutableStateOf<String?>("This screen needs an update")
    private fun showing() = ShadowDialog.getShownDialogs().count { it.isShowing }
    @Before fun freshProcess() = AppHost.useThisProcessChoreographer() // as a new process, after a job test in this JVM

    @Test
    fun oneSheetShowsWhileComposedAndNoneAfter() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar) // the sheet needs a Material theme
        val activity = controller.setup().get()
        val method = Class.forName("com.norletix.go_app.views.dialog.UpdateRequiredKt").methods.single { it.name == "UpdateRequiredForContent" }
        val content: (Composer, Int) -> Unit = { c, _ -> reason.value?.let { method.invoke(null, it, {}, {}, c, 0, 0) } }
        val view = ComposeView(activity)
        ComposeView::class.java.getMethod("setContent", Function2::class.java).invoke(view, content)
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(1, showing())

        reason.value = "A newer version is needed"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("a recomposition shows no second sheet", 1, showing())

        reason.value = null
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("leaving the composition closes the sheet", 0, showing())
    }
}
