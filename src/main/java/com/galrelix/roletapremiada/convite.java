package com.galrelix.roletapremiada;

import a.b.i.a.m;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.listeners.CatchReferralErrorListener;
import app.listeners.CatchReferralRequest;
import app.listeners.CatchReferralResponseListener;
import app.listeners.CheckReferralErrorListener;
import app.listeners.CheckReferralRequest;
import app.listeners.CheckReferralResponseListener;
import app.listeners.CodeViewClickListener;
import app.listeners.GetReferralErrorListener;
import app.listeners.GetReferralRequest;
import app.listeners.GetReferralResponseListener;
import app.listeners.PrefsStore;
import app.listeners.ReceiveButtonListener;
import app.listeners.ShareButtonListener;

/**
 * The screen reads email, username and referencia from PrefsStore; three requests on this screen
 * each report back to their own listener pair.
 */
public class convite extends m {

    public Button receiveButton;
    public Button shareButton;

    public EditText inviteIdField;

    public TextView myCodeView;

    public String referralCode = "";

    public String catchReferralUrl = "https://backend.example/roleta/catchref.php";
    public String checkReferralUrl = "https://backend.example/roleta/checarref.php";
    public String getReferralUrl = "https://backend.example/roleta/pegarreferencia.php";


    public PrefsStore prefs;

    public String email;
    public Boolean canClaimReward = true;
    public String username;

    public int bonusAmount = 0;

    public void sendCatchReferral() {
        // This method sends CheckReferralRequest to checkReferralUrl, whatever the method name
        // suggests.
        CheckReferralRequest referralRequest = new CheckReferralRequest(this, 1, checkReferralUrl, new CheckReferralResponseListener(this), new CheckReferralErrorListener(this));
        a.b.b.a.a.a_2.d(this).a(referralRequest);
    }

    public void checkReferral() {
        // Sends GetReferralRequest to getReferralUrl.
        GetReferralRequest checkRequest = new GetReferralRequest(this, 1, getReferralUrl, new GetReferralResponseListener(this), new GetReferralErrorListener(this));
        a.b.b.a.a.a_2.d(this).a(checkRequest);
    }

    public void fetchReferralCode() {
        // Sends CatchReferralRequest to catchReferralUrl.
        CatchReferralRequest codeRequest = new CatchReferralRequest(this, 1, catchReferralUrl, new CatchReferralResponseListener(this), new CatchReferralErrorListener(this));
        a.b.b.a.a.a_2.d(this).a(codeRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convite);


        // parseInt throws if the text is null or not an integer, and that would stop onCreate.
        this.bonusAmount = Integer.parseInt(roleta.pointsText);
        prefs = new PrefsStore(this);
        email = prefs.getStoredString("email");
        username = prefs.getStoredString("usuario");

        myCodeView = (TextView) findViewById(R.id.seucodigo);

        // Any exception from the title setup is ignored, so the screen still opens.
        try {
            i().c(true);
            i().a("COMPARTILHE E GANHE");

        } catch (Exception e) {

        }
        receiveButton = (Button) findViewById(R.id.receber);
        this.inviteIdField = (EditText) findViewById(R.id.conviteid);
        // A missing key defaults to true, so the check runs until false is stored.
        if (prefs.preferences.getBoolean("checking", true)) {
            checkReferral();
        }

        // A missing key defaults to true, so the field and button stay visible until false is
        // stored.
        if (!prefs.preferences.getBoolean("convidado", true)) {
            this.receiveButton.setVisibility(View.INVISIBLE);
            this.inviteIdField.setVisibility(View.INVISIBLE);
        }
        this.referralCode = prefs.getStoredString("referencia");
        // Shows the stored code as it is now; it is empty if nothing has been saved yet.
        myCodeView.setText(referralCode);

        this.shareButton = (Button) findViewById(R.id.compartilhar);
        this.shareButton.setOnClickListener(new ShareButtonListener(this));

        this.receiveButton.setOnClickListener(new ReceiveButtonListener(this));

        this.myCodeView.setOnClickListener(new CodeViewClickListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button closes this screen and consumes the event.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
