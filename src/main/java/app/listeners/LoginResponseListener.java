package app.listeners;

import android.content.Intent;

import com.galrelix.roletapremiada.MainActivity;
import com.galrelix.roletapremiada.roleta;

import org.json.JSONObject;

public class LoginResponseListener implements c.a.b.s.b_2 {
    public final MainActivity activity;

    public LoginResponseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(Object response) {
        Intent roletaIntent;
        if (MainActivity.parseAccount(activity, (JSONObject) response)) {
            if (MainActivity.getAccountState(activity) == 0) {
                MainActivity.getUsername(activity);
                MainActivity.getEmail(activity);
                roletaIntent = new Intent(activity.getApplicationContext(), roleta.class);
                activity.startActivity(roletaIntent);
                a.b.h.a.b_2.a(activity);
            } else {
                a.b.i.a.l.a_2 builder3 = new a.b.i.a.l.a_2(activity);
                builder3.a_5.f = "CONTA SUSPENSA";
                builder3.a_5.h = "Detectamos atividades suspeitas em sua conta, e por esse motivo sua conta foi suspensa. Se você discorda dessa decisão entre em contato conosco pelo email contato@app.example";
                builder3.b("OK", new ExitDialogListener(this));
                builder3.a_5.r = false;
                builder3.b();
            }
        } else {
            MainActivity.routeUser(activity);
        }
    }
}
