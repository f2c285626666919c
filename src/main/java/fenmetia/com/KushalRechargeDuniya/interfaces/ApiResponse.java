package fenmetia.com.KushalRechargeDuniya.interfaces;

/**
 * Implemented by every screen that sends a request through CommonAsyncTask. The reply comes back
 * on the main thread with the tag the request was sent with.
 */
public interface ApiResponse {
    void getResponse(Object responseModel, String tag);
}
