/*
 * Loads one part's details and turns them into display rows, and emits UI navigation events for
 * that part. Setting partId drives switchMap, which runs a request that fetches the part, tire
 * options when relevant, and part custom fields. It then formats tread depths and life expectancy
 * into strings and hands everything to PartDetailsBuilder, with the result exposed as a
 * NetworkState. The fetched part is kept in a shared field, so editPart and onDetailItemSelected
 * depend on a load having run first.
 */
package com.norletix.go_app.view_models.parts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.parts.detail.PartDetailsBuilder
import com.norletix.go_app.features.parts.form.Format
import com.norletix.go_app.features.tires.domain.use_case.GetTireManagementOptionsUseCase
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class PartDetailsViewModel @Inject constructor(
    private val partRepository: PartRepository,
    private val customFieldRepository: CustomFieldRepository,
    private val sessionService: SessionService,
    private val getTireManagementOptionsUseCase: GetTireManagementOptionsUseCase,
    val state: SavedStateHandle,
    private val partsModule: PartsModule,
) : ViewModel() {
    /**
     * Written by each load in partDetails and overwritten whenever partId changes; read by
     * editPart and onDetailItemSelected.
     */
    private lateinit var part: Part
    /**
     * Every value posted here, including a repeat of the same id, starts a new load through
     * switchMap.
     */
    val partId = MutableLiveData<Int?>()
    /**
     * Resolved once on first access, while each load reads sessionService.account afresh.
     */
    val account by lazy { sessionService.account }
    val partDetails: LiveData<NetworkState<List<ListData>>> = partId.switchMap { partId ->
        makeSafeApiRequest {
            part = partRepository.getPart(partId, true, true)
            // Tire management options are only loaded for parts in a tire category
            val tireManagementOptions = if (part.isTireCategory) {
                // A failed tire-options lookup becomes null, so the rest of the details still
                // build.
                getTireManagementOptionsUseCase().getOrNull()
            } else {
                null
            }
            val customFields = customFieldRepository.getCustomFields(CustomField.Type.PART)
            val account = sessionService.account
            // The LIFO/FIFO rows need both the account setting and the advanced inventory
            // valuation module feature.
            val showLifoFifo = account.isLifoFifoEnabled() &&
                account.hasModuleFeature(partsModule, PartsModule.Features.AdvancedInventoryValuation)
            // Text is resolved with the application context, so the builder receives plain strings
            // rather than UiText.
            val context = AlviVioApplication.applicationContext()
            val tireConfig = part.tireConfig
            // Tread depths are always formatted in "in", whatever the account's meter unit is.
            val factoryTreadDepth = tireConfig?.factoryTreadDepth?.let {
                Format.treadDepth(it.toInt(), "in")
            }
            val minimumTreadDepth = tireConfig?.minimumTreadDepth?.let {
                Format.treadDepth(it.toInt(), "in")
            }
            // Picks one of four texts: both depths set, only factory, only minimum, or neither.
            // For example, a factory depth with no minimum uses the missing-minimum resource with
            // just the factory text.
            val treadDepths = when {
                factoryTreadDepth != null && minimumTreadDepth != null -> UiText.StringResource(
                    R.string.fragment_part_form_thread_depths_set,
                    factoryTreadDepth,
                    minimumTreadDepth
                )
                factoryTreadDepth != null -> UiText.StringResource(
                    R.string.fragment_part_form_thread_depths_set_missing_minimum,
                    factoryTreadDepth
                )
                minimumTreadDepth != null -> UiText.StringResource(
                    R.string.fragment_part_form_thread_depths_set_missing_factory,
                    minimumTreadDepth
                )
                else -> UiText.StringResource(R.string.not_set)
            }
            // Uses the account's default meter unit, or "mi" when it has none. It stays null when
            // there is no tire config or no value, and the builder then receives null.
            val lifeExpectancy = tireConfig?.lifeExpectancy?.let {
                Format.lifeExpectancy(
                    it.toInt(), account.defaultMeterUnit ?: "mi"
                )
            }?.let(UiText::DynamicString)
            // The last argument decides whether tracking-related rows are built, based on the
            // Tracking module feature.
            PartDetailsBuilder.build(
                part,
                account,
                customFields,
                showLifoFifo,
                tireManagementOptions,
                treadDepths.asString(context),
                lifeExpectancy?.asString(context),
                account.hasModuleFeature(partsModule, PartsModule.Features.Tracking)
            )
        }
    }
    val barcodeScanned: LiveData<NetworkState<Part>> = MutableLiveData()
    val showBarcodeNotFound: LiveData<Event<String>> = MutableLiveData()
    val showBarcodeScanFailed: LiveData<Event<Unit>> = MutableLiveData()
    private val viewCommentsSelected = MutableLiveData<SingularEvent<Part>>()
    val viewComments: LiveData<SingularEvent<Part>>
        get() = viewCommentsSelected
    private val viewDocumentsSelected = MutableLiveData<SingularEvent<Part>>()
    val viewDocuments: LiveData<SingularEvent<Part>>
        get() = viewDocumentsSelected
    private val viewPhotosSelected = MutableLiveData<SingularEvent<Part>>()
    val viewPhotos: LiveData<SingularEvent<Part>>
        get() = viewPhotosSelected
    val partUpdated: LiveData<Event<Part>> = MutableLiveData()
    private val _onEditPartSelected = MutableLiveData<Event<Part>>()
    val onEditPartSelected: LiveData<Event<Part>> = _onEditPartSelected
    private val _onViewPartLocationSelected = MutableLiveData<SingularEvent<PartLocation>>()
    val onViewPartLocationSelected: LiveData<SingularEvent<PartLocation>> = _onViewPartLocationSelected

    /**
     * Does nothing until a load has set part, so an early tap emits no event.
     */
    fun editPart() {
        if (::part.isInitialized) {
            _onEditPartSelected.value = Event(part)
        }
    }

    /**
     * Edit is offered only to accounts with update permission on parts.
     */
    fun getShowEditButton(): Boolean {
        return sessionService.account
            .canUpdate(PermissionTypes.PARTS)
    }

    /**
     * Keys are matched against PartDetailsBuilder key values, and any other key is ignored. Unlike
     * editPart, this reads part without checking it, so the three matching keys throw if no load
     * has set it.
     */
    fun onDetailItemSelected(key: String) {
        when (key) {
            PartDetailsBuilder.Key.PHOTOS.value -> viewPhotosSelected.value = SingularEvent(part)
            PartDetailsBuilder.Key.DOCUMENTS.value -> viewDocumentsSelected.value = SingularEvent(part)
            PartDetailsBuilder.Key.COMMENTS.value -> viewCommentsSelected.value = SingularEvent(part)
            else -> Unit
        }
    }

    /**
     * Only wraps the location in a one-shot event for the view to act on.
     */
    fun onPartLocationSelected(partLocation: PartLocation) {
        _onViewPartLocationSelected.value = SingularEvent(partLocation)
    }
}
