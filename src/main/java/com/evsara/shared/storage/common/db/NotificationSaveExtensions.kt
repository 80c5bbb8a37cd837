package com.evsara.shared.storage.common.db

import com.evsara.shared.storage.notifications.NotificationDao
import notifications.entity.NotificationEntity

/** Stores the notifications (none for null), replacing stored rows with the same ids. */
suspend fun NotificationDao.insertNotifications(list: List<NotificationEntity>?) = saveAll(list.orEmpty())
