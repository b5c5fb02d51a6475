// Stand-in for OfferToro's UserInfoActivity (not served as a jar): the user's click history for a
// wall, with its views built in code. CurrencyRequest fills it.
package com.offertoro.sdk.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.offers.request.CurrencyRequest;
import app.offers.sdk.StringRes;
import app.offers.ui.ClickHistoryAdapter;
import app.offerwall.sdk.NonIncentConfig;
import app.offerwall.sdk.SdkConfig;
import app.offerwall.ui.BaseOfferActivity;
import app.offerwall.ui.UserInfoCallback;
import app.wall.type.WallType;

import com.offertoro.sdk.ui.view.ErrorView;

public class UserInfoActivity extends BaseOfferActivity {

    public WallType wallType;
    public TextView currencyTitleView;
    public TextView currencyLabelView;
    public ClickHistoryAdapter clickAdapter;
    public ListView contentView;
    public ProgressBar progressView;
    public ErrorView errorView;

    public static TextView getCurrencyTitleView(UserInfoActivity activity) {
        return activity.currencyTitleView;
    }

    public static TextView getCurrencyLabelView(UserInfoActivity activity) {
        return activity.currencyLabelView;
    }

    public static CharSequence buildCurrencyLabel(UserInfoActivity activity, String currency) {
        return Html.fromHtml(activity.getString(StringRes.ot_my_currency, currency));
    }

    public static ClickHistoryAdapter getClickAdapter(UserInfoActivity activity) {
        return activity.clickAdapter;
    }

    public static View getContentView(UserInfoActivity activity) {
        return activity.contentView;
    }

    public static View getProgressView(UserInfoActivity activity) {
        return activity.progressView;
    }

    public static ErrorView getErrorView(UserInfoActivity activity) {
        return activity.errorView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wallType = (WallType) getIntent().getSerializableExtra("wall_type");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        currencyTitleView = new TextView(this);
        currencyTitleView.setTextSize(20);
        currencyTitleView.setPadding(24, 24, 24, 8);
        root.addView(currencyTitleView);

        currencyLabelView = new TextView(this);
        currencyLabelView.setPadding(24, 8, 24, 16);
        root.addView(currencyLabelView);

        FrameLayout frame = new FrameLayout(this);
        clickAdapter = new ClickHistoryAdapter(this, wallType);
        contentView = new ListView(this);
        contentView.setAdapter(clickAdapter);
        contentView.setVisibility(View.GONE);
        frame.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressView = new ProgressBar(this);
        tintProgressBar(this, progressView);
        frame.addView(progressView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new ErrorView(this);
        errorView.setVisibility(View.GONE);
        frame.addView(errorView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        String appId, secretKey, userId;
        if (wallType == WallType.NON_INCENT_WALL) {
            appId = NonIncentConfig.getInstance().appId;
            secretKey = NonIncentConfig.getInstance().secretKey;
            userId = NonIncentConfig.getInstance().userId;
        } else {
            appId = SdkConfig.getInstance().appId;
            secretKey = SdkConfig.getInstance().secretKey;
            userId = SdkConfig.getInstance().userId;
        }
        String url = new Uri.Builder()
                .scheme("https")
                .authority("www.rewardwall.example")
                .appendPath("api")
                .appendPath("clicks")
                .appendQueryParameter("secretkey", secretKey)
                .appendQueryParameter("USER_ID", userId)
                .appendQueryParameter("appid", appId)
                .build().toString();

        CurrencyRequest request = new CurrencyRequest();
        request.wallType = wallType;
        request.new CurrencyTask(new UserInfoCallback(this)).execute(url);
    }
}
