package com.belvavik.gs;

import android.os.Looper;

import com.belvavik.gs.bean.SignInfo;
import com.belvavik.gs.util.Util;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.interheart.bjxx.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Callable;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the stand-in shop server in-process on the port of base_url, fresh for each test, with
 * nobody signed in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    private static ShopServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            String url = RuntimeEnvironment.getApplication().getString(R.string.base_url);
            server = ShopServer.start(Integer.parseInt(url.replaceAll(".*:(\\d+)/?$", "$1")));
        } else {
            server.reset();
        }
        Util.setCurrentUser(null);
    }

    /**
     * Takes the server down, so requests fail; the next test starts a new one.
     */
    protected static void stopServer() {
        server.stop();
        server = null;
    }

    /**
     * Puts a line into user 1's cart on the server, as the goods screen's add to cart does.
     */
    protected static void addToCart(String goodsId, int gpId, int count) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                RuntimeEnvironment.getApplication().getString(R.string.base_url) + "cart/add").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("token", "token-user1");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"goodsId\":\"" + goodsId + "\",\"gpId\":" + gpId + ",\"count\":" + count + "}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

    /**
     * The server's catalogue and users, which a test may change for its own run.
     */
    protected static JsonObject catalogue() throws Exception {
        return (JsonObject) field("db").get(server);
    }

    /**
     * An order as the server keeps it, with what the app sent for it.
     */
    @SuppressWarnings("unchecked")
    protected static JsonObject order(String orderId) throws Exception {
        return ((Map<String, JsonObject>) field("orders").get(server)).get(orderId);
    }

    private static Field field(String name) throws Exception {
        Field field = ShopServer.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Adds count copies of the first entry of a catalogue list whose key has this value, each with
     * an id of its own where the entry has one.
     */
    protected static void addCopies(String list, String key, String value, int count) throws Exception {
        JsonArray array = catalogue().getAsJsonArray(list);
        JsonObject entry = array.asList().stream().map(JsonElement::getAsJsonObject)
                .filter(e -> e.get(key).getAsString().equals(value)).findFirst().get();
        for (int i = 0; i < count; i++) {
            JsonObject copy = entry.deepCopy();
            if (copy.has("id")) {
                copy.addProperty("id", "9" + array.size());
            }
            array.add(copy);
        }
    }

    /**
     * Runs what sends the given number of requests while the server is down, so that each fails
     * with a toast, then brings the server back with the catalogue it had.
     */
    protected void whileServerIsDown(int requests, Runnable send) throws Exception {
        JsonObject data = catalogue();
        stopServer();
        ShadowToast.reset();
        send.run();
        waitUntil(() -> ShadowToast.shownToastCount() == requests);
        startServer();
        field("db").set(server, data);
    }

    protected static void signIn() {
        signIn("token-user1");
    }

    protected static void signIn2() {
        signIn("token-user2");
    }

    private static void signIn(String token) {
        SignInfo user = new SignInfo();
        user.setToken(token);
        Util.setCurrentUser(user);
    }

    /**
     * Runs the main thread's work for a while, for replies that change nothing on screen.
     */
    protected static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            Thread.sleep(5);
        }
    }
}
