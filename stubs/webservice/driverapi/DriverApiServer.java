// Stand-in for the PHP web service that ApiEndpoints names (baseUrl plus one script per call), which
// can't be had here. It listens on 127.0.0.1 on a free port and keeps its users and bookings in
// memory, with the verification code that it would send by SMS to each phone. Each call is a POST
// whose form parameter "json" holds the request object; the replies are worked out from what was
// sent and stored.
package driverapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverApiServer implements HttpHandler {

    public static class User {
        public final int id;
        public final String name, phone, email, password;
        public boolean verified;

        User(int id, String name, String phone, String email, String password, boolean verified) {
            this.id = id;
            this.name = name;
            this.phone = phone;
            this.email = email;
            this.password = password;
            this.verified = verified;
        }
    }

    public final List<User> users = new ArrayList<>();
    public final List<JSONObject> bookings = new ArrayList<>();
    // The last code sent to each phone: what its owner reads in the SMS
    public final Map<String, String> sentCodes = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    final HttpServer server;
    final String path = "/webservices/my_driver/";

    DriverApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, this);
        server.start();
    }

    public static DriverApiServer start() throws IOException {
        return new DriverApiServer();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public synchronized User addUser(String name, String phone, String email, String password, boolean verified) {
        User user = new User(users.size() + 1, name, phone, email, password, verified);
        users.add(user);
        return user;
    }

    synchronized User findUser(String id) {
        for (User user : users) {
            if (String.valueOf(user.id).equals(id)) {
                return user;
            }
        }
        return null;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String json = null;
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2 && keyValue[0].equals("json")) {
                json = URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8);
            }
        }
        String script = exchange.getRequestURI().getPath().substring(path.length());
        String reply;
        try {
            reply = null == json ? "Invalid request" : answer(script, new JSONObject(json));
        } catch (JSONException e) {
            reply = "Invalid request";
        }
        byte[] bytes = (null == reply ? "Not found" : reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(null == reply ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    synchronized String answer(String script, JSONObject request) throws JSONException {
        switch (script) {
            case "registration.php":
                for (User user : users) {
                    if (user.email.equals(request.optString("email")) || user.phone.equals(request.optString("phone"))) {
                        return "Email or phone number already registered";
                    }
                }
                User added = addUser(request.optString("name"), request.optString("phone"),
                        request.optString("email"), request.optString("password"), false);
                return reply(new JSONObject().put("id", added.id));
            case "login.php":
                for (User user : users) {
                    if (user.email.equals(request.optString("email")) && user.password.equals(request.optString("password"))) {
                        return reply(new JSONObject().put("id", user.id).put("name", user.name)
                                .put("phone", user.phone).put("mob_verified", user.verified ? "Yes" : "No"));
                    }
                }
                return "Invalid email or password";
            case "sendOTP.php":
                sentCodes.put(request.optString("phone"), String.valueOf(100000 + random.nextInt(900000)));
                return "1";
            case "update_number_verification.php":
                User verifying = findUser(request.optString("id"));
                if (null == verifying) {
                    return "Unknown user";
                }
                if (!request.optString("code").equals(sentCodes.get(request.optString("phone")))) {
                    return "Invalid Code";
                }
                sentCodes.remove(request.optString("phone"));
                verifying.verified = true;
                return "1";
            case "ins_temporary_driver.php":
            case "ins_permanent_driver.php":
                if (null == findUser(request.optString("user_id"))) {
                    return "Unknown user";
                }
                bookings.add(request);
                return "1";
            default:
                return null;
        }
    }

    static String reply(JSONObject row) throws JSONException {
        return new JSONObject().put("json", new JSONArray().put(row)).toString();
    }
}
