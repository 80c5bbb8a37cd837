/*
 * Holds composable lambdas that are created once as object fields, so the buddy list screen and
 * its preview pass the same lambda instances on every call.
 */
package com.evsara.shared.presentation.ui.buddies.list

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R

internal object BuddyListSingletons {
    /**
     * A content slot that draws nothing. The preview uses it.
     */
    val emptyContent: @Composable () -> Unit = {}

    /** The add button's icon and its word. */
    val addIconContent: @Composable () -> Unit = {
        Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.ic_user_add),
                contentDescription = null
            )
            // The 8 dp start padding separates the text from the icon. The row's 16 dp horizontal
            // padding adds space around both.
            Text(text = stringResource(R.string.AddBuddy_AddBuddyBtn), modifier = Modifier.padding(start = 8.dp))
        }
    }
}
