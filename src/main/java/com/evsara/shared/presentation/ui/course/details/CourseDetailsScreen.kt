/*
 * Renders a facility's details from CourseDetailsState: a centred spinner while loading, otherwise
 * one scrolling column of sections. Every tap is only reported through a callback, and the screen
 * holds no state beyond its scroll position. Optional parts drop out rather than show blanks:
 * weather when absent, courses when empty, and phone or email when blank.
 */
package com.evsara.shared.presentation.ui.course.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.utils.appClickable
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.common.views.custom.TitledSection
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import model.CourseDetailsState
import weather.FacilityWeather

/**
 * The facility's details: name, address with its location, weather, courses and contacts. The
 * send-message button shows its indicator (and takes no clicks) while the chat is being opened.
 */
@Composable
fun CourseDetailsScreen(
    state: CourseDetailsState,
    onMapClick: (Double, Double) -> Unit,
    onPhoneClick: (String) -> Unit,
    onEmailClick: (String) -> Unit,
    onSendMessageClick: () -> Unit,
) {
    // Loading is matched by equality and Loaded by type, since only Loaded carries data.
    when (state) {
        CourseDetailsState.Loading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicator()
        }

        is CourseDetailsState.Loaded -> {
            val details = state.courseDetails
            val spacing = MaterialTheme.sharedSpacing
            // verticalScroll comes before padding, so the padding scrolls with the content.
            // spacedBy(large) separates the header block from each titled section.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(spacing.medium),
                verticalArrangement = Arrangement.spacedBy(spacing.large),
            ) {
                // Name, address and the location button sit closer together, with small spacing,
                // than the sections below.
                Column(verticalArrangement = Arrangement.spacedBy(spacing.small)) {
                    AppText(text = details.name, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.sharedTypography.title)
                    DetailText(details.address)
                    // The map callback gets latitude then longitude, in the order of its (Double,
                    // Double) parameter.
                    SecondaryButton(
                        onClick = { onMapClick(details.latitude, details.longitude) },
                        text = stringResource(R.string.CourseDetails_LocationBtn),
                    )
                }
                // The weather section, title included, is skipped when the state has no weather.
                state.courseWeather?.let { weather ->
                    TitledSection(title = stringResource(R.string.CourseDetails_WeatherTitle)) { WeatherRow(weather) }
                }
                // With no courses the whole section is left out, so no empty title is shown.
                if (details.courses.isNotEmpty()) {
                    TitledSection(title = stringResource(R.string.CourseDetails_CoursesTitle)) {
                        Column(verticalArrangement = Arrangement.spacedBy(spacing.extraSmall)) {
                            // Each course name is one plain line, in list order.
                            details.courses.forEach { DetailText(it) }
                        }
                    }
                }
                // The contact section always shows, since the send-message button is inside it
                // even when phone and email are both blank.
                TitledSection(title = stringResource(R.string.CourseDetails_ContactUsTitle)) {
                    Column(verticalArrangement = Arrangement.spacedBy(spacing.small)) {
                        // Blank values, not just empty ones, are hidden. A tapped value is passed
                        // back unchanged to its callback.
                        if (details.phone.isNotBlank()) {
                            DetailText(details.phone, Modifier.appClickable { onPhoneClick(details.phone) })
                        }
                        if (details.email.isNotBlank()) {
                            DetailText(details.email, Modifier.appClickable { onEmailClick(details.email) })
                        }
                        // selected mirrors isChatLoading, so the button's look follows the state
                        // for as long as it says a chat is opening.
                        SecondaryButton(
                            onClick = onSendMessageClick,
                            text = stringResource(R.string.CourseDetails_SendMessageBtn),
                            selected = state.isChatLoading,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the weather as an optional 40dp icon beside three text lines: description, wind and
 * high/low.
 */
@Composable
private fun WeatherRow(weather: FacilityWeather) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The spacer is inside the let, so without an icon the text starts at the row's edge with
        // no gap.
        weather.icon?.let {
            Image(painter = painterResource(it), contentDescription = weather.desc, modifier = Modifier.size(40.dp))
            Spacer(modifier = Modifier.width(MaterialTheme.sharedSpacing.small))
        }
        Column {
            DetailText(weather.desc)
            DetailText(weather.wind)
            DetailText(weather.highLow)
        }
    }
}

/**
 * Secondary-coloured body text used for every detail line. It has no minFontSize, so AppText draws
 * it without shrinking.
 */
@Composable
private fun DetailText(text: String, modifier: Modifier = Modifier) {
    AppText(text = text, modifier = modifier, color = MaterialTheme.appColors.textSecondary, style = MaterialTheme.sharedTypography.body)
}
