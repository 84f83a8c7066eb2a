/*
 * Collects, validates and submits a promotion product listing, either creating a new one or
 * editing one passed in as JSON. onCreate picks the mode: a non-empty "msg" extra is parsed into a
 * list item that fills the form and sets isModify, otherwise the productType and productTypeName
 * extras start a blank form. Click handlers record each choice in string fields, and up to three
 * uploaded image URLs are kept in imgUrl_1 to imgUrl_3, filled from the first slot. In edit mode,
 * submitting runs modify(); in create mode, getOrderPrice() fetches a rate and hands it to
 * commit(), which saves and opens CashierActivity.
 */
package com.norrolix.jianyouquan.interviewer.publish.extension;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.AllRoundBean;
import com.norrolix.jianyouquan.bean.EventBus.ListRefreshBean;
import com.norrolix.jianyouquan.bean.EventBus.SaveProductSuccessBean;
import com.norrolix.jianyouquan.bean.EventBus.UpdateLocationBean;
import com.norrolix.jianyouquan.bean.ExtensionPostListBean;
import com.norrolix.jianyouquan.bean.RateBean;
import com.norrolix.jianyouquan.bean.SaveProductBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ChooseCityActivity;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.interviewer.MainInterViewerActivity;
import com.norrolix.jianyouquan.utils.EditTextUtil;
import com.norrolix.jianyouquan.utils.GlideEngine;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.ClearTextEditText;
import com.norrolix.jianyouquan.view.SwitchButton;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublishExtenSionProductActivity extends BaseActivity {

    /**
     * Phone number sent as contactMobile; both submit paths require exactly 11 characters after
     * trimming.
     */
    @BindView(R.id.et_contactMobile)
    ClearTextEditText etContactMobile;
    @BindView(R.id.rl_customRemark)
    RelativeLayout rlCustomRemark;
    /**
     * Checked becomes ifHiddenMobile "1" and unchecked "0"; in edit mode a saved value of 0
     * unchecks it and any other value checks it.
     */
    @BindView(R.id.sb_hide)
    SwitchButton sbHide;
    /**
     * The yes/no pair acts as a radio group through setSelected, and the chosen side is recorded
     * in IfProvideTrain as "1" or "0".
     */
    @BindView(R.id.tv_ifProvideTrain_yes)
    TextView tvIfProvideTrainYes;
    @BindView(R.id.tv_ifProvideTrain_no)
    TextView tvIfProvideTrainNo;
    /**
     * Main business text, filled from the editor screen on resultCode 10; both submit paths
     * require it to be non-empty.
     */
    @BindView(R.id.tv_mainBusiness)
    TextView tvMainBusiness;
    @BindView(R.id.rl_mainBusiness)
    RelativeLayout rlMainBusiness;
    /**
     * Details text, filled from its editor on resultCode 11 and required by both submit paths.
     */
    @BindView(R.id.tv_product_des)
    TextView tvProductDes;
    @BindView(R.id.rl_productDetails)
    RelativeLayout rlProductDetails;
    /**
     * Tapping it starts the permission request that leads to the image picker.
     */
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    /**
     * Each close icon removes its own slot and shifts any later slots forward, so the filled slots
     * stay contiguous from slot 1.
     */
    @BindView(R.id.iv_close_1)
    ImageView ivClose1;
    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    @BindView(R.id.rl_pic1)
    RelativeLayout rlPic1;
    @BindView(R.id.iv_close_2)
    ImageView ivClose2;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.rl_pic2)
    RelativeLayout rlPic2;
    @BindView(R.id.iv_close_3)
    ImageView ivClose3;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.rl_pic3)
    RelativeLayout rlPic3;
    /**
     * Made visible in onCreate for both product types.
     */
    @BindView(R.id.rl_productPicture)
    RelativeLayout rlProductPicture;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Text sent as promoteName; both submit paths stop with a toast when it is empty.
     */
    @BindView(R.id.et_job_title)
    ClearTextEditText etJobTitle;
    /**
     * Check mark for the nationwide address choice, promoteAddressType "1".
     */
    @BindView(R.id.iv_promoteAddress_all)
    ImageView ivPromoteAddressAll;
    @BindView(R.id.rl_promoteAddress_all)
    RelativeLayout rlPromoteAddressAll;
    /**
     * Check mark for the single-city choice, promoteAddressType "2", whose city is read from
     * tvPromoteAddressCity.
     */
    @BindView(R.id.iv_promoteAddress_city)
    ImageView ivPromoteAddressCity;
    /**
     * Holds the chosen city. Tapping it opens ChooseCityActivity, and its text is set by
     * onMessageEvent, or in edit mode from the saved address.
     */
    @BindView(R.id.tv_promoteAddress_city)
    TextView tvPromoteAddressCity;
    @BindView(R.id.rl_promoteAddress_city)
    RelativeLayout rlPromoteAddressCity;
    /**
     * Three promote-way check marks: the first two store promoteWayType "1" and "2", the third
     * stores "0".
     */
    @BindView(R.id.iv_promoteWay_1)
    ImageView ivPromoteWay1;
    @BindView(R.id.rl_promoteWay_1)
    RelativeLayout rlPromoteWay1;
    @BindView(R.id.iv_promoteWay_2)
    ImageView ivPromoteWay2;
    @BindView(R.id.rl_promoteWay_2)
    RelativeLayout rlPromoteWay2;
    @BindView(R.id.iv_promoteWay_3)
    ImageView ivPromoteWay3;
    @BindView(R.id.rl_promoteWay_3)
    RelativeLayout rlPromoteWay3;
    @BindView(R.id.rl_promoteWay)
    RelativeLayout rlPromoteWay;
    /**
     * The three settlement tabs select type "2" (percent only), "0" (amount and percent) and "1"
     * (amount only).
     */
    @BindView(R.id.tv_settleAccountsWay_percent)
    TextView tvSettleAccountsWayPercent;
    @BindView(R.id.tv_settleAccountsWay_all)
    TextView tvSettleAccountsWayAll;
    @BindView(R.id.tv_settleAccountsWay_amount)
    TextView tvSettleAccountsWayAmount;
    /**
     * Row holding the city picker; it is visible only while the single-city address type is
     * chosen.
     */
    @BindView(R.id.rl_promoteAddress_city_des)
    RelativeLayout rlPromoteAddressCityDes;
    /**
     * Submit button. On the create path it is disabled while requests run, and commit() re-enables
     * it on each validation failure and when the save completes.
     */
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Price row, shown only when productType is "1".
     */
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    /**
     * Product price; an empty or zero value is submitted as null.
     */
    @BindView(R.id.et_price)
    EditText etPrice;
    /**
     * Custom remark text, filled from its editor on resultCode 12. It is optional and is sent as
     * shown.
     */
    @BindView(R.id.tv_rl_customRemark)
    TextView tvRlCustomRemark;
    @BindView(R.id.tv_des_name)
    TextView tvDesName;
    /**
     * Settlement amount input. An empty input is sent as "0", and whichever input the chosen type
     * hides is always sent as "0" whatever it contains.
     */
    @BindView(R.id.et_settleAccountsWay_amount)
    EditText etSettleAccountsWayAmount;
    @BindView(R.id.et_settleAccountsWay_percent)
    EditText etSettleAccountsWayPercent;
    @BindView(R.id.rl_settleAccountsWay_amount)
    RelativeLayout rlSettleAccountsWayAmount;
    @BindView(R.id.rl_settleAccountsWay_percent)
    RelativeLayout rlSettleAccountsWayPercent;


    /**
     * productType "0" or "1" decides the details label and whether the price row shows. In create
     * mode both values come from intent extras, in edit mode from the parsed list item.
     */
    private String productType,productTypeName;
    /**
     * Routes tv_commit: true calls modify(), false goes through getOrderPrice() and then commit().
     */
    private boolean isModify = false;
    /**
     * Set only in edit mode and passed to updateProductById.
     */
    private String productId;
    /**
     * Stored from the list item in edit mode and sent by modify() as text, e.g. 12.5 becomes
     * "12.5". commit() has a parameter of the same name that hides this field, so the create path
     * never reads it.
     */
    private double orderPrice;
    /**
     * Coordinates sent with both save and update. They stay "0" until onMessageEvent or a saved
     * address supplies values.
     */
    private String lat = "0";
    private String lng = "0";


    /**
     * Training choice "1" or "0". It is null until chosen in create mode, and then both submit
     * paths stop with a toast.
     */
    private String IfProvideTrain;
    /**
     * Address choice: "1" nationwide or "2" single city; null until chosen.
     */
    private String promoteAddressType;
    /**
     * Promote way "0", "1" or "2"; null until chosen.
     */
    private String promoteWayType;
    /**
     * Settlement type: "0" sends amount and percent, "1" the amount only, "2" the percent only.
     */
    private String settleAccountsWayType;

    /**
     * Uploaded image URLs for the three picture slots. Every add or remove keeps them filled from
     * imgUrl_1 onward, and the comma-joining in commit() and modify() relies on that order.
     */
    private String imgUrl_1;
    private String imgUrl_2;
    private String imgUrl_3;


    /**
     * Binds the views and registers the input watchers. It then either fills the form from the
     * "msg" JSON or reads the blank-form extras, and finally sets up the layout for productType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_exten_sion_product);
        ButterKnife.bind(this);
        tvTitle.setText("完善信息");

        // The watchers are field initialisers, so they already exist when registered here; the
        // setText calls below also pass through them.
        etPrice.addTextChangedListener(textWatcher);
        etSettleAccountsWayAmount.addTextChangedListener(textWatcher2);


        // A non-empty JSON list item means edit mode; an absent or empty extra means create mode.
        String msg = getIntent().getStringExtra("msg");
        if (!TextUtils.isEmpty(msg)) {
            ExtensionPostListBean.ListBean listBean = new Gson().fromJson(msg, ExtensionPostListBean.ListBean.class);
            // The numeric type is turned into text so the equals checks below and the submit calls
            // see the same string form as the create-mode extra.
            productType = listBean.getProductType() + "";
            productId = listBean.getProductId();
            this.productTypeName = listBean.getProductTypeName();
            isModify = true;
            //修改时 直接显示内容
            etContactMobile.setText(listBean.getContactMobile());
            tvRlCustomRemark.setText(listBean.getCustomRemark());
            if (listBean.getIfHiddenMobile() == 0) {
                sbHide.setChecked(false);
            } else {
                sbHide.setChecked(true);
            }
            // Stored as text so the submit paths see a choice already made; 0 selects No and any
            // other value selects Yes.
            int ifProvideTrain = listBean.getIfProvideTrain();
            IfProvideTrain = ifProvideTrain + "";
            if (ifProvideTrain == 0) {
                tvIfProvideTrainNo.setSelected(true);
                tvIfProvideTrainYes.setSelected(false);
            } else {
                tvIfProvideTrainNo.setSelected(false);
                tvIfProvideTrainYes.setSelected(true);
            }
            tvMainBusiness.setText(listBean.getMainBusiness());
            orderPrice = listBean.getOrderPrice();

            tvProductDes.setText(listBean.getProductDetails());
            //图片处理
            String productPicture = listBean.getProductPicture();
            // Pictures arrive as one comma-joined string. With no comma the whole string fills
            // slot 1; a split into exactly 2 or 3 parts fills that many slots in order, e.g. "a,b"
            // fills slots 1 and 2. Other split lengths fill no slot.
            if (!TextUtils.isEmpty(productPicture)) {
                if (!productPicture.contains(",")) {
                    imgUrl_1 = productPicture;
                    rlPic1.setVisibility(View.VISIBLE);
                    // Glide is given the application context here, so these loads are not tied to
                    // this activity's lifecycle.
                    Glide.with(getApplicationContext()).load(imgUrl_1).into(ivPic1);
                } else {
                    String[] split = productPicture.split(",");
                    if (split.length == 2) {
                        String s = split[0];
                        imgUrl_1 = s;
                        rlPic1.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(imgUrl_1).into(ivPic1);
                        String s2 = split[1];
                        imgUrl_2 = s2;
                        rlPic2.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(imgUrl_2).into(ivPic2);
                    } else if (split.length == 3) {
                        String s = split[0];
                        imgUrl_1 = s;
                        rlPic1.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(imgUrl_1).into(ivPic1);
                        String s2 = split[1];
                        imgUrl_2 = s2;
                        rlPic2.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(imgUrl_2).into(ivPic2);
                        String s3 = split[2];
                        imgUrl_3 = s3;
                        rlPic3.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(imgUrl_3).into(ivPic3);
                    }
                }

            }


            // The saved price goes through textWatcher just like typed input.
            etPrice.setText(listBean.getProductPrice() + "");

            // Only the address type, check marks, city text and coordinates are restored here. For
            // type "2", modify() reads the address from tvPromoteAddressCity.
            String promoteAddress = listBean.getPromoteAddress();
            // Only a non-empty saved latitude replaces the "0" defaults, and the longitude is
            // taken along with it.
            if (!TextUtils.isEmpty(listBean.getAddressLat())) {
                lat = listBean.getAddressLat();
                lng = listBean.getAddressLng();
            }
            if (!TextUtils.isEmpty(promoteAddress)) {
                // The literal 全国 is the nationwide value, the same literal that commit() and
                // modify() send for type "1". Any other saved address is treated as a city name.
                if (promoteAddress.equals("全国")) {
                    promoteAddressType = "1";
                    ivPromoteAddressAll.setImageResource(R.mipmap.ic_checkvbox_checked);
                    ivPromoteAddressCity.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                } else {
                    promoteAddressType = "2";
                    ivPromoteAddressAll.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                    ivPromoteAddressCity.setImageResource(R.mipmap.ic_checkvbox_checked);
                    rlPromoteAddressCityDes.setVisibility(View.VISIBLE);
                    tvPromoteAddressCity.setText(promoteAddress);
                }
            }
            etJobTitle.setText(listBean.getPromoteName());
            // Saved ways 1 and 2 check the first and second boxes and 0 checks the third, matching
            // what onViewClicked stores. Any other value checks no box but is still kept in
            // promoteWayType.
            int promoteWay = listBean.getPromoteWay();
            promoteWayType = promoteWay + "";
            if (promoteWay == 1) {
                ivPromoteWay1.setImageResource(R.mipmap.ic_checkvbox_checked);
                ivPromoteWay2.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivPromoteWay3.setImageResource(R.mipmap.ic_checkvbox_unchecked);
            } else if (promoteWay == 2) {
                ivPromoteWay1.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivPromoteWay2.setImageResource(R.mipmap.ic_checkvbox_checked);
                ivPromoteWay3.setImageResource(R.mipmap.ic_checkvbox_unchecked);
            } else if (promoteWay == 0) {
                ivPromoteWay1.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivPromoteWay2.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivPromoteWay3.setImageResource(R.mipmap.ic_checkvbox_checked);
            }
            // Each settlement type shows only the inputs it uses (INVISIBLE keeps their layout
            // space) and restores the saved amount, the saved percent, or both.
            int settleAccountsWay = listBean.getSettleAccountsWay();
            settleAccountsWayType = settleAccountsWay + "";
            if (settleAccountsWay == 0) {
                rlSettleAccountsWayPercent.setVisibility(View.VISIBLE);
                rlSettleAccountsWayAmount.setVisibility(View.VISIBLE);
                tvSettleAccountsWayPercent.setSelected(false);
                tvSettleAccountsWayAll.setSelected(true);
                tvSettleAccountsWayAmount.setSelected(false);
                etSettleAccountsWayAmount.setText(listBean.getSettleSalary());
                etSettleAccountsWayPercent.setText(listBean.getSettlePercent());
            } else if (settleAccountsWay == 1) {
                rlSettleAccountsWayPercent.setVisibility(View.INVISIBLE);
                rlSettleAccountsWayAmount.setVisibility(View.VISIBLE);
                tvSettleAccountsWayPercent.setSelected(false);
                tvSettleAccountsWayAll.setSelected(false);
                tvSettleAccountsWayAmount.setSelected(true);
                etSettleAccountsWayAmount.setText(listBean.getSettleSalary());
            } else if (settleAccountsWay == 2) {
                rlSettleAccountsWayPercent.setVisibility(View.VISIBLE);
                rlSettleAccountsWayAmount.setVisibility(View.INVISIBLE);
                tvSettleAccountsWayPercent.setSelected(true);
                tvSettleAccountsWayAll.setSelected(false);
                tvSettleAccountsWayAmount.setSelected(false);
                etSettleAccountsWayPercent.setText(listBean.getSettlePercent());
            }
        } else {
            productType = getIntent().getStringExtra("productType");
            productTypeName = getIntent().getStringExtra("productTypeName");
            isModify = false;
        }

        // productType must be non-null here, so in create mode a missing productType extra makes
        // equals throw. Values other than "0" and "1" leave the layout as inflated.
        if (productType.equals("0")) {
            tvDesName.setText("需求详情");
            rlPrice.setVisibility(View.GONE);
        } else if (productType.equals("1")) {
            tvDesName.setText("产品详情");
            rlPrice.setVisibility(View.VISIBLE);
        }
        rlProductPicture.setVisibility(View.VISIBLE);
        // Only the picker is opened here. The city and its coordinates are applied later by
        // onMessageEvent, not by onActivityResult.
        tvPromoteAddressCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择城市-跳转
                Intent intent = new Intent(PublishExtenSionProductActivity.this, ChooseCityActivity.class);
                startActivityForResult(intent, 10);
            }
        });

    }

    /**
     * Runs on every change to etPrice and hands the field to EditTextUtil.keepTwoDecimals, with
     * the same limit argument as textWatcher2.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int pricePoint = 9;
            EditTextUtil.keepTwoDecimals(etPrice, pricePoint);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };
    /**
     * Same handling for the settlement amount input.
     */
    private TextWatcher textWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int pricePoint = 9;
            EditTextUtil.keepTwoDecimals(etSettleAccountsWayAmount, pricePoint);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };


    //调用相册
    private void openAlbum() {
        // The picker is refused once all three slots hold URLs. With fewer, a non-empty selection
        // replaces every current picture rather than adding to them (see MyResultCallback).
        if (!TextUtils.isEmpty(imgUrl_1) && !TextUtils.isEmpty(imgUrl_2) && !TextUtils.isEmpty(imgUrl_3)) {
            //已选3张
            ToastUtil.showShort(getApplicationContext(), "最多可选择3张图片");
            return;
        }
        // Multi-select of one to three images, with cropping off and compression on. dealPic picks
        // the final file path for each result.
        PictureSelector.create(PublishExtenSionProductActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(false)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .synOrAsy(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .queryMaxFileSize(3f)
                .forResult(new MyResultCallback());
    }

    //提交
    private void commit(String orderPrice) {
        // Validates the form in a fixed order and stops at the first problem with a toast; only
        // then does it post saveProduct. Here orderPrice names the parameter, so the rate text
        // from getOrderPrice is what gets sent and later passed to CashierActivity.
        String contactMobile = etContactMobile.getText().toString().trim();
        // Length is checked after trimming only the ends, so "138 0000 0000" (13 characters) is
        // rejected while any 11 characters pass.
        if (TextUtils.isEmpty(contactMobile) || contactMobile.length() != 11) {
            ToastUtil.showShort(getApplicationContext(), "请先输入正确的联系电话");
            // getOrderPrice disabled the button before calling here, so each early return turns it
            // back on.
            tvCommit.setEnabled(true);
            return;
        }
        String rlCustomRemark = tvRlCustomRemark.getText().toString().trim();
        if (TextUtils.isEmpty(contactMobile)) {
            rlCustomRemark = "";
        }
        String ifHiddenMobile;
        if (sbHide.isChecked()) {
            ifHiddenMobile = "1";
        } else {
            ifHiddenMobile = "0";
        }
        if (TextUtils.isEmpty(IfProvideTrain)) {
            ToastUtil.showShort(getApplicationContext(), "请先选择是否提供培训");
            tvCommit.setEnabled(true);
            return;
        }
        String mainBusiness = tvMainBusiness.getText().toString().trim();
        if (TextUtils.isEmpty(mainBusiness)) {
            ToastUtil.showShort(getApplicationContext(), "请先输入主营业务");
            tvCommit.setEnabled(true);
            return;
        }
        String productDetails = tvProductDes.getText().toString().trim();
        if (TextUtils.isEmpty(productDetails)) {
            ToastUtil.showShort(getApplicationContext(), "请先输入产品详情");
            tvCommit.setEnabled(true);
            return;
        }
        String promoteAddress;
        if (TextUtils.isEmpty(promoteAddressType)) {
            ToastUtil.showShort(getApplicationContext(), "请先选择推广地区");
            tvCommit.setEnabled(true);
            return;
        }
        // Type "1" sends the nationwide literal. Type "2" sends the city text, which must be
        // non-empty, so choosing the city option without picking a city stops here.
        if (promoteAddressType.equals("1")) {
            promoteAddress = "全国";
        } else if (promoteAddressType.equals("2")) {
            promoteAddress = tvPromoteAddressCity.getText().toString().trim();
            if (TextUtils.isEmpty(promoteAddress)) {
                ToastUtil.showShort(getApplicationContext(), "请先选择推广地区");
                tvCommit.setEnabled(true);
                return;
            }
        } else {
            ToastUtil.showShort(getApplicationContext(), "推广地区类型有误");
            tvCommit.setEnabled(true);
            return;
        }

        String promoteName = etJobTitle.getText().toString().trim();
        if (TextUtils.isEmpty(promoteName)) {
            ToastUtil.showShort(getApplicationContext(), "请先输入推广名称");
            tvCommit.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(promoteWayType)) {
            ToastUtil.showShort(getApplicationContext(), "请先输入推广方式");
            tvCommit.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(settleAccountsWayType)) {
            ToastUtil.showShort(getApplicationContext(), "请先选择结算方式");
            tvCommit.setEnabled(true);
            return;
        }
        String settleSalary;
        String settlePercent;
        // Worked example: type "1" with amount "50" sends settleSalary "50" and settlePercent "0",
        // and type "0" with both inputs empty sends "0" for each.
        if (settleAccountsWayType.equals("0")) {
            EditText et_settleAccountsWay_amount = etSettleAccountsWayAmount;
            EditText et_settleAccountsWay_percent = etSettleAccountsWayPercent;
            settleSalary = et_settleAccountsWay_amount.getText().toString().trim();
            settlePercent = et_settleAccountsWay_percent.getText().toString().trim();

            //默认值
            if (TextUtils.isEmpty(settleSalary)) {
                settleSalary = "0";
            }
            if (TextUtils.isEmpty(settlePercent)) {
                settlePercent = "0";
            }
        } else if (settleAccountsWayType.equals("1")) {
            EditText et_settleAccountsWay_amount = etSettleAccountsWayAmount;
            settleSalary = et_settleAccountsWay_amount.getText().toString().trim();
            settlePercent = "0";
            //默认值
            if (TextUtils.isEmpty(settleSalary)) {
                settleSalary = "0";
            }
        } else if (settleAccountsWayType.equals("2")) {
            EditText et_settleAccountsWay_percent = etSettleAccountsWayPercent;
            settlePercent = et_settleAccountsWay_percent.getText().toString().trim();
            settleSalary = "0";
            //默认值
            if (TextUtils.isEmpty(settlePercent)) {
                settlePercent = "0";
            }
        } else {
            ToastUtil.showShort(getApplicationContext(), "推广方式类型有误");
            tvCommit.setEnabled(true);
            return;
        }
        String productPrice = etPrice.getText().toString().trim();
        String productPicture;
        // Joins the filled slots with commas, e.g. slots "a" and "b" give "a,b"; with no pictures
        // null is sent.
        if (!TextUtils.isEmpty(imgUrl_1) && !TextUtils.isEmpty(imgUrl_2) && !TextUtils.isEmpty(imgUrl_3)) {
            //选择了3张图片
            productPicture = imgUrl_1 + "," + imgUrl_2 + "," + imgUrl_3;
        } else if (!TextUtils.isEmpty(imgUrl_1) && !TextUtils.isEmpty(imgUrl_2) && TextUtils.isEmpty(imgUrl_3)) {
            //选择了2张图片
            productPicture = imgUrl_1 + "," + imgUrl_2;
        } else if (!TextUtils.isEmpty(imgUrl_1) && TextUtils.isEmpty(imgUrl_2) && TextUtils.isEmpty(imgUrl_3)) {
            //选择了1张图片
            productPicture = imgUrl_1;
        } else if (TextUtils.isEmpty(imgUrl_1) && TextUtils.isEmpty(imgUrl_2) && TextUtils.isEmpty(imgUrl_3)) {
            //没有选择图片
            productPicture = null;
        } else {
            // Reached when the slots are not filled from the front. No pictures are sent then.
            productPicture = null;
            ToastUtil.showShort(getApplicationContext(), "未知异常");
        }
        if (TextUtils.isEmpty(productPicture)) {
            productPicture = null;
        }
        // An empty or zero price is sent as null, e.g. "0.00" parses to 0 and is dropped.
        if (TextUtils.isEmpty(productPrice) || (Double.parseDouble(productPrice) == 0)) {
            productPrice = null;
        }
        // Disabled again for the save request; onCompleted later re-enables it and closes the
        // loading dialog.
        tvCommit.setEnabled(false);
        Dialog loading = UIUtils.loading(this);
        // lat and lng go as stored, so coordinates from an earlier city pick are still sent if the
        // nationwide type is chosen afterwards.
        NetWorkManager.getInstance().getService().saveProduct(contactMobile, rlCustomRemark, ifHiddenMobile,
                IfProvideTrain, mainBusiness, orderPrice, lat, lng, productDetails, productPicture, productPrice,
                productType, productTypeName, promoteAddress, promoteName, promoteWayType, settleAccountsWayType,
                settlePercent, settleSalary)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyNetObserver<SaveProductBean>() {

            @Override
            public void onCompleted() {
                super.onCompleted();
                loading.dismiss();
                tvCommit.setEnabled(true);
            }

            // Posts SaveProductSuccessBean for any subscriber and then opens CashierActivity; this
            // screen stays open underneath.
            @Override
            public void onSuccess(SaveProductBean saveProductBean, NetResult<SaveProductBean> data) {
                //刷新列表页
                EventBus.getDefault().post(new SaveProductSuccessBean());
                //跳转收银台
                Intent intent = new Intent(PublishExtenSionProductActivity.this, CashierActivity.class);
                // The cashier receives the server's productId and type name, plus the rate text
                // this method received as its parameter.
                intent.putExtra("productId", saveProductBean.getProductId());
                intent.putExtra("productTypeName", saveProductBean.getProductTypeName());
                intent.putExtra("orderPrice", orderPrice);
                startActivity(intent);
            }
        });
    }


    /**
     * Uploads one local image and, on success, stores the returned URL in the first empty slot and
     * shows it. A failed upload fills no slot.
     */
    private void dealPic(LocalMedia result) {
        String path;
        if (result.isCut() && !result.isCompressed()) {
            // 裁剪过
            path = result.getCutPath();
        } else if (result.isCompressed() || (result.isCut() && result.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = result.getCompressPath();
        } else {
            // 原图
            path = result.getPath();
        }

        // Sent with the upload as imgType 1, next to the multipart file part named "file".
        HashMap<String, Integer> stringRequestBodyHashMap = new HashMap<>();
        stringRequestBodyHashMap.put("imgType", 1);
        File file = new File(path);
        // The whole file is wrapped as the part body, and its own name is used as the part's file
        // name.
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), imageBody);

        // Uploads run independently. When several images are picked, each takes the first empty
        // slot as its response arrives, so the display order follows completion order, not
        // selection order.
        NetWorkManager.getInstance().getService().upLoadImg(stringRequestBodyHashMap, filePart)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyNetObserver<AllRoundBean>() {

            @Override
            public void onSuccess(AllRoundBean allRoundBean, NetResult<AllRoundBean> responseBody) {
                // The URL is read from the NetResult wrapper, not from the AllRoundBean payload.
                String imgUrl = responseBody.getImgUrl();
                if (TextUtils.isEmpty(imgUrl_1)) {
                    imgUrl_1 = imgUrl;
                    rlPic1.setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext()).load(imgUrl).into(ivPic1);
                } else if (TextUtils.isEmpty(imgUrl_2)) {
                    imgUrl_2 = imgUrl;
                    rlPic2.setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext()).load(imgUrl).into(ivPic2);
                } else if (TextUtils.isEmpty(imgUrl_3)) {
                    imgUrl_3 = imgUrl;
                    rlPic3.setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext()).load(imgUrl).into(ivPic3);
                }
            }
        });

    }

    /**
     * One ButterKnife handler for every listed view. Each case updates the matching field together
     * with its checked or selected visuals, so the two stay in step.
     */
    @OnClick({R.id.rl_customRemark, R.id.rl_mainBusiness, R.id.rl_productDetails, R.id.iv_add_pic, R.id.iv_close_1,
            R.id.iv_close_2, R.id.iv_close_3, R.id.rl_promoteAddress_all, R.id.rl_promoteAddress_city,
            R.id.tv_ifProvideTrain_yes, R.id.tv_ifProvideTrain_no, R.id.rl_promoteWay_1, R.id.rl_promoteWay_2,
            R.id.rl_promoteWay_3, R.id.tv_settleAccountsWay_all, R.id.tv_settleAccountsWay_amount,
            R.id.tv_settleAccountsWay_percent, R.id.tv_commit, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                //提交   提交上去之前判断是否填写完整
                if (isModify) {
                    modify();
                } else {
                    getOrderPrice();

                }
                break;
            // All three editors are started with request code 10, and onActivityResult tells them
            // apart by resultCode alone.
            case R.id.rl_customRemark:
                Intent intent = new Intent(this, ExtensionEditRemarksMsgActivity.class);
                String s = tvRlCustomRemark.getText().toString().trim();
                intent.putExtra("content", s);
                startActivityForResult(intent, 10);
                break;

            case R.id.rl_mainBusiness:
                Intent intentExtensionEditMsgActivity = new Intent(this, ExtensionEditMsgActivity.class);
                String mainBusiness = tvMainBusiness.getText().toString().trim();

                intentExtensionEditMsgActivity.putExtra("content", tvMainBusiness.getText().toString().trim());
                startActivityForResult(intentExtensionEditMsgActivity, 10);
                break;
            case R.id.rl_productDetails:
                // Besides the current text, the details editor also receives productType.
                Intent productDetail = new Intent(this, ExtensionEditProductDetialMsgActivity.class);
                String productDetails = tvProductDes.getText().toString().trim();
                productDetail.putExtra("content", productDetails);
                productDetail.putExtra("productType", productType);
                startActivityForResult(productDetail, 10);
                break;

            case R.id.iv_add_pic:
                // Camera and storage must both be granted; the lambda receives one combined result
                // for the two.
                RxPermissions rxPermissions = new RxPermissions(this);

                rxPermissions.request(Manifest.permission.CAMERA
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                openAlbum();
                            } else {
                                ToastUtil.showShort(PublishExtenSionProductActivity.this, "请打开存储权限和摄像头权限");
                            }
                        });
                break;

            // With slots a,b,c, closing 1 leaves b,c and hides row 3. With a,b it leaves b and
            // hides row 2. With only a, slot 1 is cleared and its row hidden.
            case R.id.iv_close_1:
                //图片1   点击删除时  判断其他图片再决定显示
                if (TextUtils.isEmpty(imgUrl_2) && TextUtils.isEmpty(imgUrl_3)) {
                    //删除第一张
                    rlPic1.setVisibility(View.GONE);
                    imgUrl_1 = null;
                } else if (!TextUtils.isEmpty(imgUrl_2) && TextUtils.isEmpty(imgUrl_3)) {
                    // 删除第一张
                    imgUrl_1 = imgUrl_2;
                    imgUrl_2 = null;
                    //隐藏第二张
                    rlPic2.setVisibility(View.GONE);
                    //填充
                    Glide.with(this).load(imgUrl_1).into(ivPic1);
                } else if (!TextUtils.isEmpty(imgUrl_2) && !TextUtils.isEmpty(imgUrl_3)) {
                    imgUrl_1 = imgUrl_2;
                    imgUrl_2 = imgUrl_3;
                    imgUrl_3 = null;
                    rlPic3.setVisibility(View.GONE);
                    //填充
                    Glide.with(this).load(imgUrl_1).into(ivPic1);
                    Glide.with(this).load(imgUrl_2).into(ivPic2);
                }
                break;
            case R.id.iv_close_2:
                //图片2
                if (TextUtils.isEmpty(imgUrl_3)) {
                    rlPic2.setVisibility(View.GONE);
                    imgUrl_2 = null;
                } else {
                    imgUrl_2 = imgUrl_3;
                    imgUrl_3 = null;
                    Glide.with(this).load(imgUrl_2).into(ivPic2);
                    rlPic3.setVisibility(View.GONE);
                }

                break;
            case R.id.iv_close_3:
                //图片3
                rlPic3.setVisibility(View.GONE);
                imgUrl_3 = null;
                break;
            // Switching to nationwide hides the city row but keeps its text, and lat and lng stay
            // as they were set.
            case R.id.rl_promoteAddress_all:
                promoteAddressType = "1";
                //推广地址  全国
                ivPromoteAddressAll.setImageResource(R.mipmap.ic_checkvbox_checked);
                ivPromoteAddressCity.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                rlPromoteAddressCityDes.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_promoteAddress_city:
                //推广地址  城市
                promoteAddressType = "2";
                ivPromoteAddressAll.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivPromoteAddressCity.setImageResource(R.mipmap.ic_checkvbox_checked);
                rlPromoteAddressCityDes.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_ifProvideTrain_yes:
                //是否提供培训   是
                tvIfProvideTrainYes.setSelected(true);
                tvIfProvideTrainNo.setSelected(false);
                IfProvideTrain = "1";
                break;
            case R.id.tv_ifProvideTrain_no:
                //是否提供培训   否
                tvIfProvideTrainYes.setSelected(false);
                tvIfProvideTrainNo.setSelected(true);
                IfProvideTrain = "0";
                break;
            case R.id.rl_promoteWay_1:
                promoteWayType = "1";
                ivPromoteWay1.setImageResource(R.mipmap.ic_checkvbox_checked);
                ivPromoteWay2.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivPromoteWay3.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                break;
            case R.id.rl_promoteWay_2:
                promoteWayType = "2";
                ivPromoteWay1.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivPromoteWay2.setImageResource(R.mipmap.ic_checkvbox_checked);
                ivPromoteWay3.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                break;
            // The third box stores "0", the same value onCreate maps to it.
            case R.id.rl_promoteWay_3:
                promoteWayType = "0";
                ivPromoteWay1.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivPromoteWay2.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                ivPromoteWay3.setImageResource(R.mipmap.ic_checkvbox_checked);
                break;

            // Choosing a type only changes selection and visibility. Text already typed into an
            // input that is now hidden stays there, but commit() sends "0" for it.
            case R.id.tv_settleAccountsWay_all:
                //推广方式  整单佣金
                settleAccountsWayType = "0";
                rlSettleAccountsWayPercent.setVisibility(View.VISIBLE);
                rlSettleAccountsWayAmount.setVisibility(View.VISIBLE);
                tvSettleAccountsWayPercent.setSelected(false);
                tvSettleAccountsWayAll.setSelected(true);
                tvSettleAccountsWayAmount.setSelected(false);
                break;
            case R.id.tv_settleAccountsWay_amount:
                //推广方式 固定金额
                settleAccountsWayType = "1";
                rlSettleAccountsWayPercent.setVisibility(View.INVISIBLE);
                rlSettleAccountsWayAmount.setVisibility(View.VISIBLE);
                tvSettleAccountsWayPercent.setSelected(false);
                tvSettleAccountsWayAll.setSelected(false);
                tvSettleAccountsWayAmount.setSelected(true);
                break;
            case R.id.tv_settleAccountsWay_percent:
                //推广方式 比例
                settleAccountsWayType = "2";
                rlSettleAccountsWayPercent.setVisibility(View.VISIBLE);
                rlSettleAccountsWayAmount.setVisibility(View.INVISIBLE);
                tvSettleAccountsWayPercent.setSelected(true);
                tvSettleAccountsWayAll.setSelected(false);
                tvSettleAccountsWayAmount.setSelected(false);
                break;
        }
    }

    /**
     * Runs the same checks as commit() without disabling or re-enabling tvCommit. It then calls
     * updateProductById with productId, the stored userId, and the orderPrice field as text.
     */
    private void modify() {
        String contactMobile = etContactMobile.getText().toString().trim();
        if (TextUtils.isEmpty(contactMobile) || contactMobile.length() != 11) {
            ToastUtil.showShort(getApplicationContext(), "请先输入正确的联系电话");
            return;
        }
        String rlCustomRemark = tvRlCustomRemark.getText().toString().trim();
        if (TextUtils.isEmpty(contactMobile)) {
            rlCustomRemark = "";
        }
        String ifHiddenMobile;
        if (sbHide.isChecked()) {
            ifHiddenMobile = "1";
        } else {
            ifHiddenMobile = "0";
        }
        if (TextUtils.isEmpty(IfProvideTrain)) {
            ToastUtil.showShort(getApplicationContext(), "请先选择是否提供培训");
            return;
        }
        String mainBusiness = tvMainBusiness.getText().toString().trim();
        if (TextUtils.isEmpty(mainBusiness)) {
            ToastUtil.showShort(getApplicationContext(), "请先输入主营业务");
            return;
        }
        String productDetails = tvProductDes.getText().toString().trim();
        if (TextUtils.isEmpty(productDetails)) {
            ToastUtil.showShort(getApplicationContext(), "请先输入产品详情");
            return;
        }
        String promoteAddress;
        if (TextUtils.isEmpty(promoteAddressType)) {
            ToastUtil.showShort(getApplicationContext(), "请先选择推广地区");
            return;
        }
        if (promoteAddressType.equals("1")) {
            promoteAddress = "全国";
        } else if (promoteAddressType.equals("2")) {
            promoteAddress = tvPromoteAddressCity.getText().toString().trim();
            if (TextUtils.isEmpty(promoteAddress)) {
                ToastUtil.showShort(getApplicationContext(), "请先选择推广地区");
                return;
            }
        } else {
            ToastUtil.showShort(getApplicationContext(), "推广地区类型有误");
            return;
        }

        String promoteName = etJobTitle.getText().toString().trim();
        if (TextUtils.isEmpty(promoteName)) {
            ToastUtil.showShort(getApplicationContext(), "请先输入推广名称");
            return;
        }
        if (TextUtils.isEmpty(promoteWayType)) {
            ToastUtil.showShort(getApplicationContext(), "请先输入推广方式");
            return;
        }
        if (TextUtils.isEmpty(settleAccountsWayType)) {
            ToastUtil.showShort(getApplicationContext(), "请先选择结算方式");
            return;
        }
        String settleSalary;
        String settlePercent;
        if (settleAccountsWayType.equals("0")) {
            EditText et_settleAccountsWay_amount = etSettleAccountsWayAmount;
            EditText et_settleAccountsWay_percent = etSettleAccountsWayPercent;
            settleSalary = et_settleAccountsWay_amount.getText().toString().trim();
            settlePercent = et_settleAccountsWay_percent.getText().toString().trim();

            //默认值
            if (TextUtils.isEmpty(settleSalary)) {
                settleSalary = "0";
            }
            if (TextUtils.isEmpty(settlePercent)) {
                settlePercent = "0";
            }
        } else if (settleAccountsWayType.equals("1")) {
            EditText et_settleAccountsWay_amount = etSettleAccountsWayAmount;
            settleSalary = et_settleAccountsWay_amount.getText().toString().trim();
            settlePercent = "0";
            //默认值
            if (TextUtils.isEmpty(settleSalary)) {
                settleSalary = "0";
            }
        } else if (settleAccountsWayType.equals("2")) {
            EditText et_settleAccountsWay_percent = etSettleAccountsWayPercent;
            settlePercent = et_settleAccountsWay_percent.getText().toString().trim();
            settleSalary = "0";
            //默认值
            if (TextUtils.isEmpty(settlePercent)) {
                settlePercent = "0";
            }
        } else {
            ToastUtil.showShort(getApplicationContext(), "结算方式类型有误");
            return;
        }
        String productPrice = etPrice.getText().toString().trim();
        String productPicture;
        if (!TextUtils.isEmpty(imgUrl_1) && !TextUtils.isEmpty(imgUrl_2) && !TextUtils.isEmpty(imgUrl_3)) {
            //选择了3张图片
            productPicture = imgUrl_1 + "," + imgUrl_2 + "," + imgUrl_3;
        } else if (!TextUtils.isEmpty(imgUrl_1) && !TextUtils.isEmpty(imgUrl_2) && TextUtils.isEmpty(imgUrl_3)) {
            //选择了2张图片
            productPicture = imgUrl_1 + "," + imgUrl_2;
        } else if (!TextUtils.isEmpty(imgUrl_1) && TextUtils.isEmpty(imgUrl_2) && TextUtils.isEmpty(imgUrl_3)) {
            //选择了1张图片
            productPicture = imgUrl_1;
        } else if (TextUtils.isEmpty(imgUrl_1) && TextUtils.isEmpty(imgUrl_2) && TextUtils.isEmpty(imgUrl_3)) {
            //没有选择图片
            productPicture = null;
        } else {
            productPicture = null;
            ToastUtil.showShort(getApplicationContext(), "未知异常");
        }
        if (TextUtils.isEmpty(productPicture)) {
            productPicture = null;
        }
        // Price and pictures follow the same null rules as in commit().
        if (TextUtils.isEmpty(productPrice) || (Double.parseDouble(productPrice) == 0)) {
            productPrice = null;
        }

        // onCompleted only closes this dialog, because the button was never disabled on this path.
        Dialog loading = UIUtils.loading(this);
        NetWorkManager.getInstance().getService().updateProductById(productId, SpUtils.getValue(
                getApplicationContext(), "userId"), "1",
                contactMobile, rlCustomRemark, ifHiddenMobile,
                IfProvideTrain, mainBusiness, orderPrice + "", lat, lng, productDetails, productPicture, productPrice,
                productType, productTypeName, promoteAddress, promoteName, promoteWayType, settleAccountsWayType,
                settlePercent, settleSalary).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyNetObserver<String>() {

            @Override
            public void onCompleted() {
                super.onCompleted();
                loading.dismiss();
            }

            // Shows a toast, opens MainInterViewerActivity and posts ListRefreshBean(4); this
            // activity is not finished here.
            @Override
            public void onSuccess(String s, NetResult<String> data) {
                ToastUtil.showShort(getApplicationContext(), "修改成功");
                startActivity(new Intent(PublishExtenSionProductActivity.this, MainInterViewerActivity.class));
                EventBus.getDefault().post(new ListRefreshBean(4));
            }
        });

    }

    //支付前获取价格
    private void getOrderPrice() {
        // Fetches the "productCost" rate before saving. The button stays disabled until a fault,
        // an error or an empty rate re-enables it, or until commit() does so itself.
        Dialog loading = UIUtils.loading(this);
        tvCommit.setEnabled(false);
        NetWorkManager.getInstance().getService().getCost("productCost").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyNetObserver<RateBean>() {

            @Override
            public void onCompleted() {
                super.onCompleted();
                loading.dismiss();
            }

            @Override
            public void onFault(NetException exception) {
                super.onFault(exception);
                tvCommit.setEnabled(true);

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                tvCommit.setEnabled(true);

            }

            @Override
            public void onSuccess(RateBean rateBean, NetResult<RateBean> data) {
                // A non-empty rate goes to commit() as text, unparsed; an empty one ends the
                // attempt without a toast.
                String rateValue = rateBean.getRateValue();
                if (!TextUtils.isEmpty(rateValue)) {
                    commit(rateValue);
                } else {
                    tvCommit.setEnabled(true);
                }
            }
        });
    }

    /**
     * Picker callback. A non-empty selection clears all slots and hides their rows before
     * uploading, so the new pick replaces the current pictures. An empty selection, which
     * isReturnEmpty allows, or a cancel leaves them as they are.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(List<LocalMedia> result) {
            if (result.size() > 0) {
                imgUrl_1 = null;
                imgUrl_2 = null;
                imgUrl_3 = null;
                rlPic1.setVisibility(View.GONE);
                rlPic2.setVisibility(View.GONE);
                rlPic3.setVisibility(View.GONE);
            }
            // Each picked image is uploaded separately and fills the first empty slot when its
            // upload finishes. maxSelectNum(3) keeps it to three uploads.
            for (int i = 0; i < result.size(); i++) {
                dealPic(result.get(i));
            }
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Dispatches on resultCode only, ignoring requestCode: 10 is main business, 11 product
     * details, 12 custom remark. A null data intent changes nothing, and each branch also switches
     * the text colour to textColorCommon.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data != null) {
            if (resultCode == 10) {
                //主营业务
                String content = data.getStringExtra("content");
                tvMainBusiness.setTextColor(getResources().getColor(R.color.textColorCommon));
                tvMainBusiness.setText(content);
            } else if (resultCode == 11) {
                //产品详情
                String content = data.getStringExtra("content");
                tvProductDes.setTextColor(getResources().getColor(R.color.textColorCommon));
                tvProductDes.setText(content);
            } else if (resultCode == 12) {
                //自定义备注
                String content = data.getStringExtra("content");
                tvRlCustomRemark.setTextColor(getResources().getColor(R.color.textColorCommon));
                tvRlCustomRemark.setText(content);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Receives the chosen city on the main thread and stores its coordinates for the next submit.
     * It does not change promoteAddressType, so the city text is sent only while type "2" is
     * chosen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateLocationBean updateLocationBean) {
        String city = updateLocationBean.getCity();
        String lat = updateLocationBean.getLat();
        String lng = updateLocationBean.getLng();
        this.lat = lat;
        this.lng = lng;
        //选择城市页面获取数据刷新
        tvPromoteAddressCity.setText(city);
    }
}
