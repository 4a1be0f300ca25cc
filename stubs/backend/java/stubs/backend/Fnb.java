package stubs.backend;

import static stubs.backend.MerchantBackend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

/** Restaurant reservations (status 1 confirmed, 2 attended, 3 cancelled, 4 no-show) and their timeslots. */
final class Fnb {
    private final MerchantBackend b;

    Fnb(MerchantBackend b) { this.b = b; }

    void register() {
        b.route("GET", FB + "reservation/page", "PRM_RESERVATION", this::reservations);
        b.route("POST", FB + "reservation/cancel", "PRM_RESERVATION", r -> move(r, 3));
        b.route("POST", FB + "reservation/mark_no_show", "PRM_RESERVATION", r -> move(r, 4));
        b.route("POST", FB + "reservation/editActualPeople", "PRM_RESERVATION", this::editActualPeople);
        b.route("GET", FB + "package/get", "PRM_RESERVATION", r -> obj("package_id", num(pkg(), "package_id"), "time_zone", str(pkg(), "time_zone")));
        b.route("GET", FB + "timeslot/query", "PRM_RESERVATION", this::timeslots);
        b.route("POST", FB + "timeslot/setall", "PRM_RESERVATION", this::setAll);
        b.route("POST", FB + "timeslot/add", "PRM_RESERVATION", r -> saveSlot(r, true));
        b.route("POST", FB + "timeslot/update", "PRM_RESERVATION", r -> saveSlot(r, false));
    }

    private JsonObject pkg() { return b.db.getAsJsonObject("fnb"); }

    private JsonObject view(JsonObject x) {
        JsonObject v = out(x).getAsJsonObject();
        v.addProperty("package_id", num(pkg(), "package_id"));
        v.addProperty("merchant_id", num(b.merchant(), "merchant_id"));
        v.addProperty("title", str(pkg(), "title"));
        int status = num(x, "status");
        v.addProperty("can_cancel", status == 1);
        v.addProperty("can_no_show", status == 1);
        v.addProperty("can_edit", status == 1 || status == 2);
        return v;
    }

    private Object reservations(Req r) {
        Stream<JsonObject> s = objects(b.list("reservations")).stream();
        if (r.query.containsKey("order_no")) {
            String no = r.q("order_no").toLowerCase();
            s = s.filter(x -> !no.isEmpty() && str(x, "order_no").toLowerCase().contains(no));
        } else {
            LocalDate from = day(r.q("start_date"), "start_date"), to = day(r.q("end_date"), "end_date");
            String status = r.q("status");
            if (!status.isEmpty() && !status.matches("[1-4]")) throw bad("status must be 1, 2, 3 or 4");
            s = s.filter(x -> (status.isEmpty() || str(x, "status").equals(status))
                    && within(OffsetDateTime.parse(str(x, "reservation_time")).toLocalDate(), from, to));
        }
        List<JsonObject> found = s.sorted(Comparator.comparing(x -> OffsetDateTime.parse(str(x, "reservation_time")).toInstant())).toList();
        int limit = Math.max(1, r.qInt("limit", 10)), pageNo = Math.max(1, r.qInt("page_no", 1));
        return obj("count", found.size(), "limit", limit, "page_no", pageNo,
                "reservations", page(found, (pageNo - 1) * limit, limit, e -> view(e.getAsJsonObject())));
    }

    private JsonObject reservation(Req r) {
        for (JsonObject x : objects(b.list("reservations"))) if (!r.b("ticket_guid").isEmpty() && str(x, "ticket_guid").equals(r.b("ticket_guid"))) return x;
        throw new ApiError("60003", "The reservation does not exist");
    }

    private Object move(Req r, int to) {
        JsonObject x = reservation(r);
        if (num(x, "status") != 1) throw new ApiError("60002", "The reservation has changed; refresh and try again");
        x.addProperty("status", to);
        return view(x);
    }

    private Object editActualPeople(Req r) {
        JsonObject x = reservation(r);
        if (num(x, "status") != 1 && num(x, "status") != 2) throw new ApiError("60002", "The reservation has changed; refresh and try again");
        int n = r.bInt("actual_peoples", -1);
        if (n < 1 || n > num(x, "peoples")) throw bad("actual_peoples must be between 1 and " + num(x, "peoples"));
        x.addProperty("actual_peoples", String.valueOf(n));
        x.addProperty("status", 2);
        return view(x);
    }

    private String date(String value) {
        LocalDate d = day(value, "reservation_date");
        if (d == null) throw bad("reservation_date is required");
        return d.toString();
    }

    private void checkPackage(String id) {
        if (!id.equals(str(pkg(), "package_id"))) throw bad("Unknown package_id " + id);
    }

    private List<JsonObject> slotsOn(String date) {
        return objects(b.list("timeslots")).stream().filter(t -> str(t, "reservation_date").equals(date)).toList();
    }

    private Object timeslots(Req r) {
        checkPackage(r.q("package_id"));
        String date = date(r.q("reservation_date"));
        JsonArray out = new JsonArray();
        for (String point : strings(pkg().getAsJsonArray("timeslot_points"))) {
            JsonObject slot = slotsOn(date).stream().filter(t -> str(t, "timeslot_point").equals(point)).findFirst().orElse(null);
            out.add(slot == null ? obj("timeslot_point", point) : obj("timeslot_point", point, "inventory", str(slot, "inventory"),
                    "discount", str(slot, "discount"), "reservation_id", str(slot, "reservation_id"), "arrangement_id", str(slot, "arrangement_id")));
        }
        return obj("timeslots", out);
    }

    /** "Set all" closes every listed timeslot of the day: its inventory becomes 0. */
    private Object setAll(Req r) {
        checkPackage(r.b("package_id"));
        String date = date(r.b("reservation_date"));
        int changed = 0;
        if (r.body.has("reservation_infos") && r.body.get("reservation_infos").isJsonArray())
            for (JsonObject info : objects(r.body.getAsJsonArray("reservation_infos")))
                for (JsonObject slot : slotsOn(date))
                    if (str(slot, "reservation_id").equals(str(info, "reservation_id"))) { slot.addProperty("inventory", "0"); changed++; }
        return obj("reservation_date", date, "updated", changed);
    }

    private Object saveSlot(Req r, boolean add) {
        checkPackage(r.b("package_id"));
        String date = date(r.b("reservation_date")), point = r.b("timeslot_point");
        if (!strings(pkg().getAsJsonArray("timeslot_points")).contains(point)) throw bad("Unknown timeslot_point " + point);
        int inventory = r.bInt("inventory", -1), discount = r.bInt("discount", -1);
        if (inventory < 0 || inventory > 9999 || discount < 0 || discount > 99) throw bad("inventory must be 0-9999 and discount 0-99");
        JsonObject slot = slotsOn(date).stream().filter(t -> str(t, "timeslot_point").equals(point)).findFirst().orElse(null);
        if (add) {
            if (slot != null) throw new ApiError("60002", "This timeslot already has a record; refresh and try again");
            int next = objects(b.list("timeslots")).stream().mapToInt(t -> toInt(str(t, "reservation_id").substring(1), 0)).max().orElse(5000) + 1;
            slot = obj("reservation_id", "R" + next, "arrangement_id", "A" + (next + 2000), "reservation_date", date, "timeslot_point", point);
            b.list("timeslots").add(slot);
        } else if (slot == null || !str(slot, "reservation_id").equals(r.b("reservation_id"))) {
            throw new ApiError("60003", "The timeslot record does not exist");
        }
        slot.addProperty("inventory", String.valueOf(inventory));
        slot.addProperty("discount", String.valueOf(discount));
        return obj("reservation_id", str(slot, "reservation_id"), "timeslot_point", point, "inventory", str(slot, "inventory"), "discount", str(slot, "discount"));
    }
}
