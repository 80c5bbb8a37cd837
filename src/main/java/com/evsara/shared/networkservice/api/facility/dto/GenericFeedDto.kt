/*
 * This is one feed item, made of content with its content type and an end timestamp string.
 */
package com.evsara.shared.networkservice.api.facility.dto

data class GenericFeedDto(
    val id: Int? = null,
    val content: String? = null,
    val contentType: String? = null,
    val endTimestamp: String? = null,
)
