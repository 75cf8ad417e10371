/*
 * Stand-in for the app's web API, which can't be had here. A small in-memory REST server
 * (JDK com.sun.net.httpserver + Gson) that answers every call the app makes. Nothing is canned:
 * every reply is computed from the state loaded from a seed file (default
 * stubs/backend-seed.json), and every change a call makes shows in the next reply. All state
 * access is synchronized on the instance; requests run on a small thread pool.
 *
 * Record kinds (seed-file keys, and the "kind" argument of record()/put()) and their id keys:
 *   user          Mstr_User_ID               login users (Username/Password + LoginResponsePojo keys)
 *   woservice     Mstr_WOService_Id          work-order services (WOServiceDataResponse keys);
 *                                            AssignedTo = user id, Is_Delete_Mobile = deleted
 *   showref       Field_Id                   show reference labels (ShowrefResponsepojo keys)
 *   package       Tbl_Tx_Booking_LineItem_ID WOS packages (WosMainResponse keys), Service_Id = WO id
 *   item          Booking_LineItem_Detail_Id WOS items (WosMainResponseD keys), header id = package
 *   deliveryorder Tbl_Tx_DeliveryOrder_ID    delivery orders (DOServiceListResponsePOJO keys)
 *   doitem        Tbl_Tx_Booking_LineItem_ID DO line items (DOLineItemResponse keys + DO id)
 *   booking       SlotDetailID               transport bookings (BookingDatum keys)
 *   label         LabeleId                   storage labels (WosLabelDatum keys)
 *   lineitem      LineItemID                 CIPL line items (ScanResponsePojo keys), Type "H"/"D",
 *                                            a "D" row names its header in ParentLineItemID
 *   warehouse     WID                        warehouses (WarehouseResponseAPI keys)
 *   location      LocationID                 locations (LocationResponseAPI keys), Warehouse = WID
 *   list          ListId                     {ListId, Items:[...]}: drop-downs "11","16","88","99",
 *                                            "1010", package types "pkg", status catalogs
 *                                            "wostatus", "bookingstatus", "trafficstatus"
 *   version       AndroidVersion             app versions answered by the version check
 *
 * Derived values: a work order's StatusType and a booking's StatusName follow their Status
 * through the catalogs; dashboard counts are computed per call; OrderMaxId = highest id of the
 * kind + a revision counter bumped by every state change (so the app's 6-s polls reload).
 */
package com.fenrito.etrack.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubBackend {

    private static final Map<String, String> ID_KEYS = new LinkedHashMap<>();
    static {
        ID_KEYS.put("list", "ListId");
        ID_KEYS.put("version", "AndroidVersion");
        ID_KEYS.put("user", "Mstr_User_ID");
        ID_KEYS.put("woservice", "Mstr_WOService_Id");
        ID_KEYS.put("showref", "Field_Id");
        ID_KEYS.put("package", "Tbl_Tx_Booking_LineItem_ID");
        ID_KEYS.put("item", "Booking_LineItem_Detail_Id");
        ID_KEYS.put("deliveryorder", "Tbl_Tx_DeliveryOrder_ID");
        ID_KEYS.put("doitem", "Tbl_Tx_Booking_LineItem_ID");
        ID_KEYS.put("booking", "SlotDetailID");
        ID_KEYS.put("label", "LabeleId");
        ID_KEYS.put("lineitem", "LineItemID");
        ID_KEYS.put("warehouse", "WID");
        ID_KEYS.put("location", "LocationID");
    }

    /** Keys whose values are numbers (ids, codes, amounts): text is converted, unparsable text ignored. */
    private static final Set<String> NUMERIC = Set.of(
            "Mstr_WOService_Id", "WorkOrder_Id", "ServiceType_Id", "TotalMinutes", "Charge", "AssignedTo",
            "Status", "Mstr_Show_ID", "TotalAmount", "SequenceNumber", "Mstr_Exception_Id", "Mstr_Customer_Id",
            "EmpTyStorage", "PriorityStorage", "AccessibleStorage", "FullGoodsStorage", "OTHERStorage",
            "Tbl_Tx_DeliveryOrder_ID", "Tbl_Tx_Booking_ID", "Job_ID", "Organizer_Id", "Collected_By", "CC_Type",
            "Total_Amount", "Cash_Amount", "Received_Amount", "ServiceCharge", "GST", "GrandTotal", "Customer",
            "WosLength", "WosWidth", "WosHeight", "ScanbyUser", "labelstatus",
            "WarehouseID", "LocationID", "Status_ID", "SlotDetailID",
            "Length", "Breadth", "Height", "Hieght");
    private static final Set<String> BOOLEAN = Set.of("isCompleted", "Is_Delete_Mobile", "Confirmed", "ItemStatus");
    /** Images, signatures and names that an empty value in a replayed post must not wipe out. */
    private static final Set<String> KEEP_IF_EMPTY = Set.of("DamagePhoto", "Signature", "CustSignature",
            "CustSignatureDate", "Receiver_name", "DamageImage", "Customer_Signature");

    /** Work-order save keys that are placeholders or replays the server owns. */
    private static final Set<String> WO_SKIP = Set.of("Mstr_WOService_Id", "UserName", "AssigneeName",
            "StatusType", "DevSource", "PageNumber", "PageSize", "TotalRecord", "TotalAmount", "Charge",
            "FlagStatus", "HallStandNo", "ServiceNo");
    /** Storage-type columns of a work order; a full save (it carries StorageType) sets them all. */
    private static final Set<String> WO_STORAGE = Set.of("EmpTyStorage", "PriorityStorage", "AccessibleStorage",
            "FullGoodsStorage", "OTHERStorage");
    private static final Set<String> DO_SKIP = Set.of("Tbl_Tx_DeliveryOrder_ID", "PageNumber", "PageSize",
            "TotalRecord", "Mark_For_Delete", "Payment_Type");
    private static final Set<String> BOOKING_SKIP = Set.of("SlotDetailID", "userID", "Mstr_WOService_Id",
            "Weight", "CBM", "Qty");
    private static final Set<String> LABEL_SKIP = Set.of("LabeleId");

    private static final Set<Integer> WO_ACTIVE = Set.of(1, 2, 9, 13);
    private static final Set<Integer> WO_IN_PROGRESS = Set.of(3, 4, 8, 12);
    private static final Set<Integer> WO_EXCEPTION = Set.of(7);
    private static final Set<Integer> WO_COMPLETED = Set.of(6, 10, 11, 18);

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Map<String, JsonObject>> store = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private long revision;
    private HttpServer server;
    private ExecutorService pool;

    private record Reply(int code, JsonElement body) { }

    private StubBackend() {
        for (String kind : ID_KEYS.keySet()) {
            store.put(kind, new LinkedHashMap<>());
        }
    }

    // ------------------------------------------------------------------ public API

    /** Loads the seed and starts serving on 127.0.0.1:port (0 = any free port). */
    public static StubBackend start(int port, Path seedFile) throws IOException {
        StubBackend b = new StubBackend();
        b.load(seedFile);
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        b.pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    /** "http://localhost:PORT/" — the value for Global.Url. */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** The value for Global.Url2 (version check, no auth). */
    public String versionUrl() {
        return baseUrl() + "CheckVersion";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** A copy of the stored record, or null. */
    public synchronized JsonObject record(String kind, String id) {
        if (table(kind) == null) {
            throw new IllegalArgumentException("unknown kind: " + kind);
        }
        JsonObject r = table(kind).get(normId(id));
        return r == null ? null : r.deepCopy();
    }

    /** Adds or replaces a record (its id is read from the kind's id key); counts as a state change. */
    public synchronized void put(String kind, JsonObject rec) {
        String id = table(kind) == null ? "" : normId(rec.get(ID_KEYS.get(kind)));
        if (id.isEmpty()) {
            throw new IllegalArgumentException("unknown kind or missing id: " + kind);
        }
        JsonObject copy = rec.deepCopy();
        table(kind).put(id, copy);
        normalize(kind, copy);
        revision++;
    }

    /** Ends every session: later calls with an issued token get 401, as when a session expires server-side. */
    public synchronized void expireSessions() {
        tokens.clear();
    }

    /** Manual run: StubBackend PORT [SEED] (default seed stubs/backend-seed.json). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/backend-seed.json");
        StubBackend b = start(port, seed);
        System.out.println("Stub backend on " + b.baseUrl() + " (version check " + b.versionUrl() + ")");
    }

    // ------------------------------------------------------------------ state

    private void load(Path seedFile) throws IOException {
        JsonObject root = new JsonParser().parse(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8))
                .getAsJsonObject();
        for (Map.Entry<String, String> k : ID_KEYS.entrySet()) {
            if (root.has(k.getKey())) {
                for (JsonElement e : root.getAsJsonArray(k.getKey())) {
                    JsonObject o = e.getAsJsonObject();
                    store.get(k.getKey()).put(normId(o.get(k.getValue())), o);
                }
            }
        }
        for (String kind : ID_KEYS.keySet()) {
            for (JsonObject o : store.get(kind).values()) {
                normalize(kind, o);
            }
        }
    }

    private Map<String, JsonObject> table(String kind) {
        return store.get(kind);
    }

    private JsonObject get(String kind, String id) {
        return table(kind).get(normId(id));
    }

    private List<JsonObject> all(String kind) {
        String key = ID_KEYS.get(kind);
        List<JsonObject> l = new ArrayList<>(table(kind).values());
        l.sort(Comparator.comparingDouble((JsonObject o) -> {
            Double d = num(o.get(key));
            return d == null ? Double.MAX_VALUE : d;
        }).thenComparing(o -> str(o, key)));
        return l;
    }

    /** Items of a catalog/drop-down list (empty when the list is unknown). */
    private JsonArray listItems(String listId) {
        JsonObject l = get("list", listId);
        return l != null && l.has("Items") ? l.getAsJsonArray("Items").deepCopy() : new JsonArray();
    }

    private String catalogText(String status, String... lists) {
        for (String list : lists) {
            for (JsonElement e : listItems(list)) {
                if (normId(e.getAsJsonObject().get("ITEMTYPE_ID")).equals(status)) {
                    return str(e.getAsJsonObject(), "ITEMVALUE");
                }
            }
        }
        return null;
    }

    /** Keeps derived keys in step with the stored ones after every write. */
    private void normalize(String kind, JsonObject o) {
        if (kind.equals("woservice")) {
            String text = catalogText(str(o, "Status"), "wostatus");
            if (text != null) {
                o.addProperty("StatusType", text);
            }
            if (!o.has("ServiceNo")) {
                o.addProperty("ServiceNo", "WO" + str(o, "WorkOrder_Id") + "/" + str(o, "Mstr_WOService_Id"));
            }
        } else if (kind.equals("booking")) {
            String text = catalogText(str(o, "Status"), "bookingstatus", "trafficstatus", "wostatus");
            if (text != null) {
                o.addProperty("StatusName", text);
            }
            if (!o.has("ServiceNumber")) {
                o.addProperty("ServiceNumber", "SRV-" + str(o, "Mstr_WOService_Id"));
            }
        }
    }

    private long maxId(String kind) {
        long max = 0;
        for (JsonObject o : table(kind).values()) {
            Double d = num(o.get(ID_KEYS.get(kind)));
            if (d != null) {
                max = Math.max(max, d.longValue());
            }
        }
        return max;
    }

    /**
     * Merges a posted object into a record: null / "null" values are ignored, numeric keys take
     * numbers only (unparsable text ignored; kept as text where stored as text), boolean keys
     * booleans, images and signatures are not wiped by "".
     */
    private static void merge(JsonObject rec, JsonObject in, Set<String> skip) {
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            if (skip.contains(k) || v == null || v.isJsonNull()) {
                continue;
            }
            String s = v.isJsonPrimitive() ? v.getAsString() : v.toString();
            if (s.equals("null") || (s.isEmpty() && KEEP_IF_EMPTY.contains(k))) {
                continue;
            }
            JsonElement old = rec.get(k);
            boolean oldPrim = old != null && old.isJsonPrimitive();
            if (NUMERIC.contains(k) || (oldPrim && old.getAsJsonPrimitive().isNumber())) {
                Double d = num(v);
                if (d != null) {                        // a key stored as text stays text ("75")
                    boolean text = oldPrim && old.getAsJsonPrimitive().isString();
                    rec.add(k, text ? new JsonPrimitive(numberPrim(d).getAsString()) : numberPrim(d));
                }
            } else if (BOOLEAN.contains(k) || (oldPrim && old.getAsJsonPrimitive().isBoolean())) {
                rec.addProperty(k, Boolean.parseBoolean(s.trim()));
            } else if (v.isJsonPrimitive()) {
                rec.addProperty(k, s);
            } else {
                rec.add(k, v.deepCopy());
            }
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement json = body.isBlank() ? new JsonObject() : new JsonParser().parse(body);
            synchronized (this) {
                reply = route(ex.getRequestURI().getPath(), query(ex.getRequestURI().getRawQuery()),
                        ex.getRequestHeaders().getFirst("Authorization"), json);
            }
        } catch (RuntimeException e) {
            reply = new Reply(400, message("Bad request: " + e));
        }
        byte[] out = GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.code(), out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8).toLowerCase(),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private Reply route(String path, Map<String, String> q, String auth, JsonElement json) {
        String[] s = path.replaceAll("^/+|/+$", "").split("/");
        String head = s[0].toLowerCase();
        String a1 = seg(s, 1).toLowerCase();
        JsonObject b = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        if (head.equals("checkversion")) {
            return ok(versions());
        }
        if (head.equals("userregisterapi")) {
            return ok(login(b));
        }
        String user = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
        if (user == null) {
            return new Reply(401, message("Authorization has been denied for this request."));
        }
        switch (head) {
            case "woservicedashboard": return ok(woDashboard(seg(s, 1)));
            case "crudwoservicedata":
                if (a1.equals("selectbyuserid")) return ok(woList(seg(s, 2)));
                if (a1.equals("selectserviceid")) return ok(one("woservice", b.get("Mstr_WOService_Id")));
                return woUpdate(b);                                              // save and WO signature
            case "mobiledeletewos": return ok(woDelete(seg(s, 2), json));
            case "dropdownlist":
                return ok(listItems(seg(s, 1)));
            case "getservicestatusddl": return ok(woStatuses(seg(s, 1), seg(s, 2)));
            case "getservicestatusddlmobile": return ok(listItems("bookingstatus"));
            case "dropdownlistforuser": return ok(listItems("trafficstatus"));
            case "crudshowref": return ok(filter("showref", "Show_Id", normId(b.get("Show_Id"))));
            case "getbookinglistitemsdata":
                if (a1.equals("18")) return ok(packages(normId(b.get("Service_Id"))));
                if (a1.equals("16")) return ok(onePackage(normId(b.get("Tbl_Tx_Booking_LineItem_ID"))));
                return ok(filter("doitem", "Tbl_Tx_DeliveryOrder_ID", normId(b.get("Tbl_Tx_DeliveryOrder_ID"))));
            case "getdodashboardstatuscnt": return ok(doDashboard(seg(s, 1)));
            case "getdolistmobile": return ok(filter("deliveryorder", "AssignedTo", seg(s, 2)));
            case "cruddeliveryorder":
                if (a1.equals("selectbyid")) return ok(one("deliveryorder", b.get("Tbl_Tx_DeliveryOrder_ID")));
                return doUpdate(b);                                              // save and DO signature
            case "qrcodelabeldata": return ok(one("label", new JsonPrimitive(seg(s, 2))));
            case "getbookedslotdetails":
                return ok(one("booking", new JsonPrimitive(q.getOrDefault("slotdetailid", ""))));
            case "crudlineitemsmobile":
                if (a1.equals("search")) return ok(lineSearch(b));
                if (a1.equals("update")) return ok(lineUpdate(b));
                return ok(lineSelect(b));
            case "insertbookinglineitemdetails":
                if (a1.equals("7")) return ok(oneItem(normId(b.get("Booking_LineItem_Detail_Id"))));
                return ok(items(normId(b.get("Booking_LineItem_Header_Id"))));
            case "pkgdata": return ok(listItems("pkg"));
            case "insertbookingltboth": return ok(offlineEvents(json));
            case "crudwhousedata": return ok(filter("warehouse", null, null));
            case "crudlocation": return ok(locations(b));
            case "crudlabeldatamobile": return labelUpdate(b);
            case "tfcmobileformsubmission": return bookingUpdate(b);             // save and booking signature
            default: return new Reply(404, message("No HTTP resource was found that matches " + path));
        }
    }

    // ------------------------------------------------------------------ handlers

    private JsonArray versions() {
        JsonArray a = new JsonArray();
        for (JsonObject v : table("version").values()) {
            a.add(v.deepCopy());
        }
        return a;
    }

    private JsonArray login(JsonObject b) {
        String name = str(b, "Username").trim();
        String pwd = str(b, "Password").trim();
        JsonArray a = new JsonArray();
        for (JsonObject u : table("user").values()) {
            if (!name.isEmpty() && str(u, "Username").equalsIgnoreCase(name) && str(u, "Password").equals(pwd)
                    && !bool(u, "Is_Locked")) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, str(u, "Mstr_User_ID"));
                JsonObject r = u.deepCopy();
                r.remove("Password");
                r.addProperty("Confirmed", true);
                r.addProperty("AccessToken", token);
                a.add(r);
                return a;
            }
        }
        JsonObject denied = new JsonObject();
        denied.addProperty("Confirmed", false);
        a.add(denied);
        return a;
    }

    private List<JsonObject> visibleWos(String uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject wo : all("woservice")) {
            if (str(wo, "AssignedTo").equals(normId(uid)) && !bool(wo, "Is_Delete_Mobile")) {
                l.add(wo);
            }
        }
        return l;
    }

    private JsonArray woDashboard(String uid) {
        int active = 0, progress = 0, exception = 0, completed = 0;
        for (JsonObject wo : visibleWos(uid)) {
            int st = intOf(wo.get("Status"));
            if (WO_ACTIVE.contains(st)) active++;
            else if (WO_IN_PROGRESS.contains(st)) progress++;
            else if (WO_EXCEPTION.contains(st)) exception++;
            else if (WO_COMPLETED.contains(st)) completed++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("Active", active);
        d.addProperty("InProgress", progress);
        d.addProperty("Exception", exception);
        d.addProperty("Completed", completed);
        d.addProperty("OrderMaxId", maxId("woservice") + revision);
        JsonArray a = new JsonArray();
        a.add(d);
        return a;
    }

    private JsonArray woList(String uid) {
        JsonArray a = new JsonArray();
        visibleWos(uid).forEach(wo -> a.add(wo.deepCopy()));
        return a;
    }

    private JsonObject woDelete(String uid, JsonElement json) {
        JsonArray rows = json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
        if (json.isJsonObject()) {
            rows.add(json);
        }
        int n = 0;
        for (JsonElement r : rows) {
            JsonObject wo = r.isJsonObject() ? get("woservice", normId(r.getAsJsonObject().get("Mstr_WOService_Id"))) : null;
            if (wo != null && str(wo, "AssignedTo").equals(normId(uid)) && !bool(wo, "Is_Delete_Mobile")) {
                wo.addProperty("Is_Delete_Mobile", true);
                n++;
            }
        }
        if (n > 0) {
            revision++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("Deleted", n);
        return o;
    }

    /** By service type (/{ServiceType_Id}/99999), and in WOS mode (/{Mstr_WOService_Id}/200). */
    private JsonArray woStatuses(String id, String mode) {
        if (mode.equals("200") && get("woservice", id) == null) {
            return new JsonArray();
        }
        return listItems("wostatus");
    }

    private Reply woUpdate(JsonObject b) {
        JsonObject wo = get("woservice", normId(b.get("Mstr_WOService_Id")));
        if (wo == null) {
            return new Reply(404, message("Work order service not found"));
        }
        int before = intOf(wo.get("Status"));
        merge(wo, b, WO_SKIP);
        for (String k : WO_STORAGE) {                   // as the server's model binds it: a column left out is cleared
            if (b.has("StorageType") && !b.has(k)) wo.addProperty(k, 0);
        }
        normalize("woservice", wo);
        int after = intOf(wo.get("Status"));
        if (after != before) {
            String now = LocalDateTime.now().format(STAMP);
            if (WO_IN_PROGRESS.contains(after)) wo.addProperty("InProgressTime", now);
            if (WO_COMPLETED.contains(after)) wo.addProperty("CompletedTime", now);
        }
        if (str(b, "FlagStatus").equals("1")) {         // "also change the package statuses"
            for (JsonObject p : table("package").values()) {
                if (str(p, "Service_Id").equals(str(wo, "Mstr_WOService_Id"))) {
                    p.addProperty("LHStatus", str(wo, "StatusType"));
                }
            }
        }
        revision++;
        return ok(saved("Mstr_WOService_Id", wo));
    }

    private JsonArray packages(String serviceId) {
        JsonArray a = new JsonArray();
        for (JsonObject p : all("package")) {
            if (str(p, "Service_Id").equals(serviceId)) {
                a.add(packageView(p));
            }
        }
        return a;
    }

    private JsonArray onePackage(String id) {
        JsonObject p = get("package", id);
        JsonArray a = new JsonArray();
        if (p != null) {
            a.add(packageView(p));
        }
        return a;
    }

    /** Package + computed keys: the app reads Mstr_Job_id / LocationID as package / item totals of the service. */
    private JsonObject packageView(JsonObject p) {
        JsonObject v = p.deepCopy();
        String sid = str(p, "Service_Id");
        JsonObject wo = get("woservice", sid);
        v.addProperty("ServiceTypeName", wo == null ? "" : str(wo, "ServiceTypeName"));
        int packages = 0, items = 0;
        for (JsonObject o : table("package").values()) {
            if (str(o, "Service_Id").equals(sid)) packages++;
        }
        for (JsonObject i : table("item").values()) {
            JsonObject parent = get("package", str(i, "Booking_LineItem_Header_Id"));
            if (parent != null && str(parent, "Service_Id").equals(sid)) items++;
        }
        v.addProperty("Mstr_Job_id", packages);
        v.addProperty("LocationID", items);
        v.addProperty("SubLineitem_Qty", (double) itemsOf(str(p, "Tbl_Tx_Booking_LineItem_ID")).size());
        return v;
    }

    private List<JsonObject> itemsOf(String packageId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject i : all("item")) {
            if (str(i, "Booking_LineItem_Header_Id").equals(packageId)) {
                l.add(i);
            }
        }
        return l;
    }

    private JsonArray oneItem(String id) {
        JsonObject i = get("item", id);
        JsonArray a = new JsonArray();
        if (i != null) {
            JsonObject v = i.deepCopy();
            JsonObject p = get("package", str(i, "Booking_LineItem_Header_Id"));
            if (p != null) {
                JsonObject pv = packageView(p);
                v.addProperty("Service_Id", str(p, "Service_Id"));
                v.addProperty("ServiceTypeName", str(pv, "ServiceTypeName"));
                v.add("Mstr_Job_id", pv.get("Mstr_Job_id"));
                v.add("LocationID", pv.get("LocationID"));
            }
            a.add(v);
        }
        return a;
    }

    private JsonArray items(String packageId) {
        JsonArray a = new JsonArray();
        itemsOf(packageId).forEach(i -> a.add(i.deepCopy()));
        return a;
    }

    /** Rows of the offline table; "P" rows update packages, "I" rows items. */
    private JsonObject offlineEvents(JsonElement json) {
        int n = 0;
        if (json.isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject r = e.getAsJsonObject();
                String status = str(r, "Emailed");
                if (status.isEmpty() || status.equals("null")) status = "";
                boolean pkg = str(r, "ItemDesc").equalsIgnoreCase("P");
                JsonObject rec = pkg ? get("package", str(r, "Booking_LineItem_Header_Id"))
                        : get("item", str(r, "Booking_LineItem_Detail_Id"));
                if (rec == null) continue;
                JsonObject upd = new JsonObject();
                upd.add("Length", r.get("Length"));
                upd.add("Breadth", r.get("Breadth"));
                upd.add(pkg ? "Height" : "Hieght", r.get("Hieght"));
                upd.add("Volume", r.get("Volume"));
                String type = str(r, "PackageType");
                if (!type.isEmpty() && !type.equals("-")) {
                    upd.addProperty(pkg ? "PackageType" : "warehouseDesc", type);
                }
                if (pkg) upd.add("Packge_Id", r.get("Packge_Id"));
                if (!status.isEmpty()) upd.addProperty(pkg ? "LHStatus" : "ItemValue1", status);
                upd.entrySet().removeIf(x -> x.getValue() == null || str(upd, x.getKey()).isEmpty());
                merge(rec, upd, Set.of());
                if (pkg && !status.isEmpty() && str(r, "Printed").equalsIgnoreCase("Yes")) {
                    for (JsonObject i : itemsOf(str(rec, "Tbl_Tx_Booking_LineItem_ID"))) {
                        i.addProperty("ItemValue1", status);
                    }
                }
                n++;
            }
        }
        if (n > 0) {
            revision++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("Updated", n);
        return o;
    }

    private JsonArray doDashboard(String uid) {
        int assigned = 0, progress = 0, exception = 0, completed = 0;
        for (JsonObject d : table("deliveryorder").values()) {
            if (!str(d, "AssignedTo").equals(normId(uid))) continue;
            switch (str(d, "Status")) {
                case "74": assigned++; break;
                case "75": progress++; break;
                case "76": exception++; break;
                case "82": completed++; break;
                default: break;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("Assigned", assigned);
        o.addProperty("In_Progress", progress);
        o.addProperty("Exception", exception);
        o.addProperty("Completed", completed);
        o.addProperty("OrderMaxId", maxId("deliveryorder") + revision);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private Reply doUpdate(JsonObject b) {
        JsonObject d = get("deliveryorder", normId(b.get("Tbl_Tx_DeliveryOrder_ID")));
        if (d == null) {
            return new Reply(404, message("Delivery order not found"));
        }
        merge(d, b, DO_SKIP);
        String pay = str(b, "Payment_Type");              // the app sends 1/2 for the "Cash"/"Card" it reads
        if (pay.equals("1") || pay.equals("2")) {
            d.addProperty("Payment_Type", pay.equals("1") ? "Cash" : "Card");
        }
        revision++;
        return ok(saved("Tbl_Tx_DeliveryOrder_ID", d));
    }

    private Reply labelUpdate(JsonObject b) {
        JsonObject l = get("label", normId(b.get("LabeleId")));
        if (l == null) {
            return new Reply(404, message("Label not found"));
        }
        merge(l, b, LABEL_SKIP);
        revision++;
        return ok(saved("LabeleId", l));
    }

    private Reply bookingUpdate(JsonObject b) {
        JsonObject bk = get("booking", normId(b.get("SlotDetailID")));
        if (bk == null) {
            return new Reply(404, message("Booking not found"));
        }
        merge(bk, b, BOOKING_SKIP);
        JsonObject actual = new JsonObject();              // measured values go to the Actual* keys
        actual.add("ActualWeight", b.get("Weight"));
        actual.add("ActualCBM", b.get("CBM"));
        actual.add("ActualQty", b.get("Qty"));
        actual.entrySet().removeIf(x -> x.getValue() == null || str(actual, x.getKey()).isEmpty());
        merge(bk, actual, Set.of());
        normalize("booking", bk);
        revision++;
        return ok(saved("SlotDetailID", bk));
    }

    private JsonObject lineById(String id) {
        for (JsonObject r : table("lineitem").values()) {
            if (str(r, "LineItemID").equalsIgnoreCase(id.trim())) {
                return r;
            }
        }
        return null;
    }

    /** A header with its "D" rows, or a "D" row with its header. */
    private JsonArray lineGroup(JsonObject row) {
        JsonArray a = new JsonArray();
        if (row == null) {
            return a;
        }
        a.add(row.deepCopy());
        if (str(row, "Type").equalsIgnoreCase("D")) {
            JsonObject h = lineById(str(row, "ParentLineItemID"));
            if (h != null) a.add(h.deepCopy());
        } else {
            for (JsonObject d : all("lineitem")) {
                if (str(d, "ParentLineItemID").equalsIgnoreCase(str(row, "LineItemID"))) a.add(d.deepCopy());
            }
        }
        return a;
    }

    private JsonArray lineSelect(JsonObject b) {
        String id = str(b, "LineItemID");
        return id.isBlank() ? lineSearch(b) : lineGroup(lineById(id));
    }

    private JsonArray lineSearch(JsonObject b) {
        String text = str(b, "HAWB").isBlank() ? str(b, "MAWB").trim() : str(b, "HAWB").trim();
        JsonArray a = new JsonArray();
        for (JsonObject r : all("lineitem")) {
            if (!text.isEmpty() && str(r, "Type").equalsIgnoreCase("H")
                    && (str(r, "MAWB").equalsIgnoreCase(text) || str(r, "HAWB").equalsIgnoreCase(text))) {
                a.add(r.deepCopy());
            }
        }
        return a;
    }

    private JsonArray lineUpdate(JsonObject b) {
        JsonObject row = lineById(str(b, "LineItemID"));
        if (row == null || !str(row, "Type").equalsIgnoreCase(str(b, "Type"))) {
            return new JsonArray();                         // no row of that Type has this id
        }
        if (!str(b, "Status").isBlank()) {
            row.addProperty("Status", str(b, "Status"));    // text here, so not through merge()
        }
        JsonObject upd = new JsonObject();
        upd.add("Status_ID", b.get("Status_ID"));
        upd.add("Source", b.get("Source"));
        if (str(b, "Status").startsWith("Agility Warehouse")) {
            JsonObject wh = get("warehouse", normId(b.get("WarehouseID")));
            JsonObject loc = get("location", normId(b.get("LocationID")));
            upd.add("WarehouseID", b.get("WarehouseID"));
            upd.add("LocationID", b.get("LocationID"));
            upd.addProperty("Warehouse", str(b, "Warehouse").isBlank() && wh != null ? str(wh, "WarehouseID") : str(b, "Warehouse"));
            upd.addProperty("Location", str(b, "Location").isBlank() && loc != null ? str(loc, "Description") : str(b, "Location"));
        }
        upd.entrySet().removeIf(x -> x.getValue() == null);
        merge(row, upd, Set.of());
        revision++;
        return lineGroup(row);
    }

    private JsonArray locations(JsonObject b) {
        String wid = normId(b.get("Warehouse"));
        if (get("warehouse", wid) == null) {                    // fall back to the warehouse code
            for (JsonObject w : table("warehouse").values()) {
                if (str(w, "WarehouseID").equalsIgnoreCase(str(b, "WarehouseID").trim())) wid = str(w, "WID");
            }
        }
        return filter("location", "Warehouse", wid);
    }

    // ------------------------------------------------------------------ helpers

    private JsonArray one(String kind, JsonElement id) {
        JsonObject r = get(kind, normId(id));
        JsonArray a = new JsonArray();
        if (r != null) {
            a.add(r.deepCopy());
        }
        return a;
    }

    private JsonArray filter(String kind, String key, String value) {
        JsonArray a = new JsonArray();
        for (JsonObject r : all(kind)) {
            if (key == null || (!value.isEmpty() && normId(r.get(key)).equals(value))) {
                a.add(r.deepCopy());
            }
        }
        return a;
    }

    private static JsonObject saved(String idKey, JsonObject rec) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", "Success");
        o.add(idKey, rec.get(idKey));
        return o;
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", text);
        return o;
    }

    private static String seg(String[] s, int i) {
        return i < s.length ? s[i] : "";
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? normNumber(e) : e.toString();
    }

    private static String normNumber(JsonElement e) {
        return e.getAsJsonPrimitive().isNumber() ? normId(e.getAsString()) : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        return str(o, key).equalsIgnoreCase("true");
    }

    private static int intOf(JsonElement e) {
        Double d = num(e);
        return d == null ? Integer.MIN_VALUE : d.intValue();
    }

    /** Id text: trimmed, "12.0" → "12". */
    private static String normId(Object id) {
        if (id == null || (id instanceof JsonElement && ((JsonElement) id).isJsonNull())) {
            return "";
        }
        String s = (id instanceof JsonElement && ((JsonElement) id).isJsonPrimitive())
                ? ((JsonElement) id).getAsString() : id.toString();
        s = s.trim();
        return s.matches("-?\\d+\\.0*") ? s.substring(0, s.indexOf('.')) : s;
    }

    private static Double num(JsonElement v) {
        if (v == null || !v.isJsonPrimitive() || v.getAsJsonPrimitive().isBoolean()) {
            return null;
        }
        try {
            double d = Double.parseDouble(v.getAsString().trim());
            return Double.isFinite(d) ? d : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonPrimitive numberPrim(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? new JsonPrimitive((long) d) : new JsonPrimitive(d);
    }
}
