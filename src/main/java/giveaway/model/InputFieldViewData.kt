package giveaway.model

/**
 * Only value is required; error defaults to null and isReadOnly to false.
 */
data class InputFieldViewData(val value: String, val error: String? = null, val isReadOnly : Boolean = false)
