/*
 * Builds one sample Vehicle and stacks three FLVehicleCell variants in a white column, 8dp apart,
 * so a single preview shows a selected cell, an unselected cell and a cell without a content
 * lambda. The two custom rows join vehicle fields with separator dots. Each field is emitted only
 * when it is non-null.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.theme.NorletixTheme

@Composable
@Preview(showBackground = true)
fun FLVehicleCellPreview() {
    // Fixed sample data: vehicleGroup is null and manager is an empty Contact, so only the text
    // fields and year feed the rows below.
    val vehicle = Vehicle(
        vehicleGroup = null,
        manager = Contact(),
        name = "Admin",
        make = "Ford",
        model = "F-150",
        ident = "Utility Truck 498290",
        vehicleTypeName = "Truck",
        engineNumber = "Active",
        year = 2019
    )

    // The white background keeps the cells readable against the preview canvas.
    Column(
        modifier = Modifier.background(NorletixTheme.color.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FLVehicleCell(
            vehicle = vehicle,
            selected = true,
            content = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Each let block adds a text, a spacer, a dot and a spacer only for a non-null
                    // field, so dots sit only between values that are present. With this sample
                    // the row reads 2019, dot, Ford, dot, F-150.
                    vehicle?.year?.let {
                        NormalText(text = vehicle?.year.toString())
                        Spacer(modifier = Modifier.width(NorletixTheme.size.spacing100))
                        CircularSeperatorDot()
                        Spacer(modifier = Modifier.width(NorletixTheme.size.spacing100))
                    }
                    vehicle?.make?.let { make ->
                        NormalText(text = vehicle?.make.toString())
                        Spacer(modifier = Modifier.width(NorletixTheme.size.spacing100))
                        CircularSeperatorDot()
                        Spacer(modifier = Modifier.width(NorletixTheme.size.spacing100))
                    }

                    // Model is always shown last with no trailing dot; a null model would print as
                    // the text "null".
                    NormalText(text = vehicle?.model.toString())
                }
            }
        )
        // Fixed 8dp gap between cells.
        Spacer(Modifier.height(8.dp))
        // Unselected cell with a different row: name then engineNumber, giving Admin, dot, Active.
        // The last field gets no dot after it.
        FLVehicleCell(
            vehicle = vehicle,
            selected = false,
            content = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    vehicle?.name?.let { name ->
                        NormalText(text = vehicle?.name.toString())
                        Spacer(modifier = Modifier.width(NorletixTheme.size.spacing100))
                        CircularSeperatorDot()
                        Spacer(modifier = Modifier.width(NorletixTheme.size.spacing100))
                    }
                    vehicle?.engineNumber?.let { serial ->
                        NormalText(text = vehicle?.engineNumber.toString())
                    }
                }
            }
        )
        Spacer(Modifier.height(8.dp))
        // No content lambda here, so FLVehicleCell falls back to its default content.
        FLVehicleCell(vehicle = vehicle,selected = false)
    }
}
