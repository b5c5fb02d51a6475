/*
 * Shared entry point that starts the network requests for walls: offer loading, currency lookup
 * and error reports. One request object of each kind is created on first use and reused. Every
 * call gets a fresh callback that carries the wall type. Failures to start a request are printed,
 * not propagated.
 */
package app.wall.control;

import app.offerwall.sdk.NonIncentConfig;
import app.offerwall.sdk.SdkConfig;
import app.offerwall.sdk.error.OfferException;
import app.wall.type.WallType;
import app.offerwall.sdk.net.request.CurrencyRequest;
import app.offerwall.sdk.net.request.OfferRequest;
import app.offers.request.SubmitRequest;

public class WallRepository {

    public static WallRepository instance;

    public static WallRepository getInstance() {
        if (instance == null)
            instance = new WallRepository();
        return instance;
    }

    public CurrencyRequest currencyRequest;

    //task for request or response submission
    public SubmitRequest task;
    public OfferRequest offerRequest;

    public void loadOffers(WallType wallType) {
        try {
            if (offerRequest == null)
                offerRequest = new OfferRequest();
            // OfferException thrown while starting the request is caught below, so callers never
            // see it.
            offerRequest.request(new OfferLoadCallback(this, wallType), wallType);
        } catch (OfferException e) {
            e.printStackTrace();
        }
    }

    public void fetchCurrency(WallType type) {
        if (currencyRequest == null)
            currencyRequest = new CurrencyRequest();

        String appId = null;
        String appSecret = null;
        // For wall types other than these two, appId and appSecret stay null and are passed on as
        // they are.
        switch (type) {
            case SDK_WALL:
                appId = SdkConfig.getInstance().appId;
                appSecret = SdkConfig.getInstance().secretKey;
                break;
            case NON_INCENT_WALL:
                appId = NonIncentConfig.getInstance().appId;
                appSecret = NonIncentConfig.getInstance().secretKey;
                break;
        }
        try {
            currencyRequest.request(appId, appSecret, type, new CurrencyFetchCallback(this, type));
        } catch (OfferException e) {
            e.printStackTrace();
        }
    }

    public void submitErrorReport(WallType wallType, String request, String response) {
        if (task == null)
            task = new SubmitRequest();

        ErrorLogListener listener = new ErrorLogListener(this);
        task.url = "";
        // The shared SubmitRequest's fields are overwritten on every call, so they always describe
        // the latest report.
        task.request = request;
        task.response = response;
        task.wallType = wallType;
        // Starts a new SubmitTask created from the shared SubmitRequest whose fields were just
        // set.
        task.new SubmitTask(listener).execute();
    }

}
