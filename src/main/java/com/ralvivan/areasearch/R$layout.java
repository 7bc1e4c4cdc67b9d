package com.ralvivan.areasearch;

/**
 * Layout resource IDs, type 0x03, from black_item (0x7f030000) to umeng_fb_send_feedback
 * (0x7f03002e). Each identifies the XML file of the same name for setContentView or
 * LayoutInflater.inflate. Passing an ID of another type here fails at inflation time, not at
 * compile time, since all are plain ints.
 */
public final class R$layout {
    public static final int black_item = 2130903040;
    public static final int black_item_editor = 2130903041;
    public static final int black_widget = 2130903042;
    public static final int block_black_item = 2130903043;
    public static final int block_black_list = 2130903044;
    public static final int block_white_item = 2130903045;
    public static final int block_white_list = 2130903046;
    public static final int blue_line = 2130903047;
    public static final int call_item = 2130903048;
    public static final int divider = 2130903049;
    public static final int fragment_title_bar = 2130903050;
    public static final int friend_loc_list = 2130903051;
    public static final int friend_location = 2130903052;
    public static final int friend_location_setting = 2130903053;
    public static final int ip = 2130903054;
    public static final int ip_listview_item = 2130903055;
    public static final int main = 2130903056;
    public static final int main_listview_item = 2130903057;
    public static final int saorao_black_item = 2130903058;
    public static final int saorao_black_white = 2130903059;
    public static final int saorao_call = 2130903060;
    public static final int saorao_call_operate_list = 2130903061;
    public static final int saorao_main = 2130903062;
    public static final int saorao_mms = 2130903063;
    public static final int saorao_mms_item = 2130903064;
    public static final int saorao_mms_oparate_item = 2130903065;
    public static final int saorao_mms_operate_list = 2130903066;
    public static final int saorao_mode_list = 2130903067;
    public static final int saorao_setting_main = 2130903068;
    public static final int saorao_tab_indicator = 2130903069;
    public static final int second_way_for_black = 2130903070;
    public static final int second_way_item = 2130903071;
    public static final int show_area = 2130903072;
    public static final int show_area_setting = 2130903073;
    public static final int show_pos = 2130903074;
    public static final int tel_area = 2130903075;
    public static final int three_way_for_black = 2130903076;
    public static final int three_way_item = 2130903077;
    public static final int umeng_common_download_notification = 2130903078;
    public static final int umeng_fb_atom = 2130903079;
    public static final int umeng_fb_conversation = 2130903080;
    public static final int umeng_fb_conversation_item = 2130903081;
    public static final int umeng_fb_conversations = 2130903082;
    public static final int umeng_fb_conversations_item = 2130903083;
    public static final int umeng_fb_list_item = 2130903084;
    public static final int umeng_fb_new_reply_alert_dialog = 2130903085;
    public static final int umeng_fb_send_feedback = 2130903086;
}
