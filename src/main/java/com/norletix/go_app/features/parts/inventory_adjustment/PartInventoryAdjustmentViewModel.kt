/*
 * Drives a form for adjusting a part's stock at one location. It reads part and location ids from
 * saved state, loads the part, and keeps the form as one InventoryJournalEntry that each UI event
 * replaces with a copy. The entry setter keeps the first entry it receives as the baseline and
 * posts a display state built from the new entry, so every edit reaches the screen through that
 * single path. Save sends the current entry to the repository and turns the outcome into a back
 * navigation, form errors or an error state.
 */
package com.norletix.go_app.features.parts.inventory_adjustment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norletix.go.common.extensions.isGreaterThan
import com.norletix.go.common.model.Comment
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.extensions.toFormErrorsOrNull
import com.norletix.go_app.features.parts.inventory_adjustment.PartInventoryAdjustmentEvent.DisplayErrors
import com.norletix.go_app.features.parts.inventory_adjustment.PartInventoryAdjustmentEvent.NavigateBack
import com.norletix.go_app.features.parts.inventory_adjustment.PartInventoryAdjustmentEvent.Save
import com.norletix.go_app.features.parts.inventory_adjustment.PartInventoryAdjustmentEvent.SelectReason
import com.norletix.go_app.features.parts.inventory_adjustment.PartInventoryAdjustmentEvent.SelectVendor
import com.norletix.go_app.features.parts.inventory_adjustment.PartInventoryAdjustmentEvent.UpdateAdjustment
import com.norletix.go_app.features.parts.inventory_adjustment.PartInventoryAdjustmentEvent.UpdateComment
import com.norletix.go_app.features.parts.inventory_adjustment.PartInventoryAdjustmentEvent.UpdateReason
import com.norletix.go_app.features.parts.inventory_adjustment.PartInventoryAdjustmentEvent.UpdateTotal
import com.norletix.go_app.features.parts.inventory_adjustment.PartInventoryAdjustmentEvent.UpdateUnitCost
import com.norletix.go_app.features.parts.inventory_adjustment.PartInventoryAdjustmentEvent.UpdateVendor
import com.norletix.go_app.features.parts.inventory_adjustment.PartInventoryAdjustmentState.DisplayAdvanced
import com.norletix.go_app.features.parts.inventory_adjustment.PartInventoryAdjustmentState.DisplayStatic
import com.norletix.go_app.features.parts.inventory_adjustment.PartInventoryAdjustmentState.Error
import com.norletix.go_app.models.FormErrors
import com.norletix.go_app.models.inventory_journal_entry.InventoryJournalEntry
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.repositories.inventory_journal_entry.InventoryJournalEntryRepository
import com.norletix.go_app.repositories.part.PartRepository

import java.util.concurrent.CancellationException

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.TimeoutCancellationException

import retrofit2.HttpException
import javax.inject.Inject

/**
 * The dispatcher defaults to Dispatchers.IO, and the part load and the save both run on it, so
 * their results are published with postValue rather than by setting the value directly.
 */
class PartInventoryAdjustmentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    sessionService: SessionService,
    private val partRepository: PartRepository,
    private val inventoryJournalEntryRepository: InventoryJournalEntryRepository,
    private val partsModule: PartsModule,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * If either id is missing, init shows an error state and never loads anything.
     */
    private val partId: Int? = savedStateHandle.get<Int?>("partId")
    private val partLocationId: Int? = savedStateHandle.get<Int?>("partLocationId")

    /**
     * Advanced accounting needs LIFO/FIFO or average cost to be enabled, plus the advanced
     * valuation feature of the parts module. It is worked out once and stays fixed for the life of
     * the ViewModel.
     */
    private val isAdvancedAccounting = sessionService.run {
        (account.isLifoFifoEnabled() || account.isAverageCostEnabled()) &&
                account.hasModuleFeature(partsModule, PartsModule.Features.AdvancedInventoryValuation)
    }

    /**
     * The baseline for change detection and quantity maths. It is set only by the first assignment
     * through the entry setter and is never reset afterwards.
     */
    private var initialEntry: InventoryJournalEntry? = null

    /**
     * This is 0.0 until a baseline exists, so quantity edits made before loading finishes are
     * measured from zero.
     */
    private val initialQuantity get() = initialEntry?.currentQuantity ?: 0.0

    /**
     * The default value is written straight to the backing field and skips the setter. That leaves
     * initialEntry null and posts no state until the first real assignment.
     */
    private var entry: InventoryJournalEntry = InventoryJournalEntry()
        set(value) {
            // The field must be assigned before the state is built, because toDisplayState reads
            // hasBeenModified, and that reads the entry property rather than the receiver.
            field = value
            initialEntry = initialEntry ?: value
            // postValue is used because this setter also runs on the background dispatcher when
            // loading finishes.
            _state.postValue(value.toDisplayState(isAdvancedAccounting))
        }

    /**
     * While initialEntry is still null, this is always true.
     */
    private val hasBeenModified get() = entry != initialEntry

    private val _state = MutableLiveData<PartInventoryAdjustmentState>()
    val state: LiveData<PartInventoryAdjustmentState> = _state

    private val _navigation = MutableLiveData<PartInventoryAdjustmentEvent>()
    val navigation: LiveData<PartInventoryAdjustmentEvent> = _navigation

    init {
        // The part id is checked first, so when both ids are missing only the missing-part message
        // is shown.
        when {
            partId == null -> _state.value = Error(
                message = R.string.part_inventory_adjustment_error_no_part,
            )

            partLocationId == null -> _state.value = Error(
                message = R.string.part_inventory_adjustment_error_no_part_location,
            )

            else -> loadPartLocation(
                partId = partId,
                partLocationId = partLocationId,
            )
        }
    }

    private fun loadPartLocation(
        partId: Int,
        partLocationId: Int,
    ) {
        // Set synchronously so the screen shows a loading form before the background fetch begins.
        _state.value = DisplayStatic(
            isLoading = true,
        )

        viewModelScope.launch(dispatcher) {
            // Any failure from getPart or from the location lookup ends in the generic error
            // state.
            runCatching {
                partRepository.getPart(partId)
            }.onSuccess { part ->
                val partLocation = part.partLocation(
                    partLocationId = partLocationId,
                )

                // This first assignment becomes the baseline, with no adjustment yet. An unknown
                // location gives a current quantity of 0.0.
                entry = InventoryJournalEntry(
                    adjustmentQuantity = 0.0,
                    currentQuantity = partLocation?.availableQuantity ?: 0.0,
                    partId = partId,
                    partLocationDetailId = partLocationId,
                    unitCost = part.unitCost,
                )
            }.onFailure {
                _state.postValue(
                    Error(
                        message = R.string.error_unknown,
                    ),
                )
            }
        }
    }

    private fun adjustQuantity(
        quantityChange: Double,
    ) {
        var adjustedQuantityChange = quantityChange
        // Without advanced accounting the result may go negative. For example, an initial 5 with a
        // change of -8 stores quantity -3 and adjustment -8.
        var adjustedQuantity = initialQuantity + quantityChange
        // With advanced accounting the total can't drop below zero, so the adjustment is shrunk to match.
        if (isAdvancedAccounting && adjustedQuantity < 0.0) {
            // With advanced accounting, the same initial 5 and change of -8 gives an overshoot of
            // 3. The change becomes -5 and the quantity becomes 0.
            adjustedQuantityChange += abs(adjustedQuantity)
            adjustedQuantity = 0.0
        }

        entry = entry.copy(
            currentQuantity = adjustedQuantity,
            adjustmentQuantity = adjustedQuantityChange,
        )
    }

    private fun save(entry: InventoryJournalEntry) {
        viewModelScope.launch(dispatcher) {
            // TimeoutCancellationException is a subclass of CancellationException, so it has to be
            // caught first. That way a timeout becomes an ordinary failure, while real coroutine
            // cancellation is rethrown.
            val result = try {
                inventoryJournalEntryRepository.save(entry)
                Result.success(Unit)
            } catch (e: TimeoutCancellationException) {
                Result.failure(e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

            result.onSuccess {
                _navigation.postValue(
                    NavigateBack(
                        showSuccessToast = true,
                    ),
                )
            }.onFailure { error ->
                when {
                    // Anything that is not an HTTP 4xx, such as an IOException or a 500 response,
                    // shows the generic error.
                    error !is HttpException || error.code() !in 400 until 500 -> {
                        _state.postValue(
                            Error(
                                message = R.string.error_unknown,
                            ),
                        )
                    }

                    // Client errors carry validation messages to show on the form.
                    else -> error.toFormErrorsOrNull()?.let { formErrors ->
                        onEvent(
                            event = DisplayErrors(
                                formErrors = formErrors,
                            ),
                        )
                    } ?: _state.postValue(
                        Error(
                            message = R.string.error_unknown,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Only the errors of the current form state are replaced, and everything else in it is kept.
     * If the current state is Error, it is replaced with the generic error.
     */
    private fun displayFormErrors(formErrors: FormErrors) {
        _state.postValue(
            when (val state = _state.value) {
                is DisplayStatic -> state.copy(
                    errors = formErrors,
                )

                is DisplayAdvanced -> state.copy(
                    errors = formErrors,
                )

                else -> {
                    Error(
                        message = R.string.error_unknown,
                    )
                }
            },
        )
    }

    private fun InventoryJournalEntry.toDisplayState(
        isAdvancedAccounting: Boolean,
    ): PartInventoryAdjustmentState {
        if (isAdvancedAccounting) {
            // Arguments are positional, so their order must match the DisplayAdvanced constructor.
            // The unit cost goes in as whole cents: 12.34 becomes 1234, and null becomes 0.
            return DisplayAdvanced(
                initialQuantity + adjustmentQuantity,
                adjustmentQuantity,
                inventoryAdjustmentReasonString,
                comments.firstOrNull()?.comment,
                false,
                hasBeenModified,
                hasBeenModified,
                null,
                adjustmentQuantity.isGreaterThan(0.0),
                unitCost?.let { (it * 100).roundToInt() } ?: 0,
                vendorName,
            )
        }
        // Same leading fields as the advanced state, without the cost and vendor values.
        return DisplayStatic(
            initialQuantity + adjustmentQuantity,
            adjustmentQuantity,
            inventoryAdjustmentReasonString,
            comments.firstOrNull()?.comment,
            false,
            hasBeenModified,
            hasBeenModified,
            null,
        )
    }

    private fun updateByTotal(
        quantity: Double,
    ) {
        // The target total is turned into a change from the baseline. For example, a total of 12
        // against 5 gives +7. A total of -2 under advanced accounting gives -7, which
        // adjustQuantity clamps to -5.
        val quantityChange = quantity - initialQuantity
        adjustQuantity(quantityChange = quantityChange)
    }

    private fun updateByAdjustment(
        quantityChange: Double,
    ) {
        adjustQuantity(quantityChange = quantityChange)
    }

    /**
     * The navigation branches call setValue on LiveData, which has to happen on the main thread.
     * DisplayErrors is the exception: it also arrives from the save coroutine and only posts.
     */
    fun onEvent(event: PartInventoryAdjustmentEvent) {
        when (event) {
            is UpdateAdjustment -> updateByAdjustment(
                quantityChange = event.adjustment,
            )

            is UpdateTotal -> updateByTotal(
                quantity = event.total,
            )

            is UpdateComment -> {
                // Replaces any existing comments with a single comment.
                entry = entry.copy(
                    comments = listOf(
                        Comment(
                            comment = event.comment,
                        ),
                    ),
                )
            }

            is UpdateUnitCost -> {
                entry = entry.copy(
                    unitCost = event.unitCostCents / 100.0,
                )
            }

            is UpdateVendor -> {
                entry = entry.copy(
                    vendorName = event.vendorName,
                    vendorId = event.vendorId,
                )
            }

            is UpdateReason -> {
                entry = entry.copy(
                    inventoryAdjustmentReasonId = event.reasonId,
                    inventoryAdjustmentReasonString = event.reasonName,
                )
            }

            is SelectReason -> {
                // Carries the currently stored reason id to the selection screen.
                _navigation.value = SelectReason(
                    reasonId = entry.inventoryAdjustmentReasonId,
                )
            }

            is SelectVendor -> {
                _navigation.value = SelectVendor(
                    vendorId = entry.vendorId,
                )
            }

            is NavigateBack -> _navigation.value = event

            is Save -> save(entry = entry)

            is DisplayErrors -> displayFormErrors(
                formErrors = event.formErrors,
            )
        }
    }
}
