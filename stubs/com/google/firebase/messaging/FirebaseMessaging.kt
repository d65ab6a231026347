// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), which Maven Central does not
// serve. There is no push service on this machine: no token is ever issued (the token task fails),
// and the service receives only what is handed to it directly.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {
    val token: Task<String>
        get() = Tasks.forException(java.io.IOException("SERVICE_NOT_AVAILABLE"))

    fun deleteToken(): Task<Void?> = Tasks.forResult(null)

    companion object {
        private val instance = FirebaseMessaging()
        @JvmStatic fun getInstance(): FirebaseMessaging = instance
    }
}

open class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}
    open fun onNewToken(token: String) {}
    override fun onBind(intent: Intent?): IBinder? = null
}

class RemoteMessage(
    val data: Map<String, String> = emptyMap(),
    val notification: Notification? = null,
) {
    class Notification(
        val title: String? = null,
        val body: String? = null,
        val clickAction: String? = null,
    )
}
