/*
 * Shows a form screen for agent certification. It inflates a layout with name and ID-number
 * fields, clear icons, two image slots and a commit button, then binds those views into the
 * annotated fields. Only view binding happens here; this class sets up no listeners or input
 * handling.
 */
package com.norrolix.jianyouquan.agent;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;

public class AgentCertificationActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.et_realName)
    EditText etRealName;
    @BindView(R.id.et_idcard_num)
    EditText etIdcardNum;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_close_name)
    ImageView ivCloseName;
    @BindView(R.id.iv_close_idcard)
    ImageView ivCloseIdcard;
    @BindView(R.id.iv_img_head)
    ImageView ivImgHead;
    @BindView(R.id.rl_img_head)
    RelativeLayout rlImgHead;
    @BindView(R.id.iv_img_emblem)
    ImageView ivImgEmblem;
    @BindView(R.id.rl_img_emblem)
    RelativeLayout rlImgEmblem;

    private final int ID_PIC_TYPE_HEAD = 0;
    private final int ID_PIC_TYPE_EMBLEM = 1;
    private String str_netimg_head = "";
    private String str_netimg_emblem = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_certification);
        // Must run after setContentView, because binding looks up each annotated id in the
        // inflated layout and fails if a required view is absent.
        ButterKnife.bind(this);
    }
}
