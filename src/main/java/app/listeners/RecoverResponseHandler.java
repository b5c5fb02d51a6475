/*
 * Handles the recovery server's reply on the recovery screen. If the '#'-separated reply has at
 * least three fields, they are saved to the user's preferences as nickname, email and referral
 * code, and a success dialog is shown. A reply of exactly "1" shows the dadosja toast and closes
 * the screen. Any other reply shows a generic error toast and closes the screen.
 */
package app.listeners;

import android.app.AlertDialog;
import android.widget.Toast;

import app.util.StringUtils;

import com.android.volley.Response;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.recuperar2;

public class RecoverResponseHandler implements Response.Listener {
    public final recuperar2 recoverActivity;

    public RecoverResponseHandler(recuperar2 recoverActivity) {
        this.recoverActivity = recoverActivity;
    }

    @Override
    public void onResponse(Object response) {
        String responseText = (String) response;
        // The -1 limit keeps trailing empty fields, so "nick#mail#" gives three parts with an
        // empty third, not two. Fields after the third are ignored.
        String[] parts = responseText.split("#", -1);
        // Response holds nickname, email and referral code separated by '#'. A reply with fewer
        // than three fields is an error, and nothing is stored.
        if (parts.length >= 3) {
            // Each key is written through a fresh getUser result and committed on its own, so the
            // three values are saved as three separate commits.
            PrefsStore prefs = recuperar2.getUser(recoverActivity);
            prefs.editor.putString("apelido", parts[0]);
            prefs.editor.commit();
            prefs = recuperar2.getUser(recoverActivity);
            prefs.editor.putString("email", parts[1]);
            prefs.editor.commit();
            prefs = recuperar2.getUser(recoverActivity);
            prefs.editor.putString("referencia", parts[2]);
            prefs.editor.commit();

            AlertDialog.Builder alert = new AlertDialog.Builder(recoverActivity, R.style.MyAlertDialogStyle);
            AlertDialog dialog = alert.create();
            dialog.setTitle(recoverActivity.getString(R.string.deucerto));
            dialog.setMessage(recoverActivity.getString(R.string.recsucesso));
            dialog.setCanceledOnTouchOutside(false);
            // This overload attaches FinishClickListener to the positive button. Since outside
            // touches don't cancel the dialog, this button is the intended way to leave it.
            dialog.setButton("OK", new FinishClickListener(this));
            dialog.show();

        } else if (responseText.equals("1")) {
            StringUtils.showToast(recoverActivity, R.string.dadosja, recoverActivity, Toast.LENGTH_SHORT);
            recoverActivity.finish();

        } else {
            Toast.makeText(recoverActivity, "Error!", Toast.LENGTH_SHORT).show();
            recoverActivity.finish();
        }
    }
}
