package app.tracking

/**
 * The activity the lifecycle tracker saw start: its class's canonical name and its instance's
 * hash code (two instances of one activity class differ by the hash).
 */
data class ActivityInfo(
    val name: String,
    val instanceHash: Int,
)
