/*
 * Base fragment for a list screen with swipe-to-refresh, an add button, and empty, loading,
 * offline and no-permission states, all drawn from one inflated binding. Subclasses supply the
 * texts and addItem, then call setupRefreshableListView once the view exists; that call wires the
 * listeners, fills the texts and runs updateView. Pull-to-refresh and the offline try-again button
 * both go through onRefresh to updateView, which picks the online or offline layout from the
 * current connection. A hosting TabActivity gets a paper-coloured app bar while resumed and the
 * theme background again on pause.
 */
package com.norletix.go_app.views.list.refreshable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.instrumentation.ViewInstrumentation
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.BaseFragment
import com.norletix.go_app.models.vehicle.Vehicle
import dagger.hilt.android.EntryPointAccessors
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentRefreshableListBinding
import com.norletix.go_app.extensions.backgroundColor
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.services.NetworkService

abstract class RefreshableListFragment<T> : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Count of FAB taps in progress; the click handler runs addItem only when it reads zero, then
     * lowers it again.
     */
    @Volatile
    private var fabClickCounter = 0

    protected lateinit var binding: FragmentRefreshableListBinding
    /**
     * Meant for registering on an adapter: an insert at position 0, such as a fresh load filling
     * an empty list, scrolls back to the first row, while inserts further down leave the scroll
     * where it is.
     */
    protected val scrollListToTopObserver: RecyclerView.AdapterDataObserver =
        object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // if first items are first added, then scroll to top of list
                if (positionStart == 0) binding.refreshableList.recyclerView.layoutManager?.scrollToPosition(0)
            }
        }

    abstract fun addItem()

    abstract fun getEmptyListMessage(): String

    open val loadingMessage: String
        get() = getString(R.string.loading_plain_text)

    abstract val offlineMessage: String

    abstract val offlineTitle: String

    abstract fun getShowOfflineTryAgain(): Boolean

    abstract fun getNoPermissionMessage(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This informs the FragmentManager that your fragment has menu items to add.
        // Without this call, the fragment won't receive any menu-related callbacks.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRefreshableListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Shows the no-permission overlay when read permission is missing; updateView hides it again
     * whenever the device is offline, so the offline layout takes precedence.
     */
    protected fun setPermissions(hasReadPermission: Boolean) {
        binding.noPermissionConstraintLayout.visibility = if (hasReadPermission) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Puts the app bar back to the theme background so the paper tint set in onResume doesn't stay
     * on other TabActivity screens; other host activities are skipped by the safe cast.
     */
    override fun onPause() {
        super.onPause()
        (requireActivity() as? TabActivity)?.changeAppBarColor(
            requireContext().backgroundColor()
        )
    }

    /**
     * Shared by swipe-to-refresh and the offline try-again button, so a subclass overriding
     * updateView gets its reload from both.
     */
    override fun onRefresh() {
        updateView()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as? TabActivity)?.changeAppBarColor(
            ContextCompat.getColor(requireContext(), R.color.paper)
        )
    }

    /**
     * The kind of record the FAB creates; with none given, setupRefreshableListView(vehicle)
     * hides the FAB.
     */
    open val permissionType: PermissionTypes? = null

    /**
     * Shows the FAB when the vehicle (or, with no vehicle, the session's account) may create
     * permissionType records.
     */
    protected fun setupRefreshableListView(vehicle: Vehicle?) {
        val permission = permissionType
        // With no permissionType the && stops here and the session entry point is never looked up;
        // a null vehicle falls through the elvis to the account's own create rights.
        val canCreate = permission != null && (vehicle?.canCreate(permission)
            ?: EntryPointAccessors.fromApplication(requireContext(), RefreshableListSessionEntryPoint::class.java)
                .sessionService.account.canCreate(permission))
        setupRefreshableListView(canCreate)
    }

    /**
     * Must run after onCreateView because it reads the lateinit binding; it ends with updateView
     * so the first state shown matches the connection.
     */
    protected open fun setupRefreshableListView(showFab: Boolean) {
        binding.refreshableList.swipeRefreshLayout.setOnRefreshListener(this)
        ViewInstrumentation.setTextSafely(binding.refreshableList.blankTextView.root, getEmptyListMessage())
        ViewInstrumentation.setTextSafely(binding.refreshableList.loadingTextView.root, loadingMessage)
        binding.fab.isVisible = showFab
        binding.fab.setOnClickListener {
            ViewInstrumentation.onViewClick(it)
            // guards against handling repeated taps while an item is being added
            if (fabClickCounter++ == 0) {
                addItem()
                fabClickCounter--
            }
        }
        if (showFab) {
            binding.refreshableList.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // A positive dy means the user is scrolling down, so the FAB hides to uncover
                    // rows; scrolling back up shows it, and a dy of 0 changes nothing.
                    when {
                        dy > 0 -> binding.fab.hide()
                        dy < 0 -> binding.fab.show()
                    }
                }
            })
        }

        ViewInstrumentation.setTextSafely(binding.offlineConstraintLayout.offlineTitleTextView, offlineTitle)
        ViewInstrumentation.setTextSafely(binding.offlineConstraintLayout.offlineMessageTextView, offlineMessage)
        // isInvisible keeps the button's space in the layout, so the offline texts don't shift
        // when it is hidden.
        binding.offlineConstraintLayout.tryAgainButton.isInvisible = !getShowOfflineTryAgain()
        binding.offlineConstraintLayout.tryAgainButton.setOnClickListener {
            ViewInstrumentation.onViewClick(it)
            onRefresh()
        }

        ViewInstrumentation.setTextSafely(binding.noPermissionMessageTextView, getNoPermissionMessage())
        updateView()
    }

    /**
     * Does nothing while the fragment has no context. Online, it only reveals the online layout
     * and leaves the no-permission overlay as setPermissions last set it; offline, it shows the
     * offline layout and hides that overlay too.
     */
    open fun updateView() {
        context?.run {
            if (NetworkService(this).hasConnection()) {
                binding.onlineConstraintLayout.visibility = View.VISIBLE
                binding.offlineConstraintLayout.root.visibility = View.INVISIBLE
            } else {
                binding.onlineConstraintLayout.visibility = View.INVISIBLE
                binding.offlineConstraintLayout.root.visibility = View.VISIBLE
                binding.noPermissionConstraintLayout.visibility = View.INVISIBLE
            }
        }
    }
}
