/*
 * Models notification channels as a closed hierarchy that shares key, label, hint and notes. The
 * email variant adds an EmailStatus, and the push variant adds nothing. Subclasses override the
 * open properties as data-class fields.
 */
package app.notifications

import com.norletix.fleetiomultiplatform.core.user.domain.model.EmailStatus

sealed class ChannelModel(
    open val key: String,
    open val label: String?,
    open val hint: String?,
    open val notes: String,
) {
    data class EmailModel(
        override val key: String,
        override val label: String?,
        override val hint: String?,
        override val notes: String,
        val emailStatus: EmailStatus,
    ) : ChannelModel(key, label, hint, notes)

    data class PushModel(
        override val key: String,
        override val label: String?,
        override val hint: String?,
        override val notes: String,
    ) : ChannelModel(key, label, hint, notes)
}
