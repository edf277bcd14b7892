/*
 * Stands in for the app's PHP backend (ApiConfig.BASE_URL + the *.php endpoints), which can't be
 * had here. Written from the app's own calls: what each screen sends and what it reads back.
 * GET takes query parameters, POST a JSON body; every answer is HTTP 200 with
 * {"status":"success", ...} or {"status":"error","message":"..."}. State lives in memory, seeded
 * from the file named by the system property backend.seed (default stubs/backend/seed.json).
 * Run alone: java -cp <classes>:gson-2.11.0.jar backend.BackendServer [port]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class BackendServer {

    private static final String PREFIX = "/userapi/";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /** Coins per counted QR/video task when the additional pool is moved, as WalletActivity shows. */
    private static final Map<String, Double> ADDITIONAL_RATE =
            Map.of("silver plan", 0.20, "gold plan", 0.25, "platinum plan", 0.30);
    private static final double REFERRAL_BONUS = 1.0;

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final JsonObject settings;
    private final JsonArray plans, videos, sliders;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, JsonObject> banks = new HashMap<>();
    /** "kind/uid" → that user's withdrawals, transfers, referrals, payments or holidays. */
    private final Map<String, JsonArray> records = new HashMap<>();
    /** "uid/dd-MM-yyyy" → video tasks done that day; rewardedDays holds the days already paid. */
    private final Map<String, Integer> dailyVideos = new HashMap<>();
    private final Set<String> rewardedDays = new HashSet<>();
    private int nextId = 1000;

    /** A refused request: its message goes back as {"status":"error","message":...}. */
    private static class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    private BackendServer(int port) throws IOException {
        Path seedPath = Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        JsonObject seed = JsonParser.parseString(Files.readString(seedPath)).getAsJsonObject();
        settings = seed.getAsJsonObject("settings");
        plans = seed.getAsJsonArray("plans");
        videos = seed.getAsJsonArray("videos");
        sliders = seed.getAsJsonArray("sliders");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(PREFIX, this::handle);
    }

    /** Starts the stand-in on 127.0.0.1; port 0 picks a free one. */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    public void stop() {
        http.stop(0);
    }

    /** The live record of a user (null if unknown): changes to it are the server's state. */
    public synchronized JsonObject user(String uid) {
        return users.get(uid);
    }

    /** The live settings: changes to it show in the next settings.php answer. */
    public synchronized JsonObject settings() {
        return settings;
    }

    /** The live plans: changes to it show in the next get_plans.php answer. */
    public synchronized JsonArray plans() {
        return plans;
    }

    /**
     * Approves a plan for a user (the app has no call for it): subscription active from today for
     * the plan's validity, daily target, working times and video timer from the plan.
     */
    public synchronized void activatePlan(String uid, String planId) {
        JsonObject u = users.get(uid), plan = findPlan(planId);
        if (u == null || plan == null) {
            throw new IllegalArgumentException("unknown user or plan: " + uid + ", " + planId);
        }
        LocalDate start = LocalDate.now();
        u.addProperty("subscription_status", "active");
        u.addProperty("plan_id", planId);
        u.addProperty("subscription_plan_name", str(plan, "plan_name"));
        u.addProperty("start_date", start.format(DAY));
        u.addProperty("subscription_expiry_date", start.plusDays(plan.get("validity").getAsInt()).format(DAY));
        u.addProperty("total_qr", plan.get("plan_target").getAsInt());
        u.addProperty("plan_app_start_time", str(plan, "app_start_time"));
        u.addProperty("plan_app_end_time", str(plan, "app_end_time"));
        u.addProperty("plan_video_timer", plan.get("video_timer").getAsInt());
        for (JsonElement e : list("payments", uid)) {
            JsonObject payment = e.getAsJsonObject();
            if (planId.equals(str(payment, "plan_id")) && "pending".equals(str(payment, "status"))) {
                payment.addProperty("status", "approved");
            }
        }
    }

    /** Answers one request; the HTTP handler calls this too. */
    public synchronized JsonObject call(String endpoint, JsonObject params) {
        try {
            return dispatch(endpoint, params == null ? new JsonObject() : params);
        } catch (Refusal r) {
            return error(r.getMessage());
        } catch (RuntimeException e) {
            return error("Invalid request: " + e.getMessage());
        }
    }

    private JsonObject dispatch(String endpoint, JsonObject p) {
        switch (endpoint) {
            case "signup.php": return signup(p);
            case "login.php": {
                JsonObject u = findByEmail(need(p, "email"));
                if (u == null) throw new Refusal("No account found with this email");
                if (!passwords.get(str(u, "uid")).equals(need(p, "password"))) throw new Refusal("Incorrect password");
                return ok("message", "Login successful", "user", u);
            }
            case "forgot_password.php": {
                JsonObject u = findByEmail(need(p, "email"));
                if (u == null) throw new Refusal("No account found with this email");
                return ok("message", "Password reset instructions sent to " + str(u, "email"));
            }
            case "profile.php": return ok("user", userFor(p, "uid"));
            case "update_profile.php": {
                JsonObject u = userFor(p, p.has("user_id") ? "user_id" : "uid");
                String[][] keys = {{"username", "username"}, {"phone", "phone"}, {"pincode", "pincode"},
                        {"subscriptionStatus", "subscription_status"}, {"subscriptionExpiryDate", "subscription_expiry_date"},
                        {"planId", "plan_id"}, {"subscriptionPlanName", "subscription_plan_name"}};
                for (String[] k : keys) {
                    if (p.has(k[0])) u.addProperty(k[1], str(p, k[0]));
                }
                return ok("message", "Profile updated", "user", u);
            }
            case "settings.php": return ok("settings", settings);
            case "get_plans.php": return ok("plans", plans);
            case "get_plan.php": {
                JsonObject plan = findPlan(need(p, "plan_id"));
                if (plan == null) throw new Refusal("Plan not found");
                return ok("plan", plan);
            }
            case "get_sliders.php": return ok("sliders", sliders);
            case "get_videos.php": {
                JsonArray out = new JsonArray();
                for (JsonElement id : videos) {
                    JsonObject v = new JsonObject();
                    v.add("video_id", id);
                    out.add(v);
                }
                return ok("videos", out);
            }
            case "get_bank.php": {
                JsonObject bank = banks.get(str(userFor(p, "uid"), "uid"));
                if (bank == null) throw new Refusal("No bank account found");
                return ok("bank", bank);
            }
            case "save_bank.php": {
                JsonObject bank = new JsonObject();
                for (String k : new String[]{"account_number", "account_holder", "ifsc", "bank_name"}) {
                    bank.addProperty(k, need(p, k));
                }
                banks.put(str(userFor(p, "uid"), "uid"), bank);
                return ok("message", "Bank details saved");
            }
            case "submit_withdrawal.php": return withdraw(p);
            case "get_withdrawals.php": return ok("withdrawals", list("withdrawals", str(userFor(p, "uid"), "uid")));
            case "transfer_wallet.php": return transfer(p);
            case "get_wallet_transfers.php": return ok("data", list("transfers", str(userFor(p, "uid"), "uid")));
            case "apply_referral.php": return applyReferral(p);
            case "get_referrals.php": return ok("referrals", list("referrals", str(userFor(p, "uid"), "uid")));
            case "upload_payment.php": {
                JsonObject u = userFor(p, "uid");
                need(p, "txn_id");
                JsonObject plan = findPlan(need(p, "plan_id"));
                if (plan == null) throw new Refusal("Plan not found");
                JsonObject payment = p.deepCopy();
                payment.addProperty("status", "pending");
                payment.addProperty("created_at", System.currentTimeMillis());
                list("payments", str(u, "uid")).add(payment);
                u.addProperty("plan_id", str(plan, "id"));
                u.addProperty("subscription_plan_name", str(plan, "plan_name"));
                u.addProperty("subscription_status", "pending");
                return ok("message", "Payment submitted for approval");
            }
            case "save_qr.php": {
                JsonObject u = userFor(p, "uid");
                JsonObject daily = u.getAsJsonObject("daily_qr");
                String day = LocalDate.now().format(DAY);
                long done = daily.has(day) ? daily.get(day).getAsLong() : 0;
                int target = dailyTarget(u, str(p, "plan_id"));
                if (target <= 0) throw new Refusal("No active plan");
                if (done >= target) throw new Refusal("Daily QR limit of " + target + " reached. Come back tomorrow!");
                daily.addProperty(day, done + 1);
                u.addProperty("qr_count", u.get("qr_count").getAsInt() + 1);
                return ok("message", "QR saved", "today_count", done + 1, "qr_count", u.get("qr_count"));
            }
            case "get_work_days.php": {
                int days = 0;
                for (Map.Entry<String, JsonElement> e : userFor(p, "uid").getAsJsonObject("daily_qr").entrySet()) {
                    if (e.getValue().getAsLong() > 0) days++;
                }
                return ok("work_days", days);
            }
            case "save_video.php": return saveVideo(p);
            case "get_daily_video.php": {
                String key = str(userFor(p, "uid"), "uid") + "/" + LocalDate.now().format(DAY);
                return ok("today_completed", dailyVideos.getOrDefault(key, 0));
            }
            case "request_holiday.php": {
                JsonObject u = userFor(p, "uid");
                JsonObject h = new JsonObject();
                h.addProperty("id", "H" + (++nextId));
                h.addProperty("uid", str(u, "uid"));
                h.addProperty("username", str(p, "username").isEmpty() ? str(u, "username") : str(p, "username"));
                h.addProperty("profileImage", str(u, "profile_image_url"));
                h.addProperty("holiday_start", need(p, "start_date"));
                h.addProperty("holiday_end", need(p, "end_date"));
                h.addProperty("status", "pending");
                h.addProperty("created_at", System.currentTimeMillis());
                list("holidays", str(u, "uid")).add(h);
                return ok("message", "Holiday request submitted");
            }
            case "get_holidays.php": return ok("data", list("holidays", str(userFor(p, "uid"), "uid")));
            default: throw new Refusal("Unknown endpoint: " + endpoint);
        }
    }

    private JsonObject signup(JsonObject p) {
        String name = need(p, "username"), email = need(p, "email"), password = need(p, "password");
        String phone = need(p, "phone"), pincode = need(p, "pincode"), place = need(p, "location");
        if (findByEmail(email) != null) throw new Refusal("Email already registered");
        String code = str(p, "referred_by");
        JsonObject referrer = code.isEmpty() ? null : findByCode(code);

        String uid = String.valueOf(++nextId);
        JsonObject u = new JsonObject();
        u.addProperty("uid", uid);
        u.addProperty("username", name);
        u.addProperty("email", email);
        u.addProperty("phone", phone);
        u.addProperty("pincode", pincode);
        u.addProperty("location", place);
        u.addProperty("referral_code", "EZ" + uid);
        u.addProperty("referred_by", referrer == null ? "" : str(referrer, "referral_code"));
        u.addProperty("plan_id", "");
        u.addProperty("subscription_status", "inactive");
        u.addProperty("subscription_plan_name", "");
        u.addProperty("subscription_expiry_date", "");
        u.addProperty("start_date", "");
        u.addProperty("normal_wallet", 0.0);
        u.addProperty("bonus_wallet", 0.0);
        u.addProperty("qr_count", 0);
        u.addProperty("total_qr", 0);
        u.add("daily_qr", new JsonObject());
        u.addProperty("redeemed", false);
        u.addProperty("blocked", false);
        u.addProperty("status", "active");
        u.addProperty("created_at", System.currentTimeMillis());
        users.put(uid, u);
        passwords.put(uid, password);
        return ok("message", "Registration successful", "user", u);
    }

    private JsonObject withdraw(JsonObject p) {
        JsonObject u = userFor(p, "uid");
        String uid = str(u, "uid");
        double amount = number(p, "amount");
        int min = settings.get("min_withdrawal").getAsInt();
        if (amount < min) throw new Refusal("Minimum withdrawal is " + min + " coins");
        // WithdrawalModel.amount is an int, so a record must hold whole coins.
        if (amount != Math.rint(amount)) throw new Refusal("Enter a whole number of coins");
        double wallet = u.get("normal_wallet").getAsDouble();
        if (amount > wallet) throw new Refusal("Insufficient balance in your normal wallet");
        JsonObject bank = banks.get(uid);
        if (bank == null) throw new Refusal("Please add a bank account first");

        double balance = round2(wallet - amount);
        u.addProperty("normal_wallet", balance);
        JsonObject w = new JsonObject();
        w.addProperty("id", "W" + (++nextId));
        w.addProperty("uid", uid);
        w.addProperty("bank", str(bank, "bank_name") + " - " + str(bank, "account_number"));
        w.addProperty("date", LocalDate.now().format(DAY));
        w.addProperty("status", "pending");
        w.addProperty("amount", (int) amount);
        w.addProperty("timestamp", System.currentTimeMillis());
        list("withdrawals", uid).add(w);
        return ok("message", "Withdrawal request submitted", "new_balance", balance);
    }

    private JsonObject transfer(JsonObject p) {
        JsonObject u = userFor(p, "uid");
        String type = need(p, "type");
        double points;
        if ("bonus".equals(type)) {
            points = u.get("bonus_wallet").getAsDouble();
            if (points <= 0) throw new Refusal("No bonus coins to transfer");
            u.addProperty("bonus_wallet", 0.0);
        } else if ("additional".equals(type)) {
            Double rate = ADDITIONAL_RATE.get(str(u, "subscription_plan_name").toLowerCase(Locale.ROOT));
            if (!"active".equalsIgnoreCase(str(u, "subscription_status")) || rate == null) {
                throw new Refusal("No active plan");
            }
            int count = u.get("qr_count").getAsInt();
            if (count <= 0) throw new Refusal("No additional coins to transfer");
            points = round2(count * rate);
            u.addProperty("qr_count", 0);
        } else {
            throw new Refusal("Unknown transfer type: " + type);
        }
        u.addProperty("normal_wallet", round2(u.get("normal_wallet").getAsDouble() + points));
        JsonObject t = new JsonObject();
        t.addProperty("points", points);
        t.addProperty("date", LocalDate.now().format(DAY));
        t.addProperty("status", "completed");
        list("transfers", str(u, "uid")).add(t);
        return ok("message", "Coins transferred", "normal_wallet", u.get("normal_wallet"),
                "bonus_wallet", u.get("bonus_wallet"), "qr_count", u.get("qr_count"));
    }

    private JsonObject applyReferral(JsonObject p) {
        JsonObject u = userFor(p, "current_uid");
        JsonObject owner = findByCode(need(p, "referral_code"));
        if (owner == null) throw new Refusal("Invalid referral code");
        if (owner == u) throw new Refusal("You cannot redeem your own code");
        if (u.get("redeemed").getAsBoolean()) throw new Refusal("Referral code already used");
        u.addProperty("redeemed", true);
        u.addProperty("bonus_wallet", round2(u.get("bonus_wallet").getAsDouble() + REFERRAL_BONUS));
        JsonObject r = new JsonObject();
        r.addProperty("username", str(u, "username"));
        r.addProperty("date", LocalDate.now().format(DAY));
        r.addProperty("bonus", REFERRAL_BONUS);
        r.addProperty("profile", str(u, "profile_image_url"));
        list("referrals", str(owner, "uid")).add(r);
        return ok("message", "Referral applied", "bonus_wallet", u.get("bonus_wallet"));
    }

    private JsonObject saveVideo(JsonObject p) {
        JsonObject u = userFor(p, "uid");
        String key = str(u, "uid") + "/" + LocalDate.now().format(DAY);
        int done = dailyVideos.merge(key, 1, Integer::sum);
        u.addProperty("qr_count", u.get("qr_count").getAsInt() + 1);
        int target = dailyTarget(u, str(p, "plan_id"));
        JsonObject plan = planOf(u, str(p, "plan_id"));
        double added = 0;
        if (target > 0 && done >= target && plan != null && rewardedDays.add(key)) {
            added = round2(plan.get("per_task_reward").getAsDouble() * target);
            u.addProperty("normal_wallet", round2(u.get("normal_wallet").getAsDouble() + added));
        }
        return ok("today_completed", done, "total_completed", u.get("qr_count"),
                "coins_added", added, "new_balance", u.get("normal_wallet"));
    }

    /** The user's daily target: total_qr once a plan is active, else the plan's plan_target. */
    private int dailyTarget(JsonObject u, String planId) {
        int target = u.get("total_qr").getAsInt();
        JsonObject plan = planOf(u, planId);
        return target > 0 || plan == null ? target : plan.get("plan_target").getAsInt();
    }

    private JsonObject planOf(JsonObject u, String planId) {
        return findPlan(planId.isEmpty() ? str(u, "plan_id") : planId);
    }

    private JsonObject findPlan(String id) {
        for (JsonElement e : plans) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject findByEmail(String email) {
        for (JsonObject u : users.values()) {
            if (str(u, "email").equalsIgnoreCase(email)) return u;
        }
        return null;
    }

    private JsonObject findByCode(String code) {
        for (JsonObject u : users.values()) {
            if (str(u, "referral_code").equalsIgnoreCase(code)) return u;
        }
        return null;
    }

    private JsonObject userFor(JsonObject p, String key) {
        JsonObject u = users.get(need(p, key));
        if (u == null) throw new Refusal("User not found");
        return u;
    }

    private JsonArray list(String kind, String uid) {
        return records.computeIfAbsent(kind + "/" + uid, k -> new JsonArray());
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static String need(JsonObject p, String key) {
        String value = str(p, key);
        if (value.isEmpty()) throw new Refusal("Missing field: " + key);
        return value;
    }

    private static double number(JsonObject p, String key) {
        try {
            return Double.parseDouble(need(p, key));
        } catch (NumberFormatException e) {
            throw new Refusal("Invalid " + key);
        }
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** {"status":"success"} plus the given key/value pairs, values copied so no state leaks out. */
    private JsonObject ok(Object... keyValues) {
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            out.add((String) keyValues[i], v instanceof JsonElement ? ((JsonElement) v).deepCopy() : gson.toJsonTree(v));
        }
        return out;
    }

    private static JsonObject error(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", "error");
        out.addProperty("message", message);
        return out;
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject params = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (pair.isEmpty()) continue;
                params.addProperty(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject reply;
        try {
            if (!body.isBlank()) {
                JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
            }
            reply = call(ex.getRequestURI().getPath().substring(PREFIX.length()), params);
        } catch (RuntimeException e) {
            reply = error("Invalid request body");
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }
}
