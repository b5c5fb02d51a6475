/*
 * Callback for offer loading that remembers the wall type it was created for.
 */
package app.wall.control;

import app.offerwall.sdk.error.OfferException;
import app.wall.type.WallType;
import app.offerwall.sdk.net.request.OfferRequest;

public class OfferLoadCallback implements OfferRequest.Callback {

    public final WallType wallType;

    public OfferLoadCallback(WallRepository repository, WallType type) {
        this.wallType = type;
    }

    @Override
    public void onError(OfferException error) {
        error.printStackTrace();
        // Only SDK wall failures schedule a delayed reload through WallTimer; failures for other
        // types are just printed.
        if (wallType == WallType.SDK_WALL)
            WallTimer.getInstance().scheduleTimeout(wallType);
    }

}
