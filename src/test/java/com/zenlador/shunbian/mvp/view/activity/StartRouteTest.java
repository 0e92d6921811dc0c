/*
 * Checks where the app's launch path leads. The logo screen, started as the launcher would start
 * it, hands off to the welcome guide on a first run, and to the login screen once a run has been
 * recorded.
 */
package com.zenlador.shunbian.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.utils.SpUtils;

public class StartRouteTest extends AppTestBase {
    /**
     * Builds the logo screen with the launcher's MAIN intent, runs it through setup, and returns
     * the screen it started.
     */
    private Activity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return next(Robolectric.buildActivity(LogoActivity.class, launcher).setup().get());
    }

    @Test
    public void firstRunShowsTheGuideWhoseLastPageLeadsToLogin() {
        Activity guide = launch();
        assertTrue(guide instanceof WelcomeActivity);
        View jump = guide.findViewById(R.id.tv_jump);
        // The skip control stays hidden until the pager reaches page index 2.
        assertEquals(View.GONE, jump.getVisibility());
        ((ViewPager) guide.findViewById(R.id.vp_welcome)).setCurrentItem(2);
        assertEquals(View.VISIBLE, jump.getVisibility());
        jump.performClick();
        assertTrue(next(guide) instanceof UserLoginActivity);
    }

    @Test
    public void laterRunWithoutStoredLoginGoesToLogin() {
        // Storing 1 under first_login makes this launch behave as a later run, so the logo screen
        // skips the guide.
        SpUtils.saveInt("first_login", 1);
        assertTrue(launch() instanceof UserLoginActivity);
    }
}
