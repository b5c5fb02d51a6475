/*
 * Lists recent winners fetched as a JSON array and sends a details request for a tapped winner.
 * onCreate first fills four 50-slot String arrays with a placeholder. It then wires row taps to
 * WinnerItemClickListener and sends a JsonArrayRequest whose response and error listeners receive
 * this activity. Those outside classes reach the arrays, the list view and the ready flag through
 * the static accessors. showDetails sends a details request carrying one winner's name, gift, date
 * and points.
 */
package com.galrelix.roletapremiada;

import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import app.listeners.WinnerDetailsRequest;
import app.listeners.WinnerDetailsListener;
import app.listeners.WinnerItemClickListener;
import app.listeners.WinnersErrorListener;
import app.listeners.WinnerDetailsErrorListener;
import app.listeners.WinnersResponseListener;

import com.android.volley.toolbox.JsonArrayRequest;

import java.util.Arrays;

/**
 * Latest redemptions: nickname, gift and an icon for the gift.
 */
public class vencedores extends AppCompatActivity {

    public String vencedoresUrl = "https://backend.example/roleta/vencedores.php";
    public String detalhesUrl = "https://backend.example/roleta/detalhes.php";

    /**
     * Static, so one array is shared by every vencedores instance, unlike the four per-instance
     * String arrays below.
     */
    public static int[] icons = new int[50];

    /**
     * Each array is fixed at 50 slots; an index of 50 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    public String[] names = new String[50];
    public String[] gifts = new String[50];
    public String[] dates = new String[50];
    public String[] pointsUsed = new String[50];

    public ListView listView;

    // Cleared while a details request is on its way.
    public Boolean ready = true;

    public static String[] getNames(vencedores activity) {
        return activity.names;
    }

    public static String[] getGifts(vencedores activity) {
        return activity.gifts;
    }

    public static String[] getDates(vencedores activity) {
        return activity.dates;
    }

    public static String[] getPointsUsed(vencedores activity) {
        return activity.pointsUsed;
    }

    public static ListView getListView(vencedores activity) {
        return activity.listView;
    }

    public static Boolean isReady(vencedores activity) {
        return activity.ready;
    }

    public static Boolean setReady(vencedores activity, Boolean ready) {
        activity.ready = ready;
        return ready;
    }

    /**
     * Writes the same ready field as setReady and likewise returns the stored value.
     */
    public static Boolean setEnabled(vencedores activity, Boolean ready) {
        activity.ready = ready;
        return ready;
    }

    public static void showDetails(vencedores activity, String name, String gift, String date, String pointsUsed) {
        // name goes into both the details listener and the request itself. The listener takes its
        // values in the order name, gift, pointsUsed, date, which differs from this method's
        // parameter order.
        WinnerDetailsRequest request = new WinnerDetailsRequest(activity, 1, activity.detalhesUrl, new WinnerDetailsListener(activity, name, gift, pointsUsed, date), new WinnerDetailsErrorListener(activity), name);
        a.b.b.a.a.a_2.d(activity).add(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vencedores);

        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.vencedores));
        } catch (Exception e) {

        }

        // Every slot starts as "vazio" rather than null, so code reading a slot the response never
        // filled gets that string.
        Arrays.fill(names, "vazio");
        Arrays.fill(gifts, "vazio");
        Arrays.fill(dates, "vazio");
        Arrays.fill(pointsUsed, "vazio");

        listView = (ListView) findViewById(R.id.lista);
        // The click listener is attached before the request is sent, so it is already in place
        // when the reply arrives.
        listView.setOnItemClickListener(new WinnerItemClickListener(this));

        // This JsonArrayRequest constructor takes only a URL, so Volley sends it as a GET.
        JsonArrayRequest request = new JsonArrayRequest(vencedoresUrl, new WinnersResponseListener(this), new WinnersErrorListener(this));
        a.b.b.a.a.a_2.d(this).add(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds nothing to resgate.PrizeAdapter and forwards all four arguments to its constructor. As
     * an inner class, each instance also holds a reference to its vencedores.
     */
    public class WinnersAdapter extends resgate.PrizeAdapter {

        public WinnersAdapter(Context context, String[] names, int[] icons, String[] gifts) {
            super(context, names, icons, gifts);
        }
    }
}
