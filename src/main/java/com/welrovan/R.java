package com.welrovan;

public final class R {
    private R() {
    }

    public static final class color {

        public static int browser_progress = 2131034151;

        public static int browser_toolbar = 2131034152;
        /**
         * App specific colors
         */
        public static int launcher_background = 2131034209;

        public static int text_hint = 2131034883;
        /**
         * Text colors
         */
        public static int text_primary = 2131034884;

        public static int text_secondary = 2131034885;

        public static int white = 2131034888;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_arrow_back = 2131165318;

        public static int ic_arrow_forward = 2131165320;

        public static int ic_close = 2131165329;

        public static int ic_home = 2131165330;
        /**
         * Launcher icon components
         */
        public static int ic_launcher_background = 2131165332;

        public static int ic_launcher_foreground = 2131165333;

        public static int ic_refresh = 2131165341;

        public static int ic_settings = 2131165343;

        private drawable() {
        }
    }

    public static final class id {

        public static int appGrid = 2131230800;
        /**
         * App item layout components
         */
        public static int appIcon = 2131230801;
        public static int appName = 2131230802;

        public static int backButton = 2131230810;

        public static int clearButton = 2131230839;

        public static int forwardButton = 2131230921;

        public static int homeButton = 2131230938;

        public static int progressBar = 2131231082;

        public static int refreshButton = 2131231088;
        /**
         * UI element IDs
         */
        public static int settingsButton = 2131231120;

        public static int swipeRefresh = 2131231159;

        public static int toolbar = 2131231195;

        public static int topBar = 2131231197;

        public static int urlBar = 2131231212;

        public static int webView = 2131231223;

        private id() {
        }
    }

    public static final class layout {
        /**
         * Main activity (launcher UI)
         */
        public static int activity_main = 2131427357;
        /**
         * App item layout for launcher grid
         */
        public static int item_app = 2131427376;
        /**
         * Browser activity layout
         */
        public static int activity_browser = 2131427356;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;

        private mipmap() {
        }
    }

    public static final class string {
        /**
         * App accessibility descriptions
         */
        public static int app_icon = 2131689500;
        /**
         * Home screen
         */
        public static int home = 2131689529;
        /**
         * Web browser
         */
        public static int back = 2131689503;

        public static int forward = 2131689527;

        public static int refresh = 2131689639;

        public static int clear = 2131689520;

        public static int search_hint = 2131689640;

        public static int app_name = 2131689501;
        /**
         * Settings screen
         */
        public static int settings = 2131689645;
        /**
         * Launcher grid
         */
        public static int launcher_title = 2131689533;

        public static int launcher_subtitle = 2131689532;

        private string() {
        }
    }

    public static final class style {
        /**
         * Base application theme for the launcher mode
         */
        public static int Theme_Launcher = 2131755559;

        private style() {
        }
    }
}
