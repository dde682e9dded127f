// Stand-in for the bank's backend (not the real server): used by the app's tests and the README's start command.
package bankstub;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.math.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import java.util.function.Predicate;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BankServer {
  interface Handler { JsonObject h(JsonObject q, JsonObject c); }
  record Route(boolean session, Handler h) {}
  record Booking(String cust, String mode, String acct, BigDecimal total, String local, JsonObject req) {}
  static final class Err extends RuntimeException {
    final String code;
    Err(String code, String m) { super(m); this.code = code; }
    Err(String m) { this(null, m); }
  }
  static final String[] CARD = ("cardType maskedCardNumber cardHolderName expiryDate currencyCode creditLimit availableCreditLimit "
      + "totalOutstanding dueAmount totalDue minimumDue lastPaymentDetail remainingDue minPaymentAmount dueDate graceDate detailDate").split(" ");
  static final String CB = "BOOK_CROSS_BORDER_FUND_TRANSFER", REPIN = "BOOK_REPIN_REQUEST";

  private final Gson g = new GsonBuilder().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
  private final JsonObject data;
  private final Map<String, Route> routes = new HashMap<>();
  private final Map<String, Integer> hits = new HashMap<>();
  private final Map<String, JsonObject> sessions = new HashMap<>();
  private final Map<String, BigDecimal> bal = new HashMap<>();
  private final Map<String, String> vpa = new HashMap<>();
  private final Map<String, Booking> bookings = new HashMap<>();
  private final Set<String> used = new HashSet<>();
  private final List<Map<String, Object>> subs = new ArrayList<>(), books = new ArrayList<>();
  private HttpServer srv;
  private String base = "";
  private int seq = 1000;

  public BankServer(File dataFile) throws IOException {
    data = JsonParser.parseString(Files.readString(dataFile.toPath())).getAsJsonObject();
    for (JsonElement c : arr(data, "customers"))
      for (JsonElement e : arr(c.getAsJsonObject(), "accounts")) {
        JsonObject a = e.getAsJsonObject();
        bal.put(str(a, "accountNumber"), new BigDecimal(str(a, "balance")));
        if (a.has("vpa")) vpa.put(str(a, "accountNumber"), str(a, "vpa"));
      }
    route("/smartstatic/appconfig.json", false, (q, c) -> ok("features", data.get("appConfig")));
    route("/webbackend/login", false, this::login);
    route("/webbackend/accounts/payable", true, (q, c) -> ok("accounts", accts(c, a -> a.get("payable").getAsBoolean(), false)));
    route("/webbackend/branches", false, (q, c) -> ok("branches", data.get("branches")));
    route("/webbackend/complain/categories", false, (q, c) -> ok("categories", data.get("categories"), "statementDefaultOption", data.get("statementDefaultOption")));
    route("/webbackend/menus", false, (q, c) -> ok("menus", menus(str(q, "groupCode"), m -> true)));
    route("/webbackend/cards", true, (q, c) -> ok("cards", cards(c)));
    route("/webbackend/cards/menus", true, (q, c) -> {
      JsonArray codes = arr(obj(data, "cardMenus"), str(q, "cardType"));
      return ok("menus", menus("CARD_OPERATIONS", m -> codes.contains(new JsonPrimitive(m))));
    });
    route("/webbackend/crossborder/countries", false, (q, c) -> {
      JsonArray out = arr(data, "countries").deepCopy();
      for (JsonElement k : out) k.getAsJsonObject().addProperty("icon", base + "/icons/" + str(k.getAsJsonObject(), "code") + ".png");
      return ok("countryList", out);
    });
    route("/webbackend/crossborder/purposes", false, (q, c) -> ok("txnPurposeList", perCountry("purposes", q)));
    route("/webbackend/crossborder/relationships", false, (q, c) -> ok("relationshipList", perCountry("relationships", q)));
    route("/webbackend/fixeddeposit/tenures", false, (q, c) -> ok("tenures", data.get("tenures"), "depositTypes", data.get("depositTypes")));
    route("/webbackend/loans", true, (q, c) -> ok("emiLoanInformations", arr(c, "loans")));
    route("/webbackend/vpa/create", true, this::vpaCreate);
    route("/webbackend/vpa/accounts", true, (q, c) -> ok("customerId", str(c, "customerId"),
        "accountList", accts(c, a -> vpa.containsKey(str(a, "accountNumber")), true)));
    route("/webbackend/txnlimit", true, (q, c) -> {
      JsonElement l = obj(data, "txnLimits").get(str(q, "code"));
      if (l == null) throw new Err("No limit defined for " + str(q, "code"));
      return ok("limits", l);
    });
    route("/webbackend/form", false, (q, c) -> ok("fields", form(str(q, "formCode"), c)));
    route("/webbackend/modsign/upgrade_account/upgrade_account.json", false, (q, c) -> ok("fields", form("UPGRADE_ACCOUNT", c)));
    route("/webbackend/payment/book", true, this::book);
    route("/webbackend/transfer/crossborder", true, (q, c) -> {
      Booking b = use(q, c, CB, "CROSS_BORDER_TRANSFER");
      String to = str(q, "receiverName").isEmpty() ? str(b.req(), "receiverName") : str(q, "receiverName");
      return ok("message", "Transfer of " + b.local() + " to " + to + " successful");
    });
    route("/webbackend/card/repin", true, (q, c) -> {
      use(q, c, REPIN, "RE_PIN_REQUEST");
      return ok("message", "Your re-PIN request has been submitted");
    });
    route("/webbackend/form/submit", false, (q, c) -> {
      String f = str(q, "formCode");
      if (f.isEmpty()) throw new Err("formCode is required");
      if (q.has("txnPin")) pin(q, c);
      record(null, q, c);
      return ok("message", f + " request submitted");
    });
  }

  public synchronized int start(int port) throws IOException {
    srv = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
    srv.createContext("/", this::handle);
    srv.start();
    return srv.getAddress().getPort();
  }

  public synchronized int hits(String path) { return hits.getOrDefault(path, 0); }
  public synchronized List<Map<String, Object>> submissions() { return new ArrayList<>(subs); }
  public synchronized List<Map<String, Object>> bookings() { return new ArrayList<>(books); }

  public static void main(String[] args) throws IOException {
    BankServer b = new BankServer(new File(args.length > 1 ? args[1] : "stubs/bank-data.json"));
    System.out.println("Bank stub listening on http://127.0.0.1:" + b.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089));
  }

  private void route(String path, boolean session, Handler h) { routes.put(path, new Route(session, h)); }

  private void handle(HttpExchange x) throws IOException {
    String p = x.getRequestURI().getPath(), body = new String(x.getRequestBody().readAllBytes(), UTF_8);
    if (p.startsWith("/icons/")) { icon(x, p); return; }
    int st = 200;
    JsonObject out;
    try {
      synchronized (this) {
        hits.merge(p, 1, Integer::sum);
        base = "http://" + x.getRequestHeaders().getFirst("Host");
        Route r = routes.get(p);
        JsonObject c = sessions.get(x.getRequestHeaders().getFirst("token"));
        if (r == null) { st = 404; out = fail("Not found"); }
        else if (r.session() && c == null) { st = 401; out = fail("Session expired"); }
        else out = r.h().h(body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject(), c);
      }
    } catch (Err e) {
      out = fail(e.getMessage());
      if (e.code != null) out.addProperty("code", e.code);
    } catch (JsonParseException | IllegalStateException e) {
      st = 400; out = fail("Invalid JSON body");
    } catch (RuntimeException e) {
      st = 500; out = fail("Stub error: " + e);
    }
    byte[] b = g.toJson(out).getBytes(UTF_8);
    x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    x.sendResponseHeaders(st, b.length);
    try (OutputStream o = x.getResponseBody()) { o.write(b); }
  }

  /** A flag icon: a solid rectangle in a colour made from the country code. */
  private void icon(HttpExchange x, String p) throws IOException {
    java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(24, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
    for (int i = 0; i < 24 * 16; i++) img.setRGB(i % 24, i / 24, p.hashCode() & 0xFFFFFF);
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    javax.imageio.ImageIO.write(img, "png", b);
    x.getResponseHeaders().set("Content-Type", "image/png");
    x.sendResponseHeaders(200, b.size());
    try (OutputStream o = x.getResponseBody()) { b.writeTo(o); }
  }

  private JsonObject login(JsonObject q, JsonObject c) {
    String u = str(q, "username"), p = str(q, "password");
    if (u.isEmpty() || p.isEmpty()) throw new Err("Username and password are required");
    c = find(arr(data, "customers"), "username", u);
    if (c == null || !str(c, "password").equals(p)) throw new Err("Invalid username or password");
    String t = UUID.randomUUID().toString();
    sessions.put(t, c);
    return ok("message", "Login successful", "customerName", str(c, "customerName"), "email", str(c, "email"),
        "mobileNumber", str(c, "mobileNumber"), "walletUser", c.get("walletUser").getAsBoolean(),
        "accounts", accts(c, a -> true, false), "token", t);
  }

  private JsonObject vpaCreate(JsonObject q, JsonObject c) {
    String v = str(q, "vpa").trim(), no = str(q, "accountNumber");
    own(c, no);
    if (v.isEmpty()) throw new Err("VPA is required");
    if (vpa.containsValue(v)) throw new Err("VPA " + v + " is already taken");
    vpa.put(no, v);
    return ok("message", "VPA " + v + " created");
  }

  private JsonObject book(JsonObject q, JsonObject c) {
    String mode = str(q, "mode"), no = str(q, "accountNumber"), cur = str(own(c, no), "currency");
    JsonObject ch = obj(obj(data, "charges"), mode);
    if (ch == null) throw new Err("Unknown booking mode");
    BigDecimal amt = BigDecimal.ZERO, charge = dec(ch, "amount");
    if (mode.equals(CB)) {
      try { amt = new BigDecimal(str(q, "amount")); } catch (NumberFormatException e) { amt = BigDecimal.ZERO; }
      if (amt.signum() <= 0) throw new Err("Invalid amount");
      amt = amt.multiply(dec(country(str(q, "countryCode")), "rate")).setScale(2, RoundingMode.HALF_UP);
      charge = amt.multiply(dec(ch, "percent")).divide(BigDecimal.valueOf(100)).max(dec(ch, "minCharge"));
    }
    amt = amt.setScale(2, RoundingMode.HALF_UP);
    charge = charge.setScale(2, RoundingMode.HALF_UP);
    BigDecimal total = amt.add(charge);
    if (total.compareTo(bal.get(no)) > 0) throw new Err("Insufficient balance");
    String id = "BK" + (++seq);
    bookings.put(id, new Booking(str(c, "username"), mode, no, total, cur + " " + amt, q));
    books.add(map(q));
    return ok("message", "Payment booked", "bookingId", id, "amountInLocalCurrency", cur + " " + amt,
        "chargeInfo", jo("type", str(ch, "type"), "amount", cur + " " + charge));
  }

  private Booking use(JsonObject q, JsonObject c, String mode, String kind) {
    String id = str(q, "bookingId");
    Booking b = bookings.get(id);
    if (b == null || !b.cust().equals(str(c, "username")) || !b.mode().equals(mode) || used.contains(id)) throw new Err("Invalid booking");
    pin(q, c);
    BigDecimal left = bal.get(b.acct()).subtract(b.total());
    if (left.signum() < 0) throw new Err("Insufficient balance");
    bal.put(b.acct(), left);
    used.add(id);
    record(kind, q, c);
    return b;
  }

  private void pin(JsonObject q, JsonObject c) {
    if (c == null || !str(c, "txnPin").equals(str(q, "txnPin"))) throw new Err("INVALID_TXN_PIN", "Invalid transaction PIN");
  }

  private void record(String kind, JsonObject q, JsonObject c) {
    Map<String, Object> m = new LinkedHashMap<>();
    if (kind != null) m.put("kind", kind);
    m.putAll(map(q));
    if (c != null) m.put("customer", str(c, "username"));
    subs.add(m);
  }

  private JsonArray accts(JsonObject c, Predicate<JsonObject> p, boolean withVpa) {
    JsonArray out = new JsonArray();
    for (JsonElement e : arr(c, "accounts")) {
      JsonObject a = e.getAsJsonObject(), o = new JsonObject();
      if (!p.test(a)) continue;
      for (String k : new String[] {"accountNumber", "accountName", "accountType", "currency"}) o.addProperty(k, str(a, k));
      o.addProperty("availableBalance", bal.get(str(a, "accountNumber")).setScale(2, RoundingMode.HALF_UP).toPlainString());
      if (withVpa) o.addProperty("vpa", vpa.get(str(a, "accountNumber")));
      out.add(o);
    }
    return out;
  }

  private JsonArray cards(JsonObject c) {
    JsonArray out = new JsonArray();
    for (JsonElement e : arr(c, "cards")) {
      JsonObject o = new JsonObject();
      for (String k : CARD) o.addProperty(k, str(e.getAsJsonObject(), k));
      out.add(o);
    }
    return out;
  }

  private JsonArray menus(String group, Predicate<String> p) {
    JsonArray out = new JsonArray();
    for (JsonElement e : arr(obj(data, "menus"), group)) {
      JsonArray m = e.getAsJsonArray();
      String code = m.get(0).getAsString();
      if (p.test(code)) out.add(jo("code", code, "name", m.get(1).getAsString(), "description", m.get(2).getAsString(),
          "icon", "ic_" + code.toLowerCase(), "groupCode", group));
    }
    return out;
  }

  private JsonArray form(String code, JsonObject c) {
    if (!obj(data, "forms").has(code)) throw new Err("No form is defined for " + code);
    JsonArray out = new JsonArray();
    for (JsonElement e : arr(obj(data, "forms"), code)) {
      JsonArray f = e.getAsJsonArray();
      int t = f.get(0).getAsInt();
      JsonObject o = jo("fieldType", t, "label", f.get(1).getAsString(), "tag", f.get(2).getAsString(), "isRequired", f.get(3).getAsBoolean(),
          "pattern", f.size() > 4 ? f.get(4).getAsString() : "", "maxLength", f.size() > 5 ? f.get(5).getAsInt() : 0);
      if (t == 23 && c != null) o.add("fieldDataValues", accts(c, a -> a.get("payable").getAsBoolean(), false));
      if (t == 11) {
        JsonObject opt = f.size() > 6 ? f.get(6).getAsJsonObject().deepCopy() : new JsonObject();
        if (str(o, "tag").equals("countryCode")) for (JsonElement k : arr(data, "countries")) opt.addProperty(str(k.getAsJsonObject(), "code"), str(k.getAsJsonObject(), "name"));
        o.add("options", opt);
      }
      out.add(o);
    }
    return out;
  }

  private JsonArray perCountry(String key, JsonObject q) { return arr(obj(data, key), str(country(str(q, "countryCode")), "code")); }

  private JsonObject country(String code) {
    JsonObject k = find(arr(data, "countries"), "code", code);
    if (k == null) throw new Err("Unknown country");
    return k;
  }

  private JsonObject own(JsonObject c, String no) {
    JsonObject a = find(arr(c, "accounts"), "accountNumber", no);
    if (a == null) throw new Err("Invalid account");
    return a;
  }

  @SuppressWarnings("unchecked")
  private Map<String, Object> map(JsonObject q) { return g.fromJson(q, LinkedHashMap.class); }
  private JsonObject fail(String m) { return put(jo("success", false), "message", m); }
  private JsonObject ok(Object... kv) { return put(jo("success", true), kv); }
  private JsonObject jo(Object... kv) { return put(new JsonObject(), kv); }
  private JsonObject put(JsonObject o, Object... kv) {
    for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], g.toJsonTree(kv[i + 1]));
    return o;
  }
  private static BigDecimal dec(JsonObject o, String k) { return str(o, k).isEmpty() ? BigDecimal.ZERO : new BigDecimal(str(o, k)); }
  private static JsonObject obj(JsonObject o, String k) { return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null; }
  private static JsonArray arr(JsonObject o, String k) { return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray(); }
  private static String str(JsonObject o, String k) { return o != null && o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : ""; }
  private static JsonObject find(JsonArray a, String k, String v) {
    for (JsonElement e : a) if (str(e.getAsJsonObject(), k).equals(v)) return e.getAsJsonObject();
    return null;
  }
}
