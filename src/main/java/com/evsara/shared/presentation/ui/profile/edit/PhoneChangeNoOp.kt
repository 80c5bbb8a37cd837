/*
 * A string handler that does nothing; the preview uses it for phone changes.
 */
package com.evsara.shared.presentation.ui.profile.edit

internal object PhoneChangeNoOp: ((String) -> Unit) { override fun invoke(p1: String) {} }
