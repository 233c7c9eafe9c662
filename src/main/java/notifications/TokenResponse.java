package notifications;

/** The messaging token handed back to Dart. */
public final class TokenResponse {
    public final String token;

    public TokenResponse(String token) {
        this.token = token;
    }
}
