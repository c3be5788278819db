/*
 * Maps each drawable name used by the app to a fixed int ID, so Java code can hand a drawable to
 * Android calls such as Resources.getDrawable or View.setBackgroundResource by name instead of by
 * raw number. The class holds no state and no methods; each member is a public static final int
 * set once from a hex literal. Every value shares the upper half 0x7f07, and the lower half rises
 * strictly in the same order as the names, so no two names share an ID. The sequence has gaps, so
 * a name's ID can't be worked out from its neighbour's.
 */
package com.prinonia.user;

/**
 * Because every field is a static final primitive set from a literal, Java treats it as a
 * compile-time constant and copies the number into each class that reads it. A value changed here
 * reaches callers only when they are recompiled too; older compiled callers keep the old number.
 * Each ID has to match the one the packaged resource table gives the same drawable, or a lookup
 * returns a different image or throws Resources.NotFoundException.
 */
public final class R$drawable {
    /**
     * Lowest ID here. Logs and debuggers often print these IDs in decimal: 0x7f070000 is 127 ×
     * 16777216 + 7 × 65536 = 2131165184, and adding the low part 0x06 gives 2131165190. The top
     * byte 0x7f is below 0x80, so every value in this class is a positive int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

    public static final int abc_action_bar_item_background_material = 0x7f070007;

    public static final int abc_btn_borderless_material = 0x7f070008;

    public static final int abc_btn_check_material = 0x7f070009;

    /**
     * The _000 and _015 names are two separate drawables with consecutive IDs (0x0a and 0x0b), not
     * one resource with a frame parameter. Code that needs both has to name both constants.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000a;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000b;

    public static final int abc_btn_colored_material = 0x7f07000c;

    public static final int abc_btn_default_mtrl_shape = 0x7f07000d;

    public static final int abc_btn_radio_material = 0x7f07000e;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000f;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070010;

    /**
     * Same pattern as the check and radio pairs above: two distinct IDs, 0x11 and 0x12, one for
     * each numbered suffix.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070011;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070012;

    public static final int abc_cab_background_internal_bg = 0x7f070013;

    public static final int abc_cab_background_top_material = 0x7f070014;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070015;

    public static final int abc_control_background_material = 0x7f070016;

    public static final int abc_dialog_material_background = 0x7f070017;

    public static final int abc_edit_text_material = 0x7f070018;

    public static final int abc_ic_ab_back_material = 0x7f070019;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001a;

    public static final int abc_ic_clear_material = 0x7f07001b;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001c;

    public static final int abc_ic_go_search_api_material = 0x7f07001d;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001e;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001f;

    public static final int abc_ic_menu_overflow_material = 0x7f070020;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070021;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070022;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070023;

    public static final int abc_ic_search_api_material = 0x7f070024;

    public static final int abc_ic_star_black_16dp = 0x7f070025;

    public static final int abc_ic_star_black_36dp = 0x7f070026;

    public static final int abc_ic_star_black_48dp = 0x7f070027;

    public static final int abc_ic_star_half_black_16dp = 0x7f070028;

    public static final int abc_ic_star_half_black_36dp = 0x7f070029;

    public static final int abc_ic_star_half_black_48dp = 0x7f07002a;

    public static final int abc_ic_voice_search_api_material = 0x7f07002b;

    public static final int abc_item_background_holo_dark = 0x7f07002c;

    public static final int abc_item_background_holo_light = 0x7f07002d;

    public static final int abc_list_divider_material = 0x7f07002e;

    public static final int abc_list_divider_mtrl_alpha = 0x7f07002f;

    public static final int abc_list_focused_holo = 0x7f070030;

    public static final int abc_list_longpressed_holo = 0x7f070031;

    public static final int abc_list_pressed_holo_dark = 0x7f070032;

    public static final int abc_list_pressed_holo_light = 0x7f070033;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070034;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f070035;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f070036;

    public static final int abc_list_selector_disabled_holo_light = 0x7f070037;

    public static final int abc_list_selector_holo_dark = 0x7f070038;

    public static final int abc_list_selector_holo_light = 0x7f070039;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003a;

    public static final int abc_popup_background_mtrl_mult = 0x7f07003b;

    public static final int abc_ratingbar_indicator_material = 0x7f07003c;

    public static final int abc_ratingbar_material = 0x7f07003d;

    public static final int abc_ratingbar_small_material = 0x7f07003e;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003f;

    /**
     * Two more numbered-suffix drawables, 0x40 and 0x41. Their lower halves are neighbours, but
     * each one is looked up by its own name.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070040;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070041;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070042;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070043;

    public static final int abc_seekbar_thumb_material = 0x7f070044;

    public static final int abc_seekbar_tick_mark_material = 0x7f070045;

    public static final int abc_seekbar_track_material = 0x7f070046;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f070047;

    public static final int abc_spinner_textfield_background_material = 0x7f070048;

    public static final int abc_switch_thumb_material = 0x7f070049;

    public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;

    public static final int abc_tab_indicator_material = 0x7f07004b;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;

    public static final int abc_text_cursor_material = 0x7f07004d;

    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004e;

    public static final int abc_text_select_handle_left_mtrl_light = 0x7f07004f;

    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070050;

    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070051;

    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070052;

    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070053;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070054;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f070055;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070056;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070057;

    public static final int abc_textfield_search_material = 0x7f070058;

    public static final int abc_vector_test = 0x7f070059;

    /**
     * avd_hide_password and avd_show_password are the last values of the first contiguous run,
     * which goes from 0x06 up to 0x5b with no gaps.
     */
    public static final int avd_hide_password = 0x7f07005a;

    public static final int avd_show_password = 0x7f07005b;

    /**
     * The run restarts here. 0x6a − 0x5b is 15, so 14 low values (0x5c to 0x69) have no name in
     * this class. Adding 1 to avd_show_password gives 0x7f07005c, not bg_clickable_view.
     */
    public static final int bg_clickable_view = 0x7f07006a;

    /**
     * The _normal, _pressed, _pressed_s and _s names each get their own ID next to the base name.
     * Code that swaps a view between these looks rely on choosing a different constant, because
     * nothing here links them.
     */
    public static final int bg_clickable_view_normal = 0x7f07006b;

    public static final int bg_clickable_view_pressed = 0x7f07006c;

    public static final int bg_clickable_view_pressed_s = 0x7f07006d;

    public static final int bg_clickable_view_s = 0x7f07006e;

    /**
     * The bg_round_button family spans 0x6f to 0x72: base, _disable, _normal, _pressed. The
     * bg_square_button family uses the same suffixes at 0x76 to 0x79.
     */
    public static final int bg_round_button = 0x7f07006f;

    public static final int bg_round_button_disable = 0x7f070070;

    public static final int bg_round_button_normal = 0x7f070071;

    public static final int bg_round_button_pressed = 0x7f070072;

    public static final int bg_round_stroke_white_button = 0x7f070073;

    public static final int bg_round_stroke_white_button_normal = 0x7f070074;

    public static final int bg_round_stroke_white_button_pressed = 0x7f070075;

    public static final int bg_square_button = 0x7f070076;

    public static final int bg_square_button_disable = 0x7f070077;

    public static final int bg_square_button_normal = 0x7f070078;

    public static final int bg_square_button_pressed = 0x7f070079;

    public static final int bg_toast = 0x7f07007a;

    public static final int bg_transparent = 0x7f07007b;

    public static final int bg_white_stroke_bottom = 0x7f07007c;

    public static final int bg_white_stroke_top = 0x7f07007d;

    public static final int bg_white_stroke_top_bottom = 0x7f07007e;

    /**
     * Left and right dialog button drawables each take three consecutive IDs, base then _normal
     * then _pressed, at 0x7f to 0x81 and 0x82 to 0x84.
     */
    public static final int btn_dialog_left = 0x7f07007f;

    public static final int btn_dialog_left_normal = 0x7f070080;

    public static final int btn_dialog_left_pressed = 0x7f070081;

    public static final int btn_dialog_right = 0x7f070082;

    public static final int btn_dialog_right_normal = 0x7f070083;

    public static final int btn_dialog_right_pressed = 0x7f070084;

    /**
     * The comm_ names run without gaps from 0x85 to 0x95, which is 17 IDs in name order.
     */
    public static final int comm_arrow_up_gray = 0x7f070085;

    public static final int comm_arrow_up_orange = 0x7f070086;

    public static final int comm_bg_dialog_public_type_choose = 0x7f070087;

    public static final int comm_bg_dynamic_item_operate = 0x7f070088;

    public static final int comm_bg_dynamic_operate_popup_left = 0x7f070089;

    public static final int comm_bg_dynamic_operate_popup_right = 0x7f07008a;

    public static final int comm_bg_hospital_search = 0x7f07008b;

    public static final int comm_bg_video_loading_progress = 0x7f07008c;

    public static final int comm_corners_left_black = 0x7f07008d;

    public static final int comm_corners_right_black = 0x7f07008e;

    public static final int comm_corners_transparent = 0x7f07008f;

    public static final int comm_corners_white_5 = 0x7f070090;

    public static final int comm_pay_selector = 0x7f070091;

    public static final int comm_transport_first = 0x7f070092;

    public static final int comm_transport_last = 0x7f070093;

    public static final int comm_transport_last2 = 0x7f070094;

    public static final int comm_transport_middle = 0x7f070095;

    /**
     * Another gap: after 0x95 the next value is 0x9a, so 0x96 to 0x99 are not named here.
     */
    public static final int design_bottom_navigation_item_background = 0x7f07009a;

    public static final int design_fab_background = 0x7f07009b;

    public static final int design_ic_visibility = 0x7f07009c;

    public static final int design_ic_visibility_off = 0x7f07009d;

    public static final int design_password_eye = 0x7f07009e;

    public static final int design_snackbar_background = 0x7f07009f;

    /**
     * The two divider names sit at 0xa0 and 0xa1. The next value, 0xaa, skips eight (0xa2 to
     * 0xa9).
     */
    public static final int divider_horizontal_gray = 0x7f0700a0;

    public static final int divider_vertical_gray = 0x7f0700a1;

    public static final int foreground_clickable_view = 0x7f0700aa;

    public static final int foreground_clickable_view_normal = 0x7f0700ab;

    public static final int foreground_clickable_view_pressed = 0x7f0700ac;

    /**
     * The run picks up at 0xb5 after foreground_clickable_view_pressed at 0xac, leaving 0xad to
     * 0xb4, eight values, without names.
     */
    public static final int ic_cancel_transparent_2dp = 0x7f0700b5;

    public static final int ic_file_download_black_24dp = 0x7f0700b6;

    public static final int ic_mtrl_chip_checked_black = 0x7f0700b7;

    public static final int ic_mtrl_chip_checked_circle = 0x7f0700b8;

    public static final int ic_mtrl_chip_close_circle = 0x7f0700b9;

    /**
     * The gap before this name is 11 values (0xba to 0xc4); ic_mtrl_chip_close_circle at 0xb9
     * comes right before it.
     */
    public static final int mtrl_snackbar_background = 0x7f0700c5;

    public static final int mtrl_tabs_default_indicator = 0x7f0700c6;

    public static final int navigation_empty_icon = 0x7f0700c7;

    public static final int notification_action_background = 0x7f0700c8;

    public static final int notification_bg = 0x7f0700c9;

    public static final int notification_bg_low = 0x7f0700ca;

    public static final int notification_bg_low_normal = 0x7f0700cb;

    public static final int notification_bg_low_pressed = 0x7f0700cc;

    public static final int notification_bg_normal = 0x7f0700cd;

    public static final int notification_bg_normal_pressed = 0x7f0700ce;

    public static final int notification_icon_background = 0x7f0700cf;

    public static final int notification_template_icon_bg = 0x7f0700d0;

    public static final int notification_template_icon_low_bg = 0x7f0700d1;

    public static final int notification_tile_bg = 0x7f0700d2;

    public static final int notify_panel_notification_icon_bg = 0x7f0700d3;

    /**
     * The picker_ group is one contiguous block of 18 IDs, 0xd4 to 0xe5. That matches its 18
     * names, so within this block each name's ID is one more than the previous name's.
     */
    public static final int picker_folder_selected = 0x7f0700d4;

    public static final int picker_ic_broken_image_black_48dp = 0x7f0700d5;

    public static final int picker_ic_camera_n = 0x7f0700d6;

    public static final int picker_ic_camera_p = 0x7f0700d7;

    public static final int picker_ic_photo_black_48dp = 0x7f0700d8;

    public static final int picker_nav_back_white = 0x7f0700d9;

    public static final int picker_original = 0x7f0700da;

    public static final int picker_original_image = 0x7f0700db;

    public static final int picker_original_image_normal = 0x7f0700dc;

    public static final int picker_photo_check = 0x7f0700dd;

    public static final int picker_photo_item_bg = 0x7f0700de;

    public static final int picker_photo_normal = 0x7f0700df;

    public static final int picker_photo_preview_list_item_bg = 0x7f0700e0;

    public static final int picker_photo_selected = 0x7f0700e1;

    public static final int picker_round_button = 0x7f0700e2;

    public static final int picker_round_button_disable = 0x7f0700e3;

    public static final int picker_round_button_normal = 0x7f0700e4;

    public static final int picker_round_button_pressed = 0x7f0700e5;

    /**
     * After picker_round_button_pressed at 0xe5, this value jumps to 0xed, skipping seven values
     * (0xe6 to 0xec).
     */
    public static final int selector_pickerview_btn = 0x7f0700ed;

    /**
     * The tooltip pair starts at 0xf3, five past selector_pickerview_btn at 0xed, which leaves
     * 0xee to 0xf2 unnamed.
     */
    public static final int tooltip_frame_dark = 0x7f0700f3;

    public static final int tooltip_frame_light = 0x7f0700f4;

    /**
     * The umeng_socialize_ names fill 0xf5 to 0x104 without gaps, 16 IDs for 16 names. Once the
     * low part goes past 0xff it just carries into the next hex digit, so the IDs keep rising
     * without a break.
     */
    public static final int umeng_socialize_back_icon = 0x7f0700f5;

    public static final int umeng_socialize_btn_bg = 0x7f0700f6;

    public static final int umeng_socialize_copy = 0x7f0700f7;

    public static final int umeng_socialize_copyurl = 0x7f0700f8;

    public static final int umeng_socialize_delete = 0x7f0700f9;

    public static final int umeng_socialize_edit_bg = 0x7f0700fa;

    public static final int umeng_socialize_fav = 0x7f0700fb;

    public static final int umeng_socialize_menu_default = 0x7f0700fc;

    public static final int umeng_socialize_more = 0x7f0700fd;

    public static final int umeng_socialize_qq = 0x7f0700fe;

    public static final int umeng_socialize_qzone = 0x7f0700ff;

    public static final int umeng_socialize_share_music = 0x7f070100;

    public static final int umeng_socialize_share_video = 0x7f070101;

    public static final int umeng_socialize_share_web = 0x7f070102;

    public static final int umeng_socialize_wechat = 0x7f070103;

    public static final int umeng_socialize_wxcircle = 0x7f070104;

    /**
     * The last two IDs. 0x105 and 0x106 are 261 and 262 in decimal, so in the form printed by logs
     * they are 2131165445 and 2131165446.
     */
    public static final int user_btn_stroke_black = 0x7f070105;

    /**
     * Highest ID in the class, 0x7f070106. Every value above sits between 0x7f070006 and this one.
     */
    public static final int user_btn_stroke_red = 0x7f070106;
}
