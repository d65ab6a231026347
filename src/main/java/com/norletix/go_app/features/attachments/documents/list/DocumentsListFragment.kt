/*
 * Lists the documents attached to an attachable, either fetched page by page from the server or
 * taken from the attachable's local attachments when localOnly is set. Rows come from an anonymous
 * adapter that builds a DocumentViewHolder for each item. A tap goes through
 * documentSelected(position), which checks the index, to documentSelected(document), which sends
 * images and other files to different callbacks. A bottom sheet offers edit, delete and cancel for
 * one document. Outward events go to a DocumentsListFragmentListener that onAttach takes from the
 * host. Paging, loading and the attachments list are inherited state shared with
 * AttachmentsListFragment.
 */
package com.norletix.go_app.features.attachments.documents.list

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogBottomSheetDocumentBinding
import com.norletix.go_app.features.attachments.AttachmentsListFragment
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Document
import com.norletix.go_app.api.DocumentApi
import com.norletix.go_app.databinding.ItemDocumentBinding
import com.norletix.go_app.extensions.attachments
import com.norletix.go_app.extensions.display
import com.norletix.go_app.repositories.makeNorletixRetrofit
import kotlinx.coroutines.runBlocking
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class DocumentsListFragment : AttachmentsListFragment(), DocumentViewHolderListener {

    /**
     * Set by onAttach only when the host context implements the interface; while it is null, every
     * listener call here is skipped.
     */
    var listener: DocumentsListFragmentListener? = null

    /**
     * Empty string while the fragment has no context.
     */
    override val emptyMessage: String
        get() = context?.getString(R.string.fragment_documents_list_empty_message) ?: ""

    override fun createAdapter(): ListItemRecyclerViewAdapter<Attachment> {

        return object : ListItemRecyclerViewAdapter<Attachment>() {

            override fun getLayoutId(position: Int, obj: Attachment): Int {
                return R.layout.item_document
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                // Each holder gets the showAddButton flag and this fragment as its listener, so
                // more-button presses come back to moreButtonPressed.
                return DocumentViewHolder(
                    ItemDocumentBinding.bind(view),
                    showAddButton,
                    this@DocumentsListFragment
                )
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)

                // The position bound here goes to documentSelected(Int), which ignores it if it is
                // at or past the end of the list.
                holder.itemView.setOnClickListener { this@DocumentsListFragment.documentSelected(position) }
            }
        }
    }

    // The layout manager is fixed; assignments are ignored.
    override var viewManager: RecyclerView.LayoutManager
        get() = LinearLayoutManager(activity)
        set(_) {}

    // No item decoration is used; assignments are ignored.
    override var itemDecoration: RecyclerView.ItemDecoration?
        get() = null
        set(_) {}

    /**
     * Fills the title resource with the attachable type's display name; null when no context is
     * attached.
     */
    override val supportActionBarTitle: String?
        get() = context?.getString(
            R.string.fragment_documents_list_action_bar_title,
            attachable.attachableType().display().asString(requireContext())
        )

    override val supportActionBarSubtitle: String?
        get() = assetName

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DocumentsListFragmentListener) {
            listener = context
        }
    }

    /**
     * Adding is left to the host; with no listener nothing happens.
     */
    override fun addAttachment() {
        listener?.addDocument()
    }

    /**
     * Remote branch: runs the request on a background thread and asks for pages of 10 at the
     * inherited currentPage.
     */
    override fun getAttachments() {
        if (!localOnly) {
            loading = true
            doAsync {
                val options = HashMap<String, String>()
                val attachableId = attachable.attachableId()
                if (attachableId != null) {
                    // The id filter is added only when the attachable has an id; the type filter
                    // below is always sent.
                    options["q[documentable_id_eq]"] = attachableId.toString()
                }
                options["q[documentable_type_eq]"] = attachable.attachableType().toString()

                // If building or executing the call throws, loading and the refresh spinner are
                // reset on the UI thread and the page counter stays unchanged.
                val response = try {
                    makeNorletixRetrofit(context!!).create(DocumentApi::class.java)
                        .query(options, currentPage.toString(), "10").execute()
                } catch (e: Exception) {
                    uiThread {
                        loading = false
                        binding.swipeRefreshLayoutAttachments.isRefreshing = false
                    }
                    return@doAsync
                }
                val attachments = response.body()
                if (attachments != null) {
                    // Results are appended, so pages accumulate; a null body adds nothing and does
                    // not notify the listener.
                    attachments.let { this@DocumentsListFragment.attachments.addAll(it) }
                    listener?.documentsRefreshed(attachments)
                }
                // The page field advances even when the body is null.
                currentPage++
                // Pagination state comes from the response headers
                val currentPageHeader = response.headers().get("x-pagination-current-page")
                // This local currentPage shadows the field and holds the server's page number. For
                // example, headers 2 and 3 give hasMoreResults true, and missing headers give 1
                // and 1, so false.
                val currentPage = currentPageHeader?.toInt() ?: 1
                val totalPagesHeader = response.headers().get("x-pagination-total-pages")
                val totalPages = totalPagesHeader?.toInt() ?: 1
                hasMoreResults = currentPage < totalPages

                uiThread {
                    loading = false
                    binding.swipeRefreshLayoutAttachments.isRefreshing = false
                    refreshView()
                }
            }
        } else {
            // Local mode has no paging; the list is replaced with the attachable's document
            // attachments.
            loading = false
            hasMoreResults = false
            updateAttachments(attachable.attachments(Attachment.AttachmentType.Document))
        }
    }

    override fun deleteAttachment(attachment: Attachment) {
        if (!localOnly) {
            loading = true
            attachment.id?.let {
                doAsync {
                    // runCatching only captures whether the delete call threw, so isSuccess does
                    // not reflect the response content.
                    val response = runBlocking { runCatching { makeNorletixRetrofit(context!!).create(DocumentApi::class.java).delete(it) } }
                    uiThread {
                        loading = false
                        if (response.isSuccess) {
                            // Reloads from the server only after a successful delete; a failed
                            // response only shows a message.
                            onRefresh()
                        } else {
                            context?.let { ctx -> Toast.makeText(ctx, "Could not delete the document", Toast.LENGTH_SHORT).show() }
                        }
                    }
                }
            }
        } else {
            // Local mode changes only the in-memory list and makes no server call.
            attachments.remove(attachment)
            refreshView()
        }
    }

    override fun moreButtonPressed(document: Document) {
        context?.let {
            // Each press builds a fresh sheet and stores it in the inherited bottomSheetDialog
            // field, which the button handlers then dismiss.
            bottomSheetDialog = BottomSheetDialog(it)
            val dialogBinding = DialogBottomSheetDocumentBinding.inflate(layoutInflater)
            bottomSheetDialog.setContentView(dialogBinding.root)

            dialogBinding.dialogBottomSheetDocumentBtnEdit.setOnClickListener {
                listener?.editDocument(document)
                bottomSheetDialog.dismiss()
            }

            dialogBinding.dialogBottomSheetDocumentBtnDelete.setOnClickListener {
                deleteAttachment(document)
                bottomSheetDialog.dismiss()
            }

            dialogBinding.dialogBottomSheetDocumentBtnCancel.setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            bottomSheetDialog.show()
        }
    }

    internal fun documentSelected(position: Int) {
        // Positions at or past the list end are ignored. The cast assumes every item in this list
        // is a Document.
        if (position < attachments.size) {
            documentSelected(attachments[position] as Document)
        }
    }

    override fun documentSelected(document: Document) {
        run {
            val mimeType = document.fileMimeType
            val isImage = mimeType?.contains("image") ?: false
            // A null MIME type counts as gif here, but isImage is already false for null. For
            // example, "image/png" goes to photoSelected, while "image/gif" and null go to
            // documentSelected.
            val isNotGif = !(mimeType?.contains("gif") ?: true)
            if (isImage && isNotGif) {
                listener?.photoSelected(document)
            } else {
                listener?.documentSelected(document)
            }
        }
    }

    companion object {
        fun newInstance(
            documents: ArrayList<Attachment>,
            assetName: String?,
            showAddButton: Boolean
        ): DocumentsListFragment {

            val fragment = DocumentsListFragment()

            val args = Bundle()
            args.putSerializable("com.norletix.go_app.asset_name", assetName)
            // The cast is unchecked, so the items must be Parcelable when the bundle is written.
            args.putParcelableArrayList("com.norletix.go_app.attachments", documents as ArrayList<Parcelable>)
            args.putSerializable("com.norletix.go_app.show_add_button", showAddButton)
            fragment.arguments = args
            return fragment
        }
    }

}
