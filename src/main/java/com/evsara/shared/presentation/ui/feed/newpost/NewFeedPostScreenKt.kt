/*
 * Builds the Compose screen for writing a feed post: a shell layout with a toolbar, a bottom post
 * button and a loading overlay, into which the post form is placed as content. NewFeedPostScreen
 * draws only what NewFeedPostViewState and the two flags tell it to, and reports every user action
 * through a callback instead of changing anything itself. The caller owns the state and must send
 * back a new view state for any change to appear. NewFeedPostScreenLayout wraps the form in
 * ScrollableToolbarScreen and pads it by the bar insets so the bars never cover it. While loading,
 * a scrim and a centered indicator are drawn over everything.
 */
package com.evsara.shared.presentation.ui.feed.newpost

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.ButtonColorSet
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.buttonColors
import com.evsara.shared.presentation.ui.common.styles.spacing
import com.evsara.shared.presentation.ui.common.styles.textStyles
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.theme.colorGrayOne
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.utils.isKeyboardVisible
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText
import com.evsara.shared.presentation.ui.common.views.texts.StyledText
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField
import com.evsara.shared.presentation.ui.common.views.utils.ScrimBackgroundLayout
import com.evsara.shared.presentation.ui.feed.newpost.views.AllowCommentsSwitch
import com.evsara.shared.presentation.ui.feed.newpost.views.PicturesSection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.evsara.shared.presentation.ui.feed.newpost.models.NewFeedPostViewState

/**
 * Renders the screen once for each state from NewPostPreviewProvider, with loading off, the post
 * button disabled and every callback doing nothing.
 */
@Composable
@Preview
private fun NewFeedPostPreview(
    @PreviewParameter(provider = NewPostPreviewProvider::class) viewState: NewFeedPostViewState
) {

    // The callbacks after isPostEnabled are passed by position, so their order and shapes must
    // follow NewFeedPostScreen's parameters; the two-argument lambda lines up with onMovePicture.
    NewFeedPostScreen(
        viewState = viewState,
        isLoading = false,
        isPostEnabled = false,
        {},
        {},
        { _, _ -> },
        {},
        {},
        {},
        {},
        {}
    )
}

/**
 * Stateless entry point. For example, typing calls onDescriptionChange, and the field shows the
 * new text only after the caller sends a view state whose description holds it.
 */
@Composable
fun NewFeedPostScreen(
    viewState: NewFeedPostViewState,
    isLoading: Boolean,
    isPostEnabled: Boolean,
    onCloseClick: () -> Unit,
    onPictureOptionsClick: (index: Int) -> Unit,
    onMovePicture: (startIndex: Int, endIndex: Int) -> Unit,
    onNewPictureClick: () -> Unit,
    onDescriptionChange: (text: String) -> Unit,
    onAllowCommentsToggleChange: (active: Boolean) -> Unit,
    onTermsClick: () -> Unit,
    onPostClick: () -> Unit
) {
    // The post button always uses the primary button colors, and the toolbar title and button
    // label come straight from the view state.
    NewFeedPostScreenLayout(
        title = viewState.title,
        isLoading = isLoading,
        buttonTitle = viewState.buttonTitle,
        postEnabled = isPostEnabled,
        buttonStyle = MaterialTheme.buttonColors.primary,
        onCloseClick = onCloseClick,
        onPostClick = onPostClick
    ) {
        // Keyed on the pictures list, so the flag is computed again only when a new or unequal
        // list arrives; nothing here writes the state afterwards.
        val hasPictures =  remember(viewState.pictures) { mutableStateOf(viewState.pictures.isNotEmpty()) }
        Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start) {
            // When showPictures is false, both the pictures section and its inline loading
            // indicator are left out.
            if (viewState.showPictures) {
                PicturesSection(
                    imagesTitle = stringResource(R.string.Feed_NewPost_PostPhotoLabel),
                    pictures = viewState.pictures,
                    hasPictures = hasPictures.value,
                    onOpenGallery = onNewPictureClick,
                    onPictureOptionsClick = onPictureOptionsClick,
                    onMoveElement = onMovePicture
                )
                // Shows an indicator right under the pictures while loading, apart from the
                // overlay drawn by the layout.
                if (isLoading) LoadingIndicator()
            }
            // The field is multiline with no line limit, but its height stays between 104 and 120
            // dp. Sentence capitalization is asked of the keyboard, and the error text comes from
            // the view state, not from checks made here.
            UnderlinedTextField(
                viewState.description.text,
                onDescriptionChange,
                Modifier.fillMaxWidth().heightIn(104.dp, max = 120.dp),
                placeholder = stringResource(R.string.Feed_NewPost_DescriptionHint),
                errorText = viewState.description.errorText,
                keyboardOptions = KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.Sentences),
                singleLine = false,
                maxLines = Int.MAX_VALUE
            )
            // Small gap between the description field and the comments switch.
            Spacer(Modifier.height(MaterialTheme.spacing.small))
            // The switch shows viewState.allowComments and only reports changes; it flips when the
            // caller sends back an updated state.
            AllowCommentsSwitch(
                title = stringResource(R.string.Feed_NewPost_AllowCommentsTitle),
                isChecked = viewState.allowComments,
                onToggleChange = onAllowCommentsToggleChange
            )
            // A second inline indicator shown under the switch while loading.
            if (isLoading) LoadingIndicator()
            Spacer(Modifier.height(MaterialTheme.spacing.small))
            // Disclaimer caption in gray, indented by medium spacing to line up with the terms
            // text below.
            AppText(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                text = stringResource(R.string.Feed_NewPost_DisclaimerLabel),
                color = colorGrayOne,
                style = MaterialTheme.textStyles.caption
            )

            // The full sentence is made by putting the placeholder label into the terms label, and
            // the same placeholder string is passed again as the part drawn in the primary color.
            // A tap anywhere on the text, not only on that part, calls onTermsClick with no
            // ripple.
            StyledText(
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium, vertical = 2.dp).noRippleClickable { onTermsClick() },
            text = HighlightedText(
                stringResource(R.string.Feed_NewPost_TermsLabel, stringResource(R.string.Feed_NewPost_TermsPlaceholderLabel)),
                stringResource(R.string.Feed_NewPost_TermsPlaceholderLabel)
            ),
            style = MaterialTheme.textStyles.caption,
            color = colorGrayOne,
            highlightColor = MaterialTheme.appColors.primary,
            )
        }
    }
}

/**
 * Generic shell with a close button and title on top, one bottom action button, and a scrolling
 * area for content.
 */
@Composable
fun NewFeedPostScreenLayout(
    title: String,
    isLoading: Boolean,
    buttonTitle: String,
    postEnabled: Boolean,
    buttonStyle: ButtonColorSet,
    onCloseClick: () -> Unit,
    onPostClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Box(Modifier.fillMaxSize()) {
        // bottomBarHeight is the button height plus large spacing; the inset padding given to the
        // content below is likely based on this value.
        ScrollableToolbarScreen(
            topBar = { _ ->
                Row(
                    modifier = Modifier.align(Alignment.CenterStart).padding(horizontal = MaterialTheme.sharedSpacing.small),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The close icon has a null content description, so no spoken label is set for
                    // it.
                    IconButton(onClick = onCloseClick) {
                        Icon(Icons.Default.Close, contentDescription = null, tint = MaterialTheme.appColors.iconTint)
                    }
                    AppText(text = title, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.sharedTypography.title)
                }
            },
            bottomBar = {
                Box(modifier = Modifier.align(Alignment.BottomCenter)
                    .imePadding()
                    .padding(
                        start = MaterialTheme.spacing.medium,
                        end = MaterialTheme.spacing.medium,
                        bottom = if (isKeyboardVisible()) MaterialTheme.spacing.small else MaterialTheme.spacing.large
                    )) {
                    // The bar above uses imePadding to rise over the keyboard, and its bottom gap
                    // shrinks from large to small spacing while the keyboard is visible. The
                    // button fills the width and is disabled whenever postEnabled is false.
                    TextButton(modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                        onClick = onPostClick,
                        text = buttonTitle,
                        buttonStyle = buttonStyle,
                        enabled = postEnabled)
                }
            },
            bottomBarHeight = MaterialTheme.appDimens.button.height + MaterialTheme.sharedSpacing.large
        ) {
            // Scrolling covers the whole content column, so long descriptions or many pictures
            // scroll as one block.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // Adds the toolbar and bottom bar insets to extra spacing, so the first and last
                // items can scroll clear of both bars; the extra-large bottom gap leaves room
                // above the button.
                Column(modifier = Modifier.padding(
                    top = it.calculateTopPadding() + MaterialTheme.spacing.medium,
                    bottom = it.calculateBottomPadding() + MaterialTheme.spacing.extraLarge
                )) {
                    content()
                }
            }
        }
        // Drawn after the screen inside the Box, so the scrim and the indicator sit on top of all
        // content and both bars while loading.
        if (isLoading) {
            // The scrim has an empty pointer-input handler.
            ScrimBackgroundLayout(Modifier.pointerInput(Unit) {})
            LoadingIndicator(true, Modifier.align(Alignment.Center))
        }
    }
}
