/*
 * On a failed rank request, shows the generic error toast and sets the loaded flag back to true,
 * so the rank screen accepts a new detail request.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.rank;

public class RankErrorListener implements Response.ErrorListener {
    public final rank rankActivity;

    public RankErrorListener(rank rankActivity) {
        this.rankActivity = rankActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(rankActivity, rankActivity.getString(R.string.aconteceuerror), Toast.LENGTH_SHORT).show();
        rank.setLoaded(rankActivity,true);
    }
}
