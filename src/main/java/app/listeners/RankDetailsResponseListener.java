/*
 * Builds the profile dialog for a ranked user on the rank screen. It sets rank.setLoaded back to
 * true on both success and failure, so RankItemClickListener can request details again.
 */
package app.listeners;

import android.app.AlertDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.rank;

/**
 * Shows a user's details from a '#'-separated reply. Fields are used out of order and need indexes
 * 0 to 6, so a reply with fewer than seven fields gets the error toast.
 */
public class RankDetailsResponseListener implements Response.Listener<String> {
    public final rank rankActivity;
    public final String title;

    public RankDetailsResponseListener(rank rankActivity, String title) {
        this.rankActivity = rankActivity;
        this.title = title;
    }

    @Override
    public void onResponse(String response) {
        // The -1 limit keeps trailing empty fields, so "a#b#c#d#e#f#" yields seven entries with an
        // empty last one and passes the length check instead of being trimmed to six.
        String[] results = response.split("#", -1);
        // A reply with fewer than seven '#'-separated fields gets the generic error toast.
        if (results.length >= 7){
            AlertDialog alert = new AlertDialog.Builder(rankActivity, R.style.MyAlertDialogStyle).create();
            alert.setIcon(R.drawable.perfil);
            alert.setTitle(title);
            // Field mapping: 4 is total coins, 6 is coins redeemed, 0 is offer points, 1 is videos
            // watched, 5 is people invited, 2 is commission and 3 is member since. Fields past
            // index 6 are ignored.
            alert.setMessage(new StringBuilder().append(rankActivity.getString(R.string.detalhes)).append("\n")
                    .append(rankActivity.getString(R.string.totalmoedas)).append(" ").append(results[4]).append("\n")
                    .append(rankActivity.getString(R.string.resgatou)).append(" ").append(results[6]).append(" ").append(rankActivity.getString(R.string.moedas)).append("\n")
                    .append(rankActivity.getString(R.string.pontosofertas)).append(results[0]).append("\n")
                    .append(rankActivity.getString(R.string.videosassistidos)).append(results[1]).append("\n")
                    .append(rankActivity.getString(R.string.convidou)).append(" ").append(results[5]).append("\n")
                    .append(rankActivity.getString(R.string.comissao)).append(results[2]).append("\n")
                    .append(rankActivity.getString(R.string.usuariodesde)).append(results[3])
                    .toString());
            alert.setButton("OK!", new RankDetailsDialogListener(this));
            alert.show();
            // Setting loaded to true only after the dialog is shown lets another tap on row 2
            // start a new detail request.
            rank.setLoaded(rankActivity,true);
        }
        else{
            Toast.makeText(rankActivity, rankActivity.getString(R.string.aconteceuerror), Toast.LENGTH_SHORT).show();
            rank.setLoaded(rankActivity,true);
        }
    }
}
