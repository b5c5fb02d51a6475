/*
 * Cancel-button listener for the nickname dialog; a click only lets the dialog close, so the
 * nickname stays unchanged.
 */
package app.listeners;

import android.content.DialogInterface;

public class NickChangeCancelListener implements DialogInterface.OnClickListener {
    public NickChangeCancelListener(NicknameChangeClickListener nicknameChangeClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
