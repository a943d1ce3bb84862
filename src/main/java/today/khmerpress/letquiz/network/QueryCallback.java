package today.khmerpress.letquiz.network;

/**
 * Receives the result of a server query on the main thread.
 */
public interface QueryCallback<T> {

    void onSuccess(T data);

    void onError(Throwable cause);
}
