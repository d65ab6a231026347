/*
 * Base dialog fragment for a swipe-to-refresh attachment list with an add button and offline and
 * no-permission panels. Subclasses supply the texts and implement loading, adding and deleting.
 * Loading starts in onCreate and runs again on each swipe refresh or try-again tap. After
 * onCreateView inflates the binding, a subclass calls setupRefreshableListView to wire the
 * listeners, and calls setPermissions to show or hide the no-permission panel. updateView then
 * switches between the online and offline panels.
 */
package com.norletix.go_app.features.attachments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norletix.go.common.model.Attachment
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentRefreshableListBinding
import com.norletix.go_app.services.NetworkService
import com.google.android.material.dialog.MaterialAlertDialogBuilder

abstract class AttachmentListFragment<T> : DialogFragment(), SwipeRefreshLayout.OnRefreshListener {
    companion object {
        const val ATTACHMENT_UPDATED = "attachment_updated"
    }

    /**
     * The text of the empty-list view, set in setupRefreshableListView.
     */
    abstract val emptyListMessage: String?
    abstract val showOfflineTryAgain: Boolean
    abstract val offlineTitle: String
    abstract val offlineMessage: String?
    abstract val noPermissionMessage: String?
    abstract val supportActionBarTitle: String?
    abstract val supportActionBarSubtitle: String?

    abstract val deleteMessage: Int

    /**
     * This is assigned in onCreateView, so any code that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: FragmentRefreshableListBinding

    // Guards against handling repeated FAB taps while an item is being added
    @Volatile
    private var fabClickCounter = 0

    abstract fun loadAttachments()

    /**
     * The list jumps to the top only when items are inserted at position 0. For example, inserting
     * 2 items at 0 scrolls to the top, while appending at position 10 leaves the scroll position
     * unchanged.
     */
    protected val scrollListToTopObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            if (positionStart == 0) {
                val layoutManager: RecyclerView.LayoutManager? =
                    binding.refreshableList.recyclerView.layoutManager
                layoutManager?.scrollToPosition(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onCreateView, so a loadAttachments that touches binding synchronously
        // here would throw.
        loadAttachments()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared so that no menu items inherited from the host appear while this
        // fragment is shown.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRefreshableListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onRefresh() {
        // The panels are refreshed first, so a lost connection shows the offline panel while the
        // reload runs.
        updateView()
        loadAttachments()
    }

    protected fun setPermissions(hasReadPermission: Boolean) {
        // INVISIBLE hides the panel but keeps its layout space.
        binding.noPermissionConstraintLayout.visibility =
            if (hasReadPermission) View.INVISIBLE else View.VISIBLE
    }

    /**
     * This needs binding, so call it only after onCreateView.
     */
    protected fun setupRefreshableListView(showFab: Boolean) {
        binding.refreshableList.apply {
            swipeRefreshLayout.setOnRefreshListener(this@AttachmentListFragment)
            blankTextView.root.text = emptyListMessage
        }

        binding.fab.apply {
            visibility = if (showFab) View.VISIBLE else View.GONE
            setOnClickListener {
                // The add action runs only when the counter is 0 at the time of the tap. The
                // counter is restored once addItem returns.
                if (fabClickCounter++ == 0) {
                    addItem()
                    fabClickCounter--
                }
            }
        }
        if (showFab) {
            binding.refreshableList.recyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Scrolling down (dy > 0) hides the button and scrolling up shows it, while dy
                    // == 0 leaves it as it is.
                    if (dy > 0) {
                        binding.fab.hide()
                    } else if (dy < 0) {
                        binding.fab.show()
                    }
                }
            })
        }

        binding.offlineConstraintLayout.apply {
            offlineTitleTextView.text = offlineTitle
            offlineMessageTextView.text = offlineMessage
            tryAgainButton.visibility = if (showOfflineTryAgain) View.VISIBLE else View.INVISIBLE
            // Try again reuses the swipe-refresh path, so it both refreshes the panels and
            // reloads.
            tryAgainButton.setOnClickListener {
                onRefresh()
            }
        }

        binding.noPermissionMessageTextView.text = noPermissionMessage

        updateView()
    }

    abstract fun addItem()

    protected fun showDeleteAlert(attachment: Attachment) {
        // Without a context no dialog appears, and deleteAttachment runs only when the user
        // confirms.
        context?.let {
            MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog)
                .setTitle(R.string.confirm_plain_text)
                .setMessage(deleteMessage)
                .setPositiveButton(R.string.delete_plain_text) { _, _ ->
                    deleteAttachment(attachment)
                }
                .setNegativeButton(R.string.cancel_plain_text, null).show()
        }
    }

    abstract fun deleteAttachment(attachment: Attachment)

    open fun updateView() {
        // If there is no context, the visibility of every panel stays as it was.
        context?.let {
            if (NetworkService(it).hasConnection()) {
                binding.onlineConstraintLayout.visibility = View.VISIBLE
                binding.offlineConstraintLayout.root.visibility = View.INVISIBLE
            } else {
                binding.onlineConstraintLayout.visibility = View.INVISIBLE
                binding.offlineConstraintLayout.root.visibility = View.VISIBLE
                // Offline hides the no-permission panel. Online leaves it as setPermissions last
                // set it.
                binding.noPermissionConstraintLayout.visibility = View.INVISIBLE
            }
        }
    }
}
