// Stand-in for BasePopup 2.x (razerdp.util.animation): a vertical move for AnimationHelper, in
// fractions of the popup's own height (FROM_* enter, TO_* leave).
package razerdp.util.animation;

public class TranslationConfig {

    public static final TranslationConfig FROM_BOTTOM = new TranslationConfig(1f, 0f);
    public static final TranslationConfig TO_BOTTOM = new TranslationConfig(0f, 1f);
    public static final TranslationConfig FROM_TOP = new TranslationConfig(-1f, 0f);
    public static final TranslationConfig TO_TOP = new TranslationConfig(0f, -1f);

    final float fromY;
    final float toY;

    public TranslationConfig(float fromY, float toY) {
        this.fromY = fromY;
        this.toY = toY;
    }
}
