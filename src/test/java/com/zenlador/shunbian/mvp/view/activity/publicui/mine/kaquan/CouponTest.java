/*
 * Checks the coupon screens against the test server: a user's unused and expired tabs, paging
 * through a long list, the QR code on a coupon's detail page, and a merchant redeeming by typed
 * code or by scan. Coupons and the cards handed out from them are created directly on the server
 * through CouponApi, and tests edit the card maps in place to mark them used or expired before any
 * screen reads them. Screens are driven through AppTestBase's click, type, next and waitUntil, and
 * shows searches a view tree for an exact text.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.kaquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mylhyl.zxing.scanner.ScannerView;
import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.kaquan.KaquanBean;
import com.zenlador.shunbian.mvp.view.activity.MineActivity;
import com.zenlador.shunbian.utils.image.QrCodeDecoder;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.CouponApi;

public class CouponTest extends AppTestBase {
    /**
     * Creates a coupon owned by a separate merchant account, so the logged-in user only ever holds
     * cards; total caps how many cards it can hand out, the 共N张 count on the shop screen.
     */
    private Map<String, Object> coupon(int total) {
        return CouponApi.addCoupon(server, server.addUser("13900000009", "x"), 20, total);
    }

    @Test
    public void meOpensMyCouponsWithUnusedAndExpiredTabs() {
        Map<String, Object> coupon = coupon(10);
        Object userid = login("13800000001").get("userid");
        Map<String, Object> fresh = CouponApi.giveCard(server, coupon, userid);
        // Edited in place after creation: one card is marked used and the next gets an end time in
        // the past, so both land in the expired tab, giving 已失效(2) against 未使用(1).
        CouponApi.giveCard(server, coupon, userid).put("used", true);
        Map<String, Object> old = CouponApi.giveCard(server, coupon, userid);
        old.put("endtime", "2000-01-31 00:00:00");
        Activity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        click(mine, R.id.ll_kaquan);
        Activity kaquan = next(mine);
        TabLayout tabs = kaquan.findViewById(R.id.tb_tag);
        waitUntil(() -> "已失效(2)".equals(String.valueOf(tabs.getTabAt(1).getText())));
        assertEquals("未使用(1)", String.valueOf(tabs.getTabAt(0).getText()));
        // Card codes are shown with the 卡券码： prefix.
        waitUntil(() -> shows(kaquan.findViewById(R.id.unused_list), "卡券码：" + fresh.get("code")));
        tabs.getTabAt(1).select();
        // Selecting the second tab makes the expired list's container visible.
        assertEquals(View.VISIBLE, ((View) kaquan.findViewById(R.id.expired_list).getParent()).getVisibility());
        waitUntil(() -> shows(kaquan.findViewById(R.id.expired_list), "卡券码：" + old.get("code")));
    }

    @Test
    public void scrollingToTheEndOfMyCouponsLoadsTheNextPage() {
        Map<String, Object> coupon = coupon(200);
        Object userid = login("13800000001").get("userid");
        Map<String, Object> last = null;
        // 101 cards is one more than the first page holds, so the last card can only appear after
        // a second page loads.
        for (int i = 0; i < 101; i++) {
            last = CouponApi.giveCard(server, coupon, userid);
        }
        Activity kaquan = Robolectric.buildActivity(MyKaquanActivity.class).setup().get();
        RecyclerView list = kaquan.findViewById(R.id.unused_list);
        // 100 a page, a header row and the footer
        waitUntil(() -> list.getAdapter().getItemCount() == 102);
        // Scrolling alone does not load more; once position 101, the footer, is laid out, an idle
        // scroll state is delivered by hand to fetch the next page, after which the count is 103:
        // 101 cards plus header and footer.
        list.scrollToPosition(101);
        waitUntil(() -> list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1)) == 101);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitUntil(() -> list.getAdapter().getItemCount() == 103);
        list.scrollToPosition(102);
        String code = "卡券码：" + last.get("code");
        waitUntil(() -> shows(list, code));
    }

    /**
     * Native graphics mode is needed so drawing the image onto a bitmap produces real pixels the
     * QR decoder can read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCouponsDetailShowsItsCodeAsAQrImage() {
        Object userid = login("13800000001").get("userid");
        Map<String, Object> card = CouponApi.giveCard(server, coupon(10), userid);
        KaquanBean.ListBean bean = new Gson().fromJson(new Gson().toJson(card), KaquanBean.ListBean.class);
        Activity detail = Robolectric.buildActivity(DetailsKaquanActivity.class,
                new Intent().putExtra("listBean", bean)).setup().get();
        String code = (String) card.get("code");
        // The shown code is split into groups of four, each followed by two tabs: a code 12345678
        // becomes 1234\t\t5678\t\t, and a leftover under four characters gets no tabs.
        assertEquals("卡券码：" + code.replaceAll("(.{4})", "$1\t\t"),
                ((TextView) detail.findViewById(R.id.tv_barcode)).getText().toString());
        ImageView image = detail.findViewById(R.id.iv_barcode);
        waitUntil(() -> image.getDrawable() != null);
        Drawable drawable = image.getDrawable();
        // The drawable is painted onto a bitmap of its own intrinsic size so it can be decoded;
        // the QR content must end with code= and the card code.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        assertTrue(QrCodeDecoder.decodeBitmap(bitmap).endsWith("code=" + code));
    }

    @Test
    public void aMerchantRedeemsATypedCodeOnlyOnce() {
        // Here the merchant is the logged-in user and the card holder is a separate account, the
        // reverse of the user tests.
        Map<String, Object> coupon = CouponApi.addCoupon(server, login("13900000009"), 50, 5);
        Map<String, Object> card = CouponApi.giveCard(server, coupon, server.addUser("13800000001", "x").get("userid"));
        Activity shop = Robolectric.buildActivity(KaquanByShopActivity.class).setup().get();
        // The shop list sums up each coupon as taken, redeemed and total counts.
        waitUntil(() -> shows(shop.findViewById(R.id.kaquan_list), "已领取1张，已核销0张，共5张"));
        click(shop, R.id.tv_manual);
        Activity manual = next(shop);
        type(manual, R.id.et_barcode, (String) card.get("code"));
        click(manual, R.id.bt_confirm);
        Activity result = next(manual);
        // The result screen shows the redeem time the server wrote onto the same card map, which
        // it has also flagged used.
        assertEquals(card.get("hxtime"), ((TextView) result.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(true, card.get("used"));
        // The manual screen stays open under the result, so confirming the same code again reports
        // it as already used.
        click(manual, R.id.bt_confirm);
        waitUntil(() -> "该卡券已使用".equals(lastToast()));
        type(manual, R.id.et_barcode, "000000000000");
        click(manual, R.id.bt_confirm);
        waitUntil(() -> "卡券码不存在".equals(lastToast()));
    }

    @Test
    public void aMerchantsScanRefusesOtherCodesAndRedeemsACoupon() {
        Map<String, Object> coupon = CouponApi.addCoupon(server, login("13900000009"), 50, 5);
        Map<String, Object> card = CouponApi.giveCard(server, coupon, server.addUser("13800000001", "x").get("userid"));
        Activity shop = Robolectric.buildActivity(KaquanByShopActivity.class).setup().get();
        click(shop, R.id.tv_scan);
        Activity scan = next(shop);
        ScannerView scanner = scan.findViewById(R.id.scanner_view);
        // A type=3 link is a grab code, not a card code, so the merchant scanner refuses it with a
        // dialog.
        scanner.handleDecode(new Result(server.baseUrl() + "c/v1/app/download?type=3&feedid=" + coupon.get("feedid"),
                null, null, BarcodeFormat.QR_CODE));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前只能扫描卡券二维码", ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        // the dialog's button starts scanning again after 100 ms
        dialog.findViewById(R.id.btn_pos).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A type=4 link carrying cardcode is accepted and opens the result screen with the redeem
        // time.
        scanner.handleDecode(new Result(server.baseUrl() + "c/v1/app/download?type=4&cardcode=" + card.get("code"),
                null, null, BarcodeFormat.QR_CODE));
        Activity result = next(scan);
        assertEquals(card.get("hxtime"), ((TextView) result.findViewById(R.id.tv_time)).getText().toString());
    }

    /** Whether a text view under the view shows the text. */
    private static boolean shows(View view, String text) {
        // Depth-first: a matching TextView ends the search at once, and a view that is neither a
        // TextView nor a ViewGroup yields false.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
