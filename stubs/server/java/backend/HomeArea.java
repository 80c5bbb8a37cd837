// Stand-in for the app's backend (tests only): the tee sheet part. Each facility's tee times per day
// (from stubs/server/teesheet.json), its daily deals, holds, add-ons, promo codes, the account's reward
// programs and their offers, checkout with golf cash or the stored card (charged by the card processor
// stand-in), and the bookings with their cancel rule. Every answer is computed from the request and the
// state kept here.
package backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tee times ("midazo/...") and reservations ("reservation/..."). A tee time is one start time on one
 * course of a facility; it holds maxPlayers players, less those held or booked. Holds and bookings
 * are kept per account guid and facility.
 */
public final class HomeArea implements BackendStandIn.Area {

    /** Error codes: the tee time is gone (the app drops its cached lists), golf cash too low. */
    public static final int TEE_TIME_GONE = 5, LOW_BALANCE = 12;

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US);
    private static final Map<BackendStandIn, HomeArea> BY_BACKEND = new WeakHashMap<>();

    /** A hold (pending reservation) or, once checked out, a booking. */
    public static final class Reservation {
        public final int id;
        public final String guid, slotId, priceId;
        public final int facilityId, players;
        public final List<Integer> promoCodeIds = new ArrayList<>();
        public final Map<Integer, Integer> products = new LinkedHashMap<>();
        /** Reward offers applied: offer id -> index of the account's reward program that pays its points. */
        public final Map<Integer, Integer> rewardOffers = new LinkedHashMap<>();
        /** Once checked out: each reward program that paid points, its balance after and what was spent. */
        public final List<Map<String, Object>> rewards = new ArrayList<>();
        public boolean booked, cancelled, paidWithBrasaVio;
        public double paid;

        Reservation(int id, String guid, int facilityId, String slotId, String priceId, int players) {
            this.id = id;
            this.guid = guid;
            this.facilityId = facilityId;
            this.slotId = slotId;
            this.priceId = priceId;
            this.players = players;
        }
    }

    private final BackendStandIn backend;
    private final Map<Integer, Map<String, Object>> sheets = new HashMap<>();
    private final Map<Integer, Reservation> reservations = new LinkedHashMap<>();
    private int nextId = 1000;

    HomeArea(BackendStandIn backend) {
        this.backend = backend;
        try {
            Map<?, ?> data = (Map<?, ?>) Json.parse(Files.readString(dataFile()));
            for (Map.Entry<?, ?> e : ((Map<?, ?>) data.get("facilities")).entrySet()) {
                @SuppressWarnings("unchecked") Map<String, Object> sheet = (Map<String, Object>) e.getValue();
                sheets.put(Integer.parseInt(e.getKey().toString()), sheet);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        synchronized (BY_BACKEND) {
            BY_BACKEND.put(backend, this);
        }
    }

    /** The tee sheet part of a backend, for tests. */
    public static HomeArea of(BackendStandIn backend) {
        synchronized (BY_BACKEND) {
            return BY_BACKEND.get(backend);
        }
    }

    private static Path dataFile() {
        String set = System.getProperty("backend.standin.teesheet");
        if (set != null) return Paths.get(set);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/server/teesheet.json");
            if (Files.exists(p)) return p;
        }
        throw new IllegalStateException("stubs/server/teesheet.json not found from " + Paths.get("").toAbsolutePath());
    }

    // ---- what tests set and read ----

    /** The account's bookings (checked out, cancelled or not). */
    public List<Reservation> bookings(String email) {
        synchronized (backend) {
            BackendStandIn.Account a = backend.account(email);
            List<Reservation> out = new ArrayList<>();
            for (Reservation r : reservations.values()) if (r.booked && r.guid.equals(a.guid)) out.add(r);
            return out;
        }
    }

    /**
     * A booking the account already has at its home facility, on the course's tee time daysAhead
     * days from today at time ("HH:mm"), paid in golf cash; returns its id.
     */
    public int addBooking(String email, int daysAhead, String time, int players, String priceId) {
        synchronized (backend) {
            BackendStandIn.Account a = backend.account(email);
            int facilityId = a.homeFacilityId;
            LocalDateTime start = LocalDateTime.of(LocalDate.now(zone(facilityId)).plusDays(daysAhead), LocalTime.parse(time));
            String slotId = facilityId + "-" + ((Number) courses(facilityId).get(0).get("id")).intValue() + "-"
                    + start.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm"));
            Reservation r = new Reservation(nextId++, a.guid, facilityId, slotId, priceId, players);
            reservations.put(r.id, r);
            r.paid = total(r);
            r.paidWithBrasaVio = true;
            r.booked = true;
            return r.id;
        }
    }

    // ---- endpoints ----

    @Override
    public Object answer(String endpoint, int facilityId, Map<String, Object> req) {
        return switch (endpoint) {
            case "midazo/GetVelleVex" -> Map.of("velleVex", velleVex(facilityId, day(facilityId, req.get("day")), false));
            case "midazo/GetPromoVelleVex", "midazo/FetchPromoVelleVex" -> promoted(facilityId, req.get("day"));
            case "midazo/GetMidaZoDetails" -> details(facilityId, req);
            case "midazo/HoldMidaZo" -> hold(facilityId, req);
            case "reservation/AddOnProductUpdate" -> updateAddOns(req);
            case "reservation/ReleaseHold" -> release(req);
            case "reservation/AddPromoCode" -> addPromoCode(req);
            case "reservation/RemovePromoCode" -> removePromoCode(req);
            case "reservation/AddRewardPromoCode" -> addReward(req);
            case "reservation/Checkout" -> checkout(req);
            case "reservation/GetReservations" -> bookingList(facilityId, req);
            case "reservation/GetReservationInfo" -> bookingDetails(booking(req));
            case "reservation/Cancel" -> cancel(req);
            default -> BackendStandIn.Area.UNHANDLED;
        };
    }

    // ---- tee times ----

    private Map<String, Object> sheet(int facilityId) {
        Map<String, Object> sheet = sheets.get(facilityId);
        if (sheet == null || backend.facility(facilityId) == null) {
            throw new BackendStandIn.Failure(BackendStandIn.UNKNOWN_FACILITY, "Unknown facility " + facilityId + ".");
        }
        return sheet;
    }

    private ZoneId zone(int facilityId) {
        return ZoneId.of(String.valueOf(backend.facility(facilityId).get("facilityTimezone")));
    }

    /** The facility's date of the request's day (epoch millis), or today there. */
    private LocalDate day(int facilityId, Object day) {
        ZoneId zone = zone(facilityId);
        return day instanceof Number n ? Instant.ofEpochMilli(n.longValue()).atZone(zone).toLocalDate() : LocalDate.now(zone);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(Map<String, Object> sheet, String name) {
        Object v = sheet.get(name);
        return v == null ? List.of() : (List<Map<String, Object>>) v;
    }

    /** The tee times of a day with room for a player, and only the daily deals when dealsOnly. */
    private List<Map<String, Object>> velleVex(int facilityId, LocalDate date, boolean dealsOnly) {
        Map<String, Object> sheet = sheet(facilityId);
        LocalTime first = LocalTime.parse(String.valueOf(sheet.get("firstTee")));
        LocalTime last = LocalTime.parse(String.valueOf(sheet.get("lastTee")));
        int interval = ((Number) sheet.get("intervalMinutes")).intValue();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> course : courses(facilityId)) {
            for (LocalTime t = first; !t.isAfter(last); t = t.plusMinutes(interval)) {
                boolean started = !LocalDateTime.of(date, t).atZone(zone(facilityId)).toInstant().isAfter(Instant.now());
                String slotId = facilityId + "-" + ((Number) course.get("id")).intValue() + "-" + LocalDateTime.of(date, t).format(DateTimeFormatter.ofPattern("yyyyMMddHHmm"));
                if (started) continue;
                Map<String, Object> item = item(facilityId, slotId);
                if (((Number) item.get("playerCount")).intValue() > 0 && (!dealsOnly || item.get("promotionId") != null)) out.add(item);
                if (t.plusMinutes(interval).isBefore(t)) break;
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> courses(int facilityId) {
        return (List<Map<String, Object>>) backend.facility(facilityId).get("courses");
    }

    private Object promoted(int facilityId, Object day) {
        List<Map<String, Object>> items = new ArrayList<>();
        LocalDate from = day(facilityId, day);
        for (int i = 0; i < 7; i++) items.addAll(velleVex(facilityId, from.plusDays(i), true));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("courses", prices(facilityId, null));
        out.put("velleVex", items);
        return out;
    }

    /** The deal a start time falls in, or null. */
    private Map<String, Object> deal(int facilityId, LocalTime time) {
        for (Map<String, Object> d : list(sheet(facilityId), "deals")) {
            if (!time.isBefore(LocalTime.parse(String.valueOf(d.get("from")))) && time.isBefore(LocalTime.parse(String.valueOf(d.get("to"))))) {
                return d;
            }
        }
        return null;
    }

    /** The price options, less the deal's percentage when there is one. */
    private List<Map<String, Object>> prices(int facilityId, Map<String, Object> deal) {
        double factor = deal == null ? 1.0 : 1.0 - ((Number) deal.get("percentOff")).doubleValue() / 100.0;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : list(sheet(facilityId), "prices")) {
            Map<String, Object> price = new LinkedHashMap<>(p);
            price.put("amount", round(((Number) p.get("amount")).doubleValue() * factor));
            out.add(price);
        }
        return out;
    }

    /** The slot of an id "facility-course-yyyyMMddHHmm", checked against the tee sheet; else TEE_TIME_GONE. */
    private LocalDateTime slotTime(int facilityId, String slotId) {
        String[] parts = slotId == null ? new String[0] : slotId.split("-");
        if (parts.length != 3 || !parts[0].equals(String.valueOf(facilityId))) {
            throw new BackendStandIn.Failure(TEE_TIME_GONE, "This tee time is no longer available.");
        }
        LocalDateTime time = LocalDateTime.parse(parts[2], DateTimeFormatter.ofPattern("yyyyMMddHHmm"));
        if (!time.atZone(zone(facilityId)).toInstant().isAfter(Instant.now())) {
            throw new BackendStandIn.Failure(TEE_TIME_GONE, "This tee time has already started.");
        }
        return time;
    }

    private int courseId(String slotId) {
        return Integer.parseInt(slotId.split("-")[1]);
    }

    private String courseName(int facilityId, int courseId) {
        for (Map<String, Object> c : courses(facilityId)) {
            if (((Number) c.get("id")).intValue() == courseId) return String.valueOf(c.get("name"));
        }
        throw new BackendStandIn.Failure(TEE_TIME_GONE, "This course no longer takes tee times.");
    }

    /** Players held or booked on a slot. */
    private int taken(String slotId) {
        int n = 0;
        for (Reservation r : reservations.values()) if (r.slotId.equals(slotId) && !r.cancelled) n += r.players;
        return n;
    }

    private int maxPlayers(int facilityId) {
        return ((Number) sheet(facilityId).get("maxPlayers")).intValue();
    }

    private Map<String, Object> item(int facilityId, String slotId) {
        LocalDateTime time = slotTime(facilityId, slotId);
        Map<String, Object> deal = deal(facilityId, time.toLocalTime());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", slotId);
        m.put("midaZoId", slotId);
        m.put("itemId", slotId);
        m.put("courseId", courseId(slotId));
        m.put("playerCount", Math.max(0, maxPlayers(facilityId) - taken(slotId)));
        m.put("dateTime", time.format(DATE_TIME));
        m.put("startTime", time.atZone(zone(facilityId)).toInstant().toEpochMilli());
        m.put("timezone", zone(facilityId).getId());
        m.put("promotionId", deal == null ? null : deal.get("id"));
        m.put("courses", prices(facilityId, deal));
        return m;
    }

    private Map<String, Object> price(int facilityId, String slotId, String priceId) {
        for (Map<String, Object> p : prices(facilityId, deal(facilityId, slotTime(facilityId, slotId).toLocalTime()))) {
            if (p.get("id").equals(priceId)) return p;
        }
        throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "This price is not offered for the tee time.");
    }

    private Object details(int facilityId, Map<String, Object> req) {
        String slotId = BackendStandIn.text(req, "midaZoId");
        Map<String, Object> item = item(facilityId, slotId);
        int room = ((Number) item.get("playerCount")).intValue();
        if (room == 0) throw new BackendStandIn.Failure(TEE_TIME_GONE, "This tee time is fully booked.");
        Map<String, Object> price = price(facilityId, slotId, BackendStandIn.text(req, "priceId"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("midaZoId", slotId);
        m.put("priceId", price.get("id"));
        m.put("promoId", item.get("promotionId"));
        m.put("courseId", item.get("courseId"));
        m.put("description", courseName(facilityId, courseId(slotId)) + " - " + price.get("name"));
        m.put("dateTime", item.get("dateTime"));
        m.put("price", price.get("amount"));
        m.put("maxPlayers", room);
        m.put("playerOptions", Math.min(room, 4));
        m.put("amenities", sheet(facilityId).get("amenities"));
        return m;
    }

    // ---- holds ----

    private Object hold(int facilityId, Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        String slotId = BackendStandIn.text(req, "midaZoId");
        int players = req.get("playerCount") instanceof Number n ? n.intValue() : 0;
        if (players < 1) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "Choose how many players.");
        reservations.values().removeIf(r -> !r.booked && r.guid.equals(a.guid));
        int room = maxPlayers(facilityId) - taken(slotId);
        slotTime(facilityId, slotId);
        if (players > room) {
            throw new BackendStandIn.Failure(TEE_TIME_GONE, room == 0 ? "This tee time is fully booked."
                    : "This tee time has room for " + room + " more players.");
        }
        price(facilityId, slotId, BackendStandIn.text(req, "priceId"));
        Reservation r = new Reservation(nextId++, a.guid, facilityId, slotId, BackendStandIn.text(req, "priceId"), players);
        reservations.put(r.id, r);
        return pendingDto(r, a);
    }

    /** The signed-in customer's hold named by reservationId. */
    private Reservation pending(Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        Reservation r = req.get("reservationId") instanceof Number n ? reservations.get(n.intValue()) : null;
        if (r == null || r.booked || !r.guid.equals(a.guid)) {
            throw new BackendStandIn.Failure(TEE_TIME_GONE, "Your hold on this tee time has expired.");
        }
        return r;
    }

    private Object release(Map<String, Object> req) {
        reservations.remove(pending(req).id);
        return Map.of();
    }

    private Object addPromoCode(Map<String, Object> req) {
        Reservation r = pending(req);
        String code = BackendStandIn.text(req, "promoCode");
        for (Map<String, Object> p : list(sheet(r.facilityId), "promoCodes")) {
            if (String.valueOf(p.get("code")).equalsIgnoreCase(code)) {
                int id = ((Number) p.get("id")).intValue();
                if (r.promoCodeIds.contains(id)) {
                    throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "The promo code " + code + " is already applied.");
                }
                r.promoCodeIds.add(id);
                return pendingDto(r, backend.session(req));
            }
        }
        throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "The promo code " + code + " is not valid.");
    }

    private Object removePromoCode(Map<String, Object> req) {
        Reservation r = pending(req);
        Object id = req.get("promoCodeId");
        r.promoCodeIds.removeIf(x -> id instanceof Number n && n.intValue() == x);
        r.rewardOffers.keySet().removeIf(x -> id instanceof Number n && n.intValue() == x);
        return pendingDto(r, backend.session(req));
    }

    /**
     * Applies a reward offer of the tee sheet, paid with points of the first of the account's reward
     * programs whose balance covers them.
     */
    private Object addReward(Map<String, Object> req) {
        Reservation r = pending(req);
        BackendStandIn.Account a = backend.session(req);
        int offerId = req.get("offerId") instanceof Number n ? n.intValue() : 0;
        Map<String, Object> offer = rewardOffer(r.facilityId, offerId);
        if (r.rewardOffers.containsKey(offerId)) {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "This reward is already applied.");
        }
        double points = ((Number) offer.get("points")).doubleValue();
        for (int i = 0; i < a.rewards.size(); i++) {
            if (a.rewards.get(i).get("balance") instanceof Number b && b.doubleValue() >= points) {
                r.rewardOffers.put(offerId, i);
                return pendingDto(r, a);
            }
        }
        throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "You don't have enough points for this reward.");
    }

    private Map<String, Object> rewardOffer(int facilityId, int offerId) {
        for (Map<String, Object> o : list(sheet(facilityId), "rewardOffers")) {
            if (((Number) o.get("id")).intValue() == offerId) return o;
        }
        throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "This reward can't be used for this tee time.");
    }

    @SuppressWarnings("unchecked")
    private Object updateAddOns(Map<String, Object> req) {
        Reservation r = pending(req);
        Object list = req.get("addOnProducts");
        for (Object o : list instanceof List<?> l ? l : List.of()) {
            Map<String, Object> p = (Map<String, Object>) o;
            int productId = ((Number) p.get("productId")).intValue();
            Map<String, Object> product = product(r.facilityId, productId);
            if (!offeredAddOns(r).contains(product)) {
                throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, product.get("name") + " is not offered at this rate.");
            }
            int quantity = Boolean.TRUE.equals(p.get("isSelected")) && p.get("quantity") instanceof Number n ? n.intValue() : 0;
            int limit = product.get("limit") instanceof Number n ? n.intValue() : Integer.MAX_VALUE;
            if (quantity > limit) {
                throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "At most " + limit + " of " + product.get("name") + " can be added.");
            }
            if (quantity > 0) r.products.put(productId, quantity); else r.products.remove(productId);
        }
        return pendingDto(r, backend.session(req));
    }

    private Map<String, Object> product(int facilityId, int productId) {
        for (Map<String, Object> p : list(sheet(facilityId), "addOns")) {
            if (((Number) p.get("productId")).intValue() == productId) return p;
        }
        throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "No such add-on.");
    }

    /** The add-ons the hold's rate offers (its "addOns" product ids). */
    private List<Map<String, Object>> offeredAddOns(Reservation r) {
        Object ids = price(r.facilityId, r.slotId, r.priceId).get("addOns");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : list(sheet(r.facilityId), "addOns")) {
            if (ids instanceof List<?> l && l.contains(p.get("productId"))) out.add(p);
        }
        return out;
    }

    // ---- amounts ----

    private double perPlayer(Reservation r) {
        return ((Number) price(r.facilityId, r.slotId, r.priceId).get("amount")).doubleValue();
    }

    private double greensFee(Reservation r) {
        return round(perPlayer(r) * r.players);
    }

    /** Each applied code's discount, by code id: its percentage of the green fees. */
    private Map<Integer, Double> discounts(Reservation r) {
        Map<Integer, Double> out = new LinkedHashMap<>();
        for (Map<String, Object> p : list(sheet(r.facilityId), "promoCodes")) {
            int id = ((Number) p.get("id")).intValue();
            if (r.promoCodeIds.contains(id)) out.put(id, round(greensFee(r) * ((Number) p.get("percentOff")).doubleValue() / 100.0));
        }
        return out;
    }

    /** Each applied reward offer's discount, by offer id: its amount off, at most the green fees. */
    private Map<Integer, Double> rewardDiscounts(Reservation r) {
        Map<Integer, Double> out = new LinkedHashMap<>();
        for (int id : r.rewardOffers.keySet()) {
            out.put(id, round(Math.min(((Number) rewardOffer(r.facilityId, id).get("amountOff")).doubleValue(), greensFee(r))));
        }
        return out;
    }

    private double addOnsAmount(Reservation r) {
        double sum = 0;
        for (Map.Entry<Integer, Integer> e : r.products.entrySet()) {
            sum += ((Number) product(r.facilityId, e.getKey()).get("price")).doubleValue() * e.getValue();
        }
        return round(sum);
    }

    private double total(Reservation r) {
        double discount = 0;
        for (double d : discounts(r).values()) discount += d;
        for (double d : rewardDiscounts(r).values()) discount += d;
        return round(Math.max(0, greensFee(r) - discount) + addOnsAmount(r));
    }

    private static double round(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    private List<Map<String, Object>> promoAdjustments(Reservation r) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<Integer, Double> discounts = discounts(r);
        for (Map<String, Object> p : list(sheet(r.facilityId), "promoCodes")) {
            Double d = discounts.get(((Number) p.get("id")).intValue());
            if (d != null) out.add(map("promoCode", p.get("code"), "amount", -d));
        }
        for (Map.Entry<Integer, Double> e : rewardDiscounts(r).entrySet()) {
            out.add(map("promoCode", rewardOffer(r.facilityId, e.getKey()).get("code"), "amount", -e.getValue()));
        }
        return out;
    }

    private List<Map<String, Object>> addOnAdjustments(Reservation r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : r.products.entrySet()) {
            Map<String, Object> p = product(r.facilityId, e.getKey());
            out.add(map("name", p.get("name"), "quantity", e.getValue(),
                    "amount", round(((Number) p.get("price")).doubleValue() * e.getValue()), "tax", 0.0));
        }
        return out;
    }

    private List<Map<String, Object>> startTimes(Reservation r) {
        return List.of(map("courseName", courseName(r.facilityId, courseId(r.slotId)),
                "startTime", slotTime(r.facilityId, r.slotId).format(DATE_TIME)));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The pending reservation as the app reads it (PendingReservationDto's names), for account a. */
    private Map<String, Object> pendingDto(Reservation r, BackendStandIn.Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        String courseName = courseName(r.facilityId, courseId(r.slotId));
        m.put("ReservationId", r.id);
        m.put("CourseName", courseName);
        m.put("MidaZoDescription", courseName + " - " + price(r.facilityId, r.slotId, r.priceId).get("name"));
        m.put("MidaZoTeeDateTime", slotTime(r.facilityId, r.slotId).format(DATE_TIME));
        m.put("Amenities", sheet(r.facilityId).get("amenities"));
        m.put("NumberOfPlayers", r.players);
        m.put("TotalAmount", total(r));
        m.put("GreensFeeAmount", greensFee(r));
        m.put("GreensFeeAmoutPerPlayer", perPlayer(r));
        m.put("AmountDueOnline", total(r));
        m.put("AmountDueAtCourse", 0.0);
        m.put("CreditCardRequired", Boolean.TRUE.equals(price(r.facilityId, r.slotId, r.priceId).get("cardRequired")));
        List<Map<String, Object>> applied = new ArrayList<>();
        List<Map<String, Object>> offered = new ArrayList<>();
        Map<Integer, Double> discounts = discounts(r);
        for (Map<String, Object> p : list(sheet(r.facilityId), "promoCodes")) {
            int id = ((Number) p.get("id")).intValue();
            offered.add(map("id", id, "active", true, "code", p.get("code"), "name", p.get("name"), "description", p.get("description")));
            if (discounts.containsKey(id)) {
                applied.add(map("promoCodeId", id, "ruleId", id, "code", p.get("code"), "appliedAmount", discounts.get(id)));
            }
        }
        for (Map.Entry<Integer, Double> e : rewardDiscounts(r).entrySet()) {
            applied.add(map("promoCodeId", e.getKey(), "ruleId", e.getKey(), "code", rewardOffer(r.facilityId, e.getKey()).get("code"),
                    "appliedAmount", e.getValue()));
        }
        m.put("PromoCodeCustomers", applied);
        m.put("PromoCodes", offered);
        m.put("AdjustmentsByDisplayGroup", List.of());
        m.put("AdjustmentsByPromoCode", promoAdjustments(r));
        m.put("RewardPrograms", rewardPrograms(r, a));
        m.put("StartTimes", startTimes(r));
        m.put("ValidCreditCardTypes", 15);
        m.put("MidaZoPolicyRequiresConfirmation", false);
        m.put("AddOnAdjustmentsWithBreakout", addOnAdjustments(r));
        List<Map<String, Object>> products = new ArrayList<>();
        int position = 0;
        for (Map<String, Object> p : offeredAddOns(r)) {
            Map<String, Object> product = new LinkedHashMap<>(p);
            product.put("quantity", r.products.getOrDefault(((Number) p.get("productId")).intValue(), 0));
            product.put("position", position++);
            products.add(product);
        }
        m.put("Products", products);
        m.put("PaymentSource", WalletArea.of(backend).card(a.email));
        m.put("CreditCardProcessorType", 0);
        m.put("MobileTokenMetaData", null);
        return m;
    }

    /**
     * The account's reward programs (its rewards, each with its points balance), each offering the tee
     * sheet's reward offers at their points.
     */
    private List<Map<String, Object>> rewardPrograms(Reservation r, BackendStandIn.Account a) {
        List<Map<String, Object>> promotions = new ArrayList<>();
        for (Map<String, Object> o : list(sheet(r.facilityId), "rewardOffers")) {
            promotions.add(map("id", o.get("id"), "name", o.get("name"), "code", o.get("code"),
                    "description", o.get("description"), "amount", o.get("points")));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < a.rewards.size(); i++) {
            Map<String, Object> program = a.rewards.get(i);
            out.add(map("id", i + 1, "name", program.get("name"), "description", program.get("description"), "discount", program.get("balance"),
                    "promotions", promotions));
        }
        return out;
    }

    // ---- checkout and bookings ----

    @SuppressWarnings("unchecked")
    private Object checkout(Map<String, Object> req) {
        Reservation r = pending(req);
        BackendStandIn.Account a = backend.session(req);
        double due = total(r);
        if (Boolean.TRUE.equals(req.get("useBrasaVio"))) {
            double balance = a.brasaVio.getOrDefault(r.facilityId, 0.0);
            if (balance < due) {
                throw new BackendStandIn.Failure(LOW_BALANCE, "Your golf cash balance is too low for this booking.");
            }
            a.brasaVio.put(r.facilityId, round(balance - due));
            r.paidWithBrasaVio = true;
        } else if (due > 0) {
            WalletArea.of(backend).chargeStoredCard(a, due, "Tee time");
        }
        Map<Integer, Map<String, Object>> used = new LinkedHashMap<>();
        for (Map.Entry<Integer, Integer> e : r.rewardOffers.entrySet()) {
            Map<String, Object> program = a.rewards.get(e.getValue());
            Map<String, Object> offer = rewardOffer(r.facilityId, e.getKey());
            double points = ((Number) offer.get("points")).doubleValue();
            program.put("balance", ((Number) program.get("balance")).doubleValue() - points);
            Map<String, Object> spent = used.computeIfAbsent(e.getValue(), i -> map("name", program.get("name"), "transactions", new ArrayList<>()));
            spent.put("runningBalance", program.get("balance"));
            ((List<Object>) spent.get("transactions")).add(map("date", backend.facilityNow(r.facilityId).format(DATE_TIME),
                    "amount", -points, "description", offer.get("name")));
        }
        r.rewards.addAll(used.values());
        r.paid = due;
        r.booked = true;
        return bookingDetails(r);
    }

    private Object bookingList(int facilityId, Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Reservation r : reservations.values()) {
            if (!r.booked || r.cancelled || !r.guid.equals(a.guid)) continue;
            int courseId = courseId(r.slotId);
            out.add(map("bookingId", r.id, "dateTime", bookingTime(r).format(DATE_TIME), "numberOfPlayers", r.players,
                    "totalAmount", r.paid, "facilityId", r.facilityId, "facilityName", backend.facility(r.facilityId).get("name"),
                    "courseId", courseId, "courseName", courseName(r.facilityId, courseId)));
        }
        return Map.of("bookings", out);
    }

    private LocalDateTime bookingTime(Reservation r) {
        String[] parts = r.slotId.split("-");
        return LocalDateTime.parse(parts[2], DateTimeFormatter.ofPattern("yyyyMMddHHmm"));
    }

    private Reservation booking(Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        Reservation r = req.get("bookingId") instanceof Number n ? reservations.get(n.intValue()) : null;
        if (r == null || !r.booked || r.cancelled || !r.guid.equals(a.guid)) {
            throw new BackendStandIn.Failure(BackendStandIn.NO_ACCOUNT, "No such booking.");
        }
        return r;
    }

    private Object bookingDetails(Reservation r) {
        Map<String, Object> m = new LinkedHashMap<>();
        String courseName = courseName(r.facilityId, courseId(r.slotId));
        String time = bookingTime(r).format(DATE_TIME);
        m.put("bookingId", r.id);
        m.put("courseName", courseName);
        m.put("description", courseName + " - " + price(r.facilityId, r.slotId, r.priceId).get("name"));
        m.put("dateTime", time);
        m.put("amenities", sheet(r.facilityId).get("amenities"));
        m.put("numberOfPlayers", r.players);
        m.put("greensFeeAmount", greensFee(r));
        m.put("effectiveGreensFeeAmount", round(greensFee(r) - (greensFee(r) + addOnsAmount(r) - r.paid)));
        m.put("amountDueOnline", r.paid);
        m.put("amountDueAtCourse", 0.0);
        m.put("totalAmount", r.paid);
        m.put("adjustmentsByDisplayGroup", List.of());
        m.put("adjustmentsByPromoCode", promoAdjustments(r));
        m.put("addOnAdjustmentsWithBreakout", addOnAdjustments(r));
        m.put("merchantAdjustments", List.of());
        m.put("creditCardMerchantAdjustments", r.paidWithBrasaVio ? List.of() : List.of(map("name", "Card", "amount", r.paid)));
        m.put("brasaVioMerchantAdjustments", r.paidWithBrasaVio ? List.of(map("name", "Golf cash", "amount", r.paid)) : List.of());
        m.put("rewards", r.rewards);
        m.put("startTimes", List.of(map("courseName", courseName, "startTime", time)));
        return m;
    }

    /** Up to cancelHours before the tee time; golf cash paid goes back to the balance. */
    private Object cancel(Map<String, Object> req) {
        Reservation r = booking(req);
        int hours = ((Number) sheet(r.facilityId).get("cancelHours")).intValue();
        Instant start = bookingTime(r).atZone(zone(r.facilityId)).toInstant();
        if (Instant.now().plusSeconds(hours * 3600L).isAfter(start)) {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT,
                    "A booking can be cancelled up to " + hours + " hours before its tee time.");
        }
        r.cancelled = true;
        if (r.paidWithBrasaVio) {
            BackendStandIn.Account a = backend.session(req);
            a.brasaVio.merge(r.facilityId, r.paid, (x, y) -> round(x + y));
        }
        return Map.of();
    }
}
