// Stand-in for OfferToro's OfferToroWallActivity (not served as a jar): the offer wall screen, with
// its views built in code. WallRequest fills it.
package com.offertoro.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.offerwall.sdk.NonIncentConfig;
import app.offerwall.sdk.SdkConfig;
import app.offerwall.sdk.error.OfferException;
import app.offerwall.sdk.model.Offer;
import app.offerwall.sdk.util.AdvertisingIdHelper;
import app.offerwall.sdk.util.CommonUtils;
import app.offerwall.ui.AdvertisingIdCallback;
import app.offerwall.ui.BaseOfferActivity;
import app.offerwall.ui.OfferWallCallback;
import app.offers.request.WallRequest;
import app.offers.ui.OfferAdapter;
import app.offers.ui.SimpleOfferAdapter;
import app.wall.type.WallType;

import com.offertoro.sdk.ui.view.ErrorView;

import java.util.LinkedHashMap;
import java.util.Map;

public class OfferToroWallActivity extends BaseOfferActivity
        implements OfferAdapter.OnOfferClickListener, SimpleOfferAdapter.OnSimpleOfferClickListener {

    public WallType wallType;
    public TextView titleView;
    public TextView currencyView;
    public OfferAdapter sdkWallAdapter;
    public SimpleOfferAdapter nonIncentAdapter;
    public ListView contentView;
    public ProgressBar progressView;
    public ProgressBar loaderView;
    public ErrorView errorView;

    public static void start(Activity activity, WallType type) {
        Intent intent = new Intent(activity, OfferToroWallActivity.class);
        intent.putExtra("wall_type", type);
        activity.startActivity(intent);
    }

    public static TextView getTitleView(OfferToroWallActivity activity) {
        return activity.titleView;
    }

    public static TextView getCurrencyView(OfferToroWallActivity activity) {
        return activity.currencyView;
    }

    public static OfferAdapter getSdkWallAdapter(OfferToroWallActivity activity) {
        return activity.sdkWallAdapter;
    }

    public static SimpleOfferAdapter getNonIncentAdapter(OfferToroWallActivity activity) {
        return activity.nonIncentAdapter;
    }

    public static View getContentView(OfferToroWallActivity activity) {
        return activity.contentView;
    }

    public static View getProgressView(OfferToroWallActivity activity) {
        return activity.progressView;
    }

    public static View getLoaderView(OfferToroWallActivity activity) {
        return activity.loaderView;
    }

    public static ErrorView getErrorView(OfferToroWallActivity activity) {
        return activity.errorView;
    }

    /**
     * USER_ID and appid of the wall's config, added to an offer's URL when it is opened.
     */
    public static Map<String, String> getUrlParams(OfferToroWallActivity activity) {
        Map<String, String> params = new LinkedHashMap<>();
        if (activity.wallType == WallType.NON_INCENT_WALL) {
            params.put("USER_ID", NonIncentConfig.getInstance().userId);
            params.put("appid", NonIncentConfig.getInstance().appId);
        } else {
            params.put("USER_ID", SdkConfig.getInstance().userId);
            params.put("appid", SdkConfig.getInstance().appId);
        }
        return params;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.init(this);
        wallType = (WallType) getIntent().getSerializableExtra("wall_type");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(this);
        titleView.setTextSize(20);
        titleView.setPadding(24, 24, 24, 8);
        root.addView(titleView);

        currencyView = new TextView(this);
        currencyView.setPadding(24, 8, 24, 16);
        currencyView.setVisibility(View.GONE);
        currencyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OfferToroWallActivity.this, UserInfoActivity.class);
                intent.putExtra("wall_type", wallType);
                startActivity(intent);
            }
        });
        root.addView(currencyView);

        FrameLayout frame = new FrameLayout(this);
        contentView = new ListView(this);
        contentView.setVisibility(View.GONE);
        frame.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressView = new ProgressBar(this);
        tintProgressBar(this, progressView);
        frame.addView(progressView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loaderView = new ProgressBar(this);
        loaderView.setVisibility(View.INVISIBLE);
        frame.addView(loaderView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new ErrorView(this);
        errorView.setVisibility(View.GONE);
        frame.addView(errorView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        WallRequest request = new WallRequest();
        try {
            if (wallType == WallType.NON_INCENT_WALL) {
                nonIncentAdapter = new SimpleOfferAdapter(this, this);
                contentView.setAdapter(nonIncentAdapter);
                request.fetchNonIncentWall(new OfferWallCallback(this));
            } else {
                sdkWallAdapter = new OfferAdapter(this, this);
                contentView.setAdapter(sdkWallAdapter);
                request.fetchSdkWall(new OfferWallCallback(this));
            }
        } catch (OfferException e) {
            handleError(e, errorView);
        }
    }

    @Override
    public void onOfferClick(Offer offer) {
        if (isClickAllowed(true)) {
            loaderView.setVisibility(View.VISIBLE);
            AdvertisingIdHelper.getAdvertisingId(this, new AdvertisingIdCallback(this, offer));
        }
    }
}
