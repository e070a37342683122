package com.ralledor.app;

/**
 * Holds a second set of view id constants that repeat the values generated in R. Code can name
 * views through R2 while the numbers still come from R. Each field here must have a field of the
 * same name in R.id, or this class fails to compile. Renaming or removing an id in a layout
 * therefore means editing this file as well.
 */
public final class R2 {

    /**
     * Lower-case to match R.id, so a reference reads R2.id.name just as it would read R.id.name.
     * Only view ids appear here. Any other resource kind would need its own nested class mirroring
     * the matching class in R.
     */
    public static final class id {

        /**
         * Every field copies the int from the R.id field of the same name, so R2.id.x and R.id.x
         * always hold the same number. Under Java's rules a field like this counts as a
         * compile-time constant only when the R.id field it reads is one too. Only then can it
         * appear in an annotation value or a switch case label. Otherwise it is an ordinary static
         * field, read when this nested class is first initialized.
         */
        public static final int     tv_close_code                  = R.id.tv_close_code;
        /**
         * When the R.id values are compile-time constants, javac copies the numbers straight into
         * this class and into every class that names these fields. If R is regenerated with new
         * numbers, this class and its callers must be recompiled as well. Otherwise they keep the
         * old numbers, and a view lookup can return a different view or none.
         */
        public static final int     tv_code                        = R.id.tv_code;
        /**
         * The numbered fields, such as tv_code1 to tv_code3, are separate ids. Each one points
         * only to the R.id entry with the same suffix. Nothing here requires the numbers to be
         * consecutive or related.
         */
        public static final int     tv_code1                       = R.id.tv_code1;
        public static final int     tv_code2                       = R.id.tv_code2;
        public static final int     tv_code3                       = R.id.tv_code3;
        public static final int     tv_code_company                = R.id.tv_code_company;
        public static final int     tv_code_info                   = R.id.tv_code_info;
        public static final int     tv_code_name                   = R.id.tv_code_name;
        public static final int     tv_code_title                  = R.id.tv_code_title;
        public static final int     tv_comment                     = R.id.tv_comment;
        public static final int     tv_comment_count               = R.id.tv_comment_count;
        public static final int     tv_comment_number              = R.id.tv_comment_number;
        public static final int     tv_commit                      = R.id.tv_commit;
        public static final int     tv_commit_start                = R.id.tv_commit_start;
        public static final int     tv_commit_stop                 = R.id.tv_commit_stop;
        public static final int     tv_commit_times                = R.id.tv_commit_times;
        public static final int     tv_commit_week                 = R.id.tv_commit_week;
        public static final int     tv_company_hint                = R.id.tv_company_hint;
        public static final int     tv_company_register            = R.id.tv_company_register;
        public static final int     tv_confirm                     = R.id.tv_confirm;
        public static final int     tv_constants                   = R.id.tv_constants;
        public static final int     tv_content                     = R.id.tv_content;
        public static final int     tv_copy                        = R.id.tv_copy;
        public static final int     tv_count                       = R.id.tv_count;
        public static final int     tv_count_info                  = R.id.tv_count_info;
        public static final int     tv_count_item                  = R.id.tv_count_item;
        public static final int     tv_count_money                 = R.id.tv_count_money;
        public static final int     tv_count_person                = R.id.tv_count_person;
        public static final int     tv_count_request_person        = R.id.tv_count_request_person;
        public static final int     tv_count_score                 = R.id.tv_count_score;
        public static final int     tv_cq                          = R.id.tv_cq;
        public static final int     tv_cq_days                     = R.id.tv_cq_days;
        public static final int     tv_create                      = R.id.tv_create;
        public static final int     tv_create_apply_name           = R.id.tv_create_apply_name;
        public static final int     tv_create_apply_time           = R.id.tv_create_apply_time;
        public static final int     tv_create_name                 = R.id.tv_create_name;
        public static final int     tv_create_number               = R.id.tv_create_number;
        public static final int     tv_create_power                = R.id.tv_create_power;
        public static final int     tv_create_remark               = R.id.tv_create_remark;
        public static final int     tv_create_time                 = R.id.tv_create_time;
        public static final int     tv_creator_avator              = R.id.tv_creator_avator;
        public static final int     tv_ctr                         = R.id.tv_ctr;
        public static final int     tv_ctr1                        = R.id.tv_ctr1;
        public static final int     tv_cur                         = R.id.tv_cur;
        public static final int     tv_cur_state                   = R.id.tv_cur_state;
        public static final int     tv_current                     = R.id.tv_current;
        public static final int     tv_cz                          = R.id.tv_cz;
        public static final int     tv_cz_base                     = R.id.tv_cz_base;
        public static final int     tv_cz_bigtype                  = R.id.tv_cz_bigtype;
        public static final int     tv_cz_detail                   = R.id.tv_cz_detail;
        public static final int     tv_cz_max                      = R.id.tv_cz_max;
        public static final int     tv_cz_min                      = R.id.tv_cz_min;
        public static final int     tv_cz_object                   = R.id.tv_cz_object;
        public static final int     tv_cz_rule                     = R.id.tv_cz_rule;
        public static final int     tv_cz_standard                 = R.id.tv_cz_standard;
        public static final int     tv_cz_time_info                = R.id.tv_cz_time_info;
        public static final int     tv_cz_title                    = R.id.tv_cz_title;
        public static final int     tv_cz_type                     = R.id.tv_cz_type;
        public static final int     tv_cz_type_number              = R.id.tv_cz_type_number;
        public static final int     tv_czjx                        = R.id.tv_czjx;
        public static final int     tv_d                           = R.id.tv_d;
        public static final int     tv_date                        = R.id.tv_date;
        public static final int     tv_date_title                  = R.id.tv_date_title;
        public static final int     tv_day                         = R.id.tv_day;
        public static final int     tv_day_count                   = R.id.tv_day_count;
        public static final int     tv_day_info                    = R.id.tv_day_info;
        public static final int     tv_day_number                  = R.id.tv_day_number;
        public static final int     tv_days                        = R.id.tv_days;
        public static final int     tv_days_down                   = R.id.tv_days_down;
        /**
         * Both tv_decripe and tv_descripe exist, and each is bound to its own R.id entry.
         * Replacing one name with the other in a caller switches which view it reaches, even
         * though the names look alike.
         */
        public static final int     tv_decripe                     = R.id.tv_decripe;
        public static final int     tv_deduct_total                = R.id.tv_deduct_total;
        public static final int     tv_define                      = R.id.tv_define;
        public static final int     tv_define_dept                 = R.id.tv_define_dept;
        public static final int     tv_define_dept_area            = R.id.tv_define_dept_area;
        public static final int     tv_del                         = R.id.tv_del;
        public static final int     tv_delete                      = R.id.tv_delete;
        public static final int     tv_delivered                   = R.id.tv_delivered;
        public static final int     tv_department                  = R.id.tv_department;
        /**
         * tv_department1 to tv_department4 are four unrelated constants. Code that loops over them
         * has to list the fields by name, because no ordering between their values is guaranteed
         * here.
         */
        public static final int     tv_department1                 = R.id.tv_department1;
        public static final int     tv_department2                 = R.id.tv_department2;
        public static final int     tv_department3                 = R.id.tv_department3;
        public static final int     tv_department4                 = R.id.tv_department4;
        /**
         * Java names are case-sensitive, so tv_departmentName here and tv_departmentname two lines
         * down are two distinct fields. Each is tied to a different R.id entry. Merging them, or
         * changing the case of either one, breaks the link to its own view id.
         */
        public static final int     tv_departmentName              = R.id.tv_departmentName;
        public static final int     tv_departmentlimit             = R.id.tv_departmentlimit;
        public static final int     tv_departmentname              = R.id.tv_departmentname;
        public static final int     tv_dept                        = R.id.tv_dept;
        public static final int     tv_dept_type                   = R.id.tv_dept_type;
        public static final int     tv_deptment                    = R.id.tv_deptment;
        /**
         * Spelled differently from tv_decripe above, and kept as a separate field bound to its own
         * R.id entry.
         */
        public static final int     tv_descripe                    = R.id.tv_descripe;
        public static final int     tv_detail                      = R.id.tv_detail;
        public static final int     tv_detail_number               = R.id.tv_detail_number;
        public static final int     tv_detail_power_hint           = R.id.tv_detail_power_hint;
        public static final int     tv_detail_power_number         = R.id.tv_detail_power_number;
        public static final int     tv_device                      = R.id.tv_device;
        public static final int     tv_device_name                 = R.id.tv_device_name;
        public static final int     tv_device_number               = R.id.tv_device_number;
        public static final int     tv_device_password             = R.id.tv_device_password;
        public static final int     tv_device_regist_number        = R.id.tv_device_regist_number;
        public static final int     tv_device_title                = R.id.tv_device_title;
        public static final int     tv_distance                    = R.id.tv_distance;
        public static final int     tv_dle                         = R.id.tv_dle;
        public static final int     tv_dur_a                       = R.id.tv_dur_a;
        public static final int     tv_dur_b                       = R.id.tv_dur_b;
        public static final int     tv_duration                    = R.id.tv_duration;
        public static final int     tv_duration_info               = R.id.tv_duration_info;
        public static final int     tv_duration_time               = R.id.tv_duration_time;
        public static final int     tv_duty                        = R.id.tv_duty;
        public static final int     tv_duty_info                   = R.id.tv_duty_info;
        public static final int     tv_duty_person                 = R.id.tv_duty_person;
        public static final int     tv_early                       = R.id.tv_early;
        public static final int     tv_early_number                = R.id.tv_early_number;
        public static final int     tv_early_quick_info            = R.id.tv_early_quick_info;
        public static final int     tv_early_quick_info_zhouqi     = R.id.tv_early_quick_info_zhouqi;
        public static final int     tv_early_rank                  = R.id.tv_early_rank;
        public static final int     tv_early_time                  = R.id.tv_early_time;
        public static final int     tv_edit                        = R.id.tv_edit;
        public static final int     tv_edit_name                   = R.id.tv_edit_name;
        public static final int     tv_edit_time                   = R.id.tv_edit_time;
        public static final int     tv_em_no                       = R.id.tv_em_no;
        public static final int     tv_em_yes                      = R.id.tv_em_yes;
        public static final int     tv_emoji                       = R.id.tv_emoji;
        public static final int     tv_employ_department           = R.id.tv_employ_department;
        public static final int     tv_employ_job                  = R.id.tv_employ_job;
        public static final int     tv_employ_join_time            = R.id.tv_employ_join_time;
        public static final int     tv_employ_rank                 = R.id.tv_employ_rank;
        public static final int     tv_employ_role                 = R.id.tv_employ_role;
        public static final int     tv_empty_view                  = R.id.tv_empty_view;
        public static final int     tv_end                         = R.id.tv_end;
        public static final int     tv_end_date                    = R.id.tv_end_date;
        public static final int     tv_end_kq_date                 = R.id.tv_end_kq_date;
        public static final int     tv_end_money                   = R.id.tv_end_money;
        public static final int     tv_end_time                    = R.id.tv_end_time;
        public static final int     tv_enter_name                  = R.id.tv_enter_name;
        public static final int     tv_enter_str                   = R.id.tv_enter_str;
        public static final int     tv_enterpricese_name           = R.id.tv_enterpricese_name;
        public static final int     tv_enterprise                  = R.id.tv_enterprise;
        public static final int     tv_enterprise_name             = R.id.tv_enterprise_name;
        public static final int     tv_event                       = R.id.tv_event;
        public static final int     tv_event_detail                = R.id.tv_event_detail;
        public static final int     tv_event_info                  = R.id.tv_event_info;
        public static final int     tv_event_type                  = R.id.tv_event_type;
        public static final int     tv_event_type_title            = R.id.tv_event_type_title;
        public static final int     tv_eventlengh                  = R.id.tv_eventlengh;
        public static final int     tv_exam_count                  = R.id.tv_exam_count;
        public static final int     tv_exam_name                   = R.id.tv_exam_name;
        public static final int     tv_exam_score                  = R.id.tv_exam_score;
        public static final int     tv_exception_header            = R.id.tv_exception_header;
        public static final int     tv_exception_info              = R.id.tv_exception_info;
        public static final int     tv_exchange_code               = R.id.tv_exchange_code;
        public static final int     tv_expire_date                 = R.id.tv_expire_date;
        public static final int     tv_explain                     = R.id.tv_explain;
        public static final int     tv_explain_base                = R.id.tv_explain_base;
        public static final int     tv_explain_check_stop          = R.id.tv_explain_check_stop;
        public static final int     tv_explain_handle_stop         = R.id.tv_explain_handle_stop;
        public static final int     tv_explain_hour                = R.id.tv_explain_hour;
        public static final int     tv_f                           = R.id.tv_f;
        public static final int     tv_false                       = R.id.tv_false;
        public static final int     tv_fast                        = R.id.tv_fast;
        public static final int     tv_fast_atten                  = R.id.tv_fast_atten;
        public static final int     tv_fast_end                    = R.id.tv_fast_end;
        public static final int     tv_fast_start                  = R.id.tv_fast_start;
        public static final int     tv_feedback                    = R.id.tv_feedback;
        public static final int     tv_file_name                   = R.id.tv_file_name;
        public static final int     tv_file_size                   = R.id.tv_file_size;
        public static final int     tv_file_state                  = R.id.tv_file_state;
        public static final int     tv_finis_time                  = R.id.tv_finis_time;
        public static final int     tv_finish                      = R.id.tv_finish;
        public static final int     tv_finish_date                 = R.id.tv_finish_date;
        public static final int     tv_finish_go_work_time         = R.id.tv_finish_go_work_time;
        public static final int     tv_finish_on_number            = R.id.tv_finish_on_number;
        public static final int     tv_finish_time                 = R.id.tv_finish_time;
        public static final int     tv_finish_time_kq              = R.id.tv_finish_time_kq;
        public static final int     tv_firm                        = R.id.tv_firm;
        public static final int     tv_firm_name                   = R.id.tv_firm_name;
        public static final int     tv_firm_time                   = R.id.tv_firm_time;
        public static final int     tv_first                       = R.id.tv_first;
        public static final int     tv_first_a_score               = R.id.tv_first_a_score;
        public static final int     tv_first_max                   = R.id.tv_first_max;
        public static final int     tv_first_min                   = R.id.tv_first_min;
        public static final int     tv_first_score                 = R.id.tv_first_score;
        public static final int     tv_first_score_info            = R.id.tv_first_score_info;
        public static final int     tv_first_time_info             = R.id.tv_first_time_info;
        public static final int     tv_five                        = R.id.tv_five;
        public static final int     tv_flag                        = R.id.tv_flag;
        public static final int     tv_flag_money                  = R.id.tv_flag_money;

        /**
         * Entries run in alphabetical order, which only makes names easier to find. The order has
         * no effect on the values. A new field can go anywhere, but keeping the sort order makes
         * duplicates easy to spot.
         */
        public static final int     tv_folder_name                 = R.id.tv_folder_name;
        public static final int     tv_four                        = R.id.tv_four;
        public static final int     tv_fourth                      = R.id.tv_fourth;
        public static final int     tv_fourth_score_b              = R.id.tv_fourth_score_b;
        public static final int     tv_fourth_score_info           = R.id.tv_fourth_score_info;
        public static final int     tv_free_end_time               = R.id.tv_free_end_time;
        public static final int     tv_free_start_time             = R.id.tv_free_start_time;
        public static final int     tv_from                        = R.id.tv_from;
        public static final int     tv_full_work_info              = R.id.tv_full_work_info;
        public static final int     tv_g                           = R.id.tv_g;
        public static final int     tv_gd                          = R.id.tv_gd;
        public static final int     tv_get_score                   = R.id.tv_get_score;
        public static final int     tv_go_work_time                = R.id.tv_go_work_time;
        public static final int     tv_goup_number                 = R.id.tv_goup_number;
        public static final int     tv_gourp_name                  = R.id.tv_gourp_name;
        public static final int     tv_group                       = R.id.tv_group;
        public static final int     tv_group_member                = R.id.tv_group_member;
        public static final int     tv_group_member_hint           = R.id.tv_group_member_hint;
        public static final int     tv_group_member_number         = R.id.tv_group_member_number;
        public static final int     tv_group_name                  = R.id.tv_group_name;
        public static final int     tv_group_number                = R.id.tv_group_number;
        public static final int     tv_group_type                  = R.id.tv_group_type;
        public static final int     tv_handle_person               = R.id.tv_handle_person;
        public static final int     tv_handle_stop_date            = R.id.tv_handle_stop_date;
        public static final int     tv_hard_number                 = R.id.tv_hard_number;
        public static final int     tv_hard_rank                   = R.id.tv_hard_rank;
        public static final int     tv_hard_work                   = R.id.tv_hard_work;
        public static final int     tv_hard_work_rank              = R.id.tv_hard_work_rank;
        public static final int     tv_hard_work_time              = R.id.tv_hard_work_time;
        public static final int     tv_head                        = R.id.tv_head;
        public static final int     tv_help                        = R.id.tv_help;
        public static final int     tv_help_apply                  = R.id.tv_help_apply;
        public static final int     tv_help_apply_info             = R.id.tv_help_apply_info;
        public static final int     tv_help_apply_info_allot       = R.id.tv_help_apply_info_allot;
        public static final int     tv_help_number                 = R.id.tv_help_number;
        public static final int     tv_hint                        = R.id.tv_hint;
        public static final int     tv_hint_add_time               = R.id.tv_hint_add_time;
        public static final int     tv_hint_jf                     = R.id.tv_hint_jf;
        public static final int     tv_hint_object                 = R.id.tv_hint_object;
        /**
         * tv_his and tv_histroy are two separate ids, and so are the tv_histroy_* fields below
         * them. The spelling has to match R.id exactly, so these names cannot be changed here
         * alone.
         */
        public static final int     tv_his                         = R.id.tv_his;
        public static final int     tv_histroy                     = R.id.tv_histroy;
        public static final int     tv_histroy_add_score           = R.id.tv_histroy_add_score;
        public static final int     tv_histroy_num                 = R.id.tv_histroy_num;
        public static final int     tv_histroy_sub_score           = R.id.tv_histroy_sub_score;
        public static final int     tv_hit_late                    = R.id.tv_hit_late;
        public static final int     tv_hit_loss                    = R.id.tv_hit_loss;
        public static final int     tv_hit_time                    = R.id.tv_hit_time;
        public static final int     tv_holiday                     = R.id.tv_holiday;
        public static final int     tv_holiday_change              = R.id.tv_holiday_change;
        public static final int     tv_holiday_detail              = R.id.tv_holiday_detail;
        public static final int     tv_holiday_duration            = R.id.tv_holiday_duration;
        /**
         * tv_holiday_info and tv_holidy_info on the next line are two separate fields, each with
         * its own R.id entry. Code must use whichever one its layout declares.
         */
        public static final int     tv_holiday_info                = R.id.tv_holiday_info;
        public static final int     tv_holidy_info                 = R.id.tv_holidy_info;
        public static final int     tv_hour                        = R.id.tv_hour;
        public static final int     tv_hour_count                  = R.id.tv_hour_count;
        public static final int     tv_hour_cz                     = R.id.tv_hour_cz;
        public static final int     tv_hour_info                   = R.id.tv_hour_info;
        public static final int     tv_hour_percent                = R.id.tv_hour_percent;
        public static final int     tv_hours                       = R.id.tv_hours;
        public static final int     tv_icon                        = R.id.tv_icon;
        public static final int     tv_image_count                 = R.id.tv_image_count;
        public static final int     tv_index                       = R.id.tv_index;
        public static final int     tv_indicator                   = R.id.tv_indicator;
        public static final int     tv_info                        = R.id.tv_info;
        public static final int     tv_invalid_power_number        = R.id.tv_invalid_power_number;
        public static final int     tv_item                        = R.id.tv_item;
        public static final int     tv_item_info                   = R.id.tv_item_info;
        public static final int     tv_item_name                   = R.id.tv_item_name;
        /**
         * tv_item_one2 is its own id and is not derived from tv_item_one. The two can live in the
         * same layout or in different ones.
         */
        public static final int     tv_item_one                    = R.id.tv_item_one;
        public static final int     tv_item_one2                   = R.id.tv_item_one2;
        public static final int     tv_item_two                    = R.id.tv_item_two;
        public static final int     tv_jf                          = R.id.tv_jf;
        public static final int     tv_jfbz                        = R.id.tv_jfbz;
        public static final int     tv_jfbz_number                 = R.id.tv_jfbz_number;
        public static final int     tv_jixiao_count                = R.id.tv_jixiao_count;
        public static final int     tv_jk_class                    = R.id.tv_jk_class;
        public static final int     tv_jk_object                   = R.id.tv_jk_object;
        public static final int     tv_jlbz                        = R.id.tv_jlbz;
        public static final int     tv_jlbz_number                 = R.id.tv_jlbz_number;
        public static final int     tv_job                         = R.id.tv_job;
        public static final int     tv_jobtime                     = R.id.tv_jobtime;
        public static final int     tv_join_member                 = R.id.tv_join_member;
        public static final int     tv_kaohe                       = R.id.tv_kaohe;
        public static final int     tv_kind                        = R.id.tv_kind;
        public static final int     tv_kind_value                  = R.id.tv_kind_value;
        public static final int     tv_kl                          = R.id.tv_kl;
        public static final int     tv_kljj                        = R.id.tv_kljj;
        public static final int     tv_kq_group                    = R.id.tv_kq_group;
        public static final int     tv_kq_record                   = R.id.tv_kq_record;
        public static final int     tv_kq_state                    = R.id.tv_kq_state;
        public static final int     tv_kq_type                     = R.id.tv_kq_type;
        public static final int     tv_kq_type_hint                = R.id.tv_kq_type_hint;
        public static final int     tv_kq_type_location            = R.id.tv_kq_type_location;
        public static final int     tv_kq_type_wifi                = R.id.tv_kq_type_wifi;
        public static final int     tv_kqyc                        = R.id.tv_kqyc;
        public static final int     tv_last_apply_name             = R.id.tv_last_apply_name;
        public static final int     tv_last_apply_time             = R.id.tv_last_apply_time;
        public static final int     tv_last_explain                = R.id.tv_last_explain;
        public static final int     tv_last_name                   = R.id.tv_last_name;
        public static final int     tv_last_time                   = R.id.tv_last_time;
        public static final int     tv_late                        = R.id.tv_late;
        public static final int     tv_late_info                   = R.id.tv_late_info;
        public static final int     tv_late_info_zhouqi            = R.id.tv_late_info_zhouqi;
        public static final int     tv_late_time                   = R.id.tv_late_time;
        public static final int     tv_later                       = R.id.tv_later;
        public static final int     tv_ldzx                        = R.id.tv_ldzx;
        public static final int     tv_leave_type                  = R.id.tv_leave_type;
        public static final int     tv_length                      = R.id.tv_length;
        public static final int     tv_link_manager                = R.id.tv_link_manager;
        public static final int     tv_load_more_message           = R.id.tv_load_more_message;
        public static final int     tv_local_standard_time         = R.id.tv_local_standard_time;
        public static final int     tv_location                    = R.id.tv_location;
        public static final int     tv_location_title              = R.id.tv_location_title;
        public static final int     tv_log_state                   = R.id.tv_log_state;
        public static final int     tv_login                       = R.id.tv_login;
        public static final int     tv_look                        = R.id.tv_look;
        public static final int     tv_look_ban_ci                 = R.id.tv_look_ban_ci;
        public static final int     tv_loss_month                  = R.id.tv_loss_month;
        public static final int     tv_loss_number                 = R.id.tv_loss_number;
        public static final int     tv_m                           = R.id.tv_m;
        public static final int     tv_mac                         = R.id.tv_mac;
        public static final int     tv_mail                        = R.id.tv_mail;
        public static final int     tv_man                         = R.id.tv_man;
        public static final int     tv_manager                     = R.id.tv_manager;
        public static final int     tv_manager_check               = R.id.tv_manager_check;
        public static final int     tv_manager_new                 = R.id.tv_manager_new;
        public static final int     tv_manager_percent             = R.id.tv_manager_percent;
        public static final int     tv_master                      = R.id.tv_master;
        public static final int     tv_master_avator               = R.id.tv_master_avator;
        public static final int     tv_master_name                 = R.id.tv_master_name;
        public static final int     tv_mate_name                   = R.id.tv_mate_name;
        public static final int     tv_mate_number                 = R.id.tv_mate_number;
        public static final int     tv_max                         = R.id.tv_max;
        public static final int     tv_max_a                       = R.id.tv_max_a;
        public static final int     tv_max_allot_money             = R.id.tv_max_allot_money;
        public static final int     tv_max_percent                 = R.id.tv_max_percent;
        public static final int     tv_max_score                   = R.id.tv_max_score;
        public static final int     tv_max_value                   = R.id.tv_max_value;
        public static final int     tv_member_name                 = R.id.tv_member_name;
        public static final int     tv_member_number               = R.id.tv_member_number;
        public static final int     tv_member_total                = R.id.tv_member_total;
        public static final int     tv_mid_person                  = R.id.tv_mid_person;
        public static final int     tv_min                         = R.id.tv_min;
        public static final int     tv_min_a                       = R.id.tv_min_a;
        public static final int     tv_min_number                  = R.id.tv_min_number;
        public static final int     tv_min_percent                 = R.id.tv_min_percent;
        public static final int     tv_min_person                  = R.id.tv_min_person;
        public static final int     tv_min_score                   = R.id.tv_min_score;
        public static final int     tv_minute                      = R.id.tv_minute;
        public static final int     tv_minutes                     = R.id.tv_minutes;
        public static final int     tv_mng                         = R.id.tv_mng;
        public static final int     tv_mng_member_number           = R.id.tv_mng_member_number;
        public static final int     tv_mng_money                   = R.id.tv_mng_money;
        public static final int     tv_mng_name                    = R.id.tv_mng_name;
        public static final int     tv_mng_number                  = R.id.tv_mng_number;
        public static final int     tv_mng_power_hint              = R.id.tv_mng_power_hint;
        public static final int     tv_mng_power_number            = R.id.tv_mng_power_number;
        public static final int     tv_mode                        = R.id.tv_mode;
        public static final int     tv_modify                      = R.id.tv_modify;
        public static final int     tv_modify_check                = R.id.tv_modify_check;
        public static final int     tv_modle                       = R.id.tv_modle;
        public static final int     tv_modle_name                  = R.id.tv_modle_name;
        public static final int     tv_modle_title                 = R.id.tv_modle_title;
        public static final int     tv_money                       = R.id.tv_money;
        public static final int     tv_money_info                  = R.id.tv_money_info;
        public static final int     tv_month                       = R.id.tv_month;
        public static final int     tv_month_count                 = R.id.tv_month_count;
        public static final int     tv_month_cz                    = R.id.tv_month_cz;
        public static final int     tv_month_date                  = R.id.tv_month_date;
        public static final int     tv_month_percent               = R.id.tv_month_percent;
        public static final int     tv_month_type                  = R.id.tv_month_type;
        public static final int     tv_month_value                 = R.id.tv_month_value;
        public static final int     tv_more                        = R.id.tv_more;
        public static final int     tv_msg                         = R.id.tv_msg;
        public static final int     tv_msg_count                   = R.id.tv_msg_count;
        public static final int     tv_must                        = R.id.tv_must;
        public static final int     tv_my_count                    = R.id.tv_my_count;
        public static final int     tv_myrank                      = R.id.tv_myrank;
        public static final int     tv_n                           = R.id.tv_n;
        public static final int     tv_name                        = R.id.tv_name;
        public static final int     tv_name_item                   = R.id.tv_name_item;
        public static final int     tv_name_write                  = R.id.tv_name_write;
        public static final int     tv_name_zr                     = R.id.tv_name_zr;
        public static final int     tv_need_reapply_number         = R.id.tv_need_reapply_number;
        public static final int     tv_next_exam                   = R.id.tv_next_exam;
        public static final int     tv_next_start                  = R.id.tv_next_start;
        public static final int     tv_no                          = R.id.tv_no;
        /**
         * tv_no_date, tv_nodata, tv_nodate and tv_nodate_info are four distinct ids with four R.id
         * entries. Picking the wrong one compiles without complaint, but finding it in a layout
         * that lacks that id returns no view.
         */
        public static final int     tv_no_date                     = R.id.tv_no_date;
        public static final int     tv_no_send_power               = R.id.tv_no_send_power;
        /**
         * Differs from tv_nodate below by a single letter. Both fields are kept, each tied to its
         * own resource.
         */
        public static final int     tv_nodata                      = R.id.tv_nodata;
        public static final int     tv_nodate                      = R.id.tv_nodate;
        public static final int     tv_nodate_info                 = R.id.tv_nodate_info;
        public static final int     tv_none                        = R.id.tv_none;
        public static final int     tv_noneed_number               = R.id.tv_noneed_number;
        public static final int     tv_noset_number                = R.id.tv_noset_number;
        public static final int     tv_num                         = R.id.tv_num;
        public static final int     tv_num_j                       = R.id.tv_num_j;
        public static final int     tv_num_j_hint                  = R.id.tv_num_j_hint;
        public static final int     tv_num_j_value                 = R.id.tv_num_j_value;
        public static final int     tv_num_k                       = R.id.tv_num_k;
        public static final int     tv_num_k_hint                  = R.id.tv_num_k_hint;
        public static final int     tv_num_k_value                 = R.id.tv_num_k_value;
        public static final int     tv_number                      = R.id.tv_number;
        public static final int     tv_number_info                 = R.id.tv_number_info;
        public static final int     tv_number_txt                  = R.id.tv_number_txt;
        public static final int     tv_numbers                     = R.id.tv_numbers;
        public static final int     tv_object                      = R.id.tv_object;
        public static final int     tv_object_info                 = R.id.tv_object_info;
        public static final int     tv_offwork                     = R.id.tv_offwork;
        public static final int     tv_ok                          = R.id.tv_ok;
        public static final int     tv_one                         = R.id.tv_one;
        public static final int     tv_onwork                      = R.id.tv_onwork;
        public static final int     tv_opeart_name                 = R.id.tv_opeart_name;
        public static final int     tv_open                        = R.id.tv_open;
        public static final int     tv_open_waring                 = R.id.tv_open_waring;
        public static final int     tv_oprea_name                  = R.id.tv_oprea_name;
        public static final int     tv_out                         = R.id.tv_out;
        public static final int     tv_out_days                    = R.id.tv_out_days;
        public static final int     tv_out_info                    = R.id.tv_out_info;
        public static final int     tv_out_number                  = R.id.tv_out_number;
        public static final int     tv_out_side                    = R.id.tv_out_side;
        public static final int     tv_out_times                   = R.id.tv_out_times;
        public static final int     tv_over_explain                = R.id.tv_over_explain;
        public static final int     tv_over_number                 = R.id.tv_over_number;
        public static final int     tv_over_peo                    = R.id.tv_over_peo;
        public static final int     tv_over_time_warning           = R.id.tv_over_time_warning;
        public static final int     tv_overdue_time                = R.id.tv_overdue_time;
        /**
         * tv_pai_ban_start and tv_pai_ban_startt_history are separate fields. The second name has
         * to match its R.id entry letter for letter.
         */
        public static final int     tv_pai_ban_start               = R.id.tv_pai_ban_start;
        public static final int     tv_pai_ban_startt_history      = R.id.tv_pai_ban_startt_history;
        /**
         * tv_paiban_banci and tv_panban_banci on the next line differ by one letter and point to
         * different R.id entries. Swapping them in a caller reaches a different view, or none at
         * all.
         */
        public static final int     tv_paiban_banci                = R.id.tv_paiban_banci;
        public static final int     tv_panban_banci                = R.id.tv_panban_banci;
        public static final int     tv_part_non                    = R.id.tv_part_non;
        public static final int     tv_pass_person                 = R.id.tv_pass_person;
        public static final int     tv_password                    = R.id.tv_password;
        public static final int     tv_pay                         = R.id.tv_pay;
        public static final int     tv_pay_start                   = R.id.tv_pay_start;
        public static final int     tv_percent                     = R.id.tv_percent;
        public static final int     tv_percent_care                = R.id.tv_percent_care;
        public static final int     tv_percent_down                = R.id.tv_percent_down;
        public static final int     tv_percent_zxb                 = R.id.tv_percent_zxb;
        public static final int     tv_performance_event           = R.id.tv_performance_event;
        public static final int     tv_performance_person          = R.id.tv_performance_person;
        public static final int     tv_performance_standard        = R.id.tv_performance_standard;
        public static final int     tv_period_1                    = R.id.tv_period_1;
        public static final int     tv_period_2                    = R.id.tv_period_2;
        public static final int     tv_period_3                    = R.id.tv_period_3;
        public static final int     tv_period_4                    = R.id.tv_period_4;
        public static final int     tv_permission                  = R.id.tv_permission;
        public static final int     tv_permission_num              = R.id.tv_permission_num;
        /**
         * tv_persent and tv_percent above are separate ids with separate R.id entries, so each
         * must be used where its own layout defines it.
         */
        public static final int     tv_persent                     = R.id.tv_persent;
        public static final int     tv_person                      = R.id.tv_person;
        public static final int     tv_person_count                = R.id.tv_person_count;
        public static final int     tv_person_name                 = R.id.tv_person_name;
        public static final int     tv_personal_count              = R.id.tv_personal_count;
        public static final int     tv_phone                       = R.id.tv_phone;
        public static final int     tv_phone_time                  = R.id.tv_phone_time;
        public static final int     tv_photo_count                 = R.id.tv_photo_count;
        public static final int     tv_photo_hint                  = R.id.tv_photo_hint;
        public static final int     tv_placename                   = R.id.tv_placename;
        public static final int     tv_placescore                  = R.id.tv_placescore;
        public static final int     tv_platform                    = R.id.tv_platform;
        public static final int     tv_play                        = R.id.tv_play;
        public static final int     tv_play_number                 = R.id.tv_play_number;
        public static final int     tv_play_times                  = R.id.tv_play_times;
        public static final int     tv_play_times_count            = R.id.tv_play_times_count;
        public static final int     tv_policy                      = R.id.tv_policy;
        public static final int     tv_pre_exam                    = R.id.tv_pre_exam;
        public static final int     tv_present                     = R.id.tv_present;
        public static final int     tv_press_number                = R.id.tv_press_number;
        public static final int     tv_preview                     = R.id.tv_preview;
        public static final int     tv_print_set                   = R.id.tv_print_set;
        public static final int     tv_prj_name                    = R.id.tv_prj_name;
        public static final int     tv_production_sum_copy         = R.id.tv_production_sum_copy;
        public static final int     tv_progress                    = R.id.tv_progress;
        public static final int     tv_project_name                = R.id.tv_project_name;
        public static final int     tv_project_percent             = R.id.tv_project_percent;
        public static final int     tv_project_time                = R.id.tv_project_time;
        public static final int     tv_project_user                = R.id.tv_project_user;
        public static final int     tv_prompt                      = R.id.tv_prompt;
        public static final int     tv_protect_wages               = R.id.tv_protect_wages;
        public static final int     tv_public                      = R.id.tv_public;
        public static final int     tv_push_name                   = R.id.tv_push_name;
        public static final int     tv_qf                          = R.id.tv_qf;
        public static final int     tv_qj                          = R.id.tv_qj;
        public static final int     tv_qj_number                   = R.id.tv_qj_number;
        public static final int     tv_qk                          = R.id.tv_qk;
        public static final int     tv_qqqj                        = R.id.tv_qqqj;
        public static final int     tv_qrcode                      = R.id.tv_qrcode;
        public static final int     tv_qrcode2                     = R.id.tv_qrcode2;
        public static final int     tv_quan_qin                    = R.id.tv_quan_qin;
        public static final int     tv_quan_qin_hint               = R.id.tv_quan_qin_hint;
        public static final int     tv_quan_qin_limit              = R.id.tv_quan_qin_limit;
        public static final int     tv_quan_qin_limit_number       = R.id.tv_quan_qin_limit_number;
        public static final int     tv_question                    = R.id.tv_question;
        public static final int     tv_quick                       = R.id.tv_quick;
        public static final int     tv_rank                        = R.id.tv_rank;
        public static final int     tv_rank_explain                = R.id.tv_rank_explain;
        public static final int     tv_rank_title                  = R.id.tv_rank_title;
        public static final int     tv_read                        = R.id.tv_read;
        public static final int     tv_read_default                = R.id.tv_read_default;
        public static final int     tv_read_power_hint             = R.id.tv_read_power_hint;
        public static final int     tv_read_power_number           = R.id.tv_read_power_number;
        public static final int     tv_real_count                  = R.id.tv_real_count;
        public static final int     tv_real_time                   = R.id.tv_real_time;
        public static final int     tv_reallot                     = R.id.tv_reallot;
        public static final int     tv_reapply_number              = R.id.tv_reapply_number;
        public static final int     tv_reapply_time                = R.id.tv_reapply_time;
        public static final int     tv_reason                      = R.id.tv_reason;
        public static final int     tv_reason_info                 = R.id.tv_reason_info;
        public static final int     tv_receive_power               = R.id.tv_receive_power;
        public static final int     tv_recommend                   = R.id.tv_recommend;
        public static final int     tv_record_state                = R.id.tv_record_state;
        public static final int     tv_regist_time                 = R.id.tv_regist_time;
        public static final int     tv_register                    = R.id.tv_register;
        /**
         * tv_remak and tv_remark on the next line are two fields bound to two resources. Both
         * names have to stay in step with R.id.
         */
        public static final int     tv_remak                       = R.id.tv_remak;
        public static final int     tv_remark                      = R.id.tv_remark;
        /**
         * Uses mixed case like tv_departmentName. The R.id field has the same case, and the name
         * must keep it for this line to compile.
         */
        public static final int     tv_rememberPassword            = R.id.tv_rememberPassword;
        public static final int     tv_remind                      = R.id.tv_remind;
        public static final int     tv_remind_time                 = R.id.tv_remind_time;
        public static final int     tv_remove                      = R.id.tv_remove;
        public static final int     tv_replay                      = R.id.tv_replay;
        public static final int     tv_reset                       = R.id.tv_reset;
        public static final int     tv_reset_location              = R.id.tv_reset_location;
        public static final int     tv_rest_area                   = R.id.tv_rest_area;
        public static final int     tv_rest_group                  = R.id.tv_rest_group;
        public static final int     tv_rest_info                   = R.id.tv_rest_info;
        public static final int     tv_rest_loss                   = R.id.tv_rest_loss;
        public static final int     tv_rest_time                   = R.id.tv_rest_time;
        public static final int     tv_right                       = R.id.tv_right;
        public static final int     tv_right_question              = R.id.tv_right_question;
        public static final int     tv_right_score                 = R.id.tv_right_score;
        public static final int     tv_rule                        = R.id.tv_rule;
        public static final int     tv_rule_info                   = R.id.tv_rule_info;
        public static final int     tv_save                        = R.id.tv_save;
        public static final int     tv_scan_info                   = R.id.tv_scan_info;
        /**
         * Last entry of the class. Any id added to a layout and referenced through R2 needs a
         * matching line in this class. Without one, code using R2.id for that view does not
         * compile, although R.id already has the field.
         */
        public static final int     tv_score                       = R.id.tv_score;

    }
}
