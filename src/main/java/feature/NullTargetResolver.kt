/*
 * Provides an InteractionPredicate that never names any target; all its instances compare equal.
 */
package feature

class NullTargetResolver : com.datadog.android.rum.tracking.InteractionPredicate {
    override fun getTargetName(target: Any): String? = null

    override fun equals(other: Any?): Boolean = other is NullTargetResolver

    override fun hashCode(): Int = 0
}
