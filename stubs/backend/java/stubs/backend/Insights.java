package stubs.backend;

import static stubs.backend.MerchantBackend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;

/** Home figures, monthly statistics, reviews and the activity catalogue. */
final class Insights {
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MM/yyyy");
    private final MerchantBackend b;

    Insights(MerchantBackend b) { this.b = b; }

    void register() {
        b.route("GET", M2 + "merchant_home", null, this::home);
        b.route("GET", M1 + "app/finance", "PRM_SUMMARY_BOOKING", this::finance);
        b.route("GET", M1 + "app/review_list", null, this::reviews);
        b.route("GET", M1 + "app/review/([^/]+)", null, this::review);
        b.route("GET", M1 + "activity_list", "PRM_ACTIVITY_LIST", this::activityList);
        b.route("GET", M1 + "app/activity", null, this::activities);
    }

    private List<JsonObject> bookings() { return objects(b.list("bookings")); }
    private static LocalDate dayOf(JsonObject o, String k) { return OffsetDateTime.parse(str(o, k)).toLocalDate(); }
    private static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    private Object home(Req r) {
        LocalDate today = LocalDate.now(b.zone);
        YearMonth month = r.q("duration").equals("LastMonth") ? YearMonth.from(today).minusMonths(1) : YearMonth.from(today);
        List<JsonObject> booked = bookings().stream()
                .filter(x -> !str(x, "booking_status").equals("canceled") && YearMonth.from(dayOf(x, "booking_time")).equals(month)).toList();
        BigDecimal total = booked.stream().map(Insights::price).reduce(BigDecimal.ZERO, BigDecimal::add);
        int redeemed = objects(b.list("redemptions")).stream()
                .filter(x -> YearMonth.from(LocalDate.parse(str(x, "redeem_time").substring(0, 10))).equals(month))
                .flatMap(x -> objects(x.getAsJsonArray("unit_list")).stream()).mapToInt(u -> num(u, "count")).sum();
        List<JsonObject> reviews = objects(b.list("reviews"));
        JsonObject m = b.merchant(r.session.merchantId);
        return obj("month", month.format(MONTH), "merchant_name", str(m, "merchant_name"), "icon", str(m, "icon"),
                "merchant_currency", str(m, "currency"), "orders_number", booked.size(), "total_price", money(total),
                "redeem_count", redeemed, "all_review_count", reviews.size(), "score", average(reviews),
                "new_review", reviews.stream().filter(x -> !x.get("looked").getAsBoolean() && YearMonth.from(dayOf(x, "reviewTime")).equals(month)).count(),
                "new_order", bookings().stream().filter(x -> str(x, "booking_status").equals("pending")).count(),
                "today_booking", bookings().stream().filter(x -> str(x, "booking_status").matches("confirmed|redeemed") && dayOf(x, "start_time").equals(today)).count());
    }

    static BigDecimal price(JsonObject booking) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject u : objects(booking.getAsJsonArray("unit_info_list")))
            sum = sum.add(MerchantBackend.money(str(u, "_unit_price")).multiply(BigDecimal.valueOf(num(u, "unit_count"))));
        return sum;
    }

    private static float average(List<JsonObject> reviews) {
        double avg = reviews.stream().mapToDouble(x -> x.get("score").getAsDouble()).average().orElse(0);
        return Math.round(avg * 10) / 10f;
    }

    private Object finance(Req r) {
        YearMonth month;
        try {
            month = r.q("month").isEmpty() ? YearMonth.now(b.zone) : YearMonth.parse(r.q("month"), MONTH);
        } catch (RuntimeException e) {
            throw bad("month must look like MM/yyyy");
        }
        List<JsonObject> tickets = bookings().stream()
                .filter(x -> str(x, "booking_status").matches("confirmed|redeemed") && YearMonth.from(dayOf(x, "start_time")).equals(month))
                .sorted(Comparator.comparing(x -> OffsetDateTime.parse(str(x, "start_time")).toInstant())).toList();
        int page = Math.max(1, r.qInt("page", 1));
        BigDecimal total = tickets.stream().map(Insights::price).reduce(BigDecimal.ZERO, BigDecimal::add);
        return obj("currentMonth", month.format(MONTH), "current_page", page, "total_pages", (tickets.size() + 9) / 10,
                "ordersNumber", String.valueOf(tickets.size()), "totalPrice", money(total), "merchantCurrency", str(b.merchant(r.session.merchantId), "currency"),
                "tickets", page(tickets, (page - 1) * 10, 10, e -> {
                    JsonObject x = e.getAsJsonObject();
                    return obj("userName", str(x, "lead_person_name"), "startTime", str(x, "start_time"), "subclassName", str(x, "package_name"),
                            "priceCost", money(price(x)), "package_specs", out(arr(x, "package_specs")), "pre_other_info", out(arr(x, "pre_other_info")));
                }));
    }

    private static JsonArray arr(JsonObject o, String k) { return o.has(k) ? o.getAsJsonArray(k) : new JsonArray(); }

    private String lookup(String list, String idKey, String id, String field) {
        for (JsonObject x : objects(b.list(list))) if (str(x, idKey).equals(id)) return str(x, field);
        return "";
    }

    private Object reviews(Req r) {
        LocalDate from = day(r.q("start_time"), "start_time"), to = day(r.q("end_time"), "end_time");
        List<JsonObject> found = objects(b.list("reviews")).stream().filter(x -> within(dayOf(x, "reviewTime"), from, to))
                .sorted(Comparator.comparing((JsonObject x) -> OffsetDateTime.parse(str(x, "reviewTime")).toInstant()).reversed()).toList();
        int page = Math.max(1, r.qInt("page", 1));
        return obj("current_page", page, "total_pages", (found.size() + 9) / 10, "reviews", page(found, (page - 1) * 10, 10, MerchantBackend::out));
    }

    private Object review(Req r) {
        JsonObject x = objects(b.list("reviews")).stream().filter(v -> str(v, "reviewId").equals(r.arg(1))).findFirst()
                .orElseThrow(() -> new ApiError("40004", "No review " + r.arg(1)));
        x.addProperty("looked", true);
        return obj("reviewId", str(x, "reviewId"), "avatarUrl", str(x, "avatarUrl"), "reviewContent", str(x, "reviewContent"),
                "userName", str(x, "userName"), "reviewScore", x.get("score").getAsFloat(), "reviewTime", str(x, "reviewTime"),
                "reply", x.get("reply").getAsBoolean(), "replies", out(arr(x, "replies")),
                "activityName", lookup("activities", "activity_id", str(x, "_activity_id"), "activity_title"),
                "startTime", lookup("bookings", "ticket_id", str(x, "_ticket_id"), "start_time"));
    }

    private JsonObject withReviews(JsonObject activity) {
        JsonObject a = out(activity).getAsJsonObject();
        List<JsonObject> own = objects(b.list("reviews")).stream().filter(v -> str(v, "_activity_id").equals(str(activity, "activity_id"))).toList();
        a.addProperty("review_count", own.size());
        a.addProperty("review_score", average(own));
        a.remove("time_zone");
        return a;
    }

    private Object activityList(Req r) {
        List<JsonObject> all = objects(b.list("activities"));
        boolean published = !r.q("published").equals("0");
        List<JsonObject> found = all.stream().filter(a -> a.get("published").getAsBoolean() == published).toList();
        int perPage = Math.max(1, r.qInt("per_page", 10)), page = Math.max(1, r.qInt("page", 1));
        long pub = all.stream().filter(a -> a.get("published").getAsBoolean()).count();
        return obj("total", all.size(), "total_published", pub, "total_unpublished", all.size() - pub,
                "list", page(found, (page - 1) * perPage, perPage, e -> withReviews(e.getAsJsonObject())));
    }

    private Object activities(Req r) {
        JsonArray published = new JsonArray(), unpublished = new JsonArray();
        for (JsonObject a : objects(b.list("activities"))) {
            JsonObject full = withReviews(a);
            JsonArray packages = new JsonArray();
            objects(a.getAsJsonArray("package_list")).forEach(p -> packages.add(obj("subClassId", str(p, "package_id"), "subClassName", str(p, "package_name"))));
            (a.get("published").getAsBoolean() ? published : unpublished).add(obj("activityId", str(a, "activity_id"),
                    "activityName", str(a, "activity_title"), "reviewCount", str(full, "review_count"), "reviewScore", full.get("review_score"), "packages", packages));
        }
        return obj("publishedActivities", published, "unPublishedActivities", unpublished);
    }
}
