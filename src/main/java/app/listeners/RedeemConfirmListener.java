/*
 * Positive button of the redeem email dialog on resgate. When clicked it reads both email fields.
 * It shows an error dialog if the first address fails a loose shape check or the two differ, and
 * otherwise calls sendRedeem. The error dialogs block outside touches, and their OK buttons do
 * nothing beyond closing.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.resgate;

/**
 * Checks the email typed twice, then passes it on with the gift and cost strings unchanged.
 */
public class RedeemConfirmListener implements DialogInterface.OnClickListener {
    public final resgate activity;
    /**
     * Both fields are read only at click time, so the text present when the button is pressed is
     * what gets checked.
     */
    public final EditText editText;
    public final EditText editText2;
    public final String gift;
    public final String cost;

    public RedeemConfirmListener(resgate resgate, EditText editText, EditText editText2, String gift, String cost) {
        this.activity = resgate;
        this.editText = editText;
        this.editText2 = editText2;
        this.gift = gift;
        this.cost = cost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String email = editText.getText().toString();
        String email2 = editText2.getText().toString();
        if(email.length() < 3 || !email.contains("@") || !email.contains(".")){
            AlertDialog alertDialog = new AlertDialog.Builder(activity,R.style.MyAlertDialogStyle).create();
            alertDialog.setTitle("Error!");
            alertDialog.setMessage(activity.getString(R.string.coloqueemailvalidoo));
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setButton("OK", new InvalidEmailDismissListener(this));
            alertDialog.show();
        }
        else if(email.equals(email2)){
            activity.sendRedeem(email, gift, cost);
        }
        else{
            AlertDialog alertDialog = new AlertDialog.Builder(activity,R.style.MyAlertDialogStyle).create();
            alertDialog.setTitle("Error!");
            alertDialog.setMessage(activity.getString(R.string.diferenteemail));
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setButton("OK", new MismatchDismissListener(this));
            alertDialog.show();
        }
    }
}
