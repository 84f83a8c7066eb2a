package com.norrolix.jianyouquan.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ProgressBar;

import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Small helpers shared by the screens: formats, masks, dialogs, sharing and the agent gate.
 */
public class UIUtils {

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Agent gate: while the agent role is not opened (SP agent_vip is not 1) the user is told so
     * and true is returned, and the caller stops. May be called off the main thread (the web page
     * bridge), so the message is posted to the UI thread.
     */
    public static boolean ComeAgent(final Activity activity) {
        if (activity == null) {
            return true;
        }
        if (SpUtils.getValueInt(activity.getApplicationContext(), "agent_vip") == 1) {
            return false;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(activity, "经纪人权限未开通");
            }
        });
        return true;
    }

    /**
     * Identity: the value is returned unchanged. The project does not decode the server's encoded
     * values.
     */
    public static String decoderDouble(String value) {
        return value;
    }

    /**
     * Splits a comma-separated tag string into a list that can be changed.
     */
    public static List<String> StringToList(String str) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        list.addAll(Arrays.asList(str.split(",")));
        return list;
    }

    /**
     * Joins a list with commas; the reverse of StringToList.
     */
    public static String listToString(List<String> list) {
        return TextUtils.join(",", list);
    }

    /**
     * A number given as text, to two decimals (half up); text that is not a number is returned
     * as it is.
     */
    public static String bigDecimalMoney(String money) {
        try {
            return new BigDecimal(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return money;
        }
    }

    /**
     * A number to two decimals, for example 12.5 gives "12.50".
     */
    public static String toMoneyFormat(double money) {
        return new DecimalFormat("0.00").format(money);
    }

    /**
     * A number given as text, to two decimals; text that is not a number is returned as it is.
     */
    public static String toMoneyFormat(String money) {
        try {
            return toMoneyFormat(Double.parseDouble(money));
        } catch (NumberFormatException | NullPointerException e) {
            return money;
        }
    }

    /**
     * The screen width in dp, the size AutoSize converts the activity's density against.
     */
    public static float getAndroidScreenProperty(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density;
    }

    /**
     * Shows a non-cancellable progress dialog and returns it; the caller dismisses it.
     */
    public static Dialog loading(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Masks the middle four digits of an 11-digit mobile number: 13812345678 gives 138****5678.
     * Anything else is returned unchanged.
     */
    public static String mobileEncrypt(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            return mobile;
        }
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * Same masking as mobileEncrypt.
     */
    public static String tuoMinPhoneNumber(String mobile) {
        return mobileEncrypt(mobile);
    }

    /**
     * Age in whole years from a birthday "yyyy-MM-dd" (a time part is ignored); 0 when it does
     * not parse.
     */
    public static int getAgeFromBirthTime(String birthday) {
        if (TextUtils.isEmpty(birthday) || birthday.length() < 10) {
            return 0;
        }
        try {
            Date birth = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday.substring(0, 10));
            Calendar born = Calendar.getInstance();
            born.setTime(birth);
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                    || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            return Math.max(age, 0);
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Two "yyyy-MM-dd HH:mm:ss" times as "M月d日-M月d日"; empty text when either does not parse.
     */
    public static String getDateStringFromDateString(String startDate, String endDate) {
        SimpleDateFormat parser = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.CHINA);
        SimpleDateFormat formatter = new SimpleDateFormat("M月d日", Locale.CHINA);
        try {
            return formatter.format(parser.parse(startDate)) + "-" + formatter.format(parser.parse(endDate));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /**
     * Milliseconds from a "yyyy-MM-dd HH:mm:ss" time until now; 0 when it does not parse.
     */
    public static long getDaysDifferenceReturnLong(String time) {
        try {
            Date date = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.CHINA).parse(time);
            return System.currentTimeMillis() - date.getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * City name without its trailing "市", as the city tab shows it.
     */
    public static String replaceCity(String city) {
        if (city != null && city.endsWith("市")) {
            return city.substring(0, city.length() - 1);
        }
        return city;
    }

    /**
     * Clears the local messages of a group conversation, once the group has been dissolved.
     */
    public static void removeGroup(String groupId) {
        RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /**
     * Opens the dialler with the number filled in.
     */
    public static void callPhone(Activity activity, String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        activity.startActivity(intent);
    }

    /**
     * Opens an installed map app at the point, labelled with the address.
     */
    public static void toOtherMap(double lat, double lng, String address, Activity activity) {
        Uri uri = Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(address) + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            ToastUtil.showShort(activity, "未安装地图应用");
        }
    }

    /**
     * Saves the image to the gallery (Pictures) through MediaStore.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "screenShot" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            ToastUtil.showShort(context, "保存失败");
            return;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            ToastUtil.showShort(context, "保存成功");
        } catch (IOException | NullPointerException e) {
            ToastUtil.showShort(context, "保存失败");
        }
    }

    /**
     * Sends the image to WeChat: type 2 to Moments, any other type to a chat.
     */
    public static void shareWXCircle(Context context, Bitmap bitmap, int type) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShort(context, "未安装微信");
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150 * bitmap.getHeight() / Math.max(bitmap.getWidth(), 1), true);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = type == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
