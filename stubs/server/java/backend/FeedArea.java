// Stand-in for the app's backend (tests only): the feed part, posts, pictures, likes, comments and course feeds.
package backend;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The feed endpoints of the backend stand-in (controller "feed"): posts by customers and by
 * courses, their pictures, likes and comments, the course feeds, and the posts a giveaway puts on
 * the feed. Every answer is computed from the request and this state.
 */
public final class FeedArea implements BackendStandIn.Area {

    /** Feed item kinds (FeedItemKind) and the filter types the feed pills ask for (FeedFilter.Type). */
    static final int GENERIC = 0, GIVEAWAY = 1, SCORE = 2, COURSES = 1, BUDDIES = 2, GIVEAWAYS = 3;
    /** AllowReactionsType codes. */
    static final int NO_REACTIONS = 0, REACTIONS_AND_COMMENTS = 2;
    static final int LIKE = 1;

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.ROOT);
    private static final Map<BackendStandIn, FeedArea> AREAS = Collections.synchronizedMap(new WeakHashMap<>());

    public record Comment(int id, String guid, String firstName, String lastName, String text, Instant at) {}

    public static final class Post {
        public final int id, kind;
        /** The course that posted it (null for a customer's post). */
        public final Integer facilityId;
        public final String guid, firstName, lastName;
        public String text;
        public final Instant createdAt;
        public int allowReactions = REACTIONS_AND_COMMENTS;
        public final List<byte[]> pictures = new ArrayList<>();
        public final Set<String> likes = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();
        /** A posted round (FeedItemScoreDto): its course, tee box and holes, score and par. */
        public Map<String, Object> score;

        Post(int id, int kind, Integer facilityId, String guid, String firstName, String lastName, String text,
             Instant createdAt) {
            this.id = id;
            this.kind = kind;
            this.facilityId = facilityId;
            this.guid = guid;
            this.firstName = firstName;
            this.lastName = lastName;
            this.text = text;
            this.createdAt = createdAt;
        }
    }

    private final BackendStandIn backend;
    private final List<Post> posts = new ArrayList<>();
    private int nextId = 1;

    public FeedArea(BackendStandIn backend) {
        this.backend = backend;
        AREAS.put(backend, this);
    }

    /** The feed part of a running stand-in. */
    public static FeedArea of(BackendStandIn backend) { return AREAS.get(backend); }

    // ---- test-facing ----

    /** A customer's post, minutesAgo old. */
    public Post addPost(String email, String text, int minutesAgo) {
        BackendStandIn.Account a = backend.account(email);
        synchronized (this) {
            return add(GENERIC, null, a.guid, a.firstName, a.lastName, text, minutesAgo);
        }
    }

    /** A course's post (its name as the author), minutesAgo old; kind GIVEAWAY for a giveaway's post. */
    public synchronized Post addCoursePost(int facilityId, String courseName, String text, int minutesAgo, boolean giveaway) {
        return add(giveaway ? GIVEAWAY : GENERIC, facilityId, null, courseName, "", text, minutesAgo);
    }

    public synchronized List<Post> posts() { return new ArrayList<>(posts); }

    private Post add(int kind, Integer facilityId, String guid, String first, String last, String text, int minutesAgo) {
        Instant at = Instant.now().truncatedTo(ChronoUnit.MINUTES).minus(minutesAgo, ChronoUnit.MINUTES);
        Post p = new Post(nextId++, kind, facilityId, guid, first, last, text, at);
        posts.add(p);
        return p;
    }

    // ---- endpoints ----

    /** The zone the request's facility keeps its times in (the feed's dates are the facility's local times). */
    private ZoneId zone = ZoneId.systemDefault();

    @Override
    public synchronized Object answer(String endpoint, int facilityId, Map<String, Object> req) {
        String timezone = backend.facilityTimezone(facilityId);
        zone = timezone == null ? ZoneOffset.UTC : ZoneId.of(timezone);
        return switch (endpoint) {
            case "feed/GetFeedItems" -> feedItems(req);
            case "feed/GetFeedItem" -> feedItem(req);
            case "feed/GetProfileFeedItems" -> profileFeedItems(req);
            case "feed/GetFeedItemFeedback" -> Map.of("Feedback", feedback(post(req), backend.session(req).guid));
            case "feed/AddCommentOrReaction" -> addCommentOrReaction(req);
            case "feed/RemoveCommentOrReaction" -> removeCommentOrReaction(req);
            case "feed/AddFeedItem" -> addFeedItem(req);
            case "feed/SetAllowFeedReactions" -> setAllowReactions(req);
            case "feed/AddPictureToFeedItem" -> addPicture(req);
            case "feed/AddScoreToFeed" -> addScore(req);
            default -> UNHANDLED;
        };
    }

    /**
     * The newest Count posts created at or before Since, of the filter's types, newest first (the app
     * pages on from the oldest item of its last page).
     */
    private Object feedItems(Map<String, Object> req) {
        String guid = backend.session(req).guid;
        Instant since = date(BackendStandIn.text(req, "Since"));
        List<Integer> types = new ArrayList<>();
        if (req.get("Filters") instanceof Map<?, ?> filters && filters.get("Types") instanceof List<?> list) {
            for (Object t : list) if (t instanceof Number n) types.add(n.intValue());
        }
        List<Object> items = new ArrayList<>();
        for (Post p : newestFirst()) {
            if (since != null && p.createdAt.isAfter(since)) continue;
            if (!types.isEmpty() && !types.contains(type(p))) continue;
            if (items.size() == count(req)) break;
            items.add(dto(p, guid));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("FeedItems", items);
        out.put("PinnedFeedItems", List.of());
        return out;
    }

    private Object feedItem(Map<String, Object> req) {
        String guid = backend.session(req).guid;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("FeedItem", dto(post(req), guid));
        out.put("BuddyStatus", null);
        return out;
    }

    /**
     * A course's feed (ProfileType 1, UserId the facility) or a customer's own posts (ProfileType 0,
     * Tag the customer's guid), newest first.
     */
    private Object profileFeedItems(Map<String, Object> req) {
        String guid = backend.session(req).guid;
        Object userId = req.get("UserId");
        String tag = BackendStandIn.text(req, "Tag");
        boolean customer = req.get("ProfileType") instanceof Number type && type.intValue() == 0;
        Instant since = date(BackendStandIn.text(req, "UpdatedSince"));
        List<Object> items = new ArrayList<>();
        for (Post p : newestFirst()) {
            if (since != null && p.createdAt.isAfter(since)) continue;
            boolean course = userId instanceof Number n && p.facilityId != null && p.facilityId == n.intValue();
            boolean own = customer && tag != null && tag.equals(p.guid);
            if (!course && !own) continue;
            if (items.size() == count(req)) break;
            items.add(dto(p, guid));
        }
        return Map.of("FeedItems", items);
    }

    /** A comment (Text) or a like (ReactionType) of the signed-in customer, where the post allows it. */
    private Object addCommentOrReaction(Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        Post p = post(req);
        String text = BackendStandIn.text(req, "Text");
        if (text != null) {
            if (p.allowReactions != REACTIONS_AND_COMMENTS) {
                throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "Comments are turned off for this post.");
            }
            p.comments.add(new Comment(nextId++, a.guid, a.firstName, a.lastName, text,
                    Instant.now().truncatedTo(ChronoUnit.MINUTES)));
        } else if (req.get("ReactionType") instanceof Number n && n.intValue() == LIKE) {
            if (p.allowReactions == NO_REACTIONS) {
                throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "Reactions are turned off for this post.");
            }
            p.likes.add(a.guid);
        } else {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "Write a comment.");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Feedback", feedback(p, a.guid));
        out.put("YardsInfo", null);
        return out;
    }

    /** Removes the customer's own comment (CommentId) or, without one, their like. */
    private Object removeCommentOrReaction(Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        Post p = post(req);
        Object commentId = req.get("CommentId");
        if (commentId instanceof Number n) {
            boolean removed = p.comments.removeIf(c -> c.id() == n.intValue() && c.guid().equals(a.guid));
            if (!removed) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "No such comment.");
        } else {
            p.likes.remove(a.guid);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Feedback", feedback(p, a.guid));
        out.put("YardsInfo", null);
        return out;
    }

    private Object addFeedItem(Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        String text = BackendStandIn.text(req, "Content");
        if (text == null) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "Write something to post.");
        Post p = add(GENERIC, null, a.guid, a.firstName, a.lastName, text, 0);
        return Map.of("FeedItem", dto(p, a.guid));
    }

    /** The customer's finished round (RoundId) as a score post. */
    private Object addScore(Map<String, Object> req) {
        BackendStandIn.Account a = backend.session(req);
        Map<String, Object> round = null;
        for (Map<String, Object> r : ScoringArea.of(backend).rounds(a.email)) {
            if (req.get("RoundId") instanceof Number n && r.get("id") instanceof Number id && id.intValue() == n.intValue()) round = r;
        }
        if (round == null) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "No such round.");
        if (!(round.get("totalScore") instanceof Number total) || total.intValue() <= 0) {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "Finish the round first.");
        }
        Post p = add(SCORE, null, a.guid, a.firstName, a.lastName, a.firstName + " posted a round at " + round.get("courseName"), 0);
        Map<String, Object> score = new LinkedHashMap<>();
        score.put("Date", BackendStandIn.text(req, "EventDateTime"));
        score.put("Title", round.get("courseName"));
        score.put("Description", round.get("teeBoxName") + ", " + round.get("roundType"));
        score.put("HomeScore", total.intValue());
        score.put("AwayScore", round.get("par"));
        p.score = score;
        return Map.of();
    }

    private Object setAllowReactions(Map<String, Object> req) {
        Post p = own(req);
        if (!(req.get("Permission") instanceof Number n) || n.intValue() < NO_REACTIONS || n.intValue() > REACTIONS_AND_COMMENTS) {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "Unknown permission.");
        }
        p.allowReactions = n.intValue();
        return Map.of();
    }

    /** Adds the Base64 picture to the customer's own post at Order (1-based); answers its address. */
    private Object addPicture(Map<String, Object> req) {
        Post p = own(req);
        byte[] picture;
        try {
            picture = Base64.getMimeDecoder().decode(String.valueOf(req.get("Picture")));
        } catch (IllegalArgumentException e) {
            throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "The picture could not be read.");
        }
        if (picture.length == 0) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "The picture is empty.");
        int order = req.get("Order") instanceof Number n ? n.intValue() : p.pictures.size() + 1;
        p.pictures.add(Math.max(0, Math.min(p.pictures.size(), order - 1)), picture);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Url", pictureUrl(p, order));
        out.put("YardsInfo", null);
        return out;
    }

    // ---- helpers ----

    private List<Post> newestFirst() {
        List<Post> list = new ArrayList<>(posts);
        list.sort(Comparator.comparing((Post p) -> p.createdAt).thenComparing(p -> p.id).reversed());
        return list;
    }

    private static int type(Post p) {
        if (p.kind == GIVEAWAY) return GIVEAWAYS;
        return p.facilityId != null ? COURSES : BUDDIES;
    }

    private static int count(Map<String, Object> req) {
        return req.get("Count") instanceof Number n ? n.intValue() : 20;
    }

    private Instant date(String text) {
        return text == null ? null : LocalDateTime.parse(text, DATE).atZone(zone).toInstant();
    }

    private String format(Instant at) { return DATE.format(at.atZone(zone)); }

    private Post post(Map<String, Object> req) {
        Object id = req.get("FeedItemId");
        for (Post p : posts) if (id instanceof Number n && p.id == n.intValue()) return p;
        throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "No such post.");
    }

    /** The post of the request, which must be the signed-in customer's own. */
    private Post own(Map<String, Object> req) {
        String guid = backend.session(req).guid;
        Post p = post(req);
        if (!guid.equals(p.guid)) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "This is not your post.");
        return p;
    }

    private static String pictureUrl(Post p, int order) { return "feed/pictures/" + p.id + "/" + order; }

    private Map<String, Object> feedback(Post p, String guid) {
        List<Object> comments = new ArrayList<>();
        for (Comment c : p.comments) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Id", c.id());
            m.put("PostedBy", postedBy(c.guid(), c.firstName(), c.lastName(), null));
            m.put("DateTime", format(c.at()));
            m.put("Comment", c.text());
            comments.add(m);
        }
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("Comments", comments);
        f.put("Reactions", Map.of("Count", p.likes.size()));
        f.put("ReactionType", p.likes.contains(guid) ? LIKE : null);
        f.put("TotalCount", p.comments.size());
        return f;
    }

    private static Map<String, Object> postedBy(String guid, String first, String last, Integer facilityId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("CustomerGuid", guid);
        m.put("FirstName", first);
        m.put("LastName", last);
        m.put("FacilityId", facilityId);
        return m;
    }

    /** The post as FeedItemDto, with the viewer's own like. */
    private Map<String, Object> dto(Post p, String guid) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", p.id);
        m.put("Kind", p.kind);
        m.put("Text", p.text);
        m.put("Texts", List.of(p.text));
        List<Object> urls = new ArrayList<>();
        for (int i = 1; i <= p.pictures.size(); i++) urls.add(pictureUrl(p, i));
        m.put("PictureUrls", urls);
        m.put("Score", p.score);
        m.put("CreatedAt", format(p.createdAt));
        m.put("PostedBy", postedBy(p.guid, p.firstName, p.lastName, p.facilityId));
        m.put("ReactionCount", p.likes.size());
        m.put("CommentCount", p.comments.size());
        m.put("LikeCount", p.likes.size());
        m.put("AllowReactions", p.allowReactions);
        m.put("Feedback", feedback(p, guid));
        m.put("IsPinned", false);
        m.put("Details", List.of());
        return m;
    }
}
