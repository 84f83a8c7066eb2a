/*
 * Shows a business user's registration details (role, operating state, founding time, legal
 * person, address, company code, business scope) inside a page. onCreate reads the user id from
 * the arguments, and onCreateView inflates the layout and caches its views. onViewCreated then
 * requests that user's record, and its callback fills the cached views, so the views must be
 * looked up before the request is sent. The request's Subscription is kept in a field so that
 * onDestroyView can cancel it once the views are gone.
 */
package com.norrolix.jianyouquan.jobhunter.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.BusinessInfoBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.utils.UIUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusinessInformationOfIndustryFragment extends Fragment {
    private TextView tv_businessRole;//商铺角色
    private TextView tv_operatingState;
    private TextView tv_setUpTime;
    private TextView tv_legalPersonName;
    private TextView tv_registeredAddress;
    private TextView tv_companyCode;
    private TextView tv_scopeOfBusiness;
    /**
     * Label beside the scope text; its height is set at runtime to match that text.
     */
    private TextView tv_scopeOfBusiness_title;
    private RelativeLayout rl_scopeOfBusiness;

    /**
     * Read from the arguments in onCreate and sent as the request key; it stays null when no
     * arguments were set.
     */
    private String busiUserId;

    /**
     * Holds the running request so onDestroyView can cancel it; it is null before onViewCreated
     * and after onDestroyView.
     */
    private Subscription subscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments returns null when the fragment was created without setArguments, which
        // leaves busiUserId null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            busiUserId = bundle.getString("busiUserId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view found below is cached in a field, because the network callback writes to them
        // later.
        View rootview = View.inflate(getContext(), R.layout.fragment_business_information_of_industry, null);

        tv_businessRole = rootview.findViewById(R.id.tv_businessRole);
        tv_operatingState = rootview.findViewById(R.id.tv_operatingState);
        tv_setUpTime = rootview.findViewById(R.id.tv_setUpTime);
        tv_legalPersonName = rootview.findViewById(R.id.tv_legalPersonName);
        tv_registeredAddress = rootview.findViewById(R.id.tv_registeredAddress);
        tv_companyCode = rootview.findViewById(R.id.tv_companyCode);
        tv_scopeOfBusiness = rootview.findViewById(R.id.tv_scopeOfBusiness);
        tv_scopeOfBusiness_title = rootview.findViewById(R.id.tv_scopeOfBusiness_title);
        rl_scopeOfBusiness = rootview.findViewById(R.id.rl_scopeOfBusiness);
        return rootview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on the IO scheduler and delivers to the main thread, which onSuccess needs because
        // it writes to views.
        subscription = NetWorkManager.getInstance().getService()
                .getBusiUserById(busiUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyNetObserver<BusinessInfoBean>() {

                    @Override
                    public void onSuccess(BusinessInfoBean businessDetailsBean, NetResult<BusinessInfoBean> netResult) {
                        String businessRole = businessDetailsBean.getBusinessRole();
                        String operatingState = businessDetailsBean.getOperatingState();
                        String setUpTime = businessDetailsBean.getSetUpTime();
                        String legalPersonName = businessDetailsBean.getLegalPersonName();
                        String registeredAddress = businessDetailsBean.getRegisteredAddress();
                        // The company code is the only field that goes through
                        // UIUtils.decoderDouble before display; the others are shown as received.
                        String companyCode = UIUtils.decoderDouble(businessDetailsBean.getCompanyCode());
                        String scopeOfBusiness = businessDetailsBean.getScopeOfBusiness();

                        // Maps the role code to a label: empty or "0" gives 无 (none), "1" gives 个人
                        // (individual) and "2" gives 企业 (enterprise). Any other code leaves the
                        // label's earlier text unchanged.
                        if (TextUtils.isEmpty(businessRole) || businessRole.equals("0")) {
                            tv_businessRole.setText("无");
                        } else if (businessRole.equals("1")) {
                            tv_businessRole.setText("个人");
                        } else if (businessRole.equals("2")) {
                            tv_businessRole.setText("企业");
                        }

                        // A null value passed to TextView.setText shows as empty text.
                        tv_operatingState.setText(operatingState);
                        tv_setUpTime.setText(setUpTime);
                        tv_legalPersonName.setText(legalPersonName);
                        tv_registeredAddress.setText(registeredAddress);
                        tv_companyCode.setText(companyCode);
                        tv_scopeOfBusiness.setText(scopeOfBusiness);

                        // match the title's height to the laid-out scope text
                        tv_scopeOfBusiness.post(new Runnable() {
                            @Override
                            public void run() {
                                // The runnable runs after the new text has been laid out, so
                                // getHeight returns the wrapped height; read directly it could
                                // still be the old height, or 0.
                                int height = tv_scopeOfBusiness.getHeight();
                                // The cast holds only while the title sits inside a
                                // RelativeLayout, or this throws ClassCastException.
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_scopeOfBusiness_title.getLayoutParams();
                                layoutParams.height = height;
                                tv_scopeOfBusiness_title.setLayoutParams(layoutParams);
                            }
                        });
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops onSuccess from writing to views of a destroyed layout; the check
        // skips cancelling twice.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
        super.onDestroyView();
    }
}
