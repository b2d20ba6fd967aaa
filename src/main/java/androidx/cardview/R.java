package androidx.cardview;

import com.wangsu.muf.plugin.ModuleAnnotation;

@ModuleAnnotation("7e1efb7d303a22b56061cd859958fde5d2f2230c")
public final class R {
    private R() {
    }

    @ModuleAnnotation("7e1efb7d303a22b56061cd859958fde5d2f2230c")
    public static final class attr {
        public static final int cardBackgroundColor = 2130903173;
        public static final int cardCornerRadius = 2130903174;
        public static final int cardElevation = 2130903175;
        public static final int cardMaxElevation = 2130903177;
        public static final int cardPreventCornerOverlap = 2130903178;
        public static final int cardUseCompatPadding = 2130903179;
        public static final int cardViewStyle = 2130903180;
        public static final int contentPadding = 2130903265;
        public static final int contentPaddingBottom = 2130903266;
        public static final int contentPaddingLeft = 2130903267;
        public static final int contentPaddingRight = 2130903268;
        public static final int contentPaddingTop = 2130903269;

        private attr() {
        }
    }

    @ModuleAnnotation("7e1efb7d303a22b56061cd859958fde5d2f2230c")
    public static final class color {
        public static final int cardview_dark_background = 2131034160;
        public static final int cardview_light_background = 2131034161;
        public static final int cardview_shadow_end_color = 2131034162;
        public static final int cardview_shadow_start_color = 2131034163;

        private color() {
        }
    }

    @ModuleAnnotation("7e1efb7d303a22b56061cd859958fde5d2f2230c")
    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131099729;
        public static final int cardview_default_elevation = 2131099730;
        public static final int cardview_default_radius = 2131099731;

        private dimen() {
        }
    }

    @ModuleAnnotation("7e1efb7d303a22b56061cd859958fde5d2f2230c")
    public static final class style {
        public static final int Base_CardView = 2131820559;
        public static final int CardView = 2131820773;
        public static final int CardView_Dark = 2131820774;
        public static final int CardView_Light = 2131820775;

        private style() {
        }
    }

    @ModuleAnnotation("7e1efb7d303a22b56061cd859958fde5d2f2230c")
    public static final class styleable {
        public static final int[] CardView = {16843071, 16843072, 2130903173, 2130903174, 2130903175, 2130903177, 2130903178, 2130903179, 2130903265, 2130903266, 2130903267, 2130903268, 2130903269};
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;

        private styleable() {
        }
    }
}
