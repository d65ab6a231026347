/*
 * Adapts a Fragment to FragmentInfo while holding it only through a WeakReference, so the wrapper
 * does not stop it being collected. Class name, tag and dialog type are captured once at
 * construction and survive collection; every other property reads the live fragment on each access
 * and falls back to null or false after it is gone.
 */
package app.fragmentvisibility

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.tracking.ClassMapping
import java.lang.ref.WeakReference

internal class SupportFragmentInfo(fragment: Fragment) : FragmentInfo() {
    private val fragmentRef: WeakReference<Fragment> = WeakReference(fragment)
    private val isDialogFragment: Boolean = fragment is DialogFragment
    /**
     * Uses the runtime class name, so each subclass gets its own key.
     */
    override val nodeInfo = ClassMapping.ViewNodeInfoBuilder().setClassName(fragment.javaClass.name).build()
    override val tag: String? = fragment.tag

    override val activity: Activity?
        get() {
            val fragment: Fragment? = fragmentRef.get()
            return fragment?.activity
        }

    override val fragment: Fragment?
        get() = fragmentRef.get()

    override val isVisibleNow: Boolean
        get() {
            val fragment: Fragment? = fragmentRef.get()
            return fragment?.isVisible ?: false
        }

    override val isUserVisible: Boolean
        get() {
            val fragment: Fragment? = fragmentRef.get()
            return fragment?.userVisibleHint ?: false
        }

    override val view: View?
        get() {
            val fragment: Fragment? = fragmentRef.get()
            return fragment?.view
        }

    /**
     * Derived from view, so it is null both before the view exists and while it is not attached to
     * a window.
     */
    override val windowToken: Any?
        get() {
            val view: View? = this.view
            return view?.windowToken
        }

    override val isDialog: Boolean
        get() = isDialogFragment

    override val isDialogShowing: Boolean
        get() {
            // False for a non-dialog fragment, a cleared reference, or a dialog not yet created.
            return (fragmentRef.get() as? DialogFragment)?.dialog?.isShowing ?: false
        }
}
