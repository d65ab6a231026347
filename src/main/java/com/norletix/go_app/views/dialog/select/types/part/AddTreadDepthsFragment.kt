/*
 * Shows a full-screen dialog where the user edits a factory and a minimum tire tread depth,
 * counted in 32nds of an inch, and hands the pair back to the caller. onCreateView reads the
 * starting values from the navigation arguments and passes them to Screen as text. Screen keeps
 * the edits in saveable state, flags values above 300 and turns off Save while either field is
 * flagged. Save turns the text into nullable Ints and calls save, which posts a fragment result
 * under the caller's request key and then pops the back stack. Close pops the back stack without
 * posting a result.
 */
package com.norletix.go_app.views.dialog.select.types.part

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.norletix.go.common.extensions.isGreaterThan
import com.norletix.go_app.R
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.extensions.setFullScreen
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.parts.TreadDepthsData
import com.norletix.go_app.views.compose.FLAppBar
import com.fullstory.compose.fsUnmask

class AddTreadDepthsFragment : Hilt_AddTreadDepthsFragment() {
  val args: AddTreadDepthsFragmentArgs by navArgs()
  /**
   * Matches strings made only of one or more digits 0 to 9, so "12" passes and "1.5", "-3" and "
   * 4" do not. The empty string is allowed separately at each call site, so the user can clear a
   * field.
   */
  private val inputRegex = "^\\d+$".toRegex()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Applies the app's dialog theme in the normal dialog style. It runs in onCreate so the style
    // is set before the view is built.
    setStyle(STYLE_NORMAL, R.style.Theme_App_NorletixDialogTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View =
    ComposeView(requireContext()).apply {
      setContent {
        GoTheme {
          Box(
            modifier =
              Modifier
                .fillMaxSize()
                .background(NorletixTheme.color.white)
                .systemBarsPadding()
                .fsUnmask(),
            contentAlignment = Alignment.TopStart,
          ) {
            // Missing depths in the arguments become empty strings, so those fields start blank.
            // On save, toIntOrNull turns a blank field into null, so clearing a field sends back
            // null rather than 0.
            Screen(
              title = stringResource(id = R.string.fragment_part_form_field_tire_tread_depths),
              factoryTreadDepths = args.treadDepths.factoryTreadDepth?.toString() ?: "",
              minimumTreadDepths = args.treadDepths.minimumTreadDepth?.toString() ?: "",
              onClose = { findNavController().popBackStack() },
              onSave = { factoryTreadDepths, minimumFactoryTreadDepths ->
                save(
                  factoryTreadDepths = factoryTreadDepths?.toIntOrNull(),
                  minimumTreadDepths = minimumFactoryTreadDepths?.toIntOrNull(),
                )
              },
            )
          }
        }
      }
    }

  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  private fun Screen(
    title: String,
    factoryTreadDepths: String,
    minimumTreadDepths: String,
    onClose: () -> Unit,
    onSave: (factoryTreadDepths: String, minimumFactoryTreadDepths: String) -> Unit,
  ) {
    // The arguments only seed the first composition. rememberSaveable keeps the user's edits
    // across recreation, such as a rotation.
    var factory by rememberSaveable { mutableStateOf(factoryTreadDepths) }
    var minimum by rememberSaveable { mutableStateOf(minimumTreadDepths) }
    // Keyed on factory, so the check runs again after each edit. The test is strictly greater than
    // 300.0: "300" is valid and "301" is flagged. If parseNumber yields null, the field counts as
    // valid through the elvis default.
    val factoryHasError = rememberSaveable(factory) { factory.parseNumber()?.isGreaterThan(300.0) ?: false }
    val minimumHasError = rememberSaveable(minimum) { minimum.parseNumber()?.isGreaterThan(300.0) ?: false }
    // Combines both flags. This one value controls whether Save is enabled and which color its
    // label uses.
    val hasError = rememberSaveable(factoryHasError, minimumHasError) { factoryHasError || minimumHasError }

    Scaffold { padding ->
      Column(modifier = Modifier.padding(padding)) {
        // The close icon calls onClose, which leaves without a result. Save passes the current raw
        // text of both fields to onSave.
        FLAppBar(
          title = title,
          onNavigationClick = onClose,
          navigationIcon = Icons.Filled.Close,
          actionContent = {
            TextButton(
              onClick = {
                onSave(
                  factory,
                  minimum,
                )
              },
              enabled = !hasError,
            ) {
              // The label turns the inactive color together with the button's disabled state, so
              // the greyed look matches a button that cannot be pressed.
              Text(
                text = stringResource(id = R.string.menu_save).uppercase(),
                color = if (hasError) {
                  NorletixTheme.color.textCopyInactive
                } else {
                  NorletixTheme.color.green.core
                },
                style = NorletixTheme.typography.callout2,
              )
            }
          },
          navigationIconColor = NorletixTheme.color.green.core,
          titleColor = NorletixTheme.color.black,
          backgroundColor = NorletixTheme.color.white,
        )
        Column(
          modifier =
            Modifier
              .background(NorletixTheme.color.white)
              .fillMaxSize()
              .padding(horizontal = 8.dp, vertical = 16.dp),
        ) {
          // Factory depth field. Its red error outline follows factoryHasError.
          TireDetailTextField(
            value = factory,
            label = stringResource(id = R.string.fragment_part_form_factory_tread_depth),
            unit = "in",
            isError = factoryHasError,
            onValueChange = {
              if (it.matches(inputRegex) || it.isEmpty()) {
                // Runs only for all-digit or empty input. Any other edit is dropped, and the field
                // keeps its last accepted text. For example, typing "." after "12" leaves "12".
                factory = it
              }
            },
          )

          Text(
            text = stringResource(id = R.string.fragment_add_tread_depth_factory_tread_description),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = NorletixTheme.color.gray.gray700,
            style = NorletixTheme.typography.body2,
          )

          // Formats the 300.0 limit into the error text. This value must stay in step with the
          // limit used in the check above.
          if (factoryHasError) {
            Text(
              text =
                stringResource(
                  id = R.string.fragment_add_tread_depth_factory_tread_error,
                  300.0,
                ),
              modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
              color = NorletixTheme.color.red.core,
              style = NorletixTheme.typography.caption,
            )
          }

          // Minimum depth field, built like the factory field. Its error outline follows
          // minimumHasError.
          TireDetailTextField(
            value = minimum,
            label = stringResource(id = R.string.fragment_part_form_minimum_tread_depth),
            unit = "in",
            isError = minimumHasError,
            onValueChange = {
              if (it.matches(inputRegex) || it.isEmpty()) {
                // The same digit-or-empty filter as the factory field, so the minimum text also
                // only ever holds an all-digit string or nothing.
                minimum = it
              }
            },
          )

          Text(
            text = stringResource(id = R.string.fragment_add_tread_depth_minimal_tread_description),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = NorletixTheme.color.gray.gray700,
            style = NorletixTheme.typography.body2,
          )

          // The minimum field's own limit message. It is shown on its own, so either field's error
          // can appear without the other.
          if (minimumHasError) {
            Text(
              text =
                stringResource(
                  id = R.string.fragment_add_tread_depth_minimum_tread_error,
                  300.0,
                ),
              modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
              color = NorletixTheme.color.red.core,
              style = NorletixTheme.typography.caption,
            )
          }
        }
      }
    }
  }

  /**
   * Draws one single-line outlined field with a number keyboard and right-aligned text. The suffix
   * shows the unit after a "/32", so the given "in" is displayed as "/32 in". The caller owns the
   * value, and onValueChange decides whether an edit is kept.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  private fun TireDetailTextField(
    value: String,
    label: String,
    unit: String,
    isError: Boolean,
    onValueChange: (value: String) -> Unit,
  ) {
    val keyboardOptions =
      KeyboardOptions(
        keyboardType = KeyboardType.Number,
      )

    val focusManager = LocalFocusManager.current
    var isFocused by remember { mutableStateOf<FocusState?>(null) }
    // The border color is the same whether the field is focused or not. Only the cursor color and
    // the focused label color change.
    val colors =
      OutlinedTextFieldDefaults.colors(
        cursorColor = NorletixTheme.color.green.core,
        focusedLabelColor = NorletixTheme.color.gray.gray900,
        focusedBorderColor = NorletixTheme.color.gray.gray100,
        unfocusedBorderColor = NorletixTheme.color.gray.gray100,
      )
    // The Done key clears focus through the focus manager instead of submitting, so saving happens
    // only through the app bar button.
    OutlinedTextField(
      value = value,
      onValueChange = onValueChange,
      modifier =
        Modifier
          .onFocusChanged { isFocused = it }
          .padding(horizontal = 16.dp)
          .fillMaxWidth(),
      textStyle =
        LocalTextStyle.current.copy(
          color = NorletixTheme.color.gray.gray900,
          textAlign = TextAlign.End,
        ),
      label = {
        Text(
          text = label,
          color = NorletixTheme.color.gray.gray700,
        )
      },
      suffix = {
        Text(
          text = "/32 $unit",
          color = NorletixTheme.color.gray.gray700,
        )
      },
      isError = isError,
      keyboardOptions = keyboardOptions,
      keyboardActions =
        KeyboardActions(
          onDone = {
            focusManager.clearFocus()
          },
        ),
      singleLine = true,
      colors = colors,
    )
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, so the full-screen setting is applied again each time the fragment
    // comes back to the foreground.
    setFullScreen()
  }

  fun save(
    factoryTreadDepths: Int? = null,
    minimumTreadDepths: Int? = null,
  ) {
    // The caller's result listener must be registered with args.requestKey and must read the
    // "SelectItemFragment.RESULT" entry. Either null in TreadDepthsData means that field was left
    // blank.
    setFragmentResult(
      requestKey = args.requestKey,
      result =
        bundleOf(
          "SelectItemFragment.RESULT" to
            TreadDepthsData(
              factoryTreadDepth = factoryTreadDepths,
              minimumTreadDepth = minimumTreadDepths,
            ),
        ),
    )
    // The result is posted before the pop, so the listener gets it once the previous destination
    // is started again.
    findNavController().popBackStack()
  }
}
