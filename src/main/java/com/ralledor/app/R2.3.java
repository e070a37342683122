package com.ralledor.app;

/**
 * All members are static int constants initialised with literals, so each is a compile-time
 * constant. Java copies such values into every class that reads them when that class is compiled.
 * After any value here changes, every user must be recompiled, or it keeps the old number with no
 * error.
 */
public final class R2 {
    /**
     * Style IDs run from 10312 to 10439 in steps of one, which is 128 entries. The nested class is
     * named in lower case, following the Android resource-class convention. Android turns the dots
     * in a style name into the underscores seen in these field names, so Widget.AppCompat.EditText
     * is reached as Widget_AppCompat_EditText.
     */
    public static final class style {
        /**
         * Each name maps to one int, and no value repeats within this nested class or across the
         * two nested classes. Because they are constant expressions that never collide, any mix of
         * them can serve as case labels in one switch or as annotation arguments. Giving two names
         * the same value would make a switch holding both fail to compile.
         */
        public static final int Widget_AppCompat_DrawerArrowToggle = 10312;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 10313;
        public static final int Widget_AppCompat_EditText = 10314;
        public static final int Widget_AppCompat_ImageButton = 10315;
        public static final int Widget_AppCompat_Light_ActionBar = 10316;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 10317;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 10318;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 10319;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 10320;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 10321;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 10322;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 10323;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 10324;
        public static final int Widget_AppCompat_Light_ActionButton = 10325;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 10326;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 10327;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 10328;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 10329;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 10330;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 10331;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 10332;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 10333;
        public static final int Widget_AppCompat_Light_PopupMenu = 10334;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 10335;
        public static final int Widget_AppCompat_Light_SearchView = 10336;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 10337;
        public static final int Widget_AppCompat_ListMenuView = 10338;
        public static final int Widget_AppCompat_ListPopupWindow = 10339;
        public static final int Widget_AppCompat_ListView = 10340;
        public static final int Widget_AppCompat_ListView_DropDown = 10341;
        public static final int Widget_AppCompat_ListView_Menu = 10342;
        public static final int Widget_AppCompat_PopupMenu = 10343;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 10344;
        public static final int Widget_AppCompat_PopupWindow = 10345;
        public static final int Widget_AppCompat_ProgressBar = 10346;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 10347;
        public static final int Widget_AppCompat_RatingBar = 10348;
        public static final int Widget_AppCompat_RatingBar_Indicator = 10349;
        public static final int Widget_AppCompat_RatingBar_Small = 10350;
        public static final int Widget_AppCompat_SearchView = 10351;
        public static final int Widget_AppCompat_SearchView_ActionBar = 10352;
        public static final int Widget_AppCompat_SeekBar = 10353;
        public static final int Widget_AppCompat_SeekBar_Discrete = 10354;
        public static final int Widget_AppCompat_Spinner = 10355;
        public static final int Widget_AppCompat_Spinner_DropDown = 10356;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 10357;
        public static final int Widget_AppCompat_Spinner_Underlined = 10358;
        public static final int Widget_AppCompat_TextView = 10359;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 10360;
        public static final int Widget_AppCompat_Toolbar = 10361;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 10362;
        /**
         * The Widget_Compat entries sit between the Widget_AppCompat and Widget_Design blocks
         * because of the sort order by name. Their values still follow straight on from 10362.
         */
        public static final int Widget_Compat_NotificationActionContainer = 10363;
        public static final int Widget_Compat_NotificationActionText = 10364;
        public static final int Widget_Design_AppBarLayout = 10365;
        public static final int Widget_Design_BottomNavigationView = 10366;
        public static final int Widget_Design_BottomSheet_Modal = 10367;
        public static final int Widget_Design_CollapsingToolbar = 10368;
        public static final int Widget_Design_FloatingActionButton = 10369;
        public static final int Widget_Design_NavigationView = 10370;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 10371;
        public static final int Widget_Design_Snackbar = 10372;
        public static final int Widget_Design_TabLayout = 10373;
        public static final int Widget_Design_TextInputLayout = 10374;
        /**
         * The Widget_MaterialComponents entries, 10375 to 10410, are kept in name order. Each base
         * style comes before its Dense, Icon or Colored variants, because the shorter name sorts
         * first.
         */
        public static final int Widget_MaterialComponents_BottomAppBar = 10375;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 10376;
        public static final int Widget_MaterialComponents_BottomNavigationView = 10377;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 10378;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 10379;
        public static final int Widget_MaterialComponents_Button = 10380;
        public static final int Widget_MaterialComponents_Button_Icon = 10381;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 10382;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 10383;
        public static final int Widget_MaterialComponents_Button_TextButton = 10384;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 10385;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 10386;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 10387;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 10388;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 10389;
        public static final int Widget_MaterialComponents_CardView = 10390;
        public static final int Widget_MaterialComponents_Chip_Action = 10391;
        public static final int Widget_MaterialComponents_Chip_Choice = 10392;
        public static final int Widget_MaterialComponents_Chip_Entry = 10393;
        public static final int Widget_MaterialComponents_Chip_Filter = 10394;
        public static final int Widget_MaterialComponents_ChipGroup = 10395;
        public static final int Widget_MaterialComponents_FloatingActionButton = 10396;
        public static final int Widget_MaterialComponents_NavigationView = 10397;
        public static final int Widget_MaterialComponents_Snackbar = 10398;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 10399;
        public static final int Widget_MaterialComponents_TabLayout = 10400;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 10401;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 10402;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 10403;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 10404;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 10405;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 10406;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 10407;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 10408;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 10409;
        public static final int Widget_MaterialComponents_Toolbar = 10410;
        public static final int Widget_Support_CoordinatorLayout = 10411;
        /**
         * Names are sorted in ASCII order, so every upper-case name comes before every lower-case
         * one. That is why this group follows the Widget_ block, while values keep rising by one.
         * Adding an entry by name while keeping values consecutive would shift every later value
         * by one. All classes that read any of those constants would then need recompiling.
         */
        public static final int addMenu_size_style = 10412;
        public static final int animationUp = 10413;
        public static final int bottom_line_edit_text_style = 10414;
        public static final int chat_content_date_style = 10415;
        public static final int chat_text_date_style = 10416;
        public static final int chat_text_name_style = 10417;
        public static final int commit_view_style = 10418;
        public static final int devide_line_eee = 10419;
        public static final int dialog_change_clarity = 10420;
        public static final int dialog_custom = 10421;
        public static final int horizontal_slide = 10422;
        public static final int list_view_title = 10423;
        /**
         * This name is used exactly as it stands, and callers must spell it the same way. Field
         * names are case-sensitive, so changing the case of any letter creates a different
         * constant.
         */
        public static final int mRatingBar = 10424;
        /**
         * This name is used exactly as it stands, and callers must spell it the same way.
         * Correcting its spelling renames the constant, and any reader using the old name stops
         * compiling.
         */
        public static final int nornal_style = 10425;
        public static final int popmenu_animation = 10426;
        public static final int red_count_head_style = 10427;
        public static final int red_count_style = 10428;
        public static final int rl_group_item_style = 10429;
        public static final int tablayout_above_line_style = 10430;
        public static final int tablayout_bottom_line_style = 10431;
        public static final int table_item_line_style = 10432;
        public static final int table_item_style = 10433;
        public static final int table_item_text_view_title_style = 10434;
        public static final int ucrop_ImageViewWidgetIcon = 10435;
        public static final int ucrop_TextViewCropAspectRatio = 10436;
        public static final int ucrop_TextViewWidgetText = 10437;
        public static final int ucrop_WrapperIconState = 10438;
        /**
         * This is the last style constant, so it sets the high end of the style range. Adding a
         * style after it means 10440 is used next, with no clash with the string values.
         */
        public static final int ucrop_WrapperRotateButton = 10439;
    }

    /**
     * String IDs run from 8617 to 8802 in steps of one, which is 186 entries. Style IDs start at
     * 10312, so the two ranges stay apart. A value looked up here never falls into both groups.
     */
    public static final class string {
        /**
         * This is the first string constant, so it sets the low end of the string range. A check
         * such as id >= 8617 depends on it staying the smallest value.
         */
        public static final int Add_a_button_was_clicked = 8617;
        public static final int Add_a_friend = 8618;
        public static final int Add_group_members_fail = 8619;
        public static final int Agree_with_failure = 8620;
        public static final int Agreed_to_your_group_chat_application = 8621;
        public static final int Application_and_notify = 8622;
        public static final int Apply_to_the_group_of = 8623;
        public static final int Are_agree_with = 8624;
        public static final int Are_connected_to_each_other = 8625;
        public static final int Are_logged_out = 8626;
        public static final int Are_moving_to_blacklist = 8627;
        public static final int Are_removed = 8628;
        public static final int Cant_chat_with_yourself = 8629;
        public static final int Change_the_group_name = 8630;
        public static final int Confirm_password_cannot_be_empty = 8631;
        public static final int Connection_failure = 8632;
        public static final int Current_version = 8633;
        public static final int Delete_failed = 8634;
        public static final int Delete_the_contact = 8635;
        public static final int Did_not_download = 8636;
        public static final int Dissolve_group_chat_tofail = 8637;
        public static final int Download_the_pictures = 8638;
        public static final int Download_the_pictures_new = 8639;
        public static final int Empty_the_chat_record = 8640;
        public static final int Exit_the_group_chat = 8641;
        public static final int Exit_the_group_chat_failure = 8642;
        public static final int Failed_to_create_groups = 8643;
        public static final int Failed_to_download_file = 8644;
        public static final int Failed_to_get_group_chat_information = 8645;
        public static final int Failed_to_join_the_group_chat = 8646;
        public static final int File_does_not_exist = 8647;
        public static final int Group_chat = 8648;
        public static final int Group_chat_information = 8649;
        public static final int Group_chat_profile = 8650;
        public static final int Group_name_cannot_be_empty = 8651;
        public static final int Group_of_Lord = 8652;
        public static final int Hands_free = 8653;
        public static final int Has_agreed_to = 8654;
        public static final int Has_agreed_to_your_friend_request = 8655;
        public static final int Has_been_cancelled = 8656;
        public static final int Has_refused_to = 8657;
        public static final int Have_downloaded = 8658;
        public static final int In_the_call = 8659;
        public static final int Into_the_blacklist = 8660;
        public static final int Introduction = 8661;
        public static final int Invite_you_to_join_a_group_chat = 8662;
        public static final int Is_download_voice_click_later = 8663;
        public static final int Is_landing = 8664;
        public static final int Is_moved_into_blacklist = 8665;
        public static final int Is_not_yet_connected_to_the_server = 8666;
        public static final int Is_sending_a_request = 8667;
        public static final int Is_the_registered = 8668;
        public static final int Is_to_create_a_group_chat = 8669;
        public static final int Is_unblock = 8670;
        public static final int Join_the_group_chat = 8671;
        public static final int Log_Upload_failed = 8672;
        public static final int Log_uploaded_successfully = 8673;
        public static final int Login_failed = 8674;
        public static final int Logoff_notification = 8675;
        public static final int Making_sure_your_location = 8676;
        public static final int Modify_the_group_name_successful = 8677;
        public static final int Move_into_blacklist_failure = 8678;
        public static final int Move_into_blacklist_success = 8679;
        public static final int Move_into_the_blacklist_new = 8680;
        public static final int Network_error = 8681;
        public static final int Not_Set = 8682;
        public static final int Open_group_chat = 8683;
        public static final int Open_group_members_invited = 8684;
        public static final int Open_the_equipment_failure = 8685;
        public static final int Password_cannot_be_empty = 8686;
        public static final int Please_enter_a_username = 8687;
        public static final int Recording_without_permission = 8688;
        public static final int Refused = 8689;
        public static final int Registered_successfully = 8690;
        public static final int Remove_the_notification = 8691;
        public static final int Removed_from_the_failure = 8692;
        public static final int Request_add_buddy_failure = 8693;
        public static final int Request_to_add_you_as_a_friend = 8694;
        public static final int Request_to_join = 8695;
        public static final int Select_the_contact = 8696;
        public static final int Send_the_following_pictures = 8697;
        public static final int Send_voice_need_sdcard_support = 8698;
        public static final int Shielding_of_the_message = 8699;
        public static final int The_delete_button_is_clicked = 8700;
        /**
         * The digits in this name are part of the identifier only. The constant holds 8701, and
         * nothing here derives a number from the name.
         */
        public static final int The_file_is_not_greater_than_10_m = 8701;
        public static final int The_new_group_chat = 8702;
        public static final int The_other_is_hang_up = 8703;
        public static final int The_other_is_not_online = 8704;
        public static final int The_other_is_on_the_phone = 8705;
        public static final int The_other_is_on_the_phone_please = 8706;
        public static final int The_other_party_did_not_answer = 8707;
        public static final int The_other_party_did_not_answer_new = 8708;
        public static final int The_other_party_has_refused_to = 8709;
        public static final int The_other_party_is_not_online = 8710;
        public static final int The_other_party_refused_to_accept = 8711;
        public static final int The_recording_time_is_too_short = 8712;
        public static final int The_video_to_start = 8713;
        public static final int This_user_is_already_your_friend = 8714;
        public static final int To_join_the_chat = 8715;
        public static final int Two_input_password = 8716;
        public static final int Upload_the_log = 8717;
        public static final int User_already_exists = 8718;
        public static final int User_name_cannot_be_empty = 8719;
        public static final int Version_number_is_wrong = 8720;
        public static final int Video_footage = 8721;
        public static final int Whether_the_public = 8722;
        public static final int Whether_to_empty_all_chats = 8723;
        public static final int Whether_to_send = 8724;
        /**
         * As in the style group, the lower-case names start after all capitalised ones, and the
         * numbering carries on without a gap. The constant that follows moves on by exactly one.
         */
        public static final int a_score = 8725;
        /**
         * The abc_ names form one run, 8726 to 8752. Keeping their order fixed keeps each value in
         * step with the name sorted before it.
         */
        public static final int abc_action_bar_home_description = 8726;
        public static final int abc_action_bar_up_description = 8727;
        public static final int abc_action_menu_overflow_description = 8728;
        public static final int abc_action_mode_done = 8729;
        public static final int abc_activity_chooser_view_see_all = 8730;
        public static final int abc_activitychooserview_choose_application = 8731;
        public static final int abc_capital_off = 8732;
        public static final int abc_capital_on = 8733;
        public static final int abc_menu_alt_shortcut_label = 8734;
        public static final int abc_menu_ctrl_shortcut_label = 8735;
        public static final int abc_menu_delete_shortcut_label = 8736;
        public static final int abc_menu_enter_shortcut_label = 8737;
        public static final int abc_menu_function_shortcut_label = 8738;
        public static final int abc_menu_meta_shortcut_label = 8739;
        public static final int abc_menu_shift_shortcut_label = 8740;
        public static final int abc_menu_space_shortcut_label = 8741;
        public static final int abc_menu_sym_shortcut_label = 8742;
        public static final int abc_prepend_shortcut_label = 8743;
        public static final int abc_search_hint = 8744;
        public static final int abc_searchview_description_clear = 8745;
        public static final int abc_searchview_description_query = 8746;
        public static final int abc_searchview_description_search = 8747;
        public static final int abc_searchview_description_submit = 8748;
        public static final int abc_searchview_description_voice = 8749;
        public static final int abc_shareactionprovider_share_with = 8750;
        public static final int abc_shareactionprovider_share_with_application = 8751;
        public static final int abc_toolbar_collapse_description = 8752;
        public static final int add_award_criteria = 8753;
        public static final int add_dept = 8754;
        public static final int add_duty = 8755;
        public static final int add_emp = 8756;
        public static final int add_friend = 8757;
        public static final int add_photo = 8758;
        public static final int add_public_group_chat = 8759;
        public static final int address_book = 8760;
        /**
         * These 42 entries, 8761 to 8802, carry a fixed prefix followed by 64 hex characters. They
         * are read only by exact name, and the suffix holds no meaning that code here relies on.
         * Renaming or retyping one character gives a different constant, and anything that reads
         * the old name stops compiling.
         */
        public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 8761;
        public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 8762;
        public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 8763;
        public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 8764;
        public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 8765;
        public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 8766;
        public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 8767;
        public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 8768;
        public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 8769;
        public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 8770;
        public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 8771;
        public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 8772;
        public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 8773;
        public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 8774;
        public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 8775;
        public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 8776;
        public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 8777;
        public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 8778;
        public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 8779;
        public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 8780;
        public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 8781;
        public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 8782;
        public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 8783;
        public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 8784;
        public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 8785;
        public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 8786;
        public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 8787;
        public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 8788;
        public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 8789;
        public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 8790;
        public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 8791;
        public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 8792;
        public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 8793;
        public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 8794;
        public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 8795;
        public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 8796;
        public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 8797;
        public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 8798;
        public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 8799;
        public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 8800;
        public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 8801;
        /**
         * This is the last string constant, so it sets the high end of the string range. A check
         * such as id <= 8802 depends on it staying the largest value.
         */
        public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 8802;
    }
}
