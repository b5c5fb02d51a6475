package app.offerwall.sdk.model;

import java.util.ArrayList;

/**
 * One offer of the wall. Only the fields the rows and the click need are kept.
 */
public class Offer {

    public String name;
    public String description;
    public String imageUrl;
    public String url;
    public double amount;

    public Offer(long offerId, String name, String description, String imageUrl, String url, double payout,
                 double amount, String storeLink, ArrayList<String> countries, String platform, Category category,
                 String device, String callToAction, String videoUrl, boolean cpvAutoRedirect,
                 boolean rvAutoRedirect, String bannerUrl, boolean displayFullBanner) {
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
        this.url = url;
        this.amount = amount;
    }
}
