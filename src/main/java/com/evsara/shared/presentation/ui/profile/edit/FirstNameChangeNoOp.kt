/*
 * A string handler that does nothing; the preview uses it for first-name changes.
 */
package com.evsara.shared.presentation.ui.profile.edit

internal object FirstNameChangeNoOp: ((String) -> Unit) { override fun invoke(p1: String) {} }
