/*
 * Dialog button handler on the roleta screen that opens the convite activity. The intent is built
 * with the application context and started from roletaActivity, for any button index.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.galrelix.roletapremiada.convite;
import com.galrelix.roletapremiada.roleta;

public class InviteClickListener implements DialogInterface.OnClickListener {
    public final roleta roletaActivity;

    public InviteClickListener(roleta roletaActivity){
        this.roletaActivity = roletaActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent2 = new Intent(roletaActivity.getApplicationContext(),convite.class);
        roletaActivity.startActivity(intent2);
    }
}
