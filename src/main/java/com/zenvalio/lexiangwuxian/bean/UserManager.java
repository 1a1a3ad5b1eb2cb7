/*
 * Persists the login response to shared preferences and registers the push alias and tags for the
 * account. saveUserInfo writes the token, contact and VIP fields and sets a stored flag when the
 * comma-separated role list contains "afp". It then calls setJPushAliasAndTags, which resumes push
 * and turns that same role string into a tag set for the account alias.
 */
package com.zenvalio.lexiangwuxian.bean;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.receiver.JPushManager;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespLogin;

import java.util.HashSet;
import java.util.Set;

/**
 * @desc 用户管理类，保存用户信息并设置极光推送的别名和标签
 */

public class UserManager {
    /**
     * Passed to each new JPushManager.
     */
    private Context mContext;

    public UserManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 保存极光推送的用户名和标签
     *
     * @param account
     * @param roleIds
     */
    public void setJPushAliasAndTags(final String account, final String roleIds) {
        JPushManager jPushManager = new JPushManager(mContext);
        // Push is resumed before the alias is set.
        jPushManager.resumeJPush();
        // Roles become tags through a set, so duplicates collapse, e.g. "a,b,a" gives {a, b}; an
        // empty or null string sends null tags with the alias.
        if (!StringUtils.isEmpty(roleIds)) {
            Set<String> tagSet = new HashSet<String>();
            String[] roleArray = roleIds.split(",");
            for (int i = 0; i < roleArray.length; i++) {
                tagSet.add(roleArray[i]);
            }
            jPushManager.setAliasAndTags(account, tagSet);
        } else {
            jPushManager.setAliasAndTags(account, null);
        }

    }

    /**
     * 保存当前用户，并且设置极光Push保存用户和标签的名称
     *
     * @param respLogin
     */
    public void saveUserInfo(RespLogin respLogin) {
        SPUtils.getInstance().put(AppConstant.TOKEN, respLogin.token);
        SPUtils.getInstance().put(AppConstant.PHONE, respLogin.phone);
        SPUtils.getInstance().put(AppConstant.ACCOUNT, respLogin.account);
        SPUtils.getInstance().put(AppConstant.USERNAME, respLogin.realName);
        SPUtils.getInstance().put(AppConstant.USERIMG, respLogin.headImg);
        SPUtils.getInstance().put(AppConstant.VIP_END_TIME, respLogin.vipEndTime);
        SPUtils.getInstance().put(AppConstant.PAY_PASS, respLogin.payPass);
        // The flag is only ever set to true here; a login without "afp" leaves any earlier stored
        // value unchanged.
        if (!ObjectUtils.isEmpty(respLogin.roleIds)) {
            // Example: "vip,afp" splits into two entries, and the second sets the flag.
            String[] roleIds = respLogin.roleIds.split(",");
            for (int i = 0; i < roleIds.length; i++) {
                if (roleIds[i].equals("afp")) {
                    SPUtils.getInstance().put(AppConstant.IS_FINANCIAL_PLANNER, true);
                }
            }
        }
        //包含极光Push的保存用户和标签的名称
        setJPushAliasAndTags(respLogin.account, respLogin.roleIds);
        Log.d("lgp", respLogin.account + "-------JIGUANG------" + respLogin.roleIds);
    }
}
