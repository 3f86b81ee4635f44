package kr.co.renberel;

public final class R {
    private R() {}

    public static final class color {
        private color() {}



        public static int black = 0x7f050021;

        public static int colorAccent = 0x7f05002e;

        public static int colorPrimary = 0x7f05002f;

        public static int colorPrimaryDark = 0x7f050030;

        public static int purple_200 = 0x7f050301;

        public static int purple_500 = 0x7f050302;

        public static int purple_700 = 0x7f050303;

        public static int teal_200 = 0x7f050310;

        public static int teal_700 = 0x7f050311;

        public static int white = 0x7f050314;

    }


    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_background = 0x7f0700a0;

        public static int ic_launcher_foreground = 0x7f0700a1;

        public static int splash = 0x7f0700f1;

    }


    public static final class id {
        private id() {}



        public static int image = 0x7f0800dd;

        public static int progressbar = 0x7f080166;

        public static int webview = 0x7f0801eb;

    }


    public static final class layout {
        private layout() {}


        public static int activity_main = 0x7f0b001c;

        public static int activity_splash = 0x7f0b001d;

    }


    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0d0000;

        public static int ic_launcher_foreground = 0x7f0d0001;

        public static int ic_launcher_round = 0x7f0d0002;

    }


    public static final class string {
        private string() {}


        public static int app_name = 0x7f10001c;

        public static int confirm = 0x7f10003a;

        public static int gcm_defaultSenderId = 0x7f100041;

        public static int google_api_key = 0x7f100042;

        public static int google_app_id = 0x7f100043;

        public static int google_crash_reporting_api_key = 0x7f100044;

        public static int google_storage_bucket = 0x7f100045;

        public static int project_id = 0x7f1000b2;

    }


    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f11000b;

        public static int Base_Theme_GaramsystemADM = 0x7f11005a;

        public static int mydialog = 0x7f11045f;

        public static int progressbar = 0x7f110460;

    }


    public static final class xml {
        private xml() {}


        public static int backup_rules = 0x7f130000;

        public static int data_extraction_rules = 0x7f130001;

        public static int filepaths = 0x7f130002;

    }

}
