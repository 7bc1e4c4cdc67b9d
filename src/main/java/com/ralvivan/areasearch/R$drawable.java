package com.ralvivan.areasearch;

/**
 * Drawable resource IDs, type 0x02, from about_us_icon (0x7f020000) to warm_prompt (0x7f0200ad).
 * Each value must match the packaged resource table. A hand-edited value makes lookups return
 * another drawable or throw Resources.NotFoundException. The build regenerates this file from the
 * resource directories, so rename a resource file rather than a constant. These are compile-time
 * constants, and users copy the number into their own class files. Any class that reads them must
 * be recompiled whenever the file is regenerated.
 */
public final class R$drawable {
    public static final int about_us_icon = 2130837504;
    public static final int add_ip_nomal = 2130837505;
    public static final int add_ip_pressed = 2130837506;
    public static final int add_ip_selector = 2130837507;
    public static final int area_search = 2130837508;
    public static final int area_search_icon = 2130837509;
    public static final int area_show_setting = 2130837510;
    public static final int arrow_right = 2130837511;
    public static final int bg = 2130837512;
    public static final int bg_incall = 2130837513;
    public static final int bg_page = 2130837514;
    public static final int bg_settings_black_repeat = 2130837515;
    public static final int bg_settings_list_page = 2130837516;
    public static final int black_item_edit_bottom = 2130837517;
    public static final int black_item_edit_top = 2130837518;
    /**
     * Constant names follow resource file names exactly as spelled, so black_nomal, add_ip_nomal
     * and btn_blue_nomal must be referenced in that form.
     */
    public static final int black_nomal = 2130837519;
    public static final int black_selected = 2130837520;
    public static final int black_setting = 2130837521;
    public static final int block_black_edit_switch = 2130837522;
    public static final int block_blacklist_empty = 2130837523;
    public static final int block_call_empty = 2130837524;
    public static final int block_delete_btn = 2130837525;
    public static final int block_delete_btn_pressed = 2130837526;
    public static final int block_indicator_selected = 2130837527;
    public static final int block_indicator_unselected = 2130837528;
    public static final int block_keyword_empty = 2130837529;
    public static final int block_msg_delete = 2130837530;
    public static final int block_msg_empty = 2130837531;
    public static final int block_msg_more = 2130837532;
    public static final int block_msg_read = 2130837533;
    public static final int block_msg_unread = 2130837534;
    public static final int block_whitelist_empty = 2130837535;
    public static final int btn_bg = 2130837536;
    public static final int btn_bg_press = 2130837537;
    public static final int btn_bg_selector = 2130837538;
    public static final int btn_black_normal = 2130837539;
    public static final int btn_black_pressed = 2130837540;
    public static final int btn_blue_nomal = 2130837541;
    public static final int btn_blue_pressed = 2130837542;
    public static final int btn_disabled = 2130837543;
    public static final int btn_gray_normal = 2130837544;
    public static final int btn_gray_pressed = 2130837545;
    public static final int btn_green_normal = 2130837546;
    public static final int btn_green_pressed = 2130837547;
    public static final int call_log_type_in = 2130837548;
    public static final int call_log_type_miss = 2130837549;
    public static final int call_log_type_out = 2130837550;
    public static final int checkbox_checked = 2130837551;
    public static final int checkbox_disable_checked = 2130837552;
    public static final int checkbox_disable_unchecked = 2130837553;
    public static final int checkbox_unchecked = 2130837554;
    public static final int click_bg = 2130837555;
    public static final int clicked = 2130837556;
    public static final int confirm_input = 2130837557;
    public static final int confirm_input_press = 2130837558;
    public static final int confirm_input_selector = 2130837559;
    public static final int divider = 2130837560;
    public static final int edit_bg = 2130837561;
    public static final int friendloc_edit_bg = 2130837562;
    public static final int gd_page_indicator_dot = 2130837563;
    public static final int gd_page_indicator_dot_normal_focused = 2130837564;
    public static final int gd_page_indicator_dot_normal_normal = 2130837565;
    public static final int gd_page_indicator_dot_normal_pressed = 2130837566;
    public static final int gd_page_indicator_dot_selected_focused = 2130837567;
    public static final int gd_page_indicator_dot_selected_normal = 2130837568;
    public static final int gd_page_indicator_dot_selected_pressed = 2130837569;
    /**
     * gray_bg (0x7f020042) and graybg (0x7f020043) are distinct resources, not aliases.
     */
    public static final int gray_bg = 2130837570;
    public static final int graybg = 2130837571;
    public static final int guard_tab_selector = 2130837572;
    public static final int ic_launcher = 2130837573;
    public static final int icon_bg = 2130837574;
    public static final int ip_setting = 2130837575;
    public static final int line = 2130837576;
    public static final int list_line_pressed = 2130837577;
    public static final int list_selector = 2130837578;
    public static final int loc_search = 2130837579;
    public static final int loc_search_press = 2130837580;
    public static final int loc_search_selector = 2130837581;
    public static final int main_bg = 2130837582;
    public static final int msg_icon = 2130837583;
    public static final int mulit_checkbox_selector = 2130837584;
    public static final int multi_checkbox_nomal = 2130837585;
    public static final int multi_checkbox_selected = 2130837586;
    public static final int operating_step = 2130837587;
    public static final int panel_button_normal = 2130837588;
    public static final int panel_button_pressed = 2130837589;
    public static final int phone_icon = 2130837590;
    public static final int radio_selector_tab_text = 2130837591;
    public static final int recommend = 2130837592;
    public static final int secret_bg = 2130837593;
    public static final int secret_nomal = 2130837594;
    public static final int secret_press = 2130837595;
    public static final int select_bg = 2130837596;
    public static final int selector_block_delete = 2130837597;
    public static final int selector_block_tab = 2130837598;
    public static final int selector_block_tab_text = 2130837599;
    public static final int selector_btn_black = 2130837600;
    public static final int selector_btn_blue = 2130837601;
    public static final int selector_btn_gray = 2130837602;
    public static final int selector_btn_green = 2130837603;
    public static final int selector_btn_grey_text = 2130837604;
    public static final int selector_btn_text = 2130837605;
    public static final int selector_checkbox = 2130837606;
    public static final int selector_list_item = 2130837607;
    public static final int selector_list_settings_item = 2130837608;
    public static final int selector_panel_btn = 2130837609;
    public static final int selector_switch = 2130837610;
    public static final int selector_title_bar_back_bg = 2130837611;
    public static final int selector_title_bar_bg = 2130837612;
    public static final int selector_title_bar_btn_bg = 2130837613;
    public static final int selector_title_bar_settings_back_bg = 2130837614;
    public static final int setting_list_bg = 2130837615;
    /**
     * The settting_ prefix is part of the file names. Correcting the spelling here alone leaves no
     * matching resource and is overwritten on the next build.
     */
    public static final int settting_back_black_normal = 2130837616;
    public static final int settting_back_black_pressed = 2130837617;
    public static final int settting_list_bottom_bg = 2130837618;
    public static final int settting_list_pressed_bg = 2130837619;
    public static final int settting_title_bar_black_bg = 2130837620;
    public static final int single_checkbox_selector = 2130837621;
    public static final int single_choice_checked = 2130837622;
    public static final int single_choice_unchecked = 2130837623;
    public static final int single_selector_switch = 2130837624;
    public static final int step_1 = 2130837625;
    public static final int step_1_btn = 2130837626;
    public static final int step_1_btn_press = 2130837627;
    public static final int step_1_selector = 2130837628;
    public static final int step_2 = 2130837629;
    public static final int step_2_btn = 2130837630;
    public static final int step_2_btn_press = 2130837631;
    public static final int step_2_selector = 2130837632;
    public static final int step_3 = 2130837633;
    public static final int suggest = 2130837634;
    public static final int switch_off_normal = 2130837635;
    public static final int switch_on_normal = 2130837636;
    public static final int tab_btn_focus = 2130837637;
    public static final int tabicon_black_white_list = 2130837638;
    public static final int tabicon_black_white_list_normal = 2130837639;
    public static final int tabicon_black_white_list_selected = 2130837640;
    public static final int tabicon_call_record = 2130837641;
    public static final int tabicon_call_record_normal = 2130837642;
    public static final int tabicon_call_record_selected = 2130837643;
    public static final int tabicon_sms_record = 2130837644;
    public static final int tabicon_sms_record_normal = 2130837645;
    public static final int tabicon_sms_record_selected = 2130837646;
    public static final int title = 2130837647;
    public static final int title_bar_btn_normal = 2130837648;
    public static final int title_bar_btn_pressed = 2130837649;
    public static final int title_bar_set_btn_normal = 2130837650;
    public static final int title_bar_set_btn_pressed = 2130837651;
    /**
     * tran_bg (0x7f020094) and tranbg (0x7f020095) are separate entries, like gray_bg and graybg.
     */
    public static final int tran_bg = 2130837652;
    public static final int tranbg = 2130837653;
    public static final int umeng_fb_bar_bg = 2130837654;
    public static final int umeng_fb_blank_selector = 2130837655;
    public static final int umeng_fb_bottom_banner = 2130837656;
    public static final int umeng_fb_dev_bubble = 2130837657;
    public static final int umeng_fb_gradient_green = 2130837658;
    public static final int umeng_fb_gradient_orange = 2130837659;
    public static final int umeng_fb_gray_frame = 2130837660;
    public static final int umeng_fb_list_item = 2130837661;
    public static final int umeng_fb_list_item_pressed = 2130837662;
    public static final int umeng_fb_list_item_selector = 2130837663;
    public static final int umeng_fb_point_new = 2130837664;
    public static final int umeng_fb_point_normal = 2130837665;
    public static final int umeng_fb_see_list_normal = 2130837666;
    public static final int umeng_fb_see_list_pressed = 2130837667;
    public static final int umeng_fb_see_list_selector = 2130837668;
    public static final int umeng_fb_statusbar_icon = 2130837669;
    public static final int umeng_fb_submit_selector = 2130837670;
    public static final int umeng_fb_top_banner = 2130837671;
    public static final int umeng_fb_user_bubble = 2130837672;
    public static final int umeng_fb_write_normal = 2130837673;
    public static final int umeng_fb_write_pressed = 2130837674;
    public static final int umeng_fb_write_selector = 2130837675;
    public static final int unclicked = 2130837676;
    public static final int warm_prompt = 2130837677;
}
