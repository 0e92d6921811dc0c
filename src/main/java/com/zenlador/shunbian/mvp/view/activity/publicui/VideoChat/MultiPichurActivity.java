/*
 * Shows MultiPictureFragment in the activity's content container only after two permission
 * requests, with codes 7 and then 4, have both been granted. The second request is made from
 * inside the first one's onGranted, so they always run in that order.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.gt.utils.PermissionUtils;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;

public class MultiPichurActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPictureFragment();
    }

    private void showPictureFragment() {
        PermissionUtils.request(activityContext,
                7,
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted(int... readRequestCodes) {
                        PermissionUtils.request(activityContext,
                                4,
                                new PermissionUtils.PermissionCallback() {
                                    @Override
                                    public void onGranted(int... readRequestCodes) {
                                        // replace swaps out whatever fragment R.id.content already
                                        // holds, so only one of these sits there at a time.
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        transaction.replace(R.id.content, new MultiPictureFragment());
                                        transaction.commit();
                                    }
                                });
                    }
                });
    }
}
