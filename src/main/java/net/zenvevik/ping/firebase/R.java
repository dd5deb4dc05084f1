package net.zenvevik.ping.firebase;

public final class R {
    public static final class attr {
        public static final int circleCrop = 0x7f0100e7;
        public static final int imageAspectRatio = 0x7f0100e6;
        public static final int imageAspectRatioAdjust = 0x7f0100e5;
    }
    public static final class id {
        public static final int adjust_height = 0x7f0d003d;
        public static final int adjust_width = 0x7f0d003e;
        public static final int crash_reporting_present = 0x7f0d0004;
        public static final int none = 0x7f0d0016;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f0b0008;
    }
    public static final class string {
        public static final int common_google_play_services_unknown_issue = 0x7f07001a;
    }
    public static final class styleable {
        public static final int[] LoadingImageView = { 0x7f0100e5, 0x7f0100e6, 0x7f0100e7 };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    }
}
