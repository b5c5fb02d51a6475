/*
 * Positive button of the no-ads dialog from OfferResponseListener. It starts the offers activity
 * with an explicit intent, reaching the offers screen through the stored response listener.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.galrelix.roletapremiada.offers;

public class OpenOffersClickListener2 implements DialogInterface.OnClickListener {
    public final OfferResponseListener responseListener;

    public OpenOffersClickListener2(OfferResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(responseListener.offersActivity.getApplicationContext(), offers.class);
        responseListener.offersActivity.startActivity(intent);
    }
}
