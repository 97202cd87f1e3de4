// Stand-in for the app's ad switch server: answers every GET on 127.0.0.1 with 200 and a fixed integer.
package switchserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class SwitchServer {
    public static final int DEFAULT_PORT = 18765;

    private final HttpServer server;

    private SwitchServer(HttpServer server) {
        this.server = server;
    }

    public static SwitchServer start(int port, int answer) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        byte[] body = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new SwitchServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    // Usage: SwitchServer answer [port]; runs until killed.
    public static void main(String[] args) throws IOException {
        int answer = Integer.parseInt(args[0]);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        start(port, answer);
        System.out.println("switch server on 127.0.0.1:" + port + " answers " + answer);
    }
}
