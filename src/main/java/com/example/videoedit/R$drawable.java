/*
 * Holds the int handles for drawable resources; callers pass them wherever an int resource
 * identifier is expected instead of naming an asset by path. The class has no state and no
 * behavior. Every member is a compile-time constant, so javac copies each value into the classes
 * that read it rather than reading this class at run time. Fields appear sorted by name, with '_'
 * ordering before letters, and their values rise strictly in that same order, so each handle is
 * unique here and sorting by name or by value gives one sequence.
 */
package com.example.videoedit;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated from outside, so the constants are reached only through the type, as
 * R$drawable.name.
 */
public final class R$drawable {

    /**
     * Each value is a constant expression, so it can serve as a case label in a switch over a
     * resource id. A caller compiled against an older value keeps that older number until it is
     * recompiled as well, so changing a value here alone does not reach it. This first entry is
     * 2131230727 and the next is 2131230728, one apart.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

    public static final int abc_action_bar_item_background_material = 2131230728;

    public static final int abc_btn_borderless_material = 2131230729;

    public static final int abc_btn_check_material = 2131230730;

    public static final int abc_btn_check_material_anim = 2131230731;

    /**
     * The suffixes 000 and 015 do not set the spacing: abc_btn_check_to_on_mtrl_000 is 2131230732
     * and abc_btn_check_to_on_mtrl_015 is 2131230733, still one step per declaration.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

    public static final int abc_btn_colored_material = 2131230734;

    public static final int abc_btn_default_mtrl_shape = 2131230735;

    public static final int abc_btn_radio_material = 2131230736;

    public static final int abc_btn_radio_material_anim = 2131230737;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

    public static final int abc_cab_background_internal_bg = 2131230742;

    public static final int abc_cab_background_top_material = 2131230743;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

    public static final int abc_control_background_material = 2131230745;

    public static final int abc_dialog_material_background = 2131230746;

    public static final int abc_edit_text_material = 2131230747;

    public static final int abc_ic_ab_back_material = 2131230748;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

    public static final int abc_ic_clear_material = 2131230750;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

    public static final int abc_ic_go_search_api_material = 2131230752;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

    public static final int abc_ic_menu_overflow_material = 2131230755;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

    public static final int abc_ic_search_api_material = 2131230759;

    public static final int abc_ic_voice_search_api_material = 2131230760;

    public static final int abc_item_background_holo_dark = 2131230761;

    public static final int abc_item_background_holo_light = 2131230762;

    public static final int abc_list_divider_material = 2131230763;

    public static final int abc_list_divider_mtrl_alpha = 2131230764;

    public static final int abc_list_focused_holo = 2131230765;

    public static final int abc_list_longpressed_holo = 2131230766;

    public static final int abc_list_pressed_holo_dark = 2131230767;

    public static final int abc_list_pressed_holo_light = 2131230768;

    /**
     * The dark and light selector variants sit at adjacent values, 2131230769 and 2131230770,
     * because the names differ only in the final word and dark sorts before light.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

    public static final int abc_list_selector_background_transition_holo_light = 2131230770;

    public static final int abc_list_selector_disabled_holo_dark = 2131230771;

    public static final int abc_list_selector_disabled_holo_light = 2131230772;

    public static final int abc_list_selector_holo_dark = 2131230773;

    public static final int abc_list_selector_holo_light = 2131230774;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

    public static final int abc_popup_background_mtrl_mult = 2131230776;

    public static final int abc_ratingbar_indicator_material = 2131230777;

    public static final int abc_ratingbar_material = 2131230778;

    public static final int abc_ratingbar_small_material = 2131230779;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

    public static final int abc_seekbar_thumb_material = 2131230785;

    public static final int abc_seekbar_tick_mark_material = 2131230786;

    public static final int abc_seekbar_track_material = 2131230787;

    public static final int abc_spinner_mtrl_am_alpha = 2131230788;

    public static final int abc_spinner_textfield_background_material = 2131230789;

    public static final int abc_star_black_48dp = 2131230790;

    public static final int abc_star_half_black_48dp = 2131230791;

    public static final int abc_switch_thumb_material = 2131230792;

    public static final int abc_switch_track_mtrl_alpha = 2131230793;

    public static final int abc_tab_indicator_material = 2131230794;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

    public static final int abc_text_cursor_material = 2131230796;

    public static final int abc_text_select_handle_left_mtrl = 2131230797;

    public static final int abc_text_select_handle_middle_mtrl = 2131230798;

    public static final int abc_text_select_handle_right_mtrl = 2131230799;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

    public static final int abc_textfield_default_mtrl_alpha = 2131230801;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

    public static final int abc_textfield_search_material = 2131230804;

    public static final int abc_vector_test = 2131230805;

    /**
     * The run that began at 2131230727 ends at avd_show_password, 2131230807. Code that steps
     * through ids by adding one must stop here: the next field, bigbutton_base_back, is
     * 2131230819, twelve higher, and the values in between have no field in this class.
     */
    public static final int avd_hide_password = 2131230806;

    public static final int avd_show_password = 2131230807;

    /**
     * From bigbutton_base_back at 2131230819 through dialog_base_permissions_btn_2 at 2131230836
     * the values run without a gap, 18 entries across the bigbutton, btn, design and dialog names.
     */
    public static final int bigbutton_base_back = 2131230819;

    public static final int btn_checkbox_checked_mtrl = 2131230820;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230821;

    public static final int btn_checkbox_unchecked_mtrl = 2131230822;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230823;

    public static final int btn_radio_off_mtrl = 2131230824;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230825;

    public static final int btn_radio_on_mtrl = 2131230826;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230827;

    public static final int design_fab_background = 2131230828;

    public static final int design_ic_visibility = 2131230829;

    public static final int design_ic_visibility_off = 2131230830;

    public static final int design_password_eye = 2131230831;

    public static final int design_snackbar_background = 2131230832;

    public static final int dialog_base_bg = 2131230833;

    public static final int dialog_base_permissions_bg = 2131230834;

    public static final int dialog_base_permissions_btn_1 = 2131230835;

    public static final int dialog_base_permissions_btn_2 = 2131230836;

    /**
     * The ic_base_ group jumps 87 past 2131230836 and then runs 2131230923 through 2131230930
     * without a gap. Each entry's offset from ic_base_aac equals its position in the group, from 0
     * for ic_base_aac up to 7 for ic_base_wav.
     */
    public static final int ic_base_aac = 2131230923;

    public static final int ic_base_error = 2131230924;

    public static final int ic_base_ftarn = 2131230925;

    public static final int ic_base_m4a = 2131230926;

    public static final int ic_base_mp3 = 2131230927;

    public static final int ic_base_ogg = 2131230928;

    public static final int ic_base_uin = 2131230929;

    public static final int ic_base_wav = 2131230930;

    /**
     * Gaps reappear around these single icons: ic_clock_black_24dp is 2131230937, seven above
     * ic_base_wav, and ic_keyboard_black_24dp is 2131230943, six above that.
     */
    public static final int ic_clock_black_24dp = 2131230937;

    public static final int ic_keyboard_black_24dp = 2131230943;

    /**
     * The four ic_mtrl_ entries occupy 2131230946 to 2131230949, after which values skip 19 to
     * material_cursor_drawable.
     */
    public static final int ic_mtrl_checked_circle = 2131230946;

    public static final int ic_mtrl_chip_checked_black = 2131230947;

    public static final int ic_mtrl_chip_checked_circle = 2131230948;

    public static final int ic_mtrl_chip_close_circle = 2131230949;

    /**
     * From 2131230968 to 2131231001 the values are contiguous, 34 entries covering the material_,
     * mtrl_, navigation, notification, notify and pb names in sorted order.
     */
    public static final int material_cursor_drawable = 2131230968;

    public static final int material_ic_calendar_black_24dp = 2131230969;

    public static final int material_ic_clear_black_24dp = 2131230970;

    public static final int material_ic_edit_black_24dp = 2131230971;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230972;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131230973;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131230974;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131230975;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131230976;

    /**
     * The mtrl_ block continues directly from 2131230977 here to 2131230978 on the next field, so
     * the prefix change from material_ to mtrl_ leaves no gap.
     */
    public static final int material_ic_menu_arrow_up_black_24dp = 2131230977;

    public static final int mtrl_dialog_background = 2131230978;

    public static final int mtrl_dropdown_arrow = 2131230979;

    public static final int mtrl_ic_arrow_drop_down = 2131230980;

    public static final int mtrl_ic_arrow_drop_up = 2131230981;

    public static final int mtrl_ic_cancel = 2131230982;

    public static final int mtrl_ic_error = 2131230983;

    public static final int mtrl_navigation_bar_item_background = 2131230984;

    public static final int mtrl_popupmenu_background = 2131230985;

    public static final int mtrl_popupmenu_background_dark = 2131230986;

    public static final int mtrl_tabs_default_indicator = 2131230987;

    public static final int navigation_empty_icon = 2131230988;

    public static final int notification_action_background = 2131230989;

    public static final int notification_bg = 2131230990;

    public static final int notification_bg_low = 2131230991;

    public static final int notification_bg_low_normal = 2131230992;

    public static final int notification_bg_low_pressed = 2131230993;

    public static final int notification_bg_normal = 2131230994;

    public static final int notification_bg_normal_pressed = 2131230995;

    public static final int notification_icon_background = 2131230996;

    public static final int notification_template_icon_bg = 2131230997;

    public static final int notification_template_icon_low_bg = 2131230998;

    public static final int notification_tile_bg = 2131230999;

    public static final int notify_panel_notification_icon_bg = 2131231000;

    public static final int pb_pd_sp_blog = 2131231001;

    /**
     * Gaps resume after pb_pd_sp_blog: shape_base_dialog_bg is 2131231006, five higher, and
     * shape_bg_white_8 is 2131231010, three above shape_base_toast_bg_gray.
     */
    public static final int shape_base_dialog_bg = 2131231006;

    public static final int shape_base_toast_bg_gray = 2131231007;

    public static final int shape_bg_white_8 = 2131231010;

    /**
     * The seven tab_edit entries are contiguous, so tab_editN equals 2131231023 plus N; for
     * example, tab_edit5 is 2131231023 + 5 = 2131231028.
     */
    public static final int tab_edit1 = 2131231024;

    public static final int tab_edit2 = 2131231025;

    public static final int tab_edit3 = 2131231026;

    public static final int tab_edit4 = 2131231027;

    public static final int tab_edit5 = 2131231028;

    public static final int tab_edit6 = 2131231029;

    public static final int tab_edit7 = 2131231030;

    /**
     * test_custom_background and the two tooltip frames each sit after a small gap: 2131231034,
     * then 2131231036 and 2131231037.
     */
    public static final int test_custom_background = 2131231034;

    public static final int tooltip_frame_dark = 2131231036;

    public static final int tooltip_frame_light = 2131231037;

    public static final int utils_toast_bg = 2131231057;

    /**
     * The ve_color entries follow the same pattern as the tab_edit entries: ve_colorN equals
     * 2131231091 plus N, so ve_color3 is 2131231094. They open an unbroken ve_ run of 23 values
     * ending at 2131231114.
     */
    public static final int ve_color1 = 2131231092;

    public static final int ve_color2 = 2131231093;

    public static final int ve_color3 = 2131231094;

    public static final int ve_color4 = 2131231095;

    public static final int ve_color5 = 2131231096;

    /**
     * ve_filter itself is 2131231097. The twelve ve_filter_ variants that follow take 2131231098
     * to 2131231109 in the alphabetical order of their suffixes, barrelblur first and temperature
     * last. Inserting a new variant by name would therefore fall between existing values rather
     * than at the end of the group.
     */
    public static final int ve_filter = 2131231097;

    public static final int ve_filter_barrelblur = 2131231098;

    public static final int ve_filter_blackandwhite = 2131231099;

    public static final int ve_filter_cgacolorspace = 2131231100;

    public static final int ve_filter_contrast = 2131231101;

    public static final int ve_filter_crossprocess = 2131231102;

    public static final int ve_filter_gamma = 2131231103;

    public static final int ve_filter_grayscale = 2131231104;

    public static final int ve_filter_hue = 2131231105;

    public static final int ve_filter_invert = 2131231106;

    public static final int ve_filter_overlay = 2131231107;

    public static final int ve_filter_sepia = 2131231108;

    public static final int ve_filter_temperature = 2131231109;

    public static final int ve_selector_edit_text = 2131231110;

    /**
     * The digit in ve_shape_20c_14 sorts before the letter in ve_shape_seek_bar, which is why it
     * holds the lower value, 2131231111 against 2131231112.
     */
    public static final int ve_shape_20c_14 = 2131231111;

    public static final int ve_shape_seek_bar = 2131231112;

    public static final int ve_video_overlay_black = 2131231113;

    public static final int ve_video_overlay_trans = 2131231114;

    /**
     * This is the largest value in the class, 2131231128, fourteen above ve_video_overlay_trans.
     */
    public static final int vtb_permission_description_popup_bg = 2131231128;

    /**
     * The constructor's body is empty, and nothing in the class calls it, so no instance of
     * R$drawable is ever created here.
     */
    private R$drawable() {
    }
}
