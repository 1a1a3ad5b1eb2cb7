// Stand-in for the verification code box's callbacks (com.jkb.vcedittext.VerificationAction).
package com.jkb.vcedittext;

public interface VerificationAction {

    interface OnVerificationCodeChangedListener {
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        void onInputCompleted(CharSequence s);
    }
}
