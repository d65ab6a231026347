/*
 * Base fragment for a list of attachments in a recycler view, with swipe-to-refresh, an optional
 * add button and a delete confirmation dialog. It reads its settings from the hosting activity's
 * intent extras. In local-only mode the items come from fragment arguments; otherwise Paginate
 * calls the subclass's getAttachments, guided by the loading and hasMoreResults flags and by
 * currentPage. Results come back through updateAttachments. onCreate must run before onCreateView,
 * which needs the list in place and builds the adapter that later refreshes use.
 */
package com.norletix.go_app.features.attachments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norletix.go_app.BaseFragment
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentAttachmentsBinding
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.paginate.Paginate

abstract class AttachmentsListFragment :
  BaseFragment(),
  SwipeRefreshLayout.OnRefreshListener {

    protected lateinit var bottomSheetDialog: BottomSheetDialog
    protected var assetName: String? = null
    /**
     * When true, no server paging is attached and a refresh keeps the current items.
     */
    protected var localOnly = false
    protected abstract var viewManager: RecyclerView.LayoutManager
    lateinit var binding: FragmentAttachmentsBinding
        protected set

    lateinit var attachable: Attachable
        protected set
    protected abstract val emptyMessage: String
    private lateinit var attachmentsAdapter: ListItemRecyclerViewAdapter<Attachment>
    /**
     * The adapter is refreshed from this list, and updateAttachments changes it in place rather
     * than replacing it.
     */
    var attachments = ArrayList<Attachment>()
        protected set

    var showAddButton = true
        protected set
    /**
     * Page to request next. This class only resets it to 1; nothing here advances it.
     */
    var currentPage = 1
    protected abstract var itemDecoration: RecyclerView.ItemDecoration?

    // Read access is protected while write access is public
    internal var hasMoreResults = true
    /**
     * Paginate reads this flag to avoid starting overlapping loads.
     */
    internal var loading = false

    protected fun getHasMoreResults(): Boolean = hasMoreResults

    fun setHasMoreResults(hasMoreResults: Boolean) {
        this.hasMoreResults = hasMoreResults
    }

    protected fun getLoading(): Boolean = loading

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        assetName = this.activity?.intent?.getStringExtra("com.norletix.go_app.asset_name")
        // Casting a missing extra to a non-null type throws, so the launching intent must provide
        // the attachable.
        attachable = this.activity?.intent?.getParcelableExtra<Attachable>("com.norletix.go_app.attachable") as Attachable
        // Unlike show_add_button below, a missing local_only extra throws here instead of falling
        // back to a default.
        localOnly = this.activity?.intent?.getSerializableExtra("com.norletix.go_app.local_only") as Boolean
        // A missing or non-Boolean value falls back to showing the add button.
        showAddButton = (this.activity?.intent?.getSerializableExtra("com.norletix.go_app.show_add_button") as? Boolean) ?: true

        if (localOnly) {
            // A missing arguments list makes this cast throw.
            attachments = this.arguments?.getParcelableArrayList<Parcelable>("com.norletix.go_app.attachments") as ArrayList<Attachment>
            if (attachments.size > 1) {
                // Newest first; items whose createdAt is null sort last, because Kotlin orders
                // null below any value.
                attachments.sortByDescending { it.createdAt?.parseTimeStamp() }
            }
        }
        this.setHasOptionsMenu(true)
    }

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAttachmentsBinding.inflate(inflater, container, false)
        // The empty-state text comes from the subclass; refreshView toggles whether it is visible.
        binding.fragmentsAttachmentsTxtBlank.root.text = emptyMessage

        // The adapter exists only from here on, so onRefresh and refreshView throw if called
        // before onCreateView.
        attachmentsAdapter = createAdapter()
        attachmentsAdapter.refreshList(attachments)

        binding.recyclerViewAttachments.setHasFixedSize(true)
        binding.recyclerViewAttachments.layoutManager = viewManager

        binding.recyclerViewAttachments.adapter = attachmentsAdapter
        itemDecoration?.let {
            binding.recyclerViewAttachments.addItemDecoration(it)
        }

        // Callbacks used for pagination
        val callbacks = object : Paginate.Callbacks {
            override fun onLoadMore() {
                // Skips the request while one is already running.
                if (!loading) {
                    getAttachments()
                }
            }

            override fun isLoading(): Boolean {
                return loading
            }

            override fun hasLoadedAllItems(): Boolean {
                return !hasMoreResults
            }
        }

        // Local-only lists have no server pages, so no scroll-triggered loading is attached; a
        // threshold of 2 starts a load when the scroll comes within two items of the end.
        if (!localOnly) {
            Paginate.with(binding.recyclerViewAttachments, callbacks)
              .setLoadingTriggerThreshold(2)
              .build()
        }

        binding.swipeRefreshLayoutAttachments.setOnRefreshListener(this)

        val fab = binding.fragmentAttachmentsFab
        if (showAddButton) {
            fab.visibility = View.VISIBLE
            // The tint is applied only while the fragment has a context.
            context?.let {
                DrawableCompat.setTint(fab.drawable, ContextCompat.getColor(it, R.color.fl_white))
            }

            fab.setOnClickListener {
                addAttachment()
            }
        } else {
            fab.visibility = View.GONE
        }

        return binding.root
    }

    override fun onRefresh() {
        // For server lists, loading is set before clearing so Paginate does not start its own
        // request while page 1 reloads; local lists keep their items and are just redrawn.
        if (!localOnly) {
            loading = true
            attachments.clear()
        }

        attachmentsAdapter.refreshList(attachments)
        attachmentsAdapter.notifyDataSetChanged()

        currentPage = 1
        // The spinner is hidden at once, not when the fetch finishes.
        binding.swipeRefreshLayoutAttachments.isRefreshing = false
        getAttachments()
    }

    fun refreshView() {
        attachmentsAdapter.refreshList(attachments)
        attachmentsAdapter.notifyDataSetChanged()
        // The empty message shows only when the list has no items.
        binding.fragmentsAttachmentsTxtBlank.root.visibility = if (this.attachments.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Called by scroll pagination and by onRefresh, including in local-only mode.
     */
    abstract fun getAttachments()

    protected fun showDeleteAlert(attachment: Attachment, deleteMessageId: Int) {
        // No dialog is shown if the fragment is detached.
        val ctx = context ?: return
        MaterialAlertDialogBuilder(ctx)
          .setTitle(R.string.fragment_attachments_list_confirm_delete)
          .setMessage(deleteMessageId)
          .setPositiveButton(R.string.fragment_attachments_list_delete) { _, _ ->
              deleteAttachment(attachment)
          }
          .setNegativeButton(R.string.fragment_attachments_list_cancel, null)
          .show()
    }

    // Updates the attachments and the view, ordering from newest to oldest
    fun updateAttachments(attachments: ArrayList<Attachment>) {
        // Sorting into a new list before clearing means that passing this.attachments itself does
        // not lose its items.
        val list = attachments.sortedByDescending { it.createdAt?.parseTimeStamp() }
        this.attachments.clear()
        this.attachments.addAll(list)

        refreshView()
    }

    abstract fun addAttachment()
    /**
     * Runs only after the user confirms in the showDeleteAlert dialog.
     */
    abstract fun deleteAttachment(attachment: Attachment)
    /**
     * Called once per onCreateView; every later refresh reuses the returned adapter.
     */
    abstract fun createAdapter(): ListItemRecyclerViewAdapter<Attachment>
}
