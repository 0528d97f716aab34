/*
 * Holds 629 public static final int constants, one per name, whose values run from 2131230726 to
 * 2131231354 with no gap, each exactly one above the constant declared before it. No code here
 * computes anything: callers read a constant by name and pass the int on, so the one thing to keep
 * intact is which name holds which value. Declaration order follows the character codes of the
 * names, so frame_10 sits between frame_1 and frame_2 and takes the value right after frame_1.
 * Each field is a compile-time constant, so the Java compiler copies its number into every class
 * that reads it, and a changed value reaches those callers only once they are recompiled.
 */
package com.galnenia.chat;

/**
 * Final, so it cannot be subclassed, and every member is static, so no caller needs an instance.
 * Each field is a constant variable set from a literal, so reading one by name does not trigger
 * initialization of this class, and the value is fixed when the reading class is compiled.
 */
public final class R$drawable {
  /**
   * The public no-argument constructor has an empty body. Since every field is static, an instance
   * made with it holds no state of its own and exposes nothing that the class name does not
   * already reach.
   */
  public R$drawable() {}

  /**
   * This is the lowest value in the table. A constant's position is its value minus 2131230726.
   * For example, abc_vector_test at 2131230809 is at offset 83, which makes it the 84th constant
   * and the last one whose name starts with abc_.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;

  public static final int abc_action_bar_item_background_material = 2131230727;

  /**
   * Each value is one above the one before, so no two names share a value. Because they are
   * compile-time constants, any group of them can be used as distinct case labels in one switch or
   * as annotation element values without a duplicate-label error.
   */
  public static final int abc_btn_borderless_material = 2131230728;

  public static final int abc_btn_check_material = 2131230729;

  /**
   * The suffixes _000 and _015 are zero-padded to the same width, so character order agrees with
   * numeric order here: _000 gets 2131230730 and _015 the next value, 2131230731.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;

  public static final int abc_btn_colored_material = 2131230732;

  public static final int abc_btn_default_mtrl_shape = 2131230733;

  public static final int abc_btn_radio_material = 2131230734;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;

  /**
   * The same padding keeps _00001 (2131230737) ahead of _00012 (2131230738). Without the leading
   * zeros the digit comparison alone would still put 1 before 12, but the padding is what makes
   * every such pair compare digit for digit.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;

  public static final int abc_cab_background_internal_bg = 2131230739;

  public static final int abc_cab_background_top_material = 2131230740;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230741;

  public static final int abc_control_background_material = 2131230742;

  public static final int abc_dialog_material_background = 2131230743;

  public static final int abc_edit_text_material = 2131230744;

  public static final int abc_ic_ab_back_material = 2131230745;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;

  public static final int abc_ic_clear_material = 2131230747;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;

  public static final int abc_ic_go_search_api_material = 2131230749;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;

  public static final int abc_ic_menu_overflow_material = 2131230752;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;

  public static final int abc_ic_search_api_material = 2131230756;

  /**
   * The three sizes sort by their first digit, 1, 3 and 4, which gives 2131230757, 2131230758 and
   * 2131230759. The three half variants follow at 2131230760 to 2131230762 because "black_"
   * compares below "half_" at its first letter.
   */
  public static final int abc_ic_star_black_16dp = 2131230757;

  public static final int abc_ic_star_black_36dp = 2131230758;

  public static final int abc_ic_star_black_48dp = 2131230759;

  public static final int abc_ic_star_half_black_16dp = 2131230760;

  public static final int abc_ic_star_half_black_36dp = 2131230761;

  public static final int abc_ic_star_half_black_48dp = 2131230762;

  public static final int abc_ic_voice_search_api_material = 2131230763;

  public static final int abc_item_background_holo_dark = 2131230764;

  public static final int abc_item_background_holo_light = 2131230765;

  public static final int abc_list_divider_material = 2131230766;

  public static final int abc_list_divider_mtrl_alpha = 2131230767;

  public static final int abc_list_focused_holo = 2131230768;

  public static final int abc_list_longpressed_holo = 2131230769;

  public static final int abc_list_pressed_holo_dark = 2131230770;

  public static final int abc_list_pressed_holo_light = 2131230771;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230772;

  public static final int abc_list_selector_background_transition_holo_light = 2131230773;

  public static final int abc_list_selector_disabled_holo_dark = 2131230774;

  public static final int abc_list_selector_disabled_holo_light = 2131230775;

  public static final int abc_list_selector_holo_dark = 2131230776;

  public static final int abc_list_selector_holo_light = 2131230777;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;

  public static final int abc_popup_background_mtrl_mult = 2131230779;

  public static final int abc_ratingbar_indicator_material = 2131230780;

  public static final int abc_ratingbar_material = 2131230781;

  public static final int abc_ratingbar_small_material = 2131230782;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230787;

  public static final int abc_seekbar_thumb_material = 2131230788;

  public static final int abc_seekbar_tick_mark_material = 2131230789;

  public static final int abc_seekbar_track_material = 2131230790;

  public static final int abc_spinner_mtrl_am_alpha = 2131230791;

  public static final int abc_spinner_textfield_background_material = 2131230792;

  public static final int abc_switch_thumb_material = 2131230793;

  public static final int abc_switch_track_mtrl_alpha = 2131230794;

  public static final int abc_tab_indicator_material = 2131230795;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230796;

  public static final int abc_text_cursor_material = 2131230797;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230799;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230803;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230804;

  public static final int abc_textfield_default_mtrl_alpha = 2131230805;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;

  public static final int abc_textfield_search_material = 2131230808;

  public static final int abc_vector_test = 2131230809;

  /**
   * The actionsheet_ run holds 12 entries, from 2131230810 to 2131230821. It comes after every
   * abc_ name because the second characters differ, 'b' in abc against 'c' in actionsheet.
   */
  public static final int actionsheet_bottom_normal = 2131230810;

  public static final int actionsheet_bottom_pressed = 2131230811;

  public static final int actionsheet_bottom_selector = 2131230812;

  public static final int actionsheet_middle_normal = 2131230813;

  public static final int actionsheet_middle_pressed = 2131230814;

  public static final int actionsheet_middle_selector = 2131230815;

  public static final int actionsheet_single_normal = 2131230816;

  public static final int actionsheet_single_pressed = 2131230817;

  public static final int actionsheet_single_selector = 2131230818;

  public static final int actionsheet_top_normal = 2131230819;

  public static final int actionsheet_top_pressed = 2131230820;

  public static final int actionsheet_top_selector = 2131230821;

  /**
   * alert_bg (2131230822) comes before the three alertdialog_ names at 2131230826 to 2131230828
   * because '_' (code 95) sorts below 'd' (code 100). The three alert_btn_ names fall between them
   * by the same rule.
   */
  public static final int alert_bg = 2131230822;

  public static final int alert_btn_left_pressed = 2131230823;

  public static final int alert_btn_right_pressed = 2131230824;

  public static final int alert_btn_single_pressed = 2131230825;

  public static final int alertdialog_left_selector = 2131230826;

  public static final int alertdialog_right_selector = 2131230827;

  public static final int alertdialog_single_selector = 2131230828;

  /**
   * already_check (2131230829) follows alertdialog_single_selector because the third letters are
   * 'e' and 'r'. Order is decided at the first character that differs, not by length.
   */
  public static final int already_check = 2131230829;

  public static final int arrow = 2131230830;

  public static final int arrow_down = 2131230831;

  public static final int arrow_up = 2131230832;

  public static final int audio_placeholder = 2131230833;

  public static final int avatar_default = 2131230834;

  public static final int avd_hide_password = 2131230835;

  public static final int avd_show_password = 2131230836;

  public static final int bg_toast = 2131230837;

  public static final int black_back = 2131230838;

  public static final int brvah_sample_footer_loading = 2131230839;

  public static final int brvah_sample_footer_loading_progress = 2131230840;

  public static final int btn_f0f3f3_bg = 2131230841;

  public static final int btn_layout_bg = 2131230842;

  public static final int btn_left_bottom_selector = 2131230843;

  public static final int btn_left_false = 2131230844;

  public static final int btn_left_true = 2131230845;

  public static final int btn_right_bottom_selector = 2131230846;

  public static final int btn_right_false = 2131230847;

  public static final int btn_right_true = 2131230848;

  public static final int btn_white_bg = 2131230849;

  public static final int button_green_background = 2131230850;

  /**
   * buybuybuy (2131230851) sorts after button_green_background because at the third letter 't' is
   * below 'y'. Every btn_ name sorts ahead of both, since 'n' in btn is below 'u'.
   */
  public static final int buybuybuy = 2131230851;

  public static final int capture_preview_back = 2131230852;

  public static final int capture_preview_finish = 2131230853;

  public static final int ccp_down_arrow = 2131230854;

  public static final int ccp_ic_arrow_drop_down = 2131230855;

  public static final int ccp_selectable_bg = 2131230856;

  public static final int chat_others_bg = 2131230857;

  public static final int chat_user_bg = 2131230858;

  public static final int close = 2131230859;

  public static final int crop__divider = 2131230860;

  public static final int crop__ic_cancel = 2131230861;

  public static final int crop__ic_done = 2131230862;

  public static final int crop__selectable_background = 2131230863;

  public static final int crop__texture = 2131230864;

  public static final int crop__tile = 2131230865;

  /**
   * def (2131230866) comes right before def_qq (2131230867) because a name that is a prefix of
   * another sorts first. The same rule places sel at 2131231286 just ahead of sel_qq at
   * 2131231287.
   */
  public static final int def = 2131230866;

  public static final int def_qq = 2131230867;

  public static final int delete = 2131230868;

  public static final int design_bottom_navigation_item_background = 2131230869;

  public static final int design_fab_background = 2131230870;

  public static final int design_ic_visibility = 2131230871;

  public static final int design_ic_visibility_off = 2131230872;

  public static final int design_password_eye = 2131230873;

  public static final int design_snackbar_background = 2131230874;

  public static final int dialog_complete = 2131230875;

  public static final int dialog_custom_bg = 2131230876;

  public static final int dialog_shadow = 2131230877;

  public static final int down_icon = 2131230878;

  public static final int et_keyboard = 2131230879;

  public static final int fastscroll__default_bubble = 2131230880;

  public static final int fastscroll__default_handle = 2131230881;

  public static final int feedback_failure = 2131230882;

  /**
   * Start of the flag_ run, which holds 247 consecutive entries from 2131230883 to 2131231129.
   * flag_afghanistan is at offset 157 from the first constant, since 2131230883 − 2131230726 =
   * 157.
   */
  public static final int flag_afghanistan = 2131230883;

  public static final int flag_aland = 2131230884;

  public static final int flag_albania = 2131230885;

  public static final int flag_algeria = 2131230886;

  public static final int flag_american_samoa = 2131230887;

  public static final int flag_andorra = 2131230888;

  public static final int flag_angola = 2131230889;

  public static final int flag_anguilla = 2131230890;

  public static final int flag_antarctica = 2131230891;

  public static final int flag_antigua_and_barbuda = 2131230892;

  public static final int flag_argentina = 2131230893;

  public static final int flag_armenia = 2131230894;

  public static final int flag_aruba = 2131230895;

  public static final int flag_australia = 2131230896;

  public static final int flag_austria = 2131230897;

  public static final int flag_azerbaijan = 2131230898;

  public static final int flag_bahamas = 2131230899;

  public static final int flag_bahrain = 2131230900;

  public static final int flag_bangladesh = 2131230901;

  public static final int flag_barbados = 2131230902;

  public static final int flag_belarus = 2131230903;

  public static final int flag_belgium = 2131230904;

  public static final int flag_belize = 2131230905;

  public static final int flag_benin = 2131230906;

  public static final int flag_bermuda = 2131230907;

  public static final int flag_bhutan = 2131230908;

  public static final int flag_bolivia = 2131230909;

  public static final int flag_bosnia = 2131230910;

  public static final int flag_botswana = 2131230911;

  public static final int flag_brazil = 2131230912;

  public static final int flag_british_indian_ocean_territory = 2131230913;

  public static final int flag_british_virgin_islands = 2131230914;

  public static final int flag_brunei = 2131230915;

  public static final int flag_bulgaria = 2131230916;

  public static final int flag_burkina_faso = 2131230917;

  public static final int flag_burundi = 2131230918;

  public static final int flag_cambodia = 2131230919;

  public static final int flag_cameroon = 2131230920;

  public static final int flag_canada = 2131230921;

  public static final int flag_cape_verde = 2131230922;

  public static final int flag_cayman_islands = 2131230923;

  public static final int flag_central_african_republic = 2131230924;

  public static final int flag_chad = 2131230925;

  public static final int flag_chile = 2131230926;

  public static final int flag_china = 2131230927;

  public static final int flag_christmas_island = 2131230928;

  public static final int flag_cocos = 2131230929;

  public static final int flag_colombia = 2131230930;

  public static final int flag_comoros = 2131230931;

  public static final int flag_cook_islands = 2131230932;

  public static final int flag_costa_rica = 2131230933;

  public static final int flag_cote_divoire = 2131230934;

  public static final int flag_croatia = 2131230935;

  public static final int flag_cuba = 2131230936;

  public static final int flag_curacao = 2131230937;

  public static final int flag_cyprus = 2131230938;

  public static final int flag_czech_republic = 2131230939;

  public static final int flag_democratic_republic_of_the_congo = 2131230940;

  public static final int flag_denmark = 2131230941;

  public static final int flag_djibouti = 2131230942;

  public static final int flag_dominica = 2131230943;

  public static final int flag_dominican_republic = 2131230944;

  public static final int flag_ecuador = 2131230945;

  public static final int flag_egypt = 2131230946;

  public static final int flag_el_salvador = 2131230947;

  public static final int flag_equatorial_guinea = 2131230948;

  public static final int flag_eritrea = 2131230949;

  public static final int flag_estonia = 2131230950;

  public static final int flag_ethiopia = 2131230951;

  public static final int flag_falkland_islands = 2131230952;

  public static final int flag_faroe_islands = 2131230953;

  public static final int flag_fiji = 2131230954;

  public static final int flag_finland = 2131230955;

  public static final int flag_france = 2131230956;

  public static final int flag_french_polynesia = 2131230957;

  public static final int flag_gabon = 2131230958;

  public static final int flag_gambia = 2131230959;

  public static final int flag_georgia = 2131230960;

  public static final int flag_germany = 2131230961;

  public static final int flag_ghana = 2131230962;

  public static final int flag_gibraltar = 2131230963;

  public static final int flag_greece = 2131230964;

  public static final int flag_greenland = 2131230965;

  public static final int flag_grenada = 2131230966;

  public static final int flag_guadeloupe = 2131230967;

  public static final int flag_guam = 2131230968;

  public static final int flag_guatemala = 2131230969;

  public static final int flag_guernsey = 2131230970;

  public static final int flag_guinea = 2131230971;

  public static final int flag_guinea_bissau = 2131230972;

  public static final int flag_guyana = 2131230973;

  public static final int flag_guyane = 2131230974;

  public static final int flag_haiti = 2131230975;

  public static final int flag_honduras = 2131230976;

  public static final int flag_hong_kong = 2131230977;

  public static final int flag_hungary = 2131230978;

  public static final int flag_iceland = 2131230979;

  public static final int flag_india = 2131230980;

  public static final int flag_indonesia = 2131230981;

  public static final int flag_iran = 2131230982;

  public static final int flag_iraq = 2131230983;

  /**
   * flag_iraq (2131230983) is a prefix of this name, so it sorts first and this one takes
   * 2131230984. flag_ireland follows at 2131230985 because 'a' is below 'e' at the fourth letter
   * of the country part.
   */
  public static final int flag_iraq_new = 2131230984;

  public static final int flag_ireland = 2131230985;

  public static final int flag_isleof_man = 2131230986;

  public static final int flag_israel = 2131230987;

  public static final int flag_italy = 2131230988;

  public static final int flag_jamaica = 2131230989;

  public static final int flag_japan = 2131230990;

  public static final int flag_jersey = 2131230991;

  public static final int flag_jordan = 2131230992;

  public static final int flag_kazakhstan = 2131230993;

  public static final int flag_kenya = 2131230994;

  public static final int flag_kiribati = 2131230995;

  public static final int flag_kosovo = 2131230996;

  public static final int flag_kuwait = 2131230997;

  public static final int flag_kyrgyzstan = 2131230998;

  public static final int flag_laos = 2131230999;

  public static final int flag_latvia = 2131231000;

  public static final int flag_lebanon = 2131231001;

  public static final int flag_lesotho = 2131231002;

  public static final int flag_liberia = 2131231003;

  public static final int flag_libya = 2131231004;

  public static final int flag_liechtenstein = 2131231005;

  public static final int flag_lithuania = 2131231006;

  public static final int flag_luxembourg = 2131231007;

  public static final int flag_macao = 2131231008;

  public static final int flag_macedonia = 2131231009;

  public static final int flag_madagascar = 2131231010;

  public static final int flag_malawi = 2131231011;

  public static final int flag_malaysia = 2131231012;

  public static final int flag_maldives = 2131231013;

  public static final int flag_mali = 2131231014;

  public static final int flag_malta = 2131231015;

  public static final int flag_marshall_islands = 2131231016;

  public static final int flag_martinique = 2131231017;

  public static final int flag_mauritania = 2131231018;

  public static final int flag_mauritius = 2131231019;

  public static final int flag_mexico = 2131231020;

  public static final int flag_micronesia = 2131231021;

  public static final int flag_moldova = 2131231022;

  public static final int flag_monaco = 2131231023;

  public static final int flag_mongolia = 2131231024;

  public static final int flag_montserrat = 2131231025;

  public static final int flag_morocco = 2131231026;

  public static final int flag_mozambique = 2131231027;

  public static final int flag_myanmar = 2131231028;

  public static final int flag_namibia = 2131231029;

  public static final int flag_nauru = 2131231030;

  public static final int flag_nepal = 2131231031;

  public static final int flag_netherlands = 2131231032;

  public static final int flag_netherlands_antilles = 2131231033;

  public static final int flag_new_caledonia = 2131231034;

  public static final int flag_new_zealand = 2131231035;

  public static final int flag_nicaragua = 2131231036;

  public static final int flag_niger = 2131231037;

  public static final int flag_nigeria = 2131231038;

  public static final int flag_niue = 2131231039;

  public static final int flag_norfolk_island = 2131231040;

  public static final int flag_north_korea = 2131231041;

  public static final int flag_northern_mariana_islands = 2131231042;

  public static final int flag_norway = 2131231043;

  /**
   * This constant is placed by its full spelling, so it lands at 2131231044, right after
   * flag_norway (2131231043). Any search that assumes the part after "flag_" begins with the first
   * word of the place would miss it.
   */
  public static final int flag_of_montenegro = 2131231044;

  public static final int flag_oman = 2131231045;

  public static final int flag_pakistan = 2131231046;

  public static final int flag_palau = 2131231047;

  public static final int flag_palestine = 2131231048;

  public static final int flag_panama = 2131231049;

  public static final int flag_papua_new_guinea = 2131231050;

  public static final int flag_paraguay = 2131231051;

  public static final int flag_peru = 2131231052;

  public static final int flag_philippines = 2131231053;

  public static final int flag_pitcairn_islands = 2131231054;

  public static final int flag_poland = 2131231055;

  public static final int flag_portugal = 2131231056;

  public static final int flag_puerto_rico = 2131231057;

  public static final int flag_qatar = 2131231058;

  public static final int flag_republic_of_the_congo = 2131231059;

  public static final int flag_romania = 2131231060;

  public static final int flag_russian_federation = 2131231061;

  public static final int flag_rwanda = 2131231062;

  public static final int flag_saint_barthelemy = 2131231063;

  public static final int flag_saint_helena = 2131231064;

  public static final int flag_saint_kitts_and_nevis = 2131231065;

  public static final int flag_saint_lucia = 2131231066;

  public static final int flag_saint_martin = 2131231067;

  public static final int flag_saint_pierre = 2131231068;

  /**
   * The name is used as spelled. It sorts at 2131231069, before flag_samoa at 2131231070, because
   * after "flag_sa" the next letters are 'i' and 'm'.
   */
  public static final int flag_saint_vicent_and_the_grenadines = 2131231069;

  public static final int flag_samoa = 2131231070;

  public static final int flag_san_marino = 2131231071;

  public static final int flag_sao_tome_and_principe = 2131231072;

  public static final int flag_saudi_arabia = 2131231073;

  public static final int flag_senegal = 2131231074;

  /**
   * flag_serbia (2131231075) is a prefix of flag_serbia_and_montenegro, so that longer name takes
   * 2131231076. flag_seychelles follows at 2131231077 because 'r' is below 'y'.
   */
  public static final int flag_serbia = 2131231075;

  public static final int flag_serbia_and_montenegro = 2131231076;

  public static final int flag_seychelles = 2131231077;

  public static final int flag_sierra_leone = 2131231078;

  public static final int flag_singapore = 2131231079;

  public static final int flag_sint_maarten = 2131231080;

  public static final int flag_slovakia = 2131231081;

  public static final int flag_slovenia = 2131231082;

  public static final int flag_soloman_islands = 2131231083;

  public static final int flag_somalia = 2131231084;

  public static final int flag_south_africa = 2131231085;

  public static final int flag_south_georgia = 2131231086;

  public static final int flag_south_korea = 2131231087;

  public static final int flag_south_sudan = 2131231088;

  public static final int flag_soviet_union = 2131231089;

  public static final int flag_spain = 2131231090;

  public static final int flag_sri_lanka = 2131231091;

  public static final int flag_sudan = 2131231092;

  public static final int flag_suriname = 2131231093;

  public static final int flag_swaziland = 2131231094;

  public static final int flag_sweden = 2131231095;

  public static final int flag_switzerland = 2131231096;

  public static final int flag_syria = 2131231097;

  public static final int flag_taiwan = 2131231098;

  public static final int flag_tajikistan = 2131231099;

  public static final int flag_tanzania = 2131231100;

  public static final int flag_thailand = 2131231101;

  public static final int flag_tibet = 2131231102;

  public static final int flag_timor_leste = 2131231103;

  public static final int flag_togo = 2131231104;

  public static final int flag_tokelau = 2131231105;

  public static final int flag_tonga = 2131231106;

  /**
   * flag_transparent is placed by spelling alone. It falls between flag_tonga (2131231106) and
   * flag_trinidad_and_tobago (2131231108) and takes 2131231107.
   */
  public static final int flag_transparent = 2131231107;

  public static final int flag_trinidad_and_tobago = 2131231108;

  public static final int flag_tunisia = 2131231109;

  public static final int flag_turkey = 2131231110;

  public static final int flag_turkmenistan = 2131231111;

  public static final int flag_turks_and_caicos_islands = 2131231112;

  public static final int flag_tuvalu = 2131231113;

  public static final int flag_uae = 2131231114;

  public static final int flag_uganda = 2131231115;

  public static final int flag_ukraine = 2131231116;

  public static final int flag_united_kingdom = 2131231117;

  public static final int flag_united_states_of_america = 2131231118;

  public static final int flag_uruguay = 2131231119;

  /**
   * flag_us_virgin_islands gets 2131231120. That is one above flag_uruguay (2131231119) because
   * 'r' is below 's', and one below flag_uzbekistan because 's' is below 'z'.
   */
  public static final int flag_us_virgin_islands = 2131231120;

  public static final int flag_uzbekistan = 2131231121;

  public static final int flag_vanuatu = 2131231122;

  public static final int flag_vatican_city = 2131231123;

  public static final int flag_venezuela = 2131231124;

  public static final int flag_vietnam = 2131231125;

  public static final int flag_wallis_and_futuna = 2131231126;

  public static final int flag_yemen = 2131231127;

  public static final int flag_zambia = 2131231128;

  public static final int flag_zimbabwe = 2131231129;

  /**
   * The frame_ run holds 30 values, 2131231130 to 2131231159. Their order is frame_0, frame_1,
   * frame_10 through frame_19, frame_2, frame_20 through frame_29, then frame_3 through frame_9,
   * so the number in the name is not an offset from frame_0.
   */
  public static final int frame_0 = 2131231130;

  public static final int frame_1 = 2131231131;

  public static final int frame_10 = 2131231132;

  public static final int frame_11 = 2131231133;

  public static final int frame_12 = 2131231134;

  public static final int frame_13 = 2131231135;

  public static final int frame_14 = 2131231136;

  public static final int frame_15 = 2131231137;

  public static final int frame_16 = 2131231138;

  public static final int frame_17 = 2131231139;

  public static final int frame_18 = 2131231140;

  public static final int frame_19 = 2131231141;

  /**
   * frame_2 is 2131231142, twelve above frame_0. Adding an index to frame_0 therefore gives the
   * wrong constant: frame_0 + 2 is 2131231132, which is frame_10, so a loop over frames has to
   * pick the constants by name.
   */
  public static final int frame_2 = 2131231142;

  public static final int frame_20 = 2131231143;

  public static final int frame_21 = 2131231144;

  public static final int frame_22 = 2131231145;

  public static final int frame_23 = 2131231146;

  public static final int frame_24 = 2131231147;

  public static final int frame_25 = 2131231148;

  public static final int frame_26 = 2131231149;

  public static final int frame_27 = 2131231150;

  public static final int frame_28 = 2131231151;

  public static final int frame_29 = 2131231152;

  /**
   * frame_3 (2131231153) follows frame_29 (2131231152). frame_3 through frame_9 take the last
   * seven values of the run, ending at 2131231159.
   */
  public static final int frame_3 = 2131231153;

  public static final int frame_4 = 2131231154;

  public static final int frame_5 = 2131231155;

  public static final int frame_6 = 2131231156;

  public static final int frame_7 = 2131231157;

  public static final int frame_8 = 2131231158;

  public static final int frame_9 = 2131231159;

  public static final int g_button_background = 2131231160;

  public static final int gif_tag = 2131231161;

  public static final int group = 2131231162;

  public static final int home_muted = 2131231163;

  public static final int home_no_network = 2131231164;

  public static final int ic_arrow_back = 2131231165;

  public static final int ic_backspace_black_24dp = 2131231166;

  public static final int ic_camera = 2131231167;

  public static final int ic_check = 2131231168;

  public static final int ic_checked = 2131231169;

  public static final int ic_clear_black_24dp = 2131231170;

  public static final int ic_delete_photo = 2131231171;

  public static final int ic_done = 2131231172;

  public static final int ic_done_white = 2131231173;

  public static final int ic_launcher = 2131231174;

  public static final int ic_mtrl_chip_checked_black = 2131231175;

  public static final int ic_mtrl_chip_checked_circle = 2131231176;

  public static final int ic_mtrl_chip_close_circle = 2131231177;

  public static final int ic_placeholder = 2131231178;

  public static final int ic_video_play = 2131231179;

  /**
   * icon (2131231180) comes directly after ic_video_play (2131231179), and every ic_ name sorts
   * before it because '_' (code 95) is below 'o' (code 111).
   */
  public static final int icon = 2131231180;

  public static final int icon_audio = 2131231181;

  public static final int icon_loading = 2131231182;

  public static final int image_placeholder = 2131231183;

  public static final int item_select_bg = 2131231184;

  public static final int jmui_sending_img = 2131231185;

  public static final int jpush_ic_richpush_actionbar_back = 2131231186;

  public static final int jpush_ic_richpush_actionbar_divider = 2131231187;

  public static final int jpush_richpush_btn_selector = 2131231188;

  public static final int jpush_richpush_progressbar = 2131231189;

  public static final int kprogresshud_spinner = 2131231190;

  public static final int letter_hint_bg = 2131231191;

  /**
   * The list_loading names have no separator before the number, so they follow the same character
   * order as frame_. list_loading1 is 2131231192, list_loading10 to list_loading12 take 2131231193
   * to 2131231195, list_loading2 appears only at 2131231196, and list_loading9 ends the 12 values
   * at 2131231203.
   */
  public static final int list_loading1 = 2131231192;

  public static final int list_loading10 = 2131231193;

  public static final int list_loading11 = 2131231194;

  public static final int list_loading12 = 2131231195;

  public static final int list_loading2 = 2131231196;

  public static final int list_loading3 = 2131231197;

  public static final int list_loading4 = 2131231198;

  public static final int list_loading5 = 2131231199;

  public static final int list_loading6 = 2131231200;

  public static final int list_loading7 = 2131231201;

  public static final int list_loading8 = 2131231202;

  public static final int list_loading9 = 2131231203;

  public static final int loadingheader = 2131231204;

  public static final int login_area_bg = 2131231205;

  public static final int login_loadimage_bg = 2131231206;

  public static final int login_toast_bg = 2131231207;

  public static final int main_list_divider_line = 2131231208;

  public static final int more_1x = 2131231209;

  public static final int msg_loading = 2131231210;

  public static final int mtrl_snackbar_background = 2131231211;

  public static final int mtrl_tabs_default_indicator = 2131231212;

  public static final int navigation_empty_icon = 2131231213;

  /**
   * The unsuffixed name is a prefix of the _1 to _3 names, so it gets 2131231214 and they follow
   * at 2131231215 to 2131231217. The _right group repeats this pattern from 2131231218.
   */
  public static final int nim_audio_animation_list_left = 2131231214;

  public static final int nim_audio_animation_list_left_1 = 2131231215;

  public static final int nim_audio_animation_list_left_2 = 2131231216;

  public static final int nim_audio_animation_list_left_3 = 2131231217;

  public static final int nim_audio_animation_list_right = 2131231218;

  public static final int nim_audio_animation_list_right_1 = 2131231219;

  public static final int nim_audio_animation_list_right_2 = 2131231220;

  public static final int nim_audio_animation_list_right_3 = 2131231221;

  public static final int nim_default_img_failed = 2131231222;

  public static final int nim_emoji_ck_bg = 2131231223;

  public static final int nim_emoji_del = 2131231224;

  /**
   * nim_emoji_icon (2131231225) is a prefix of nim_emoji_icon_inactive, which takes 2131231226.
   * Both follow nim_emoji_del because 'd' is below 'i'.
   */
  public static final int nim_emoji_icon = 2131231225;

  public static final int nim_emoji_icon_inactive = 2131231226;

  public static final int nim_emoji_item_selector = 2131231227;

  public static final int nim_image_download_failed = 2131231228;

  public static final int nim_message_button_bottom_add_selector = 2131231229;

  public static final int nim_message_button_bottom_audio_selector = 2131231230;

  public static final int nim_message_button_bottom_emoji_selector = 2131231231;

  public static final int nim_message_button_bottom_send_selector = 2131231232;

  public static final int nim_message_button_bottom_text_selector = 2131231233;

  public static final int nim_message_input_edittext_box = 2131231234;

  public static final int nim_message_input_edittext_box_pressed = 2131231235;

  public static final int nim_message_input_emotion = 2131231236;

  public static final int nim_message_input_emotion_pressed = 2131231237;

  public static final int nim_message_input_keyboard = 2131231238;

  public static final int nim_message_input_keyboard_pressed = 2131231239;

  public static final int nim_message_input_plus = 2131231240;

  public static final int nim_message_input_plus_pressed = 2131231241;

  public static final int nim_message_input_send_normal = 2131231242;

  public static final int nim_message_input_send_pressed = 2131231243;

  public static final int nim_message_input_voice_normal = 2131231244;

  public static final int nim_message_input_voice_pressed = 2131231245;

  public static final int nim_message_view_bottom = 2131231246;

  public static final int nim_moon_page_selected = 2131231247;

  public static final int nim_moon_page_unselected = 2131231248;

  public static final int nim_sticker_button_background_normal_layer_list = 2131231249;

  public static final int nim_sticker_button_background_pressed_layer_list = 2131231250;

  public static final int nim_view_pager_indicator_selector = 2131231251;

  public static final int notification_action_background = 2131231252;

  /**
   * notification_bg (2131231253) is a prefix of the five names after it, which take 2131231254 to
   * 2131231258. Among those, the bg_low names come before the bg_normal names because 'l' is below
   * 'n'.
   */
  public static final int notification_bg = 2131231253;

  public static final int notification_bg_low = 2131231254;

  public static final int notification_bg_low_normal = 2131231255;

  public static final int notification_bg_low_pressed = 2131231256;

  public static final int notification_bg_normal = 2131231257;

  public static final int notification_bg_normal_pressed = 2131231258;

  public static final int notification_icon_background = 2131231259;

  public static final int notification_template_icon_bg = 2131231260;

  public static final int notification_template_icon_low_bg = 2131231261;

  public static final int notification_tile_bg = 2131231262;

  public static final int notify_panel_notification_icon_bg = 2131231263;

  public static final int num_oval = 2131231264;

  public static final int orange_oval = 2131231265;

  public static final int oval_red = 2131231266;

  /**
   * p_seekbar_thumb_normal (2131231267) sorts ahead of every pic_ and picture_ name because at the
   * second character '_' (code 95) is below 'i' (code 105).
   */
  public static final int p_seekbar_thumb_normal = 2131231267;

  public static final int p_seekbar_thumb_pressed = 2131231268;

  public static final int pic_load_error = 2131231269;

  public static final int pic_preview_selector = 2131231270;

  public static final int pic_select_dot = 2131231271;

  public static final int pic_select_normal = 2131231272;

  public static final int picture_audio = 2131231273;

  public static final int picture_back = 2131231274;

  public static final int picture_btn_music_shape = 2131231275;

  public static final int picture_checkbox_selector = 2131231276;

  public static final int picture_layer_progress = 2131231277;

  public static final int picture_sb_thumb = 2131231278;

  public static final int picture_warning = 2131231279;

  /**
   * pictures_select_icon (2131231280) follows picture_warning (2131231279) because after the
   * shared "picture" the next characters are '_' and 's', and '_' sorts lower.
   */
  public static final int pictures_select_icon = 2131231280;

  public static final int red_circle = 2131231281;

  public static final int rp_sidebar_background = 2131231282;

  /**
   * search1 (2131231283) comes before search_cancel_icon (2131231284) because the digit '1' (code
   * 49) is below '_' (code 95).
   */
  public static final int search1 = 2131231283;

  public static final int search_cancel_icon = 2131231284;

  public static final int search_more = 2131231285;

  public static final int sel = 2131231286;

  public static final int sel_qq = 2131231287;

  /**
   * selected (2131231288) comes before selector_pickerview_btn (2131231289) because the first
   * difference is at the seventh character, where 'e' is below 'o'.
   */
  public static final int selected = 2131231288;

  public static final int selector_pickerview_btn = 2131231289;

  /**
   * The shape_ names compare character by character. Digits (codes 48 to 57) sort below lowercase
   * letters, so the four names starting with digits and shape_979797_radius2 all precede
   * shape_cmn_radius at 2131231295. Where the prefixes match, radius4 comes before radius8.
   */
  public static final int shape_00b0aa_radius4 = 2131231290;

  public static final int shape_00b0aa_radius8 = 2131231291;

  public static final int shape_4c008681_radius4 = 2131231292;

  public static final int shape_4c008681_radius8 = 2131231293;

  public static final int shape_979797_radius2 = 2131231294;

  public static final int shape_cmn_radius = 2131231295;

  public static final int shape_dialog_bottom = 2131231296;

  public static final int shape_dialog_top = 2131231297;

  public static final int shape_ffffff_radius2 = 2131231298;

  public static final int shape_ffffff_radius4 = 2131231299;

  public static final int shape_gray_radius4 = 2131231300;

  public static final int shape_red = 2131231301;

  public static final int tooltip_frame_dark = 2131231302;

  public static final int tooltip_frame_light = 2131231303;

  public static final int trans_bg = 2131231304;

  /**
   * The ucrop_ic_ names take 2131231305 to 2131231313. ucrop_oval_true follows at 2131231314
   * because after "ucrop_" the next letters are 'i' and 'o'.
   */
  public static final int ucrop_ic_angle = 2131231305;

  public static final int ucrop_ic_crop = 2131231306;

  public static final int ucrop_ic_cross = 2131231307;

  public static final int ucrop_ic_delete_photo = 2131231308;

  public static final int ucrop_ic_done = 2131231309;

  public static final int ucrop_ic_next = 2131231310;

  public static final int ucrop_ic_reset = 2131231311;

  public static final int ucrop_ic_rotate = 2131231312;

  public static final int ucrop_ic_scale = 2131231313;

  public static final int ucrop_oval_true = 2131231314;

  public static final int ucrop_shadow_upside = 2131231315;

  public static final int ucrop_vector_ic_crop = 2131231316;

  /**
   * ucrop_vector_loader (2131231317) is a prefix of ucrop_vector_loader_animated, which takes the
   * next value, 2131231318.
   */
  public static final int ucrop_vector_loader = 2131231317;

  public static final int ucrop_vector_loader_animated = 2131231318;

  public static final int unselected = 2131231319;

  public static final int verification = 2131231320;

  public static final int video_icon = 2131231321;

  public static final int welcome_bg = 2131231322;

  /**
   * The unsuffixed white_loading (2131231323) sorts before white_loading_0 (2131231324) by the
   * prefix rule. The numbered names then follow frame_ order, so white_loading_10 (2131231326)
   * comes right after white_loading_1 (2131231325), and white_loading_2 waits until 2131231336.
   */
  public static final int white_loading = 2131231323;

  public static final int white_loading_0 = 2131231324;

  public static final int white_loading_1 = 2131231325;

  public static final int white_loading_10 = 2131231326;

  public static final int white_loading_11 = 2131231327;

  public static final int white_loading_12 = 2131231328;

  public static final int white_loading_13 = 2131231329;

  public static final int white_loading_14 = 2131231330;

  public static final int white_loading_15 = 2131231331;

  public static final int white_loading_16 = 2131231332;

  public static final int white_loading_17 = 2131231333;

  public static final int white_loading_18 = 2131231334;

  public static final int white_loading_19 = 2131231335;

  public static final int white_loading_2 = 2131231336;

  public static final int white_loading_20 = 2131231337;

  public static final int white_loading_21 = 2131231338;

  public static final int white_loading_22 = 2131231339;

  public static final int white_loading_23 = 2131231340;

  public static final int white_loading_24 = 2131231341;

  public static final int white_loading_25 = 2131231342;

  public static final int white_loading_26 = 2131231343;

  public static final int white_loading_27 = 2131231344;

  public static final int white_loading_28 = 2131231345;

  public static final int white_loading_29 = 2131231346;

  public static final int white_loading_3 = 2131231347;

  public static final int white_loading_4 = 2131231348;

  public static final int white_loading_5 = 2131231349;

  public static final int white_loading_6 = 2131231350;

  public static final int white_loading_7 = 2131231351;

  public static final int white_loading_8 = 2131231352;

  public static final int white_loading_9 = 2131231353;

  /**
   * This is the highest value. It sits at offset 628 from the first constant, so the table holds
   * 629 entries, and it is still 16252293 below Integer.MAX_VALUE (2147483647).
   */
  public static final int xlistview_arrow = 2131231354;
}
