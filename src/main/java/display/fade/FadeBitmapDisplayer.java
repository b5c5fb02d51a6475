/*
 * Image-loader displayer that shows a bitmap with rounded corners and then fades its view in. The
 * rounding comes from RoundedBitmapDisplayer, using the radius given to the constructor and the
 * inherited margin. The fade is an alpha animation from fully transparent to opaque over
 * fadeDurationMs.
 */
package display.fade;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class FadeBitmapDisplayer extends RoundedBitmapDisplayer {

	public int fadeDurationMs;
	
	/**
	 * fadeDuration is in milliseconds because it feeds setDuration directly; cornerRadius goes to
	 * the parent class.
	 */
	public FadeBitmapDisplayer(int fadeDuration, int cornerRadius) {
		super(cornerRadius);
		this.fadeDurationMs = fadeDuration;
	}

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Only the ImageViewAware wrapper is accepted; any other kind throws instead of showing
        // the bitmap.
        if (imageAware instanceof ImageViewAware) {
			imageAware.setImageDrawable(new RoundedBitmapDisplayer.RoundedDrawable(bitmap, cornerRadius, margin));
			View imageView = imageAware.getWrappedView();
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
			alphaAnimation.setDuration(fadeDurationMs);
            // The decelerate interpolator makes the fade quick at first and slower as the view
            // nears full opacity.
            alphaAnimation.setInterpolator(new DecelerateInterpolator());
			imageView.startAnimation(alphaAnimation);
			
		} else {
			throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
		}
	}
	
}
