// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.client.notifications.handler

import io.getstream.android.push.PushDeviceGenerator

data class NotificationConfig(
    val pushNotificationsEnabled: Boolean = true,
    val pushDeviceGenerators: List<PushDeviceGenerator> = emptyList(),
    val requestPermissionOnAppLaunch: () -> Boolean = { true },
)
