/*
 * Keeps small persistent app state in the single SharedPreferences file "sp", opened in
 * multi-process mode through App.getInstance() on each call, and every write is committed
 * synchronously. Two lists of HotCollectCount are stored as JSON arrays under "collect_list" and
 * "contact_complete_reg". Each is read whole, deduplicated by mid and xid on add, and rewritten
 * whole. Adding to the collect list also upserts a per-user status in the JSON array under
 * "collect_status".
 */
package com.zenlador.shunbian.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.entity.HotCollectCount;

import java.util.ArrayList;
import java.util.List;

public class SpUtils {

    /**
     * Seeds defaults only when "userid" is absent, and it is then stored as "", so later calls
     * skip. Keys not listed, such as "collect_list" and "contact_complete_reg", stay absent, and
     * their list getters then return an empty list.
     */
    public static void initDefaults() {
        SharedPreferences sp = App.getInstance().getSharedPreferences("sp", Context.MODE_MULTI_PROCESS);
        if (sp.getString("userid", null) == null) {
            Editor editor = sp.edit();
            editor.putString("userid", "");
            editor.putString("select_city", "");
            editor.putString("select_citycode", "");
            editor.putString("province", "");
            editor.putString("city", "");
            editor.putString("district", "");
            editor.putString("street", "");
            editor.putString("provincecode", "");
            editor.putString("citycode", "");
            editor.putString("districtcode", "");
            editor.putString("history", "");
            editor.putString("guid", "");
            editor.putString("state", "");
            // Only withdrawmin 100, voice 1 and temp_usertype -1 get non-empty values. Every
            // seeded string is "", so getString2 returns "" rather than null for these keys.
            editor.putInt("withdrawmin", 100);
            editor.putInt("voice", 1);
            editor.putInt("temp_usertype", -1);
            editor.putString("collect_status", "");
            editor.putString("authtime", "");
            editor.putString("vedio_ctype", "");
            editor.putString("vedio_content", "");
            editor.putString("sms_ctype", "");
            editor.putString("sms_content", "");
            editor.putString("pushMessage", "");
            editor.commit();
        }

    }

    /**
     * Each save opens its own editor and commits one key, so several saves in a row are separate
     * writes.
     */
    public static void saveString(String key, String value) {
        SharedPreferences sp = App.getInstance().getSharedPreferences("sp", Context.MODE_MULTI_PROCESS);
        Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void saveInt(String key, int value) {
        SharedPreferences sp = App.getInstance().getSharedPreferences("sp", Context.MODE_MULTI_PROCESS);
        Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void saveBoolean(String key, boolean value) {
        SharedPreferences sp = App.getInstance().getSharedPreferences("sp", Context.MODE_MULTI_PROCESS);
        Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static String getString2(String key) {

        SharedPreferences sp = App.getInstance().getSharedPreferences("sp", Context.MODE_MULTI_PROCESS);
        return sp.getString(key, null);
    }

    /**
     * An absent key reads as 0, just as getBoolean2 reads one as false and getString2 as null.
     */
    public static int getInt2(String key) {

        SharedPreferences sp = App.getInstance().getSharedPreferences("sp", Context.MODE_MULTI_PROCESS);
        return sp.getInt(key, 0);
    }

    public static boolean getBoolean2(String key) {

        SharedPreferences sp = App.getInstance().getSharedPreferences("sp", Context.MODE_MULTI_PROCESS);
        return sp.getBoolean(key, false);
    }

    /**
     * Parses the whole "collect_list" array on each call. An empty or null userid returns every
     * entry; otherwise only entries whose mid equals userid are copied into a new list, which is
     * empty if parsing yields null. With nothing stored, the fresh ArrayList is returned, so
     * callers can add to it.
     */
    public static List<HotCollectCount> getCollectList(String userid) {

        SharedPreferences sp = App.getInstance().getSharedPreferences("sp", Context.MODE_MULTI_PROCESS);
        String collectString = sp.getString("collect_list", null);
        List<HotCollectCount> clist = new ArrayList<HotCollectCount>();
        if (collectString != null) {
            clist = com.alibaba.fastjson.JSON.parseArray(collectString, HotCollectCount.class);
            if (TextUtils.isEmpty(userid)) {
                return clist;
            } else {
                List<HotCollectCount> ulist = new ArrayList<HotCollectCount>();
                if (clist != null) {
                    for (HotCollectCount user : clist) {
                        if (user.getMid().equals(userid)) {
                            ulist.add(user);
                        }
                    }
                }

                return ulist;
            }
        }
        return clist;
    }

    /**
     * Upserts userid's status in the "collect_status" array. Every entry whose text equals userid
     * gets its count set, since the loop does not stop at the first match, and if none matched a
     * new entry is appended. For example, stored [{u1, 0}] with ("u2", 1) becomes [{u1, 0}, {u2,
     * 1}] and is written back whole.
     */
    public static void updateCollectStatus(String userid, int status) {
        String collectString = SpUtils.getString2("collect_status");
        List<Items.Item> mlist = com.alibaba.fastjson.JSON.parseArray(collectString, Items.Item.class);
        // A null parse result, as for a key never written, starts a new list holding just this
        // user's entry.
        if (null == mlist) {
            mlist = new ArrayList<Items.Item>();
            Items.Item item = new Items.Item();
            item.setText(userid);
            item.setCount(status);
            mlist.add(item);
        } else {

            boolean flag = true;
            for (int i = 0; i < mlist.size(); i++) {
                if (mlist.get(i).getText().equals(userid)) {
                    mlist.get(i).setCount(status);
                    flag = false;
                }
            }

            if (flag) {
                Items.Item item = new Items.Item();
                item.setCount(status);
                item.setText(userid);
                mlist.add(item);
            }

        }
        SpUtils.saveString("collect_status", com.alibaba.fastjson.JSON.toJSONString(mlist));
    }

    /**
     * Loads every collected entry regardless of user and treats one as a duplicate when both mid
     * and xid match. Only a new entry is appended and gets status 1 recorded for userid, in its
     * own commit. The list is rewritten even when nothing changed.
     */
    public static void addCollect(HotCollectCount ntemp, String userid) {
        List<HotCollectCount> clist = getCollectList("");
        boolean isAdd = false;
        for (HotCollectCount count : clist) {
            if (count.getMid().equals(ntemp.getMid()) && count.getXid().equals(ntemp.getXid())) {
                isAdd = true;
                break;
            }
        }
        if (!isAdd) {
            clist.add(ntemp);
            updateCollectStatus(userid, 1);
        }
        SharedPreferences prefs = App.getInstance().getSharedPreferences("sp", Context.MODE_MULTI_PROCESS);
        Editor editor = prefs.edit();
        editor.putString("collect_list", com.alibaba.fastjson.JSON.toJSONString(clist));
        editor.commit();
    }

    /**
     * Uses the same mid-and-xid dedupe as addCollect, but on "contact_complete_reg" and without
     * touching collect_status. userid is not used here.
     */
    public static void addCompleteContact(HotCollectCount ntemp, String userid) {
        List<HotCollectCount> clist = getCompleteContactList("");
        boolean isAdd = false;
        for (HotCollectCount count : clist) {
            if (count.getMid().equals(ntemp.getMid()) && count.getXid().equals(ntemp.getXid())) {
                isAdd = true;
                break;
            }
        }
        if (!isAdd) {
            clist.add(ntemp);
        }
        SharedPreferences prefs = App.getInstance().getSharedPreferences("sp", Context.MODE_MULTI_PROCESS);
        Editor editor = prefs.edit();
        editor.putString("contact_complete_reg", com.alibaba.fastjson.JSON.toJSONString(clist));
        editor.commit();
    }

    /**
     * Mirrors getCollectList over "contact_complete_reg": an empty userid returns all entries,
     * otherwise only entries whose mid equals userid.
     */
    public static List<HotCollectCount> getCompleteContactList(String userid) {

        SharedPreferences sp = App.getInstance().getSharedPreferences("sp", Context.MODE_MULTI_PROCESS);
        String collectString = sp.getString("contact_complete_reg", null);
        List<HotCollectCount> clist = new ArrayList<HotCollectCount>();
        if (collectString != null) {
            clist = com.alibaba.fastjson.JSON.parseArray(collectString, HotCollectCount.class);
            if (TextUtils.isEmpty(userid)) {
                return clist;
            } else {
                List<HotCollectCount> ulist = new ArrayList<HotCollectCount>();
                if (clist != null) {
                    for (HotCollectCount user : clist) {
                        if (user.getMid().equals(userid)) {
                            ulist.add(user);
                        }
                    }
                }

                return ulist;
            }
        }
        return clist;
    }

}
