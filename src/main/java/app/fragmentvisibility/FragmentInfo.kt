/*
 * Describes one fragment through abstract properties so the visibility tracker can test it without
 * knowing its concrete type, and turns it into a ComponentData key for the tracker's visible set.
 */
package app.fragmentvisibility

import android.app.Activity
import android.view.View
import app.tracking.ClassMapping

internal abstract class FragmentInfo {
    abstract val nodeInfo: ClassMapping
    abstract val fragment: Any?
    abstract val activity: Activity?
    abstract val tag: String?
    abstract val isVisibleNow: Boolean
    abstract val isUserVisible: Boolean
    abstract val view: View?
    abstract val windowToken: Any?
    abstract val isDialog: Boolean
    abstract val isDialogShowing: Boolean

    /**
     * The key combines the class mapping, tag and fragment hash; once fragment is null the hash
     * part becomes 0.
     */
    fun getComponentData(): ComponentData {
        return ComponentData(
            nodeInfo,
            this.tag,
            this.fragment?.hashCode() ?: 0
        )
    }

    data class ComponentData(
        val nodeInfo: ClassMapping,
        val tag: String?,
        val fragmentHash: Int
    )

    /**
     * Two infos are equal when they wrap equal fragment objects, whatever their other properties;
     * hashCode uses the same fragment hash so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        val otherFragmentInfo = other as? FragmentInfo

        return if (otherFragmentInfo != null) {
            this.fragment == otherFragmentInfo.fragment
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return fragment?.hashCode() ?: 0
    }
}
