/*
 * Draws one bottom-bar tab icon from the tab's iconRes drawable; the null content description
 * makes accessibility services treat it as decorative.
 */
package com.evsara.golfapp.presentation.ui.main

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import tabs.TabScreen

class MainBottomBarIconContent(
    private val tab: TabScreen,
) {

    @Composable
    fun content() = Icon(
        painter = painterResource(id = tab.iconRes),
        contentDescription = null,
    )
}
