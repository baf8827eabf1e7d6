package androidx.navigation.common;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int action = 2131034121;
        public static int argType = 2131034193;
        public static int destination = 2131034655;
        public static int enterAnim = 2131034730;
        public static int exitAnim = 2131034743;
        public static int launchSingleTop = 2131034967;
        public static int mimeType = 2131035206;
        public static int nullable = 2131035336;
        public static int popEnterAnim = 2131035409;
        public static int popExitAnim = 2131035410;
        public static int popUpTo = 2131035411;
        public static int popUpToInclusive = 2131035412;
        public static int popUpToSaveState = 2131035413;
        public static int restoreState = 2131035460;
        public static int route = 2131035467;
        public static int startDestination = 2131035599;
        public static int uri = 2131035830;

        private attr() {
        }
    }

    public static final class styleable {
        public static int NavAction_android_id = 0;
        public static int NavAction_destination = 1;
        public static int NavAction_enterAnim = 2;
        public static int NavAction_exitAnim = 3;
        public static int NavAction_launchSingleTop = 4;
        public static int NavAction_popEnterAnim = 5;
        public static int NavAction_popExitAnim = 6;
        public static int NavAction_popUpTo = 7;
        public static int NavAction_popUpToInclusive = 8;
        public static int NavAction_popUpToSaveState = 9;
        public static int NavAction_restoreState = 10;
        public static int NavArgument_android_defaultValue = 1;
        public static int NavArgument_android_name = 0;
        public static int NavArgument_argType = 2;
        public static int NavArgument_nullable = 3;
        public static int NavDeepLink_action = 1;
        public static int NavDeepLink_android_autoVerify = 0;
        public static int NavDeepLink_mimeType = 2;
        public static int NavDeepLink_uri = 3;
        public static int NavGraphNavigator_startDestination = 0;
        public static int Navigator_android_id = 1;
        public static int Navigator_android_label = 0;
        public static int Navigator_route = 2;
        public static int[] NavAction = {16842960, 2131034655, 2131034730, 2131034743, 2131034967, 2131035409, 2131035410, 2131035411, 2131035412, 2131035413, 2131035460};
        public static int[] NavArgument = {16842755, 16843245, 2131034193, 2131035336};
        public static int[] NavDeepLink = {16844014, 2131034121, 2131035206, 2131035830};
        public static int[] NavGraphNavigator = {2131035599};
        public static int[] Navigator = {16842753, 16842960, 2131035467};

        private styleable() {
        }
    }
}
