// Stand-in for the backend's yards part (tests only): the ways to earn yards, the yards history, the
// store and its orders, the spin-and-win wheel and the weekly streak of daily claims. The balance is
// the account's own (Account.yards, which GetCustomerInfo reports); every answer is computed from the
// request and the state kept here. Times are the facility's (its facilityTimezone), as the app reads them.
package backend;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The yards endpoints ({@code Yards/<Action>}). Tests seed the store with {@link #addItem} and read
 * the state through {@link #of(BackendStandIn)}.
 */
public final class YardsArea implements BackendStandIn.Area {

    /** Error code of a redemption the balance doesn't cover. */
    public static final int NOT_ENOUGH_YARDS = 12;

    /** EarnYardType codes the stand-in knows. */
    public static final int DAILY_CLAIM = 1, BOOK_TEE_TIME = 3, SPIN_AND_WIN = 11, REFERRAL = 14;

    /** Limit types as the app reads them: 1 within 24 hours, 2 per day. */
    private static final int PER_DAY = 2;

    /** Order statuses as OrderStatus reads them. */
    public static final int PENDING = 1, COMPLETED = 2, CANCELED = 3;

    /** Store item types as ItemType reads them. */
    public static final int PROMO_CODE = 1, ITEM = 2;

    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private static final Map<BackendStandIn, YardsArea> AREAS = new java.util.WeakHashMap<>();

    private final BackendStandIn backend;

    /** The ways to earn, each {EventId, TypeCode, EventName, Message, Amount, LimitValue, LimitType}. */
    private final List<Map<String, Object>> events = new ArrayList<>();
    /** The store's items, each as YardStoreItemDto names its fields. */
    private final List<Map<String, Object>> items = new ArrayList<>();
    /** Per account guid: what it earned and spent, newest last, each {Delta, Reason, Date, TypeCode}. */
    private final Map<String, List<Map<String, Object>>> history = new HashMap<>();
    /** Per account guid: its store orders, as YardsStoreHistoryItemDto names their fields. */
    private final Map<String, List<Map<String, Object>>> orders = new HashMap<>();
    private int nextOrder = 1001;

    /** Registers the area, so a test reaches it from its backend. */
    YardsArea(BackendStandIn backend) {
        this.backend = backend;
        synchronized (AREAS) {
            AREAS.put(backend, this);
        }
        addEvent(DAILY_CLAIM, "Daily yards", "Claim your yards once a day", 10, 1);
        addEvent(SPIN_AND_WIN, "Spin and win", "Spin the wheel to win yards", 0, 3);
        addEvent(REFERRAL, "Refer a friend", "Earn yards for each friend who joins", 100, 0);
        addEvent(BOOK_TEE_TIME, "Book a tee time", "Earn yards for each tee time you book", 25, 0);
    }

    public static YardsArea of(BackendStandIn backend) {
        synchronized (AREAS) {
            return AREAS.get(backend);
        }
    }

    // ---- what tests set and read ----

    /** A way to earn: amount yards each time, at most limitPerDay times a day (0: no limit). */
    public void addEvent(int typeCode, String name, String message, double amount, int limitPerDay) {
        synchronized (backend) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("EventId", events.size() + 1);
            e.put("TypeCode", typeCode);
            e.put("EventName", name);
            e.put("Message", message);
            e.put("Amount", amount);
            e.put("LimitValue", limitPerDay);
            e.put("LimitType", PER_DAY);
            events.add(e);
        }
    }

    /** A store item at the facility for yardCost yards; its id is returned. */
    public int addItem(int facilityId, String name, String description, int yardCost, int type) {
        return addItem(facilityId, name, description, yardCost, 0, type);
    }

    /**
     * A store item at the facility for yardCost yards and cashCost in cash (0: none), paid with
     * golf cash or charged on the stored card when redeemed; its id is returned.
     */
    public int addItem(int facilityId, String name, String description, int yardCost, double cashCost, int type) {
        synchronized (backend) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Id", items.size() + 1);
            item.put("Name", name);
            item.put("Description", description);
            item.put("YardCost", yardCost);
            if (cashCost > 0) item.put("CashCost", cashCost);
            item.put("Type", type);
            item.put("FacilityId", facilityId);
            Map<String, Object> facility = backend.facility(facilityId);
            item.put("FacilityName", facility == null ? null : facility.get("name"));
            item.put("Disabled", false);
            item.put("IsSoldOut", false);
            items.add(item);
            return items.size();
        }
    }

    /** The account's orders, oldest first. */
    public List<Map<String, Object>> orders(BackendStandIn.Account account) {
        synchronized (backend) {
            return new ArrayList<>(orders.getOrDefault(account.guid, List.of()));
        }
    }

    /** The account's yards earned and spent, oldest first. */
    public List<Map<String, Object>> history(BackendStandIn.Account account) {
        synchronized (backend) {
            return new ArrayList<>(history.getOrDefault(account.guid, List.of()));
        }
    }

    /** Books yards to the account as an earning of typeCode on the given day (for the history and the streak). */
    public void earned(BackendStandIn.Account account, int typeCode, int amount, LocalDate day) {
        synchronized (backend) {
            book(account, amount, eventName(typeCode), typeCode, day.atTime(12, 0));
        }
    }

    /** Redeems the item for the account as the store would (its yards are spent, an order opens). */
    public void redeemed(BackendStandIn.Account account, int itemId) {
        synchronized (backend) {
            redeem(account, itemId, false);
        }
    }

    // ---- the endpoints ----

    @Override
    public Object answer(String endpoint, int facilityId, Map<String, Object> req) {
        if (!endpoint.startsWith("Yards/")) return UNHANDLED;
        BackendStandIn.Account a = backend.session(req);
        return switch (endpoint.substring("Yards/".length())) {
            case "GetYardEvents" -> Map.of("YardEvents", events(a, facilityId));
            case "GetEarnedYardEventInfo" -> eventInfo(a, number(req, "Id"), facilityId);
            case "EarnYards" -> earn(a, number(req, "Type"), req.get("ReferenceId"), facilityId);
            case "CollectDailyYards" -> collectDaily(a, facilityId);
            case "GetWeeklyStreak" -> Map.of("WeeklyStreak", weeklyStreak(a, facilityId));
            case "GetYardHistory" -> yardHistory(a);
            case "GetYardShop" -> Map.of("Items", items);
            case "GetYardShopItemDetails" -> itemDetails(a, number(req, "Id"));
            // IsRedeemed with the number of one of the account's orders marks that order used (the
            // order's details send its number); with a store item's id it pays the item's cash with
            // golf cash. Order numbers start at 1001, item ids at 1.
            case "RedeemYardShopItem" -> Boolean.TRUE.equals(req.get("IsRedeemed")) && hasOrder(a, number(req, "Id"))
                    ? markUsed(a, number(req, "Id")) : redeem(a, number(req, "Id"), Boolean.TRUE.equals(req.get("IsRedeemed")));
            case "RedeemYardShopPromo", "RedeemYardCoupon" -> redeem(a, number(req, "Id"), false);
            case "GetYardOrderHistory" -> Map.of("Items", reversed(orders.getOrDefault(a.guid, List.of())));
            case "GetYardOrder" -> Map.of("StoreHistoryItem", order(a, number(req, "OrderId")));
            case "CompleteYardRedemption" -> completeRedemption(a, BackendStandIn.text(req, "Code"));
            case "CancelYardRedemption" -> cancelRedemption(a, number(req, "Id"));
            default -> UNHANDLED;
        };
    }

    /** The ways to earn, each marked LimitExceeded once the account used up today's limit. */
    private List<Map<String, Object>> events(BackendStandIn.Account a, int facilityId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : events) {
            Map<String, Object> m = new LinkedHashMap<>(e);
            int limit = (Integer) e.get("LimitValue");
            m.put("LimitExceeded", limit > 0 && timesToday(a, (Integer) e.get("TypeCode"), facilityId) >= limit ? 1 : 0);
            out.add(m);
        }
        return out;
    }

    /**
     * For the wheel (Id = SPIN_AND_WIN): the spins left today, and the milliseconds until the next
     * (Timestamp): a day's limit of spins comes one each 24 / limit hours after the last (0: now).
     */
    private Object eventInfo(BackendStandIn.Account a, int typeCode, int facilityId) {
        Map<String, Object> e = event(typeCode);
        int limit = (Integer) e.get("LimitValue");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Amount", limit == 0 ? Integer.MAX_VALUE : Math.max(0, limit - timesToday(a, typeCode, facilityId)));
        LocalDateTime next = limit == 0 ? null : history.getOrDefault(a.guid, List.of()).stream()
                .filter(h -> (Integer) h.get("TypeCode") == typeCode)
                .map(h -> LocalDateTime.parse((String) h.get("Date"), MINUTES))
                .max(LocalDateTime::compareTo).map(last -> last.plus(Duration.ofDays(1).dividedBy(limit))).orElse(null);
        LocalDateTime now = backend.facilityNow(facilityId);
        data.put("Timestamp", next == null || !next.isAfter(now) ? 0 : Duration.between(now, next).toMillis());
        return Map.of("Data", data);
    }

    /**
     * Earns the yards of an action. A spin's prize is its ReferenceId (the wheel's slice); other
     * actions earn their event's amount. Past today's limit nothing is earned.
     */
    private Object earn(BackendStandIn.Account a, int typeCode, Object referenceId, int facilityId) {
        Map<String, Object> e = event(typeCode);
        int limit = (Integer) e.get("LimitValue");
        if (limit > 0 && timesToday(a, typeCode, facilityId) >= limit) {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "You have reached today's limit for " + e.get("EventName") + ".");
        }
        int amount = typeCode == SPIN_AND_WIN
                ? (referenceId instanceof Number n ? Math.max(0, n.intValue()) : 0)
                : ((Number) e.get("Amount")).intValue();
        book(a, amount, (String) e.get("EventName"), typeCode, backend.facilityNow(facilityId));
        return collected(a, amount, e);
    }

    /** The daily claim, once a day. */
    private Object collectDaily(BackendStandIn.Account a, int facilityId) {
        Map<String, Object> e = event(DAILY_CLAIM);
        if (timesToday(a, DAILY_CLAIM, facilityId) > 0) return collected(a, 0, e);
        int amount = ((Number) e.get("Amount")).intValue();
        book(a, amount, (String) e.get("EventName"), DAILY_CLAIM, backend.facilityNow(facilityId));
        return collected(a, amount, e);
    }

    private Map<String, Object> collected(BackendStandIn.Account a, int amount, Map<String, Object> e) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("Yards", a.yards);
        info.put("Amount", (double) amount);
        info.put("Message", amount > 0 ? "You earned " + amount + " yards: " + e.get("EventName") : "No yards earned");
        return Map.of("YardsInfo", info);
    }

    /** Monday to Sunday of this week at the facility, 1 for each day the daily yards were claimed. */
    private List<Integer> weeklyStreak(BackendStandIn.Account a, int facilityId) {
        LocalDate monday = backend.facilityNow(facilityId).toLocalDate().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        List<Integer> out = new ArrayList<>();
        for (int d = 0; d < 7; d++) {
            LocalDate day = monday.plusDays(d);
            boolean claimed = history.getOrDefault(a.guid, List.of()).stream()
                    .anyMatch(h -> (Integer) h.get("TypeCode") == DAILY_CLAIM
                            && LocalDateTime.parse((String) h.get("Date"), MINUTES).toLocalDate().equals(day));
            out.add(claimed ? 1 : 0);
        }
        return out;
    }

    private Object yardHistory(BackendStandIn.Account a) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : reversed(history.getOrDefault(a.guid, List.of()))) {
            Map<String, Object> m = new LinkedHashMap<>(h);
            m.remove("TypeCode");
            out.add(m);
        }
        return Map.of("Items", out);
    }

    /** The item's cash price and the customer's stored card, which pays it unless golf cash does. */
    private Object itemDetails(BackendStandIn.Account a, int id) {
        Map<String, Object> item = item(id);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ProductId", id);
        out.put("ProductName", item.get("Name"));
        out.put("ProductPrice", cashCost(item));
        out.put("TotalAmount", cashCost(item));
        out.put("PaymentSource", WalletArea.of(backend).card(a.email));
        return out;
    }

    private static double cashCost(Map<String, Object> item) {
        return item.get("CashCost") instanceof Number n ? n.doubleValue() : 0.0;
    }

    /**
     * Spends the item's yards and opens an order for it; a balance below its price fails. An item
     * with a cash cost is paid first: with golf cash at its facility (withGolfCash), else charged
     * on the stored card, which the card processor may decline.
     */
    private Object redeem(BackendStandIn.Account a, int id, boolean withGolfCash) {
        Map<String, Object> item = item(id);
        int cost = ((Number) item.get("YardCost")).intValue();
        if (Boolean.TRUE.equals(item.get("Disabled")) || Boolean.TRUE.equals(item.get("IsSoldOut"))) {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, item.get("Name") + " can't be redeemed now.");
        }
        if (a.yards < cost) {
            throw new BackendStandIn.Failure(NOT_ENOUGH_YARDS, "You need " + cost + " yards for " + item.get("Name")
                    + "; you have " + a.yards + ".");
        }
        int facilityId = ((Number) item.get("FacilityId")).intValue();
        if (cashCost(item) > 0) {
            WalletArea wallet = WalletArea.of(backend);
            if (withGolfCash) wallet.payWithGolfCash(a, facilityId, cashCost(item), (String) item.get("Name"));
            else wallet.chargeStoredCard(a, cashCost(item), (String) item.get("Name"));
        }
        LocalDateTime now = backend.facilityNow(facilityId);
        book(a, -cost, (String) item.get("Name"), 0, now);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("OrderNumber", nextOrder++);
        order.put("ItemId", id);
        order.put("CreationTime", now.format(MINUTES));
        order.put("Status", PENDING);
        order.put("ItemName", item.get("Name"));
        order.put("DefaultPrice", cost);
        order.put("Note", item.get("Description"));
        order.put("IsCancellable", true);
        order.put("FacilityId", item.get("FacilityId"));
        order.put("FulfillmentType", 1);
        order.put("ItemType", item.get("Type"));
        order.put("Quantity", 1);
        orders.computeIfAbsent(a.guid, k -> new ArrayList<>()).add(order);
        return Map.of();
    }

    private Map<String, Object> order(BackendStandIn.Account a, int orderNumber) {
        for (Map<String, Object> o : orders.getOrDefault(a.guid, List.of())) {
            if (((Number) o.get("OrderNumber")).intValue() == orderNumber) return o;
        }
        throw new BackendStandIn.Failure(BackendStandIn.NOT_FOUND, "No order " + orderNumber + ".");
    }

    private boolean hasOrder(BackendStandIn.Account a, int orderNumber) {
        return orders.getOrDefault(a.guid, List.of()).stream()
                .anyMatch(o -> ((Number) o.get("OrderNumber")).intValue() == orderNumber);
    }

    /** The customer marks an open order used (handed over). */
    private Object markUsed(BackendStandIn.Account a, int orderNumber) {
        Map<String, Object> o = order(a, orderNumber);
        if (((Number) o.get("Status")).intValue() != PENDING) {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "This order is no longer open.");
        }
        o.put("Status", COMPLETED);
        o.put("IsCancellable", false);
        return Map.of();
    }

    /** The facility scans the order's code (its number) and hands the item over. */
    private Object completeRedemption(BackendStandIn.Account a, String code) {
        Map<String, Object> o;
        try {
            o = order(a, Integer.parseInt(code == null ? "" : code.replace("#", "")));
        } catch (NumberFormatException e) {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "The code " + code + " is not an order.");
        }
        if (((Number) o.get("Status")).intValue() != PENDING) {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "This order is no longer open.");
        }
        o.put("Status", COMPLETED);
        o.put("IsCancellable", false);
        return Map.of("StoreHistoryItem", o);
    }

    /** Cancels an open order and gives its yards back. */
    private Object cancelRedemption(BackendStandIn.Account a, int orderNumber) {
        Map<String, Object> o = order(a, orderNumber);
        if (!Boolean.TRUE.equals(o.get("IsCancellable"))) {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "This order can no longer be cancelled.");
        }
        LocalDateTime now = backend.facilityNow(((Number) o.get("FacilityId")).intValue());
        o.put("Status", CANCELED);
        o.put("CancelledAt", now.format(MINUTES));
        o.put("IsCancellable", false);
        book(a, ((Number) o.get("DefaultPrice")).intValue(), "Cancelled: " + o.get("ItemName"), 0, now);
        return Map.of();
    }

    // ---- helpers ----

    private void book(BackendStandIn.Account a, int delta, String reason, int typeCode, LocalDateTime at) {
        a.yards += delta;
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("Delta", (double) delta);
        h.put("Reason", reason);
        h.put("Date", at.format(MINUTES));
        h.put("Status", 1);
        h.put("TypeCode", typeCode);
        history.computeIfAbsent(a.guid, k -> new ArrayList<>()).add(h);
    }

    private int timesToday(BackendStandIn.Account a, int typeCode, int facilityId) {
        LocalDate today = backend.facilityNow(facilityId).toLocalDate();
        int n = 0;
        for (Map<String, Object> h : history.getOrDefault(a.guid, List.of())) {
            if ((Integer) h.get("TypeCode") == typeCode
                    && LocalDateTime.parse((String) h.get("Date"), MINUTES).toLocalDate().equals(today)) n++;
        }
        return n;
    }

    private Map<String, Object> event(int typeCode) {
        for (Map<String, Object> e : events) {
            if ((Integer) e.get("TypeCode") == typeCode) return e;
        }
        throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "No way to earn yards of type " + typeCode + ".");
    }

    private String eventName(int typeCode) {
        for (Map<String, Object> e : events) {
            if ((Integer) e.get("TypeCode") == typeCode) return (String) e.get("EventName");
        }
        return "Yards";
    }

    private Map<String, Object> item(int id) {
        if (id < 1 || id > items.size()) throw new BackendStandIn.Failure(BackendStandIn.NOT_FOUND, "No store item " + id + ".");
        return items.get(id - 1);
    }

    private static int number(Map<String, Object> req, String name) {
        Object v = req.get(name);
        if (!(v instanceof Number n)) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, name + " is required.");
        return n.intValue();
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }
}
