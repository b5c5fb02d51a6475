/*
 * Fills the vencedores screen's fixed-size name, gift, date and points arrays from the winners
 * JSON array and picks an icon for each gift. It then binds a new WinnersAdapter to the list view.
 */
package app.listeners;

import com.android.volley.Response;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.vencedores;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WinnersResponseListener implements Response.Listener<JSONArray> {
    public final vencedores winnersActivity;

    public WinnersResponseListener(vencedores winnersActivity) {
        this.winnersActivity = winnersActivity;
    }

    @Override
    public void onResponse(JSONArray response) {
        for (int i = 0; i < response.length();i++){
            try {
                // Entries beyond the length of the names array are dropped, so a reply of 30
                // objects into 20 slots fills only slots 0 to 19.
                if (i < vencedores.getNames(winnersActivity).length) {
                    JSONObject specific = response.getJSONObject(i);
                    vencedores.getNames(winnersActivity)[i] = specific.getString("apelido");
                    vencedores.getGifts(winnersActivity)[i] = specific.getString("gift_name");
                    vencedores.getDates(winnersActivity)[i] = specific.getString("date");
                    vencedores.getPointsUsed(winnersActivity)[i] = specific.getString("points_used");
                    // The icon checks run in order and a later match overwrites an earlier one, so
                    // a gift named "PayPal or Google gift card" ends with the play icon. A gift
                    // with no match keeps the slot's previous icon.
                    if (specific.getString("gift_name").toLowerCase().contains("free fire") || specific.getString("gift_name").toLowerCase().contains("freefire")
                            || specific.getString("gift_name").toLowerCase().contains("dima") || specific.getString("gift_name").toLowerCase().contains("diamantes")) {
                        vencedores.icons[i] = R.drawable.freefire;
                    }
                    if (specific.getString("gift_name").toLowerCase().contains("paypal")) {
                        vencedores.icons[i] = R.drawable.pay;
                    }
                    if (specific.getString("gift_name").toLowerCase().contains("google") || specific.getString("gift_name").toLowerCase().contains("gift card")) {
                        vencedores.icons[i] = R.drawable.play;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        final vencedores.WinnersAdapter adapter = winnersActivity.new WinnersAdapter(winnersActivity,vencedores.getNames(winnersActivity),vencedores.icons,vencedores.getGifts(winnersActivity));
        vencedores.getListView(winnersActivity).setAdapter(adapter);
    }
}
