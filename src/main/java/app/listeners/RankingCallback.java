/*
 * Fills evento's ranking arrays from a JSON array reply, then attaches a new RankAdapter built on
 * those arrays to the ranking list. Each element whose index fits the names array writes a
 * numbered name, a flag drawable for "br" or "in", and a points string into slot i of the names,
 * flags and points arrays. The last element is read as the current user's entry, and its
 * "meuspontos" becomes the xpquantia menu title.
 */
package app.listeners;

import com.android.volley.Response;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.evento;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankingCallback implements Response.Listener {
    public final evento evento;

    public RankingCallback(evento evento) {
        this.evento = evento;
    }

    @Override
    public void onResponse(Object result) {
        JSONArray array = (JSONArray) result;
        // Elements past the names array length are skipped. A shorter reply leaves later slots
        // holding whatever they held before.
        for (int i = 0; i < array.length(); i++) {
            try {
                if (i < evento.getNames(evento).length) {
                    // The last element is the user's own entry; with a one-element reply it also
                    // fills rank 1.
                    JSONObject me = array.getJSONObject(array.length() - 1);
                    evento.getMenu(evento).findItem(R.id.xpquantia).setTitle(me.getString("meuspontos"));

                    JSONObject json = array.getJSONObject(i);
                    // Names containing "usuario_" are cut to their first 12 characters; shorter
                    // ones stay whole.
                    if (json.getString("fullname").contains("usuario_")) {
                        // Example: index 0 with "usuario_123456789" becomes "1.º usuario_1234".
                        evento.getNames(evento)[i] = (i + 1) + ".º " + json.getString("fullname").substring(0, Math.min(12, json.getString("fullname").length()));
                    } else {
                        evento.getNames(evento)[i] = (i + 1) + ".º " + json.getString("fullname");
                    }

                    // Country matching ignores case; any other code leaves the slot's previous
                    // flag value.
                    if (json.getString("pais").toLowerCase().equals("br")) {
                        evento.flags[i] = R.drawable.br;
                    }

                    if (json.getString("pais").toLowerCase().equals("in")) {
                        evento.flags[i] = R.drawable.in;
                    }

                    // Both fields arrive as strings, so "dima" "40" and "xp" "60" give the pts
                    // text followed by " 100". Non-numeric text throws NumberFormatException,
                    // which this JSONException catch does not handle.
                    int ayudancia = Integer.valueOf(json.getString("dima"));
                    int xp = Integer.valueOf(json.getString("xp"));
                    evento.getPoints(evento)[i] = evento.getString(R.string.pts) + " " + (ayudancia + xp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // RankAdapter is an inner class of evento, so it is created through the evento instance
        // with the same arrays just filled.
        evento.RankAdapter adapter = evento.new RankAdapter(evento,
                evento.getNames(evento),
                evento.flags,
                evento.getPoints(evento));
        evento.getRankList(evento).setAdapter(adapter);
    }
}
