package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galrelix.roletapremiada.MainActivity;

import java.util.Timer;

public class SplashErrorListener implements Response.ErrorListener {
    public final MainActivity mainActivity;

    public SplashErrorListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    /**
     * Any error retries account verification after 3000 ms. Each error creates a new Timer.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Timer t = new Timer();
        t.schedule(new DelayedStartTask(this),3000);
    }
}
