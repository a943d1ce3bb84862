/*
 * Performs HTTP GET requests to BASE_URL. Each public method builds a path and a Gson type and
 * calls get. get runs fetch on the shared thread pool and posts the result or the exception to the
 * main looper. fetch treats any status other than 200, and an empty body, as an IOException.
 */
package today.khmerpress.letquiz.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import today.khmerpress.letquiz.models.Category;
import today.khmerpress.letquiz.models.Question;

/**
 * Queries the quiz server over HTTP. Each request runs off the main thread and its JSON answer, or
 * the failure, is handed to the callback on the main thread.
 */
public class NetworkCall {

    /** The quiz server's address. */
    public static final String BASE_URL = "http://localhost:8780/";

    /**
     * Static, so it is shared by every NetworkCall instance. The pool makes threads as it needs
     * them and reuses idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Applies separately to connecting and to reading, so one request can take longer than ten
     * seconds in total.
     */
    private static final int TIMEOUT_MILLIS = 10000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The top-level categories. */
    public void getCategories(String endPoint, QueryCallback<List<Category>> callback) {
        // Parent id 0 selects the top level. This builds "categories/0" followed by endPoint.
        getSubCategories(0, endPoint, callback);
    }

    /** The children of a category; endPoint chooses all categories or the free ones. */
    public void getSubCategories(int parentId, String endPoint, QueryCallback<List<Category>> callback) {
        get("categories/" + parentId + endPoint, new TypeToken<List<Category>>() {}.getType(), callback);
    }

    /**
     * The id is joined into the path as text, so a null id makes the path "questions/null".
     */
    public void getQuestionsFromCategory(Integer categoryId, QueryCallback<List<Question>> callback) {
        get("questions/" + categoryId, new TypeToken<List<Question>>() {}.getType(), callback);
    }

    /**
     * The caller must pass a type that matches T. Gson's result is returned unchecked.
     */
    private <T> void get(final String path, final Type type, final QueryCallback<T> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T data = fetch(path, type);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        });
    }

    private <T> T fetch(String path, Type type) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(BASE_URL + path).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        try {
            // Any other code fails, including 204 and redirects that were not followed.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + path);
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                // Gson returns null for an empty body, which the next check turns into an error.
                T data = new Gson().fromJson(reader, type);
                if (data == null) {
                    throw new IOException("Empty answer for " + path);
                }
                return data;
            }
        } finally {
            // Runs on success and on every failure path.
            connection.disconnect();
        }
    }
}
