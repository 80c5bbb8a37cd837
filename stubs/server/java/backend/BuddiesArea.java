// Stand-in for the app's backend (tests only): buddies, buddy requests and the customer and payee searches.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Buddies: customers find each other by name, email or phone, send buddy requests, and accept,
 * decline or cancel them; accepted pairs are buddies until one removes the other. The id the buddy
 * calls carry is the customer's number ({@link BackendStandIn#customerNumber}), the one the wallet's gifts name. The buddy status of
 * a customer is as the signed-in customer sees it: 0 not buddies, 1 request sent, 2 request
 * received, 3 buddies.
 */
public final class BuddiesArea implements BackendStandIn.Area {
    private static final int NOT_BUDDIES = 0, REQUEST_SENT = 1, REQUEST_RECEIVED = 2, BUDDIES = 3;
    private static final Map<BackendStandIn, BuddiesArea> AREAS = new WeakHashMap<>();

    private final BackendStandIn backend;
    private final Set<String> requests = new LinkedHashSet<>();          // "from guid>to guid"
    private final Set<String> buddies = new LinkedHashSet<>();           // "guid>guid", both ways

    BuddiesArea(BackendStandIn backend) {
        this.backend = backend;
        synchronized (AREAS) {
            AREAS.put(backend, this);
        }
    }

    /** The buddies part of this backend, for tests. */
    public static BuddiesArea of(BackendStandIn backend) {
        synchronized (AREAS) {
            return AREAS.get(backend);
        }
    }

    // ---- for tests ----

    /** Makes a buddy request from one account to another, as SendBuddyRequest would. */
    public void request(String fromEmail, String toEmail) {
        synchronized (backend) {
            requests.add(backend.find(fromEmail).guid + ">" + backend.find(toEmail).guid);
        }
    }

    /** Makes two accounts buddies, as an accepted request would. */
    public void buddies(String email, String otherEmail) {
        synchronized (backend) {
            BackendStandIn.Account me = backend.find(email), other = backend.find(otherEmail);
            buddies.add(me.guid + ">" + other.guid);
            buddies.add(other.guid + ">" + me.guid);
        }
    }

    /** The other account's status as the first one sees it (0 not buddies ... 3 buddies). */
    public int status(String email, String otherEmail) {
        synchronized (backend) {
            return status(backend.find(email), backend.find(otherEmail));
        }
    }

    // ---- endpoints ----

    @Override
    public Object answer(String endpoint, int facilityId, Map<String, Object> req) {
        return switch (endpoint) {
            case "buddy/SearchCustomers" -> search(backend.session(req), BackendStandIn.text(req, "query"));
            case "buddy/SearchPayees" -> BackendStandIn.text(req, "guid") != null
                    ? profile(backend.session(req), BackendStandIn.text(req, "guid"))
                    : payees(backend.session(req), req);
            case "buddy/GetBuddies" -> Map.of("buddies", buddiesOf(backend.session(req)));
            case "buddy/GetBuddyRequests" -> buddyRequests(backend.session(req));
            case "buddy/SendBuddyRequest" -> send(backend.session(req), other(req, "id"));
            case "buddy/AcceptBuddyRequest" -> accept(backend.session(req), other(req, "id"));
            case "buddy/DeclineBuddyRequest" -> decline(backend.session(req), other(req, "id"));
            case "buddy/CancelBuddyRequest" -> cancel(backend.session(req), other(req, "id"));
            default -> UNHANDLED;
        };
    }

    private Object search(BackendStandIn.Account me, String query) {
        if (query == null) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "Enter a name to search for.");
        String q = query.toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        for (BackendStandIn.Account a : backend.accounts()) {
            if (a == me || !a.appAccount) continue;
            String name = (a.firstName + " " + a.lastName).toLowerCase(Locale.ROOT);
            if (name.contains(q) || (a.email != null && a.email.equalsIgnoreCase(query))
                    || (a.phone != null && a.phone.replaceAll("\\D", "").equals(query.replaceAll("\\D", "")))) {
                found.add(customer(me, a));
            }
        }
        return Map.of("customers", found);
    }

    /** Customers by number, or by first and last name (each a start of the name, any case). */
    private Object payees(BackendStandIn.Account me, Map<String, Object> req) {
        List<Map<String, Object>> found = new ArrayList<>();
        if (BackendStandIn.text(req, "id") != null) {
            found.add(customer(me, other(req, "id")));
        } else {
            String first = lower(BackendStandIn.text(req, "firstName")), last = lower(BackendStandIn.text(req, "lastName"));
            for (BackendStandIn.Account a : backend.accounts()) {
                if (a != me && a.appAccount && lower(a.firstName).startsWith(first) && lower(a.lastName).startsWith(last)) {
                    found.add(customer(me, a));
                }
            }
        }
        return Map.of("customers", found);
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    private Map<String, Object> buddyRequests(BackendStandIn.Account me) {
        List<Map<String, Object>> received = new ArrayList<>(), sent = new ArrayList<>();
        for (BackendStandIn.Account a : backend.accounts()) {
            if (requests.contains(a.guid + ">" + me.guid)) received.add(customer(me, a));
            if (requests.contains(me.guid + ">" + a.guid)) sent.add(customer(me, a));
        }
        return Map.of("received", received, "sent", sent);
    }

    private List<Map<String, Object>> buddiesOf(BackendStandIn.Account me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (BackendStandIn.Account a : backend.accounts()) {
            if (buddies.contains(me.guid + ">" + a.guid)) list.add(customer(me, a));
        }
        return list;
    }

    /** A request to someone who already asked me makes us buddies at once. */
    private Object send(BackendStandIn.Account me, BackendStandIn.Account other) {
        if (other == me) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "You can't add yourself as a buddy.");
        switch (status(me, other)) {
            case BUDDIES -> throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "You are already buddies.");
            case REQUEST_RECEIVED -> accept(me, other);
            default -> requests.add(me.guid + ">" + other.guid);
        }
        return Map.of();
    }

    private Object accept(BackendStandIn.Account me, BackendStandIn.Account other) {
        if (!requests.remove(other.guid + ">" + me.guid)) {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "There is no buddy request to accept.");
        }
        requests.remove(me.guid + ">" + other.guid);
        buddies.add(me.guid + ">" + other.guid);
        buddies.add(other.guid + ">" + me.guid);
        return Map.of();
    }

    /** Declines a request received; for a buddy (blocking), ends the buddyship. */
    private Object decline(BackendStandIn.Account me, BackendStandIn.Account other) {
        boolean done = requests.remove(other.guid + ">" + me.guid) | unbuddy(me, other);
        if (!done) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "There is no buddy request to decline.");
        return Map.of();
    }

    /** Cancels a request sent; for a buddy, removes the buddy. */
    private Object cancel(BackendStandIn.Account me, BackendStandIn.Account other) {
        boolean done = requests.remove(me.guid + ">" + other.guid) | unbuddy(me, other);
        if (!done) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "There is no buddy request to cancel.");
        return Map.of();
    }

    /** A payee search by guid: the customer's profile with that guid (none when no customer has it). */
    private Object profile(BackendStandIn.Account me, String guid) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (BackendStandIn.Account a : backend.accounts()) {
            if (a.appAccount && a.guid.equals(guid)) found.add(customer(me, a));
        }
        return Map.of("customers", found);
    }

    private boolean unbuddy(BackendStandIn.Account me, BackendStandIn.Account other) {
        return buddies.remove(me.guid + ">" + other.guid) | buddies.remove(other.guid + ">" + me.guid);
    }

    private int status(BackendStandIn.Account me, BackendStandIn.Account other) {
        if (buddies.contains(me.guid + ">" + other.guid)) return BUDDIES;
        if (requests.contains(me.guid + ">" + other.guid)) return REQUEST_SENT;
        if (requests.contains(other.guid + ">" + me.guid)) return REQUEST_RECEIVED;
        return NOT_BUDDIES;
    }

    /** The account with the customer number the body carries under name. */
    private BackendStandIn.Account other(Map<String, Object> req, String name) {
        String id = BackendStandIn.text(req, name);
        BackendStandIn.Account a = backend.byCustomerNumber(id);
        if (a != null && a.appAccount) return a;
        throw new BackendStandIn.Failure(BackendStandIn.NO_ACCOUNT, "No customer was found with the number " + id + ".");
    }

    private int id(BackendStandIn.Account a) {
        return backend.customerNumber(a);
    }

    private Map<String, Object> customer(BackendStandIn.Account me, BackendStandIn.Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id(a));
        m.put("firstName", a.firstName);
        m.put("lastName", a.lastName);
        m.put("phoneNumber", a.phone);
        m.put("email", a.email);
        m.put("buddyStatus", status(me, a));
        m.put("guid", a.guid);
        return m;
    }
}
