/*
 * Shows an alert card that slides in and out at the start edge, can be swiped off in either
 * direction or closed by its close icon, and by default hides itself after a fixed delay.
 * WarningAlert owns one visible flag. AlertWrapper animates on that flag and clears it on a swipe
 * or a close, and the timer clears it after the delay; each path also calls onDismiss.
 * ErrorAlertContent draws the card from the alert's title, message and color. warningAlert sends
 * an alert to a hosting AlertActivity when one is found, and otherwise draws it in place.
 */
package com.evsara.shared.presentation.ui.common.views.alerts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DismissDirection
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.DismissValue
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.alertMessage
import com.evsara.shared.presentation.ui.common.styles.alertTitle
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.theme.AppColors
import com.evsara.shared.presentation.ui.common.theme.colorGrayOne
import com.evsara.shared.presentation.ui.common.theme.colorGrayThree
import com.evsara.shared.presentation.ui.common.theme.colorRedOne
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.views.screens.FullScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * How long the alert stays up before the auto-hide timer clears it, in milliseconds, so 3_500L is
 * 3.5 seconds.
 */
private const val hideDelayMillis = 3_500L

/**
 * A critically damped spring (damping ratio 1) with high stiffness settles the slide quickly
 * without overshoot. Enter and exit share it, and it is built on first use.
 */
private val slideSpec: FiniteAnimationSpec<IntOffset> by lazy { spring<IntOffset>(dampingRatio = 1f, stiffness = 1500f) }

@Composable
fun WarningAlert(
  modifier: Modifier = Modifier,
  ui: AlertDefaults,
  color: Color = when (ui.type) {
    AlertDefaults.Type.Warning -> colorGrayThree
    AlertDefaults.Type.Error -> colorRedOne
    else -> colorGrayOne
  },
  autoHide: Boolean = true,
  onDismiss: (() -> Unit)? = null,
) {
  // The MutableState itself is passed down, so the wrapper's swipe and close paths and the timer
  // below all write the same flag. It starts true.
  val visible = remember { mutableStateOf(true) }
  val scope = rememberCoroutineScope()

  // The effect is keyed on visible.value, so it restarts whenever the flag changes, and only a
  // true value starts a timer.
  if (autoHide) {
    LaunchedEffect(visible.value) {
      if (visible.value) {
        // The timer runs in the remembered composable scope rather than in the effect's own scope.
        // After the delay it checks the flag again, so if a swipe or the close icon already hid
        // the alert, this path does not call onDismiss a second time.
        scope.launch {
          delay(hideDelayMillis)
          if (visible.value) {
            visible.value = false
            onDismiss?.invoke()
          }
        }
      }
    }
  }

  // With overlay set, the wrapper is placed inside FullScreen; otherwise it sits in the caller's
  // layout. Both branches pass the same arguments.
  if (ui.overlay) {
    FullScreen {
      AlertWrapper(
        modifier = modifier,
        alert = ui,
        visible = visible,
        color = color,
        onDismiss = onDismiss,
      )
    }
  } else {
    AlertWrapper(
      modifier = modifier,
      alert = ui,
      visible = visible,
      color = color,
      onDismiss = onDismiss,
    )
  }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun AlertWrapper(
  modifier: Modifier = Modifier,
  alert: AlertDefaults,
  visible: MutableState<Boolean>,
  color: Color,
  onDismiss: (() -> Unit)? = null,
) {
  // Enter and exit slide by the full width (offset -it), so the card comes in from the start edge
  // and leaves toward it.
  AnimatedVisibility(
    visible = visible.value,
    enter = slideInHorizontally(animationSpec = slideSpec, initialOffsetX = { -it }),
    exit = slideOutHorizontally(animationSpec = slideSpec, targetOffsetX = { -it }),
  ) {
    // confirmStateChange is asked about each swipe target. Any value other than Default counts as
    // a dismissal, which hides the alert and calls onDismiss, and returning true lets the swipe
    // settle there. The lambda is remembered on visible and onDismiss, so it is rebuilt only when
    // one of them changes.
    val dismissState = rememberDismissState(
      confirmStateChange = remember(visible, onDismiss) {
        { dismissValue ->
          val dismissed = dismissValue != DismissValue.Default
          if (dismissed) {
            visible.value = false
            onDismiss?.invoke()
          }
          dismissed
        }
      },
    )

    // Either direction dismisses once the card is dragged past half its width, per
    // FractionalThreshold(0.5f). The empty background leaves nothing drawn behind the card.
    SwipeToDismiss(
      state = dismissState,
      directions = setOf(DismissDirection.StartToEnd, DismissDirection.EndToStart),
      background = {},
      dismissThresholds = { FractionalThreshold(0.5f) },
      dismissContent = {
        ErrorAlertContent(
          modifier = modifier.statusBarsPadding(),
          alert = alert,
          color = color,
          onRetry = remember(visible, onDismiss) { { visible.value = false; onDismiss?.invoke() } },
        )
      },
    )
  }
}

@Composable
private fun ErrorAlertContent(
  modifier: Modifier = Modifier,
  alert: AlertDefaults,
  color: Color,
  onRetry: () -> Unit,
) {
  // The height is capped at 148dp. The outer padding is applied before the background, so the
  // rounded card is inset from the side edges and sits 20dp below the status bar padding that the
  // caller adds.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .heightIn(max = 148.dp)
      .padding(
        start = MaterialTheme.sharedSpacing.horizontal,
        top = 20.dp,
        end = MaterialTheme.sharedSpacing.horizontal,
      )
      .background(
        color = color,
        shape = RoundedCornerShape(20.dp),
      ),
    contentAlignment = Alignment.Center,
  ) {
    Column(
      modifier = Modifier
        .padding(
          horizontal = MaterialTheme.sharedSpacing.horizontal,
          vertical = MaterialTheme.sharedSpacing.horizontal,
        ),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // A blank title or message is skipped, so an alert with both blank shows only the close
      // icon. The 4dp spacer belongs to the message and appears only with it.
      if (alert.title.isNotBlank()) {
        AppText(
          text = alert.title,
          style = MaterialTheme.sharedTypography.alertTitle,
          color = MaterialTheme.appColors.textColor,
          maxLines = 2,
        )
      }
      if (alert.message.isNotBlank()) {
        Spacer(modifier = Modifier.height(4.dp))
        AppText(
          text = alert.message,
          style = MaterialTheme.sharedTypography.alertMessage,
          color = MaterialTheme.appColors.textColor,
          maxLines = 3,
          fontSize = 11.sp,
        )
      }
    }

    // The close icon is pinned to the card's top-end corner and has no content description. A tap
    // runs onRetry, which in AlertWrapper hides the alert and calls onDismiss.
    Image(
      painter = painterResource(R.drawable.x_padded),
      contentDescription = null,
      colorFilter = ColorFilter.tint(MaterialTheme.appColors.iconTint),
      modifier = Modifier
        .padding(
          top = MaterialTheme.sharedSpacing.vertical,
          end = MaterialTheme.sharedSpacing.vertical,
        )
        .align(Alignment.TopEnd)
        .noRippleClickable(onClick = { onRetry() }),
    )
  }
}

@Preview(showBackground = true)
@Composable
private fun ErrorAlertPreview() {
  // autoHide keeps its default here, so in interactive preview the card hides after 3.5 seconds.
  WarningAlert(ui = AlertDefaults("Oops", "Something went wrong"))
}

/**
 * Hands the alert to the hosting AlertActivity, which shows it above all screens, and then calls
 * onDismiss so the caller can acknowledge its event. Without such an activity the alert is shown
 * here.
 */
@Composable
fun warningAlert(alert: AlertDefaults, onDismiss: () -> Unit) {
  // The as? cast yields null when the activity found from the current context is not an
  // AlertActivity, and that null selects the in-place branch.
  val alertActivity = findComponentActivity(LocalContext.current) as? AlertActivity
  if (alertActivity != null) {
    // The effect is keyed on alert, so each distinct alert is handed over once rather than on
    // every recomposition.
    LaunchedEffect(alert) {
      alertActivity.showAlert(alert)
      onDismiss()
    }
  } else {
    // In place, auto-hide keeps its default, so onDismiss fires from the timer, a swipe or the
    // close icon.
    WarningAlert(ui = alert, onDismiss = onDismiss)
  }
}

/**
 * The name screens use for warningAlert.
 */
@Composable
fun WarningAlert(alert: AlertDefaults, onDismiss: () -> Unit) = warningAlert(alert, onDismiss)
