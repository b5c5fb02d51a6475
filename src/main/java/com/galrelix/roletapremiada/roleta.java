/*
 * Runs the roulette screen. It restores the user from preferences, sends several startup requests,
 * sets up AppLovin and IronSource ads, and keeps the coin and spin counters shown in the
 * action-bar menu. Listener classes in app.listeners reach its state through static accessor
 * methods. pointsText and spinsText are static so other screens, such as resgate, can read the
 * last counts. fetchPoints, submitScore and submitScore3 share one gate: each starts a request
 * only when pendingRequests is 0 and then raises it. spin charges spins based on the numeric
 * spinResult and posts a follow-up runnable for two seconds later.
 */
package com.galrelix.roletapremiada;

import android.support.v7.app.AppCompatActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomNavigationView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import app.listeners.SpinMissRunnable;
import app.listeners.AdRefreshTask;
import app.listeners.RoletaUpdateHandler;
import app.listeners.RoletaErrorIgnoreCallback;
import app.listeners.MainMenuItemSelectedListener;
import app.listeners.UserInfoRequest;
import app.listeners.WelcomeCallback;
import app.listeners.NoOpErrorCallback;
import app.listeners.RoletaProfileRequest;
import app.listeners.OpenOffersClickListener;
import app.listeners.NoOpRoletaOkListener;
import app.listeners.SpinResponseListener;
import app.listeners.RoletaErrorListener;
import app.listeners.RoletaProfileRequestAlt;
import app.listeners.SpinResultListener;
import app.listeners.SpinButtonClickListener;
import app.listeners.RegisterRequest;
import app.listeners.RouletteErrorListener;
import app.listeners.PrefsStore;
import app.listeners.UserInfoRequest2;
import app.listeners.SpinResultListener2;
import app.listeners.SpinErrorListener;
import app.listeners.UserInfoCheckRequest;
import app.listeners.AdLoadListener;
import app.listeners.LoadRouletteRunnable;
import app.listeners.NoOpInterstitialListener;
import app.listeners.InviteClickListener;
import app.listeners.RoletaNoopDialogListener;
import app.listeners.RoletaEmptyResponseListener;
import app.listeners.RoletaRequestTask;
import app.listeners.RoletaErrorListener2;
import app.listeners.RoletaRefreshTask;
import app.listeners.SpinResultRunnable;
import app.listeners.RouletteWinRunnable;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ironsource.mediationsdk.IronSource;

import java.util.Random;

public class roleta extends AppCompatActivity {

    // Data fields
    public ImageView blinkImage;
    public PrefsStore prefs;
    public String username, email, nickname;
    public ImageView spinButton, loadingView;
    public Menu menu;
    public String spinResult = "";
    public static String lastUser;
    public static boolean lastFlag;
    public Boolean adsReady = true;
    /**
     * Static, so they outlive this activity and other screens can read them. updateCounters keeps
     * them in step with coins and spins, and resgate parses pointsText as an int, so it must stay
     * a plain integer string.
     */
    public static String pointsText = "0", spinsText = "0", currentUsername = "";
    public static String offerWallUrl;
    public static boolean soundEnabledStatic;
    /**
     * refreshDelay is in milliseconds and starts at 5000. scheduleRefresh reads it each time it is
     * called, so setRefreshDelay affects only later schedules. pendingRequests is the counter that
     * gates the three submit methods.
     */
    public int refreshDelay = 5000, coins, spins, missCount = 0, pendingRequests;
    private static final String[] allowedValues = new String[] {
            "32 red", "15 black", "19 red", "4 black", "21 red", "2 black", "25 red", "17 black",
            "34 red", "6 black", "27 red", "13 black", "36 red", "11 black", "30 red", "8 black",
            "23 red", "10 black", "5 red", "24 black", "16 red", "33 black", "1 red", "20 black",
            "14 red", "31 black", "9 red", "22 black", "18 red", "29 black", "7 red", "28 black",
            "12 red", "35 black", "3 red", "26 black", "zero"
    };
    public AppLovinAd interstitialAd;
    public boolean soundEnabled = true;
    /**
     * spin sets this to true, and onResume then redraws the counters. Nothing in this class clears
     * it; listeners can clear it through setSpinPending.
     */
    public boolean spinPending = false;
    /**
     * Read while the activity object is constructed, before onCreate runs.
     * FirebaseInstanceId.getToken returns null if no token has been issued yet, so getFcmToken can
     * hand out null.
     */
    public String fcmToken = FirebaseInstanceId.getInstance().getToken();
    public Boolean sessionReady = true;
    public String fcmUrl = "https://api.example/roleta/fcm.php";
    public String versionUrl = "https://api.example/roleta/v.php";

    /**
     * Created during field initialization with this activity, then attached to the bottom
     * navigation view in onCreate.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navListener = new MainMenuItemSelectedListener(this);
    public String attUrl = "https://api.example/roleta/att.php";
    public String ptsUrl = "https://api.example/roleta/pts.php";
    public String scoreUrl = "https://api.example/roleta/pontuar.php";
    public String score3Url = "https://api.example/roleta/pontuar3.php";
    public String dailyUrl = "https://api.example/roleta/dia.php";

    public AppLovinIncentivizedInterstitial rewardedAd;

    private static Random random = new Random();


    // Static accessors used by the listener classes
    public static AppLovinAd getInterstitialAd(roleta activity) {
        return activity.interstitialAd;
    }

    public static int getSpins(roleta activity) {
        return activity.spins;
    }

    public static int getPendingRequests(roleta activity) {
        return activity.pendingRequests;
    }

    public static String getAttUrl(roleta activity) {
        return activity.attUrl;
    }

    public static Menu getMenu(roleta activity) {
        return activity.menu;
    }

    public static int getCoins(roleta activity) {
        return activity.coins;
    }

    public static void runScheduleRefresh(roleta activity) {
        activity.scheduleRefresh();
    }

    /**
     * This is a post-increment, so it returns the old count. For example, it returns 120 and
     * leaves adCounter at 121, which the next startBlink sees as above 120.
     */
    public static int incrementAdCounter(roleta activity) {
        return activity.adCounter++;
    }

    public static void runStartBlink(roleta activity) {
        activity.startBlink();
    }

    public static void runFetchPoints(roleta activity) {
        activity.fetchPoints();
    }

    public static boolean isSoundEnabled(roleta activity) {
        return activity.soundEnabled;
    }

    public static String getSpinResult(roleta activity) {
        return activity.spinResult;
    }

    public static void runUpdateCounters(roleta activity) {
        activity.updateCounters();
    }

    public static AppLovinIncentivizedInterstitial getRewardedAd(roleta activity) {
        return activity.rewardedAd;
    }

    public static Boolean getAdsReady(roleta activity) {
        return activity.adsReady;
    }

    public static void runScheduleAdRefresh(roleta activity) {
        activity.scheduleAdRefresh();
    }

    public static void runSpin(roleta activity) {
        activity.spin();
    }

    public static Boolean getSessionReady(roleta activity) {
        return activity.sessionReady;
    }

    public static String getFcmToken(roleta activity) {
        return activity.fcmToken;
    }

    public static String getVersionUrl(roleta activity) {
        return activity.versionUrl;
    }

    public static AppLovinAd setInterstitialAd(roleta activity, AppLovinAd ad) {
        activity.interstitialAd = ad;
        return ad;
    }

    public static int setPendingRequests(roleta activity, int pendingRequests) {
        activity.pendingRequests = pendingRequests;
        return pendingRequests;
    }

    public static int setRefreshDelay(roleta activity, int refreshDelay) {
        activity.refreshDelay = refreshDelay;
        return refreshDelay;
    }

    public static int setCoins(roleta activity, int coins) {
        activity.coins = coins;
        return coins;
    }

    public static int runGetVersionCode(roleta activity, Context context) {
        return activity.getVersionCode(context);
    }

    public static Boolean setSessionReady(roleta activity, Boolean sessionReady) {
        activity.sessionReady = sessionReady;
        return sessionReady;
    }

    public static void runSubmitScore3(roleta activity, String version) {
        activity.submitScore3(version);
    }

    public static int setSpins(roleta activity, int spins) {
        activity.spins = spins;
        return spins;
    }

    public static void runSubmitScore(roleta activity, String version) {
        activity.submitScore(version);
    }

    public static boolean setSpinPending(roleta activity, boolean spinPending) {
        activity.spinPending = spinPending;
        return spinPending;
    }

    public static String setSpinResult(roleta activity, String spinResult) {
        activity.spinResult = spinResult;
        return spinResult;
    }

    public static Boolean setAdsReady(roleta activity, Boolean adsReady) {
        activity.adsReady = adsReady;
        return adsReady;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roleta);

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation2);
        navigation.setOnNavigationItemSelectedListener(navListener);

        // Bind Views
        ButterKnife.bind(this);

        // Init data
        prefs = new PrefsStore(this);
        email = prefs.getStoredString("email");
        username = prefs.getStoredString("usuario");
        nickname = prefs.getStoredString("apelido");
        currentUsername = username;


        // Each startup request gets its own success and failure listeners. Neither request raises
        // pendingRequests, so they do not block fetchPoints or the submit methods.
        RoletaProfileRequest rq = new RoletaProfileRequest(this, 1, dailyUrl, new WelcomeCallback(this), new NoOpErrorCallback(this));
        a.b.b.a.a.a_2.d(this).add(rq);
        UserInfoRequest coinsRequest = new UserInfoRequest(this, 1, attUrl, new RoletaUpdateHandler(this), new RoletaErrorIgnoreCallback(this));
        a.b.b.a.a.a_2.d(this).add(coinsRequest);

        // Any value below 30 is raised to 90: 0 becomes 90, while 30 or more is left unchanged.
        // dailyLimit is static on MainActivity, so the change is visible app-wide.
        if (MainActivity.dailyLimit < 30) {
            MainActivity.dailyLimit = 90;
        }

        // Initialize UI
        blinkImage = (ImageView) findViewById(R.id.imageView);
        spinButton = (ImageView) findViewById(R.id.wheel);
        loadingView = (ImageView) findViewById(R.id.wheel2);

        // The second wheel image starts hidden. Only spinButton gets the click listener.
        loadingView.setVisibility(View.INVISIBLE);

        View.OnClickListener listener = new SpinButtonClickListener(this);
        spinButton.setOnClickListener(listener);

        // startBlink posts RoletaRefreshTask after 1500 ms and scheduleRefresh posts
        // RoletaRequestTask after refreshDelay. These Handlers are created on the main thread, so
        // their tasks run there.
        startBlink();
        scheduleRefresh();

        // Posted once, to run 30000 ms (30 s) after onCreate.
        new Handler().postDelayed(new LoadRouletteRunnable(this), 30000);

        RegisterRequest fcmRequest = new RegisterRequest(this, 1, fcmUrl,
                new RoletaEmptyResponseListener(this), new RoletaErrorListener2(this));
        a.b.b.a.a.a_2.d(this).add(fcmRequest);

        // Sound follows isSimSet. onResume repeats this check, so a changed setting takes effect
        // when the screen comes back.
        if (prefs.isSimSet()) {
            soundEnabled = true;
        } else {
            soundEnabled = false;
        }

        // "tutorial" defaults to true, so the instructions screen opens only on the first run. The
        // flag is cleared with commit, which writes synchronously, before the screen starts, so it
        // will not reopen even if the app is killed during the tutorial.
        if (prefs.prefs.getBoolean("tutorial", true)) {
            prefs.editor.putBoolean("tutorial", false);
            prefs.editor.commit();
            Intent intent = new Intent(getApplicationContext(), instrucoes.class);
            startActivity(intent);
        }

        // The SDK is initialized before the first interstitial is requested. AdLoadListener
        // receives the load result and can store the ad through setInterstitialAd.
        AppLovinSdk.initializeSdk(this, null);
        AppLovinSdk.getInstance( this ).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, new AdLoadListener(this));


        // The banner is added straight to the window's content root with full width and the banner
        // height converted from dp to pixels. No gravity is set, so it is placed at the top of the
        // content.
        AppLovinAdView adView = new AppLovinAdView( AppLovinAdSize.BANNER, null, this );
        ((ViewGroup) findViewById( android.R.id.content)).addView( adView );
        FrameLayout.LayoutParams adViewParams = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx(this, AppLovinAdSize.BANNER.getHeight()));

        adView.setLayoutParams(adViewParams);
        adView.loadNextAd();


        // The result is not used. On API 23 and above the system permission dialog may appear
        // while onCreate keeps running.
        checkStoragePermission();

        String userId = username;

        // The stored username doubles as the IronSource user id, and only the interstitial ad unit
        // is initialized.
        IronSource.setUserId(userId);
        IronSource.AD_UNIT[] formats = new IronSource.AD_UNIT[]{IronSource.AD_UNIT.INTERSTITIAL};


        IronSource.init(this, "YOUR_APP_KEY", formats);

        // Register the interstitial listener with the mediation SDK
        NoOpInterstitialListener interstitialListener = new NoOpInterstitialListener(this);
        // The listener is registered before loadInterstitial at the end of onCreate, so it is in
        // place when that load reports back.
        IronSource.setInterstitialListener(interstitialListener);


        // Preloaded with no listener, so the load outcome is not reported here; getRewardedAd
        // exposes the instance to listeners.
        rewardedAd = AppLovinIncentivizedInterstitial.create(this);
        rewardedAd.preload(null);


        // The static flag is cleared right after the dialog is shown, so the invite prompt appears
        // once per new account, not on every creation of this screen.
        if (MainActivity.newAccount) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
            builder.setTitle(getString(R.string.cvt));
            builder.setMessage(getString(R.string.cvtnow));
            builder.setIcon(R.drawable.moedas);
            builder.setCancelable(false);
            builder.setPositiveButton(getString(R.string.sim),new InviteClickListener(this));
            builder.setNegativeButton(getString(R.string.nao),new RoletaNoopDialogListener(this));
            builder.show();

            MainActivity.newAccount = false;
        }

        IronSource.loadInterstitial();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_roleta, menu);

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        // IronSource.onPause here pairs with IronSource.onResume in onResume, so the ad SDK tracks
        // the activity's lifecycle.
        IronSource.onPause(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The three stored strings are reread on every return to this screen. On first launch this
        // repeats the reads already done in onCreate.
        email = prefs.getStoredString("email");
        username = prefs.getStoredString("usuario");
        nickname = prefs.getStoredString("apelido");

        // updateCounters uses menu, which is set only in onCreateOptionsMenu. This path therefore
        // relies on the menu existing by the time a spin has happened.
        if (spinPending) {
            updateCounters();
        }

        if (prefs.isSimSet()) {
            soundEnabled = true;
        } else {
            soundEnabled = false;
        }

        IronSource.onResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // INTERNAL METHODS
    public final void startBlink() {
        // Fades from half to zero opacity over 500 ms and plays once. With a repeat count of 0,
        // REVERSE mode has no visible effect.
        Animation blink = new AlphaAnimation(0.5f, 0);
        blink.setDuration(500);
        blink.setInterpolator(new LinearInterpolator());
        blink.setRepeatCount(0);
        blink.setRepeatMode(Animation.REVERSE);
        blinkImage.startAnimation(blink);
        new Handler().postDelayed(new RoletaRefreshTask(this), 1500);


        // adCounter grows only through incrementAdCounter. Above 120 (for example at 121), another
        // banner is added the same way as in onCreate and the counter returns to 0; at exactly 120
        // nothing happens.
        if (adCounter > 120) {

            AppLovinAdView adView = new AppLovinAdView( AppLovinAdSize.BANNER, null, this );
            ((ViewGroup) findViewById( android.R.id.content )).addView( adView );
            FrameLayout.LayoutParams adViewParams = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx(this, AppLovinAdSize.BANNER.getHeight()) );

            adView.setLayoutParams(adViewParams);
            adView.loadNextAd();


            adCounter = 0;

        }


    }

    /**
     * Declared after startBlink, which Java allows for fields. startBlink resets it to 0.
     */
    public int adCounter = 0;

    public final void scheduleAdRefresh() {

        // Posts AdRefreshTask 45000 ms (45 s) from the call.
        new Handler().postDelayed(new AdRefreshTask(this), 45000);
    }

    public final void updateCounters() {
        // Requires onCreateOptionsMenu to have run first, or menu is null. The menu titles and the
        // static texts are written together so every reader sees the same numbers.
        menu.findItem(R.id.moedas).setTitle(String.valueOf(coins));
        menu.findItem(R.id.giros).setTitle(String.valueOf(spins));
        pointsText = String.valueOf(coins);
        spinsText = String.valueOf(spins);
    }

    public final void scheduleRefresh() {
        new Handler().postDelayed(new RoletaRequestTask(this), refreshDelay);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.config:

                // While any gated request is pending, the profile screen is refused with a short
                // toast. Returning true still marks the tap as handled.
                if(pendingRequests > 0)
                {
                    app.util.StringUtils.showToast(this, R.string.espereroleta, this, Toast.LENGTH_SHORT);
                    return true;
                }

                Intent intent = new Intent(getApplicationContext(), perfil.class);
                startActivity(intent);
                return true;

            // Tapping the spins counter item opens the shop screen.
            case R.id.giros:
                Intent shopIntent = new Intent(getApplicationContext(), loja.class);
                startActivity(shopIntent);
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    public final int getVersionCode(Context context) {
        try {
            // Looks up the package by its fixed name and returns 0 if it is not found, so callers
            // get 0 instead of an exception.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.galrelix.roletapremiada", PackageManager.GET_META_DATA);

            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException nnfe) {
            return 0;
        }
    }



        /**
         * Request code passed with the storage permission request so its answer can be matched.
         */
        private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * On API 23 and above, requests the external storage write permission if it is not granted yet.
     * Returns whether the permission is already available.
     */
    public boolean checkStoragePermission() {
        // Below API 23, permissions are granted at install time, so this returns true without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ) {

                return true;

            } else {

                android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);

                return false;
            }
        }
        return true;
    }


    /**
     * Cancelable, unlike the redeem dialog, so back or an outside tap closes it. The positive
     * button goes to OpenOffersClickListener.
     */
    public void showNoTicketsDialog() {

        //ALERTDIALOG OBJECT

        final AlertDialog.Builder alert = new AlertDialog.Builder( this, R.style.MyAlertDialogStyle );
        alert.setTitle(getString(R.string.acaboufichas));
        alert.setMessage(getString(R.string.assistareceba));
        alert.setCancelable(true);

        alert.setPositiveButton( getString(R.string.assitirr) , new OpenOffersClickListener(this));

        alert.setNegativeButton( getString(R.string.cancelar) , new NoOpRoletaOkListener(this) );
        alert.show();

    }

    public final void fetchPoints() {
        try {
            // Raising the counter before sending means a second call during the wait returns at
            // once and sends nothing. Any exception from building or adding the request is
            // swallowed.
            if (pendingRequests == 0) {
                pendingRequests++;
                RoletaProfileRequestAlt rq = new RoletaProfileRequestAlt(this, 1, ptsUrl, new SpinResponseListener(this), new RoletaErrorListener(this));
                a.b.b.a.a.a_2.d(this).add(rq);

            }
        } catch (Exception ex) {

        }
    }


    public final void submitScore3(final String version) {
        try {
            // Uses the same gate as fetchPoints and submitScore, so only one of the three can be
            // started until pendingRequests drops back to 0. version is forwarded to the request.
            if (pendingRequests == 0) {
                pendingRequests++;
                UserInfoCheckRequest rq = new UserInfoCheckRequest(this, 1, score3Url, new SpinResultListener2(this), new SpinErrorListener(this),version);
                a.b.b.a.a.a_2.d(this).add(rq);

            }
        } catch (Exception ex) {

        }
    }

    public final void submitScore(final String version) {
        try {
            // Same gate as submitScore3, but it posts to scoreUrl and its reply goes to
            // SpinResultListener or RouletteErrorListener.
            if (pendingRequests == 0) {
                pendingRequests++;
                UserInfoRequest2 rq = new UserInfoRequest2(this, 1, scoreUrl, new SpinResultListener(this), new RouletteErrorListener(this), version);
                a.b.b.a.a.a_2.d(this).add(rq);

            }
        } catch (Exception ex) {

        }
    }

    private void spin(){

        // spinResult must be a decimal integer string, or valueOf throws NumberFormatException
        // before any spins are charged. There are three tiers: above 499 costs 50 spins, 100 to
        // 499 costs 10, and below 100 costs 1 and counts a miss. For example, "250" takes 10 spins
        // and leads to RouletteWinRunnable.
        int pontos = Integer.valueOf(spinResult).intValue();

        if (pontos > 499) {
            spins = spins - 50;
            updateCounters();
            spinPending = true;
            // The player stays null when sound is off, and every use of it below sits behind the
            // same soundEnabled check. A freshly created player is not yet playing, so the start
            // branch is the one taken.
            MediaPlayer mp = null;
            if (soundEnabled) {
                mp = MediaPlayer.create(this, R.raw.spin);
            }

            if (soundEnabled) {
                if (mp.isPlaying()) {
                    mp.stop();

                } else {
                    mp.start();

                }
            }

            // The player is handed to the runnable that runs 2000 ms later, so it can handle the
            // sound there. In all three tiers, spinPending is already true by this point.
            new Handler().postDelayed(new SpinResultRunnable(this, mp), 2000);
        }
        else {

            if (Integer.valueOf(spinResult).intValue() > 99) {

                spins = spins - 10;
                updateCounters();
                spinPending = true;
                MediaPlayer mp = null;

                if (soundEnabled) {
                    mp = MediaPlayer.create(this, R.raw.spin);
                }

                if (soundEnabled) {
                    if (mp.isPlaying()) {
                        mp.stop();

                    } else {
                        mp.start();
                    }
                }

                new Handler().postDelayed(new RouletteWinRunnable(this, mp), 2000);

            } else {

                missCount += 1;
                spins = spins - 1;
                updateCounters();
                spinPending = true;
                MediaPlayer mp = null;

                if (soundEnabled) {
                    mp = MediaPlayer.create(this, R.raw.spin);
                }

                if (soundEnabled) {
                    if (mp.isPlaying()) {
                        mp.stop();

                    } else {
                        mp.start();
                    }
                }

                new Handler().postDelayed(new SpinMissRunnable(this, mp), 2000);
            }
        }
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {}


}
