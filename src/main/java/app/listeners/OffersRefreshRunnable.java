/*
 * Counts the offers wait counter up to a target position one step per run, refreshing the wait
 * list each time and calling scheduleRefreshFor. Once the counter reaches the position, it resets
 * to 0 and refreshes once more. Example with position 3: over successive runs the counter becomes
 * 1, 2, 3, then 0.
 */
package app.listeners;

import com.galrelix.roletapremiada.offers;

public class OffersRefreshRunnable implements Runnable {
    public final int position;
    public final offers offers;

    public OffersRefreshRunnable(offers activity, int position) {
        this.offers = activity;
        this.position = position;
    }

    @Override
    public void run() {
        if (offers.getWaitCounter(offers) < position) {
            offers.incrementWaitCounter(offers);
            offers.refreshWaitList(offers, position);
            offers.scheduleRefreshFor(offers, position);
        }
        else {
            offers.setWaitCounter(offers, 0);
            offers.refreshWaitList(offers, position);
        }
    }
}
