// Stand-in for the app's backend (tests only): one small HTTP server on loopback that replaces both
// hosts the app calls (api.vellevex.example and mobileapi.vellevex.example). Every answer is computed
// from the request and from the state kept here; nothing is canned.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The backend stand-in. Paths are {@code POST /mobileapi/facility/<facility>/<major>/<build>/<minor.patch>/<guid>/<controller>/<Action>}
 * with JSON bodies; the app's SessionAuthInterceptor adds DeviceId, CustomerID and AuthentificationToken
 * to every body. A success answers the DTO itself; a failure answers {@code {"error":{"errorCode":n,"message":"..."}}}
 * (HTTP 200, as the backend does; the app's ErrorResponseInterceptor turns it into an error).
 *
 * <pre>
 *   BackendStandIn backend = new BackendStandIn();
 *   backend.start();          // 127.0.0.1, a free port; returns the base URL
 *   backend.useForApp();      // sets vellevex.api.url and vellevex.mobileapi.url
 *   ...
 *   backend.stop();
 * </pre>
 */
public final class BackendStandIn {

    /** Error codes the stand-in answers with. */
    public static final int NO_ACCOUNT = 1, WRONG_PASSWORD = 2, INVALID_INPUT = 3, ACCOUNT_EXISTS = 4,
            WRONG_CODE = 7, UNKNOWN_FACILITY = 9, NOT_FOUND = 404, SESSION_EXPIRED = 35, UPGRADE_REQUIRED = 426;

    /** Login action types, as login.LoginActionType numbers them. */
    public static final int CREATE_ACCOUNT = 1, VALIDATE_EMAIL_OR_CREATE_ACCOUNT = 2,
            VALIDATE_EMAIL_OR_CREATE_PASSWORD = 3, SIGN_IN = 4;

    private static final String NO_CUSTOMER = "00000000-0000-0000-0000-000000000000";
    private static final int MIN_PASSWORD = 6;

    /** A customer. appAccount is false for a customer the facility knows (e.g. from its till) who has no app account yet. */
    public static final class Account {
        public final String guid = UUID.randomUUID().toString();
        public String email, phone, password, firstName, lastName, postalCode, username;
        public boolean appAccount = true, validated, admin;
        public int homeFacilityId, yards;
        byte[] picture;
        int pictureVersion;
        Map<String, Object> shippingAddress;
        public final List<Integer> linkedFacilities = new ArrayList<>();
        /** Entries like {facilityId, id, programId, program, startDate, endDate, description}. */
        public final List<Map<String, Object>> memberPrograms = new ArrayList<>();
        /** Entries like {name, balance, transactions: [{dateTime, amount, description}]}. */
        public final List<Map<String, Object>> rewards = new ArrayList<>();
        public final List<String> feedback = new ArrayList<>();
        /** BrasaVio (golf cash) balance by facility id. */
        public final Map<Integer, Double> brasaVio = new HashMap<>();
    }

    /** A one-time code sent to an email or phone; purpose is "signon", "reset" or "email". */
    private record Code(String to, String value, String purpose, String sreKey, String guid) {}

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();       // token -> account guid
    private final Map<String, Code> codes = new HashMap<>();            // lower-case email/phone -> code
    private final Map<String, String> verified = new HashMap<>();       // lower-case email/phone -> guid, after a right code
    private final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Object>> facilities = new LinkedHashMap<>();
    private final List<String> calls = new ArrayList<>();
    private final Map<String, Integer> customerNumbers = new LinkedHashMap<>(); // account guid -> customer number
    private final SecureRandom random = new SecureRandom();
    private String minimumVersion = "0", newestVersion = "0";
    private HttpServer server;

    /** Seeds the facilities from stubs/server/facility.json (or the file the property backend.standin.facilities names). */
    public BackendStandIn() { this(dataFile()); }

    public BackendStandIn(Path facilitiesFile) {
        try {
            Map<?, ?> data = (Map<?, ?>) Json.parse(Files.readString(facilitiesFile));
            for (Object f : (List<?>) data.get("facilities")) {
                @SuppressWarnings("unchecked") Map<String, Object> facility = (Map<String, Object>) f;
                facilities.put(((Number) facility.get("id")).intValue(), facility);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Path dataFile() {
        String set = System.getProperty("backend.standin.facilities");
        if (set != null) return Paths.get(set);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/server/facility.json");
            if (Files.exists(p)) return p;
        }
        throw new IllegalStateException("stubs/server/facility.json not found from " + Paths.get("").toAbsolutePath());
    }

    // ---- life cycle ----

    /** Starts on 127.0.0.1 at a free port and returns the base URL (ending in "/"). */
    public synchronized String start() { return start(0); }

    public synchronized String start(int port) {
        if (server != null) return baseUrl();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool()); // stop() then joins no request waiting for this lock
        server.start();
        return baseUrl();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public synchronized String baseUrl() {
        if (server == null) throw new IllegalStateException("not started");
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points both of the app's hosts at this server (see ApiHosts). */
    public void useForApp() {
        System.setProperty("vellevex.api.url", baseUrl());
        System.setProperty("vellevex.mobileapi.url", baseUrl());
    }

    // ---- what tests set and read ----

    /** An app account; password may be null (the customer then signs on with a code). */
    public synchronized Account addAccount(String email, String phone, String password, String firstName, String lastName) {
        Account a = new Account();
        a.email = email;
        a.phone = phone;
        a.password = password;
        a.firstName = firstName;
        a.lastName = lastName;
        a.validated = password != null;
        a.homeFacilityId = facilities.keySet().iterator().next();
        a.linkedFacilities.add(a.homeFacilityId);
        accounts.put(a.guid, a);
        return a;
    }

    /** A customer the facility knows who has no app account yet. */
    public synchronized Account addFacilityCustomer(String email, String firstName, String lastName) {
        Account a = addAccount(email, null, null, firstName, lastName);
        a.appAccount = false;
        return a;
    }

    public synchronized Account account(String emailOrPhone) { return find(emailOrPhone); }

    /** The last code sent to this email or phone and not used yet, or null. */
    public synchronized String issuedCode(String emailOrPhone) {
        Code c = codes.get(key(emailOrPhone));
        return c == null ? null : c.value;
    }

    /**
     * App versions ("4.12.4"): below minimum every call answers UPGRADE_REQUIRED (the mandatory update);
     * below newest the facility says requiresAppStateUpdate (the optional update).
     */
    public synchronized void setConfig(String minimumVersion, String newestVersion) {
        this.minimumVersion = minimumVersion;
        this.newestVersion = newestVersion;
    }

    /** The facility as served, to change it for a test. */
    public synchronized Map<String, Object> facility(int id) { return facilities.get(id); }

    public synchronized Map<String, Object> device(String deviceId) { return devices.get(deviceId); }

    public synchronized boolean isSignedIn(String emailOrPhone) {
        Account a = find(emailOrPhone);
        return a != null && sessions.containsValue(a.guid);
    }

    /** Opens a session for the account as a sign-in would: {"customerId", "authToken"}, for a start signed in. */
    public synchronized Map<String, Object> signIn(String emailOrPhone) { return newSession(find(emailOrPhone)); }

    /** "controller/Action" of every call so far, in order. */
    public synchronized List<String> calls() { return new ArrayList<>(calls); }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json";
        try {
            String[] seg = ex.getRequestURI().getPath().split("/");
            // "", mobileapi, facility, <facility>, <major>, <build>, <minor.patch>, <guid>, <controller>, <Action>
            if (seg.length == 3 && seg[1].equals("pictures") && ex.getRequestMethod().equals("GET")) {
                byte[] picture = picture(seg[2]);
                if (picture == null) { status = 404; out = new byte[0]; } else { out = picture; type = "image/jpeg"; }
            } else if (seg.length == 10 && seg[1].equals("mobileapi") && seg[2].equals("facility")
                    && ex.getRequestMethod().equals("POST")) {
                int facilityId = Integer.parseInt(seg[3]);
                String version = seg[4] + "." + seg[6];
                Object body;
                try {
                    body = Json.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                } catch (IllegalArgumentException e) {
                    body = e;
                }
                @SuppressWarnings("unchecked") Object answer = body instanceof Exception e
                        ? error(INVALID_INPUT, "The request body is not JSON: " + e.getMessage())
                        : answer(seg[8], seg[9], facilityId, version,
                                body instanceof Map ? (Map<String, Object>) body : new HashMap<>());
                out = Json.write(answer).getBytes(StandardCharsets.UTF_8);
            } else {
                out = Json.write(error(NOT_FOUND, "No such endpoint: " + ex.getRequestMethod() + " "
                        + ex.getRequestURI().getPath())).getBytes(StandardCharsets.UTF_8);
                status = 404;
            }
        } catch (RuntimeException e) {
            status = 500;
            out = Json.write(error(500, "Stand-in failure: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized byte[] picture(String guid) {
        Account a = accounts.get(guid);
        return a == null ? null : a.picture;
    }

    /**
     * A part of the backend (one file each beside this one), asked in turn for the endpoints the
     * switch above doesn't answer; it keeps its own state and answers UNHANDLED for others' endpoints.
     */
    interface Area {
        Object UNHANDLED = new Object();

        Object answer(String endpoint, int facilityId, Map<String, Object> req);
    }

    /** The parts, each added here with one line: {@code areas.add(new XArea(this));}. */
    private final List<Area> areas = new ArrayList<>();
    {
        areas.add(new HomeArea(this));
        areas.add(new BuddiesArea(this));
        areas.add(new NotificationsArea(this));
        areas.add(new YardsArea(this));
        areas.add(new ScoringArea(this));
        areas.add(new WalletArea(this));
        areas.add(new FeedArea(this));
        areas.add(new GiveawaysArea(this));
    }

    /** Thrown to answer with an error object. */
    static final class Failure extends RuntimeException {
        final int code;
        Failure(int code, String message) { super(message); this.code = code; }
    }

    private synchronized Object answer(String controller, String action, int facilityId, String version,
                                       Map<String, Object> req) {
        calls.add(controller + "/" + action);
        try {
            if (compareVersions(version, minimumVersion) < 0) {
                throw new Failure(UPGRADE_REQUIRED, "This version of the app is no longer supported. Please update.");
            }
            return switch (controller + "/" + action) {
                case "customer/GetLoginAction" -> loginAction(facilityId, req);
                case "customer/CreateEmailAccount", "customer/CreatePhoneAccount", "customer/CreateAccount" ->
                        createAccount(facilityId, action, req);
                case "customer/LoginByEmail", "customer/LoginByPhone" -> login(req);
                case "customer/ValidateCode" -> validateCode(req);
                case "customer/ResetPasswordByEmail", "customer/ResetPasswordByPhone" -> resetPassword(req);
                case "customer/UpdatePasswordFromReset" -> updatePasswordFromReset(req);
                case "customer/UpdatePassword" -> updatePassword(req);
                case "customer/RegisterDevice" -> registerDevice(req);
                case "customer/GetCustomerInfo" -> Map.of("customerInfo", info(session(req)));
                case "customer/DeleteAccount" -> deleteAccount(req);
                case "customer/UpdateProfilePicture" -> updatePicture(req);
                case "customer/RemoveProfilePicture" -> removePicture(req);
                case "customer/SaveShippingAddress" -> saveShippingAddress(req);
                case "customer/SendValidationEmail" -> sendValidationEmail(req);
                case "customer/ValidateEmail" -> validateEmail(req);
                case "customer/GetMemberPrograms" -> memberPrograms(req);
                case "customer/GetLinkedFacilities" -> linkedFacilities(req);
                case "customer/GetRewards" -> rewards(req);
                case "customer/GetBrasaVioBalance" -> brasaVioBalance(facilityId, req);
                case "account/UpdateCustomer" -> updateCustomer(req);
                case "account/SendFeedbackByType" -> feedback(req);
                case "facility/GetFacility" -> facility(facilityId, version);
                default -> {
                    for (Area area : areas) {
                        Object out = area.answer(controller + "/" + action, facilityId, req);
                        if (out != Area.UNHANDLED) yield out;
                    }
                    throw new Failure(NOT_FOUND, "No such endpoint: " + controller + "/" + action);
                }
            };
        } catch (Failure f) {
            return error(f.code, f.getMessage());
        }
    }

    private static Map<String, Object> error(int code, String message) {
        return Map.of("error", Map.of("errorCode", code, "message", message));
    }

    private static final Map<String, Object> OK = Map.of();

    // ---- customer: sign-on ----

    /**
     * No account: CREATE_ACCOUNT. Known to the facility without an app account: VALIDATE_EMAIL_OR_CREATE_ACCOUNT.
     * App account without a password: VALIDATE_EMAIL_OR_CREATE_PASSWORD. With a password: SIGN_IN. The two
     * validate types send a one-time code; its sreKey is also accepted in place of the email by ValidateCode.
     */
    private Object loginAction(int facilityId, Map<String, Object> req) {
        String email = text(req, "email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Failure(INVALID_INPUT, "Enter a valid email address.");
        }
        Account a = find(email);
        Map<String, Object> out = new LinkedHashMap<>();
        int type = a == null ? CREATE_ACCOUNT
                : !a.appAccount ? VALIDATE_EMAIL_OR_CREATE_ACCOUNT
                : a.password == null ? VALIDATE_EMAIL_OR_CREATE_PASSWORD : SIGN_IN;
        out.put("type", type);
        out.put("facilityName", facilityName(a == null ? facilityId : a.homeFacilityId));
        out.put("reEnrollment", a != null && a.appAccount && !a.linkedFacilities.contains(facilityId));
        if (type == VALIDATE_EMAIL_OR_CREATE_ACCOUNT || type == VALIDATE_EMAIL_OR_CREATE_PASSWORD) {
            out.put("sreKey", issue(email, "signon", a.guid).sreKey);
        }
        return out;
    }

    private Object createAccount(int facilityId, String action, Map<String, Object> req) {
        boolean byPhone = "phone".equalsIgnoreCase(text(req, "type")) || action.equals("CreatePhoneAccount");
        String id = byPhone ? text(req, "phone") : text(req, "email");
        if (id == null) throw new Failure(INVALID_INPUT, byPhone ? "Enter a phone number." : "Enter an email address.");
        String password = text(req, "password");
        if (action.equals("CreateAccount") && password == null) throw new Failure(INVALID_INPUT, "Enter a password.");
        if (password != null) checkNewPassword(password, text(req, "passwordConfirmation"));
        Account a = find(id);
        if (a != null && a.appAccount) {
            throw new Failure(ACCOUNT_EXISTS, "An account already exists for " + id + ".");
        }
        if (a == null) {
            a = addAccount(byPhone ? null : id, byPhone ? id : null, null, null, null);
            a.homeFacilityId = facilityId;
            a.linkedFacilities.clear();
        }
        a.appAccount = true;
        a.password = password;
        if (text(req, "firstName") != null) a.firstName = text(req, "firstName");
        if (text(req, "lastName") != null) a.lastName = text(req, "lastName");
        verified.remove(key(id));
        if (!a.linkedFacilities.contains(facilityId)) a.linkedFacilities.add(facilityId);
        return newSession(a);
    }

    /** With a password it must match; without one the email or phone must just have been verified by a code. */
    private Object login(Map<String, Object> req) {
        String id = text(req, "email") != null ? text(req, "email") : text(req, "phone");
        Account a = id == null ? null : find(id);
        if (a == null || !a.appAccount) throw new Failure(NO_ACCOUNT, "No account was found for " + id + ".");
        String password = text(req, "password");
        if (password != null) {
            if (!password.equals(a.password)) throw new Failure(WRONG_PASSWORD, "The email or password is incorrect.");
        } else if (!a.guid.equals(verified.remove(key(id)))) {
            throw new Failure(WRONG_PASSWORD, "Enter your password, or sign on with the code we sent you.");
        }
        return newSession(a);
    }

    /** "email" may be the email, the phone or the sreKey the login action gave. */
    private Object validateCode(Map<String, Object> req) {
        String to = text(req, "email");
        String code = text(req, "code");
        Code c = to == null ? null : codes.get(key(to));
        if (c == null && to != null) {
            c = codes.values().stream().filter(x -> to.equals(x.sreKey)).findFirst().orElse(null);
        }
        if (c == null) throw new Failure(WRONG_CODE, "No code was sent to " + to + ". Ask for a new one.");
        if (!c.value.equals(code)) throw new Failure(WRONG_CODE, "The code you entered is incorrect.");
        codes.remove(key(c.to));
        verified.put(key(c.to), c.guid);
        Account a = accounts.get(c.guid);
        if (a == null) throw new Failure(NO_ACCOUNT, "The account of this code no longer exists.");
        if (c.purpose.equals("email")) a.email = c.to; // a code SendValidationEmail sent makes that email the customer's
        a.validated = true;
        return Map.of("customerInfo", info(a));
    }

    private Object resetPassword(Map<String, Object> req) {
        String id = text(req, "email") != null ? text(req, "email") : text(req, "phone");
        if (id == null) throw new Failure(INVALID_INPUT, "Enter the email or phone of your account.");
        Account a = find(id);
        if (a == null || !a.appAccount) throw new Failure(NO_ACCOUNT, "No account was found for " + id + ".");
        issue(id, "reset", a.guid);
        return OK;
    }

    private Object updatePasswordFromReset(Map<String, Object> req) {
        String email = text(req, "email");
        Code c = email == null ? null : codes.get(key(email));
        if (c == null || !c.purpose.equals("reset") || !c.value.equals(text(req, "token"))) {
            throw new Failure(WRONG_CODE, "This reset code is incorrect or has expired.");
        }
        String password = text(req, "password");
        checkNewPassword(password, null);
        codes.remove(key(email));
        accounts.get(c.guid).password = password;
        return OK;
    }

    private Object updatePassword(Map<String, Object> req) {
        Account a = session(req);
        if (a.password != null && !a.password.equals(text(req, "currentPassword"))) {
            throw new Failure(WRONG_PASSWORD, "Your current password is incorrect.");
        }
        String password = text(req, "newPassword");
        checkNewPassword(password, null);
        a.password = password;
        return OK;
    }

    private Object registerDevice(Map<String, Object> req) {
        String deviceId = text(req, "deviceId") != null ? text(req, "deviceId") : text(req, "DeviceId");
        if (deviceId == null || deviceId.equals("EMPTY")) throw new Failure(INVALID_INPUT, "A device id is required.");
        Map<String, Object> d = new LinkedHashMap<>();
        for (String k : List.of("pushNotificationsToken", "manufacturer", "model", "osVersion")) d.put(k, text(req, k));
        String guid = sessions.get(text(req, "AuthentificationToken"));
        d.put("customerId", guid);
        devices.put(deviceId, d);
        return OK;
    }

    // ---- customer: profile ----

    private Object deleteAccount(Map<String, Object> req) {
        Account a = session(req);
        accounts.remove(a.guid);
        sessions.values().removeIf(a.guid::equals);
        return OK;
    }

    private Object updatePicture(Map<String, Object> req) {
        Account a = session(req);
        try {
            a.picture = Base64.getMimeDecoder().decode(String.valueOf(req.get("image")));
        } catch (IllegalArgumentException e) {
            throw new Failure(INVALID_INPUT, "The picture could not be read.");
        }
        a.pictureVersion++;
        return OK;
    }

    private Object removePicture(Map<String, Object> req) {
        session(req).picture = null;
        return OK;
    }

    private Object saveShippingAddress(Map<String, Object> req) {
        Account a = session(req);
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("addressId", a.shippingAddress == null ? accounts.size() + random.nextInt(1000) : a.shippingAddress.get("addressId"));
        for (String k : List.of("firstName", "lastName", "telephone", "email")) s.put(k, text(req, k));
        s.put("address", req.get("getOrSetShippingAddressRequest"));
        a.shippingAddress = s;
        return Map.of("getOrSetShippingAddressResult", s);
    }

    /** Sends a code to a new email of the signed-in customer; ValidateCode then ValidateEmail makes it theirs. */
    private Object sendValidationEmail(Map<String, Object> req) {
        Account a = session(req);
        String email = text(req, "email");
        if (email == null) throw new Failure(INVALID_INPUT, "Enter an email address.");
        Account other = find(email);
        if (other != null && other != a) throw new Failure(ACCOUNT_EXISTS, "An account already exists for " + email + ".");
        issue(email, "email", a.guid);
        return OK;
    }

    private Object validateEmail(Map<String, Object> req) {
        Account a = session(req);
        String email = text(req, "email");
        if (email == null || !a.guid.equals(verified.get(key(email)))) {
            throw new Failure(WRONG_CODE, "Confirm " + email + " with the code we sent first.");
        }
        verified.remove(key(email));
        a.email = email;
        a.validated = true;
        return Map.of("customerInfo", info(a));
    }

    private Object memberPrograms(Map<String, Object> req) {
        Account a = session(req);
        Object facilityId = req.get("facilityId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : a.memberPrograms) {
            if (facilityId == null || sameNumber(p.get("facilityId"), facilityId)) out.add(p);
        }
        return Map.of("memberPrograms", out);
    }

    private Object linkedFacilities(Map<String, Object> req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : session(req).linkedFacilities) {
            out.add(Map.of("id", String.valueOf(id), "lastFetchedDate", Instant.now().toString()));
        }
        return Map.of("linkedFacilities", out);
    }

    private Object rewards(Map<String, Object> req) {
        Account a = session(req);
        Object facilityId = req.get("facilityId");
        if (facilityId != null && !facilities.containsKey(((Number) facilityId).intValue())) {
            throw new Failure(UNKNOWN_FACILITY, "Unknown facility " + Json.write(facilityId) + ".");
        }
        return Map.of("rewards", a.rewards);
    }

    // ---- account ----

    private Object updateCustomer(Map<String, Object> req) {
        Account a = session(req);
        String email = text(req, "email");
        if (email != null && find(email) != null && find(email) != a) {
            throw new Failure(ACCOUNT_EXISTS, "An account already exists for " + email + ".");
        }
        if (text(req, "firstName") != null) a.firstName = text(req, "firstName");
        if (text(req, "lastName") != null) a.lastName = text(req, "lastName");
        if (email != null) a.email = email;
        if (text(req, "phone") != null) a.phone = text(req, "phone");
        if (text(req, "postalCode") != null) a.postalCode = text(req, "postalCode");
        if (text(req, "username") != null) a.username = text(req, "username");
        return OK;
    }

    private Object feedback(Map<String, Object> req) {
        Account a = session(req);
        String text = text(req, "feedback");
        if (text == null || text.isBlank()) throw new Failure(INVALID_INPUT, "Write your feedback first.");
        a.feedback.add(Json.write(req.get("customerTypeCode")) + ": " + text);
        return OK;
    }

    // ---- facility ----

    private Object facility(int facilityId, String version) {
        Map<String, Object> f = facilities.get(facilityId);
        if (f == null) throw new Failure(UNKNOWN_FACILITY, "Unknown facility " + facilityId + ".");
        Map<String, Object> out = new LinkedHashMap<>(f);
        out.put("requiresAppStateUpdate", compareVersions(version, newestVersion) < 0);
        return out;
    }

    // ---- BrasaVio ----

    /** The signed-in customer's golf cash at the facility; all of it is available (nothing pending or reserved). */
    private Object brasaVioBalance(int facilityId, Map<String, Object> req) {
        double balance = session(req).brasaVio.getOrDefault(facilityId, 0.0);
        Map<String, Object> balances = new LinkedHashMap<>();
        balances.put("Total", balance);
        balances.put("Available", balance);
        balances.put("Pending", 0.0);
        balances.put("Reserved", 0.0);
        return Map.of("Balances", balances);
    }

    // ---- helpers ----

    /** The account of the body's AuthentificationToken (and CustomerID, when sent); else SESSION_EXPIRED. */
    Account session(Map<String, Object> req) {
        String guid = sessions.get(text(req, "AuthentificationToken"));
        String customerId = text(req, "CustomerID");
        Account a = guid == null ? null : accounts.get(guid);
        if (a == null || (customerId != null && !customerId.equals(NO_CUSTOMER) && !customerId.equals(guid))) {
            throw new Failure(SESSION_EXPIRED, "Your session has expired. Please sign in again.");
        }
        return a;
    }

    private Map<String, Object> newSession(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, a.guid);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("customerId", a.guid);
        out.put("authToken", token);
        return out;
    }

    private Map<String, Object> info(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("guid", a.guid);
        m.put("email", a.email);
        m.put("firstName", a.firstName);
        m.put("lastName", a.lastName);
        m.put("postalCode", a.postalCode);
        m.put("phone", a.phone);
        m.put("profilePictureUrl", a.picture == null ? null
                : (server == null ? "/" : baseUrl()) + "pictures/" + a.guid + "?v=" + a.pictureVersion);
        m.put("isAdmin", a.admin);
        m.put("isValidated", a.validated);
        m.put("username", a.username);
        m.put("yards", a.yards);
        for (Area area : areas) if (area instanceof WalletArea wallet) m.putAll(wallet.customerInfo(a));
        return m;
    }

    private Code issue(String to, String purpose, String guid) {
        Code c = new Code(to, String.format("%06d", random.nextInt(1_000_000)), purpose,
                UUID.randomUUID().toString(), guid);
        codes.put(key(to), c);
        return c;
    }

    private void checkNewPassword(String password, String confirmation) {
        if (password == null || password.length() < MIN_PASSWORD) {
            throw new Failure(INVALID_INPUT, "The password must have at least " + MIN_PASSWORD + " characters.");
        }
        if (confirmation != null && !confirmation.equals(password)) {
            throw new Failure(INVALID_INPUT, "The passwords do not match.");
        }
    }

    java.util.Collection<Account> accounts() { return accounts.values(); }

    /** The customer number of an account (the id the buddy, payee and gift calls carry): one per customer, given when first listed. */
    int customerNumber(Account a) { return customerNumbers.computeIfAbsent(a.guid, g -> 1001 + customerNumbers.size()); }

    /** The account of a customer number, or null. */
    Account byCustomerNumber(Object number) {
        String n = number == null ? null : number.toString().replaceAll("\\.0+$", "");
        for (Account a : accounts.values()) if (String.valueOf(customerNumber(a)).equals(n)) return a;
        return null;
    }
    Account find(String emailOrPhone) {
        String k = key(emailOrPhone);
        for (Account a : accounts.values()) {
            if (k.equals(key(a.email)) || k.equals(digits(a.phone))) return a;
        }
        return null;
    }

    String facilityTimezone(int id) { Map<String, Object> f = facilities.get(id); return f == null ? null : (String) f.get("facilityTimezone"); }

    /** The facility's wall-clock time (its facilityTimezone): the times the areas keep and serve are the facility's. */
    LocalDateTime facilityNow(int facilityId) {
        String zone = facilityTimezone(facilityId);
        if (zone == null) throw new Failure(UNKNOWN_FACILITY, "Unknown facility " + facilityId + ".");
        return LocalDateTime.now(ZoneId.of(zone));
    }

    private String facilityName(int id) {
        Map<String, Object> f = facilities.get(id);
        return f == null ? null : (String) f.get("name");
    }

    /** Emails compare case-insensitively, phones by their digits. */
    private static String key(String emailOrPhone) {
        if (emailOrPhone == null) return "";
        String s = emailOrPhone.trim();
        return s.contains("@") ? s.toLowerCase(Locale.ROOT) : digits(s);
    }

    private static String digits(String phone) { return phone == null ? "\0" : phone.replaceAll("\\D", ""); }

    static String text(Map<String, Object> req, String name) {
        Object v = req.get(name);
        return v == null || v.toString().isBlank() ? null : v.toString().trim();
    }

    private static boolean sameNumber(Object a, Object b) {
        return a instanceof Number x && b instanceof Number y && x.doubleValue() == y.doubleValue();
    }

    /** Compares dotted versions numerically ("4.12.4" &gt; "4.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try { return Integer.parseInt(s.replaceAll("\\D.*", "")); } catch (NumberFormatException e) { return 0; }
    }

    /** For the start command or a manual check: {@code java backend.BackendStandIn [port]} serves until killed. */
    public static void main(String[] args) {
        BackendStandIn backend = new BackendStandIn();
        System.out.println(backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }
}
