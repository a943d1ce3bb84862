// Stand-in for the quiz server (not available here): a small HTTP server on this machine that
// answers the app's queries from the JSON data file stubs/quiz-data.json.
//   GET /categories/<parent>/all    the categories under a parent (0: the top level)
//   GET /categories/<parent>/free   the same without the premium ones
//   GET /questions/<category>       the questions of a category
// Child and question counts and each question's number of answers are worked out from the data.
package quizserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class QuizServer {

    public static final String DEFAULT_DATA = "stubs/quiz-data.json";
    private static final String[] CHOICES = {"choiceA", "choiceB", "choiceC", "choiceD", "choiceE"};

    private final JsonArray categories;
    private final JsonObject questions;
    private final HttpServer server;

    public QuizServer(int port, String dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        categories = data.getAsJsonArray("categories");
        questions = data.getAsJsonObject("questions");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public QuizServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        JsonArray answer = null;
        try {
            if (path.length == 3 && path[0].equals("categories") && (path[2].equals("all") || path[2].equals("free"))) {
                answer = categoriesUnder(Integer.parseInt(path[1]), path[2].equals("free"));
            } else if (path.length == 2 && path[0].equals("questions")) {
                answer = questionsOf(Integer.parseInt(path[1]));
            }
        } catch (NumberFormatException e) {
            answer = null;
        }
        byte[] body = (answer == null ? "{\"error\":\"not found\"}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonArray categoriesUnder(int parent, boolean freeOnly) {
        JsonArray result = new JsonArray();
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("parent").getAsInt() != parent
                    || (freeOnly && category.has("premium") && category.get("premium").getAsBoolean())) {
                continue;
            }
            JsonObject out = category.deepCopy();
            out.remove("parent");
            out.remove("premium");
            int id = category.get("id").getAsInt();
            out.addProperty("childrenCount", String.valueOf(categoriesUnder(id, false).size()));
            out.addProperty("questionCount", questions.has(String.valueOf(id)) ? questions.getAsJsonArray(String.valueOf(id)).size() : 0);
            result.add(out);
        }
        return result;
    }

    private JsonArray questionsOf(int categoryId) {
        if (!questions.has(String.valueOf(categoryId))) {
            return null;
        }
        JsonArray result = new JsonArray();
        for (JsonElement element : questions.getAsJsonArray(String.valueOf(categoryId))) {
            JsonObject question = element.getAsJsonObject().deepCopy();
            JsonArray choices = question.remove("choices").getAsJsonArray();
            for (int i = 0; i < choices.size() && i < CHOICES.length; i++) {
                question.add(CHOICES[i], choices.get(i));
            }
            question.addProperty("numberOfAnswer", Math.min(choices.size(), CHOICES.length));
            result.add(question);
        }
        return result;
    }

    /** Arguments: [port] [data file]; by default the app's port and stubs/quiz-data.json. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8780;
        String dataFile = args.length > 1 ? args[1] : DEFAULT_DATA;
        new QuizServer(port, dataFile).start();
        System.out.println("Quiz server on http://localhost:" + port + "/ serving " + dataFile);
    }
}
