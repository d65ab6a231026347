/*
 * Renders a repair-status screen in Compose from a view model's network state: a vehicle header,
 * service and date cards, then shop details with a help card. RepairStatusScreen collects the view
 * model's UI state and one-off events and hands the state to RepairStatusContent. User actions
 * flow back as RepairStatusEvent values through a single onEvent callback, which every child
 * section receives. SectionCard gives each section a shared layout of an optional title, a padded
 * card body and an optional divided footer. The body below the header appears only once both the
 * vehicle and the service entry are present, and shop sections additionally need a shop.
 */
package com.norletix.go_app.features.shop_directory.select_vehicle_pickup

import android.telephony.PhoneNumberUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.wrappers.instrumentClickableEnabled
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToSingleLineMonthDayYear
import com.norletix.go_app.extensions.formatToTime
import com.norletix.go_app.globals.ComposeNetworkState
import com.norletix.go_app.models.service_entry.RepairOrder
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_entry.roStatusCompleted
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup.RepairStatusViewModel
import com.norletix.go_app.views.compose.FLBorderImage
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.FLCellIcon
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.RatingSummary
import com.norletix.go_app.views.compose.ShopNetworkStatus
import com.norletix.go_app.views.compose.table_cells.FLLabelCell
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@ExperimentalMaterialApi
@Composable
fun RepairStatusScreen(
  model: RepairStatusViewModel = hiltViewModel(),
) {
  // The context is captured during composition so the event collector can use it inside the
  // effect.
  val context = LocalContext.current
  val state =
    model.uiState.collectAsStateWithLifecycle()
  // The constant key starts event collection once when the screen enters composition, so
  // recomposition does not restart it; the collection is cancelled when the screen leaves
  // composition.
  LaunchedEffect(true) {
    model.events.collect(RepairStatusViewEventCollector(context))
  }

  // Only the state value is passed down, so RepairStatusContent and its previews do not depend on
  // the view model.
  RepairStatusContent(state = state.value, onEvent = model::onEvent)
}

@ExperimentalMaterialApi
@Composable
private fun RepairStatusContent(
  state: ComposeNetworkState<RepairStatusViewState>,
  onEvent: (RepairStatusEvent) -> Unit,
) {
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(NorletixTheme.color.gray.gray50),
  ) {
    // The progress bar sits above the scrolling content rather than replacing it, so any data
    // already in viewState stays visible while loading.
    if (state.isLoading) {
      FlProgressBar()
    }
    // Nested lets make both the vehicle and the service entry required: if either is null, the
    // scroll column stays empty.
    Column(modifier = Modifier.instrumentModifierVerticalScroll(rememberScrollState())) {
      state.viewState.vehicle?.let { vehicle ->
        state.viewState.serviceEntry?.let { serviceEntry ->
          Surface(modifier = Modifier
            .background(NorletixTheme.color.white), elevation = 8.dp) {
            // The elevated surface sets the vehicle header apart from the padded cards below it.
            VehicleDetails(vehicle = vehicle, onEvent = onEvent)
          }
          Column(modifier = Modifier.padding(16.dp)) {
            // The invoice row's visibility is derived here from whether an invoice URL exists, so
            // ServiceInfo never sees the URL itself.
            ServiceInfo(
              serviceEntry = serviceEntry,
              hasInvoice = state.viewState.invoiceUrl != null,
              onEvent = onEvent,
              preferences = state.viewState.preferences
            )
            Spacer(Modifier.height(24.dp))
            // A missing shop hides both the shop details and the help card, since the help card
            // sits in the same let block.
            state.viewState.shop?.let { shop ->
              ShopDetails(shop = shop, onEvent = onEvent)
              Spacer(Modifier.height(16.dp))
              AssistantCard(onEvent = onEvent)
            }
          }
        }
      }

    }
  }
}

@ExperimentalMaterialApi
@Composable
private fun VehicleDetails(
  vehicle: Vehicle,
  onEvent: (RepairStatusEvent) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Padding is omitted at the end so the trailing info icon's own start padding sets the gap.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    FLBorderImage(
      modifier = Modifier.size(44.dp),
      url = vehicle.defaultImageUrl,
      placeholder = painterResource(R.drawable.all_resourceplaceholder),
      error = painterResource(R.drawable.all_resourceplaceholder),
      fallbackImage = R.drawable.all_resourceplaceholder
    )

    // A null display text falls back to an empty label instead of hiding the cell.
    FLLabelCell(
      modifier = Modifier.padding(16.dp),
      label = vehicle.displayText() ?: "",
      content = {
        val text = vehicle.subtitle()
        Text(
          text = text,
          style = NorletixTheme.typography.body2,
          color = NorletixTheme.color.gray.gray600
        )
      },
      controlEnd = {
        FLCellIcon(
          icon = R.drawable.ic_info_circle,
          modifier = Modifier.padding(start = 16.dp),
          tint = NorletixTheme.color.gray.gray600
        ) {
          // The vehicle object itself is carried in the event, so the handler needs no lookup.
          onEvent(RepairStatusEvent.ShowVehicleDetail(vehicle))

        }
      },
      labelStyle = NorletixTheme.typography.body1,
      labelColor = NorletixTheme.color.gray.gray900,
    )
  }
}

@ExperimentalMaterialApi
@Composable
private fun ServiceInfo(
  serviceEntry: ServiceEntry,
  hasInvoice: Boolean,
  onEvent: (RepairStatusEvent) -> Unit,
  preferences: List<Preference<String>>
) {
  // The first card shows status, order ID and an optional invoice link; a second card with dates
  // follows only when any date parses.
  SectionCard(title = stringResource(id = R.string.fragment_shop_repair_status_service_information),
    content = {
      Text(
        text = stringResource(id = R.string.fragment_repair_status_repair_status),
        style = NorletixTheme.typography.body2,
        color = NorletixTheme.color.gray.gray600
      )

      val repairOrderStatusColor =
        if (serviceEntry.roStatusCompleted) {
          // A completed repair order is shown in green to set it apart from every other status,
          // which uses the dark gray.
          NorletixTheme.color.green.green700
        } else {
          NorletixTheme.color.gray.gray900
        }

      Text(
        text = serviceEntry.autoIntegrateRepairOrderStatus?.capitalize(androidx.compose.ui.text.intl.Locale.current)
          ?: stringResource(id = R.string.fragment_issue_details_not_available),
        style = NorletixTheme.typography.callout1,
        color = repairOrderStatusColor
      )
      Spacer(Modifier.height(24.dp))
      Text(
        text = stringResource(id = R.string.fragment_repair_status_order_id),
        style = NorletixTheme.typography.body2
      )
      Text(
        text = serviceEntry.autoIntegrateRepairOrderId?.toString()
          ?: stringResource(id = R.string.fragment_issue_details_not_available),
        style = NorletixTheme.typography.body1,
        color = NorletixTheme.color.gray.gray900
      )
      if (hasInvoice) {
        // The invoice row is only composed when hasInvoice is true, so the tap handler below never
        // runs without an invoice URL.
        Spacer(Modifier.height(24.dp))
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .instrumentClickableEnabled {
              // Without a service entry ID the tap emits nothing; otherwise the ID is narrowed to
              // Int for the event.
              serviceEntry.id?.let {
                onEvent(RepairStatusEvent.ShowInvoice(it.toInt()))
              }
            },
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically
        ) {
          Text(
            text = stringResource(id = R.string.fragment_repair_status_view_invoice),
            style = NorletixTheme.typography.body1,
            color = NorletixTheme.color.gray.gray900
          )
          Image(
            painter = painterResource(id = R.drawable.ic_file),
            contentDescription = stringResource(id = R.string.cd_file_icon)
          )
        }
      }
    })
  // Each date row is a Triple of label, connector word and parsed date; listOfNotNull drops
  // timestamps that are missing or fail to parse. For example, with only arrival and actual
  // completion set, the list holds two rows in that order.
  val repairOrder = serviceEntry.repairOrder
  val dates =
    listOfNotNull(
      repairOrder?.arrivalAt?.parseTimeStamp()?.let {
        // Only the arrival label passes through applyPreferences, so preference values can alter
        // it while the two completion labels are used as-is.
        Triple(
          stringResource(R.string.fragment_repair_status_vehicle_arrival).applyPreferences(preferences),
          stringResource(R.string.fragment_repair_status_by),
          it
        )
      },
      repairOrder?.originalEstimatedCompletionAt?.parseTimeStamp()?.let {
        Triple(
          stringResource(R.string.fragment_repair_status_estimated_completion),
          stringResource(R.string.fragment_repair_status_at),
          it
        )
      },
      repairOrder?.aiWorkCompletedAt?.parseTimeStamp()?.let {
        Triple(
          stringResource(R.string.fragment_repair_status_actual_completion),
          stringResource(R.string.fragment_repair_status_at),
          it
        )
      }
    )
  // If all three timestamps are absent, the second card and its leading spacer are skipped
  // entirely.
  if (dates.isNotEmpty()) {
    Spacer(Modifier.height(16.dp))
    SectionCard(content = {
      dates.forEachIndexed { index, (label, placeholder, date) ->
        if (index != 0) {
          // Spacing goes before every row but the first, so with two rows there is exactly one
          // 24dp gap.
          Spacer(modifier = Modifier.height(24.dp))
        }
        Text(
          text = label,
          style = NorletixTheme.typography.body2,
          color = NorletixTheme.color.gray.gray600
        )
        // The line reads date, connector and time joined by single spaces, giving the date
        // formatter's output, then the "by" or "at" word, then the time formatter's output.
        Text(
          text = date.formatToSingleLineMonthDayYear() +
            " " +
            placeholder +
            " " +
            date.formatToTime(),
          style = NorletixTheme.typography.body1,
          color = NorletixTheme.color.gray.gray900
        )
      }
    })
  }
}

@ExperimentalMaterialApi
@Composable
private fun ShopDetails(
  shop: Shop,
  onEvent: (RepairStatusEvent) -> Unit
) {
  SectionCard(
    title = stringResource(id = R.string.fragment_repair_status_shop_details),
    footerContent = { NetworkStatusCard(shop = shop) },
    content = {
    Row(
      modifier = Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.SpaceBetween
    ) {
      // Weight lets the name column take the remaining width, so the 44dp logo keeps its size and
      // a long name is cut to one line with an ellipsis.
      Column(modifier = Modifier.weight(1f)) {
        Text(
          text = shop.name ?: stringResource(id = R.string.fragment_issue_details_not_available),
          style = NorletixTheme.typography.body1,
          color = NorletixTheme.color.gray.gray900,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1
        )
        // Available and unavailable shops show the same rating summary.
        if (!shop.isUnavailable) {
          // A missing average rating is shown as 0.0.
          RatingSummary(shop.averageReviewRating ?: 0.0, shop.calculatedReviewsCount)
        } else {
          RatingSummary(shop.averageReviewRating ?: 0.0, shop.calculatedReviewsCount)
        }
      }
      Spacer(modifier = Modifier.width(8.dp))
      // The building icon serves as placeholder, error and fallback image, so the slot is never
      // empty.
      FLBorderImage(
        modifier = Modifier.size(44.dp),
        url = shop.logo,
        placeholder = painterResource(R.drawable.ic_building),
        error = painterResource(R.drawable.ic_building),
        fallbackImage = R.drawable.ic_building
      )
    }
    Spacer(modifier = Modifier.height(16.dp))
    Column {
      Text(
        text = stringResource(R.string.address_plain_text),
        style = NorletixTheme.typography.body2,
        color = NorletixTheme.color.gray.gray600
      )
      Text(
        text = shop.fullAddress(),
        style = NorletixTheme.typography.body1,
        color = NorletixTheme.color.gray.gray900
      )
    }
    Spacer(Modifier.height(16.dp))
    Column {
      Text(
        text = stringResource(R.string.fragment_repair_status_phone),
        style = NorletixTheme.typography.body2,
        color = NorletixTheme.color.gray.gray600
      )
      Text(
        text =
        shop.phone?.let {
          // formatNumber formats for the current locale's region. If it cannot format the number
          // it returns null, and the number is shown as stored.
          PhoneNumberUtils.formatNumber(
            it,
            androidx.compose.ui.text.intl.Locale.current.region
          ) ?: it
        } ?:
        stringResource(id = R.string.fragment_issue_details_not_available),
        modifier = Modifier.instrumentClickableEnabled {
          // The whole shop is sent with the call event, and the tap target is the phone text.
          onEvent(RepairStatusEvent.CallShop(shop))
        },
        style = NorletixTheme.typography.body1,
        color = NorletixTheme.color.blue.blue700
      )
    }
  })
}

@ExperimentalMaterialApi
@Composable
private fun AssistantCard(
  onEvent: (RepairStatusEvent) -> Unit
) {
  // Both the prompt and the button are centered through the ColumnScope that SectionCard provides
  // to its content.
  SectionCard(
    content = {
      Text(
        text = stringResource(R.string.fragment_shop_services_instructions_need_help),
        style = NorletixTheme.typography.callout1,
        color = NorletixTheme.color.gray.gray900,
        modifier = Modifier.align(Alignment.CenterHorizontally)
      )
      Spacer(Modifier.height(8.dp))
      FLButton(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        label = stringResource(R.string.fragment_shop_services_instructions_call_hotline),
        style = NorletixTheme.typography.callout1,
        backgroundColor = NorletixTheme.color.gray.gray50,
        textColor = NorletixTheme.color.gray.gray900,
        onClick = {
          onEvent(RepairStatusEvent.CallNorletixShopHotline)
        }
      )
      Spacer(Modifier.height(4.dp))
    }
  )
}

@ExperimentalMaterialApi
@Composable
private fun NetworkStatusCard(shop: Shop) {
  // This composable fills the shop card's footer, below the divider.
  ShopNetworkStatus(shop)
  // The first-time prompt needs a shop name to format into the string, and appears only when the
  // shop has zero completed repair orders and acceptedNorletixTermsAt is null.
  shop.name?.let { shopName ->
    if (shop.completedRepairOrdersCount == 0 && shop.acceptedNorletixTermsAt == null) {
      Spacer(Modifier.height(4.dp))
      Text(text = stringResource(R.string.fragment_shop_detail_first_msi_prompt, shopName))
    }
  }
}

@ExperimentalMaterialApi
@Composable
@Preview(showBackground = true)
private fun RepairStatusPreview() {
  // One formatted timestamp of the current time is reused for every date field of the sample
  // entry.
  val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault()).format(Date())
  // Vehicle, service entry and shop are all set, so every section of the content renders in the
  // preview.
  val state = RepairStatusViewState(
    vehicle = Vehicle(year = 2021, make = "Ford", model = "Taurus", licensePlate = "Sedan S380239"),
    serviceEntry = ServiceEntry(
      id = 12344,
      status = "Completed",
      completedAt = now,
      startedAt = now,
      repairOrder = RepairOrder(
        id = 1,
        maintenanceProviderId = 123,
        arrivalAt = now,
        originalEstimatedCompletionAt = now
      )
    ),
    shop = Shop(
      id = 0,
      featuresByCategory = emptyMap(),
      name = "Sample Auto Shop Sample Auto Shop",
      orderedFeatures = emptyList(),
      streetAddress = "100 Example Road",
      city = "Birmingham",
      region = "AL",
      postalCode = "00000-0000",
      phone = "(555) 010-0100"
    )
  )

  // The empty callback makes taps in the preview do nothing.
  RepairStatusContent(state = ComposeNetworkState(false, state)) { }
}

/**
 * Lays out a section as an optional headline title above a card whose body is padded by 16dp; when
 * footerContent is given, it is appended below a spacer and a divider in its own padded column.
 */
@ExperimentalMaterialApi
@Composable
private fun SectionCard(
  modifier: Modifier = Modifier,
  title: String? = null,
  footerContent: (@Composable ColumnScope.() -> Unit)? = null,
  content: @Composable ColumnScope.() -> Unit
) {
  Column(modifier = modifier) {
    // With no title, the card starts directly, without the 8dp gap.
    title?.let {
      Text(
        text = title,
        style = NorletixTheme.typography.headline1,
        color = NorletixTheme.color.gray.gray900
      )
      Spacer(Modifier.height(8.dp))
    }
    Card {
      Column {
        Column(
          modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
        ) {
          content()
        }
        // Passing the footer lambda as the column's content gives it a ColumnScope, matching its
        // declared receiver.
        footerContent?.let {
          Spacer(Modifier.height(16.dp))
          FLDivider()
          Column(
            modifier = Modifier
              .fillMaxWidth()
              .padding(16.dp),
            content = it
          )
        }
      }
    }
  }
}
