package app.analytics

import android.widget.EditText
import app.featureflags.FeatureFlagProvider
import java.util.WeakHashMap

internal class ExcludedViewRegistry (val preferencesStore: FeatureFlagProvider) {
    /**
     * EditText is excluded from the start, along with its subclasses.
     */
    val excludedClasses = mutableListOf<ViewClassEntry>(ViewClassEntry(
        EditText::class.java, true))
    // keys are held weakly
    val viewCache = WeakHashMap<Any, Any>()

    /**
     * A view class that is excluded, containing whether its subclasses should also be excluded
     */
    class ViewClassEntry (val viewClass: Class<*>, val matchSubclasses: Boolean) {
        // Equality and hash use viewClass only. Two entries that differ only in matchSubclasses
        // therefore count as duplicates.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is ViewClassEntry)
                return this.viewClass == other.viewClass
            return false
        }

        override fun hashCode(): Int {
            return this.viewClass.hashCode()
        }
    }

}
