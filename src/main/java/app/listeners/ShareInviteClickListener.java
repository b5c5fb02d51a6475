/*
 * Opens the system share chooser with a plain-text invite. The subject is the app name, and the
 * body is a Portuguese message with the user's referral code, followed by MainActivity's Play
 * Store link. Any exception while building or starting the intent is swallowed, so a failed share
 * shows nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.galrelix.roletapremiada.MainActivity;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.convite;

public class ShareInviteClickListener implements View.OnClickListener {
    public final convite inviteActivity;

    public ShareInviteClickListener(convite inviteActivity) {
        this.inviteActivity = inviteActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", inviteActivity.getString(R.string.app_name));
            // The referral code ends the sentence, and the store link goes on the next line; each
            // line ends with a newline.
            String message = "Olha esse aplicativo que encontrei! Com ele você pode ganhar gift card rápido e fácil!, use meu código e receba 3000 moedas: "
                    + inviteActivity.referralCode + "\n";
            intent.putExtra("android.intent.extra.TEXT", message + MainActivity.playStoreUrl + "\n");
            inviteActivity.startActivity(Intent.createChooser(intent, "Compartilhe em:"));
        } catch (Exception e) {

        }
    }
}
