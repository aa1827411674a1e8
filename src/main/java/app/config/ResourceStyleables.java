package app.config;

import com.melnetro.worldtalk.huawei.R;

/**
 * Attribute sets that the custom views read in their constructors. Each array comes from a
 * declare-styleable in attrs_widgets.xml; the views index into it by position (see the comment of
 * each entry).
 */
public final class ResourceStyleables {

    private ResourceStyleables() {
    }

    public static final class styleable {

        private styleable() {
        }

        /** 0 border colour, 1 border width, 2 round radius, 3 type. */
        public static final int[] ImageViewPlus = R.styleable.ImageViewPlus;

        /** 0 hint text size, 1 multiple text size, 2 hide arc track, 3 hide track circle, 4 show hint. */
        public static final int[] ExposureProgressView = R.styleable.ExposureProgressView;

        /** 0 size, 1 colour. */
        public static final int[] QMUILoadingView = R.styleable.QMUILoadingView;

        /** 0 top offset. */
        public static final int[] CTTourHeaderScrollView = R.styleable.CTTourHeaderScrollView;

        /** 0 animating colour, 1 spinner style, 2 normal colour. */
        public static final int[] BallPulseFooter = R.styleable.BallPulseFooter;

        /** 0 visible tab count. */
        public static final int[] IncomeDetailIndicator = R.styleable.IncomeDetailIndicator;

        /** 0 show the text as hint. */
        public static final int[] ChatSearchBar = R.styleable.ChatSearchBar;

        /** 0 background colour, 1 code, 2 font size, 3 line count, 4 point count. */
        public static final int[] VerifyCodeView = R.styleable.VerifyCodeView;
    }
}
