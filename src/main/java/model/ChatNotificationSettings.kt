package model

/** A chat channel's notification settings for the signed-in customer. */
data class ChatNotificationSettings(val isMuted: Boolean)
