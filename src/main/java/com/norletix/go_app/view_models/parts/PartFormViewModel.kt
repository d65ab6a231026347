/*
 * Drives the part create/edit form: it loads a part by id, by UPC or as a new blank part, turns it
 * into a list of form rows, and applies each user edit back to that part. The three load triggers
 * feed one MediatorLiveData, `loadPart`, whose `handle` stores the loaded part in `editablePart`
 * and republishes it. `partForm` rebuilds the whole form whenever the part or the tire management
 * options change, while `valueUpdated` and the attachment methods replace single rows through
 * `reloadSection`. Navigation requests go out through one-shot event LiveData, and `save` sends
 * the current `editablePart` through `partSaved`.
 */
package com.norletix.go_app.view_models.parts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.addComment
import com.norletix.go_app.extensions.addDocument
import com.norletix.go_app.extensions.addImage
import com.norletix.go_app.extensions.formattedCustomFieldValue
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.extensions.parseInteger
import com.norletix.go_app.extensions.toCurrencyDouble
import com.norletix.go_app.extensions.updateAttachments
import com.norletix.go_app.features.parts.form.Form
import com.norletix.go_app.features.parts.form.Format
import com.norletix.go_app.features.parts.form.PartFormFragmentArgs
import com.norletix.go_app.features.parts.form.PartFormKey
import com.norletix.go_app.features.tires.domain.model.Speed
import com.norletix.go_app.features.tires.domain.model.TireConfig
import com.norletix.go_app.features.tires.domain.model.TireConstruction
import com.norletix.go_app.features.tires.domain.model.TireManagementOptions
import com.norletix.go_app.features.tires.domain.use_case.GetTireManagementOptionsUseCase
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.measurement_unit.MeasurementUnit
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.part.PartCategory
import com.norletix.go_app.models.part.PartManufacturer
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.part_location.PartLocationRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormViewHolder
import kotlinx.coroutines.launch
import java.net.URL
import javax.inject.Inject

/**
 * View model behind the part form screen; the inherited base supplies `customFields`, the `form`
 * list and `reloadSection`, which this class uses to build and patch rows.
 */
class PartFormViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val partRepository: PartRepository,
    internal val partLocationRepository: PartLocationRepository,
    internal val getTireManagementOptionsUseCase: GetTireManagementOptionsUseCase,
    private val partsModule: PartsModule,
    sessionService: SessionService,
    customFieldRepository: CustomFieldRepository,
) : ListDataFormViewModel(customFieldRepository) {
    /**
     * Single mutable part that every edit writes into and that `save` submits; `handle` replaces
     * it with each successfully loaded part.
     */
    private var editablePart = Part()
    /**
     * Account read once at construction; it supplies currency, units, feature flags and fallback
     * permissions for the life of the view model.
     */
    private val account = sessionService.getAccount()

    private val _partId = MutableLiveData<Int>()
    /**
     * Setting `_partId` starts a fetch; `switchMap` drops the previous request's LiveData, so only
     * the latest id's result reaches `loadPart`.
     */
    private val onLoadFromPartId = _partId.switchMap {
        makeSafeApiRequest {
            loadPartByIdBlock(
                customFieldRepository = customFieldRepository,
                id = it,
            )
        }
    }
    private val _partUpc = MutableLiveData<String>()
    /**
     * Same pattern as the id lookup, keyed by UPC string instead.
     */
    private val onLoadFromPartUpc = _partUpc.switchMap {
        makeSafeApiRequest {
            loadPartByUpcBlock(
                customFieldRepository = customFieldRepository,
                upc = it,
            )
        }
    }
    private val _onLoadNewPart = MutableLiveData<Part>()
    /**
     * Even a brand-new part goes through a request block, so new parts reach `loadPart` through
     * the same `handle` path as fetched ones.
     */
    private val onLoadNewPart = _onLoadNewPart.switchMap {
        makeSafeApiRequest {
            loadNewPartBlock(it, customFieldRepository)
        }
    }
    /**
     * Set true on `Loading` and false on `Success` or `Error` by `handle`, across all three load
     * sources.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Merges the three load paths; whichever emits, `handle` translates the `NetworkState` into a
     * plain `Part` value or a loading flag.
     */
    val loadPart = MediatorLiveData<Part>().apply {
        addSource(onLoadFromPartId) { handle(it) }
        addSource(onLoadFromPartUpc) { handle(it) }
        addSource(onLoadNewPart) { handle(it) }
    }

    /**
     * Re-runs for every part emitted by `loadPart`; non-tire parts produce null, and
     * `Loading`/`Error` states also map to null, so the form is rebuilt once without options
     * before a successful fetch fills them in.
     */
    private val loadTireManagementOptions: LiveData<TireManagementOptions?> =
        loadPart.switchMap { part ->
            makeSafeApiRequest {
                // `getOrThrow` turns a failed use-case result into an exception inside the request
                // block rather than a null value.
                if (part.isTireCategory) getTireManagementOptionsUseCase().getOrThrow() else null
            }.map { (it as? NetworkState.Success)?.data }
        }

    /**
     * Options fetched by `fetchTireConfig`; `valueUpdated` reads this (public) copy when
     * formatting the tire width row.
     */
    private val _tireManagementOptions = MutableLiveData<TireManagementOptions>()
    val tireManagementOptions: LiveData<TireManagementOptions> = _tireManagementOptions

    /**
     * Rebuilds the complete form from the latest part and options whenever either input emits; the
     * two local variables hold the most recent value of each source between emissions.
     */
    val partForm: LiveData<Form> = MediatorLiveData<Form>().apply {
        var part: Part? = null
        var tireManagementOptions: TireManagementOptions? = null
        // Because `handle` publishes the same instance it stores in `editablePart`, the `part`
        // captured here is that object, so a rebuild reflects edits already made.
        fun startForm() {
            val form = buildForm(part, tireManagementOptions)
            // Stores a mutable copy of the rows in the inherited `form` property before
            // publishing, so later single-row updates work against the same set of items.
            this@PartFormViewModel.form = form.items.toMutableList()
            value = form
        }
        addSource(loadPart) {
            part = it
            startForm()
        }
        // Both option sources write the same variable; whichever emitted last wins, including a
        // null from a non-tire part.
        addSource(loadTireManagementOptions) {
            tireManagementOptions = it
            startForm()
        }
        // This source also emits when the category changes to a non-tire one, since `valueUpdated`
        // then sets it to null.
        addSource(_tireManagementOptions) {
            tireManagementOptions = it
            startForm()
        }
    }

    /**
     * The six keys whose values feed `toTireSize`; a change to any of them triggers
     * `reloadTireSize` at the end of `valueUpdated`. Metric type is not among them.
     */
    private val tireSizeKeys = setOf(
        "TIRE_WIDTH",
        "TIRE_ASPECT_RATIO",
        "TIRE_CONSTRUCTION",
        "TIRE_RIM_DIAMETER",
        "TIRE_LOAD_INDEX",
        "TIRE_SPEED_RATING"
    )

    /**
     * Fire-once requests to open the comment, document and photo screens, set by
     * `onFormListViewHolderClick` with the current `editablePart`.
     */
    private val _addComments = MutableLiveData<SingularEvent<Part>>()
    val addComments: LiveData<SingularEvent<Part>> = _addComments

    private val _addDocuments = MutableLiveData<SingularEvent<Part>>()
    val addDocuments: LiveData<SingularEvent<Part>> = _addDocuments

    private val _addPhotos = MutableLiveData<SingularEvent<Part>>()
    val addPhotos: LiveData<SingularEvent<Part>> = _addPhotos

    /**
     * Each assignment from `save` starts a new save request; `switchMap` keeps only the latest one
     * observed.
     */
    private val savePart = MutableLiveData<Part>()
    val partSaved: LiveData<NetworkState<Part>> = savePart.switchMap {
        makeSafeApiRequest {
            savePartBlock(it)
        }
    }

    /**
     * Requests to open a picker for the selector row that was tapped, each carrying the part being
     * edited.
     */
    private val _categorySelected = MutableLiveData<Event<Part>>()
    val categorySelected: LiveData<Event<Part>> = _categorySelected

    private val _manufacturerSelected = MutableLiveData<Event<Part>>()
    val manufacturerSelected: LiveData<Event<Part>> = _manufacturerSelected

    private val _measurementUnitSelected = MutableLiveData<Event<Part>>()
    val measurementUnitSelected: LiveData<Event<Part>> = _measurementUnitSelected

    /**
     * Tire rows carry their `PartFormKey` along with the part so one picker screen can serve
     * several fields.
     */
    private val _tireFieldSelected = MutableLiveData<Event<Pair<PartFormKey, Part>>>()
    val tireFieldSelected: LiveData<Event<Pair<PartFormKey, Part>>> = _tireFieldSelected

    private val _treadDepthsFieldSelected = MutableLiveData<Event<Pair<PartFormKey, Part>>>()
    val treadDepthsFieldSelected: LiveData<Event<Pair<PartFormKey, Part>>> = _treadDepthsFieldSelected

    private val _lifeExpectancyFieldSelected = MutableLiveData<Event<Pair<PartFormKey, Part>>>()
    val lifeExpectancyFieldSelected: LiveData<Event<Pair<PartFormKey, Part>>> = _lifeExpectancyFieldSelected

    /**
     * Picks the load path from navigation arguments; -1 means no id was passed.
     */
    init {
        val args = PartFormFragmentArgs.fromSavedStateHandle(savedStateHandle)
        val hasId = args.partId != -1
        val hasUPC = !args.partUpc.isNullOrBlank()
        // A new-part flag with a UPC wins over an id. Examples: `isNewPart` true and UPC "123"
        // gives `newPart("123")`; id 5 with `isNewPart` false gives `findPartById(5)`; id -1 and a
        // blank UPC gives `newPart()`.
        if (args.isNewPart && hasUPC) {
            newPart(args.partUpc)
        } else if (hasId) {
            findPartById(args.partId)
        } else if (hasUPC) {
            args.partUpc?.let { findPartByUpc(it) }
        } else {
            newPart()
        }
    }

    /**
     * Falls back to "?" when the account has no currency symbol, and the same value is used for
     * labels and for parsing cost input.
     */
    private val accountCurrencySymbol: String
        get() = account.currencySymbol ?: "?"

    /**
     * Launches the option fetch at most until a value is stored. `buildForm` calls this on every
     * rebuild of a tire part, and a successful fetch emits into `partForm` and rebuilds again, so
     * without the early return each rebuild would start another fetch. A failed fetch stores
     * nothing and so triggers no rebuild.
     */
    private fun fetchTireConfig() {
        // Check if already loaded
        if (_tireManagementOptions.value != null) return

        viewModelScope.launch {
            val result = getTireManagementOptionsUseCase()
            // Only a successful result is stored; a failure leaves the value null, so a later call
            // tries again.
            result.getOrNull()?.let { _tireManagementOptions.value = it }
        }
    }

    /**
     * Translates a load state into the mediator's value; only `Success` publishes a part, while
     * the other states only toggle `isLoading`.
     */
    private fun MediatorLiveData<Part>.handle(networkState: NetworkState<Part>) {
        when (networkState) {
            is NetworkState.Success -> {
                _isLoading.value = false
                networkState.data?.let {
                    // Must run before `value` is set so observers of `loadPart`, such as
                    // `partForm`, see `editablePart` already pointing at this part.
                    editablePart = it
                    // Location rows and `valueUpdated` work on the details list, so it is seeded
                    // from the loaded locations here.
                    it.partLocationDetailsAttributes = it.partLocations
                }
                // A `Success` with null data still publishes null to `loadPart`.
                value = networkState.data
            }

            is NetworkState.Loading -> _isLoading.value = true
            is NetworkState.Error -> _isLoading.value = false
        }
    }

    /**
     * Adds one custom field row to the form builder, choosing the row type from the field's data
     * type, with unknown types shown as single-line text.
     */
    private fun addCustomField(builder: Form.Builder, part: Part?, field: CustomField) {
        val value = part?.formattedCustomFieldValue(field)
        val fieldKey = "CUSTOM_FIELD_${field.key}"
        // Required only when the field is both required and editable; for example `required` true
        // with `canUpdate` null gives false, so read-only fields never block saving.
        val required = field.required == true && field.canUpdate == true
        when (field.dataType) {
            // A checkbox counts as checked only when the formatted value is "yes" in any case,
            // such as "Yes"; any other value or null is unchecked.
            CustomField.DataType.CHECKBOX.type -> builder.addCheckboxField(
                key = fieldKey,
                label = field.label ?: "--",
                description = field.description,
                isChecked = value?.lowercase() == "yes",
                isEditable = field.canUpdate ?: false,
                isRequired = required
            )

            CustomField.DataType.DATE.type -> builder.addDateField(
                key = fieldKey,
                label = field.label ?: "--",
                description = field.description,
                value = value,
                hint = UiText.StringResource(R.string.fragment_part_form_field_date_hint),
                isEditable = field.canUpdate ?: false,
                isRequired = required
            )

            CustomField.DataType.DROPDOWN.type -> builder.addDropdownField(
                key = fieldKey,
                label = UiText.DynamicString(field.label ?: "--"),
                value = value,
                hint = UiText.StringResource(R.string.select_plain_text),
                isEditable = field.canUpdate ?: false,
                isRequired = required
            )

            else -> builder.addSingleLineTextField(
                key = fieldKey,
                label = UiText.DynamicString(field.label ?: "--"),
                value = value?.let(UiText::DynamicString),
                isRequired = required,
                isEditable = field.canUpdate ?: false
            )
        }
    }

    /**
     * Adds the tire selector rows, the tread depth and life expectancy summaries, and a read-only
     * tire size row. Each value falls back to a dash or "not set" when the part's tire config or
     * the matching option is missing.
     */
    private fun addTireFields(
        builder: Form.Builder,
        part: Part,
        tireManagementOptions: TireManagementOptions
    ) {
        // Shared placeholder for rows whose value is absent or cannot be formatted.
        val notSetText = UiText.StringResource(R.string.placeholder_dash)

        // Metric type
        builder.addSelector(
            key = "TIRE_METRIC_TYPE",
            label = UiText.StringResource(R.string.fragment_part_form_field_tire_metric_type),
            value = part.tireConfig?.metricType?.let { UiText.DynamicString(it) } ?: notSetText
        )

        // Width
        builder.addSelector(
            key = "TIRE_WIDTH",
            label = UiText.StringResource(R.string.fragment_part_form_field_tire_width),
            value = part.tireConfig?.width?.let {
                // Width formatting depends on the options, so before they load the default empty
                // options passed by `buildForm` are used.
                Format.tireWidth(it, tireManagementOptions)
            }?.let { UiText.DynamicString(it) } ?: notSetText
        )

        // Aspect ratio
        builder.addSelector(
            key = "TIRE_ASPECT_RATIO",
            label = UiText.StringResource(R.string.fragment_part_form_field_tire_aspect_ratio),
            value = part.tireConfig?.aspectRatio?.let { Format.aspectRatio(it) }
                ?.let { UiText.DynamicString(it) } ?: notSetText
        )

        // Construction
        builder.addSelector(
            key = "TIRE_CONSTRUCTION",
            label = UiText.StringResource(R.string.fragment_part_form_field_tire_construction),
            value = part.tireConfig?.construction
                ?.let { Format.construction(it.name, it.code) }
                ?.let { UiText.DynamicString(it) } ?: notSetText
        )

        // Rim diameter
        builder.addSelector(
            key = "TIRE_RIM_DIAMETER",
            label = UiText.StringResource(R.string.fragment_part_form_field_tire_rim_diameter),
            value = part.tireConfig?.rimDiameter?.let { Format.rimDiameter(it) }
                ?.let { UiText.DynamicString(it) } ?: notSetText
        )

        // Load index
        builder.addSelector(
            key = "TIRE_LOAD_INDEX",
            label = UiText.StringResource(R.string.fragment_part_form_field_tire_load_index),
            value = part.tireConfig?.loadIndex?.let { loadIndex ->
                val unitWeight = tireManagementOptions.loadIndexToLbs.entries
                    .firstOrNull { it.key.toInt() == loadIndex.toInt() }
                // The stored load index is matched to an option entry by integer value; with no
                // matching entry, such as before options load, the row shows the placeholder
                // instead of a bare number.
                unitWeight?.let {
                    Format.loadIndex(
                        it.key.toInt(),
                        it.value.toInt(),
                        "lbs"
                    )
                }
            }?.let { UiText.DynamicString(it) } ?: notSetText
        )

        // Speed rating
        builder.addSelector(
            key = "TIRE_SPEED_RATING",
            label = UiText.StringResource(R.string.fragment_part_form_field_tire_speed_rating),
            value = part.tireConfig?.speedRating?.let { speedRating ->
                tireManagementOptions.speedRating.entries
                    .firstOrNull { it.key == speedRating }
                    ?.let {
                        // The speed shown follows the account's metric setting, with the unit
                        // label taken from the account as well.
                        val speed = if (account.isMetric) it.value.kmh else it.value.mph
                        Format.speedRating(it.key, speed, account.unitOfSpeed)
                    }
            }?.let { UiText.DynamicString(it) } ?: notSetText
        )

        // Depths
        val factoryTreadDepth =
            part.tireConfig?.factoryTreadDepth?.toInt()?.let { Format.treadDepth(it, "in") }
        val minimumTreadDepth =
            part.tireConfig?.minimumTreadDepth?.toInt()?.let { Format.treadDepth(it, "in") }
        // Picks one of four texts. Example: factory depth 10.0 and minimum null give 10, formatted
        // in "in", shown with the missing-minimum text; both null give "not set". Fractions are
        // truncated by `toInt`.
        val thresholds =
            if (factoryTreadDepth != null && minimumTreadDepth != null) {
                UiText.StringResource(
                    R.string.fragment_part_form_thread_depths_set,
                    factoryTreadDepth,
                    minimumTreadDepth
                )
            } else if (factoryTreadDepth != null) {
                UiText.StringResource(
                    R.string.fragment_part_form_thread_depths_set_missing_minimum,
                    factoryTreadDepth
                )
            } else if (minimumTreadDepth != null) {
                UiText.StringResource(
                    R.string.fragment_part_form_thread_depths_set_missing_factory,
                    minimumTreadDepth
                )
            } else {
                UiText.StringResource(R.string.not_set)
            }

        builder.addSelector(
            key = "TIRE_TREAD_DEPTHS",
            label = UiText.StringResource(R.string.fragment_part_form_field_tire_tread_depths),
            value = thresholds
        )

        // Life expectancy
        builder.addSelector(
            key = "TIRE_LIFE_EXPECTANCY",
            label = UiText.StringResource(R.string.fragment_part_form_field_tire_life_expectancy),
            value = part.tireConfig?.lifeExpectancy?.let {
                // Uses the account's meter unit, falling back to "mi", matching
                // `getAccountCurrentUnitOfDistance`.
                Format.lifeExpectancy(it, account.defaultMeterUnit ?: "mi")
            }?.let(UiText::DynamicString) ?: UiText.StringResource(R.string.not_set)
        )

        // Tire size
        builder.addInfoField(
            key = "TIRE_SIZE",
            title = UiText.StringResource(R.string.fragment_part_form_field_tire_size),
            subtitle = UiText.StringResource(R.string.fragment_part_form_field_tire_size_hint),
            value = part.toTireSize()?.let(UiText::DynamicString)
        )
    }

    /* Builds a custom field form model based on the custom field type. */
    private fun buildCustomField(part: Part?, field: CustomField): BaseFormModel {
        // Returns a standalone row model for `valueUpdated` to swap into the list, mirroring
        // `addCustomField`; unlike it, the text branch here passes no editable flag.
        val value = part?.formattedCustomFieldValue(field)
        val fieldKey = "CUSTOM_FIELD_${field.key}"
        val required = field.required == true && field.canUpdate == true
        return when (field.dataType) {
            CustomField.DataType.CHECKBOX.type -> Form.buildCheckboxField(
                key = fieldKey,
                label = field.label ?: "--",
                description = field.description,
                isChecked = value?.lowercase() == "yes",
                isEditable = field.canUpdate ?: false,
                isRequired = required
            )

            CustomField.DataType.DATE.type -> Form.buildDateField(
                key = fieldKey,
                label = field.label ?: "--",
                description = field.description,
                value = value,
                hint = UiText.StringResource(R.string.fragment_part_form_field_date_hint),
                isRequired = required,
                isEditable = field.canUpdate ?: false
            )

            CustomField.DataType.DROPDOWN.type -> Form.buildDropdownField(
                key = fieldKey,
                label = UiText.DynamicString(field.label ?: "--"),
                value = value,
                isRequired = required,
                hint = UiText.StringResource(R.string.select_plain_text),
                isEditable = field.canUpdate ?: false
            )

            else -> Form.buildTextField(
                key = fieldKey,
                label = UiText.DynamicString(field.label ?: "--"),
                value = value?.let(UiText::DynamicString),
                isRequired = required
            )
        }
    }

    /**
     * Builds the full row list in fixed section order: locations, details, tire fields, custom
     * fields and attachments. A null part gives empty fields, and the attachment counts are read
     * from `editablePart`, not from the `part` argument.
     */
    private fun buildForm(part: Part?, tireManagementOptions: TireManagementOptions? = null): Form {
        return Form.Builder().apply {
            // Locations
            addSectionHeader(UiText.StringResource(R.string.fragment_part_form_section_manage_locations))
            // Rows are sorted by location id for display; `getPartLocationFieldIndex` finds the
            // list position by id, so the display order does not affect lookups.
            part?.partLocationDetailsAttributes
                ?.sortedBy { it.partLocationId }?.forEach { location ->
                    addCheckboxField(
                        key = "PART_LOCATION_${location.partLocationId}",
                        label = location.name ?: "",
                        description = null,
                        isChecked = location.active ?: false,
                        isEditable = true
                    )
                }

            // Details
            addSectionHeader(UiText.StringResource(R.string.details_plain_text))
            // Row keys are the strings that `valueUpdated` and `searchInputSelected` match on, so
            // renaming one here means renaming it there too.
            addProfilePhoto("PROFILE_PHOTO", part?.defaultImageUrlMedium)
            addSingleLineTextField(
                key = "PART_NUMBER",
                label = UiText.StringResource(R.string.fragment_part_form_field_number),
                value = part?.number?.let { UiText.DynamicString(it) },
                isRequired = true
            )
            addSingleLineTextField(
                key = "UPC",
                label = UiText.StringResource(R.string.fragment_part_form_field_upc),
                value = part?.upc?.let { UiText.DynamicString(it) }
            )
            // The label switches to "default unit cost" only when the account has LIFO/FIFO
            // enabled and the parts module's advanced inventory valuation feature; the same
            // condition is repeated in `valueUpdated`.
            addCurrencyTextField(
                key = "UNIT_COST",
                label = UiText.StringResource(
                    if (account.isLifoFifoEnabled() && account.hasModuleFeature(
                            partsModule,
                            PartsModule.Features.AdvancedInventoryValuation
                        )
                    ) {
                        R.string.fragment_part_form_field_default_unit_cost
                    } else {
                        R.string.fragment_part_form_field_cost
                    },
                    accountCurrencySymbol
                ),
                currencySymbol = accountCurrencySymbol,
                value = part?.unitCost
            )
            addSingleLineTextField(
                key = "DESCRIPTION",
                label = UiText.StringResource(R.string.description_plain_text),
                value = part?.description?.let { UiText.DynamicString(it) }
            )
            addSelector(
                key = "CATEGORY",
                label = UiText.StringResource(R.string.category_plain_text),
                value = part?.partCategoryName?.let { UiText.DynamicString(it) }
            )
            addSelector(
                key = "MANUFACTURER",
                label = UiText.StringResource(R.string.fragment_part_form_field_manufacturer),
                value = part?.partManufacturerName?.let { UiText.DynamicString(it) }
            )
            addSingleLineTextField(
                key = "MANUFACTURER_PART_NUMBER",
                label = UiText.StringResource(R.string.fragment_part_form_field_part_manufacturer_number),
                value = part?.manufacturerPartNumber?.let { UiText.DynamicString(it) }
            )
            addSelector(
                key = "MEASUREMENT_UNIT",
                label = UiText.StringResource(R.string.fragment_part_form_field_unit_of_measure),
                value = part?.measurementUnitName?.let { UiText.DynamicString(it) }
            )

            // Tire config
            if (part?.isTireCategory == true && account.hasFeature(Account.AccountFeatures.TIRE_MANAGEMENT)) {
                // Called during a build for tire-category parts on accounts with tire management;
                // a successful fetch emits into `partForm` and triggers another build.
                fetchTireConfig()
                // Until options arrive, empty default options are used so the rows still render
                // with placeholders.
                addTireFields(this, part, tireManagementOptions ?: TireManagementOptions())
            }

            // Custom fields
            if (customFields.isNotEmpty()) {
                // The header and rows appear only when the account has custom fields.
                addSectionHeader(UiText.StringResource(R.string.custom_fields_plain_text))
                customFields.forEach { addCustomField(this, part, it) }
            }

            // Attachments
            addSectionHeader(UiText.StringResource(R.string.attachments_plain_text))
            // Counts fall back to "0" when a list is null; later updates from `attachmentUpdated`
            // and `valueUpdated` fall back to an empty string instead.
            addGenericField(
                key = FormBuilder.FormKey.ADD_PHOTOS.key,
                icon = R.drawable.ic_line_images,
                titleResourceId = R.string.attachable_form_add_photos,
                description = editablePart.images?.size?.toString() ?: "0"
            )
            addGenericField(
                key = FormBuilder.FormKey.ADD_DOCUMENTS.key,
                icon = R.drawable.ic_page_content,
                titleResourceId = R.string.attachable_form_add_documents,
                description = editablePart.documents?.size?.toString() ?: "0"
            )
            addGenericField(
                key = FormBuilder.FormKey.ADD_COMMENTS.key,
                icon = R.drawable.ic_line_comment,
                titleResourceId = R.string.attachable_form_add_comments,
                description = editablePart.comments?.size?.toString() ?: "0"
            )
        }.build()
    }

    private fun findPartById(partId: Int) {
        _partId.value = partId
    }

    private fun findPartByUpc(partUpc: String) {
        _partUpc.value = partUpc
    }

    /**
     * Maps a location row key to that location's position in the details list; returns null when
     * there is no list, or -1 when no id matches.
     */
    private fun getPartLocationFieldIndex(key: String): Int? {
        part().partLocationDetailsAttributes?.let { partLocations ->
            return partLocations.indexOfFirst {
                // Example: key "PART_LOCATION_12" becomes "12" and is parsed to compare with each
                // `partLocationId`.
                it.partLocationId == key.removePrefix("PART_LOCATION_").parseInteger()
            }
        }
        return null
    }

    /**
     * The optional UPC carries over from a scan into the blank part.
     */
    private fun newPart(upc: String? = null) {
        _onLoadNewPart.value = Part(upc = upc)
    }

    /**
     * Returns the live instance, so callers that change it change the part being edited.
     */
    fun part() = editablePart

    /**
     * Submits the part as it stands; validation of required fields is not done here.
     */
    fun save() {
        savePart.value = editablePart
    }

    /**
     * Routes a tapped selector row to the matching event; `PartFormKey.valueOf` requires the row
     * key to equal an enum name exactly, and unknown keys are ignored.
     */
    fun searchInputSelected(model: FormViewHolder.Model) {
        when (model.key) {
            "CATEGORY" -> _categorySelected.value = Event(editablePart)
            "MANUFACTURER" -> _manufacturerSelected.value = Event(editablePart)
            "MEASUREMENT_UNIT" -> _measurementUnitSelected.value =
                Event(editablePart)

            "TIRE_METRIC_TYPE",
            "TIRE_WIDTH",
            "TIRE_ASPECT_RATIO",
            "TIRE_CONSTRUCTION",
            "TIRE_RIM_DIAMETER",
            "TIRE_LOAD_INDEX",
            "TIRE_SPEED_RATING",
            "TIRE_SIZE" -> _tireFieldSelected.value = Event(
                PartFormKey.valueOf(model.key) to editablePart
            )

            "TIRE_TREAD_DEPTHS" -> _treadDepthsFieldSelected.value = Event(
                PartFormKey.valueOf(model.key) to editablePart
            )

            "TIRE_LIFE_EXPECTANCY" -> _lifeExpectancyFieldSelected.value = Event(
                PartFormKey.valueOf(model.key) to editablePart
            )
        }
    }

    /**
     * Marks the image as default on the part and replaces only the profile photo row, built
     * through a throwaway builder whose single item is taken.
     */
    fun updateProfileImage(image: Image) {
        image.isDefault = true
        editablePart.defaultImage = image
        reloadSection(
            formKey = "PROFILE_PHOTO",
            listData = Form.Builder()
                .addProfilePhoto("PROFILE_PHOTO", image.fileUrl)
                .build().items.first(),
            notifyItemChanged = true
        )
    }

    /**
     * Rebuilds only the tire size info row from the current tire config after one of the size
     * fields changes.
     */
    private fun reloadTireSize() {
        reloadSection(
            formKey = "TIRE_SIZE",
            listData = Form.buildInfoField(
                key = "TIRE_SIZE",
                title = UiText.StringResource(R.string.fragment_part_form_field_tire_size),
                subtitle = UiText.StringResource(R.string.fragment_part_form_field_tire_size_hint),
                value = editablePart.toTireSize()?.let(UiText::DynamicString)
            ),
            notifyItemChanged = true
        )
    }

    /**
     * Returns a mapper that flags an image as default when its file name equals that of the
     * default image URL. It only ever sets the flag and never clears it, and a null URL on either
     * side leaves the image unchanged.
     */
    fun setDefaultImage(defaultImageUrl: String?): (Image) -> Image {
        return { image ->
            val imageUrl = image.fileUrl

            val listImageUrlPath = imageUrl?.imageResource
            val defaultImageUrlPath = defaultImageUrl?.imageResource
            // Comparison is by last path segment only, so two URLs that share a file name in
            // different folders also match.
            if (listImageUrlPath != null && listImageUrlPath == defaultImageUrlPath) {
                image.isDefault = true
            }

            image
        }
    }

    // Last path segment of the URL
    private val String.imageResource: String
        get() = URL(this).path.split("/").last()

    /**
     * Applies the attachment screen's result to the part, then rebuilds only the matching count
     * row.
     */
    fun attachmentUpdated(attachments: AttachmentViewModel.Attachments) {
        editablePart.updateAttachments(attachments.attachmentList, attachments.type)

        val model = when (attachments.type) {
            Attachment.AttachmentType.Comment -> Form.buildGenericField(
                key = FormBuilder.FormKey.ADD_COMMENTS.key,
                icon = R.drawable.ic_line_comment,
                titleResourceId = R.string.attachable_form_add_comments,
                description = editablePart.comments?.size?.toString() ?: ""
            )

            Attachment.AttachmentType.Document -> Form.buildGenericField(
                key = FormBuilder.FormKey.ADD_DOCUMENTS.key,
                icon = R.drawable.ic_page_content,
                titleResourceId = R.string.attachable_form_add_documents,
                description = editablePart.documents?.size?.toString() ?: ""
            )

            Attachment.AttachmentType.Photo -> Form.buildGenericField(
                key = FormBuilder.FormKey.ADD_PHOTOS.key,
                icon = R.drawable.ic_line_images,
                titleResourceId = R.string.attachable_form_add_photos,
                description = editablePart.images?.size?.toString() ?: ""
            )
        }

        // The built model's key doubles as the row to replace.
        reloadSection(model.key, model, true)
    }

    /**
     * Attachment rows open their screen through a single-use event; other keys are ignored.
     */
    fun onFormListViewHolderClick(model: ListViewHolder.FormModel) {
        when (model.key) {
            FormBuilder.FormKey.ADD_COMMENTS.key -> _addComments.value = SingularEvent(editablePart)
            FormBuilder.FormKey.ADD_DOCUMENTS.key -> _addDocuments.value = SingularEvent(editablePart)
            FormBuilder.FormKey.ADD_PHOTOS.key -> _addPhotos.value = SingularEvent(editablePart)
        }
    }

    /**
     * Part-level permissions take precedence when the part carries any; otherwise the account's
     * permissions decide. The same rule applies to the next two checks.
     */
    fun canCreatePhotos(): Boolean {
        editablePart.takeIf { it.permissions != null }?.let {
            return it.canCreate(PermissionTypes.IMAGES)
        }

        return account.canCreate(PermissionTypes.IMAGES)
    }

    fun canDeletePhotos(): Boolean {
        editablePart.takeIf { it.permissions != null }?.let {
            return it.canDestroy(PermissionTypes.IMAGES)
        }

        return account.canDestroy(PermissionTypes.IMAGES)
    }

    /**
     * The inner `return` leaves the function directly, so the elvis branch runs only when the part
     * has no permissions.
     */
    fun canCreateComments(): Boolean {
        return editablePart.takeIf { it.permissions != null }?.let {
            return it.canCreate(PermissionTypes.COMMENTS)
        } ?: account.canCreate(PermissionTypes.COMMENTS)
    }

    /**
     * Defaults to "mi" when the account has no meter unit.
     */
    fun getAccountCurrentUnitOfDistance(): String {
        return (account.defaultMeterUnit ?: "mi")
    }

    /**
     * Strips the row prefix so "CUSTOM_FIELD_color" matches the field whose key is "color";
     * returns -1 when none match.
     */
    override fun getCustomFieldIndex(key: String): Int {
        return customFields.indexOfFirst { it.key == key.removePrefix("CUSTOM_FIELD_") }
    }

    /**
     * True whenever no id was set, so parts opened by UPC and blank parts both count as new.
     */
    override val isNewEntry: Boolean
        get() {
            return _partId.value == null
        }

    /**
     * Central handler for every field edit. It writes the value into `editablePart`, builds a
     * replacement row for that key, and hands it to `reloadSection`. Unknown keys and payloads of
     * the wrong type return early, so neither the part nor the list changes. `reload` is passed
     * through unchanged to `reloadSection`.
     */
    fun valueUpdated(key: String, value: Any?, reload: Boolean = true) {
        val updatedModel = when {
            // Comments
            key == FormBuilder.FormKey.ADD_COMMENTS.key -> {
                // Attachment payloads are hard casts, so a value of another type throws here
                // rather than being skipped.
                editablePart.addComment(value as Comment)
                val subtitle = editablePart.comments?.size?.toString() ?: ""
                Form.buildGenericField(
                    key = key,
                    icon = R.drawable.ic_line_comment,
                    titleResourceId = R.string.attachable_form_add_comments,
                    description = subtitle
                )
            }
            // Documents
            key == FormBuilder.FormKey.ADD_DOCUMENTS.key -> {
                editablePart.addDocument(value as Document)
                val subtitle = editablePart.documents?.size?.toString() ?: ""
                Form.buildGenericField(
                    key = key,
                    icon = R.drawable.ic_page_content,
                    titleResourceId = R.string.attachable_form_add_documents,
                    description = subtitle
                )
            }
            // Images
            key == FormBuilder.FormKey.ADD_PHOTOS.key -> {
                editablePart.addImage(value as Image)
                val subtitle = editablePart.images?.size?.toString() ?: ""
                Form.buildGenericField(
                    key = key,
                    icon = R.drawable.ic_line_images,
                    titleResourceId = R.string.attachable_form_add_photos,
                    description = subtitle
                )
            }
            // Text fields use safe casts, so a non-string value stores null and clears the row.
            key == "PART_NUMBER" -> {
                val number = value as? String
                editablePart.apply { this.number = number }
                Form.buildTextField(
                    key = key,
                    label = UiText.StringResource(R.string.fragment_part_form_field_number),
                    value = number?.let(UiText::DynamicString),
                    isRequired = true
                )
            }
            // The category object, its id and its name are kept in step on the part.
            key == "CATEGORY" -> {
                val partCategory = value as? PartCategory
                editablePart.partCategory = partCategory
                editablePart.partCategoryId = partCategory?.id
                editablePart.partCategoryName = partCategory?.name

                // Switching to a tire category resets the tire config to a fresh one and fetches
                // options. The fetch rebuilds the form only if it actually runs and succeeds; when
                // options are already loaded it returns at once.
                if (editablePart.isTireCategory) {
                    editablePart.tireConfig = TireConfig()
                    fetchTireConfig()
                } else {
                    // Clearing the options emits into `partForm`, which rebuilds the whole form
                    // without tire rows.
                    _tireManagementOptions.value = null
                }

                Form.buildSelectorField(
                    key = key,
                    label = UiText.StringResource(R.string.category_plain_text),
                    value = partCategory?.displayText()?.let(UiText::DynamicString)
                )
            }
            key == "MANUFACTURER" -> {
                val manufacturer = value as? PartManufacturer
                editablePart.apply {
                    partManufacturerId = manufacturer?.id
                    partManufacturerName = manufacturer?.name
                }
                Form.buildSelectorField(
                    key = key,
                    label = UiText.StringResource(R.string.fragment_part_form_field_manufacturer),
                    value = manufacturer?.displayText()?.let(UiText::DynamicString),
                )
            }
            key == "MANUFACTURER_PART_NUMBER" -> {
                val partNumber = value as? String
                editablePart.manufacturerPartNumber = partNumber
                Form.buildTextField(
                    key = key,
                    label = UiText.StringResource(R.string.fragment_part_form_field_part_manufacturer_number),
                    value = partNumber?.let(UiText::DynamicString)
                )
            }
            key == "DESCRIPTION" -> {
                val description = value as? String
                editablePart.description = description
                Form.buildTextField(
                    key = key,
                    label = UiText.StringResource(R.string.description_plain_text),
                    value = description?.let(UiText::DynamicString)
                )
            }
            key == "MEASUREMENT_UNIT" -> {
                val measurementUnit = value as? MeasurementUnit
                editablePart.apply {
                    measurementUnitId = measurementUnit?.id
                    measurementUnitName = measurementUnit?.name
                }
                Form.buildSelectorField(
                    key = key,
                    label = UiText.StringResource(R.string.fragment_part_form_field_unit_of_measure),
                    value = measurementUnit?.displayText()?.let(UiText::DynamicString),
                )
            }
            key == "UPC" -> {
                val upc = value as? String
                editablePart.upc = upc
                Form.buildTextField(
                    key = key,
                    label = UiText.StringResource(R.string.fragment_part_form_field_upc),
                    value = upc?.let(UiText::DynamicString),
                )
            }
            key == "UNIT_COST" -> {
                val cost = value as? String
                // Parses the typed string using the account symbol; the row keeps the raw string
                // the user typed.
                editablePart.unitCost = cost?.toCurrencyDouble(accountCurrencySymbol)
                Form.buildCurrencyField(
                    key = key,
                    label = UiText.StringResource(
                        if (account.isLifoFifoEnabled() && account.hasModuleFeature(
                                partsModule,
                                PartsModule.Features.AdvancedInventoryValuation
                            )
                        ) {
                            R.string.fragment_part_form_field_default_unit_cost
                        } else {
                            R.string.fragment_part_form_field_cost
                        },
                        accountCurrencySymbol
                    ),
                    currencySymbol = accountCurrencySymbol,
                    value = cost
                )
            }
            // Tires

            key == "TIRE_METRIC_TYPE" -> {
                // The picker returns a map entry: the key is stored, the value is shown.
                val metricType = value as? Map.Entry<*, *> ?: return
                // When the part has no tire config, `copy` is skipped and the config stays null;
                // the same applies to every tire branch below.
                editablePart.tireConfig =
                    editablePart.tireConfig?.copy(metricType = metricType.key as String?)

                Form.buildSelectorField(
                    key = key,
                    label = UiText.StringResource(R.string.fragment_part_form_field_tire_metric_type),
                    value = UiText.DynamicString(metricType.value as String),
                )
            }

            key == "TIRE_WIDTH" -> {
                // A non-Int width ends handling without updating the row.
                val width = value as? Int ?: return
                editablePart.tireConfig = editablePart.tireConfig?.copy(width = width)

                Form.buildSelectorField(
                    key = key,
                    label = UiText.StringResource(R.string.fragment_part_form_field_tire_width),
                    value = tireManagementOptions.value?.let {
                        // With no options fetched yet, the width row shows no value.
                        Format.tireWidth(width, it)
                    }?.let(UiText::DynamicString)
                )
            }

            key == "TIRE_ASPECT_RATIO" -> {
                val aspectRatio = value as? Int ?: return
                editablePart.tireConfig = editablePart.tireConfig?.copy(aspectRatio = aspectRatio)

                Form.buildSelectorField(
                    key = key,
                    label = UiText.StringResource(R.string.fragment_part_form_field_tire_aspect_ratio),
                    value = Format.aspectRatio(aspectRatio).let(UiText::DynamicString),
                )
            }

            key == "TIRE_CONSTRUCTION" -> {
                val construction = value as? Map.Entry<*, *> ?: return
                // An unrecognized construction code also stops handling, leaving the part
                // unchanged.
                val constructionModel =
                    TireConstruction.fromCode(construction.key as String) ?: return
                editablePart.tireConfig =
                    editablePart.tireConfig?.copy(construction = constructionModel)

                Form.buildSelectorField(
                    key = key,
                    label = UiText.StringResource(R.string.fragment_part_form_field_tire_construction),
                    value = Format.construction(constructionModel.name, constructionModel.code)
                        .let(UiText::DynamicString)
                )
            }

            key == "TIRE_RIM_DIAMETER" -> {
                // Unlike the other tire branches this cast does not return, so a wrong payload
                // stores null and clears the row.
                val rimDiameter = value as? Double
                editablePart.tireConfig =
                    editablePart.tireConfig?.copy(rimDiameter = rimDiameter)

                Form.buildSelectorField(
                    key = key,
                    label = UiText.StringResource(R.string.fragment_part_form_field_tire_rim_diameter),
                    value = rimDiameter?.let { Format.rimDiameter(it) }
                        ?.let(UiText::DynamicString),
                )
            }

            key == "TIRE_LOAD_INDEX" -> {
                // The entry is read as load index to weight and labelled "lbs", matching
                // `addTireFields`.
                val loadWeight = value as? Map.Entry<*, *> ?: return
                editablePart.tireConfig =
                    editablePart.tireConfig?.copy(loadIndex = loadWeight.key as Int)

                Form.buildSelectorField(
                    key = key,
                    label = UiText.StringResource(R.string.fragment_part_form_field_tire_load_index),
                    value = Format.loadIndex(
                        loadWeight.key as Int,
                        loadWeight.value as Int,
                        "lbs"
                    ).let(UiText::DynamicString)
                )
            }

            key == "TIRE_SPEED_RATING" -> {
                val speedRating = value as? Map.Entry<*, *> ?: return
                editablePart.tireConfig =
                    editablePart.tireConfig?.copy(speedRating = speedRating.key as String)

                // The picker's value must be a `Speed`; the metric setting chooses kmh or mph as
                // in `addTireFields`.
                val speed = (speedRating.value as Speed).let {
                    if (account.isMetric) {
                        it.kmh
                    } else {
                        it.mph
                    }
                }

                Form.buildSelectorField(
                    key = key,
                    label = UiText.StringResource(R.string.fragment_part_form_field_tire_speed_rating),
                    value = Format.speedRating(
                        speedRating.key as String,
                        speed,
                        account.unitOfSpeed
                    ).let(UiText::DynamicString),
                )
            }

            key == "TIRE_TREAD_DEPTHS" -> {
                // Both depths are written together from one payload, so a null in the payload
                // clears the stored depth.
                val treadDepthsData = value as? TreadDepthsData ?: return
                editablePart.tireConfig = editablePart.tireConfig?.copy(
                    factoryTreadDepth = treadDepthsData.factoryTreadDepth,
                    minimumTreadDepth = treadDepthsData.minimumTreadDepth
                )

                val factoryTreadDepth =
                    treadDepthsData.factoryTreadDepth?.toInt()?.let { Format.treadDepth(it, "in") }
                val minimumTreadDepth =
                    treadDepthsData.minimumTreadDepth?.toInt()?.let { Format.treadDepth(it, "in") }
                val thresholds =
                    if (factoryTreadDepth != null && minimumTreadDepth != null) {
                        UiText.StringResource(
                            R.string.fragment_part_form_thread_depths_set,
                            factoryTreadDepth,
                            minimumTreadDepth
                        )
                    } else if (factoryTreadDepth != null) {
                        UiText.StringResource(
                            R.string.fragment_part_form_thread_depths_set_missing_minimum,
                            factoryTreadDepth
                        )
                    } else if (minimumTreadDepth != null) {
                        UiText.StringResource(
                            R.string.fragment_part_form_thread_depths_set_missing_factory,
                            minimumTreadDepth
                        )
                    } else {
                        UiText.StringResource(R.string.not_set)
                    }

                Form.buildSelectorField(
                    key = key,
                    label = UiText.StringResource(R.string.fragment_part_form_field_tire_tread_depths),
                    value = thresholds
                )
            }

            key == "TIRE_LIFE_EXPECTANCY" -> {
                // The payload type is `LifeExpectancy`; a null inner value stores null and shows
                // "not set".
                val lifeExpectancy = value as? LifeExpectancy ?: return
                editablePart.tireConfig =
                    editablePart.tireConfig?.copy(lifeExpectancy = lifeExpectancy.lifeExpectancy)

                Form.buildSelectorField(
                    key = key,
                    label = UiText.StringResource(R.string.fragment_part_form_field_tire_life_expectancy),
                    value = lifeExpectancy.lifeExpectancy?.let {
                        Format.lifeExpectancy(it, account.defaultMeterUnit ?: "mi")
                            ?.let(UiText::DynamicString)
                    } ?: UiText.StringResource(R.string.not_set)
                )
            }

            key.startsWith("PART_LOCATION") -> {
                // Null means the part has no details list, and a negative index means no location
                // with that id.
                val index = getPartLocationFieldIndex(key) ?: return
                if (index < 0) return
                // Reads from `partLocations` using an index found in the details list, which
                // `handle` seeded from this same list.
                val location = editablePart.partLocations?.get(index)
                location?.apply {
                    // The checkbox value is hard cast to Boolean. Each toggle also resets
                    // `trackInventory` to the account default.
                    this.active = value as Boolean
                    trackInventory = account.enableInventoryTrackingByDefault
                }
                Form.buildCheckboxField(
                    key = key,
                    label = location?.name ?: "",
                    description = null,
                    isChecked = location?.active ?: false,
                    isEditable = true
                )
            }
            // Resolves the field by stripped key; the stored value is kept only when it is a
            // Boolean or String other than the "none" marker, otherwise "" is stored. For example,
            // an Int value of 42 is stored as "".
            key.startsWith("CUSTOM_FIELD") -> {
                val index = getCustomFieldIndex(key)
                val field = customFields[index]
                val fieldKey = field.key ?: return
                editablePart.customFields?.set(
                    fieldKey,
                    if (value != CustomField.Value.NONE.value && (value is Boolean || value is String)) value else ""
                )
                buildCustomField(editablePart, field)
            }
            else -> return
        }
        // Only branches that did not return reach here, so the row is replaced only after the part
        // was updated.
        reloadSection(key, updatedModel, reload)

        // Runs after the edited row is replaced so the size row reflects the new component value.
        if (tireSizeKeys.contains(key)) {
            reloadTireSize()
        }
    }

    /**
     * Applies a transform to the tire config only when one exists; a null config is left as is.
     */
    private fun updateTireConfig(updates: TireConfig.() -> TireConfig) {
        editablePart.tireConfig?.let {
            editablePart.tireConfig = it.updates()
        }
    }
}
