package display.fade;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import c.g.a.b.b.a.f;
import c.g.a.b.b.c.b_2;

/**
 * Shows a bitmap into the wrapped view and then fades it in; super receives cornerRadius, and
 * fadeDurationMs sets the fade length.
 */
public class FadeBitmapDisplayer extends b_2 {

	public int fadeDurationMs;
	
	public FadeBitmapDisplayer(int fadeDuration, int cornerRadius) {
		super(cornerRadius);
		this.fadeDurationMs = fadeDuration;
	}

    @Override
    public void a(Bitmap bitmap, c.g.a.b.b.e.a_2 imageAware, f loadedFrom) {
        // Only the c.g.a.b.b.e.b_2 wrapper is accepted; any other kind throws instead of showing
        // the bitmap.
        if (imageAware instanceof c.g.a.b.b.e.b_2) {
			// The bitmap is set before the animation starts, so the fade reveals the new image
			// rather than the old one.
			imageAware.a(new b_2.a_2(bitmap, a, b));
			View imageView = imageAware.a();
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
			// Value is in milliseconds.
			alphaAnimation.setDuration(fadeDurationMs);
            alphaAnimation.setInterpolator(new DecelerateInterpolator());
			imageView.startAnimation(alphaAnimation);
			
		} else {
			throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
		}
	}
	
}
