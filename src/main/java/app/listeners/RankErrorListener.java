package app.listeners;

import android.widget.Toast;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.rank;

public class RankErrorListener implements c.a.b.s.a_2 {
    public final rank rankActivity;

    public RankErrorListener(rank rankActivity) {
        this.rankActivity = rankActivity;
    }

    /**
     * Any error shows a generic toast and sets loaded back to true, so the user can tap again.
     */
    @Override
    public void a(c.a.b.w error) {
        Toast.makeText(rankActivity, rankActivity.getString(R.string.aconteceuerror), Toast.LENGTH_SHORT).show();
        rank.setLoaded(rankActivity,true);
    }
}
