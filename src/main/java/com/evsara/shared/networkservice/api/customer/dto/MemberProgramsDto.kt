/*
 * This holds the customer's member programs, each with an id, a program id and name, a
 * description, and start and end dates kept as raw strings.
 */
package com.evsara.shared.networkservice.api.customer.dto

data class MemberProgramsDto(
    val memberPrograms: List<MemberProgramDto>? = null,
)

data class MemberProgramDto(
    val id: Int? = null,
    val programId: String? = null,
    val program: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val description: String? = null,
)
