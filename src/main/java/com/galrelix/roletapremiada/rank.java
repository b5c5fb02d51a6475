/*
 * Shows a three-row menu and starts details requests for a nickname. onCreate reads the stored
 * nickname, fills the list from three string resources and passes row taps to
 * RankItemClickListener. The static helpers let those outside listener classes read the nickname,
 * read or set the loaded flag, and build a details request for this activity.
 */
package com.galrelix.roletapremiada;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.listeners.RankDetailsRequest;
import app.listeners.PrefsStore;
import app.listeners.RankDetailsResponseListener;
import app.listeners.RankErrorListener;
import app.listeners.RankItemClickListener;

/**
 * Rank menu: winners, event ranking and the user's own details.
 */
public class rank extends AppCompatActivity {

    public String detalhesUrl = "https://backend.example/roleta/detalhes.php";

    public ListView listView;

    public PrefsStore prefs;

    public String nickname;

    // Cleared while a details request is on its way.
    public boolean loaded = true;

    public static boolean getLoaded(rank activity) {
        return activity.loaded;
    }

    /**
     * Returns the value just stored, so a caller can set the flag and test it in one expression.
     */
    public static boolean setLoaded(rank activity, boolean loaded) {
        activity.loaded = loaded;
        return loaded;
    }

    public static String getNickname(rank activity) {
        return activity.nickname;
    }

    public static void requestRankInfo(rank activity, String nick) {
        // The request gets method code 1, the details address, a response listener holding this
        // activity and nick, an error listener, and nick itself. It is then passed to add on what
        // a.b.b.a.a.a_2.d gives for the activity.
        RankDetailsRequest request = new RankDetailsRequest(activity, 1, activity.detalhesUrl, new RankDetailsResponseListener(activity, nick), new RankErrorListener(activity), nick);
        a.b.b.a.a.a_2.d(activity).add(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);

        try {
            // getSupportActionBar returns null when the theme has no action bar; the empty catch
            // lets the screen open anyway, only without the Up arrow.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {

        }

        prefs = new PrefsStore(this);
        nickname = prefs.getStoredString("apelido");

        // The array order fixes each row's position: 0 winners, 1 event, 2 own details.
        String[] items = {getString(R.string.vencedores), getString(R.string.evento), getString(R.string.meusdetalhes)};

        listView = (ListView) findViewById(R.id.lista);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new RankItemClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is handled by finishing, so the screen below it in the back stack shows again.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
