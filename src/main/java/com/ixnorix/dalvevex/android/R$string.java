/*
 * Maps each string resource name to the fixed integer ID that Android uses to look the text up, as
 * 421 public static final int fields in one holder class that cannot be instantiated. Every value
 * has the same top two bytes, 0x7f and 0x0f, above a 16-bit entry index. That index starts at zero
 * and rises by one per field in listing order, so the table fills 0x7f0f0000 through 0x7f0f01a4
 * with no gaps. The class has no state and no methods, so no call order applies: an ID here is
 * what Context.getString(int) and Resources.getString(int) take to return the matching text. The
 * values are constant expressions, so another class sees a changed value only after it is
 * recompiled.
 */
package com.ixnorix.dalvevex.android;

/**
 * Declared final so no subclass can be made of it, and with the private constructor the static
 * fields are its only usable members. The dollar sign is a legal identifier character in Java, so
 * a reference has to spell the type exactly as R$string.
 */
public final class R$string {
	
	/**
	 * The private constructor stops any other class from creating an instance. None is needed,
	 * because every member is static and reading a field such as R$string.ok takes no object.
	 * Without this declaration Java would supply a public no-argument constructor, and instances
	 * with nothing in them could be made.
	 */
	private R$string() { }

	/**
	 * First entry, index 0. Under Android's resource ID layout, 0x7f0f0000 splits into 0x7f in the
	 * top byte (package), 0x0f in the next byte (type) and 0x0000 in the low 16 bits (entry).
	 * Every field below shares the upper half 0x7f0f, so only the low 16 bits tell entries apart.
	 * Because the top byte is never zero, no value here equals 0, which Android treats as meaning
	 * no resource. Each number must match its entry in the resource table packaged with the app,
	 * or a lookup returns other text or fails.
	 */
	public static final int N_A=0x7f0f0000;
	/**
	 * Each value from here on is the previous one plus one. The names are listed by character
	 * code, so names starting with an uppercase letter come before every lowercase name: 'T' is
	 * 0x54, while 'a' is 0x61. The six TrackType_ fields take indexes 1 to 6, so TrackType_video,
	 * 0x7f0f0006, is the seventh field.
	 */
	public static final int TrackType_audio=0x7f0f0001;
	public static final int TrackType_metadata=0x7f0f0002;
	public static final int TrackType_subtitle=0x7f0f0003;
	public static final int TrackType_timedtext=0x7f0f0004;
	public static final int TrackType_unknown=0x7f0f0005;
	public static final int TrackType_video=0x7f0f0006;
	/**
	 * Names with a shared prefix are ordered by their first differing character.
	 * VideoView_ar_16_9_fit_parent (0x07) therefore comes before VideoView_ar_4_3_fit_parent
	 * (0x08), because '1' is lower than '4'. Digits also sort below letters, which puts both ahead
	 * of VideoView_ar_aspect_fill_parent at 0x09.
	 */
	public static final int VideoView_ar_16_9_fit_parent=0x7f0f0007;
	public static final int VideoView_ar_4_3_fit_parent=0x7f0f0008;
	public static final int VideoView_ar_aspect_fill_parent=0x7f0f0009;
	public static final int VideoView_ar_aspect_fit_parent=0x7f0f000a;
	public static final int VideoView_ar_aspect_wrap_content=0x7f0f000b;
	public static final int VideoView_ar_match_parent=0x7f0f000c;
	public static final int VideoView_error_button=0x7f0f000d;
	public static final int VideoView_error_text_invalid_progressive_playback=0x7f0f000e;
	public static final int VideoView_error_text_unknown=0x7f0f000f;
	/**
	 * Inside the VideoView_player_ group the suffixes that start with a capital come first:
	 * AndroidMediaPlayer at 0x10, IjkExoMediaPlayer at 0x11 ('E' is below 'M') and IjkMediaPlayer
	 * at 0x12. The lowercase suffix none follows at 0x13, because 'n' has a higher code than any
	 * capital letter.
	 */
	public static final int VideoView_player_AndroidMediaPlayer=0x7f0f0010;
	public static final int VideoView_player_IjkExoMediaPlayer=0x7f0f0011;
	public static final int VideoView_player_IjkMediaPlayer=0x7f0f0012;
	public static final int VideoView_player_none=0x7f0f0013;
	public static final int VideoView_render_none=0x7f0f0014;
	public static final int VideoView_render_surface_view=0x7f0f0015;
	public static final int VideoView_render_texture_view=0x7f0f0016;
	/**
	 * First lowercase name, at index 0x17 (23 decimal), which makes it the 24th field; all 23
	 * fields above it start with an uppercase letter. Since the table has no gaps, an entry placed
	 * before this one would shift this value and every later value up by one, so this one would
	 * become 0x7f0f0018.
	 */
	public static final int a_cache=0x7f0f0017;
	public static final int abc_action_bar_home_description=0x7f0f0018;
	public static final int abc_action_bar_up_description=0x7f0f0019;
	public static final int abc_action_menu_overflow_description=0x7f0f001a;
	public static final int abc_action_mode_done=0x7f0f001b;
	public static final int abc_activity_chooser_view_see_all=0x7f0f001c;
	public static final int abc_activitychooserview_choose_application=0x7f0f001d;
	public static final int abc_capital_off=0x7f0f001e;
	public static final int abc_capital_on=0x7f0f001f;
	public static final int abc_menu_alt_shortcut_label=0x7f0f0020;
	public static final int abc_menu_ctrl_shortcut_label=0x7f0f0021;
	public static final int abc_menu_delete_shortcut_label=0x7f0f0022;
	public static final int abc_menu_enter_shortcut_label=0x7f0f0023;
	public static final int abc_menu_function_shortcut_label=0x7f0f0024;
	public static final int abc_menu_meta_shortcut_label=0x7f0f0025;
	public static final int abc_menu_shift_shortcut_label=0x7f0f0026;
	public static final int abc_menu_space_shortcut_label=0x7f0f0027;
	public static final int abc_menu_sym_shortcut_label=0x7f0f0028;
	public static final int abc_prepend_shortcut_label=0x7f0f0029;
	public static final int abc_search_hint=0x7f0f002a;
	public static final int abc_searchview_description_clear=0x7f0f002b;
	public static final int abc_searchview_description_query=0x7f0f002c;
	public static final int abc_searchview_description_search=0x7f0f002d;
	public static final int abc_searchview_description_submit=0x7f0f002e;
	public static final int abc_searchview_description_voice=0x7f0f002f;
	public static final int abc_shareactionprovider_share_with=0x7f0f0030;
	public static final int abc_shareactionprovider_share_with_application=0x7f0f0031;
	public static final int abc_toolbar_collapse_description=0x7f0f0032;
	/**
	 * Starts a run of 37 fields, each named agc_ followed by a long hexadecimal string. The run
	 * covers indexes 0x33 to 0x57: 0x57 - 0x33 = 0x24 = 36, plus one. A reference has to copy such
	 * a name character for character, since a single wrong character names a field that does not
	 * exist and the reference does not compile. Inside the run the same character-code rule holds,
	 * with digits before the capitals A to F.
	 */
	public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470=0x7f0f0033;
	public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F=0x7f0f0034;
	public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8=0x7f0f0035;
	public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA=0x7f0f0036;
	public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E=0x7f0f0037;
	public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3=0x7f0f0038;
	public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934=0x7f0f0039;
	public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536=0x7f0f003a;
	public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3=0x7f0f003b;
	public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136=0x7f0f003c;
	public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB=0x7f0f003d;
	public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38=0x7f0f003e;
	public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5=0x7f0f003f;
	public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E=0x7f0f0040;
	public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544=0x7f0f0041;
	public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4=0x7f0f0042;
	public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890=0x7f0f0043;
	public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6=0x7f0f0044;
	public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98=0x7f0f0045;
	public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0=0x7f0f0046;
	public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151=0x7f0f0047;
	public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB=0x7f0f0048;
	public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F=0x7f0f0049;
	public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68=0x7f0f004a;
	public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA=0x7f0f004b;
	public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B=0x7f0f004c;
	public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0=0x7f0f004d;
	public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B=0x7f0f004e;
	public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E=0x7f0f004f;
	public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC=0x7f0f0050;
	public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666=0x7f0f0051;
	public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5=0x7f0f0052;
	public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB=0x7f0f0053;
	public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19=0x7f0f0054;
	public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F=0x7f0f0055;
	public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633=0x7f0f0056;
	/**
	 * Last field of the agc_ run, at 0x57. The next field takes 0x58 because 'g' sorts below 'm'
	 * in the second character of the names.
	 */
	public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767=0x7f0f0057;
	public static final int amap_key=0x7f0f0058;
	/**
	 * Like every field here, this is a constant variable in the Java sense. A class that reads
	 * R$string.app_name gets 0x7f0f0059 written into its own code when that class is compiled. If
	 * this value is edited and the reading class is not recompiled, that class keeps the old
	 * number, and the old number may now name another entry or no entry.
	 */
	public static final int app_name=0x7f0f0059;
	public static final int arrive_notification_message=0x7f0f005a;
	public static final int aweme_loading=0x7f0f005b;
	public static final int aweme_open_error_tips_cancel=0x7f0f005c;
	public static final int aweme_open_network_error_confirm=0x7f0f005d;
	public static final int aweme_open_network_error_tips=0x7f0f005e;
	public static final int aweme_open_network_error_title=0x7f0f005f;
	public static final int aweme_open_ssl_cancel=0x7f0f0060;
	public static final int aweme_open_ssl_continue=0x7f0f0061;
	public static final int aweme_open_ssl_error=0x7f0f0062;
	public static final int aweme_open_ssl_expired=0x7f0f0063;
	public static final int aweme_open_ssl_mismatched=0x7f0f0064;
	public static final int aweme_open_ssl_notyetvalid=0x7f0f0065;
	public static final int aweme_open_ssl_ok=0x7f0f0066;
	public static final int aweme_open_ssl_untrusted=0x7f0f0067;
	public static final int aweme_open_ssl_warning=0x7f0f0068;
	/**
	 * Names are compared one character at a time, and meaning plays no part in the order. The
	 * aweme_ fields come before bit_rate at 0x69 only because 'a' is lower than 'b'. Related names
	 * can end up far apart for the same reason, for example bit_rate here and mi_bit_rate at
	 * 0x12b.
	 */
	public static final int bit_rate=0x7f0f0069;
	public static final int bugly_appid=0x7f0f006a;
	public static final int cancel=0x7f0f006b;
	public static final int click_notification_message=0x7f0f006c;
	public static final int close=0x7f0f006d;
	public static final int close_gesture=0x7f0f006e;
	public static final int common_google_play_services_enable_button=0x7f0f006f;
	public static final int common_google_play_services_enable_text=0x7f0f0070;
	public static final int common_google_play_services_enable_title=0x7f0f0071;
	public static final int common_google_play_services_install_button=0x7f0f0072;
	public static final int common_google_play_services_install_text=0x7f0f0073;
	public static final int common_google_play_services_install_title=0x7f0f0074;
	public static final int common_google_play_services_notification_channel_name=0x7f0f0075;
	public static final int common_google_play_services_notification_ticker=0x7f0f0076;
	public static final int common_google_play_services_unknown_issue=0x7f0f0077;
	public static final int common_google_play_services_unsupported_text=0x7f0f0078;
	public static final int common_google_play_services_update_button=0x7f0f0079;
	public static final int common_google_play_services_update_text=0x7f0f007a;
	public static final int common_google_play_services_update_title=0x7f0f007b;
	public static final int common_google_play_services_updating_text=0x7f0f007c;
	public static final int common_google_play_services_wear_update_text=0x7f0f007d;
	public static final int common_open_on_phone=0x7f0f007e;
	public static final int common_signin_button_text=0x7f0f007f;
	/**
	 * A name sorts right after a shorter name that is its prefix. common_signin_button_text holds
	 * 0x7f0f007f, so this longer name takes the next index, 0x80 (128 decimal).
	 */
	public static final int common_signin_button_text_long=0x7f0f0080;
	public static final int debug_tracker_appid=0x7f0f0081;
	public static final int digital_union_key=0x7f0f0082;
	public static final int douyin_appid=0x7f0f0083;
	public static final int end_time=0x7f0f0084;
	public static final int exit=0x7f0f0085;
	public static final int exo_download_completed=0x7f0f0086;
	public static final int exo_download_description=0x7f0f0087;
	public static final int exo_download_downloading=0x7f0f0088;
	public static final int exo_download_failed=0x7f0f0089;
	public static final int exo_download_notification_channel_name=0x7f0f008a;
	public static final int exo_download_paused=0x7f0f008b;
	public static final int exo_download_paused_for_network=0x7f0f008c;
	public static final int exo_download_paused_for_wifi=0x7f0f008d;
	public static final int exo_download_removing=0x7f0f008e;
	/**
	 * Opens the largest block that shares one prefix: 95 face_ fields from index 0x8f to 0xed
	 * (0xed - 0x8f = 0x5e = 94, plus one). Inside the block the order is still by character code.
	 * face_auth_announce comes first, the face_detect_ names precede the face_liveness_ names, and
	 * face_nav_btn_video at 0xed closes the block.
	 */
	public static final int face_auth_announce=0x7f0f008f;
	public static final int face_detect_action_blink=0x7f0f0090;
	public static final int face_detect_action_face_in_screen=0x7f0f0091;
	public static final int face_detect_action_mirror=0x7f0f0092;
	public static final int face_detect_action_mounth=0x7f0f0093;
	public static final int face_detect_action_movein_circle=0x7f0f0094;
	public static final int face_detect_action_pitch_down_head=0x7f0f0095;
	public static final int face_detect_action_raise_head=0x7f0f0096;
	public static final int face_detect_action_turn_left=0x7f0f0097;
	public static final int face_detect_action_turn_right=0x7f0f0098;
	public static final int face_detect_action_turn_right_or_left=0x7f0f0099;
	public static final int face_detect_alert_dialog_msg_cancle_text=0x7f0f009a;
	public static final int face_detect_alert_dialog_msg_exit_text=0x7f0f009b;
	public static final int face_detect_alert_dialog_msg_light_enough=0x7f0f009c;
	public static final int face_detect_alert_dialog_msg_not_too_fast=0x7f0f009d;
	public static final int face_detect_alert_dialog_msg_ok_text=0x7f0f009e;
	public static final int face_detect_alert_dialog_msg_right_pose=0x7f0f009f;
	public static final int face_detect_alert_dialog_msg_timeout=0x7f0f00a0;
	public static final int face_detect_auth_begin_cancel=0x7f0f00a1;
	public static final int face_detect_auth_begin_ok=0x7f0f00a2;
	public static final int face_detect_auth_begin_text=0x7f0f00a3;
	public static final int face_detect_auth_begin_title=0x7f0f00a4;
	public static final int face_detect_auth_pass=0x7f0f00a5;
	public static final int face_detect_btn_text=0x7f0f00a6;
	public static final int face_detect_camera_configuration_cpu_low_title=0x7f0f00a7;
	public static final int face_detect_camera_configuration_nofront_text=0x7f0f00a8;
	public static final int face_detect_camera_configuration_nofront_title=0x7f0f00a9;
	public static final int face_detect_camera_no_permission_text=0x7f0f00aa;
	public static final int face_detect_camera_no_permission_title=0x7f0f00ab;
	public static final int face_detect_camera_open_permission_text=0x7f0f00ac;
	public static final int face_detect_camera_unconnect_cancle_text=0x7f0f00ad;
	public static final int face_detect_camera_unconnect_ok_text=0x7f0f00ae;
	public static final int face_detect_camera_unconnect_text=0x7f0f00af;
	public static final int face_detect_camera_unconnect_title=0x7f0f00b0;
	public static final int face_detect_circle_process_dialog_success=0x7f0f00b1;
	public static final int face_detect_circle_process_dialog_upload=0x7f0f00b2;
	public static final int face_detect_dialog_algorithm_init_error=0x7f0f00b3;
	public static final int face_detect_dialog_btn_cancel=0x7f0f00b4;
	public static final int face_detect_dialog_btn_ok=0x7f0f00b5;
	public static final int face_detect_dialog_btn_retry=0x7f0f00b6;
	public static final int face_detect_dialog_btn_reupload=0x7f0f00b7;
	public static final int face_detect_dialog_btn_sure=0x7f0f00b8;
	public static final int face_detect_dialog_interrupt_error=0x7f0f00b9;
	public static final int face_detect_dialog_network_error=0x7f0f00ba;
	public static final int face_detect_dialog_preview_frame_error=0x7f0f00bb;
	public static final int face_detect_dialog_quality_not_enough_error=0x7f0f00bc;
	public static final int face_detect_dialog_too_much_error=0x7f0f00bd;
	public static final int face_detect_error_upload_retry_text=0x7f0f00be;
	public static final int face_detect_identify=0x7f0f00bf;
	public static final int face_detect_mine=0x7f0f00c0;
	public static final int face_detect_recap_fail=0x7f0f00c1;
	public static final int face_detect_reflect_fail=0x7f0f00c2;
	public static final int face_detect_sample=0x7f0f00c3;
	public static final int face_detect_toast_action_too_small=0x7f0f00c4;
	public static final int face_detect_toast_face_light=0x7f0f00c5;
	public static final int face_detect_toast_no_dectect_action=0x7f0f00c6;
	public static final int face_detect_toast_not_in_region=0x7f0f00c7;
	public static final int face_detect_toast_pitch_angle_not_suitable=0x7f0f00c8;
	public static final int face_detect_toast_raise_phone=0x7f0f00c9;
	public static final int face_detect_toast_too_close=0x7f0f00ca;
	public static final int face_detect_toast_too_dark=0x7f0f00cb;
	public static final int face_detect_toast_too_far=0x7f0f00cc;
	public static final int face_detect_toast_too_shake=0x7f0f00cd;
	public static final int face_detect_top_back_text=0x7f0f00ce;
	public static final int face_detect_upload_process_text=0x7f0f00cf;
	public static final int face_detect_windows_close=0x7f0f00d0;
	public static final int face_liveness_action_fail=0x7f0f00d1;
	public static final int face_liveness_action_fail_msg=0x7f0f00d2;
	public static final int face_liveness_action_fail_msg_action_wrong=0x7f0f00d3;
	public static final int face_liveness_action_fail_msg_face_error=0x7f0f00d4;
	public static final int face_liveness_action_fail_msg_occlusion=0x7f0f00d5;
	public static final int face_liveness_action_fail_msg_timeout=0x7f0f00d6;
	public static final int face_liveness_action_fail_tip_action_wrong=0x7f0f00d7;
	public static final int face_liveness_action_fail_tip_common=0x7f0f00d8;
	public static final int face_liveness_action_fail_tip_face_error=0x7f0f00d9;
	public static final int face_liveness_action_fail_tip_occlusion=0x7f0f00da;
	public static final int face_liveness_adjust_fail=0x7f0f00db;
	public static final int face_liveness_adjust_fail_msg=0x7f0f00dc;
	public static final int face_liveness_business_reach_retry_threshold_1=0x7f0f00dd;
	public static final int face_liveness_business_reach_retry_threshold_2=0x7f0f00de;
	public static final int face_liveness_business_reach_retry_threshold_first=0x7f0f00df;
	public static final int face_liveness_env_too_bright=0x7f0f00e0;
	public static final int face_liveness_nav_button_text=0x7f0f00e1;
	public static final int face_liveness_nav_hint_text=0x7f0f00e2;
	public static final int face_liveness_nav_tip_text=0x7f0f00e3;
	public static final int face_liveness_nav_title=0x7f0f00e4;
	public static final int face_liveness_ok=0x7f0f00e5;
	public static final int face_liveness_reach_retry_threshold=0x7f0f00e6;
	public static final int face_liveness_recognize_fail=0x7f0f00e7;
	public static final int face_liveness_recognize_fail_hint=0x7f0f00e8;
	public static final int face_liveness_recognize_fail_msg=0x7f0f00e9;
	public static final int face_liveness_success=0x7f0f00ea;
	public static final int face_liveness_upload_fail=0x7f0f00eb;
	public static final int face_liveness_upload_fail_msg=0x7f0f00ec;
	public static final int face_nav_btn_video=0x7f0f00ed;
	public static final int fps=0x7f0f00ee;
	public static final int gesture_tips_hint=0x7f0f00ef;
	public static final int gesture_tips_title=0x7f0f00f0;
	public static final int hk_id_tips_hint=0x7f0f00f1;
	public static final int hk_id_tips_title=0x7f0f00f2;
	public static final int hms_abort=0x7f0f00f3;
	public static final int hms_abort_message=0x7f0f00f4;
	public static final int hms_bindfaildlg_message=0x7f0f00f5;
	public static final int hms_bindfaildlg_title=0x7f0f00f6;
	public static final int hms_cancel=0x7f0f00f7;
	public static final int hms_check_failure=0x7f0f00f8;
	public static final int hms_checking=0x7f0f00f9;
	public static final int hms_confirm=0x7f0f00fa;
	public static final int hms_download_failure=0x7f0f00fb;
	public static final int hms_download_no_space=0x7f0f00fc;
	public static final int hms_download_retry=0x7f0f00fd;
	public static final int hms_downloading_loading=0x7f0f00fe;
	/**
	 * At this field the low 16 bits reach 0x00ff, and the next field, hms_install_message, takes
	 * 0x0100. The carry moves into the third hex digit, but the upper half 0x7f0f stays the same.
	 * That holds for all 421 entries, because the highest index, 0x1a4, is far below 0x10000.
	 */
	public static final int hms_install=0x7f0f00ff;
	public static final int hms_install_message=0x7f0f0100;
	public static final int hms_is_spoof=0x7f0f0101;
	public static final int hms_push_channel=0x7f0f0102;
	public static final int hms_push_google=0x7f0f0103;
	public static final int hms_push_vmall=0x7f0f0104;
	public static final int hms_retry=0x7f0f0105;
	public static final int hms_spoof_hints=0x7f0f0106;
	public static final int hms_update=0x7f0f0107;
	public static final int hms_update_continue=0x7f0f0108;
	public static final int hms_update_message=0x7f0f0109;
	public static final int hms_update_message_new=0x7f0f010a;
	public static final int hms_update_nettype=0x7f0f010b;
	public static final int hms_update_title=0x7f0f010c;
	public static final int huawei_app_id=0x7f0f010d;
	public static final int huawei_push_id=0x7f0f010e;
	public static final int id_hk_back_title=0x7f0f010f;
	public static final int id_hk_front_title=0x7f0f0110;
	public static final int id_hk_hint=0x7f0f0111;
	public static final int id_tw_back_title=0x7f0f0112;
	public static final int id_tw_front_title=0x7f0f0113;
	public static final int id_tw_hint=0x7f0f0114;
	/**
	 * identity_back_title sorts after the id_hk_ and id_tw_ names because the third character '_'
	 * (0x5F) is lower than 'e' (0x65). So every id_ name takes an index before 0x115, the index
	 * this field holds.
	 */
	public static final int identity_back_title=0x7f0f0115;
	public static final int identity_fg_back_title=0x7f0f0116;
	public static final int identity_fg_front_title=0x7f0f0117;
	public static final int identity_fg_hint=0x7f0f0118;
	public static final int identity_front_title=0x7f0f0119;
	public static final int identity_hint=0x7f0f011a;
	public static final int identity_hk_back_title=0x7f0f011b;
	public static final int identity_hk_front_title=0x7f0f011c;
	public static final int identity_hk_hint=0x7f0f011d;
	public static final int identity_tw_back_title=0x7f0f011e;
	public static final int identity_tw_front_title=0x7f0f011f;
	public static final int identity_tw_hint=0x7f0f0120;
	public static final int ijkplayer_dummy=0x7f0f0121;
	public static final int load_cost=0x7f0f0122;
	public static final int load_gesture_img_faild=0x7f0f0123;
	public static final int main_domain=0x7f0f0124;
	public static final int media_information=0x7f0f0125;
	public static final int meizu_push_app_id=0x7f0f0126;
	public static final int meizu_push_app_key=0x7f0f0127;
	/**
	 * This name has a double underscore. Since '_' is below every lowercase letter, the three mi__
	 * names (0x128 to 0x12a) come ahead of mi_bit_rate at 0x12b. Their position, and so their IDs,
	 * come from that underscore and not from the words that follow it.
	 */
	public static final int mi__selected_audio_track=0x7f0f0128;
	public static final int mi__selected_subtitle_track=0x7f0f0129;
	public static final int mi__selected_video_track=0x7f0f012a;
	public static final int mi_bit_rate=0x7f0f012b;
	public static final int mi_channels=0x7f0f012c;
	public static final int mi_codec=0x7f0f012d;
	public static final int mi_frame_rate=0x7f0f012e;
	public static final int mi_language=0x7f0f012f;
	public static final int mi_length=0x7f0f0130;
	public static final int mi_media=0x7f0f0131;
	public static final int mi_pixel_format=0x7f0f0132;
	public static final int mi_player=0x7f0f0133;
	public static final int mi_profile_level=0x7f0f0134;
	public static final int mi_resolution=0x7f0f0135;
	public static final int mi_sample_rate=0x7f0f0136;
	public static final int mi_stream_fmt1=0x7f0f0137;
	public static final int mi_type=0x7f0f0138;
	public static final int notification_channel_description_chat_msg=0x7f0f0139;
	public static final int notification_channel_description_room_control=0x7f0f013a;
	public static final int notification_channel_name_chat_msg=0x7f0f013b;
	public static final int notification_channel_name_room_control=0x7f0f013c;
	public static final int ok=0x7f0f013d;
	public static final int open_gesture=0x7f0f013e;
	public static final int oppo_push_app_key=0x7f0f013f;
	public static final int oppo_push_app_secret=0x7f0f0140;
	public static final int passport_tips_hint=0x7f0f0141;
	public static final int passport_tips_title=0x7f0f0142;
	public static final int pause_push=0x7f0f0143;
	public static final int pick_photo=0x7f0f0144;
	public static final int push_cat_body=0x7f0f0145;
	public static final int push_cat_head=0x7f0f0146;
	public static final int qq_appid=0x7f0f0147;
	public static final int recent=0x7f0f0148;
	public static final int recv_passthrough_message=0x7f0f0149;
	public static final int register_fail=0x7f0f014a;
	public static final int register_success=0x7f0f014b;
	public static final int release_tracker_appid=0x7f0f014c;
	public static final int resume_push=0x7f0f014d;
	public static final int room_owner_desc=0x7f0f014e;
	public static final int sample=0x7f0f014f;
	public static final int search_menu_title=0x7f0f0150;
	public static final int seek_cost=0x7f0f0151;
	public static final int seek_load_cost=0x7f0f0152;
	public static final int set_accept_time=0x7f0f0153;
	public static final int set_accept_time_fail=0x7f0f0154;
	public static final int set_accept_time_success=0x7f0f0155;
	public static final int set_account=0x7f0f0156;
	public static final int set_account_fail=0x7f0f0157;
	public static final int set_account_success=0x7f0f0158;
	public static final int set_alias=0x7f0f0159;
	public static final int set_alias_fail=0x7f0f015a;
	public static final int set_alias_success=0x7f0f015b;
	/**
	 * settings follows set_alias_success because the fourth character '_' (0x5F) is lower than 't'
	 * (0x74). For the same reason start_time (0x15e) comes before
	 * status_bar_notification_info_overflow (0x15f), since 'r' sorts below 't' in the fourth
	 * character.
	 */
	public static final int settings=0x7f0f015c;
	public static final int show_info=0x7f0f015d;
	public static final int start_time=0x7f0f015e;
	public static final int status_bar_notification_info_overflow=0x7f0f015f;
	public static final int subscribe_topic=0x7f0f0160;
	public static final int subscribe_topic_fail=0x7f0f0161;
	public static final int subscribe_topic_success=0x7f0f0162;
	public static final int switch_gesture=0x7f0f0163;
	public static final int switch_gesture_hint=0x7f0f0164;
	public static final int taiwan_id_tips_hint=0x7f0f0165;
	public static final int taiwan_id_tips_title=0x7f0f0166;
	public static final int tcp_speed=0x7f0f0167;
	public static final int title_rp_h5=0x7f0f0168;
	public static final int title_rp_preview_photo=0x7f0f0169;
	public static final int toggle_player=0x7f0f016a;
	public static final int toggle_ratio=0x7f0f016b;
	public static final int toggle_render=0x7f0f016c;
	public static final int tracks=0x7f0f016d;
	public static final int umeng_appkey=0x7f0f016e;
	public static final int unset_account=0x7f0f016f;
	public static final int unset_account_fail=0x7f0f0170;
	public static final int unset_account_success=0x7f0f0171;
	public static final int unset_alias=0x7f0f0172;
	public static final int unset_alias_fail=0x7f0f0173;
	public static final int unset_alias_success=0x7f0f0174;
	public static final int unsubscribe_topic=0x7f0f0175;
	public static final int unsubscribe_topic_fail=0x7f0f0176;
	public static final int unsubscribe_topic_success=0x7f0f0177;
	/**
	 * upgrade_app_name, the upper_body_ names and the upsdk_ names differ in their third character
	 * ('g', 'p', 's') and appear in that order. url_scheme at 0x192 follows them all, because its
	 * second character 'r' is above 'p'.
	 */
	public static final int upgrade_app_name=0x7f0f0178;
	public static final int upper_body_tips_hint=0x7f0f0179;
	public static final int upper_body_tips_title=0x7f0f017a;
	/**
	 * Opens a run of 23 upsdk_ fields from 0x17b to 0x191 (0x191 - 0x17b = 0x16 = 22, plus one).
	 * The run ends right before url_scheme.
	 */
	public static final int upsdk_app_download_info_new=0x7f0f017b;
	public static final int upsdk_app_download_installing=0x7f0f017c;
	public static final int upsdk_app_size=0x7f0f017d;
	public static final int upsdk_app_version=0x7f0f017e;
	public static final int upsdk_appstore_install=0x7f0f017f;
	public static final int upsdk_cancel=0x7f0f0180;
	public static final int upsdk_checking_update_prompt=0x7f0f0181;
	public static final int upsdk_choice_update=0x7f0f0182;
	public static final int upsdk_detail=0x7f0f0183;
	public static final int upsdk_getting_message_fail_prompt_toast=0x7f0f0184;
	public static final int upsdk_mobile_dld_warn=0x7f0f0185;
	public static final int upsdk_no_available_network_prompt_toast=0x7f0f0186;
	public static final int upsdk_ota_app_name=0x7f0f0187;
	public static final int upsdk_ota_cancel=0x7f0f0188;
	public static final int upsdk_ota_force_cancel_new=0x7f0f0189;
	public static final int upsdk_ota_notify_updatebtn=0x7f0f018a;
	public static final int upsdk_ota_title=0x7f0f018b;
	public static final int upsdk_storage_utils=0x7f0f018c;
	public static final int upsdk_store_url=0x7f0f018d;
	public static final int upsdk_third_app_dl_cancel_download_prompt_ex=0x7f0f018e;
	public static final int upsdk_third_app_dl_install_failed=0x7f0f018f;
	public static final int upsdk_third_app_dl_sure_cancel_download=0x7f0f0190;
	public static final int upsdk_update_check_no_new_version=0x7f0f0191;
	public static final int url_scheme=0x7f0f0192;
	public static final int use_custom_port=0x7f0f0193;
	/**
	 * v_cache comes before vdec because '_' (0x5F) is lower than 'd' (0x64). The name a_cache, by
	 * contrast, sits near the top at 0x17, since only the first character decides there.
	 */
	public static final int v_cache=0x7f0f0194;
	public static final int vdec=0x7f0f0195;
	public static final int vivo_push_app_id=0x7f0f0196;
	public static final int vivo_push_app_key=0x7f0f0197;
	public static final int wbcf_error_msg=0x7f0f0198;
	public static final int wbcf_light_get_pic_failed=0x7f0f0199;
	public static final int wbcf_no_try=0x7f0f019a;
	public static final int wbcf_open_camera_permission=0x7f0f019b;
	public static final int wbcf_quit_verify=0x7f0f019c;
	public static final int wbcf_request_fail=0x7f0f019d;
	public static final int wbcf_sure=0x7f0f019e;
	public static final int wbcf_try_again=0x7f0f019f;
	public static final int wbcf_verify_failed=0x7f0f01a0;
	public static final int wbcf_verify_success=0x7f0f01a1;
	public static final int wx_appid=0x7f0f01a2;
	public static final int xiaomi_push_app_id=0x7f0f01a3;
	/**
	 * Last entry, at index 0x1a4 = 420, so the table holds 421 IDs: 0 through 420 with no gaps and
	 * no repeats. A name that sorts after this one would take 0x7f0f01a5. If
	 * Resources.getString(int) gets an ID with no entry in the packaged resource table, it throws
	 * Resources.NotFoundException.
	 */
	public static final int xiaomi_push_app_key=0x7f0f01a4;
}
