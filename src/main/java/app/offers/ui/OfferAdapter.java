/*
 * Binds offers to list rows showing an HTML name and description, a formatted amount, the currency
 * and a remote image loaded by Universal Image Loader with options built once in the constructor.
 * Rows are recycled through a holder kept in the view tag, and items come from the base adapter's
 * list, which its filter may replace. Each row click goes through an OfferClickListener to the
 * listener given at construction, fetched through getListener when pressed.
 */
package app.offers.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import app.offers.sdk.DimenRes;
import app.offers.sdk.IdRes;
import app.offers.sdk.LayoutRes;
import app.offerwall.sdk.model.Offer;
import display.fade.FadeBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;

/**
 * Adapter for list of {@link Offer}s.
 */
public class OfferAdapter extends BaseOfferAdapter<Offer> implements Filterable {

    /**
     * Set to the same context handed to the base constructor; getView inflates rows with this
     * field.
     */
    public Context context;
	public String currency;
	public DecimalFormat format;
	/**
	 * Receives the tapped offer; it is looked up through getListener on each click.
	 */
	public OnOfferClickListener listener;

	public interface OnOfferClickListener {
		public void onOfferClick(Offer offer);
	}

	public OfferAdapter(Context context, OnOfferClickListener listener) {
        super(context);
        this.listener = listener;
		currency = "";
		format = new DecimalFormat("#.##");

		this.context = context;

		final DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();

        // Images are cached in memory and on disk and turned by their EXIF orientation, and the
        // view is cleared before loading so a recycled row does not show the previous offer's
        // image.
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.considerExifParams(true);
        optionsBuilder.resetViewBeforeLoading(true);

		// RGB_565 stores two bytes per pixel with no alpha, half of ARGB_8888, and scale type NONE
		// keeps the decoded size.
		optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		optionsBuilder.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE);

		// getDimension returns pixels as a float and the cast truncates it, so 8.75 becomes 8;
		// that radius and a 200 ms fade go to the displayer.
		final int offerImageRadiusPixels = (int)context.getResources().getDimension(DimenRes.ot_img_rounded_in_pixels);

		optionsBuilder.displayer(new FadeBitmapDisplayer(200, offerImageRadiusPixels));

		imageOptions = optionsBuilder.build();
	}

	public static OnOfferClickListener getListener(OfferAdapter adapter) {
		return adapter.listener;
	}

	private static class OfferViewHolder {
		public TextView titleView;
		public TextView descriptionView;
		public TextView amountView;
		public TextView currencyView;

		public com.nostra13.universalimageloader.core.imageaware.ImageViewAware imageView;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Offer offer = getItem(position);
		final OfferViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(LayoutRes.ot_item_offer, parent, false);

			holder = new OfferViewHolder();
			holder.titleView = (TextView) convertView.findViewById(IdRes.name);
			holder.descriptionView = (TextView) convertView.findViewById(IdRes.description);
			holder.amountView = (TextView) convertView.findViewById(IdRes.amount);
			holder.currencyView = (TextView) convertView.findViewById(IdRes.currency_name);
			// The false argument tells the wrapper not to measure the view's actual size when
			// sizing the image.
			holder.imageView = new com.nostra13.universalimageloader.core.imageaware.ImageViewAware((ImageView) convertView.findViewById(IdRes.image), false);

			convertView.setTag(holder);
		} else {
			holder = (OfferViewHolder) convertView.getTag();
		}

		final String title = offer.name;
		holder.titleView.setText(TextUtils.isEmpty(title) ? "" : Html.fromHtml(title));

		final String description = offer.description;
		holder.descriptionView.setText(TextUtils.isEmpty(description) ? "" : Html.fromHtml(description));
        // Uses the "#.##" pattern, so 2.50 shows as "2.5"; the currency goes in its own view.
        holder.amountView.setText(format.format(offer.amount));
		holder.currencyView.setText(TextUtils.isEmpty(currency) ? "" : currency);

		// A new listener per bind keeps a recycled row pointing at the offer now at this position.
		convertView.setOnClickListener(new OfferClickListener(this, offer));

		String image = null;
		try {
			// The ends are trimmed and inner spaces become %20, so " a b.png " gives "a%20b.png";
			// a null imageUrl prints the exception and image stays null when passed on.
			image = offer.imageUrl.trim().replaceAll(" ", "%20");
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageLoader.getInstance().displayImage(image, holder.imageView, imageOptions, null, null);

		return convertView;
	}

	@Override
	public long getItemId(int position) {
		// The id is the position in the current, possibly filtered, list, so it changes when
		// filtering moves rows.
		return position;
	}

	public DisplayImageOptions imageOptions;

    @Override
    public void notifyDataSetChanged() {
        // Runs the base version, which notifies observers and then resets notifyOnChange to true.
        super.notifyDataSetChanged();
    }
}
