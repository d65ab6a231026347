package com.norletix.go_app.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/**
 * Sets [content] on [view] and shows it in [activity]. The test tree has no Compose compiler plugin, so [content] is a
 * composable as the plugin compiles it (taking the composer and a changed mask) and is set by reflection. Returns every
 * semantics node on the screen.
 */
fun showComposed(activity: ComponentActivity, view: ComposeView, content: (Composer, Int) -> Unit): List<SemanticsNode> {
    ComposeView::class.java.getMethod("setContent", Function2::class.java).invoke(view, content)
    activity.setContentView(view)
    shadowOf(Looper.getMainLooper()).idle()
    return nodes(composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
}

/** The one node that shows [text]. */
fun List<SemanticsNode>.withText(text: String): SemanticsNode =
    single { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

private fun composeRoot(view: View): ViewRootForTest? =
    view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
