/*
 * Reads a code either from the live ScannerView or from one image picked from the gallery, and
 * sends the text to handleScanResult. That method posts to the UI thread. Non-empty text goes to
 * the CaptureIsbnTask presenter; empty text produces a network toast or a non-cancelable dialog,
 * both of which lead to restartScan. Scanning resumes in onResume and pauses in onPause.
 * App.screenLocked selects the dialog message and is reset to false in both finish and onDestroy.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.normal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.Result;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.presenter.ScanContract;
import com.zenlador.shunbian.mvp.presenter.message.CaptureIsbnTask;
import com.zenlador.shunbian.mvp.view.activity.MyTaskActivity;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.image.QrCodeDecoder;
import com.zenlador.shunbian.view.AlertDialogBuilder;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.mylhyl.zxing.scanner.ScannerOptions;
import com.mylhyl.zxing.scanner.ScannerView;
import com.mylhyl.zxing.scanner.c_2;

import java.util.ArrayList;

public class RyanScanActivity extends MyTaskActivity {

	@BindView(R.id.error_hint)
	TextView errorHint;
	@BindView(R.id.scanner_view)
	ScannerView scannerView;

	/**
	 * Built with the activity that App reports as current, not with this directly.
	 */
	private ScanContract scanPresenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ryan_scan);
		ButterKnife.bind(this);
		scanPresenter = new CaptureIsbnTask(App.getInstance().getCurrentActivity());
		//扫描配置
		int themeColor = getResources().getColor(R.color.theme_main);
		ScannerOptions scannerOptions = new ScannerOptions.a()
			.a(themeColor)
			.b(1)
			.c(themeColor)
			.a(185, 185)
			.a(getResources().getString(R.string.tv_scanner_tip))
			.d(12)
			.a();

		scannerView.setScannerOptions(scannerOptions);
		// The network warning is only a toast; the scanner is still set up.
		if (!SessionManager.isNetworkAvailable()){
			ToastUtils.showLong(R.string.hint_for_network_error);
		}
		//设置扫码结果回调
		scannerView.a(new c_2() {
			@Override
			public void a(Result result, ParsedResult parsedResult, Bitmap barcode) {

				// Only ADDRESSBOOK, URI and TEXT results produce text. Any other type, such as
				// ISBN or PRODUCT, leaves codes empty, and handleScanResult treats it as
				// unreadable. URI and address-book results use the parsed result's toString; TEXT
				// uses the raw Result's toString.
				String codes = "";
				ParsedResultType type = parsedResult.getType();
				switch (type) {
					case ADDRESSBOOK:
						AddressBookParsedResult addressBookResult = (AddressBookParsedResult) parsedResult;
						codes = addressBookResult.toString();
						break;
					case URI:
						URIParsedResult uriResult = (URIParsedResult) parsedResult;
						codes = uriResult.toString();
						break;
					case TEXT:
						codes = result.toString();
						break;
					default:
						break;
				}

				RyanScanActivity.this.handleScanResult(codes);

			}
		});

	}

	@Override
	public void onResume() {
		//恢复扫描
		scannerView.a();
		super.onResume();
	}

	@Override
	public void onPause() {
		//暂停扫描
		scannerView.b();
		super.onPause();
	}

	@Override
	public void finish() {
		super.finish();
		// Reset here and in onDestroy so the flag is cleared whether the activity finishes itself
		// or is destroyed by the system.
		App.getInstance().screenLocked = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.getInstance().screenLocked = false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the one the tv_right image picker uses. The picker allows a single
		// image, so only the first path is decoded.
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			final ArrayList<String> paths = data.getStringArrayListExtra("select_result");
			if (paths != null && paths.size() > 0) {
				// Decoding runs on a new thread so file reading stays off the UI thread. On
				// success, handleScanResult posts to the UI thread itself; on failure, this code
				// posts its own UI work with runOnUiThread.
				new Thread(new Runnable() {
					@Override
					public void run() {
						String code = QrCodeDecoder.decodeFile(paths.get(0));
						if (!TextUtils.isEmpty(code)) {
							RyanScanActivity.this.handleScanResult(code);
						} else {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// Same handling as handleScanResult's empty case: when
									// offline, a toast and a restart; otherwise a dialog whose
									// confirm button restarts scanning.
									if (!SessionManager.isNetworkAvailable()){
										ToastUtils.showLong(R.string.hint_for_network_error);
										RyanScanActivity.this.restartScan();
									}else{
										new AlertDialogBuilder(RyanScanActivity.this).createDialog()
												.setMessage(App.getInstance().screenLocked ? R.string.hint_for_dialog_scann_barcode_kaquan :R.string.hint_for_dialog_scann_barcode)
												.setMessageGravity(Gravity.CENTER)
												.setPositiveButton(R.string.hint_for_dialog_confirm, new View.OnClickListener() {
													@Override
													public void onClick(View v){
														//若无法识别，重启扫描
														RyanScanActivity.this.restartScan();
													}
												})
												.setCancelable(false)
												.show();
									}
								}
							});
						}
					}
				}).start();
			}
		}
	}

	/***
	 * 处理扫码结果
	 *
	 * @param resultString
	 */
	private void handleScanResult(final String resultString) {

		// Posting lets this be called from the decode thread as well as from the scanner callback.
		// An empty string means nothing usable was read.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!TextUtils.isEmpty(resultString)) {
					//处理扫码结果
					scanPresenter.handleScanResult(resultString);
				} else {
					if (!SessionManager.isNetworkAvailable()){
						ToastUtils.showLong(R.string.hint_for_network_error);
						RyanScanActivity.this.restartScan();
					}else{
						// The dialog cannot be cancelled, so the user must press confirm, which
						// restarts scanning. screenLocked chooses between the two message
						// resources.
						new AlertDialogBuilder(RyanScanActivity.this).createDialog()
								.setMessage(App.getInstance().screenLocked ? R.string.hint_for_dialog_scann_barcode_kaquan :  R.string.hint_for_dialog_scann_barcode)
								.setMessageGravity(Gravity.CENTER)
								.setPositiveButton(R.string.hint_for_dialog_confirm, new View.OnClickListener() {
									@Override
									public void onClick(View v){
										//若无法识别，重启扫码
										RyanScanActivity.this.restartScan();
									}
								})
								.setCancelable(false)
								.show();
					}
				}
			}
		});
	}

	/***
	 * 重启扫码
	 */
	public void restartScan() {
		scannerView.a(100L);
	}

	@OnClick({R.id.left_layout, R.id.tv_right})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.left_layout:
				// Cancels any toast still showing, such as the network warning, before leaving.
				if (ToastUtils.getToast() != null) {
					ToastUtils.getToast().cancel();
				}
				onBackPressed();
				break;
			case R.id.tv_right:
				// The picked path comes back in onActivityResult with request code 1; the picker
				// is set to SelectModel.SINGLE.
				PhotoPickerIntent intent = new PhotoPickerIntent(this);
				intent.a(SelectModel.SINGLE);
				intent.a(false);
				intent.a(1);
				startActivityForResult(intent, 1);
				break;
		}
	}

}
