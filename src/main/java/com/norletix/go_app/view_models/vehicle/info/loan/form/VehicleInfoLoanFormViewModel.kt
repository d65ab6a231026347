/*
 * Backs a loan form that creates a vehicle or edits an existing one, depending on whether a
 * vehicle id was saved in the navigation state. formData loads the vehicle (edit mode only) and
 * builds the full form. Each user edit writes into the shared editableVehicle and regenerates just
 * that row through the form builder. save pushes the edited vehicle through saveVehicle, which
 * creates or updates it and reports the outcome on vehicleSaved.
 */
package com.norletix.go_app.view_models.vehicle.info.loan.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.extensions.parseCurrency
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.features.vehicles.info.loan.form.VehicleInfoLoanFormBuilder
import com.norletix.go_app.features.vehicles.info.loan.form.VehicleInfoLoanFormBuilder.FormKey
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_specs.VehicleSpecs
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class VehicleInfoLoanFormViewModel @Inject constructor(
    private val formBuilder: VehicleInfoLoanFormBuilder,
    vehicleRepository: VehicleRepository,
    sessionService: SessionService,
    savedStateHandle: SavedStateHandle,
    customFieldRepository: CustomFieldRepository
) : ListDataFormViewModel(customFieldRepository) {

    /**
     * A missing "vehicle_id" means a new vehicle; the flag is fixed for the lifetime of this view
     * model.
     */
    private val newEntry = savedStateHandle.get<Int>("vehicle_id") == null
    override val isNewEntry: Boolean get() = newEntry
    /**
     * The id is carried only in edit mode, while the name is read from saved state in both modes
     * and serves as the action bar subtitle.
     */
    private var editableVehicle = Vehicle(
        id = if (!newEntry) savedStateHandle["vehicle_id"] else null,
        name = savedStateHandle["vehicle_name"]
    )
    fun vehicle() = this.editableVehicle
    private val account: Account = sessionService.getAccount()
    /**
     * Seeding reloadForm with a value makes formData load as soon as it is first observed.
     */
    private val reloadForm = MutableLiveData(this.editableVehicle)
    /**
     * Each reload in edit mode fetches the vehicle again and replaces editableVehicle, so unsaved
     * edits made before the reload are lost.
     */
    val formData: LiveData<NetworkState<List<ListData>>> = reloadForm.switchMap {
        makeSafeApiRequest {
            if (!isNewEntry) {
                val vehicleId = editableVehicle.id
                if (vehicleId == null) {
                    throw IllegalStateException("vehicle id is null")
                }
                // The `!!` throws inside the request block if the repository returns no vehicle
                // for the id.
                editableVehicle = vehicleRepository.getVehicle(vehicleId)!!
            }
            // specsAttributes is seeded from the loaded specs, or from an empty VehicleSpecs when
            // there are none.
            editableVehicle.specsAttributes = editableVehicle.specs ?: VehicleSpecs()
            // The built form is stored in the inherited form field so later reloadSection calls
            // can replace individual rows.
            form = formBuilder.buildForm(editableVehicle)
            form
        }
    }

    /**
     * Update vehicle
     */

    private val saveVehicle = MutableLiveData<Vehicle>()
    /**
     * Each save call starts a new request: a create for new entries, or an update of the existing
     * vehicle otherwise.
     */
    val vehicleSaved: LiveData<NetworkState<Vehicle>> = saveVehicle.switchMap { vehicle ->
        makeSafeApiRequest {
            if (isNewEntry) {
                vehicleRepository.create(vehicle)
            } else {
                vehicleRepository.update(vehicle, true)
            }
        }
    }

    /**
     * Side Panel Search
     */
    private val _selectLoanVendor = MutableLiveData<Event<ArrayList<Selectable>>>()
    val selectLoanVendor: LiveData<Event<ArrayList<Selectable>>> = _selectLoanVendor

    fun actionBarSubtitle(): String? = editableVehicle.name

    // Search Section
    fun searchInputSelected(model: FormViewHolder.Model) {
        when (model.key) {
            FormKey.LOAN_VENDOR.key -> {
                // The current vendor is passed as a one-item list, or as an empty list when none
                // is set, so the search panel can show it as already selected.
                _selectLoanVendor.value = Event(
                    editableVehicle.loanVendor()?.let {
                        arrayListOf<Selectable>(it)
                    } ?: arrayListOf()
                )
            }
        }
    }

    fun onItemSelected(key: String, selectedItem: Selectable?) {
        if (key == FormKey.LOAN_VENDOR.key) {
            // A null selection clears both the vendor id and the vendor name.
            editableVehicle.loanVendorId = selectedItem?.id()
            editableVehicle.loanVendorName = selectedItem?.displayText()
            reloadSection(key, formBuilder.generateLoanVendorModel(editableVehicle), notifyItemChanged = true)
        }
    }

    // Text Values
    fun valueUpdated(formKey: String, value: Any?, reloadSection: Boolean = true) {
        // Any non-String value becomes null, so the matching field is cleared rather than left
        // unchanged.
        val newValue = value as? String

        val listData = when (formKey) {
            FormKey.LOAN_PAYMENT.key -> {
                // Currency amounts are parsed using the account's currency symbol.
                editableVehicle.loanPayment = newValue?.parseCurrency(account.currencySymbol)
                formBuilder.generateLoanPaymentModel(editableVehicle)
            }

            FormKey.LOAN_STARTED_AT.key -> {
                editableVehicle.loanStartedAt = newValue
                formBuilder.generateLoanStartedAtModel(editableVehicle)
            }

            FormKey.LOAN_ENDED_AT.key -> {
                editableVehicle.loanEndedAt = newValue
                formBuilder.generateLoanEndedAtModel(editableVehicle)
            }

            FormKey.LOAN_AMOUNT.key -> {
                editableVehicle.loanAmount = newValue?.parseCurrency(account.currencySymbol)
                formBuilder.generateLoanAmountModel(editableVehicle)
            }

            FormKey.LOAN_INTEREST_RATE.key -> {
                editableVehicle.loanInterestRate = newValue?.parseNumber()
                formBuilder.generateLoanInterestRateModel(editableVehicle)
            }

            FormKey.RESIDUAL_VALUE.key -> {
                editableVehicle.residualValue = newValue?.parseNumber()
                formBuilder.generateResidualValueModel(editableVehicle)
            }

            FormKey.LOAN_ACCOUNT_NUMBER.key -> {
                editableVehicle.loanAccountNumber = newValue
                formBuilder.generateLoanAccountNumberModel(editableVehicle)
            }

            FormKey.LOAN_NOTES.key -> {
                editableVehicle.loanNotes = newValue
                formBuilder.generateLoanNotesModel(editableVehicle)
            }

            else -> null
        }
        // Keys not handled above produce no row, so nothing is reloaded for them.
        listData?.let {
            reloadSection(formKey = formKey, listData = it, notifyItemChanged = reloadSection)
        }
    }

    fun save() {
        // Posts the shared editableVehicle instance itself, so edits made while a save is running
        // act on the same object.
        saveVehicle.value = editableVehicle
    }
}
