/*
 * Binds only iv_close to TaskAppealingActivity.ivClose and routes no clicks, because the activity
 * sets its own listener. unbind clears the field and throws if called a second time, using the
 * nulled target as the marker.
 */
package com.norrolix.jianyouquan.jobhunter.me.task;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class TaskAppealingActivity_ViewBinding implements Unbinder {
  private TaskAppealingActivity target;

  public TaskAppealingActivity_ViewBinding(TaskAppealingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskAppealingActivity_ViewBinding(TaskAppealingActivity target, View source) {
    this.target = target;

    // Throws with a message naming ivClose if the layout lacks iv_close.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskAppealingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
  }
}
