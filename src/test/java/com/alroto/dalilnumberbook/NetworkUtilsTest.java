/*
 * Starts a local HTTP server on a free loopback port with two paths. One answers 200 with a JSON
 * body and the other answers 404. The test checks that NetworkUtils.fetchUrl returns the body for
 * the first path and null for the second. Each test gets a new server from startServer, which
 * stopServer shuts down afterwards. It runs on the plain JUnit runner, with no Android runtime.
 */
package com.alroto.dalilnumberbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class NetworkUtilsTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ok", exchange -> {
            byte[] body = "{\"data\":[1,2]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/missing", exchange -> {
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Test
    public void fetchUrlGivesTheBodyOf200AndNullForAnotherStatus() {
        assertEquals("{\"data\":[1,2]}", NetworkUtils.fetchUrl(base + "/ok"));
        assertNull(NetworkUtils.fetchUrl(base + "/missing"));
    }
}
