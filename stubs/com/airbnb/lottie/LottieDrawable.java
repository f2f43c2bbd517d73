// Stand-in for the Lottie animation library (not served here; its renderer is not rebuilt): draws
// the one solid layer of a composition.
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A composition's size (times scale) with its solid layer drawn at the top left, and the animator
 * of its progress.
 */
public class LottieDrawable extends Drawable {
    /** Progress from 0 to 1 over the composition's duration. */
    final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int width;
    int height;
    int solidWidth;
    int solidHeight;
    float scale = 1f;

    @Override
    public int getIntrinsicWidth() {
        return (int) (width * scale);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (height * scale);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds().left, getBounds().top,
                getBounds().left + solidWidth * scale, getBounds().top + solidHeight * scale, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
