// Stand-in for the app's backend (tests only): the wallet part, golf cash, payees, gifts and the stored card.
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * The wallet part of the backend stand-in: golf cash (BrasaVio) at each facility and the
 * customer's stored card. The balance itself lives in {@link BackendStandIn.Account#brasaVio};
 * this keeps the transactions, expiring parts, reload amounts, reload promo codes and orders,
 * payment requests (payment codes), payees and cards. Cards are tokenized and charged by the card
 * processor stand-in ({@link CardProcessorArea}), which declines until a test approves.
 */
public final class WalletArea implements BackendStandIn.Area {

    private static final Map<BackendStandIn, WalletArea> AREAS = Collections.synchronizedMap(new WeakHashMap<>());
    /** The times the app reads (its default date-time form, to the minute). */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** CardBrand codes, as payment.card.CardType numbers them. */
    private static final int PROCESSOR_TYPE = 1;

    private final BackendStandIn backend;
    final CardProcessorArea processor = new CardProcessorArea();

    /** guid -> facility -> transactions, oldest first. */
    private final Map<String, Map<Integer, List<Map<String, Object>>>> transactions = new HashMap<>();
    /** guid -> facility -> expiring parts {ExpiresAt, Amount}. */
    private final Map<String, Map<Integer, List<Map<String, Object>>>> expiring = new HashMap<>();
    /** guid -> the stored card (PaymentSourceDto). */
    private final Map<String, Map<String, Object>> cards = new HashMap<>();
    /** facility -> reload amounts {Amount, Bonus, BonusEnabled, Count}. */
    private final Map<Integer, List<Map<String, Object>>> reloadAmounts = new HashMap<>();
    /** facility -> reload promo codes {id, code, name, description, bonus}. */
    private final Map<Integer, List<Map<String, Object>>> reloadPromos = new HashMap<>();
    private final Map<Integer, Order> orders = new HashMap<>();
    /** payment code -> request {facility, recipient, amount, paidBy}. */
    private final Map<String, Map<String, Object>> paymentRequests = new LinkedHashMap<>();
    /** guid -> the customers one pays (those added and those sent golf cash), in order. */
    private final Map<String, List<BackendStandIn.Account>> payees = new HashMap<>();
    private int nextId = 1;

    private static final class Order {
        int id, facility;
        BackendStandIn.Account account;
        double amount, bonus;
        Map<String, Object> promo;
    }

    public WalletArea(BackendStandIn backend) {
        this.backend = backend;
        AREAS.put(backend, this);
    }

    /** The wallet part of this backend stand-in. */
    public static WalletArea of(BackendStandIn backend) { return AREAS.get(backend); }

    // ---- test-facing ----

    /** Adds a transaction (and moves the balance by amount) at the facility, dated at. */
    public void addTransaction(String email, int facilityId, double amount, String description, LocalDateTime at) {
        synchronized (backend) {
            record(backend.account(email), facilityId, amount, description, "", at);
        }
    }

    /** Part of the balance that expires at the given time. */
    public void addExpiring(String email, int facilityId, double amount, LocalDateTime at) {
        synchronized (backend) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("ExpiresAt", DATE.format(at));
            e.put("Amount", amount);
            list(expiring, backend.account(email).guid, facilityId).add(e);
        }
    }

    /** A reload amount the facility offers: pay amount, receive amount + bonus. */
    public void addReloadAmount(int facilityId, double amount, double bonus) {
        synchronized (backend) {
            List<Map<String, Object>> amounts = reloadAmounts.computeIfAbsent(facilityId, k -> new ArrayList<>());
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("Amount", amount);
            a.put("Bonus", bonus);
            a.put("BonusEnabled", bonus > 0);
            a.put("Count", amounts.size() + 1);
            amounts.add(a);
        }
    }

    /** A reload promo code of the facility that adds bonus golf cash to a reload. */
    public void addReloadPromo(int facilityId, String code, String name, String description, double bonus) {
        synchronized (backend) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", nextId++);
            p.put("code", code);
            p.put("name", name);
            p.put("description", description);
            p.put("bonus", bonus);
            reloadPromos.computeIfAbsent(facilityId, k -> new ArrayList<>()).add(p);
        }
    }

    /** A payment request of the course (what its till shows as a code); returns the code. */
    public String addPaymentRequest(int facilityId, String recipient, double amount) {
        synchronized (backend) {
            String code;
            do {
                code = UUID.randomUUID().toString().substring(0, 4).toUpperCase();
            } while (paymentRequests.containsKey(code));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("facility", facilityId);
            r.put("recipient", recipient);
            r.put("amount", amount);
            paymentRequests.put(code, r);
            return code;
        }
    }

    /** Whether the payment request of code was paid. */
    public boolean isPaid(String code) {
        synchronized (backend) {
            return paymentRequests.get(code).get("paidBy") != null;
        }
    }

    /** Stores a Visa card for the account, as if added earlier (its token from the processor). */
    public void storeCard(String email, String number, int expiryMonth, int expiryYear) {
        synchronized (backend) {
            Map<String, Object> req = new HashMap<>();
            req.put("number", processor.tokenFor(number));
            req.put("cVVLast4", number.substring(number.length() - 4));
            req.put("firstName", "Card");
            req.put("expiryMonth", expiryMonth);
            req.put("expiryYear", expiryYear);
            req.put("cardType", 1);
            cards.put(backend.account(email).guid, card(req));
        }
    }

    /** The stored card of the account (PaymentSourceDto), or null. */
    public Map<String, Object> card(String email) {
        synchronized (backend) {
            return cards.get(backend.account(email).guid);
        }
    }

    /** Makes the second account one the first pays (a recent payee). */
    public void addPayee(String email, String payeeEmail) {
        synchronized (backend) {
            payee(backend.account(email), backend.account(payeeEmail));
        }
    }

    /** The customer number a gift names for this account. */
    public int customerNumber(String email) {
        synchronized (backend) {
            return number(backend.account(email));
        }
    }

    // ---- endpoints ----

    @Override
    public Object answer(String endpoint, int facilityId, Map<String, Object> req) {
        return switch (endpoint) {
            case "customer/GetTransactions" -> transactions(facilityId, req);
            case "customer/GetExpiringBrasaVioBalances" -> expiring(facilityId, req);
            case "facility/GetBrasaVioOptions" -> options(facilityId, req);
            case "facility/GetReloadInfo" -> reloadInfo(facilityId, req);
            case "customer/BuildReloadOrder" -> buildOrder(facilityId, req);
            case "customer/AddReloadPromo" -> addPromo(req);
            case "customer/RemoveReloadPromo" -> removePromo(req);
            case "customer/CheckoutReloadOrder" -> checkout(req);
            case "customer/GetPayment" -> payment(facilityId, req);
            case "customer/Payment", "customer/PaymentNoId" -> pay(facilityId, req);
            case "customer/Gift" -> gift(facilityId, req);
            case "buddy/GetPayees" -> Map.of("payees", payeesOf(backend.session(req)));
            case "customer/SaveCreditCard" -> saveCard(req);
            case "customer/DeleteCreditCard" -> deleteCard(req);
            default -> UNHANDLED;
        };
    }

    /** Charges the account's stored card through the card processor (declined unless a test approved cards). */
    void chargeStoredCard(BackendStandIn.Account a, double amount, String description) {
        Map<String, Object> card = cards.get(a.guid);
        if (card == null) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "Add a card first.");
        processor.charge(token(card), amount, description);
    }

    /** Pays amount from the account's golf cash at the facility, kept as a transaction. */
    void payWithGolfCash(BackendStandIn.Account a, int facilityId, double amount, String description) {
        debit(a, facilityId, amount);
        record(a, facilityId, -amount, description, "", backend.facilityNow(facilityId));
    }

    /** What GetCustomerInfo adds for the account: its stored card and the card processor's metadata. */
    Map<String, Object> customerInfo(BackendStandIn.Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("paymentSource", cards.get(a.guid));
        m.put("creditCardProcessorType", PROCESSOR_TYPE);
        m.put("creditCardProcessorMetadata", Json.write(processor.metadata()));
        return m;
    }

    private Object transactions(int facilityId, Map<String, Object> req) {
        List<Map<String, Object>> all = new ArrayList<>(list(transactions, backend.session(req).guid, facilityId));
        Collections.reverse(all);
        Object count = req.get("Count");
        if (count instanceof Number n && n.intValue() > 0 && n.intValue() < all.size()) all = all.subList(0, n.intValue());
        return Map.of("Transactions", all);
    }

    private Object expiring(int facilityId, Map<String, Object> req) {
        return Map.of("Balances", list(expiring, backend.session(req).guid, facilityId));
    }

    /** Paying the course and sending golf cash, where the facility offers golf cash (isBrasaVioEnabled); none elsewhere. */
    private Object options(int facilityId, Map<String, Object> req) {
        backend.session(req);
        Map<String, Object> facility = backend.facility(facilityId);
        if (facility == null) throw new BackendStandIn.Failure(BackendStandIn.UNKNOWN_FACILITY, "Unknown facility " + facilityId + ".");
        List<Map<String, Object>> options = new ArrayList<>();
        if (Boolean.TRUE.equals(facility.get("isBrasaVioEnabled"))) {
            options.add(option(1, "Pay", "Pay " + facility.get("name")));
            options.add(option(2, "Gift", "Send golf cash"));
        }
        return Map.of("Options", options);
    }

    private static Map<String, Object> option(int id, String type, String label) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("Id", id);
        o.put("Type", type);
        o.put("Value", label);
        o.put("Label", label);
        return o;
    }

    private Object reloadInfo(int facilityId, Map<String, Object> req) {
        backend.session(req);
        List<Map<String, Object>> amounts = reloadAmounts.getOrDefault(facilityId, List.of());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Currency", "USD");
        m.put("Amounts", amounts);
        m.put("Minimum", amounts.stream().mapToDouble(a -> ((Number) a.get("Amount")).doubleValue()).min().orElse(0));
        m.put("Enabled", !amounts.isEmpty());
        m.put("Description", amounts.isEmpty() ? "" : "Golf cash to spend at the course.");
        return m;
    }

    private Object buildOrder(int facilityId, Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        Object reload = req.get("ReloadAmount");
        Object count = reload instanceof Map<?, ?> r ? r.get("Count") : null;
        Map<String, Object> offered = reloadAmounts.getOrDefault(facilityId, List.of()).stream()
                .filter(x -> sameNumber(x.get("Count"), count)).findFirst().orElse(null);
        if (offered == null) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "Choose one of the reload amounts.");
        Order o = new Order();
        o.id = nextId++;
        o.facility = facilityId;
        o.account = a;
        o.amount = ((Number) offered.get("Amount")).doubleValue();
        o.bonus = ((Number) offered.get("Bonus")).doubleValue();
        orders.put(o.id, o);
        return order(o);
    }

    private Object addPromo(Map<String, Object> req) {
        Order o = order(req);
        String code = BackendStandIn.text(req, "Code");
        o.promo = reloadPromos.getOrDefault(o.facility, List.of()).stream()
                .filter(p -> ((String) p.get("code")).equalsIgnoreCase(code)).findFirst()
                .orElseThrow(() -> new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "This promo code is not valid."));
        return order(o);
    }

    private Object removePromo(Map<String, Object> req) {
        Order o = order(req);
        o.promo = null;
        return order(o);
    }

    /** Charges the stored card the reload amount; the balance goes up by it and its bonuses. */
    private Object checkout(Map<String, Object> req) {
        Order o = order(req);
        BackendStandIn.Account a = backend.session(req);
        chargeStoredCard(a, o.amount, "Golf cash reload");
        orders.remove(o.id);
        double received = o.amount + o.bonus + promoBonus(o);
        record(a, o.facility, received, "Reload", "", backend.facilityNow(o.facility));
        return Map.of("NewBalance", balance(a, o.facility));
    }

    private Object payment(int facilityId, Map<String, Object> req) {
        backend.session(req);
        Map<String, Object> r = request(facilityId, BackendStandIn.text(req, "Code"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Count", 1);
        m.put("Amount", r.get("amount"));
        m.put("Recipient", r.get("recipient"));
        return m;
    }

    /** Pays the payment request of Reference (or the course, without one) from the balance. */
    private Object pay(int facilityId, Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        double amount = amount(req);
        String reference = BackendStandIn.text(req, "Reference");
        Map<String, Object> r = reference == null ? null : request(facilityId, reference);
        if (r != null && r.get("paidBy") != null) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "This payment was already made.");
        debit(a, facilityId, amount);
        String to = r == null ? String.valueOf(backend.facility(facilityId).get("name")) : (String) r.get("recipient");
        record(a, facilityId, -amount, "Payment to " + to, note(req), backend.facilityNow(facilityId));
        if (r != null) r.put("paidBy", a.guid);
        return Map.of("NewBalance", balance(a, facilityId));
    }

    /** Moves golf cash from the signed-in customer to the customer of Recipient at the facility. */
    private Object gift(int facilityId, Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        double amount = amount(req);
        Object recipient = req.get("Recipient");
        BackendStandIn.Account to = backend.byCustomerNumber(recipient);
        if (to == null) throw new BackendStandIn.Failure(BackendStandIn.NO_ACCOUNT, "No such customer.");
        if (to == a) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "You can't send golf cash to yourself.");
        debit(a, facilityId, amount);
        String message = BackendStandIn.text(req, "Message");
        record(a, facilityId, -amount, "Sent to " + to.firstName + " " + to.lastName, message, backend.facilityNow(facilityId));
        record(to, facilityId, amount, "From " + a.firstName + " " + a.lastName, message, backend.facilityNow(facilityId));
        payee(a, to);
        return Map.of("NewBalance", balance(a, facilityId));
    }

    private List<Map<String, Object>> payeesOf(BackendStandIn.Account a) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (BackendStandIn.Account p : payees.getOrDefault(a.guid, List.of())) list.add(customer(p));
        return list;
    }

    /** The app's customers of the first and last name given (either may be left out), other than the one asking. */
    private Map<String, Object> customer(BackendStandIn.Account c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", number(c));
        m.put("firstName", c.firstName);
        m.put("lastName", c.lastName);
        m.put("phoneNumber", c.phone);
        m.put("email", c.email);
        m.put("buddyStatus", 0);
        return m;
    }

    private void payee(BackendStandIn.Account a, BackendStandIn.Account p) {
        List<BackendStandIn.Account> list = payees.computeIfAbsent(a.guid, k -> new ArrayList<>());
        if (!list.contains(p)) list.add(p);
    }

    /** Stores the card of a token the processor issued, replacing the stored one. */
    private Object saveCard(Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        String token = BackendStandIn.text(req, "number");
        if (!processor.knows(token)) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "The card could not be verified.");
        Map<String, Object> card = card(req);
        cards.put(a.guid, card);
        return card;
    }

    private Map<String, Object> card(Map<String, Object> req) {
        String token = BackendStandIn.text(req, "number");
        String last4 = BackendStandIn.text(req, "cVVLast4");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", nextId++);
        info.put("name", "**** " + last4);
        info.put("type", BackendStandIn.text(req, "firstName"));
        info.put("card", last4);
        info.put("expiryMonth", req.get("expiryMonth"));
        info.put("expiryYear", req.get("expiryYear"));
        info.put("cardType", req.get("cardType"));
        info.put("accountNumber", token);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("cardId", nextId++);
        card.put("info", info);
        return card;
    }

    private Object deleteCard(Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        Map<String, Object> card = cards.get(a.guid);
        if (card == null || !sameNumber(info(card).get("id"), req.get("paymentId"))) {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "No such card.");
        }
        cards.remove(a.guid);
        return Map.of();
    }

    // ---- helpers ----

    /** The order as ReloadOrderDto, with the stored card and the processor's metadata. */
    private Map<String, Object> order(Order o) {
        BackendStandIn.Account a = o.account;
        double promoBonus = promoBonus(o);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("OrderId", o.id);
        m.put("ReloadAmount", o.amount);
        m.put("ReloadBonus", o.bonus);
        m.put("InitialBonusAmount", 0.0);
        m.put("NewBalance", balance(a, o.facility) + o.amount + o.bonus + promoBonus);
        m.put("AdjustmentsByDisplayGroup", List.of());
        List<Map<String, Object>> byPromo = new ArrayList<>();
        List<Map<String, Object>> applied = new ArrayList<>();
        if (o.promo != null) {
            byPromo.add(Map.of("promoCode", o.promo.get("code"), "amount", promoBonus));
            applied.add(Map.of("promoCodeId", o.promo.get("id"), "ruleId", o.promo.get("id"), "code", o.promo.get("code"),
                    "appliedAmount", promoBonus));
        }
        m.put("AdjustmentsByPromoCode", byPromo);
        m.put("PromoCodeCustomers", applied);
        List<Map<String, Object>> offers = new ArrayList<>();
        for (Map<String, Object> p : reloadPromos.getOrDefault(o.facility, List.of())) {
            offers.add(Map.of("id", p.get("id"), "active", true, "code", p.get("code"), "name", p.get("name"),
                    "description", p.get("description")));
        }
        m.put("PromoCodes", offers);
        m.put("PaymentSource", cards.get(a.guid));
        m.put("CreditCardProcessorType", PROCESSOR_TYPE);
        m.put("MobileTokenMetaData", processor.metadata());
        return m;
    }

    private Order order(Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        Object id = req.get("OrderId");
        Order o = id instanceof Number n ? orders.get(n.intValue()) : null;
        if (o == null || o.account != a) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "No such reload order.");
        return o;
    }

    private static double promoBonus(Order o) {
        return o.promo == null ? 0 : ((Number) o.promo.get("bonus")).doubleValue();
    }

    private Map<String, Object> request(int facilityId, String code) {
        Map<String, Object> r = code == null ? null : paymentRequests.get(code.toUpperCase());
        if (r == null || !sameNumber(r.get("facility"), facilityId)) {
            throw new BackendStandIn.Failure(BackendStandIn.WRONG_CODE, "No payment was found for this code.");
        }
        return r;
    }

    private static double amount(Map<String, Object> req) {
        Object v = req.get("Amount");
        if (!(v instanceof Number n) || n.doubleValue() <= 0) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "Enter an amount.");
        return n.doubleValue();
    }

    private static String note(Map<String, Object> req) {
        String note = BackendStandIn.text(req, "Note");
        return note == null ? "" : note;
    }

    private static double balance(BackendStandIn.Account a, int facilityId) {
        return a.brasaVio.getOrDefault(facilityId, 0.0);
    }

    private static void debit(BackendStandIn.Account a, int facilityId, double amount) {
        if (amount > balance(a, facilityId) + 1e-9) {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "Your golf cash balance is too low.");
        }
    }

    /** Moves the balance by amount and keeps the transaction with the balance after it. */
    private void record(BackendStandIn.Account a, int facilityId, double amount, String description, String note, LocalDateTime at) {
        double after = Math.round((balance(a, facilityId) + amount) * 100) / 100.0;
        a.brasaVio.put(facilityId, after);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("Amount", amount);
        t.put("Balance", after);
        t.put("CreatedAt", DATE.format(at));
        t.put("Reference", UUID.randomUUID().toString());
        t.put("Description", description);
        t.put("Location", String.valueOf(backend.facility(facilityId) == null ? "" : backend.facility(facilityId).get("name")));
        t.put("Category", amount >= 0 ? "Credit" : "Debit");
        t.put("Subtype", "");
        t.put("Note", note == null ? "" : note);
        t.put("Status", "Completed");
        List<Map<String, Object>> list = list(transactions, a.guid, facilityId);
        list.add(t);
        list.sort((x, y) -> ((String) x.get("CreatedAt")).compareTo((String) y.get("CreatedAt")));
    }

    private static List<Map<String, Object>> list(Map<String, Map<Integer, List<Map<String, Object>>>> by, String guid, int facilityId) {
        return by.computeIfAbsent(guid, k -> new HashMap<>()).computeIfAbsent(facilityId, k -> new ArrayList<>());
    }

    private int number(BackendStandIn.Account a) {
        return backend.customerNumber(a);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> info(Map<String, Object> card) { return (Map<String, Object>) card.get("info"); }

    private static String token(Map<String, Object> card) { return (String) info(card).get("accountNumber"); }

    private static boolean sameNumber(Object a, Object b) {
        return a instanceof Number x && b instanceof Number y && x.doubleValue() == y.doubleValue();
    }
}
