/*
 * Builds fixed sample screens for the tire and axle views: a white check icon, a gallery of
 * single-tire states, three axle layouts and one two-axle configuration. Each sample is a
 * composable lambda stored in a val of a singleton object. The lambda instance is created once and
 * reused wherever it is referenced, but its body runs only when invoked inside a composition.
 * Every sample hard-codes Tire.Health.Normal and passes no-op callbacks, predicates that return
 * false and a more-button handler that returns null. Data flows one way: literal domain objects
 * are wrapped in TireViewState, Axle or AxleConfig and handed to TireView, AxleView or
 * AxleConfigView along with q_2.e().current.
 */
package com.norletix.go_app.views.compose.axle_config_view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.features.tires.domain.model.Axle
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.features.tires.domain.model.Tire
import com.norletix.go_app.features.tires.domain.model.TirePosition
import com.norletix.go_app.theme.NorletixTheme

import app.theme.q_2

/**
 * As a Kotlin object it has exactly one instance, and its vals are initialized together the first
 * time any member is accessed. That is why each lambda builds all of its sample values inside its
 * own body instead of capturing per-call data.
 */
internal object AxleConfigViewComposableSingletons {
  /**
   * Draws the ic_check drawable at a fixed 20dp, tinted with the theme's white. The content
   * description comes from a string resource, so it is localized with the rest of the app and read
   * out by accessibility services. It has no layout of its own and takes its position from
   * whichever parent invokes it.
   */
  val lambda1 = @Composable {
    Icon(
      painter = painterResource(R.drawable.ic_check),
      contentDescription = stringResource(R.string.cd_check_icon),
      modifier = Modifier.size(20.dp),
      tint = NorletixTheme.color.white
    )
  }
  /**
   * Lays out two rows of TireView samples so every TireViewState variant and every TireWarning
   * used here sit side by side. The first row holds one tire fixed and varies the state and
   * warning. The second row varies the odometer pair instead.
   */
  val lambda2 = @Composable {
    // Shared by both rows. Because the tread, pressure and overall health values are all Normal,
    // any visual difference between samples comes from the TireViewState variant, the warning or
    // the odometer values.
    val health = Tire.Health.Normal
    Column(
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.Start
    ) {
      // Eight views in order: Empty, then six Filled views each with a different TireWarning, then
      // Selected. The 16dp spacing separates them, and Top alignment lines up views of differing
      // heights along their upper edge.
      Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
      ) {
        // Built with the health-flag constructor: only id and the two health values are given, so
        // every other Tire property takes its default.
        val tire =
          Tire(
            id = 1,
            treadDepthHealth = health,
            pressureHealth = health
          )
        // Reused by the six Filled views and the Selected view in this row, so they all render one
        // shared position instance with identical letters and tire.
        val tirePosition =
          TirePosition(
            id = 1,
            axleLetter = "FR",
            headerLetter = "Front Right",
            tire = tire
          )
        // Empty gets its own TirePosition whose tire is null, while the shared tirePosition above
        // holds a tire. This is the only sample in the file with no tire attached.
        TireView(
          tireViewState = TireViewState.Empty(
            TirePosition(
              id = 1,
              axleLetter = "FR",
              headerLetter = "Front Right",
              tire = null
            )
          ),
          onStatusTap = {},
          onTapTire = {},
          providedValue = q_2.e().current
        )
        // Filled pairs the position with a warning and initials. The six Filled samples in this
        // row differ only in tireWarning, and all use the initials "LF".
        TireView(
          tireViewState = TireViewState.Filled(
            position = tirePosition,
            tireWarning = TireViewState.TireWarning.TirePressureWarning,
            initials = "LF"
          ),
          onStatusTap = {},
          onTapTire = {},
          providedValue = q_2.e().current
        )
        TireView(
          tireViewState = TireViewState.Filled(
            position = tirePosition,
            tireWarning = TireViewState.TireWarning.TirePressureCritical,
            initials = "LF"
          ),
          onStatusTap = {},
          onTapTire = {},
          providedValue = q_2.e().current
        )
        TireView(
          tireViewState = TireViewState.Filled(
            position = tirePosition,
            tireWarning = TireViewState.TireWarning.TireTreadDepthWarning,
            initials = "LF"
          ),
          onStatusTap = {},
          onTapTire = {},
          providedValue = q_2.e().current
        )
        TireView(
          tireViewState = TireViewState.Filled(
            position = tirePosition,
            tireWarning = TireViewState.TireWarning.TireTreadDepthCritical,
            initials = "LF"
          ),
          onStatusTap = {},
          onTapTire = {},
          providedValue = q_2.e().current
        )
        // The last two warnings, TireWarning and TireCritical, carry no pressure or tread prefix,
        // unlike the four before them.
        TireView(
          tireViewState = TireViewState.Filled(
            position = tirePosition,
            tireWarning = TireViewState.TireWarning.TireWarning,
            initials = "LF"
          ),
          onStatusTap = {},
          onTapTire = {},
          providedValue = q_2.e().current
        )
        TireView(
          tireViewState = TireViewState.Filled(
            position = tirePosition,
            tireWarning = TireViewState.TireWarning.TireCritical,
            initials = "LF"
          ),
          onStatusTap = {},
          onTapTire = {},
          providedValue = q_2.e().current
        )
        // Selected takes only the position, with no warning or initials argument, so whatever it
        // shows comes from the position and its tire alone.
        TireView(
          tireViewState = TireViewState.Selected(tirePosition),
          onStatusTap = {},
          onTapTire = {},
          providedValue = q_2.e().current
        )
      }
      // The second row has four views whose tires use the odometer constructor with pairs 18/24,
      // 4/3, 32/32 and 32/32. Across those pairs, the current value is above, below and equal to
      // the commissioned one.
      Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
      ) {
        // Used only by the first view of this row. The three views after it build their own
        // positions inline so each can carry a different odometer pair.
        val tirePosition =
          TirePosition(
            id = 1,
            axleLetter = "FR",
            headerLetter = "Front Right",
            tire =
              Tire(
                commissionedOdometer = 18.0,
                currentOdometerLife = 24.0,
                id = 1,
                health = health,
                pressureHealth = health
              )
          )
        TireView(
          tireViewState = TireViewState.Filled(
            position = tirePosition,
            tireWarning = TireViewState.TireWarning.TirePressureWarning,
            initials = "LF"
          ),
          onStatusTap = {},
          onTapTire = {},
          providedValue = q_2.e().current
        )
        // This is the only pair where currentOdometerLife (3.0) is below commissionedOdometer
        // (4.0). The initials switch to "RF" here and in the next view, while axleLetter stays
        // "FR".
        TireView(
          tireViewState = TireViewState.Filled(
            position = TirePosition(id = 1,
            axleLetter = "FR",
            headerLetter = "Front Right",
            tire =
              Tire(
                commissionedOdometer = 4.0,
                currentOdometerLife = 3.0,
                id = 1,
                health = health,
                pressureHealth = health
              ),
          ),
            tireWarning = TireViewState.TireWarning.TirePressureCritical,
            initials = "RF"
          ),
          onStatusTap = {},
          onTapTire = {},
          providedValue = q_2.e().current
        )
        // No tireWarning argument is passed, so Filled must declare a default for that parameter
        // and this view shows that default. It is the only Filled sample that relies on it.
        TireView(
          tireViewState = TireViewState.Filled(
            position = TirePosition(
              id = 1,
              axleLetter = "FR",
              headerLetter = "Front Right",
              tire =
                Tire(
                  commissionedOdometer = 32.0,
                  currentOdometerLife = 32.0,
                  id = 1,
                  health = health,
                  pressureHealth = health
                )
            ),
            initials = "RF"
          ),
          onStatusTap = {},
          onTapTire = {},
          providedValue = q_2.e().current
        )
        // Selected with the same 32/32 tire as the previous view, so the two samples differ only
        // in state variant.
        TireView(
          tireViewState = TireViewState.Selected(
            TirePosition(
              id = 1,
              axleLetter = "FR",
              headerLetter = "Front Right",
              tire =
                Tire(
                  commissionedOdometer = 32.0,
                  currentOdometerLife = 32.0,
                  id = 1,
                  health = health,
                  pressureHealth = health
                )
            )
          ),
          onStatusTap = {},
          onTapTire = {},
          providedValue = q_2.e().current
        )
      }
    }
  }
  /**
   * Stacks three AxleView samples 24dp apart: a two-tire steer axle, a four-tire axle built with
   * health flags, and the same four positions built with odometer values of 10/10. Because the
   * second and third samples match except for the Tire constructor, they isolate its effect on the
   * view.
   */
  val lambda3 = @Composable {
    val health = Tire.Health.Normal
    Column(
      verticalArrangement = Arrangement.spacedBy(24.dp),
      horizontalAlignment = Alignment.Start
    ) {
      // isSteer is true here, with two positions. isEditMode is false and the edit, delete and
      // settings predicates all return false, so any controls AxleView gates on them receive
      // false. onAxleHeaderMoreButtonTap answers null.
      AxleView(
        axle = Axle(
          id = 1,
          name = "Front Axle",
          isSteer = true,
          tireWearAverage = 0,
          tirePositions =
            listOf(
              TirePosition(
                id = 1,
                axleLetter = "LF",
                headerLetter = "Left Front",
                tire =
                  Tire(
                    id = 1,
                    treadDepthHealth = health,
                    pressureHealth = health
                  )
              ),
              TirePosition(
                id = 2,
                axleLetter = "RF",
                headerLetter = "Right Front",
                tire =
                  Tire(
                    id = 1,
                    treadDepthHealth = health,
                    pressureHealth = health
                  )
              )
            ),
          steerType = "steer"
        ),
        isEditMode = false,
        onClickIndicator = {},
        onAddTirePositionTap = {},
        onEditEnabled = { false },
        onDeleteEnabled = { false },
        onAxleSettingsEnabled = { false },
        onAxleHeaderMoreButtonTap = { null },
        onAxleTap = {},
        onAxleTapTire = {},
        providedValue = q_2.e().current
      )
      // isSteer is false while steerType is still "steer". The four positions are listed LO, LI,
      // RI, RO, and that list order is what AxleView receives, with headerLetter alternating
      // between "Left Front" and "Right Front".
      AxleView(
        axle = Axle(
          id = 1,
          name = "Front Axle",
          isSteer = false,
          tireWearAverage = 0,
          tirePositions =
            listOf(
              TirePosition(
                id = 1,
                axleLetter = "LO",
                headerLetter = "Left Front",
                tire =
                  Tire(
                    id = 1,
                    treadDepthHealth = health,
                    pressureHealth = health
                  )
              ),
              TirePosition(
                id = 2,
                axleLetter = "LI",
                headerLetter = "Right Front",
                tire =
                  Tire(
                    id = 1,
                    treadDepthHealth = health,
                    pressureHealth = health
                  )
              ),
              TirePosition(
                id = 3,
                axleLetter = "RI",
                headerLetter = "Left Front",
                tire =
                  Tire(
                    id = 1,
                    treadDepthHealth = health,
                    pressureHealth = health
                  )
              ),
              TirePosition(
                id = 4,
                axleLetter = "RO",
                headerLetter = "Right Front",
                tire =
                  Tire(
                    id = 1,
                    treadDepthHealth = health,
                    pressureHealth = health
                  )
              )
            ),
          steerType = "steer"
        ),
        isEditMode = false,
        onClickIndicator = {},
        onAddTirePositionTap = {},
        onEditEnabled = { false },
        onDeleteEnabled = { false },
        onAxleSettingsEnabled = { false },
        onAxleHeaderMoreButtonTap = { null },
        onAxleTap = {},
        onAxleTapTire = {},
        providedValue = q_2.e().current
      )
      // Same four positions, letters and callbacks as the previous sample. Only the tires differ:
      // each is built with commissionedOdometer and currentOdometerLife both 10.0 and Normal
      // health, instead of with health flags.
      AxleView(
        axle = Axle(
          id = 1,
          name = "Front Axle",
          isSteer = false,
          tireWearAverage = 0,
          tirePositions =
            listOf(
              TirePosition(
                id = 1,
                axleLetter = "LO",
                headerLetter = "Left Front",
                tire =
                  Tire(
                    commissionedOdometer = 10.0,
                    currentOdometerLife = 10.0,
                    id = 1,
                    health = health,
                    pressureHealth = health
                  )
              ),
              TirePosition(
                id = 2,
                axleLetter = "LI",
                headerLetter = "Right Front",
                tire =
                  Tire(
                    commissionedOdometer = 10.0,
                    currentOdometerLife = 10.0,
                    id = 1,
                    health = health,
                    pressureHealth = health
                  )
              ),
              TirePosition(
                id = 3,
                axleLetter = "RI",
                headerLetter = "Left Front",
                tire =
                  Tire(
                    commissionedOdometer = 10.0,
                    currentOdometerLife = 10.0,
                    id = 1,
                    health = health,
                    pressureHealth = health
                  )
              ),
              TirePosition(
                id = 4,
                axleLetter = "RO",
                headerLetter = "Right Front",
                tire =
                  Tire(
                    commissionedOdometer = 10.0,
                    currentOdometerLife = 10.0,
                    id = 1,
                    health = health,
                    pressureHealth = health
                  )
              )
            ),
          steerType = "steer"
        ),
        isEditMode = false,
        onClickIndicator = {},
        onAddTirePositionTap = {},
        onEditEnabled = { false },
        onDeleteEnabled = { false },
        onAxleSettingsEnabled = { false },
        onAxleHeaderMoreButtonTap = { null },
        onAxleTap = {},
        onAxleTapTire = {},
        providedValue = q_2.e().current
      )
    }
  }
  /**
   * Renders one full AxleConfigView holding a two-axle configuration in a Top-arranged column.
   * Unlike the AxleView samples, its callbacks are named for the configuration level:
   * onAxleConfigSettingsEnabled, onAxleMoreButtonTap, onAxleConfigTap and onAxleConfigTapTire.
   */
  val lambda4 = @Composable {
    val health = Tire.Health.Normal
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // Both axles have id 1 and isSteer true. The front axle's tires use health flags, while the
      // rear axle's use the 10/10 odometer constructor, so a single render shows both Tire forms.
      // The axles are listed front then rear, the order AxleConfigView is handed them, and the
      // description is the literal "Description".
      AxleConfigView(
        axleConfig = AxleConfig(
          id = 1,
          name = "Axle 1",
          axles =
            listOf(
              Axle(
                id = 1,
                name = "Front Axle",
                isSteer = true,
                tireWearAverage = 0,
                tirePositions =
                  listOf(
                    TirePosition(
                      id = 1,
                      axleLetter = "FL",
                      headerLetter = "Front Right",
                      tire =
                        Tire(
                          id = 1,
                          treadDepthHealth = health,
                          pressureHealth = health
                        )
                    ),
                    TirePosition(
                      id = 2,
                      axleLetter = "FR",
                      headerLetter = "Front Right",
                      tire =
                        Tire(
                          id = 1,
                          treadDepthHealth = health,
                          pressureHealth = health
                        )
                    )
                  ),
                steerType = "steer"
              ),
              Axle(
                id = 1,
                name = "Rear Axle",
                isSteer = true,
                tireWearAverage = 0,
                tirePositions =
                  listOf(
                    TirePosition(
                      id = 1,
                      axleLetter = "RL",
                      headerLetter = "Rear Left",
                      tire =
                        Tire(
                          commissionedOdometer = 10.0,
                          currentOdometerLife = 10.0,
                          id = 1,
                          health = health,
                          pressureHealth = health
                        )
                    ),
                    TirePosition(
                      id = 2,
                      axleLetter = "RR",
                      headerLetter = "Rear Right",
                      tire =
                        Tire(
                          commissionedOdometer = 10.0,
                          currentOdometerLife = 10.0,
                          id = 1,
                          health = health,
                          pressureHealth = health
                        )
                    )
                  ),
                steerType = "steer"
              )
            ),
          description = "Description"
        ),
        isEditMode = false,
        onClickIndicator = {},
        onAddTirePositionTap = {},
        onEditEnabled = { false },
        onDeleteEnabled = { false },
        onAxleConfigSettingsEnabled = { false },
        onAxleMoreButtonTap = { null },
        onAxleConfigTap = {},
        onAxleConfigTapTire = {},
        providedValue = q_2.e().current
      )
    }
  }
}
