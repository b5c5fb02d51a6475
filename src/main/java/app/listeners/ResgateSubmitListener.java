package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import com.galrelix.roletapremiada.MainActivity;
import com.galrelix.roletapremiada.resgate;

public class ResgateSubmitListener implements DialogInterface.OnClickListener {
    public final RedeemItemClickListener outer;
    public final EditText emailInput;
    public final EditText pixInput;

    public ResgateSubmitListener(RedeemItemClickListener outer, EditText emailInput, EditText pixInput) {
        this.outer = outer;
        this.emailInput = emailInput;
        this.pixInput = pixInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both fields are stored as typed, empty text included, before redeem is called.
        resgate.setIdff(outer.activity, emailInput.getText().toString());
        resgate.setNickff(outer.activity, pixInput.getText().toString());
        // Redeem always passes MainActivity.pack314Label and the fixed string "120000".
        outer.activity.showEmailDialog(MainActivity.pack314Label, "120000");
    }
}
