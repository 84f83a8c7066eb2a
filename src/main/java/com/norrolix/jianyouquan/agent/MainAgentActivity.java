/*
 * Hosts the agent role's four-tab home screen and reacts to two EventBus events: a role-switch
 * request and a share request. For a RoleMessage of "1" or "3", it asks the server to save that
 * role. If the reply carries no ban count, it signs out of RongIM, finishes, stores roleId and
 * status in SpUtils, and starts getUserInfo. getUserInfo builds an IM id from the user id and the
 * server's current role, and getRongYunToken reconnects with it, retrying up to three times. An
 * AgentHomeBean opens a full-screen poster dialog built from JSON, whose card can be drawn to a
 * bitmap and saved or sent to WeChat.
 */
package com.norrolix.jianyouquan.agent;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.agent.fragment.AgentHomeFragment;
import com.norrolix.jianyouquan.agent.fragment.AgentMsgFragment;
import com.norrolix.jianyouquan.agent.fragment.AgentMyFragment;
import com.norrolix.jianyouquan.agent.fragment.AgentProfitFragment;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.EventBus.AgentHomeBean;
import com.norrolix.jianyouquan.bean.EventBus.RoleMessage;
import com.norrolix.jianyouquan.bean.RongCloud.RYTokenBean;
import com.norrolix.jianyouquan.bean.SwichRoleBean;
import com.norrolix.jianyouquan.bean.UserInfoBean2;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.MainInterViewerActivity;
import com.norrolix.jianyouquan.jobhunter.MainJobHunterActivity;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.google.gson.Gson;
import com.next.easynavigation.view.EasyNavigationBar;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainAgentActivity extends BaseActivity {
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at zero,
     * so the first press only shows the toast and never exits.
     */
    private long mExitTime;
    /**
     * Tab titles, paired by position with normalIcon, selectIcon and fragments, so all four must
     * keep the same length and order.
     */
    private String[] tabText = {"分享", "消息", "收益", "我的"};
    //未选中icon
    private int[] normalIcon = {R.mipmap.ic_btn_home_uncheck, R.mipmap.ic_btn_msg_uncheck, R.mipmap.ic_btn_msg_uncheck, R.mipmap.ic_btn_my_uncheck};
    //选中时icon
    private int[] selectIcon = {R.mipmap.ic_btn_home_check, R.mipmap.ic_btn_msg_check, R.mipmap.ic_btn_msg_check, R.mipmap.ic_btn_my_check};
    /**
     * Filled once in onCreate in the same order as tabText, so fragment i is shown under tab i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent);
        // Binding must follow setContentView, because it looks up views in the inflated layout.
        ButterKnife.bind(this);

        EasyNavigationBar navigationBar = findViewById(R.id.navigationbar);
        fragments.add(new AgentHomeFragment());
        fragments.add(new AgentMsgFragment());
        fragments.add(new AgentProfitFragment());
        fragments.add(new AgentMyFragment());

        // canScroll(false) disables swiping between pages, so pages change only through the tabs.
        // The support fragment manager matches the androidx Fragments in the list.
        navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .smoothScroll(true)
                .canScroll(false)
                .lineHeight(5)
                .fragmentManager(getSupportFragmentManager())
                .build();



    }

    /**
     * Runs on the main thread because both branches build dialogs and start activities. Roles "1"
     * and "3" take the same path apart from the role value and the target activity; "2" has an
     * empty branch, and any other value matches nothing, so both are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoleMessage message){
        if(message.getRole().equals("1")){
            // The user id and mobile sent with the role change are read from SpUtils preferences
            // on each event.
            String mobile = SpUtils.getValue(getApplicationContext(), "mobile");
            NetWorkManager.getInstance().getService()
                    .getSaveUserRole(SpUtils.getValue(getApplicationContext(), "userId"),
                            mobile, "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyNetObserver<SwichRoleBean>() {
                        @Override
                        public void onSuccess(SwichRoleBean bean, NetResult<SwichRoleBean> netResult) {
                            // A positive ifTitles is shown as a ban count, e.g. 3 yields
                            // "...还有3解封。". In that case the role is left unchanged and no local
                            // state is touched.
                            int ifTitles = bean.getIfTitles();
                            if(ifTitles > 0){
                                // The positive button has an empty handler, so pressing it only
                                // closes the dialog, as does cancelling.
                                AlertDialog.Builder builder = new AlertDialog.Builder(MainAgentActivity.this);
                                builder.setTitle("提示：");
                                builder.setMessage(" 对不起，你兼职端处于封号状态，还有"+ifTitles+"解封。");
                                builder.setCancelable(true);
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                builder.show();
                            }else{
                                // The IM session is dropped once the server has switched role,
                                // because the IM identity includes the role.
                                RongIM.getInstance().logout();
                                // finish() does not stop the rest of this callback; the activity
                                // is torn down only after it returns, so the writes and
                                // startActivity below still run.
                                finish();
                                // Stores the new role locally to match what the server just saved;
                                // status is set to 2 in both switch branches.
                                SpUtils.setValueInt(getApplicationContext(), "roleId", 1);
                                SpUtils.setValueInt(getApplicationContext(), "status", 2);
                                // Starting at time 0 allows attempts with time 0, 1, 2 and 3.
                                // After a failure at 3 the check time < 3 is false, so at most
                                // four IM connect attempts happen.
                                getUserInfo("1", 0);
                                startActivity(new Intent(MainAgentActivity.this, MainJobHunterActivity.class));
                            }
                        }
                    });
        }else if(message.getRole().equals("2")){

        }else if(message.getRole().equals("3")){
            // Same flow as the role "1" branch, saving role "3" and opening
            // MainInterViewerActivity instead.
            String mobile = SpUtils.getValue(getApplicationContext(), "mobile");
            NetWorkManager.getInstance().getService()
                    .getSaveUserRole(SpUtils.getValue(getApplicationContext(), "userId"),
                            mobile, "3")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyNetObserver<SwichRoleBean>() {
                        @Override
                        public void onSuccess(SwichRoleBean bean, NetResult<SwichRoleBean> netResult) {
                            int ifTitles = bean.getIfTitles();
                            if(ifTitles > 0){
                                AlertDialog.Builder builder = new AlertDialog.Builder(MainAgentActivity.this);
                                builder.setTitle("提示：");
                                builder.setMessage(" 对不起，你兼职端处于封号状态，还有"+ifTitles+"解封。");
                                builder.setCancelable(true);
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                builder.show();
                            }else{
                                // The IM session is dropped here for the same reason as in the
                                // role "1" branch, before the new profile is fetched.
                                RongIM.getInstance().logout();
                                finish();
                                SpUtils.setValueInt(getApplicationContext(), "roleId", 3);
                                SpUtils.setValueInt(getApplicationContext(), "status", 2);
                                getUserInfo("3", 0);
                                startActivity(new Intent(MainAgentActivity.this, MainInterViewerActivity.class));
                            }
                        }
                    });

        }
    }

    /**
     * Fetches the profile and takes the IM id, portrait and name from the sub-profile that matches
     * currentRole: userOrdinary for 1, userBusiness for 3. Any other role, or a null sub-profile,
     * ends the chain with no IM connect. time is only passed through so getRongYunToken can cap
     * retries.
     */
    private void getUserInfo(String role, int time) {
        NetWorkManager.getInstance().getService()
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyNetObserver<UserInfoBean2>() {
            @Override
            public void onSuccess(UserInfoBean2 bean, NetResult<UserInfoBean2> netResult) {
                int currentRole = bean.getCurrentRole();
                if (currentRole == 1) {
                    UserInfoBean2.UserOrdinaryBean bean1 = bean.getUserOrdinary();
                    if (bean1 != null) {
                        String userId = bean1.getUserId();
                        String userImg = bean1.getUserImg();
                        String username = bean1.getUsername();
                        // The IM id joins user id and role, e.g. user "123" with role 1 gives
                        // "123_1", so one account has a distinct IM identity per role.
                        getRongYunToken(getApplicationContext(), userId + "_" + currentRole,
                                userImg, username, time);

                    }
                } else if (currentRole == 3) {//兼职端（发兼职）
                    UserInfoBean2.UserBusinessBean bean3 = bean.getUserBusiness();
                    if (bean3 != null) {
                        String userId = bean3.getUserId();
                        String userImg = bean3.getUserImg();
                        String username = bean3.getUsername();
                        getRongYunToken(getApplicationContext(), userId + "_" + currentRole, userImg,username, time);
                    }
                }
            }
        });
    }

    /**
     * Requests an IM token for the given id, portrait and name. A reply with code 200 stores the
     * token, replaces the current IM session and connects. A network error or an IM connection
     * error calls getUserInfo again with time + 1 while time < 3. A reply with any other code ends
     * the chain without a retry.
     */
    private void getRongYunToken(Context context, String id, String portrait, String userName, int time) {
        final String userId = id;//获取用户id
        final String username = userName;//获取用户名
        NetWorkManager.getInstance().getService()
                .getToken(userId, portrait, username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RYTokenBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The retry refetches the profile instead of reusing id, so a role change on the
                // server is picked up before the next attempt.
                Log.e("TAG", "getToken error", e);
                if (time < 3) {
                    getUserInfo("1", time + 1);
                }
            }

            @Override
            public void onNext(RYTokenBean loginBean) {
                if (loginBean.getCode() == 200) {

                    final String token = loginBean.getToken();
                    String userId = loginBean.getUserId();
                    // The token is saved before connecting, so it is stored even if the connection
                    // then fails.
                    SpUtils.setValue(context, "rongcloud_token", token);
                    // Logging out first closes any session opened under the previous role id
                    // before connecting with the new token.
                    RongIM.getInstance().logout();
                    RongIM.connect(token, new RongIMClient.ConnectCallback() {
                        @Override
                        public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                            Log.e("TAG", "onDatabaseOpened");
                            //数据库打开
                        }

                        @Override
                        public void onSuccess(String s) {
                            Log.e("TAG", s + "success");
                        }

                        @Override
                        public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                            // Reached for any connection error code; the retry goes through
                            // getUserInfo, so each attempt fetches a fresh profile and a fresh
                            // token.
                            Log.e("TAG", errorCode.getValue() + "errorCode");
                            // 任何连接错误都重新获取用户信息重试，最多3次
                            if (time < 3) {
                                getUserInfo("1", time + 1);
                            }
                        }
                    });
                }

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double-press exit: the toast is shown at t=10000 ms, and a second press at 11500 ms (gap
        // 1500 ≤ 2000) finishes. A second press at 12500 ms (gap 2500) shows the toast again and
        // resets mExitTime.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes every back press, so the default handling never also closes
            // the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Main thread is required because share builds and shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AgentHomeBean bean) {
        share(bean.getJson(), bean.getInviteCode(), bean.getInviteCodeImg());
    }

    /**
     * Parses the poster JSON into ShareBean for the background url, text color and code badge
     * color. It then shows a full-screen dialog with the poster and invite code, plus a horizontal
     * list of share actions. The actions render the card layout to a bitmap when tapped.
     */
    private void share(String json, String inviteCode, String inviteCodeImg) {
        Gson gson = new Gson();
        final ShareBean bean = gson.fromJson(json, ShareBean.class);
        View dView = getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        Bitmap bmp = dView.getDrawingCache();
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The visible frame's top is the status bar height. With a 1920 px display and a 72 px
        // bar, the crop starts at row 72 and is 1848 px tall.
        int statusBarHeight = frame.top;
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = getWindowManager().getDefaultDisplay().getHeight();
        // 去掉状态栏
        Bitmap b = Bitmap.createBitmap(bmp, 0, statusBarHeight, width, height - statusBarHeight);

        dView.destroyDrawingCache();
        dView.destroyDrawingCache();

        final View view = View.inflate(getApplicationContext(), R.layout.share_agent, null);
        // R.style.dialog themes the window; touching outside or pressing back cancels it.
        final Dialog dialog = new Dialog(MainAgentActivity.this, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();

        DisplayMetrics dm = new DisplayMetrics();
        //调用该对象的getMetrics()方法，将获取到的常量导入到dm中。
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The dialog window is widened to the full display pixel size after the first show, then
        // shown again so the new size applies.
        WindowManager.LayoutParams layoutparam = dialog.getWindow().getAttributes();
        layoutparam.width = dm.widthPixels;
        layoutparam.height = dm.heightPixels;
        dialog.getWindow().setAttributes(layoutparam);
        // Reapplies AutoSize density adaptation to this activity using the screen size from
        // UIUtils, based on width, so the dialog's layout scales like the rest of the app.
        AutoSize.autoConvertDensity(this, UIUtils.getAndroidScreenProperty(MainAgentActivity.this), true);
        dialog.show();


        final ImageView ivBg = (ImageView) view.findViewById(R.id.iv_bg);
        dView.destroyDrawingCache();

        TextView tv_share_text = (TextView) view.findViewById(R.id.tv_share_text);
        try {
            // A missing or malformed fontColor makes parseColor throw. The exception is caught,
            // leaving the layout's default text color.
            tv_share_text.setTextColor(Color.parseColor(bean.fontColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final TextView tv_code = (TextView) view.findViewById(R.id.tv_code);
        // Only these five exact uppercase hex strings select a rounded badge drawable. For
        // example, "#1f4aca" in lower case matches none and keeps the layout's background; a null
        // or empty value skips the checks.
        String bgColor = bean.getBgColor();
        if(!TextUtils.isEmpty(bgColor)){
            if(bgColor.equals("#1F4ACA")){
                tv_code.setBackgroundResource(R.drawable.circle_agent_1f4aca_60);
            }else if(bgColor.equals("#ED8F38")){
                tv_code.setBackgroundResource(R.drawable.circle_agent_ed8f38_60);
            }else if(bgColor.equals("#323FC1")){
                tv_code.setBackgroundResource(R.drawable.circle_agent_323fc1_60);
            }else if(bgColor.equals("#FFB20C")){
                tv_code.setBackgroundResource(R.drawable.circle_agent_ffb20c_60);
            }else if(bgColor.equals("#FFE665")){
                tv_code.setBackgroundResource(R.drawable.circle_agent_ffe665_60);
            }
        }
        // Glide loads the poster background and the invite code image asynchronously, so they may
        // appear after the dialog is visible.
        Glide.with(this).load(bean.getUrl()).into(ivBg);
        final ImageView iv_code = (ImageView) view.findViewById(R.id.iv_code);
        final RelativeLayout ll_shoot = (RelativeLayout) view.findViewById(R.id.rl_shoot);

        Glide.with(this).load(inviteCodeImg).into(iv_code);
        tv_code.setText(inviteCode);


        // Tapping the dialog's root area or the cancel text closes the dialog without sharing.
        view.findViewById(R.id.rl_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView recycleView = (RecyclerView) view.findViewById(R.id.recycleView);
        // Horizontal, non-reversed layout, so the share actions form one row read left to right.
        recycleView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        // getItemCount returns 3, so positions 0 to 2 are bound: save, Moments and WeChat. The
        // same position selects both the icon and label and the click action.
        recycleView.setAdapter(new RecyclerView.Adapter<MyHolder>() {
            @Override
            public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(MainAgentActivity.this.getApplicationContext(), R.layout.item_share, null);
                return new MyHolder(view);
            }

            @Override
            public void onBindViewHolder(MyHolder holder, int position) {
                switch (position) {
                    case 0:
                        holder.imageView.setImageResource(R.mipmap.ic_save_pic);
                        holder.tv_name.setText("保存");
                        break;
                    case 1:
                        holder.imageView.setImageResource(R.mipmap.ic_share_moment);
                        holder.tv_name.setText("朋友圈");
                        break;
                    case 2:
                        holder.imageView.setImageResource(R.mipmap.ic_share_wechat);
                        holder.tv_name.setText("微信");
                        break;
                    case 3:
                        holder.imageView.setImageResource(R.mipmap.ic_share_qq);
                        holder.tv_name.setText("QQ");
                        break;
                    case 4:
                        Glide.with(MainAgentActivity.this.getApplicationContext()).load(R.mipmap.ic_share_sina).into(holder.imageView);
                        holder.tv_name.setText("微博");
                        break;
                }
                // Each click draws the card (rl_shoot) at its current size into a new ARGB_8888
                // bitmap. The dialog is already showing by then, so the card has been measured; a
                // zero width or height would make createBitmap throw.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 将分享卡片绘制成图片
                        Bitmap b = Bitmap.createBitmap(ll_shoot.getWidth(),
                                ll_shoot.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(b);
                        ll_shoot.draw(canvas);
                        switch (position) {
                            case 0:
                                // Saving closes the dialog first. From API 30 the image goes
                                // through UIUtils.saveImageToGallery; below it, it is written to
                                // external storage by saveBitmapToSdCard.
                                dialog.dismiss();
                                if (Build.VERSION.SDK_INT >= 30) {
                                    UIUtils.saveImageToGallery(getApplicationContext(), b);
                                } else {
                                    saveBitmapToSdCard(MainAgentActivity.this.getApplicationContext(), b, "screenShot" + System.currentTimeMillis());
                                }
                                break;
                            case 1:
                                // The Moments and WeChat items call the same helper and differ
                                // only in the last argument, 2 here and 1 for WeChat. The dialog
                                // stays open after either share.
                                UIUtils.shareWXCircle(MainAgentActivity.this.getApplicationContext(), b, 2);
                                break;
                            case 2:
                                UIUtils.shareWXCircle(MainAgentActivity.this.getApplicationContext(), b, 1);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
    }

    /**
     * Gson target for the share JSON. Fields are filled by matching key names, and keys absent
     * from the JSON leave the field null.
     */
    class ShareBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        private String fontColor;

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        private String bgColor;

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }
    }

    /**
     * Holds the label and icon views looked up once per inflated item_share row, so binding does
     * not search the view tree again.
     */
    private class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private ImageView imageView;

        public MyHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            imageView = (ImageView) view.findViewById(R.id.iv_icon);
        }
    }

    /**
     * 保存bitmap至SD卡的1000ttt目录，文件名取当前时间
     *
     * @param context   上下文
     * @param mBitmap   bitmap对象
     * @param file_name 文件名（未使用）
     */
    public String saveBitmapToSdCard(Context context, Bitmap mBitmap, String file_name) {
        // Returns the current time in milliseconds.
        long current = System.currentTimeMillis();
        // The file name comes from the current time in milliseconds, e.g. 1234567 gives
        // 1234567.jpg.
        String current_string = current + "";
        String file_path = Environment.getExternalStorageDirectory()
                + "/1000ttt" + "/";
        File savedir = new File(file_path);
        if (!savedir.exists()) {
            // mkdir creates only the last directory level, which is enough because the parent is
            // the external storage root.
            savedir.mkdir();
        }
        String extStorageDirectory = file_path;
        FileOutputStream outStream = null;
        File file = new File(extStorageDirectory, current_string + ".jpg");
        // If a file with that name already exists, nothing is written and no toast is shown, but
        // its path is still returned.
        if (!file.exists()) {
            try {
                // Writing is attempted only when external storage is mounted; otherwise the user
                // sees a toast that the card cannot be read.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    outStream = new FileOutputStream(file);
                    // JPEG at quality 100; the stream is flushed and closed before the media scan
                    // so the scanner reads a complete file.
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    outStream.flush();
                    outStream.close();
                    // The scan broadcast asks the media scanner to index the new file, so it
                    // appears in gallery apps.
                    Intent intent = new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    context.sendBroadcast(intent);
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "不能读取到SD卡", Toast.LENGTH_SHORT).show();
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            }

        }
        // The absolute path is returned whether or not the write succeeded, so callers cannot use
        // it as proof of a saved file.
        return file.getAbsolutePath();
    }
}
