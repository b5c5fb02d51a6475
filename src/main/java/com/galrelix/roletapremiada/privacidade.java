package com.galrelix.roletapremiada;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;

import app.listeners.PrefsStore;
import app.listeners.PrivacyAcceptClickListener;
import app.listeners.ShowTermsDialogRunnable;

/**
 * Terms screen shown before the account is created. Accepting stores "nao" = false and goes back
 * to MainActivity.
 */
public class privacidade extends AppCompatActivity {

    // Cleared once the terms are accepted, so a pending dialog is not shown.
    public boolean autoRedirect = true;

    public PrefsStore prefs;

    public CheckBox acceptCheck;
    public Button acceptButton;

    public static PrefsStore getUserPrefs(privacidade activity) {
        return activity.prefs;
    }

    public static CheckBox getAcceptCheck(privacidade activity) {
        return activity.acceptCheck;
    }

    public void scheduleRedirect() {
        new Handler().postDelayed(new ShowTermsDialogRunnable(this), 15000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacidade);

        prefs = new PrefsStore(this);

        this.acceptCheck = (CheckBox) findViewById(R.id.checktermos);
        this.acceptButton = (Button) findViewById(R.id.aceitar);
        this.acceptButton.setOnClickListener(new PrivacyAcceptClickListener(this));

        scheduleRedirect();
    }
}
