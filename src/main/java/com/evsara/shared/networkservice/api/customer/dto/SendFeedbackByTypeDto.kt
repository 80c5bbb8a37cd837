/*
 * This sends the feedback text together with an integer customer type code.
 */
package com.evsara.shared.networkservice.api.customer.dto

data class SendFeedbackByTypeDto(
    val feedback: String,
    val customerTypeCode: Int,
)
