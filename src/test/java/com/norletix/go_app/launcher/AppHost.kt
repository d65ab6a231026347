package com.norletix.go_app.launcher

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.ContinuationInterceptor

/**
 * The part a device's system plays for the app, on Robolectric: it launches the manifest's launcher activity in
 * the application Robolectric created, starts each activity the app asks for (and finishes what the app finishes),
 * runs the main looper while the app's background work answers, and reports what shows: the activity, its
 * fragments / navigation destination or Compose route, the screen's text, and a PNG of the windows.
 * It adds no screen; input goes through the app's own widgets (Compose semantics actions, View clicks).
 */
class AppHost(val app: Application) {
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val inspectionTables = mutableMapOf<Activity, MutableSet<CompositionData>>()

    init {
        // A display's frames come with its clock (one each 16 ms), not as fast as the host asks: the app's endless
        // animations (a progress spinner) then let the main looper go idle between frames.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        useThisProcessChoreographer()
        installProviders()
        connectNetwork()
        installWebViewApk()
        installCredentialProvider()
        // WorkManager's instance is process-wide (its app, worker factory and network tracking): a new process
        // has none, and Robolectric keeps it between the tests of one sandbox.
        for (field in listOf("sDelegatedInstance", "sDefaultInstance")) {
            Class.forName("androidx.work.impl.WorkManagerImpl").getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * A device online: its default network reaches the internet and is validated. Robolectric's lacks both
     * capabilities, and WorkManager's CONNECTED constraint asks for a validated network (API 26+).
     */
    private fun connectNetwork() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java) ?: return
        val network = connectivity.activeNetwork ?: return
        val capabilities = connectivity.getNetworkCapabilities(network) ?: return
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
    }

    /**
     * A device's WebView APK: its class loader holds the support-library glue that androidx.webkit looks up (its
     * stand-in is org.chromium.support_lib_glue.SupportLibReflectionUtil); Robolectric's WebView factory has no loader.
     */
    private fun installWebViewApk() {
        val type = Class.forName("android.webkit.WebViewFactoryProvider")
        val robolectric = org.robolectric.util.ReflectionHelpers.createDeepProxy(type)
        val loader = javaClass.classLoader
        val apk = java.lang.reflect.Proxy.newProxyInstance(loader, arrayOf(type)) { _, m, a -> if (m.name == "getWebViewClassLoader") loader else m.invoke(robolectric, *a.orEmpty()) }
        org.robolectric.util.ReflectionHelpers.setStaticField(org.robolectric.shadows.ShadowWebView::class.java, "webViewFactoryProvider", apk)
    }

    /**
     * A device's credential service with no account or saved credential on it: each request is answered "no
     * credential". Robolectric's service never answers, and androidx.credentials waits for it.
     */
    private fun installCredentialProvider() {
        val type = android.credentials.ICredentialManager::class.java
        val robolectric = org.robolectric.util.ReflectionHelpers.createNullProxy(type)
        val service = java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, a ->
            if (m.name == "executeGetCredential") (a!![1] as android.credentials.IGetCredentialCallback).onError(android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL, null)
            m.invoke(robolectric, *a.orEmpty())
        }
        org.robolectric.shadows.ShadowServiceManager.addBinderService(Context.CREDENTIAL_SERVICE, type, service as android.os.IInterface)
    }

    /**
     * A device creates the content providers of the app's manifest as its process starts (Picasso's, for one, keeps
     * the context there); Robolectric creates them only when a resolver first asks for their authority.
     */
    private fun installProviders() {
        // A process's zone rules are loaded once, after the start-up provider's AndroidThreeTen.init. A test of this JVM
        // that read a zone before any app start had them loaded already (from threetenbp's jar): the init is then done.
        fun flag(cls: String, name: String) = Class.forName(cls).getDeclaredField(name).apply { isAccessible = true }.get(null) as AtomicBoolean
        if (flag("org.threeten.bp.zone.ZoneRulesInitializer", "INITIALIZED").get()) flag("com.jakewharton.threetenabp.AndroidThreeTen", "initialized").set(true)
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        for (info in app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(info.name, true, app.classLoader) as Class<ContentProvider>
            Robolectric.buildContentProvider(cls).create(info)
        }
    }

    /** The activity in front. */
    val activity: Activity
        get() = controllers.lastOrNull()?.get() ?: error("No activity started")

    /** The manifest's launcher (MAIN / LAUNCHER), as the home screen starts it; launcher.activity overrides it. */
    fun launcherIntent(): Intent {
        val override = System.getProperty("launcher.activity")
        if (!override.isNullOrBlank()) {
            return Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, override)
        }
        return app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("The manifest of ${app.packageName} names no MAIN/LAUNCHER activity")
    }

    /** Starts the app from its launcher, and follows the activities it starts for [settleMs]. */
    fun start(intent: Intent = launcherIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), settleMs: Long = 2_000) {
        launch(intent)
        settle(settleMs)
    }

    private fun launch(intent: Intent) {
        val name = intent.component?.className ?: error("Intent without an activity: $intent")
        val cls = Class.forName(name, true, app.classLoader).asSubclass(Activity::class.java)
        val previous = controllers.lastOrNull()
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) controllers.toList().forEach(::destroy)
        else if (previous != null && !previous.get().isFinishing) previous.pause()
        val controller = Robolectric.buildActivity(cls, intent)
        controller.create()
        collectCompositions(controller.get())
        controller.start().postCreate(null).resume().visible()
        controllers += controller
        if (previous != null && previous in controllers && !previous.get().isFinishing) previous.stop()
        println("[host] started ${cls.name}")
    }

    private fun destroy(controller: ActivityController<out Activity>) {
        val a = controller.get()
        if (!a.isDestroyed) controller.pause().stop().destroy()
        inspectionTables.remove(a)
        controllers.remove(controller)
    }

    /** One turn of the device: due main-looper work and a frame, then started and finished activities. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun pump() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // Robolectric draws no frames, so Compose's draw-time relayout (after an invalidate) is run here, as Compose's test rule does.
        rootViews().flatMap { descendants(it) }.filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            // Activity.requestPermissions starts the system's permission prompt (no activity of the app's): it shows over the
            // activity that asked until the user answers it (answerPermissionPrompt).
            if (next.action == PackageManager.ACTION_REQUEST_PERMISSIONS) { prompt = activity to shadowOf(activity).lastRequestedPermission; continue }
            launch(next)
        }
        controllers.filter { it.get().isFinishing && it !== controllers.last() }.forEach(::destroy)
        if (controllers.size > 1 && controllers.last().get().isFinishing) {
            val finished = controllers.last().get()
            destroy(controllers.last())
            controllers.last().restart()
            deliverResult(finished, controllers.last().get())
            controllers.last().resume()
        }
    }

    private var prompt: Pair<Activity, org.robolectric.shadows.ShadowActivity.PermissionsRequest>? = null

    /** The system's permission prompt that shows: the permissions the app asks for, and its request code. */
    val permissionPrompt: org.robolectric.shadows.ShadowActivity.PermissionsRequest? get() = prompt?.second

    /**
     * The user answers the permission prompt: [allow] grants each permission it asks for (the system keeps them), else none
     * is granted; the system then hands the answer to the activity that asked.
     */
    fun answerPermissionPrompt(allow: Boolean) {
        val (asker, request) = prompt ?: error("No permission prompt shows on ${describe()}")
        prompt = null
        if (allow) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        asker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        pump()
    }

    /** A device hands a finished activity's result to the activity that started it for one (request code >= 0). */
    private fun deliverResult(finished: Activity, caller: Activity) {
        val instrumentation = shadowOf(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation())
        val requests = org.robolectric.shadows.ShadowInstrumentation::class.java.getDeclaredField("intentRequestCodeMap")
            .apply { isAccessible = true }.get(instrumentation) as Map<*, *>
        val request = requests[Intent.FilterComparison(finished.intent)] ?: return
        if (request.javaClass.getDeclaredField("requestCode").apply { isAccessible = true }.getInt(request) < 0) return
        shadowOf(caller).receiveResult(finished.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
    }

    /** Runs the app for [ms] of wall-clock time (network answers arrive on the app's own threads). */
    fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            pump()
            Thread.sleep(10)
        }
    }

    /** Scrolls down the lists that show until one shows [text], as a user looks for a row below the fold; false if none comes. */
    fun scrollTo(text: String): Boolean = waitUntil(20_000) {
        text in texts() || false.also { frontWindows().flatMap(::descendants).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().filter { it.isShown }.forEach { it.scrollBy(0, 400) } }
    }

    /**
     * As [waitUntil], asking [done] at most once a second: a check that asks the server holds the host's turns up, and
     * the device's clock moves only with the turns (16 ms each), so a retry's wait in the app would run late.
     */
    fun waitUntilPolling(timeoutMs: Long, done: () -> Boolean): Boolean {
        var next = 0L
        return waitUntil(timeoutMs) { System.currentTimeMillis() >= next && done().also { next = System.currentTimeMillis() + 1_000 } }
    }

    /** Runs the app until [done] holds; false when [timeoutMs] passed first. */
    fun waitUntil(timeoutMs: Long = 30_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            pump()
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** Asserts that [done] holds within [timeoutMs]; the failure names [what], the screen and its texts when the wait ends. */
    fun see(what: String = "", timeoutMs: Long = 30_000, done: () -> Boolean) = waitUntil(timeoutMs, done).let { assertTrue(what + describe() + texts(), it) }

    /** The form's text field in the row that shows [title]. */
    fun field(title: String): android.widget.EditText = frontWindows().flatMap(::descendants).filterIsInstance<android.widget.EditText>()
        .first { et -> descendants(et.parent as View).any { it is android.widget.TextView && it !is android.widget.EditText && it.text.toString() == title } }

    /** Focuses the form field titled [title] and types [text], as a user does; the harness gives no window focus, a device does. */
    fun type(title: String, text: String) {
        val field = field(title)
        field.rootView.parent.let { it.javaClass.getMethod("windowFocusChanged", Boolean::class.javaPrimitiveType).invoke(it, true) }
        field.requestFocus(); field.setText(text); pump()
    }

    // ---- windows and Compose --------------------------------------------------------------------------------------

    /** Every window's root view, in z order (android.view.WindowManagerGlobal, as UI test frameworks read it). */
    fun rootViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(global) as List<View>).toList()
    }

    /** The windows of the activity in front: its own, then the dialogs and popups over it. */
    fun frontWindows(): List<View> {
        val front = activity
        val others = controllers.map { it.get() }.filter { it !== front }.map { it.window.decorView }.toSet()
        val roots = rootViews().filter { it !in others && it.visibility == View.VISIBLE }
        val main = front.window.decorView
        return listOf(main) + roots.filter { it !== main && it.isAttachedToWindow }
    }

    private fun composeRoots(): List<RootForTest> = frontWindows().flatMap { descendants(it) }.filterIsInstance<RootForTest>()

    /** [v] and every view below it, depth first. */
    fun descendants(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { descendants(v.getChildAt(it)) } else listOf(v)

    /** Has the front windows' Compose views lay out their changes now, as [pump] does after each turn (Robolectric draws no frames). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun layOutCompose() = composeRoots().forEach { it.measureAndLayoutForTest() }

    /** The Compose semantics nodes on screen; unmerged hold test tags and text field actions, merged hold buttons. */
    fun nodes(merged: Boolean = false): List<SemanticsNode> =
        composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }

    fun nodeWithTag(tag: String): SemanticsNode? = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun textOf(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)).joinToString(" ").trim()

    /** Types [text] into the text field tagged [tag], through the field's own set-text action. */
    fun setText(tag: String, text: String) {
        val node = nodeWithTag(tag) ?: error("No field tagged '$tag' on ${describe()}")
        val field = (listOf(node) + node.allChildren()).firstOrNull { SemanticsActions.SetText in it.config }
            ?: error("'$tag' has no text field")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        pump()
    }

    private fun SemanticsNode.allChildren(): List<SemanticsNode> = children.flatMap { listOf(it) + it.allChildren() }

    /** Presses the clickable element that reads [label] (a Compose button, or a View whose text is [label]). */
    fun click(label: String) {
        val node = nodes(merged = true).firstOrNull { SemanticsActions.OnClick in it.config && textOf(it) == label }
        if (node != null) {
            node.config[SemanticsActions.OnClick].action!!.invoke()
        } else {
            val view = frontWindows().flatMap { descendants(it) }
                .firstOrNull { it is android.widget.TextView && it.text.toString() == label && it.isShown }
                ?: error("Nothing reads '$label' on ${describe()}")
            // A tap goes to the innermost clickable view under the finger: the text's own, or a row that holds it.
            generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick() ?: view.performClick()
        }
        pump()
    }

    /** The texts the screen shows, in order (Compose and Views). */
    fun texts(): List<String> {
        val compose = nodes(merged = true).map(::textOf)
        val views = frontWindows().flatMap { descendants(it) }.filterIsInstance<android.widget.TextView>()
            .filter { it.isShown }.map { it.text.toString() }
        return (compose + views).map { it.trim() }.filter { it.isNotEmpty() }.distinct()
    }

    /**
     * Has Compose note the compositions of [a]'s ComposeViews (the layout inspector's slot-table set, read by
     * WrappedComposition when the view attaches), so the Compose navigation route can be read from them.
     */
    private fun collectCompositions(a: Activity) {
        val set = Collections.newSetFromMap(WeakHashMap<CompositionData, Boolean>())
        descendants(a.window.decorView).filterIsInstance<AbstractComposeView>().forEach {
            it.setTag(androidx.compose.ui.R.id.inspection_slot_table_set, set)
        }
        inspectionTables[a] = set
    }

    private fun composeNavControllers(): List<NavController> {
        val found = LinkedHashSet<NavController>()
        fun visit(group: CompositionGroup) {
            group.data.forEach { if (it is NavController) found += it }
            group.compositionGroups.forEach(::visit)
        }
        inspectionTables[activity]?.toList()?.forEach { data -> data.compositionGroups.forEach(::visit) }
        return found.toList()
    }

    private fun visibleFragments(fragments: List<Fragment>): List<Fragment> =
        fragments.filter { it.isVisible }.flatMap { listOf(it) + visibleFragments(it.childFragmentManager.fragments) }

    /** Which activity and screen show: fragments, the navigation destination, the Compose route. */
    fun describe(): String {
        val a = activity
        val parts = mutableListOf(a.javaClass.name)
        if (a is FragmentActivity) {
            val fragments = visibleFragments(a.supportFragmentManager.fragments)
            fragments.filterIsInstance<NavHostFragment>().forEach { host ->
                host.navController.currentDestination?.let { parts += "destination ${it.route ?: it.label ?: it.displayName}" }
            }
            fragments.filter { it !is NavHostFragment }.forEach { parts += "fragment ${it.javaClass.name}" }
        }
        composeNavControllers().forEach { nav ->
            nav.currentDestination?.let { parts += "compose route ${it.route ?: it.displayName}" }
        }
        return parts.joinToString(" | ")
    }

    /** Draws the front windows (activity, then dialogs dimmed and centred over it, as a device places them). */
    fun screenshot(file: File) {
        val windows = frontWindows()
        val main = windows.first()
        val width = main.width.coerceAtLeast(1)
        val height = main.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (v in windows) {
            if (v.width == 0 || v.height == 0) continue
            canvas.save()
            if (v !== main) {
                val lp = v.layoutParams as? WindowManager.LayoutParams
                if (lp != null && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                    canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
                }
                canvas.translate(((width - v.width) / 2).toFloat(), ((height - v.height) / 2).toFloat())
            }
            v.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Prints what shows and saves it as [name].png under [dir]. */
    fun report(name: String, dir: File): String {
        val text = describe()
        val file = File(dir, "$name.png")
        screenshot(file)
        println("[host] $name: $text")
        println("[host] $name: screen text ${texts().take(25)}")
        println("[host] $name: saved ${file.path}")
        return text
    }

    companion object {
        /**
         * Compose's main-thread dispatcher is a static: it keeps the Choreographer of the first process it ran in and the
         * frame work that process left scheduled on it. On a device a new process starts with none; Robolectric resets
         * the Choreographer's callbacks for each test of one JVM, so the dispatcher's leftovers are dropped here, or it
         * waits for a frame that never comes and recomposition stops.
         */
        fun useThisProcessChoreographer() {
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            val choreographer = Choreographer.getInstance()
            fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }
            field(dispatcher, "choreographer").set(dispatcher, choreographer)
            field(dispatcher.frameClock, "choreographer").set(dispatcher.frameClock, choreographer)
            for (queue in listOf("toRunTrampolined", "toRunOnFrame")) (field(dispatcher, queue).get(dispatcher) as MutableCollection<*>).clear()
            for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) field(dispatcher, flag).set(dispatcher, false)
            // Among those leftovers may be the global snapshot manager's own (static too), which hands state written outside
            // a composition (a tap's) to recomposition: dropped, it has its flag left 'sent' and no state change is ever
            // applied again. As in a new process, it starts anew with the app's first composition.
            val snapshots = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
            for (flag in listOf("started", "sent")) (snapshots.getDeclaredField(flag).apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
            val writeObservers = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt").getDeclaredField("globalWriteObservers").apply { isAccessible = true }
            writeObservers.set(null, (writeObservers.get(null) as List<*>).filter { !it!!.javaClass.name.startsWith(snapshots.name) })
        }

        /**
         * What ends with the app's process on a device: the process-wide singletons that the app's start fills
         * (androidx.startup's AppInitializer and its initialised components, EventBus's default bus). Robolectric
         * keeps static fields between tests of one sandbox, so a test that starts the app again calls this first.
         */
        fun endProcess() {
            // Run what the test left on the main looper before its queue is reset: the next test keeps the static coroutine/Compose state that waits on it.
            shadowOf(Looper.getMainLooper()).idle()
            for ((cls, field) in listOf("androidx.startup.AppInitializer" to "sInstance", "org.greenrobot.eventbus.EventBus" to "defaultInstance")) {
                Class.forName(cls).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
            }
            // The app's own process-wide start-up flags, set once its initializers have run.
            for (cls in listOf("com.norletix.go.common.featureflag.AppStartup", "com.norletix.go.common.featureflag.RemoteConfigState")) {
                val instance = Class.forName(cls).getDeclaredField("INSTANCE").get(null)
                Class.forName(cls).getMethod("setInitialized", Boolean::class.java).invoke(instance, false)
            }
            // The multiplatform layer's Koin container (KoinFactory starts it) lives as long as the process.
            org.koin.core.context.GlobalContext.stopKoin()
            // So do the Timber trees and the Datadog instance that the start-up provider's initializers set up.
            timber.log.Timber.uprootAll()
            com.datadog.android.Datadog.stopInstance()
        }

        /** Points the app at [url] through its own setting: the custom API URL the sign-in screen's URL picker saves. */
        fun pointAppAt(context: Context, url: String) {
            val session = Class.forName("com.norletix.go.common.session.services.SessionService", true, context.classLoader)
            val instance = session.getConstructor(Context::class.java).newInstance(context)
            val serverInstance = session.classes.first { it.simpleName == "ServerInstance" }
            val userDefined = serverInstance.enumConstants.first { (it as Enum<*>).name == "USER_DEFINED" }
            session.getMethod("setServerInstance", serverInstance).invoke(instance, userDefined)
            session.getMethod("setUserDefinedApiUrl", String::class.java).invoke(instance, url)
        }
    }
}
