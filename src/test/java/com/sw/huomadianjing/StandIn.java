package com.sw.huomadianjing;

import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpsServer;
import com.sw.huomadianjing.bean.LoginResult;
import com.sw.huomadianjing.network.api.ApiClient;
import com.sw.huomadianjing.network.service.ApiService;
import com.sw.huomadianjing.utils.User;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: one stand-in server for the test JVM, the app pointed at it, its state reset, a
 * user logged in through the app's own client and User, and waiting for replies on the main thread.
 */
public final class StandIn {
    private static StandInServer server;

    private StandIn() {
    }

    /** Starts the server once, points the app at it and resets its state. */
    public static synchronized StandInServer start() {
        try {
            if (server == null) {
                server = StandInServer.start(0, null);
                System.setProperty(ApiClient.SERVER_PROPERTY, server.url());
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", String.valueOf(URI.create(server.url()).getPort()));
            }
            get("__reset");
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {@link #start()}, plus the pay gateways served over HTTPS on their port 443 with the test trust store. */
    public static HttpsServer startGateways() throws Exception {
        return start().serveHttps(443, Paths.get("src/test/resources/standin-tls.p12"), "standin".toCharArray());
    }

    /** A GET (or, for __reset, POST-like) call to the server; returns the body. */
    public static String get(String pathAndQuery) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + pathAndQuery).openConnection(java.net.Proxy.NO_PROXY);
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The code the stand-in sent to the mobile, or null. */
    public static String sms(String mobile) {
        try {
            String reply = get("__sms?mobile=" + mobile);
            return reply.matches(".*\"data\":\"\\d+\".*") ? reply.replaceAll(".*\"data\":\"(\\d+)\".*", "$1") : null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user as the stand-in server holds it now. */
    public static JsonNode serverUser(int userId) throws IOException {
        for (JsonNode user : new ObjectMapper().readTree(get("__state")).get("users")) {
            if (user.get("userId").asInt() == userId) {
                return user;
            }
        }
        throw new AssertionError("no user " + userId);
    }

    /** Logs the mobile in as the app does (SMS code, confirmMobile, User.saveUserInfo). */
    public static LoginResult.data login(String mobile) throws IOException {
        ApiService api = ApiClient.getDefaultClient();
        api.sendActiveNo(mobile).toBlocking().first();
        String code = sms(mobile);
        LoginResult result = api.confirmMobile(mobile, code, "").toBlocking().first();
        User.INSTANCE.saveUserInfo(result.userInfo);
        return result.userInfo;
    }

    /** The seed's ready user (userId 1001, 500 beans, two game accounts, two prizes). */
    public static LoginResult.data loginSeedUser() throws IOException {
        return login("13800000000");
    }

    /** Runs the main looper until the condition holds or 45 s pass; returns the condition. */
    public static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 45000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                return condition.getAsBoolean();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
