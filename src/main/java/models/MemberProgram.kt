package models

/**
 * A membership program of the customer; dates are epoch milliseconds, endDate is null when open.
 */
data class MemberProgram(
    val id: Int,
    val programId: String,
    val programAbbreviation: String,
    val startDate: Long,
    val endDate: Long?,
    val programDescription: String,
)
