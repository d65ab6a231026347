/*
 * Shows a full-screen dialog where the user edits one whole-number life expectancy for a part,
 * shown with its unit of distance, and hands the result back to the caller. Navigation arguments
 * supply the starting value, the unit and the request key. The Compose UI keeps the typed text in
 * saveable state, and its field drops any edit that is not all digits. Save passes the text to
 * save, which parses it, posts a fragment result under the request key and pops the back stack.
 * Close only pops, so the caller gets no result.
 */
package com.norletix.go_app.views.dialog.select.types.part

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import com.norletix.go_app.R
import com.norletix.go_app.extensions.setFullScreen
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.views.compose.FLAppBar
import com.fullstory.compose.fsUnmask
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddLifeExpectancyFragment : Hilt_AddLifeExpectancyFragment() {
    /**
     * Supplies the request key used by save and the incoming LifeExpectancy, whose value and unit
     * seed the screen; it is read lazily from the fragment's arguments.
     */
    val args: AddLifeExpectancyFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style and theme are set in onCreate, before onCreateView builds any view.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NorletixDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                GoTheme {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(NorletixTheme.color.white)
                            .systemBarsPadding()
                            .fsUnmask(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The same string resource serves as the app bar title here and as the
                        // field label inside Screen.
                        Screen(
                            title = stringResource(R.string.fragment_part_form_field_tire_life_expectancy),
                            lifeExpectancy = args.lifeExpectancy.lifeExpectancy?.toString() ?: "",
                            unitOfDistance = args.lifeExpectancy.unitOfDistance,
                            onClose = { findNavController().popBackStack() },
                            onSave = { save(it?.toIntOrNull()) },
                        )
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        setFullScreen()
    }

    /**
     * Builds a LifeExpectancy from the parsed number and the unchanged unit from the arguments,
     * and stores it under the "SelectItemFragment.RESULT" key in the result bundle. The result is
     * set before popBackStack, so a listener registered for args.requestKey gets it as this dialog
     * closes.
     */
    fun save(lifeExpectancy: Int? = null) {
        setFragmentResult(
            requestKey = args.requestKey,
            result = bundleOf(
                "SelectItemFragment.RESULT" to LifeExpectancy(
                    lifeExpectancy = lifeExpectancy,
                    unitOfDistance = args.lifeExpectancy.unitOfDistance,
                )
            )
        )
        findNavController().popBackStack()
    }

    @Composable
    private fun Screen(
        title: String,
        lifeExpectancy: String,
        unitOfDistance: String,
        onClose: () -> Unit,
        onSave: (lifeExpectancy: String?) -> Unit,
    ) {
        // rememberSaveable keeps the edited text across configuration changes and process
        // recreation. The lifeExpectancy parameter is read only on first composition, so later
        // changes to it do not reset what the user typed.
        val lifeExpectancyState = rememberSaveable { mutableStateOf(lifeExpectancy) }

        Scaffold { padding ->
            Column(
                modifier = Modifier.padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The Save action sends whatever text is in state at tap time. The only check on
                // that text is the digit filter inside LifeExpectancyField.
                FLAppBar(
                    title = title,
                    close = onClose,
                    navigationIcon = Icons.Filled.Close,
                    contentColor = NorletixTheme.color.white,
                    shadowColor = NorletixTheme.color.black,
                    backgroundColor = NorletixTheme.color.green.core,
                    rightActionButton = {
                        TextButton(onClick = { onSave(lifeExpectancyState.value) }) {
                            Text(stringResource(R.string.action_save))
                        }
                    },
                )
                Column(
                    modifier = Modifier
                        .background(NorletixTheme.color.white)
                        .fillMaxSize()
                        .padding(horizontal = 8.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The field is controlled: its text changes only when onValueChange writes
                    // back to lifeExpectancyState, so an edit that the field rejects never reaches
                    // state.
                    LifeExpectancyField(
                        value = lifeExpectancyState.value,
                        label = stringResource(R.string.fragment_part_form_field_tire_life_expectancy),
                        unitOfDistance = unitOfDistance,
                        onValueChange = { lifeExpectancyState.value = it },
                    )
                    // Helper text appears under the field at a fixed position and does not depend
                    // on the input.
                    Text(
                        text = stringResource(R.string.fragment_add_life_expectancy_description),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        color = NorletixTheme.color.gray.gray700,
                        style = NorletixTheme.typography.body2,
                    )
                }
            }
        }
    }

    /**
     * Renders a single-line numeric field that right-aligns its text next to a unit suffix and
     * forwards only edits that are all digits.
     */
    @Composable
    private fun LifeExpectancyField(
        value: String,
        label: String,
        unitOfDistance: String,
        onValueChange: (String) -> Unit,
    ) {
        val focusManager = LocalFocusManager.current
        var focusState by remember { mutableStateOf<FocusState?>(null) }

        // The focused and unfocused borders share one gray, so focus shows only through the label
        // colour and the cursor.
        val colors = OutlinedTextFieldDefaults.colors(
            unfocusedBorderColor = NorletixTheme.color.gray.gray100,
            focusedBorderColor = NorletixTheme.color.gray.gray100,
            focusedLabelColor = NorletixTheme.color.gray.gray900,
            cursorColor = NorletixTheme.color.green.core,
        )
        // End alignment puts the number right beside the unit suffix.
        val textStyle = LocalTextStyle.current.copy(
            color = NorletixTheme.color.gray.gray900,
            textAlign = TextAlign.End,
        )
        // The number keyboard type only shapes the on-screen keyboard; the digit check in
        // onValueChange still handles pasted or hardware-typed text.
        val keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number
        )
        // The Done key only clears focus; it does not save.
        val keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })

        // A whole edit is dropped if any character is not a digit. Pasting "12a" therefore leaves
        // the previous text in place rather than keeping "12".
        OutlinedTextField(
            value = value,
            modifier = Modifier
                .onFocusChanged { focusState = it }
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            textStyle = textStyle,
            // Only digit-only input is passed on
            onValueChange = { if (TextUtils.isDigitsOnly(it)) onValueChange(it) },
            label = { Text(text = label, color = NorletixTheme.color.gray.gray700) },
            colors = colors,
            singleLine = true,
            suffix = { Text(text = unitOfDistance, color = NorletixTheme.color.gray.gray700) },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )
    }

}
