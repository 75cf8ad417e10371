/*
 * Sends a JSON object as a POST body over HttpURLConnection and returns the reply text. Both
 * public entry points go through one private method and differ only in whether an Authorization
 * header is set. Each call opens and closes its own connection, so calls share no state.
 */
package com.fenrito.etrack.data;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking JSON POSTs for AsyncTask bodies; never call these on the main thread. Each returns the
 * reply body on a 2xx status and null on any other status. Connection and I/O errors are thrown.
 */
public class JsonWebAPICall {

    /**
     * Connect and read timeout, the same 10 s that OkHttp applies to the Retrofit calls.
     */
    private static final int TIMEOUT_MS = 10000;

    /**
     * Posts body with the header "Authorization: " + authorization (callers pass
     * "Bearer " + token).
     */
    public static String PostJsonString(String url, JSONObject body, String authorization) throws Exception {
        return postJson(url, body, authorization);
    }

    /**
     * The same POST without an Authorization header.
     */
    public static String PostJsonString2(String url, JSONObject body) throws Exception {
        return postJson(url, body, null);
    }

    private static String postJson(String url, JSONObject body, String authorization) throws Exception {
        // The body is encoded once, up front, so its exact byte length is known before any header
        // is sent.
        byte[] payload = body.toString().getBytes("UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            if (authorization != null) {
                connection.setRequestProperty("Authorization", authorization);
            }
            // Fixed-length streaming sends Content-Length and streams the bytes without buffering
            // them, so the count written must equal payload.length exactly.
            connection.setFixedLengthStreamingMode(payload.length);

            OutputStream out = connection.getOutputStream();
            try {
                out.write(payload);
            } finally {
                out.close();
            }

            // getResponseCode completes the request and reads the status. For example, 201 falls
            // through to read the body, while 199, 300 or 500 return null without reading the
            // error stream.
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                return null;
            }

            // An empty 2xx reply gives "", which callers still count as success.
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    reply.write(buffer, 0, n);
                }
                return reply.toString("UTF-8");
            } finally {
                in.close();
            }
        } finally {
            // disconnect runs on every path, including the early null return and any thrown
            // exception.
            connection.disconnect();
        }
    }

}
