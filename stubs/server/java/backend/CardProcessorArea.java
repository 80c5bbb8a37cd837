// Stand-in for the card processor, a billing service (tests only): it declines unless a test approves.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the card processor, a billing service: its payment-token endpoint (the address the
 * backend hands out in the customer's and the reload order's processor metadata; the app posts to
 * it through PaymentTokenService's @Url) and the charges the backend makes on a stored card's token.
 * It declines every card until a test's own call to {@link #approveCards()} makes it approve.
 *
 * <p>One loopback server serves every backend stand-in of the JVM: each processor has its own path
 * {@code /processor/<id>/tokens} and its own credentials, state and approval.
 */
public final class CardProcessorArea {

    private static final Map<String, CardProcessorArea> PROCESSORS = new ConcurrentHashMap<>();
    private static HttpServer server;

    private final String id = Integer.toString(PROCESSORS.size() + 1) + "-" + Long.toHexString(System.nanoTime());
    private final String userId = "user-" + id, apiKey = "key-" + id, developerId = "dev-" + id, locationId = "loc-" + id;
    private final SecureRandom random = new SecureRandom();
    private boolean approving;
    /** Token -> card {last4, name, expiry, postalCode}. */
    private final Map<String, Map<String, Object>> tokens = new LinkedHashMap<>();
    private final List<Map<String, Object>> charges = new ArrayList<>();

    CardProcessorArea() {
        PROCESSORS.put(id, this);
    }

    /** The processor of this backend stand-in. */
    public static CardProcessorArea of(BackendStandIn backend) { return WalletArea.of(backend).processor; }

    /** From now on cards are approved: tokens are issued and charges go through. */
    public synchronized void approveCards() { approving = true; }

    /** Back to declining every card. */
    public synchronized void declineCards() { approving = false; }

    /** The charges made so far: {token, amount, description}. */
    public synchronized List<Map<String, Object>> charges() { return new ArrayList<>(charges); }

    /**
     * The metadata the backend hands out (PaymentMetadataDto): the token endpoint's address and the
     * credentials it takes. Starts the shared server on first use.
     */
    synchronized Map<String, Object> metadata() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("url", baseUrl() + "processor/" + id + "/tokens");
        m.put("userId", userId);
        m.put("userApiKey", apiKey);
        m.put("developerId", developerId);
        m.put("locationId", locationId);
        return m;
    }

    synchronized boolean knows(String token) { return token != null && tokens.containsKey(token); }

    /** Charges amount on the card of token; a declined charge throws with the processor's message. */
    synchronized void charge(String token, double amount, String description) {
        if (!knows(token)) throw new BackendStandIn.Failure(BackendStandIn.INVALID_INPUT, "Add a card first.");
        if (!approving) throw new BackendStandIn.Failure(DECLINED, DECLINE_MESSAGE);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("token", token);
        c.put("amount", amount);
        c.put("description", description);
        charges.add(c);
    }

    /** A token for a card the test already holds (as if added earlier), approved or not. */
    synchronized String tokenFor(String number) {
        String token = "tok_" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        tokens.put(token, new LinkedHashMap<>(Map.of("last4", number.substring(number.length() - 4))));
        return token;
    }

    static final int DECLINED = 402;
    static final String DECLINE_MESSAGE = "Your card was declined.";

    /** A token for the card of the request, or a problem answer (status, title, detail). */
    private synchronized Object[] token(Map<String, String> headers, Map<String, Object> body) {
        if (!userId.equals(headers.get("user-id")) || !apiKey.equals(headers.get("user-api-key"))
                || !developerId.equals(headers.get("developer-id"))) {
            return problem(401, "Unauthorized", "The credentials are not valid.");
        }
        if (!locationId.equals(BackendStandIn.text(body, "location_id"))) {
            return problem(400, "Bad request", "Unknown location.");
        }
        String number = BackendStandIn.text(body, "account_number");
        String expiry = BackendStandIn.text(body, "exp_date");
        if (number == null || !number.matches("\\d{13,19}") || !luhn(number)) {
            return problem(400, "Bad request", "The card number is not valid.");
        }
        if (expiry == null || !expiry.matches("(0[1-9]|1[0-2])\\d\\d")) {
            return problem(400, "Bad request", "The expiration date is not valid.");
        }
        if (!approving) return problem(DECLINED, "Card declined", DECLINE_MESSAGE);
        String token = "tok_" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("last4", number.substring(number.length() - 4));
        card.put("name", BackendStandIn.text(body, "name"));
        card.put("expiry", expiry);
        Object address = body.get("billing_address");
        card.put("postalCode", address instanceof Map<?, ?> a ? a.get("postal_code") : null);
        tokens.put(token, card);
        return new Object[] {200, Map.of("id", token)};
    }

    private static Object[] problem(int status, String title, String detail) {
        return new Object[] {status, Map.of("title", title, "detail", detail, "statusCode", status)};
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    // ---- the shared loopback server ----

    private static synchronized String baseUrl() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "card-processor");
                t.setDaemon(true);
                return t;
            }));
            server.createContext("/processor/", CardProcessorArea::handle);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void handle(HttpExchange ex) throws IOException {
        String[] seg = ex.getRequestURI().getPath().split("/");
        // "", processor, <id>, tokens
        CardProcessorArea processor = seg.length == 4 ? PROCESSORS.get(seg[2]) : null;
        Object[] answer;
        if (processor == null || !seg[3].equals("tokens") || !ex.getRequestMethod().equals("POST")) {
            answer = problem(404, "Not found", "No such endpoint.");
        } else {
            Map<String, String> headers = new HashMap<>();
            for (String h : List.of("user-id", "user-api-key", "developer-id")) headers.put(h, ex.getRequestHeaders().getFirst(h));
            Object body;
            try {
                body = Json.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                body = null;
            }
            @SuppressWarnings("unchecked") Map<String, Object> req = body instanceof Map ? (Map<String, Object>) body : null;
            answer = req == null ? problem(400, "Bad request", "The body is not JSON.") : processor.token(headers, req);
        }
        byte[] out = Json.write(answer[1]).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders((Integer) answer[0], out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
