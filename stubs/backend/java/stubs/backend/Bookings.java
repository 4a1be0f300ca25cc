package stubs.backend;

import static stubs.backend.MerchantBackend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Bookings, confirmations, alteration requests, vouchers and redemptions. */
final class Bookings {
    static final String CHANGED = "01002005003", GUEST_WITHDREW = "01002005002", ALREADY_CONFIRMED = "01002005007",
            ALREADY_REJECTED = "01002005008", LOCKED = "01002005009", VOUCHER_UNAVAILABLE = "01002005006";
    private final MerchantBackend b;

    Bookings(MerchantBackend b) {
        this.b = b;
        for (JsonObject x : all()) {
            if (!x.has("confirmation_details")) x.add("confirmation_details", new JsonObject());
            if (!x.has("confirm_source")) x.addProperty("confirm_source", "");
        }
    }

    void register() {
        b.route("GET", M1 + "app/booking/list", "PRM_BOOKING_LIST", this::list);
        b.route("GET", M1 + "app/booking/detail/([^/]+)", "PRM_BOOKING_LIST", r -> detail(booking(r.arg(1))));
        b.route("POST", M1 + "confirm_ticket", "PRM_BOOKING_CONFIRM", r -> confirm(r, false));
        b.route("POST", M1 + "reconfirm_ticket", "PRM_BOOKING_CONFIRM", r -> confirm(r, true));
        b.route("POST", M1 + "merchant_status_confirm", "PRM_BOOKING_CONFIRM", this::oldConfirm);
        b.route("POST", M1 + "merchant_status_cancel", "PRM_BOOKING_CONFIRM", this::reject);
        b.route("GET", M1 + "alter/count", "PRM_BOOKING_LIST", r -> obj("count", all().stream().filter(this::alterPending).count()));
        b.route("GET", M1 + "alter/detail", "PRM_BOOKING_LIST", r -> alterDetail(booking(r.q("ticket_id"))));
        b.route("POST", M1 + "alter/audit", "PRM_BOOKING_CONFIRM", this::alterAudit);
        b.route("GET", M2 + "voucher/validate", "PRM_REDEEM_ACTION", r -> validate(r.q("voucher_code")));
        b.route("POST", M2 + "voucher/redeem", "PRM_REDEEM_ACTION", this::redeem);
        b.route("GET", M1 + "redeem/list", "PRM_REDEEM_LIST", this::redeemList);
        b.route("GET", M1 + "redeem_list/summary", "PRM_REDEEM_LIST", this::redeemSummary);
    }

    List<JsonObject> all() { return objects(b.list("bookings")); }

    private JsonObject booking(String ticketId) {
        for (JsonObject x : all()) if (str(x, "ticket_id").equals(ticketId)) return x;
        throw new ApiError("40004", "No booking with ticket id " + ticketId);
    }

    private static String status(JsonObject x) { return str(x, "booking_status"); }
    private boolean alterPending(JsonObject x) { return status(x).equals("confirmed") && num(x, "alter_status") == 1 && num(x, "operate_status") == 1; }

    private boolean statusMatches(JsonObject x, String filter) {
        String s = status(x);
        return switch (filter) {
            case "", "all" -> true;
            case "confirmed" -> s.equals("confirmed") || s.equals("redeemed");
            case "application" -> alterPending(x);
            case "reconfirming" -> s.equals("confirmed") && num(x, "alter_status") == 1 && Set.of(8, 9).contains(num(x, "operate_status"));
            case "pending", "processing", "cancellating", "canceled" -> s.equals(filter);
            default -> throw bad("Unknown booking_status " + filter);
        };
    }

    static Set<String> ids(String csv) {
        return Arrays.stream(csv.split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toSet());
    }

    private Object list(Req r) {
        Stream<JsonObject> s = all().stream();
        if (r.query.containsKey("booking_reference_number")) {
            String ref = r.q("booking_reference_number").toLowerCase();
            s = s.filter(x -> !ref.isEmpty() && str(x, "booking_reference_number").toLowerCase().contains(ref));
        } else {
            String field = r.q("date_type").equals("booking_time") ? "booking_time" : "start_time";
            LocalDate from = day(r.q("start_date"), "start_date"), to = day(r.q("end_date"), "end_date");
            Set<String> pkgs = ids(r.q("package_id"));
            String filter = r.q("booking_status");
            Comparator<JsonObject> order = Comparator.comparing(x -> OffsetDateTime.parse(str(x, r.q("sort_name").equals("booking_time") ? "booking_time" : "start_time")).toInstant());
            s = s.filter(x -> statusMatches(x, filter) && within(OffsetDateTime.parse(str(x, field)).toLocalDate(), from, to)
                    && (pkgs.isEmpty() || pkgs.contains(str(x, "_package_id"))))
                 .sorted(r.q("sort_order").equals("desc") ? order.reversed() : order);
        }
        List<JsonObject> found = s.toList();
        return obj("total", found.size(), "bookings", page(found, r.qInt("offset", 0), Math.max(1, r.qInt("limit", 10)), MerchantBackend::out));
    }

    private Object detail(JsonObject x) {
        JsonElement other = x.has("_other_info") ? out(x.get("_other_info")) : obj("general", List.of(), "individual", List.of());
        return obj("booking_info", out(x), "other_info", other);
    }

    private static void expect(JsonObject x, boolean allowed) {
        String s = status(x);
        if (!allowed) throw new ApiError(s.equals("confirmed") || s.equals("redeemed") ? ALREADY_CONFIRMED : CHANGED,
                "The booking has changed (status " + s + "); refresh and try again");
    }

    private Object confirm(Req r, boolean again) {
        JsonObject x = booking(r.b("ticket_id"));
        String s = status(x);
        expect(x, again ? s.equals("processing") || s.equals("confirmed") && isReconfirmable(x) : s.equals("pending") || s.equals("cancellating"));
        if (!r.b("application_id").equals(str(x, "application_id")) || r.bInt("alter_status", 0) != num(x, "alter_status"))
            throw new ApiError(CHANGED, "The booking has a newer alteration; refresh and try again");
        if (str(x, "confirm_type").equals("MERCHANTCODE")) applyMerchantCodes(x, r);
        else if (str(x, "voucher_number").isEmpty()) x.addProperty("voucher_number", "KLK" + str(x, "ticket_id") + "01");
        JsonObject details = new JsonObject();
        JsonElement sent = r.body.get("confirmation_details");
        if (sent != null && sent.isJsonObject())
            for (String k : List.of("pick_up_time", "note", "note_other", "note_en")) if (!str(sent.getAsJsonObject(), k).isEmpty()) details.addProperty(k, str(sent.getAsJsonObject(), k));
        x.add("confirmation_details", details);
        x.addProperty("remind_set", r.bInt("remind_set", 0));
        markConfirmed(x);
        return obj("ticket_id", str(x, "ticket_id"), "booking_status", status(x));
    }

    private static boolean isReconfirmable(JsonObject x) {
        return str(x, "confirmable").equals("1") && num(x, "merchant_confirm_status") == 4 && num(x, "ticket_confirm_status") == 4
                && str(x, "confirm_source").equalsIgnoreCase("MERCHANT") && !str(x, "redeemed").equals("true");
    }

    private static void markConfirmed(JsonObject x) {
        x.addProperty("booking_status", "confirmed");
        x.addProperty("merchant_confirm_status", 4);
        x.addProperty("ticket_confirm_status", 4);
        x.addProperty("confirm_source", "MERCHANT");
        x.addProperty("send_voucher_status", 1);
    }

    private void applyMerchantCodes(JsonObject x, Req r) {
        String level = str(x, "voucher_level");
        if (level.equals("UnitVoucher") || level.equals("UnitTypeVoucher")) {
            JsonElement sent = r.body.get("voucher_code_infos");
            if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().isEmpty()) throw bad("voucher_code_infos are required");
            JsonArray codes = new JsonArray();
            for (JsonObject v : objects(sent.getAsJsonArray())) {
                String code = str(v, "voucher_code");
                checkFree(x, code, codes);
                JsonObject unit = objects(x.getAsJsonArray("unit_info_list")).stream()
                        .filter(u -> str(u, "sku_id").equals(str(v, "sku_id")) || str(u, "price_id").equals(str(v, "price_id"))).findFirst().orElse(new JsonObject());
                codes.add(obj("sku_id", str(v, "sku_id"), "unit_count", num(v, "count"), "voucher_code", code,
                        "unit_name", str(unit, "unit_name"), "price_id", num(v, "price_id")));
            }
            x.add("voucher_code_info_list", codes);
        } else {
            String code = r.b("voucher_number");
            checkFree(x, code, new JsonArray());
            x.addProperty("voucher_number", code);
        }
    }

    private void checkFree(JsonObject x, String code, JsonArray sameRequest) {
        if (code.isEmpty()) throw bad("Every voucher code must be filled in");
        boolean taken = objects(sameRequest).stream().anyMatch(v -> str(v, "voucher_code").equalsIgnoreCase(code));
        for (JsonObject o : all()) if (o != x && find(o, code) != null) taken = true;
        if (taken) throw new ApiError(VOUCHER_UNAVAILABLE, "Voucher code " + code + " is already in use");
    }

    private Object oldConfirm(Req r) {
        JsonObject x = booking(r.b("ticketId"));
        expect(x, status(x).equals("pending"));
        if (!r.b("reason").isEmpty()) x.add("confirmation_details", obj("note", r.b("reason")));
        markConfirmed(x);
        return obj("ticket_id", str(x, "ticket_id"), "booking_status", status(x));
    }

    private Object reject(Req r) {
        JsonObject x = booking(r.b("ticketId"));
        String s = status(x);
        expect(x, s.equals("pending") || s.equals("processing") || s.equals("cancellating"));
        if (r.b("reason").isEmpty()) throw bad("reason is required");
        x.addProperty("booking_status", "canceled");
        x.addProperty("merchant_confirm_status", 2);
        x.addProperty("reject_note", r.b("reason"));
        return obj("message", "Booking " + str(x, "booking_reference_number") + " was rejected");
    }

    private Object alterDetail(JsonObject x) {
        JsonObject a = x.getAsJsonObject("_alteration");
        if (a == null) throw new ApiError("40004", "Booking " + str(x, "ticket_id") + " has no alteration request");
        return obj("alter_status", num(x, "alter_status"), "operate_status", num(x, "operate_status"),
                "application_id", str(x, "application_id"), "ticket_id", num(x, "ticket_id"),
                "alter_create_time", str(a, "alter_create_time"), "alter_update_time", str(x, "alter_update_time"),
                "alter_expire_time", str(x, "alter_expire_time"), "from_data", out(a.get("from_data")), "to_data", out(a.get("to_data")));
    }

    private Object alterAudit(Req r) {
        JsonObject x = booking(String.valueOf(r.bInt("ticket_id", -1)));
        int alter = num(x, "alter_status"), op = num(x, "operate_status"), type = r.bInt("operate_type", 0);
        if (!x.has("_alteration") || !status(x).equals("confirmed") || !r.b("application_id").equals(str(x, "application_id")))
            throw new ApiError(CHANGED, "The booking has changed; refresh and try again");
        if (alter == 5) throw new ApiError(GUEST_WITHDREW, "The guest withdrew this request");
        if (alter == 3) throw new ApiError(ALREADY_CONFIRMED, "This request was already accepted");
        if (alter == 4) throw new ApiError(ALREADY_REJECTED, "This request was already rejected");
        if (alter == 1 && op != 1) throw new ApiError(LOCKED, "This request is being processed");
        if (!Set.of(7, 8, 9).contains(type)) throw bad("operate_type must be 7, 8 or 9");
        x.addProperty("operate_status", type);
        x.addProperty("alter_update_time", b.now());
        if (type == 9) {
            x.addProperty("alter_status", 4);
            x.getAsJsonObject("_alteration").addProperty("note", r.b("note"));
        } else if (type == 7) {
            x.addProperty("alter_status", 3);
            JsonObject to = x.getAsJsonObject("_alteration").getAsJsonObject("to_data");
            JsonObject sched = to.getAsJsonObject("schedule_info"), person = to.getAsJsonObject("travel_person_info");
            if (sched != null && !str(sched, "arrangement_start_time").isEmpty()) x.addProperty("start_time", str(sched, "arrangement_start_time"));
            if (person != null) {
                x.addProperty("lead_person_name", str(person, "name"));
                x.addProperty("user_email", str(person, "email"));
                x.addProperty("user_mobile", str(person, "mobile"));
            }
        }
        return alterDetail(x);
    }

    // ---- vouchers and redemptions ----

    /** What a code redeems: the unit codes when the booking has them, otherwise its units. */
    private static List<JsonObject> items(JsonObject x) {
        List<JsonObject> codes = objects(x.getAsJsonArray("voucher_code_info_list"));
        return codes.isEmpty() ? objects(x.getAsJsonArray("unit_info_list")) : codes;
    }

    /** The items a code covers in booking x: all of them for its main code, one for a unit code, null if none. */
    private static List<JsonObject> find(JsonObject x, String code) {
        if (code.isEmpty()) return null;
        if (str(x, "voucher_number").equalsIgnoreCase(code)) return items(x);
        for (JsonObject v : objects(x.getAsJsonArray("voucher_code_info_list"))) if (str(v, "voucher_code").equalsIgnoreCase(code)) return List.of(v);
        return null;
    }

    private record Voucher(JsonObject booking, List<JsonObject> items, boolean main, String code) {}

    private Voucher voucher(String code) {
        if (code.isEmpty()) throw bad("voucher_code is required");
        for (JsonObject x : all()) {
            List<JsonObject> items = find(x, code);
            if (items == null) continue;
            if (!status(x).equals("confirmed") && !status(x).equals("redeemed"))
                throw new ApiError(VOUCHER_UNAVAILABLE, "Voucher " + code + " cannot be redeemed: the booking is " + status(x));
            boolean main = str(x, "voucher_number").equalsIgnoreCase(code);
            return new Voucher(x, items, main, main ? str(x, "voucher_number") : str(items.get(0), "voucher_code"));
        }
        throw new ApiError(VOUCHER_UNAVAILABLE, "Voucher " + code + " was not found");
    }

    private JsonObject activity(JsonObject withPackage) {
        for (JsonObject a : objects(b.list("activities")))
            for (JsonObject p : objects(a.getAsJsonArray("package_list"))) if (num(p, "package_id") == num(withPackage, "_package_id")) return a;
        return new JsonObject();
    }

    private String zoneOf(JsonObject x) {
        String tz = str(activity(x), "time_zone");
        return tz.isEmpty() ? str(b.merchant(), "time_zone") : tz;
    }

    private static JsonObject unitInfo(JsonObject item) {
        return obj("unit_count", num(item, "unit_count"), "unit_name", str(item, "unit_name"), "sku_id", str(item, "sku_id"));
    }

    private static String price(JsonObject x, JsonObject item) {
        if (item.has("_unit_price")) return str(item, "_unit_price");
        for (JsonObject u : objects(x.getAsJsonArray("unit_info_list"))) if (str(u, "price_id").equals(str(item, "price_id"))) return str(u, "_unit_price");
        return "0.00";
    }

    private Object validate(String sent) {
        Voucher v = voucher(sent);
        JsonObject x = v.booking;
        List<JsonObject> open = v.items.stream().filter(i -> !i.has("_redeemed_time")).toList();
        List<JsonObject> done = v.items.stream().filter(i -> i.has("_redeemed_time")).toList();
        JsonArray nonRedeemable = new JsonArray();
        if (!done.isEmpty()) nonRedeemable.add(obj("unit_status", 2, "unit_status_name", "Redeemed", "units", done.stream().map(Bookings::unitInfo).toList()));
        String last = done.stream().map(i -> str(i, "_redeemed_time")).max(Comparator.comparing(t -> OffsetDateTime.parse(t).toInstant())).orElse(null);
        int count = open.stream().mapToInt(i -> num(i, "unit_count")).sum();
        JsonObject result = obj("voucher_code", v.code, "booking_reference_number", str(x, "booking_reference_number"),
                "activity_name", str(x, "activity_name"), "package_name", str(x, "package_name"), "code_type", v.main ? "MAIN" : "UNIT",
                "voucher_level", str(x, "voucher_level"), "lead_person_name", str(x, "lead_person_name"),
                "activity_template_id", num(x, "activity_template_id"), "booking_days", num(x, "booking_days"),
                "schedule_start_time", str(x, "start_time"), "participate_time", str(x, "start_time"),
                "redeemable_unit_info", open.stream().map(Bookings::unitInfo).toList(), "non_redeemable_unit_info", nonRedeemable,
                "last_redeem_time", last, "activity_time_zone", zoneOf(x), "merchant_time_zone", str(b.merchant(), "time_zone"),
                "tips", obj("redeem_by_main_code", "Redeeming the main code redeems all " + count + " remaining unit(s) of this booking."));
        if (x.has("wifi_time")) result.add("wifi_time", x.get("wifi_time").deepCopy());
        return result;
    }

    private Object redeem(Req r) {
        Voucher v = voucher(r.b("voucher_code"));
        JsonObject x = v.booking;
        String code = v.code;
        List<JsonObject> open = v.items.stream().filter(i -> !i.has("_redeemed_time")).toList();
        if (open.isEmpty()) throw new ApiError(VOUCHER_UNAVAILABLE, "Voucher " + code + " has already been redeemed");
        OffsetDateTime now = OffsetDateTime.now(b.zone).withNano(0);
        JsonArray units = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject i : open) {
            i.addProperty("_redeemed_time", ISO.format(now));
            String price = price(x, i);
            total = total.add(money(price).multiply(BigDecimal.valueOf(num(i, "unit_count"))));
            units.add(obj("unit_name", str(i, "unit_name"), "count", num(i, "unit_count"), "price", price));
        }
        if (items(x).stream().allMatch(i -> i.has("_redeemed_time"))) {
            x.addProperty("booking_status", "redeemed");
            x.addProperty("redeemed", true);
        }
        String platform = r.b("operator_platform").isEmpty() ? "app" : r.b("operator_platform");
        String tz = zoneOf(x), operator = Accounts.accountName(r.user);
        JsonObject rec = obj("redeem_code", code, "redeem_time", WALL.format(now.withOffsetSameInstant(ZoneOffset.of(tz))),
                "booking_reference_number", str(x, "booking_reference_number"), "total_price", total.setScale(2).toPlainString(),
                "activity_time_zone", tz, "operator_platform", platform, "operator", operator, "booking_days", num(x, "booking_days"),
                "_package_id", num(x, "_package_id"), "activity_name", str(x, "activity_name"), "package_name", str(x, "package_name"), "unit_list", units);
        b.list("redemptions").add(rec);
        return obj("voucher_code", code, "booking_reference_number", str(x, "booking_reference_number"), "redeem_time", ISO.format(now),
                "merchant_time_zone", str(b.merchant(), "time_zone"), "activity_time_zone", tz, "activity_name", str(x, "activity_name"),
                "package_name", str(x, "package_name"), "merchant_user_name", operator, "operator_platform", platform,
                "code_type", v.main ? "MAIN" : "UNIT", "lead_person_name", str(x, "lead_person_name"),
                "redeemed_unit_info", open.stream().map(Bookings::unitInfo).toList());
    }

    private List<JsonObject> redemptions(Req r) {
        Stream<JsonObject> s = objects(b.list("redemptions")).stream();
        if (r.query.containsKey("booking_reference_id")) {
            String key = r.q("booking_reference_id").toLowerCase();
            return s.filter(x -> !key.isEmpty() && (str(x, "booking_reference_number").toLowerCase().contains(key) || str(x, "redeem_code").equalsIgnoreCase(key)))
                    .sorted(Comparator.comparing((JsonObject x) -> str(x, "redeem_time")).reversed()).toList();
        }
        LocalDate from = day(r.q("start_date"), "start_date"), to = day(r.q("end_date"), "end_date");
        Set<String> pkgs = ids(r.q("package_id"));
        Comparator<JsonObject> order = Comparator.comparing(x -> str(x, "redeem_time"));
        return s.filter(x -> within(LocalDate.parse(str(x, "redeem_time").substring(0, 10)), from, to) && (pkgs.isEmpty() || pkgs.contains(str(x, "_package_id"))))
                .sorted(r.q("order_by").equals("asc") ? order : order.reversed()).toList();
    }

    private Object redeemList(Req r) {
        List<JsonObject> found = redemptions(r);
        boolean search = r.query.containsKey("booking_reference_id");
        int limit = search ? Math.max(1, found.size()) : Math.max(1, r.qInt("limit", 10)), page = search ? 1 : Math.max(1, r.qInt("page", 1));
        return obj("total", found.size(), "merchant_time_zone", str(b.merchant(), "time_zone"),
                "redemption", page(found, (page - 1) * limit, limit, MerchantBackend::out));
    }

    private Object redeemSummary(Req r) {
        List<JsonObject> found = redemptions(r);
        int units = found.stream().flatMap(x -> objects(x.getAsJsonArray("unit_list")).stream()).mapToInt(u -> num(u, "count")).sum();
        BigDecimal total = found.stream().map(x -> money(str(x, "total_price"))).reduce(BigDecimal.ZERO, BigDecimal::add);
        return obj("total_count", units, "currency", str(b.merchant(), "currency"), "total_price", total.setScale(2).toPlainString());
    }
}
