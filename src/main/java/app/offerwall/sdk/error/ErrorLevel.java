package app.offerwall.sdk.error;

/**
 * CONFIGURATION errors close the wall screen; ERROR ones are shown.
 */
public enum ErrorLevel {
    ERROR,
    CONFIGURATION
}
