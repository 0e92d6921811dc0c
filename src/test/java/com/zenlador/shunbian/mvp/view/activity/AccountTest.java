package com.zenlador.shunbian.mvp.view.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.mvp.view.activity.publicui.HomeActivity;
import com.zenlador.shunbian.utils.SpUtils;

public class AccountTest extends AppTestBase {
    @Test
    public void aStoredLoginLogsInAgainAtStartAndOpensHome() {
        login("13800000001");
        SpUtils.saveInt("first_login", 1);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        assertTrue(next(Robolectric.buildActivity(LogoActivity.class, launcher).setup().get()) instanceof HomeActivity);
    }
}
