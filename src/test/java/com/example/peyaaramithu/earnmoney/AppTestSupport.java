/*
 * Test helpers shared by the screen tests. The static initializer starts Backend on a free port
 * with the accounts from stubs/backend/accounts.tsv and puts its address in the earnmoney.backend
 * property. BaseClass reads that property once, when it loads, so this class must initialize
 * before BaseClass for app requests to reach this backend. signIn writes the preferences
 * LandingPage writes, idleUntil drives the main looper until a condition holds, and call posts
 * straight to the backend to check its state.
 */
package com.example.peyaaramithu.earnmoney;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import standin.Backend;

/** Starts the backend stand-in once per test JVM and points BaseClass at it; helpers to wait and to ask it. */
public final class AppTestSupport {
    public static final String ALI = "ali@example.com";
    static final String url;

    static {
        try {
            // Port 0 lets the system pick a free port, which is read back from the bound address.
            int port = Backend.start(0, Paths.get("stubs/backend/accounts.tsv")).getAddress().getPort();
            url = "http://127.0.0.1:" + port + "/";
            System.setProperty("earnmoney.backend", url);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private AppTestSupport() {
    }

    /** Signs a user in the way LandingPage does. */
    public static void signIn(String name, String email) {
        // commit writes synchronously, so the values are stored before the next screen reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("userData", Context.MODE_PRIVATE).edit()
                .putString("userName", name).putString("userEmail", email).commit();
    }

    /** Runs the main looper until the condition holds, 10 seconds at most. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Volley delivers replies on the main looper, which Robolectric holds paused, so
            // idling it lets the listeners run. The 10 ms sleep leaves time for the network
            // thread.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Calls the backend directly, as a form POST; answers its JSON. */
    public static JSONObject call(String name, String... keyValues) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url + name).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        StringBuilder body = new StringBuilder();
        // keyValues alternate key and value: call("gethistory", "account_email", ALI) sends
        // account_email=ali%40example.com. An odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(URLEncoder.encode(keyValues[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException for an HTTP error status, so only successful
        // replies are parsed.
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
