package com.ralledor.app;

/**
 * Holder of int constants only; nothing here has state or behaviour. Every field is static final
 * with a constant initializer, so each is a compile-time constant. That lets it appear where Java
 * needs one, such as annotation arguments and switch case labels. The compiler copies these values
 * into every class that reads them. If a value changes, recompile those classes too, or they keep
 * the old number.
 */
public final class R2 {

	/**
	 * Drawable constants run from 1617 to 1682 without a gap: 1682 - 1617 + 1 = 66 entries. This
	 * range does not overlap the id range below (7149 to 7586). So a drawable constant and an id
	 * constant never share a value, and both kinds can be case labels in one switch.
	 */
	public static final class drawable {
		/**
		 * Entries are sorted by name in character-code order, and values rise by one in that same
		 * order. '_' (95) sorts before 'a' (97), so _delete_icon comes first and takes the lowest
		 * value, 1617.
		 */
		public static final int _delete_icon = 1617;
		public static final int abc_ab_share_pack_mtrl_alpha = 1618;
		public static final int abc_action_bar_item_background_material = 1619;
		public static final int abc_btn_borderless_material = 1620;
		public static final int abc_btn_check_material = 1621;
		public static final int abc_btn_check_material_anim = 1622;
		/**
		 * The numeric suffixes are part of the name and sort as text, not as numbers. To put a new
		 * entry in its sorted place, every later value must be renumbered. Otherwise the values
		 * stop rising along with the names.
		 */
		public static final int abc_btn_check_to_on_mtrl_000 = 1623;
		public static final int abc_btn_check_to_on_mtrl_015 = 1624;
		public static final int abc_btn_colored_material = 1625;
		public static final int abc_btn_default_mtrl_shape = 1626;
		public static final int abc_btn_radio_material = 1627;
		public static final int abc_btn_radio_material_anim = 1628;
		public static final int abc_btn_radio_to_on_mtrl_000 = 1629;
		public static final int abc_btn_radio_to_on_mtrl_015 = 1630;
		public static final int abc_btn_switch_to_on_mtrl_00001 = 1631;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 1632;
		public static final int abc_cab_background_internal_bg = 1633;
		public static final int abc_cab_background_top_material = 1634;
		public static final int abc_cab_background_top_mtrl_alpha = 1635;
		public static final int abc_control_background_material = 1636;
		public static final int abc_dialog_material_background = 1637;
		public static final int abc_edit_text_material = 1638;
		public static final int abc_ic_ab_back_material = 1639;
		public static final int abc_ic_arrow_drop_right_black_24dp = 1640;
		public static final int abc_ic_clear_material = 1641;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 1642;
		public static final int abc_ic_go_search_api_material = 1643;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 1644;
		public static final int abc_ic_menu_cut_mtrl_alpha = 1645;
		public static final int abc_ic_menu_overflow_material = 1646;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 1647;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 1648;
		public static final int abc_ic_menu_share_mtrl_alpha = 1649;
		public static final int abc_ic_search_api_material = 1650;
		public static final int abc_ic_star_black_16dp = 1651;
		public static final int abc_ic_star_black_36dp = 1652;
		public static final int abc_ic_star_black_48dp = 1653;
		public static final int abc_ic_star_half_black_16dp = 1654;
		public static final int abc_ic_star_half_black_36dp = 1655;
		public static final int abc_ic_star_half_black_48dp = 1656;
		public static final int abc_ic_voice_search_api_material = 1657;
		public static final int abc_item_background_holo_dark = 1658;
		public static final int abc_item_background_holo_light = 1659;
		public static final int abc_list_divider_material = 1660;
		public static final int abc_list_divider_mtrl_alpha = 1661;
		public static final int abc_list_focused_holo = 1662;
		public static final int abc_list_longpressed_holo = 1663;
		public static final int abc_list_pressed_holo_dark = 1664;
		public static final int abc_list_pressed_holo_light = 1665;
		public static final int abc_list_selector_background_transition_holo_dark = 1666;
		public static final int abc_list_selector_background_transition_holo_light = 1667;
		public static final int abc_list_selector_disabled_holo_dark = 1668;
		public static final int abc_list_selector_disabled_holo_light = 1669;
		public static final int abc_list_selector_holo_dark = 1670;
		public static final int abc_list_selector_holo_light = 1671;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 1672;
		public static final int abc_popup_background_mtrl_mult = 1673;
		public static final int abc_ratingbar_indicator_material = 1674;
		public static final int abc_ratingbar_material = 1675;
		public static final int abc_ratingbar_small_material = 1676;
		public static final int abc_scrubber_control_off_mtrl_alpha = 1677;
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1678;
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1679;
		public static final int abc_scrubber_primary_mtrl_alpha = 1680;
		public static final int abc_scrubber_track_mtrl_alpha = 1681;
		/**
		 * Last drawable entry. A new value appended after 1682 stays unique within this class. Two
		 * constants with equal values would make a switch using both fail to compile with a
		 * duplicate case label.
		 */
		public static final int abc_seekbar_thumb_material = 1682;
	}

	/**
	 * Id constants run from 7149 (tv_score2) to 7586 (zipcodeTv): 7586 - 7149 + 1 = 438 entries,
	 * each one greater than the one before. Java allows two fields with the same value but not two
	 * with the same name. Within one switch, though, equal values clash as duplicate case labels,
	 * so every value must stay unique.
	 */
	public static final class id {
		/**
		 * A trailing digit makes a separate name here. tv_score2 (7149) and the tv_score_* entries
		 * that follow are unrelated constants that happen to be neighbours.
		 */
		public static final int tv_score2=7149;
		public static final int tv_score_a=7150;
		public static final int tv_score_b=7151;
		public static final int tv_score_count=7152;
		public static final int tv_score_deducting=7153;
		public static final int tv_score_hint=7154;
		public static final int tv_score_info=7155;
		public static final int tv_score_max_info=7156;
		public static final int tv_score_month=7157;
		public static final int tv_score_number=7158;
		public static final int tv_score_rank=7159;
		public static final int tv_score_title=7160;
		public static final int tv_score_type=7161;
		/**
		 * tv_second (7162) and tv_seconed (7163) are two separate constants with adjacent values.
		 * Each name is used exactly as spelled, so picking the wrong one refers to a different id
		 * with no compile error.
		 */
		public static final int tv_second=7162;
		public static final int tv_seconed=7163;
		public static final int tv_seconed_a_score=7164;
		public static final int tv_seconed_max=7165;
		public static final int tv_seconed_min=7166;
		public static final int tv_seconed_score=7167;
		public static final int tv_seconed_score_info=7168;
		public static final int tv_seconed_time_info=7169;
		public static final int tv_see_member=7170;
		public static final int tv_sel_member_hint=7171;
		public static final int tv_select_branch=7172;
		public static final int tv_select_class=7173;
		public static final int tv_select_member=7174;
		public static final int tv_select_number=7175;
		public static final int tv_select_type=7176;
		public static final int tv_send=7177;
		public static final int tv_sent_name=7178;
		public static final int tv_sent_time=7179;
		public static final int tv_service=7180;
		public static final int tv_set=7181;
		public static final int tv_set_name=7182;
		public static final int tv_setting=7183;
		public static final int tv_setting_day_time_title=7184;
		public static final int tv_setting_info=7185;
		public static final int tv_share_boss_name=7186;
		public static final int tv_share_default=7187;
		public static final int tv_share_enterprise_name=7188;
		public static final int tv_share_number=7189;
		public static final int tv_shared=7190;
		public static final int tv_shared_detail_number=7191;
		public static final int tv_six=7192;
		public static final int tv_sle_all=7193;
		public static final int tv_sle_master=7194;
		public static final int tv_sle_member=7195;
		public static final int tv_sle_member_hint=7196;
		/**
		 * tv_socre (7197) and tv_score_* (7149 onward) are different names in different parts of
		 * the sequence. Referring to one never resolves to the other.
		 */
		public static final int tv_socre=7197;
		public static final int tv_socre_a_max=7198;
		public static final int tv_socre_a_read=7199;
		public static final int tv_socre_item=7200;
		public static final int tv_socre_max=7201;
		public static final int tv_speak=7202;
		public static final int tv_speed=7203;
		/**
		 * Sorting compares characters, so tv_speed_75 (7208) comes after tv_speed_200 (7207). '7'
		 * sorts after '2'. The values follow that text order, not the numeric suffix.
		 */
		public static final int tv_speed_100=7204;
		public static final int tv_speed_125=7205;
		public static final int tv_speed_150=7206;
		public static final int tv_speed_200=7207;
		public static final int tv_speed_75=7208;
		public static final int tv_speed_info=7209;
		public static final int tv_sq_yq=7210;
		public static final int tv_standard=7211;
		public static final int tv_standard_detail=7212;
		public static final int tv_standard_infoName=7213;
		public static final int tv_standard_short=7214;
		public static final int tv_standard_value=7215;
		public static final int tv_star=7216;
		public static final int tv_start=7217;
		public static final int tv_start_date=7218;
		public static final int tv_start_exam=7219;
		public static final int tv_start_function=7220;
		public static final int tv_start_info=7221;
		public static final int tv_start_money=7222;
		public static final int tv_start_time=7223;
		public static final int tv_state=7224;
		public static final int tv_state1=7225;
		public static final int tv_state_number=7226;
		public static final int tv_stop=7227;
		public static final int tv_stop_date=7228;
		public static final int tv_stop_exam=7229;
		public static final int tv_studio=7230;
		public static final int tv_sub_socre=7231;
		public static final int tv_sub_title=7232;
		public static final int tv_suggest_name=7233;
		public static final int tv_support_money=7234;
		public static final int tv_surplus_time=7235;
		public static final int tv_sys_info=7236;
		public static final int tv_tab=7237;
		public static final int tv_table_group=7238;
		public static final int tv_table_month=7239;
		public static final int tv_take_off=7240;
		public static final int tv_task_confirm_warning=7241;
		public static final int tv_task_count=7242;
		public static final int tv_task_detail=7243;
		public static final int tv_task_explain=7244;
		public static final int tv_task_name=7245;
		public static final int tv_task_open=7246;
		public static final int tv_task_percent=7247;
		public static final int tv_task_unconfirm_warning=7248;
		public static final int tv_third=7249;
		public static final int tv_third_score_a=7250;
		public static final int tv_third_score_b=7251;
		public static final int tv_third_score_info=7252;
		public static final int tv_three=7253;
		public static final int tv_time=7254;
		public static final int tv_time2=7255;
		public static final int tv_time_and_state=7256;
		public static final int tv_time_bottom=7257;
		public static final int tv_time_globle=7258;
		public static final int tv_time_info=7259;
		public static final int tv_time_max=7260;
		public static final int tv_time_max_info=7261;
		public static final int tv_time_str=7262;
		public static final int tv_time_top=7263;
		public static final int tv_timelimit=7264;
		public static final int tv_times=7265;
		public static final int tv_times_one=7266;
		public static final int tv_times_two=7267;
		public static final int tv_title=7268;
		public static final int tv_title_one=7269;
		public static final int tv_title_remark=7270;
		public static final int tv_tongyi_count=7271;
		public static final int tv_top_person=7272;
		public static final int tv_total=7273;
		public static final int tv_total_modle=7274;
		public static final int tv_two=7275;
		public static final int tv_tyjf=7276;
		public static final int tv_tyjl=7277;
		public static final int tv_type=7278;
		public static final int tv_type_info=7279;
		public static final int tv_type_name=7280;
		public static final int tv_type_time_title=7281;
		public static final int tv_typelimit=7282;
		/**
		 * Upper-case letters sort before '_': 'A' (65) < 'R' (82) < '_' (95). That is why
		 * tv_unAward (7283) and tv_unReapply_number (7286) come before tv_un_allot (7287). Names
		 * differ by case, so tv_unAward and a lower-case form would be two distinct fields.
		 */
		public static final int tv_unAward=7283;
		public static final int tv_unAward_number=7284;
		public static final int tv_unAward_score=7285;
		public static final int tv_unReapply_number=7286;
		public static final int tv_un_allot=7287;
		public static final int tv_un_allot_money=7288;
		public static final int tv_un_allot_number=7289;
		public static final int tv_un_hit=7290;
		public static final int tv_un_need=7291;
		public static final int tv_unread_msg=7292;
		public static final int tv_unset=7293;
		public static final int tv_update_apply_name=7294;
		public static final int tv_update_name=7295;
		public static final int tv_url=7296;
		public static final int tv_use=7297;
		public static final int tv_use_date=7298;
		public static final int tv_use_desc=7299;
		public static final int tv_use_hint=7300;
		public static final int tv_use_info=7301;
		public static final int tv_use_request_info=7302;
		public static final int tv_use_time=7303;
		public static final int tv_use_time_info=7304;
		public static final int tv_user=7305;
		public static final int tv_user_desc=7306;
		public static final int tv_userid=7307;
		public static final int tv_userless_reason=7308;
		public static final int tv_username=7309;
		public static final int tv_v=7310;
		public static final int tv_value=7311;
		public static final int tv_value_check_hint=7312;
		public static final int tv_value_check_number=7313;
		public static final int tv_value_num=7314;
		public static final int tv_video_length=7315;
		public static final int tv_video_name=7316;
		public static final int tv_video_type=7317;
		public static final int tv_voice=7318;
		public static final int tv_voucher_code=7319;
		/**
		 * tv_voucher_code_ (7320) differs from tv_voucher_code (7319) only by the trailing
		 * underscore. Both are legal, distinct identifiers with different values.
		 */
		public static final int tv_voucher_code_=7320;
		public static final int tv_voucher_money=7321;
		public static final int tv_voucher_name=7322;
		public static final int tv_voucher_title=7323;
		public static final int tv_voucher_type=7324;
		public static final int tv_wager_check=7325;
		public static final int tv_wager_help=7326;
		public static final int tv_wager_relax=7327;
		public static final int tv_waring_start=7328;
		public static final int tv_warning=7329;
		public static final int tv_warning_append=7330;
		public static final int tv_warning_detail=7331;
		public static final int tv_warning_end=7332;
		public static final int tv_warning_info=7333;
		public static final int tv_warning_time=7334;
		public static final int tv_wbk_number=7335;
		public static final int tv_week=7336;
		public static final int tv_week_detail=7337;
		public static final int tv_week_duration_info=7338;
		public static final int tv_weight=7339;
		public static final int tv_well=7340;
		public static final int tv_well_wages1=7341;
		public static final int tv_wifi=7342;
		public static final int tv_wifi_name=7343;
		public static final int tv_wifi_title=7344;
		public static final int tv_women=7345;
		public static final int tv_word_money=7346;
		public static final int tv_work=7347;
		public static final int tv_work_index=7348;
		public static final int tv_write_default=7349;
		public static final int tv_write_name=7350;
		public static final int tv_write_type=7351;
		public static final int tv_wtiv=7352;
		public static final int tv_xjdy=7353;
		public static final int tv_xs_number=7354;
		public static final int tv_yc_t=7355;
		public static final int tv_year=7356;
		public static final int tv_yes=7357;
		public static final int tv_yingkou_count=7358;
		public static final int tv_ykkx=7359;
		public static final int tv_you=7360;
		public static final int tv_zhouqi_tianshu=7361;
		public static final int tv_zjjt=7362;
		public static final int tv_zr_number=7363;
		public static final int tv_zt=7364;
		public static final int tv_ztsj=7365;
		public static final int tv_zx_number=7366;
		public static final int tv_zxbi=7367;
		/**
		 * No underscore after "tv". 'n' (110) sorts after '_' (95), so tvnopassName (7368) follows
		 * every tv_* entry and takes the next value after tv_zxbi (7367).
		 */
		public static final int tvnopassName=7368;
		public static final int tvtitle=7369;

		/**
		 * The blank line above only separates groups visually. Values continue with no gap:
		 * tvtitle is 7369 and two_avator is 7370.
		 */
		public static final int two_avator=7370;
		public static final int two_img=7371;

		/**
		 * 'T' (84) sorts before 'a' (97), so type_Todo (7372) leads this group ahead of type_all
		 * (7373). Values continue directly from two_img (7371) across the blank line.
		 */
		public static final int type_Todo=7372;
		public static final int type_all=7373;
		public static final int type_average=7374;
		public static final int type_button=7375;
		public static final int type_conference=7376;
		public static final int type_custom=7377;
		public static final int type_custom_range=7378;
		public static final int type_custom_time=7379;
		public static final int type_difference=7380;
		public static final int type_empty=7381;
		public static final int type_image=7382;
		public static final int type_incident_own=7383;
		public static final int type_incident_stage=7384;
		public static final int type_inverted_order=7385;
		public static final int type_month=7386;
		public static final int type_positive=7387;
		public static final int type_quarter=7388;
		public static final int type_reset_condition=7389;
		public static final int type_schedule=7390;
		/**
		 * The name is used as spelled. A differently spelled field would be a new constant, and
		 * adding it in sorted position would shift later values.
		 */
		public static final int type_soild=7391;
		public static final int type_stage=7392;
		public static final int type_status_all=7393;
		public static final int type_status_selector=7394;
		public static final int type_status_text=7395;
		public static final int type_total=7396;
		public static final int type_year=7397;
		public static final int ucrop=7398;
		public static final int ucrop_frame=7399;
		public static final int ucrop_photobox=7400;
		public static final int unchecked=7401;
		public static final int undone_yun=7402;
		public static final int uniform=7403;
		public static final int unlabeled=7404;
		public static final int unread_msg_number=7405;
		public static final int up=7406;
		public static final int up_down=7407;
		public static final int up_line=7408;
		public static final int update_et=7409;
		public static final int update_group_name=7410;
		public static final int update_img_layout=7411;
		public static final int update_img_type=7412;
		public static final int update_log_daily=7413;
		public static final int update_rela=7414;
		public static final int update_reson=7415;
		public static final int update_text=7416;
		public static final int upgrade_Btn=7417;
		public static final int upgrade_money=7418;
		public static final int upgrade_scheme=7419;
		public static final int upgrade_time=7420;
		public static final int upgrade_version=7421;
		public static final int useLogo=7422;
		public static final int use_rela=7423;
		public static final int userRegBtnSubmit=7424;
		public static final int userRegBtnVerifyCode=7425;
		public static final int userRegTxtAccount=7426;
		public static final int userRegTxtVerifyCode=7427;
		public static final int vPager=7428;
		public static final int value_ArrangerArraw=7429;
		public static final int value_auditArraw=7430;
		public static final int value_eventname=7431;
		public static final int value_max=7432;
		public static final int value_min=7433;
		public static final int value_name=7434;
		public static final int value_name_tv=7435;
		public static final int value_num=7436;
		public static final int value_time=7437;
		public static final int value_type1=7438;
		public static final int value_type_info=7439;
		/**
		 * version (7440) and upgrade_version (7421) are separate constants. A name that ends like
		 * another still gets its own place in sort order and its own value.
		 */
		public static final int version=7440;
		public static final int version_Btn=7441;
		public static final int videoUpView=7442;
		public static final int video_foot=7443;
		public static final int video_lay=7444;
		public static final int video_now=7445;
		public static final int video_play=7446;
		public static final int video_preview=7447;
		public static final int view=7448;
		public static final int view1=7449;
		public static final int view2=7450;
		public static final int viewPager=7451;
		public static final int view_c1=7452;
		public static final int view_c2=7453;
		public static final int view_c3=7454;
		public static final int view_center=7455;
		public static final int view_center1=7456;
		public static final int view_center2=7457;
		public static final int view_hint=7458;
		public static final int view_line_25dp=7459;
		public static final int view_line_8dp=7460;
		public static final int view_no_comment_bg=7461;
		public static final int view_offset_helper=7462;
		public static final int view_overlay=7463;
		public static final int view_padding=7464;
		public static final int view_pager_photo=7465;
		public static final int view_progress=7466;
		public static final int view_rule_guide=7467;
		public static final int view_th=7468;
		public static final int view_top=7469;
		public static final int view_touch=7470;
		public static final int viewfinderView=7471;
		public static final int viewfinder_view=7472;
		public static final int viewpager_inner=7473;
		public static final int vip_info=7474;
		public static final int visible=7475;
		public static final int voiceWaveView0=7476;
		public static final int voice_img_bz=7477;
		public static final int voice_img_gz=7478;
		public static final int voice_img_info=7479;
		public static final int voice_img_sj=7480;
		public static final int voice_recorder=7481;
		public static final int voice_tis=7482;
		public static final int vp_again=7483;
		public static final int vp_apply=7484;
		public static final int vp_check=7485;
		public static final int vp_checker=7486;
		public static final int vp_customer=7487;
		public static final int vp_cz=7488;
		public static final int vp_cz_audit=7489;
		public static final int vp_cz_home=7490;
		public static final int vp_cz_memo=7491;
		public static final int vp_cz_mould=7492;
		public static final int vp_duty=7493;
		public static final int vp_exam=7494;
		public static final int vp_execute=7495;
		public static final int vp_group=7496;
		public static final int vp_help=7497;
		public static final int vp_home=7498;
		public static final int vp_introduct=7499;
		public static final int vp_item=7500;
		public static final int vp_jk=7501;
		public static final int vp_jk_audit=7502;
		public static final int vp_jk_standard=7503;
		public static final int vp_kq=7504;
		public static final int vp_log=7505;
		public static final int vp_money=7506;
		public static final int vp_pager=7507;
		public static final int vp_reapply=7508;
		public static final int vp_relax_wages=7509;
		public static final int vp_reward_task=7510;
		public static final int vp_score=7511;
		public static final int vp_score_user=7512;
		public static final int vp_sent=7513;
		public static final int vp_setting=7514;
		public static final int vp_socre=7515;
		public static final int vp_static=7516;
		public static final int vp_tab_cz=7517;
		public static final int vp_tab_monthly=7518;
		public static final int vp_table=7519;
		public static final int vp_task=7520;
		public static final int vp_voucher=7521;
		public static final int vp_wager=7522;
		public static final int wait_tv=7523;
		public static final int want_avator=7524;
		public static final int want_avator2=7525;
		public static final int want_img=7526;
		public static final int want_img2=7527;
		public static final int want_more=7528;
		public static final int want_more1=7529;
		public static final int wave=7530;
		public static final int wave_com=7531;
		public static final int wbrBt=7532;
		public static final int wbt=7533;
		public static final int wbt_add_score=7534;
		public static final int wbt_all=7535;
		public static final int wbt_asc=7536;
		public static final int wbt_average=7537;
		public static final int wbt_day=7538;
		public static final int wbt_desc=7539;
		public static final int wbt_different=7540;
		public static final int wbt_dur=7541;
		public static final int wbt_elastic=7542;
		public static final int wbt_month=7543;
		public static final int wbt_need=7544;
		public static final int wbt_proid=7545;
		public static final int wbt_select=7546;
		public static final int wbt_static=7547;
		public static final int wbt_sub_score=7548;
		public static final int wbt_totle=7549;
		public static final int wbt_type=7550;
		public static final int wbt_un_need=7551;
		public static final int wbt_year=7552;
		public static final int websiteTv=7553;
		public static final int webview=7554;
		public static final int weixin=7555;
		public static final int welcome_use=7556;
		public static final int well_wages=7557;
		public static final int wifi_hint=7558;
		public static final int withText=7559;
		public static final int work_day=7560;
		public static final int wrap=7561;
		/**
		 * wrap_content is an ordinary int field here like its neighbours, with value 7562. It is
		 * distinct from wrap (7561) and is read only through R2.id.
		 */
		public static final int wrap_content=7562;
		public static final int wrapper_controls=7563;
		public static final int wrapper_reset_rotate=7564;
		public static final int wrapper_rotate_by_angle=7565;
		public static final int wrapper_states=7566;
		public static final int wvPopwin=7567;
		public static final int wwTest=7568;
		public static final int xd_non_avator=7569;
		public static final int xd_non_img=7570;
		public static final int year=7571;
		public static final int year_selector=7572;
		public static final int year_text=7573;
		public static final int yellow_button=7574;
		public static final int yellow_remind_tv=7575;
		public static final int yellow_selector=7576;
		public static final int yellow_text=7577;
		public static final int yellow_time_tv=7578;
		public static final int yes=7579;
		public static final int yes_view=7580;
		public static final int yinlian=7581;
		public static final int yuan=7582;
		public static final int zero_yun=7583;
		public static final int zhifubao=7584;
		public static final int zhong=7585;
		/**
		 * Last id entry, the highest value in this class. Appending after 7586 keeps both the
		 * ascending run and the gap from the drawable range. Inserting earlier in sorted order
		 * means renumbering each later constant and recompiling every class that reads one.
		 */
		public static final int zipcodeTv=7586;
	}

}
