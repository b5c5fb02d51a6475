/*
 * Coin shop screen: five buttons each get their own click listener, and buyPackage sends a
 * purchase request for a given amount to the backend. Chips are parsed from roleta's spins text,
 * and email and username come from PrefsStore at creation. Static getters and setChips expose
 * these values, along with the options menu kept from onCreateOptionsMenu.
 */
package com.galrelix.roletapremiada;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import app.listeners.Buy1500ClickListener;
import app.listeners.Buy750ClickListener;
import app.listeners.BuyChips2350ClickListener;
import app.listeners.BuyChips2900ClickListener;
import app.listeners.NoInternetErrorListener2;
import app.listeners.PrefsStore;
import app.listeners.PurchaseClickListener;
import app.listeners.PurchaseRequest;
import app.listeners.PurchaseResponseListener;

public class loja extends AppCompatActivity {
    /**
     * Target URL of every buyPackage request.
     */
    public String purchaseUrl = "https://backend.example/roleta/comprar.php";

    public Button buy10Button;
    public Button buy20Button;
    public Button buy30Button;
    public Button buy40Button;
    public Button buyMilButton;


    /**
     * Set once in onCreate from roleta.spinsText; Integer.parseInt throws if that text is not a
     * plain integer.
     */
    public int chips = 0;

    public PrefsStore prefs;

    public String email;
    public String username;

    public Menu optionsMenu;

    public static int getChips(loja activity) {
        return activity.chips;
    }

    public static int setChips(loja activity, int chips) {
        activity.chips = chips;
        return chips;
    }

    public static Menu getOptionsMenu(loja activity) {
        return activity.optionsMenu;
    }

    public static String getUsername(loja activity) {
        return activity.username;
    }

    public static String getEmail(loja activity) {
        return activity.email;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loja);

        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.lojamoedas));
        } catch (Exception e){

        }
        // The buttons must be looked up before listeners are attached below; an id missing from
        // the layout leaves a field null, and its setOnClickListener call then throws.
        this.buyMilButton= (Button) findViewById(R.id.comprarmil);
        this.buy10Button = (Button) findViewById(R.id.comprar10);
        this.buy20Button = (Button) findViewById(R.id.comprar20);
        this.buy30Button = (Button) findViewById(R.id.comprar30);
        this.buy40Button = (Button) findViewById(R.id.comprar40);

        this.chips = Integer.parseInt(roleta.spinsText);
        prefs = new PrefsStore(this);
        email = prefs.getStoredString("email");
        username = prefs.getStoredString("usuario");



        // Each button is tied to its listener only here, so changing what a button buys means
        // changing this mapping or the listener class.
        this.buyMilButton.setOnClickListener(new PurchaseClickListener(this));
        this.buy10Button.setOnClickListener(new Buy750ClickListener(this));
        this.buy20Button.setOnClickListener(new Buy1500ClickListener(this));
        this.buy30Button.setOnClickListener(new BuyChips2350ClickListener(this));
        this.buy40Button.setOnClickListener(new BuyChips2900ClickListener(this));



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void buyPackage(int amount) {
        // amount is passed to both the request and its response listener, so the listener works
        // with the same value the request sent; errors go to NoInternetErrorListener2.
        PurchaseRequest pRequest = new PurchaseRequest(this, 1, purchaseUrl, new PurchaseResponseListener(this, amount), new NoInternetErrorListener2(this), amount);
        a.b.b.a.a.a_2.d(this).add(pRequest);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so other code can reach the menu through getOptionsMenu; it stays null until the
        // system calls this method.
        this.optionsMenu = menu;
        this.getMenuInflater().inflate(R.menu.menu_loja, menu);
        MenuItem getSpinBtn = menu.findItem(R.id.giros_resgate);


        // The item shows the spins text as it was when the menu was built; returning true makes
        // the menu visible.
        getSpinBtn.setTitle(roleta.spinsText);



        return true;

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
