/*
 * Binds offers to a lighter row layout holding only an HTML name, description and remote image,
 * with no amount or currency. Image options are built once in the constructor and reused for every
 * row, and rows are recycled through a holder in the view tag. Each row click goes through a
 * SimpleOfferClickListener to the listener passed in, fetched via getListener when pressed.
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

public class SimpleOfferAdapter extends BaseOfferAdapter<Offer> implements Filterable {

	public OnSimpleOfferClickListener listener;
	/**
	 * Set to the same context given to the base constructor and used by getView to inflate rows.
	 */
	public Context context;
	
	public interface OnSimpleOfferClickListener {
		public void onOfferClick(Offer offer);
	}

	public SimpleOfferAdapter(Context context, OnSimpleOfferClickListener listener) {
		super(context);
		this.listener = listener;
		this.context = context;

		final DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();

        // Caching, EXIF orientation and clearing the view before loading match OfferAdapter, so
        // recycled rows never flash a stale image.
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.considerExifParams(true);
        optionsBuilder.resetViewBeforeLoading(true);

		optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		optionsBuilder.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE);

		// The pixel radius is truncated to an int and passed with a 200 ms fade to the displayer.
		final int offerImageRadiusPixels = (int)context.getResources().getDimension(DimenRes.ot_img_rounded_in_pixels);

		optionsBuilder.displayer(new FadeBitmapDisplayer(200, offerImageRadiusPixels));

		imageOptions = optionsBuilder.build();
	}

	public static OnSimpleOfferClickListener getListener(SimpleOfferAdapter adapter) {
		return adapter.listener;
	}

	private static class SimpleOfferViewHolder {
		public TextView titleView;
		public TextView descriptionView;

		public com.nostra13.universalimageloader.core.imageaware.ImageViewAware imageView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Offer offer = getItem(position);
		final SimpleOfferViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(LayoutRes.ot_item_offer_ni, parent, false);

			holder = new SimpleOfferViewHolder();
			holder.titleView = (TextView) convertView.findViewById(IdRes.name);
			holder.descriptionView = (TextView) convertView.findViewById(IdRes.description);
			// With false the wrapper does not measure the view's actual size before loading.
			holder.imageView = new com.nostra13.universalimageloader.core.imageaware.ImageViewAware((ImageView) convertView.findViewById(IdRes.image), false);

			convertView.setTag(holder);
		} else {
			holder = (SimpleOfferViewHolder) convertView.getTag();
		}

		final String title = offer.name;
		holder.titleView.setText(TextUtils.isEmpty(title) ? "" : Html.fromHtml(title));

		final String description = offer.description;
		holder.descriptionView.setText(TextUtils.isEmpty(description) ? "" : Html.fromHtml(description));

		// Rebound on every call so a recycled row reports the offer now at this position.
		convertView.setOnClickListener(new SimpleOfferClickListener(this, offer));

		String image = null;
		try {
			// Trims the ends and encodes inner spaces as %20; a null imageUrl leaves image null
			// and the exception is printed.
			image = offer.imageUrl.trim().replaceAll(" ", "%20");
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageLoader.getInstance().displayImage(image, holder.imageView, imageOptions, null, null);

		return convertView;
	}

	@Override
	public long getItemId(int position) {
		// Ids follow positions in the current list, so they shift when the filter changes it.
		return position;
	}

	public DisplayImageOptions imageOptions;

	public void setQuery(String query) {

	}

    @Override
    public void notifyDataSetChanged() {
        // Defers to the base, which also sets notifyOnChange back to true.
        super.notifyDataSetChanged();
    }
}
