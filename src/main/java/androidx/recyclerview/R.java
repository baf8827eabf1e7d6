package androidx.recyclerview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int fastScrollEnabled = 2131034776;
        public static int fastScrollHorizontalThumbDrawable = 2131034777;
        public static int fastScrollHorizontalTrackDrawable = 2131034778;
        public static int fastScrollVerticalThumbDrawable = 2131034779;
        public static int fastScrollVerticalTrackDrawable = 2131034780;
        public static int layoutManager = 2131034971;
        public static int recyclerViewStyle = 2131035449;
        public static int reverseLayout = 2131035461;
        public static int spanCount = 2131035581;
        public static int stackFromEnd = 2131035597;

        private attr() {
        }
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 2131231420;
        public static int fastscroll_margin = 2131231421;
        public static int fastscroll_minimum_range = 2131231422;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131231430;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131231431;
        public static int item_touch_helper_swipe_escape_velocity = 2131231432;

        private dimen() {
        }
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 2131428771;

        private id() {
        }
    }

    public static final class styleable {
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
        public static int[] RecyclerView = {16842948, 16842987, 16842993, 2131034776, 2131034777, 2131034778, 2131034779, 2131034780, 2131034971, 2131035461, 2131035581, 2131035597};

        private styleable() {
        }
    }
}
