/*
 * Sends each user's stored analytics data to the capture endpoints in one bounded cycle, and
 * clears what the server answers with 200 or 400. upload handles the user of the current
 * environment first, then every other user. For each user, uploadUserData sends pending
 * properties, identity and user properties before uploadSessions drains track batches, with the
 * active session first. Any other response ends the whole cycle with false and leaves unsent rows
 * in the store.
 */
package upload

import api.DataStoreUploaderOperations
import api.InfoBuilder
import api.Uploader
import com.google.protobuf.Timestamp
import io.heap.core.common.proto.EnvironmentStateProtos
import io.heap.core.common.proto.IdentifyProtos
import io.heap.core.common.proto.TrackProtos
import io.heap.core.common.proto.UserPropertiesProtos
import java.net.HttpURLConnection
import java.net.URI
import logging.Logger
import model.UserInfo
import network.HeapUploader
import heap.contextinfo.ProtoConverters

class DataUploader(private val infoBuilder: InfoBuilder, private val baseUri: URI) : Uploader {
    /**
     * Set whenever a request is sent in this cycle, whatever its response; it only chooses the
     * closing log message.
     */
    private var uploadedAny: Boolean = false
    /**
     * Batch budget shared by all users and sessions in one upload call, lowered once per track
     * batch answered with 200 or 400.
     */
    private var remainingBatches: Int = 0

    override fun upload(
        dataStore: DataStoreUploaderOperations,
        environmentState: EnvironmentStateProtos.EnvironmentState,
        messageBatchSize: Int,
        maximumBatchCountPerUploadCycle: Int
    ): Boolean {
        // Reset on every call because the factory hands out the same instance each time.
        uploadedAny = false
        remainingBatches = maximumBatchCountPerUploadCycle
        val users = dataStore.getUsers()

        // The user of the current environment state is uploaded first.
        val currentUser = users.firstOrNull {
            it.environmentId == environmentState.envId &&
                    it.userId == environmentState.userId
        }

        // droplet is false only when a request for the current user got a response other than 200
        // or 400. With no matching user it is true, and the loop below handles everyone.
        val droplet = if (currentUser != null) {
            if (!uploadUserData(dataStore, currentUser)) {
                false
            } else {
                if (!uploadSessions(dataStore, environmentState, currentUser, messageBatchSize)) {
                    false
                } else {
                    true
                }
            }
        } else {
            true
        }
        if (!droplet) {
            Logger.warn("A server issue was encountered while uploading. Heap will try again later.")
            return false
        }

        // When currentUser is null, both currentUser?. values are null, so the condition holds for
        // every user.
        val extraUsers = users.filter {
            it.userId != currentUser?.userId || it.environmentId != currentUser?.environmentId
        }

        // Stops at the first user whose upload fails; later users wait for the next cycle. Users
        // are still visited when the budget is 0, because uploadUserData does not check it.
        for (user in extraUsers) {
            if (!uploadUserData(dataStore, user) || !uploadSessions(
                    dataStore,
                    environmentState,
                    user,
                    messageBatchSize
                )
            ) {
                Logger.warn("A server issue was encountered while uploading. Heap will try again later.")
                return false
            }
        }

        if (uploadedAny) {
            Logger.info("All pending data has been uploaded.")
        } else {
            Logger.debug("Uploader completed operation with no data.")
        }
        return true
    }

    private fun uploadSessions(
        dataStore: DataStoreUploaderOperations,
        environmentState: EnvironmentStateProtos.EnvironmentState,
        user: UserInfo,
        messageBatchSize: Int
    ): Boolean {
        val currentSessionId =
            user.sessionIds.firstOrNull { it == environmentState.activeSession.id }


        // Draining the active session before the others gives it first claim on the shared budget.
        if (currentSessionId != null && remainingBatches > 0) {
            if (!uploadTrackBatches(dataStore, user, currentSessionId, true, messageBatchSize)) {
                return false
            }
        }
        // Every session but the current one lands here.
        val otherSessions = user.sessionIds.filter { it != environmentState.activeSession.id }
        for (session in otherSessions) {
            // Once the budget is spent, the remaining sessions stay stored untouched until a later
            // cycle.
            if (remainingBatches <= 0) {
                break
            }
            if (!uploadTrackBatches(dataStore, user, session, false, messageBatchSize)) {
                return false
            }
        }
        return true
    }

    private fun uploadTrackBatches(
        dataStore: DataStoreUploaderOperations,
        user: UserInfo,
        sessionId: String,
        isCurrentSession: Boolean,
        messageBatchSize: Int
    ): Boolean {
        // Each pass pulls up to messageBatchSize (store id, message) pairs, until the session is
        // empty or the budget runs out.
        while (remainingBatches > 0) {
            val batch = dataStore.getMessageBatch(
                user.environmentId,
                user.userId,
                sessionId,
                messageBatchSize
            )
            if (batch.isEmpty()) {
                break
            }

            // Only the messages are sent; the ids are kept so that exactly these rows are deleted
            // after the server answers.
            val trackMessageBatch =
                TrackProtos.MessageBatch.newBuilder().addAllMessages(batch.map(Pair<Long, TrackProtos.Message>::second))
                    .setSentBySdk(true).build()
            val responseCode = HeapUploader.uploadMessage(
                baseUri.resolve(trackRoute).toURL(),
                trackMessageBatch,
                HeapUploader.RequestMetadata.create(user)
            )
            uploadedAny = true
            // 400 counts like 200, so a rejected batch is deleted and charged to the budget rather
            // than retried. Any other code aborts the cycle with nothing deleted.
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                dataStore.deleteMessages(batch.map(Pair<Long, TrackProtos.Message>::first))
                remainingBatches -= 1
            } else {
                return false
            }
        }

        // A non-active session is deleted only if budget remains, since at 0 the loop may stop
        // before the session is empty. Example: budget 3 and a session holding exactly 3 batches;
        // after the third, remainingBatches is 0, the loop exits without seeing an empty batch,
        // and the session is kept until a later cycle finds it empty.
        if (!isCurrentSession && remainingBatches != 0) {
            dataStore.deleteSession(user.environmentId, user.userId, sessionId)
        }

        return true
    }

    private fun uploadUserData(dataStore: DataStoreUploaderOperations, user: UserInfo): Boolean {
        // Sends an empty property map carrying only sdk, app and device info, then clears the
        // pending flag on 200 or 400.
        if (user.hasPendingProperties) {
            val propertiesMessage = UserPropertiesProtos.UserProperties.newBuilder()
                .setEnvId(user.environmentId)
                .setUserId(user.userId)
                .putAllProperties(emptyMap())
                .setLibrary(infoBuilder.sdkInfo())
                .setApplication(infoBuilder.appInfo())
                .setDevice(infoBuilder.deviceInfo())
                .build()
            val responseCode = HeapUploader.uploadMessage(
                baseUri.resolve(addUserPropertiesRoute).toURL(),
                propertiesMessage,
                HeapUploader.RequestMetadata.create(user)
            )
            uploadedAny = true

            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                dataStore.markUserPropertiesUploaded(user.environmentId, user.userId)
            } else {
                return false
            }
        }

        if (user.hasPendingIdentity) {
            val identifyMessage = IdentifyProtos.UserIdentification.newBuilder()
                .setEnvId(user.environmentId)
                .setUserId(user.userId)
                .setIdentity(user.identity)
                .setTime(ProtoConverters.toTimestamp(Timestamp.newBuilder(), java.util.Date()))
                .setDevice(infoBuilder.deviceInfo())
                .setSentBySdk(true)
                .build()
            val responseCode = HeapUploader.uploadMessage(
                baseUri.resolve(identifyRoute).toURL(),
                identifyMessage,
                HeapUploader.RequestMetadata.create(user)
            )
            uploadedAny = true

            if (responseCode == HttpURLConnection.HTTP_OK ||
                responseCode == HttpURLConnection.HTTP_BAD_REQUEST
            ) {
                dataStore.markIdentified(user.environmentId, user.userId)
            } else {
                return false
            }
        }

        // All properties go in one message; after a 200 or 400 each pair is passed to
        // dataStore.addUserProperty. A failure in an earlier step returns before this one runs.
        if (user.userProperties.isNotEmpty()) {
            val addPropertiesMessage = UserPropertiesProtos.UserProperties.newBuilder()
                .setEnvId(user.environmentId)
                .setUserId(user.userId)
                .putAllProperties(ProtoConverters.toPropertyValues(user.userProperties))
                .setLibrary(infoBuilder.sdkInfo())
                .setApplication(infoBuilder.appInfo())
                .setDevice(infoBuilder.deviceInfo())
                .build()
            val responseCode = HeapUploader.uploadMessage(
                baseUri.resolve(addUserPropertiesRoute).toURL(),
                addPropertiesMessage,
                HeapUploader.RequestMetadata.create(user)
            )
            uploadedAny = true

            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                for ((propertyName, propertyValue) in user.userProperties) {
                    dataStore.addUserProperty(
                        user.environmentId,
                        user.userId,
                        propertyName,
                        propertyValue
                    )
                }
            } else {
                return false
            }
        }

        return true
    }

    companion object {
        /**
         * Each route is an absolute path, so URI.resolve keeps only the scheme and authority of
         * baseUri and drops any path it has.
         */
        private const val trackRoute = "/api/capture/v2/track"
        private const val addUserPropertiesRoute = "/api/capture/v2/add_user_properties"
        private const val identifyRoute = "/api/capture/v2/identify"
    }

    class DataUploaderFactory : Uploader.Factory {
        private lateinit var instance: DataUploader
        override fun create(infoBuilder: InfoBuilder, baseUri: URI): Uploader {
            // Only the first call's infoBuilder and baseUri are used; later calls return that
            // instance and ignore their arguments.
            if (!::instance.isInitialized) {
                instance = DataUploader(infoBuilder, baseUri)
            }
            return instance
        }
    }
}
