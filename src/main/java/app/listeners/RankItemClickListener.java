/*
 * Routes taps on the rank screen's list by row position: 0 opens vencedores, 1 opens evento, and 2
 * requests the user's own rank details. Any other position does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galrelix.roletapremiada.evento;
import com.galrelix.roletapremiada.rank;
import com.galrelix.roletapremiada.vencedores;

public class RankItemClickListener implements AdapterView.OnItemClickListener {
    public final rank rankActivity;

    public RankItemClickListener(rank rankActivity){
        this.rankActivity = rankActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch(position){
            case 0:
                Intent intent0 = new Intent(rankActivity.getApplicationContext(),vencedores.class);
                rankActivity.startActivity(intent0);
                break;
            case 1:
                Intent intent1 = new Intent(rankActivity.getApplicationContext(),evento.class);
                rankActivity.startActivity(intent1);
                break;
            case 2:
                // Row 2 acts only when no request is pending and a nickname exists. Clearing the
                // loaded flag before the request blocks repeat taps until a response or error
                // listener sets it back.
                if (rank.getLoaded(rankActivity) && rank.getNickname(rankActivity) != null && !rank.getNickname(rankActivity).isEmpty()) {
                    rank.setLoaded(rankActivity, false);
                    rank.requestRankInfo(rankActivity, rank.getNickname(rankActivity));
                }
                break;
        }
    }
}
