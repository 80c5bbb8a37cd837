package com.evsara.shared.presentation.ui.common.utils

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Clickable without the ripple indication.
 */
fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}

/** The same, by the name the claimed sheet calls it. */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = noRippleClickable(onClick = onClick)

/**
 * Clickable without the ripple that drops taps coming within ClickThrottle.INTERVAL_MILLIS of the
 * last accepted one, so a double tap runs onClick once.
 */
fun Modifier.appClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    val lastClickTime = remember { mutableStateOf(0L) }
    noRippleClickable(enabled = enabled) { ClickThrottle.throttledClick(lastClickTime, onClick) }
}

/**
 * Walks the context wrappers up to the hosting activity; null when there is none.
 */
fun findComponentActivity(context: Context): ComponentActivity? {
    var current: Context? = context
    while (current is ContextWrapper) {
        if (current is ComponentActivity) return current
        current = current.baseContext
    }
    return null
}

/** The hosting activity of this context, as screens call it on LocalContext.current. */
@JvmName("componentActivityOf")
fun Context.findComponentActivity(): ComponentActivity? = findComponentActivity(this)

/**
 * Calls lifecycleHandler with every lifecycle event of the current lifecycle owner while this
 * stays in composition.
 */
@Composable
fun onLifecycleEvent(lifecycleHandler: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    val handler = rememberUpdatedState(lifecycleHandler)
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { owner, event -> handler.value(owner, event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
