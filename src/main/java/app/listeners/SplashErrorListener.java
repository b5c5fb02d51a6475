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

    /** One timer thread serves every retry. */
    private static final Timer retryTimer = new Timer(true);

    /**
     * Any error retries account verification after 3000 ms, on the one shared Timer.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        retryTimer.schedule(new DelayedStartTask(this),3000);
    }
}
