/*
 * Checks the invite code typed on the invite screen before claiming the referral reward. An empty
 * code or the user's own code is rejected with a toast. A code that passes triggers
 * claimReferralCode only while the claim flag is set.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.util.StringUtils;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.convite;

public class ValidateInviteCodeClickListener implements View.OnClickListener {
    public final convite inviteActivity;

    public ValidateInviteCodeClickListener(convite inviteActivity) {
        this.inviteActivity = inviteActivity;
    }

    @Override
    public void onClick(View view) {
        // Spaces and newlines are stripped anywhere in the text, so "AB 12\n" becomes "AB12"; tabs
        // and other whitespace stay.
        String code = inviteActivity.inviteIdField.getText().toString().replace(" ", "").replace("\n", "");

        if (code == null || code.isEmpty()) {
            StringUtils.showToast(inviteActivity, R.string.usevalidecode, inviteActivity, Toast.LENGTH_SHORT);
            return;
        }

        // The user's own code is not accepted
        if (code.intern() == inviteActivity.referralCode.intern()) {
            StringUtils.showToast(inviteActivity, R.string.npoeusarseucd, inviteActivity, Toast.LENGTH_SHORT);
            return;
        }

        // The flag is cleared before the claim starts, so further clicks cannot start another
        // claim until something sets it true again.
        if (convite.getCanClaimReward(inviteActivity)) {
            convite.setCanClaimReward(inviteActivity, false);
            inviteActivity.claimReferralCode();
        }
    }
}
