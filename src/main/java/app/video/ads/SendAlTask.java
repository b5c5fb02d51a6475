/*
 * Posts alData to Offers/sdk_send_al on a background thread, ignores the reply and returns true;
 * no completion step follows.
 */
package app.video.ads;

import android.content.Context;
import android.os.AsyncTask;

import app.sdk.network.http.client.Credentials;

public class SendAlTask extends AsyncTask<Void, Void, Boolean> {

    public Context context;
    public String alData;

    public SendAlTask(Context context, String alData) {
        this.context = context;
        this.alData = alData;
    }

    @Override
    public Boolean doInBackground(Void... voidArr) {
        Credentials.request(this.context, "Offers/sdk_send_al", this.alData);
        return true;
    }
}
