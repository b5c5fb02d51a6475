/*
 * Holds the UserInfoActivity that a currency request reports to; the shown code only stores that
 * reference.
 */
package app.offerwall.ui;

import app.offers.request.CurrencyRequest.CurrencyCallback;

import com.offertoro.sdk.ui.activity.UserInfoActivity;

public class UserInfoCallback implements CurrencyCallback {

    public final UserInfoActivity activity;

    public UserInfoCallback(UserInfoActivity activity) {
        this.activity = activity;
    }
}
