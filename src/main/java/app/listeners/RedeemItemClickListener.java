/*
 * Turns a tap on a row of the resgate reward list into a points check and, if it passes, a
 * redeemItem call with a label and the cost as a string. Each of the seven positions has its own
 * threshold, and below it a shortage dialog is shown. Positions 0 and 1 also need a stored player
 * id and nickname; when either is missing they open a two-field form instead. Positions 2 to 4 are
 * refused unless MainActivity.country is "br" or "nulo". Positions 5 and 6 have only the points
 * check.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galrelix.roletapremiada.MainActivity;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.resgate;

public class RedeemItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The resgate activity serves as the dialog context, as the source of points, id and nickname,
     * and as the receiver of redeemItem.
     */
    public final resgate activity;

    public RedeemItemClickListener(resgate resgate) {this.activity = resgate;}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position above 6 matches no case, so that tap is ignored.
        switch(position){
            case 0:
                // The comparison is strict: 39999 points shows the shortage dialog, and 40000 goes
                // on to the profile check.
                if(resgate.getPoints(activity)<40000) {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity,R.style.MyAlertDialogStyle).create();
                    alertDialog.setTitle(activity.getString(R.string.moedasinsuficientes));
                    // The title and message use the same string resource, so the dialog shows that
                    // text twice.
                    alertDialog.setMessage(activity.getString(R.string.moedasinsuficientes));
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK!", new OkMbClickListener(this));
                    alertDialog.show();
                }
                else if(resgate.getPlayerId(activity)!=null && !resgate.getPlayerId(activity).isEmpty() && resgate.getNickname(activity) !=null && !resgate.getNickname(activity).isEmpty()) {
                    // The label comes from a static field on MainActivity rather than a literal,
                    // and the cost "40000" equals the threshold, so exactly 40000 points is
                    // enough.
                    activity.redeemItem(MainActivity.pack94Label,"40000");

                }
                else{
                    // A vertical layout stacks the two inputs so both fit in one dialog's custom
                    // view.
                    LinearLayout layout = new LinearLayout(activity);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    final EditText idbox = new EditText(activity);
                    idbox.setHint("ID do FREEFIRE");
                    layout.addView(idbox);
                    final EditText nickbox = new EditText(activity);
                    nickbox.setHint("NICK do FREEFIRE");
                    layout.addView(nickbox);

                    // This builder omits the style used by the other dialogs here, and
                    // setCancelable(false) below means only its two buttons close it.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                    alertDialogBuilder.setTitle(R.string.app_name);
                    alertDialogBuilder
                            .setMessage("Coloque seu ID e seu NICKNAME do FREEFIRE")
                            .setCancelable(false)
                            .setView(layout)
                            .setPositiveButton(activity.getString(R.string.resgate),new RedeemFormSubmitListener(this, idbox, nickbox))
                            .setNegativeButton(activity.getString(R.string.cancelar),new CancelMbClickListener(this));
                    alertDialogBuilder.show();
                }
                // Without this break, position 0 would fall through into case 1's checks.
                break;
            case 1:
                // Same flow as case 0 with a 120000 threshold and different listener classes for
                // the shortage dialog and the form buttons.
                if(resgate.getPoints(activity)<120000) {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity,R.style.MyAlertDialogStyle).create();
                    alertDialog.setTitle(activity.getString(R.string.moedasinsuficientes));
                    alertDialog.setMessage(activity.getString(R.string.moedasinsuficientes));
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK!", new ResgateDialogOkListener(this));
                    alertDialog.show();
                }
                else if(resgate.getPlayerId(activity)!=null && !resgate.getPlayerId(activity).isEmpty() && resgate.getNickname(activity) !=null && !resgate.getNickname(activity).isEmpty()) {
                    // The cost "120000" equals the threshold, so a player with exactly 120000
                    // points can redeem.
                    activity.redeemItem(MainActivity.pack314Label,"120000");

                }
                else{
                    LinearLayout layout = new LinearLayout(activity);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    final EditText idbox = new EditText(activity);
                    idbox.setHint("ID do FREEFIRE");
                    layout.addView(idbox);
                    final EditText nickbox = new EditText(activity);
                    nickbox.setHint("NICK do FREEFIRE");
                    layout.addView(nickbox);

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                    alertDialogBuilder.setTitle(R.string.app_name);
                    alertDialogBuilder
                            .setMessage("Coloque seu ID e seu NICKNAME do FREEFIRE")
                            .setCancelable(false)
                            .setView(layout)
                            .setPositiveButton(activity.getString(R.string.resgate),new ResgateSubmitListener(this, idbox, nickbox))
                            .setNegativeButton(activity.getString(R.string.cancelar),new ResgateCancelListener(this));
                    alertDialogBuilder.show();
                }
                break;
            case 2:
                // The points check comes before the country check, so a player outside the allowed
                // countries who lacks points sees only the shortage dialog.
                if (resgate.getPoints(activity) < 350000) {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity,R.style.MyAlertDialogStyle).create();
                    alertDialog.setTitle(activity.getString(R.string.moedasinsuficientes));
                    alertDialog.setMessage(activity.getString(R.string.moedasinsuficientes));
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK!", new ResgateDialogDismissListener(this));
                    alertDialog.show();
                }
                else if (!MainActivity.country.toLowerCase().equals("br") && !MainActivity.country.toLowerCase().equals("nulo")) {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity,R.style.MyAlertDialogStyle).create();
                    alertDialog.setTitle(activity.getString(R.string.indisponivelseupais));
                    alertDialog.setMessage(activity.getString(R.string.disponivelapenas));
                    alertDialog.setCanceledOnTouchOutside(false);
                    // Cases 2, 3 and 4 all give this refusal dialog's button the same listener
                    // class.
                    alertDialog.setButton("OK!", new ResgateDialogCloseListener(this));
                    alertDialog.show();
                }
                else {
                        // Label and cost are literals here; the cost "350000" matches the
                        // threshold.
                        activity.redeemItem("GIFT CARD R$ 30,00", "350000");
                }
                break;
            case 3:
                // Case 3 reuses case 1's 120000 threshold but applies the country check in place
                // of the profile check.
                if (resgate.getPoints(activity) < 120000) {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity,R.style.MyAlertDialogStyle).create();
                    alertDialog.setTitle(activity.getString(R.string.moedasinsuficientes));
                    alertDialog.setMessage(activity.getString(R.string.moedasinsuficientes));
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK!", new ResgateDialogBackListener(this));
                    alertDialog.show();
                }
                else if (!MainActivity.country.toLowerCase().equals("br") && !MainActivity.country.toLowerCase().equals("nulo")) {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity,R.style.MyAlertDialogStyle).create();
                    alertDialog.setTitle(activity.getString(R.string.indisponivelseupais));
                    alertDialog.setMessage(activity.getString(R.string.disponivelapenas));
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK!", new ResgateDialogCloseListener(this));
                    alertDialog.show();
                }
                else {
                    activity.redeemItem("PAYPAL  R$ 10,00", "120000");
                }
                break;
            case 4:
                // Same 350000 threshold and country rule as case 2, with a different label.
                if (resgate.getPoints(activity) < 350000) {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity,R.style.MyAlertDialogStyle).create();
                    alertDialog.setTitle(activity.getString(R.string.moedasinsuficientes));
                    alertDialog.setMessage(activity.getString(R.string.moedasinsuficientes));
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK!", new ResgateDialogDismissListener(this));
                    alertDialog.show();
                }
                else if (!MainActivity.country.toLowerCase().equals("br") && !MainActivity.country.toLowerCase().equals("nulo")) {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity,R.style.MyAlertDialogStyle).create();
                    alertDialog.setTitle(activity.getString(R.string.indisponivelseupais));
                    alertDialog.setMessage(activity.getString(R.string.disponivelapenas));
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK!", new ResgateDialogCloseListener(this));
                    alertDialog.show();
                }
                else {
                    // A player with exactly 350000 points passes and is charged the same amount.
                    activity.redeemItem("PAYPAL  R$ 30,00", "350000");
                }
                break;
            case 5:
                // Cases 5 and 6 apply neither the profile check nor the country check.
                if(resgate.getPoints(activity)<400000) {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity,R.style.MyAlertDialogStyle).create();
                    alertDialog.setTitle(activity.getString(R.string.moedasinsuficientes));
                    alertDialog.setMessage(activity.getString(R.string.moedasinsuficientes));
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK!", new ResgateDialogOkListener(this));
                    alertDialog.show();
                }
                else {
                    // The cost "400000" matches the threshold, so exactly 400000 points is enough.
                    activity.redeemItem("PAYPAL  USD 10,00","400000");
                }
                break;
            case 6:
                // The threshold is 999999, so 999998 points is refused and 999999 redeems at cost
                // "999999".
                if(resgate.getPoints(activity)<999999) {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity,R.style.MyAlertDialogStyle).create();
                    alertDialog.setTitle(activity.getString(R.string.moedasinsuficientes));
                    alertDialog.setMessage(activity.getString(R.string.moedasinsuficientes));
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK!", new ResgateDialogBackListener(this));
                    alertDialog.show();
                }
                else {
                    activity.redeemItem("PAYPAL  USD 30,00","999999");
                }
                break;
        }
    }
}
