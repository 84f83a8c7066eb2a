/*
 * Binds CityInputActivity's four view fields by looking each id up in a source view, which
 * defaults to the window's decor view, and clears them again on unbind. A lookup that fails throws
 * instead of leaving a field null. Clearing is one-shot: after the first unbind, the target
 * reference is gone.
 */
package com.norrolix.jianyouquan.interviewer.ChooseCity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;

public class CityInputActivity_ViewBinding implements Unbinder {
  private CityInputActivity target;

  @UiThread
  public CityInputActivity_ViewBinding(CityInputActivity target) {
    // Uses the decor view, so binding needs setContentView to have already run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityInputActivity_ViewBinding(CityInputActivity target, View source) {
    this.target = target;

    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.vChooseCity = Utils.findRequiredView(source, R.id.v_choose_city, "field 'vChooseCity'");
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.etCityInput = Utils.findRequiredViewAsType(source, R.id.et_city_input, "field 'etCityInput'", EditText.class);
  }

  @Override
  public void unbind() {
    CityInputActivity target = this.target;
    // A second unbind call reaches this check because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.vChooseCity = null;
    target.recycleView = null;
    target.etCityInput = null;
  }
}
