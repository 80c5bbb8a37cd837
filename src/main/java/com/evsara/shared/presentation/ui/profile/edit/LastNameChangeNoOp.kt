/*
 * A string handler that does nothing; the preview uses it for last-name changes.
 */
package com.evsara.shared.presentation.ui.profile.edit

internal object LastNameChangeNoOp: ((String) -> Unit) { override fun invoke(p1: String) {} }
