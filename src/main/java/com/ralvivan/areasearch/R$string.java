package com.ralvivan.areasearch;

/**
 * String resource IDs, type 0x08. The text returned for one ID is chosen by the device locale at
 * lookup, so the same constant can yield different strings.
 */
public final class R$string {
    /**
     * The UM entries form one block, from 0x7f080030 (UMEmptyFbNotAllowed) to 0x7f08004b
     * (UMNewReplyHint).
     */
    public static final int UMContentTooLong = 2131230769;
    public static final int UMDeleteFeedback = 2131230790;
    public static final int UMDeleteMsg = 2131230792;
    public static final int UMDeleteThread = 2131230788;
    public static final int UMEmptyFbNotAllowed = 2131230768;
    public static final int UMFbList_ListItem_State_Fail = 2131230772;
    public static final int UMFbList_ListItem_State_ReSend = 2131230770;
    public static final int UMFbList_ListItem_State_Resending = 2131230776;
    public static final int UMFbList_ListItem_State_Sending = 2131230771;
    public static final int UMFb_Atom_State_Fail = 2131230773;
    public static final int UMFb_Atom_State_Resend = 2131230775;
    public static final int UMFb_Atom_State_Sending = 2131230774;
    public static final int UMFeedbackContent = 2131230781;
    public static final int UMFeedbackConversationTitle = 2131230779;
    public static final int UMFeedbackGoBack = 2131230783;
    public static final int UMFeedbackGotIt = 2131230784;
    public static final int UMFeedbackListTitle = 2131230778;
    public static final int UMFeedbackSeeDetail = 2131230785;
    public static final int UMFeedbackSummit = 2131230782;
    public static final int UMFeedbackTitle = 2131230780;
    public static final int UMFeedbackUmengTitle = 2131230777;
    public static final int UMNewReplyAlertTitle = 2131230787;
    public static final int UMNewReplyFlick = 2131230793;
    public static final int UMNewReplyHint = 2131230795;
    public static final int UMNewReplyTitle = 2131230794;
    public static final int UMResendFeedback = 2131230791;
    public static final int UMViewFeedback = 2131230789;
    public static final int UMViewThread = 2131230786;
    public static final int app_name = 2131230720;
    public static final int area_search_title = 2131230722;
    /**
     * area_shotcut and the sercate_ keys keep the spelling of their resource names.
     */
    public static final int area_shotcut = 2131230733;
    public static final int area_show_setting_title = 2131230723;
    public static final int block_add_black = 2131230747;
    public static final int block_add_keyword = 2131230749;
    public static final int block_add_white = 2131230748;
    public static final int block_blacklist_empty = 2131230750;
    public static final int block_bw_name = 2131230755;
    public static final int block_bw_number = 2131230754;
    public static final int block_call_empty = 2131230746;
    public static final int block_check_all = 2131230752;
    public static final int block_msg_empty = 2131230745;
    public static final int block_record_call = 2131230756;
    public static final int block_record_mms = 2131230757;
    public static final int block_tab_black = 2131230740;
    public static final int block_tab_keyword = 2131230742;
    public static final int block_tab_white = 2131230741;
    public static final int block_uncheck_all = 2131230753;
    public static final int block_whitelist_empty = 2131230751;
    public static final int cancel = 2131230759;
    public static final int friend_location_search = 2131230734;
    public static final int friend_location_setting = 2131230735;
    public static final int guard_setting_title = 2131230725;
    public static final int incall_setting = 2131230730;
    public static final int ip_setting_title = 2131230724;
    public static final int main_title = 2131230721;
    /**
     * Each mode string is followed by its _exp entry, starting with mode1 at 0x7f080028 and
     * mode1_exp at 0x7f080029.
     */
    public static final int mode1 = 2131230760;
    public static final int mode1_exp = 2131230761;
    public static final int mode2 = 2131230762;
    public static final int mode2_exp = 2131230763;
    public static final int mode3 = 2131230764;
    public static final int mode3_exp = 2131230765;
    public static final int mode4 = 2131230766;
    public static final int mode4_exp = 2131230767;
    public static final int operation_step_info = 2131230737;
    public static final int outcall_setting = 2131230731;
    public static final int prompt_info = 2131230736;
    public static final int save = 2131230758;
    public static final int sercate_prompt_info = 2131230738;
    public static final int sercate_step_info = 2131230739;
    public static final int setting = 2131230743;
    public static final int show_pos_setting_hint = 2131230732;
    public static final int show_position_setting = 2131230729;
    public static final int show_time_setting = 2131230728;
    public static final int text_color_setting = 2131230727;
    public static final int text_size_setting = 2131230726;
    public static final int turn_back = 2131230744;
}
