/*
 * Sets up process-wide state when the process starts: logging, utilities, sharing and push SDKs,
 * the HTTP client, a stored client id and the local greenDAO database. After that it starts the
 * three helper singletons. The static context and DaoSession are filled in here and stay null
 * until onCreate has run.
 */
package com.zenvalio.lexiangwuxian.app;

import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.zenvalio.common.baseapp.BaseApplication;
import com.zenvalio.common.commonutils.LogUtils;
import com.zenvalio.lexiangwuxian.greendao.DaoMaster;
import com.zenvalio.lexiangwuxian.greendao.DaoSession;
import com.zenvalio.lexiangwuxian.receiver.JPushManager;
import com.zenvalio.lexiangwuxian.utils.AndroidDevice;
import com.lzy.okgo.OkGo;
import com.mob.MobSDK;

import org.greenrobot.greendao.database.Database;

public class AppApplication extends BaseApplication {

	public static AppApplication mContext;
	private static DaoSession daoSession;

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		}
		LogUtils.logInit(false);
		Utils.init(this);
		MobSDK.init(this);
		new JPushManager(this).initJPush();
		Log.d("ym", "registrationID" + JPushInterface.getRegistrationID(this));
		OkGo.getInstance().init(this);

		// Stores the device id under CLIENT_ID. DateImageHelper reads it back as its clientId
		// request header.
		SPUtils.getInstance().put(AppConstant.CLIENT_ID, AndroidDevice.getAndroidDevice(this).getDeviceId());

		// The database is opened before the helpers start, so later code can count on
		// getDaoSession.
		setupDataBase();
		AlcHelper.getInstance().start(this);
		UpdateHelper.getInstance().start(this);
		DateImageHelper.getInstance().start(this);
	}

	private void setupDataBase() {
		//创建数据库
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "my_db");
		Database db = helper.getWritableDb();
		//获取Dao对象管理者
		daoSession = new DaoMaster(db).newSession();
	}

	/**
	 * Null until onCreate has called setupDataBase.
	 */
	public static DaoSession getDaoSession() {
		return daoSession;
	}

	public static AppApplication getContext() {
		return mContext;
	}

}
