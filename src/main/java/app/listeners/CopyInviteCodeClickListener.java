/*
 * On a click, copies the invite screen's own referral code to the system clipboard as plain text,
 * then shows a short confirmation toast from a string resource.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.convite;

public class CopyInviteCodeClickListener implements View.OnClickListener {
    public final convite inviteActivity;

    public CopyInviteCodeClickListener(convite inviteActivity) {
        this.inviteActivity = inviteActivity;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) inviteActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // "label" is only the clip's description; what the user pastes is the referral code.
        ClipData clip = ClipData.newPlainText("label", inviteActivity.referralCode);
        clipboard.setPrimaryClip(clip);
        app.util.StringUtils.showToast(inviteActivity, R.string.cdcpiado, inviteActivity, Toast.LENGTH_SHORT);
    }
}
