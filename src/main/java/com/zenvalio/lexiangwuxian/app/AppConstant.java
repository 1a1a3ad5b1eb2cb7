/*
 * Holds the app version, the base URL and the shared key strings. TOKEN and CLIENT_ID name
 * SharedPreferences entries that other helpers read and write through SPUtils. It also holds small
 * int codes for item and course states.
 */
package com.zenvalio.lexiangwuxian.app;

import android.os.Environment;

public class AppConstant {

	public static final String APP_VERSION = "4.0.8";
	public static final String BASE_URL = "http://api.sample.example";
	public static final String CODE_OTHER_LOGIN = "999";
	public static final String SYSTEM_ACCOUNT = "system";

	public static final String RECORD_BEAN = "RECORD_BEAN";
	public static final String MENU_SHOW_HIDE = "MENU_SHOW_HIDE";
	/**
	 * The stored key is this string value, not the field name, so lookups must go through the
	 * constant.
	 */
	public static final String EDIT_RECORD = "EDIT_RECOR";

	/**
	 * From here on most keys are not final, so any code can reassign one and change the key for
	 * every later read.
	 */
	public static String LOGIN_NAME = "LOGIN_NAME";
	public static String TOKEN = "TOKEN";
	public static String PAY_PASS = "PAY_PASS";
	public static String USERNAME = "USERNAME";
	public static String USERIMG = "USERIMG";
	public static String AFP_NAME = "AFP_NAME";
	/**
	 * The value differs from the field name; only the value matters as a key.
	 */
	public static String AFP_IMG = "AFP_DMG";
	public static String SMS_VALUE = "SMS_VALUE";
	public static String SMS_ID = "SMS_ID";
	public static String HAD_SEND_SMS_CODE = "HAD_SEND_SMS_CODE";
	public static String IS_FORCE_RETURN = "IS_FORCE_RETURN";
	public static String CLIENT_ID = "CLIENT_ID";
	public static String IM_USER_ID = "IM_USER_ID";
	public static String IS_FINANCIAL_PLANNER = "IS_FINANCIAL_PLANNER";
	public static String TITLE = "TITLE";
	/**
	 * Takes TYPE_IN or TYPE_OUT as its value.
	 */
	public static final String TYPE = "TYPE";
	public static final String TYPE_IN = "in";
	public static final String TYPE_OUT = "out";
	public static String ACCOUNT = "ACCOUNT";
	public static String AFP_ACCOUNT = "AFP_ACCOUNT";
	public static String COLUMN_ID = "COLUMN_ID";
	public static String COLUMN_TITLE = "COLUMN_TITLE";
	/**
	 * Item states numbered 0, 1 and 2.
	 */
	public static final int TYPE_FREE = 0; //自由状态
	public static final int TYPE_SELECTED = 1;
	public static final int TYPE_REMOVE = 2;

	/**
	 * Computed once, when the class loads, from the external storage root. The trailing slash lets
	 * a file name be appended directly.
	 */
	public static final String DOWNLOAD_FOLDER = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/lxwx/";

	/*
	 * 课程类型标记
	 */
	public static String COURSE_BELCOLUMN = "COURSE_BELCOLUMN";
	public static String COURSE_TYPE = "COURSE_TYPE";
	/**
	 * Course states use the same 0, 1, 2 numbering as the item states above.
	 */
	public static final int COURSE_FREE = 0; //自由状态
	public static final int COURSE_SELECTED = 1;
	public static final int COURSE_DOWNLOAD = 2;

	public static String COURSE_ID = "COURSE_ID";

	public static String TPKEY = "TPKEY";
	public static String TPIMG = "TPIMG";
	public static String TPNAME = "TPNAME";
	public static String TPTYPE = "TPTYPE";
	public static String PHONE = "PHONE";
	public static String PURCHASE_STATU = "PURCHASE_STATU";
	public static String VIP_END_TIME = "VIP_END_TIME";


	public static final String HOME_CURRENT_TAB_POSITION = "HOME_CURRENT_TAB_POSITION";

	public static final String UNREAD_MESSAGE = "UNREAD_MESSAGE";
}
