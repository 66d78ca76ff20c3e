// Stand-in for the shop's API and web server and for the push server (served by no registry, not
// rebuilt): answers the app's POST endpoints from data.json, keeps its own state (the logged-in
// member, picks, live alarms, coupons, cart count, the goods page each member opened last, push
// devices and push history), and serves the few web pages the app loads and plain images. Also
// stands in for the analytics logging server (GET /analytics: keeps each page log's fields).
// Listens on 127.0.0.1 only.
// Point the app at it with its own settings (see stubs/README.md): pref "pref_server" = baseUrl(),
// for the push SDK "belnovex_server" = origin(), for analytics "pref_logging_url" = origin() + "/analytics".
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class StubServer {
    /** The page the app's hidden web view loads to learn whether a member is logged in. */
    public static final String LOGIN_CHECK_PAGE = "/login/sivAppLoginCheck.siv";

    private final HttpServer server;
    private final JsonObject data;
    private String member;
    private int cartCount;
    private String dispDiviCd = "10";
    /** The version gate: apps below minimumVersion must update, below latestVersion may. */
    private String minimumVersion;
    private String latestVersion;
    private final Set<String> picks = new HashSet<>();
    private final Set<String> alarms = new HashSet<>();
    private final Set<String> coupons = new HashSet<>();
    /** The goods page (goodsNo) each member opened last: the recent product. */
    private final Map<String, String> recentGoods = new HashMap<>();
    /** Push devices by index: token, identity, push and ad-push opt-ins. */
    private final Map<String, JsonObject> devices = new HashMap<>();
    /** The paths asked for, in order. */
    private final List<String> requested = new ArrayList<>();
    /** The analytics logs received, in order: their fields (ver, sid, r decoded, c, a). */
    private final List<Map<String, String>> analytics = new ArrayList<>();

    public StubServer(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(StubServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        cartCount = data.get("cartCount").getAsInt();
        minimumVersion = data.getAsJsonObject("versions").get("minimum").getAsString();
        latestVersion = data.getAsJsonObject("versions").get("latest").getAsString();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                send(exchange, 500, "text/plain", String.valueOf(e));
            }
        });
        server.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** e.g. http://127.0.0.1:41234 */
    public String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The API base URL, with its closing slash, as pref_server holds it. */
    public String baseUrl() {
        return origin() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The paths asked for so far, in order. */
    public synchronized List<String> requested() {
        return new ArrayList<>(requested);
    }

    /** Logs the member of data.json in (as a sign-in on the web site would); null logs out. */
    public synchronized void login(String mbrNo) {
        member = mbrNo;
    }

    /** Sets the version gate, as the shop does when it releases an app. */
    public synchronized void versions(String minimum, String latest) {
        minimumVersion = minimum;
        latestVersion = latest;
    }

    /** Puts up a main popup item on the home page, as the shop does for a campaign. */
    public synchronized void popup(String imgPath, String linkUrl) {
        JsonObject item = new JsonObject();
        item.addProperty("imgPath", imgPath);
        item.addProperty("linkUrl", linkUrl);
        data.getAsJsonObject("api").getAsJsonObject("app/mainHome.siv").getAsJsonArray("mainPopup").add(item);
    }

    /** Puts the GNB tab with this title first, as the shop does for a big promotion. */
    public synchronized void firstTab(String txt) {
        JsonObject gnb = data.getAsJsonObject("api").getAsJsonObject("app/mainGnb.siv");
        JsonArray tabs = new JsonArray();
        for (JsonElement tab : gnb.getAsJsonArray("list")) {
            if (tab.getAsJsonObject().get("txt").getAsString().equals(txt)) {
                tabs.add(tab);
            }
        }
        for (JsonElement tab : gnb.getAsJsonArray("list")) {
            if (!tabs.contains(tab)) {
                tabs.add(tab);
            }
        }
        gnb.add("list", tabs);
    }

    /** Keeps only these areas on the home page (none: an empty page), as the shop does when it edits the page. */
    public synchronized void homeAreas(String... areaIds) {
        JsonArray areas = data.getAsJsonObject("api").getAsJsonObject("app/mainHome.siv").getAsJsonArray("areaList");
        for (int i = areas.size() - 1; i >= 0; i--) {
            if (!Set.of(areaIds).contains(areas.get(i).getAsJsonObject().get("areaId").getAsString())) {
                areas.remove(i);
            }
        }
    }

    public synchronized List<Map<String, String>> analytics() {
        return new ArrayList<>(analytics);
    }

    public synchronized String member() {
        return member;
    }

    /** Whether the push with this message tag was reported as opened ("Y"/"N"). */
    public synchronized String pushOpened(String msgTag) {
        for (JsonElement push : data.getAsJsonArray("pushList")) {
            if (push.getAsJsonObject().get("msgTag").getAsString().equals(msgTag)) {
                return push.getAsJsonObject().get("opened").getAsString();
            }
        }
        return null;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        requested.add(path);
        Map<String, String> form = parse(exchange.getRequestURI().getRawQuery());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (contentType == null || contentType.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(parse(new String(body, StandardCharsets.UTF_8)));
        }
        if (path.startsWith("/img/")) {
            send(exchange, 200, "image/png", image(path));
        } else if (path.equals("/analytics")) {
            analytics.add(logFields(exchange.getRequestURI().getRawQuery()));
            send(exchange, 200, "text/plain", "");
        } else if (path.startsWith("/rest/v3/")) {
            sendJson(exchange, push(path.substring("/rest/v3/".length()), form));
        } else if (path.endsWith(".siv") && path.startsWith("/app/")) {
            JsonObject answer = api(path.substring(1), form, body, exchange.getRequestHeaders().getFirst("User-Agent"));
            if (answer == null) {
                send(exchange, 404, "text/plain", "no such endpoint " + path);
            } else {
                sendJson(exchange, answer);
            }
        } else {
            send(exchange, 200, "text/html; charset=UTF-8", page(path, exchange.getRequestURI().getRawQuery()));
        }
    }

    private JsonObject api(String path, Map<String, String> form, byte[] body, String userAgent) throws IOException {
        JsonObject stored = data.getAsJsonObject("api").getAsJsonObject(path);
        JsonObject answer = stored == null ? ok() : stored.deepCopy();
        JsonObject user = member == null ? null : data.getAsJsonObject("members").getAsJsonObject(member);
        switch (path) {
            case "app/appIntro.siv": {
                // "2": an update is offered, "3": the update is forced (the app's version is in its User-Agent).
                String version = userAgent == null ? "" : userAgent.replaceAll("^.*SIV_MOBILE: *([0-9.]+).*$", "$1");
                answer.getAsJsonObject("verInfo").addProperty("appTp",
                        older(version, minimumVersion) ? "3" : older(version, latestVersion) ? "2" : "1");
                return answer;
            }
            case "app/isLogin.siv":
                answer.addProperty("resultCd", "200");
                answer.addProperty("loginYn", member == null ? "N" : "Y");
                return answer;
            case "app/cartCount.siv":
                answer.addProperty("cartCount", member == null ? 0 : cartCount);
                answer.addProperty("result_code", "success");
                if (user != null) {
                    JsonObject session = new JsonObject();
                    session.add("mbrNm", user.get("mbrNm"));
                    answer.add("userSession", session);
                }
                return answer;
            case "app/leftMenu.siv":
                // The member's name by the session; logged out, the menu has no member.
                if (user != null) {
                    JsonObject memberInfo = new JsonObject();
                    memberInfo.add("mbrNm", user.get("mbrNm"));
                    answer.add("memberInfo", memberInfo);
                }
                return answer;
            case "app/pushOptinInfo.siv": {
                JsonObject optin = new JsonObject();
                JsonObject mbr = data.getAsJsonObject("members").getAsJsonObject(form.getOrDefault("mbr_no", ""));
                optin.addProperty("14", mbr == null ? "N" : mbr.get("pushOptin").getAsString());
                JsonArray list = new JsonArray();
                list.add(optin);
                answer.add("optinList", list);
                return answer;
            }
            case "app/encryptForKakaoParams.siv":
            case "app/encryptGiftRecvrContact.siv":
                // The shop encrypts the submitted form for its web page; here it is only encoded.
                answer.addProperty("encString", Base64.getEncoder().encodeToString(body));
                return answer;
            case "app/changeDispDiviCd.siv":
                dispDiviCd = form.getOrDefault("dispDiviCd", dispDiviCd);
                return answer;
            case "app/barcodeSearch.siv": {
                JsonElement goodsNo = data.getAsJsonObject("barcodes").get(form.get("dataStr"));
                if (goodsNo == null) {
                    answer.addProperty("resultCd", "0001");
                    answer.addProperty("resultMsg", "No goods match this barcode.");
                } else {
                    answer.addProperty("returnUrl", "/goods/initDetailGoods.siv?goodsNo=" + goodsNo.getAsString());
                }
                return answer;
            }
            case "app/updateWishList.siv": {
                // The wish list is the member's: logged out, the shop answers "0002" (login needed).
                if (member == null) {
                    answer.addProperty("resultCd", "0002");
                    answer.addProperty("resultMsg", "login required");
                    return answer;
                }
                String key = member + ":" + form.get("rel_divi_cd") + ":" + form.get("rel_dtl_no");
                boolean picked = picks.add(key) || !picks.remove(key);
                answer.addProperty("isPicked", picked);
                return answer;
            }
            case "app/updateLiveAlarm.siv": {
                String reservNo = form.get("live_comm_reserv_no");
                String cancel = form.getOrDefault("noti_req_cncl_yn", "N");
                if ("Y".equals(cancel)) {
                    alarms.remove(reservNo);
                } else {
                    alarms.add(reservNo);
                }
                answer.addProperty("notiCnclYn", cancel);
                return answer;
            }
            case "app/siLive.siv":
                for (JsonElement noti : answer.getAsJsonArray("notiList")) {
                    JsonObject n = noti.getAsJsonObject();
                    n.addProperty("notiReqYn", alarms.contains(n.get("reservNo").getAsString()) ? "Y" : "N");
                }
                return answer;
            case "app/eventAllList.siv": {
                // The filter: the benefit codes and brand numbers asked for, each a comma list
                JsonObject filter = answer.getAsJsonObject("searchFilter");
                Set<String> tags = names(filter.getAsJsonArray("beneTag"), "beneTagCd", "beneTagNm", form.get("beneTagCd"));
                Set<String> brands = names(filter.getAsJsonArray("brand"), "brandNo", "brandNm", form.get("brandNo"));
                JsonArray kept = new JsonArray();
                for (JsonElement e : answer.getAsJsonArray("eventAllList")) {
                    JsonObject event = e.getAsJsonObject();
                    if ((tags == null || tags.contains(event.get("beneTag").getAsString()))
                            && (brands == null || brands.contains(event.get("brandNm").getAsString()))) {
                        kept.add(event);
                    }
                }
                // The page asked for (page_idx, from 1) of pageSize events; the count is of them all
                int size = data.get("pageSize").getAsInt();
                int first = (Integer.parseInt(form.getOrDefault("page_idx", "1")) - 1) * size;
                JsonArray page = new JsonArray();
                for (int i = first; i < Math.min(first + size, kept.size()); i++) {
                    page.add(kept.get(i));
                }
                answer.add("eventAllList", page);
                answer.addProperty("totalCount", kept.size());
                return answer;
            }
            case "app/popularBest.siv":
            case "app/giftBest.siv": {
                // The category asked for (a tab's conrSetCmpsNo): the products of its display category
                String dispCtgNo = "";
                for (JsonElement tab : answer.getAsJsonArray(answer.has("tabList") ? "tabList" : "dispCtg")) {
                    if (tab.getAsJsonObject().get("conrSetCmpsNo").getAsString().equals(form.get("conrSetCmpsNo"))) {
                        dispCtgNo = tab.getAsJsonObject().get("dispCtgNo").getAsString();
                    }
                }
                for (String name : new String[] {"list", "giftBest1", "giftBest2", "giftBest3"}) {
                    if (answer.has(name) && !dispCtgNo.isEmpty()) {
                        JsonArray kept = new JsonArray();
                        for (JsonElement goods : answer.getAsJsonArray(name)) {
                            JsonElement ctg = goods.getAsJsonObject().get("dispCtgNo");
                            if (ctg != null && ctg.getAsString().equals(dispCtgNo)) {
                                kept.add(goods);
                            }
                        }
                        answer.add(name, kept);
                    }
                }
                return answer;
            }
            case "app/imgSearch.siv": {
                // The goods found: the box of the pixels that differ from the picture's corner (its background)
                BufferedImage picture = ImageIO.read(new ByteArrayInputStream(body, jpegStart(body), body.length));
                int w = picture.getWidth(), h = picture.getHeight(), corner = picture.getRGB(0, 0);
                int x1 = w, y1 = h, x2 = 0, y2 = 0;
                for (int x = 0; x < w; x++) {
                    for (int y = 0; y < h; y++) {
                        if (distance(picture.getRGB(x, y), corner) > 96) {
                            x1 = Math.min(x1, x); y1 = Math.min(y1, y); x2 = Math.max(x2, x + 1); y2 = Math.max(y2, y + 1);
                        }
                    }
                }
                if (x1 >= x2) {
                    x1 = 0; y1 = 0; x2 = w; y2 = h;
                }
                answer.addProperty("rx1", Math.round(100.0 * x1 / w) / 100.0);
                answer.addProperty("rx2", Math.round(100.0 * x2 / w) / 100.0);
                answer.addProperty("ry1", Math.round(100.0 * y1 / h) / 100.0);
                answer.addProperty("ry2", Math.round(100.0 * y2 / h) / 100.0);
                return answer;
            }
            case "app/recentProductSiv.siv": {
                // The goods page the member opened last, by its image in the shop's lists; none logged out
                String image = member == null ? null : goodsImage(data.get("api"), recentGoods.get(member));
                if (image != null) {
                    answer.addProperty("image", image);
                }
                return answer;
            }
            case "app/brandPlanshop.siv": {
                // The plan shops of the category asked for (dispCtgNo; none or empty: all of them)
                String dispCtgNo = form.getOrDefault("dispCtgNo", "");
                JsonArray kept = new JsonArray();
                for (JsonElement shop : answer.getAsJsonArray("brandPlanshop")) {
                    if (dispCtgNo.isEmpty() || shop.getAsJsonObject().get("dispCtgNo").getAsString().equals(dispCtgNo)) {
                        kept.add(shop);
                    }
                }
                answer.add("brandPlanshop", kept);
                answer.addProperty("totalCount", kept.size());
                return answer;
            }
            case "app/couponDownloadLayer.siv":
                for (JsonElement coupon : answer.getAsJsonArray("list")) {
                    JsonObject c = coupon.getAsJsonObject();
                    c.addProperty("couponDownYn", coupons.contains(c.get("promo_no").getAsString()) ? "Y" : "N");
                }
                return answer;
            case "app/couponDownload.siv": {
                if (member == null) {
                    answer.addProperty("resultCd", "0002");
                    answer.addProperty("resultMsg", "login required");
                    return answer;
                }
                for (JsonElement c : JsonParser.parseString(form.getOrDefault("cpnData", "[]")).getAsJsonArray()) {
                    coupons.add(c.getAsJsonObject().get("promo_no").getAsString());
                }
                return answer;
            }
            default:
                return stored == null ? null : answer;
        }
    }

    /** The push server: devices, identity, opt-ins, history. An unknown device gets HTTP 404. */
    private JsonObject push(String name, Map<String, String> form) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCd", "200");
        answer.addProperty("resultMsg", "success");
        if (name.equals("setDevice.jsp")) {
            String idx = String.valueOf(devices.size() + 1);
            JsonObject device = new JsonObject();
            device.addProperty("token", form.get("device"));
            devices.put(idx, device);
            answer.addProperty("idx", idx);
            return answer;
        }
        if (name.equals("setInstallApp.jsp")) {
            return answer;
        }
        String idx = form.getOrDefault("token_idx", form.get("device_idx"));
        JsonObject device = devices.get(idx);
        if (device == null) {
            return null;
        }
        switch (name) {
            case "chgDeviceToken.jsp":
                device.addProperty("token", form.get("device"));
                answer.addProperty("idx", idx);
                break;
            case "setIdentity.jsp":
                device.addProperty("identity", form.get("identity"));
                break;
            case "setBePush.jsp":
                device.addProperty("enable", form.get("isa"));
                break;
            case "setBeAdPush.jsp":
                device.addProperty("ad_enable", form.get("isa"));
                break;
            case "getDeviceInfo.jsp":
                device.entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
                break;
            case "getTagList.jsp":
                answer.add("tagList", new JsonArray());
                break;
            case "getPushList.jsp":
                answer.add("pushList", data.getAsJsonArray("pushList").deepCopy());
                break;
            case "checkPush.jsp":
                for (JsonElement push : data.getAsJsonArray("pushList")) {
                    if (push.getAsJsonObject().get("msgTag").getAsString().equals(form.get("msgtag"))) {
                        push.getAsJsonObject().addProperty("opened", "Y");
                    }
                }
                break;
            default:
                return null;
        }
        return answer;
    }

    private String page(String path, String query) {
        String next = null;
        String body = path;
        if (path.equals(LOGIN_CHECK_PAGE)) {
            JsonObject user = member == null ? null : data.getAsJsonObject("members").getAsJsonObject(member);
            next = user == null ? "siecmobile://notlogin"
                    : "siecmobile://loginsuccess?mbrNo=" + member + "&encMbrNo=" + user.get("encMbrNo").getAsString() + "&pwdToken=" + user.get("pwdToken").getAsString();
        } else if (path.equals("/login/sivAppLogout.siv")) {
            member = null;
            next = "siecmobile://logoutsuccess";
        } else if (path.equals("/login/initLogin.siv")) {
            body = "Login <a href=\"siecmobile://kakaoapplogin?serviceTerms=service,privacy\">Kakao login</a> <a href=\"siecmobile://webviewgoback\">Back</a>";
        } else if (path.equals("/goods/initDetailGoods.siv") && member != null) {
            recentGoods.put(member, parse(query).get("goodsNo"));
        } else if (path.equals("/common/sivAppGuide.siv")) {
            body = "App guide <a href=\"siecmobile://webviewclose\">Close</a>";
        } else if (path.equals("/event/initEvent.siv")) {
            body = "Event <a href=\"https://outside.example/x\">Outside</a> <a href=\"" + origin() + "/goods/initDetailGoods.siv?goods_no=1\">Goods</a>"
                    + " <a href=\"intent://goods/1#Intent;scheme=siecmobile;end\">App</a>"
                    + " <a href=\"https://outside.example/new\" target=\"_blank\">New window</a>"
                    + " <a href=\"siecmobile://window_open?link=" + origin() + "/event/popup.siv\" target=\"_blank\">Popup</a>";
        }
        return "<html><head><title>" + path + "</title></head><body>" + body
                + (next == null ? "" : "<script>location.href='" + next + "';</script>") + "</body></html>";
    }

    /** The image the shop's answers list for this goods (goodsNo), null if none. */
    private static String goodsImage(JsonElement json, String goodsNo) {
        List<JsonElement> children = new ArrayList<>();
        if (json.isJsonObject()) {
            JsonObject o = json.getAsJsonObject();
            if (o.has("goodsNo") && o.get("goodsNo").getAsString().equals(goodsNo) && o.has("imgPath")) {
                return o.get("imgPath").getAsString();
            }
            children.addAll(o.asMap().values());
        } else if (json.isJsonArray()) {
            json.getAsJsonArray().forEach(children::add);
        }
        for (JsonElement child : children) {
            String image = goodsImage(child, goodsNo);
            if (image != null) {
                return image;
            }
        }
        return null;
    }

    /** A small solid image, its colour taken from its name. */
    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.4f, 0.85f);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Where the JPEG part of a multipart upload starts (its SOI marker). */
    private static int jpegStart(byte[] body) {
        for (int i = 0; i + 1 < body.length; i++) {
            if (body[i] == (byte) 0xFF && body[i + 1] == (byte) 0xD8) {
                return i;
            }
        }
        return 0;
    }

    private static int distance(int a, int b) {
        return Math.abs((a >> 16 & 0xff) - (b >> 16 & 0xff)) + Math.abs((a >> 8 & 0xff) - (b >> 8 & 0xff)) + Math.abs((a & 0xff) - (b & 0xff));
    }

    private static JsonObject ok() {
        JsonObject ok = new JsonObject();
        ok.addProperty("resultCd", "0000");
        ok.addProperty("resultMsg", "success");
        return ok;
    }

    /** The names of the entries whose codes the comma list holds; null for an empty list (no filter). */
    private static Set<String> names(JsonArray entries, String code, String name, String wanted) {
        if (wanted == null || wanted.isEmpty()) {
            return null;
        }
        Set<String> codes = Set.of(wanted.split(","));
        Set<String> names = new HashSet<>();
        for (JsonElement e : entries) {
            if (codes.contains(e.getAsJsonObject().get(code).getAsString())) {
                names.add(e.getAsJsonObject().get(name).getAsString());
            }
        }
        return names;
    }

    /** A page log's query: fields split by an encoded pipe ("d=001" first when the values hold one). */
    private static Map<String, String> logFields(String query) {
        Map<String, String> fields = new HashMap<>();
        for (String field : query.split(query.startsWith("d=001") ? "%7C%0B" : "%7C")) {
            int eq = field.indexOf('=');
            fields.put(field.substring(0, eq), URLDecoder.decode(field.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private void sendJson(HttpExchange exchange, JsonObject answer) throws IOException {
        if (answer == null) {
            send(exchange, 404, "text/plain", "not found");
        } else {
            send(exchange, 200, "application/json; charset=UTF-8", new Gson().toJson(answer).replace("{base}", origin()));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server by hand: java stubs.StubServer [port] */
    private static boolean older(String version, String than) {
        String[] a = version.split("\\."), b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && a[i].matches("[0-9]+") ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server at " + server.baseUrl());
    }
}
