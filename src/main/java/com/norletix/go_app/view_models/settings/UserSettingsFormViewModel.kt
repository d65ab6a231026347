/*
 * Loads the user's settings into an editable copy, shows them as form rows, applies picks for time
 * zone and fuel economy units, and saves the copy. formData runs its request once observed,
 * because loadForm starts out holding Unit. searchInputSelected emits one-shot events that ask the
 * screen to open a picker. valueUpdated writes the chosen value into editableSettings and rebuilds
 * that row. save then passes editableSettings to updateUserSettings, whose switchMap sends it to
 * the repository.
 */
package com.norletix.go_app.view_models.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.settings.user_settings.UserSettingsFormBuilder
import com.norletix.go_app.features.settings.user_settings.UserSettingsFormBuilder.FormKey
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.fuel_economy_unit.FuelEconomyUnit
import com.norletix.go_app.models.settings.Settings
import com.norletix.go_app.models.time_zone.TimeZone
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.settings.SettingsRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class UserSettingsFormViewModel
@Inject
constructor(
  customFieldRepository: CustomFieldRepository,
  private val settingsRepository: SettingsRepository
) : ListDataFormViewModel(customFieldRepository) {

  // Always false here, since this form only edits existing settings and the setter is private.
  override var isNewEntry = false
    private set

  // Empty until formData's request replaces it with the fetched settings.
  private var editableSettings: Settings = Settings()
  private val loadForm = MutableLiveData(Unit)

  val formData: LiveData<NetworkState<List<ListData>>> =
    loadForm.switchMap {
      makeSafeApiRequest {
        editableSettings = settingsRepository.getSettings()!!

        // form is not declared in this class, and the rows stored there are what formData emits.
        form =
          UserSettingsFormBuilder().buildForm(
            settings = editableSettings,
          ).toMutableList()

        form
      }
    }

  // Each new value starts one updateSettings request, so calling save twice sends two.
  private val updateUserSettings = MutableLiveData<Settings>()
  val updateUserSettingsNetworkState: LiveData<NetworkState<Settings>> =
    updateUserSettings.switchMap {
      makeSafeApiRequest {
        settingsRepository.updateSettings(it)
      }
    }

  private val _selectTimeZone = MutableLiveData<SingularEvent<TimeZone>>()
  val selectTimeZone: LiveData<SingularEvent<TimeZone>> = _selectTimeZone

  private val _selectFuelEconomyUnits = MutableLiveData<SingularEvent<FuelEconomyUnit>>()
  val selectFuelEconomyUnits: LiveData<SingularEvent<FuelEconomyUnit>> = _selectFuelEconomyUnits

  // Only swaps the copy, and formData is not re-run, so the rows keep showing the old values.
  fun reloadForm(settings: Settings) {
    editableSettings = settings
  }

  fun save() {
    updateUserSettings.value = editableSettings
  }

  fun searchInputSelected(model: FormViewHolder.Model) {
    when (model.key) {
      FormKey.TIME_ZONE.key -> {
        // A stored time zone that TimeZone.fromValue cannot match opens the picker with a blank
        // TimeZone.
        _selectTimeZone.value = SingularEvent(TimeZone.fromValue(editableSettings.timeZone) ?: TimeZone())
      }
      FormKey.FUEL_ECONOMY_UNITS.key -> {
        _selectFuelEconomyUnits.value =
          SingularEvent(
            FuelEconomyUnit(value = editableSettings.fuelEconomyUnits),
          )
      }
    }
  }

  // A value of the wrong type becomes null through as?, which clears the setting. For example,
  // passing a String under the TIME_ZONE key sets timeZone to null. Unknown keys change nothing.
  fun valueUpdated(formKey: String, value: Any?) {
    val formBuilder = UserSettingsFormBuilder()
    val updatedModel =
      when (formKey) {
        FormKey.FUEL_ECONOMY_UNITS.key -> {
          val model = value as? FuelEconomyUnit
          editableSettings.fuelEconomyUnits = model?.value
          formBuilder.generateFuelEconomyUnitModel(model)
        }
        FormKey.TIME_ZONE.key -> {
          val model = value as? TimeZone
          editableSettings.timeZone = model?.value
          formBuilder.generateTimeZoneModel(model)
        }
        else -> null
      }

    updatedModel?.let { reloadSection(formKey, updatedModel, true) }
  }

  // Returns the same object that save sends, so changes made by the caller are saved too.
  fun getSettings(): Settings {
    return editableSettings
  }
}
