// Stand-in for the app's backend (tests only): scoring. The courses' tee boxes, round types and holes
// (pars and coordinates) come from facility.json's "scoringCourses"; the customers' rounds and the
// scores posted to the handicap service are kept here and every answer is computed from them.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Tee boxes, round types, holes with their distances, and the customer's rounds: a GPS round is created,
 * scored hole by hole and ended with its total; a score played elsewhere is posted as a completed round.
 * Round status as the app numbers it: 0 in progress, 1 completed. A round's "facilityId" is its course,
 * as the app's scoring screens use it.
 */
public final class ScoringArea implements BackendStandIn.Area {

    /** The highest strokes a hole takes; a hole's score must be 1 to this. */
    public static final int MAX_HOLE_SCORE = 15;

    private static final Map<BackendStandIn, ScoringArea> AREAS = new WeakHashMap<>();
    private static final double METERS_PER_YARD = 0.9144;

    private final BackendStandIn backend;
    /** Rounds by account guid, newest first. */
    private final Map<String, List<Map<String, Object>>> rounds = new LinkedHashMap<>();
    /** Scores posted to the handicap service, by account guid: {roundId, courseId, teeBoxId, holesTypeId, score, datePlayed}. */
    private final Map<String, List<Map<String, Object>>> posted = new LinkedHashMap<>();
    private int nextRoundId = 1001;

    ScoringArea(BackendStandIn backend) {
        this.backend = backend;
        synchronized (AREAS) {
            AREAS.put(backend, this);
        }
    }

    /** The scoring part of this backend, for tests. */
    public static ScoringArea of(BackendStandIn backend) {
        synchronized (AREAS) {
            return AREAS.get(backend);
        }
    }

    @Override
    public Object answer(String endpoint, int facilityId, Map<String, Object> req) {
        return switch (endpoint) {
            case "TeeBox/GetTeeBoxes" -> teeBoxes(facilityId, req);
            case "Round/GetRoundTypes" -> roundTypes(facilityId, req);
            case "Hole/GetHoles" -> holes(facilityId, req);
            case "Round/GetRoundsForCustomer" -> customerRounds(backend.session(req), null);
            case "Round/CreateRound" -> createRound(facilityId, req);
            case "Round/UpdateRoundHole" -> updateHole(req);
            case "Round/UpdateRoundTotal" -> updateTotal(req);
            case "Round/CompleteRound" -> complete(req);
            case "Round/DeleteRound" -> delete(req);
            case "Round/PostScore" -> postScore(facilityId, req);
            default -> UNHANDLED;
        };
    }

    // ---- what tests set and read ----

    /**
     * A completed round of the customer's, as if played on the course from the tee box: the holes of the
     * round type with these strokes (fewer strokes than holes leave the rest unscored). Returns its id.
     */
    public int addRound(String email, int courseId, int teeBoxId, int roundTypeId, String datePlayed, int... strokes) {
        return addRound(true, email, courseId, teeBoxId, roundTypeId, datePlayed, strokes);
    }

    /** A round the customer is playing: as addRound, still in progress. */
    public int addRoundInProgress(String email, int courseId, int teeBoxId, int roundTypeId, String datePlayed, int... strokes) {
        return addRound(false, email, courseId, teeBoxId, roundTypeId, datePlayed, strokes);
    }

    private int addRound(boolean completed, String email, int courseId, int teeBoxId, int roundTypeId, String datePlayed, int[] strokes) {
        synchronized (backend) {
            BackendStandIn.Account a = backend.account(email);
            Map<String, Object> round = newRound(a, backend.facility(a.homeFacilityId), courseId, teeBoxId, roundTypeId,
                    null, datePlayed);
            List<Map<String, Object>> holes = holeScores(round);
            for (int i = 0; i < strokes.length && i < holes.size(); i++) holes.get(i).put("score", strokes[i]);
            round.put("totalScore", total(round));
            round.put("status", completed ? 1 : 0);
            return (int) round.get("id");
        }
    }

    /** The customer's rounds as served (newest first). */
    public List<Map<String, Object>> rounds(String email) {
        synchronized (backend) {
            return new ArrayList<>(rounds.getOrDefault(backend.account(email).guid, List.of()));
        }
    }

    /** The scores the customer posted to the handicap service. */
    public List<Map<String, Object>> postedScores(String email) {
        synchronized (backend) {
            return new ArrayList<>(posted.getOrDefault(backend.account(email).guid, List.of()));
        }
    }

    // ---- courses ----

    private Map<String, Object> course(int facilityId, Object courseId) {
        Map<String, Object> facility = backend.facility(facilityId);
        if (facility == null) throw new BackendStandIn.Failure(BackendStandIn.UNKNOWN_FACILITY, "Unknown facility " + facilityId + ".");
        Object list = facility.get("scoringCourses");
        if (courseId instanceof Number n && list instanceof List<?> courses) {
            for (Object c : courses) {
                @SuppressWarnings("unchecked") Map<String, Object> course = (Map<String, Object>) c;
                if (number(course, "courseId") == n.intValue()) return course;
            }
        }
        throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "This course has no scorecard.");
    }

    private static String courseName(Map<String, Object> facility, int courseId) {
        for (Object c : (List<?>) facility.get("courses")) {
            Map<?, ?> course = (Map<?, ?>) c;
            if (((Number) course.get("id")).intValue() == courseId) return (String) course.get("name");
        }
        return "";
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        return (List<Map<String, Object>>) m.get(key);
    }

    private static Map<String, Object> byId(List<Map<String, Object>> items, Object id, String what) {
        if (id instanceof Number n) {
            for (Map<String, Object> item : items) if (number(item, "id") == n.intValue()) return item;
        }
        throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "Choose a " + what + " of this course.");
    }

    /** The holes a round type covers, in order. */
    private static List<Map<String, Object>> holesOf(Map<String, Object> course, Map<String, Object> roundType) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> hole : list(course, "holes")) {
            int n = number(hole, "number");
            if (n >= number(roundType, "from") && n <= number(roundType, "to")) out.add(hole);
        }
        return out;
    }

    /** Where the tee box plays the hole from: each hole has a tee position for every tee box ("tees", by tee box id). */
    private static List<?> tee(Map<String, Object> hole, Object teeBoxId) {
        return (List<?>) ((Map<?, ?>) hole.get("tees")).get(String.valueOf(((Number) teeBoxId).intValue()));
    }

    /** Yards from the tee box's tee to the middle of the hole's green. */
    private static int yardage(Map<String, Object> hole, Object teeBoxId) {
        return (int) Math.round(meters(tee(hole, teeBoxId), (List<?>) hole.get("center")) / METERS_PER_YARD);
    }

    private static double meters(List<?> from, List<?> to) {
        double lat1 = Math.toRadians(((Number) from.get(0)).doubleValue()), lat2 = Math.toRadians(((Number) to.get(0)).doubleValue());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(((Number) to.get(1)).doubleValue() - ((Number) from.get(1)).doubleValue());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(h));
    }

    /**
     * The course's tee boxes, each with its yards over the course's holes and the hole the customer is on
     * from it (holeNumber): the tee box of their newest round on the course has that round's current hole,
     * the others none (0); before any round there, each starts on the course's first hole.
     */
    private Object teeBoxes(int facilityId, Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        Map<String, Object> course = course(facilityId, req.get("courseId"));
        List<Map<String, Object>> holes = list(course, "holes");
        Map<String, Object> newest = null;
        for (Map<String, Object> r : rounds.getOrDefault(a.guid, List.of())) {
            if (newest == null && number(r, "courseId") == number(course, "courseId")) newest = r;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : list(course, "teeBoxes")) {
            int yards = 0, par = 0;
            for (Map<String, Object> hole : holes) {
                yards += yardage(hole, t.get("id"));
                par += number(hole, "par");
            }
            Object hole = newest == null ? holes.get(0).get("number") : number(newest, "teeBoxId") == number(t, "id") ? newest.get("currentHole") : 0;
            out.add(teeBox(t, yards, par, null, hole));
        }
        return Map.of("teeBoxes", out);
    }

    private static Map<String, Object> teeBox(Map<String, Object> t, int yards, int par, String roundId, Object holeNumber) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.get("id"));
        m.put("name", t.get("name"));
        if (roundId != null) m.put("roundId", roundId);
        m.put("holeNumber", holeNumber);
        m.put("yards", yards);
        m.put("par", par);
        m.put("rating", t.get("rating"));
        m.put("slope", t.get("slope"));
        return m;
    }

    private Object roundTypes(int facilityId, Map<String, Object> req) {
        backend.session(req);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : list(course(facilityId, req.get("courseId")), "roundTypes")) {
            out.add(Map.of("id", t.get("id"), "name", t.get("name")));
        }
        return Map.of("roundTypes", out);
    }

    /**
     * The course's holes with the tee of the round's tee box (roundId may also name the tee box itself),
     * the green's front, middle and back and the pin: type codes 1, 2, 3 and 4.
     */
    private Object holes(int facilityId, Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        Map<String, Object> course = course(facilityId, req.get("courseId"));
        List<Map<String, Object>> tees = list(course, "teeBoxes");
        Map<String, Object> tee = tees.get(0);
        int asked = req.get("roundId") instanceof Number n ? n.intValue() : 0;
        Map<String, Object> round = find(a, asked);
        int teeBoxId = round != null ? number(round, "teeBoxId") : asked;
        for (Map<String, Object> t : tees) if (number(t, "id") == teeBoxId) tee = t;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> hole : list(course, "holes")) {
            Map<String, Object> h = new LinkedHashMap<>();
            h.put("holeNumber", hole.get("number"));
            h.put("par", hole.get("par"));
            h.put("yardage", yardage(hole, tee.get("id")));
            List<?> at = tee(hole, tee.get("id"));
            h.put("teeBoxLocation", Map.of("holeId", hole.get("number"), "teeBoxId", tee.get("id"), "teeBoxName", tee.get("name"),
                    "latitude", at.get(0), "longitude", at.get(1)));
            List<Map<String, Object>> gps = new ArrayList<>();
            String[][] points = {{"front", "1", "Front"}, {"center", "2", "Center"}, {"back", "3", "Back"}, {"pin", "4", "Pin"}};
            for (String[] p : points) {
                List<?> ll = (List<?>) hole.get(p[0]);
                if (ll != null) gps.add(Map.of("typeCode", Integer.parseInt(p[1]), "label", p[2], "latitude", ll.get(0), "longitude", ll.get(1)));
            }
            h.put("gpsData", gps);
            out.add(h);
        }
        return Map.of("holes", out);
    }

    // ---- rounds ----

    private Map<String, Object> find(BackendStandIn.Account a, int roundId) {
        for (Map<String, Object> r : rounds.getOrDefault(a.guid, List.of())) if (number(r, "id") == roundId) return r;
        return null;
    }

    private Map<String, Object> round(Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        Object id = req.get("roundId");
        Map<String, Object> r = id instanceof Number n ? find(a, n.intValue()) : null;
        if (r == null) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "This round no longer exists.");
        return r;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> holeScores(Map<String, Object> round) {
        return (List<Map<String, Object>>) round.get("holeScores");
    }

    private static int total(Map<String, Object> round) {
        int total = 0;
        for (Map<String, Object> h : holeScores(round)) if (h.get("score") instanceof Number n) total += n.intValue();
        return total;
    }

    private Map<String, Object> newRound(BackendStandIn.Account a, Map<String, Object> facility, int courseId, Object teeBoxId,
                                         Object roundTypeId, Object targetScore, String datePlayed) {
        Map<String, Object> course = course(number(facility, "id"), courseId);
        Map<String, Object> tee = byId(list(course, "teeBoxes"), teeBoxId, "tee box");
        Map<String, Object> type = byId(list(course, "roundTypes"), roundTypeId, "number of holes");
        List<Map<String, Object>> holes = new ArrayList<>();
        int par = 0;
        for (Map<String, Object> hole : holesOf(course, type)) {
            Map<String, Object> h = new LinkedHashMap<>();
            h.put("number", hole.get("number"));
            h.put("par", hole.get("par"));
            h.put("score", null);
            holes.add(h);
            par += number(hole, "par");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", nextRoundId++);
        r.put("remoteId", UUID.randomUUID().toString());
        r.put("facilityId", courseId);
        r.put("courseId", courseId);
        r.put("courseName", courseName(facility, courseId));
        r.put("teeBoxId", tee.get("id"));
        r.put("teeBoxName", tee.get("name"));
        r.put("holesTypeId", type.get("id"));
        r.put("roundType", type.get("name"));
        r.put("par", par);
        r.put("targetScore", targetScore instanceof Number n ? n.intValue() : par);
        r.put("targetPar", par);
        r.put("currentHole", holes.isEmpty() ? 0 : holes.get(0).get("number"));
        r.put("datePlayed", datePlayed);
        r.put("status", 0);
        r.put("totalScore", 0);
        r.put("holeScores", holes);
        rounds.computeIfAbsent(a.guid, k -> new ArrayList<>()).add(0, r);
        return r;
    }

    private Object createRound(int facilityId, Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        String startDate = BackendStandIn.text(req, "startDate");
        if (startDate == null) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "The round needs its start date.");
        if (req.get("targetScore") instanceof Number n && n.intValue() <= 0) {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "The target score must be above zero.");
        }
        Object courseId = req.get("courseId");
        Map<String, Object> round = newRound(a, backend.facility(facilityId), courseId instanceof Number n ? n.intValue() : 0,
                req.get("teeBoxId"), req.get("holesTypeId"), req.get("targetScore"), startDate);
        return Map.of("id", round.get("id"));
    }

    private static Map<String, Object> updated(Map<String, Object> round) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", round.get("id"));
        m.put("totalScore", round.get("totalScore"));
        m.put("holeScores", round.get("holeScores"));
        return m;
    }

    /** holeIndex is the hole's place on the course (hole number - 1); it must be one of the round's holes. */
    private Object updateHole(Map<String, Object> req) {
        Map<String, Object> round = round(req);
        if (number(round, "status") != 0) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "This round is already over.");
        int number = (req.get("holeIndex") instanceof Number n ? n.intValue() : -1) + 1;
        int score = req.get("score") instanceof Number n ? n.intValue() : 0;
        if (score < 1 || score > MAX_HOLE_SCORE) {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "A hole's score must be 1 to " + MAX_HOLE_SCORE + ".");
        }
        for (Map<String, Object> h : holeScores(round)) {
            if (number(h, "number") == number) {
                h.put("score", score);
                round.put("currentHole", number);
                round.put("totalScore", total(round));
                return updated(round);
            }
        }
        throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "Hole " + number + " is not part of this round.");
    }

    /** Ends the round with its total; the total can't be below one stroke a hole played (gameType holes). */
    private Object updateTotal(Map<String, Object> req) {
        Map<String, Object> round = round(req);
        int score = req.get("score") instanceof Number n ? n.intValue() : 0;
        int holes = req.get("gameType") instanceof Number n ? n.intValue() : 0;
        if (holes < 1 || score < holes || score > holes * MAX_HOLE_SCORE) {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "A score of " + score + " can't be right for " + holes + " holes.");
        }
        round.put("totalScore", score);
        round.put("status", 1);
        Map<String, Object> m = updated(round);
        // A total the hole scores don't add up to (entered with holes left unscored) stands alone: no hole scores beside it.
        if (total(round) != score) m.remove("holeScores");
        return m;
    }

    private Object complete(Map<String, Object> req) {
        Map<String, Object> round = round(req);
        round.put("status", 1);
        round.put("totalScore", total(round));
        return updated(round);
    }

    private Object delete(Map<String, Object> req) {
        Map<String, Object> round = round(req);
        rounds.get(backend.session(req).guid).remove(round);
        return Map.of();
    }

    /** A score played without GPS scoring: posted to the handicap service and kept as a completed round. */
    private Object postScore(int facilityId, Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        String datePlayed = BackendStandIn.text(req, "datePlayed");
        if (datePlayed == null) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "Choose the date you played.");
        Map<String, Object> facility = backend.facility(facilityId);
        int courseId = 0;
        for (Object c : (List<?>) facility.getOrDefault("scoringCourses", List.of())) {
            @SuppressWarnings("unchecked") Map<String, Object> course = (Map<String, Object>) c;
            for (Map<String, Object> t : list(course, "teeBoxes")) {
                if (req.get("teeBoxId") instanceof Number n && number(t, "id") == n.intValue()) courseId = number(course, "courseId");
            }
        }
        if (courseId == 0) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "Choose a tee box of this course.");
        Map<String, Object> round = newRound(a, facility, courseId, req.get("teeBoxId"), req.get("holesTypeId"), null, datePlayed);
        int holes = holeScores(round).size();
        int score = req.get("score") instanceof Number n ? n.intValue() : 0;
        if (score < holes || score > holes * MAX_HOLE_SCORE) {
            rounds.get(a.guid).remove(round);
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "A score of " + score + " can't be right for " + holes + " holes.");
        }
        round.put("totalScore", score);
        round.put("status", 1);
        Map<String, Object> post = new LinkedHashMap<>();
        for (String k : List.of("id", "courseId", "teeBoxId", "holesTypeId", "totalScore", "datePlayed")) post.put(k, round.get(k));
        posted.computeIfAbsent(a.guid, k -> new ArrayList<>()).add(post);
        return customerRounds(a, round);
    }

    /** The customer's rounds (first the one given, when given) with the tee box each was played from. */
    private Object customerRounds(BackendStandIn.Account a, Map<String, Object> first) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (first != null) out.add(first);
        for (Map<String, Object> r : rounds.getOrDefault(a.guid, List.of())) if (r != first) out.add(r);
        List<Map<String, Object>> tees = new ArrayList<>();
        for (Map<String, Object> r : out) {
            Map<String, Object> facility = backend.facility(a.homeFacilityId);
            Map<String, Object> course = course(number(facility, "id"), r.get("courseId"));
            Map<String, Object> tee = byId(list(course, "teeBoxes"), r.get("teeBoxId"), "tee box");
            int yards = 0;
            for (Map<String, Object> hole : holesOf(course, byId(list(course, "roundTypes"), r.get("holesTypeId"), "number of holes"))) {
                yards += yardage(hole, tee.get("id"));
            }
            tees.add(teeBox(tee, yards, number(r, "par"), (String) r.get("remoteId"), r.get("currentHole")));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rounds", out);
        m.put("teeBoxes", tees);
        return m;
    }

    private static int number(Map<String, Object> m, String key) {
        return ((Number) m.get(key)).intValue();
    }
}
