/*
 * Gives a single upward sine bump: sin(2π·fraction) clamped at 0, times end minus start. With
 * start 0 and end 10 it peaks at 10 when fraction is 0.25 and stays 0 from 0.5 on.
 */
package ocean.allmovie.downloader;

import android.animation.TypeEvaluator;
import android.annotation.TargetApi;

@TargetApi(11)
public class SinTypeEvaluator implements TypeEvaluator<Number> {

  @Override
  public Number evaluate(float fraction, Number startValue, Number endValue) {
    return Math.max(0, Math.sin(Math.PI * 2 * fraction))
        * (endValue.floatValue() - startValue.floatValue());
  }
}
