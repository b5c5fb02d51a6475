/*
 * Shows the list of prizes that can be redeemed for coins and runs the redemption dialog and
 * request. Prize names, icons and cost texts sit in three parallel seven-entry arrays, and
 * PrizeAdapter reads all three by row position, so they must keep the same length and order. The
 * coin balance is copied from roleta.pointsText when the screen is created. Taps on rows go to
 * RedeemItemClickListener. redeemItem wires its dialog buttons to RedeemConfirmListener and
 * ResgateDismissListener, and sendRedeem passes its reply to RedeemResponseListener or
 * RedeemNetErrorListener. Listener classes read and change this activity's fields through the
 * static accessors.
 */
package com.galrelix.roletapremiada;

import android.support.v7.app.AppCompatActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.listeners.PrefsStore;
import app.listeners.RedeemConfirmListener;
import app.listeners.RedeemItemClickListener;
import app.listeners.RedeemNetErrorListener;
import app.listeners.RedeemRequest;
import app.listeners.RedeemResponseListener;
import app.listeners.ResgateDismissListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class resgate extends AppCompatActivity {

    /**
     * Entry i matches prizeIcons[i] and the i-th cost text built in onCreate. The first two labels
     * are copied from MainActivity statics when this activity instance is constructed, so later
     * changes to those statics are not picked up.
     */
    public String [] prizeNames = {MainActivity.pack94Label,MainActivity.pack314Label,"GOOGLE R$ 30,00","PAYPAL  R$ 10,00","PAYPAL  R$ 30,00","PAYPAL  USD 10,00","PAYPAL  USD 30,00"};
    public String resgateUrl ="https://api.example/roleta/resgate.php";

    /**
     * Static, so every instance shares it. Its seven entries line up with prizeNames, and
     * PrizeAdapter indexes it by row, so a shorter array would throw on the last rows.
     */
    public static int[] prizeIcons = {R.drawable.freefire, R.drawable.freefire, R.drawable.play, R.drawable.pay, R.drawable.pay, R.drawable.pay, R.drawable.pay};
    public Menu menu;
    public PrefsStore prefs;
    /**
     * selectedContact and selectedGift start as empty strings rather than null. In this class they
     * change only through the static setters.
     */
    public String username,email,selectedContact = "",selectedGift = "" ;
    public int points = 0;
    public ListView listView ;
    public String playerId = "", nickname = "";

    // Static accessors used by the listener classes
    public static int getPoints(resgate activity) {
        return activity.points;
    }

    public static String getSelectedContact(resgate activity) {
        return activity.selectedContact;
    }

    public static String getSelectedGift(resgate activity) {
        return activity.selectedGift;
    }

    public static Menu getMenu(resgate activity) {
        return activity.menu;
    }

    public static String getUsername(resgate activity) {
        return activity.username;
    }

    public static String getEmail(resgate activity) {
        return activity.email;
    }

    /**
     * Like every setter here, it stores the value on the given activity and returns that same
     * value, not the previous one.
     */
    public static int setPoints(resgate activity, int points) {
        activity.points = points;
        return points;
    }

    public static String setSelectedGift(resgate activity, String selectedGift) {
        activity.selectedGift = selectedGift;
        return selectedGift;
    }

    public static String setSelectedContact(resgate activity, String selectedContact) {
        activity.selectedContact = selectedContact;
        return selectedContact;
    }

    public static String getPlayerId(resgate activity) {
        return activity.playerId;
    }

    public static String getNickname(resgate activity) {
        return activity.nickname;
    }

    public static String setPlayerId(resgate activity, String playerId) {
        activity.playerId = playerId;
        return playerId;
    }

    public static String setNickname(resgate activity, String nickname) {
        activity.nickname = nickname;
        return nickname;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resgate);

        try{
            // getSupportActionBar returns null when the theme has no action bar. The catch
            // swallows that and any other failure, so the screen still opens, only without the up
            // arrow or title.
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setTitle(getString(R.string.resgate));
        }catch (Exception ex)
        {

        }


        // These are display text only; no cost is parsed from them. Their order must follow
        // prizeNames, so row 0 shows the 40.000 cost and row 6 the 999.000 cost.
        String   r1 = getString(R.string.resgatepor) + " 40.000 " + getString(R.string.moedas);
        String   r2 = getString(R.string.resgatepor) + " 120.000 " + getString(R.string.moedas);
        String   r3 = getString(R.string.resgatepor) + " 350.000 " + getString(R.string.moedas);
        String   r4 = getString(R.string.resgatepor) + " 120.000 " + getString(R.string.moedas);
        String   r5 = getString(R.string.resgatepor) + " 350.000 " + getString(R.string.moedas);
        String   r6 = getString(R.string.resgatepor) + " 400.000 " + getString(R.string.moedas);
        String   r7 = getString(R.string.resgatepor) + " 999.000 " + getString(R.string.moedas);

        String[] prizeDescs = {r1,r2,r3,r4,r5,r6,r7};


        // email and username come from the stored keys "email" and "usuario"; listeners read them
        // through getEmail and getUsername.
        prefs = new PrefsStore(this);
        email = prefs.getStoredString("email");
        username = prefs.getStoredString("usuario");
        listView = (ListView)findViewById(R.id.lista);

        PrizeAdapter adapter = new PrizeAdapter(this, prizeNames, prizeIcons, prizeDescs);
        listView.setAdapter(adapter);

        // parseInt throws NumberFormatException if pointsText is not a plain integer, and that
        // would abort onCreate. roleta starts the value as "0" and only writes
        // String.valueOf(coins) into it.
        points = Integer.parseInt(roleta.pointsText);


        listView.setOnItemClickListener(new RedeemItemClickListener(this));


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_resgate, menu);

        // The menu is saved to the field before inflating, so listeners can later update this
        // title through getMenu. The title shows the same balance string that was parsed into
        // points.
        menu.findItem(R.id.moedas_resgate).setTitle(roleta.pointsText);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            // The up arrow finishes this screen instead of starting a parent activity, so the user
            // returns to whatever is below it on the back stack.
            case android.R.id.home:
                // will take us back to the activity that initiated this one
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * The names array is also passed to the super constructor, which makes getCount equal to its
     * length. icons and descriptions therefore need at least that many entries.
     */
    public static class PrizeAdapter extends ArrayAdapter<String> {

        public Context context;
        public int[] icons;
        public String[] names;
        public String[] descriptions;

        public PrizeAdapter(Context context, String[] items, int[] images, String[] details) {
            super(context, R.layout.lista, items);
            this.context = context;
            this.icons = images;
            this.names = items;
            this.descriptions = details;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call and convertView is not reused, so no view state
            // carries over from one row to another.
            View row = inflater.inflate(R.layout.lista, parent, false);

            ImageView image = (ImageView) row.findViewById(R.id.icone);
            TextView label = (TextView) row.findViewById(R.id.titulo);
            TextView description = (TextView) row.findViewById(R.id.descricao);

            image.setImageResource(icons[position]);
            label.setText(names[position]);
            description.setText(descriptions[position]);

            return row;
        }

    }

    /**
     * Builds a vertical layout holding two email fields and passes both fields, together with the
     * prize value and cost strings, to RedeemConfirmListener. The fields are read only when that
     * listener runs, so their text at the moment of the click is what counts.
     */
    public void redeemItem(String valor,String custo) {

        final LinearLayout infoLay= new LinearLayout( this );
        infoLay.setOrientation( LinearLayout.VERTICAL );

        //EMAIL FIELD
        final EditText mail1= new EditText( this );
        mail1.setHint("Email");
        infoLay.addView(mail1);

        //CONFIRM EMAIL FIELD
        final EditText mail2= new EditText( this );
        mail2.setHint("Confirm Email");
        infoLay.addView(mail2);

        //ALERTDIALOG OBJECT

        final AlertDialog.Builder alert = new AlertDialog.Builder( this );
        alert.setTitle(R.string.app_name);
        alert.setMessage(getString(R.string.coloquevalidoemail));
        // Because the dialog is not cancelable, back presses and outside taps are ignored, and it
        // closes only through one of its two buttons.
        alert.setCancelable(false);

        alert.setView(infoLay);
        alert.setPositiveButton( getString(R.string.resgate) , new RedeemConfirmListener(this, mail1, mail2, valor, custo) );

        alert.setNegativeButton( getString(R.string.cancelar) , new ResgateDismissListener(this) );
        alert.show();

    }

    /**
     * Sends a redemption with the contact, description and cost, along with the device model, the
     * manufacturer and today's date. pontos also goes to RedeemResponseListener, so the reply
     * handler knows the cost.
     */
    public void sendRedeem(final String contato,final String dscr,final String pontos) {


        final String pontosx = "" + pontos;

        String deviceModel = android.os.Build.MODEL;
        String deviceMan = android.os.Build.MANUFACTURER;

        Calendar cal = Calendar.getInstance();
        // The pattern gives day-month-year with zero-padded fields. SimpleDateFormat uses the
        // device's default time zone, so the date is the local calendar day.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String dataY = sdf.format(cal.getTime());


        String  version = app.util.StringUtils.createBuilder("").append(roleta.pointsText).toString();

        RedeemRequest resgateRequest = new RedeemRequest(this, 1, this.resgateUrl, new RedeemResponseListener(this, pontos), new RedeemNetErrorListener(this),  dscr, contato,deviceModel, deviceMan,pontosx,dataY);

        a.b.b.a.a.a_2.d(this).add(resgateRequest);


    }


}
