package app.listeners;

import android.util.Log;

import com.galrelix.roletapremiada.MainActivity;

public class ProfileErrorListener implements c.a.b.s.a_2 {
    public ProfileErrorListener(MainActivity mainActivity){

    }

    /**
     * Only logs the error message. There is no retry and no screen change.
     */
    @Override
    public void a(c.a.b.w error) {
        Log.e("Profile", new StringBuilder("Malformed JSON: \"").append(error.getMessage()).append("\"").toString());
    }
}
