// Stands in for the live radio server that can't be had here: places, channels and their streams from radio.json.
package radioserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * GET live/places?token=, GET live/channels?token=&placeId=&pageSize=&page= (page from 1) and
 * GET stream/<id>.wav, a tone of its own pitch for each channel.
 */
public class RadioServer {
    private final Gson gson = new Gson();
    private final HttpServer server;
    private final JsonObject data;
    /**
     * The token that requests must bring; radio.json's unless changed.
     */
    public String token;

    private RadioServer(int port) throws IOException {
        data = gson.fromJson(new String(Files.readAllBytes(Paths.get("stubs/radioserver/radio.json")), StandardCharsets.UTF_8), JsonObject.class);
        token = data.get("token").getAsString();
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/live/places", ex -> {
            Map<String, String> query = query(ex);
            if (checkToken(ex, query)) {
                answer(ex, data.get("places"));
            }
        });
        server.createContext("/live/channels", ex -> {
            Map<String, String> query = query(ex);
            if (checkToken(ex, query)) {
                int pageSize = Integer.parseInt(query.get("pageSize"));
                int from = (Integer.parseInt(query.get("page")) - 1) * pageSize;
                JsonArray page = new JsonArray();
                int index = 0;
                for (JsonElement element : data.getAsJsonArray("channels")) {
                    JsonObject channel = element.getAsJsonObject();
                    if (channel.get("placeId").getAsString().equals(query.get("placeId"))
                            && from >= 0 && index++ >= from && page.size() < pageSize) {
                        page.add(withStreams(channel));
                    }
                }
                answer(ex, page);
            }
        });
        server.createContext("/stream/", ex -> {
            String id = ex.getRequestURI().getPath().replaceAll(".*/|\\.wav$", "");
            JsonArray channels = data.getAsJsonArray("channels");
            for (int i = 0; i < channels.size(); i++) {
                if (channels.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                    ex.getResponseHeaders().set("Content-Type", "audio/wav");
                    send(ex, 200, tone(220 + 20 * i));
                    return;
                }
            }
            send(ex, 404, new byte[0]);
        });
        server.start();
    }

    public static RadioServer start(int port) throws IOException {
        return new RadioServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(18080);
        System.out.println("Radio server on http://localhost:18080/");
    }

    private JsonObject withStreams(JsonObject channel) {
        JsonObject copy = channel.deepCopy();
        JsonArray streams = new JsonArray();
        if (!channel.has("stream") || channel.get("stream").getAsBoolean()) {
            JsonObject stream = new JsonObject();
            stream.addProperty("url", "http://localhost:" + server.getAddress().getPort() + "/stream/" + channel.get("id").getAsString() + ".wav");
            streams.add(stream);
        }
        copy.add("streams", streams);
        return copy;
    }

    private boolean checkToken(HttpExchange ex, Map<String, String> query) throws IOException {
        if (token.equals(query.get("token"))) {
            return true;
        }
        JsonObject result = new JsonObject();
        result.addProperty("code", 401);
        result.addProperty("msg", "Wrong token");
        send(ex, 200, gson.toJson(result).getBytes(StandardCharsets.UTF_8));
        return false;
    }

    private void answer(HttpExchange ex, JsonElement payload) throws IOException {
        JsonObject result = new JsonObject();
        result.addProperty("code", 0);
        result.addProperty("msg", "ok");
        result.add("data", payload);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, 200, gson.toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        return query;
    }

    /**
     * Two seconds of a sine tone as a 16-bit 8 kHz mono WAV.
     */
    private static byte[] tone(int hz) {
        int rate = 8000;
        int samples = rate * 2;
        ByteBuffer wav = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * samples)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * samples);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / rate)));
        }
        return wav.array();
    }
}
