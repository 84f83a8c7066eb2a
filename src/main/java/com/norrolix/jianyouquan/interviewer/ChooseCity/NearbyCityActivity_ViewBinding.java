/*
 * Connects thirteen fields of NearbyCityActivity to views under a root view and sends taps on five
 * of them (choose city, choose location, back, close and retry location) to its single
 * onViewClicked. The clickable views are also held in fields here, so unbind can first clear the
 * activity's fields and then remove their listeners.
 */
package com.norrolix.jianyouquan.interviewer.ChooseCity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ldoublem.loadingviewlib.LVCircular;
import com.norrolix.jianyouquan.R;

public class NearbyCityActivity_ViewBinding implements Unbinder {
  private NearbyCityActivity target;

  /**
   * One field per clickable view; each is set once in the constructor and set to null in unbind.
   */
  private View vChooseCityView;
  private View vChooseLocationView;
  private View icBackView;
  private View ivCloseView;
  private View llRetryLocationView;

  public NearbyCityActivity_ViewBinding(NearbyCityActivity target) {
    // Looks views up under the window's decor view, which holds the activity's content once it has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public NearbyCityActivity_ViewBinding(final NearbyCityActivity target, View source) {
    this.target = target;

    View view;
    // A missing id stops binding with an error that quotes this description string.
    view = Utils.findRequiredView(source, R.id.v_choose_city, "field 'vChooseCity' and method 'onViewClicked'");
    // The cast is to plain View, so any widget type under this id will bind.
    target.vChooseCity = Utils.castView(view, R.id.v_choose_city, "field 'vChooseCity'", View.class);
    vChooseCityView = view;
    // Each listener forwards the tapped view itself, so onViewClicked must tell the five apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_choose_location, "field 'vChooseLocation' and method 'onViewClicked'");
    target.vChooseLocation = Utils.castView(view, R.id.v_choose_location, "field 'vChooseLocation'", View.class);
    vChooseLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and typed in one call and need no field here.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.etCityInput = Utils.findRequiredViewAsType(source, R.id.et_city_input, "field 'etCityInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNearby = Utils.findRequiredViewAsType(source, R.id.ll_nearby, "field 'llNearby'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPoiname = Utils.findRequiredViewAsType(source, R.id.tv_poiname, "field 'tvPoiname'", TextView.class);
    // The cast to LVCircular fails at bind time if the layout puts another widget type under this
    // id.
    target.lvCircular = Utils.findRequiredViewAsType(source, R.id.lv_circular, "field 'lvCircular'", LVCircular.class);
    view = Utils.findRequiredView(source, R.id.ll_retry_location, "field 'llRetryLocation' and method 'onViewClicked'");
    target.llRetryLocation = Utils.castView(view, R.id.ll_retry_location, "field 'llRetryLocation'", LinearLayout.class);
    llRetryLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NearbyCityActivity target = this.target;
    // Unbinding twice is an error; this.target is cleared first, so the check catches a repeat
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even while the activity object
    // lives on.
    target.vChooseCity = null;
    target.vChooseLocation = null;
    target.icBack = null;
    target.tvCity = null;
    target.lv = null;
    target.etCityInput = null;
    target.ivClose = null;
    target.llNearby = null;
    target.recycleView = null;
    target.tvAddress = null;
    target.tvPoiname = null;
    target.lvCircular = null;
    target.llRetryLocation = null;

    // Listeners are removed so the views no longer refer back to the activity through them.
    vChooseCityView.setOnClickListener(null);
    vChooseCityView = null;
    vChooseLocationView.setOnClickListener(null);
    vChooseLocationView = null;
    icBackView.setOnClickListener(null);
    icBackView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llRetryLocationView.setOnClickListener(null);
    llRetryLocationView = null;
  }
}
