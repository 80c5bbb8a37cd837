/*
 * Declares two suspend operations as seen from Java: each takes a trailing Continuation, which
 * completes with Unit for refresh and with a NotificationDomain for fetchNotifications.
 */
package com.evsara.shared.repository.notifications;

public interface NotificationsRepository {

    @dm.m_2
    public abstract Object refresh(@dm.l_2
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);

    @dm.m_2
    public abstract Object fetchNotifications(boolean forceRefresh, @dm.l_2
    kotlin.coroutines.Continuation<? super notifications.domain.NotificationDomain> $completion);
}
