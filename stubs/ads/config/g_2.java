// Stand-in for the animation library's composition (no renderer is rebuilt): its frame range.
package ads.config;

/**
 * The frame range of an animation.
 */
public class g_2 {
    /** Start frame. */
    public float k;
    /** End frame. */
    public float l;

    public g_2(float startFrame, float endFrame) {
        this.k = startFrame;
        this.l = endFrame;
    }

    /** Duration in frames. */
    public float c() {
        return l - k;
    }
}
