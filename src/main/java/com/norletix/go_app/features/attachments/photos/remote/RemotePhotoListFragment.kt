/*
 * Shows the photos already stored on the server for the item selected in the shared view model as
 * a paged list, and passes delete, save and set-as-default actions to RemotePhotoListViewModel.
 * Each action's LiveData toggles the progress bar, reports errors and, on success, notifies the
 * shared view model. After a delete or save it also reloads the list. Loading happens only when
 * NetworkService reports a connection. While resumed, the app bar uses the paper and ink colours;
 * on pause it returns to the background colour and posts an "attachment_updated" fragment result.
 */
package com.norletix.go_app.features.attachments.photos.remote

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.instrumentation.ViewInstrumentation
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Image
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.backgroundColor
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.extensions.showErrorAlert
import com.norletix.go_app.features.attachments.photos.PhotoAdapter
import com.norletix.go_app.features.attachments.photos.PhotoViewHolder
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.attachments.photos.remote.RemotePhotoListViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RemotePhotoListFragment : Hilt_RemotePhotoListFragment(), ComposeAppBar by ComposeFragmentAppBar() {
    /**
     * Assigned only in listAdapter, so listAdapter must run before the pagedList observer fires,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var photoAdapter: PhotoAdapter
    /**
     * Scoped to this fragment, so the instance survives configuration changes but is not shared
     * with sibling fragments.
     */
    private val listViewModel by viewModels<RemotePhotoListViewModel>()

    override fun listAdapter(): RecyclerView.Adapter<PhotoViewHolder> {
        // Each call builds a fresh adapter and replaces the field, so observers always submit to
        // the most recently returned adapter.
        photoAdapter = PhotoAdapter(spanCount, spacing, this)
        photoAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(
                positionStart: Int,
                itemCount: Int,
            ) {
                super.onItemRangeInserted(positionStart, itemCount)

                // Only insertions starting at position 0 scroll back to the top, so items added at
                // the head are seen. Inserting 20 items at 40 (a later page) leaves the scroll
                // position alone. If no layout manager is set, nothing happens.
                if (positionStart == 0) {
                    binding.refreshableList.recyclerView.layoutManager?.scrollToPosition(0)
                }
            }
        })
        return photoAdapter
    }

    override fun loadAttachments() {
        val networkService = NetworkService(context)
        // Without a connection, or with no selected attachable, no request is made and the list
        // keeps whatever it last showed.
        if (networkService.hasConnection()) {
            sharedViewModel.selectedAttachable()?.let {
                listViewModel.loadAttachments(it)
            }
        }
    }

    override fun setObservers() {
        super.setObservers()
        listViewModel.attachmentDeleted.observe(viewLifecycleOwner) { state ->
            when (state) {
                is NetworkState.Loading -> binding.refreshableList.progressBar.visibility = View.VISIBLE
                is NetworkState.Error -> {
                    binding.refreshableList.progressBar.visibility = View.GONE
                    showErrorAlert(state.responseBody)
                }
                is NetworkState.Success -> {
                    binding.refreshableList.progressBar.visibility = View.GONE
                    // The shared view model is told first, then the list is reloaded so the
                    // deleted photo disappears.
                    sharedViewModel.attachmentDeleted()
                    loadAttachments()
                }
            }
        }
        listViewModel.imageSaved.observe(viewLifecycleOwner) { state ->
            when (state) {
                is NetworkState.Loading -> binding.refreshableList.progressBar.visibility = View.VISIBLE
                is NetworkState.Error -> {
                    binding.refreshableList.progressBar.visibility = View.GONE
                    showErrorAlert(state.responseBody)
                }
                is NetworkState.Success -> {
                    binding.refreshableList.progressBar.visibility = View.GONE
                    sharedViewModel.attachmentSaved()
                    loadAttachments()
                }
            }
        }
        // Unlike delete and save, success here does not reload the list; it only informs the
        // shared view model and shows a toast.
        listViewModel.imageSetAsDefault.observe(viewLifecycleOwner) { state ->
            when (state) {
                is NetworkState.Loading -> binding.refreshableList.progressBar.visibility = View.VISIBLE
                is NetworkState.Error -> {
                    binding.refreshableList.progressBar.visibility = View.GONE
                    Toast.makeText(context, R.string.fragment_photo_list_primary_profile_image_failed, Toast.LENGTH_SHORT)
                        .show()
                }
                is NetworkState.Success -> {
                    binding.refreshableList.progressBar.visibility = View.GONE
                    sharedViewModel.attachmentSaved()
                    Toast.makeText(context, R.string.fragment_photo_list_primary_profile_image_updated, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        listViewModel.pagedList.observe(viewLifecycleOwner) { pagedList ->
            photoAdapter.submitList(pagedList)
            // The blank placeholder appears only when the submitted list has zero items. Otherwise
            // it is hidden.
            binding.refreshableList.blankTextView.root.visibility = if (pagedList.isEmpty()) View.VISIBLE else View.GONE
        }
        listViewModel.pagedNetworkState.observe(viewLifecycleOwner) { networkState ->
            binding.refreshableList.handleNetworkStateChange(networkState)
        }
    }

    /**
     * The cast throws ClassCastException if an attachment other than an Image reaches this screen.
     */
    override fun deleteAttachment(attachment: Attachment) = listViewModel.deleteAttachment(attachment as Image)

    override fun imageSelected(image: Image) = listViewModel.saveImage(image)

    override fun setImageAsDefault(image: Image) = listViewModel.setImageAsDefault(image)

    override fun onStart() {
        // Instrumentation is recorded before super.onStart, so it runs even though the title is
        // set afterwards.
        ViewInstrumentation.onFragmentResumed(this);
        super.onStart()

        // Set the supporting action bar title and subtitle.
        (activity as? TabActivity)?.supportActionBar?.title = supportActionBarTitle
        (activity as? TabActivity)?.supportActionBar?.subtitle = supportActionBarSubtitle
    }

    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(false)

        (requireActivity() as? TabActivity)?.changeAppBarColor(
            ContextCompat.getColor(requireContext(), R.color.paper),
            ContextCompat.getColor(requireContext(), R.color.ink),
        )
    }

    override fun onPause() {
        super.onPause()
        // An empty bundle is posted on every pause, so a listener for this key hears from it each
        // time the screen leaves the foreground, whether or not anything changed.
        requireActivity().supportFragmentManager.setFragmentResult(
            "attachment_updated",
            Bundle(),
        )
        (requireActivity() as? TabActivity)?.changeAppBarColor(requireContext().backgroundColor())
    }
}
