/*
 * Callback passed to each currency request; it records which wall type the request was made for.
 */
package app.wall.control;

import app.wall.type.WallType;
import app.offerwall.sdk.net.request.CurrencyRequest;

public class CurrencyFetchCallback implements CurrencyRequest.Callback {

    public final WallType wallType;

    public CurrencyFetchCallback(WallRepository repository, WallType wallType) {
        this.wallType = wallType;
    }

}
