package com.ralvivan.areasearch;

/**
 * View and item IDs, type 0x07, from top (0x7f070000) to umeng_fb_submit (0x7f07009d). The entry
 * numbers reflect the order the build assigned them, so code must not derive one ID from another
 * by arithmetic. A layout change can shift every value after it.
 */
public final class R$id {
    public static final int add = 2131165207;
    public static final int add_ip_btn = 2131165243;
    public static final int address_text = 2131165285;
    public static final int area_textview = 2131165300;
    public static final int bcl_ok = 2131165253;
    public static final int black_checkbox = 2131165197;
    public static final int black_name_text = 2131165195;
    public static final int black_number_text = 2131165196;
    public static final int black_switch_btn = 2131165205;
    public static final int block_call = 2131165202;
    public static final int block_sms = 2131165201;
    /**
     * top, bottom, left, right, the center ids, single, multiple and created hold the lowest
     * entries, 0x00 to 0x09.
     */
    public static final int bottom = 2131165185;
    public static final int btn_cancel = 2131165204;
    public static final int btn_save = 2131165203;
    public static final int call_checkbox = 2131165210;
    public static final int call_img = 2131165281;
    public static final int call_number_text = 2131165208;
    public static final int call_time_text = 2131165209;
    public static final int calllog_listview = 2131165280;
    public static final int center = 2131165190;
    public static final int center_horizontal = 2131165189;
    public static final int center_text = 2131165305;
    public static final int center_vertical = 2131165188;
    /**
     * Names such as choie_by_calllog_btn and chpice_ip_text are the spellings used in the layout
     * XML. Both sides must change together, in the XML, for lookups to keep working.
     */
    public static final int choice_manual_btn = 2131165229;
    public static final int choice_number_tv = 2131165230;
    public static final int choie_by_calllog_btn = 2131165227;
    public static final int choie_by_contacts_btn = 2131165226;
    public static final int chpice_ip_text = 2131165241;
    public static final int city_choice_layout = 2131165238;
    public static final int city_text_content = 2131165239;
    public static final int confirm_btn = 2131165307;
    public static final int confirm_getloc_btn = 2131165231;
    public static final int contacts_listview = 2131165302;
    public static final int created = 2131165193;
    public static final int current_block_mode_text = 2131165276;
    public static final int current_call_mode_text = 2131165278;
    public static final int date_text = 2131165284;
    public static final int del_friend = 2131165221;
    public static final int friend_setting_btn = 2131165222;
    public static final int friends_listview = 2131165220;
    public static final int icon = 2131165206;
    public static final int img_item = 2131165248;
    public static final int incall_layout = 2131165287;
    public static final int incall_setting_text = 2131165286;
    public static final int incall_show_setting = 2131165290;
    public static final int incall_show_time_setting = 2131165291;
    public static final int incall_text_color_setting = 2131165289;
    public static final int incall_text_size_setting = 2131165288;
    public static final int ip_checkbox = 2131165245;
    public static final int ip_listview = 2131165242;
    public static final int ip_number_textview = 2131165244;
    public static final int ip_text_content = 2131165236;
    public static final int ip_text_title = 2131165235;
    public static final int jifen_text = 2131165246;
    public static final int left = 2131165186;
    public static final int left_line = 2131165212;
    public static final int line_first = 2131165237;
    public static final int line_second = 2131165240;
    public static final int look_friends_btn = 2131165232;
    public static final int main_listview = 2131165247;
    public static final int mode_1_text = 2131165263;
    public static final int mode_2_text = 2131165266;
    public static final int mode_3_text = 2131165269;
    public static final int mode_4_text = 2131165272;
    public static final int multiple = 2131165192;
    public static final int name_edit = 2131165199;
    public static final int name_text = 2131165282;
    public static final int number_edit = 2131165198;
    public static final int number_text = 2131165283;
    public static final int operating_step_tv = 2131165225;
    public static final int operators_textview = 2131165301;
    public static final int outcall_layout = 2131165293;
    public static final int outcall_setting_text = 2131165292;
    public static final int outcall_show_setting = 2131165296;
    public static final int outcall_show_time_setting = 2131165297;
    public static final int outcall_text_color_setting = 2131165295;
    public static final int outcall_text_size_setting = 2131165294;
    public static final int prompt_tv = 2131165223;
    public static final int recommand_bottom_bar_s = 2131165303;
    public static final int recommand_checkbox = 2131165308;
    public static final int recommand_number_edit = 2131165228;
    public static final int recommend_friends_btn = 2131165224;
    public static final int right = 2131165187;
    public static final int right_line = 2131165216;
    public static final int rl_root = 2131165298;
    public static final int ruler = 2131165304;
    public static final int saorao_call_setting_layout = 2131165277;
    /**
     * Each mode row takes three consecutive IDs in row, checkbox, text order. For mode 1 these are
     * 0x7f07004d, 0x7f07004e and 0x7f07004f. That order comes from the layout, not from any rule
     * code may rely on.
     */
    public static final int saorao_mode_1 = 2131165261;
    public static final int saorao_mode_2 = 2131165264;
    public static final int saorao_mode_3 = 2131165267;
    public static final int saorao_mode_4 = 2131165270;
    public static final int saorao_mode_checkbox_1 = 2131165262;
    public static final int saorao_mode_checkbox_2 = 2131165265;
    public static final int saorao_mode_checkbox_3 = 2131165268;
    public static final int saorao_mode_checkbox_4 = 2131165271;
    public static final int saorao_mode_setting_layout = 2131165275;
    public static final int saorao_msg_address = 2131165254;
    public static final int saorao_msg_body = 2131165256;
    public static final int saorao_msg_delete = 2131165258;
    public static final int saorao_msg_more = 2131165259;
    public static final int saorao_msg_oper = 2131165257;
    public static final int saorao_msg_time = 2131165255;
    public static final int saorao_setting_mode_checkbox = 2131165274;
    public static final int saorao_switch_setting_layout = 2131165273;
    public static final int select_all_btn = 2131165306;
    public static final int single = 2131165191;
    public static final int switch_ip_layout = 2131165234;
    public static final int tab_black = 2131165250;
    public static final int tab_keyword = 2131165251;
    public static final int tab_text = 2131165279;
    public static final int tab_white = 2131165252;
    public static final int text_item = 2131165249;
    public static final int tishi_title = 2131165233;
    public static final int title_bar_back = 2131165213;
    public static final int title_bar_btn = 2131165218;
    public static final int title_bar_layout = 2131165211;
    public static final int title_bar_set_btn = 2131165217;
    public static final int title_bar_settings_back = 2131165214;
    public static final int title_bar_title = 2131165215;
    public static final int title_text = 2131165299;
    public static final int toggle_layout = 2131165200;
    public static final int top = 2131165184;
    public static final int top_layout = 2131165260;
    public static final int top_title = 2131165219;
    public static final int umeng_common_app = 2131165309;
    public static final int umeng_common_appIcon = 2131165310;
    public static final int umeng_common_description = 2131165314;
    public static final int umeng_common_notification = 2131165312;
    public static final int umeng_common_progress_bar = 2131165315;
    public static final int umeng_common_progress_text = 2131165311;
    public static final int umeng_common_title = 2131165313;
    public static final int umeng_fb_age_spinner = 2131165339;
    public static final int umeng_fb_atomLinearLayout = 2131165316;
    public static final int umeng_fb_atom_left_margin = 2131165317;
    public static final int umeng_fb_atom_right_margin = 2131165321;
    public static final int umeng_fb_atomtxt = 2131165319;
    public static final int umeng_fb_bottom_sub = 2131165323;
    public static final int umeng_fb_btnSendFb = 2131165325;
    public static final int umeng_fb_bubble = 2131165318;
    public static final int umeng_fb_content = 2131165338;
    public static final int umeng_fb_conversation_title = 2131165322;
    public static final int umeng_fb_dev_reply = 2131165329;
    public static final int umeng_fb_editTxtFb = 2131165324;
    public static final int umeng_fb_exitBtn = 2131165333;
    public static final int umeng_fb_feedbackpreview = 2131165328;
    public static final int umeng_fb_gender_spinner = 2131165340;
    public static final int umeng_fb_goback_btn = 2131165336;
    public static final int umeng_fb_imgBtn_submitFb = 2131165326;
    public static final int umeng_fb_new_dev_reply_box = 2131165332;
    public static final int umeng_fb_new_reply_alert_title = 2131165331;
    public static final int umeng_fb_new_reply_notifier = 2131165327;
    public static final int umeng_fb_rootId = 2131165335;
    public static final int umeng_fb_see_detail_btn = 2131165334;
    public static final int umeng_fb_see_list_btn = 2131165337;
    public static final int umeng_fb_stateOrTime = 2131165320;
    public static final int umeng_fb_state_or_date = 2131165330;
    public static final int umeng_fb_submit = 2131165341;
    /**
     * view_pager is entry 0x0a, directly after the ten low entries starting at top.
     */
    public static final int view_pager = 2131165194;
}
