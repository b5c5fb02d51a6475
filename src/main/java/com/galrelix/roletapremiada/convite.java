/*
 * Invite screen: it shows the user's stored referral code, wires share and copy actions to it, and
 * hides the code entry field and receive button once the convidado pref is false. It reads coins
 * from roleta's points text and email and username from PrefsStore at creation. The three request
 * methods send referral calls to the backend and hand the results to their listeners, and
 * fetchReferralCode starts automatically while the checking pref is true. The static getters and
 * setters expose canClaimReward, prefs and coins.
 */
package com.galrelix.roletapremiada;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.listeners.InviteErrorListener;
import app.listeners.InviteRequest;
import app.listeners.InviteResponseListener;
import app.listeners.CheckReferralErrorListener;
import app.listeners.CheckReferralResponseListener;
import app.listeners.CopyInviteCodeClickListener;
import app.listeners.GetReferralErrorListener;
import app.listeners.GetReferralRequest;
import app.listeners.GetReferralResponseListener;
import app.listeners.PrefsStore;
import app.listeners.ValidateInviteCodeClickListener;
import app.listeners.ShareInviteClickListener;

public class convite extends AppCompatActivity {

    public Button receiveButton;
    public Button shareButton;

    public EditText inviteIdField;

    public TextView myCodeView;

    /**
     * Filled from the referencia pref in onCreate.
     */
    public String referralCode = "";

    public String catchReferralUrl = "https://backend.example/roleta/catchref.php";
    public String checkReferralUrl = "https://backend.example/roleta/checarref.php";
    public String getReferralUrl = "https://backend.example/roleta/pegarreferencia.php";


    public PrefsStore prefs;

    public String email;
    public Boolean canClaimReward = true;
    public String username;

    public int coins = 0;

    /**
     * The setters return the value they store, so a caller can assign and use it in one
     * expression.
     */
    public static Boolean getCanClaimReward(convite activity) {
        return activity.canClaimReward;
    }

    public static Boolean setCanClaimReward(convite activity, Boolean canClaimReward) {
        activity.canClaimReward = canClaimReward;
        return canClaimReward;
    }

    public static PrefsStore getPrefs(convite activity) {
        return activity.prefs;
    }

    public static int getCoins(convite activity) {
        return activity.coins;
    }

    public static int setCoins(convite activity, int coins) {
        activity.coins = coins;
        return coins;
    }

    public void checkReferral() {
        // Sends GetReferralRequest to checkReferralUrl.
        GetReferralRequest referralRequest = new GetReferralRequest(this, 1, checkReferralUrl, new CheckReferralResponseListener(this), new CheckReferralErrorListener(this));
        // Each request method queues on the queue obtained from this context and returns at once;
        // results arrive later through the listeners.
        a.b.b.a.a.a_2.d(this).add(referralRequest);
    }

    public void fetchReferralCode() {
        // Check and fetch both build a GetReferralRequest and differ only in URL and listeners.
        GetReferralRequest checkRequest = new GetReferralRequest(this, 1, getReferralUrl, new GetReferralResponseListener(this), new GetReferralErrorListener(this));
        a.b.b.a.a.a_2.d(this).add(checkRequest);
    }

    public void claimReferralCode() {
        // Sends InviteRequest to catchReferralUrl.
        InviteRequest codeRequest = new InviteRequest(this, 1, catchReferralUrl, new InviteResponseListener(this), new InviteErrorListener(this));
        a.b.b.a.a.a_2.d(this).add(codeRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convite);


        // Integer.parseInt throws NumberFormatException if roleta.pointsText is not a plain
        // integer, which would stop this screen from opening; later changes to that text are not
        // seen here.
        this.coins = Integer.parseInt(roleta.pointsText);
        prefs = new PrefsStore(this);
        email = prefs.getStoredString("email");
        username = prefs.getStoredString("usuario");

        myCodeView = (TextView) findViewById(R.id.seucodigo);

        // getSupportActionBar returns null when the theme has no action bar; catching Exception
        // lets the screen open anyway, without the up arrow and title.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("COMPARTILHE E GANHE");

        } catch (Exception e) {

        }
        receiveButton = (Button) findViewById(R.id.receber);
        this.inviteIdField = (EditText) findViewById(R.id.conviteid);
        // Both pref checks default to true when the key is missing, so a fresh install fetches the
        // code and shows the entry field.
        if (prefs.prefs.getBoolean("checking", true)) {
            fetchReferralCode();
        }

        if (!prefs.prefs.getBoolean("convidado", true)) {
            // INVISIBLE hides the views but keeps their space in the layout.
            this.receiveButton.setVisibility(View.INVISIBLE);
            this.inviteIdField.setVisibility(View.INVISIBLE);
        }
        // The fetch started above finishes asynchronously, so this shows the code that was stored
        // before it returns.
        this.referralCode = prefs.getStoredString("referencia");
        myCodeView.setText(referralCode);

        this.shareButton = (Button) findViewById(R.id.compartilhar);
        this.shareButton.setOnClickListener(new ShareInviteClickListener(this));

        this.receiveButton.setOnClickListener(new ValidateInviteCodeClickListener(this));

        this.myCodeView.setOnClickListener(new CopyInviteCodeClickListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
