// Stand-in for the app's backend (tests only): the giveaways part, entry options, entries, winners and delivery addresses.
package backend;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The giveaway endpoints of the backend stand-in (controller "Giveaway"): giveaways with their entry
 * options, each customer's entries and the option limits, the winners of ended giveaways and the
 * delivery address an entry ships to. Entry options are paid with yards (the account's yards) or
 * with the stored card; a card payment goes through the card processor, which declines unless a
 * test makes it approve. Every answer is computed from the request and this state.
 */
public final class GiveawaysArea implements BackendStandIn.Area {

    /** The error code the app shows as the purchase-limit message. */
    public static final int PURCHASE_LIMIT = 126;

    /** FulfillmentType ids, as the app numbers them. */
    public static final int PICKUP = 1, MAIL = 2;

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.ROOT);
    private static final Map<BackendStandIn, GiveawaysArea> AREAS = Collections.synchronizedMap(new WeakHashMap<>());

    /** An entry option: quantity entries for yardsCost yards plus cashCost on the card (null: yards only). */
    public record Option(int id, String name, int quantity, int yardsCost, Double cashCost, int limit) {}

    /** One entry a customer bought: option, how it is delivered and where. */
    record Entry(int optionId, int quantity, int fulfillmentTypeId, Integer addressId) {}

    public static final class Giveaway {
        public final int id;
        public final String name, summary, description, productName, hostName, hostAddress;
        public final double price;
        public final LocalDateTime start, end, added;
        public final int hostId;
        public final List<Option> options = new ArrayList<>();
        public final List<Integer> fulfillmentTypes = new ArrayList<>(List.of(PICKUP, MAIL));
        /** The winners' guids and names, first place first. */
        final List<String[]> winners = new ArrayList<>();
        boolean ended;

        Giveaway(int id, String name, String productName, double price, LocalDateTime start, LocalDateTime end,
                 int hostId, String hostName, String hostAddress) {
            this.id = id;
            this.name = name;
            this.summary = "Win a " + productName;
            this.description = "Enter to win a " + productName + " worth $" + price + ".";
            this.productName = productName;
            this.price = price;
            this.start = start;
            this.added = start;
            this.end = end;
            this.hostId = hostId;
            this.hostName = hostName;
            this.hostAddress = hostAddress;
        }

        boolean isActive() { return !ended && LocalDateTime.now(ZoneOffset.UTC).isBefore(end); }
    }

    private final BackendStandIn backend;
    private final Map<Integer, Giveaway> giveaways = new LinkedHashMap<>();
    /** guid -> giveaway id -> entries. */
    private final Map<String, Map<Integer, List<Entry>>> entries = new HashMap<>();
    private int nextId = 1;

    public GiveawaysArea(BackendStandIn backend) {
        this.backend = backend;
        AREAS.put(backend, this);
    }

    /** The giveaway part of a running stand-in. */
    public static GiveawaysArea of(BackendStandIn backend) { return AREAS.get(backend); }

    // ---- test-facing ----

    /** A giveaway running from a day ago for days more, hosted by the facility hostId. */
    public synchronized Giveaway addGiveaway(String name, String productName, double price, int days,
                                             int hostId, String hostName, String hostAddress) {
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC).withSecond(0).withNano(0);
        Giveaway g = new Giveaway(nextId++, name, productName, price, now.minusDays(1), now.plusDays(days),
                hostId, hostName, hostAddress);
        giveaways.put(g.id, g);
        return g;
    }

    public synchronized Option addOption(Giveaway g, String name, int quantity, int yardsCost, Double cashCost, int limit) {
        Option o = new Option(nextId++, name, quantity, yardsCost, cashCost, limit);
        g.options.add(o);
        return o;
    }

    /** Ends the giveaway now; the customers of winnerEmails win, in that order. */
    public void end(Giveaway g, String... winnerEmails) {
        List<String[]> winners = new ArrayList<>();
        for (String email : winnerEmails) {
            BackendStandIn.Account a = backend.account(email);
            winners.add(new String[] {a.guid, a.firstName + " " + a.lastName.charAt(0) + "."});
        }
        synchronized (this) {
            g.ended = true;
            g.winners.addAll(winners);
        }
    }

    /** The account enters the giveaway with the option elsewhere (another device), picked up. */
    public void enter(String email, Giveaway g, Option o) {
        String guid = backend.account(email).guid;
        synchronized (this) {
            add(guid, g.id, new Entry(o.id(), o.quantity(), PICKUP, null));
        }
    }

    /** The entries the account holds in the giveaway. */
    public int entries(String email, Giveaway g) {
        String guid = backend.account(email).guid;
        synchronized (this) {
            return count(guid, g.id);
        }
    }

    /** The delivery address ids of the account's entries in the giveaway (null for pickup), in order. */
    public List<Integer> deliveryAddresses(String email, Giveaway g) {
        String guid = backend.account(email).guid;
        List<Integer> out = new ArrayList<>();
        synchronized (this) {
            for (Entry e : entriesOf(guid, g.id)) out.add(e.addressId());
        }
        return out;
    }

    // ---- endpoints ----

    @Override
    public synchronized Object answer(String endpoint, int facilityId, Map<String, Object> req) {
        return switch (endpoint) {
            case "Giveaway/GetGiveawayCount" -> count(req);
            case "Giveaway/GetActiveGiveaways" -> page(req, true);
            case "Giveaway/GetEndedGiveaways" -> page(req, false);
            case "Giveaway/GetGiveaway" -> Map.of("Giveaway", dto(giveaway(req), backend.session(req).guid));
            case "Giveaway/GetGiveawayEntryOptions" -> entryOptions(req);
            case "Giveaway/GetGiveawayCheckoutData" -> checkoutData(req);
            case "Giveaway/GiveawayCheckout" -> checkout(req);
            case "Giveaway/RedeemGiveawayYardEntry" -> redeem(req);
            case "Giveaway/CancelGiveawayOrder" -> cancel(req);
            case "Giveaway/GetGiveawaysForCustomer" -> mine(req);
            default -> UNHANDLED;
        };
    }

    /** Active giveaways added since LastVisit (all of them without one) and the ended ones. */
    private Object count(Map<String, Object> req) {
        backend.session(req);
        String lastVisit = BackendStandIn.text(req, "LastVisit");
        LocalDateTime since = lastVisit == null ? null : LocalDateTime.parse(lastVisit, DATE);
        long active = giveaways.values().stream()
                .filter(g -> g.isActive() && (since == null || g.added.isAfter(since))).count();
        long completed = giveaways.values().stream().filter(g -> !g.isActive()).count();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ActiveCount", active);
        out.put("CompletedCount", completed);
        return out;
    }

    /** One page (Count after LastId) of the active or ended giveaways, searched and sorted as asked. */
    private Object page(Map<String, Object> req, boolean active) {
        String guid = backend.session(req).guid;
        String query = BackendStandIn.text(req, "SearchQuery");
        String sort = BackendStandIn.text(req, "SortType");
        List<Giveaway> list = new ArrayList<>();
        for (Giveaway g : giveaways.values()) {
            if (g.isActive() != active) continue;
            if (query != null && !(g.name + " " + g.productName).toLowerCase(Locale.ROOT)
                    .contains(query.toLowerCase(Locale.ROOT))) continue;
            list.add(g);
        }
        Comparator<Giveaway> order = switch (sort == null ? "TIME_LEFT" : sort) {
            case "DATE_ADDED" -> Comparator.comparing((Giveaway g) -> g.added).reversed();
            case "DATE_ENDED" -> Comparator.comparing((Giveaway g) -> g.end).reversed();
            default -> Comparator.comparing((Giveaway g) -> g.end);
        };
        list.sort(order.thenComparing(g -> g.id));
        int from = 0;
        Object lastId = req.get("LastId");
        if (lastId instanceof Number n) {
            for (int i = 0; i < list.size(); i++) if (list.get(i).id == n.intValue()) from = i + 1;
        }
        int count = req.get("Count") instanceof Number n ? n.intValue() : 10;
        List<Object> out = new ArrayList<>();
        for (Giveaway g : list.subList(from, Math.min(list.size(), from + count))) out.add(dto(g, guid));
        return Map.of("Giveaways", out);
    }

    private Object entryOptions(Map<String, Object> req) {
        String guid = backend.session(req).guid;
        Giveaway g = giveaway(req);
        List<Object> out = new ArrayList<>();
        for (Option o : g.options) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Id", o.id());
            m.put("Name", o.name());
            m.put("Quantity", o.quantity());
            m.put("YardsCost", o.yardsCost());
            m.put("CashCost", o.cashCost());
            m.put("IsSoldOut", false);
            m.put("IsDisabled", !g.isActive() || bought(guid, g.id, o.id()) >= o.limit());
            // A paid option is the plan checkout charges for.
            m.put("ProductId", o.cashCost() == null ? null : o.id());
            out.add(m);
        }
        return Map.of("Entries", out);
    }

    /** What the option costs on the card, the delivery types, the stored address and card. */
    private Object checkoutData(Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        Giveaway g = giveaway(req);
        Option o = option(g, req);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Address", a.shippingAddress);
        out.put("FulfillmentTypes", g.fulfillmentTypes);
        out.put("Terms", "One winner is drawn when the giveaway ends. " + o.name() + " gives " + o.quantity()
                + " entries.");
        double cash = o.cashCost() == null ? 0.0 : o.cashCost();
        out.put("Adjustments", List.of(Map.of("Name", o.name(), "Amount", cash)));
        out.put("Total", cash);
        out.putAll(CardPayments.checkoutData(backend, a));
        return out;
    }

    /**
     * Enters the giveaway with the option: within its limit, with an address for mail delivery, its
     * yards taken from the account and its cash charged on the stored card through the card processor.
     */
    private Object checkout(Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        Giveaway g = giveaway(req);
        Option o = option(g, req);
        checkOpen(g, a.guid, o);
        int fulfillment = req.get("FulfillmentTypeId") instanceof Number n ? n.intValue() : 0;
        Integer addressId = req.get("AddressId") instanceof Number n ? n.intValue() : null;
        if (!g.fulfillmentTypes.contains(fulfillment)) {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "Choose how the prize is delivered.");
        }
        if (fulfillment == MAIL && (addressId == null || a.shippingAddress == null
                || !addressId.equals(number(a.shippingAddress.get("addressId"))))) {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "Add a delivery address.");
        }
        takeYards(a, o);
        if (o.cashCost() != null && o.cashCost() > 0) {
            WalletArea.of(backend).chargeStoredCard(a, o.cashCost(), g.name + ": " + o.name());
        }
        a.yards -= o.yardsCost();
        add(a.guid, g.id, new Entry(o.id(), o.quantity(), fulfillment, fulfillment == MAIL ? addressId : null));
        return Map.of();
    }

    /** Enters the giveaway with a yards-only option. */
    private Object redeem(Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        Giveaway g = giveaway(req);
        Option o = optionById(g, req.get("EntryId"));
        if (o.cashCost() != null) {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "This entry is paid at checkout.");
        }
        checkOpen(g, a.guid, o);
        takeYards(a, o);
        a.yards -= o.yardsCost();
        add(a.guid, g.id, new Entry(o.id(), o.quantity(), PICKUP, null));
        return Map.of();
    }

    /** Takes back the account's last entry with the option while the giveaway runs; its yards return. */
    private Object cancel(Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        Giveaway g = giveaway(req);
        Option o = optionById(g, req.get("EntryId"));
        List<Entry> list = entriesOf(a.guid, g.id);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).optionId() == o.id() && g.isActive()) {
                list.remove(i);
                a.yards += o.yardsCost();
                return Map.of();
            }
        }
        throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "No entry to cancel.");
    }

    /** The giveaways the customer entered or won, active and ended. */
    private Object mine(Map<String, Object> req) {
        String guid = backend.session(req).guid;
        List<Object> out = new ArrayList<>();
        for (Giveaway g : giveaways.values()) {
            if (count(guid, g.id) > 0 || g.winners.stream().anyMatch(w -> w[0].equals(guid))) out.add(dto(g, guid));
        }
        return Map.of("Giveaways", out);
    }

    // ---- helpers ----

    private void checkOpen(Giveaway g, String guid, Option o) {
        if (!g.isActive()) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "This giveaway has ended.");
        if (bought(guid, g.id, o.id()) >= o.limit()) {
            throw new BackendStandIn.Failure(PURCHASE_LIMIT, "You have reached the limit of " + o.limit()
                    + " for " + o.name() + ".");
        }
    }

    private static void takeYards(BackendStandIn.Account a, Option o) {
        if (a.yards < o.yardsCost()) {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "You don't have enough yards.");
        }
    }

    private Giveaway giveaway(Map<String, Object> req) {
        Giveaway g = giveaways.get(number(req.get("GiveawayId")));
        if (g == null) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "No such giveaway.");
        return g;
    }

    /** The option of the request: its EntryOptionId, or its PlanId when that names an option. */
    private static Option option(Giveaway g, Map<String, Object> req) {
        Object id = req.get("EntryOptionId");
        for (Option o : g.options) if (o.id() == (number(id) == null ? -1 : number(id))) return o;
        return optionById(g, req.get("PlanId"));
    }

    private static Option optionById(Giveaway g, Object id) {
        Integer n = number(id);
        for (Option o : g.options) if (n != null && o.id() == n) return o;
        throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "No such entry option.");
    }

    private static Integer number(Object v) { return v instanceof Number n ? n.intValue() : null; }

    private List<Entry> entriesOf(String guid, int giveawayId) {
        return entries.computeIfAbsent(guid, k -> new HashMap<>()).computeIfAbsent(giveawayId, k -> new ArrayList<>());
    }

    private void add(String guid, int giveawayId, Entry e) { entriesOf(guid, giveawayId).add(e); }

    private int count(String guid, int giveawayId) {
        return entriesOf(guid, giveawayId).stream().mapToInt(Entry::quantity).sum();
    }

    /** How many times the customer bought the option. */
    private int bought(String guid, int giveawayId, int optionId) {
        return (int) entriesOf(guid, giveawayId).stream().filter(e -> e.optionId() == optionId).count();
    }

    /** The giveaway as GiveawayDto, with the customer's own entries and the winners seen by them. */
    private Map<String, Object> dto(Giveaway g, String guid) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", g.id);
        m.put("Name", g.name);
        m.put("Summary", g.summary);
        m.put("Description", g.description);
        m.put("ProductName", g.productName);
        m.put("Price", g.price);
        m.put("StartDate", DATE.format(g.start));
        m.put("EndDate", DATE.format(g.ended ? LocalDateTime.now(ZoneOffset.UTC) : g.end));
        m.put("DateAdded", DATE.format(g.added));
        m.put("Entries", count(guid, g.id));
        m.put("IsEnabled", g.isActive());
        Map<String, Object> host = new LinkedHashMap<>();
        host.put("Id", g.hostId);
        host.put("TypeId", 1);
        host.put("Name", g.hostName);
        host.put("Address", g.hostAddress);
        m.put("Host", host);
        List<Object> winners = new ArrayList<>();
        for (int i = 0; i < g.winners.size(); i++) {
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("Name", g.winners.get(i)[1]);
            w.put("Place", i + 1);
            w.put("IsCurrentUser", g.winners.get(i)[0].equals(guid));
            winners.add(w);
        }
        m.put("Winners", winners);
        return m;
    }

    /**
     * Card payments of paid entries as their checkout shows them: the card the customer stored in the
     * wallet and the card processor's metadata (WalletArea.chargeStoredCard charges the card).
     */
    static final class CardPayments {
        /** The card processor's type number, as the wallet's orders give it. */
        private static final int PROCESSOR_TYPE = 1;

        static Map<String, Object> checkoutData(BackendStandIn backend, BackendStandIn.Account a) {
            WalletArea wallet = WalletArea.of(backend);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("PaymentSource", wallet.card(a.email));
            m.put("CreditCardProcessorType", PROCESSOR_TYPE);
            m.put("MobileTokenMetaData", wallet.processor.metadata());
            return m;
        }
    }
}
