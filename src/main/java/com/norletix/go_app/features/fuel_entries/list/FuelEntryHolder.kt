/*
 * Fills one RecyclerView row with a fuel entry's date, volume, usage, economy, prices and meter
 * reading, using the vehicle's units and an optional currency symbol. Each bind call sets every
 * view, so a recycled holder keeps nothing from the entry it showed before, and missing numbers
 * show "--".
 */
package com.norletix.go_app.features.fuel_entries.list

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.databinding.ItemFuelEntryBinding
import com.norletix.go_app.extensions.formatToFullTimestamp
import com.norletix.go_app.models.fuel_entry.FuelEntry
import com.norletix.go_app.models.vehicle.Vehicle
import org.ocpsoft.prettytime.PrettyTime
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale

@StabilityInferred(parameters = 0)
class FuelEntryHolder(
    private val binding: ItemFuelEntryBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        fuelEntry: FuelEntry,
        vehicle: Vehicle?,
        currencySymbol: String?,
        clickListener: (FuelEntry) -> Unit,
    ) {
        // The full timestamp and the PrettyTime relative phrase (such as "3 days ago") come from
        // one parsed date, and a ParseException blanks both so they never disagree.
        try {
            val date = fuelEntry.date?.parseTimeStamp()
            binding.textViewDate.text = date?.formatToFullTimestamp() ?: ""
            binding.textViewRelativeDate.text = date?.let { PrettyTime().format(it) } ?: ""
        } catch (_: ParseException) {
            binding.textViewDate.text = ""
            binding.textViewRelativeDate.text = ""
        }
        binding.textViewFuelVolume.text = fuelEntry.fuelVolumeForUnits(vehicle?.fuelVolumeUnits)?.formatNumber() ?: "--"
        binding.textViewFuelVolumeUnits.text = vehicle?.shortFuelVolumeUnits()
        binding.textViewUsage.text = fuelEntry.usageInMeterUnit(vehicle?.meterUnit)?.formatNumber() ?: "--"
        binding.textViewUsageMeterUnit.text = vehicle?.meterUnit ?: "--"
        binding.textViewFuelEconomy.text = fuelEntry.fuelEconomyForCurrentUser?.formatNumber() ?: "--"
        binding.textViewFuelEconomyUnits.text = fuelEntry.fuelEconomyUnitsForCurrentUser
        binding.textViewPricePerVolume.text = try {
            // With a symbol, a plain US number format with up to three decimals is prefixed by it,
            // so 3.1 with "€" shows "€3.1". Without one, the US currency format shows "$3.10",
            // because it keeps at least two decimals. Any formatting exception shows "--".
            currencySymbol?.let { symbol ->
                NumberFormat.getNumberInstance(Locale.US)
                    .apply {
                        maximumFractionDigits = 3
                    }.let { formatter ->
                        "$symbol${formatter.format(fuelEntry.pricePerVolumeUnit)}"
                    }
            } ?: NumberFormat.getCurrencyInstance(Locale.US)
                .apply { maximumFractionDigits = 3 }
                .format(fuelEntry.pricePerVolumeUnit)
        } catch (_: Exception) {
            null
        } ?: "--"
        binding.textViewPricePerVolumeUnits.text = "/${vehicle?.shortFuelVolumeUnits()}"
        binding.textViewMeterEntryValue.text = fuelEntry.meterEntry?.value?.formatNumber() ?: "--"
        // The unit depends on which meter the reading belongs to: primary readings use the
        // vehicle's meterUnit and others use its secondaryMeterUnit. With no meter entry the unit
        // shows "--".
        fuelEntry.meterEntry?.let { meterEntry ->
            if (meterEntry.isPrimary()) {
                binding.textViewMeterEntryUnit.text = vehicle?.meterUnit
            } else {
                binding.textViewMeterEntryUnit.text = vehicle?.secondaryMeterUnit
            }
        } ?: run {
            binding.textViewMeterEntryUnit.text = "--"
        }
        binding.textViewCostPerMeterUnit.text = fuelEntry.costPerMeterUnit(vehicle?.meterUnit)?.formatCurrency(currencySymbol) ?: "--"
        binding.textViewCostMeterUnit.text = "/${vehicle?.meterUnit}"
        // Set again on each bind, so a recycled row reports the entry it currently shows.
        binding.root.setOnClickListener { clickListener(fuelEntry) }
    }
}
