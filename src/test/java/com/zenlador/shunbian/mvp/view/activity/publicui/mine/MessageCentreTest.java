/*
 * Tests the message centre. message() adds a message for the current userid as unread, and its
 * mtype decides what a tap does: 528 opens a report page showing the url text, 526 asks to
 * complete the profile, and 31 is a plain notice. open() waits for the text "第一条", so each test
 * seeds a message with that content and sets userid from its login first.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import static com.zenlador.shunbian.mvp.view.activity.MineTest.clickText;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.dialog;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.find;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.record;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.root;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.started;
import static com.zenlador.shunbian.mvp.view.activity.MineTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;

public class MessageCentreTest extends AppTestBase {
    /**
     * Must be set from login before message() is called; a null userid would seed messages that
     * belong to nobody.
     */
    private Object userid;

    private void message(int msgid, int mtype, String content, String url) {
        server.messages.add(record("msgid", msgid, "userid", userid, "mtype", mtype, "name", "通知", "content", content,
                "url", url, "hasRead", 0));
    }

    /**
     * Returns the message centre once the first page, containing "第一条", is on screen.
     */
    private Activity open() {
        Activity msg = Robolectric.buildActivity(MsgActivity.class).setup().get();
        waitUntil(() -> find(root(msg), "第一条") != null);
        return msg;
    }

    @Test
    public void messageOpensItsComplaintResultAndIsMarkedRead() {
        userid = login("13800000021").get("userid");
        message(1, 31, "第一条", "");
        // For mtype 528 the url field carries the report text that MsgReportActivity shows.
        message(2, 528, "您的投诉有结果了", "经核实，投诉成立");
        Activity msg = open();

        clickText(root(msg), "您的投诉有结果了");
        Activity report = next(msg);
        assertEquals(MsgReportActivity.class, report.getClass());
        assertEquals("经核实，投诉成立", text(report, R.id.tv_content));
        // Only the opened message is marked read on the server; message 1 stays at 0.
        waitUntil(() -> Integer.valueOf(1).equals(server.messages.get(1).get("hasRead")));
        assertEquals(0, server.messages.get(0).get("hasRead"));
    }

    @Test
    public void batchDeleteRemovesTheMarkedMessages() {
        userid = login("13800000022").get("userid");
        message(1, 31, "第一条", "");
        message(2, 31, "第二条", "");
        message(3, 31, "第三条", "");
        Activity msg = open();

        // The first right_tv tap enters selection mode, and the second, after two rows are marked,
        // asks to delete them.
        click(msg, R.id.right_tv);
        clickText(root(msg), "第一条");
        clickText(root(msg), "第三条");
        click(msg, R.id.right_tv);
        // Here btn_neg is the dialog's confirming button.
        dialog().findViewById(R.id.btn_neg).performClick();
        waitUntil(() -> server.messages.size() == 1 && "删除成功".equals(lastToast()));
        // Only the unmarked message, msgid 2, is left.
        assertEquals(2, server.messages.get(0).get("msgid"));
    }

    @Test
    public void theNotifyBroadcastReloadsTheList() {
        userid = login("13800000023").get("userid");
        message(1, 31, "第一条", "");
        Activity msg = open();
        // Added after the list loaded; it only shows up because the notify broadcast makes the
        // screen reload.
        message(2, 31, "新到的一条", "");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.zenlador.shunbian.notify"));
        waitUntil(() -> find(root(msg), "新到的一条") != null);
    }

    @Test
    public void anIncompleteProfileIsSentToTheBasicProfileFirst() {
        Map<String, Object> user = login("13800000024");
        userid = user.get("userid");
        message(1, 31, "第一条", "");
        message(2, 526, "请完成认证", "");
        Activity msg = open();

        clickText(root(msg), "请完成认证");
        // Confirming the 526 prompt leads to the basic profile editor.
        clickText(dialog(), "去完善");
        assertEquals(EditBaseInfoActivity.class.getName(), started(msg));
    }
}
