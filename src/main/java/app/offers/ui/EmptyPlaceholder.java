package app.offers.ui;

/**
 * Empty class with no members.
 */
public class EmptyPlaceholder {
}
