/*
 * A stand-in for the feedback server, which can't be had. It takes the POST that FeedbackActivity
 * sends to <base url>/feedback ({"productId":1,"content":..,"contact":..}), appends the body as
 * one line to a file, and answers {"code":200,"message":..}; a body without content, or with an
 * empty one, is refused with code 400 and a message, and nothing is stored. Only the JDK is used,
 * so it runs on its own:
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedbackServer {
    /** The "content" member of the JSON body; group 1 is its value as written (still escaped). */
    private static final Pattern CONTENT = Pattern.compile("\"content\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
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
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int code;
        String message;
        Matcher content = CONTENT.matcher(body);
        if (!content.find() || content.group(1).isEmpty()) {
            code = 400;
            message = "意见内容不能为空！";
        } else {
            synchronized (this) {
                Files.write(file, (body.replace("\n", " ") + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            code = 200;
            message = "已收到";
        }
        byte[] answer = ("{\"code\":" + code + ",\"message\":\"" + message + "\"}").getBytes(StandardCharsets.UTF_8);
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
