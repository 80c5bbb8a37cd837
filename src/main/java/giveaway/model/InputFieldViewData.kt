package giveaway.model

/**
 * Only text is required; errorText defaults to null and readOnly to false.
 */
data class InputFieldViewData(val text: String, val errorText: String? = null, val readOnly : Boolean = false)
