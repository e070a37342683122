package com.ralledor.app;

/**
 * Declares a nested group of integer resource identifiers for custom view
 * attributes.
 */
public final class R2 {

    /**
     * Every field here is a static final int, so javac copies its value into each class that reads
     * it. After a value changes, every class reading it must be recompiled, or it keeps the old
     * number. Because the fields are constants, they can also be used as switch case labels and
     * annotation arguments.
     */
    public static final class styleable {
        /**
         * The values rise by one from 0x00002a17 (10775) here to 0x00002b4a (11082) in the last
         * field, except where noted below. No two fields share a value. A switch over these
         * constants depends on that, since two equal case labels would not compile.
         */
        public static final int CircleSeekBar_progress_width = 0x00002a17;
        public static final int CircleSeekBar_show_progress_text = 0x00002a18;

        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 0x00002a19;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 0x00002a1a;
        public static final int CollapsingToolbarLayout_contentScrim = 0x00002a1b;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 0x00002a1c;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 0x00002a1d;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 0x00002a1e;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 0x00002a1f;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 0x00002a20;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 0x00002a21;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 0x00002a22;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 0x00002a23;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 0x00002a24;
        public static final int CollapsingToolbarLayout_statusBarScrim = 0x00002a25;
        public static final int CollapsingToolbarLayout_title = 0x00002a26;
        public static final int CollapsingToolbarLayout_titleEnabled = 0x00002a27;
        public static final int CollapsingToolbarLayout_toolbarId = 0x00002a28;
        /**
         * Numeric order alone does not separate this group from the one above. The value runs
         * straight from 0x2a28 to 0x2a29 across the change of prefix, so only the full name shows
         * which group a field belongs to.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0x00002a29;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0x00002a2a;

        /**
         * Declaration order and numeric order differ here. android_alpha (0x2a2c) is declared
         * before android_color (0x2a2b). Code must refer to these fields by name and must not
         * assume that a field holds one more than the field declared above it.
         */
        public static final int ColorStateListItem_android_alpha = 0x00002a2c;
        public static final int ColorStateListItem_android_color = 0x00002a2b;
        /**
         * This field takes 0x2a2d, one past the higher of the two fields above. The run continues
         * from 0x2a2c, not from the 0x2a2b declared on the line just before.
         */
        public static final int ColorStateListItem_alpha = 0x00002a2d;
        public static final int CompoundButton_android_button = 0x00002a2e;
        public static final int CompoundButton_buttonCompat = 0x00002a2f;
        public static final int CompoundButton_buttonTint = 0x00002a30;
        public static final int CompoundButton_buttonTintMode = 0x00002a31;
        public static final int ConstraintLayout_Layout_android_orientation = 0x00002a32;
        public static final int ConstraintLayout_Layout_android_maxWidth = 0x00002a33;
        public static final int ConstraintLayout_Layout_android_maxHeight = 0x00002a34;
        public static final int ConstraintLayout_Layout_android_minWidth = 0x00002a35;
        public static final int ConstraintLayout_Layout_android_minHeight = 0x00002a36;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 0x00002a37;
        public static final int ConstraintLayout_Layout_barrierDirection = 0x00002a38;
        public static final int ConstraintLayout_Layout_chainUseRtl = 0x00002a39;
        public static final int ConstraintLayout_Layout_constraintSet = 0x00002a3a;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 0x00002a3b;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 0x00002a3c;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 0x00002a3d;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 0x00002a3e;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 0x00002a3f;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 0x00002a40;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 0x00002a41;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 0x00002a42;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 0x00002a43;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 0x00002a44;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 0x00002a45;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 0x00002a46;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 0x00002a47;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 0x00002a48;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 0x00002a49;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 0x00002a4a;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 0x00002a4b;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 0x00002a4c;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 0x00002a4d;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 0x00002a4e;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 0x00002a4f;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 0x00002a50;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 0x00002a51;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 0x00002a52;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 0x00002a53;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 0x00002a54;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 0x00002a55;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 0x00002a56;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 0x00002a57;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 0x00002a58;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 0x00002a59;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 0x00002a5a;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 0x00002a5b;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 0x00002a5c;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 0x00002a5d;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 0x00002a5e;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 0x00002a5f;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 0x00002a60;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 0x00002a61;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 0x00002a62;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 0x00002a63;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 0x00002a64;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 0x00002a65;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 0x00002a66;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 0x00002a67;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 0x00002a68;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 0x00002a69;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 0x00002a6a;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 0x00002a6b;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 0x00002a6c;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 0x00002a6d;
        /**
         * These two names have no _Layout_ part, yet they continue the same run as the fields
         * above (0x2a6d, then 0x2a6e). Here too the prefix, not the value, tells the groups apart.
         */
        public static final int ConstraintLayout_placeholder_content = 0x00002a6e;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 0x00002a6f;

        /**
         * ConstraintSet repeats many attribute names from ConstraintLayout_Layout under another
         * prefix and with other values. For example, layout_constraintCircle is 0x2a43 above and
         * 0x2a96 below. The two fields cannot stand in for each other.
         */
        public static final int ConstraintSet_android_orientation = 0x00002a70;
        public static final int ConstraintSet_android_id = 0x00002a71;
        public static final int ConstraintSet_android_visibility = 0x00002a72;
        public static final int ConstraintSet_android_layout_width = 0x00002a73;
        public static final int ConstraintSet_android_layout_height = 0x00002a74;
        public static final int ConstraintSet_android_layout_marginLeft = 0x00002a75;
        public static final int ConstraintSet_android_layout_marginTop = 0x00002a76;
        public static final int ConstraintSet_android_layout_marginRight = 0x00002a77;
        public static final int ConstraintSet_android_layout_marginBottom = 0x00002a78;
        public static final int ConstraintSet_android_maxWidth = 0x00002a79;
        public static final int ConstraintSet_android_maxHeight = 0x00002a7a;
        public static final int ConstraintSet_android_minWidth = 0x00002a7b;
        public static final int ConstraintSet_android_minHeight = 0x00002a7c;
        public static final int ConstraintSet_android_alpha = 0x00002a7d;
        public static final int ConstraintSet_android_transformPivotX = 0x00002a7e;
        public static final int ConstraintSet_android_transformPivotY = 0x00002a7f;
        public static final int ConstraintSet_android_translationX = 0x00002a80;
        public static final int ConstraintSet_android_translationY = 0x00002a81;
        public static final int ConstraintSet_android_scaleX = 0x00002a82;
        public static final int ConstraintSet_android_scaleY = 0x00002a83;
        public static final int ConstraintSet_android_rotation = 0x00002a84;
        public static final int ConstraintSet_android_rotationX = 0x00002a85;
        public static final int ConstraintSet_android_rotationY = 0x00002a86;
        public static final int ConstraintSet_android_layout_marginStart = 0x00002a87;
        public static final int ConstraintSet_android_layout_marginEnd = 0x00002a88;
        public static final int ConstraintSet_android_translationZ = 0x00002a89;
        public static final int ConstraintSet_android_elevation = 0x00002a8a;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 0x00002a8b;
        public static final int ConstraintSet_barrierDirection = 0x00002a8c;
        public static final int ConstraintSet_chainUseRtl = 0x00002a8d;
        public static final int ConstraintSet_constraint_referenced_ids = 0x00002a8e;
        public static final int ConstraintSet_layout_constrainedHeight = 0x00002a8f;
        public static final int ConstraintSet_layout_constrainedWidth = 0x00002a90;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 0x00002a91;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 0x00002a92;
        public static final int ConstraintSet_layout_constraintBottom_creator = 0x00002a93;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 0x00002a94;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 0x00002a95;
        public static final int ConstraintSet_layout_constraintCircle = 0x00002a96;
        public static final int ConstraintSet_layout_constraintCircleAngle = 0x00002a97;
        public static final int ConstraintSet_layout_constraintCircleRadius = 0x00002a98;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 0x00002a99;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 0x00002a9a;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 0x00002a9b;
        public static final int ConstraintSet_layout_constraintGuide_begin = 0x00002a9c;
        public static final int ConstraintSet_layout_constraintGuide_end = 0x00002a9d;
        public static final int ConstraintSet_layout_constraintGuide_percent = 0x00002a9e;
        public static final int ConstraintSet_layout_constraintHeight_default = 0x00002a9f;
        public static final int ConstraintSet_layout_constraintHeight_max = 0x00002aa0;
        public static final int ConstraintSet_layout_constraintHeight_min = 0x00002aa1;
        public static final int ConstraintSet_layout_constraintHeight_percent = 0x00002aa2;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 0x00002aa3;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 0x00002aa4;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 0x00002aa5;
        public static final int ConstraintSet_layout_constraintLeft_creator = 0x00002aa6;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 0x00002aa7;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 0x00002aa8;
        public static final int ConstraintSet_layout_constraintRight_creator = 0x00002aa9;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 0x00002aaa;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 0x00002aab;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 0x00002aac;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 0x00002aad;
        public static final int ConstraintSet_layout_constraintTop_creator = 0x00002aae;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 0x00002aaf;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 0x00002ab0;
        public static final int ConstraintSet_layout_constraintVertical_bias = 0x00002ab1;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 0x00002ab2;
        public static final int ConstraintSet_layout_constraintVertical_weight = 0x00002ab3;
        public static final int ConstraintSet_layout_constraintWidth_default = 0x00002ab4;
        public static final int ConstraintSet_layout_constraintWidth_max = 0x00002ab5;
        public static final int ConstraintSet_layout_constraintWidth_min = 0x00002ab6;
        public static final int ConstraintSet_layout_constraintWidth_percent = 0x00002ab7;
        public static final int ConstraintSet_layout_editor_absoluteX = 0x00002ab8;
        public static final int ConstraintSet_layout_editor_absoluteY = 0x00002ab9;
        public static final int ConstraintSet_layout_goneMarginBottom = 0x00002aba;
        public static final int ConstraintSet_layout_goneMarginEnd = 0x00002abb;
        public static final int ConstraintSet_layout_goneMarginLeft = 0x00002abc;
        public static final int ConstraintSet_layout_goneMarginRight = 0x00002abd;
        public static final int ConstraintSet_layout_goneMarginStart = 0x00002abe;
        public static final int ConstraintSet_layout_goneMarginTop = 0x00002abf;
        public static final int CoordinatorLayout_keylines = 0x00002ac0;
        public static final int CoordinatorLayout_statusBarBackground = 0x00002ac1;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x00002ac2;
        public static final int CoordinatorLayout_Layout_layout_anchor = 0x00002ac3;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x00002ac4;
        public static final int CoordinatorLayout_Layout_layout_behavior = 0x00002ac5;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x00002ac6;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x00002ac7;
        public static final int CoordinatorLayout_Layout_layout_keyline = 0x00002ac8;

        public static final int DesignTheme_bottomSheetDialogTheme = 0x00002ac9;
        public static final int DesignTheme_bottomSheetStyle = 0x00002aca;
        public static final int DrawerArrowToggle_arrowHeadLength = 0x00002acb;
        public static final int DrawerArrowToggle_arrowShaftLength = 0x00002acc;
        public static final int DrawerArrowToggle_barLength = 0x00002acd;
        public static final int DrawerArrowToggle_color = 0x00002ace;
        public static final int DrawerArrowToggle_drawableSize = 0x00002acf;
        public static final int DrawerArrowToggle_gapBetweenBars = 0x00002ad0;
        public static final int DrawerArrowToggle_spinBars = 0x00002ad1;
        public static final int DrawerArrowToggle_thickness = 0x00002ad2;
        public static final int EaseChatExtendMenu_numColumns = 0x00002ad3;
        public static final int EaseChatMessageList_msgListMyBubbleBackground = 0x00002ad4;
        public static final int EaseChatMessageList_msgListOtherBubbleBackground = 0x00002ad5;
        public static final int EaseChatMessageList_msgListShowUserAvatar = 0x00002ad6;
        public static final int EaseChatMessageList_msgListShowUserNick = 0x00002ad7;
        public static final int EaseContactList_ctsListInitialLetterBg = 0x00002ad8;
        public static final int EaseContactList_ctsListInitialLetterColor = 0x00002ad9;
        public static final int EaseContactList_ctsListPrimaryTextColor = 0x00002ada;
        public static final int EaseContactList_ctsListPrimaryTextSize = 0x00002adb;
        public static final int EaseContactList_ctsListShowSiderBar = 0x00002adc;
        public static final int EaseConversationList_cvsListPrimaryTextColor = 0x00002add;
        public static final int EaseConversationList_cvsListPrimaryTextSize = 0x00002ade;
        public static final int EaseConversationList_cvsListSecondaryTextColor = 0x00002adf;
        public static final int EaseConversationList_cvsListSecondaryTextSize = 0x00002ae0;
        public static final int EaseConversationList_cvsListTimeTextColor = 0x00002ae1;
        public static final int EaseConversationList_cvsListTimeTextSize = 0x00002ae2;
        public static final int EaseEmojiconMenu_bigEmojiconRows = 0x00002ae3;
        public static final int EaseEmojiconMenu_emojiconColumns = 0x00002ae4;
        public static final int EaseImageView_ease_border_color = 0x00002ae5;
        public static final int EaseImageView_ease_border_width = 0x00002ae6;
        public static final int EaseImageView_ease_press_alpha = 0x00002ae7;
        public static final int EaseImageView_ease_press_color = 0x00002ae8;
        public static final int EaseImageView_ease_radius = 0x00002ae9;
        public static final int EaseImageView_ease_shape_type = 0x00002aea;
        public static final int EaseSwitchButton_switchCloseImage = 0x00002aeb;
        public static final int EaseSwitchButton_switchOpenImage = 0x00002aec;
        public static final int EaseSwitchButton_switchStatus = 0x00002aed;
        public static final int EaseTitleBar_titleBarBackground = 0x00002aee;
        public static final int EaseTitleBar_titleBarLeftImage = 0x00002aef;
        public static final int EaseTitleBar_titleBarRightImage = 0x00002af0;
        public static final int EaseTitleBar_titleBarTitle = 0x00002af1;
        public static final int EditTextWithString_decimal_fill_zero = 0x00002af2;
        public static final int EditTextWithString_decimal_scale = 0x00002af3;
        public static final int EditTextWithString_decimal_show_commas = 0x00002af4;
        public static final int EditTextWithString_decimal_show_symbol = 0x00002af5;
        public static final int EditTextWithString_decimal_symbol = 0x00002af6;
        public static final int EditTextWithString_decimal_symbol_size = 0x00002af7;
        public static final int EditTextWithString_decimal_upper = 0x00002af8;
        public static final int FloatingActionButton_backgroundTint = 0x00002af9;
        public static final int FloatingActionButton_backgroundTintMode = 0x00002afa;
        public static final int FloatingActionButton_borderWidth = 0x00002afb;
        public static final int FloatingActionButton_elevation = 0x00002afc;
        public static final int FloatingActionButton_fabCustomSize = 0x00002afd;
        public static final int FloatingActionButton_fabSize = 0x00002afe;
        public static final int FloatingActionButton_hideMotionSpec = 0x00002aff;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 0x00002b00;
        public static final int FloatingActionButton_maxImageSize = 0x00002b01;
        public static final int FloatingActionButton_pressedTranslationZ = 0x00002b02;
        public static final int FloatingActionButton_rippleColor = 0x00002b03;
        public static final int FloatingActionButton_showMotionSpec = 0x00002b04;
        public static final int FloatingActionButton_useCompatPadding = 0x00002b05;
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x00002b06;
        public static final int FlowLayout_itemSpacing = 0x00002b07;
        public static final int FlowLayout_lineSpacing = 0x00002b08;
        public static final int FontFamily_fontProviderAuthority = 0x00002b09;
        public static final int FontFamily_fontProviderCerts = 0x00002b0a;
        public static final int FontFamily_fontProviderFetchStrategy = 0x00002b0b;
        public static final int FontFamily_fontProviderFetchTimeout = 0x00002b0c;
        public static final int FontFamily_fontProviderPackage = 0x00002b0d;
        public static final int FontFamily_fontProviderQuery = 0x00002b0e;
        public static final int FontFamilyFont_android_font = 0x00002b0f;
        public static final int FontFamilyFont_android_fontWeight = 0x00002b10;
        public static final int FontFamilyFont_android_fontStyle = 0x00002b11;
        public static final int FontFamilyFont_android_ttcIndex = 0x00002b12;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x00002b13;
        public static final int FontFamilyFont_font = 0x00002b14;
        public static final int FontFamilyFont_fontStyle = 0x00002b15;
        public static final int FontFamilyFont_fontVariationSettings = 0x00002b16;
        public static final int FontFamilyFont_fontWeight = 0x00002b17;
        public static final int FontFamilyFont_ttcIndex = 0x00002b18;
        public static final int ForegroundLinearLayout_android_foreground = 0x00002b19;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 0x00002b1a;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x00002b1b;
        public static final int GFFloatingActionButton_fabColorNormal = 0x00002b1c;
        public static final int GFFloatingActionButton_fabColorPressed = 0x00002b1d;
        public static final int GFFloatingActionButton_fabIcon = 0x00002b1e;
        public static final int GFFloatingActionButton_fabTitle = 0x00002b1f;
        public static final int GradientColor_android_startColor = 0x00002b20;
        public static final int GradientColor_android_endColor = 0x00002b21;
        public static final int GradientColor_android_type = 0x00002b22;
        public static final int GradientColor_android_centerX = 0x00002b23;
        public static final int GradientColor_android_centerY = 0x00002b24;
        public static final int GradientColor_android_gradientRadius = 0x00002b25;
        public static final int GradientColor_android_tileMode = 0x00002b26;
        public static final int GradientColor_android_centerColor = 0x00002b27;
        public static final int GradientColor_android_startX = 0x00002b28;
        public static final int GradientColor_android_startY = 0x00002b29;
        public static final int GradientColor_android_endX = 0x00002b2a;
        public static final int GradientColor_android_endY = 0x00002b2b;
        public static final int GradientColorItem_android_color = 0x00002b2c;
        public static final int GradientColorItem_android_offset = 0x00002b2d;
        public static final int HorizontalListView_android_fadingEdgeLength = 0x00002b2e;
        /**
         * requiresFadingEdge (0x2b30) is declared above divider (0x2b2f). As with
         * ColorStateListItem, declaration order is not numeric order. dividerWidth below takes
         * 0x2b31, one past the higher of the two.
         */
        public static final int HorizontalListView_android_requiresFadingEdge = 0x00002b30;
        public static final int HorizontalListView_android_divider = 0x00002b2f;
        public static final int HorizontalListView_dividerWidth = 0x00002b31;
        public static final int ImageViewRound_left_bottom_radius = 0x00002b32;
        public static final int ImageViewRound_left_top_radius = 0x00002b33;
        public static final int ImageViewRound_radius = 0x00002b34;
        public static final int ImageViewRound_right_bottom_radius = 0x00002b35;
        public static final int ImageViewRound_right_top_radius = 0x00002b36;
        public static final int JCameraView_duration_max = 0x00002b37;
        public static final int JCameraView_iconLeft = 0x00002b38;
        public static final int JCameraView_iconMargin = 0x00002b39;
        public static final int JCameraView_iconRight = 0x00002b3a;
        public static final int JCameraView_iconSize = 0x00002b3b;
        public static final int JCameraView_iconSrc = 0x00002b3c;
        /**
         * android_orientation appears under four prefixes with four values: 0x2a32 and 0x2a70
         * above, 0x2b3d here and 0x2b3f below. The attribute name alone does not pick a value, so
         * use the field whose full name matches.
         */
        public static final int LinearConstraintLayout_android_orientation = 0x00002b3d;

        public static final int LinearLayoutCompat_android_gravity = 0x00002b3e;
        public static final int LinearLayoutCompat_android_orientation = 0x00002b3f;
        public static final int LinearLayoutCompat_android_baselineAligned = 0x00002b40;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x00002b41;
        public static final int LinearLayoutCompat_android_weightSum = 0x00002b42;
        public static final int LinearLayoutCompat_divider = 0x00002b43;
        public static final int LinearLayoutCompat_dividerPadding = 0x00002b44;
        public static final int LinearLayoutCompat_measureWithLargestChild = 0x00002b45;
        /**
         * No field in this class holds 0x2b46. The value jumps from 0x2b45 on the line above to
         * 0x2b47 here. A value derived from the group start plus a position goes wrong from this
         * field on. For example, LinearLayoutCompat_Layout_android_layout_weight is twelfth from
         * LinearLayoutCompat_android_gravity, yet it holds 0x2b4a, not 0x2b3e + 11 = 0x2b49.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x00002b47;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 0x00002b48;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 0x00002b49;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x00002b4a;
    }
}
