/*
 * Connects the publish form of PublishExtenSionProductActivity to its layout. Forty-nine views are
 * found by id and written into the activity's fields. Nineteen of them also get a debounced click
 * listener that forwards to the activity's single onViewClicked. Many views come in groups of a
 * clickable row, option or icon plus the image, text or edit field beside it, and only the
 * clickable member is registered. The view references kept here let unbind detach those 19
 * listeners after nulling every field.
 */
package com.norrolix.jianyouquan.interviewer.publish.extension;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.view.ClearTextEditText;
import com.norrolix.jianyouquan.view.SwitchButton;

public class PublishExtenSionProductActivity_ViewBinding implements Unbinder {
  private PublishExtenSionProductActivity target;

  /**
   * One reference per listener-bearing view, 19 in all; none is read anywhere except unbind.
   */
  private View rlCustomRemarkView;
  private View tvIfProvideTrainYesView;
  private View tvIfProvideTrainNoView;
  private View rlMainBusinessView;
  private View rlProductDetailsView;
  private View ivAddPicView;
  private View ivClose1View;
  private View ivClose2View;
  private View ivClose3View;
  private View ivBackView;
  private View rlPromoteAddressAllView;
  private View rlPromoteAddressCityView;
  private View rlPromoteWay1View;
  private View rlPromoteWay2View;
  private View rlPromoteWay3View;
  private View tvSettleAccountsWayPercentView;
  private View tvSettleAccountsWayAllView;
  private View tvSettleAccountsWayAmountView;
  private View tvCommitView;

  /**
   * Searches the window's decor view, so the activity's layout must be set before this runs or the
   * first lookup throws.
   */
  public PublishExtenSionProductActivity_ViewBinding(PublishExtenSionProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written. If one throws, the fields and listeners set before it stay
   * set, and no binding object is returned, so unbind can never be called for it.
   */
  public PublishExtenSionProductActivity_ViewBinding(final PublishExtenSionProductActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and throws if the view under
    // et_contactMobile is not a ClearTextEditText.
    target.etContactMobile = Utils.findRequiredViewAsType(source, R.id.et_contactMobile, "field 'etContactMobile'", ClearTextEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_customRemark, "field 'rlCustomRemark' and method 'onViewClicked'");
    target.rlCustomRemark = Utils.castView(view, R.id.rl_customRemark, "field 'rlCustomRemark'", RelativeLayout.class);
    rlCustomRemarkView = view;
    // Every listener in this constructor passes the clicked view to the same onViewClicked, so the
    // activity must branch on the view id to tell the 19 apart; the debouncing wrapper drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch is bound as a field only; this class registers nothing for its toggles.
    target.sbHide = Utils.findRequiredViewAsType(source, R.id.sb_hide, "field 'sbHide'", SwitchButton.class);
    // The yes and no views are separate click targets; which one counts as chosen is decided in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_ifProvideTrain_yes, "field 'tvIfProvideTrainYes' and method 'onViewClicked'");
    target.tvIfProvideTrainYes = Utils.castView(view, R.id.tv_ifProvideTrain_yes, "field 'tvIfProvideTrainYes'", TextView.class);
    tvIfProvideTrainYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ifProvideTrain_no, "field 'tvIfProvideTrainNo' and method 'onViewClicked'");
    target.tvIfProvideTrainNo = Utils.castView(view, R.id.tv_ifProvideTrain_no, "field 'tvIfProvideTrainNo'", TextView.class);
    tvIfProvideTrainNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMainBusiness and rlMainBusiness, like tvProductDes and rlProductDetails below, are bound
    // apart: the row gets the listener and the TextView gets none here.
    target.tvMainBusiness = Utils.findRequiredViewAsType(source, R.id.tv_mainBusiness, "field 'tvMainBusiness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mainBusiness, "field 'rlMainBusiness' and method 'onViewClicked'");
    target.rlMainBusiness = Utils.castView(view, R.id.rl_mainBusiness, "field 'rlMainBusiness'", RelativeLayout.class);
    rlMainBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProductDes = Utils.findRequiredViewAsType(source, R.id.tv_product_des, "field 'tvProductDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_productDetails, "field 'rlProductDetails' and method 'onViewClicked'");
    target.rlProductDetails = Utils.castView(view, R.id.rl_productDetails, "field 'rlProductDetails'", RelativeLayout.class);
    rlProductDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add-picture icon and the three close icons are clickable; the picture images and their
    // containers are not.
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onViewClicked'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    ivAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Picture slots 1 to 3 each bind a clickable close icon, then the image, then its container,
    // in that order.
    view = Utils.findRequiredView(source, R.id.iv_close_1, "field 'ivClose1' and method 'onViewClicked'");
    target.ivClose1 = Utils.castView(view, R.id.iv_close_1, "field 'ivClose1'", ImageView.class);
    ivClose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    target.rlPic1 = Utils.findRequiredViewAsType(source, R.id.rl_pic1, "field 'rlPic1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close_2, "field 'ivClose2' and method 'onViewClicked'");
    target.ivClose2 = Utils.castView(view, R.id.iv_close_2, "field 'ivClose2'", ImageView.class);
    ivClose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    target.rlPic2 = Utils.findRequiredViewAsType(source, R.id.rl_pic2, "field 'rlPic2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close_3, "field 'ivClose3' and method 'onViewClicked'");
    target.ivClose3 = Utils.castView(view, R.id.iv_close_3, "field 'ivClose3'", ImageView.class);
    ivClose3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
    target.rlPic3 = Utils.findRequiredViewAsType(source, R.id.rl_pic3, "field 'rlPic3'", RelativeLayout.class);
    target.rlProductPicture = Utils.findRequiredViewAsType(source, R.id.rl_productPicture, "field 'rlProductPicture'", RelativeLayout.class);
    // The back image is bound mid-form; the order only changes which missing id is reported first
    // when several are absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener here, unlike CashierActivity_ViewBinding, where iv_setting is
    // clickable.
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etJobTitle = Utils.findRequiredViewAsType(source, R.id.et_job_title, "field 'etJobTitle'", ClearTextEditText.class);
    target.ivPromoteAddressAll = Utils.findRequiredViewAsType(source, R.id.iv_promoteAddress_all, "field 'ivPromoteAddressAll'", ImageView.class);
    // For both promoteAddress choices the row takes the click while its image, and for the city
    // its text, is bound separately, so the handler sees the row id.
    view = Utils.findRequiredView(source, R.id.rl_promoteAddress_all, "field 'rlPromoteAddressAll' and method 'onViewClicked'");
    target.rlPromoteAddressAll = Utils.castView(view, R.id.rl_promoteAddress_all, "field 'rlPromoteAddressAll'", RelativeLayout.class);
    rlPromoteAddressAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPromoteAddressCity = Utils.findRequiredViewAsType(source, R.id.iv_promoteAddress_city, "field 'ivPromoteAddressCity'", ImageView.class);
    target.tvPromoteAddressCity = Utils.findRequiredViewAsType(source, R.id.tv_promoteAddress_city, "field 'tvPromoteAddressCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_promoteAddress_city, "field 'rlPromoteAddressCity' and method 'onViewClicked'");
    target.rlPromoteAddressCity = Utils.castView(view, R.id.rl_promoteAddress_city, "field 'rlPromoteAddressCity'", RelativeLayout.class);
    rlPromoteAddressCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPromoteWay1 = Utils.findRequiredViewAsType(source, R.id.iv_promoteWay_1, "field 'ivPromoteWay1'", ImageView.class);
    // The three promoteWay rows each pair a field-only image with a clickable row; rlPromoteWay,
    // bound after them, has no listener.
    view = Utils.findRequiredView(source, R.id.rl_promoteWay_1, "field 'rlPromoteWay1' and method 'onViewClicked'");
    target.rlPromoteWay1 = Utils.castView(view, R.id.rl_promoteWay_1, "field 'rlPromoteWay1'", RelativeLayout.class);
    rlPromoteWay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPromoteWay2 = Utils.findRequiredViewAsType(source, R.id.iv_promoteWay_2, "field 'ivPromoteWay2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_promoteWay_2, "field 'rlPromoteWay2' and method 'onViewClicked'");
    target.rlPromoteWay2 = Utils.castView(view, R.id.rl_promoteWay_2, "field 'rlPromoteWay2'", RelativeLayout.class);
    rlPromoteWay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPromoteWay3 = Utils.findRequiredViewAsType(source, R.id.iv_promoteWay_3, "field 'ivPromoteWay3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_promoteWay_3, "field 'rlPromoteWay3' and method 'onViewClicked'");
    target.rlPromoteWay3 = Utils.castView(view, R.id.rl_promoteWay_3, "field 'rlPromoteWay3'", RelativeLayout.class);
    rlPromoteWay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPromoteWay = Utils.findRequiredViewAsType(source, R.id.rl_promoteWay, "field 'rlPromoteWay'", RelativeLayout.class);
    // The three settleAccountsWay options are clickable TextViews; the edit fields and rows for
    // the amount and percent options are bound without listeners at the end.
    view = Utils.findRequiredView(source, R.id.tv_settleAccountsWay_percent, "field 'tvSettleAccountsWayPercent' and method 'onViewClicked'");
    target.tvSettleAccountsWayPercent = Utils.castView(view, R.id.tv_settleAccountsWay_percent, "field 'tvSettleAccountsWayPercent'", TextView.class);
    tvSettleAccountsWayPercentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settleAccountsWay_all, "field 'tvSettleAccountsWayAll' and method 'onViewClicked'");
    target.tvSettleAccountsWayAll = Utils.castView(view, R.id.tv_settleAccountsWay_all, "field 'tvSettleAccountsWayAll'", TextView.class);
    tvSettleAccountsWayAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settleAccountsWay_amount, "field 'tvSettleAccountsWayAmount' and method 'onViewClicked'");
    target.tvSettleAccountsWayAmount = Utils.castView(view, R.id.tv_settleAccountsWay_amount, "field 'tvSettleAccountsWayAmount'", TextView.class);
    tvSettleAccountsWayAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPromoteAddressCityDes = Utils.findRequiredViewAsType(source, R.id.rl_promoteAddress_city_des, "field 'rlPromoteAddressCityDes'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last eight views are field-only bindings; a view of the wrong class under any of these
    // ids throws from findRequiredViewAsType.
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    // etPrice is typed as a plain EditText, unlike the two ClearTextEditText fields, and the class
    // given here must match the layout's view.
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    // Text shown beside the clickable rlCustomRemark row, which was bound at the start.
    target.tvRlCustomRemark = Utils.findRequiredViewAsType(source, R.id.tv_rl_customRemark, "field 'tvRlCustomRemark'", TextView.class);
    target.tvDesName = Utils.findRequiredViewAsType(source, R.id.tv_des_name, "field 'tvDesName'", TextView.class);
    // These pair with the amount and percent options above; the settle-all option has no edit
    // field or row bound here.
    target.etSettleAccountsWayAmount = Utils.findRequiredViewAsType(source, R.id.et_settleAccountsWay_amount, "field 'etSettleAccountsWayAmount'", EditText.class);
    target.etSettleAccountsWayPercent = Utils.findRequiredViewAsType(source, R.id.et_settleAccountsWay_percent, "field 'etSettleAccountsWayPercent'", EditText.class);
    target.rlSettleAccountsWayAmount = Utils.findRequiredViewAsType(source, R.id.rl_settleAccountsWay_amount, "field 'rlSettleAccountsWayAmount'", RelativeLayout.class);
    target.rlSettleAccountsWayPercent = Utils.findRequiredViewAsType(source, R.id.rl_settleAccountsWay_percent, "field 'rlSettleAccountsWayPercent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later call fail at the null check instead of nulling fields
    // a second time.
    PublishExtenSionProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 49 fields the constructor assigned are nulled, in the same order; activity code that
    // touches them afterwards gets a NullPointerException.
    target.etContactMobile = null;
    target.rlCustomRemark = null;
    target.sbHide = null;
    target.tvIfProvideTrainYes = null;
    target.tvIfProvideTrainNo = null;
    target.tvMainBusiness = null;
    target.rlMainBusiness = null;
    target.tvProductDes = null;
    target.rlProductDetails = null;
    target.ivAddPic = null;
    target.ivClose1 = null;
    target.ivPic1 = null;
    target.rlPic1 = null;
    target.ivClose2 = null;
    target.ivPic2 = null;
    target.rlPic2 = null;
    target.ivClose3 = null;
    target.ivPic3 = null;
    target.rlPic3 = null;
    target.rlProductPicture = null;
    target.ivBack = null;
    target.ivSetting = null;
    target.tvTitle = null;
    target.etJobTitle = null;
    target.ivPromoteAddressAll = null;
    target.rlPromoteAddressAll = null;
    target.ivPromoteAddressCity = null;
    target.tvPromoteAddressCity = null;
    target.rlPromoteAddressCity = null;
    target.ivPromoteWay1 = null;
    target.rlPromoteWay1 = null;
    target.ivPromoteWay2 = null;
    target.rlPromoteWay2 = null;
    target.ivPromoteWay3 = null;
    target.rlPromoteWay3 = null;
    target.rlPromoteWay = null;
    target.tvSettleAccountsWayPercent = null;
    target.tvSettleAccountsWayAll = null;
    target.tvSettleAccountsWayAmount = null;
    target.rlPromoteAddressCityDes = null;
    target.tvCommit = null;
    target.rlPrice = null;
    target.etPrice = null;
    target.tvRlCustomRemark = null;
    target.tvDesName = null;
    target.etSettleAccountsWayAmount = null;
    target.etSettleAccountsWayPercent = null;
    target.rlSettleAccountsWayAmount = null;
    target.rlSettleAccountsWayPercent = null;

    // Then the 19 listeners are removed and their references dropped; each anonymous listener
    // captured the activity as target, so this stops the views from holding it.
    rlCustomRemarkView.setOnClickListener(null);
    rlCustomRemarkView = null;
    tvIfProvideTrainYesView.setOnClickListener(null);
    tvIfProvideTrainYesView = null;
    tvIfProvideTrainNoView.setOnClickListener(null);
    tvIfProvideTrainNoView = null;
    rlMainBusinessView.setOnClickListener(null);
    rlMainBusinessView = null;
    rlProductDetailsView.setOnClickListener(null);
    rlProductDetailsView = null;
    ivAddPicView.setOnClickListener(null);
    ivAddPicView = null;
    ivClose1View.setOnClickListener(null);
    ivClose1View = null;
    ivClose2View.setOnClickListener(null);
    ivClose2View = null;
    ivClose3View.setOnClickListener(null);
    ivClose3View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlPromoteAddressAllView.setOnClickListener(null);
    rlPromoteAddressAllView = null;
    rlPromoteAddressCityView.setOnClickListener(null);
    rlPromoteAddressCityView = null;
    rlPromoteWay1View.setOnClickListener(null);
    rlPromoteWay1View = null;
    rlPromoteWay2View.setOnClickListener(null);
    rlPromoteWay2View = null;
    rlPromoteWay3View.setOnClickListener(null);
    rlPromoteWay3View = null;
    tvSettleAccountsWayPercentView.setOnClickListener(null);
    tvSettleAccountsWayPercentView = null;
    tvSettleAccountsWayAllView.setOnClickListener(null);
    tvSettleAccountsWayAllView = null;
    tvSettleAccountsWayAmountView.setOnClickListener(null);
    tvSettleAccountsWayAmountView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
