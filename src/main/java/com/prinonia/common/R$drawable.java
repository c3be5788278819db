/*
 * Maps drawable names to fixed int identifiers through public static final int fields. There are
 * no methods, no changing state and no call order to respect. Callers read a field by name, such
 * as R$drawable.bg_toast, and pass the int on to whatever lookup accepts such identifiers. The
 * fields appear in lexical order of their names, and their values rise strictly along that order,
 * from 2131165190 at the first field to 2131165444 at the last. Runs of consecutive values are
 * broken by jumps. Each field is a compile-time constant, so its value is copied into any class
 * that reads it when that class is compiled.
 */
package com.prinonia.common;

/**
 * The class is final and holds only static fields, so it cannot be subclassed and no member needs
 * an instance. Every value here is distinct, which lets callers use these fields together as case
 * labels in one switch without a duplicate-label error; any field added must keep that property.
 * Changing a value here does not reach classes already compiled against the old one, because
 * constant reads are inlined, so those classes must be recompiled with this one.
 */
public final class R$drawable {
    /**
     * The first run rises by exactly one per field, from 2131165190 here to 2131165275 at
     * avd_show_password: 2131165275 minus 2131165190 is 85, so the run holds 86 consecutive
     * identifiers.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;
    public static final int abc_btn_colored_material = 2131165196;
    public static final int abc_btn_default_mtrl_shape = 2131165197;
    public static final int abc_btn_radio_material = 2131165198;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;
    public static final int abc_cab_background_internal_bg = 2131165203;
    public static final int abc_cab_background_top_material = 2131165204;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165205;
    public static final int abc_control_background_material = 2131165206;
    public static final int abc_dialog_material_background = 2131165207;
    public static final int abc_edit_text_material = 2131165208;
    /**
     * Within a run, neighbouring names get neighbouring values; this field is 2131165209 and the
     * next is 2131165210. That order follows the names, not any grouping by shape or size suffix.
     */
    public static final int abc_ic_ab_back_material = 2131165209;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;
    public static final int abc_ic_clear_material = 2131165211;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;
    public static final int abc_ic_go_search_api_material = 2131165213;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;
    public static final int abc_ic_menu_overflow_material = 2131165216;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;
    public static final int abc_ic_search_api_material = 2131165220;
    public static final int abc_ic_star_black_16dp = 2131165221;
    public static final int abc_ic_star_black_36dp = 2131165222;
    public static final int abc_ic_star_black_48dp = 2131165223;
    public static final int abc_ic_star_half_black_16dp = 2131165224;
    public static final int abc_ic_star_half_black_36dp = 2131165225;
    public static final int abc_ic_star_half_black_48dp = 2131165226;
    public static final int abc_ic_voice_search_api_material = 2131165227;
    public static final int abc_item_background_holo_dark = 2131165228;
    public static final int abc_item_background_holo_light = 2131165229;
    public static final int abc_list_divider_material = 2131165230;
    public static final int abc_list_divider_mtrl_alpha = 2131165231;
    public static final int abc_list_focused_holo = 2131165232;
    public static final int abc_list_longpressed_holo = 2131165233;
    public static final int abc_list_pressed_holo_dark = 2131165234;
    public static final int abc_list_pressed_holo_light = 2131165235;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165236;
    public static final int abc_list_selector_background_transition_holo_light = 2131165237;
    public static final int abc_list_selector_disabled_holo_dark = 2131165238;
    public static final int abc_list_selector_disabled_holo_light = 2131165239;
    public static final int abc_list_selector_holo_dark = 2131165240;
    public static final int abc_list_selector_holo_light = 2131165241;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165242;
    public static final int abc_popup_background_mtrl_mult = 2131165243;
    public static final int abc_ratingbar_indicator_material = 2131165244;
    public static final int abc_ratingbar_material = 2131165245;
    public static final int abc_ratingbar_small_material = 2131165246;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165247;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165248;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165249;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165250;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165251;
    public static final int abc_seekbar_thumb_material = 2131165252;
    public static final int abc_seekbar_tick_mark_material = 2131165253;
    public static final int abc_seekbar_track_material = 2131165254;
    public static final int abc_spinner_mtrl_am_alpha = 2131165255;
    public static final int abc_spinner_textfield_background_material = 2131165256;
    public static final int abc_switch_thumb_material = 2131165257;
    public static final int abc_switch_track_mtrl_alpha = 2131165258;
    public static final int abc_tab_indicator_material = 2131165259;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165260;
    public static final int abc_text_cursor_material = 2131165261;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165262;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165263;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165267;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165268;
    public static final int abc_textfield_default_mtrl_alpha = 2131165269;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165271;
    /**
     * The characters '_' and 'f' sort so that text_cursor and the text_select names come before
     * textfield, and the values keep rising across that boundary, from 2131165267 to 2131165268.
     */
    public static final int abc_textfield_search_material = 2131165272;
    public static final int abc_vector_test = 2131165273;
    public static final int avd_hide_password = 2131165274;
    public static final int avd_show_password = 2131165275;
    /**
     * The values jump here from 2131165275 to 2131165290, skipping fourteen numbers. Adding one to
     * an identifier therefore does not reliably give the next field's identifier, and code that
     * walks a range by arithmetic would land on values no field here holds, such as 2131165280.
     */
    public static final int bg_clickable_view = 2131165290;
    public static final int bg_clickable_view_normal = 2131165291;
    public static final int bg_clickable_view_pressed = 2131165292;
    public static final int bg_clickable_view_pressed_s = 2131165293;
    public static final int bg_clickable_view_s = 2131165294;
    public static final int bg_round_button = 2131165295;
    public static final int bg_round_button_disable = 2131165296;
    public static final int bg_round_button_normal = 2131165297;
    public static final int bg_round_button_pressed = 2131165298;
    public static final int bg_round_stroke_white_button = 2131165299;
    public static final int bg_round_stroke_white_button_normal = 2131165300;
    public static final int bg_round_stroke_white_button_pressed = 2131165301;
    public static final int bg_square_button = 2131165302;
    public static final int bg_square_button_disable = 2131165303;
    public static final int bg_square_button_normal = 2131165304;
    public static final int bg_square_button_pressed = 2131165305;
    /**
     * The bg_ run continues without a break from 2131165290 here up to 2131165310.
     */
    public static final int bg_toast = 2131165306;
    public static final int bg_transparent = 2131165307;
    public static final int bg_white_stroke_bottom = 2131165308;
    public static final int bg_white_stroke_top = 2131165309;
    public static final int bg_white_stroke_top_bottom = 2131165310;
    /**
     * The btn_ names continue at 2131165311, directly after 2131165310, so a run of consecutive
     * values can span different name prefixes. A prefix cannot be told from the numbers alone.
     */
    public static final int btn_dialog_left = 2131165311;
    public static final int btn_dialog_left_normal = 2131165312;
    public static final int btn_dialog_left_pressed = 2131165313;
    public static final int btn_dialog_right = 2131165314;
    public static final int btn_dialog_right_normal = 2131165315;
    public static final int btn_dialog_right_pressed = 2131165316;
    /**
     * The comm_ fields take 2131165317 through 2131165334 with no gap, following straight on from
     * btn_dialog_right_pressed at 2131165316.
     */
    public static final int comm_arrow_up_gray = 2131165317;
    public static final int comm_arrow_up_orange = 2131165318;
    public static final int comm_bg_dialog_public_type_choose = 2131165319;
    public static final int comm_bg_dynamic_item_operate = 2131165320;
    public static final int comm_bg_dynamic_operate_popup_left = 2131165321;
    public static final int comm_bg_dynamic_operate_popup_right = 2131165322;
    public static final int comm_bg_hospital_search = 2131165323;
    public static final int comm_bg_video_loading_progress = 2131165324;
    public static final int comm_corners_left_black = 2131165325;
    public static final int comm_corners_right_black = 2131165326;
    public static final int comm_corners_transparent = 2131165327;
    public static final int comm_corners_white_5 = 2131165328;
    public static final int comm_pay_selector = 2131165329;
    public static final int comm_transport_first = 2131165330;
    public static final int comm_transport_last = 2131165331;
    public static final int comm_transport_last2 = 2131165332;
    public static final int comm_transport_middle = 2131165333;
    /**
     * After 2131165333 the values jump to 2131165338, skipping four numbers. The design_ and
     * divider_ fields then run consecutively to 2131165345.
     */
    public static final int design_bottom_navigation_item_background = 2131165338;
    public static final int design_fab_background = 2131165339;
    public static final int design_ic_visibility = 2131165340;
    public static final int design_ic_visibility_off = 2131165341;
    public static final int design_password_eye = 2131165342;
    public static final int design_snackbar_background = 2131165343;
    public static final int divider_horizontal_gray = 2131165344;
    public static final int divider_vertical_gray = 2131165345;
    /**
     * Here the values jump from 2131165345 to 2131165354, skipping eight numbers, before three
     * consecutive values.
     */
    public static final int foreground_clickable_view = 2131165354;
    public static final int foreground_clickable_view_normal = 2131165355;
    public static final int foreground_clickable_view_pressed = 2131165356;
    /**
     * Another jump of the same size follows, from 2131165356 to 2131165365, then five consecutive
     * values up to 2131165369.
     */
    public static final int ic_cancel_transparent_2dp = 2131165365;
    public static final int ic_file_download_black_24dp = 2131165366;
    public static final int ic_mtrl_chip_checked_black = 2131165367;
    public static final int ic_mtrl_chip_checked_circle = 2131165368;
    public static final int ic_mtrl_chip_close_circle = 2131165369;
    /**
     * From 2131165369 the values jump to 2131165381, skipping eleven numbers. From here through
     * picker_round_button_pressed they stay consecutive.
     */
    public static final int mtrl_snackbar_background = 2131165381;
    public static final int mtrl_tabs_default_indicator = 2131165382;
    public static final int navigation_empty_icon = 2131165383;
    /**
     * The notification_ fields and notify_panel_notification_icon_bg share one unbroken run from
     * 2131165384 to 2131165395.
     */
    public static final int notification_action_background = 2131165384;
    public static final int notification_bg = 2131165385;
    public static final int notification_bg_low = 2131165386;
    public static final int notification_bg_low_normal = 2131165387;
    public static final int notification_bg_low_pressed = 2131165388;
    public static final int notification_bg_normal = 2131165389;
    public static final int notification_bg_normal_pressed = 2131165390;
    public static final int notification_icon_background = 2131165391;
    public static final int notification_template_icon_bg = 2131165392;
    public static final int notification_template_icon_low_bg = 2131165393;
    public static final int notification_tile_bg = 2131165394;
    public static final int notify_panel_notification_icon_bg = 2131165395;
    /**
     * The picker_ run covers 2131165396 through 2131165413: 413 minus 396 is 17, giving 18
     * consecutive identifiers.
     */
    public static final int picker_folder_selected = 2131165396;
    public static final int picker_ic_broken_image_black_48dp = 2131165397;
    public static final int picker_ic_camera_n = 2131165398;
    public static final int picker_ic_camera_p = 2131165399;
    public static final int picker_ic_photo_black_48dp = 2131165400;
    public static final int picker_nav_back_white = 2131165401;
    public static final int picker_original = 2131165402;
    public static final int picker_original_image = 2131165403;
    public static final int picker_original_image_normal = 2131165404;
    public static final int picker_photo_check = 2131165405;
    public static final int picker_photo_item_bg = 2131165406;
    public static final int picker_photo_normal = 2131165407;
    public static final int picker_photo_preview_list_item_bg = 2131165408;
    public static final int picker_photo_selected = 2131165409;
    public static final int picker_round_button = 2131165410;
    public static final int picker_round_button_disable = 2131165411;
    public static final int picker_round_button_normal = 2131165412;
    public static final int picker_round_button_pressed = 2131165413;
    /**
     * The values jump from 2131165413 to 2131165421, skipping seven numbers. This field stands
     * alone between two gaps.
     */
    public static final int selector_pickerview_btn = 2131165421;
    /**
     * The next jump goes from 2131165421 to 2131165427, skipping five numbers, before two
     * consecutive values.
     */
    public static final int tooltip_frame_dark = 2131165427;
    public static final int tooltip_frame_light = 2131165428;
    /**
     * The last run is unbroken from 2131165429 here to 2131165444, which is 16 identifiers. The
     * largest value is 16318203 below Integer.MAX_VALUE, so every field stays a positive int, and
     * signed comparisons between these fields give the same order as the listing.
     */
    public static final int umeng_socialize_back_icon = 2131165429;
    public static final int umeng_socialize_btn_bg = 2131165430;
    public static final int umeng_socialize_copy = 2131165431;
    public static final int umeng_socialize_copyurl = 2131165432;
    public static final int umeng_socialize_delete = 2131165433;
    public static final int umeng_socialize_edit_bg = 2131165434;
    public static final int umeng_socialize_fav = 2131165435;
    public static final int umeng_socialize_menu_default = 2131165436;
    public static final int umeng_socialize_more = 2131165437;
    public static final int umeng_socialize_qq = 2131165438;
    public static final int umeng_socialize_qzone = 2131165439;
    public static final int umeng_socialize_share_music = 2131165440;
    public static final int umeng_socialize_share_video = 2131165441;
    public static final int umeng_socialize_share_web = 2131165442;
    public static final int umeng_socialize_wechat = 2131165443;
    /**
     * This field holds the largest value here. A field added with an existing value would break
     * the distinct-value property that switch statements over these constants depend on.
     */
    public static final int umeng_socialize_wxcircle = 2131165444;
}
