/*
 * Response listener for roleta requests whose reply is thrown away; the activity argument is not
 * stored.
 */
package app.listeners;

import com.android.volley.Response;
import com.galrelix.roletapremiada.roleta;

public class RoletaEmptyResponseListener implements Response.Listener<String> {

    public RoletaEmptyResponseListener(roleta activity){

    }

    @Override
    public void onResponse(String response) {

    }
}
