package com.dralevex.game.xindong.g11562;

public final class R {
	public static final class xml {
		public static final int filepaths=0x7f060000;
	}
    public static final class style {
        public static final int Animation=0x7f050000;
        public static final int SplashTheme=0x7f050001;
        public static final int qk_game_style_loading=0x7f050002;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int qk_game_view_loading=0x7f030001;
    }
    public static final class id {
        public static final int iv_last_splash=0x7f020000;
        public static final int iv_url_back=0x7f020001;
        public static final int myProgressBar=0x7f020002;
        public static final int qk_img_loading=0x7f020003;
        public static final int rl_webview=0x7f020004;
        public static final int wb_main_game=0x7f020005;
        public static final int wv_url=0x7f020006;
    }
    public static final class drawable {
        public static final int icon=0x7f010000;
        public static final int dralevex_splash_img_0=0x7f01000f;
        public static final int permission_icon_phone=0x7f01000d;
        public static final int permission_icon_read=0x7f01000e;
        public static final int qk_game_load01=0x7f010001;
        public static final int qk_game_load02=0x7f010002;
        public static final int qk_game_load03=0x7f010003;
        public static final int qk_game_load04=0x7f010004;
        public static final int qk_game_load05=0x7f010005;
        public static final int qk_game_load06=0x7f010006;
        public static final int qk_game_load07=0x7f010007;
        public static final int qk_game_load08=0x7f010008;
        public static final int qk_game_loadbg=0x7f010009;
        public static final int qk_game_loading=0x7f01000a;
        public static final int qk_url_back=0x7f01000b;
        public static final int splash_img_0=0x7f01000c;
    }
    public static final class attr {
    }
}
