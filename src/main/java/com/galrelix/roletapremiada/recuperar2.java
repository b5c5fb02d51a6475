/*
 * Looks up an old account by invite code and then claims it for this user. onCreate reads the
 * stored username and email, finds the code field and button, and passes button taps to
 * RecoverClickListener. The static helpers give outside listener classes the enabled flag, the
 * PrefsStore, and two request starters. findAccount sends to the lookup address with
 * RecoverResponseListener. triggerRecover sends to the recovery address with
 * RecoverResponseHandler. Each uses its own error listener.
 */
package com.galrelix.roletapremiada;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import app.listeners.PrefsStore;
import app.listeners.RecoverClickListener;
import app.listeners.RecoverErrorListener;
import app.listeners.RecoverErrorListener2;
import app.listeners.RecoverRequest;
import app.listeners.RecoverRequest2;
import app.listeners.RecoverResponseHandler;
import app.listeners.RecoverResponseListener;

/**
 * Recovers an old account by its invite code: buscar.php shows the account, recuperar.php moves
 * it to this user.
 */
public class recuperar2 extends AppCompatActivity {

    public String buscarUrl = "https://backend.example/roleta/conta/buscar.php";
    public String recuperarUrl = "https://backend.example/roleta/conta/recuperar.php";

    public EditText inviteIdField;
    public Button recoverButton;

    public PrefsStore prefs;

    /**
     * Read once in onCreate from the "usuario" and "email" keys; later changes to the stored
     * values are not seen here.
     */
    public String username, email;

    // Cleared while a request is on its way, so repeated taps send nothing.
    public Boolean enabled = true;

    public static Boolean getEnabled(recuperar2 activity) {
        return activity.enabled;
    }

    /**
     * Returns the value stored, so a caller can clear the flag and use the result in the same
     * expression.
     */
    public static Boolean setEnabled(recuperar2 activity, Boolean enabled) {
        activity.enabled = enabled;
        return enabled;
    }

    /**
     * Returns the PrefsStore made in onCreate; it is null if called before onCreate has run.
     */
    public static PrefsStore getUser(recuperar2 activity) {
        return activity.prefs;
    }

    public static void findAccount(recuperar2 activity) {
        RecoverRequest request = new RecoverRequest(activity, 1, activity.buscarUrl, new RecoverResponseListener(activity), new RecoverErrorListener(activity));
        a.b.b.a.a.a_2.d(activity).add(request);
    }

    /**
     * Built like findAccount but with a second request class and listener pair. Nothing here
     * checks that findAccount ran first; the two requests are independent.
     */
    public static void triggerRecover(recuperar2 activity) {
        RecoverRequest2 request = new RecoverRequest2(activity, 1, activity.recuperarUrl, new RecoverResponseHandler(activity), new RecoverErrorListener2(activity));
        a.b.b.a.a.a_2.d(activity).add(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recuperar2);

        try {
            // If the action bar is null the first call throws, neither the Up arrow nor the title
            // is set, and the catch still lets the screen open.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.recuperarconta));
        } catch (Exception e) {

        }

        prefs = new PrefsStore(this);
        username = prefs.getStoredString("usuario");
        email = prefs.getStoredString("email");

        this.inviteIdField = (EditText) findViewById(R.id.conviteid);
        this.recoverButton = (Button) findViewById(R.id.recuperar);
        // Both views are found before the listener is attached, so a tap never sees these fields
        // unset.
        this.recoverButton.setOnClickListener(new RecoverClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
