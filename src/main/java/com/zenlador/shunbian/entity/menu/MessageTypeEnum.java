/*
 * Maps numeric message type codes to a short label, the screen class to open and an icon resource
 * from R.drawable or R.mipmap. getByCode turns an incoming code into a constant by scanning
 * values() in declaration order. Codes need not be unique: 300 is used by both SMS_CERT_SQZM and
 * SYSTEM_CERT_PROFESSION_OK, and several constants share one target class and icon. The setters
 * change fields on the shared enum constants, so a change is seen by every caller that uses that
 * constant for the rest of the process.
 */
package com.zenlador.shunbian.entity.menu;

import android.app.Activity;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.auth.CertCompanyActivity;
import com.zenlador.shunbian.mvp.view.activity.auth.CertPersonalActivity;
import com.zenlador.shunbian.mvp.view.activity.auth.CertStatusActivity;
import com.zenlador.shunbian.mvp.view.activity.balance.MyBankrollLogActivity;
import com.zenlador.shunbian.mvp.view.activity.balance.WithdrawLogsActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.EditBaseInfoActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.MsgReportActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.JS2AndroidWebViewActivity;
import com.zenlador.shunbian.mvp.view.fragment.FaceToFaceFragment;

public enum MessageTypeEnum {

    /**
     * 资金变更
     */
    SYSTEM_FUND_CHANGE_IN(31, "资金", MyBankrollLogActivity.class, R.drawable.msg_circle_account),

    /**
     * 资金变更
     */
    SYSTEM_FUND_CHANGE_OUT(32, "资金", MyBankrollLogActivity.class, R.drawable.msg_circle_account),

    /**
     * 返点
     */
    SYSTEM_INVITE_YONGJIN_IN(316, "佣金", MyBankrollLogActivity.class, R.drawable.msg_circle_commission),

    /**
     * 收款
     */
    SYSTEM_TIXIAN_OK(314, "提现", WithdrawLogsActivity.class, R.drawable.msg_circle_withdraw),

    /**
     * 提款
     */
    SYSTEM_TIXIAN_FAILD(315, "提现", WithdrawLogsActivity.class, R.drawable.msg_circle_withdraw),

    /**
     * 企业验证成功
     */
    COMPANY_AUTH_OK(302, "认证", CertCompanyActivity.class, R.mipmap.ic_msg_auth),

    /**
     * 企业验证失败
     */
    COMPANY_AUTH_NOTOK(303, "认证", CertCompanyActivity.class, R.mipmap.ic_msg_auth),

    /**
     * 普通租车短信邀请
     */
    SMS_CHAT_INVITE(-202, "短信", FaceToFaceFragment.class, R.drawable.msg_circle_talk),

    /**
     * 公告身份认证成功
     */
    SMS_CERT_SQZM(300, "认证", CertStatusActivity.class, R.mipmap.ic_msg_auth),

    /**
     * 微信消息: 认证
     */
    NOTICE_AUTH(526, "认证", CertPersonalActivity.class, R.mipmap.ic_msg_auth),

    /**
     * 举报回复：确认
     */
    NOTICE_REPORT_OK(527, "举报", MsgReportActivity.class, R.mipmap.ic_msg_quebao),

    /**
     * 举报回复：拒绝
     */
    NOTICE_REPORT_NO(528, "举报", MsgReportActivity.class, R.mipmap.ic_msg_quebao),

    /**
     * 微信推送消息小秘书
     */
    OFFICIAL_MI(1, "小秘书", JS2AndroidWebViewActivity.class, R.mipmap.ic_msg_quebao),

    /**
     * 邀请
     */
    INTERACTION_PUBLISH_STUFF_INVITE(410, "邀请", EditBaseInfoActivity.class, R.drawable.msg_circle_notify),


    /**
     * 查封认证
     */
    SYSTEM_NOT_AUTH_ON_GU_CARD(37, "认证", CertPersonalActivity.class, R.mipmap.ic_msg_auth),

    /**
     * 强求认证
     */
    SYSTEM_CERT(35, "认证", CertPersonalActivity.class, R.mipmap.ic_msg_auth),

    /**
     * 拒绝认证
     */
    SYSTEM_CERT_ERROR(36, "认证", CertPersonalActivity.class, R.mipmap.ic_msg_auth),

    /**
     * 通过认证
     */
    SYSTEM_CERT_PROFESSION_OK(300, "认证", CertStatusActivity.class, R.mipmap.ic_msg_auth),

    /**
     * 拒绝认证
     */
    SYSTEM_CERT_PROFESSION_ERROR(301, "认证", CertStatusActivity.class, R.mipmap.ic_msg_auth);


    /**
     * getByCode matches on this value. Codes may be negative, as with -202, and may repeat.
     */
    private int code;
    /**
     * 描述
     */
    private String desc;
    /**
     * 资源ID：值为R.drawable.* 或 R.mipmap.*
     */
    private int resId;
    /**
     * 跳转到activity
     */
    private Class menuClass;
    /**
     * 命令
     */
    private String arg;
    /**
     * 备注
     */
    private int remark;

    /**
     * The constructor sets only code, desc, menuClass and resId; arg stays null and remark stays 0
     * until changed.
     */
    MessageTypeEnum(int code, String desc, Class menuClass, int resId) {
        this.code = code;
        this.desc = desc;
        this.menuClass = menuClass;
        this.resId = resId;
    }

    public Class getMenuClass() {
        return menuClass;
    }

    /**
     * Each enum constant exists once per process, so this replaces the target for every later
     * lookup of that constant, not only for one message.
     */
    public void setMenuClass(Class<Activity> menuClass) {
        this.menuClass = menuClass;
    }

    public int getResId() {
        return resId;
    }

    /**
     * Like setMenuClass, this changes the single shared constant, so every later getResId call on
     * it returns the new value.
     */
    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getCode() {
        return code;
    }

    public String getArg() {
        return arg;
    }

    /**
     * arg has no value from the constructor. It holds whatever the last caller set on this shared
     * constant, and is null if nothing set it.
     */
    public void setArg(String arg) {
        this.arg = arg;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Scans linearly and returns the first constant whose code matches. For example,
     * getByCode(300) returns SMS_CERT_SQZM because it is declared before
     * SYSTEM_CERT_PROFESSION_OK, so this method never yields the latter. An unknown code such as
     * 999 falls through the loop and returns null, so callers must handle null.
     */
    public static MessageTypeEnum getByCode(int code) {
        for (MessageTypeEnum mte : values()) {
            if (mte.getCode() == code) {
                return mte;
            }
        }
        return null;
    }

}
