package com.zendaren.rights.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend on this machine (JDK HttpServer + Gson), with its state in memory.
 * <ul>
 * <li>POST /api/&lt;method&gt; answers ApiService's method of that name with {"code","msg","data"}:
 * code 200 ok, 400 refused (msg says why), 401 not logged in, 404 no such request. Parameters are
 * the JSON body; the user is the one whose token is in the "token" header. Only the requests in
 * {@link #OPEN} are answered without a known token. A "sign" header, when present, must be the
 * MD5 of the sorted "k=v&amp;..&amp;token=&lt;token&gt;" (NetWorkManager.getRequest(Map)).</li>
 * <li>GET /img/&lt;name&gt;.png and /static/&lt;name&gt;.gif: a small generated picture per name.</li>
 * <li>GET /page/&lt;name&gt;: the web pages (HttpConfig's and the catalogue's); /shop/buy places an
 * order (the shop link that getGoodToUrl hands out), /coupon/use uses a phone fee coupon,
 * /vip/open makes a user VIP (link on the buyVip page).</li>
 * </ul>
 * The catalogue (goods, banners, op sites, rights, hot words, game settings) is catalogue.json
 * beside this class. One user exists from the start: phone {@link #DEFAULT_PHONE}, token
 * {@link #DEFAULT_TOKEN}, so the app runs before anyone signs in.
 */
public class BackendServer {

    public static final String DEFAULT_TOKEN = "default-user-token";
    public static final String DEFAULT_PHONE = "13800000000";
    static final int PAGE_SIZE = 10;
    /** Requests that need no token: start-up data, the catalogue and signing in. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("getInitData", "sendPhoneCode", "submit",
            "getBannerData", "getOpSiteData", "getPopupData", "getHotWords", "getSearchGoodList", "getMaterialList",
            "getGoodList", "getBannerConst", "getNewProductDetail", "getRightsList", "getRecommendRightsList"));
    static final String[] DAY_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random(7);
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> transIds = new HashSet<>();
    private final LinkedList<String> broadcast = new LinkedList<>();
    private Clock clock = Clock.systemDefaultZone();
    private HttpServer http;
    private ExecutorService executor;
    private String base;
    private JsonObject cat;
    private List<JsonObject> goods;
    private int nextId = 1, nextCoupon = 1, nextOrder = 1;

    /** One account with everything the server keeps about it. Money is in cents, lists newest first. */
    static class User {
        int id, vip, coins, offer;
        String phone, nimAccid, nimToken, tbCode;
        long redBag, shopping, waitingShopping, historyShopping, phoneFee;
        boolean newUserBagTaken;
        final List<Map<String, Object>> coinLog = new ArrayList<>(), amountLog = new ArrayList<>(),
                orders = new ArrayList<>(), prizes = new ArrayList<>(), cardPrizes = new ArrayList<>();
        final Map<LocalDate, int[]> signs = new HashMap<>();           // day -> {coins, doubled}
        final Map<String, Integer> daily = new HashMap<>();            // "kind@day" -> times
        final int[] bagStatus = new int[4];                            // 0 closed, 2 opened
        final Map<Integer, Integer> debris = new HashMap<>();          // seckill product -> pieces
        final Map<String, Map<String, Object>> collects = new LinkedHashMap<>();
        final List<Coupon> coupons = new ArrayList<>();
    }

    static class Coupon {
        String id, couponType, amount;
        int need, watched;
        LocalDate lastWatch, end;
        boolean used;
    }

    /** A refused request: answered with this code and message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer();
        String url = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + url + " (default user token: " + DEFAULT_TOKEN + ")");
    }

    /** Starts on 127.0.0.1:port (0: any free port) and answers the base URL, "http://127.0.0.1:<port>/". */
    public synchronized String start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        cat = JsonParser.parseString(readCatalogue().replace("{base}", base)).getAsJsonObject();
        goods = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            g.addProperty("pict_url", base + "img/" + g.get("item_id").getAsString() + ".png");
            goods.add(g);
        }
        tokens.put(DEFAULT_TOKEN, newUser(DEFAULT_PHONE));
        http.createContext("/api/", this::api);
        http.createContext("/", this::web);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        return base;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return base;
    }

    /** The clock that decides "today" (sign-in days, daily limits, coupon days). */
    public synchronized void setClock(Clock clock) {
        this.clock = clock;
    }

    /** The verification code last sent to this phone (the stand-in sends no SMS). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    private String readCatalogue() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("catalogue.json")) {
            if (in != null) return new String(readAll(in), StandardCharsets.UTF_8);
        }
        return new String(Files.readAllBytes(Paths.get("stubs/server/com/zendaren/rights/server/catalogue.json")),
                StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- HTTP

    private void api(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/".length());
        String token = ex.getRequestHeaders().getFirst("token");
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        Map<String, Object> answer;
        synchronized (this) {
            try {
                Map<String, String> p = params(body);
                User u = token == null ? null : tokens.get(token);
                if (u == null && !OPEN.contains(name)) throw new Fail(401, "not logged in");
                String sign = ex.getRequestHeaders().getFirst("sign");
                if (sign != null && !sign.equalsIgnoreCase(sign(p, token))) throw new Fail(400, "sign mismatch");
                answer = m("code", 200, "msg", "ok", "data", answer(name, p, u, token));
            } catch (Fail f) {
                answer = m("code", f.code, "msg", f.getMessage());
            } catch (RuntimeException e) {
                answer = m("code", 400, "msg", "bad request: " + e);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void web(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/img/") && name.endsWith(".png")) {
            send(ex, 200, "image/png", picture(name, "png"));
            return;
        }
        if (path.startsWith("/static/") && name.endsWith(".gif")) {
            send(ex, 200, "image/gif", picture(name, "gif"));
            return;
        }
        String html;
        synchronized (this) {
            html = page(path, name, q);
        }
        if (html == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, String> params(String body) {
        Map<String, String> p = new LinkedHashMap<>();
        if (body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) p.put(e.getKey(), e.getValue().isJsonPrimitive()
                        ? e.getValue().getAsString() : e.getValue().toString());
            }
            return p;
        }
        return query(body);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            try {
                q.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return q;
    }

    private static String sign(Map<String, String> p, String token) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        text.append("token=").append(token);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- the requests

    private Object answer(String name, Map<String, String> p, User u, String token) {
        switch (name) {
            // start-up data and catalogue
            case "getInitData": return cat.get("init");
            case "getBannerData": return list(cat.getAsJsonObject("banners"), p.get("scene"));
            case "getOpSiteData": return list(cat.getAsJsonObject("opSites"), p.get("scene"));
            case "getPopupData": return popup(p, u);
            case "getHotWords": return cat.get("hotWords");
            case "getRightsList": return cat.get("rights");
            case "getRecommendRightsList": return cat.get("recommendRights");
            case "getBannerConst": {
                JsonElement c = cat.getAsJsonObject("bannerConst").get(p.get("shopType"));
                return c != null ? c : m("top", new ArrayList<>(), "middle", new ArrayList<>());
            }
            case "getSearchGoodList": {
                String word = p.containsKey("keyWord") ? p.get("keyWord").trim().toLowerCase() : "";
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject g : shopGoods(num(p.get("shopType"), 0))) {
                    if (str(g, "title").toLowerCase().contains(word)) hits.add(g);
                }
                return page(hits, p);
            }
            case "getMaterialList": {
                String type = p.get("typeId");
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject g : goods) if (g.getAsJsonArray("types").toString().contains("\"" + type + "\"")) hits.add(g);
                JsonElement sub = new JsonArray();
                for (JsonElement t : cat.getAsJsonObject("init").getAsJsonArray("materialType")) {
                    if (str(t.getAsJsonObject(), "id").equals(type)) sub = t.getAsJsonObject().get("subType");
                }
                return m("list", page(hits, p), "subType", sub);
            }
            case "getGoodList": return m("list", page(shopGoods(num(p.get("shopType"), 0)), p));
            case "getNewProductDetail": return detail(good(p.get("goodsId")), u);
            case "getGoodToUrl":
                return m("couponClickUrl", base + "shop/buy?goodsId=" + str(good(p.get("goodsId")), "item_id") + "&uid=" + u.id);

            // account
            case "sendPhoneCode": {
                String phone = p.get("phone");
                if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("[backend] verification code for " + phone + ": " + code);
                return m();
            }
            case "submit": return login(p);
            case "baseInfo": return baseInfo(u);
            case "loginOut": tokens.remove(token); return m();
            case "deleteSelf":
                users.remove(u.id);
                tokens.values().removeIf(x -> x == u);
                return m();
            case "bindTbId": u.tbCode = p.get("code"); return m();

            // coins: sign-in, videos, exchange
            case "submitSign": return submitSign(u);
            case "getSignData": return signWeek(u);
            case "signDoubleAfterWatch": {
                int[] s = u.signs.get(today());
                if (s == null) throw new Fail(400, "今日还未签到");
                if (s[1] == 1) throw new Fail(400, "今日签到已翻倍");
                useTrans(p);
                s[1] = 1;
                coins(u, s[0], "签到翻倍");
                return m("rewardCoin", s[0]);
            }
            case "rewardCoinAfterWatch": {
                if (times(u, "video") >= setting("sign", "dailyVideoLimit")) throw new Fail(400, "今日视频奖励次数已用完");
                useTrans(p);
                count(u, "video");
                int coin = u.offer > 0 ? u.offer : setting("sign", "videoCoin");
                u.offer = 0;
                coins(u, coin, "看视频奖励");
                return m("rewardCoin", coin);
            }
            case "getCoinLog": {
                boolean spent = "1".equals(p.get("type"));
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> r : u.coinLog) if (((Integer) r.get("changeNum") < 0) == spent) rows.add(r);
                return page(rows, p);
            }
            case "getExchangeLimitData": {
                int todayEarn = 0, history = 0;
                for (Map<String, Object> r : u.coinLog) {
                    int n = (Integer) r.get("changeNum");
                    if (n > 0) history += n;
                    if (n > 0 && ((String) r.get("createdTime")).startsWith(today().toString())) todayEarn += n;
                }
                return m("coin", u.coins, "todayEarnCoin", todayEarn, "historyCoin", history, "minCoin", setting("exchange", "minCoin"));
            }
            case "submitExchange": {
                int perCent = setting("exchange", "coinsPerYuan") / 100;
                if (u.coins < setting("exchange", "minCoin")) throw new Fail(400, "金币不足，暂时无法兑换");
                int spent = u.coins - u.coins % perCent;
                coins(u, -spent, "金币兑换");
                amount(u, spent / perCent, "金币兑换");
                return m("exchangeAmount", yuan(spent / perCent), "exchangeCoin", spent);
            }

            // red bags and amounts
            case "getRedBagForNewReg": {
                if (u.newUserBagTaken) return m("getAmount", 0, "getAmountDesc", "已领取");
                u.newUserBagTaken = true;
                String yuan = cat.getAsJsonObject("redBag").get("newUser").getAsString();
                amount(u, cents(yuan), "新人红包");
                return m("getAmount", Double.parseDouble(yuan), "getAmountDesc", yuan + "元");
            }
            case "getQuickWithdrawLimitData": {
                List<Map<String, Object>> detail = new ArrayList<>();
                int open = 0;
                for (int i = 0; i < 4; i++) {
                    if (u.bagStatus[i] != 0) open++;
                    detail.add(m("status", u.bagStatus[i], "amount", u.bagStatus[i] == 0 ? "0" : bag(i)));
                }
                return adCodes(m("openNum", open, "detail", detail));
            }
            case "getQuickWithdrawResAfterWatch": {
                for (int i = 0; i < 4; i++) {
                    if (u.bagStatus[i] == 0) {
                        useTrans(p);
                        u.bagStatus[i] = 2;
                        amount(u, cents(bag(i)), "提现红包");
                        return m("getAmount", bag(i));
                    }
                }
                throw new Fail(400, "红包已全部领取");
            }
            case "getAmountLog": {
                boolean out = "1".equals(p.get("type"));      // type 0 income, 1 withdrawals
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> r : u.amountLog) if (((String) r.get("changeAmount")).startsWith("-") == out) rows.add(r);
                return page(rows, p);
            }

            // games
            case "getScrapeCardLimitData": {
                JsonObject c = cat.getAsJsonObject("scrapeCard");
                return adCodes(m("rules", str(c, "rules"), "coin", u.coins, "eachJoinCost", setting("scrapeCard", "eachJoinCost"),
                        "canJoinCount", setting("scrapeCard", "dailyCount") - times(u, "card"),
                        "bigPrizeName", str(c, "bigPrizeName"), "bigPrizeCoverPic", str(c, "bigPrizeCoverPic"),
                        "canGetCoinNum", c.get("coins")));
            }
            case "getScrapeCardRes": return scratch(p, u);
            case "getScrapeCardPrizeList": return u.cardPrizes;
            case "getTurnData": {
                List<Map<String, Object>> products = new ArrayList<>();
                for (JsonElement e : cat.getAsJsonObject("wheel").getAsJsonArray("products")) {
                    JsonObject w = e.getAsJsonObject();
                    products.add(m("id", w.get("id").getAsInt(), "name", str(w, "name"), "coverPic", str(w, "coverPic")));
                }
                return adCodes(m("restJoinCount", setting("wheel", "dailyCount") - times(u, "wheel"),
                        "rules", str(cat.getAsJsonObject("wheel"), "rules"), "products", products));
            }
            case "getTurnResult": return turn(p, u);
            case "getMyPrizeList": return u.prizes;
            case "getSeckillData": return seckill(p, u);
            case "getDebrisAfterWatch": return debris(p, u);

            // phone fee coupons
            case "getPhoneFeeCouponLimitData":
                return m("isShowDiscountCoupon", hasCoupons(u, "2"), "isShowRebateCoupon", hasCoupons(u, "1"));
            case "getPhoneFeeCouponData": return coupons(p, u);
            case "getPhoneFeeWatch": {
                Coupon c = coupon(p.get("couponId"));
                if (c == null || !u.coupons.contains(c)) throw new Fail(400, "没有这张券");
                if (today().equals(c.lastWatch)) throw new Fail(400, "今日视频已完成");
                if (c.watched >= c.need) throw new Fail(400, "这张券已解锁");
                useTrans(p);
                c.watched++;
                c.lastWatch = today();
                return m("watchDayCount", c.watched);
            }

            // collections and orders
            case "collectGoods":
                u.collects.put(p.get("goodsId"), m("goodsId", p.get("goodsId"), "title", p.get("title"),
                        "price", p.get("price"), "coverPic", p.get("picPath"), "shopType", num(p.get("shopType"), 1)));
                return m();
            case "removeCollect":
                if (u.collects.remove(p.get("goodsId")) == null) throw new Fail(400, "未收藏该商品");
                return m();
            case "getCollectList": {
                List<Map<String, Object>> rows = new ArrayList<>(u.collects.values());
                Collections.reverse(rows);
                return page(rows, p);
            }
            case "getOrderList": return page(orders(u, num(p.get("shopType"), 0), num(p.get("status"), 0)), p);
            case "getTbOrderList": return page(orders(u, 0, num(p.get("orderStatus"), 0)), p);
            case "getOilOrder": return new ArrayList<>();   // no fuel orders can be placed in the stand-in
            case "toRightsOrder": return m("url", base + "page/rightsOrder?bandType=" + p.get("bandType") + "&uid=" + u.id);
            default: throw new Fail(404, "no such request: " + name);
        }
    }

    private Object login(Map<String, String> p) {
        String phone;
        String oneKey = p.get("shanYanToken");
        if (oneKey != null && !oneKey.isEmpty()) {
            // one-key sign-in: the carrier would tell the phone number; the stand-in derives a stable one
            phone = oneKey.matches("1\\d{10}") ? oneKey : "139" + String.format("%08d", Math.floorMod(oneKey.hashCode(), 100000000));
        } else {
            phone = p.get("phone");
            if (phone == null || p.get("code") == null || !p.get("code").equals(smsCodes.get(phone))) {
                throw new Fail(400, "验证码错误");
            }
            smsCodes.remove(phone);
        }
        User u = null;
        for (User x : users.values()) if (x.phone.equals(phone)) u = x;
        if (u == null) u = newUser(phone);
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, u);
        return m("token", token, "uid", u.id, "yunxinAccid", u.nimAccid, "yunxinToken", u.nimToken);
    }

    private User newUser(String phone) {
        User u = new User();
        u.id = nextId++;
        u.phone = phone;
        u.nimAccid = "nim" + u.id;
        u.nimToken = Long.toHexString(random.nextLong());
        for (JsonElement e : cat.getAsJsonObject("phoneFee").getAsJsonArray("coupons")) {
            JsonObject t = e.getAsJsonObject();
            Coupon c = new Coupon();
            c.id = "c" + nextCoupon++;
            c.couponType = str(t, "couponType");
            c.amount = str(t, "amount");
            c.need = t.get("needDayCount").getAsInt();
            c.end = today().plusDays(t.get("validDays").getAsInt());
            u.coupons.add(c);
        }
        users.put(u.id, u);
        return u;
    }

    private Object baseInfo(User u) {
        settle(u);
        return m("id", u.id, "phone", u.phone, "avatar", base + "img/avatar_" + u.id + ".png", "isVip", u.vip,
                "serviceType", 1, "coin", String.valueOf(u.coins),
                "totalAmount", yuan(u.redBag + u.shopping + u.phoneFee), "redBagAmount", yuan(u.redBag),
                "shoppingAmount", yuan(u.shopping), "phoneFeeAmount", yuan(u.phoneFee),
                "waitingShoppingAmount", yuan(u.waitingShopping), "historyShoppingAmount", yuan(u.historyShopping),
                "isShowRedBagAmountWithdraw", u.redBag > 0, "isShowShoppingAmountWithdraw", u.shopping > 0,
                "isShowPhoneFeeAmountWithdraw", u.phoneFee > 0, "showPhoneFeeCoupon", !u.coupons.isEmpty(),
                "redBagThisGameEndMinute", 60 - LocalDateTime.now(clock).getMinute());
    }

    /** Scene popup and floating balls; the popup shows on the tab's first opening (clickNumAfterOpen 0). */
    private Object popup(Map<String, String> p, User u) {
        JsonObject scene = cat.getAsJsonObject("popups").getAsJsonObject(p.get("scene"));
        if (scene == null) scene = new JsonObject();
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : new String[]{"popup", "floatTop", "floatMiddle", "floatBottom"}) {
            boolean show = scene.has(k);
            JsonObject e = show ? scene.getAsJsonObject(k).deepCopy() : new JsonObject();
            if (show && k.equals("popup")) {
                show = "0".equals(p.get("clickNumAfterOpen"));
                if (show && e.get("popType").getAsInt() == 2) {    // coins: once a day, for a signed-in user
                    show = u != null && times(u, "coinPopup") == 0;
                    if (show) {
                        count(u, "coinPopup");
                        u.offer = e.get("coinNum").getAsInt();
                    }
                }
            }
            e.addProperty("isShow", show);
            r.put(k, e);
        }
        return r;
    }

    /** First call of a day signs in (type 0, coins by weekday); later calls offer video coins (type 1, the pending offer or a new random one). */
    private Object submitSign(User u) {
        LocalDate day = today();
        if (!u.signs.containsKey(day)) {
            int coin = cat.getAsJsonObject("sign").getAsJsonArray("coins").get(day.getDayOfWeek().getValue() - 1).getAsInt();
            u.signs.put(day, new int[]{coin, 0});
            coins(u, coin, "签到奖励");
            u.offer = coin;
            return m("isPopup", true, "type", 0, "rewardCoin", coin, "watchAdRewardCoin", coin);
        }
        JsonArray range = cat.getAsJsonObject("sign").getAsJsonArray("randomCoin");
        if (u.offer == 0) u.offer = range.get(0).getAsInt() + random.nextInt(range.get(1).getAsInt() - range.get(0).getAsInt() + 1);
        boolean more = times(u, "video") < setting("sign", "dailyVideoLimit");
        return m("isPopup", more, "type", 1, "rewardCoin", 0, "watchAdRewardCoin", u.offer);
    }

    private Object signWeek(User u) {
        LocalDate monday = today().with(DayOfWeek.MONDAY);
        List<Map<String, Object>> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate d = monday.plusDays(i);
            int[] s = u.signs.get(d);
            week.add(m("dayName", DAY_NAMES[i], "isSign", s != null, "isDouble", s != null && s[1] == 1,
                    "isToday", d.equals(today()), "rewardedCoin",
                    s != null ? s[0] : cat.getAsJsonObject("sign").getAsJsonArray("coins").get(i).getAsInt()));
        }
        return week;
    }

    /** type 1 pays eachJoinCost coins, type 2 a watched video; three "中奖" boxes of six, prize in coins. */
    private Object scratch(Map<String, String> p, User u) {
        if (times(u, "card") >= setting("scrapeCard", "dailyCount")) throw new Fail(400, "刮奖次数没有了，请明天再来吧");
        if ("1".equals(p.get("type"))) {
            int cost = setting("scrapeCard", "eachJoinCost");
            if (u.coins < cost) throw new Fail(400, "金币不够，快去看视频吧！");
            coins(u, -cost, "刮刮卡");
        } else {
            useTrans(p);
        }
        count(u, "card");
        JsonArray prizes = cat.getAsJsonObject("scrapeCard").getAsJsonArray("coins");
        int prize = prizes.get(Math.min(random.nextInt(prizes.size()), random.nextInt(prizes.size()))).getAsInt();
        List<Integer> boxes = new ArrayList<>(Arrays.asList(1, 1, 1, 0, 0, 0));
        Collections.shuffle(boxes, random);
        coins(u, prize, "刮刮卡奖励");
        u.cardPrizes.add(0, m("prizeName", prize + "金币", "createdTime", now()));
        return m("prizeName", prize + "金币", "sixBoxStatus", boxes);
    }

    private Object turn(Map<String, String> p, User u) {
        if (times(u, "wheel") >= setting("wheel", "dailyCount")) throw new Fail(400, "今日抽奖次数已用完");
        useTrans(p);
        count(u, "wheel");
        JsonArray products = cat.getAsJsonObject("wheel").getAsJsonArray("products");
        int total = 0;
        for (JsonElement e : products) total += e.getAsJsonObject().get("weight").getAsInt();
        int roll = random.nextInt(total);
        JsonObject won = null;
        for (JsonElement e : products) {
            won = e.getAsJsonObject();
            roll -= won.get("weight").getAsInt();
            if (roll < 0) break;
        }
        if (won.get("coins").getAsInt() > 0) coins(u, won.get("coins").getAsInt(), "大转盘奖励");
        u.prizes.add(0, m("name", str(won, "name"), "coverPic", str(won, "coverPic"), "createdTime", now()));
        return m("getProductId", won.get("id").getAsInt());
    }

    private Object seckill(Map<String, String> p, User u) {
        JsonObject s = cat.getAsJsonObject("seckill");
        List<Map<String, Object>> products = new ArrayList<>();
        int best = 0;
        for (JsonElement e : s.getAsJsonArray("products")) {
            JsonObject x = e.getAsJsonObject();
            if (x.get("type").getAsInt() != num(p.get("type"), 0)) continue;
            best = Math.max(best, rate(u, x));
            products.add(m("id", x.get("id").getAsInt(), "name", str(x, "name"), "shortName", str(x, "shortName"),
                    "coverPic", str(x, "coverPic"), "realPrice", str(x, "realPrice"), "originPrice", str(x, "originPrice"),
                    "reducePrice", str(x, "reducePrice"), "tag", str(x, "tag"), "isValid", 1, "status", 0));
        }
        return adCodes(m("nowHour", LocalDateTime.now(clock).getHour(), "rules", str(s, "rules"), "bgPic", str(s, "bgPic"),
                "products", products, "successRateDesc", best + "%", "broadcast", new ArrayList<>(broadcast)));
    }

    private Object debris(Map<String, String> p, User u) {
        JsonObject product = null;
        for (JsonElement e : cat.getAsJsonObject("seckill").getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(p.get("productId"))) product = e.getAsJsonObject();
        }
        if (product == null) throw new Fail(400, "没有这件商品");
        useTrans(p);
        int id = product.get("id").getAsInt(), need = product.get("needDebris").getAsInt();
        int have = u.debris.containsKey(id) ? u.debris.get(id) : 0;
        int got = Math.min(random.nextInt(4), need - have);
        u.debris.put(id, have + got);
        if (got > 0) {
            broadcast.addFirst(u.phone.substring(0, 3) + "****" + u.phone.substring(7) + " 获得" + got + "个" + str(product, "shortName") + "碎片");
            if (broadcast.size() > 10) broadcast.removeLast();
        }
        int collectors = 0;
        for (User x : users.values()) if (x.debris.containsKey(id) && x.debris.get(id) > 0) collectors++;
        return m("rewardNum", got, "exchangeNeedNum", need, "successRateDesc", rate(u, product) + "%", "recentSuccessUserCount", collectors);
    }

    private int rate(User u, JsonObject product) {
        Integer have = u.debris.get(product.get("id").getAsInt());
        return have == null ? 0 : have * 100 / product.get("needDebris").getAsInt();
    }

    /** Tab type 1 unused (status 1 usable, 2 watch a video today, 3 watched today), 3 used (5), 2 expired (4). */
    private Object coupons(Map<String, String> p, User u) {
        String kind = p.get("couponType");
        int tab = num(p.get("type"), 1);
        long total = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Coupon c : u.coupons) {
            if (!c.couponType.equals(kind)) continue;
            int status = c.used ? 5 : today().isAfter(c.end) ? 4 : c.watched < c.need ? (today().equals(c.lastWatch) ? 3 : 2) : 1;
            if (status <= 3) total += cents(c.amount);
            if ((tab == 3) != (status == 5) || (tab == 2) != (status == 4)) continue;
            rows.add(m("id", c.id, "amount", c.amount, "status", status, "validTimeDesc", "有效期至" + c.end,
                    "useDesc", status == 5 ? "查看详情" : "立即使用", "useUrl", base + "coupon/use?id=" + c.id,
                    "needDayCount", c.need, "watchDayCount", c.watched, "look", today().equals(c.lastWatch)));
        }
        String rules = cat.getAsJsonObject("phoneFee").getAsJsonObject("rules").has(kind)
                ? cat.getAsJsonObject("phoneFee").getAsJsonObject("rules").get(kind).getAsString() : "";
        return adCodes(m("totalAmount", yuan(total), "rules", rules, "rows", rows));
    }

    private boolean hasCoupons(User u, String kind) {
        for (Coupon c : u.coupons) if (c.couponType.equals(kind) && !c.used && !today().isAfter(c.end)) return true;
        return false;
    }

    private Coupon coupon(String id) {
        for (User u : users.values()) for (Coupon c : u.coupons) if (c.id.equals(id)) return c;
        return null;
    }

    private Object detail(JsonObject g, User u) {
        String id = str(g, "item_id");
        List<JsonObject> related = new ArrayList<>();
        for (JsonObject x : shopGoods(shopType(g))) if (x != g && related.size() < 4) related.add(x);
        Map<String, Object> detail = m("goodsId", id, "shopType", shopType(g), "title", str(g, "title"),
                "mainPic", str(g, "pict_url"), "imgs", Arrays.asList(str(g, "pict_url"), base + "img/" + id + "_2.png"),
                "detailPics", Arrays.asList(m("img", base + "img/" + id + "_d1.png"), m("img", base + "img/" + id + "_d2.png")),
                "current_price", str(g, "current_price"), "originalPrice", str(g, "original_price"),
                "commission_amount", str(g, "commission_amount"), "monthSales", str(g, "monthSales"),
                "couponPrice", (int) Double.parseDouble(str(g, "coupon_amount")),
                "couponStartTime", today().toString(), "couponEndTime", today().plusDays(30).toString(),
                "isCollect", u != null && u.collects.containsKey(id));
        return m("rule", cat.get("goodsRule").getAsString(), "detail", detail, "relatedGoods", related);
    }

    /** Orders of a shop type (0 all) and status (0 all; 1 paid, 2 settled), settling week-old ones first. */
    private List<Map<String, Object>> orders(User u, int shopType, int status) {
        settle(u);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : u.orders) {
            if ((shopType == 0 || o.get("shopType").equals(shopType)) && (status == 0 || o.get("status").equals(status))) rows.add(o);
        }
        return rows;
    }

    /** A paid order's rebate is settled (moves from waiting to shopping amount) 7 days after payment. */
    private void settle(User u) {
        for (Map<String, Object> o : u.orders) {
            if (o.get("status").equals(1) && !LocalDate.parse(((String) o.get("paidTime")).substring(0, 10)).plusDays(7).isAfter(today())) {
                long rebate = cents((String) o.get("rebateAmount"));
                o.put("status", 2);
                o.put("statusDesc", "已结算");
                u.waitingShopping -= rebate;
                u.shopping += rebate;
                u.amountLog.add(0, m("createdTime", now(), "amountType", 2, "typeDesc", "购物返利", "changeAmount", "+" + yuan(rebate)));
            }
        }
    }

    // ---------------------------------------------------------------- web pages

    private String page(String path, String name, Map<String, String> q) {
        JsonObject pages = cat.getAsJsonObject("pages");
        User u = q.containsKey("uid") ? users.get(num(q.get("uid"), 0)) : null;
        if (path.equals("/shop/item") || path.equals("/shop/buy")) {
            JsonObject g;
            try {
                g = good(q.get("goodsId"));
            } catch (Fail f) {
                return null;
            }
            if (path.equals("/shop/item") || u == null) {
                return html(str(g, "title"), str(g, "shop_title") + " 券后价 ¥" + str(g, "current_price"), null, null);
            }
            String rebate = str(g, "commission_amount");
            Map<String, Object> order = m("orderId", "o" + nextOrder++, "shopType", shopType(g), "status", 1, "statusDesc", "已付款",
                    "itemTitle", str(g, "title"), "itemImg", str(g, "pict_url"), "shopTitle", str(g, "shop_title"),
                    "payAmount", str(g, "current_price"), "paidTime", now(), "rebatePreAmount", rebate,
                    "rebateAmount", rebate, "subsidyAmount", "0.00");
            u.orders.add(0, order);
            u.waitingShopping += cents(rebate);
            u.historyShopping += cents(rebate);
            return html("下单成功", str(g, "title") + " 已付款 ¥" + str(g, "current_price") + "，预计返利 ¥" + rebate, null, null);
        }
        if (path.equals("/coupon/use")) {
            Coupon c = coupon(q.get("id"));
            if (c == null) return null;
            if (c.used) return html("话费券", c.amount + "元话费券已使用", null, null);
            if (today().isAfter(c.end) || c.watched < c.need) return html("话费券", c.amount + "元话费券暂不可用", null, null);
            c.used = true;
            for (User x : users.values()) {
                if (x.coupons.contains(c) && c.couponType.equals("1")) {
                    x.phoneFee += cents(c.amount);
                    x.amountLog.add(0, m("createdTime", now(), "amountType", 1, "typeDesc", "话费返利", "changeAmount", "+" + yuan(cents(c.amount))));
                }
            }
            return html("话费充值", c.amount + "元话费券已使用", null, null);
        }
        if (path.equals("/vip/open")) {
            if (u == null) return null;
            u.vip = 1;
            return html("开通会员", "会员已开通", null, null);
        }
        if (path.startsWith("/page/") && pages.has(name)) {
            String title = pages.get(name).getAsString();
            if (name.equals("buyVip") && u != null) {
                return html(title, u.vip == 1 ? "您已是会员" : "开通会员，享全部权益", u.vip == 1 ? null : base + "vip/open?uid=" + u.id, "立即开通");
            }
            return html(title, title + (q.containsKey("name") ? "：" + q.get("name") : ""), null, null);
        }
        return null;
    }

    private static String html(String title, String text, String link, String linkText) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text + "</p>" + (link == null ? "" : "<p><a href=\"" + link + "\">" + linkText + "</a></p>")
                + "</body></html>";
    }

    /** A 120x120 picture whose colours follow the name: background, a disc and a band. */
    private static byte[] picture(String name, String format) throws IOException {
        int h = name.hashCode();
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((h & 0xff) / 255f, 0.45f, 0.95f));
        g.fillRect(0, 0, 120, 120);
        g.setColor(Color.getHSBColor(((h >> 8) & 0xff) / 255f, 0.7f, 0.8f));
        g.fillOval(30, 20, 60, 60);
        g.setColor(Color.WHITE);
        g.fillRect(0, 92, 120, 16);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject good(String id) {
        for (JsonObject g : goods) if (str(g, "item_id").equals(id)) return g;
        throw new Fail(400, "商品不存在");
    }

    private static int shopType(JsonObject g) {
        return g.get("user_type").getAsInt() == 2 ? 2 : 1;
    }

    /** Goods of a shop type: 1 Taobao/Tmall, 2 JD, anything else all. */
    private List<JsonObject> shopGoods(int shopType) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject g : goods) if (shopType != 1 && shopType != 2 || shopType(g) == shopType) r.add(g);
        return r;
    }

    private static JsonElement list(JsonObject byScene, String scene) {
        JsonElement l = scene == null ? null : byScene.get(scene);
        return l != null ? l : new JsonArray();
    }

    /** Page "page" (from 1) of PAGE_SIZE rows; past the end an empty page. */
    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int from = (Math.max(1, num(p.get("page"), 1)) - 1) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** The ad settings that the game and coupon answers carry (as InitInfo has them). */
    private Map<String, Object> adCodes(Map<String, Object> m) {
        JsonObject init = cat.getAsJsonObject("init");
        m.put("selectedAdPlatform", init.get("selectedAdPlatform").getAsInt());
        for (String k : new String[]{"gromoreRewardAdCode", "toponRewardAdCode", "youlianghuiRewardAdCode", "kuaishouRewardAdCode"}) {
            m.put(k, str(init, k));
        }
        m.put("rewardAdCode", str(init, "gromoreRewardAdCode"));
        return m;
    }

    /** A video reward's transaction id counts once. */
    private void useTrans(Map<String, String> p) {
        String id = p.get("transId");
        if (id != null && !id.isEmpty() && !transIds.add(id)) throw new Fail(400, "该视频奖励已领取");
    }

    private void coins(User u, int n, String desc) {
        u.coins += n;
        u.coinLog.add(0, m("createdTime", now(), "typeDesc", desc, "changeNum", n));
    }

    /** Red-bag money in (cents &gt; 0) or out; amount log rows are typed 1 phone fee, 2 shopping rebate, 3 red bag. */
    private void amount(User u, long cents, String desc) {
        u.redBag += cents;
        u.amountLog.add(0, m("createdTime", now(), "amountType", 3, "typeDesc", desc,
                "changeAmount", (cents > 0 ? "+" : "") + yuan(cents)));
    }

    private String bag(int i) {
        return cat.getAsJsonObject("redBag").getAsJsonArray("quick").get(i).getAsString();
    }

    private int times(User u, String kind) {
        Integer n = u.daily.get(kind + "@" + today());
        return n == null ? 0 : n;
    }

    private void count(User u, String kind) {
        u.daily.put(kind + "@" + today(), times(u, kind) + 1);
    }

    private int setting(String group, String key) {
        return cat.getAsJsonObject(group).get(key).getAsInt();
    }

    private LocalDate today() {
        return LocalDate.now(clock);
    }

    private String now() {
        return LocalDateTime.now(clock).format(TIME);
    }

    private static String yuan(long cents) {
        return (cents < 0 ? "-" : "") + String.format("%d.%02d", Math.abs(cents) / 100, Math.abs(cents) % 100);
    }

    private static long cents(String yuan) {
        return Math.round(Double.parseDouble(yuan) * 100);
    }

    private static int num(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
