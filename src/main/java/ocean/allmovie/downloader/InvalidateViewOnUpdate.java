package ocean.allmovie.downloader;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A simple {@link ValueAnimator.AnimatorUpdateListener} that invalidates a {@link View}
 * in its onAnimationUpdate.
 */
@SuppressLint("NewApi")
public class InvalidateViewOnUpdate implements ValueAnimator.AnimatorUpdateListener {

  /** the view invalidated*/
  private final WeakReference<View> viewRef;

  /**
   * Constructs a new listener for the animator.
   * @param view the view to invalidate on each animation update.
   */
  public InvalidateViewOnUpdate(View view) {
    // Holding the view weakly lets it be garbage-collected while the animator still runs. Later
    // updates then do nothing.
    this.viewRef = new WeakReference<View>(view);
  }

  /** Invalidates the view at each frame of the animation, if it is still alive*/
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
      View view = viewRef.get();

      if(view == null) {
        return;
      }

      view.invalidate();

    }
}
