/*
 * Opens the details of a tapped winner on the vencedores screen, passing that row's name, gift,
 * date and points used.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.galrelix.roletapremiada.vencedores;

public class WinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final vencedores winnersActivity;

    public WinnerItemClickListener(vencedores winnersActivity){
        this.winnersActivity = winnersActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A row whose name or gift is "vazio" in any letter case is skipped. Clearing the ready
        // flag before showDetails blocks further taps until something sets it back.
        if (vencedores.isReady(winnersActivity) && !(vencedores.getNames(winnersActivity)[position].toLowerCase().equals("vazio") || vencedores.getGifts(winnersActivity)[position].toLowerCase().equals("vazio"))) {
            vencedores.setReady(winnersActivity,false);
            vencedores.showDetails(winnersActivity, vencedores.getNames(winnersActivity)[position], vencedores.getGifts(winnersActivity)[position], vencedores.getDates(winnersActivity)[position], vencedores.getPointsUsed(winnersActivity)[position]);
        }
    }
}
