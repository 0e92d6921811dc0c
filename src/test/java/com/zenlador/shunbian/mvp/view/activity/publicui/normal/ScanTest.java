/*
 * Feeds decoded QR texts to the scanner screen and checks where each kind leads. A type=3 link
 * grabs a coupon, whether it is scanned or read from a picture in the album, a type=5 link opens a
 * job, and any other link opens in the browser. The scanner is reached through scanBarcode on
 * MineActivity, and scan hands the text straight to ScannerView.handleDecode instead of using a
 * camera.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mylhyl.zxing.scanner.ScannerView;
import com.zenlador.shunbian.AppTestBase;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.KmsActivity;
import com.zenlador.shunbian.mvp.view.activity.MineActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.kaquan.MyKaquanActivity;
import com.zenlador.shunbian.mvp.view.activity.quebaoemploy.QuebaoJobInfoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.CouponApi;

public class ScanTest extends AppTestBase {
    /** Opens the scanner the way the app does, from a screen's scanBarcode. */
    private Activity openScanner() {
        Activity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        ((KmsActivity) mine).scanBarcode();
        return next(mine);
    }

    private void scan(Activity scanner, String code) {
        ((ScannerView) scanner.findViewById(R.id.scanner_view)).handleDecode(new Result(code, null, null, BarcodeFormat.QR_CODE));
    }

    private String grabCode(Map<String, Object> coupon) {
        // A grab code: the server's download link with type 3 and the coupon's feedid.
        return server.baseUrl() + "c/v1/app/download?type=3&feedid=" + coupon.get("feedid");
    }

    @Test
    public void aQrCodeFromTheAlbumGrabsACoupon() throws Exception {
        Map<String, Object> coupon = CouponApi.addCoupon(server, server.addUser("13900000009", "x"), 20, 10);
        Object userid = login("13800000001").get("userid");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Sizes of 0 ask ZXing for the smallest matrix that holds the code; each module becomes
        // one black or white pixel in a PNG written to the public Pictures folder, where the
        // picker finds it.
        BitMatrix matrix = new QRCodeWriter().encode(grabCode(coupon), BarcodeFormat.QR_CODE, 0, 0);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "coupon.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity scanner = openScanner();
        click(scanner, R.id.tv_right);
        Activity picker = next(scanner);
        // the picker's list of pictures: tap the first
        ListView pictureList = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        pictureList.performItemClick(null, 0, 0);
        // The picker's result is handed back by hand with RESULT_OK; the scanner then decodes the
        // chosen picture and opens the result screen.
        shadowOf(scanner).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Activity result = next(scanner);
        assertEquals("恭喜您，抢券成功", ((TextView) result.findViewById(R.id.tv_result_get)).getText().toString());
        // The grabbed card belongs to the logged-in user.
        assertEquals(String.valueOf(userid), server.cards.get(0).get("userid"));
        click(result, R.id.tv_confirm);
        // Confirming on the result screen opens the user's coupon list.
        assertTrue(next(result) instanceof MyKaquanActivity);
    }

    @Test
    public void aSecondGrabIsRefusedWhileTheFirstIsUnused() {
        Map<String, Object> coupon = CouponApi.addCoupon(server, server.addUser("13900000009", "x"), 20, 10);
        CouponApi.giveCard(server, coupon, login("13800000001").get("userid"));
        Activity scanner = openScanner();
        scan(scanner, grabCode(coupon));
        Activity result = next(scanner);
        assertEquals("抢券失败，请使用后再领取", ((TextView) result.findViewById(R.id.tv_result_get)).getText().toString());
        // While the user holds an unused card from this coupon, a grab is refused and no second
        // card is made.
        assertEquals(1, server.cards.size());
    }

    @Test
    public void aJobCodeOpensTheJobAndOtherLinksOpenInTheBrowser() {
        login("13800000001");
        Activity scanner = openScanner();
        scan(scanner, server.baseUrl() + "c/v1/app/download?type=5&zpid=12");
        Intent job = shadowOf(scanner).getNextStartedActivity();
        assertEquals(QuebaoJobInfoActivity.class.getName(), job.getComponent().getClassName());
        // zpid arrives as an int extra, 12 parsed from the link, and the scanner closes itself.
        assertEquals(12, job.getIntExtra("zpid", 0));
        assertTrue(scanner.isFinishing());

        Activity again = openScanner();
        // A link that is not one of the server's download codes goes to the browser as
        // ACTION_VIEW.
        scan(again, "https://www.example.com/intro");
        Intent browser = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.com/intro", browser.getDataString());
    }
}
