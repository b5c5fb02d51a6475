package app.offerwall.sdk.model;

/**
 * Offer category; nothing reads it.
 */
public class Category {

    public Category(long id, String name) {
    }
}
