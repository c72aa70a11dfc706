/*
 * Stand-in for the shop's backend (part of shopserver): a failed answer.
 */
package shopserver;

/**
 * Thrown by a route to answer with success=false: HTTP status, result code and message.
 */
public final class ApiError extends RuntimeException {

    final int status;
    final int code;

    public ApiError(int status, int code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    /** A refused request: HTTP 200 with success=false, as the backend answers business errors. */
    public static ApiError refused(String message) {
        return new ApiError(200, 40000, message);
    }
}
