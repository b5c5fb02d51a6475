package app.offerwall.sdk.error;

/**
 * A wall failure with its numeric code and level.
 */
public class OfferException extends Exception {

    public final int code;
    public final ErrorLevel level;

    public OfferException(int code, String message, ErrorLevel level) {
        super(message);
        this.code = code;
        this.level = level;
    }
}
