/*
 * Ranking screen for an event. onCreate loads the user name from PrefsStore, fills the name and
 * point slots with the placeholder "vazio", and wires row clicks. onCreateOptionsMenu keeps the
 * menu and sends the ranking request for this user. requestDetails sends the nick from a chosen
 * row to the details URL. The static accessors give code that holds only the activity reference
 * access to its arrays, menu, list and ready flag.
 */
package com.galrelix.roletapremiada;

import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import app.listeners.EventoDetailsCallback;
import app.listeners.EventoErrorCallback;
import app.listeners.EventoItemClickListener;
import app.listeners.EventoPanelErrorCallback;
import app.listeners.EventoDetailsRequest;
import app.listeners.PrefsStore;
import app.listeners.RankingCallback;

import com.android.volley.toolbox.JsonArrayRequest;

import java.util.Arrays;

/**
 * Event ranking. The list is requested once the menu exists, because the reply writes the user's
 * own points into it.
 */
public class evento extends AppCompatActivity {

    public String eventoUrl = "https://backend.example/roleta/evento.php?usuario=";
    public String detalhesUrl = "https://backend.example/roleta/detalhes.php";

    /**
     * Parallel arrays indexed by row, all three sized 50. The flags are never filled here, so they
     * stay 0.
     */
    public String[] names = new String[50];
    public String[] points = new String[50];
    public int[] flags = new int[50];

    public Menu menu;

    public ListView rankList;

    public PrefsStore prefs;

    public String username;

    // Cleared while a details request is on its way.
    public boolean ready = true;

    public static String[] getNames(evento activity) {
        return activity.names;
    }

    public static String[] getPoints(evento activity) {
        return activity.points;
    }

    public static Menu getMenu(evento activity) {
        return activity.menu;
    }

    public static ListView getRankList(evento activity) {
        return activity.rankList;
    }

    public static boolean isReady(evento activity) {
        return activity.ready;
    }

    public static boolean setReady(evento activity, boolean ready) {
        activity.ready = ready;
        return ready;
    }

    /**
     * Example: the row "3.º joao" gives indexOf 1, plus 3 is 4, so the nick is "joao". A name
     * without ".º " gives indexOf -1, so substring starts at 2 and drops the first two characters.
     */
    public static void requestDetails(evento activity, String name) {
        // The row reads "N.º nick"; only the nick is sent.
        String nick = name.substring(name.indexOf(".º ") + 3);
        // The full row text goes to the success callback, while only the nick goes into the
        // request.
        EventoDetailsRequest request = new EventoDetailsRequest(activity, 1, activity.detalhesUrl, new EventoDetailsCallback(activity, name), new EventoPanelErrorCallback(activity), nick);
        a.b.b.a.a.a_2.d(activity).add(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evento);

        try {
            // If there is no action bar, the exception is swallowed and the screen opens without
            // an up arrow or title.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.evento));
        } catch (Exception e) {

        }

        prefs = new PrefsStore(this);
        username = prefs.getStoredString("usuario");

        // Every slot starts as "vazio", so no entry is null before the ranking arrives.
        Arrays.fill(names, "vazio");
        Arrays.fill(points, "vazio");

        rankList = (ListView) findViewById(R.id.lista);
        rankList.setOnItemClickListener(new EventoItemClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_evento, menu);

        // The user name is appended to the query string as is, without encoding. A null name
        // becomes the text "null".
        JsonArrayRequest request = new JsonArrayRequest(eventoUrl + username, new RankingCallback(this), new EventoErrorCallback(this));
        a.b.b.a.a.a_2.d(this).add(request);

        return true;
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
     * Adds nothing to resgate.PrizeAdapter; it takes the same names, flags and points arrays.
     */
    public class RankAdapter extends resgate.PrizeAdapter {

        public RankAdapter(Context context, String[] names, int[] flags, String[] points) {
            super(context, names, flags, points);
        }
    }
}
