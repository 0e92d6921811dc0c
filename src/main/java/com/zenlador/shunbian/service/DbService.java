package com.zenlador.shunbian.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenlador.shunbian.entity.request.DatabaseRes;
import com.zenlador.shunbian.mvp.contract.impl.UpdateCheckPresenter;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.ormlite.DatabaseHelper;
import com.zenlador.shunbian.ormlite.DbQuery;
import com.zenlador.shunbian.ormlite.bean.ShunbianBean;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Brings the local base data (districts, tags, positions) up to the server's version: asks for the
 * updates after the local dataversion, runs their scripts in order, then stops.
 */
public class DbService extends Service {
    private DatabaseHelper helper;
    private ShunbianBean local;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs once however often the service is started while it works.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        helper = DatabaseHelper.getInstance(this);
        try {
            local = DbQuery.findShunbian(helper);
        } catch (SQLException e) {
            e.printStackTrace();
            stopSelf();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("dataversion", local == null ? 0 : local.getDataversion());
        new UpdateCheckPresenter(this).queryDatabase(params, new MyCallback<DatabaseRes>() {
            @Override
            public void loadingDataSuccess(DatabaseRes res) {
                applyUpdates(res);
                stopSelf();
            }

            @Override
            public void loadingDataError(Throwable e) {
                // No update, or the server could not be reached: the local data stays as it is.
                stopSelf();
            }
        });
    }

    private void applyUpdates(DatabaseRes res) {
        try {
            for (DatabaseRes update : res.getResult()) {
                helper.getShunbianDao().executeRaw(update.getExeutescript());
                if (local != null) {
                    local.setDataversion(update.getDataversion());
                    helper.getShunbianDao().update(local);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (helper != null) {
            helper.close();
        }
        super.onDestroy();
    }
}
