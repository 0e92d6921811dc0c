/*
 * Shows one voucher passed in by intent. onCreate binds the views, reads the serialized
 * KaquanBean.ListBean stored under the extra "listBean", and hands it to fillDetails. fillDetails
 * writes the amount, the validity range, the grouped code and an image built from the code into
 * the views. When the extra is absent fillDetails does nothing, so the views keep their layout
 * defaults. The image part runs only when the code is non-empty.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.kaquan;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.client.result.ParsedResultType;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.kaquan.KaquanBean;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.utils.DateUtils;
import com.zenlador.shunbian.utils.ImageUtils;

import java.io.ByteArrayOutputStream;

public class DetailsKaquanActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_barcode)
    ImageView iv_barcode;
    @BindView(R.id.tv_barcode)
    TextView tv_barcode;
    @BindView(R.id.tv_expiretime)
    TextView tv_expiretime;
    @BindView(R.id.tv_intro)
    TextView tv_intro;

    /**
     * Holds the bean read from the intent; it is null when the "listBean" extra is missing.
     */
    private KaquanBean.ListBean kaquanBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_kaquan_layout);
        ButterKnife.bind(this);
        title.setText("卡券详情");

        kaquanBean = (KaquanBean.ListBean) getIntent().getSerializableExtra("listBean");

        fillDetails(kaquanBean);
    }


    private void fillDetails(KaquanBean.ListBean kaquanBean){
        if(kaquanBean!=null){
            tv_content.setText("¥"+kaquanBean.getMoney()+"代金券");

            // Both dates are cut from the "yyyy-MM-dd HH:mm:ss" form to "yyyy-MM-dd", and each is
            // reused in the validity line and in rule four of the intro text.
            String starttime = DateUtils.convertDateFormat(kaquanBean.getStarttime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd");
            String endtime = DateUtils.convertDateFormat(kaquanBean.getEndtime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd");
            tv_expiretime.setText("有效期："+starttime+"至"+endtime);

            tv_intro.setText("4、本券有效期为"+starttime+"至"+endtime+"；");

            String code = kaquanBean.getCode();
            if(!TextUtils.isEmpty(code)){
                // Inserts two tabs after every full group of four characters for display. For
                // example, "123456" becomes "1234\t\t56", and "12345678" ends with a trailing tab
                // pair.
                String codeD = code.replaceAll("(.{4})", "$1\t\t");
                tv_barcode.setText("卡券码："+codeD);
                // Spaces are stripped from the raw code, not from codeD, so the tabs added for
                // display never reach the string passed into the image chain.
                String cardCode = kaquanBean.getCode().replaceAll(" ", "");

                Bitmap qrCodeBitmap = new com.mylhyl.zxing.scanner.c.f.a(DetailsKaquanActivity.this)
                        .a(ParsedResultType.TEXT)
                        //条码内容
                        .a("https://api.coupons.example/provider/api/c/v1/app/download?type=2&code=" + cardCode)
                        .o()
                        //生成条码
                        .a();
                // A null bitmap leaves iv_barcode unchanged. Otherwise the bitmap is compressed to
                // JPEG at quality 100 in memory and passed to ImageUtils as a byte array.
                if (qrCodeBitmap != null) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    qrCodeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);//0-100 压缩质量
                    ImageUtils.loadImageNoCache(bos.toByteArray(), iv_barcode, 0, 0);
                }
            }
        }
    }
}
