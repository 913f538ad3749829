package com.mpaas.ocr.biz.api;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int detectAreaHeightWidthRatio = 2130903308;
        public static final int detectAreaMarginTop = 2130903309;
        public static final int detectAreaWidthPercent = 2130903310;
        public static final int detectCornerColor = 2130903311;
        public static final int detectCornerHeight = 2130903312;
        public static final int detectCornerLength = 2130903313;
        public static final int detectEdgeColor = 2130903314;
        public static final int detectEdgeWidth = 2130903315;
        public static final int maskBackgroundColor = 2130903564;
        public static final int mp_ocr_lefticon = 2130903595;
        public static final int mp_ocr_lefttext = 2130903596;
        public static final int mp_ocr_lefttextcolor = 2130903597;
        public static final int mp_ocr_lefttextsize = 2130903598;
        public static final int mp_ocr_righticon = 2130903599;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int mp_ocr_AU_MARGIN_UNIVERSAL = 2131100677;
        public static final int mp_ocr_AU_SPACE12 = 2131100678;
        public static final int mp_ocr_AU_TEXTSIZE5 = 2131100679;
        public static final int mp_ocr_common_dimen_118dp = 2131100680;
        public static final int mp_ocr_common_dimen_4px = 2131100681;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int mp_ocr_ic_back_normal = 2131165311;
        public static final int mp_ocr_ic_back_pressed = 2131165312;
        public static final int mp_ocr_ic_close = 2131165313;
        public static final int mp_ocr_ic_flash_off = 2131165314;
        public static final int mp_ocr_ic_flash_on = 2131165315;
        public static final int mp_ocr_selector_btn_back = 2131165316;

        private drawable() {
        }
    }

    public static final class id {
        public static final int cameraContainer = 2131230841;
        public static final int capture_mask = 2131230846;
        public static final int icon = 2131230966;
        public static final int img1 = 2131230991;
        public static final int img2 = 2131230992;
        public static final int left_icon = 2131231118;
        public static final int left_text = 2131231120;
        public static final int result = 2131231245;
        public static final int right_icon = 2131231247;
        public static final int root_view = 2131231268;
        public static final int title = 2131231396;
        public static final int title_ly = 2131231400;
        public static final int tv_rect_tip = 2131231581;
        public static final int txt = 2131231587;
        public static final int white_bottom = 2131231627;

        private id() {
        }
    }

    public static final class layout {
        public static final int mp_ocr_activity_detect = 2131427509;
        public static final int mp_ocr_activity_detect_maskarea = 2131427510;
        public static final int mp_ocr_common_iconview = 2131427511;
        public static final int mp_ocr_common_titlebar = 2131427512;

        private layout() {
        }
    }

    public static final class string {
        public static final int mp_ocr_capture_rect_tip = 2131755118;
        public static final int mp_ocr_scan_card = 2131755119;
        public static final int mp_ocr_scan_id_card_back = 2131755120;
        public static final int mp_ocr_scan_id_card_front = 2131755121;
        public static final int mp_ocr_tips_unable_to_flush = 2131755122;

        private string() {
        }
    }

    public static final class styleable {
        public static final int CaptureMaskView_detectAreaHeightWidthRatio = 0;
        public static final int CaptureMaskView_detectAreaMarginTop = 1;
        public static final int CaptureMaskView_detectAreaWidthPercent = 2;
        public static final int CaptureMaskView_detectCornerColor = 3;
        public static final int CaptureMaskView_detectCornerHeight = 4;
        public static final int CaptureMaskView_detectCornerLength = 5;
        public static final int CaptureMaskView_detectEdgeColor = 6;
        public static final int CaptureMaskView_detectEdgeWidth = 7;
        public static final int CaptureMaskView_maskBackgroundColor = 8;
        public static final int[] CaptureMaskView = new int[]{2130903308, 2130903309, 2130903310, 2130903311, 2130903312, 2130903313, 2130903314, 2130903315, 2130903564};
        public static final int mp_ocr_CommonTitleBar_mp_ocr_lefticon = 0;
        public static final int mp_ocr_CommonTitleBar_mp_ocr_lefttext = 1;
        public static final int mp_ocr_CommonTitleBar_mp_ocr_lefttextcolor = 2;
        public static final int mp_ocr_CommonTitleBar_mp_ocr_lefttextsize = 3;
        public static final int mp_ocr_CommonTitleBar_mp_ocr_righticon = 4;
        public static final int[] mp_ocr_CommonTitleBar = new int[]{2130903595, 2130903596, 2130903597, 2130903598, 2130903599};

        private styleable() {
        }
    }
}
