package pendingintent

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** The arguments a PendingIntent was created with, kept so it can be recreated with added extras. */
data class PendingIntentData(
    val type: PendingIntentType,
    val context: Context,
    val intents: List<Intent>,
    val requestCode: Int,
    val isImmutable: Boolean,
    val options: Bundle? = null
)
