/*
 * Defines typed, module-internal keys for session preferences, each created lazily on first use
 * and then reused.
 */
package com.evsara.shared.storage.session

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

private val buddyInviteKeyDelegate =
    lazy {
        stringPreferencesKey("BUDDY_INVITE_KEY")
    }

internal val buddyInviteKey: Preferences.Key<String> by buddyInviteKeyDelegate

private val giveawayCountLastVisitKeyDelegate =
    lazy {
        // Renaming this string would leave any already stored count unread.
        longPreferencesKey("GIVEAWAY_COUNT_LAST_VISIT_KEY")
    }

internal val giveawayCountLastVisitKey: Preferences.Key<Long> by giveawayCountLastVisitKeyDelegate
