/*
 * Fetches a required SavedStateHandle value, throwing IllegalStateException when it is absent or
 * null.
 */
package com.evsara.shared.presentation.ui.common.viewmodel

import androidx.lifecycle.SavedStateHandle

fun <T> SavedStateHandle.requireArgument(key: String): T {
    return get<T>(key) ?: error("$key argument is required")
}
