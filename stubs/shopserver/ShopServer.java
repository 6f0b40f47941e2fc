/*
 * Stands in for the shop's server, which can't be had: an HTTP server on 127.0.0.1 answering the
 * app's POSTs of JSON with {"code":"0","msg":...,"data":...}, or a non-"0" code and a Chinese msg
 * when it refuses. The catalogue and users come from stubs/shop-data.json; carts, collects, orders
 * and balances live in memory until reset(). GET /img/NAME.png serves a small plain picture.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ShopServer {
    private static final Gson GSON = new Gson();
    private static final String OPEN = "user/login|home/.*|banner/.*|goods/.*|store/.*";

    private static class Refused extends RuntimeException {
        final String code;

        Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final String base;
    private final String dataText;
    private final Map<String, BiFunction<JsonObject, JsonObject, Object>> apis = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private JsonObject db;
    private int seq;

    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port);
    }

    public static void main(String[] args) throws IOException {
        int port;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else {
            Matcher m = Pattern.compile("name=\"base_url\"[^>]*>[^<]*:(\\d+)")
                    .matcher(Files.readString(Path.of("src/main/res/values/strings.xml")));
            port = m.find() ? Integer.parseInt(m.group(1)) : 18088;
        }
        start(port);
        System.out.println("ShopServer listening on http://127.0.0.1:" + port + "/");
    }

    private ShopServer(int port) throws IOException {
        dataText = Files.readString(Path.of("stubs/shop-data.json"));
        base = "http://127.0.0.1:" + port + "/";
        routes();
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public synchronized void reset() {
        db = JsonParser.parseString(dataText).getAsJsonObject();
        orders.clear();
        seq = 100;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] out;
        if (path.startsWith("img/")) {
            out = png(path);
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            JsonObject reply;
            try {
                BiFunction<JsonObject, JsonObject, Object> api = apis.get(path);
                if (api == null) {
                    throw new Refused("404", "接口不存在");
                }
                String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
                JsonObject p = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                synchronized (this) {
                    reply = obj("code", "0", "msg", "成功", "data", api.apply(p, user(ex.getRequestHeaders().getFirst("token"), path)));
                }
            } catch (Refused r) {
                reply = obj("code", r.code, "msg", r.getMessage());
            } catch (RuntimeException e) {
                reply = obj("code", "500", "msg", "请求有误：" + e);
            }
            out = reply.toString().getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * The user of the token; none is refused on paths other than OPEN.
     */
    private JsonObject user(String token, String path) {
        JsonObject user = find(db.getAsJsonArray("users"), "token", token, null);
        if (user == null && !path.matches(OPEN)) {
            throw new Refused("401", token == null || token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
        }
        return user;
    }

    private void routes() {
        apis.put("user/login", (p, u) -> {
            JsonObject e = find(db.getAsJsonArray("users"), "mobile", str(p, "mobile"), "该手机号未注册");
            if (!str(e, "password").equals(str(p, "password"))) {
                throw refused("密码错误");
            }
            return obj("token", str(e, "token"), "name", str(e, "name"), "mobile", str(e, "mobile"),
                    "companys", e.get("companys"));
        });
        apis.put("home/data", (p, u) -> {
            List<JsonObject> categories = new ArrayList<>();
            for (JsonElement c : db.getAsJsonArray("categories")) {
                categories.add(obj("id", c.getAsJsonObject().get("id"), "name", str(c, "name"), "logo", img("cate" + str(c, "id"))));
            }
            return obj("bList", banners("1"), "zList", banners("2"), "lbList", categories);
        });
        apis.put("home/recommend", (p, u) -> {
            List<JsonObject> slots = new ArrayList<>();
            List<JsonObject> flash = new ArrayList<>();
            for (JsonElement s : db.getAsJsonArray("slots")) {
                slots.add(obj("uuid", str(s, "uuid"), "time", str(s, "time"), "state", str(s, "state")));
                for (JsonElement id : s.getAsJsonObject().getAsJsonArray("goods")) {
                    JsonObject b = brief(goods(id.getAsString()));
                    b.addProperty("uuid", str(s, "uuid"));
                    flash.add(b);
                }
            }
            return obj("pList", ofType(2), "stList", slots, "sList", flash, "jfGoodsList", ofType(5),
                    "gList", ofType(0), "jifenList", ofType(4), "bpList", ofType(3, 6, 8));
        });
        apis.put("banner/list", (p, u) -> banners(str(p, "position")));
        apis.put("goods/hot", (p, u) -> obj("gList", page(ofType(num(p, "saleType")), p)));
        apis.put("goods/search", (p, u) -> obj("gList", page(briefs(g -> str(g, "name").contains(str(p, "keyword"))), p)));
        apis.put("store/goods", (p, u) -> obj("gList", page(briefs(g -> num(g, "shopId") == num(p, "agentId")), p)));
        apis.put("goods/boom", (p, u) -> obj("cklist", section(ofType(3), p), "hyList", section(ofType(6), p),
                "dpList", section(ofType(8), p)));
        apis.put("goods/comments", (p, u) -> {
            goods(str(p, "goodsId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement c : db.getAsJsonArray("comments")) {
                if (str(c, "goodsId").equals(str(p, "goodsId"))) {
                    List<String> pics = new ArrayList<>();
                    for (int i = 1; i <= num(c, "pics"); i++) {
                        pics.add(img("comment" + list.size() + "-" + i));
                    }
                    list.add(obj("name", str(c, "name"), "logo", img("avatar"), "content", str(c, "content"),
                            "star", num(c, "star"), "createTime", str(c, "createTime"), "picList", pics));
                }
            }
            return obj("list", page(list, p));
        });
        apis.put("goods/detail", this::detail);
        apis.put("collect/add", (p, u) -> {
            goods(str(p, "goodsId"));
            JsonObject collects = child(u, "collects");
            if (!collects.has(str(p, "goodsId"))) {
                collects.addProperty(str(p, "goodsId"), ++seq);
            }
            return obj("collectId", collects.get(str(p, "goodsId")));
        });
        apis.put("collect/cancel", (p, u) -> {
            JsonObject collects = child(u, "collects");
            for (String goodsId : collects.keySet()) {
                if (num(collects, goodsId) == num(p, "collectId")) {
                    collects.remove(goodsId);
                    return null;
                }
            }
            throw refused("收藏不存在");
        });
        apis.put("cart/add", (p, u) -> {
            JsonObject[] gp = property((int) num(p, "gpId"));
            if (!str(gp[0], "id").equals(str(p, "goodsId"))) {
                throw refused("商品规格不存在");
            }
            int count = Math.max(1, (int) num(p, "count"));
            JsonArray cart = cart(u);
            for (JsonElement line : cart) {
                if (num(line, "pId") == num(p, "gpId")) {
                    add(line.getAsJsonObject(), "count", count);
                    return obj("cartTotal", cart.size());
                }
            }
            cart.add(obj("bId", ++seq, "gId", str(p, "goodsId"), "pId", (int) num(p, "gpId"), "count", count, "isChoose", 1));
            return obj("cartTotal", cart.size());
        });
        apis.put("cart/list", (p, u) -> cartList(u));
        apis.put("cart/count", (p, u) -> {
            JsonObject line = line(u, p);
            line.addProperty("count", Math.max(1, (int) (num(line, "count") + num(p, "count"))));
            return null;
        });
        apis.put("cart/delete", (p, u) -> {
            cart(u).remove(line(u, p));
            return null;
        });
        apis.put("cart/choose", (p, u) -> {
            for (JsonElement e : p.getAsJsonArray("list")) {
                line(u, e.getAsJsonObject()).addProperty("isChoose", (int) num(e, "isChoose"));
            }
            return null;
        });
        apis.put("user/address", (p, u) -> u.get("address"));
        apis.put("user/invoice", (p, u) -> page(u.getAsJsonArray("invoice").asList(), p));
        apis.put("user/integral", (p, u) -> obj("jifen", num(u, "integral")));
        apis.put("pay/balance", (p, u) -> num(u, "wallet"));
        apis.put("order/price", (p, u) -> price(p.getAsJsonArray("goods"), num(p, "isOrPrice") == 1,
                num(p, "saleType") == 4));
        apis.put("order/create", this::createOrder);
        apis.put("order/payIntegral", (p, u) -> pay(u, p, false));
        apis.put("pay/wallet", (p, u) -> pay(u, p, true));
    }

    private Object detail(JsonObject p, JsonObject u) {
        JsonObject g = goods(str(p, "goodsId")).deepCopy();
        merge(g, brief(g));
        String id = str(g, "id");
        JsonObject shop = shop((int) num(g, "shopId"));
        List<JsonObject> similar = briefs(o -> num(o, "saleType") == num(g, "saleType") && !str(o, "id").equals(id));
        List<String> pics = List.of(img(id + "-1"), img(id + "-2"), img(id + "-3"));
        JsonObject collects = u == null ? new JsonObject() : child(u, "collects");
        merge(g, obj("agentId", shop.get("shopId"), "agentName", str(shop, "shopName"),
                "agentLogo", img("shop" + str(shop, "shopId")), "backPic", img("shopbg" + str(shop, "shopId")),
                "csTel", str(shop, "csTel"), "shopEnable", 1, "shopPostage", str(shop, "shopPostage"),
                "picList", pics, "similarList", similar, "shareUrl", base + "share/" + id,
                "content", "<p>" + str(g, "brief") + "</p><img src=\"" + pics.get(0) + "\" width=\"100%\"/>",
                "isCollect", collects.has(id) ? 1 : 0, "collectId", (int) num(collects, id),
                "bucketCount", u == null ? 0 : cart(u).size()));
        return g;
    }

    /**
     * The user's cart by shop: lines with the ShoppingCartBean keys, the chosen lines' totals per
     * shop and in all, and bucketCount (the number of lines).
     */
    private Object cartList(JsonObject u) {
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        double all = 0;
        for (JsonElement line : cart(u)) {
            JsonObject[] gp = property((int) num(line, "pId"));
            JsonObject g = gp[0];
            JsonObject group = group(shops, (int) num(g, "shopId"));
            double price = num(gp[1], "price");
            group.getAsJsonArray("list").add(obj("bId", line.getAsJsonObject().get("bId"), "gId", str(g, "id"),
                    "name", str(g, "name"), "logo", img(str(g, "id")), "price", price, "count", num(line, "count"),
                    "pId", gp[1].get("id"), "pName", str(gp[1], "name"), "isChoose", num(line, "isChoose"),
                    "saleType", num(g, "saleType"), "isSale", 1, "giveJifen", num(g, "giveJifen"),
                    "isFreeSend", num(g, "isFreeSend"), "freeSendAmount", num(g, "freeSendAmount"),
                    "freeSendCount", num(g, "freeSendCount")));
            if (num(line, "isChoose") == 1) {
                add(group, "total", price * num(line, "count"));
                all += price * num(line, "count");
            }
        }
        for (JsonObject group : shops.values()) {
            double sum = num(group, "total");
            double free = num(group, "shopPostage");
            group.addProperty("total", "¥" + money(sum));
            group.addProperty("shopPostageInfo", free <= 0 ? "" : sum >= free ? "已满¥" + money(free) + "包邮"
                    : "再买¥" + money(free - sum) + "包邮");
        }
        return obj("list", shops.values(), "total", "¥" + money(all), "bucketCount", cart(u).size());
    }

    /**
     * Prices lines of {gpId, count[, groupId]}: goods at the property price, which for a team goods
     * is its group price when team is set or the line names a group, else its orgPrice; a shop's postage fee, put on its
     * first line not free by its own rule (isFreeSend and amount or count reached), unless there is
     * none or the shop's total reaches its shopPostage. With integral the goods cost integral.
     */
    private JsonObject price(JsonArray lines, boolean team, boolean integral) {
        if (lines == null || lines.size() == 0) {
            throw refused("请选择商品");
        }
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        double goodsSum = 0;
        double jifen = 0;
        for (JsonElement e : lines) {
            int count = (int) num(e, "count");
            if (count < 1) {
                throw refused("购买数量有误");
            }
            JsonObject[] gp = property((int) num(e, "gpId"));
            JsonObject g = gp[0];
            boolean teamPrice = num(g, "saleType") == 2 && (team || !str(e, "groupId").isEmpty());
            double amount = num(gp[1], teamPrice || num(g, "saleType") != 2 ? "price" : "orgPrice") * count;
            goodsSum += amount;
            jifen += integral ? amount : num(g, "giveJifen") * count;
            boolean free = num(g, "isFreeSend") == 1
                    && (amount >= num(g, "freeSendAmount") || count >= num(g, "freeSendCount"));
            JsonObject group = group(shops, (int) num(g, "shopId"));
            group.getAsJsonArray("list").add(obj("gpId", gp[1].get("id"), "count", count, "postage", 0,
                    "postageInfo", free ? "包邮" : ""));
            add(group, "total", amount);
        }
        double postage = 0;
        for (JsonObject group : shops.values()) {
            JsonObject shop = shop((int) num(group, "shopId"));
            double threshold = num(shop, "shopPostage");
            boolean shopFree = !integral && threshold > 0 && num(group, "total") >= threshold;
            for (JsonElement line : group.getAsJsonArray("list")) {
                if (str(line, "postageInfo").isEmpty()) {
                    double fee = shopFree ? 0 : num(shop, "fee");
                    postage += fee;
                    line.getAsJsonObject().addProperty("postage", fee);
                    line.getAsJsonObject().addProperty("postageInfo", shopFree ? "店铺满¥" + money(threshold) + "包邮"
                            : "运费¥" + money(fee));
                    break;
                }
            }
            group.addProperty("total", money(num(group, "total")));
        }
        return obj("orderPrice", integral ? 0 : round(goodsSum), "postagePrice", round(postage), "jifen", round(jifen),
                "goods", shops.values());
    }

    /**
     * A shop's group of lines, made on first use.
     */
    private JsonObject group(Map<String, JsonObject> shops, int shopId) {
        JsonObject shop = shop(shopId);
        return shops.computeIfAbsent(str(shop, "shopId"), k -> obj("shopId", shopId, "shopName", str(shop, "shopName"),
                "shopPostage", str(shop, "shopPostage"), "list", new JsonArray()));
    }

    private static void add(JsonObject o, String key, double value) {
        o.addProperty(key, num(o, key) + value);
    }

    private Object createOrder(JsonObject p, JsonObject u) {
        find(u.getAsJsonArray("address"), "id", str(p, "addressId"), "请选择收货地址");
        boolean integral = num(p, "orderType") == 4;
        JsonObject price = price(p.getAsJsonArray("goods"), num(p, "orderType") == 2, integral);
        JsonObject reply = obj("orderId", "D" + (++seq), "orderAmount",
                round(num(price, "orderPrice") + num(price, "postagePrice")), "jifen", integral ? num(price, "jifen") : 0);
        JsonObject order = reply.deepCopy();
        for (String key : new String[]{"addressId", "invoiceId", "orderType", "notes", "goods"}) {
            order.add(key, p.get(key));
        }
        order.addProperty("token", str(u, "token"));
        order.addProperty("paid", false);
        orders.put(str(reply, "orderId"), order);
        for (JsonElement e : p.getAsJsonArray("goods")) {
            cart(u).asList().removeIf(line -> num(line, "pId") == num(e, "gpId"));
        }
        return reply;
    }

    /**
     * Pays an order of the user: by wallet (cash and any integral), or by integral alone when it
     * has no cash to pay. Short balances are refused.
     */
    private Object pay(JsonObject u, JsonObject p, boolean wallet) {
        JsonObject order = orders.get(str(p, "orderId"));
        if (order == null || !str(order, "token").equals(str(u, "token"))) {
            throw refused("订单不存在");
        }
        if (order.get("paid").getAsBoolean()) {
            throw refused("订单已支付");
        }
        double cash = num(order, "orderAmount");
        if (!wallet && cash > 0) {
            throw refused("该订单需支付现金");
        }
        if (wallet && num(u, "wallet") < cash) {
            throw refused("钱包余额不足");
        }
        if (num(u, "integral") < num(order, "jifen")) {
            throw refused("积分不足");
        }
        u.addProperty("wallet", round(num(u, "wallet") - (wallet ? cash : 0)));
        add(u, "integral", -num(order, "jifen"));
        order.addProperty("paid", true);
        return null;
    }

    private List<JsonObject> banners(String position) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray ids = db.getAsJsonObject("banners").getAsJsonArray(position);
        for (int i = 0; ids != null && i < ids.size(); i++) {
            list.add(obj("id", i + 1, "logo", img("banner" + position + "-" + (i + 1)), "goodsId", ids.get(i).getAsString()));
        }
        return list;
    }

    private List<JsonObject> ofType(double... saleTypes) {
        return briefs(g -> Arrays.stream(saleTypes).anyMatch(type -> num(g, "saleType") == type));
    }

    private List<JsonObject> briefs(Predicate<JsonElement> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement g : db.getAsJsonArray("goods")) {
            if (test.test(g)) {
                list.add(brief(g.getAsJsonObject()));
            }
        }
        return list;
    }

    private JsonObject brief(JsonObject g) {
        JsonObject first = g.getAsJsonArray("propertyList").get(0).getAsJsonObject();
        return obj("id", str(g, "id"), "name", str(g, "name"), "logo", img(str(g, "id")), "price", num(first, "price"),
                "orgPrice", num(first, "orgPrice"), "saleType", num(g, "saleType"), "giveJifen", num(g, "giveJifen"),
                "saleCount", num(g, "saleCount"));
    }

    private static <T> List<T> page(List<T> list, JsonObject p) {
        int size = (int) num(p, "pageSize");
        if (size <= 0) {
            return list;
        }
        int from = Math.max(0, (int) num(p, "pageNo") - 1) * size;
        return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
    }

    /**
     * A page of a boom zone section, or null for a later page past its end, so the app keeps what it shows.
     */
    private static List<JsonObject> section(List<JsonObject> list, JsonObject p) {
        List<JsonObject> page = page(list, p);
        return page.isEmpty() && num(p, "pageNo") > 1 ? null : page;
    }

    private JsonObject goods(String id) {
        return find(db.getAsJsonArray("goods"), "id", id, "商品不存在");
    }

    /**
     * The goods and the property of a property id (ids are unique over the catalogue).
     */
    private JsonObject[] property(int gpId) {
        for (JsonElement g : db.getAsJsonArray("goods")) {
            for (JsonElement pr : g.getAsJsonObject().getAsJsonArray("propertyList")) {
                if (num(pr, "id") == gpId) {
                    return new JsonObject[]{g.getAsJsonObject(), pr.getAsJsonObject()};
                }
            }
        }
        throw refused("商品规格不存在");
    }

    private JsonObject shop(int id) {
        return find(db.getAsJsonArray("shops"), "shopId", String.valueOf(id), "店铺不存在");
    }

    private JsonArray cart(JsonObject u) {
        if (!u.has("cart")) {
            u.add("cart", new JsonArray());
        }
        return u.getAsJsonArray("cart");
    }

    private JsonObject line(JsonObject u, JsonObject p) {
        return find(cart(u), "bId", str(p, "cartId"), "购物车商品不存在");
    }

    /**
     * The first element whose key has the value; none is refused with the refusal, or null when
     * it is null.
     */
    private static JsonObject find(JsonArray list, String key, String value, String refusal) {
        for (JsonElement e : list) {
            if (str(e, key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        if (refusal != null) {
            throw refused(refusal);
        }
        return null;
    }

    private static JsonObject child(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }

    private String img(String name) {
        return base + "img/" + name + ".png";
    }

    private static Refused refused(String msg) {
        return new Refused("1", msg);
    }

    /**
     * A JSON object of keys and values in turn; whole doubles are written as integers.
     */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
                v = ((Double) v).longValue();
            }
            o.add((String) keysAndValues[i], GSON.toJsonTree(v));
        }
        return o;
    }

    private static void merge(JsonObject target, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            target.add(e.getKey(), e.getValue());
        }
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static double num(JsonElement o, String key) {
        String v = str(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static double round(double v) {
        return Double.parseDouble(money(v));
    }

    private static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[48 * 48];
        Arrays.fill(pixels, Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.4f, 0.9f));
        image.setRGB(0, 0, 48, 48, pixels, 0, 48);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
