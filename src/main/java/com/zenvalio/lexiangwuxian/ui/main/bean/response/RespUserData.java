/*
 * Groups one user's VIP record, profile and list of roles, in the form delivered by getUserData in
 * MemberContract.
 */
package com.zenvalio.lexiangwuxian.ui.main.bean.response;

import com.zenvalio.lexiangwuxian.bean.UserInfo;
import com.zenvalio.lexiangwuxian.bean.UserRole;
import com.zenvalio.lexiangwuxian.bean.UserVip;

import java.util.List;

public class RespUserData {

    public UserVip userVip;
    public UserInfo userInfo;

    public List<UserRole> userRoles;
}
