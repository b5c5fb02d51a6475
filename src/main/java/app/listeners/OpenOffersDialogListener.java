/*
 * Dialog button handler that starts the offers activity with an explicit intent. It uses the
 * SpinButtonClickListener host's activity both for the application context and to launch the
 * intent.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.galrelix.roletapremiada.offers;

public class OpenOffersDialogListener implements DialogInterface.OnClickListener {
    public final SpinButtonClickListener host;

    public OpenOffersDialogListener(SpinButtonClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(host.activity.getApplicationContext(), offers.class);
        host.activity.startActivity(intent);
    }
}
