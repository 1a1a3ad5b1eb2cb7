package com.zenvalio.lexiangwuxian.ui.main;

import com.zenvalio.lexiangwuxian.AppTestBase;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestBase {

    @Test
    public void loginReachesMainScreen() {
        MainActivity main = loginAs(newUser("测试"), "123456");
        assertTrue(texts(main.getWindow().getDecorView()).contains("首页"));
    }
}
