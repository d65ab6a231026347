package io.heap.core

import android.app.Application
import android.content.Context
import app.tracking.ClassMapping
import app.tracking.InteractionEventBuilder
import app.tracking.ScreenTracker2
import heap.contextinfo.CallbackExecutor
import heap.contextinfo.ProtoConverters
import io.heap.core.common.proto.CommonProtos
import io.heap.core.common.proto.TrackProtos
import java.util.Date
import transform.TransformableEvent
import android.util.Log
import java.security.SecureRandom
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The analytics SDK's public entry point, as the app calls it. Recording starts with
 * [startRecording]; before that every call is ignored. The user id is made once per install and
 * kept in the app's preferences; a session ends after 30 minutes without activity. Events are
 * kept, with the user, identity, session and the event properties added so far, in [recorded];
 * nothing is sent off the device.
 */
object Heap {
    private const val TAG = "Heap"
    private const val PREFS = "io.heap.core"
    private const val KEY_USER_ID = "user_id"
    private const val KEY_IDENTITY = "identity"
    private val SESSION_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(30)

    data class Event(
        val name: String,
        val properties: Map<String, Any?>,
        val userId: String,
        val identity: String?,
        val sessionId: String,
        val timestamp: Long,
    )

    private val random = SecureRandom()
    private var prefs: android.content.SharedPreferences? = null

    @Volatile private var envId: String? = null
    @Volatile private var userId: String? = null
    @Volatile private var identity: String? = null
    @Volatile private var sessionId: String? = null
    @Volatile private var lastActivity = 0L
    private val userProperties = LinkedHashMap<String, Any>()
    private val eventProperties = LinkedHashMap<String, Any>()

    /** Events tracked since recording started, oldest first. */
    val recorded = CopyOnWriteArrayList<Event>()

    val isRecording: Boolean
        get() = envId != null

    private fun newId(): String = (random.nextLong() ushr 11).toString()

    @Synchronized
    fun startRecording(context: Context, envId: String, options: Map<String, Any?> = emptyMap()) {
        val preferences = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs = preferences
        this.envId = envId
        userId = preferences.getString(KEY_USER_ID, null) ?: newId().also {
            preferences.edit().putString(KEY_USER_ID, it).apply()
        }
        identity = preferences.getString(KEY_IDENTITY, null)
        touchSession()
        (context.applicationContext as? Application)?.let { ScreenTracker2.register(it) }
    }

    @Synchronized
    fun stopRecording() {
        envId = null
        sessionId = null
    }

    @Synchronized
    private fun touchSession(now: Long = System.currentTimeMillis()): String {
        val current = sessionId
        val id = if (current == null || now - lastActivity > SESSION_TIMEOUT_MS) newId() else current
        sessionId = id
        lastActivity = now
        return id
    }

    @Synchronized
    fun track(event: String, properties: Map<String, Any?> = emptyMap()) {
        val user = userId ?: return
        if (!isRecording) return
        val session = touchSession()
        val merged = LinkedHashMap<String, Any?>(eventProperties).apply { putAll(properties) }
        recorded.add(Event(event, merged, user, identity, session, System.currentTimeMillis()))
        Log.d(TAG, "track $event $merged")
    }

    /** Ties the current user to the app's own user id; a different identity starts a new user. */
    @Synchronized
    fun identify(identity: String) {
        if (!isRecording || identity.isEmpty()) return
        if (this.identity != null && this.identity != identity) {
            userId = newId().also { prefs?.edit()?.putString(KEY_USER_ID, it)?.apply() }
            userProperties.clear()
            sessionId = null
        }
        this.identity = identity
        prefs?.edit()?.putString(KEY_IDENTITY, identity)?.apply()
        touchSession()
    }

    @Synchronized
    fun resetIdentity() {
        if (!isRecording || identity == null) return
        identity = null
        userId = newId()
        prefs?.edit()?.putString(KEY_USER_ID, userId)?.remove(KEY_IDENTITY)?.apply()
        userProperties.clear()
        sessionId = null
    }

    @Synchronized
    fun addUserProperties(properties: Map<String, Any>) {
        if (isRecording) userProperties.putAll(properties)
    }

    @Synchronized
    fun addEventProperties(properties: Map<String, Any>) {
        if (isRecording) eventProperties.putAll(properties)
    }

    @Synchronized
    fun removeEventProperty(name: String) {
        eventProperties.remove(name)
    }

    @Synchronized
    fun clearEventProperties() {
        eventProperties.clear()
    }

    fun getUserProperties(): Map<String, Any> = synchronized(this) { LinkedHashMap(userProperties) }

    fun getUserId(): String? = if (isRecording) userId else null

    fun getIdentity(): String? = if (isRecording) identity else null

    /** The current session, or null when not recording or the last one has expired. */
    @Synchronized
    fun getSessionId(): String? {
        if (!isRecording) return null
        return sessionId?.takeIf { System.currentTimeMillis() - lastActivity <= SESSION_TIMEOUT_MS }
    }

    private val interactionExecutor by lazy { CallbackExecutor("heap-interactions") }

    /**
     * Starts the event of one captured interaction (the view autocapture fills in its kind and
     * paths, then commits it): the message carries the environment, user, identity and session,
     * the current screen as its pageview and the app's visibility. Null while not recording.
     */
    fun uncommittedInteractionEvent(): InteractionEventBuilder? {
        val timestamp = Date()
        val message = synchronized(this) {
            val env = envId ?: return null
            val user = userId ?: return null
            val session = touchSession(timestamp.time)
            TrackProtos.Message.newBuilder()
                .setEnvId(env)
                .setUserId(user)
                .setIdentity(identity.orEmpty())
                .setTime(ProtoConverters.toTimestamp(com.google.protobuf.Timestamp.newBuilder(), timestamp))
                .setSessionInfo(CommonProtos.SessionInfo.newBuilder().setId(session).build())
                .setEvent(TrackProtos.Event.newBuilder().buildPartial())
        }
        val screen = ScreenTracker2.currentScreen()?.screenInfo()?.className()
        val builder = InteractionEventBuilder(
            message,
            MessageStore,
            interactionExecutor,
            interactionExecutor,
            TransformableEvent(message.envId, message.userId, message.sessionInfo.id, timestamp),
        )
        builder.setAppVisibility(
            if (screen != null) TrackProtos.Event.AppVisibility.APP_VISIBILITY_FOREGROUNDED else TrackProtos.Event.AppVisibility.APP_VISIBILITY_BACKGROUNDED,
        )
        builder.setPageview(
            CommonProtos.PageviewInfo.newBuilder()
                .setId(message.sessionInfo.id)
                .setTitle(ScreenTracker2.screenName ?: screen.orEmpty())
                .build(),
        )
        return builder
    }

    /**
     * Keeps a committed interaction message as an event: named by the interaction's built-in kind
     * ("touch", "change", ...) or custom name, with its properties, the screen, the target's text
     * and the path of view classes.
     */
    internal fun recordMessage(message: TrackProtos.Message) {
        val interaction = message.event.takeIf { it.hasInteraction() }?.interaction ?: return
        val name = interaction.custom.takeIf { interaction.hasCustom() }
            ?: interaction.builtinKind?.name?.removePrefix("BUILTIN_KIND_")?.lowercase()
            ?: return
        val target = interaction.nodesList.firstOrNull()
        val properties = LinkedHashMap<String, Any?>()
        interaction.propertiesMap.forEach { (key, value) -> properties[key] = value.string }
        message.pageviewInfo?.title?.takeIf { it.isNotEmpty() }?.let { properties["screen"] = it }
        target?.text?.takeIf { it.isNotEmpty() }?.let { properties["target_text"] = it }
        target?.interactionText?.takeIf { it.isNotEmpty() }?.let { properties["interaction_text"] = it }
        properties["hierarchy"] = interaction.nodesList.joinToString(" < ") { it.className }
        val timestamp = ProtoConverters.convertTimestamp(message.time).time
        synchronized(this) {
            if (envId != message.envId) return
            val merged = LinkedHashMap<String, Any?>(eventProperties).apply { putAll(properties) }
            recorded.add(
                Event(name, merged, message.userId, message.identity.ifEmpty { null }, message.sessionInfo.id, timestamp),
            )
        }
        Log.d(TAG, "interaction $name $properties")
    }

    /**
     * Records that fragments (components) came into or went out of view, with the contexts still
     * visible and the screen they are on.
     */
    fun trackComponentTransition(
        invisibleToVisible: List<ClassMapping>,
        visibleToInvisible: List<ClassMapping>,
        pageview: String?,
        activeContexts: List<ClassMapping>,
    ) {
        val properties = LinkedHashMap<String, Any?>()
        properties["shown"] = invisibleToVisible.joinToString(", ") { it.name ?: it.tag.orEmpty() }
        properties["hidden"] = visibleToInvisible.joinToString(", ") { it.name ?: it.tag.orEmpty() }
        properties["contexts"] = activeContexts.joinToString(", ") { it.name ?: it.tag.orEmpty() }
        pageview?.let { properties["screen"] = it }
        track(COMPONENT_TRANSITION_EVENT, properties)
    }

    const val COMPONENT_TRANSITION_EVENT = "Component transition"
}
