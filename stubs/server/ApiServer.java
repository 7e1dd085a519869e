/*
 * ApiServer: a small in-memory replacement of the app's HTTP API (the endpoints of app.api.BidApi),
 * for the tests and for starting the app on this machine. It is a stand-in, not the real service:
 * users, OTP sessions, tokens, wallets, bids, results, deposits, withdrawals, bank accounts,
 * passbook entries and settings live in memory only; markets, game types, past results and the app
 * settings are seeded from server/markets.json. Every answer is computed from the request and that
 * state, in the JSON shapes of the app's request and response classes. Fields that the app encrypts
 * with its AES helper (app.intrinsics.PhoneNumberNormalizer) are read and written with that helper.
 * Failures answer with a non-2xx status and the body
 * {"status":false,"message":..,"errorCode":..,"error":{"code":..,"errorsPayload":{"errors":[..]}}}
 * that the app's error handlers parse; 401 means a missing or unknown bearer token.
 * No SMS is sent: v1/user/verify/mobile hands the OTP back in otpKey, which the app prefills.
 * Market results for today are stored by declareResult (tests); bids are settled from stored results.
 * Market hours, dates and time stamps follow the server's clock, which tests may set (field clock).
 * Tests read the OTP of a session with otpOf, and end a token's session with expireSession (answers with
 * error code 2008) or blacklistToken (answers "The token has been blacklisted"), both status false without error.
 * Use: ApiServer s = ApiServer.start(); point the app's base URL at s.baseUrl(); s.stop().
 * From a shell: java -cp <the app's class path> server.ApiServer [port]  (prints the base URL).
 */
package server;

import app.intrinsics.PhoneNumberNormalizer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class ApiServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private static final DateTimeFormatter PLAIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A failure answered with an HTTP status and the app's error body. */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;
        Fail(int status, String code, String message) { super(message); this.status = status; this.code = code; }
    }

    interface Route { JsonObject call(JsonObject req, User user); }

    static final class User {
        int id;
        String mobile, username, mpin, refererCode, createdAt, updatedAt;
        long balance;
        final Map<String, JsonObject> settings = new LinkedHashMap<>();
        final List<JsonObject> banks = new ArrayList<>(), txns = new ArrayList<>(), deposits = new ArrayList<>(),
                withdrawals = new ArrayList<>(), bids = new ArrayList<>();
    }

    static final class Otp { String mobile, otp; boolean verified; }

    private final HttpServer http;
    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();      // by plain mobile
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> ended = new HashMap<>();          // bearer token -> "2008" (timed out) or "blacklisted"
    private final Map<String, Otp> otps = new HashMap<>();
    private final List<JsonObject> results = new ArrayList<>();          // MarketResult shape
    private final Map<String, Route> open = new HashMap<>(), authed = new HashMap<>();
    private int nextId = 1;
    private String currentToken;                                         // the bearer token of the request being answered
    /** The server's time: market hours, dates and time stamps follow it. Tests set it, e.g. to a fixed time of day. */
    public volatile Clock clock = Clock.systemDefaultZone();

    private ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/server/markets.json")) {
            if (in == null) throw new IOException("server/markets.json is not on the class path");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("results")) {
            JsonObject r = e.getAsJsonObject();
            storeResult(r.get("marketId").getAsInt(), LocalDate.now(clock).minusDays(r.get("daysAgo").getAsLong()).toString(),
                    r.get("openPana").getAsString(), r.get("closePana").getAsString());
        }
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 and a free port. */
    public static ApiServer start() { return start(0); }

    public static ApiServer start(int port) {
        try { return new ApiServer(port); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    /** The base URL for Retrofit, ending in "/api/". */
    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/"; }

    public void stop() { http.stop(0); }

    /** Stores (or replaces) the result of a market on a date (yyyy-MM-dd); closePana may be empty. */
    public synchronized void declareResult(int marketId, String date, String openPana, String closePana) {
        storeResult(marketId, date, openPana, closePana);
    }

    /** Credits a registered user's wallet as a settled deposit does (tests fund wallets with it). */
    public synchronized void credit(String mobile, long amount) {
        User u = users.get(mobile);
        if (u == null) throw new IllegalArgumentException("Unknown mobile " + mobile);
        move(u, amount, true, "BANK_TO_WALLET", "TXN" + System.currentTimeMillis() + code(4, "0123456789"), null, null, "Fund added");
    }

    /** The OTP that the server sent for an OTP session (what the user reads in the SMS); null if unknown. */
    public synchronized String otpOf(String otpSessionId) {
        Otp otp = otps.get(otpSessionId);
        return otp == null ? null : otp.otp;
    }

    /** The stored value of a user's setting (key as in v1/user/settings); null if the user or setting is unknown. */
    public synchronized String settingOf(String mobile, String key) {
        User u = users.get(mobile);
        JsonObject s = u == null ? null : u.settings.get(key);
        return s == null ? null : s.get("value").getAsString();
    }

    /** Ends the session of a bearer token as timed out: requests with it are answered with error code 2008. */
    public synchronized void expireSession(String token) { ended.put(token, "2008"); }

    /** Blacklists a bearer token: requests with it are refused with "The token has been blacklisted". */
    public synchronized void blacklistToken(String token) { ended.put(token, "blacklisted"); }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    // ---------------------------------------------------------------- plumbing

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject out;
        try {
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject req = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            Route route = open.get(path);
            User user = null;
            if (route == null) {
                route = authed.get(path);
                if (route == null) throw new Fail(404, "404", "Unknown endpoint " + path);
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                currentToken = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
                String why = ended.get(currentToken);
                if (why != null) route = (r, x) -> sessionEnded(why);
                else user = tokens.get(currentToken);
                if (user == null && why == null) throw new Fail(401, "401", "Unauthenticated");
            }
            out = route.call(req, user);
        } catch (Fail f) {
            status = f.status;
            out = failure(f.code, f.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            out = failure("400", "Bad request: " + e.getMessage());
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /**
     * The error body. The app reads it two ways: the ErrorResult parsers take error.errorsPayload.errors[0]
     * (else message), and an ErrorResponse (error.error.errorsPayload.errors) is read where a body with
     * status false is handled; both paths are present.
     */
    private JsonObject failure(String code, String message) {
        JsonArray errors = new JsonArray();
        errors.add(message);
        JsonObject payload = obj("errors", errors);
        return obj("status", false, "message", message, "errorCode", code,
                "error", obj("error", obj("code", code, "errorsPayload", payload), "errorCode", code,
                        "code", code, "errorsPayload", payload),
                "meta", meta(), "data", null);
    }

    /** The answer for a token whose session the server ended: status false without an error object, as the app's handlers read it. */
    JsonObject sessionEnded(String why) {
        boolean timedOut = "2008".equals(why);
        return obj("status", false, "message", timedOut ? "Your session has expired. Please log in again." : "The token has been blacklisted",
                "errorCode", timedOut ? "2008" : "401", "error", null, "meta", meta(), "data", null);
    }

    /** Builds a JsonObject from alternating keys and values. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    JsonObject meta() { return obj("serverTimeStamp", now(ISO)); }

    String now(DateTimeFormatter f) { return LocalDateTime.now(clock).format(f); }

    JsonObject ok(Object data, String message) {
        return obj("status", true, "message", message, "errorCode", "", "error", null, "meta", meta(), "data", data);
    }

    JsonObject okRows(List<JsonObject> rows, String message) {
        JsonObject o = ok(array(rows), message);
        o.getAsJsonObject("meta").addProperty("rowCount", rows.size());
        return o;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    static Fail bad(String message) { return new Fail(400, "400", message); }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key, int fallback) {
        try { return Integer.parseInt(plain(str(o, key))); } catch (NumberFormatException e) { return fallback; }
    }

    /** The clear text of a field that the app may send encrypted (once or twice) or plain. */
    static String plain(String s) {
        String cur = s == null ? "" : s.trim();
        for (int i = 0; i < 3 && cur.length() >= 24 && cur.length() % 4 == 0 && cur.matches("[A-Za-z0-9+/]+=*"); i++) {
            String d;
            try { d = PhoneNumberNormalizer.decrypt(cur); } catch (RuntimeException e) { d = null; }
            if (d == null) break;
            cur = d.trim();
        }
        return cur;
    }

    static String enc(String s) { return PhoneNumberNormalizer.encrypt(s); }

    static String mobileOf(JsonObject req) {
        String digits = plain(str(req, "mobile")).replaceAll("\\D", "");
        if (digits.length() < 10) throw bad("Please enter a valid 10 digit mobile number");
        return digits.substring(digits.length() - 10);
    }

    private int id() { return nextId++; }

    private String code(int length, String alphabet) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    private String setting(String key) { return seed.getAsJsonObject("appSettings").get(key).getAsString(); }

    private String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "") + code(16, "abcdef0123456789");
        tokens.put(token, u);
        return token;
    }

    /** Paged envelope of the bid list and the deposit/withdraw histories. */
    JsonObject paged(List<JsonObject> all, JsonObject req) {
        int per = Math.max(1, num(req, "per_page", 10)), page = Math.max(1, num(req, "page_number", 1));
        int last = Math.max(1, (all.size() + per - 1) / per);
        List<JsonObject> rows = all.subList(Math.min(all.size(), (page - 1) * per), Math.min(all.size(), page * per));
        return obj("current_item_count", rows.size(), "current_page", page, "data", array(rows), "is_last_page", page >= last,
                "last_page", last, "message", "Records found", "status", true, "summary", new JsonArray(),
                "total_item", all.size(), "error", null, "errorCode", "", "meta", meta());
    }

    static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    // ---------------------------------------------------------------- wallet and passbook

    /** Moves money and writes the passbook entry (PassbookResponse Transaction shape). */
    private JsonObject move(User u, long amount, boolean credit, String event, String transactionId, JsonObject bank,
                            JsonObject bid, String message) {
        long before = u.balance;
        u.balance += credit ? amount : -amount;
        String at = now(ISO);
        JsonObject t = obj("amount", amount, "bank", bank, "bids", bid, "callbackIp", null, "createdAt", at,
                "currentWalletBalance", u.balance, "customerVpa", null, "event", event, "extra", obj("message", message),
                "id", id(), "logId", "LOG" + code(10, "0123456789"), "previousWalletBalance", before, "status", "SUCCESS",
                "successAt", at, "transactionDate", now(PLAIN), "transactionId", transactionId,
                "type", credit ? "CREDIT" : "DEBIT", "updatedAt", at, "userBankId", bank == null ? null : bank.get("id"),
                "userId", u.id, "utr", null, "walletId", u.id);
        u.txns.add(t);
        return t;
    }

    // ---------------------------------------------------------------- users

    private JsonObject userJson(User u) {
        return obj("active", true, "appActive", true, "createdAt", u.createdAt, "depositActive", true, "id", u.id,
                "mobile", enc(u.mobile), "playActive", true, "refererCode", u.refererCode, "referredUser", false,
                "updatedAt", u.updatedAt, "username", u.username, "withdrawActive", true);
    }

    private Otp verifiedSession(JsonObject req, String mobile, boolean needVerified) {
        Otp otp = otps.get(str(req, "otp_session_id"));
        if (otp == null || !otp.mobile.equals(mobile)) throw bad("OTP session is invalid or has expired");
        if (needVerified && !otp.verified && !otp.otp.equals(plain(str(req, "otp")))) throw bad("Invalid OTP");
        return otp;
    }

    // ---------------------------------------------------------------- markets and results

    private void storeResult(int marketId, String date, String openPana, String closePana) {
        results.removeIf(r -> r.get("marketId").getAsInt() == marketId && str(r, "resultDate").equals(date));
        String od = digit(openPana), cd = digit(closePana);
        String at = now(ISO);
        results.add(obj("closePana", closePana, "createdAt", at, "id", id(), "marketId", marketId, "openPana", openPana,
                "resultDate", date, "resultString", (openPana.isEmpty() ? "***" : openPana) + "-" + (od == null ? "*" : od)
                        + (cd == null ? "*" : cd) + "-" + (closePana.isEmpty() ? "***" : closePana), "updatedAt", at));
    }

    /** The single digit of a pana: the last digit of the sum of its digits; null when the pana is not declared. */
    static String digit(String pana) {
        if (pana == null || pana.isEmpty()) return null;
        int sum = 0;
        for (char c : pana.toCharArray()) sum += c - '0';
        return String.valueOf(sum % 10);
    }

    private JsonObject marketSeed(int id) {
        for (JsonElement e : seed.getAsJsonArray("markets"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new Fail(404, "404", "Market not found");
    }

    /** Market shape with its status computed from the time of day. */
    private JsonObject market(JsonObject m) {
        LocalTime now = LocalTime.now(clock), openAt = LocalTime.parse(str(m, "openBidTime")), closeAt = LocalTime.parse(str(m, "closeBidTime"));
        DayOfWeek day = LocalDate.now(clock).getDayOfWeek();
        boolean closedToday = m.get("isHoliday").getAsBoolean() || (day == DayOfWeek.SATURDAY && !m.get("isSaturdayOpen").getAsBoolean())
                || (day == DayOfWeek.SUNDAY && !m.get("isSundayOpen").getAsBoolean());
        boolean openBid = !closedToday && now.isBefore(openAt), closeBid = !closedToday && now.isBefore(closeAt);
        String status = closedToday ? "HOLIDAY" : openBid ? "OPEN" : closeBid ? "CLOSE_RUNNING" : "CLOSED";
        String statusStr = closedToday ? "Holiday" : openBid ? "Running now" : closeBid ? "Running for Close" : "Closed for today";
        String created = LocalDate.now(clock).withDayOfYear(1) + "T00:00:00.000Z";
        return obj("category", str(m, "category"), "closeBidPaymentCloseTime", str(m, "closeBidTime"), "closeBidTime", str(m, "closeBidTime"),
                "createdAt", created, "currentStatus", status, "currentStatusStr", statusStr, "id", m.get("id").getAsInt(),
                "isActive", true, "isCloseBidActive", closeBid, "isHoliday", m.get("isHoliday").getAsBoolean(), "isOpenBidActive", openBid,
                "isSaturdayOpen", m.get("isSaturdayOpen").getAsBoolean(), "isSundayOpen", m.get("isSundayOpen").getAsBoolean(),
                "marketOpenTime", str(m, "openBidTime"), "name", str(m, "name"), "openBidPaymentCloseTime", str(m, "openBidTime"),
                "openBidTime", str(m, "openBidTime"), "updatedAt", created);
    }

    private List<JsonObject> resultsOf(int marketId, String date) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : results)
            if (r.get("marketId").getAsInt() == marketId && (date == null || str(r, "resultDate").equals(date))) list.add(r);
        list.sort(Comparator.comparing((JsonObject r) -> str(r, "resultDate")).reversed());
        return list;
    }

    /** What a bid of this type and session must name to win, or null while the needed part is undeclared. */
    static String winning(String type, String session, JsonObject r) {
        String op = str(r, "openPana"), cp = str(r, "closePana"), od = digit(op), cd = digit(cp);
        boolean isOpen = !"CLOSE".equalsIgnoreCase(session);
        switch (type) {
            case "SINGLE_DIGIT": case "ODD_EVEN": return isOpen ? od : cd;
            case "DOUBLE_DIGIT": return od == null || cd == null ? null : od + cd;
            case "HALF_SANGAM_A": return od == null || cp.isEmpty() ? null : od + "-" + cp;
            case "HALF_SANGAM_B": return op.isEmpty() || cd == null ? null : op + "-" + cd;
            case "FULL_SANGAM": return op.isEmpty() || cp.isEmpty() ? null : op + "-" + cp;
            default: return isOpen ? (op.isEmpty() ? null : op) : (cp.isEmpty() ? null : cp);
        }
    }

    /** Rate from GAME_RATE ("10 : 95" pays 95 for 10). */
    private double rate(String type) {
        JsonObject rates = seed.getAsJsonObject("appSettings").getAsJsonObject("GAME_RATE");
        JsonObject r = rates.has(type) ? rates.getAsJsonObject(type) : rates.getAsJsonObject("SINGLE_DIGIT");
        String[] parts = str(r, "value").split(":");
        return Double.parseDouble(parts[1].trim()) / Double.parseDouble(parts[0].trim());
    }

    /** Settles the user's pending bids whose result is declared, crediting the winnings. */
    private void settle(User u) {
        for (JsonObject b : u.bids) {
            if (!"PENDING".equals(str(b, "status"))) continue;
            List<JsonObject> rs = resultsOf(b.get("marketId").getAsInt(), str(b, "createdAt").substring(0, 10));
            if (rs.isEmpty()) continue;
            String win = winning(str(b, "marketGameType"), str(b, "gameSession"), rs.get(0));
            if (win == null) continue;
            String digit = str(b, "bidDigit").replace(" ", "");
            boolean won = digit.equalsIgnoreCase(win) || ("ODD_EVEN".equals(str(b, "marketGameType"))
                    && (digit.equalsIgnoreCase("ODD") || digit.equalsIgnoreCase("EVEN"))
                    && (Integer.parseInt(win) % 2 == 1) == digit.equalsIgnoreCase("ODD"));
            long amount = won ? Math.round(b.get("bidAmount").getAsInt() * rate(str(b, "marketGameType"))) : 0;
            b.addProperty("status", won ? "WIN" : "LOSS");
            b.addProperty("winningAmount", amount);
            b.addProperty("marketResultId", str(rs.get(0), "id"));
            b.addProperty("openPana", str(rs.get(0), "openPana"));
            b.addProperty("closePana", str(rs.get(0), "closePana"));
            b.addProperty("openDigit", Objects.toString(digit(str(rs.get(0), "openPana")), ""));
            b.addProperty("closeDigit", Objects.toString(digit(str(rs.get(0), "closePana")), ""));
            b.addProperty("updatedAt", now(ISO));
            if (won) move(u, amount, true, "BID_WON", str(b, "uuid"), null, bidWithMarket(b, "markets"), "Winning of bid " + str(b, "uuid"));
        }
    }

    private JsonObject bidWithMarket(JsonObject b, String key) {
        JsonObject copy = b.deepCopy();
        copy.add(key, market(marketSeed(b.get("marketId").getAsInt())));
        return copy;
    }

    /** Every pana of 3 digits in the game's order (0 counts as 10), split by how many digits repeat. */
    static List<String> panas(int distinct) {
        List<String> out = new ArrayList<>();
        for (int a = 1; a <= 10; a++)
            for (int b = a; b <= 10; b++)
                for (int c = b; c <= 10; c++) {
                    int kinds = (a == b ? 0 : 1) + (b == c ? 0 : 1) + 1;
                    if (distinct == 0 || kinds == distinct) out.add("" + a % 10 + b % 10 + c % 10);
                }
        return out;
    }

    static boolean matchesAny(String value, String filter) {
        if (filter.trim().isEmpty()) return true;
        for (String token : filter.split(",")) if (token.trim().equalsIgnoreCase(value)) return true;
        return false;
    }

    private JsonObject activeBank(User u) {
        for (JsonObject b : u.banks) if (b.get("active").getAsBoolean()) return b;
        return null;
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        open.put("v1/user/mobile/taken", (req, u) ->
                ok(obj("isMobileAlreadyRegistered", users.containsKey(mobileOf(req))), "Mobile number checked"));

        open.put("v1/user/username/taken", (req, u) -> {
            String name = plain(str(req, "username"));
            if (name.isEmpty()) throw bad("Please enter a user name");
            for (User x : users.values()) if (x.username.equalsIgnoreCase(name)) throw new Fail(409, "409", "User name is already taken");
            return ok(false, "User name is available");
        });

        open.put("v1/user/verify/mobile", (req, u) -> {
            Otp otp = new Otp();
            otp.mobile = mobileOf(req);
            otp.otp = code(4, "0123456789");
            String session = UUID.randomUUID().toString();
            otps.put(session, otp);
            return ok(obj("OtpSessionId", session, "otpKey", otp.otp), "OTP sent");
        });

        open.put("v1/user/otp/verify", (req, u) -> {
            Otp otp = otps.get(str(req, "otp_session_id"));
            if (otp == null) throw bad("OTP session is invalid or has expired");
            String mobile = plain(str(req, "mobile")).replaceAll("\\D", "");
            boolean valid = otp.otp.equals(plain(str(req, "otp"))) && (mobile.length() < 10 || mobile.endsWith(otp.mobile));
            otp.verified |= valid;
            return ok(obj("IsValidOtp", valid), valid ? "OTP verified" : "Invalid OTP");
        });

        open.put("v1/user/register", (req, u) -> {
            if (!"1".equals(setting("IS_NEW_REGISTRATION_ACTIVE"))) throw bad("New registrations are closed");
            String mobile = mobileOf(req);
            Otp otp = verifiedSession(req, mobile, true);
            if (users.containsKey(mobile)) throw new Fail(409, "409", "Mobile number is already registered");
            String mpin = plain(str(req, "mpin"));
            if (!mpin.matches("\\d{4}")) throw bad("MPIN must be 4 digits");
            String name = plain(str(req, "username"));
            if (name.isEmpty()) name = "user" + mobile.substring(4);
            for (User x : users.values()) if (x.username.equalsIgnoreCase(name)) throw new Fail(409, "409", "User name is already taken");
            User nu = new User();
            nu.id = id();
            nu.mobile = mobile;
            nu.username = name;
            nu.mpin = mpin;
            nu.refererCode = code(8, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789");
            nu.createdAt = nu.updatedAt = now(ISO);
            seed.getAsJsonObject("userSettings").entrySet().forEach(e -> saveSetting(nu, e.getKey(), e.getValue().getAsString()));
            users.put(mobile, nu);
            long bonus = Long.parseLong(setting("WELCOME_BONUS"));
            if (bonus > 0) move(nu, bonus, true, "WELCOME_BONUS", "WB" + nu.id, null, null, "Welcome bonus");
            return ok(obj("token", newToken(nu), "username", nu.username), "Registered successfully");
        });

        open.put("v1/user/auth", (req, u) -> {
            User x = users.get(mobileOf(req));
            if (x == null) throw new Fail(404, "404", "Mobile number is not registered");
            if (!x.mpin.equals(plain(str(req, "mpin")))) throw bad("Invalid MPIN");
            return ok(obj("token", newToken(x), "user", userJson(x)), "Logged in successfully");
        });

        open.put("v1/user/reset/mpin", (req, u) -> {
            String mobile = mobileOf(req);
            Otp otp = verifiedSession(req, mobile, false);
            if (!otp.verified) throw bad("Please verify the OTP first");
            User x = users.get(mobile);
            if (x == null) throw new Fail(404, "404", "Mobile number is not registered");
            String mpin = plain(str(req, "new_mpin"));
            if (!mpin.matches("\\d{4}")) throw bad("MPIN must be 4 digits");
            x.mpin = mpin;
            x.updatedAt = now(ISO);
            otps.values().remove(otp);
            return ok(obj("Message", "MPIN changed successfully", "mobile", enc(x.mobile), "username", x.username,
                    "userName", x.username, "refererCode", x.refererCode, "id", x.id), "MPIN changed successfully");
        });

        open.put("v1/app/settings", (req, u) -> {
            JsonObject data = new JsonObject();
            seed.getAsJsonObject("appSettings").entrySet().forEach(e -> data.addProperty(e.getKey(),
                    e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : GSON.toJson(e.getValue())));
            data.addProperty("SUPPORT_NUMBER", enc(data.get("SUPPORT_NUMBER").getAsString()));
            data.addProperty("APP_VERSIONS", enc(data.get("APP_VERSIONS").getAsString()));
            data.addProperty("DEPOSIT_URL", baseUrl() + "wallet/deposit");
            data.addProperty("WITHDRAW_URL", baseUrl() + "wallet/withdraw");
            return ok(data, "App settings");
        });

        authed.put("v1/user/detail", (req, u) -> ok(userJson(u), "User detail"));

        authed.put("v1/user/logout", (req, u) -> {
            tokens.remove(currentToken);
            return ok("Logged out successfully", "Logged out successfully");
        });

        // The old token stays valid until logout, so calls already under way with it still succeed.
        authed.put("v1/user/refresh/token", (req, u) -> ok(obj("newToken", newToken(u)), "Token refreshed"));

        authed.put("v1/user/settings", (req, u) -> {
            if (req.has("setting_name")) {
                String name = str(req, "setting_name");
                if (name.isEmpty()) throw bad("Setting name is required");
                return ok(saveSetting(u, name, str(req, "setting_value")), "Setting saved");
            }
            return okRows(new ArrayList<>(u.settings.values()), "User settings");
        });

        authed.put("v1/wallet/balance", (req, u) -> {
            settle(u);
            return ok(obj("balance", (double) u.balance), "Wallet balance");
        });

        authed.put("v1/market/list", (req, u) -> {
            String order = str(req, "order_by");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("markets")) {
                JsonObject m = market(e.getAsJsonObject());
                m.add("result", array(resultsOf(m.get("id").getAsInt(), LocalDate.now(clock).toString())));
                m.add("marketResult", array(resultsOf(m.get("id").getAsInt(), null)));
                list.add(m);
            }
            list.sort(Comparator.comparing((JsonObject m) -> str(m, "name".equals(order) ? "name" : "openBidTime")));
            return okRows(list, "Market list");
        });

        authed.put("v1/market/result", (req, u) -> {
            String date = str(req, "date").isEmpty() ? LocalDate.now(clock).toString() : str(req, "date");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("markets")) {
                JsonObject m = market(e.getAsJsonObject());
                m.add("marketResult", array(resultsOf(m.get("id").getAsInt(), date)));
                list.add(m);
            }
            return okRows(list, "Market results");
        });

        authed.put("v1/market/game/types", (req, u) -> {
            marketSeed(num(req, "market_id", -1));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("gameTypes")) {
                JsonObject g = e.getAsJsonObject();
                list.add(obj("active", true, "createdAt", LocalDate.now(clock).withDayOfYear(1) + "T00:00:00.000Z", "gameName", str(g, "gameName"),
                        "gameNameKey", str(g, "gameNameKey"), "id", g.get("id").getAsInt(), "updatedAt", LocalDate.now(clock).withDayOfYear(1) + "T00:00:00.000Z"));
            }
            return okRows(list, "Game types");
        });

        authed.put("v1/market/game/settings", (req, u) -> {
            String type = str(req, "game_type");
            List<String> values;
            switch (type) {
                case "SINGLE_PANA": case "SP_MOTOR": values = panas(3); break;
                case "DOUBLE_PANA": case "DP_MOTOR": values = panas(2); break;
                case "TRIPPLE_PANA": values = panas(1); break;
                case "SANGAM_PANA": case "PANEL_GROUP": values = panas(0); break;
                case "DOUBLE_DIGIT": values = new ArrayList<>(); for (int i = 0; i < 100; i++) values.add(String.format(Locale.ROOT, "%02d", i)); break;
                case "SINGLE_DIGIT": case "ODD_EVEN": values = Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"); break;
                default: throw new Fail(404, "404", "Unknown game type " + type);
            }
            String at = LocalDate.now(clock).withDayOfYear(1) + "T00:00:00.000Z";
            return ok(obj("createdAt", at, "id", Math.abs(type.hashCode() % 1000), "isActive", true, "marketGameTypeId", type,
                    "metaKey", type, "metaValue", values, "updatedAt", at), "Game settings");
        });

        authed.put("v1/bid/place", (req, u) -> {
            if (!"1".equals(setting("IS_BID_PLACE_ACTIVE"))) throw bad("Bidding is closed");
            JsonObject m = market(marketSeed(num(req, "market_id", -1)));
            String session = str(req, "market_game_session").toUpperCase(Locale.ROOT), type = str(req, "market_game_type");
            boolean allowed = "CLOSE".equals(session) ? m.get("isCloseBidActive").getAsBoolean() : m.get("isOpenBidActive").getAsBoolean();
            if (!allowed) throw bad("Bidding for this session is closed");
            JsonArray list = req.has("bid_list") ? req.getAsJsonArray("bid_list") : new JsonArray();
            if (list.size() == 0) throw bad("Please add at least one bid");
            long total = 0;
            for (JsonElement e : list) {
                int amount = e.getAsJsonObject().get("bid_amount").getAsInt();
                if (amount <= 0) throw bad("Bid amount must be positive");
                total += amount;
            }
            if (total != num(req, "total_bid_amount", -1)) throw bad("Total bid amount does not match the bids");
            settle(u);
            if (u.balance < total) throw bad("Insufficient wallet balance");
            String requestId = str(req, "user_unique_id").isEmpty() ? UUID.randomUUID().toString() : str(req, "user_unique_id");
            for (JsonElement e : list) {
                JsonObject in = e.getAsJsonObject();
                String at = now(PLAIN);
                JsonObject bid = obj("bidAmount", in.get("bid_amount").getAsInt(), "bidDigit", str(in, "digit"), "clientIp", "127.0.0.1",
                        "closeDigit", "", "closePana", "", "createdAt", at, "gameSession", session, "id", id(), "isActive", 1,
                        "marketGameType", type, "marketId", m.get("id").getAsInt(), "marketResultId", "", "openDigit", "",
                        "openPana", "", "status", "PENDING", "updatedAt", at, "userId", u.id, "userUniqueRequestId", requestId,
                        "uuid", "B" + code(10, "0123456789"), "winningAmount", 0);
                u.bids.add(bid);
                move(u, bid.get("bidAmount").getAsInt(), false, "BID_PLACED", str(bid, "uuid"), null, bidWithMarket(bid, "markets"),
                        "Bid placed on " + str(m, "name"));
            }
            return ok(obj("user_request_id", requestId), "Bid placed successfully");
        });

        authed.put("v1/bid/list", (req, u) -> {
            settle(u);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : newestFirst(u.bids))
                if (matchesAny(str(b, "status"), str(req, "bid_status")) && matchesAny(str(b, "marketId"), str(req, "market_id"))
                        && matchesAny(str(b, "gameSession"), str(req, "session"))) list.add(bidWithMarket(b, "bidMarket"));
            return paged(list, req);
        });

        authed.put("v1/wallet/passbook", (req, u) -> {
            settle(u);
            List<JsonObject> all = newestFirst(u.txns);
            int per = Math.max(1, num(req, "per_page", 10)), page = Math.max(1, num(req, "page_number", 1));
            int last = Math.max(1, (all.size() + per - 1) / per), from = (page - 1) * per;
            List<JsonObject> rows = all.subList(Math.min(all.size(), from), Math.min(all.size(), page * per));
            String path = baseUrl() + "v1/wallet/passbook";
            List<JsonObject> links = new ArrayList<>();
            for (int p = 1; p <= last; p++) links.add(obj("active", p == page, "label", String.valueOf(p), "url", path + "?page=" + p));
            return ok(obj("current_page", page, "data", array(rows), "first_page_url", path + "?page=1", "from", rows.isEmpty() ? 0 : from + 1,
                    "last_page", last, "last_page_url", path + "?page=" + last, "links", array(links),
                    "next_page_url", page < last ? path + "?page=" + (page + 1) : null, "path", path, "per_page", per,
                    "prev_page_url", page > 1 ? path + "?page=" + (page - 1) : null, "to", from + rows.size(), "total", all.size()), "Passbook");
        });

        authed.put("wallet/deposit", (req, u) -> {
            if (!"1".equals(setting("IS_WALLET_DEPOSIT_ACTIVE"))) throw bad("Deposits are closed");
            long amount = num(req, "amount", -1);
            boolean first = u.deposits.stream().noneMatch(d -> "SUCCESS".equals(str(d, "status")));
            long min = Long.parseLong(setting("MINIMUM_DEPOSIT_LIMIT")), max = Long.parseLong(setting(first ? "MAXIMUM_FIRST_TIME_DEPOSIT" : "MAXIMUM_DEPOSIT_LIMIT"));
            if (amount < min) throw bad("Minimum deposit amount is " + min);
            if (amount > max) throw bad("Maximum deposit amount is " + max);
            String txid = "TXN" + System.currentTimeMillis() + code(4, "0123456789"), at = now(ISO);
            String intent = "upi://pay?pa=" + str(seed, "upiPayee") + "&pn=Wallet&tr=" + txid + "&am=" + amount + "&cu=INR&tn=Deposit";
            u.deposits.add(obj("amount", amount, "callbackIp", null, "createdAt", at, "currentWalletBalance", u.balance, "event", "BANK_TO_WALLET",
                    "extra", obj("pg_response", obj("isRedirectMode", false, "isSeamless", false, "paymentAmount", String.valueOf(amount),
                            "paymentLink", intent, "pgId", "1", "pgName", "UPI_INTENT", "pgRequestEndTime", at, "pgRequestStartTime", at,
                            "referenceId1", null, "referenceId2", null, "referenceId3", null, "responseBody", null, "responseBodyString", null,
                            "responseCode", "200", "responseMessage", "Intent created", "status", true, "transactionId", txid)),
                    "id", id(), "logId", "LOG" + code(10, "0123456789"), "previousWalletBalance", u.balance, "status", "PENDING",
                    "successAt", null, "transactionId", txid, "type", "CREDIT", "updatedAt", at, "userBankId", null, "userId", u.id,
                    "utr", null, "walletId", u.id, "transactionDate", now(PLAIN)));
            return ok(obj("intent", intent, "transactionId", txid), "Deposit request created");
        });

        authed.put("v1/wallet/update/payment/status", (req, u) -> {
            JsonObject d = deposit(u, str(req, "transaction_id"));
            String status = str(req, "status").toUpperCase(Locale.ROOT);
            if ("PENDING".equals(str(d, "status"))) {
                if ("SUCCESS".equals(status)) {
                    JsonObject t = move(u, d.get("amount").getAsLong(), true, "BANK_TO_WALLET", str(d, "transactionId"), null, null, "Fund added");
                    d.add("previousWalletBalance", t.get("previousWalletBalance"));
                    d.add("currentWalletBalance", t.get("currentWalletBalance"));
                    d.addProperty("successAt", now(ISO));
                    d.addProperty("utr", str(req, "request_id"));
                    d.addProperty("status", "SUCCESS");
                } else if ("FAILED".equals(status) || "FAILURE".equals(status)) d.addProperty("status", "FAILED");
                d.addProperty("updatedAt", now(ISO));
            }
            return ok("SUCCESS".equals(str(d, "status")), "Payment status updated");
        });

        authed.put("v1/wallet/deposit/status", (req, u) -> {
            JsonObject d = deposit(u, str(req, "transaction_id"));
            return ok(obj("active", true, "amount", d.get("amount").getAsDouble(), "appRequestEndTime", str(d, "updatedAt"),
                    "appRequestStartTime", str(d, "createdAt"), "createdAt", str(d, "createdAt"), "currentWalletBalance", d.get("currentWalletBalance").getAsDouble(),
                    "customer", null, "depositType", "UPI_INTENT", "extra", null, "id", d.get("id").getAsInt(), "pgId", 1, "pgRefId1", str(d, "transactionId"),
                    "pgRefId2", null, "pgRefId3", null, "pgRequestEndTime", str(d, "updatedAt"), "pgRequestStartTime", str(d, "createdAt"),
                    "previousWalletBalance", d.get("previousWalletBalance").getAsDouble(), "status", str(d, "status"), "successAt", d.get("successAt"),
                    "successSource", d.get("successAt").isJsonNull() ? null : "APP", "transactionId", str(d, "transactionId"), "updatedAt", str(d, "updatedAt"),
                    "userId", u.id, "utr", d.get("utr"), "walletId", u.id), "Deposit status");
        });

        authed.put("v1/wallet/deposit/history", (req, u) -> paged(newestFirst(u.deposits), req));

        authed.put("v1/wallet/withdraw/validate/bank", (req, u) -> {
            String account = plain(str(req, "account")), ifsc = plain(str(req, "ifsc")).toUpperCase(Locale.ROOT), name = plain(str(req, "name"));
            if (!account.matches("\\d{9,18}")) throw bad("Please enter a valid account number");
            if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) throw bad("Please enter a valid IFSC code");
            if (name.length() < 3) throw bad("Please enter the account holder name");
            JsonObject banks = seed.getAsJsonObject("banks");
            String bankName = banks.has(ifsc.substring(0, 4)) ? banks.get(ifsc.substring(0, 4)).getAsString() : ifsc.substring(0, 4) + " Bank";
            for (JsonObject b : u.banks) { b.addProperty("active", false); b.addProperty("updatedAt", now(ISO)); }
            String at = now(ISO);
            JsonObject bank = obj("account", enc(account), "active", true, "bankName", bankName, "createdAt", at, "id", id(),
                    "ifsc", enc(ifsc), "name", enc(name), "updatedAt", at, "userId", u.id);
            u.banks.add(bank);
            return ok(bank, "Bank account verified");
        });

        authed.put("v1/wallet/withdraw/active/bank", (req, u) -> {
            JsonObject b = activeBank(u);
            if (b == null) throw new Fail(404, "404", "No bank account added");
            JsonObject out = b.deepCopy();
            out.add("isActive", out.remove("active"));
            return ok(out, "Active bank account");
        });

        authed.put("v1/wallet/bank/history", (req, u) -> okRows(newestFirst(u.banks), "Bank account changes"));

        authed.put("wallet/withdraw", (req, u) -> {
            if (!"1".equals(setting("IS_WALLET_WITHDRAW_ACTIVE"))) throw bad("Withdrawals are closed");
            long amount = num(req, "amount", -1), min = Long.parseLong(setting("MINIMUM_WITHDRAW_LIMIT"));
            if (amount < min) throw bad("Minimum withdraw amount is " + min);
            JsonObject bank = activeBank(u);
            if (bank == null) throw bad("Please add a bank account first");
            settle(u);
            if (u.balance < amount) throw bad("Insufficient wallet balance");
            String txid = "WD" + System.currentTimeMillis() + code(4, "0123456789");
            JsonObject bankJson = bank.deepCopy();
            bankJson.add("isActive", bankJson.remove("active"));
            bankJson.add("bankCity", JsonNull.INSTANCE);
            JsonObject t = move(u, amount, false, "WALLET_TO_BANK", txid, bankJson, null, "Fund withdrawn");
            u.withdrawals.add(obj("amount", amount, "bank", bankJson, "callbackIp", null, "createdAt", str(t, "createdAt"),
                    "currentWalletBalance", u.balance, "event", "WALLET_TO_BANK", "extra", null, "id", id(), "logId", str(t, "logId"),
                    "previousWalletBalance", t.get("previousWalletBalance"), "status", "1".equals(setting("WITHDRAW_AMOUNT_MANUAL_VERIFICATION")) ? "PENDING" : "SUCCESS",
                    "successAt", "", "transactionId", txid, "type", "DEBIT", "updatedAt", str(t, "createdAt"), "userBankId", bank.get("id").getAsInt(),
                    "userId", u.id, "utr", "", "walletId", u.id));
            return ok(obj("transactionId", txid), "Withdraw request submitted");
        });

        authed.put("v1/wallet/withdraw/history", (req, u) -> paged(newestFirst(u.withdrawals), req));
    }

    private JsonObject saveSetting(User u, String key, String value) {
        JsonObject s = u.settings.get(key);
        String at = now(ISO);
        if (s == null) u.settings.put(key, s = obj("active", true, "createdAt", at, "id", id(), "key", key, "updatedAt", at, "userId", u.id, "value", value));
        s.addProperty("value", value);
        s.addProperty("updatedAt", at);
        return s;
    }

    private JsonObject deposit(User u, String transactionId) {
        for (JsonObject d : u.deposits) if (str(d, "transactionId").equals(transactionId)) return d;
        throw new Fail(404, "404", "Transaction not found");
    }
}
