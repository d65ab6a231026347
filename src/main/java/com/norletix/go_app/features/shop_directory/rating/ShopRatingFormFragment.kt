/*
 * Collects a shop review (a star rating, yes/no answers about Msi and how it went, and free text)
 * and posts it through ShopRatingFormViewModel. Click listeners pass each choice to the view
 * model, and observers wired in setObservers redraw the buttons and the progress and error views
 * from its LiveData. A successful post shows a toast, hands the returned review to the previous
 * destination's saved state (unless hosted by ShopDirectoryActivity) and to the event bus, then
 * dismisses. postClickCounter blocks duplicate posts until a response or alert resets it.
 */
package com.norletix.go_app.features.shop_directory.rating

import org.greenrobot.eventbus.EventBus
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController

import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentShopRatingFormBinding
import com.norletix.go_app.event_bus_events.ShopReviewSubmittedEvent
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.parseFailureReasons
import com.norletix.go_app.features.shop_directory.ShopDirectoryActivity
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.util.ToolbarInsets
import com.norletix.go_app.util.ToolbarInsetsImpl
import com.norletix.go_app.util.event.EventObserver
import com.norletix.go_app.view_models.shop_directory.rating.ShopRatingFormViewModel

@AndroidEntryPoint
class ShopRatingFormFragment : Hilt_ShopRatingFormFragment(), ToolbarInsets by ToolbarInsetsImpl() {
    private val viewModel: ShopRatingFormViewModel by viewModels()
    private val args: ShopRatingFormFragmentArgs by navArgs()
    private lateinit var binding: FragmentShopRatingFormBinding
    /**
     * Zero means no post is pending. It is reset to 0 on error, on success and when the
     * invalid-request alert fires.
     */
    @Volatile
    private var postClickCounter = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is assigned before setObservers runs, because the observers and onResume all
        // read it.
        binding = FragmentShopRatingFormBinding.inflate(inflater, container, false)
        binding.apply {
            toolbar.apply {
                title = args.shopName
                inflateMenu(R.menu.menu_shop_rating_form)
                setNavigationOnClickListener {
                    hideKeyboard()
                    dismiss()
                }
                setOnMenuItemClickListener {
                    // Post-increment means only the first tap reads 0 and posts. Later taps read
                    // 1, 2 and so on, and do nothing until an observer resets the counter.
                    if (postClickCounter++ == 0) {
                        viewModel.postReview(
                            reviewText = binding.commentTxt.text.toString(),
                        )
                    }
                    // Returning true marks the menu click as handled.
                    true
                }
            }

            starEditor.setOnChangeListener { newRating ->
                viewModel.starSelected(newRating)
            }

            yesBtn.setOnClickListener { viewModel.usedMsi() }

            noBtn.setOnClickListener { viewModel.didNotUseMsi() }

            greatBtn.setOnClickListener { viewModel.msiWentGreat() }

            notGreatBtn.setOnClickListener { viewModel.msiWasNotGreat() }
        }
        setObservers()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // consumeToolbarInsets comes from the ToolbarInsetsImpl delegate and is applied to the app
        // bar on every resume.
        consumeToolbarInsets(binding.appBar)
    }

    /**
     * Set all LiveData/EventLiveData objects to their appropriate observers.
     */
    private fun setObservers() {
        viewModel.usedMsiUpdated.observe(viewLifecycleOwner) { usedMsi ->
            binding.apply {
                // A null value selects neither button and hides the follow-up section. Only true
                // shows howDidItGoCl.
                yesBtn.isSelected = usedMsi == true
                noBtn.isSelected = usedMsi == false
                howDidItGoCl.isVisible = usedMsi == true
            }
        }

        viewModel.howDidItGoUpdated.observe(viewLifecycleOwner) { goodInspection ->
            binding.apply {
                // As above, null clears both buttons.
                greatBtn.isSelected = goodInspection == true
                notGreatBtn.isSelected = goodInspection == false
            }
        }

        viewModel.reviewPosted.observe(viewLifecycleOwner) { networkState ->
            when (networkState) {
                is NetworkState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                is NetworkState.Error -> {
                    binding.progressBar.visibility = View.INVISIBLE
                    // The counter is reset so the user can fix the form and tap post again.
                    postClickCounter = 0
                    binding.apply {
                        errorView.visibility = View.VISIBLE
                        // The generic message is used when there is no response body or no parsed
                        // reasons. It is shown as a bullet wrapped in literal quote characters.
                        errorMessageTxt.text = networkState.responseBody?.parseFailureReasons()
                            ?: "\"\u2022 ${getString(R.string.generic_form_error_message)}\""
                    }
                }

                is NetworkState.Success -> {
                    binding.progressBar.visibility = View.INVISIBLE
                    postClickCounter = 0
                    binding.errorView.visibility = View.INVISIBLE
                    Toast.makeText(
                        context,
                        R.string.fragment_shop_rating_form_review_submitted,
                        Toast.LENGTH_LONG,
                    ).show()
                    // The review is handed back only when the response carries data.
                    networkState.data?.let { r ->
                        // ShopDirectoryActivity (no nav graph) shows this form as a dialog: the
                        // shop detail hears of the review through the event below.
                        val previousBackStackEntry = if (activity is ShopDirectoryActivity) null else findNavController().previousBackStackEntry

                        // This key string must match the one the previous destination reads from
                        // its savedStateHandle.
                        previousBackStackEntry?.savedStateHandle?.set(
                            "com.norletix.go_app.result.shopReviewAdded",
                            r,
                        )
                    }
                    // The event is posted whatever the host, so listeners outside the nav graph
                    // also hear of the review.
                    networkState.data?.let { r ->
                        EventBus.getDefault().post(ShopReviewSubmittedEvent(r, true))
                    }
                    // The form is dismissed only after both handoffs, so the previous screen
                    // already has the review.
                    dismiss()
                }
            }
        }

        viewModel.showInvalidRequestAlert.observe(
            viewLifecycleOwner,
            EventObserver<Int>(ShopRatingFormFragment::class.java as Class<Any>) { errorMsgId ->
                postClickCounter = 0
                context?.let { context ->
                    MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                        .setMessage(getString(errorMsgId))
                        .setPositiveButton(R.string.ok_plain_text, null)
                        .show()
                }
            },
        )
    }
}
