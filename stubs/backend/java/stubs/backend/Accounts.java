package stubs.backend;

import static stubs.backend.MerchantBackend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Set;
import java.util.UUID;

/** Login, session, user settings, sub-accounts and the small account-level endpoints. */
final class Accounts {
    private static final Set<String> LOGIN_TYPES = Set.of("email", "phone", "account");
    private static final Set<String> LANGUAGES = Set.of("en_US", "zh_CN", "zh_TW", "ja_JP", "ko_KR", "th_TH");
    private final MerchantBackend b;

    Accounts(MerchantBackend b) { this.b = b; }

    void register() {
        b.open("POST", M2 + "login", this::login);
        b.open("GET", M1 + "password/forget/([^/]+)", this::forgotPassword);
        b.route("GET", M2 + "user/merchant", null, this::merchants);
        b.route("POST", M1 + "user/merchant/set", null, this::setMerchant);
        b.route("GET", M1 + "app/user/info", null, this::userInfo);
        b.route("GET", M1 + "app/config", null, this::config);
        b.route("POST", M1 + "pushtoken/update", null, this::pushTokenUpdate);
        b.route("POST", M1 + "pushtoken/disable", null, this::pushTokenDisable);
        b.route("POST", M1 + "password/change", null, this::changePassword);
        b.route("POST", M1 + "language", null, this::language);
        b.route("POST", M1 + "app/feedback", null, this::feedback);
        b.route("GET", M1 + "sub_account/list", MAIN_ONLY, this::subAccounts);
        b.route("POST", M1 + "sub_account/create", MAIN_ONLY, this::createSubAccount);
        b.route("POST", M1 + "sub_account/resend/([^/]+)/activate", MAIN_ONLY, this::resendActivation);
        b.route("POST", M1 + "sub_account/([^/]+)/update", MAIN_ONLY, this::updateSubAccount);
        b.route("GET", M1 + "permission/model", MAIN_ONLY, r -> obj("account_id", num(r.user, "user_id"),
                "permission_modules", out(b.list("permission_modules"))));
    }

    private Object login(Req r) {
        String type = r.b("login_type"), name = r.b("username"), password = r.b("password");
        if (!LOGIN_TYPES.contains(type) || name.isEmpty() || password.isEmpty()) throw bad("username, password and login_type (email|phone|account) are required");
        JsonObject u = find(type, name);
        if (u == null || !password.equalsIgnoreCase(str(u, "password"))) throw new ApiError("40100", "Incorrect account or password");
        int status = num(u, "account_status");
        if (status == 0) throw new ApiError("40102", "This account has not been activated yet");
        if (status == 2) throw new ApiError("40101", "This account is locked");
        String token = UUID.randomUUID().toString().replace("-", "");
        b.sessions.put(token, new Session(num(u, "user_id"), u.getAsJsonArray("merchant_ids").get(0).getAsInt()));
        return obj("token", token, "message", "Logged in as " + accountName(u));
    }

    private JsonObject find(String type, String name) {
        for (JsonObject u : objects(b.list("users"))) if (str(u, type).equalsIgnoreCase(name)) return u;
        return null;
    }

    private Object forgotPassword(Req r) {
        String name = r.arg(1);
        for (String type : LOGIN_TYPES) {
            JsonObject u = find(type, name);
            if (u != null) {
                u.addProperty("_reset_requests", num(u, "_reset_requests") + 1);
                return obj("account", name, "login_type", type);
            }
        }
        throw new ApiError("40004", "No account found for " + name);
    }

    private Object merchants(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement id : r.user.getAsJsonArray("merchant_ids")) {
            JsonObject m = b.merchant(id.getAsInt());
            if (m != null) list.add(obj("merchant_id", num(m, "merchant_id"), "merchant_name", str(m, "merchant_name"),
                    "payment_info_status", num(m, "payment_info_status"), "status", num(m, "status")));
        }
        return obj("user_merchants", list);
    }

    private Object setMerchant(Req r) {
        int id = r.bInt("merchant_id", 0);
        if (!r.user.getAsJsonArray("merchant_ids").contains(new JsonPrimitive(id))) throw bad("Merchant " + id + " is not linked to this account");
        r.session.merchantId = id;
        return obj("merchant_id", id);
    }

    private Object userInfo(Req r) {
        JsonObject u = r.user, m = b.merchant();
        return obj("currency", str(m, "currency"), "username", accountName(u), "merchant_id", r.session.merchantId,
                "login_type", str(u, "login_type"), "user_id", num(u, "user_id"), "business_type", num(m, "business_type"),
                "user_guid", str(u, "user_guid"), "user_type", str(u, "user_type"), "merchant_name", str(b.merchant(r.session.merchantId), "merchant_name"),
                "email_lang", str(u, "email_lang"), "booking_report_lang", str(u, "booking_report_lang"),
                "merchant_use_lang", str(u, "merchant_use_lang"), "permissions", u.get("permissions"));
    }

    private Object config(Req r) {
        return obj("merchantId", r.session.merchantId, "merchantUserId", num(r.user, "user_id"),
                "configurations", out(b.merchant().get("config")));
    }

    private Object pushTokenUpdate(Req r) {
        String type = r.b("type"), uuid = r.b("uuid");
        if (!type.equals("1") && !type.equals("2") || uuid.isEmpty()) throw bad("type must be 1 (FCM) or 2 (Getui) and uuid is required");
        r.session.pushToken = uuid;
        r.session.pushType = type;
        return obj("push_token", uuid, "type", type);
    }

    private Object pushTokenDisable(Req r) {
        String token = r.b("push_token");
        boolean known = !token.isEmpty() && token.equals(r.session.pushToken);
        if (known) r.session.pushToken = "";
        return obj("push_token", token, "disabled", known);
    }

    private Object changePassword(Req r) {
        JsonObject target = null;
        for (JsonObject u : objects(b.list("users"))) if (str(u, "user_guid").equals(r.b("account_guid"))) target = u;
        if (target == null) throw new ApiError("40004", "No account with guid " + r.b("account_guid"));
        if (target != r.user && !"main".equals(str(r.user, "user_type"))) throw new ApiError("40003", "No access to this account");
        if (r.b("new_password").isEmpty()) throw bad("new_password is required");
        target.addProperty("password", r.b("new_password"));
        return obj("account_guid", str(target, "user_guid"));
    }

    private Object language(Req r) {
        for (String k : List.of("email_lang", "booking_report_lang")) {
            String v = r.b(k);
            if (!LANGUAGES.contains(v)) throw bad("email_lang and booking_report_lang must both be supported languages, got " + k + "=" + v);
            r.user.addProperty(k, v);
        }
        return obj("email_lang", str(r.user, "email_lang"), "booking_report_lang", str(r.user, "booking_report_lang"));
    }

    private Object feedback(Req r) {
        if (r.b("feedback").isEmpty()) throw bad("feedback is required");
        if (!b.db.has("feedback")) b.db.add("feedback", new JsonArray());
        b.list("feedback").add(obj("user_id", num(r.user, "user_id"), "feedback", r.b("feedback"), "time", b.now()));
        return obj("message", "Thank you for your feedback");
    }

    // ---- sub-accounts ----

    private List<JsonObject> subs() {
        return objects(b.list("users")).stream().filter(u -> "sub".equals(str(u, "user_type"))).toList();
    }

    private JsonObject sub(String name) {
        for (JsonObject u : subs()) if (accountName(u).equalsIgnoreCase(name)) return u;
        throw new ApiError("40004", "No sub-account named " + name);
    }

    static String accountName(JsonObject u) { return str(u, str(u, "login_type")); }

    private JsonObject accountInfo(JsonObject u) {
        JsonArray perms = new JsonArray();
        List<String> codes = strings(u.getAsJsonArray("permissions"));
        for (JsonObject m : objects(b.list("permission_modules")))
            for (JsonObject p : objects(m.getAsJsonArray("permissions"))) if (codes.contains(str(p, "permission_code"))) perms.add(p.deepCopy());
        return obj("account_guid", str(u, "user_guid"), "account_name", accountName(u), "account_status", num(u, "account_status"),
                "login_type", str(u, "login_type"), "permissions", perms);
    }

    private JsonArray permissionCodes(Req r) {
        JsonElement e = r.body.get("permission_codes");
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().isEmpty()) throw bad("permission_codes must list at least one code");
        JsonArray known = new JsonArray();
        objects(b.list("permission_modules")).forEach(m -> objects(m.getAsJsonArray("permissions")).forEach(p -> known.add(str(p, "permission_code"))));
        for (JsonElement c : e.getAsJsonArray()) if (!known.contains(c)) throw bad("Unknown permission code " + c.getAsString());
        return e.getAsJsonArray().deepCopy();
    }

    private Object subAccounts(Req r) {
        List<JsonObject> all = subs();
        int limit = Math.max(1, r.qInt("limit", 10)), page = Math.max(1, r.qInt("page", 1));
        return obj("total", all.size(), "account_number", num(b.merchant(), "max_sub_accounts"),
                "account_list", page(all, (page - 1) * limit, limit, u -> accountInfo(u.getAsJsonObject())));
    }

    private Object createSubAccount(Req r) {
        String type = r.b("login_type"), name = r.b("account_name");
        if (!LOGIN_TYPES.contains(type) || name.isEmpty()) throw bad("account_name and login_type (email|phone|account) are required");
        if (type.equals("email") && !name.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("account_name is not an email address");
        if (type.equals("phone") && !name.matches("\\d{1,4}-\\d{4,15}")) throw bad("account_name is not a phone number like 852-61234567");
        if (type.equals("account") && r.b("password").isEmpty()) throw bad("password is required for a user-name account");
        if (find(type, name) != null) throw new ApiError("40900", "An account named " + name + " already exists");
        if (subs().size() >= num(b.merchant(), "max_sub_accounts")) throw new ApiError("40900", "The sub-account limit is reached");
        int id = objects(b.list("users")).stream().mapToInt(u -> num(u, "user_id")).max().orElse(5000) + 1;
        JsonObject u = obj("user_id", id, "user_guid", UUID.randomUUID().toString(), "user_type", "sub", "login_type", type, type, name,
                "account_status", type.equals("account") ? 1 : 0, "merchant_ids", List.of(num(b.merchant(), "merchant_id")),
                "email_lang", "en_US", "booking_report_lang", "en_US", "merchant_use_lang", "en_US");
        u.add("permissions", permissionCodes(r));
        if (!r.b("password").isEmpty()) u.addProperty("password", r.b("password"));
        b.list("users").add(u);
        return accountInfo(u);
    }

    private Object resendActivation(Req r) {
        JsonObject u = sub(r.arg(1));
        if (num(u, "account_status") != 0) throw new ApiError("40900", "The account is already activated");
        u.addProperty("_activation_sent", num(u, "_activation_sent") + 1);
        return obj("account_name", accountName(u), "activation_sent", num(u, "_activation_sent"));
    }

    private Object updateSubAccount(Req r) {
        JsonObject u = sub(r.arg(1));
        if (r.body.has("permission_codes") && !r.body.get("permission_codes").isJsonNull()) {
            u.add("permissions", permissionCodes(r));
            return accountInfo(u);
        }
        int status = num(u, "account_status");
        switch (r.b("operate_type").toLowerCase()) {
            case "lock" -> {
                if (status != 1) throw new ApiError("40900", "Only an active account can be locked");
                u.addProperty("account_status", 2);
            }
            case "unlock" -> {
                if (status != 2) throw new ApiError("40900", "The account is not locked");
                u.addProperty("account_status", 1);
            }
            case "delete" -> {
                b.list("users").remove(u);
                b.sessions.values().removeIf(s -> s.userId == num(u, "user_id"));
                return obj("account_name", accountName(u), "deleted", true);
            }
            default -> throw bad("operate_type must be lock, unlock or delete, or permission_codes must be given");
        }
        return accountInfo(u);
    }
}
