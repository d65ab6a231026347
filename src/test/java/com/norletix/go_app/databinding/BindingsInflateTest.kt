package com.norletix.go_app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.norletix.go_app.launcher.DeviceKeyStore
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Each binding class inflates its layout in the app's theme and finds every view it binds by id. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class BindingsInflateTest {
    @Test
    fun eachBindingInflatesItsLayoutWithEveryBoundView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(activity.resources.getIdentifier("Theme.AlviVio", "style", activity.packageName))
        val inflater = LayoutInflater.from(activity)
        val names = com.norletix.go_app.R.layout::class.java.fields.map { f -> f.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding" }
            .filter { runCatching { Class.forName("com.norletix.go_app.databinding.$it") }.isSuccess }.sorted()
            .minus("ActivityNavigationBinding") // TabActivity's: its navigation host creates Hilt fragments, so it inflates in TabActivity (the job tests)
        val failures = names.mapNotNull { name ->
            val binding = Class.forName("com.norletix.go_app.databinding.$name")
            runCatching {
                binding.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 }
                    ?.invoke(null, inflater, FrameLayout(activity), false)
                    ?: binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(activity))
            }.exceptionOrNull()?.let { e -> "$name: ${(e.cause ?: e).let { c -> generateSequence(c) { it.cause }.last() }}" }
        }
        assertEquals("${names.size} bindings", "", failures.joinToString("\n"))
    }
    companion object { @BeforeClass @JvmStatic fun keyStore() = DeviceKeyStore.install() }
}
