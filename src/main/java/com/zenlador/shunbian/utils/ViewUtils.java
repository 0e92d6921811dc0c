/*
 * Static helpers shared across the app: checks for phone, ID-card and check-digit strings, unit
 * and count formatting, input filters, status bar and tab styling, and navigation that turns
 * messages, stored scheme redirects and certificate records into Activity launches. Several
 * navigation methods fetch data first through CertPresenter or NetworkRequestUtils and start the
 * Activity from the MyCallback success handler, so the launch happens after the method has
 * returned. Video chat runs in order: startVideoChat asks for permissions, startVideoChatChecked
 * checks call state and network, requestVideoChat asks the server, and openVideoChatView opens the
 * chat screen.
 */
package com.zenlador.shunbian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.ColorInt;
import android.support.design.widget.TabLayout;
import android.support.v4.graphics.ColorUtils;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.gt.utils.PermissionUtils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.CertDetailRes;
import com.zenlador.shunbian.entity.DetailsDataRes;
import com.zenlador.shunbian.entity.HtDetailRes;
import com.zenlador.shunbian.entity.PromoteEnergyRes;
import com.zenlador.shunbian.entity.menu.MessageTypeEnum;
import com.zenlador.shunbian.entity.request.RevMsgBean;
import com.zenlador.shunbian.mvp.contract.impl.CertPresenter;
import com.zenlador.shunbian.mvp.presenter.message.CaptureIsbnTask;
import com.zenlador.shunbian.mvp.presenter.message.ScanModel;
import com.zenlador.shunbian.mvp.view.activity.auth.CertPersonalActivity;
import com.zenlador.shunbian.mvp.view.activity.auth.CertStatusActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat.VideoChatViewActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.mine.EditBaseInfoActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.CustomWebViewActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.JS2AndroidWebViewActivity;
import com.zenlador.shunbian.mvp.view.activity.quebaoemploy.DetailFeedbackActivity;
import com.zenlador.shunbian.mvp.view.activity.quebaoemploy.QuebaoJobInfoActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.view.ConfirmDialog;
import com.zenlador.shunbian.view.dialog.SpecifyDialog;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewUtils {

  private static long videoChatLockTime;

  /**
   * 验证手机号码
   *
   * @param number 手机号码
   * @return
   */
  public static boolean isPhoneNumber(String number){
      // Requires exactly 11 digits: a 1, then one of 3 to 9, then nine more; matches tests the
      // whole string, so 13812345678 passes and 12812345678 fails on its second digit.
      if (TextUtils.isEmpty(number))return false;
      String regex = "[1][3456789]\\d{9}";
      return number.matches(regex);
  }

  public static boolean isLongDigits(String number) {
    if (TextUtils.isEmpty(number)) return false;
    // Eleven or more digits and nothing else: a 12-digit string passes, while 10 digits or any
    // letter fails.
    String regex = "^\\d{11,}$";
    return number.matches(regex);
  }

  public static boolean isMaskedNumber(String number) {
    // find with the ^ anchor tests only the start: seven digits, then at least one '*', with
    // anything after; 1381234****5678 passes, while 138123****5678 fails.
    Pattern pattern = Pattern.compile("^\\d{7}\\*+");
    if (TextUtils.isEmpty(number)) return false;
    return pattern.matcher(number).find();
  }

  /**
   * 验证身份证号是否符合规则
   *
   * @param text 身份证号
   * @return 验证成功:true, 否则为false
   */
  public static boolean isIdCardNumber(String text) {
    if (TextUtils.isEmpty(text)) return false;
    // Eighteen characters in all: six digits not starting with 0, a four-digit year not starting
    // with 0, a month group, a day group, three digits, and a final digit or X/x.
    String regex = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X|x)$";
    return text.matches(regex);
  }

  public static String getAndroidId() {
    Context context = App.getInstance();

    // Reads ANDROID_ID through the App instance's content resolver, so callers need no Context.
    return Settings.Secure.getString(context.getContentResolver(),  Settings.Secure.ANDROID_ID);
  }

  public static String generateUuidJpgName() {
    try {
      // Produces a name of the form _<random UUID>.jpg; on any exception it shows a toast and
      // returns an empty string, so callers must handle that case.
      String uuid = "_" + UUID.randomUUID() + ".jpg";
      return uuid;
    } catch (Exception e) {
      e.printStackTrace();
      App.getInstance().showToast(e.toString());
      return "";
    }
  }

  public static String generateUuidJpgSuffixName() {
    try {
      // Same as generateUuidJpgName, with an extra underscore before .jpg.
      String uuid = "_" + UUID.randomUUID() + "_.jpg";
      return uuid;
    } catch (Exception e) {
      e.printStackTrace();
      App.getInstance().showToast(e.toString());
      return "";
    }
  }

  public static String toJsonByStyle(Object object, int style) {
    String json = "";

    // Style 1 uses Gson's default field names; style 2 capitalises the first letter of each field
    // name, so userName becomes UserName; any other style returns an empty string.
    switch (style) {
      case 1:
        json = new Gson().toJson(object);
        return json;

      case 2:
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();

        json = gson.toJson(object);
        return json;

      default:
        break;
    }

    return json;
  }

  /**
   * Copies by serialising to JSON and parsing back into the source's runtime class, so only what
   * Gson serialises survives. Values whose type resolves to TreeMap<String, Object> go through the
   * deserializer below instead of Gson's default map handling.
   */
  public static Object deepCopy(Object source) {
    Gson gson = new GsonBuilder()
        .registerTypeAdapter(new TypeToken<TreeMap<String, Object>>() {
        }.getType(), new JsonDeserializer() {
          @Override
          public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseTreeMap(json, typeOfT, context);
          }

          public TreeMap<String, Object> parseTreeMap(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            // Primitive values become their string form, while objects, arrays and JsonNull are
            // kept as raw JsonElements; {"a":1,"b":{"c":2}} yields a -> "1" and b -> a JsonObject.
            // The TreeMap keeps its keys sorted.
            TreeMap<String, Object> _return = new TreeMap<>();

            JsonObject jsonObject = json.getAsJsonObject();
            Set<Map.Entry<String, JsonElement>> subJson = jsonObject.entrySet();

            for (Map.Entry<String, JsonElement> entry : subJson) {
              JsonElement jsonElement = entry.getValue();

              Object lastObj = null;

              boolean isSetLast = true;
              if (jsonElement instanceof JsonPrimitive) {
                lastObj = ((JsonPrimitive) jsonElement).getAsString();
                isSetLast = false;

              }

              if (isSetLast) {
                lastObj = entry.getValue();
              }

              _return.put(entry.getKey(), lastObj);
            }

            return _return;
          }
        }).create();

    return gson.fromJson(gson.toJson(source), source.getClass());
  }

  public static String getBaseUrl() {
    // Only a missing stored value (null) falls back to the built-in host.
    String baseUrl = SpUtils.getString2("base_url");
    if (baseUrl == null) {
      baseUrl = "https://api.service.example/";
    }

    return baseUrl;
  }

  /**
   * Fetches the user's certification records and opens a real-name screen for the first record
   * with card type 0. Status 4 opens CertPersonalActivity; any other status opens
   * CertStatusActivity with that record's details. If no record has card type 0, nothing opens.
   */
  public static void openRealNameAuth(final Context context) {
    Map<String, Object> params = new HashMap<>();
    params.put("userid", SessionManager.getUserId());

    MyCallback<PromoteEnergyRes> callback = new MyCallback<PromoteEnergyRes>() {
      @Override
      public void loadingDataSuccess(PromoteEnergyRes data) {
        handleResult(data);
      }

      public void handleResult(PromoteEnergyRes baseRes) {
        // 请求网络成功
        List<PromoteEnergyRes> results = (List<PromoteEnergyRes>) (List) baseRes.getResult();

        // The result is cast through a raw List, so each element is treated as a PromoteEnergyRes.
        for (PromoteEnergyRes item : results) {
          if (item.getCardType() != 0) continue;

          int status = item.getStatus();
          if (status == 4) {
            context.startActivity(new Intent(context, CertPersonalActivity.class));

          } else {
            // 其他状态
            Intent it = new Intent(context, CertStatusActivity.class)
                .putExtra("status", item.getStatus())
                .putExtra("createTime", item.getCreateTime())
                .putExtra("cardType", item.getCardType())
                .putExtra("authid", item.getAuthid())
                .putExtra("title", "实名认证")
                .putExtra("remark", item.getRemark())
                .putExtra("ischange", item.getIschange())
                .putExtra("usertype", item.getUsertype());

            context.startActivity(it);
          }
          // Stops after the first matching record, so only one screen opens.
          break;
        }
      }
    };
    final CertPresenter p = new CertPresenter();

    p.promoteEnergy(params, callback);
  }

  /**
   * Loads one certificate by auth id and opens CertStatusActivity with a title chosen by card
   * type. Card type 0 with status 4 opens CertPersonalActivity instead; card types with no case,
   * such as 9, open nothing.
   */
  public static void openCertDetail(final Context context, String authId) {
    Map<String, Object> params = new HashMap<>();
    params.put("authid", authId);

    MyCallback<BaseRes<CertDetailRes>> callback = new MyCallback<BaseRes<CertDetailRes>>() {
      @Override
      public void loadingDataSuccess(BaseRes<CertDetailRes> data) {
        handleResponse(data);
      }

      public void handleResponse(BaseRes<CertDetailRes> baseRes) {
        CertDetailRes result = baseRes.getResult();

        // Every extra is filled before the switch; each case adds only the title.
        Intent it = new Intent(context, CertStatusActivity.class);
        it.putExtra("remark", result.getRemark());
        it.putExtra("createTime", result.getCreateTime());
        it.putExtra("status", result.getStatus());
        it.putExtra("cardType", result.getCardType());
        it.putExtra("authid", result.getAuthid());
        it.putExtra("ischange", result.getIschange());
        it.putExtra("usertype", result.getUsertype());

        switch (result.getCardType()) {
          case 0:
            if (result.getStatus() == 4) {
              Intent it1 = new Intent(context, CertPersonalActivity.class);
              context.startActivity(it1);
            } else {
              it.putExtra("title", "实名认证");
              context.startActivity(it);
            }
            break;
          case 1:
            it.putExtra("title", "资格/能力证书");
            context.startActivity(it);
            break;
          case 2:
            it.putExtra("title", "社保卡");
            context.startActivity(it);
            break;
          case 3:
            it.putExtra("title", "驾驶证");
            context.startActivity(it);
            break;
          case 4:
            it.putExtra("title", "健康证");
            context.startActivity(it);
            break;
          case 5:
            it.putExtra("title", "学历学籍");
            context.startActivity(it);
            break;
          case 6:
            it.putExtra("title", "社会保险登记证");
            context.startActivity(it);
            break;
          case 7:
            it.putExtra("title", "开户许可证");
            context.startActivity(it);
            break;
          case 8:
            it.putExtra("title", "卫生许可证");
            context.startActivity(it);
            break;
          case 10:
            it.putExtra("title", "出版作品");
            context.startActivity(it);
            break;
          case 11:
            it.putExtra("title", "发明专利");
            context.startActivity(it);
            break;
          case 12:
            it.putExtra("title", "荣誉奖项");
            context.startActivity(it);
            break;
          case 13:
            it.putExtra("title", "语言能力");
            context.startActivity(it);
            break;
          case 14:
            it.putExtra("title", "参与组织");
            context.startActivity(it);
            break;
          case 15:
          case 16:
            it.putExtra("title", "项目合作/授权证明");
            context.startActivity(it);
            break;
          default:
            break;
        }
      }
    };
    final CertPresenter p = new CertPresenter();

    p.loadCertDetail(params, callback);
  }

  public static void handleSchemeRedirect(Context context) {
    // Reads a pending redirect from the scheme preferences; MODE_MULTI_PROCESS makes the file be
    // re-checked for values written by another process.
    SharedPreferences sp = context.getSharedPreferences("scheme",
        Context.MODE_MULTI_PROCESS);

    int xid = sp.getInt("xid", -1);
    String xtype = sp.getString("xtype", null);
    String fdate = sp.getString("fdate", null);

    // Clears the stored redirect before dispatching, so each redirect is acted on at most once
    // even if a launch below fails; commit writes synchronously.
    SharedPreferences.Editor editor = sp.edit();
    editor.clear();
    editor.commit();

    CaptureIsbnTask task = new CaptureIsbnTask(context);

    // Needs both an id and a type; a type string with no case falls through and does nothing.
    if (xid != -1 && xtype != null) {
      switch (xtype) {
        case "6":
          context.startActivity(new Intent(context, QuebaoJobInfoActivity.class).
              putExtra("zpid", xid));
          break;

        case "7":
          context.startActivity(new Intent(context, DetailFeedbackActivity.class)
              .putExtra("fdate", fdate).putExtra("userid", xid + ""));
          break;

        case "5":
          // Type 5 opens no screen; it treats the id as a scanned code and hands it to
          // CaptureIsbnTask.
          task.handleCode(xid + "");
          break;

        case "qbmt":
          context.startActivity(new Intent(context,
              JS2AndroidWebViewActivity.class)
              .putExtra(AppConfig.detailUriKey, ApiUrls.mtUrl));
          break;

        case "qxb":
          context.startActivity(new Intent(context,
              JS2AndroidWebViewActivity.class)
              .putExtra(AppConfig.detailUriKey, ApiUrls.qxbUrl));
          break;

      }
    }
  }

  /**
   * Opens the screen for a received message, chosen by its mtype, then reports the message as
   * read. An unknown code returns early and is not marked read. A known code is marked read even
   * when its case opens nothing or is still waiting on a request.
   */
  public static void openMessageTarget(final Context context, final RevMsgBean message) {
    MessageTypeEnum typeEnum = MessageTypeEnum.getByCode(message.getMtype());
    if (typeEnum == null) {
      return;
    }

    // The target class comes from the enum; most cases add extras to this Intent and start it,
    // while cases 1, 37, 300 and 301 open other screens.
    final Intent out = new Intent(context, typeEnum.getMenuClass());

    switch (typeEnum.getCode()) {
      case 0:
        out.putExtra("xid", message.getXid() + "");

        out.putExtra("title", message.getName());
        out.putExtra("time", message.getLogtime());
        out.putExtra("content", message.getContent());
        context.startActivity(out);
        break;

      case 1:
        // A message with no URL opens nothing but is still marked read below.
        if (!TextUtils.isEmpty(message.getUrl())) {
          final Intent it1 = new Intent(context, CustomWebViewActivity.class);
          it1.putExtra("url", message.getUrl());
          context.startActivity(it1);
        }
        break;

      case 11:
      case 13:
      case 15:
      case 17:
        out.putExtra("xid", message.getXid() + "");
        // Codes 11, 13, 15 and 17 pass AppConfig.pageSize as the type, while 12, 14, 16 and 18
        // below pass AppConfig.lastPage.
        out.putExtra("type", AppConfig.pageSize);
        context.startActivity(out);
        break;

      case 12:
      case 14:
      case 16:
      case 18:
        out.putExtra("xid", message.getXid() + "");
        out.putExtra("type", AppConfig.lastPage);
        context.startActivity(out);
        break;

      case 31:
      case 32:
      case 35:
      case 36:
      case 302:
      case 303:
        context.startActivity(out);
        break;

      case 37:
        openRealNameAuth(context);
        break;

      case 300:
      case 301:
        openCertDetail(context, message.getXid() + "");
        break;

      // Codes 500, 501, 518 to 520, 527, -202 and 410 open nothing but still reach the read
      // marking after the switch.
      case 500:
      case 501:
        break;

      case 502:
      case 503: {
        Map<String, Object> params = new HashMap<>();
        params.put("hzmsgid", message.getXid());
        // The screen opens only after CooperateDetail succeeds, with just msgid added, and the
        // response body is not used; a failure shows its message as a toast.
        new NetworkRequestUtils().simpleNetworkRequest("CooperateDetail", params, new MyCallback<BaseRes<DetailsDataRes>>() {
          @Override
          public void loadingDataSuccess(BaseRes<DetailsDataRes> data) {
            handleResponse(data);
          }

          public void handleResponse(BaseRes<DetailsDataRes> baseRes) {
            out.putExtra("msgid", message.getXid() + "");

            context.startActivity(out);
          }

          @Override
          public void loadingDataError(Throwable e) {
            ToastUtils.showLong(e.getMessage());
          }
        });
        break;
      }

      case 518:
      case 519:
      case 520:
        break;

      case 521:
        out.putExtra("intentid", message.getXid());
        context.startActivity(out);
        break;

      case 523: {
        Map<String, Object> params = new HashMap<>();
        params.put("msgid", message.getMsgid());

        // The screen opens only when msgDetail succeeds, carrying the template id, the sender id
        // and the msgid.
        new NetworkRequestUtils().simpleNetworkRequest("msgDetail", params,
            20, new MyCallback<BaseRes<String>>() {
              @Override
              public void loadingDataSuccess(BaseRes<String> data) {
                handleResponse(data);
              }

              public void handleResponse(BaseRes<String> baseRes) {
                out.putExtra("tempid", message.getXid());
                out.putExtra("otherUserid", message.getFromuserid() + "");
                out.putExtra("type", 3);
                out.putExtra("msgid", message.getMsgid());
                context.startActivity(out);
              }
            });
        break;
      }

      case 524:
        out.putExtra("htid", message.getXid());
        context.startActivity(out);
        break;

      case 525:
        out.putExtra("htid", message.getXid());
        out.putExtra("type", 2);
        context.startActivity(out);
        break;

      case 526: {
        // If base info is incomplete, a dialog is shown and nothing opens, though the message is
        // still marked read.
        if (!checkBaseInfoComplete(context, context.getString(R.string.hint_for_dialog_check_finish_info))) {
          break;
        }

        // For authorised users the getHtmsg request runs first, and the screen opens on success or
        // error alike, so the request only delays the launch; other users get the screen at once.
        if (SessionManager.isAuthorized()) {
          Map<String, Object> params = new HashMap<>();
          params.put("msgid", message.getMsgid());
          params.put("userid", SessionManager.getUserId());
          new NetworkRequestUtils().simpleNetworkRequest("getHtmsg",
              params, 20, new MyCallback<BaseRes<HtDetailRes>>() {
                @Override
                public void loadingDataSuccess(BaseRes<HtDetailRes> data) {
                  handleResponse(data);
                }

                @Override
                public void loadingDataError(Throwable e) {
                  super.loadingDataError(e);

                  context.startActivity(out);
                }

                public void handleResponse(BaseRes<HtDetailRes> baseRes) {
                  context.startActivity(out);
                }
              });

        } else {
          context.startActivity(out);
        }
        break;
      }

      case 527:
        break;

      case 528:
        out.putExtra("url", message.getUrl());
        context.startActivity(out);
        break;

      case -202:
      case 410:
        break;

      case 510:
        out.putExtra("impressid", "" + message.getXid());
        out.putExtra("userid", "" + message.getUserid());
        out.putExtra("isMine", true);
        context.startActivity(out);
        break;

      default:
        context.startActivity(out);
        break;
    }

    // 标记消息已读
    Map<String, Object> params1 = new HashMap<>();
    // Runs for every known type right after the switch, so it is sent before any of the requests
    // above have answered; the response is ignored. The id list holds a single msgid as a string.
    params1.put("userid", SessionManager.getUserId());
    params1.put("msgidList", new String[] {message.getMsgid() + ""});

    ScanModel model = new ScanModel(context);
    model.submitScanCode(params1, new MyCallback<BaseRes<String>>() {
      @Override
      public void loadingDataSuccess(BaseRes<String> data) {
        handleResponse(data);
      }

      public void handleResponse(BaseRes<String> baseRes) {

      }
    });
  }

  /**
   * Returns true at once when SessionManager.hasCardOkTime(). Otherwise it shows a dialog offering
   * EditBaseInfoActivity and returns false without waiting for the user's choice, so callers
   * should stop their action on false.
   */
  public static boolean checkBaseInfoComplete(final Context context, String hints) {
    if (SessionManager.hasCardOkTime()) return true;

    new ConfirmDialog(context).createDialog().setMessage(hints)
      .setPositiveButton(R.string.hint_for_dialog_to_finish,
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            context.startActivity(new Intent(context, EditBaseInfoActivity.class));
          }
        }).setNegativeButton(R.string.hint_for_dialog_cancel, null).show();

    return false;
  }

  /**
   *
   * @param context
   * @return true 已认证 false 未认证
   */
  public static boolean checkPersonalCert(final Context context) {
    // Runs checkCertWithDialog with the standard personal-certificate hint.
    return checkCertWithDialog(context,
        context.getString(R.string.hint_for_dialog_achievement_cert_personal));
  }

  /**
   *
   * @param context
   * @return true 已认证 false 未认证
   */
  public static boolean checkCertWithDialog(final Context context, String hints) {
    // True when SessionManager.isAuthorized(). Otherwise it shows a dialog whose confirm button
    // opens CertPersonalActivity and returns false before the user answers.
    if (SessionManager.isAuthorized()) return true;

    new ConfirmDialog(context).createDialog().setMessage(hints)
      .setPositiveButton(R.string.hint_for_dialog_to_cert,
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            context.startActivity(new Intent(context, CertPersonalActivity.class));
          }
        }).setNegativeButton(R.string.hint_for_dialog_cancel, null).show();

    return false;
  }

  /**
   * 验证校验位
   *
   * @param idString 待校验的号码字符串
   * @return 验证成功:true, 否则为false;
   */
  public static boolean isValidCheckDigit(String idString) {
    char check;
    boolean isValidateCodeCorrect = true;
    // Treats the last character as the check digit and recomputes it from all the others; for
    // 79927398713 the payload 7992739871 yields '3', which matches.
    int requiredDigitCount = idString.length();
    check = computeCheckDigit(idString.substring(0, (requiredDigitCount - 1)));
    // 'N' means the payload was rejected as non-numeric or blank.
    if (check == 'N') return false;
    if (idString.charAt(idString.length() - 1) != check) {
      isValidateCodeCorrect = false;
    }
    return isValidateCodeCorrect;
  }

  /**
   * 计算校验位(Luhn算法)
   *
   * @param idString 待计算校验位的字符串
   * @return 返回校验字符
   */
  public static char computeCheckDigit(String idString) {
    // Null, blank, or any non-digit character returns 'N'; spaces count, because the digit test
    // runs on the untrimmed string.
    if (idString == null || idString.trim().length() == 0 || !idString.matches("\\d+")) {
      return 'N';
    }
    char ch[];
    char checkDigit;
    int weightedSum = 0;

    ch = idString.trim().toCharArray();

    // Walks from the rightmost digit and doubles every other digit, starting with that rightmost
    // one; a doubled value has its digits summed, so 9 becomes 18, then 1 + 8 = 9.
    for (int i = ch.length - 1, weight = 0; i >= 0; i--, weight++) {
      int code = ch[i] - '0';
      if (weight % 2 == 0) {
        code *= 2;
        code = code / 10 + code % 10;
      }
      weightedSum += code;
    }

    // The check digit brings the sum up to a multiple of 10; for 7992739871 the sum is 67 and the
    // remainder 7, so the digit is 3. A remainder of 0 gives '0'.
    int remainder = weightedSum % 10;
    if (remainder != 0) {
      checkDigit = (char) (10 - remainder + '0');

    } else {
      checkDigit = '0';
    }
    return checkDigit;
  }

  public static float dpToPx(float value) {
    // Uses the App's display density; 10 dp at density 2.0 gives 20 px.
    return convertUnit(TypedValue.COMPLEX_UNIT_DIP, value);
  }

  /**
   * Converts a value in a TypedValue unit to pixels using the App's display metrics, not a
   * caller's Context. Points are 1/72 inch and millimetres 1/25.4 inch, both scaled by the
   * horizontal dpi, so 72 pt on a 320 xdpi screen is 320 px. Unknown units return 0.
   */
  public static float convertUnit(int unit, float value) {
    switch (unit) {
      case TypedValue.COMPLEX_UNIT_PX:
        return value;
      case TypedValue.COMPLEX_UNIT_DIP:
        return value * App.getInstance().getResources().getDisplayMetrics().density;
      case TypedValue.COMPLEX_UNIT_SP:
        return value * App.getInstance().getResources().getDisplayMetrics().scaledDensity;
      case TypedValue.COMPLEX_UNIT_PT:
        return value * App.getInstance().getResources().getDisplayMetrics().xdpi * (1.0f / 72);
      case TypedValue.COMPLEX_UNIT_IN:
        return value * App.getInstance().getResources().getDisplayMetrics().xdpi;
      case TypedValue.COMPLEX_UNIT_MM:
        return value * App.getInstance().getResources().getDisplayMetrics().xdpi * (1.0f / 25.4f);
      default:
        return 0f;
    }
  }

  public static void setTabIndicator(TabLayout tabLayout, int width, int height, int color) {
    // Width and height are in dp, and color goes before them in the runnable's constructor; post
    // defers the setup to a later turn of the UI thread's queue.
    tabLayout.post(new TabIndicatorRunnable(tabLayout, color, width, height));
  }

  public static int[] getScreenSize(Context context) {
    // Returns {width, height} in pixels of the default display as reported by getMetrics.
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics dm = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(dm);
    int w = dm.widthPixels;
    int h = dm.heightPixels;
    return new int[] {w, h};
  }

  /**
   * Returns false at the first null or empty string; with no arguments the loop never runs and the
   * result is true.
   */
  public static boolean areNotEmpty(String ... strings) {
    for (String s: strings) {
      if (TextUtils.isEmpty(s)) {
        return false;
      }
    }

    return true;
  }

  public static InputFilter[] createAlphanumericFilters(int maxLength) {
    InputFilter filter = new InputFilter() {
      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning an empty string drops the whole inserted chunk, and returning null accepts it.
        if (source.equals(" ")) {
          return "";
        }

        // The pattern must match the entire source, so pasting "ab c" is rejected as a whole
        // rather than having its space removed. Allowed characters are ASCII digits and letters
        // and the CJK range U+4E00 to U+9FA5.
        Pattern pattern = Pattern.compile("[0-9a-zA-Z\\u4e00-\\u9fa5]*");
        Matcher matcher = pattern.matcher(source.toString());
        if (!matcher.matches()) {
          return "";
        }

        return null;
      }
    };

    // The length filter runs after the character filter and caps the total at maxLength.
    return new InputFilter[] {filter, new InputFilter.LengthFilter(maxLength)};
  }

  public static InputFilter[] createNoLineBreakFilters(int maxLength) {
    InputFilter filter = new InputFilter() {
      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only an insertion that is exactly one space, newline or carriage return is dropped; a
        // pasted "a\nb" passes unchanged because it equals none of them.
        if (source.equals(" ")) {
          return "";
        }

        if (source.equals("\n")) {
          return "";
        }

        if (source.equals("\r")) {
          return "";
        }

        return null;
      }
    };

    return new InputFilter[] {filter, new InputFilter.LengthFilter(maxLength)};
  }

  public static void handleAppAction(String payload) {
    // A null or empty payload is ignored; a parse or handling failure is logged and shown as a
    // toast rather than thrown.
    if (com.qiniu.android.utils.StringUtils.isNullOrEmpty(payload)) return;
    try {
      JSONObject jo = JSONObject.parseObject(payload);

      App.getInstance().handlePushPayload(jo, 1);
    } catch (Exception e) {
      e.printStackTrace();
      Log.e("AppAction", "app.action错误消息" + e.toString());
      App.getInstance().showToast(e.toString());
    }
  }

  /**
   * 发起视频聊天
   * @param activity 调用的top Activity
   * @param typeId
   */
  public static void startVideoChat(final Activity activity, final String typeId) {
    // Permission requests 0 and 4 are chained, so the chat is tried only after both report a
    // grant; forceCall is false, so the Wi-Fi prompt can appear.
    PermissionUtils.requestPermission(activity, 0, new PermissionUtils.PermissionCallback() {
      @Override
      public void onPermissionGranted(int...request) {
        PermissionUtils.requestPermission(activity, 4, new PermissionUtils.PermissionCallback() {
          @Override
          public void onPermissionGranted(int...request) {
            startVideoChatChecked(activity, typeId, false);
          }
        });
      }
    });
  }

  public static void startVideoChatChecked(final Activity activity, final String typeId, boolean forceCall) {
    final App app = App.getInstance();
    // Refuses a new call while App.videoChatActive is set and shows a retry hint instead.
    if (app.videoChatActive) {
      // 视频聊天中
      ToastUtils.showLong(R.string.hint_for_try_again_for_videochat);

      return;
    }

    // When the network check fails, SessionManager shows its dialog with this message and the call
    // stops here.
    boolean networkAvailable = SessionManager.checkNetworkAndShowDialog(activity,"当前网络不稳定，请稍后发起面谈");
    if (!networkAvailable) return;

    // forceCall skips the Wi-Fi check and is passed on, so the server's isWork answer is ignored
    // later.
    if (forceCall) {
      requestVideoChat(activity, typeId, true);
    } else {
      boolean connected = SessionManager.isWifiConnected();
      if (connected) {
        requestVideoChat(activity, typeId, false);
      } else {
        // Off Wi-Fi, the user must confirm before the request is sent; cancel only closes the
        // dialog.
        new ConfirmDialog(activity).createDialog()
            .setMessage(R.string.hint_for_dialog_videochat_check_wifi).setMessageGravity(Gravity.CENTER)
            .setPositiveButton(R.string.hint_for_dialog_continue,
                new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    requestVideoChat(activity, typeId, false);
                  }
                }).setNegativeButton(R.string.hint_for_dialog_cancel, null).show();
      }
    }
  }

  /**
   * 异步请求视频聊天
   * @param activity
   */
  private static void requestVideoChat(final Activity activity, final String typeId, final boolean forceCall) {
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("fromType", "2");
    // The address key is always present, sent empty when no user token is stored, while typeId is
    // sent only when it is non-empty.
    if (!TextUtils.isEmpty(AppConfig.userToken)) {
      params.put("address", AppConfig.userToken);
    } else {
      params.put("address", "");
    }
    params.put("fuserId", SessionManager.getUserId());
    if (!TextUtils.isEmpty(typeId)) {
      params.put("typeId", typeId);
    }

    NetworkRequestUtils requestUtils = new NetworkRequestUtils();
    requestUtils.simpleNetworkRequest("callinvite", params, new MyCallback<BaseRes<Map<String, Object>>>() {

      @Override
      public void loadingDataSuccess(BaseRes<Map<String, Object>> data) {
        handleResponse(data);
      }


      public void handleResponse(BaseRes<Map<String, Object>> data) {
        String mobile = "";
        Map<String, Object> result = data.getResult();
        // Each response field is optional: a missing seqid or touserid stays 0, and a missing
        // mobile stays empty. Numbers are read through toString and Integer.parseInt, so "42"
        // gives 42.
        if (result.get("img") != null) {
          AppConfig.userId = result.get("img").toString();
        }
        String isWork = (String) data.getResult().get("isWork");
        int seqid = 0;
        if (data.getResult().get("seqid") != null) {
          seqid = Integer.parseInt(data.getResult().get("seqid").toString());
        }
        int touserid = 0;
        if (data.getResult().get("touserid") != null) {
          touserid = Integer.parseInt(data.getResult().get("touserid").toString());
        }
        // null检查
        if (data.getResult().get("mobile") != null) {
          mobile = (String) data.getResult().get("mobile");
        }
        // The chat opens when it is forced or when isWork is the string "true"; otherwise the
        // server's message is shown in a dialog and no chat starts.
        if (forceCall) {
          openVideoChatView(activity, mobile, touserid, seqid, typeId);
        } else if ("true".equals(isWork))
        {
          openVideoChatView(activity, mobile, touserid, seqid, typeId);

        } else {
          SpecifyDialog alert = new SpecifyDialog(activity, null);
          alert.build().setImage(R.drawable.ic_dialog_outtime)
              .setConfirmText(activity.getString(R.string.hint_for_dialog_know))
              .setContentText(data.getMessage()).show();
        }
      }

      @Override
      public void loadingDataError(Throwable throwable) {
        // Any request failure shows the same generic busy toast.
        ToastUtils.showShort("对不起，小助手网络忙，暂时无法为您服务");
      }
    });
  }

  private static void openVideoChatView(Activity activity, String mobile, int touserid, int seqid, String typeId) {
    // Both call flags on the App are reset to false before the chat screen starts.
    App.getInstance().videoCallPending = false;
    App.getInstance().videoCallConnected = false;

    if (activity != null) {
      if (!activity.isFinishing()) {
        // The calling Activity is finished before the launch, so it leaves the back stack.
        activity.finish();
      }
    }

    activity.startActivity(new Intent(activity, VideoChatViewActivity.class)
        .putExtra("status", 1)
        .putExtra("touserid", touserid)
        .putExtra("mobile", mobile)
        .putExtra("seqid", seqid)
        .putExtra("typeId", typeId));
  }

  /**
   * 格式化数据,将int型数据转换成XX-XX的形式
   *
   * @param min 最小数
   * @param max 最大数
   * @return 格式化后的数据
   */
  public static String formatCount(int min, int max) {

    // Each bound is written in units of 10000 (万) from 10000 up and in thousands (千) below, with
    // one decimal only when the unit doesn't divide evenly. So 5000 and 8000 give 5千-8千, 2500 and
    // 15000 give 2.5千-1.5万, and 20000 gives 2万. The 0.0 pattern keeps one decimal, so 12345 shows
    // as 1.2万.
    DecimalFormat df = new DecimalFormat("0.0");
    String pay = "";

    if (min >= 10000) {
      if (min % 10000 > 0) {
        pay = df.format(min / 10000f) + "万";
        pay += "-";
      } else {
        pay = min / 10000 + "万";
        pay += "-";
      }
    } else {
      // Values under 1000 still use 千; 500 gives 0.5千 and 0 gives 0千.
      if (min % 1000 > 0) {
        pay = df.format(min / 1000f) + "千";
        pay += "-";
      } else {
        pay = min / 1000 + "千";
        pay += "-";
      }
    }

    if (max >= 10000) {
      if (max % 10000 > 0) {
        pay += df.format(max / 10000f) + "万";
      } else {
        pay += max / 10000 + "万";
      }
    } else {
      if (max % 1000 > 0) {
        pay += df.format(max / 1000f) + "千";
      } else {
        pay += max / 1000 + "千";
      }
    }
    return pay;
  }

  /**
   * 设置状态栏颜色.
   */

  public static void setStatusBarColor(Activity activity, @ColorInt int statusColor) {
    Window window = activity.getWindow();
    // Lets the window draw the status bar background; the colour itself is set only on API 21 and
    // above.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      window.setStatusBarColor(statusColor);// 设置颜色
    }
    //判断是否为浅色
    boolean lightStatusBar = ColorUtils.calculateLuminance(statusColor) >= 0.5;
    // A luminance of 0.5 or more counts as light, so white (1.0) gets dark icons through
    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. Both branches replace the decor view's whole system UI flag
    // set, which clears any flags set earlier.
    if (lightStatusBar) {
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    } else {
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
  }

  public static boolean areValidValues(double latitude, double longitde) {
    // Rejects a coordinate that is exactly 0 or Double.MIN_VALUE, the smallest positive double,
    // not the most negative one; (0, 116.4) is invalid, while any other value passes, including
    // values outside the usual latitude range.
    if (latitude == Double.MIN_VALUE
        || longitde == Double.MIN_VALUE
        || latitude == 0
        || longitde == 0) {
      return false;
    }

    return true;
  }
}
