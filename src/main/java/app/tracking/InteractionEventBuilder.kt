/*
 * Assembles one interaction track message from three parts that may arrive in any order: pageview
 * info, app visibility and the interaction itself. Each part clears its own pending flag, then
 * calls commitIfComplete. The first time all three are clear, that method hands the insert to the
 * data store through the source-callback executor and then the persistence executor. Callers set
 * the kind or custom name, paths, screen name, secondary paths and properties before
 * buildInteraction reads them. Methods and the path properties synchronize on the instance, so the
 * parts may come from different threads.
 */
package app.tracking

import heap.contextinfo.CallbackExecutor
import heap.contextinfo.ProtoConverters
import io.heap.core.common.proto.CommonProtos
import io.heap.core.common.proto.TrackProtos
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger
import storage.DataStoreSdkOperations
import transform.TransformableEvent

class InteractionEventBuilder(
    val messageBuilder: TrackProtos.Message.Builder,
    private val dataStore: DataStoreSdkOperations,
    private val sourceCallbacksExecutor: CallbackExecutor,
    private val persistenceExecutor: CallbackExecutor,
    private val transformableEvent: TransformableEvent
) {
    /**
     * Set just before the insert is queued, so any later commitIfComplete call returns early
     * instead of inserting again.
     */
    private val committed = AtomicBoolean(false)
    /**
     * Each flag starts true and is cleared only by the method that supplies that part. The message
     * commits only once all three are false.
     */
    private val pageviewPending = AtomicBoolean(true)
    private val appVisibilityPending = AtomicBoolean(true)
    private val interactionPending = AtomicBoolean(true)

    private var kind: InteractionKind? = null
    private var customName: String? = null

    @get:Synchronized
    @set:Synchronized
    var paths: List<ClassMapping>? = null
    private var screenName: String? = null

    @get:Synchronized
    @set:Synchronized
    var secondaryPaths: List<ClassMapping>? = null
    private var properties: Map<String, String>? = null

    @Synchronized private fun commitIfComplete() {
        if (committed.get()) {
            Logger.debug("Interaction event message has already been committed to the event data store.")
            return
        }

        if ((pageviewPending.get() || appVisibilityPending.get()) || interactionPending.get()) {
            Logger.debug("Interaction event message is incomplete and will not be committed to the event data store.")
            return
        }

        // Marked before queuing, while the lock is still held, so a concurrent setter finishing
        // the last part cannot queue a second insert.
        committed.set(true)
        // The env id, user id, session id and time are read from messageBuilder when the
        // persistence task runs, not at commit time.
        sourceCallbacksExecutor.execute {
            persistenceExecutor.execute {
                val envId = messageBuilder.envId
                val userId = messageBuilder.userId
                val sessionId = messageBuilder.sessionInfo.id
                val timestamp = ProtoConverters.convertTimestamp(messageBuilder.time)

                dataStore.insertMessage(envId, userId, sessionId, timestamp, messageBuilder, transformableEvent)
            }
        }

        Logger.apply {
            info("Tracked ${kind?.name ?: customName} interaction from ${messageBuilder.pageviewInfo?.title}")
            trace { "Committed interaction event message:\n ${messageBuilder.build()}" }
        }
    }

    @Synchronized fun buildInteraction() {
        val interactionKind = kind
        val interactionCustomName = customName
        val interactionPaths = paths

        // Returns with the interaction still pending, so a later call can complete it once a kind
        // or custom name and paths are set.
        if ((interactionKind == null && interactionCustomName == null) || interactionPaths == null) {
            return
        }

        val interactionEventBuilder = TrackProtos.Interaction.newBuilder()

        // A built-in kind wins over a custom name when both are set.
        when {
            interactionKind != null -> {
                interactionEventBuilder.setBuiltinKind(interactionKind.kind)
            }
            interactionCustomName != null -> {
                // truncate cuts a custom name longer than this limit and reports whether it did.
                // Both the old and the new value are then logged.
                val maxLength = 1024

                ProtoConverters.truncate(interactionCustomName, maxLength)
                    .also { (result, wasTruncated) ->
                        if (wasTruncated) {
                            Logger.info(
                                "Custom event name exceeds max length. The value has been truncated. " +
                                    "\nWas: $interactionCustomName \nNow: $result"
                            )
                        }

                        interactionEventBuilder.setCustom(result)
                    }
            }
        }

        // Each class mapping becomes one node, kept in list order.
        interactionEventBuilder.addAllNodes(interactionPaths.map { it.toProto() })

        val interactionScreenName = screenName
        if (interactionScreenName != null) {
            interactionEventBuilder.setScreenName(interactionScreenName)
        }

        val interactionProperties = properties
        if (interactionProperties != null) {
            interactionEventBuilder.putAllProperties(
                ProtoConverters.toPropertyValues(interactionProperties)
            )
        }

        // Copying the current event keeps any app visibility that is already set. setAppVisibility
        // copies the event the same way, so the two can arrive in either order.
        val eventBuilder = messageBuilder.event.toBuilder().apply {
            setInteraction(interactionEventBuilder.build())
        }
        // buildPartial skips the protobuf initialization check, so unset required fields do not
        // throw here.
        messageBuilder.setEvent(eventBuilder.buildPartial())

        val tambourinePaths = secondaryPaths
        if (tambourinePaths != null) {
            messageBuilder.addAllTambourinePaths(tambourinePaths.map { it.toProto() })
        }

        interactionPending.set(false)
        commitIfComplete()
    }

    @Synchronized fun setAppVisibility(appVisibility: TrackProtos.Event.AppVisibility) {
        // getAndSet lets only the first visibility take effect. Later calls change nothing and do
        // not trigger a commit.
        if (appVisibilityPending.getAndSet(false)) {
            messageBuilder
                .setEvent(messageBuilder.event.toBuilder().setAppVisibility(appVisibility).buildPartial())
            commitIfComplete()
        }
    }

    @Synchronized fun setScreenName(screenName: String?) {
        this.screenName = screenName
    }

    @Synchronized fun setCustomName(customName: String?) {
        this.customName = customName
    }

    @Synchronized fun setKind(kind: InteractionKind?) {
        this.kind = kind
    }

    @Synchronized fun setPageview(pageviewInfo: CommonProtos.PageviewInfo) {
        // As with app visibility, only the first pageview is applied.
        if (pageviewPending.getAndSet(false)) {
            messageBuilder.setPageviewInfo(pageviewInfo)
            commitIfComplete()
        }
    }

    /**
     * Values are turned into strings here, and into property values only when buildInteraction
     * runs.
     */
    @Synchronized fun setProperties(value: Map<String, Any>) {
        properties = ProtoConverters.toStringMap(value)
    }
}
