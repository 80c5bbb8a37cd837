// Stand-in for the app's backend (tests only): the notifications part, each account's list and its read state.
package backend;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Notifications: each account's list (newest last), with read state; the app marks the ones it
 * showed as read by their ids.
 */
public final class NotificationsArea implements BackendStandIn.Area {
    private static final Map<BackendStandIn, NotificationsArea> AREAS = new WeakHashMap<>();
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final BackendStandIn backend;
    private final Map<String, List<Map<String, Object>>> notifications = new LinkedHashMap<>(); // account guid -> list
    private int lastId;

    NotificationsArea(BackendStandIn backend) {
        this.backend = backend;
        synchronized (AREAS) {
            AREAS.put(backend, this);
        }
    }

    /** The notifications part of this backend, for tests. */
    public static NotificationsArea of(BackendStandIn backend) {
        synchronized (AREAS) {
            return AREAS.get(backend);
        }
    }

    // ---- for tests ----

    /** Sends the account an unread notification now; an alert (title and link) when alertUrl is given. */
    public void send(String email, String title, String body, String alertTitle, String alertUrl) {
        synchronized (backend) {
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("id", ++lastId);
            n.put("title", title);
            n.put("body", body);
            n.put("dateTime", LocalDateTime.now(ZoneOffset.UTC).format(DATE_TIME));
            n.put("isRead", false);
            if (alertUrl != null) {
                n.put("alertId", lastId);
                n.put("alertTitle", alertTitle);
                n.put("alertUrl", alertUrl);
            }
            listOf(backend.find(email)).add(n);
        }
    }

    /** How many of the account's notifications are unread. */
    public int unread(String email) {
        synchronized (backend) {
            return (int) listOf(backend.find(email)).stream().filter(n -> !(Boolean) n.get("isRead")).count();
        }
    }

    // ---- endpoints ----

    @Override
    public Object answer(String endpoint, int facilityId, Map<String, Object> req) {
        return switch (endpoint) {
            case "notification/GetNotifications" -> list(backend.session(req), req);
            case "notification/UpdateReadNotifications" -> markRead(backend.session(req), req);
            default -> UNHANDLED;
        };
    }

    private Object list(BackendStandIn.Account me, Map<String, Object> req) {
        List<Map<String, Object>> all = listOf(me);
        Object perPage = req.get("perPage");
        int count = perPage instanceof Number n ? (int) Math.min(n.longValue(), all.size()) : all.size();
        return Map.of("notifications", new ArrayList<>(all.subList(all.size() - count, all.size())));
    }

    private Object markRead(BackendStandIn.Account me, Map<String, Object> req) {
        if (!(req.get("idsToMarkAsRead") instanceof List<?> ids)) {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "No notifications to mark as read.");
        }
        for (Map<String, Object> n : listOf(me)) {
            for (Object id : ids) {
                if (id instanceof Number x && x.intValue() == (Integer) n.get("id")) n.put("isRead", true);
            }
        }
        return Map.of();
    }

    private List<Map<String, Object>> listOf(BackendStandIn.Account a) {
        return notifications.computeIfAbsent(a.guid, g -> new ArrayList<>());
    }
}
