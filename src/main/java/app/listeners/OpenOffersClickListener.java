/*
 * Opens the offers activity when a roleta dialog button is pressed. It builds the Intent from the
 * application context and starts it through roleta, which is not finished.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.galrelix.roletapremiada.offers;
import com.galrelix.roletapremiada.roleta;

public class OpenOffersClickListener implements DialogInterface.OnClickListener {
    public final roleta activity;
    public OpenOffersClickListener(roleta f) { activity = f; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent myIntent = new Intent(activity.getApplicationContext(), offers.class);
        activity.startActivity(myIntent);
    }
}
