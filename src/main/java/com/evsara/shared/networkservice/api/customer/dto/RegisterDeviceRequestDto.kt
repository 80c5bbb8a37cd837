/*
 * This registers the device for push notifications, and all five identifying fields are required.
 */
package com.evsara.shared.networkservice.api.customer.dto

data class RegisterDeviceRequestDto(
    val pushNotificationsToken: String,
    val manufacturer: String,
    val model: String,
    val osVersion: String,
    val deviceId: String,
)
