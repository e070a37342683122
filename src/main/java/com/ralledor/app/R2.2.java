package com.ralledor.app;

/**
 * Holds resource id constants.
 */
public final class R2 {
    /**
     * Every field here is a static final int set from a literal, so Java treats it as a
     * compile-time constant. It is copied into each class that reads it, which means changing a
     * number here has no effect on a class until that class is recompiled too. Because they are
     * constants, these fields can also be used as switch case labels and annotation values.
     */
    public static final class styleable {
        public static final int TextAppearance_android_textColorLink = 11424;
        public static final int TextAppearance_android_textFontWeight = 11430;
        /**
         * Numbers do not follow the list order, even inside one group. textSize is 11419, typeface
         * is 11420 and textStyle is 11421, yet they appear in the order textSize, textStyle,
         * typeface. Always refer to an entry by name, never by its position or by neighbour plus
         * one.
         */
        public static final int TextAppearance_android_textSize = 11419;
        public static final int TextAppearance_android_textStyle = 11421;
        public static final int TextAppearance_android_typeface = 11420;
        public static final int TextAppearance_fontFamily = 11431;
        public static final int TextAppearance_fontVariationSettings = 11432;
        public static final int TextAppearance_textAllCaps = 11433;
        public static final int TextAppearance_textLocale = 11434;
        public static final int TextInputLayout_android_hint = 11436;
        public static final int TextInputLayout_android_textColorHint = 11435;
        public static final int TextInputLayout_boxBackgroundColor = 11437;
        public static final int TextInputLayout_boxBackgroundMode = 11438;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 11439;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 11440;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 11441;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 11442;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 11443;
        public static final int TextInputLayout_boxStrokeColor = 11444;
        public static final int TextInputLayout_boxStrokeWidth = 11445;
        public static final int TextInputLayout_counterEnabled = 11446;
        public static final int TextInputLayout_counterMaxLength = 11447;
        public static final int TextInputLayout_counterOverflowTextAppearance = 11448;
        public static final int TextInputLayout_counterTextAppearance = 11449;
        public static final int TextInputLayout_errorEnabled = 11450;
        public static final int TextInputLayout_errorTextAppearance = 11451;
        public static final int TextInputLayout_helperText = 11452;
        public static final int TextInputLayout_helperTextEnabled = 11453;
        public static final int TextInputLayout_helperTextTextAppearance = 11454;
        public static final int TextInputLayout_hintAnimationEnabled = 11455;
        public static final int TextInputLayout_hintEnabled = 11456;
        public static final int TextInputLayout_hintTextAppearance = 11457;
        public static final int TextInputLayout_passwordToggleContentDescription = 11458;
        public static final int TextInputLayout_passwordToggleDrawable = 11459;
        public static final int TextInputLayout_passwordToggleEnabled = 11460;
        public static final int TextInputLayout_passwordToggleTint = 11461;
        public static final int TextInputLayout_passwordToggleTintMode = 11462;
        public static final int ThemeEnforcement_android_textAppearance = 11463;
        public static final int ThemeEnforcement_enforceMaterialTheme = 11464;
        public static final int ThemeEnforcement_enforceTextAppearance = 11465;
        public static final int Toolbar_android_gravity = 11466;
        public static final int Toolbar_android_minHeight = 11467;
        public static final int Toolbar_buttonGravity = 11468;
        public static final int Toolbar_collapseContentDescription = 11469;
        public static final int Toolbar_collapseIcon = 11470;
        public static final int Toolbar_contentInsetEnd = 11471;
        public static final int Toolbar_contentInsetEndWithActions = 11472;
        public static final int Toolbar_contentInsetLeft = 11473;
        public static final int Toolbar_contentInsetRight = 11474;
        public static final int Toolbar_contentInsetStart = 11475;
        public static final int Toolbar_contentInsetStartWithNavigation = 11476;
        public static final int Toolbar_logo = 11477;
        public static final int Toolbar_logoDescription = 11478;
        public static final int Toolbar_maxButtonHeight = 11479;
        public static final int Toolbar_menu = 11480;
        public static final int Toolbar_navigationContentDescription = 11481;
        public static final int Toolbar_navigationIcon = 11482;
        public static final int Toolbar_popupTheme = 11483;
        public static final int Toolbar_subtitle = 11484;
        public static final int Toolbar_subtitleTextAppearance = 11485;
        public static final int Toolbar_subtitleTextColor = 11486;
        public static final int Toolbar_title = 11487;
        public static final int Toolbar_titleMargin = 11488;
        public static final int Toolbar_titleMarginBottom = 11489;
        public static final int Toolbar_titleMarginEnd = 11490;
        public static final int Toolbar_titleMarginStart = 11491;
        public static final int Toolbar_titleMarginTop = 11492;
        public static final int Toolbar_titleMargins = 11493;
        public static final int Toolbar_titleTextAppearance = 11494;
        public static final int Toolbar_titleTextColor = 11495;
        /**
         * The View_ entries below are numbered 11496 to 11500, which is lower than these
         * ViewBackgroundHelper values starting at 11501. In the list they come later, because
         * "View_" sorts after "ViewB" and "ViewS".
         */
        public static final int ViewBackgroundHelper_android_background = 11501;
        public static final int ViewBackgroundHelper_backgroundTint = 11502;
        public static final int ViewBackgroundHelper_backgroundTintMode = 11503;
        /**
         * In this group, inflatedId (11506) is one higher than layout (11505), even though
         * inflatedId is listed first.
         */
        public static final int ViewStubCompat_android_id = 11504;
        public static final int ViewStubCompat_android_inflatedId = 11506;
        public static final int ViewStubCompat_android_layout = 11505;
        public static final int View_android_focusable = 11497;
        public static final int View_android_theme = 11496;
        public static final int View_paddingEnd = 11498;
        public static final int View_paddingStart = 11499;
        public static final int View_theme = 11500;
        /**
         * This group runs in unbroken order from 11507 to 11561. The scankit_ entries sit between
         * labelText and the scanner entries purely because of the name order.
         */
        public static final int ViewfinderView_cornerColor = 11507;
        public static final int ViewfinderView_cornerRectHeight = 11508;
        public static final int ViewfinderView_cornerRectWidth = 11509;
        public static final int ViewfinderView_frameColor = 11510;
        public static final int ViewfinderView_frameGravity = 11511;
        public static final int ViewfinderView_frameHeight = 11512;
        public static final int ViewfinderView_frameLineWidth = 11513;
        public static final int ViewfinderView_framePaddingBottom = 11514;
        public static final int ViewfinderView_framePaddingLeft = 11515;
        public static final int ViewfinderView_framePaddingRight = 11516;
        public static final int ViewfinderView_framePaddingTop = 11517;
        public static final int ViewfinderView_frameRatio = 11518;
        public static final int ViewfinderView_frameWidth = 11519;
        public static final int ViewfinderView_gridColumn = 11520;
        public static final int ViewfinderView_gridHeight = 11521;
        public static final int ViewfinderView_inner_corner_color = 11522;
        public static final int ViewfinderView_inner_corner_length = 11523;
        public static final int ViewfinderView_inner_corner_width = 11524;
        public static final int ViewfinderView_inner_height = 11525;
        public static final int ViewfinderView_inner_margintop = 11526;
        public static final int ViewfinderView_inner_scan_bitmap = 11527;
        public static final int ViewfinderView_inner_scan_iscircle = 11528;
        public static final int ViewfinderView_inner_scan_speed = 11529;
        public static final int ViewfinderView_inner_width = 11530;
        public static final int ViewfinderView_labelText = 11531;
        public static final int ViewfinderView_labelTextColor = 11532;
        public static final int ViewfinderView_labelTextLocation = 11533;
        public static final int ViewfinderView_labelTextPadding = 11534;
        public static final int ViewfinderView_labelTextSize = 11535;
        public static final int ViewfinderView_labelTextWidth = 11536;
        public static final int ViewfinderView_laserColor = 11537;
        public static final int ViewfinderView_laserStyle = 11538;
        public static final int ViewfinderView_maskColor = 11539;
        public static final int ViewfinderView_scankit_cornerColor = 11540;
        public static final int ViewfinderView_scankit_frameColor = 11541;
        public static final int ViewfinderView_scankit_frameHeight = 11542;
        public static final int ViewfinderView_scankit_frameWidth = 11543;
        public static final int ViewfinderView_scankit_gridColumn = 11544;
        public static final int ViewfinderView_scankit_gridHeight = 11545;
        public static final int ViewfinderView_scankit_labelText = 11546;
        public static final int ViewfinderView_scankit_labelTextColor = 11547;
        public static final int ViewfinderView_scankit_labelTextLocation = 11548;
        public static final int ViewfinderView_scankit_labelTextPadding = 11549;
        public static final int ViewfinderView_scankit_labelTextSize = 11550;
        public static final int ViewfinderView_scankit_laserColor = 11551;
        public static final int ViewfinderView_scankit_laserStyle = 11552;
        public static final int ViewfinderView_scankit_line_anim = 11553;
        public static final int ViewfinderView_scankit_maskColor = 11554;
        public static final int ViewfinderView_scankit_resultPointColor = 11555;
        public static final int ViewfinderView_scankit_showResultPoint = 11556;
        public static final int ViewfinderView_scankit_titleColor = 11557;
        public static final int ViewfinderView_scankit_titleSize = 11558;
        public static final int ViewfinderView_scannerAnimationDelay = 11559;
        public static final int ViewfinderView_scannerLineHeight = 11560;
        public static final int ViewfinderView_scannerLineMoveDistance = 11561;
        /**
         * Names from here up to the ucrop_ entries end the capitalised run. The lowercase names
         * after them sort after every capitalised name.
         */
        public static final int VoiceSoundButton_rootViewScreenWidthMargin = 11562;
        public static final int VoiceWaveView_android_gravity = 11563;
        public static final int VoiceWaveView_duration = 11564;
        public static final int VoiceWaveView_lineColor = 11565;
        public static final int VoiceWaveView_lineSpace = 11566;
        public static final int VoiceWaveView_lineType = 11567;
        public static final int VoiceWaveView_lineWidth = 11568;
        public static final int VoiceWaveView_waveMode = 11569;
        public static final int WithBlueRightBt_title_name = 11570;
        /**
         * The spelling of this name is used exactly as it stands here. Renaming it means changing
         * every reference to it as well.
         */
        public static final int calendarview_item_select_backgroud = 11571;
        public static final int expandable_selector_animation_duration = 11572;
        public static final int expandable_selector_collapse_interpolator = 11573;
        public static final int expandable_selector_container_interpolator = 11574;
        public static final int expandable_selector_expand_interpolator = 11575;
        public static final int expandable_selector_hide_background_if_collapsed = 11576;
        public static final int expandable_selector_hide_first_item_on_collapse = 11577;
        /**
         * The ucrop_ entries take the last values in this class, 11578 to 11593.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 11578;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 11579;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 11580;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 11581;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 11582;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 11583;
        public static final int ucrop_UCropView_ucrop_frame_color = 11584;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 11585;
        public static final int ucrop_UCropView_ucrop_grid_color = 11586;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 11587;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 11588;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 11589;
        public static final int ucrop_UCropView_ucrop_oval_dimmed_layer = 11590;
        public static final int ucrop_UCropView_ucrop_show_frame = 11591;
        public static final int ucrop_UCropView_ucrop_show_grid = 11592;
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 11593;
    }
    /**
     * Values in this class are distinct and mostly follow the list order, one step at a time, from
     * 9863 to 10009. Base_Translucent is the one exception.
     */
    public static final class style {
        public static final int ActionBarStyle = 9863;
        public static final int AlertDialog_AppCompat = 9864;
        public static final int AlertDialog_AppCompat_Light = 9865;
        public static final int AlignWithIvTextView = 9866;
        public static final int AnimBottom = 9867;
        public static final int AnimFade = 9868;
        public static final int AnimFade2 = 9869;
        public static final int AnimHead = 9870;
        public static final int AnimTop = 9871;
        public static final int AnimTop2 = 9872;
        /**
         * Anim_style is listed after AnimTop2 because '_' sorts after capital letters. Animation_
         * entries follow it because lowercase 'a' sorts after '_'.
         */
        public static final int Anim_style = 9873;
        public static final int Anim_style2 = 9874;
        public static final int Animation_AppCompat_Dialog = 9875;
        public static final int Animation_AppCompat_DropDownUp = 9876;
        public static final int Animation_AppCompat_Tooltip = 9877;
        public static final int Animation_Design_BottomSheetDialog = 9878;
        public static final int AppLaunchTheme = 9879;
        public static final int AppTheme = 9880;
        public static final int AppTheme_Launcher = 9881;
        public static final int AppTransparentTheme = 9882;
        public static final int Base_AlertDialog_AppCompat = 9883;
        public static final int Base_AlertDialog_AppCompat_Light = 9884;
        public static final int Base_Animation_AppCompat_Dialog = 9885;
        public static final int Base_Animation_AppCompat_DropDownUp = 9886;
        public static final int Base_Animation_AppCompat_Tooltip = 9887;
        public static final int Base_CardView = 9888;
        public static final int Base_DialogWindowTitle_AppCompat = 9889;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 9890;
        public static final int Base_TextAppearance_AppCompat = 9891;
        public static final int Base_TextAppearance_AppCompat_Body1 = 9892;
        public static final int Base_TextAppearance_AppCompat_Body2 = 9893;
        public static final int Base_TextAppearance_AppCompat_Button = 9894;
        public static final int Base_TextAppearance_AppCompat_Caption = 9895;
        public static final int Base_TextAppearance_AppCompat_Display1 = 9896;
        public static final int Base_TextAppearance_AppCompat_Display2 = 9897;
        public static final int Base_TextAppearance_AppCompat_Display3 = 9898;
        public static final int Base_TextAppearance_AppCompat_Display4 = 9899;
        public static final int Base_TextAppearance_AppCompat_Headline = 9900;
        public static final int Base_TextAppearance_AppCompat_Inverse = 9901;
        public static final int Base_TextAppearance_AppCompat_Large = 9902;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 9903;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 9904;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 9905;
        public static final int Base_TextAppearance_AppCompat_Medium = 9906;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 9907;
        public static final int Base_TextAppearance_AppCompat_Menu = 9908;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 9909;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 9910;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 9911;
        public static final int Base_TextAppearance_AppCompat_Small = 9912;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 9913;
        public static final int Base_TextAppearance_AppCompat_Subhead = 9914;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 9915;
        public static final int Base_TextAppearance_AppCompat_Title = 9916;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 9917;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 9918;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 9919;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 9920;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 9921;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 9922;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 9923;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 9924;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 9925;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 9926;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 9927;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 9928;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 9929;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 9930;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 9931;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 9932;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 9933;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 9934;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 9935;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 9936;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 9937;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 9938;
        public static final int Base_Theme_AppCompat = 9939;
        public static final int Base_Theme_AppCompat_CompactMenu = 9940;
        public static final int Base_Theme_AppCompat_Dialog = 9941;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 9942;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 9943;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 9944;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 9945;
        public static final int Base_Theme_AppCompat_Light = 9946;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 9947;
        public static final int Base_Theme_AppCompat_Light_Dialog = 9948;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 9949;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 9950;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 9951;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 9952;
        public static final int Base_Theme_MaterialComponents = 9953;
        public static final int Base_Theme_MaterialComponents_Bridge = 9954;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 9955;
        public static final int Base_Theme_MaterialComponents_Dialog = 9956;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 9957;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 9958;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 9959;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 9960;
        public static final int Base_Theme_MaterialComponents_Light = 9961;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 9962;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 9963;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 9964;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 9965;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 9966;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 9967;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 9968;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 9969;
        public static final int Base_ThemeOverlay_AppCompat = 9970;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 9971;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 9972;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 9973;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 9974;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 9975;
        public static final int Base_ThemeOverlay_AppCompat_Light = 9976;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 9977;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 9978;
        /**
         * This value is 10072, far outside the run around it: the entries just before and after
         * are 9978 and 9979. So ordering these names by value does not give the same order as
         * ordering them by name.
         */
        public static final int Base_Translucent = 10072;
        /**
         * The V14, V21, V22, V23, V26, V28 and V7 groups are ordered by their name text. That puts
         * V7 after V28, while the values still rise steadily in that same order, from 9979 to
         * 10009.
         */
        public static final int Base_V14_Theme_MaterialComponents = 9979;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 9980;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 9981;
        public static final int Base_V14_Theme_MaterialComponents_Light = 9982;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 9983;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 9984;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 9985;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 9986;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 9987;
        public static final int Base_V21_Theme_AppCompat = 9988;
        public static final int Base_V21_Theme_AppCompat_Dialog = 9989;
        public static final int Base_V21_Theme_AppCompat_Light = 9990;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 9991;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 9992;
        public static final int Base_V22_Theme_AppCompat = 9993;
        public static final int Base_V22_Theme_AppCompat_Light = 9994;
        public static final int Base_V23_Theme_AppCompat = 9995;
        public static final int Base_V23_Theme_AppCompat_Light = 9996;
        public static final int Base_V26_Theme_AppCompat = 9997;
        public static final int Base_V26_Theme_AppCompat_Light = 9998;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 9999;
        public static final int Base_V28_Theme_AppCompat = 10000;
        public static final int Base_V28_Theme_AppCompat_Light = 10001;
        public static final int Base_V7_Theme_AppCompat = 10002;
        public static final int Base_V7_Theme_AppCompat_Dialog = 10003;
        public static final int Base_V7_Theme_AppCompat_Light = 10004;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 10005;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 10006;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 10007;
        public static final int Base_V7_Widget_AppCompat_EditText = 10008;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 10009;
    }
}
