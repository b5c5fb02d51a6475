/*
 * Profile screen. onCreate loads the user name, email and nickname from PrefsStore, shows the
 * nickname and email, and wires the nickname, email, recover and sound controls to their listener
 * classes. updateNick and updateEmail show the progress bar, disable both change buttons and send
 * a ProfileParamsRequest to their own URL. The static getters and setters give code holding only
 * the activity access to the buttons, progress bar, preferences and the three user values.
 */
package com.galrelix.roletapremiada;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.listeners.EmailChangeCallback;
import app.listeners.EmailChangeClickListener;
import app.listeners.NickChangeResponseListener;
import app.listeners.NicknameChangeClickListener;
import app.listeners.OpenRecoverClickListener;
import app.listeners.PrefsStore;
import app.listeners.ProfileNoNetListener;
import app.listeners.ProfileParamsRequest;
import app.listeners.SoundCheckListener;

/**
 * Profile screen: shows the nickname and email, changes them on the server, turns the spin sound
 * on or off and opens the account recovery.
 */
public class perfil extends AppCompatActivity {

    public String apelidoUrl = "https://backend.example/roleta/conta/apelido.php";
    public String emailUrl = "https://backend.example/roleta/conta/email.php";

    public TextView nicknameView;
    public TextView emailView;

    public Button changeNicknameButton;
    public Button changeEmailButton;
    public Button recoverButton;

    public ProgressBar progressBar;

    public CheckBox soundCheck;

    public PrefsStore prefs;

    public String username, email, nickname;

    public static ProgressBar getProgressBar(perfil activity) {
        return activity.progressBar;
    }

    public static Button getChangeEmailButton(perfil activity) {
        return activity.changeEmailButton;
    }

    public static Button getChangeNicknameButton(perfil activity) {
        return activity.changeNicknameButton;
    }

    public static String getUsername(perfil activity) {
        return activity.username;
    }

    public static String getEmail(perfil activity) {
        return activity.email;
    }

    public static String getNickname(perfil activity) {
        return activity.nickname;
    }

    public static PrefsStore getUserPrefs(perfil activity) {
        return activity.prefs;
    }

    /**
     * Both setters change only the field and return the value they stored. The text views and
     * stored preferences are left as they were.
     */
    public static String setNick(perfil activity, String nickname) {
        activity.nickname = nickname;
        return nickname;
    }

    public static String setEmail(perfil activity, String email) {
        activity.email = email;
        return email;
    }

    /**
     * Both change buttons are disabled, not only this one, so this screen cannot start a second
     * profile request while one is out. Nothing in this class enables them again or hides the bar,
     * so the reply listeners must do it.
     */
    public void updateNick() {
        progressBar.setVisibility(View.VISIBLE);
        changeEmailButton.setEnabled(false);
        changeNicknameButton.setEnabled(false);
        // Only the activity is passed, so whatever is sent comes from its state.
        // NickChangeResponseListener gets the reply and ProfileNoNetListener the failure.
        ProfileParamsRequest request = new ProfileParamsRequest(this, 1, apelidoUrl, new NickChangeResponseListener(this), new ProfileNoNetListener(this));
        a.b.b.a.a.a_2.d(this).add(request);
    }

    public void updateEmail() {
        progressBar.setVisibility(View.VISIBLE);
        changeEmailButton.setEnabled(false);
        changeNicknameButton.setEnabled(false);
        // Same flow as updateNick; only the URL and the success listener differ.
        ProfileParamsRequest request = new ProfileParamsRequest(this, 1, emailUrl, new EmailChangeCallback(this), new ProfileNoNetListener(this));
        a.b.b.a.a.a_2.d(this).add(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfil);

        try {
            // If there is no action bar, the exception is ignored and the screen opens without the
            // up arrow.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {

        }

        prefs = new PrefsStore(this);
        username = prefs.getStoredString("usuario");
        email = prefs.getStoredString("email");
        // All three values come from local preferences as stored; the server is not asked when the
        // screen opens.
        nickname = prefs.getStoredString("apelido");

        this.nicknameView = (TextView) findViewById(R.id.apelido);
        this.emailView = (TextView) findViewById(R.id.email);
        this.nicknameView.setText(nickname);
        this.emailView.setText(email);

        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Hidden at start, and within this class it is made visible only by updateNick and
        // updateEmail.
        this.progressBar.setVisibility(View.INVISIBLE);

        this.changeNicknameButton = (Button) findViewById(R.id.mudarapelido);
        this.changeNicknameButton.setOnClickListener(new NicknameChangeClickListener(this));

        this.changeEmailButton = (Button) findViewById(R.id.mudaremail);
        this.changeEmailButton.setOnClickListener(new EmailChangeClickListener(this));

        this.recoverButton = (Button) findViewById(R.id.recuperar);
        this.recoverButton.setOnClickListener(new OpenRecoverClickListener(this));

        // Checked before the listener is set, so opening the screen writes nothing.
        this.soundCheck = (CheckBox) findViewById(R.id.som);
        this.soundCheck.setChecked(prefs.isSimSet());
        this.soundCheck.setOnCheckedChangeListener(new SoundCheckListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up in the action bar closes this screen and returns to the one below.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
