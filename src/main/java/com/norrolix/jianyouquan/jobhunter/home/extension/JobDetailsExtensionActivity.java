/*
 * Shows one promotion product, loaded by the "productId" intent extra, and lets the user favorite
 * it, sign up for it, chat with its merchant or share it as an image card. getData fetches the
 * product and fills the page. It keeps the bean and the ids that the click handlers read later,
 * then calls getDataRelated to fill the list of similar products. Until that first request
 * succeeds, bean, businessId, collStatus, regId and promoteName are all null, and share() returns
 * early. The share flow blurs a screenshot as a backdrop and opens a full-screen card with a QR
 * code from createQRCodeBitmap and addLogo. It then draws that card into a bitmap for saving or
 * sharing.
 */
package com.norrolix.jianyouquan.jobhunter.home.extension;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.Marker;
import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.ExtensionPostListBean;
import com.norrolix.jianyouquan.bean.ListUserExtensionBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.jobhunter.home.CompanyDesActivity;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.FastBlur;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JobDetailsExtensionActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.tv_wage)
    TextView tvWage;
    /**
     * Receives the summary line of promotion way, settlement way and training, built in getData.
     */
    @BindView(R.id.tv_msg) 
    TextView tvMsg;
    @BindView(R.id.tv_msg2)
    TextView tvMsg2;
    /**
     * Holds the custom remark, or a fixed placeholder when the remark is empty.
     */
    @BindView(R.id.tv_msg3)
    TextView tvMsg3;
    /**
     * Receives the contact phone only when the server says the number is not hidden.
     */
    @BindView(R.id.tv_msg4)
    TextView tvMsg4;
    @BindView(R.id.tv_mainBusiness)
    TextView tvMainBusiness;
    @BindView(R.id.rl_company_des)
    RelativeLayout rlCompanyDes;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.rl_about_recoment)
    RelativeLayout rlAboutRecoment;
    /**
     * Opens the sign-up confirmation dialog through toChat, not a chat.
     */
    @BindView(R.id.tv_sign_up) 
    TextView tvSignUp;
    /**
     * Despite its name, shows the promotion area: either the nationwide label as is, or "城市-"
     * followed by the address.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_identify)
    TextView tvIdentify;
    @BindView(R.id.tv_pic_num)
    TextView tvPicNum;

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_more) 
    TextView tvMore;
    @BindView(R.id.iv_pic) 
    ImageView ivPic;
    @BindView(R.id.tv_content) 
    TextView tvContent;
    /**
     * Block shown only while the details text is expanded; getData and the collapse branch hide
     * it.
     */
    @BindView(R.id.rl_post) 
    LinearLayout rlPost;
    /**
     * True while the details are collapsed, so the next tap on ll_more expands them; it is flipped
     * after each toggle.
     */
    private boolean isMore = true;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_to_chat) 
    TextView tvToChat;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.iv_company_icon) 
    ImageView ivCompanyIcon;
    @BindView(R.id.tv_full_name) 
    TextView tvFullName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_about_recoment_text)
    TextView tvAboutRecomentText;
    /**
     * Despite its name, shows settlement terms (price per order and/or commission percent), not a
     * date.
     */
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Product id from the "productId" extra; used for the detail fetch, the favorite and sign-up
     * requests and the saved screenshot name.
     */
    private String jobId;
    private String jobPositionTitle;
    /**
     * Favorite flag from the server: "0" means not favorited and any other non-empty value shows
     * the favorited icon; collection() flips between "0" and "1".
     */
    private String collStatus;
    private String businessId;
    /**
     * Set when the "from" extra equals "business"; it keeps the bottom bar hidden after data
     * arrives.
     */
    private boolean isBusiness = false;
    /**
     * Line count of tvContent read right after its text is set; both the collapse limit of 5 lines
     * and the expanded height come from it.
     */
    private int lineCount;
    @BindView(R.id.tv_product_type)
    TextView tvProductType;
    /**
     * The loaded product; null until getData succeeds, serialized to JSON for the chat bundle and
     * read by share().
     */
    private ExtensionPostListBean.ListBean bean;

    /**
     * Full-screen image that holds the blurred screenshot behind the share dialog; hidden again
     * when the dialog is dismissed.
     */
    @BindView(R.id.iv_blur)
    ImageView ivBlur;
    /**
     * Promotion name and registration id kept from the loaded bean and sent with the sign-up
     * request in toChat.
     */
    private String promoteName;
    private String regId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail_extension);
        ButterKnife.bind(this);
        // Both extras are read before any view work, because getData needs jobId for its request.
        jobId = getIntent().getStringExtra("productId");
        String from = getIntent().getStringExtra("from");
        // For the "business" caller, the company block, main business text, related list and its
        // header, and the bottom bar are hidden. getData later re-shows only the bottom bar, and
        // only for other callers.
        if (!TextUtils.isEmpty(from)) {
            if (from.equals("business")) {
                isBusiness = true;
                rlCompanyDes.setVisibility(View.GONE);
                tvMainBusiness.setVisibility(View.GONE);
                rlAboutRecoment.setVisibility(View.GONE);
                recycleView.setVisibility(View.GONE);
                rlBottom.setVisibility(View.GONE);
            }
        }
        // Starts the asynchronous detail request; the views keep their layout defaults until
        // onSuccess runs on the main thread.
        getData();
        // Share callback that shows a short toast with the platform name for each stage of a
        // share.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                showToast("onStart    " + share_media.getName());
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                showToast("onResult    " + share_media.getName());
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                showToast("onError    " + share_media.getName());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                showToast("onCancel    " + share_media.getName());
            }
        };
    }

    /**
     * Short toast through ToastUtil, using the application context so it does not hold on to this
     * activity.
     */
    private void showToast(String s) {
        ToastUtil.showShort(getApplicationContext(),s);
    }

    /**
     * Requests page "1" of up to "10" products of the same product type near the stored
     * "lat"/"lng" location. The request passes the current product id and type name and leaves the
     * other filters null.
     */
    private void getDataRelated(ExtensionPostListBean.ListBean listBean) {
        int productType = listBean.getProductType();
        String latitude = SpUtils.getValue(getApplicationContext(), "lat");
        String lontitude = SpUtils.getValue(getApplicationContext(), "lng");
        // subscribeOn(io) runs the request off the main thread and observeOn(mainThread) delivers
        // onSuccess where views may be touched, whatever the order of the two calls.
        NetWorkManager.getInstance().getService().listProductProme("1", "10", null, null, null, null, null, String.valueOf(productType), lontitude, latitude, null, listBean.getProductId(), listBean.getProductTypeName())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyNetObserver<ListUserExtensionBean>() {
                    @Override
                    public void onSuccess(ListUserExtensionBean listUserExtensionBean, NetResult<ListUserExtensionBean> result) {
                        List<ListUserExtensionBean.ListBean> list = listUserExtensionBean.getList();
                        // Vertical manager with scrolling switched off, so the list does not
                        // scroll on its own inside the page.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        // An empty or null result hides the "related" header; the adapter is still
                        // set, and its getItemCount returns 0 for a null list.
                        if (list == null || list.size() == 0) {
                            rlAboutRecoment.setVisibility(View.GONE);
                        }
                        recycleView.setLayoutManager(layoutManager);
                        // A new adapter is created on every success, so each reload replaces the
                        // previous related list.
                        recycleView.setAdapter(new MyAdapter(list));
                    }
                });
    }

    /**
     * Loads the product by jobId and fills every section of the page in one onSuccess pass on the
     * main thread.
     */
    private void getData() {
        NetWorkManager.getInstance().getService().getProductById(jobId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyNetObserver<ExtensionPostListBean.ListBean>() {
                    @Override
                    public void onSuccess(ExtensionPostListBean.ListBean listBean, NetResult<ExtensionPostListBean.ListBean> result) {
                        // The bean is stored before anything else so that share(), chat and the
                        // other handlers can read it once this callback has run.
                        bean = listBean;
                        int productType = bean.getProductType();
                        // Type 0 and 1 have labels; any other value leaves the layout's default
                        // text.
                        if (productType == 0) {
                            tvProductType.setText("其他需求");
                        } else if (productType == 1) {
                            tvProductType.setText("产品需求");
                        }
                        // The related list is requested only after the detail arrives, since it
                        // needs this product's type, id and type name.
                        getDataRelated(listBean);
                        businessId = bean.getBusiUserId();
                        collStatus = bean.getFavoriteStatus();
                        promoteName=bean.getPromoteName();
                        regId = bean.getRegId();
                        // An empty status leaves the icon as the layout default; "0" shows the
                        // not-favorited icon.
                        if (!TextUtils.isEmpty(collStatus)) {
                            if (collStatus.equals("0")) {
                                //未收藏
                                ivCollection.setImageResource(R.mipmap.ic_collection_no);
                            } else {
                                ivCollection.setImageResource(R.mipmap.ic_collection_yes);
                            }
                        }
                        jobPositionTitle = bean.getPromoteName();
                        tvJobName.setText(jobPositionTitle);
                        double productPrice = bean.getProductPrice();
                        // A price of 0 hides the wage text with INVISIBLE, which keeps its space
                        // in the layout. For example, 12.5 gives "产品单价:12.5元".
                        if (productPrice == 0) {
                            tvWage.setVisibility(View.INVISIBLE);
                        } else {
                            tvWage.setVisibility(View.VISIBLE);
                            tvWage.setText("产品单价" + ":" + productPrice + "元");
                        }
                        int promoteWay = bean.getPromoteWay();
                        int settleAccountsWay = bean.getSettleAccountsWay();
                        int ifProvideTrain = bean.getIfProvideTrain();
                        // Builds "way | settlement | training" from three codes; an unknown code
                        // adds nothing for its part. For example, promoteWay 1, settleAccountsWay
                        // 2 and ifProvideTrain 0 give "线上 | 业绩提成 | 无培训".
                        StringBuilder sb = new StringBuilder();
                        if (promoteWay == 0) {
                            sb.append("推广方式不限" + " | ");
                        } else if (promoteWay == 1) {
                            sb.append("线上 | ");
                        } else if (promoteWay == 2) {
                            sb.append("线下 | ");
                        }
                        if (settleAccountsWay == 0) {
                            sb.append("结算方式不限 | ");
                        } else if (settleAccountsWay == 1) {
                            sb.append("按单结算 | ");
                        } else if (settleAccountsWay == 2) {
                            sb.append("业绩提成 | ");
                        }
                        if (ifProvideTrain == 0) {
                            sb.append("无培训");
                        } else if (ifProvideTrain == 1) {
                            sb.append("有培训");
                        }
                        String msg = sb.toString();
                        tvMsg.setText(msg);
                        // The bottom bar becomes visible only for callers other than "business".
                        if (!isBusiness) {
                            rlBottom.setVisibility(View.VISIBLE);
                        }
                        String customRemark = bean.getCustomRemark();
                        if (TextUtils.isEmpty(customRemark)) {
                            tvMsg3.setText("暂无备注");
                        } else {
                            tvMsg3.setText(customRemark);
                        }
                        // When the number is hidden, tvMsg4 keeps whatever the layout gives it.
                        if (bean.getIfHiddenMobile() == 0) {
                            tvMsg4.setText(bean.getContactMobile());
                        }
                        String settlePercent = bean.getSettlePercent();
                        String settleSalary = bean.getSettleSalary();
                        // Settlement way 0 shows both terms on two lines. For example, salary "30"
                        // and percent "5" give "按单结算：30元/单" and "业绩提成：5%"; ways 1 and 2 show one
                        // term each.
                        if (settleAccountsWay == 0) {
                            tvDate.setText("按单结算：" + settleSalary + "元/单" + "\n" + "业绩提成：" + settlePercent + "%");
                        } else if (settleAccountsWay == 1) {
                            tvDate.setText("按单结算：" + settleSalary + "元/单");
                        } else if (settleAccountsWay == 2) {
                            tvDate.setText("业绩提成：" + settlePercent + "%");
                        }
                        String promoteAddress = bean.getPromoteAddress();
                        // The nationwide value is shown as is; any other address is prefixed, so
                        // "Hangzhou" becomes "城市-Hangzhou".
                        if (promoteAddress.equals("全国")){
                            tvTime.setText("全国");
                        } else {
                            tvTime.setText("城市" + "-" + promoteAddress);
                        }

                        // The line count is read straight after setText. The collapsed view shows
                        // at most 5 lines, so 8 lines show as 5 and 3 lines stay 3.
                        tvContent.setText(bean.getProductDetails());
                        lineCount = tvContent.getLineCount();
                        if (lineCount > 5) {
                            tvContent.setLines(5);

                        } else {
                            tvContent.setLines(lineCount);
                        }
                        //初始默认收起状态
                        tvMore.setText("展开");
                        ivArrow.setImageResource(R.mipmap.ic_arrow_down_green);
                        //隐藏岗位要求业务方式
                        rlPost.setVisibility(View.GONE);
                        // Resets the toggle so that the next ll_more tap expands the text,
                        // matching the collapsed state just set.
                        isMore = true;
                        //招聘人信息
                        String userImg = bean.getUserImg();
                        String fullName = bean.getFullName();
                        String companyName = bean.getCompanyName();
                        int businessRole = bean.getBusinessRole();
                        // Role 0 shows only the name, role 1 adds the individual-merchant tag, and
                        // role 2 adds the company name and the enterprise tag. Only role 0 and 1
                        // change the company name's visibility.
                        if (businessRole == 0) {
                            tvFullName.setText(fullName);
                            tvIdentify.setVisibility(View.GONE);
                            tvCompanyName.setVisibility(View.GONE);
                        } else if (businessRole == 1) {
                            tvFullName.setText(fullName);
                            tvIdentify.setVisibility(View.VISIBLE);
                            tvCompanyName.setVisibility(View.GONE);
                            tvIdentify.setText("个人商家");
                        } else if (businessRole == 2) {
                            tvFullName.setText(fullName);
                            tvCompanyName.setText(companyName);
                            tvIdentify.setText("企业商家");
                            tvIdentify.setVisibility(View.VISIBLE);
                        }
                        // Glide loads the avatar URL asynchronously into the merchant icon.
                        Glide.with(getApplicationContext()).load(userImg).into(ivCompanyIcon);

                        //产品图片
                        String productPicture = bean.getProductPicture();
                        if (TextUtils.isEmpty(productPicture)) {
                            ivPic.setVisibility(View.INVISIBLE);
                            tvPicNum.setVisibility(View.INVISIBLE);
                            tvMsg2.setText("暂无产品图片");
                        } else {
                            // The picture field is a comma-separated list. For example,
                            // "a.jpg,b.jpg,c.jpg" shows a.jpg and the count "3"; a single URL
                            // shows count "1".
                            if (productPicture.contains(",")) {
                                String[] split = productPicture.split(",");
                                Glide.with(getApplicationContext())
                                        .load(split[0])
                                        .into(ivPic);
                                tvPicNum.setText(String.valueOf(split.length));
                            } else {
                                Glide.with(getApplicationContext())
                                        .load(productPicture)
                                        .into(ivPic);
                                tvPicNum.setText("1");
                            }
                            // The whole comma-separated string is passed to the browser activity
                            // under "pic", not just the first image shown here.
                            ivPic.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(JobDetailsExtensionActivity.this, PicBrowseActivity.class);
                                    intent.putExtra("pic",productPicture);
                                    startActivity(intent);
                                }
                            });

                        }


                        //主营业务
                        String mainBusiness = bean.getMainBusiness();
                        // The heading and the main business text are joined with a blank line
                        // between them.
                        tvMainBusiness.setText("公司主营业务\n\n" + mainBusiness);
                    }
                });
    }

    /**
     * 自定义infowindow窗口
     * <p>
     * 如果要对弹窗具体内容处理，可以获取 infoWindow 对应的view 进行操作
     */
    public void render(Marker marker, View view) {
        ((ImageView) view.findViewById(R.id.badge)).setImageResource(R.drawable.badge_wa);

        //获取title进行设置
        String title = marker.getTitle();
        // The whole title is colored red and sized 15; a null title leaves the view with empty
        // text.
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        if (title != null) {
            SpannableString titleText = new SpannableString(title);
            titleText.setSpan(new ForegroundColorSpan(Color.RED), 0,
                    titleText.length(), 0);
            titleUi.setTextSize(15);
            titleUi.setText(titleText);
        } else {
            titleUi.setText("");
        }

        // The snippet follows the same pattern as the title, in green at size 20.
        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
        if (snippet != null) {
            SpannableString snippetText = new SpannableString(snippet);
            snippetText.setSpan(new ForegroundColorSpan(Color.GREEN), 0,
                    snippetText.length(), 0);
            snippetUi.setTextSize(20);
            snippetUi.setText(snippetText);
        } else {
            snippetUi.setText("");
        }
    }

    /**
     * One ButterKnife click handler for the seven bound views, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_collection,
            R.id.rl_company_des, R.id.ll_more, R.id.tv_sign_up, R.id.tv_to_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_chat:
                // Chat needs the merchant id from the loaded bean. The peer id is that id with
                // "_3" appended, so "42" becomes "42_3", and the product JSON goes in the bundle
                // under "desc".
                if (TextUtils.isEmpty(businessId)) {
                    ToastUtil.showShort(getApplicationContext(), "未发现商户账号id");
                    return;
                }
                String s = new Gson().toJson(bean);
                Bundle bundle = new Bundle();
                bundle.putString("desc", s);
                RongIM.getInstance().startConversation(getApplicationContext(), Conversation.ConversationType.PRIVATE, businessId + "_3", "私聊", bundle);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.ll_more:
                // Expanding shows all lineCount lines and the rlPost block; collapsing clamps back
                // to 5 lines and hides rlPost.
                if (isMore) {
                    //展开
                    tvContent.setLines(lineCount);
                    tvMore.setText("收起");
                    ivArrow.setImageResource(R.mipmap.ic_arrow_up_green);
                    //显示岗位要求业务方式
                    rlPost.setVisibility(View.VISIBLE);
                } else {
                    //收起
                    if (lineCount > 5) {
                        tvContent.setLines(5);
                    } else {
                        tvContent.setLines(lineCount);
                    }
                    tvMore.setText("展开");
                    ivArrow.setImageResource(R.mipmap.ic_arrow_down_green);
                    //隐藏岗位要求业务方式
                    rlPost.setVisibility(View.GONE);
                }
                // Flipped after both branches so the next tap takes the other one.
                isMore = !isMore;
                break;
            case R.id.rl_company_des:
                // Opens the company page for the merchant id taken from the loaded bean.
                Intent intent = new Intent(JobDetailsExtensionActivity.this, CompanyDesActivity.class);
                intent.putExtra("busiUserId", businessId);
                startActivity(intent);
                break;
            case R.id.iv_collection:
                collection();
                break;
            case R.id.tv_sign_up:
                 // The sign-up button goes through toChat, which asks for confirmation before
                 // sending the sign-up request.
                 toChat();
                break;
        }
    }
    /**
     * Assigned in onCreate.
     */
    private UMShareListener umShareListener;
    /**
     * Opens the share sheet. Nothing happens until the product has loaded, because the card is
     * filled from bean.
     */
    private void share() {
        if (bean == null) {
            return;
        }

        // Takes the window's drawing cache and crops away the status bar, measured as the top of
        // the visible frame. For example, on a 1080x2340 display with a 72px bar, the crop starts
        // at y=72 and is 1080x2268.
        View decorView = getWindow().getDecorView();
        //开启图片缓存
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap drawingCache = decorView.getDrawingCache();
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        Bitmap bmp = Bitmap.createBitmap(drawingCache, 0, statusBarHeight, getWindowManager().getDefaultDisplay().getWidth(),
                getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight);
        //销毁原来的缓存（防止占用资源）
        decorView.destroyDrawingCache();
        //模糊截图作为背景
        Bitmap res = rsBlur(getApplicationContext(), bmp, 25);
        // The blur is shown behind the dialog; the dismiss listener below hides it again.
        Glide.with(this).load(res).into(ivBlur);
        ivBlur.setVisibility(View.VISIBLE);

        //2.准备dialog
        View inflate = View.inflate(getApplicationContext(), R.layout.share_extension, null);
        // The dialog can be closed by tapping outside it or with back. Its window is then
        // stretched to the full display width and height from DisplayMetrics.
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(inflate);
        dialog.setCancelable(true);
        dialog.show();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //获取对话框当前的参数
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        //宽度设置

        p.width = dm.widthPixels;

        p.height = dm.heightPixels;


        //设置生效
        dialog.getWindow().setAttributes(p);


        //兼容全面屏
        AutoSize.autoConvertDensity(this, UIUtils.getAndroidScreenProperty(this), true);


        dialog.show();


        // Decodes the app icon to place in the middle of the QR code.
        Bitmap remoteBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);

        // 800x800 QR with UTF-8, error correction level "H" and margin "1". The high correction
        // level lets the code still scan with the logo covering about 20% of each side.
        Bitmap bitmap = createQRCodeBitmap("https://www.app.example/", 800, 800,
                "UTF-8", "H", "1",
                Color.BLACK, Color.WHITE, remoteBitmap, 0.2F);
        ImageView ivCode = inflate.findViewById(R.id.iv_code);
        ivCode.setImageBitmap(bitmap);

        // Whatever closes the dialog, the blurred backdrop is hidden again.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ivBlur.setVisibility(View.INVISIBLE);
            }
        });
        // Tapping the card root or the cancel text both close the dialog.
        inflate.findViewById(R.id.rl_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // These views belong to the inflated share layout, not to the activity, so they are looked
        // up on inflate.
        TextView tv_job_name = inflate.findViewById(R.id.tv_job_name);
        TextView tv_msg = inflate.findViewById(R.id.tv_msg);
        LinearLayout ll_welfare = inflate.findViewById(R.id.ll_welfare);
        TextView tv_data1 = inflate.findViewById(R.id.tv_data_1);
        TextView tv_data2 = inflate.findViewById(R.id.tv_data_2);

        TextView tv_address = inflate.findViewById(R.id.tv_address);
        TextView tv_msg2 = inflate.findViewById(R.id.tv_msg2);
        LinearLayout shoot = inflate.findViewById(R.id.ll_shoot);
        TextView tv_label_date = inflate.findViewById(R.id.tv_label_date);
        TextView tv_label_time = inflate.findViewById(R.id.tv_label_time);
        TextView tv_label_request = inflate.findViewById(R.id.tv_label_request);
        TextView tv_status = inflate.findViewById(R.id.tv_status);

        // Relabels the card's generic field titles for product content: main business, detailed
        // needs and settlement.
        tv_label_request.setText("主营业务");
        tv_label_time.setText("详细需求");
        tv_label_date.setText("结算方式");
        tv_label_request.setText("主营业务");
        int productType = bean.getProductType();
        if (productType == 0) {
            tv_status.setText("其他需求");
        } else if (productType == 1) {
            tv_status.setText("产品需求");
        }
        int settleAccountsWay = bean.getSettleAccountsWay();
        String settlePercent = bean.getSettlePercent();
        String settleSalary = bean.getSettleSalary();
        // Same settlement text as tvDate, but on one line with spaces instead of a newline when
        // both terms apply.
        if (settleAccountsWay == 0) {
            tv_data1.setText("按单结算：" + settleSalary + "元/单    业绩提成：" + settlePercent + "%");
        } else if (settleAccountsWay == 1) {
            tv_data1.setText("按单结算：" + settleSalary + "元/单");
        } else if (settleAccountsWay == 2) {
            tv_data1.setText("业绩提成：" + settlePercent + "%");
        }
        // The promotion address fills both data2 and the address field of the card.
        tv_data2.setText(bean.getPromoteAddress());
        tv_address.setText(bean.getPromoteAddress());
        tv_msg2.setText(bean.getMainBusiness());
        ll_welfare.removeAllViews();
        tv_job_name.setText(jobPositionTitle);

        //业务方式 结算方式 培训
        StringBuilder sb = new StringBuilder();
        int promoteWay = bean.getPromoteWay();
        if (promoteWay == 0) {
            sb.append("不限推广方式" + " | ");
        } else if (promoteWay == 1) {
            sb.append("线上 | ");
        } else if (promoteWay == 2) {
            sb.append("线下 | ");
        }
        if (settleAccountsWay == 0) {
            sb.append("不限结算方式 | ");
        } else if (settleAccountsWay == 1) {
            sb.append("按单结算 | ");
        } else if (settleAccountsWay == 2) {
            sb.append("业绩提成 | ");
        }
        int ifProvideTrain = bean.getIfProvideTrain();
        if (ifProvideTrain == 0) {
            sb.append("无培训");
        } else if (ifProvideTrain == 1) {
            sb.append("有培训");
        }

        tv_msg.setText(sb.toString());


        // Horizontal row of share actions under the card.
        RecyclerView recycleView = inflate.findViewById(R.id.recycleView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(new RecyclerView.Adapter<MyHolder>() {
            @Override
            public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                View view = View.inflate(getApplicationContext(), R.layout.item_share, null);
                return new MyHolder(view);
            }

            @Override
            public void onBindViewHolder(MyHolder myHolder, final int i) {
                // Position picks the icon and label. Position 0 is save and positions 1 and 2 are
                // the two share modes handled in the click switch below.
                if (i == 0) {
                    Glide.with(getApplicationContext()).load(R.mipmap.ic_save_pic).into(myHolder.imageView);
                    myHolder.tv_name.setText("保存");
                } else if (i == 1) {
                    Glide.with(getApplicationContext()).load(R.mipmap.ic_share_moment).into(myHolder.imageView);
                    myHolder.tv_name.setText("朋友圈");

                } else  if (i==2){
                    Glide.with(getApplicationContext()).load(R.mipmap.ic_share_wechat).into(myHolder.imageView);
                    myHolder.tv_name.setText("微信");
                } else if (i==3){
                    Glide.with(getApplicationContext()).load(R.mipmap.ic_share_qq).into(myHolder.imageView);
                    myHolder.tv_name.setText("QQ");

                }else if (i==4){
                    Glide.with(getApplicationContext()).load(R.mipmap.ic_share_sina).into(myHolder.imageView);
                    myHolder.tv_name.setText("微博");

                }
                // Each tap draws the ll_shoot card into a new ARGB_8888 bitmap at its current
                // size. The card must already be laid out, because createBitmap rejects a width or
                // height of 0.
                myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int width1 = shoot.getWidth();
                        int height1 = shoot.getHeight();

                        Bitmap bitmap1 = Bitmap.createBitmap(width1, height1, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap1);
                        shoot.draw(canvas);
                        // Position 0 closes the dialog and saves: API 30 and later go through
                        // UIUtils.saveImageToGallery, older versions through saveBitmapToSdCard.
                        // Positions 1 and 2 call shareWXCircle with modes 2 and 1.
                        switch (i) {
                            case 0:
                                dialog.dismiss();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    UIUtils.saveImageToGallery(getApplicationContext(), bitmap1);
                                } else {
                                    saveBitmapToSdCard(getApplicationContext(), bitmap1, "screenShot" + jobId);
                                }
                                break;
                            case 1:
                                UIUtils.shareWXCircle(getApplicationContext(),bitmap1,2);
                                break;
                            case 2:
                                UIUtils.shareWXCircle(getApplicationContext(),bitmap1,1);
                                break;
                        }

                    }
                });
            }

            @Override
            public int getItemCount() {
                // Three actions are listed.
                return 3;
            }
        });
    }

    /**
     * 模糊图片的具体方法
     *
     * @param context 上下文对象
     * @param image   需要模糊的图片
     * @param radius  模糊半径
     * @return 模糊处理后的图片
     */
    private Bitmap rsBlur(Context context, Bitmap image, int radius) {
        // Wraps the bitmap in an input allocation and an output of the same type, then runs the
        // intrinsic blur with a U8_4 element, four 8-bit channels per pixel.
        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, image);
        Allocation output = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        scriptIntrinsicBlur.setInput(input);
        scriptIntrinsicBlur.setRadius(radius);
        scriptIntrinsicBlur.forEach(output);
        // Copies the result back over the input, so the caller's bitmap is changed in place and
        // the same object is returned.
        output.copyTo(image);
        // Destroys the RenderScript context on each call, since a new one is created every time.
        rs.destroy();

        return image;
    }

    /**
     * Holder for one share action, with its icon and label from item_share.
     */
    private class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView tv_name;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            imageView = itemView.findViewById(R.id.iv_icon);
        }
    }

    /**
     * Holder for one related-product row: name, price, type, summary and city.
     */
    private class VH extends RecyclerView.ViewHolder {
        private final TextView tv_name;
        private final TextView tv_wage;
        private final TextView tv_type;
        private final TextView tv_msg;
        private final TextView tv_city;

        public VH(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_wage = itemView.findViewById(R.id.tv_wage);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_msg = itemView.findViewById(R.id.tv_msg);
            tv_city = itemView.findViewById(R.id.tv_city);
        }
    }

    /**
     * Lists related products; each row opens another instance of this activity for that product.
     */
    private class MyAdapter extends RecyclerView.Adapter<VH> {
        private List<ListUserExtensionBean.ListBean> list;

        public MyAdapter(List<ListUserExtensionBean.ListBean> list) {
            this.list = list;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = View.inflate(getApplicationContext(), R.layout.item_user_extension_list, null);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH vh, int i) {
            // The row is bound from list.get(i); positions come from getItemCount, which is 0 for
            // a null list.
            ListUserExtensionBean.ListBean listBean = list.get(i);
            vh.tv_name.setText(listBean.getPromoteName());
            int productType = listBean.getProductType();
            int promoteWay = listBean.getPromoteWay();
            String promoteAddress = listBean.getPromoteAddress();
            int settleAccountsWay = listBean.getSettleAccountsWay();

            // City text is the raw promotion address, without the "城市-" prefix used on the page.
            vh.tv_city.setText(promoteAddress);

            if (productType == 0) {
                vh.tv_type.setText("其他需求");
            } else if (productType == 1) {
                vh.tv_type.setText("产品需求");
            }
            StringBuilder sb = new StringBuilder();
            // Same three-part summary as the share card, e.g. "线下 | 按单结算 | 有培训" for codes 2, 1, 1.
            if (promoteWay == 0) {
                sb.append("不限推广方式" + " | ");
            } else if (promoteWay == 1) {
                sb.append("线上 | ");
            } else if (promoteWay == 2) {
                sb.append("线下 | ");
            }
            if (settleAccountsWay == 0) {
                sb.append("不限结算方式 | ");
            } else if (settleAccountsWay == 1) {
                sb.append("按单结算 | ");
            } else if (settleAccountsWay == 2) {
                sb.append("业绩提成 | ");
            }
            int ifProvideTrain = listBean.getIfProvideTrain();
            if (ifProvideTrain == 0) {
                sb.append("无培训");
            } else if (ifProvideTrain == 1) {
                sb.append("有培训");
            }
            String msg = sb.toString();
            vh.tv_msg.setText(msg);
            double productPrice = listBean.getProductPrice();

            // A price of exactly 0.0 hides the price with GONE; any other value is formatted
            // through UIUtils.toMoneyFormat.
            if (productPrice == 0.0) {
                vh.tv_wage.setVisibility(View.GONE);
            } else {
                vh.tv_wage.setText("产品单价：" + UIUtils.toMoneyFormat(productPrice) + "元");
            }

            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts a new copy of this activity with the clicked product's id under
                    // "productId", on top of the current one.
                    Intent intent = new Intent(JobDetailsExtensionActivity.this, JobDetailsExtensionActivity.class);
                    intent.putExtra("productId", listBean.getProductId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return list == null ? 0 : list.size();
        }
    }

    /**
     * Sends the opposite of the current favorite state: "0" requests "1" and "1" requests "0". Any
     * other non-empty status returns without a request, and an empty status sends an empty type.
     */
    private void collection() {
        String collType = "";
        if (!TextUtils.isEmpty(collStatus)) {
            if (collStatus.equals("0")) {
                collType = "1";
            } else if (collStatus.equals("1")) {
                collType = "0";
            }
            if (TextUtils.isEmpty(collType)) {
                return;
            }
        }
        // Runs the request on the io scheduler and handles the result on the main thread.
        NetWorkManager.getInstance().getService().getSaveOrdinaryFavoriteJob(jobId, collType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {

                    @Override
                    public void onSuccess(String s, NetResult<String> result) {
                        //收藏成功
                        if (!TextUtils.isEmpty(collStatus)) {
                            if (collStatus.equals("0")) {
                                collStatus = "1";
                            } else if (collStatus.equals("1")) {
                                collStatus = "0";
                            }
                            if (collStatus.equals("0")) {
                                ivCollection.setImageResource(R.mipmap.ic_collection_no);
                            } else {
                                ivCollection.setImageResource(R.mipmap.ic_collection_yes);
                            }
                        }
                    }
                });
    }

    /**
     * Saves a JPEG at quality 100 in the "1000ttt" folder of external storage. The file is named
     * after the current time in milliseconds, so a time of 123 gives "123.jpg".
     */
    public String saveBitmapToSdCard(Context mContext, Bitmap bitmap, String imgName) {
        String saveImgePath;
        String timeStamp = System.currentTimeMillis() + "";
        saveImgePath = Environment.getExternalStorageDirectory() + "/1000ttt/";
        File file = new File(saveImgePath);
        // mkdir creates only this last folder and returns false instead of throwing when it
        // cannot.
        if (!file.exists()) {
            file.mkdir();
        }

        File savePath = new File(saveImgePath + timeStamp + ".jpg");
        // Writes only when no file has that name, and returns the absolute path whether or not the
        // write happened.
        if (!savePath.exists()) {
            try {
                // Writes only when external storage reports MEDIA_MOUNTED; otherwise it shows a
                // toast and nothing is saved.
                if (Environment.getExternalStorageState().equals(  //判断存储卡是否可以用，可用进行存储
                        Environment.MEDIA_MOUNTED)) {
                    FileOutputStream out = new FileOutputStream(savePath);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    // Broadcasts the file to the media scanner so that it appears in the gallery.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(savePath);
                    intent.setData(uri);
                    mContext.sendBroadcast(intent);//通知图库更新，保存的图片才能在相册里看到
                    Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "不能读取到SD卡",Toast.LENGTH_SHORT).show();
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
            }
        }
        return savePath.getAbsolutePath();
    }

    //    1.生成二维码
    public Bitmap createQRCodeBitmap(String content, int width, int height,
                                     String character_set, String error_correction, String margin,
                                     int color_black, int color_white, Bitmap bitmap_logo, float ratio_logo) {  //参数从左到右是：二维码圖片的内容，宽度，高度，字符集，容错率，边距，黑色，白色，Logo圖片对象，Logo百分比
        // Returns null for empty content or a negative size; a size of 0 passes this check.
        if (TextUtils.isEmpty(content)) {
            return null;
        } else if (width < 0 || height < 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, String> hints = null;
            // Hints are built only when at least one of charset, correction or margin is given;
            // otherwise null hints leave ZXing on its defaults.
            if (!TextUtils.isEmpty(character_set) || !TextUtils.isEmpty(margin) || !TextUtils.isEmpty(error_correction)) {
                hints = new Hashtable<EncodeHintType, String>();
                if (!TextUtils.isEmpty(character_set)) { // 字符转码格式设置
                    hints.put(EncodeHintType.CHARACTER_SET, character_set);
                }
                if (!TextUtils.isEmpty(error_correction)) {// 容错率设置
                    hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
                }
                if (!TextUtils.isEmpty(margin)) {//边框距设置
                    hints.put(EncodeHintType.MARGIN, margin);
                }
            }
            // Encodes to a BitMatrix of the requested size, with modules scaled to fill it.
            BitMatrix matrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, width, height, hints);
            // Packs the matrix row by row at index y*width+x. For example, with width 800 the
            // point x=3, y=2 goes to 1603.
            int[] pixels = new int[width * height];
            //二维矩阵转为一维像素数组(一直横着排)
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = color_black;
                    } else {
                        pixels[y * width + x] = color_white;
                    }
                }
            }
            // The pixel array becomes an ARGB_8888 bitmap; set bits take the black color and the
            // rest take the white color.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // The logo is added only when one is given.
            if (bitmap_logo != null) {
                bitmap = addLogo(bitmap, bitmap_logo, ratio_logo);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    //    2.添加logo
    private Bitmap addLogo(Bitmap src, Bitmap logo, float ratio_logo) {
        // A null source gives null and a null logo returns the source unchanged. A ratio outside 0
        // to 1 falls back to 0.2.
        if (src == null) {
            return null;
        } else if (logo == null) {
            return src;
        } else if (ratio_logo < 0 || ratio_logo > 1) {
            ratio_logo = 0.2f;
        }
        //获取圖片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        //logo按比例缩放到二维码中央
        float scaleX = srcWidth * ratio_logo / logoWidth;
        float scaleY = srcHeight * ratio_logo / logoHeight;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the code first, then scales the canvas about its center so the logo lands on top
        // of the code.
        canvas.drawBitmap(src, 0, 0, null);
        canvas.scale(scaleX, scaleY, srcWidth / 2, srcHeight / 2);
        // The logo is placed centered at its own size, and the centered scale keeps it there. A
        // 144px logo at 328 scales to 320 to 480 on an 800px code.
        canvas.drawBitmap(logo, srcWidth / 2 - logoWidth / 2,
                srcHeight / 2 - logoHeight / 2, null);
        return bitmap;
    }

    /**
     * Hands activity results to UMShareAPI so that share flows can deliver their callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Share callback that shows a long toast for start, success, error with its message, and
     * cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Toast.makeText(JobDetailsExtensionActivity.this, "onStart", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(JobDetailsExtensionActivity.this, "成功了", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(JobDetailsExtensionActivity.this, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(JobDetailsExtensionActivity.this, "取消了", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * Same cropped, status-bar-free screenshot as in share(), passed to FastBlur.fastBlur with
     * ratio 5 instead of the RenderScript blur.
     */
    private Bitmap getBlurredScreenshot() {
        View decorView = getWindow().getDecorView();
        //开启图片缓存
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap drawingCache = decorView.getDrawingCache();
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is used as the status bar height, so the crop starts below
        // it.
        int statusBarHeight = frame.top;
        Bitmap bmp = Bitmap.createBitmap(drawingCache, 0, statusBarHeight, getWindowManager().getDefaultDisplay().getWidth(),
                getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight);
        //销毁原来的缓存（防止占用资源）
        decorView.destroyDrawingCache();
        //圖檔模糊化
        float scaleRatio = 5;
        return FastBlur.fastBlur(bmp, scaleRatio);
    }

    private void toChat() {
        //2.准备dialog
        View inflate = View.inflate(getApplicationContext(), R.layout.view_alertdialog, null);
        // Builds the sign-up confirmation dialog from the generic alert layout, closable by back
        // or by tapping outside.
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(inflate);
        dialog.setCancelable(true);
        dialog.show();
        TextView txt_title = inflate.findViewById(R.id.txt_title);
        TextView txt_msg = inflate.findViewById(R.id.txt_msg);
        Button btn_neg = inflate.findViewById(R.id.btn_neg);
        Button btn_pos = inflate.findViewById(R.id.btn_pos);

        DisplayMetrics dm = new DisplayMetrics();
        // Width is three quarters of the screen, computed as width/4*3 in integers, so 1080 and
        // 1081 both give 810.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //获取对话框当前的参数
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        //宽度设置
        p.width = dm.widthPixels / 4 * 3;
        //设置生效
        dialog.getWindow().setAttributes(p);

        dialog.show();
        txt_title.setText("提示");
        // Fills the generic layout with a tip title, the "sign up?" question and cancel/confirm
        // labels.
        txt_msg.setText("是否报名产品");
        btn_neg.setText("取消");
        btn_pos.setText("确定");
        // Cancel only closes the dialog; no request is sent.
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm closes the dialog first, then sends the sign-up with jobId and the regId
                // and promoteName taken from the loaded bean.
                dialog.dismiss();
                NetWorkManager.getInstance().getService().saveOrdinaryProductPromote(jobId,regId,promoteName)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new MyNetObserver<String>() {
                            @Override
                            public void onSuccess(String s, NetResult<String> result) {
                                // Only success shows a toast here; the response body is not read.
                                ToastUtil.showShort(getApplicationContext(),"报名成功");
                            }
                        });

            }
        });

    }
}
