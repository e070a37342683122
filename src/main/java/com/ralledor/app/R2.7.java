package com.ralledor.app;

/**
 * Every field here is a static final int set from a literal, so Java treats it as a constant and
 * copies the number into each class that reads it at compile time. Changing a value has no effect
 * on already compiled callers until they are rebuilt too, and a partial rebuild can pair a name
 * with an old number. Because the values are constant expressions, callers may use them as switch
 * case labels and annotation arguments. That would fail to compile if an initializer were computed
 * at run time, or if two fields used in one switch shared a value. Keep every initializer a plain,
 * distinct literal.
 */
public final class R2 {
  /**
   * The bool values run from 952 to 955, four entries, and color starts at 956. Together the two
   * groups form one unbroken run. A new bool entry needs a value not already used by any group in
   * this file, and 956 onward is taken.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 952;

    public static final int abc_allow_stacked_button_bar = 953;

    public static final int abc_config_actionMenuItemAllCaps = 954;

    /**
     * The group is set by the nested class, not by the name prefix. This entry is read as
     * R2.bool.mtrl_btn_textappearance_all_caps even though its prefix differs from the three names
     * above.
     */
    public static final int mtrl_btn_textappearance_all_caps = 955;
  }

  /**
   * Colors run from 956 to 1274, which is 319 entries with no gaps. Names are in ASCII order and
   * each value is one more than the one before. Inserting a name in its sorted place therefore
   * renumbers every color after it and every group after that, and each caller then needs a
   * rebuild.
   */
  public static final class color {
    public static final int abc_background_cache_hint_selector_material_dark = 956;

    public static final int abc_background_cache_hint_selector_material_light = 957;

    public static final int abc_btn_colored_borderless_text_material = 958;

    public static final int abc_btn_colored_text_material = 959;

    public static final int abc_color_highlight_material = 960;

    public static final int abc_decor_view_status_guard = 961;

    public static final int abc_decor_view_status_guard_light = 962;

    public static final int abc_hint_foreground_material_dark = 963;

    public static final int abc_hint_foreground_material_light = 964;

    public static final int abc_primary_text_disable_only_material_dark = 965;

    public static final int abc_primary_text_disable_only_material_light = 966;

    public static final int abc_primary_text_material_dark = 967;

    public static final int abc_primary_text_material_light = 968;

    public static final int abc_search_url_text = 969;

    public static final int abc_search_url_text_normal = 970;

    public static final int abc_search_url_text_pressed = 971;

    public static final int abc_search_url_text_selected = 972;

    public static final int abc_secondary_text_material_dark = 973;

    public static final int abc_secondary_text_material_light = 974;

    public static final int abc_tint_btn_checkable = 975;

    public static final int abc_tint_default = 976;

    public static final int abc_tint_edittext = 977;

    public static final int abc_tint_seek_thumb = 978;

    public static final int abc_tint_spinner = 979;

    public static final int abc_tint_switch_track = 980;

    public static final int accent_material_dark = 981;

    public static final int accent_material_light = 982;

    /**
     * Names such as this one are used exactly as written. The value 983 comes from the running
     * sequence like every other entry, and nothing in the name is used to derive it. Renaming the
     * field breaks every reference to it in the same build.
     */
    public static final int aeaeae = 983;

    public static final int androidx_core_ripple_material_light = 984;

    public static final int androidx_core_secondary_text_default_material_light = 985;

    public static final int b0b0b0 = 986;

    public static final int background_floating_material_dark = 987;

    public static final int background_floating_material_light = 988;

    public static final int background_material_dark = 989;

    public static final int background_material_light = 990;

    public static final int bar_chart_rank_1 = 991;

    public static final int bar_chart_rank_2 = 992;

    public static final int bar_chart_rank_3 = 993;

    public static final int bar_chart_rank_4 = 994;

    public static final int bcbcbc = 995;

    public static final int bfb_btn_off = 996;

    public static final int bfb_btn_on = 997;

    public static final int bgColor_overlay = 998;

    public static final int bg_app = 999;

    public static final int bg_gray = 1000;

    public static final int bg_light_gray = 1001;

    public static final int bg_more_gray = 1002;

    public static final int black = 1003;

    public static final int black_deep = 1004;

    public static final int bottom_bar_normal_bg = 1005;

    public static final int bottom_text_color_normal = 1006;

    public static final int bright_foreground_disabled_material_dark = 1007;

    public static final int bright_foreground_disabled_material_light = 1008;

    public static final int bright_foreground_inverse_material_dark = 1009;

    public static final int bright_foreground_inverse_material_light = 1010;

    public static final int bright_foreground_material_dark = 1011;

    public static final int bright_foreground_material_light = 1012;

    public static final int btn_answer_normal = 1013;

    public static final int btn_answer_pressed = 1014;

    public static final int btn_blue_normal = 1015;

    public static final int btn_blue_pressed = 1016;

    public static final int btn_gray_normal = 1017;

    public static final int btn_gray_pressed = 1018;

    public static final int btn_gray_pressed_status = 1019;

    public static final int btn_green = 1020;

    /**
     * Callers must use this exact spelling. Its pressed counterpart is btn_green_pressed (1022),
     * and the unsuffixed btn_green (1020) is a third, separate constant.
     */
    public static final int btn_green_noraml = 1021;

    public static final int btn_green_pressed = 1022;

    public static final int btn_login_normal = 1023;

    public static final int btn_login_pressed = 1024;

    public static final int btn_logout_normal = 1025;

    public static final int btn_logout_pressed = 1026;

    public static final int btn_pressed_green_solid = 1027;

    public static final int btn_register_normal = 1028;

    public static final int btn_register_pressed = 1029;

    public static final int btn_white_normal = 1030;

    public static final int btn_white_pressed = 1031;

    public static final int button_material_dark = 1032;

    public static final int button_material_light = 1033;

    public static final int c107ED3 = 1034;

    public static final int c1a1a1a = 1035;

    public static final int c333333 = 1036;

    /**
     * c57 (1037) sorts between c333333 and c666666 because only leading characters are compared. A
     * new name of this form has to be placed by that rule, not by how long it is.
     */
    public static final int c57 = 1037;

    public static final int c666666 = 1038;

    public static final int c79 = 1039;

    public static final int c999999 = 1040;

    public static final int cardview_dark_background = 1041;

    public static final int cardview_light_background = 1042;

    public static final int cardview_shadow_end_color = 1043;

    public static final int cardview_shadow_start_color = 1044;

    public static final int cdadada = 1045;

    public static final int common_bg = 1046;

    public static final int common_bottom_bar_normal_bg = 1047;

    public static final int common_bottom_bar_selected_bg = 1048;

    public static final int common_botton_bar_blue = 1049;

    public static final int common_top_bar_blue = 1050;

    public static final int dark_blue = 1051;

    public static final int dark_blue_color = 1052;

    public static final int design_bottom_navigation_shadow_color = 1053;

    public static final int design_default_color_primary = 1054;

    public static final int design_default_color_primary_dark = 1055;

    public static final int design_error = 1056;

    public static final int design_fab_shadow_end_color = 1057;

    public static final int design_fab_shadow_mid_color = 1058;

    public static final int design_fab_shadow_start_color = 1059;

    public static final int design_fab_stroke_end_inner_color = 1060;

    public static final int design_fab_stroke_end_outer_color = 1061;

    public static final int design_fab_stroke_top_inner_color = 1062;

    public static final int design_fab_stroke_top_outer_color = 1063;

    public static final int design_snackbar_background_color = 1064;

    public static final int design_tint_password_toggle = 1065;

    public static final int dialog_bg = 1066;

    public static final int dialog_line = 1067;

    public static final int dialog_text = 1068;

    public static final int dim_foreground_disabled_material_dark = 1069;

    public static final int dim_foreground_disabled_material_light = 1070;

    public static final int dim_foreground_material_dark = 1071;

    public static final int dim_foreground_material_light = 1072;

    public static final int divider_list = 1073;

    public static final int e5e5e5e = 1074;

    public static final int ececec = 1075;

    public static final int edit_color = 1076;

    public static final int edit_text = 1077;

    public static final int edittext_bg = 1078;

    public static final int edittext_unenable_color = 1079;

    public static final int efefef = 1080;

    public static final int emojicon_tab_nomal = 1081;

    public static final int emojicon_tab_selected = 1082;

    public static final int emui_color_gray_1 = 1083;

    public static final int emui_color_gray_10 = 1084;

    public static final int emui_color_gray_7 = 1085;

    public static final int error_color_material_dark = 1086;

    public static final int error_color_material_light = 1087;

    public static final int error_item_color = 1088;

    public static final int f0f0f0 = 1089;

    public static final int f4f4f4 = 1090;

    public static final int f5f5f5 = 1091;

    public static final int f7f7f7 = 1092;

    public static final int f8f8f8 = 1093;

    public static final int foreground_material_dark = 1094;

    public static final int foreground_material_light = 1095;

    public static final int gray_border = 1096;

    public static final int gray_font = 1097;

    public static final int gray_font2 = 1098;

    public static final int gray_font3 = 1099;

    public static final int gray_normal = 1100;

    public static final int gray_pressed = 1101;

    public static final int green = 1102;

    public static final int green_hint = 1103;

    public static final int green_light = 1104;

    public static final int grgray = 1105;

    public static final int grid_state_focused = 1106;

    public static final int grid_state_pressed = 1107;

    public static final int highlighted_text_material_dark = 1108;

    public static final int highlighted_text_material_light = 1109;

    /**
     * hintColor (1110), hint_color (1111) and hint_text_color (1112) are separate constants with
     * separate values. Using one in place of another still compiles, so the compiler will not
     * catch a mix-up. In ASCII order an uppercase letter sorts before '_', which is why hintColor
     * comes first.
     */
    public static final int hintColor = 1110;

    public static final int hint_color = 1111;

    public static final int hint_text_color = 1112;

    public static final int holidayColor = 1113;

    public static final int holo_blue_bright = 1114;

    public static final int holo_green_light = 1115;

    public static final int holo_orange_light = 1116;

    public static final int holo_red_light = 1117;

    public static final int home_line = 1118;

    public static final int key_textcolor = 1119;

    public static final int light_gray = 1120;

    public static final int light_green = 1121;

    public static final int list_itease_primary_color = 1122;

    public static final int list_itease_secondary_color = 1123;

    public static final int login_color = 1124;

    public static final int lunarTextColor = 1125;

    public static final int material_blue_grey_800 = 1126;

    public static final int material_blue_grey_900 = 1127;

    public static final int material_blue_grey_950 = 1128;

    public static final int material_deep_teal_200 = 1129;

    public static final int material_deep_teal_500 = 1130;

    /**
     * The order is by character, not by the number inside the name, so material_grey_50 (1133)
     * comes after material_grey_300 (1132) and before material_grey_600 (1134).
     */
    public static final int material_grey_100 = 1131;

    public static final int material_grey_300 = 1132;

    public static final int material_grey_50 = 1133;

    public static final int material_grey_600 = 1134;

    public static final int material_grey_800 = 1135;

    public static final int material_grey_850 = 1136;

    public static final int material_grey_900 = 1137;

    public static final int more_blue_f = 1138;

    public static final int mtrl_bottom_nav_colored_item_tint = 1139;

    public static final int mtrl_bottom_nav_item_tint = 1140;

    public static final int mtrl_btn_bg_color_disabled = 1141;

    public static final int mtrl_btn_bg_color_selector = 1142;

    public static final int mtrl_btn_ripple_color = 1143;

    public static final int mtrl_btn_stroke_color_selector = 1144;

    public static final int mtrl_btn_text_btn_ripple_color = 1145;

    public static final int mtrl_btn_text_color_disabled = 1146;

    public static final int mtrl_btn_text_color_selector = 1147;

    public static final int mtrl_btn_transparent_bg_color = 1148;

    public static final int mtrl_chip_background_color = 1149;

    public static final int mtrl_chip_close_icon_tint = 1150;

    public static final int mtrl_chip_ripple_color = 1151;

    public static final int mtrl_chip_text_color = 1152;

    public static final int mtrl_fab_ripple_color = 1153;

    public static final int mtrl_scrim_color = 1154;

    public static final int mtrl_tabs_colored_ripple_color = 1155;

    public static final int mtrl_tabs_icon_color_selector = 1156;

    public static final int mtrl_tabs_icon_color_selector_colored = 1157;

    public static final int mtrl_tabs_legacy_text_color_selector = 1158;

    public static final int mtrl_tabs_ripple_color = 1159;

    public static final int mtrl_text_btn_text_color_selector = 1160;

    public static final int mtrl_textinput_default_box_stroke_color = 1161;

    public static final int mtrl_textinput_disabled_color = 1162;

    public static final int mtrl_textinput_filled_box_default_background_color = 1163;

    public static final int mtrl_textinput_hovered_box_stroke_color = 1164;

    public static final int normal_font = 1165;

    public static final int notification_action_color_filter = 1166;

    public static final int notification_icon_bg_color = 1167;

    public static final int notification_material_background_media_default_color = 1168;

    public static final int orange = 1169;

    public static final int orange_dark = 1170;

    public static final int orange_hint = 1171;

    public static final int orange_light = 1172;

    public static final int pickerview_bg_topbar = 1173;

    public static final int pickerview_timebtn_nor = 1174;

    public static final int pickerview_timebtn_pre = 1175;

    public static final int pickerview_topbar_title = 1176;

    public static final int pickerview_wheelview_textcolor_center = 1177;

    public static final int pickerview_wheelview_textcolor_divider = 1178;

    public static final int pickerview_wheelview_textcolor_out = 1179;

    /**
     * As with the grey shades, pie_chart_rank_10 and _11 (1180, 1181) sort ahead of
     * pie_chart_rank_3 (1182) because '1' precedes '3'. Do not reorder them by their numeric
     * suffix, or the values stop climbing with the names.
     */
    public static final int pie_chart_rank_10 = 1180;

    public static final int pie_chart_rank_11 = 1181;

    public static final int pie_chart_rank_3 = 1182;

    public static final int pie_chart_rank_6 = 1183;

    public static final int pie_chart_rank_7 = 1184;

    public static final int pie_chart_rank_8 = 1185;

    public static final int pie_chart_rank_9 = 1186;

    public static final int pointColor = 1187;

    public static final int possible_result_points = 1188;

    public static final int primary_dark_material_dark = 1189;

    public static final int primary_dark_material_light = 1190;

    public static final int primary_material_dark = 1191;

    public static final int primary_material_light = 1192;

    public static final int primary_text_default_material_dark = 1193;

    public static final int primary_text_default_material_light = 1194;

    public static final int primary_text_disabled_material_dark = 1195;

    public static final int primary_text_disabled_material_light = 1196;

    public static final int red = 1197;

    public static final int red_pink = 1198;

    public static final int remember_password = 1199;

    public static final int result_view = 1200;

    public static final int ripple_material_dark = 1201;

    public static final int ripple_material_light = 1202;

    public static final int scankit_mask = 1203;

    public static final int scankit_viewfinder_corner = 1204;

    public static final int scankit_viewfinder_frame = 1205;

    public static final int scankit_viewfinder_lasers = 1206;

    public static final int scankit_viewfinder_mask = 1207;

    public static final int scankit_viewfinder_result_point_color = 1208;

    public static final int scankit_viewfinder_text_color = 1209;

    public static final int scankit_viewfinder_translant = 1210;

    public static final int score_green = 1211;

    public static final int score_red = 1212;

    public static final int secondary_text_default_material_dark = 1213;

    public static final int secondary_text_default_material_light = 1214;

    public static final int secondary_text_disabled_material_dark = 1215;

    public static final int secondary_text_disabled_material_light = 1216;

    public static final int selectCircleColor = 1217;

    public static final int select_org_color = 1218;

    public static final int select_rec_color = 1219;

    public static final int select_red_color = 1220;

    public static final int select_yel_color = 1221;

    public static final int solarTextColor = 1222;

    public static final int switch_thumb_disabled_material_dark = 1223;

    public static final int switch_thumb_disabled_material_light = 1224;

    public static final int switch_thumb_material_dark = 1225;

    public static final int switch_thumb_material_light = 1226;

    public static final int switch_thumb_normal_material_dark = 1227;

    public static final int switch_thumb_normal_material_light = 1228;

    public static final int tab_bottom_color = 1229;

    public static final int task_b = 1230;

    public static final int task_blue = 1231;

    public static final int task_gray = 1232;

    public static final int text_blue = 1233;

    public static final int text_color = 1234;

    public static final int text_nomal = 1235;

    public static final int text_nomal_hint = 1236;

    public static final int text_orange = 1237;

    public static final int themcolor = 1238;

    public static final int themcolor_fff = 1239;

    public static final int theme_color_card_bg = 1240;

    public static final int tooltip_background_dark = 1241;

    public static final int tooltip_background_light = 1242;

    public static final int top_bar_normal_bg = 1243;

    public static final int transparent = 1244;

    public static final int transparent_30 = 1245;

    public static final int transparent_50 = 1246;

    public static final int transparent_60 = 1247;

    public static final int ucrop_color_crop_background = 1248;

    public static final int ucrop_color_default_crop_frame = 1249;

    public static final int ucrop_color_default_crop_grid = 1250;

    public static final int ucrop_color_default_dimmed = 1251;

    public static final int ucrop_color_default_logo = 1252;

    public static final int ucrop_color_progress_wheel_line = 1253;

    public static final int ucrop_color_statusbar = 1254;

    public static final int ucrop_color_toolbar = 1255;

    public static final int ucrop_color_toolbar_widget = 1256;

    public static final int ucrop_color_widget = 1257;

    public static final int ucrop_color_widget_active = 1258;

    public static final int ucrop_color_widget_background = 1259;

    public static final int ucrop_color_widget_text = 1260;

    public static final int ucrop_scale_text_view_selector = 1261;

    public static final int uvv_light_gray = 1262;

    public static final int uvv_titlebar_bg = 1263;

    public static final int viewfinder_corner = 1264;

    public static final int viewfinder_frame = 1265;

    public static final int viewfinder_laser = 1266;

    public static final int viewfinder_mask = 1267;

    public static final int viewfinder_text_color = 1268;

    public static final int voip_interface_text_color = 1269;

    public static final int vourcher_overtime_bg = 1270;

    public static final int wbt_grey_green_color_selector = 1271;

    public static final int wbt_grey_red_color_selector = 1272;

    public static final int white = 1273;

    /**
     * workdayColor holds 1274, the highest value among the colors. Within this file, 1275 is the
     * next value not yet taken after this group.
     */
    public static final int workdayColor = 1274;
  }

  /**
   * This group sits last in the file but holds the lowest values, 110 to 250 (141 entries). File
   * order says nothing about value order across groups. Its range stays below bool's 952, so no
   * attr value collides with a bool or color value.
   */
  public static final class attr {
    /**
     * actionBarDivider opens the attr run at 110. A name that sorts before it would push this
     * value and all 140 later ones up by one.
     */
    public static final int actionBarDivider = 110;

    public static final int actionBarItemBackground = 111;

    public static final int actionBarPopupTheme = 112;

    public static final int actionBarSize = 113;

    public static final int actionBarSplitStyle = 114;

    public static final int actionBarStyle = 115;

    public static final int actionBarTabBarStyle = 116;

    public static final int actionBarTabStyle = 117;

    public static final int actionBarTabTextStyle = 118;

    public static final int actionBarTheme = 119;

    public static final int actionBarWidgetTheme = 120;

    public static final int actionButtonStyle = 121;

    public static final int actionDropDownStyle = 122;

    public static final int actionLayout = 123;

    public static final int actionMenuTextAppearance = 124;

    public static final int actionMenuTextColor = 125;

    public static final int actionModeBackground = 126;

    public static final int actionModeCloseButtonStyle = 127;

    public static final int actionModeCloseDrawable = 128;

    public static final int actionModeCopyDrawable = 129;

    public static final int actionModeCutDrawable = 130;

    public static final int actionModeFindDrawable = 131;

    public static final int actionModePasteDrawable = 132;

    public static final int actionModePopupWindowStyle = 133;

    public static final int actionModeSelectAllDrawable = 134;

    public static final int actionModeShareDrawable = 135;

    public static final int actionModeSplitBackground = 136;

    public static final int actionModeStyle = 137;

    public static final int actionModeWebSearchDrawable = 138;

    public static final int actionOverflowButtonStyle = 139;

    public static final int actionOverflowMenuStyle = 140;

    public static final int actionProviderClass = 141;

    public static final int actionViewClass = 142;

    public static final int activityChooserViewStyle = 143;

    public static final int alertDialogButtonGroupStyle = 144;

    public static final int alertDialogCenterButtons = 145;

    public static final int alertDialogStyle = 146;

    public static final int alertDialogTheme = 147;

    public static final int align = 148;

    /**
     * align1 (149) sits between align (148) and align_text (150) because '1' sorts before '_'. A
     * new name that starts with "align" must follow the same character order to keep the values
     * ascending.
     */
    public static final int align1 = 149;

    public static final int align_text = 150;

    public static final int allowStacking = 151;

    public static final int alpha = 152;

    public static final int alphabeticModifiers = 153;

    public static final int animation_duration = 154;

    public static final int arrowHeadLength = 155;

    public static final int arrowShaftLength = 156;

    public static final int atv_lineSpacingExtra = 157;

    public static final int atv_marginAndPaddingOfLeftRight = 158;

    public static final int atv_offset = 159;

    public static final int atv_textColor = 160;

    public static final int atv_textSize = 161;

    public static final int autoCompleteTextViewStyle = 162;

    public static final int autoSizeMaxTextSize = 163;

    public static final int autoSizeMinTextSize = 164;

    public static final int autoSizePresetSizes = 165;

    public static final int autoSizeStepGranularity = 166;

    public static final int autoSizeTextType = 167;

    public static final int background = 168;

    public static final int backgroundColor = 169;

    public static final int backgroundSplit = 170;

    public static final int backgroundStacked = 171;

    public static final int backgroundTint = 172;

    public static final int backgroundTintMode = 173;

    public static final int barLength = 174;

    public static final int barrierAllowsGoneWidgets = 175;

    public static final int barrierDirection = 176;

    public static final int behavior_autoHide = 177;

    public static final int behavior_fitToContents = 178;

    public static final int behavior_hideable = 179;

    public static final int behavior_overlapTop = 180;

    public static final int behavior_peekHeight = 181;

    public static final int behavior_skipCollapsed = 182;

    public static final int bigEmojiconRows = 183;

    public static final int borderWidth = 184;

    /**
     * borderWidth (184) and border_width (187) are both valid and distinct, with border_color and
     * border_overlay between them. A reference to the wrong spelling compiles silently and yields
     * a different id.
     */
    public static final int border_color = 185;

    public static final int border_overlay = 186;

    public static final int border_width = 187;

    public static final int borderlessButtonStyle = 188;

    public static final int bottomAppBarStyle = 189;

    public static final int bottomNavigationStyle = 190;

    public static final int bottomSheetDialogTheme = 191;

    public static final int bottomSheetStyle = 192;

    public static final int boxBackgroundColor = 193;

    public static final int boxBackgroundMode = 194;

    public static final int boxCollapsedPaddingTop = 195;

    public static final int boxCornerRadiusBottomEnd = 196;

    public static final int boxCornerRadiusBottomStart = 197;

    public static final int boxCornerRadiusTopEnd = 198;

    public static final int boxCornerRadiusTopStart = 199;

    public static final int boxStrokeColor = 200;

    public static final int boxStrokeWidth = 201;

    public static final int buttonBarButtonStyle = 202;

    public static final int buttonBarNegativeButtonStyle = 203;

    public static final int buttonBarNeutralButtonStyle = 204;

    public static final int buttonBarPositiveButtonStyle = 205;

    public static final int buttonBarStyle = 206;

    public static final int buttonCompat = 207;

    public static final int buttonGravity = 208;

    public static final int buttonIconDimen = 209;

    public static final int buttonPanelSideLayout = 210;

    public static final int buttonStyle = 211;

    public static final int buttonStyleSmall = 212;

    public static final int buttonTint = 213;

    public static final int buttonTintMode = 214;

    public static final int calendarHeight = 215;

    public static final int cardBackgroundColor = 216;

    public static final int cardCornerRadius = 217;

    public static final int cardElevation = 218;

    public static final int cardMaxElevation = 219;

    public static final int cardPreventCornerOverlap = 220;

    public static final int cardUseCompatPadding = 221;

    public static final int cardViewStyle = 222;

    public static final int chainUseRtl = 223;

    public static final int checkboxStyle = 224;

    public static final int checkedChip = 225;

    public static final int checkedIcon = 226;

    public static final int checkedIconEnabled = 227;

    public static final int checkedIconVisible = 228;

    public static final int checkedTextViewStyle = 229;

    public static final int chipBackgroundColor = 230;

    public static final int chipCornerRadius = 231;

    public static final int chipEndPadding = 232;

    public static final int chipGroupStyle = 233;

    public static final int chipIcon = 234;

    public static final int chipIconEnabled = 235;

    public static final int chipIconSize = 236;

    public static final int chipIconTint = 237;

    public static final int chipIconVisible = 238;

    public static final int chipMinHeight = 239;

    public static final int chipSpacing = 240;

    public static final int chipSpacingHorizontal = 241;

    public static final int chipSpacingVertical = 242;

    public static final int chipStandaloneStyle = 243;

    public static final int chipStartPadding = 244;

    public static final int chipStrokeColor = 245;

    public static final int chipStrokeWidth = 246;

    public static final int chipStyle = 247;

    public static final int circle_border_width = 248;

    public static final int circle_camera_width = 249;

    /**
     * clickable holds 250, the highest attr value. A name that sorts after it could take 251 and
     * leave every earlier attr unchanged. A name that sorts anywhere earlier shifts the values
     * that follow it.
     */
    public static final int clickable = 250;
  }
}
