/*
 * Draws the characters it covers shifted by an adjustable offset, while reporting their unshifted
 * width, so a moved glyph never reflows the surrounding text. The setters only store the offset,
 * and the new position shows on the next draw.
 */
package ocean.allmovie.downloader;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class JumpingSpan extends ReplacementSpan {

  private float translationX = 0.0f;

  private float translationY = 0.0f;

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end,
                     Paint.FontMetricsInt fm) {
    // The width is measured without the translation, so the line layout stays fixed while the
    // glyphs move.
    return (int) paint.measureText(text, start, end);
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end,
                   float x, int top, int y, int bottom, Paint paint) {
    canvas.drawText(text, start, end, x + translationX, y + translationY, paint);
  }

  public void setTranslationX(float translationX) {
    this.translationX = translationX;
  }

  public void setTranslationY(float translationY) {
    this.translationY = translationY;
  }
}
