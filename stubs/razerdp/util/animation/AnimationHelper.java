// Stand-in for BasePopup 2.x (razerdp.util.animation): builds the show/dismiss Animation of a popup
// from scale and translation steps.
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;
import java.util.List;

public final class AnimationHelper {

    static final long DURATION = 300;

    private AnimationHelper() {
    }

    public static AnimationBuilder asAnimation() {
        return new AnimationBuilder();
    }

    public static class AnimationBuilder {
        private final List<ScaleConfig> scales = new ArrayList<>();
        private final List<TranslationConfig> translations = new ArrayList<>();

        public AnimationBuilder withScale(ScaleConfig... configs) {
            for (ScaleConfig c : configs) scales.add(c);
            return this;
        }

        public AnimationBuilder withTranslation(TranslationConfig... configs) {
            for (TranslationConfig c : configs) translations.add(c);
            return this;
        }

        public Animation toShow() {
            return build(true);
        }

        public Animation toDismiss() {
            return build(false);
        }

        private Animation build(boolean show) {
            AnimationSet set = new AnimationSet(true);
            for (ScaleConfig c : scales) {
                float from = show ? c.scale : 1f, to = show ? 1f : c.scale;
                set.addAnimation(new ScaleAnimation(from, to, from, to,
                        Animation.RELATIVE_TO_SELF, c.pivotX, Animation.RELATIVE_TO_SELF, c.pivotY));
            }
            for (TranslationConfig c : translations) {
                set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, c.fromY, Animation.RELATIVE_TO_SELF, c.toY));
            }
            set.setDuration(DURATION);
            set.setFillAfter(!show);
            return set;
        }
    }
}
