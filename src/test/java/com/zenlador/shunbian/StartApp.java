package com.zenlador.shunbian;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.zenlador.shunbian.mvp.view.activity.LogoActivity;

/**
 * The start command (README): the server stand-in and the app from its launcher, as a phone would start
 * it; follows the screens the app opens and prints the one that is showing.
 */
public class StartApp extends AppTestBase {
    @Test
    public void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Robolectric.buildActivity(LogoActivity.class, launcher).setup().get();
        System.out.println("stub server at " + server.baseUrl());
        Activity shown = next(screen);
        System.out.println("showing: " + shown.getClass().getSimpleName());
    }
}
