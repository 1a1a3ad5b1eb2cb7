/*
 * Works through UserInfoActivity as opened from the member tab. It covers the integral or VIP row,
 * the nickname, sex and birthday edits, and the avatar upload through the image picker. It also
 * covers the login and pay password changes, and checks that rows open nothing while the profile
 * has not loaded. Edits are checked both on screen and in the backend's user record, so a change
 * that only updates the view fails. Dialogs are reached through Robolectric's ShadowAlertDialog.
 */
package com.zenvalio.lexiangwuxian.ui.member;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.ui.login.activity.VerifyCaptchaActivity;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;
import com.zenvalio.lexiangwuxian.ui.member.activity.UserInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends MemberTestBase {

    @Test
    public void profileEditsNicknameSexAndBirthday() {
        String phone = newUser("资料");
        backend.user(phone).p.addProperty("integral", 30);
        backend.user(phone).p.remove("sex"); // never set, as for a new user
        UserInfoActivity info = profile(phone);
        assertEquals("当前积分", text(info, R.id.act_user_info_current_integral_tv1));
        assertEquals("30.0分", text(info, R.id.act_user_info_current_integral_tv2));
        // With sex removed, the row offers to set it instead of showing a value.
        assertEquals("设置", text(info, R.id.act_user_info_sexual_tv));
        assertEquals("设置支付密码", text(info, R.id.act_ui_setting_paypass_tv));

        click(info, R.id.act_user_info_nickname_ll);
        // A nickname of only spaces counts as empty and is refused with a toast.
        type(info, R.id.frag_edit_nickname_et, "  ");
        click(info, R.id.frag_edit_nickname_confirm_tv);
        waitForToast("昵称不能为空");
        type(info, R.id.frag_edit_nickname_et, "新昵称");
        click(info, R.id.frag_edit_nickname_confirm_tv);
        waitFor(() -> text(info, R.id.act_user_info_nickname_tv).equals("新昵称"));
        assertEquals("新昵称", backend.user(phone).p.get("nickName").getAsString());

        click(info, R.id.act_user_info_sexual_ll);
        // Item 1 of the choice dialog is expected to be female, stored on the backend as "fem".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> text(info, R.id.act_user_info_sexual_tv).equals("女"));
        assertEquals("fem", backend.user(phone).p.get("sex").getAsString());

        click(info, R.id.act_user_info_birthday_ll);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        DatePicker picker = find(dialog.getWindow().getDecorView(), DatePicker.class);
        // DatePicker months start at 0, so month 4 is May, shown as 1995-05-20.
        picker.updateDate(1995, 4, 20);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(info, R.id.act_user_info_birthday_tv).equals("1995-05-20"));
        // The stored birthday is milliseconds; only its year, read in the default zone, is
        // compared.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(backend.user(phone).p.get("birthday").getAsLong());
        assertEquals(1995, c.get(Calendar.YEAR));
    }

    @Test
    public void avatarIsPickedUploadedAndSet() throws Exception {
        String phone = newUser("头像");
        // A 40x30 PNG written to the public pictures folder gives the picker an image to list.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "me.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UserInfoActivity info = profile(phone);
        click(info, R.id.act_user_info_headimg_rl);
        ImgSelActivity picker = next(ImgSelActivity.class);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // The picture written above is expected at position 1 of the picker's grid; picking it
        // finishes the picker.
        grid.performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are handed back to UserInfoActivity by hand, matched
        // to the intent it started for a result, which then starts the upload.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitForToast("头像修改成功");
        // The backend stores the uploaded file's address under its upload path.
        assertTrue(backend.user(phone).p.get("headImg").getAsString().startsWith("http://app.example/upload/"));
        // Glide fades into a loaded picture; a failed load leaves the grey placeholder
        waitFor(() -> ((ImageView) view(info, R.id.act_user_info_headimg_iv)).getDrawable() instanceof TransitionDrawable);
    }

    @Test
    public void vipSeesDaysLeft() {
        String phone = newUser("会员");
        // Five days plus one hour ahead must show as 5 days, so the extra part of a day is
        // dropped.
        backend.user(phone).p.addProperty("vipEndTime", System.currentTimeMillis() + 5 * 86400000L + 3600000L);
        UserInfoActivity info = profile(phone);
        assertEquals("VIP到期时间", text(info, R.id.act_user_info_current_integral_tv1));
        assertEquals("5天", text(info, R.id.act_user_info_current_integral_tv2));
    }

    @Test
    public void loginPasswordRulesAndChange() {
        String phone = newUser("密码");
        UserInfoActivity info = profile(phone);
        click(info, R.id.aui_setting_login_pwd_ll);
        TextView confirm = view(info, R.id.frag_modify_pwd_confirm_tv);
        // Confirm stays disabled until all three fields have text.
        assertFalse(confirm.isEnabled());
        type(info, R.id.frag_modify_pwd_old_et, "123456");
        type(info, R.id.frag_modify_pwd_new_1_et, "abc");
        assertFalse(confirm.isEnabled());
        type(info, R.id.frag_modify_pwd_new_2_et, "abc");
        assertTrue(confirm.isEnabled());
        click(info, R.id.frag_modify_pwd_confirm_tv);
        // The checks come in this order: new length at least 6, then both new entries equal, then
        // the old password against the backend.
        waitForToast("新密码长度不能小于6位");
        type(info, R.id.frag_modify_pwd_new_1_et, "abcdef");
        type(info, R.id.frag_modify_pwd_new_2_et, "abcdeg");
        click(info, R.id.frag_modify_pwd_confirm_tv);
        waitForToast("输入的新密码不一致");
        type(info, R.id.frag_modify_pwd_old_et, "wrong1");
        type(info, R.id.frag_modify_pwd_new_2_et, "abcdef");
        click(info, R.id.frag_modify_pwd_confirm_tv);
        waitForToast("旧密码错误");
        type(info, R.id.frag_modify_pwd_old_et, "123456");
        click(info, R.id.frag_modify_pwd_confirm_tv);
        waitForToast("修改成功");
        // The new password must reach the backend's user record.
        assertEquals("abcdef", backend.user(phone).password);
    }

    @Test
    public void rowsWaitForTheProfile() {
        String phone = newUser("未载入");
        MainActivity main = memberTab(phone);
        backend.loginToken(phone); // signed in elsewhere: the profile request fails
        click(main, R.id.frag_member_edit_userinfo_rl);
        UserInfoActivity info = next(UserInfoActivity.class);
        click(info, R.id.aui_setting_login_pwd_ll);
        click(info, R.id.aui_setting_pay_pwd_ll);
        click(info, R.id.act_user_info_binding_ll);
        // None of the three subpages opened: their views are absent from the activity.
        assertNull(info.findViewById(R.id.frag_modify_pwd_confirm_tv));
        assertNull(info.findViewById(R.id.frag_send_code_send_tv));
        assertNull(info.findViewById(R.id.frag_binding_qq_tv));
    }

    @Test
    public void forgotPasswordSendsCode() {
        String phone = newUser("忘记");
        UserInfoActivity info = profile(phone);
        click(info, R.id.aui_setting_login_pwd_ll);
        click(info, R.id.modify_pwd_by_phone);
        // The captcha screen is expected to show the user's phone.
        VerifyCaptchaActivity verify = waitForNext(VerifyCaptchaActivity.class);
        assertTrue(texts(verify.getWindow().getDecorView()).contains(phone));
    }

    @Test
    public void payPasswordIsSetWithCode() {
        String phone = newUser("支付");
        UserInfoActivity info = profile(phone);
        click(info, R.id.aui_setting_pay_pwd_ll);
        click(info, R.id.frag_send_code_send_tv);
        waitForToast("验证码已发送");
        // A code the backend did not send is refused with a toast.
        type(info, R.id.frag_send_code_code_et, "000000x");
        type(info, R.id.frag_send_code_pass_et, "654321");
        click(info, R.id.frag_send_code_confirm_tv);
        waitForToast("验证码有误，请重新输入");
        type(info, R.id.frag_send_code_code_et, backend.lastSmsCode(phone));
        click(info, R.id.frag_send_code_confirm_tv);
        waitForToast("支付密码设置成功");
        assertEquals("654321", backend.user(phone).payPass);
        // After success the pay password is also kept locally under PAY_PASS.
        assertEquals("654321", SPUtils.getInstance().getString(AppConstant.PAY_PASS));
    }

}
