/*
 * A stand-in for the feedback server, which can't be had. It takes the POST that FeedbackActivity
 * sends to <base url>/feedback ({"productId":1,"content":..,"contact":..}), appends the body as
 * one line to a file, and answers {"code":200,"message":"已收到"}, the {code, message} that
 * FeedbackActivity reads. Only the JDK is used, so it runs on its own:
 *
 *     java stubs/feedback/FeedbackServer.java [port] [file]
 *
 * The default port is the one in res/values/feedback.xml (feedback_base_url).
 */
package feedback;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class FeedbackServer {
    private final int port;
    private final Path file;
    private HttpServer server;

    public FeedbackServer(int port, Path file) {
        this.port = port;
        this.file = file;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/feedback", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (this) {
            Files.write(file, (body.replace("\n", " ") + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        byte[] answer = "{\"code\":200,\"message\":\"已收到\"}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18088;
        Path file = Paths.get(args.length > 1 ? args[1] : "feedback.txt");
        new FeedbackServer(port, file).start();
        System.out.println("Feedback stand-in on http://127.0.0.1:" + port + "/feedback, storing to " + file.toAbsolutePath());
    }
}
