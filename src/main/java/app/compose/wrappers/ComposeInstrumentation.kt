/*
 * Wraps the Compose runtime calls that open and close restart and defaults groups, skip groups,
 * remember composition contexts and register composers, and it also wraps click, checked-change
 * and text callbacks. In each wrapper the real runtime call or user callback always happens. The
 * tracking reads the current recompose scope and finds this composition's processor list on the
 * calling thread, then posts the processor calls to the shared dispatcher. Start-group hooks and
 * callback wrappers create a composition's processor list from the registered factories. The end,
 * defaults and skip hooks only look the list up, so they need a start hook to have run first for
 * that composition. Any tracking failure other than ThreadDeath goes to ErrorReporter and never
 * reaches the runtime.
 */
package app.compose.wrappers

import analytics.attribute.LocalIgnoreInteractions
import app.tracking.InteractionKind
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import app.errors.ErrorReporter
import logging.Logger
import app.faults.FaultInjector
import heap.contextinfo.CallbackExecutor
import io.heap.autocapture.compose.tree.interfaces.ProcessableGroupCallProcessor
import java.util.WeakHashMap

/**
 * A single process-wide instance, so every composition shares one factory list, one dispatcher,
 * one text gate and one per-composition processor map.
 */
object ComposeInstrumentation {

    /**
     * Factories are only read when a composition's list is first built. A factory added later does
     * not reach compositions that already have a list.
     */
    internal val processorFactories:MutableList<ProcessableGroupCallProcessor.Factory>
        = mutableListOf()
    /**
     * Every processor call goes through post on this executor. Hooks do only the lookup work on
     * the composing thread and hand the rest over in a closure.
     */
    internal val dispatcher = CallbackExecutor()
    /**
     * Held in a WeakHashMap, so the map does not keep a composition alive. Its entry goes once the
     * composition is no longer strongly reachable elsewhere.
     */
    private val processorsByComposition:MutableMap<Composition, List<ProcessableGroupCallProcessor>>
        = WeakHashMap()
    /**
     * One gate shared by every wrapped String callback, and it is also handed to textStateTracker.
     * Both wrapper kinds therefore consult gating state that is keyed by recompose scope.
     */
    private val defaultGate:DefaultEventGate = DefaultEventGate()
    private val textStateTracker = TextStateTracker(defaultGate)

    /**
     * The list is built once per composition and then reused. With two factories, the first call
     * for composition A creates two processors and stores them, and later calls for A return that
     * same list. With no factories, an empty list is stored and the posted blocks do nothing.
     */
    internal fun getOrCreateProcessors(composition:Composition):List<ProcessableGroupCallProcessor>{
        return if(!processorsByComposition.containsKey(composition)) {
            val processors = processorFactories
                .map { it.create() }
            processorsByComposition[composition] = processors
            processors
        }else{
            getExistingProcessors(composition)
        }
    }

    /**
     * Throws when no start hook or callback wrapper has built a list for this composition yet. The
     * callers catch this and report it, so the runtime call they wrap still happens.
     */
    internal fun getExistingProcessors(composition: Composition):List<ProcessableGroupCallProcessor>{
        return processorsByComposition[composition]
            ?:throw IllegalStateException("Missing restart group processor for composition: ${composition.hashCode()}")
    }

    /**
     * Returns the live mutable list typed as read-only, so callers see factories added after this
     * call.
     */
    fun getProcessorFactories():List<ProcessableGroupCallProcessor.Factory>{
        return processorFactories
    }

    /**
     * recomposeScope is internal runtime API, hence the opt-in. It is null when the composer is
     * not inside a restart group, and this method turns that case into an exception that the hooks
     * report.
     */
    @OptIn(InternalComposeApi::class)
    private fun Composer.requireRecomposeScope():RecomposeScope{
        return recomposeScope
            ?:throw IllegalStateException("Missing current recompose scope for composer: ${this.hashCode()}.")
    }


    /**
     * The runtime startDefaults runs first and unconditionally. The return@also leaves only the
     * tracking lambda, not the method.
     */
    @JvmStatic
    fun traceStartDefaults(composer:Composer, className:String, methodName:String){
        return composer.startDefaults().also {
            try {
                if (ErrorReporter.shouldBypass()) return@also
                FaultInjector.inject()
                val recomposeScope = composer.requireRecomposeScope()
                val processors = getExistingProcessors(composer.composition)
                dispatcher.post {
                    FaultInjector.inject()
                    Logger.log(
                        "(HeapInstrumentation) startDefaults called. class = $className. " +
                            "method = $methodName. recompose scope = ${recomposeScope.hashCode()}."
                    )
                    processors.forEach {
                        it.startDefaults()
                    }
                }
            } catch (t: ThreadDeath) {
                throw t
            } catch (t: Throwable) {
                ErrorReporter.report(t)
            }
        }
    }

    /**
     * Unlike the start hook, tracking runs before composer.endDefaults. The scope is therefore
     * read while the defaults group is still open.
     */
    @JvmStatic
    fun traceEndDefaults(composer: Composer, className:String, methodName:String): Unit {
        try {
            if (!ErrorReporter.shouldBypass()) {
                FaultInjector.inject()
                val recomposeScope = composer.requireRecomposeScope()
                val processors = getExistingProcessors(composer.composition)
                dispatcher.post {
                    FaultInjector.inject()
                    Logger.log(
                        "(HeapInstrumentation) endDefaults called. class = $className. " +
                            "method = $methodName. recompose scope = ${recomposeScope.hashCode()}."
                    )
                    processors.forEach {
                        it.endDefaults()
                    }
                }
            }
        } catch (t: ThreadDeath) {
            throw t
        } catch (t: Throwable) {
            ErrorReporter.report(t)
        }
        // Runs after, and outside, the try, so the group closes even when the hook is bypassed or
        // fails.
        return composer.endDefaults()
    }

    /**
     * The scope is read before composer.endRestartGroup closes the group, so processors get the
     * scope of the group being ended. The ScopeUpdateScope from the runtime is returned unchanged
     * for the caller to register its restart lambda.
     */
    @JvmStatic
    fun traceEndRestartGroup(composer: Composer, className:String, methodName:String): ScopeUpdateScope? {
        try {
            if (!ErrorReporter.shouldBypass()) {
                FaultInjector.inject()
                val recomposeScope = composer.requireRecomposeScope()
                val processors = getExistingProcessors(composer.composition)
                dispatcher.post {
                    FaultInjector.inject()
                    Logger.log(
                        "(HeapInstrumentation) endRestartGroup called. class = $className." +
                            " method = $methodName. recompose scope = ${recomposeScope.hashCode()}."
                    )
                    processors.forEach {
                        it.endRestartGroup(recomposeScope)
                    }
                }
            }
        } catch (t: ThreadDeath) {
            throw t
        } catch (t: Throwable) {
            ErrorReporter.report(t)
        }
        return composer.endRestartGroup()
    }

    /**
     * The lambda variant has no class or method names. Only the block's runtime class name is
     * logged, and processors get the same endRestartGroup call.
     */
    @JvmStatic
    fun traceEndRestartGroupLambda(composer: Composer, block:Any?): ScopeUpdateScope? {
        try {
            if (!ErrorReporter.shouldBypass()) {
                FaultInjector.inject()
                val recomposeScope = composer.requireRecomposeScope()
                val processors = getExistingProcessors(composer.composition)
                dispatcher.post {
                    FaultInjector.inject()
                    Logger.log("(HeapInstrumentation) endRestartGroup called (lambda): block = ${block?.javaClass?.name}. recompose scope = ${recomposeScope.hashCode()}.")
                    processors.forEach {
                        it.endRestartGroup(recomposeScope)
                    }
                }
            }
        } catch (t: ThreadDeath) {
            throw t
        } catch (t: Throwable) {
            ErrorReporter.report(t)
        }
        return composer.endRestartGroup()
    }

    @Composable
    @JvmStatic
    fun traceRememberCompositionContext(): CompositionContext {
        // The context is remembered first and returned unchanged. Processors then link it to the
        // scope of the calling composable.
        // The composer is read here, outside the try, as composition reads cannot sit inside one.
        val composer = currentComposer
        return rememberCompositionContext().also { context ->
            try {
                // The bypass check comes after the remember, so the context is created and
                // returned even when tracking is off.
                if (ErrorReporter.shouldBypass()) return@also
                FaultInjector.inject()
                val recomposeScope = composer.requireRecomposeScope()
                val processors = getExistingProcessors(composer.composition)
                dispatcher.post {
                    FaultInjector.inject()
                    Logger.log(
                        "(HeapInstrumentation) instrumentRememberCompositionContext" +
                            " called. recompose scope = ${recomposeScope.hashCode()}. composition context = ${context.hashCode()}."
                    )
                    processors.forEach {
                        it.registerContext(context, recomposeScope)
                    }
                }
            } catch (t: ThreadDeath) {
                throw t
            } catch (t: Throwable) {
                ErrorReporter.report(t)
            }
        }
    }

    /**
     * Works in two phases around the skip, each in its own try. A failure before the skip
     * therefore neither stops composer.skipToGroupEnd nor the phase after it. Processors are told
     * startRestartGroup first and registerScope second, in posting order, for the scope current at
     * each read.
     */
    @JvmStatic
    fun traceSkipToGroupEnd(composer: Composer, className:String, methodName:String){
        try {
            if (!ErrorReporter.shouldBypass()) {
                FaultInjector.inject()
                val recomposeScope = composer.requireRecomposeScope()
                val processors = getExistingProcessors(composer.composition)
                dispatcher.post {
                    FaultInjector.inject()
                    Logger.log(
                        "(HeapInstrumentation) skipToGroupEnd started. class = $className." +
                            " method = $methodName. recompose scope = ${recomposeScope.hashCode()}."
                    )
                    processors.forEach {
                        it.startRestartGroup(recomposeScope)
                    }
                }
            }
        } catch (t: ThreadDeath) {
            throw t
        } catch (t: Throwable) {
            ErrorReporter.report(t)
        }
        // The real skip sits outside both tries, so it runs even if tracking is bypassed or fails.
        composer.skipToGroupEnd()
        try {
            if (!ErrorReporter.shouldBypass()) {
                FaultInjector.inject()
                val recomposeScope = composer.requireRecomposeScope()
                val processors = getExistingProcessors(composer.composition)
                dispatcher.post {
                    FaultInjector.inject()
                    processors.forEach {
                        it.registerScope(recomposeScope)
                    }
                    Logger.log(
                        "(HeapInstrumentation) skipToGroupEnd ended. class = $className." +
                            " method = $methodName. recompose scope = ${recomposeScope.hashCode()}."
                    )
                }
            }
        } catch (t: ThreadDeath) {
            throw t
        } catch (t: Throwable) {
            ErrorReporter.report(t)
        }
    }

    /**
     * The start hooks build a composition's processor list when it has none. The end, defaults and
     * skip hooks only find it, so this kind of call must come first. In every recordCall here, the
     * fourth argument carries text in the text variants, the fifth carries the content
     * description, and the sixth is always null.
     */
    @JvmStatic
    fun traceStartRestartGroup(
        composer: Composer,
        key:Int,
        className:String,
        methodName:String
    ): Composer {
        // The lambda parameter shadows the argument with the Composer returned by
        // startRestartGroup. The scope is read after the group opens, so it is the new group's
        // scope.
        return composer.startRestartGroup(key).also { composer ->
            try {
                if (ErrorReporter.shouldBypass()) return@also
                FaultInjector.inject()
                val recomposeScope = composer.requireRecomposeScope()
                val processors = getOrCreateProcessors(composer.composition)
                dispatcher.post {
                    FaultInjector.inject()
                    Logger.log(
                        "(HeapInstrumentation) startRestartGroup called with key: $key. class = $className. method = $methodName." +
                            " recompose scope = ${recomposeScope.hashCode()}."
                    )
                    processors.forEach {
                        it.recordCall(recomposeScope, className, methodName, null, null, null, key)
                    }
                }
            } catch (t: ThreadDeath) {
                throw t
            } catch (t: Throwable) {
                ErrorReporter.report(t)
            }
        }
    }

    /**
     * Same as traceStartRestartGroup, except the nullable content description goes into
     * recordCall's fifth argument and into the log.
     */
    @JvmStatic
    fun traceStartRestartGroupDescribed(
        composer: Composer,
        key:Int,
        className:String,
        methodName:String,
        contentDescription:String?
    ): Composer {
        return composer.startRestartGroup(key).also { composer ->
            try {
                if (ErrorReporter.shouldBypass()) return@also
                FaultInjector.inject()
                val recomposeScope = composer.requireRecomposeScope()
                val processors = getOrCreateProcessors(composer.composition)
                dispatcher.post {
                    FaultInjector.inject()
                    Logger.log(
                        "(HeapInstrumentation) startRestartGroup called with key (contentDescription): $key. class = $className. method = $methodName" +
                            " contentDescription = $contentDescription. recompose scope = ${recomposeScope.hashCode()}."
                    )
                    processors.forEach {
                        it.recordCall(recomposeScope, className, methodName, null, contentDescription, null, key)
                    }
                }
            } catch (t: ThreadDeath) {
                throw t
            } catch (t: Throwable) {
                ErrorReporter.report(t)
            }
        }
    }

    /**
     * Lambda groups have no class or method names. The block object and key go to recordLambda
     * instead of recordCall.
     */
    @JvmStatic
    fun traceStartRestartGroupLambda(composer: Composer, key:Int, block:Any?): Composer {
        return composer.startRestartGroup(key).also { composer ->
            try {
                if (ErrorReporter.shouldBypass()) return@also
                FaultInjector.inject()
                val recomposeScope = composer.requireRecomposeScope()
                val processors = getOrCreateProcessors(composer.composition)
                dispatcher.post {
                    FaultInjector.inject()
                    Logger.log(
                        "(HeapInstrumentation) startRestartGroup called with key (lambda): $key. block = ${block?.javaClass?.name}. " +
                                "recompose scope = ${recomposeScope.hashCode()}."
                    )
                    processors.forEach {
                        it.recordLambda(recomposeScope, block, key)
                    }
                }
            } catch (t: ThreadDeath) {
                throw t
            } catch (t: Throwable) {
                ErrorReporter.report(t)
            }
        }
    }

    /**
     * Only the plain text of the AnnotatedString is recorded. Its spans and annotations do not
     * reach the processors.
     */
    @JvmStatic
    fun traceStartRestartGroupText(
        composer: Composer,
        key:Int,
        className:String,
        methodName:String,
        text: AnnotatedString
    ):Composer{
        return composer.startRestartGroup(key).also { composer ->
            try {
                if (ErrorReporter.shouldBypass()) return@also
                FaultInjector.inject()
                val recomposeScope = composer.requireRecomposeScope()
                val processors = getOrCreateProcessors(composer.composition)
                dispatcher.post {
                    FaultInjector.inject()
                    Logger.log(
                        "(HeapInstrumentation) startRestartGroup called with key (text annotated string):" +
                            " $key. class = $className" +
                            ". method = $methodName. text = ${text.text}" +
                            ". recompose scope = ${recomposeScope.hashCode()}."
                    )
                    processors.forEach {
                        it.recordCall(recomposeScope, className, methodName, text.text, null, null, key)
                    }
                }
            } catch (t: ThreadDeath) {
                throw t
            } catch (t: Throwable) {
                ErrorReporter.report(t)
            }
        }
    }

    /**
     * Same as the AnnotatedString variant, with the String passed through as given.
     */
    @JvmStatic
    fun traceStartRestartGroupString(
        composer: Composer,
        key:Int,
        className:String,
        methodName:String,
        text: String
    ):Composer {
        return composer.startRestartGroup(key).also { composer ->
            try {
                if (ErrorReporter.shouldBypass()) return@also
                FaultInjector.inject()
                val recomposeScope = composer.requireRecomposeScope()
                val processors = getOrCreateProcessors(composer.composition)
                dispatcher.post {
                    FaultInjector.inject()
                    Logger.log(
                        "(HeapInstrumentation) startRestartGroup called with key (text string):" +
                                " $key. class = $className" +
                                ". method = $methodName. text = $text" +
                                ". recompose scope = ${recomposeScope.hashCode()}."
                    )
                    processors.forEach {
                        it.recordCall(recomposeScope, className, methodName, text, null, null, key)
                    }
                }
            } catch (t: ThreadDeath) {
                throw t
            } catch (t: Throwable) {
                ErrorReporter.report(t)
            }
        }
    }

    /**
     * Takes no scope from the composer, so it works outside a restart group. It creates the list
     * if needed and posts disposeContext for the given context to each processor. It does not
     * perform any registration on the runtime itself.
     */
    @JvmStatic
    fun traceRegisterComposer(compositionContext: CompositionContext, composer: Composer) {
        try {
            if (ErrorReporter.shouldBypass()) return
            FaultInjector.inject()
            val processors = getOrCreateProcessors(composer.composition)
            dispatcher.post {
                FaultInjector.inject()
                Logger.log(
                    "(HeapInstrumentation) interceptRegisterComposer called." +
                        " composition context = ${compositionContext.hashCode()}."
                )
                processors.forEach {
                    it.disposeContext(compositionContext)
                }
            }
        } catch (t: ThreadDeath) {
            throw t
        } catch (t: Throwable) {
            ErrorReporter.report(t)
        }
    }

    /**
     * Looks the list up without creating it, so a composition with no list yet is reported rather
     * than given one. No fault is injected here before or inside the posted flush.
     */
    @JvmStatic
    fun traceUnregisterComposer(compositionContext: CompositionContext, composer: Composer) {
        try {
            if (ErrorReporter.shouldBypass()) return
            val processors = getExistingProcessors(composer.composition)
            dispatcher.post {
                Logger.log(
                    "(HeapInstrumentation) interceptUnregisterComposer called. composition context = ${compositionContext.hashCode()}.")
                processors.forEach {
                    it.flush()
                }
            }
        } catch (t: ThreadDeath) {
            throw t
        } catch (t: Throwable) {
            ErrorReporter.report(t)
        }
    }

    /**
     * Wrapping in composed defers reading currentComposer and LocalIgnoreInteractions until the
     * modifier is materialized inside a composition. The try therefore covers only building the
     * composed modifier. A failure inside the factory block happens later and is not caught here.
     * If the bypass is on or building fails, the original clickable arguments are used unchanged.
     */
    fun Modifier.instrumentClickable(
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        role: Role?,
        onClick: () -> Unit
    ) : Modifier{
        if (ErrorReporter.shouldBypass()) return clickable(
            interactionSource,indication,enabled,onClickLabel,role,onClick
        )
        return try {
            FaultInjector.inject()
            composed {
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = enabled,
                    onClickLabel = onClickLabel,
                    role = role,
                    onClick = instrumentOnClick(currentComposer, true, InteractionKind.TOUCH, LocalIgnoreInteractions.current, onClick)
                )
            }
        }catch (t: ThreadDeath){
            throw t
        }catch (t:Throwable){
            ErrorReporter.report(t)
            clickable(
                interactionSource,indication,enabled,onClickLabel,role,onClick
            )
        }
    }

    /**
     * Same as instrumentClickable, but the clickable overload without interaction source or
     * indication is used on every path, so its defaults apply.
     */
    fun Modifier.instrumentClickableSimple(
        enabled: Boolean,
        onClickLabel: String?,
        role: Role?,
        onClick: () -> Unit
    ) : Modifier{
        if (ErrorReporter.shouldBypass()) return clickable(
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = onClick
        )
        return try {
            FaultInjector.inject()
            composed {
                Modifier.clickable(
                    enabled = enabled,
                    onClickLabel = onClickLabel,
                    role = role,
                    onClick = instrumentOnClick(currentComposer, true, InteractionKind.TOUCH, LocalIgnoreInteractions.current, onClick)
                )
            }
        }catch (t: ThreadDeath){
            throw t
        }catch (t:Throwable){
            ErrorReporter.report(t)
            clickable(
                enabled = enabled,
                onClickLabel = onClickLabel,
                role = role,
                onClick = onClick
            )
        }
    }

    // Wraps the callback so its calls are tied to the composer's current recompose scope.
    fun instrumentCheckedChange(
        composer:Composer,
        isModifierListener: Boolean,
        interactionType: InteractionKind,
        ignore: Boolean,
        onCheckedChange:(Boolean)->Unit
    ):((Boolean)->Unit) {
        // When ignore is true or the bypass is on, the exact callback passed in is returned, so
        // callers see no wrapper at all.
        if (ErrorReporter.shouldBypass() || ignore) return onCheckedChange
        return try {
            FaultInjector.inject()
            // The composition and scope are captured once, at wrap time, not when the callback
            // later fires. A missing scope lands in the catch and returns the original callback.
            CheckedChangeWrapper(onCheckedChange, composer.composition, composer.requireRecomposeScope(), isModifierListener,
                interactionType)
        }catch (t: ThreadDeath){
            throw t
        }catch (t:Throwable){
            ErrorReporter.report(t)
            return onCheckedChange
        }
    }

    /**
     * Builds a ClickWrapper around onClick, the current composition and scope, and the listener
     * and interaction flags. Ignore, bypass or any failure while building returns the original
     * onClick unchanged.
     */
    fun instrumentOnClick(
        composer: Composer,
        isModifierListener: Boolean,
        interactionType: InteractionKind,
        ignore: Boolean,
        onClick:()->Unit
    ): () -> Unit{
        if (ErrorReporter.shouldBypass() || ignore) return onClick
        return try {
            FaultInjector.inject()
            ClickWrapper(onClick,composer.composition,composer.requireRecomposeScope(), isModifierListener,interactionType)
        }catch (t: ThreadDeath){
            throw t
        }catch (t:Throwable){
            ErrorReporter.report(t)
            onClick
        }
    }

    /**
     * Returns a callback that first tries to report the change, then always passes the value to
     * the original. The two steps sit in separate tries, so a reporting failure is swallowed and
     * reported while a user callback failure is logged and rethrown.
     */
    fun instrumentTextChange(
        composer: Composer,
        isModifierListener: Boolean,
        interactionType: InteractionKind,
        ignore: Boolean,
        onValueChange:(String)->Unit
    ):(String)->Unit{
        if (ErrorReporter.shouldBypass() || ignore) return onValueChange
        return try {
            FaultInjector.inject()
            // The gate, composition and scope are captured here at wrap time, so every later call
            // uses the scope that was current when the callback was wrapped.
            val gate = defaultGate
            val composition = composer.composition
            val recomposeScope = composer.requireRecomposeScope()
            // Reports the change when the gate lets it through, then calls the original callback.
            val instrumented: (String) -> Unit = { value ->
                try {
                    if (!ErrorReporter.shouldBypass()) {
                        FaultInjector.inject()
                        // The wall-clock time of each call and the new value go to the gate with
                        // the captured scope. Only a true answer leads to processors being
                        // notified.
                        if (gate.shouldDispatch(recomposeScope, System.currentTimeMillis(), value)) {
                            // Looked up per invocation; made from the registered factories when no
                            // restart-group hook made the composition's list first.
                            val processors = getOrCreateProcessors(composition)
                            dispatcher.post {
                                processors.forEach {
                                    FaultInjector.inject()
                                    it.onInteraction(recomposeScope, isModifierListener, interactionType)
                                }
                            }
                        }
                    }
                } catch (t: ThreadDeath) {
                    throw t
                } catch (t: Throwable) {
                    ErrorReporter.report(t)
                }
                try {
                    // Runs whether or not reporting succeeded or was skipped, so the user's
                    // callback always sees the value.
                    onValueChange(value)
                } catch (t: Throwable) {
                    Logger.error(
                        "User-caused error in composable `onValueChange(...)` function. Rethrowing exception. Check your code.",
                        "android_compose_autocapture"
                    )
                    throw t
                }
            }
            instrumented
        }catch (t: ThreadDeath){
            throw t
        }catch (t:Throwable){
            ErrorReporter.report(t)
            onValueChange
        }
    }

    /**
     * Like instrumentTextChange, but gating goes through textStateTracker, which is seeded with
     * initialText for this scope on every wrap. The tracker then decides per TextFieldValue
     * whether a change is reported.
     */
    fun instrumentTextFieldChange(
        composer: Composer,
        isModifierListener: Boolean,
        interactionType: InteractionKind,
        ignore: Boolean,
        onValueChange:(TextFieldValue)->Unit,
        initialText:String
    ):(TextFieldValue)->Unit{
        if (ErrorReporter.shouldBypass() || ignore) return onValueChange
        return try {
            FaultInjector.inject()
            val tracker = textStateTracker
            // The track call happens each time the wrapper is built. The tracked text for the
            // scope is reset to initialText before any change is seen.
            tracker.track(composer.requireRecomposeScope(), initialText)
            val composition = composer.composition
            val recomposeScope = composer.requireRecomposeScope()
            // Reports the change when the tracker lets it through, then calls the original callback.
            val instrumented: (TextFieldValue) -> Unit = { value ->
                try {
                    if (!ErrorReporter.shouldBypass()) {
                        FaultInjector.inject()
                        // The whole TextFieldValue is passed, not just its text. It is the
                        // tracker's result that decides whether processors get onInteraction.
                        if (tracker.shouldDispatch(recomposeScope, System.currentTimeMillis(), value)) {
                            val processors = getOrCreateProcessors(composition)
                            dispatcher.post {
                                processors.forEach {
                                    FaultInjector.inject()
                                    it.onInteraction(recomposeScope, isModifierListener, interactionType)
                                }
                            }
                        }
                    }
                } catch (t: ThreadDeath) {
                    throw t
                } catch (t: Throwable) {
                    ErrorReporter.report(t)
                }
                try {
                    // As in the String variant, this runs after the reporting try, and errors from
                    // it are logged and rethrown to the caller.
                    onValueChange(value)
                } catch (t: Throwable) {
                    Logger.error(
                        "User-caused error in composable `onValueChange(...)` function. Rethrowing exception. Check your code.",
                        "android_compose_autocapture"
                    )
                    throw t
                }
            }
            instrumented
        }catch (t: ThreadDeath){
            throw t
        }catch (t:Throwable){
            ErrorReporter.report(t)
            onValueChange
        }
    }


}
