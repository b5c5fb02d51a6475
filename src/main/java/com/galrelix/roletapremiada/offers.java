/*
 * Offers screen. onCreate reads the user name and email from PrefsStore and builds a seven-row
 * list whose clicks go to OfferItemClickListener. It sets up IronSource, AyetSdk and the offer
 * wall's SdkConfig for this user, then posts a runnable that caches a rewarded video. Static
 * helpers let code holding only the activity read and change its state. The wait counter and row
 * 4's label make up the countdown on the Unity video row, scheduleRefreshFor posts a refresh one
 * minute later, and reloadOffers sends the video request.
 */
package com.galrelix.roletapremiada;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import app.listeners.NoOpAdListener;
import app.listeners.NoOpRewardListener;
import app.listeners.OfferItemClickListener;
import app.listeners.OfferResponseListener;
import app.listeners.OffersRefreshRunnable;
import app.listeners.PrefsStore;
import app.listeners.RewardedVideoCacheRunnable;
import app.listeners.VideoRequest;
import app.offerwall.sdk.SdkConfig;
import app.wall.control.WallManager;

import com.ayetstudios.publishersdk.AyetSdk;
import com.chartboost.sdk.Chartboost;
import com.ironsource.mediationsdk.IronSource;

/**
 * Ways to earn: IronSource video, ayeT wall, offer wall, web offers, Unity video (with a wait
 * between videos) and Chartboost video.
 */
public class offers extends AppCompatActivity {

    public String videoUrl = "https://backend.example/roleta/video.php";

    public String rewardedPlacement = "rewardedVideo";

    public ListView listView;
    public String[] labels;
    public ArrayAdapter<String> adapter;

    public PrefsStore prefs;

    public String username, email;

    // Minutes already waited on the Unity video row; 0 when no countdown runs.
    public int waitCounter = 0;

    public static void showRewardedAd(offers activity) {
        // If the "Game Over" rewarded video is cached, it is shown. Otherwise the user is told it
        // is still loading and caching starts, so a later tap can show it.
        if (Chartboost.hasRewardedVideo("Game Over")) {
            Chartboost.showRewardedVideo("Game Over");
        } else {
            Toast.makeText(activity, R.string.aindacarregando, Toast.LENGTH_SHORT).show();
            Chartboost.cacheRewardedVideo("Game Over");
        }
    }

    public static int getWaitCounter(offers activity) {
        return activity.waitCounter;
    }

    public static int setWaitCounter(offers activity, int waitCounter) {
        activity.waitCounter = waitCounter;
        return waitCounter;
    }

    public static int incrementWaitCounter(offers activity) {
        // Returns the value before the increment: at 2 it returns 2 and leaves 3.
        return activity.waitCounter++;
    }

    public static String getRewardedPlacement(offers activity) {
        return activity.rewardedPlacement;
    }

    public static String getUsername(offers activity) {
        return activity.username;
    }

    public static void reloadOffers(offers activity) {
        VideoRequest request = new VideoRequest(activity, 1, activity.videoUrl, new OfferResponseListener(activity), null);
        a.b.b.a.a.a_2.d(activity).add(request);
    }

    public static void scheduleRefreshFor(offers activity, int minutes) {
        // The delay is fixed at 60000 ms, one minute, whatever minutes is; minutes is only handed
        // to the runnable.
        new Handler().postDelayed(new OffersRefreshRunnable(activity, minutes), 60000);
    }

    public static void refreshWaitList(offers activity, int minutes) {
        if (activity.waitCounter > 0) {
            // Example: minutes 10 with waitCounter 3 gives the oferta4 text plus " (7 min)". At 0
            // the plain label comes back.
            activity.labels[4] = activity.getString(R.string.oferta4) + " (" + (minutes - activity.waitCounter) + " min)";
        } else {
            activity.labels[4] = activity.getString(R.string.oferta4);
        }
        // The adapter wraps the labels array itself, so this call is enough to redraw the changed
        // row.
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);

        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {

        }

        prefs = new PrefsStore(this);
        username = prefs.getStoredString("usuario");
        email = prefs.getStoredString("email");

        // Row order matters: index 4 is the row that refreshWaitList rewrites.
        labels = new String[]{getString(R.string.oferta0), getString(R.string.oferta1), getString(R.string.oferta2), getString(R.string.oferta3), getString(R.string.oferta4), getString(R.string.oferta5), getString(R.string.oferta6)};

        listView = (ListView) findViewById(R.id.lista);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OfferItemClickListener(this));

        IronSource.setUserId(username);
        // Both ad units, rewarded video and offerwall, are started after the user id is set.
        IronSource.init(this, "YOUR_APP_KEY", IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.OFFERWALL);
        IronSource.setRewardedVideoListener(new NoOpRewardListener(this));
        IronSource.setOfferwallListener(new NoOpAdListener(this));

        AyetSdk.init(getApplication(), getUsername(this), null);

        // SdkConfig is a shared singleton. OfferRequest reads these fields when it builds its URL,
        // so they must be set before any wall request.
        SdkConfig config = SdkConfig.getInstance();
        config.appId = "10001";
        config.secretKey = "wall-secret-10001";
        config.userId = username;
        WallManager.getInstance().init(this);

        // Posting runs the caching on this main thread after onCreate has returned.
        new Handler().post(new RewardedVideoCacheRunnable(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
