/*
 * Holds 855 named int constants and nothing else: no methods, no mutable state and no required
 * call order. The values run without gaps from 0x7f090000 to 0x7f090356, and each one equals
 * 0x7f090000 plus the zero-based position of its name when all names are sorted by character code,
 * so names starting with an uppercase letter come before lowercase ones. Because no two positions
 * are equal, no two constants share a value, and one int is enough to pick out exactly one name.
 * Callers read the fields directly, and each field is a constant variable, so the Java compiler
 * copies the number into every class that reads it; those classes keep the old number until they
 * are recompiled against a changed value here.
 */
package com.galnenia.chat;

/**
 * The class is final and declares no constructor, so Java gives it an implicit public no-argument
 * constructor, but an instance would add nothing because every member is static. The dollar sign
 * is legal in a Java identifier. R$id is also the binary name the JVM gives a nested class id
 * declared inside a class R, so this package cannot also contain such a nested class without the
 * two colliding.
 */
public final class R$id
{
	/**
	 * The first name in sort order gets offset zero, so its value is the base 0x7f090000 itself.
	 * Every later constant adds its position to that base. For example, ALT is second and gets
	 * 0x7f090001, and ARABIC is third and gets 0x7f090002. All 855 values are below
	 * Integer.MAX_VALUE (0x7fffffff), so each is positive, and signed comparisons and sorting of
	 * these ints match the order of the names.
	 */
	public static final int AFRIKAANS = 0x7f090000;
	public static final int ALT = 0x7f090001;
	public static final int ARABIC = 0x7f090002;
	public static final int BENGALI = 0x7f090003;
	/**
	 * These four names mix upper and lower case, and they sort by their first character 'B', so
	 * they sit inside the uppercase block. They follow BENGALI because the second characters
	 * compare as 'E' (0x45) against 'a' (0x61). BaseQuickAdapter_databinding_support is in
	 * position 4, giving 0x7f090004.
	 */
	public static final int BaseQuickAdapter_databinding_support = 0x7f090004;
	public static final int BaseQuickAdapter_dragging_support = 0x7f090005;
	public static final int BaseQuickAdapter_swiping_support = 0x7f090006;
	public static final int BaseQuickAdapter_viewholder_support = 0x7f090007;
	/**
	 * CENTER here and center further down are two separate constants because Java identifiers are
	 * case sensitive. Their values are 0x7f090008 and 0x7f09013b. Using one where the other was
	 * meant still compiles and yields a valid but different id, so only the exact spelling tells
	 * them apart.
	 */
	public static final int CENTER = 0x7f090008;
	/**
	 * CENTER, CENTER_CROP and CENTER_INSIDE take positions 8, 9 and 10. A name that is a prefix of
	 * another sorts first, so CENTER precedes its longer variants.
	 */
	public static final int CENTER_CROP = 0x7f090009;
	public static final int CENTER_INSIDE = 0x7f09000a;
	public static final int CHINESE_SIMPLIFIED = 0x7f09000b;
	public static final int CHINESE_TRADITIONAL = 0x7f09000c;
	public static final int CTRL = 0x7f09000d;
	public static final int CZECH = 0x7f09000e;
	public static final int DANISH = 0x7f09000f;
	public static final int DUTCH = 0x7f090010;
	public static final int ENGLISH = 0x7f090011;
	public static final int FARSI = 0x7f090012;
	/**
	 * FIT_XY at 0x7f090016 sorts before FIXED_LINE at 0x7f090017 because the fourth characters
	 * compare as 'T' (0x54) against 'X' (0x58). FIXED_LINE then precedes FIXED_LINE_OR_MOBILE
	 * because it is the shorter prefix.
	 */
	public static final int FIT_CENTER = 0x7f090013;
	public static final int FIT_END = 0x7f090014;
	public static final int FIT_START = 0x7f090015;
	public static final int FIT_XY = 0x7f090016;
	public static final int FIXED_LINE = 0x7f090017;
	public static final int FIXED_LINE_OR_MOBILE = 0x7f090018;
	public static final int FRENCH = 0x7f090019;
	public static final int FUNCTION = 0x7f09001a;
	public static final int GERMAN = 0x7f09001b;
	public static final int GREEK = 0x7f09001c;
	public static final int GUJARATI = 0x7f09001d;
	public static final int HEBREW = 0x7f09001e;
	public static final int HINDI = 0x7f09001f;
	public static final int INDONESIA = 0x7f090020;
	public static final int ITALIAN = 0x7f090021;
	public static final int JAPANESE = 0x7f090022;
	public static final int KOREAN = 0x7f090023;
	/**
	 * LEFT has value 0x7f090024. The lowercase left is a distinct constant with value 0x7f0901ea,
	 * so the two are not interchangeable even though they differ only in case.
	 */
	public static final int LEFT = 0x7f090024;
	/**
	 * These names join LOCALE, NETWORK and SIM in different orders, and each ordering is its own
	 * constant with its own value. For example, LOCALE_SIM is 0x7f090028 while SIM_LOCALE is
	 * 0x7f09003e, so swapping the word order picks a different int.
	 */
	public static final int LOCALE_NETWORK = 0x7f090025;
	public static final int LOCALE_NETWORK_SIM = 0x7f090026;
	public static final int LOCALE_ONLY = 0x7f090027;
	public static final int LOCALE_SIM = 0x7f090028;
	public static final int LOCALE_SIM_NETWORK = 0x7f090029;
	public static final int MATRIX = 0x7f09002a;
	public static final int META = 0x7f09002b;
	public static final int MOBILE = 0x7f09002c;
	/**
	 * The NETWORK_ group takes positions 0x2d through 0x31, five consecutive values. NETWORK_ONLY
	 * (0x2f) lands between NETWORK_LOCALE_SIM and NETWORK_SIM because 'O' sorts between 'L' and
	 * 'S'.
	 */
	public static final int NETWORK_LOCALE = 0x7f09002d;
	public static final int NETWORK_LOCALE_SIM = 0x7f09002e;
	public static final int NETWORK_ONLY = 0x7f09002f;
	public static final int NETWORK_SIM = 0x7f090030;
	public static final int NETWORK_SIM_LOCALE = 0x7f090031;
	public static final int PAGER = 0x7f090032;
	public static final int PERSONAL_NUMBER = 0x7f090033;
	public static final int POLISH = 0x7f090034;
	public static final int PORTUGUESE = 0x7f090035;
	public static final int PREMIUM_RATE = 0x7f090036;
	public static final int PUNJABI = 0x7f090037;
	/**
	 * RIGHT is 0x7f090038, while the lowercase right further down is 0x7f090291. Like CENTER and
	 * LEFT, only the case of the spelling separates them.
	 */
	public static final int RIGHT = 0x7f090038;
	public static final int RULE_BOTTOM = 0x7f090039;
	public static final int RULE_CENTER = 0x7f09003a;
	public static final int RUSSIAN = 0x7f09003b;
	public static final int SHARED_COST = 0x7f09003c;
	public static final int SHIFT = 0x7f09003d;
	/**
	 * The SIM_ group runs from 0x3e to 0x42. SLOVAK follows SIM_ONLY at 0x43 because 'I' sorts
	 * before 'L' in the second character.
	 */
	public static final int SIM_LOCALE = 0x7f09003e;
	public static final int SIM_LOCALE_NETWORK = 0x7f09003f;
	public static final int SIM_NETWORK = 0x7f090040;
	public static final int SIM_NETWORK_LOCALE = 0x7f090041;
	public static final int SIM_ONLY = 0x7f090042;
	public static final int SLOVAK = 0x7f090043;
	public static final int SPANISH = 0x7f090044;
	public static final int SWEDISH = 0x7f090045;
	public static final int SYM = 0x7f090046;
	public static final int TOLL_FREE = 0x7f090047;
	public static final int TURKISH = 0x7f090048;
	public static final int UAN = 0x7f090049;
	public static final int UKRAINIAN = 0x7f09004a;
	public static final int UNKNOWN = 0x7f09004b;
	public static final int UZBEK = 0x7f09004c;
	public static final int VIETNAMESE = 0x7f09004d;
	public static final int VOICEMAIL = 0x7f09004e;
	/**
	 * VOIP is the last name starting with an uppercase letter, at 0x7f09004f (position 79). That
	 * makes 80 such names, positions 0 through 79, which all precede every name starting with a
	 * lowercase letter.
	 */
	public static final int VOIP = 0x7f09004f;
	/**
	 * This is the first lowercase-initial name, at position 80 (0x50). Its value is 0x7f090000 +
	 * 0x50 = 0x7f090050, which matches the 80 uppercase-initial names counted before it.
	 */
	public static final int ac_et_search = 0x7f090050;
	public static final int ac_iv_press_back = 0x7f090051;
	public static final int ac_iv_search_loading = 0x7f090052;
	public static final int ac_ll_filter_view = 0x7f090053;
	public static final int ac_ll_filtered_friend_list = 0x7f090054;
	public static final int ac_ll_filtered_group_list = 0x7f090055;
	public static final int ac_ll_friend_list_result = 0x7f090056;
	public static final int ac_ll_group_list_result = 0x7f090057;
	public static final int ac_ll_more_friends = 0x7f090058;
	public static final int ac_ll_more_groups = 0x7f090059;
	public static final int ac_lv_filtered_friends_list = 0x7f09005a;
	public static final int ac_lv_filtered_groups_list = 0x7f09005b;
	public static final int ac_lv_friend_list_detail_info = 0x7f09005c;
	public static final int ac_lv_group_list_detail_info = 0x7f09005d;
	public static final int ac_tv_search_no_results = 0x7f09005e;
	/**
	 * action0 ends in a digit, and digits (0x30 to 0x39) sort before '_' and letters. That places
	 * it ahead of action_bar and the rest of the action_ names, at 0x7f09005f.
	 */
	public static final int action0 = 0x7f09005f;
	public static final int action_bar = 0x7f090060;
	public static final int action_bar_activity_content = 0x7f090061;
	public static final int action_bar_container = 0x7f090062;
	public static final int action_bar_root = 0x7f090063;
	public static final int action_bar_spinner = 0x7f090064;
	public static final int action_bar_subtitle = 0x7f090065;
	public static final int action_bar_title = 0x7f090066;
	public static final int action_container = 0x7f090067;
	public static final int action_context_bar = 0x7f090068;
	public static final int action_divider = 0x7f090069;
	public static final int action_image = 0x7f09006a;
	public static final int action_menu_divider = 0x7f09006b;
	public static final int action_menu_presenter = 0x7f09006c;
	public static final int action_mode_bar = 0x7f09006d;
	public static final int action_mode_bar_stub = 0x7f09006e;
	public static final int action_mode_close_button = 0x7f09006f;
	public static final int action_text = 0x7f090070;
	/**
	 * actionbarLayoutId comes after action_text because, at the seventh character, '_' (0x5F)
	 * sorts before 'b' (0x62). This gives it 0x7f090071, just past the whole action_ group.
	 */
	public static final int actionbarLayoutId = 0x7f090071;
	public static final int actions = 0x7f090072;
	/**
	 * The activity_ names form one unbroken run from 0x7f090073 to 0x7f090110. That is 0x110 −
	 * 0x73 + 1 = 158 constants. Adding or removing a name inside this run shifts every value after
	 * it by one.
	 */
	public static final int activity_about_back = 0x7f090073;
	public static final int activity_about_update_tv = 0x7f090074;
	public static final int activity_about_userAgreement = 0x7f090075;
	public static final int activity_about_version_tv = 0x7f090076;
	public static final int activity_add_friend_back = 0x7f090077;
	public static final int activity_add_friend_cancel_tv = 0x7f090078;
	public static final int activity_add_friend_clear_iv = 0x7f090079;
	public static final int activity_add_friend_et = 0x7f09007a;
	public static final int activity_agreement_back = 0x7f09007b;
	public static final int activity_black_back = 0x7f09007c;
	public static final int activity_black_rv = 0x7f09007d;
	public static final int activity_black_search_ll = 0x7f09007e;
	/**
	 * activity_changeAnnouncement_ (0x7f to 0x82) precedes activity_changeGroupName_ (0x83 to
	 * 0x86) because 'A' sorts before 'G'. Each group holds four consecutive values.
	 */
	public static final int activity_changeAnnouncement_back_iv = 0x7f09007f;
	public static final int activity_changeAnnouncement_clear_iv = 0x7f090080;
	public static final int activity_changeAnnouncement_commit_tv = 0x7f090081;
	public static final int activity_changeAnnouncement_et = 0x7f090082;
	public static final int activity_changeGroupName_back_iv = 0x7f090083;
	public static final int activity_changeGroupName_clear_iv = 0x7f090084;
	public static final int activity_changeGroupName_commit_tv = 0x7f090085;
	public static final int activity_changeGroupName_et = 0x7f090086;
	/**
	 * activity_chatDetail_ names come before activity_chat_back_iv because, after "chat", 'D'
	 * (0x44) sorts before '_' (0x5F). The chatDetail group therefore occupies 0x87 to 0x93, and
	 * activity_chat_back_iv takes 0x94.
	 */
	public static final int activity_chatDetail_announcement_iv = 0x7f090087;
	public static final int activity_chatDetail_announcement_rl = 0x7f090088;
	public static final int activity_chatDetail_announcement_tv = 0x7f090089;
	public static final int activity_chatDetail_back_iv = 0x7f09008a;
	public static final int activity_chatDetail_clearRecord_tv = 0x7f09008b;
	public static final int activity_chatDetail_complaint_rl = 0x7f09008c;
	public static final int activity_chatDetail_exitGroup_tv = 0x7f09008d;
	public static final int activity_chatDetail_groupName_iv = 0x7f09008e;
	public static final int activity_chatDetail_groupName_rl = 0x7f09008f;
	public static final int activity_chatDetail_groupName_tv = 0x7f090090;
	public static final int activity_chatDetail_rv = 0x7f090091;
	public static final int activity_chatDetail_switch = 0x7f090092;
	public static final int activity_chatDetail_title_tv = 0x7f090093;
	public static final int activity_chat_back_iv = 0x7f090094;
	public static final int activity_chat_more = 0x7f090095;
	public static final int activity_chat_rv = 0x7f090096;
	public static final int activity_chat_title_tv = 0x7f090097;
	public static final int activity_chooser_view_content = 0x7f090098;
	public static final int activity_complaint_back_iv = 0x7f090099;
	public static final int activity_complaint_commit_tv = 0x7f09009a;
	public static final int activity_complaint_content_back_iv = 0x7f09009b;
	public static final int activity_complaint_count_tv = 0x7f09009c;
	public static final int activity_complaint_divideLine = 0x7f09009d;
	public static final int activity_complaint_et = 0x7f09009e;
	public static final int activity_complaint_failure_ll = 0x7f09009f;
	public static final int activity_complaint_ll = 0x7f0900a0;
	public static final int activity_complaint_notice_tv = 0x7f0900a1;
	public static final int activity_complaint_pic_count_tv = 0x7f0900a2;
	public static final int activity_complaint_retry_tv = 0x7f0900a3;
	public static final int activity_complaint_rv = 0x7f0900a4;
	public static final int activity_complaint_title_rl = 0x7f0900a5;
	/**
	 * The activity_feedback_ names occupy eleven consecutive values, 0xa6 to 0xb0. Their suffixes
	 * overlap with the activity_complaint_ group above, but each value is distinct.
	 */
	public static final int activity_feedback_back_iv = 0x7f0900a6;
	public static final int activity_feedback_commit_tv = 0x7f0900a7;
	public static final int activity_feedback_divideLine = 0x7f0900a8;
	public static final int activity_feedback_et = 0x7f0900a9;
	public static final int activity_feedback_failure_ll = 0x7f0900aa;
	public static final int activity_feedback_ll = 0x7f0900ab;
	public static final int activity_feedback_number_count_tv = 0x7f0900ac;
	public static final int activity_feedback_pic_count_tv = 0x7f0900ad;
	public static final int activity_feedback_retry_tv = 0x7f0900ae;
	public static final int activity_feedback_rv = 0x7f0900af;
	public static final int activity_feedback_title_rl = 0x7f0900b0;
	/**
	 * activity_friend_detail_ runs from 0xb1 to 0xc0, sixteen values. It is followed directly by
	 * the three activity_friend_setting_ names at 0xc1 to 0xc3, because "detail" sorts before
	 * "setting".
	 */
	public static final int activity_friend_detail_add_tv = 0x7f0900b1;
	public static final int activity_friend_detail_avatar_iv = 0x7f0900b2;
	public static final int activity_friend_detail_back_iv = 0x7f0900b3;
	public static final int activity_friend_detail_black_tip_tv = 0x7f0900b4;
	public static final int activity_friend_detail_id_tv = 0x7f0900b5;
	public static final int activity_friend_detail_line = 0x7f0900b6;
	public static final int activity_friend_detail_more_iv = 0x7f0900b7;
	public static final int activity_friend_detail_name_tv = 0x7f0900b8;
	public static final int activity_friend_detail_nickname_tv = 0x7f0900b9;
	public static final int activity_friend_detail_phoneView = 0x7f0900ba;
	public static final int activity_friend_detail_sendMsg_ll = 0x7f0900bb;
	public static final int activity_friend_detail_setRemark_tv = 0x7f0900bc;
	public static final int activity_friend_detail_sex_iv = 0x7f0900bd;
	public static final int activity_friend_detail_telephone_line = 0x7f0900be;
	public static final int activity_friend_detail_telephone_ll = 0x7f0900bf;
	public static final int activity_friend_detail_telephone_tv = 0x7f0900c0;
	public static final int activity_friend_setting_complaint_tv = 0x7f0900c1;
	public static final int activity_friend_setting_delete_tv = 0x7f0900c2;
	public static final int activity_friend_setting_setRemark_tv = 0x7f0900c3;
	/**
	 * activity_groupList_ (0xc4 to 0xc6) precedes activity_groupUser_ (0xc7 to 0xc9) because 'L'
	 * (0x4C) sorts before 'U' (0x55).
	 */
	public static final int activity_groupList_back = 0x7f0900c4;
	public static final int activity_groupList_rv = 0x7f0900c5;
	public static final int activity_groupList_search_ll = 0x7f0900c6;
	public static final int activity_groupUser_back_iv = 0x7f0900c7;
	public static final int activity_groupUser_rv = 0x7f0900c8;
	public static final int activity_groupUser_title_tv = 0x7f0900c9;
	/**
	 * activity_language_English_iv sorts ahead of activity_language_back_iv because uppercase 'E'
	 * (0x45) is below lowercase 'b' (0x62). The English pair therefore takes 0xca and 0xcb before
	 * the back and commit names.
	 */
	public static final int activity_language_English_iv = 0x7f0900ca;
	public static final int activity_language_English_ll = 0x7f0900cb;
	public static final int activity_language_back_iv = 0x7f0900cc;
	public static final int activity_language_commit_tv = 0x7f0900cd;
	public static final int activity_language_simpleChinese_iv = 0x7f0900ce;
	public static final int activity_language_simpleChinese_ll = 0x7f0900cf;
	public static final int activity_newFriend_add_tv = 0x7f0900d0;
	public static final int activity_newFriend_back = 0x7f0900d1;
	public static final int activity_newFriend_rv = 0x7f0900d2;
	public static final int activity_newFriend_search = 0x7f0900d3;
	public static final int activity_photo_vp = 0x7f0900d4;
	public static final int activity_pic_detail_back = 0x7f0900d5;
	public static final int activity_pic_detail_delete_iv = 0x7f0900d6;
	public static final int activity_pic_detail_title_tv = 0x7f0900d7;
	public static final int activity_pic_detail_vp = 0x7f0900d8;
	/**
	 * setBirthday, setGender and setNickname all precede setting because their fourth characters
	 * are uppercase ('B', 'G', 'N') and 't' is lowercase. The activity_setting_ names start only
	 * at 0x7f0900e6.
	 */
	public static final int activity_setBirthday_back_iv = 0x7f0900d9;
	public static final int activity_setBirthday_commit_tv = 0x7f0900da;
	public static final int activity_setBirthday_tv = 0x7f0900db;
	public static final int activity_setGender_back_iv = 0x7f0900dc;
	public static final int activity_setGender_commit_tv = 0x7f0900dd;
	public static final int activity_setGender_femaleSelect_iv = 0x7f0900de;
	public static final int activity_setGender_female_ll = 0x7f0900df;
	public static final int activity_setGender_maleSelect_iv = 0x7f0900e0;
	public static final int activity_setGender_male_ll = 0x7f0900e1;
	public static final int activity_setNickname_cancel_tv = 0x7f0900e2;
	public static final int activity_setNickname_clear_iv = 0x7f0900e3;
	public static final int activity_setNickname_commit_tv = 0x7f0900e4;
	public static final int activity_setNickname_et = 0x7f0900e5;
	/**
	 * The activity_setting_ group covers 0xe6 to 0xf8, nineteen values. It includes the nested
	 * newNotification, privacy and security names, which stay in pure character order rather than
	 * being grouped by screen.
	 */
	public static final int activity_setting_about_ll = 0x7f0900e6;
	public static final int activity_setting_back = 0x7f0900e7;
	public static final int activity_setting_black_switch = 0x7f0900e8;
	public static final int activity_setting_clearRecord_ll = 0x7f0900e9;
	public static final int activity_setting_feedback_ll = 0x7f0900ea;
	public static final int activity_setting_language_ll = 0x7f0900eb;
	public static final int activity_setting_logout_tv = 0x7f0900ec;
	public static final int activity_setting_newNotification_back = 0x7f0900ed;
	public static final int activity_setting_newNotification_ll = 0x7f0900ee;
	public static final int activity_setting_newNotification_switch = 0x7f0900ef;
	public static final int activity_setting_privacy_back = 0x7f0900f0;
	public static final int activity_setting_privacy_black_tv = 0x7f0900f1;
	public static final int activity_setting_privacy_ll = 0x7f0900f2;
	public static final int activity_setting_privacy_switch = 0x7f0900f3;
	public static final int activity_setting_security_back = 0x7f0900f4;
	public static final int activity_setting_security_ll = 0x7f0900f5;
	public static final int activity_setting_security_phone_tv = 0x7f0900f6;
	public static final int activity_setting_security_uid_tv = 0x7f0900f7;
	public static final int activity_setting_version_tv = 0x7f0900f8;
	/**
	 * activity_singleChatDetail_ follows all the activity_set names because "si" sorts after "se".
	 * It spans 0xf9 to 0x100, so the values cross from two hex digits to three at
	 * activity_singleChatDetail_user_ll.
	 */
	public static final int activity_singleChatDetail_add_iv = 0x7f0900f9;
	public static final int activity_singleChatDetail_avatar_iv = 0x7f0900fa;
	public static final int activity_singleChatDetail_back_iv = 0x7f0900fb;
	public static final int activity_singleChatDetail_clearRecord_tv = 0x7f0900fc;
	public static final int activity_singleChatDetail_complaint_rl = 0x7f0900fd;
	public static final int activity_singleChatDetail_nickname_tv = 0x7f0900fe;
	public static final int activity_singleChatDetail_switch = 0x7f0900ff;
	public static final int activity_singleChatDetail_user_ll = 0x7f090100;
	public static final int activity_userAvatar_avatar_iv = 0x7f090101;
	public static final int activity_userAvatar_back = 0x7f090102;
	public static final int activity_userAvatar_more_iv = 0x7f090103;
	public static final int activity_userInfo_avatar_iv = 0x7f090104;
	public static final int activity_userInfo_avatar_ll = 0x7f090105;
	public static final int activity_userInfo_back = 0x7f090106;
	public static final int activity_userInfo_more_back = 0x7f090107;
	public static final int activity_userInfo_more_birthday_ll = 0x7f090108;
	public static final int activity_userInfo_more_birthday_tv = 0x7f090109;
	public static final int activity_userInfo_more_gender_ll = 0x7f09010a;
	public static final int activity_userInfo_more_gender_tv = 0x7f09010b;
	public static final int activity_userInfo_more_ll = 0x7f09010c;
	public static final int activity_userInfo_nickname_ll = 0x7f09010d;
	public static final int activity_userInfo_nickname_tv = 0x7f09010e;
	public static final int activity_userInfo_uid_tv = 0x7f09010f;
	/**
	 * activity_welcome closes the activity_ run at 0x7f090110, position 272. The next name, add,
	 * therefore gets 0x7f090111.
	 */
	public static final int activity_welcome = 0x7f090110;
	/**
	 * add is a prefix of add_friend_myUid_tv and the names after it, so it sorts first among them
	 * at position 273.
	 */
	public static final int add = 0x7f090111;
	public static final int add_friend_myUid_tv = 0x7f090112;
	public static final int add_friend_search_ll = 0x7f090113;
	public static final int add_rl = 0x7f090114;
	public static final int add_second = 0x7f090115;
	public static final int add_second_empty_tv = 0x7f090116;
	public static final int add_second_left = 0x7f090117;
	public static final int add_second_search_rl = 0x7f090118;
	public static final int add_second_tv = 0x7f090119;
	public static final int add_view_ll = 0x7f09011a;
	/**
	 * alertTitle, all and always are ordered by their third characters: 'e' before 'l', then all
	 * as a prefix before always. Their values are 0x11b, 0x11c and 0x11d.
	 */
	public static final int alertTitle = 0x7f09011b;
	public static final int all = 0x7f09011c;
	public static final int always = 0x7f09011d;
	public static final int async = 0x7f09011e;
	public static final int audioRecord = 0x7f09011f;
	public static final int audioTextSwitchLayout = 0x7f090120;
	public static final int auto = 0x7f090121;
	public static final int barrier = 0x7f090122;
	public static final int beginning = 0x7f090123;
	public static final int blocking = 0x7f090124;
	public static final int bottom = 0x7f090125;
	/**
	 * bt_login_login and bt_login_send come before btnCancel because '_' (0x5F) sorts below 'n'
	 * (0x6E) at the third character. btnCancel and btnSubmit then come before btn_cancel because
	 * 'C' and 'S' are below '_'.
	 */
	public static final int bt_login_login = 0x7f090126;
	public static final int bt_login_send = 0x7f090127;
	public static final int btnCancel = 0x7f090128;
	public static final int btnSubmit = 0x7f090129;
	public static final int btn_cancel = 0x7f09012a;
	public static final int btn_commit = 0x7f09012b;
	public static final int btn_done = 0x7f09012c;
	public static final int btn_group_submit = 0x7f09012d;
	public static final int btn_neg = 0x7f09012e;
	public static final int btn_pos = 0x7f09012f;
	public static final int btn_submit = 0x7f090130;
	/**
	 * The buttonXxx names all precede button_grant_permission, because every uppercase letter
	 * sorts below '_'. That places button_grant_permission at 0x7f090136, after buttonTextMessage.
	 */
	public static final int buttonAudioMessage = 0x7f090131;
	public static final int buttonMoreFuntionInText = 0x7f090132;
	public static final int buttonPanel = 0x7f090133;
	public static final int buttonSendMessage = 0x7f090134;
	public static final int buttonTextMessage = 0x7f090135;
	public static final int button_grant_permission = 0x7f090136;
	public static final int camera = 0x7f090137;
	public static final int cancel_action = 0x7f090138;
	public static final int cancel_btn = 0x7f090139;
	public static final int cb_user_agree = 0x7f09013a;
	/**
	 * This lowercase center (0x7f09013b) is unrelated to the uppercase CENTER at 0x7f090008. Only
	 * the spelling used at the call site decides which int is read.
	 */
	public static final int center = 0x7f09013b;
	public static final int center_horizontal = 0x7f09013c;
	public static final int center_vertical = 0x7f09013d;
	public static final int chains = 0x7f09013e;
	public static final int changing = 0x7f09013f;
	public static final int chat_add_iv = 0x7f090140;
	public static final int chat_add_ll = 0x7f090141;
	public static final int chat_camera_ll = 0x7f090142;
	public static final int chat_copy_ll = 0x7f090143;
	public static final int chat_emoji_iv = 0x7f090144;
	public static final int chat_et = 0x7f090145;
	public static final int chat_input_ll = 0x7f090146;
	public static final int chat_pic_ll = 0x7f090147;
	public static final int check = 0x7f090148;
	public static final int checkbox = 0x7f090149;
	public static final int chronometer = 0x7f09014a;
	public static final int circle = 0x7f09014b;
	public static final int clamp = 0x7f09014c;
	public static final int click = 0x7f09014d;
	public static final int clip_horizontal = 0x7f09014e;
	public static final int clip_vertical = 0x7f09014f;
	public static final int collapseActionView = 0x7f090150;
	public static final int common_horizontal_line = 0x7f090151;
	/**
	 * contact_ names precede contacts_title_tv because '_' sorts below 's'. container then follows
	 * contacts_view because, after "conta", 'c' sorts below 'i'.
	 */
	public static final int contact_listView = 0x7f090152;
	public static final int contact_select_area = 0x7f090153;
	public static final int contact_select_area_grid = 0x7f090154;
	public static final int contact_select_area_head = 0x7f090155;
	public static final int contact_select_area_image = 0x7f090156;
	public static final int contact_sidebar = 0x7f090157;
	public static final int contacts_title_tv = 0x7f090158;
	public static final int contacts_view = 0x7f090159;
	public static final int container = 0x7f09015a;
	public static final int content = 0x7f09015b;
	public static final int contentPanel = 0x7f09015c;
	public static final int content_container = 0x7f09015d;
	public static final int coordinator = 0x7f09015e;
	public static final int countryCodeHolder = 0x7f09015f;
	public static final int crop_image = 0x7f090160;
	public static final int custom = 0x7f090161;
	public static final int customPanel = 0x7f090162;
	public static final int day = 0x7f090163;
	public static final int decor_content_parent = 0x7f090164;
	public static final int default_activity_button = 0x7f090165;
	public static final int design_bottom_sheet = 0x7f090166;
	public static final int design_menu_item_action_area = 0x7f090167;
	public static final int design_menu_item_action_area_stub = 0x7f090168;
	public static final int design_menu_item_text = 0x7f090169;
	public static final int design_navigation_view = 0x7f09016a;
	public static final int dimensions = 0x7f09016b;
	public static final int direct = 0x7f09016c;
	public static final int disableHome = 0x7f09016d;
	public static final int done_cancel_bar = 0x7f09016e;
	public static final int ease = 0x7f09016f;
	/**
	 * editTextMessage, editText_search and edit_query sort in that order. 'M' sorts below '_', and
	 * at the fifth character 'T' sorts below '_'. This gives them 0x170, 0x171 and 0x172.
	 */
	public static final int editTextMessage = 0x7f090170;
	public static final int editText_search = 0x7f090171;
	public static final int edit_query = 0x7f090172;
	/**
	 * emoj_tab_view and emoj_tab_view_container precede emojiLayout because '_' sorts below 'i'.
	 * emojiLayout then precedes emoji_button because 'L' sorts below '_'.
	 */
	public static final int emoj_tab_view = 0x7f090173;
	public static final int emoj_tab_view_container = 0x7f090174;
	public static final int emojiLayout = 0x7f090175;
	public static final int emoji_button = 0x7f090176;
	public static final int emoji_send = 0x7f090177;
	public static final int emoticon_picker_view = 0x7f090178;
	public static final int empty_line = 0x7f090179;
	public static final int end = 0x7f09017a;
	public static final int end_padder = 0x7f09017b;
	public static final int enterAlways = 0x7f09017c;
	public static final int enterAlwaysCollapsed = 0x7f09017d;
	public static final int et_input = 0x7f09017e;
	public static final int et_login_code = 0x7f09017f;
	public static final int et_login_phone = 0x7f090180;
	public static final int et_upload_nickname = 0x7f090181;
	public static final int exitUntilCollapsed = 0x7f090182;
	public static final int expand_activities_button = 0x7f090183;
	public static final int expanded_menu = 0x7f090184;
	public static final int fastscroll = 0x7f090185;
	/**
	 * fill, fill_horizontal, fill_vertical and filled take 0x186 to 0x189. filled comes last
	 * because '_' (0x5F) sorts below 'e' (0x65).
	 */
	public static final int fill = 0x7f090186;
	public static final int fill_horizontal = 0x7f090187;
	public static final int fill_vertical = 0x7f090188;
	public static final int filled = 0x7f090189;
	public static final int finish_btn = 0x7f09018a;
	public static final int first_image = 0x7f09018b;
	public static final int fixed = 0x7f09018c;
	public static final int fl_content = 0x7f09018d;
	public static final int fl_view = 0x7f09018e;
	public static final int folder_list = 0x7f09018f;
	public static final int forever = 0x7f090190;
	public static final int frame_layout_album_select = 0x7f090191;
	/**
	 * All friend_ names precede frienditem and friendname because '_' sorts below every lowercase
	 * letter. This is why frienditem sits at 0x19e, after friend_verification_num.
	 */
	public static final int friend_check_back_iv = 0x7f090192;
	public static final int friend_check_clear_iv = 0x7f090193;
	public static final int friend_check_et = 0x7f090194;
	public static final int friend_check_send_tv = 0x7f090195;
	public static final int friend_id = 0x7f090196;
	public static final int friend_photo = 0x7f090197;
	public static final int friend_remark_setting_back_iv = 0x7f090198;
	public static final int friend_remark_setting_commit_tv = 0x7f090199;
	public static final int friend_remark_setting_remark_et = 0x7f09019a;
	public static final int friend_remark_setting_telephone_et = 0x7f09019b;
	public static final int friend_setting_back_iv = 0x7f09019c;
	public static final int friend_verification_num = 0x7f09019d;
	public static final int frienditem = 0x7f09019e;
	public static final int friendname = 0x7f09019f;
	public static final int fullWebView = 0x7f0901a0;
	public static final int ghost_view = 0x7f0901a1;
	public static final int gone = 0x7f0901a2;
	public static final int grid_view_album_select = 0x7f0901a3;
	public static final int grid_view_image_select = 0x7f0901a4;
	public static final int group_dialog = 0x7f0901a5;
	public static final int group_divider = 0x7f0901a6;
	public static final int group_ll = 0x7f0901a7;
	public static final int groups = 0x7f0901a8;
	public static final int height = 0x7f0901a9;
	/**
	 * home, homeAsUp and then home_add_iv follow one another. The bare prefix comes first, and 'A'
	 * sorts below '_'.
	 */
	public static final int home = 0x7f0901aa;
	public static final int homeAsUp = 0x7f0901ab;
	public static final int home_add_iv = 0x7f0901ac;
	public static final int home_recyclerView = 0x7f0901ad;
	public static final int home_title_tv = 0x7f0901ae;
	public static final int hour = 0x7f0901af;
	public static final int ib_goToAddFriend = 0x7f0901b0;
	public static final int icon = 0x7f0901b1;
	public static final int icon_group = 0x7f0901b2;
	/**
	 * The id_ names follow icon_group because "id" sorts after "ic". Within them, id_tag_pageset
	 * precedes id_titleBar because 'a' sorts below 'i'.
	 */
	public static final int id_autolayout = 0x7f0901b3;
	public static final int id_ll_ok = 0x7f0901b4;
	public static final int id_ll_root = 0x7f0901b5;
	public static final int id_tag_pageset = 0x7f0901b6;
	public static final int id_titleBar = 0x7f0901b7;
	public static final int id_toolbar_left = 0x7f0901b8;
	public static final int id_toolbar_right = 0x7f0901b9;
	public static final int ifRoom = 0x7f0901ba;
	public static final int im_state_permission_camera = 0x7f0901bb;
	public static final int im_state_permission_network = 0x7f0901bc;
	public static final int im_state_permission_read = 0x7f0901bd;
	public static final int im_state_permission_record_audio = 0x7f0901be;
	public static final int im_state_permission_write = 0x7f0901bf;
	/**
	 * im_state_permission_ names precede image because '_' sorts below 'a'. image, imageView_arrow
	 * and image_flag then follow in that order, at 0x1c0, 0x1c1 and 0x1c2.
	 */
	public static final int image = 0x7f0901c0;
	public static final int imageView_arrow = 0x7f0901c1;
	public static final int image_flag = 0x7f0901c2;
	public static final int image_num = 0x7f0901c3;
	public static final int image_view_album_image = 0x7f0901c4;
	public static final int image_view_crop = 0x7f0901c5;
	public static final int image_view_image_select = 0x7f0901c6;
	public static final int image_view_state_aspect_ratio = 0x7f0901c7;
	public static final int image_view_state_rotate = 0x7f0901c8;
	public static final int image_view_state_scale = 0x7f0901c9;
	/**
	 * imgEmoji through imgView come after every image name because "ima" sorts below "img".
	 * img_clear_query follows imgView because 'V' sorts below '_'.
	 */
	public static final int imgEmoji = 0x7f0901ca;
	public static final int imgRichpushBtnBack = 0x7f0901cb;
	public static final int imgView = 0x7f0901cc;
	public static final int img_clear_query = 0x7f0901cd;
	public static final int img_dismiss = 0x7f0901ce;
	public static final int img_line = 0x7f0901cf;
	public static final int info = 0x7f0901d0;
	public static final int invisible = 0x7f0901d1;
	public static final int italic = 0x7f0901d2;
	public static final int item_aiv_friend_image = 0x7f0901d3;
	public static final int item_touch_helper_previous_elevation = 0x7f0901d4;
	public static final int item_tv_friend_name_single = 0x7f0901d5;
	public static final int iv_delete = 0x7f0901d6;
	public static final int iv_dot = 0x7f0901d7;
	public static final int iv_icon = 0x7f0901d8;
	public static final int iv_photo = 0x7f0901d9;
	public static final int iv_picture = 0x7f0901da;
	public static final int iv_play = 0x7f0901db;
	/**
	 * jmui_loading_img is at position 476, since 0x1dc = 1×256 + 13×16 + 12 = 476. Its value is
	 * therefore 0x7f090000 + 476 = 0x7f0901dc.
	 */
	public static final int jmui_loading_img = 0x7f0901dc;
	public static final int jmui_loading_txt = 0x7f0901dd;
	/**
	 * lLayout_content sorts before labeled because uppercase 'L' (0x4C) is below lowercase 'a'
	 * (0x61) at the second character.
	 */
	public static final int lLayout_content = 0x7f0901de;
	public static final int labeled = 0x7f0901df;
	public static final int largeLabel = 0x7f0901e0;
	public static final int last_click_time = 0x7f0901e1;
	public static final int lay_down = 0x7f0901e2;
	public static final int layout_aspect_ratio = 0x7f0901e3;
	public static final int layout_chat = 0x7f0901e4;
	public static final int layout_login_after = 0x7f0901e5;
	public static final int layout_login_before = 0x7f0901e6;
	public static final int layout_rotate_wheel = 0x7f0901e7;
	public static final int layout_scale_wheel = 0x7f0901e8;
	public static final int layout_scr_bottom = 0x7f0901e9;
	/**
	 * This lowercase left (0x7f0901ea) is separate from LEFT (0x7f090024). The two differ by 454
	 * positions.
	 */
	public static final int left = 0x7f0901ea;
	public static final int left_back = 0x7f0901eb;
	public static final int letter_hint_tv = 0x7f0901ec;
	/**
	 * line, line1, line3, line_view and linear_flag_border take 0x1ed to 0x1f1. The order holds
	 * because the characters after "line" compare as digits, then '_', then 'a'.
	 */
	public static final int line = 0x7f0901ed;
	public static final int line1 = 0x7f0901ee;
	public static final int line3 = 0x7f0901ef;
	public static final int line_view = 0x7f0901f0;
	public static final int linear_flag_border = 0x7f0901f1;
	public static final int linear_flag_holder = 0x7f0901f2;
	/**
	 * listMode precedes list_barrier because 'M' sorts below '_'. list_item, being a prefix, then
	 * precedes all the longer list_item_ names.
	 */
	public static final int listMode = 0x7f0901f3;
	public static final int list_barrier = 0x7f0901f4;
	public static final int list_item = 0x7f0901f5;
	/**
	 * list_item_ names run from 0x1f6 to 0x223, forty-six values. Within them,
	 * list_item_groupUser_footer_tv precedes list_item_group_list_riv because 'U' sorts below '_'.
	 */
	public static final int list_item_black_avatar_riv = 0x7f0901f6;
	public static final int list_item_black_nickname_tv = 0x7f0901f7;
	public static final int list_item_black_rl = 0x7f0901f8;
	public static final int list_item_chat_system_message_tv = 0x7f0901f9;
	public static final int list_item_chat_system_time_tv = 0x7f0901fa;
	public static final int list_item_feedback_complaint_riv = 0x7f0901fb;
	public static final int list_item_groupList_avatar_riv = 0x7f0901fc;
	public static final int list_item_groupList_divideLine = 0x7f0901fd;
	public static final int list_item_groupList_footer_tv = 0x7f0901fe;
	public static final int list_item_groupList_name_tv = 0x7f0901ff;
	public static final int list_item_groupList_rl = 0x7f090200;
	public static final int list_item_groupUser_footer_tv = 0x7f090201;
	public static final int list_item_group_list_riv = 0x7f090202;
	public static final int list_item_group_list_tv = 0x7f090203;
	public static final int list_item_home_avatar = 0x7f090204;
	public static final int list_item_home_content = 0x7f090205;
	public static final int list_item_home_footer_tv = 0x7f090206;
	public static final int list_item_home_ll = 0x7f090207;
	public static final int list_item_home_muted_iv = 0x7f090208;
	public static final int list_item_home_name = 0x7f090209;
	public static final int list_item_home_no_network_tv = 0x7f09020a;
	public static final int list_item_home_red = 0x7f09020b;
	public static final int list_item_home_red_count_tv = 0x7f09020c;
	public static final int list_item_home_remove_ll = 0x7f09020d;
	public static final int list_item_home_sending_iv = 0x7f09020e;
	public static final int list_item_home_swipeLayout = 0x7f09020f;
	public static final int list_item_home_text_ll = 0x7f090210;
	public static final int list_item_home_time = 0x7f090211;
	public static final int list_item_newFriend_avatar = 0x7f090212;
	public static final int list_item_newFriend_content = 0x7f090213;
	public static final int list_item_newFriend_nickname = 0x7f090214;
	public static final int list_item_newFriend_noPending = 0x7f090215;
	public static final int list_item_newFriend_pending = 0x7f090216;
	public static final int list_item_newFriend_remove_ll = 0x7f090217;
	public static final int list_item_newFriend_rl = 0x7f090218;
	public static final int list_item_others_avatar_iv = 0x7f090219;
	public static final int list_item_others_content_tv = 0x7f09021a;
	public static final int list_item_others_nickname_tv = 0x7f09021b;
	public static final int list_item_others_pic_riv = 0x7f09021c;
	public static final int list_item_others_time_tv = 0x7f09021d;
	public static final int list_item_user_content_tv = 0x7f09021e;
	public static final int list_item_user_iv = 0x7f09021f;
	public static final int list_item_user_loading_iv = 0x7f090220;
	public static final int list_item_user_pic_riv = 0x7f090221;
	public static final int list_item_user_time_tv = 0x7f090222;
	public static final int list_item_user_warning_iv = 0x7f090223;
	/**
	 * ll sorts after every list_ name because the second characters compare as 'i' below 'l'. It
	 * takes 0x224, followed by ll_check and ll_root.
	 */
	public static final int ll = 0x7f090224;
	public static final int ll_check = 0x7f090225;
	public static final int ll_root = 0x7f090226;
	/**
	 * The load_more_ names precede loading and its variants because '_' sorts below 'i'. This
	 * gives 0x227 to 0x229 before loading at 0x22a.
	 */
	public static final int load_more_load_end_view = 0x7f090227;
	public static final int load_more_load_fail_view = 0x7f090228;
	public static final int load_more_loading_view = 0x7f090229;
	public static final int loading = 0x7f09022a;
	public static final int loading_animation = 0x7f09022b;
	public static final int loading_progress = 0x7f09022c;
	public static final int loading_text = 0x7f09022d;
	public static final int loading_view = 0x7f09022e;
	public static final int login_check_area = 0x7f09022f;
	public static final int longClick = 0x7f090230;
	public static final int longImg = 0x7f090231;
	/**
	 * mViewPager comes first among the m names because uppercase 'V' sorts below every lowercase
	 * letter. It takes 0x7f090232.
	 */
	public static final int mViewPager = 0x7f090232;
	public static final int main_bottomBar = 0x7f090233;
	public static final int masked = 0x7f090234;
	public static final int media_actions = 0x7f090235;
	public static final int menu_crop = 0x7f090236;
	public static final int menu_item_add_image = 0x7f090237;
	public static final int menu_loader = 0x7f090238;
	public static final int menu_title_bar = 0x7f090239;
	public static final int message = 0x7f09023a;
	public static final int messageActivityBottomLayout = 0x7f09023b;
	public static final int middle = 0x7f09023c;
	/**
	 * min precedes the mine_ names as a prefix, and mini follows them because 'e' sorts below 'i'.
	 * The values run from 0x23d through 0x244.
	 */
	public static final int min = 0x7f09023d;
	public static final int mine_avatar_iv = 0x7f09023e;
	public static final int mine_nickname_tv = 0x7f09023f;
	public static final int mine_setting_ll = 0x7f090240;
	public static final int mine_title_tv = 0x7f090241;
	public static final int mine_uid_tv = 0x7f090242;
	public static final int mine_userInfo_rl = 0x7f090243;
	public static final int mini = 0x7f090244;
	public static final int mirror = 0x7f090245;
	public static final int month = 0x7f090246;
	public static final int msg_point_tv = 0x7f090247;
	public static final int mtrl_child_content_container = 0x7f090248;
	public static final int mtrl_internal_children_alpha_tag = 0x7f090249;
	public static final int multiply = 0x7f09024a;
	public static final int musicSeekBar = 0x7f09024b;
	public static final int navigation_header_container = 0x7f09024c;
	public static final int navigation_ll = 0x7f09024d;
	public static final int never = 0x7f09024e;
	public static final int newFriend_date_tv = 0x7f09024f;
	public static final int no_connect = 0x7f090250;
	public static final int none = 0x7f090251;
	public static final int normal = 0x7f090252;
	public static final int notification_background = 0x7f090253;
	public static final int notification_main_column = 0x7f090254;
	public static final int notification_main_column_container = 0x7f090255;
	/**
	 * options1, options2 and options3 precede optionspicker because digits sort below lowercase
	 * letters. Their values are 0x256, 0x257, 0x258 and 0x259.
	 */
	public static final int options1 = 0x7f090256;
	public static final int options2 = 0x7f090257;
	public static final int options3 = 0x7f090258;
	public static final int optionspicker = 0x7f090259;
	public static final int outline = 0x7f09025a;
	public static final int outmost_container = 0x7f09025b;
	public static final int packed = 0x7f09025c;
	public static final int parallax = 0x7f09025d;
	public static final int parent = 0x7f09025e;
	public static final int parentPanel = 0x7f09025f;
	public static final int parent_matrix = 0x7f090260;
	public static final int percent = 0x7f090261;
	public static final int picture_id_preview = 0x7f090262;
	public static final int picture_left_back = 0x7f090263;
	public static final int picture_recycler = 0x7f090264;
	public static final int picture_right = 0x7f090265;
	public static final int picture_title = 0x7f090266;
	public static final int picture_tv_cancel = 0x7f090267;
	public static final int picture_tv_img_num = 0x7f090268;
	public static final int picture_tv_ok = 0x7f090269;
	public static final int picture_tv_photo = 0x7f09026a;
	public static final int picture_tv_video = 0x7f09026b;
	public static final int pin = 0x7f09026c;
	public static final int popLayoutId = 0x7f09026d;
	public static final int pop_add_friend_ll = 0x7f09026e;
	public static final int pop_group_chat_ll = 0x7f09026f;
	public static final int preferenceDivider = 0x7f090270;
	public static final int press = 0x7f090271;
	public static final int preview_image = 0x7f090272;
	public static final int preview_pager = 0x7f090273;
	public static final int progress_bar_album_select = 0x7f090274;
	public static final int progress_bar_image_select = 0x7f090275;
	public static final int progress_circular = 0x7f090276;
	public static final int progress_horizontal = 0x7f090277;
	public static final int pull_out = 0x7f090278;
	/**
	 * pushPrograssBar precedes every push_notification_ name because uppercase 'P' sorts below
	 * '_'. Its value is 0x7f090279.
	 */
	public static final int pushPrograssBar = 0x7f090279;
	/**
	 * push_notification_bg is at position 634, since 0x27a = 2×256 + 7×16 + 10 = 634. The
	 * push_notification_ group continues to 0x289, with push_root_view following at 0x28a.
	 */
	public static final int push_notification_bg = 0x7f09027a;
	public static final int push_notification_big_icon = 0x7f09027b;
	public static final int push_notification_content = 0x7f09027c;
	public static final int push_notification_content_one_line = 0x7f09027d;
	public static final int push_notification_date = 0x7f09027e;
	public static final int push_notification_dot = 0x7f09027f;
	public static final int push_notification_layout_lefttop = 0x7f090280;
	public static final int push_notification_small_icon = 0x7f090281;
	public static final int push_notification_style_1 = 0x7f090282;
	public static final int push_notification_style_1_big_icon = 0x7f090283;
	public static final int push_notification_style_1_content = 0x7f090284;
	public static final int push_notification_style_1_date = 0x7f090285;
	public static final int push_notification_style_1_title = 0x7f090286;
	public static final int push_notification_style_default = 0x7f090287;
	public static final int push_notification_sub_title = 0x7f090288;
	public static final int push_notification_title = 0x7f090289;
	public static final int push_root_view = 0x7f09028a;
	public static final int radio = 0x7f09028b;
	public static final int rectangle = 0x7f09028c;
	/**
	 * recyclerView precedes recycler_countryDialog because 'V' sorts below '_'. The two take 0x28d
	 * and 0x28e.
	 */
	public static final int recyclerView = 0x7f09028d;
	public static final int recycler_countryDialog = 0x7f09028e;
	public static final int red_point = 0x7f09028f;
	public static final int repeat = 0x7f090290;
	/**
	 * This lowercase right (0x7f090291) is a different constant from RIGHT (0x7f090038).
	 * right_icon and right_side follow it as longer names sharing the prefix.
	 */
	public static final int right = 0x7f090291;
	public static final int right_icon = 0x7f090292;
	public static final int right_side = 0x7f090293;
	public static final int ripple = 0x7f090294;
	/**
	 * rlClickConsumer and rlRichpushTitleBar precede the rl_ names because uppercase letters sort
	 * below '_'. This places rl_bottom at 0x297.
	 */
	public static final int rlClickConsumer = 0x7f090295;
	public static final int rlRichpushTitleBar = 0x7f090296;
	public static final int rl_bottom = 0x7f090297;
	public static final int rl_first_image = 0x7f090298;
	public static final int rl_holder = 0x7f090299;
	public static final int rl_picture_title = 0x7f09029a;
	public static final int rl_query_holder = 0x7f09029b;
	public static final int rl_title = 0x7f09029c;
	public static final int rotate_scroll_wheel = 0x7f09029d;
	public static final int rv_topbar = 0x7f09029e;
	/**
	 * sLayout_content precedes save_image_matrix because uppercase 'L' sorts below lowercase 'a'.
	 * It takes 0x29f.
	 */
	public static final int sLayout_content = 0x7f09029f;
	public static final int save_image_matrix = 0x7f0902a0;
	public static final int save_non_transition_alpha = 0x7f0902a1;
	public static final int save_scale_type = 0x7f0902a2;
	public static final int scale_scroll_wheel = 0x7f0902a3;
	/**
	 * scrPlugin precedes screen because uppercase 'P' sorts below lowercase 'e'. scroll then
	 * precedes scrollIndicatorDown, and scrollView precedes scrollable because 'V' sorts below
	 * 'a'.
	 */
	public static final int scrPlugin = 0x7f0902a4;
	public static final int screen = 0x7f0902a5;
	public static final int scroll = 0x7f0902a6;
	public static final int scrollIndicatorDown = 0x7f0902a7;
	public static final int scrollIndicatorUp = 0x7f0902a8;
	public static final int scrollView = 0x7f0902a9;
	public static final int scrollable = 0x7f0902aa;
	public static final int search_badge = 0x7f0902ab;
	public static final int search_bar = 0x7f0902ac;
	public static final int search_button = 0x7f0902ad;
	public static final int search_cancel = 0x7f0902ae;
	public static final int search_close_btn = 0x7f0902af;
	public static final int search_edit_frame = 0x7f0902b0;
	public static final int search_et = 0x7f0902b1;
	public static final int search_go_btn = 0x7f0902b2;
	public static final int search_mag_icon = 0x7f0902b3;
	public static final int search_plate = 0x7f0902b4;
	public static final int search_src_text = 0x7f0902b5;
	public static final int search_title = 0x7f0902b6;
	public static final int search_view = 0x7f0902b7;
	public static final int search_voice_btn = 0x7f0902b8;
	public static final int second = 0x7f0902b9;
	public static final int section_tv = 0x7f0902ba;
	/**
	 * select_ names precede selected because '_' sorts below 'e'. selected, selected_cb and
	 * selected_num then take 0x2bf to 0x2c1.
	 */
	public static final int select_bar_layout = 0x7f0902bb;
	public static final int select_dialog_listview = 0x7f0902bc;
	public static final int select_friend_title = 0x7f0902bd;
	public static final int select_friend_view = 0x7f0902be;
	public static final int selected = 0x7f0902bf;
	public static final int selected_cb = 0x7f0902c0;
	public static final int selected_num = 0x7f0902c1;
	public static final int sendLayout = 0x7f0902c2;
	public static final int shortcut = 0x7f0902c3;
	public static final int showCustom = 0x7f0902c4;
	public static final int showHome = 0x7f0902c5;
	public static final int showTitle = 0x7f0902c6;
	public static final int sidebar = 0x7f0902c7;
	public static final int slide = 0x7f0902c8;
	public static final int smallLabel = 0x7f0902c9;
	public static final int snackbar_action = 0x7f0902ca;
	public static final int snackbar_text = 0x7f0902cb;
	public static final int snap = 0x7f0902cc;
	public static final int snapMargins = 0x7f0902cd;
	public static final int spacer = 0x7f0902ce;
	public static final int split_action_bar = 0x7f0902cf;
	public static final int spread = 0x7f0902d0;
	public static final int spread_inside = 0x7f0902d1;
	/**
	 * src_atop, src_in and src_over take 0x2d2, 0x2d3 and 0x2d4, ordered by the letter after the
	 * underscore.
	 */
	public static final int src_atop = 0x7f0902d2;
	public static final int src_in = 0x7f0902d3;
	public static final int src_over = 0x7f0902d4;
	public static final int standard = 0x7f0902d5;
	public static final int start = 0x7f0902d6;
	/**
	 * state_aspect_ratio, state_rotate and state_scale precede status_bar_latest_event_content
	 * because, after "stat", 'e' sorts below 'u'.
	 */
	public static final int state_aspect_ratio = 0x7f0902d7;
	public static final int state_rotate = 0x7f0902d8;
	public static final int state_scale = 0x7f0902d9;
	public static final int status_bar_latest_event_content = 0x7f0902da;
	public static final int sticker_desc_label = 0x7f0902db;
	public static final int sticker_thumb_image = 0x7f0902dc;
	public static final int sticky_list_view = 0x7f0902dd;
	public static final int stretch = 0x7f0902de;
	public static final int submenuarrow = 0x7f0902df;
	public static final int submit_area = 0x7f0902e0;
	public static final int switchLayout = 0x7f0902e1;
	public static final int tabMode = 0x7f0902e2;
	public static final int tab_icon_iv = 0x7f0902e3;
	public static final int tab_text_tv = 0x7f0902e4;
	public static final int tag_transition_group = 0x7f0902e5;
	public static final int tag_unhandled_key_event_manager = 0x7f0902e6;
	public static final int tag_unhandled_key_listeners = 0x7f0902e7;
	/**
	 * text, text2, textMessageLayout and the later textXxx names sort as prefix, then digit, then
	 * uppercase letters. All of them precede text_input_password_toggle because every uppercase
	 * letter is below '_'.
	 */
	public static final int text = 0x7f0902e8;
	public static final int text2 = 0x7f0902e9;
	public static final int textMessageLayout = 0x7f0902ea;
	public static final int textSpacerNoButtons = 0x7f0902eb;
	public static final int textSpacerNoTitle = 0x7f0902ec;
	public static final int textStart = 0x7f0902ed;
	public static final int textView_code = 0x7f0902ee;
	public static final int textView_countryName = 0x7f0902ef;
	public static final int textView_noresult = 0x7f0902f0;
	public static final int textView_selectedCountry = 0x7f0902f1;
	public static final int textView_title = 0x7f0902f2;
	/**
	 * text_input_password_toggle and text_view_ names come before textinput_ names because, at the
	 * fifth character, '_' (0x5F) sorts below 'i' (0x69). The textinput_ group then takes 0x2f9 to
	 * 0x2fb.
	 */
	public static final int text_input_password_toggle = 0x7f0902f3;
	public static final int text_view_album_name = 0x7f0902f4;
	public static final int text_view_error = 0x7f0902f5;
	public static final int text_view_request_permission = 0x7f0902f6;
	public static final int text_view_rotate = 0x7f0902f7;
	public static final int text_view_scale = 0x7f0902f8;
	public static final int textinput_counter = 0x7f0902f9;
	public static final int textinput_error = 0x7f0902fa;
	public static final int textinput_helper_text = 0x7f0902fb;
	/**
	 * time precedes timepicker as a prefix. title, titleDividerNoCustom and title_template follow
	 * in prefix, uppercase, underscore order.
	 */
	public static final int time = 0x7f0902fc;
	public static final int timepicker = 0x7f0902fd;
	public static final int title = 0x7f0902fe;
	public static final int titleDividerNoCustom = 0x7f0902ff;
	public static final int title_template = 0x7f090300;
	public static final int toolbar = 0x7f090301;
	/**
	 * top, topPanel and top_divider_line precede touch_outside because "top" sorts below "tou".
	 * They take 0x303, 0x304 and 0x305.
	 */
	public static final int toolbar_title = 0x7f090302;
	public static final int top = 0x7f090303;
	public static final int topPanel = 0x7f090304;
	public static final int top_divider_line = 0x7f090305;
	public static final int touch_outside = 0x7f090306;
	public static final int transition_current_scene = 0x7f090307;
	public static final int transition_layout_save = 0x7f090308;
	public static final int transition_position = 0x7f090309;
	public static final int transition_scene_layoutid_cache = 0x7f09030a;
	public static final int transition_transform = 0x7f09030b;
	/**
	 * tvRichpushTitle and tvTitle precede every tv_ name because uppercase letters sort below '_'.
	 * Within tv_, tv_PlayPause, tv_Quit and tv_Stop come before tv_content for the same reason.
	 */
	public static final int tvRichpushTitle = 0x7f09030c;
	public static final int tvTitle = 0x7f09030d;
	public static final int tv_PlayPause = 0x7f09030e;
	public static final int tv_Quit = 0x7f09030f;
	public static final int tv_Stop = 0x7f090310;
	public static final int tv_content = 0x7f090311;
	public static final int tv_dg_iv = 0x7f090312;
	public static final int tv_dg_message = 0x7f090313;
	public static final int tv_duration = 0x7f090314;
	public static final int tv_empty = 0x7f090315;
	public static final int tv_folder_name = 0x7f090316;
	public static final int tv_img_num = 0x7f090317;
	public static final int tv_isGif = 0x7f090318;
	public static final int tv_item_delete = 0x7f090319;
	public static final int tv_login_area = 0x7f09031a;
	public static final int tv_login_code = 0x7f09031b;
	public static final int tv_login_get = 0x7f09031c;
	public static final int tv_login_hint = 0x7f09031d;
	public static final int tv_login_num = 0x7f09031e;
	public static final int tv_login_phone = 0x7f09031f;
	public static final int tv_login_phoneNum = 0x7f090320;
	public static final int tv_long_chart = 0x7f090321;
	public static final int tv_message = 0x7f090322;
	public static final int tv_musicStatus = 0x7f090323;
	public static final int tv_musicTime = 0x7f090324;
	public static final int tv_musicTotal = 0x7f090325;
	public static final int tv_noFilter = 0x7f090326;
	public static final int tv_noFriend = 0x7f090327;
	public static final int tv_ok = 0x7f090328;
	public static final int tv_prompt = 0x7f090329;
	public static final int tv_sign = 0x7f09032a;
	public static final int tv_title = 0x7f09032b;
	public static final int tv_title_camera = 0x7f09032c;
	public static final int tv_upload_agree = 0x7f09032d;
	public static final int tv_upload_agreement = 0x7f09032e;
	public static final int tv_user_content = 0x7f09032f;
	public static final int txt_cancel = 0x7f090330;
	public static final int txt_msg = 0x7f090331;
	public static final int txt_title = 0x7f090332;
	public static final int txt_title_line = 0x7f090333;
	/**
	 * ucrop is at position 820, since 0x334 = 3×256 + 3×16 + 4 = 820. The three longer ucrop_
	 * names follow it at 0x335 to 0x337.
	 */
	public static final int ucrop = 0x7f090334;
	public static final int ucrop_frame = 0x7f090335;
	public static final int ucrop_mulit_photobox = 0x7f090336;
	public static final int ucrop_photobox = 0x7f090337;
	public static final int uniform = 0x7f090338;
	public static final int unlabeled = 0x7f090339;
	public static final int up = 0x7f09033a;
	public static final int upload_image = 0x7f09033b;
	public static final int useLogo = 0x7f09033c;
	public static final int verify_ll = 0x7f09033d;
	public static final int video_view = 0x7f09033e;
	public static final int view_alpha = 0x7f09033f;
	public static final int view_line = 0x7f090340;
	public static final int view_offset_helper = 0x7f090341;
	public static final int view_overlay = 0x7f090342;
	public static final int visible = 0x7f090343;
	public static final int welcome_icon = 0x7f090344;
	public static final int width = 0x7f090345;
	public static final int withText = 0x7f090346;
	/**
	 * wrap, wrap_content and the wrapper_ names take 0x347 to 0x34c. wrap_content precedes
	 * wrapper_controls because '_' sorts below 'p'.
	 */
	public static final int wrap = 0x7f090347;
	public static final int wrap_content = 0x7f090348;
	public static final int wrapper_controls = 0x7f090349;
	public static final int wrapper_reset_rotate = 0x7f09034a;
	public static final int wrapper_rotate_by_angle = 0x7f09034b;
	public static final int wrapper_states = 0x7f09034c;
	public static final int wvPopwin = 0x7f09034d;
	/**
	 * The xlistview_ names fill 0x34e to 0x355. The footer names come before the header names
	 * because 'f' sorts below 'h'.
	 */
	public static final int xlistview_footer_content = 0x7f09034e;
	public static final int xlistview_footer_progressbar = 0x7f09034f;
	public static final int xlistview_header_arrow = 0x7f090350;
	public static final int xlistview_header_content = 0x7f090351;
	public static final int xlistview_header_hint_textview = 0x7f090352;
	public static final int xlistview_header_progressbar = 0x7f090353;
	public static final int xlistview_header_text = 0x7f090354;
	public static final int xlistview_header_time = 0x7f090355;
	/**
	 * year is the last name in sort order, at 0x356 = 854. That makes 855 constants in total, with
	 * values 0x7f090000 through 0x7f090356 and no gaps. A name sorting after year would take
	 * 0x7f090357 and leave every existing value unchanged, but a name inserted anywhere earlier
	 * would raise each later value by one.
	 */
	public static final int year = 0x7f090356;
}
