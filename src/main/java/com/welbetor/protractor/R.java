package com.welbetor.protractor;

public final class R {
	private R() {
	}

	public static final class color {
		public static final int black = 2131034145;
		public static final int black_overlay = 2131034146;
		public static final int border = 2131034147;
		public static final int clear = 2131034162;
		public static final int disable = 2131034205;
		public static final int light_blue_600 = 2131034212;
		public static final int light_blue_900 = 2131034213;
		public static final int light_blue_A200 = 2131034214;
		public static final int light_blue_A400 = 2131034215;
		public static final int primary = 2131034872;
		public static final int red = 2131034881;
		public static final int secondary = 2131034884;
		public static final int secondarySystemBackground = 2131034885;
		public static final int segmentBackground = 2131034890;
		public static final int segmentSelect = 2131034891;
		public static final int separator = 2131034892;
		public static final int systemBackground = 2131034899;
		public static final int systemBlue = 2131034900;
		public static final int toolBar = 2131034901;
		public static final int white = 2131034904;

		private color() {
		}
	}

	public static final class drawable {
		public static final int i_camera = 2131165321;
		public static final int i_no_camera = 2131165322;
		public static final int i_no_rotate = 2131165323;
		public static final int i_protractor = 2131165324;
		public static final int i_rotate = 2131165325;
		public static final int ic_launcher_background = 2131165336;
		public static final int ic_launcher_foreground = 2131165337;
		public static final int icon_bell = 2131165346;
		public static final int icon_camera_on_rectangle = 2131165347;
		public static final int icon_checkmark = 2131165348;
		public static final int icon_chevron_left = 2131165349;
		public static final int icon_chevron_right = 2131165350;
		public static final int icon_ellipsis_message = 2131165351;
		public static final int icon_figure_child = 2131165352;
		public static final int icon_gear = 2131165353;
		public static final int icon_hand_raised = 2131165354;
		public static final int icon_iphone_gen3_radiowaves_left_and_right = 2131165355;
		public static final int icon_lock = 2131165356;
		public static final int icon_lock_open = 2131165357;
		public static final int icon_lock_shield = 2131165358;
		public static final int icon_network = 2131165359;
		public static final int icon_paperplane = 2131165360;
		public static final int icon_pencil_line = 2131165361;
		public static final int icon_scroll = 2131165362;
		public static final int icon_square_and_arrow_down = 2131165363;
		public static final int icon_square_and_pencil = 2131165364;
		public static final int icon_square_on_square = 2131165365;
		public static final int icon_star_leadinghalf_filled = 2131165366;
		public static final int shape_clear_background = 2131165440;
		public static final int shape_screenshot_border = 2131165441;
		public static final int shape_segment_background = 2131165442;
		public static final int shape_segment_select = 2131165443;
		public static final int shape_sidebar_list_background = 2131165444;
		public static final int shape_text_field_rounded_rect = 2131165445;

		private drawable() {
		}
	}

	public static final class id {
		public static final int about_recycler_view = 2131230734;
		public static final int about_text_label = 2131230735;
		public static final int accessory_image_view = 2131230770;
		public static final int ad_view_container = 2131230793;
		public static final int agreement_button = 2131230795;
		public static final int alert_title = 2131230797;
		public static final int all_rights_textView = 2131230801;
		public static final int back_image_view = 2131230814;
		public static final int back_label = 2131230815;
		public static final int camera_select0 = 2131230830;
		public static final int camera_select1 = 2131230831;
		public static final int camera_select_bg = 2131230832;
		public static final int cancel = 2131230833;
		public static final int contact_recycler_view = 2131230857;
		public static final int contact_text_label = 2131230858;
		public static final int content_textView = 2131230862;
		public static final int copyright_textView = 2131230866;
		public static final int degree_edittext = 2131230879;
		public static final int detail_text_label = 2131230880;
		public static final int draw_view = 2131230903;
		public static final int edit_button = 2131230910;
		public static final int imageView = 2131230961;
		public static final int input_custom_size = 2131230966;
		public static final int item_detail_container = 2131230971;
		public static final int label_angle = 2131230975;
		public static final int label_angle2 = 2131230976;
		public static final int layout_camera_items = 2131230979;
		public static final int layout_protractor_main = 2131230980;
		public static final int layout_rotate_items = 2131230981;
		public static final int layout_segment_camera = 2131230982;
		public static final int layout_segment_rotate = 2131230983;
		public static final int lock_button = 2131230992;
		public static final int main_layout = 2131230994;
		public static final int minute_edittext = 2131231023;
		public static final int ok = 2131231074;
		public static final int personalized_recycler_view = 2131231105;
		public static final int personalized_text_label = 2131231106;
		public static final int policy_recycler_view = 2131231108;
		public static final int policy_text_label = 2131231109;
		public static final int privacy_button = 2131231114;
		public static final int privacy_scrollView = 2131231115;
		public static final int protection_of_minors_recycler_view = 2131231118;
		public static final int protection_of_minors_text_label = 2131231119;
		public static final int protractor_imageView = 2131231120;
		public static final int protractor_view = 2131231121;
		public static final int rotate_select0 = 2131231131;
		public static final int rotate_select1 = 2131231132;
		public static final int rotate_select_bg = 2131231133;
		public static final int screenshot_border = 2131231141;
		public static final int screenshot_button = 2131231142;
		public static final int screenshot_image_view = 2131231143;
		public static final int second_edittext = 2131231159;
		public static final int separator = 2131231163;
		public static final int settings_button = 2131231164;
		public static final int settings_content = 2131231165;
		public static final int sounds_haptics_recycler_view = 2131231180;
		public static final int sounds_haptics_text_label = 2131231181;
		public static final int state_switch = 2131231199;
		public static final int surface_view = 2131231207;
		public static final int textView2 = 2131231229;
		public static final int textView3 = 2131231230;
		public static final int text_label = 2131231234;
		public static final int title_bar = 2131231244;
		public static final int title_label = 2131231245;
		public static final int tool_view = 2131231248;
		public static final int view = 2131231269;

		private id() {
		}
	}

	public static final class layout {
		public static final int activity_main = 2131427356;
		public static final int activity_policy = 2131427357;
		public static final int activity_settings = 2131427358;
		public static final int input_custom_angle = 2131427377;
		public static final int layout_list_default_cell = 2131427378;
		public static final int layout_list_section_header = 2131427379;
		public static final int layout_list_switch_cell = 2131427380;
		public static final int layout_list_text_cell = 2131427381;
		public static final int layout_list_value_cell_on = 2131427383;
		public static final int layout_privacy = 2131427382;

		private layout() {
		}
	}

	public static final class mipmap {
		public static final int ic_launcher = 2131558400;
		public static final int ic_launcher_background = 2131558401;
		public static final int ic_launcher_foreground = 2131558402;
		public static final int ic_launcher_round = 2131558403;

		private mipmap() {
		}
	}

	public static final class raw {
		public static final int begin_record = 2131689472;
		public static final int end_record = 2131689473;
		public static final int photo_shutter = 2131689474;

		private raw() {
		}
	}

	public static final class string {
		public static final int k_about = 2131755063;
		public static final int k_angle = 2131755064;
		public static final int k_application_name = 2131755065;
		public static final int k_back = 2131755066;
		public static final int k_cancel = 2131755067;
		public static final int k_check_for_update = 2131755068;
		public static final int k_contact_us = 2131755069;
		public static final int k_copied = 2131755070;
		public static final int k_copyright = 2131755071;
		public static final int k_email_us = 2131755072;
		public static final int k_explore_more_apps = 2131755073;
		public static final int k_haptics = 2131755074;
		public static final int k_icp = 2131755075;
		public static final int k_kids_mode = 2131755076;
		public static final int k_ok = 2131755077;
		public static final int k_personalized_ads = 2131755078;
		public static final int k_policy = 2131755079;
		public static final int k_privacy = 2131755080;
		public static final int k_privacy_settings = 2131755081;
		public static final int k_products = 2131755082;
		public static final int k_rate_us = 2131755083;
		public static final int k_settings = 2131755084;
		public static final int k_share_this_app = 2131755085;
		public static final int k_sound = 2131755086;
		public static final int k_sounds_haptics = 2131755087;
		public static final int k_teen_mode = 2131755088;
		public static final int k_text_us = 2131755089;
		public static final int k_user_agreement = 2131755090;
		public static final int k_visit_our_website = 2131755091;
		public static final int k_wishing_every_child_a_bright_future = 2131755092;

		private string() {
		}
	}

	public static final class style {
		public static final int PrimaryTheme = 2131820871;
		public static final int SecondaryTheme = 2131820889;

		private style() {
		}
	}

	public static final class xml {
		public static final int backup_rules = 2131951616;
		public static final int data_extraction_rules = 2131951617;

		private xml() {
		}
	}
}
