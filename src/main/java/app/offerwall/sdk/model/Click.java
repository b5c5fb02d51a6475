/*
 * Plain holder whose constructor copies its arguments into public, mutable fields; nothing here
 * checks them.
 */
package app.offerwall.sdk.model;

import java.util.Date;

/**
 * One row of the click history. clickId is the server's sec_token.
 */
public class Click {

    public String timestamp;
    public String offerName;
    public String status;
    /**
     * Both timestamp and date are stored as given; nothing here keeps the two in agreement.
     */
    public Date date;
    public long offerId;
    public String clickId;
    public double amount;

    public Click(String timestamp, String offerName, double payout, String status, Date date, long offerId,
                 String clickId, double amount) {
        this.timestamp = timestamp;
        this.offerName = offerName;
        this.status = status;
        this.date = date;
        this.offerId = offerId;
        this.clickId = clickId;
        this.amount = amount;
    }
}
