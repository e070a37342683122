package com.ralledor.app;

// Holds the nested resource-constant classes for layouts, integers and ids,
// with their fixed numeric values.
public final class R2 {

    /**
     * Layout constants run from 8283 to 8615 with no gaps, one per entry in name order: 8615 -
     * 8283 + 1 = 333 entries. Any change here must keep values unique within the class.
     */
    public static final class layout {
        /**
         * The sequence starts here at 8283. Each following name gets the previous value plus one,
         * so a name inserted in the middle would move every later value up by one to keep the run
         * unbroken.
         */
        public static final int ease_row_sent_message = 8283;
        public static final int ease_row_sent_picture = 8284;
        public static final int ease_row_sent_video = 8285;
        public static final int ease_row_sent_video_call = 8286;
        public static final int ease_row_sent_voice = 8287;
        public static final int ease_row_sent_voice_call = 8288;
        public static final int ease_scroll_tab_item = 8289;
        public static final int ease_search_bar = 8290;
        public static final int ease_search_bar_with_padding = 8291;
        public static final int ease_showvideo_activity = 8292;
        public static final int ease_widget_chat_input_menu = 8293;
        public static final int ease_widget_chat_primary_menu = 8294;
        public static final int ease_widget_contact_list = 8295;
        public static final int ease_widget_emojicon = 8296;
        public static final int ease_widget_emojicon_tab_bar = 8297;
        public static final int ease_widget_switch_button = 8298;
        /**
         * Values climb by exactly one from line to line (8299 here, 8300 next). A switch that
         * names two constants from this class with the same value would not compile, because
         * duplicate case labels are rejected.
         */
        public static final int ease_widget_title_bar = 8299;
        public static final int ease_widget_voice_recorder = 8300;
        public static final int employeehead = 8301;
        public static final int experience_again = 8302;
        public static final int experience_hands_on_video = 8303;
        public static final int finish_go_work_time_dialog = 8304;
        public static final int first_go_work_time_dialog = 8305;
        public static final int float_window = 8306;
        public static final int foot_add_check_setting_layout = 8307;
        public static final int footer_apply_something_get = 8308;
        public static final int footer_apply_something_get_add = 8309;
        public static final int footer_base_wages_set = 8310;
        public static final int footer_emploey_wagers = 8311;
        public static final int footer_kq_wifi_mode = 8312;
        public static final int footer_log_daily_detail = 8313;
        public static final int footer_log_modle_create = 8314;
        public static final int footer_mix_score_warning = 8315;
        public static final int footer_relax_personal_wages = 8316;
        public static final int footer_work_hour_set = 8317;
        public static final int fragment_apply_all = 8318;
        public static final int fragment_capture = 8319;
        public static final int fragment_chat = 8320;
        public static final int fragment_contacts_new = 8321;
        public static final int fragment_customer_regist = 8322;
        public static final int fragment_cz_invalid = 8323;
        public static final int fragment_cz_invalid_fragment = 8324;
        public static final int fragment_cz_memo = 8325;
        public static final int fragment_cz_mould = 8326;
        public static final int fragment_cz_project_my = 8327;
        public static final int fragment_cz_standard_execute = 8328;
        public static final int fragment_cz_standard_suggest = 8329;
        public static final int fragment_duty_card = 8330;
        public static final int fragment_exam_count = 8331;
        public static final int fragment_exam_score_count = 8332;
        public static final int fragment_help_center = 8333;
        public static final int fragment_home_work = 8334;
        public static final int fragment_img = 8335;
        public static final int fragment_img_or_video = 8336;
        public static final int fragment_invalid_duty_personal = 8337;
        public static final int fragment_jk_audit_all = 8338;
        public static final int fragment_jk_execute = 8339;
        public static final int fragment_jk_progress = 8340;
        public static final int fragment_jk_rank = 8341;
        public static final int fragment_jk_task_top_progress = 8342;
        public static final int fragment_kq_count_home = 8343;
        public static final int fragment_kq_go_work_setting = 8344;
        public static final int fragment_kq_plan = 8345;
        public static final int fragment_kq_wifi = 8346;
        public static final int fragment_list = 8347;
        public static final int fragment_list_recycler = 8348;
        public static final int fragment_log_home = 8349;
        public static final int fragment_log_manager = 8350;
        public static final int fragment_log_rank_xun = 8351;
        public static final int fragment_message_new = 8352;
        public static final int fragment_mix_score_item_add = 8353;
        public static final int fragment_mix_score_mng_all_score = 8354;
        public static final int fragment_mix_score_mng_home = 8355;
        public static final int fragment_mix_score_modle = 8356;
        public static final int fragment_mix_socre_average = 8357;
        public static final int fragment_month_pay_detail = 8358;
        public static final int fragment_month_pay_kind = 8359;
        public static final int fragment_my = 8360;
        public static final int fragment_no_check_performance = 8361;
        public static final int fragment_personal_wages = 8362;
        public static final int fragment_score_award_event = 8363;
        public static final int fragment_score_jf_table = 8364;
        public static final int fragment_score_jk_table = 8365;
        public static final int fragment_score_kind_count = 8366;
        public static final int fragment_score_month = 8367;
        public static final int fragment_score_new = 8368;
        public static final int fragment_score_static_setting = 8369;
        public static final int fragment_score_static_standard = 8370;
        public static final int fragment_sent_wages = 8371;
        public static final int fragment_setting_wages = 8372;
        public static final int fragment_task_execute_mine = 8373;
        public static final int fragment_unsend_wages = 8374;
        public static final int fragment_voucher_intorduction = 8375;
        public static final int fragment_voucher_intorduction_item = 8376;
        public static final int fragment_voucher_money = 8377;
        public static final int fragment_voucher_money_deduct = 8378;
        public static final int fragment_voucher_money_deduct_son = 8379;
        public static final int fragment_voucher_money_unused = 8380;
        public static final int gf_activity_photo_edit = 8381;
        public static final int gf_activity_photo_preview = 8382;
        public static final int gf_activity_photo_select = 8383;
        public static final int gf_adapter_edit_list = 8384;
        public static final int gf_adapter_folder_list_item = 8385;
        public static final int gf_adapter_photo_list_item = 8386;
        public static final int gf_adapter_preview_viewpgaer_item = 8387;
        public static final int group = 8388;
        public static final int group_item = 8389;
        public static final int halving_all_line = 8390;
        public static final int halving_line = 8391;
        public static final int header_allot_dapter = 8392;
        public static final int header_apply_something_get = 8393;
        public static final int header_contacts = 8394;
        public static final int header_cz_project_detail = 8395;
        public static final int header_help_apply_layout = 8396;
        public static final int header_inline_test = 8397;
        public static final int header_kq_group_manager = 8398;
        public static final int header_kq_peroid_later_time = 8399;
        public static final int header_kq_peroid_of_work = 8400;
        public static final int header_kq_plan = 8401;
        public static final int header_log_daily_detail = 8402;
        public static final int header_log_manager = 8403;
        public static final int header_mix_score_group_manager = 8404;
        public static final int header_standard_word = 8405;
        public static final int header_task_excute_detail = 8406;
        public static final int header_test = 8407;
        public static final int header_wages_set_home = 8408;
        public static final int help_apply_fragment = 8409;
        public static final int help_apply_item_layout = 8410;
        public static final int help_list = 8411;
        public static final int home_dialog = 8412;
        public static final int home_popup_window = 8413;
        public static final int hwpush_trans_activity = 8414;
        public static final int img_code_layout = 8415;
        public static final int include_date_title = 8416;
        public static final int include_no_data = 8417;
        public static final int include_pickerview_topbar = 8418;
        public static final int include_search = 8419;
        public static final int item_all_schedule = 8420;
        public static final int item_answer = 8421;
        public static final int item_award_standard_child = 8422;
        public static final int item_award_standard_parent = 8423;
        public static final int item_button = 8424;
        public static final int item_change_clarity = 8425;
        public static final int item_chose_department = 8426;
        public static final int item_chose_department2 = 8427;
        public static final int item_chose_department3 = 8428;
        public static final int item_chose_department4 = 8429;
        public static final int item_chose_department_child_layout = 8430;
        public static final int item_class_info = 8431;
        public static final int item_comment = 8432;
        public static final int item_contacts_item = 8433;
        public static final int item_contacts_title = 8434;
        public static final int item_departmentrank = 8435;
        public static final int item_elv_2_personal_relax = 8436;
        public static final int item_elv_2_personal_wages = 8437;
        public static final int item_elv_mix_score = 8438;
        public static final int item_elv_mix_score_member = 8439;
        public static final int item_elv_personal_wages = 8440;
        public static final int item_elv_relax_personal_wages = 8441;
        public static final int item_elv_select_group_member = 8442;
        public static final int item_fragment_list = 8443;
        public static final int item_grid_production_deail = 8444;
        public static final int item_group_grid = 8445;
        public static final int item_help_grid = 8446;
        public static final int item_helper_apply_layout = 8447;
        public static final int item_history = 8448;
        public static final int item_inline_test = 8449;
        public static final int item_list_add_department = 8450;
        public static final int item_list_view_group_member = 8451;
        public static final int item_personal_already_wages = 8452;
        public static final int item_phone = 8453;
        public static final int item_production = 8454;
        public static final int item_qrcode = 8455;
        public static final int item_question = 8456;
        public static final int item_rank_gridview = 8457;
        public static final int item_reward_arrival_arranger_chonse = 8458;
        public static final int item_schedule = 8459;
        public static final int item_second_gourp_member = 8460;
        public static final int item_second_select_gourp_member = 8461;
        public static final int item_second_unsend_wages = 8462;
        public static final int item_seletcor_expandable_event = 8463;
        public static final int item_test = 8464;
        public static final int item_value_bigclass = 8465;
        public static final int item_value_standard_platform = 8466;
        public static final int item_view_childer_query = 8467;
        public static final int item_view_expandable_event = 8468;
        public static final int item_view_expandable_member = 8469;
        public static final int item_view_expandable_sle_employee = 8470;
        public static final int item_view_expandable_sub_defind = 8471;
        public static final int item_view_expandable_sub_event = 8472;
        public static final int item_view_order = 8473;
        public static final int item_view_production_memo_value = 8474;
        public static final int item_view_production_query = 8475;
        public static final int item_view_production_value = 8476;
        public static final int item_view_production_value_show = 8477;
        public static final int item_view_rank_detail = 8478;
        public static final int item_view_score_rank = 8479;
        public static final int item_view_task_execute = 8480;
        public static final int item_view_task_rank = 8481;
        public static final int item_view_task_remind = 8482;
        public static final int jp_dialog = 8483;
        public static final int jpush_banner = 8484;
        public static final int jpush_full = 8485;
        public static final int jpush_interstitial = 8486;
        public static final int jpush_popwin_layout = 8487;
        public static final int jpush_webview_layout = 8488;
        public static final int kq_duration_warning = 8489;
        public static final int kq_locatoin_icon = 8490;
        public static final int kq_mine_icon = 8491;
        public static final int layout_basepickerview = 8492;
        public static final int layout_change_date = 8493;
        public static final int layout_keyboard_view = 8494;
        public static final int layout_recycler_keyboard_view = 8495;
        public static final int layout_rule_guide = 8496;
        public static final int loading_lay = 8497;
        public static final int logindialog = 8498;
        public static final int marker_imgview = 8499;
        public static final int market_layout = 8500;
        public static final int menu_dialog = 8501;
        public static final int mes_class = 8502;
        public static final int mes_help = 8503;
        public static final int mtrl_layout_snackbar = 8504;
        public static final int mtrl_layout_snackbar_include = 8505;
        public static final int my_camera = 8506;
        public static final int my_layout_chat_primary_menu = 8507;
        public static final int my_production_dialog = 8508;
        public static final int my_widget_chat_primary_menu = 8509;
        public static final int my_widget_voice_recorder = 8510;
        public static final int nopass_dialog = 8511;
        public static final int not_work_hint = 8512;
        public static final int not_working_hint = 8513;
        public static final int notification_action = 8514;
        public static final int notification_action_tombstone = 8515;
        public static final int notification_media_action = 8516;
        public static final int notification_media_cancel_action = 8517;
        public static final int notification_template_big_media = 8518;
        public static final int notification_template_big_media_custom = 8519;
        public static final int notification_template_big_media_narrow = 8520;
        public static final int notification_template_big_media_narrow_custom = 8521;
        public static final int notification_template_custom_big = 8522;
        public static final int notification_template_icon_group = 8523;
        public static final int notification_template_lines_media = 8524;
        public static final int notification_template_media = 8525;
        public static final int notification_template_media_custom = 8526;
        public static final int notification_template_part_chronometer = 8527;
        public static final int notification_template_part_time = 8528;
        public static final int pay_result = 8529;
        public static final int period_time_dialog = 8530;
        public static final int permissio_dialog = 8531;
        public static final int pickerview_options = 8532;
        public static final int pickerview_time = 8533;
        public static final int pop_chat_edit = 8534;
        public static final int pop_filter_wages = 8535;
        public static final int pop_window_custom = 8536;
        public static final int pop_window_exam = 8537;
        public static final int pop_window_kind = 8538;
        public static final int pop_window_stage = 8539;
        public static final int popup_window = 8540;
        public static final int question_item_layout = 8541;
        public static final int quick_view_load_more = 8542;
        public static final int qycode_dialog = 8543;
        public static final int radio_item_layout = 8544;
        public static final int rank_with_blue_right = 8545;
        public static final int rapid_experience_dialog = 8546;
        public static final int reback_dialog = 8547;
        public static final int recommend = 8548;
        public static final int recommend_item = 8549;
        /**
         * Names sort as plain text, not by their numeric suffix, so recommendlayout10 (8551) falls
         * between recommendlayout1 (8550) and recommendlayout2 (8552). Do not reorder these by
         * suffix, or every value after them would shift.
         */
        public static final int recommendlayout1 = 8550;
        /**
         * This entry sits here only because "10" sorts before "2" as text. Its value, 8551,
         * belongs to that slot in the sequence.
         */
        public static final int recommendlayout10 = 8551;
        public static final int recommendlayout2 = 8552;
        public static final int recommendlayout3 = 8553;
        public static final int recommendlayout4 = 8554;
        public static final int recommendlayout5 = 8555;
        public static final int recommendlayout6 = 8556;
        public static final int recommendlayout7 = 8557;
        public static final int recommendlayout8 = 8558;
        public static final int recommendlayout9 = 8559;
        public static final int recycyler_video_palyer_controller = 8560;
        public static final int refresh_footer = 8561;
        public static final int refresh_footer2 = 8562;
        public static final int refresh_header = 8563;
        public static final int refresh_header2 = 8564;
        public static final int renew_version_item = 8565;
        public static final int save_img = 8566;
        public static final int scankit_dialog_custom = 8567;
        public static final int scankit_dialog_layout = 8568;
        public static final int scankit_layout = 8569;
        public static final int scankit_title_landscape = 8570;
        public static final int scankit_zxl_capture = 8571;
        public static final int scankit_zxl_capture_customed = 8572;
        public static final int scankit_zxl_capture_new = 8573;
        public static final int schedule_date_dialog = 8574;
        public static final int schedule_remind = 8575;
        public static final int schedule_save_img = 8576;
        public static final int schedule_time_dialog = 8577;
        public static final int score_rank_chart_item = 8578;
        public static final int search_layout = 8579;
        public static final int select_dialog_item_material = 8580;
        public static final int select_dialog_multichoice_material = 8581;
        public static final int select_dialog_singlechoice_material = 8582;
        public static final int select_map_item = 8583;
        public static final int support_recycler_view_item = 8584;
        public static final int support_recycler_view_load_more = 8585;
        public static final int support_simple_spinner_dropdown_item = 8586;
        public static final int switch_item_layout = 8587;
        public static final int tab_exam_custom = 8588;
        public static final int tab_view = 8589;
        public static final int task_level_dialog = 8590;
        public static final int task_open = 8591;
        public static final int task_remid_dialog = 8592;
        public static final int task_remind_time_double_dialog = 8593;
        public static final int task_remind_time_singel_dialog = 8594;
        public static final int task_remind_time_three_dialog = 8595;
        public static final int task_score = 8596;
        public static final int title_bar = 8597;
        public static final int tx_video_palyer_controller = 8598;
        public static final int ucrop_activity_photobox = 8599;
        public static final int ucrop_controls = 8600;
        public static final int ucrop_layout_aspect_ratio = 8601;
        public static final int ucrop_layout_rotate_wheel = 8602;
        public static final int ucrop_layout_scale_wheel = 8603;
        public static final int ucrop_view = 8604;
        public static final int value_type_pup = 8605;
        public static final int video_hint = 8606;
        public static final int view_video_comperss = 8607;
        public static final int view_video_controller = 8608;
        public static final int widget_drag_switch = 8609;
        public static final int widget_log_voice_menu = 8610;
        public static final int widget_roundtime_bt = 8611;
        public static final int widget_search_select_item = 8612;
        public static final int widget_speak = 8613;
        public static final int widget_voice_sound = 8614;
        public static final int widget_with_blue_right = 8615;
    }

    /**
     * Integer constants are written in hex but are ordinary ints. 0x1da3 is 7587 and 0x1db5 is
     * 7605, so the 19 entries cover 7587..7605 with no gaps. That range lies between the id values
     * (3230..3346) and the layout values (8283..8615) and overlaps neither.
     */
    public static final class integer {
        /**
         * This is the first value of the block: 0x1da3 = 7424 + 163 = 7587. Each later entry adds
         * one.
         */
        public static final int abc_config_activityDefaultDur = 0x1da3;
        public static final int abc_config_activityShortDur = 0x1da4;
        public static final int action_done = 0x1da5;
        public static final int animation_default_duration = 0x1da6;
        public static final int app_bar_elevation_anim_duration = 0x1da7;
        public static final int bottom_sheet_slide_duration = 0x1da8;
        public static final int cancel_button_image_alpha = 0x1da9;
        public static final int config_tooltipAnimTime = 0x1daa;
        public static final int design_snackbar_text_max_lines = 0x1dab;
        public static final int design_tab_indicator_anim_duration_ms = 0x1dac;
        public static final int hide_keyboard = 0x1dad;
        public static final int hide_password_duration = 0x1dae;
        public static final int mtrl_btn_anim_delay_ms = 0x1daf;
        public static final int mtrl_btn_anim_duration_ms = 0x1db0;
        public static final int mtrl_chip_anim_duration = 0x1db1;
        public static final int mtrl_tab_indicator_anim_duration_ms = 0x1db2;
        public static final int show_password_duration = 0x1db3;
        public static final int status_bar_notification_info_maxnum = 0x1db4;
        /**
         * This is the last value of the block: 0x1db5 = 7605, which is 7587 + 18, making 19
         * entries in all.
         */
        public static final int ucrop_progress_loading_anim_time = 0x1db5;
    }

    /**
     * Id constants run from 3230 to 3346 with no gaps, one per entry: 3346 - 3230 + 1 = 117
     * entries. Names are ordered by character code, so every name starting with an upper-case
     * letter comes before the lower-case ones, and this block starts at ALT.
     */
    public static final class id {
        /**
         * The block starts at 3230. Upper-case-only names such as ALT, CTRL, META, SHIFT and SYM
         * are mixed in with the other capitalized names purely by character order.
         */
        public static final int ALT = 3230;
        public static final int BaseQuickAdapter_databinding_support = 3231;
        public static final int BaseQuickAdapter_dragging_support = 3232;
        public static final int BaseQuickAdapter_swiping_support = 3233;
        public static final int BaseQuickAdapter_viewholder_support = 3234;
        /**
         * CTRL (3235) comes before Citem_checkBox (3236) because upper-case 'T' has a lower
         * character code than lower-case 'i'.
         */
        public static final int CTRL = 3235;
        public static final int Citem_checkBox = 3236;
        public static final int FUNCTION = 3237;
        public static final int Full = 3238;
        public static final int Half = 3239;
        public static final int IssuedName = 3240;
        public static final int LabName = 3241;
        public static final int LabTime = 3242;
        public static final int LabTime1 = 3243;
        public static final int META = 3244;
        public static final int Name = 3245;
        public static final int SHIFT = 3246;
        public static final int SYM = 3247;
        /**
         * TextView05 (3248) and TextView08 (3249) come before TextView1 (3250) because the names
         * compare character by character. '0' sorts before '1', so the leading zero decides the
         * order.
         */
        public static final int TextView05 = 3248;
        public static final int TextView08 = 3249;
        public static final int TextView1 = 3250;
        /**
         * TextView10 (3251) sits between TextView1 (3250) and TextView2 (3252) because of text
         * ordering, not numeric ordering.
         */
        public static final int TextView10 = 3251;
        public static final int TextView2 = 3252;
        public static final int TextView3 = 3253;
        public static final int TextView4 = 3254;
        public static final int TextView5 = 3255;
        public static final int TextView6 = 3256;
        public static final int TextView7 = 3257;
        public static final int TextView8 = 3258;
        public static final int Title = 3259;
        public static final int Todo_selector = 3260;
        public static final int Todo_text = 3261;
        public static final int WantedScopeBox = 3262;
        public static final int WantedScopeTv = 3263;
        /**
         * The first lower-case name starts here at 3264, right after WantedScopeTv (3263). Every
         * capitalized name before it has a smaller value.
         */
        public static final int aLiLine = 3264;
        public static final int aLiLine2 = 3265;
        public static final int absAppBoxAllKf = 3266;
        public static final int absAppBoxCheck = 3267;
        public static final int absAppBoxLeaveKf = 3268;
        public static final int ac_img1 = 3269;
        public static final int ac_img2 = 3270;
        public static final int accessibility_action_clickable_span = 3271;
        /**
         * The 32 accessibility_custom_action entries take 3272..3303 in text order of their
         * suffixes: _0 = 3272, _1 = 3273, _10 = 3274, ..., _19 = 3283, then _2 = 3284. A suffix
         * therefore cannot be turned into its value by adding it to 3272, except for _0 and _1.
         */
        public static final int accessibility_custom_action_0 = 3272;
        public static final int accessibility_custom_action_1 = 3273;
        public static final int accessibility_custom_action_10 = 3274;
        public static final int accessibility_custom_action_11 = 3275;
        public static final int accessibility_custom_action_12 = 3276;
        public static final int accessibility_custom_action_13 = 3277;
        public static final int accessibility_custom_action_14 = 3278;
        public static final int accessibility_custom_action_15 = 3279;
        public static final int accessibility_custom_action_16 = 3280;
        public static final int accessibility_custom_action_17 = 3281;
        public static final int accessibility_custom_action_18 = 3282;
        public static final int accessibility_custom_action_19 = 3283;
        /**
         * _2 is 3284, twelve places after _0, because _10 through _19 sort ahead of it.
         */
        public static final int accessibility_custom_action_2 = 3284;
        public static final int accessibility_custom_action_20 = 3285;
        public static final int accessibility_custom_action_21 = 3286;
        public static final int accessibility_custom_action_22 = 3287;
        public static final int accessibility_custom_action_23 = 3288;
        public static final int accessibility_custom_action_24 = 3289;
        public static final int accessibility_custom_action_25 = 3290;
        public static final int accessibility_custom_action_26 = 3291;
        public static final int accessibility_custom_action_27 = 3292;
        public static final int accessibility_custom_action_28 = 3293;
        public static final int accessibility_custom_action_29 = 3294;
        /**
         * _3 is 3295 because _20 through _29 come before it. Only _30 and _31 (3296, 3297)
         * separate it from _4 (3298).
         */
        public static final int accessibility_custom_action_3 = 3295;
        public static final int accessibility_custom_action_30 = 3296;
        public static final int accessibility_custom_action_31 = 3297;
        public static final int accessibility_custom_action_4 = 3298;
        public static final int accessibility_custom_action_5 = 3299;
        public static final int accessibility_custom_action_6 = 3300;
        public static final int accessibility_custom_action_7 = 3301;
        public static final int accessibility_custom_action_8 = 3302;
        /**
         * _9 is 3303, the last of the 32 custom-action values. The id sequence carries on without
         * a gap at 3304.
         */
        public static final int accessibility_custom_action_9 = 3303;
        public static final int accountTv = 3304;
        public static final int action0 = 3305;
        public static final int action_bar = 3306;
        public static final int action_bar_activity_content = 3307;
        public static final int action_bar_apply = 3308;
        public static final int action_bar_container = 3309;
        public static final int action_bar_root = 3310;
        public static final int action_bar_spinner = 3311;
        public static final int action_bar_subtitle = 3312;
        public static final int action_bar_title = 3313;
        public static final int action_container = 3314;
        public static final int action_context_bar = 3315;
        public static final int action_divider = 3316;
        public static final int action_image = 3317;
        public static final int action_menu_divider = 3318;
        public static final int action_menu_presenter = 3319;
        public static final int action_mode_bar = 3320;
        public static final int action_mode_bar_stub = 3321;
        public static final int action_mode_close_button = 3322;
        public static final int action_text = 3323;
        public static final int actionbarLayoutId = 3324;
        public static final int actions = 3325;
        public static final int activity_chooser_view_content = 3326;
        public static final int activity_second = 3327;
        public static final int add = 3328;
        public static final int add_reset_time = 3329;
        public static final int add_show = 3330;
        public static final int add_tv = 3331;
        public static final int addressDetailArraw = 3332;
        public static final int addressDetailTv = 3333;
        public static final int addressTv = 3334;
        public static final int adress_linear = 3335;
        public static final int agencyNameTv = 3336;
        public static final int agency_linear = 3337;
        public static final int agency_tv = 3338;
        public static final int alertTitle = 3339;
        public static final int alert_message = 3340;
        public static final int aliTest = 3341;
        public static final int all = 3342;
        public static final int all_day = 3343;
        public static final int all_linear = 3344;
        public static final int all_non = 3345;
        /**
         * This is the last id, at 3346, which closes the 3230..3346 run. A new id added after it
         * in name order would take 3347.
         */
        public static final int all_selector = 3346;
    }
}
