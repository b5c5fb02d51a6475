/*
 * Sends the sign-up request for a new account, built on this package's JsonObjectRequest with
 * headers supplied by the caller. The form body comes from the device id and random UUIDs.
 */
package app.listeners;

import com.android.volley.Response;
import com.galrelix.roletapremiada.MainActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CreateAccountRequest extends JsonObjectRequest {
    public final MainActivity mainActivity;

    public CreateAccountRequest(MainActivity mainActivity, int method, String url,Map headers, Response.Listener responseListener, Response.ErrorListener errorListener){
        super(method, url, headers, responseListener, errorListener);
        this.mainActivity = mainActivity;
    }

    @Override
    public Map<String,String> getParams(){
        // A fresh map is built on each call, so fullname and email get new random hex strings
        // whenever Volley asks for the body. Username and password are both the device id.
        Map<String,String> params = new HashMap<>();
        params.put("username", MainActivity.getDeviceId(mainActivity));
        params.put("fullname", "usuario_"+ UUID.randomUUID().toString().replace("-",""));
        params.put("password", MainActivity.getDeviceId(mainActivity));
        params.put("email", "usuario_"+UUID.randomUUID().toString().replace("-",""));
        params.put("clientId", "1");
        return params;
    }
}
