package errors;

/** Errors a location stream reports to Dart: the code is the name, with a description. */
public enum ErrorCode {
    PERMISSION_DENIED("Permission to access the location was denied."),
    LOCATION_SERVICES_DISABLED("Location services are turned off.");

    private final String description;

    ErrorCode(String description) {
        this.description = description;
    }

    public String description() {
        return description;
    }
}
