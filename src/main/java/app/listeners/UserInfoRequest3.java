/*
 * String request for the roleta coin refresh that sends the activity's username and email as form
 * fields.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class UserInfoRequest3 extends StringRequest {
    public final RoletaRequestTask task;

    public UserInfoRequest3(RoletaRequestTask task, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener){
        super(method, url, responseListener, errorListener);
        this.task = task;
    }

    @Override
    public Map<String, String> getParams() {
        // The fields are read when Volley asks for the body, not at construction, so any change to
        // roletaActivity's username or email before sending is picked up.
        Map<String,String> params = new HashMap<>();
        params.put("username", task.roletaActivity.username);
        params.put("email", task.roletaActivity.email);
        return params;
    }
}
