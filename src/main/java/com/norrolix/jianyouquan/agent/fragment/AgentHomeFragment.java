/*
 * Shows the agent home page as an embedded web page and links it to native sharing. Once the
 * user-info request succeeds, the web view is built inside rl_root and the page is loaded. The
 * invite code and its image are kept in fields and serialized to JSON, and a JavaScript bridge
 * named jianyouquan is registered. Through the bridge the page reads the codes, posts a share
 * event carrying them on the EventBus, or opens WebSecondPageActivity. Pause, resume and destroy
 * reach the web view only after it exists, and destroying the view cancels a pending request.
 */
package com.norrolix.jianyouquan.agent.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.WebSecondPageActivity;
import com.norrolix.jianyouquan.bean.EventBus.AgentHomeBean;
import com.norrolix.jianyouquan.bean.UserInfoBean2;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgentHomeFragment extends Fragment {

    private TextView tv_share;
    private RelativeLayout rl_root;
    private AgentWeb mAgentWeb;
    private String inviteCode;
    private String inviteCodeImg;
    /**
     * Kept so onDestroyView can cancel the user-info request; otherwise onSuccess could still run
     * after the view and rl_root are gone.
     */
    private Subscription subscription;
    /**
     * JSON text of the two invite codes, built in onSuccess and handed back to the page by
     * inviteCode().
     */
    private String msg;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rl_root is the container the web view is attached to later, so it must be found here,
        // before the request started in onViewCreated can succeed.
        View view = View.inflate(getContext(), R.layout.fragment_agent_home, null);
        rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_share = (TextView) view.findViewById(R.id.tv_share);
        // The request runs on the io scheduler and delivers on the main thread, so everything in
        // onSuccess, including building the web view, runs on the UI thread.
        subscription = NetWorkManager.getInstance().getService()
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UserInfoBean2>() {
                    @Override
                    public void onSuccess(UserInfoBean2 data, NetResult<UserInfoBean2> result) {
                        // The base address comes from the system property jianyouquan.webUrl when
                        // it is set, otherwise from the built-in default, and agent-home.html is
                        // appended to it.
                        mAgentWeb =  AgentWeb.with(getActivity())
                                .setAgentWebParent(rl_root, new LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
                                .useDefaultIndicator()
                                .createAgentWeb()
                                .ready()
                                .go(System.getProperty("jianyouquan.webUrl", "https://api.sample-host.example/h5/") + "agent-home.html");
                        UserInfoBean2.UserAgentBean userAgent = data.getUserAgent();
                        inviteCodeImg = userAgent.getInviteCodeImg();
                        inviteCode = userAgent.getInviteCode();
                        // Gson writes CodeBean's fields under their own names, so the page
                        // receives an object with inviteCodeImg and inviteCode keys.
                        CodeBean codeBean = new CodeBean();
                        codeBean.setInviteCode(inviteCode);
                        codeBean.setInviteCodeImg(inviteCodeImg);
                        Gson gson = new Gson();
                        // msg is assigned before the bridge object is registered below, so by the
                        // time the page can call inviteCode() the JSON is already in place.
                        msg = gson.toJson(codeBean);
                        // WebView 注入 交互协议！！！
                        mAgentWeb.getJsInterfaceHolder().addJavaObject("jianyouquan", new AndroidInterfaceAgent());
                    }
                });
    }


    @Override
    public void onPause() {
        // mAgentWeb stays null until the user-info request succeeds, so lifecycle calls made
        // before then are skipped.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    public void onDestroyView() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        // Destroying the web view and nulling the field turns any later onPause or onResume into a
        // no-op.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
            mAgentWeb = null;
        }
        super.onDestroyView();
    }

    /**
     * Carries only the two codes, so Gson produces a small two-key JSON object for the page.
     */
    class CodeBean {
        private String inviteCodeImg;
        private String inviteCode;

        public String getInviteCodeImg() {
            return inviteCodeImg;
        }

        public void setInviteCodeImg(String inviteCodeImg) {
            this.inviteCodeImg = inviteCodeImg;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }


    }

    /**
     * The page can call only the JavascriptInterface methods through the jianyouquan object.
     * Android runs them on a WebView background thread, not on the UI thread.
     */
    class AndroidInterfaceAgent {
        @JavascriptInterface
        public void shareAgentHome(String msg) {
            // When UIUtils.ComeAgent returns true nothing is posted. Otherwise the event carries
            // the page's message together with the invite code and invite-code image saved in
            // onSuccess.
            if (UIUtils.ComeAgent(getActivity())) return;
            EventBus.getDefault().post(new AgentHomeBean(msg, inviteCode, inviteCodeImg));
        }

        @JavascriptInterface
        public void seeSharerules() {
            // The same UIUtils.ComeAgent gate as sharing: a true result means no activity is
            // started.
            if (UIUtils.ComeAgent(getActivity())) return;
            startActivity(new Intent(getActivity(), WebSecondPageActivity.class));
        }

        @JavascriptInterface
        public String inviteCode() {
            Log.e("TAG", msg);
            // Returns the JSON built in onSuccess, an object with inviteCodeImg and inviteCode
            // keys.
            return msg;

        }
    }

    private class MyHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private ImageView imageView;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            imageView = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }
}
