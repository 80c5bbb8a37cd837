/*
 * Holds fixed composable lambdas for the channels screen, from empty slots and loading views to a
 * preset channels layout.
 */
package com.evsara.shared.presentation.ui.chat.channels

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator

internal object ChannelsScreenComposables {
	val lambda_1 = @Composable { showLoadingLayout() }
	val lambda_2 = @Composable {}
	val lambda_3 = @Composable { LoadingIndicator() }
	val lambda_4 = @Composable { it: ColumnScope -> }
	/**
	 * Passes a saveable state that starts as an empty string, true, two no-op callbacks and
	 * lambda_4 as the column-scoped slot.
	 */
	val lambda_5 =
		@Composable { showChannelsLayout(rememberSaveable { mutableStateOf("") }, true, {}, {}, lambda_4) }
}
