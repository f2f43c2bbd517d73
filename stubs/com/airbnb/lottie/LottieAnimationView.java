// Stand-in for the Lottie animation library (not served here; its renderer is not rebuilt): a view
// showing the one solid layer of an animation asset.
package com.airbnb.lottie;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * An ImageView of a LottieDrawable.
 */
public class LottieAnimationView extends ImageView {
    /** The drawable shown. */
    private final LottieDrawable lottieDrawable = new LottieDrawable();

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads the animation JSON asset assetName: its size, duration and first solid layer (type 1,
     * colour "sc").
     */
    public void setAnimation(String assetName) {
        try (InputStream in = getContext().getAssets().open(assetName)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONObject composition = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            lottieDrawable.width = composition.getInt("w");
            lottieDrawable.height = composition.getInt("h");
            lottieDrawable.animator.setDuration((long) ((composition.getDouble("op") - composition.getDouble("ip"))
                    * 1000 / composition.getDouble("fr")));
            JSONArray layers = composition.getJSONArray("layers");
            for (int index = 0; index < layers.length(); index++) {
                JSONObject layer = layers.getJSONObject(index);
                if (layer.getInt("ty") == 1) {
                    lottieDrawable.solidWidth = layer.getInt("sw");
                    lottieDrawable.solidHeight = layer.getInt("sh");
                    lottieDrawable.paint.setColor(Color.parseColor(layer.getString("sc")));
                    break;
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Unable to parse composition " + assetName, e);
        }
        setScale(lottieDrawable.scale);
    }

    /**
     * Scales the composition and shows the drawable again at its new size.
     */
    public void setScale(float scale) {
        lottieDrawable.scale = scale;
        setImageDrawable(null);
        setImageDrawable(lottieDrawable);
    }

    /**
     * How many times the animation plays again after the first time (ValueAnimator.INFINITE:
     * without end).
     */
    public void setRepeatCount(int count) {
        lottieDrawable.animator.setRepeatCount(count);
    }

    public void playAnimation() {
        lottieDrawable.animator.start();
    }

    public void cancelAnimation() {
        lottieDrawable.animator.cancel();
    }
}
