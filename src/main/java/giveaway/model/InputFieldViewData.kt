package giveaway.model

/**
 * Only value is required; error defaults to null and isReadOnly to false.
 */
data class InputFieldViewData(val text: String, val errorText: String? = null, val readOnly : Boolean = false)
