/*
 * Part of the servers' stand-ins: starts an HTTP server on 127.0.0.1 with daemon threads, so a
 * test JVM can end while it runs.
 */
package com.ma.pretty.server;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public final class Loopback {
    private Loopback() {
    }

    /** Serves handler under path on the port (0: a free one) and returns the port. */
    public static int serve(int port, String path, HttpHandler handler, String threadName) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext(path, handler);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, threadName);
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread takes the daemon flag of the thread that starts it.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return http.getAddress().getPort();
    }
}
