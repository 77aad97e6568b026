// Stand-in for BasePopup 2.x (razerdp.util.animation): a scale step for AnimationHelper. A popup
// grows from `scale` to full size when shown and shrinks back to it when dismissed.
package razerdp.util.animation;

public class ScaleConfig {

    /** Scales from nothing, about the centre. */
    public static final ScaleConfig CENTER = new ScaleConfig(0f, 0.5f, 0.5f);

    final float scale;
    final float pivotX;
    final float pivotY;

    public ScaleConfig(float scale, float pivotX, float pivotY) {
        this.scale = scale;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }
}
