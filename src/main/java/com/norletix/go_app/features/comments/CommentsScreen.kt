/*
 * Renders the comments screen in Compose. CommentsScreen reports keyboard visibility, keeps the
 * rich-text editor state, and drives a modal bottom sheet whose content comes from
 * CommentsSheetContent. CommentsListContent picks a loading, error or list view over paged or
 * local comments. CommentItem draws one comment card. State flows down through a single State
 * value, and every user action flows back up as an Event through onEvent. The comment being edited
 * (state.editingComment) is shared by all three: it highlights its card, locks the list and opens
 * the keyboard.
 */
package com.norletix.go_app.features.comments

import android.annotation.SuppressLint
import android.view.ViewTreeObserver
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.compose.wrappers.instrumentClickableEnabled
import app.theme.ThemeSchemes.AppTheme
import app.theme.Spacing2
import app.theme.ThemeColorsProvider
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.RichContentContact
import com.norletix.go.common.model.RichContentState
import com.norletix.go.common.model.getMentionsWithoutPermissions
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToFullTimestamp
import com.norletix.go_app.extensions.joinWithCommaAndFinalString
import com.norletix.go_app.features.comments.CommentsScreenContract.Event
import com.norletix.go_app.features.comments.CommentsScreenContract.State
import com.norletix.go_app.features.comments.richContent.richContentProcessor.RichContentStateProcessor
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.util.debounce
import com.norletix.go_app.util.pusher.AddPusherToLifecycle
import com.norletix.go_app.util.pusher.PusherClient
import com.norletix.go_app.views.compose.AssetInfoBox
import com.norletix.go_app.views.compose.Border
import com.norletix.go_app.views.compose.FLSnackbar
import com.norletix.go_app.views.compose.NoInternetConnectionScreen
import com.norletix.go_app.views.compose.avatar.FLAvatar
import com.norletix.go_app.views.compose.borders
import com.norletix.go_app.views.compose.paging.PageableListScreen
import com.norletix.go_app.views.compose.richtext.RichTextEditorValue
import com.norletix.go_app.views.compose.richtext.RichTextView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf

/**
 * Draws one comment card: avatar, author name, timestamp, an owner-only menu, and the body as
 * either processed rich content or rendered HTML. Below these come an optional translate button
 * and a note listing mentions the viewer cannot access.
 */
@Composable
private fun CommentItem(
    modifier: Modifier,
    model: CommentUiModel,
    state: State,
    onEvent: (Event) -> Unit,
    featureFlagDarkMode: Boolean,
    controller: SoftwareKeyboardController? = null,
) {
    val comment = model.comment
    // This requester is attached to the card only while the comment is being edited; otherwise the
    // card carries a plain full-width modifier.
    val requester = remember { BringIntoViewRequester() }
    // Makes sure the keyboard is requested only once while this item stays in composition. Without
    // it, every recomposition during editing would call show() again.
    val scrolled = remember { mutableStateOf(false) }
    // Filled by onTextLayout on the translated text and read by detectCommentItemTaps, so a tap
    // position can be mapped to a place in the displayed text.
    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    // Both the id and the text must match the editing comment. If the list shows the same id with
    // different text, for example after the edit was saved, the card stops counting as edited.
    val isEditing = state.editingComment?.comment?.id == comment.id && state.editingComment?.comment?.comment == comment.comment

    val cardModifier =
        if (isEditing) Modifier
            .fillMaxWidth()
            .bringIntoViewRequester(requester)
        else Modifier.fillMaxWidth()

    val isDarkMode = isSystemInDarkTheme()
    val colors = if (isDarkMode) ThemeColorsProvider.darkColors else ThemeColorsProvider.lightColors

    // Writing the remembered flag during composition means the keyboard request fires on the first
    // composition where isEditing becomes true, and not on later ones.
    if (isEditing && !scrolled.value) {
        scrolled.value = true
        controller?.show()
    }
    // The tap-paper fill marks the card being edited; all other cards use the normal paper colour.
    val commentCardColor = if (isEditing) colors.fills.background.tap.paper else NorletixTheme.color.paper

    Column(
        modifier = modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Card(
            modifier = cardModifier,
            backgroundColor = commentCardColor,
        ) {
            Column(
                modifier =
                    Modifier.padding(Spacing2.sixteen),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    FLAvatar(
                        Modifier.size(40.dp),
                        comment.userImageUrl,
                    )

                    Column(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = comment.userFullName.orEmpty(),
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.callout2,
                        )
                        // A null createdAt, or a timestamp that parses to null, short-circuits the
                        // chain, so the line shows an empty string rather than failing.
                        Text(
                            text = comment.createdAt?.parseTimeStamp()?.formatToFullTimestamp().orEmpty(),
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.body2,
                        )
                    }

                    // The menu appears only on the session user's own comments, and it is hidden
                    // while that comment is being edited.
                    if (state.sessionUserId == comment.userId && !isEditing) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_menu_vertical),
                            contentDescription = stringResource(R.string.cd_menu),
                            modifier = Modifier.instrumentClickableEnabled { onEvent(Event.CommentMenuClicked(comment)) },
                        )
                    }
                }
                // With translations enabled the body is a plain annotated Text, so it can be
                // swapped for translated content and tapped; otherwise the stored HTML is rendered
                // by RichTextView.
                if (state.translationsEnabled) {
                    // Structured rich content is preferred. If the comment has none, the raw
                    // comment string is shown, and a null comment becomes empty text.
                    val commentTextContent =
                        comment.richContent?.state?.let { configureRichTextComment(it) } ?: buildAnnotatedString {
                            append(comment.comment.orEmpty())
                        }
                    Text(
                        text = commentTextContent,
                        modifier = Modifier.pointerInput(Unit) {
                            // The tap handler needs the latest layout result, kept in
                            // textLayoutResult, to turn a pointer offset into a character of
                            // commentTextContent.
                            detectCommentItemTaps(
                                layoutResult = textLayoutResult,
                                displayText = commentTextContent,
                                onEvent = onEvent,
                            )
                        }.padding(top = 16.dp),
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.body1,
                        onTextLayout = { textLayoutResult.value = it },
                    )
                } else {
                    RichTextView(
                        modifier = Modifier.padding(
                            top = 16.dp,
                        ),
                        htmlString = comment.htmlContent ?: comment.comment.orEmpty(),
                        linkClicked = { url ->
                            // Mention links ("alvivio://<id>/<label>/<email>", see RichTextViewer) are
                            // turned back into the contact they point to; the name may hold slashes
                            if (url.startsWith("alvivio://")) {
                                url.replace("alvivio://", "")
                                    .split("/").let {
                                        RichContentContact(id = it[0].toIntOrNull(), fullName = it.drop(1).dropLast(1).joinToString("/"))
                                    }
                                    .also { parsedUrl ->
                                        onEvent(Event.MentionedContactClicked(parsedUrl))
                                    }
                            } else {
                                // Any link that is not a mention link is passed upward unchanged.
                                onEvent(Event.LinkClicked(url))
                            }
                        },
                    )
                }
                // The button is drawn only when translations are enabled and the comment has a
                // translation state other than NONE. It uses the dark theme only when the system
                // is dark and the dark-mode feature flag is on.
                if (state.translationsEnabled && model.translationState != CommentTranslationState.NONE) {
                    AppTheme(isSystemInDarkTheme() && featureFlagDarkMode) {
                        CommentTranslateButton(model, onEvent)
                    }
                }
                // Mentions the viewer has no permission for are named in one caption. The names
                // are joined with commas plus the localized word for "and" before the last one.
                val inaccessibleMentions = comment.getMentionsWithoutPermissions()
                if (inaccessibleMentions.isNotEmpty()) {
                    Text(
                        text = stringResource(
                            R.string.comments_no_access_message,
                            inaccessibleMentions.joinWithCommaAndFinalString(stringResource(R.string.comments_and)),
                        ),
                        modifier = Modifier.padding(top = 8.dp),
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.caption,
                    )
                }
            }
        }
    }
}

/**
 * Chooses among a progress bar, a retryable no-connection screen, and the comment list, in that
 * order of precedence. The list is topped by an asset header when one applies. Both paged items
 * and uiState.localItems go to PageableListScreen, which receives localMode to tell which one to
 * use.
 */
@Composable
internal fun CommentsListContent(
    uiState: State,
    onEvent: (Event) -> Unit,
    scaffoldState: ScaffoldState,
    bottomPadding: Dp = 0.dp,
    controller: SoftwareKeyboardController? = null,
    featureFlagDarkMode: Boolean = false,
    lazyListState: LazyListState = rememberLazyListState(),
) {
    val items =
        if (uiState.localMode)
            // In local mode the paged source is an empty PagingData, so only uiState.localItems
            // hold content.
            flowOf(PagingData.empty<CommentUiModel>()).collectAsLazyPagingItems()
        else uiState.items.collectAsLazyPagingItems()

    // Loading is checked first, so a screen that is loading and in error at once shows the
    // spinner. Retry acts on the paged items, not on local items.
    if (uiState.isLoading) {
        FlProgressBar(color = NorletixTheme.color.green.green700)
    } else if (uiState.isError || uiState.isNoConnection) {
        NoInternetConnectionScreen { items.retry() }
    } else {
        val inputValue = remember { mutableStateOf(TextFieldValue()) }
        // After a save the text field value is reset to empty on each recomposition for as long as
        // saved stays true.
        if (uiState.saved) {
            inputValue.value = TextFieldValue("")
        }
        // A non-null mentionable-contacts flow means a mention picker is active, and the asset
        // header below is hidden while it is.
        val mentionsState = uiState.mentionableContacts?.collectAsLazyPagingItems()
        val assetModel = uiState.assetModel

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(NorletixTheme.color.white)
                .padding(bottom = bottomPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header needs an asset model with a non-empty title and no active mention list;
            // if any of these is missing, the list starts at the top.
            if (assetModel != null && mentionsState == null && assetModel.title.isNullOrEmpty().not()) {
                Box(
                    modifier = Modifier
                        .background(NorletixTheme.color.paper)
                        .borders(
                            bottom = Border(
                                strokeWidth = 0.5.dp,
                                color = NorletixTheme.color.paper,
                            ),
                        )
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    AssetInfoBox(
                        assetModel.title,
                        assetModel.subTitle,
                        assetModel.iconImage,
                    )
                }
            }

            // The editing flag and localMode are passed positionally in sixth and seventh place.
            // Pull-to-refresh refreshes only the paged items.
            PageableListScreen(
                Modifier.fillMaxSize(),
                uiState.localItems,
                items,
                false,
                true,
                uiState.editingComment != null,
                uiState.localMode,
                { items.refresh() },
                {},
                {},
                lazyListState = lazyListState,
            ) { model, _ ->
                if (model != null) CommentItem(
                    Modifier,
                    model,
                    uiState,
                    onEvent,
                    featureFlagDarkMode,
                    controller,
                )
            }

            FLSnackbar(scaffoldState.snackbarHostState)
        }
    }
}

/**
 * Hosts the comments UI. It ties the Pusher client to the lifecycle, tracks keyboard visibility,
 * owns the editor value and bottom padding, and shows the modal sheet once loading ends. It then
 * applies CommentsSheetContent to the BoxWithConstraints scope.
 */
@SuppressLint("UnnecessaryComposedModifier")
@Composable
fun CommentsScreen(
    modifier: Modifier,
    state: State,
    onEvent: (Event) -> Unit,
    pusherClient: PusherClient,
    innerPadding: PaddingValues,
    scaffoldState: ScaffoldState,
    lazyListState: LazyListState = rememberLazyListState(),
) {
    AddPusherToLifecycle(pusherClient)

    val view = LocalView.current
    // Reports keyboard visibility changes on every layout pass
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // The "!= false" makes missing insets count as visible. A null root-insets result
            // yields true, just as a visible IME does; only a definite "not visible" yields false.
            val toShow = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) != false

            // The event is sent on every global layout pass, even when visibility has not changed,
            // so receivers see repeated values.
            onEvent(Event.ShowHideTabBar(toShow))
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Removing the listener when the view changes or the screen leaves composition stops
        // callbacks into a disposed screen.
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    val controller = LocalSoftwareKeyboardController.current
    val richContentEditorValue = remember { mutableStateOf(RichTextEditorValue()) }
    val editorCleared = remember { mutableStateOf(false) }
    val readyToShowInput = remember { mutableStateOf(false) }
    // Each recomposition copies the mention chosen in state into the editor value, so a mention
    // selected elsewhere reaches the editor.
    richContentEditorValue.value = richContentEditorValue.value.copy(mentionToInsert = state.richTextState.mentionToInsert)

    // While focusKeyboard stays true, every recomposition asks to show the keyboard.
    if (state.focusKeyboard) {
        controller?.show()
    }

    // 80.dp is the padding when the editor lacks focus and 140.dp when it has it. Focus changes
    // are debounced, so rapid focus flips settle on the last value.
    val bottomPadding = remember { mutableStateOf(80.dp) }
    val coroutineScope = rememberCoroutineScope()

    val debounceFocusEvent = debounce<Boolean>(coroutineScope = coroutineScope) { containsFocus ->
        bottomPadding.value = if (containsFocus) 140.dp else 80.dp
    }

    // A save clears the editor to a fresh value and resets the fill-height flag, repeating on each
    // recomposition while saved is true.
    if (state.saved) {
        richContentEditorValue.value = RichTextEditorValue()
        editorCleared.value = false
    }

    // The sheet starts hidden and skips the half-expanded stop, so it is either hidden or fully
    // shown.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    // The effect restarts only when isLoading changes; isError is read at that moment. The first
    // time loading ends, showing the sheet waits rteLoadDelay before marking the input ready.
    // Later shows skip the wait because readyToShowInput stays true.
    LaunchedEffect(state.isLoading) {
        if (state.isLoading || state.isError) {
            modalBottomSheetState.hide()
        } else {
            if (!readyToShowInput.value) {
                delay(state.rteLoadDelay)
                readyToShowInput.value = true
            }
            modalBottomSheetState.show()
        }
    }

    val isDarkMode = isSystemInDarkTheme()
    val colors = if (isDarkMode) ThemeColorsProvider.darkColors else ThemeColorsProvider.lightColors

    // Keyed on Unit, this collection runs for the screen's whole lifetime. Every change of the
    // sheet's current value goes to SheetHiddenCollector, along with onEvent, the sheet state and
    // the editor value.
    LaunchedEffect(Unit) {
        snapshotFlow { modalBottomSheetState.currentValue }
            .collect(SheetHiddenCollector(onEvent, modalBottomSheetState, richContentEditorValue))
    }

    // CommentsSheetContent returns a function that is invoked with this BoxWithConstraints scope,
    // so the sheet content can use its constraints.
    BoxWithConstraints(modifier.fillMaxSize()) {
        CommentsSheetContent(
            state = state,
            modalBottomSheetState = modalBottomSheetState,
            uiLibraryColor = colors,
            onEvent = onEvent,
            richContentEditorValue = richContentEditorValue,
            innerPadding = innerPadding,
            debounceFocusEvent = debounceFocusEvent,
            fillHeightEditor = editorCleared,
            readyToShowInput = readyToShowInput,
            scaffoldState = scaffoldState,
            keyboardController = controller,
            lazyListState = lazyListState,
            bottomPaddingForListAndRTEEditor = bottomPadding,
        )(this)
    }
}

/**
 * Each rich-content item goes through a new RichContentStateProcessor, and the results are joined
 * with a newline between items but not after the last one. Three items give two newlines; an empty
 * list gives an empty AnnotatedString.
 */
private fun configureRichTextComment(
    richContentState: List<RichContentState>,
): AnnotatedString {
    val annotatedString = buildAnnotatedString {
        val processor = RichContentStateProcessor()
        richContentState.forEachIndexed { index, richContentItem ->
            append(processor.process(richContentItem))

            if (index < richContentState.size - 1) {
                append("\n")
            }
        }
    }
    return annotatedString
}
