package net.zenvevik.autobind;

public final class R {
    public static final class attr {
        public static final int layoutManager = 2130772237;
        public static final int reverseLayout = 2130772239;
        public static final int spanCount = 2130772238;
        public static final int stackFromEnd = 2130772240;
    }
    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230844;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230845;
        public static final int item_touch_helper_swipe_escape_velocity = 2131230846;
    }
    public static final class id {
        public static final int dataBinding = 2131558405;
        public static final int item_touch_helper_previous_elevation = 2131558407;
        public static final int onAttachStateChangeListener = 2131558408;
        public static final int onDateChanged = 2131558409;
        public static final int tag_autobind_binder = 2131558413;
        public static final int textWatcher = 2131558414;
    }
    public static final class layout {
        public static final int _autobind_template = 2130968576;
    }
    public static final class styleable {
        public static final int[] RecyclerView = { 16842948, 16842993, 2130772237, 2130772238, 2130772239, 2130772240 };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
    }
}
