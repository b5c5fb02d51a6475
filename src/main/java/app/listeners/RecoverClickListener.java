/*
 * Handles the recover button on recuperar2. It rejects an empty code with a toast and otherwise
 * starts findAccount, using the enabled flag as a guard.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.galrelix.roletapremiada.recuperar2;

public class RecoverClickListener implements View.OnClickListener {
    public final recuperar2 recoverActivity;

    public RecoverClickListener(recuperar2 recoverActivity){
        this.recoverActivity = recoverActivity;
    }

    @Override
    public void onClick(View view) {
        String id = recoverActivity.inviteIdField.getText().toString();
        if (id == null || id.isEmpty()){
            Toast.makeText(recoverActivity,"Coloque um código válido!",Toast.LENGTH_SHORT).show();
        }
        else {
            // The flag is cleared before findAccount runs, so a second tap during the lookup gets
            // the wait toast; nothing in this listener sets the flag back.
            if (recuperar2.getEnabled(recoverActivity)) {
                recuperar2.setEnabled(recoverActivity, false);
                recuperar2.findAccount(recoverActivity);
            } else {
                Toast.makeText(recoverActivity, "Espere um momento...", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
