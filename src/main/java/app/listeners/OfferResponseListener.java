/*
 * Handles the server's text reply on the offers screen, choosing a path by the reply's length. A
 * reply longer than five characters is treated as an id: if the rewarded Unity placement is ready,
 * the id is attached to the player and the ad is shown; otherwise a dialog offers to open the
 * offers screen. A reply of one to three characters is a wait time, shown in a red toast. Empty
 * replies and replies of four or five characters do nothing.
 */
package app.listeners;

import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.galrelix.roletapremiada.MainActivity;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.offers;
import com.unity3d.ads.metadata.PlayerMetaData;
import com.unity3d.services.ads.UnityAdsImplementation;

public class OfferResponseListener implements Response.Listener {
    public final offers offersActivity;

    public OfferResponseListener(offers offersActivity) {
        this.offersActivity = offersActivity;
    }

    @Override
    public void onResponse(Object response) {
        String responseText = (String) response;

        // Long response: show a rewarded ad
        if (responseText.length() > 5) {
            // Check if ad is ready to be shown
            if (UnityAdsImplementation.isReady(offers.getRewardedPlacement(offersActivity))) {
                // Pass the username and the response as server id
                PlayerMetaData playerMetaData = new PlayerMetaData(offersActivity);
                // The server id is username@reply, so user "user1" and reply "abc123" give
                // "user1@abc123". It is committed before show so the id is set when the ad plays.
                playerMetaData.setServerId(offers.getUsername(offersActivity) + "@" + responseText);
                playerMetaData.commit();
                UnityAdsImplementation.show(offersActivity);

                // After the ad is shown, a refresh is scheduled using MainActivity.dailyLimit as
                // its value.
                offers.scheduleRefreshFor(offersActivity, MainActivity.dailyLimit);
            } else {
                // Otherwise, show dialog
                android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(offersActivity, R.style.MyAlertDialogStyle);
                alert.setTitle(offersActivity.getString(R.string.naoads));
                alert.setMessage(offersActivity.getString(R.string.deseja));
                // Yes opens the offers screen through OpenOffersClickListener2; No does nothing.
                alert.setPositiveButton(offersActivity.getString(R.string.sim), new OpenOffersClickListener2(this));
                alert.setNegativeButton(offersActivity.getString(R.string.nao), new IgnoreClickListener(this));
                alert.setCancelable(true);
                alert.show();
            }
        } else if (responseText.length() > 0 && responseText.length() < 4) {
            // Short response: the time to wait, shown in a toast
            if (offers.getWaitCounter(offersActivity) <= 0) {
                // A new refresh is scheduled only when the wait counter is zero or below, so a
                // counter above zero is left as is. A reply of "45" schedules with 45; a
                // non-numeric reply makes Integer.valueOf throw NumberFormatException.
                offers.scheduleRefreshFor(offersActivity, Integer.valueOf(responseText));
            }

            Toast toast = Toast.makeText(offersActivity, offersActivity.getString(R.string.wait) + " " + responseText + " " + offersActivity.getString(R.string.wait2), Toast.LENGTH_LONG);
            // The toast's default message TextView is looked up by android.R.id.message so its
            // text can be recolored red.
            TextView text = toast.getView().findViewById(android.R.id.message);
            text.setTextColor(Color.RED);
            toast.show();
        }
    }
}
