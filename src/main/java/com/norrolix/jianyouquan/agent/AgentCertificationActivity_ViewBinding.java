/*
 * Binds the certification screen's views into its fields and releases them again. The one-argument
 * constructor searches the activity window's decor view and delegates to the two-argument one,
 * which fills every annotated field. unbind then nulls those same fields and can run only once per
 * binding instance.
 */
package com.norrolix.jianyouquan.agent;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class AgentCertificationActivity_ViewBinding implements Unbinder {
  private AgentCertificationActivity target;

  @UiThread
  public AgentCertificationActivity_ViewBinding(AgentCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentCertificationActivity_ViewBinding(AgentCertificationActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the source or
    // the view is not of the given class. A layout change therefore surfaces here at bind time
    // rather than as a null later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'etRealName'", EditText.class);
    target.etIdcardNum = Utils.findRequiredViewAsType(source, R.id.et_idcard_num, "field 'etIdcardNum'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.ivCloseName = Utils.findRequiredViewAsType(source, R.id.iv_close_name, "field 'ivCloseName'", ImageView.class);
    target.ivCloseIdcard = Utils.findRequiredViewAsType(source, R.id.iv_close_idcard, "field 'ivCloseIdcard'", ImageView.class);
    target.ivImgHead = Utils.findRequiredViewAsType(source, R.id.iv_img_head, "field 'ivImgHead'", ImageView.class);
    target.rlImgHead = Utils.findRequiredViewAsType(source, R.id.rl_img_head, "field 'rlImgHead'", RelativeLayout.class);
    target.ivImgEmblem = Utils.findRequiredViewAsType(source, R.id.iv_img_emblem, "field 'ivImgEmblem'", ImageView.class);
    target.rlImgEmblem = Utils.findRequiredViewAsType(source, R.id.rl_img_emblem, "field 'rlImgEmblem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the member first makes a second unbind throw instead
    // of clearing the fields again.
    AgentCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.etRealName = null;
    target.etIdcardNum = null;
    target.tvCommit = null;
    target.ivCloseName = null;
    target.ivCloseIdcard = null;
    target.ivImgHead = null;
    target.rlImgHead = null;
    target.ivImgEmblem = null;
    target.rlImgEmblem = null;
  }
}
