package pigeon;

/** Result types of pigeon Flutter-API calls and the errors their replies turn into. */
public final class GeneratedApi {
    /** A value a Flutter API call returns. */
    public interface ResultData {
    }

    public interface VoidResult {
        void success();

        void error(Throwable error);
    }

    public interface ValueResult {
        void success(ResultData result);

        void error(Throwable error);
    }

    public static final class ApiError extends RuntimeException {
        public final String code;
        public final Object details;

        public ApiError(Object details, String code, String message) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }

    public static ApiError createConnectionError(String channelName) {
        return new ApiError("", "channel-error", "Unable to establish connection on channel: '" + channelName + "'.");
    }
}
