/*
 * Implements ResourceProvider by delegating each call to the application Context.
 */
package com.evsara.shared.presentation.ui.common.providers

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Reads the app's resources: strings, formatted strings and plurals, and drawables by name.
 */
class ResourceProviderImpl(@ApplicationContext private val context: Context) : ResourceProvider {

    override fun getString(resId: Int): String = context.getString(resId)

    override fun formatString(resId: Int, vararg args: Any): String = context.getString(resId, *args)

    /**
     * quantity selects the plural form and args fill it, so quantity 1 and quantity 5 may use
     * different forms.
     */
    override fun formatQuantityString(resId: Int, quantity: Int, vararg args: Any): String =
        context.resources.getQuantityString(resId, quantity, *args)

    /**
     * getIdentifier returns 0 for an unknown name, which is turned into null here.
     */
    override fun getResourceId(name: String): Int? =
        context.resources.getIdentifier(name, "drawable", context.packageName).takeIf { it != 0 }
}
