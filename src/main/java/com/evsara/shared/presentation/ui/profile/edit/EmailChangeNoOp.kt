/*
 * A string handler that ignores its input, passed as the email field's change handler.
 */
package com.evsara.shared.presentation.ui.profile.edit

internal object EmailChangeNoOp : (String) -> Unit { override fun invoke(p1: String) {} }
