/*
 * Shows a single Image full-screen in a dialog with a toolbar and a progress bar. The image
 * reaches the fragment through its arguments bundle under the "image" key. It is displayed from
 * the view model's imageLoaded LiveData. onCreate sets the dialog theme and turns on the options
 * menu. onCreateView builds the dialog shell, puts the image layout inside its frame, binds it and
 * only then registers the observer. The observer loads the image with Glide and hides the progress
 * bar once loading completes.
 */
package com.norletix.go_app.features.attachments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.norletix.go.common.model.Image
import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogFragmentBinding
import com.norletix.go_app.databinding.FragmentImageViewerBinding
import com.norletix.go_app.extensions.fullUrlString
import com.norletix.go_app.services.FileService
import com.norletix.go_app.util.GlideUtil
import com.norletix.go_app.util.ToolbarInsets
import com.norletix.go_app.util.ToolbarInsetsImpl
import com.norletix.go_app.view_models.attachments.ImageViewerViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects into this fragment through the Hilt_ImageViewerFragment base class, so the
 * annotation and the base class must stay together.
 */
@AndroidEntryPoint

class ImageViewerFragment() : Hilt_ImageViewerFragment(), ToolbarInsets by ToolbarInsetsImpl() {

    /**
     * Both bindings are set in onCreateView, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialogBinding: DialogFragmentBinding
    private lateinit var imageViewerBinding: FragmentImageViewerBinding

    /**
     * The image goes into arguments rather than a field because a recreated fragment is rebuilt
     * with the no-arg constructor and gets only its arguments back.
     */
    constructor(image: Image) : this() {
        arguments = bundleOf("image" to image)
    }

    companion object {
        val TAG: String = ImageViewerFragment::class.java.simpleName
    }

    /**
     * Scoped to this fragment and created lazily, on first access in setObservers.
     */
    private val viewModel by viewModels<ImageViewerViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect before the dialog is created, which is why it is called here
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NorletixDialogTheme)
        // Without this, onPrepareOptionsMenu is never called and items from other menu owners
        // would stay visible.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogBinding = DialogFragmentBinding.inflate(inflater, container, false)

        dialogBinding.toolbar.apply {
            title = getString(R.string.fragment_image_viewer_photo)
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_left)

            setNavigationOnClickListener {
                dismiss()
            }
        }

        val view = View.inflate(requireContext(), R.layout.fragment_image_viewer, null) // not attached to the screen's container: it goes into the frame below
        dialogBinding.frameLayout.addView(view)

        // bind looks up the image views by id under the dialog root, so it must come after the
        // frame has received the inflated layout.
        imageViewerBinding = FragmentImageViewerBinding.bind(dialogBinding.root)

        // This registration must follow both bindings, because the observer reads
        // imageViewerBinding.
        setObservers()

        return dialogBinding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    override fun onResume() {
        super.onResume()
        // Insets are applied to the app bar on every resume, not only the first.
        consumeToolbarInsets(this, dialogBinding.appBar)
    }

//  *************** Observers ***************

    private val onImageLoaded: Observer<Image?>
        get() = Observer { image ->
            imageViewerBinding.fragmentImageViewerPb.visibility = View.VISIBLE

            // Nothing loads while the fragment has no context.
            context?.let {
                if(image != null) {
                    // The remote URL is sized to the image view with FitType NONE, and a null
                    // result becomes "".
                    var imageUrl: String? = image.fullUrlString(imageViewerBinding.fragmentImageViewerIv, null, null, FileService.FitType.NONE) ?: ""
                    val localImageUrl = image.uriString ?: ""

                    // A local uriString takes priority over the remote URL; when both are empty,
                    // Glide is given null rather than "".
                    if(localImageUrl.isNotEmpty()) {
                        imageUrl = Uri.parse(localImageUrl).toString()
                    } else if (imageUrl.isNullOrEmpty()) {
                        imageUrl = null
                    }

                    // Glide.with(this) ties the request to this fragment's lifecycle, and
                    // GlideUtil's listener hides the progress bar when completion is reported.
                    Glide.with(this)
                            .load(imageUrl)
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .placeholder(R.drawable.all_resourceplaceholder)
                            .addListener(GlideUtil.OnCompleteListener(
                                onComplete = {
                                    imageViewerBinding.fragmentImageViewerPb.visibility = View.GONE
                                }
                            ))
                            .into(imageViewerBinding.fragmentImageViewerIv)

                }
            }
        }

    private fun setObservers() {
        // viewLifecycleOwner removes the observer when the view is destroyed, so it never touches
        // bindings from an old view.
        viewModel.imageLoaded.observe(viewLifecycleOwner, onImageLoaded)
    }
}
