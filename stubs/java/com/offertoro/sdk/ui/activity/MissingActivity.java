// Stand-in for OfferToro's MissingActivity (not served as a jar): the missing-reward report screen,
// with its views built in code. The user attaches images and sends them with MissingRequest.
package com.offertoro.sdk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.offers.sdk.StringRes;
import app.offerwall.sdk.api.request.MissingRequest;
import app.offerwall.sdk.ui.widget.OfferCardView;
import app.offerwall.sdk.util.CommonUtils;
import app.offerwall.ui.BaseOfferActivity;
import app.offerwall.ui.MissingActivityCallback;
import app.offerwall.ui.MissingImageListener;
import app.offerwall.ui.RemoveViewOnAnimationEnd;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MissingActivity extends BaseOfferActivity {

    public static final int PICK_IMAGE = 1;

    public String currency;
    public long offerId;
    public String offerName;
    public String clickId;
    public LinearLayout offersContainer;
    public Button submitView;

    public static void start(Context context, String currency, long offerId, String offerName, String clickId) {
        Intent intent = new Intent(context, MissingActivity.class);
        intent.putExtra("currency", currency);
        intent.putExtra("offer_id", offerId);
        intent.putExtra("offer_name", offerName);
        intent.putExtra("click_id", clickId);
        context.startActivity(intent);
    }

    public static ViewGroup getOffersContainer(MissingActivity activity) {
        return activity.offersContainer;
    }

    public static View getSubmitView(MissingActivity activity) {
        return activity.submitView;
    }

    /**
     * True while at least one image card is attached.
     */
    public static boolean canSubmit(MissingActivity activity) {
        return activity.offersContainer.getChildCount() > 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.init(this);
        currency = getIntent().getStringExtra("currency");
        offerId = getIntent().getLongExtra("offer_id", 0);
        offerName = getIntent().getStringExtra("offer_name");
        clickId = getIntent().getStringExtra("click_id");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(24, 24, 24, 24);

        TextView titleView = new TextView(this);
        titleView.setTextSize(20);
        titleView.setText(Html.fromHtml(getString(StringRes.ot_missing_currency, currency)));
        root.addView(titleView);

        TextView nameView = new TextView(this);
        nameView.setText(offerName == null ? "" : Html.fromHtml(offerName));
        root.addView(nameView);

        Button attachView = new Button(this);
        attachView.setText("Anexar imagem");
        attachView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
        root.addView(attachView);

        offersContainer = new LinearLayout(this);
        offersContainer.setOrientation(LinearLayout.VERTICAL);
        root.addView(offersContainer);

        submitView = new Button(this);
        submitView.setText("Enviar");
        submitView.setEnabled(false);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        root.addView(submitView);

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root);
        setContentView(scrollView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null)
            return;
        Uri uri = data.getData();
        final OfferCardView card = new OfferCardView(this);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                card.animate().alpha(0f).setListener(new RemoveViewOnAnimationEnd(MissingActivity.this, card));
            }
        });
        ImageLoader.getInstance().displayImage(uri.toString(), card, new MissingImageListener(this, card));
    }

    public void submit() {
        showProgress();
        List<Bitmap> images = new ArrayList<>();
        for (int i = 0; i < offersContainer.getChildCount(); i++) {
            OfferCardView card = (OfferCardView) offersContainer.getChildAt(i);
            images.add(((BitmapDrawable) card.getDrawable()).getBitmap());
        }
        new MissingRequest().send(new MissingActivityCallback(this), offerId, clickId, images);
    }
}
