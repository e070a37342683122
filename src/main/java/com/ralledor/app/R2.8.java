package com.ralledor.app;

/**
 * Holds the nested resource ID constant classes for attributes, arrays and animations.
 */
public final class R2 {
    /**
     * Values here run from 1 to 60, one per line, in the same order as the names. Every field is a
     * compile-time constant, so javac copies its value into each class that reads it. Changing a
     * number here has no effect on already compiled callers until they are rebuilt too.
     */
    public static final class anim {
        /**
         * Lowest value in the whole class. No constant in any of the three nested classes uses 0,
         * so 0 can never match any of these IDs.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;
        public static final int btn_checkbox_to_checked_icon_null_animation = 15;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;
        public static final int design_bottom_sheet_slide_in = 25;
        public static final int design_bottom_sheet_slide_out = 26;
        public static final int design_snackbar_in = 27;
        public static final int design_snackbar_out = 28;
        public static final int dialog_enter = 29;
        public static final int dialog_exit = 30;
        public static final int dialog_phone_exit = 31;
        public static final int down_to_up = 32;
        public static final int fade_in = 33;
        public static final int fade_out = 34;
        public static final int gf_flip_horizontal_in = 35;
        public static final int gf_flip_horizontal_out = 36;
        public static final int head_in = 37;
        public static final int head_out = 38;
        public static final int hold = 39;
        public static final int login_enter_anim = 40;
        public static final int login_exit_anim = 41;
        public static final int popumenu_animation_hide = 42;
        public static final int popumenu_animation_show = 43;
        public static final int push_bottom_in = 44;
        public static final int push_bottom_out = 45;
        public static final int push_top_in = 46;
        public static final int push_top_in2 = 47;
        public static final int push_top_out = 48;
        public static final int push_top_out2 = 49;
        public static final int slide_in_bottom = 50;
        public static final int slide_in_from_left = 51;
        public static final int slide_in_from_right = 52;
        public static final int slide_out_bottom = 53;
        public static final int slide_out_to_left = 54;
        public static final int slide_out_to_right = 55;
        public static final int ucrop_loader_circle_path = 56;
        public static final int ucrop_loader_circle_scale = 57;
        public static final int up_to_hide = 58;
        public static final int voice_from_icon = 59;
        public static final int voice_to_icon = 60;
    }

    /**
     * Values continue from anim without a gap, covering 61 to 109 for 49 names. No number here
     * repeats one in anim or attr. That means constants from different nested classes can share a
     * single switch statement without a duplicate case label.
     */
    public static final class array {
        /**
         * Names are kept in ascending order with their values ascending alongside. This entry
         * follows anim's last value of 60 directly. Inserting a new name in the middle keeps that
         * pairing only if every later value, here and in attr, moves up by one.
         */
        public static final int check_days = 61;
        public static final int check_hours = 62;
        public static final int cz_percents = 63;
        public static final int cz_standard_mng_add_cz = 64;
        public static final int cz_standard_mng_add_score = 65;
        public static final int handle_days = 66;
        public static final int hard_work_index_minutes = 67;
        public static final int hour_display = 68;
        public static final int hours = 69;
        public static final int kq_area = 70;
        public static final int kq_eary_work_time = 71;
        public static final int kq_out_atten_type = 72;
        public static final int kq_quick_or_late_time = 73;
        public static final int kq_rest_minute = 74;
        public static final int kq_rest_time = 75;
        public static final int kq_settting_award_first = 76;
        public static final int minute_display = 77;
        public static final int minutes = 78;
        public static final int minutes_step_15 = 79;
        public static final int mix_score_percents = 80;
        public static final int mix_score_stop_date = 81;
        public static final int mix_score_waring_time = 82;
        public static final int percents = 83;
        /**
         * Exactly one constant per letter a to z, at 84 plus the letter's zero-based position. For
         * example, group_m is 84 + 12 = 96 and group_z is 84 + 25 = 109. That last value is also
         * the highest in this class.
         */
        public static final int smssdk_country_group_a = 84;
        public static final int smssdk_country_group_b = 85;
        public static final int smssdk_country_group_c = 86;
        public static final int smssdk_country_group_d = 87;
        public static final int smssdk_country_group_e = 88;
        public static final int smssdk_country_group_f = 89;
        public static final int smssdk_country_group_g = 90;
        public static final int smssdk_country_group_h = 91;
        public static final int smssdk_country_group_i = 92;
        public static final int smssdk_country_group_j = 93;
        public static final int smssdk_country_group_k = 94;
        public static final int smssdk_country_group_l = 95;
        public static final int smssdk_country_group_m = 96;
        public static final int smssdk_country_group_n = 97;
        public static final int smssdk_country_group_o = 98;
        public static final int smssdk_country_group_p = 99;
        public static final int smssdk_country_group_q = 100;
        public static final int smssdk_country_group_r = 101;
        public static final int smssdk_country_group_s = 102;
        public static final int smssdk_country_group_t = 103;
        public static final int smssdk_country_group_u = 104;
        public static final int smssdk_country_group_v = 105;
        public static final int smssdk_country_group_w = 106;
        public static final int smssdk_country_group_x = 107;
        public static final int smssdk_country_group_y = 108;
        public static final int smssdk_country_group_z = 109;
    }

    /**
     * Values run from 739 to 951, one per line, which makes 213 names. The order is by raw
     * character code, not alphabetical ignoring case. Uppercase letters sort before '_', and '_'
     * sorts before lowercase. This explains why selectCircleRadius (768) comes before select_name
     * (769), which in turn comes before selectableItemBackground (770).
     */
    public static final class attr {
        /**
         * First and lowest attr value. It is well above array's highest value of 109, so an attr
         * ID can never equal an anim or array ID.
         */
        public static final int scankit_frameColor = 739;
        public static final int scankit_frameHeight = 740;
        public static final int scankit_frameWidth = 741;
        public static final int scankit_gridColumn = 742;
        public static final int scankit_gridHeight = 743;
        public static final int scankit_labelText = 744;
        public static final int scankit_labelTextColor = 745;
        public static final int scankit_labelTextLocation = 746;
        public static final int scankit_labelTextPadding = 747;
        public static final int scankit_labelTextSize = 748;
        public static final int scankit_laserColor = 749;
        public static final int scankit_laserStyle = 750;
        public static final int scankit_line_anim = 751;
        public static final int scankit_maskColor = 752;
        public static final int scankit_resultPointColor = 753;
        public static final int scankit_showResultPoint = 754;
        public static final int scankit_titleColor = 755;
        public static final int scankit_titleSize = 756;
        /**
         * "scanner" sorts after every "scankit_" name because 'n' comes after 'k'. That is why
         * these names follow the scankit_ group instead of being mixed into it.
         */
        public static final int scannerAnimationDelay = 757;
        public static final int scannerLineHeight = 758;
        public static final int scannerLineMoveDistance = 759;
        public static final int scrimAnimationDuration = 760;
        public static final int scrimBackground = 761;
        public static final int scrimVisibleHeightTrigger = 762;
        public static final int searchHintIcon = 763;
        public static final int searchIcon = 764;
        public static final int searchViewStyle = 765;
        public static final int seekBarStyle = 766;
        public static final int selectCircleColor = 767;
        public static final int selectCircleRadius = 768;
        public static final int select_name = 769;
        public static final int selectableItemBackground = 770;
        public static final int selectableItemBackgroundBorderless = 771;
        public static final int shadowColor = 772;
        public static final int showAsAction = 773;
        public static final int showDividers = 774;
        public static final int showMotionSpec = 775;
        /**
         * showText (776) and showTitle (777) both come before show_progress_text (778). This is
         * because 'T' has a lower character code than '_'.
         */
        public static final int showText = 776;
        public static final int showTitle = 777;
        public static final int show_progress_text = 778;
        public static final int singleChoiceItemLayout = 779;
        public static final int singleLine = 780;
        public static final int singleSelection = 781;
        public static final int snackbarButtonStyle = 782;
        public static final int snackbarStyle = 783;
        public static final int solarTextColor = 784;
        public static final int solarTextSize = 785;
        public static final int spanCount = 786;
        public static final int spinBars = 787;
        public static final int spinnerDropDownItemStyle = 788;
        public static final int spinnerStyle = 789;
        public static final int splitTrack = 790;
        public static final int srcCompat = 791;
        public static final int stackFromEnd = 792;
        public static final int starCount = 793;
        public static final int starEmpty = 794;
        public static final int starFill = 795;
        public static final int starHalf = 796;
        public static final int starImageSize = 797;
        public static final int starPadding = 798;
        public static final int starStep = 799;
        public static final int startDate = 800;
        public static final int state_above_anchor = 801;
        public static final int state_collapsed = 802;
        public static final int state_collapsible = 803;
        public static final int state_liftable = 804;
        public static final int state_lifted = 805;
        public static final int statusBarBackground = 806;
        public static final int statusBarScrim = 807;
        public static final int stepSize = 808;
        public static final int strokeColor = 809;
        public static final int strokeWidth = 810;
        public static final int subMenuArrow = 811;
        public static final int submitBackground = 812;
        public static final int subtitle = 813;
        public static final int subtitleTextAppearance = 814;
        public static final int subtitleTextColor = 815;
        public static final int subtitleTextStyle = 816;
        public static final int suggestionRowLayout = 817;
        public static final int switchCloseImage = 818;
        public static final int switchMinWidth = 819;
        public static final int switchOpenImage = 820;
        public static final int switchPadding = 821;
        public static final int switchStatus = 822;
        public static final int switchStyle = 823;
        public static final int switchTextAppearance = 824;
        public static final int tabBackground = 825;
        public static final int tabContentStart = 826;
        public static final int tabGravity = 827;
        public static final int tabIconTint = 828;
        public static final int tabIconTintMode = 829;
        public static final int tabIndicator = 830;
        public static final int tabIndicatorAnimationDuration = 831;
        public static final int tabIndicatorColor = 832;
        public static final int tabIndicatorFullWidth = 833;
        public static final int tabIndicatorGravity = 834;
        public static final int tabIndicatorHeight = 835;
        public static final int tabInlineLabel = 836;
        public static final int tabMaxWidth = 837;
        public static final int tabMinWidth = 838;
        public static final int tabMode = 839;
        public static final int tabPadding = 840;
        public static final int tabPaddingBottom = 841;
        public static final int tabPaddingEnd = 842;
        public static final int tabPaddingStart = 843;
        public static final int tabPaddingTop = 844;
        public static final int tabRippleColor = 845;
        public static final int tabSelectedTextColor = 846;
        public static final int tabStyle = 847;
        public static final int tabTextAppearance = 848;
        public static final int tabTextColor = 849;
        public static final int tabUnboundedRipple = 850;
        /**
         * Every name from here on starts with "t" and so sorts after the "s" block above, whose
         * last entry is 835's predecessor group ending at switchTextAppearance (824). The tab
         * names at 825 to 850 sit between those groups because "ta" sorts before "te".
         */
        public static final int textAllCaps = 851;
        public static final int textAppearanceBody1 = 852;
        public static final int textAppearanceBody2 = 853;
        public static final int textAppearanceButton = 854;
        public static final int textAppearanceCaption = 855;
        public static final int textAppearanceHeadline1 = 856;
        public static final int textAppearanceHeadline2 = 857;
        public static final int textAppearanceHeadline3 = 858;
        public static final int textAppearanceHeadline4 = 859;
        public static final int textAppearanceHeadline5 = 860;
        public static final int textAppearanceHeadline6 = 861;
        public static final int textAppearanceLargePopupMenu = 862;
        public static final int textAppearanceListItem = 863;
        public static final int textAppearanceListItemSecondary = 864;
        public static final int textAppearanceListItemSmall = 865;
        public static final int textAppearanceOverline = 866;
        public static final int textAppearancePopupMenuHeader = 867;
        public static final int textAppearanceSearchResultSubtitle = 868;
        public static final int textAppearanceSearchResultTitle = 869;
        public static final int textAppearanceSmallPopupMenu = 870;
        public static final int textAppearanceSubtitle1 = 871;
        public static final int textAppearanceSubtitle2 = 872;
        public static final int textColorAlertDialogListItem = 873;
        public static final int textColorSearchUrl = 874;
        public static final int textEndPadding = 875;
        public static final int textInputStyle = 876;
        public static final int textLocale = 877;
        public static final int textStartPadding = 878;
        public static final int theme = 879;
        public static final int thickness = 880;
        public static final int thumbTextPadding = 881;
        public static final int thumbTint = 882;
        public static final int thumbTintMode = 883;
        public static final int tickMark = 884;
        public static final int tickMarkTint = 885;
        public static final int tickMarkTintMode = 886;
        public static final int tint = 887;
        public static final int tintMode = 888;
        /**
         * title (889) sorts before every longer name that starts with it. Names such as
         * titleBarBackground follow, then title_name (904), and titlename (905) comes last,
         * because '_' sorts before 'n'.
         */
        public static final int title = 889;
        public static final int titleBarBackground = 890;
        public static final int titleBarLeftImage = 891;
        public static final int titleBarRightImage = 892;
        public static final int titleBarTitle = 893;
        public static final int titleEnabled = 894;
        public static final int titleMargin = 895;
        public static final int titleMarginBottom = 896;
        public static final int titleMarginEnd = 897;
        public static final int titleMarginStart = 898;
        public static final int titleMarginTop = 899;
        public static final int titleMargins = 900;
        public static final int titleTextAppearance = 901;
        public static final int titleTextColor = 902;
        public static final int titleTextStyle = 903;
        /**
         * title_name and titlename are separate constants with different values. A switch or
         * lookup must treat them as two distinct entries.
         */
        public static final int title_name = 904;
        public static final int titlename = 905;
        public static final int toolbarId = 906;
        public static final int toolbarNavigationButtonStyle = 907;
        public static final int toolbarStyle = 908;
        public static final int tooltipForegroundColor = 909;
        public static final int tooltipFrameBackground = 910;
        public static final int tooltipText = 911;
        public static final int track = 912;
        public static final int trackTint = 913;
        public static final int trackTintMode = 914;
        public static final int ttcIndex = 915;
        /**
         * The ucrop_ attributes occupy 916 to 931 as one contiguous run. A range check such as
         * value >= 916 && value <= 931 holds only while no name sorting between them is added.
         */
        public static final int ucrop_artv_ratio_title = 916;
        public static final int ucrop_artv_ratio_x = 917;
        public static final int ucrop_artv_ratio_y = 918;
        public static final int ucrop_aspect_ratio_x = 919;
        public static final int ucrop_aspect_ratio_y = 920;
        public static final int ucrop_dimmed_color = 921;
        public static final int ucrop_frame_color = 922;
        public static final int ucrop_frame_stroke_size = 923;
        public static final int ucrop_grid_color = 924;
        public static final int ucrop_grid_column_count = 925;
        public static final int ucrop_grid_row_count = 926;
        public static final int ucrop_grid_stroke_size = 927;
        public static final int ucrop_oval_dimmed_layer = 928;
        public static final int ucrop_show_frame = 929;
        public static final int ucrop_show_grid = 930;
        public static final int ucrop_show_oval_crop_frame = 931;
        public static final int useCompatPadding = 932;
        public static final int viewInflaterClass = 933;
        public static final int voiceIcon = 934;
        public static final int waveMode = 935;
        public static final int windowActionBar = 936;
        public static final int windowActionBarOverlay = 937;
        public static final int windowActionModeOverlay = 938;
        public static final int windowFixedHeightMajor = 939;
        public static final int windowFixedHeightMinor = 940;
        public static final int windowFixedWidthMajor = 941;
        public static final int windowFixedWidthMinor = 942;
        public static final int windowMinWidthMajor = 943;
        public static final int windowMinWidthMinor = 944;
        public static final int windowNoTitle = 945;
        public static final int wkp_hasStatusBar = 946;
        public static final int wkp_maxHeight = 947;
        public static final int wkp_minHeight = 948;
        public static final int wkp_showSoftDuration = 949;
        public static final int wkp_toggleDuration = 950;
        /**
         * Highest value in the class. Any new attr constant that sorts after this name would have
         * to take 952 or above to keep value order matching name order.
         */
        public static final int workdayColor = 951;
    }
}
