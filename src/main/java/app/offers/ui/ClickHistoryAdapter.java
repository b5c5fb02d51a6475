/*
 * Binds click-history rows to a list: each row shows the offer name and status as HTML, the amount
 * followed by the adapter's currency, a timestamp, and a button for reporting a missing reward.
 * getView reuses recycled rows through a holder kept in the view tag, stripes the row backgrounds,
 * and decides the button's visibility from the wall type, the status and the click's age. Pressing
 * the button hands the adapter and that row's click to MissingClickListener, which reads the
 * currency back through getCurrency.
 */
package app.offers.ui;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.offers.sdk.ColorRes;
import app.offers.sdk.IdRes;
import app.offers.sdk.LayoutRes;
import app.offers.sdk.StringRes;
import app.offerwall.sdk.model.Click;
import app.wall.type.WallType;
import app.offerwall.sdk.util.CommonUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Adapter for list of {@link Click}s.
 */
public class ClickHistoryAdapter extends BaseOfferAdapter<Click> {

	/**
	 * Starts empty and is appended to every amount and put into the button text, so rows show no
	 * currency until a caller assigns one.
	 */
	public String currency;
	/**
	 * The pattern "#.##" keeps at most two decimals and drops trailing zeros, so 3.456 becomes
	 * "3.46" and 5.0 becomes "5".
	 */
	public DecimalFormat format;
	/**
	 * When this is SURVEYS the missing button is hidden in every row, whatever the click's status
	 * or age.
	 */
	public WallType type;

	public ClickHistoryAdapter(Context context, WallType type) {
        super(context);
		currency = "";
		format = new DecimalFormat("#.##");
        this.type = type;
	}

	public static String getCurrency(ClickHistoryAdapter adapter) {
		return adapter.currency;
	}

	private static class ClickViewHolder {
		public ViewGroup root;
		public TextView timestampView;
		public TextView nameView;
		public TextView amountView;
		public TextView statusView;
		public TextView missingButton;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Click click = getItem(position);
		final ClickViewHolder holder;
		if (convertView == null) {
			// Inflated only when there is no recycled view; the holder is stored in the tag so
			// later binds skip the findViewById lookups.
			convertView = LayoutInflater.from(context).inflate(LayoutRes.ot_item_click, parent, false);

			holder = new ClickViewHolder();
			holder.root = (ViewGroup) convertView.findViewById(IdRes.root);
			holder.timestampView = (TextView) convertView.findViewById(IdRes.timestamp);
			holder.nameView = (TextView) convertView.findViewById(IdRes.offer_name);
			holder.amountView = (TextView) convertView.findViewById(IdRes.amount);
			holder.statusView = (TextView) convertView.findViewById(IdRes.click_status);
			holder.missingButton = (TextView) convertView.findViewById(IdRes.missing_btn);

			convertView.setTag(holder);
		} else {
			holder = (ClickViewHolder) convertView.getTag();
		}

		// Even positions get the first color and odd ones the second; it is set on every bind so a
		// recycled row does not keep its old stripe.
		final int itemColor = position % 2 == 0 ? CommonUtils.getColor(context, ColorRes.ot_list_item_first)
				: CommonUtils.getColor(context, ColorRes.ot_list_item_second);
        holder.root.setBackgroundColor(itemColor);

        final String name = click.offerName;
        holder.nameView.setText(TextUtils.isEmpty(name) ? "" : Html.fromHtml(name));
        final String status = click.status;
        holder.statusView.setText(TextUtils.isEmpty(status) ? "" : Html.fromHtml(status));
        final Date timestamp = click.date;
        holder.missingButton.setText(Html.fromHtml(
                context.getString(StringRes.ot_missing_currency, this.currency)));

        // Display missing button only if the click status is "clicked" and
        // the click is between 30 minutes and 14 days old.
        if (type == WallType.SURVEYS) {
            holder.missingButton.setVisibility(View.INVISIBLE);
        } else {
            boolean showMissing = false;
            try {
                // A null status or date throws NullPointerException, which the empty catch
                // swallows, so showMissing stays false and the button is hidden.
                if (status.equals("clicked")) {
                    final Date now = new Date();
                    // TimeUnit.convert truncates, so a click 29 min 59 s old counts as 29 and
                    // stays hidden; a date in the future gives a negative age and is hidden too.
                    final long diffInMinutes = TimeUnit.MINUTES.convert(now.getTime() - timestamp.getTime(), TimeUnit.MILLISECONDS);

                    // The upper bound is 14 * 24 * 60 = 20160 minutes, inclusive, so a click
                    // exactly 14 days old still shows the button.
                    if (diffInMinutes >= 30 && diffInMinutes <= (14 * 24 * 60)) {
                        showMissing = true; // 14 days
                    }
                }

            } catch (NullPointerException e) { }
            holder.missingButton.setVisibility(showMissing ? View.VISIBLE : View.INVISIBLE);
        }

        String timestampFormat = null;
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat(
                    "dd MMM yyyy" + System.getProperty("line.separator") + "HH:mm:ss",
                    Locale.getDefault());
            // Times are rendered in the America/New_York zone whatever the device zone is, with
            // the date on one line and the time on the next.
            sdf.setTimeZone(TimeZone.getTimeZone("America/New_York"));
            // A null date makes format throw, which is caught, so timestampFormat stays null and
            // the view gets an empty string.
            timestampFormat = sdf.format(timestamp);
        } catch (NullPointerException e) { }
        holder.timestampView.setText(TextUtils.isEmpty(timestampFormat) ? "" : timestampFormat);

        holder.amountView.setText(format.format(click.amount) + " " + currency);

        // A fresh listener on each bind ties the button to this position's click, since a recycled
        // view would otherwise keep the previous row's listener.
        holder.missingButton.setOnClickListener(new MissingClickListener(this, click));

		return convertView;
	}
	
}
