/*
 * Positive-button handler of the redeem form, created with the outer item-click listener and that
 * dialog's two text boxes.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import com.galrelix.roletapremiada.MainActivity;
import com.galrelix.roletapremiada.resgate;

public class RedeemFormSubmitListener implements DialogInterface.OnClickListener {
    public final RedeemItemClickListener outer;
    /**
     * The boxes are read only when the button is pressed, so they give what was typed at that
     * moment.
     */
    public final EditText idbox;
    public final EditText nickbox;

    public RedeemFormSubmitListener(RedeemItemClickListener outer, EditText idbox, EditText nickbox) {
        this.outer = outer;
        this.idbox = idbox;
        this.nickbox = nickbox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both boxes are stored as typed, then the email dialog for the first package opens.
        resgate.setPlayerId(outer.activity, idbox.getText().toString());
        resgate.setNickname(outer.activity, nickbox.getText().toString());
        // The package label and the amount string are fixed here and do not depend on what was
        // typed into the form.
        outer.activity.redeemItem(MainActivity.pack94Label, "40000");
    }
}
