/*
 * Checks the binding page of the profile: which platforms show as bound, unbinding by a tap,
 * binding through a ShareSDK login, and the toasts for a key already bound to another user and for
 * a cancelled platform login. ShareSDK.settings steers that login: a "Wechat.userId" entry sets
 * the key the app receives, and an "answer" entry of "cancel" makes it cancel. resetShareSdk
 * clears the map after each test, so entries never carry over.
 */
package com.zenvalio.lexiangwuxian.ui.member;

import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.member.activity.UserInfoActivity;

import org.junit.After;
import org.junit.Test;

import cn.sharesdk.framework.ShareSDK;

import static org.junit.Assert.assertEquals;

public class BindTest extends MemberTestBase {

    @After
    public void resetShareSdk() {
        ShareSDK.settings.clear();
    }

    /** Binds a platform account to the user the way the login screen's bind call does. */
    private static void bound(String phone, String type, String key) throws Exception {
        // Posts tpBind without a token, with the login name, password 123456, platform type and
        // platform key.
        post("user/tpBind", "{\"loginName\":\"" + phone + "\",\"password\":\"123456\",\"tpType\":\"" + type
                + "\",\"tpKey\":\"" + key + "\"}");
    }

    private static UserInfoActivity bindings(String phone) {
        UserInfoActivity info = profile(phone);
        click(info, R.id.act_user_info_binding_ll);
        return info;
    }

    @Test
    public void boundPlatformIsMarkedUnboundAndBoundAgain() throws Exception {
        String phone = newUser("绑定");
        bound(phone, "qq", "qq-" + phone);
        UserInfoActivity info = bindings(phone);
        waitFor(() -> text(info, R.id.frag_binding_qq_tv).equals("已绑定"));
        assertEquals("未绑定", text(info, R.id.frag_binding_wx_tv));

        // A tap on a bound row unbinds it and shows a toast.
        click(info, R.id.frag_binding_qq_ll);
        waitForToast("解除绑定");
        assertEquals("未绑定", text(info, R.id.frag_binding_qq_tv));

        ShareSDK.settings.put("Wechat.userId", "wx-" + phone);
        click(info, R.id.frag_binding_wx_ll);
        waitForToast("绑定成功");
        assertEquals("已绑定", text(info, R.id.frag_binding_wx_tv));

        // Going back and opening the page again loads the bindings anew, so the new states must
        // have been stored on the backend.
        info.onBackPressed();
        click(info, R.id.act_user_info_binding_ll);
        waitFor(() -> text(info, R.id.frag_binding_wx_tv).equals("已绑定"));
        assertEquals("未绑定", text(info, R.id.frag_binding_qq_tv));
    }

    @Test
    public void bindAnswersGetTheirToasts() throws Exception {
        String other = newUser("别人");
        bound(other, "wx", "wx-" + other);
        UserInfoActivity info = bindings(newUser("绑定2"));
        ShareSDK.settings.put("Wechat.userId", "wx-" + other);
        click(info, R.id.frag_binding_wx_ll);
        // The same WeChat key was bound to the other user first, so this bind is refused and the
        // row stays unbound.
        waitForToast("该平台已经绑定过其他账号,请先登录对应账号解绑");
        assertEquals("未绑定", text(info, R.id.frag_binding_wx_tv));

        ShareSDK.settings.put("answer", "cancel");
        click(info, R.id.frag_binding_wb_ll);
        waitForToast("取消登录");
        assertEquals("未绑定", text(info, R.id.frag_binding_wb_tv));
    }
}
