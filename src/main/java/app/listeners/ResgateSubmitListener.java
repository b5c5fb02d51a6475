/*
 * On confirm, copies the player-id and nickname text fields into the resgate activity. It then
 * asks that activity to redeem the item labelled MainActivity.pack314Label at the fixed value
 * "120000".
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import com.galrelix.roletapremiada.MainActivity;
import com.galrelix.roletapremiada.resgate;

public class ResgateSubmitListener implements DialogInterface.OnClickListener {
    public final RedeemItemClickListener outer;
    public final EditText idbox;
    public final EditText nickbox;

    public ResgateSubmitListener(RedeemItemClickListener outer, EditText idbox, EditText nickbox) {
        this.outer = outer;
        this.idbox = idbox;
        this.nickbox = nickbox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both values are stored exactly as typed, with no trimming or check, before redeemItem is
        // called.
        resgate.setPlayerId(outer.activity, idbox.getText().toString());
        resgate.setNickname(outer.activity, nickbox.getText().toString());
        outer.activity.redeemItem(MainActivity.pack314Label, "120000");
    }
}
