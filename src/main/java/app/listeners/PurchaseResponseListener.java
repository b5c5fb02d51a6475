/*
 * Handles the server's reply to a chip redemption on the loja screen. "1" deducts the chips
 * locally and refreshes the menu counter, "3" reports too few chips, and anything else shows a
 * generic error. Each case opens an alert that an outside tap does not close.
 */
package app.listeners;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.loja;

public class PurchaseResponseListener implements Response.Listener<String> {
    public final int chips;
    public final loja loja;

    public  PurchaseResponseListener(loja loja, int chips) {
        this.loja = loja;
        this.chips = chips;
    }

    @Override
    public void onResponse(String response) {
        // intern() returns the pooled copy of the reply, so the == test against the literal
        // matches exactly the text "1". Any surrounding whitespace or newline falls through to the
        // generic error.
        if (response.intern() == "1"){
            // The local chip count drops only on success. For example, 500 chips minus 200 chips
            // leaves 300.
            loja.setChips(loja,loja.getChips(loja)-chips);
            // The title reads the stored count back after the update, so it shows the value after
            // the deduction.
            loja.getOptionsMenu(loja).findItem(R.id.giros_resgate).setTitle(String.valueOf(loja.getChips(loja)));
            AlertDialog alert = new AlertDialog.Builder(loja, R.style.MyAlertDialogStyle).create();
            alert.setTitle(loja.getString(R.string.deucerto));
            alert.setMessage(loja.getString(R.string.fichastrocadas));
            alert.setCanceledOnTouchOutside(false);
            alert.setButton("OK", new PurchaseSuccessDialogListener(this));
            alert.show();
        }
        else if (response.intern() == "3"){
            AlertDialog alert = new AlertDialog.Builder(loja, R.style.MyAlertDialogStyle).create();
            alert.setTitle("Error!");
            alert.setMessage(loja.getString(R.string.fichasnsuficientes));
            alert.setIcon(R.drawable.fichaa);
            alert.setCanceledOnTouchOutside(false);
            alert.setButton("Ok", new InsufficientChipsDialogListener(this));
            alert.show();
        }
        else{
            AlertDialog alert = new AlertDialog.Builder(loja, R.style.MyAlertDialogStyle).create();
            alert.setTitle("Error!");
            alert.setMessage(loja.getString(R.string.aconteceuerror));
            alert.setCanceledOnTouchOutside(false);
            alert.setButton("Ok", new GenericErrorDialogListener(this));
            alert.show();
        }
    }
}
