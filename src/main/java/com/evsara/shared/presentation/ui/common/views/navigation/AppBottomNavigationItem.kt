package com.evsara.shared.presentation.ui.common.views.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * One tab of the app's bottom bar: a bottom-navigation item whose icon and label (Material 3 ones)
 * take the app's selected or unselected colour, the label in the small label style.
 */
@Composable
fun RowScope.AppBottomNavigationItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    label: @Composable () -> Unit,
    selectedContentColor: Color,
    unselectedContentColor: Color,
    modifier: Modifier = Modifier,
    alwaysShowLabel: Boolean = true,
) {
    val color = if (selected) selectedContentColor else unselectedContentColor
    BottomNavigationItem(
        selected = selected,
        onClick = onClick,
        icon = { CompositionLocalProvider(LocalContentColor provides color, content = icon) },
        modifier = modifier,
        label = {
            CompositionLocalProvider(LocalContentColor provides color, LocalTextStyle provides MaterialTheme.typography.labelSmall, content = label)
        },
        alwaysShowLabel = alwaysShowLabel,
        selectedContentColor = selectedContentColor,
        unselectedContentColor = unselectedContentColor,
    )
}
