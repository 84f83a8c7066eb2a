/*
 * Renders a three-part filter bar (type, sort order, and a secondary filter of district, sex and
 * welfare tags) and opens a bottom-sheet dialog when each part is tapped. The dialogs write their
 * choices into fields shared by all three parts. Each committed choice reports the full current
 * filter set at once through ValueBack.back, with "不限" choices turned into null. The host must
 * call setActivity before any tap, because every dialog is built from that activity. It must call
 * setValueBack before anything is committed, and setCityName before the secondary dialog, which
 * otherwise only shows a toast.
 */
package com.norrolix.jianyouquan.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.DistrictBean;
import com.norrolix.jianyouquan.bean.ListWelfareBean;
import com.norrolix.jianyouquan.bean.ShortPeroidListBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts only as a container for the bar layout that init inflates and adds as its single child.
 */
public class SortBar extends RelativeLayout {

    private ChildClickListener childClickListener;
    private ImageView ivType, ivSort;
    private TextView tvType, tvSort, tvSecond;
    private RelativeLayout rlSortSecond;
    /**
     * strSort is matched against the five sort labels to color the sort dialog. paramType is null
     * for the default sort and "1" to "4" for the others. str_industy and str_post hold the chosen
     * names, and the two Id fields hold the chosen beans' ids as strings, or null when the id is 0
     * or nothing was picked yet.
     */
    private String strSort, str_post, str_industy, positionId, industryId, paramType;
    /**
     * Each dialog is rebuilt on every opening; these references exist so that a second tap while
     * one is still showing returns early instead of stacking another copy.
     */
    private Dialog secondDialog, sortDialog, bottomDialog;
    /**
     * Committed district and sex from the secondary dialog; null and "不限" both mean no filter, and
     * both are reported as null.
     */
    private String mStrAddress, mStrSex;
    /**
     * Committed welfare tag names. Holding "不限" means no welfare filter; otherwise the names are
     * joined with commas when reported. After a confirm, this is the same list object the dialog
     * edited.
     */
    private ArrayList<String> mListOther;
    /**
     * Welfare options and districts as last loaded from the server, each with a synthetic "不限"
     * entry at index 0. They persist between openings, so a reopened dialog shows the previous
     * data until the new response replaces it.
     */
    private List<ListWelfareBean> list_welfare = new ArrayList<>();
    private List<DistrictBean> listAddress = new ArrayList<>();
    private Activity activity;
    private String cityName;
    /**
     * Child list shown in the right-hand column of the type dialog. It is reset to the single "全部"
     * child on each load and swapped when an industry row is tapped.
     */
    private List<ShortPeroidListBean.SunBean> sun = new ArrayList<>();
    /**
     * Header above the child column; it is rebound on every show, so it always refers to the
     * latest type dialog.
     */
    private TextView tv_title;
    /**
     * Receiver of every committed filter change. It is called without a null check, so it must be
     * set before the user picks anything.
     */
    private ValueBack back;
    private LinearLayout llSort, llType;
    /**
     * Adapter of the child column in the latest type dialog; the industry adapter reaches it
     * through this field to swap lists.
     */
    private MySonAdapter mySonAdapter;

    /**
     * All three constructors call init, so the bar's child views exist whether the bar is created
     * in code or from XML.
     */
    public SortBar(Context context) {
        super(context);
        init(context);
    }

    public SortBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SortBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Must be called before any dialog opens. The dialogs, their inflaters, the toast and the
     * RecyclerView item layouts all use this activity rather than the view's own context.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * City name sent with the district request; while it is empty the secondary dialog refuses to
     * open.
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Inflates the bar layout into this view and wires each tappable area to its dialog. The three
     * areas open independently, but all of them read and write the same filter fields.
     */
    private void init(Context context) {
        mListOther = new ArrayList<>();
        View view = View.inflate(context, R.layout.item_home_head3, null);
        llType = view.findViewById(R.id.ll_type);
        tvType = view.findViewById(R.id.tv_type);
        ivType = view.findViewById(R.id.iv_type);
        tvSort = view.findViewById(R.id.tv_sort);
        ivSort = view.findViewById(R.id.iv_sort);
        llSort = view.findViewById(R.id.ll_sort);
        rlSortSecond = view.findViewById(R.id.rl_sort_second);
        tvSecond = view.findViewById(R.id.tv_second);
        addView(view);
        llType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypeDialog();
            }
        });
        llSort.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortDialog();
            }
        });
        rlSortSecond.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSecondDialog();
            }
        });
        // Seeds the welfare selection with "不限" so that the first report sends null welfare and
        // the first secondary dialog opens with that tag selected.
        mListOther.add("不限");
    }

    /**
     * Stops the parent chain from intercepting touches that reach the bar, so a scrolling
     * container cannot take over a tap or drag on the filter areas. This runs for every event,
     * including each move.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Shows the five sort options and greens the one matching strSort. A tap on an option stores
     * its label and paramType, restyles the bar's sort label, closes the dialog and reports the
     * whole filter set.
     */
    public void showSortDialog() {
        if (sortDialog != null) {
            if (sortDialog.isShowing()) {
                return;
            }
        }
        // A fresh dialog and view are built each time, so the option colors are recomputed from
        // strSort rather than kept from the last opening.
        sortDialog = new Dialog(activity, R.style.BottomDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_user_sort_select, null);
        TextView tv_0 = view.findViewById(R.id.tv_0);
        TextView tv_1 = view.findViewById(R.id.tv_1);
        TextView tv_2 = view.findViewById(R.id.tv_2);
        TextView tv_3 = view.findViewById(R.id.tv_3);
        TextView tv_4 = view.findViewById(R.id.tv_4);

        // Before any sort is picked, strSort is null, so no option is highlighted and all keep
        // their layout colors; an unknown label also highlights nothing.
        if (!TextUtils.isEmpty(strSort)) {
            if (strSort.equals("默认排序")) {
                tv_0.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv_1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_4.setTextColor(getResources().getColor(R.color.textColorLight));
            } else if (strSort.equals("离我最近")) {
                tv_0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_1.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv_2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_4.setTextColor(getResources().getColor(R.color.textColorLight));
            } else if (strSort.equals("时间排序")) {
                tv_0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_2.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv_3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_4.setTextColor(getResources().getColor(R.color.textColorLight));
            } else if (strSort.equals("最新发布")) {
                tv_0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_3.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv_4.setTextColor(getResources().getColor(R.color.textColorLight));
            } else if (strSort.equals("薪资最高")) {
                tv_0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_4.setTextColor(getResources().getColor(R.color.textColorGreen));
            }
        }


        sortDialog.setContentView(view);
        // The view was inflated with a null root, so it has no layout params until setContentView
        // attaches it. The cast and the full-screen width must therefore come after that call; the
        // width makes the sheet span edge to edge.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        sortDialog.setCanceledOnTouchOutside(true);
        sortDialog.getWindow().setGravity(Gravity.BOTTOM);
        sortDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // Hands AutoSize the screen width in dp, on a width basis, right before showing, so the
        // dialog is measured under the density AutoSize derives from that width.
        AutoSize.autoConvertDensity(activity, getAndroidScreenProperty(activity), true);
        sortDialog.show();
        // Close only dismisses; nothing is reported, and the previous sort stays in effect.
        view.findViewById(R.id.ic_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sortDialog.dismiss();
            }
        });
        // Default sort: paramType goes back to null, and the bar's label returns to the neutral
        // color and grey arrow. The other four options turn it green instead.
        tv_0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                strSort = "默认排序";
                tv_0.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv_1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_4.setTextColor(getResources().getColor(R.color.textColorLight));
                sortDialog.dismiss();
                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorCommon));
                ivSort.setImageResource(R.mipmap.ic_arrow_down_user_grey);
                paramType = null;
                String strWelfare = null;
                // Joins the committed welfare tags with commas, so ["A","B"] gives "A,B". An empty
                // list or one holding "不限" leaves strWelfare null. This join and the "不限"-to-null
                // mapping for district and sex repeat in every handler that reports.
                if (mListOther != null && mListOther.size() != 0 && !mListOther.contains("不限")) {
                    strWelfare = "";
                    for (int i = 0; i < mListOther.size(); i++) {
                        if (i == mListOther.size() - 1) {
                            strWelfare += mListOther.get(i);
                        } else {
                            strWelfare += mListOther.get(i) + ",";
                        }

                    }
                }
                String strAddress = null;
                if (!TextUtils.isEmpty(mStrAddress) && !mStrAddress.equals("不限")) {
                    strAddress = mStrAddress;
                }
                String strSex = null;
                if (!TextUtils.isEmpty(mStrSex) && !mStrSex.equals("不限")) {
                    strSex = mStrSex;
                }
                // Passes all nine values together, so the receiver gets the unchanged type and
                // secondary filters alongside the new sort.
                back.back(str_industy, str_post, industryId, positionId, strSort, paramType, strAddress, strSex, strWelfare);
            }
        });
        // The remaining four handlers repeat the default one with their own label and paramType
        // "1" to "4", and they green the bar's label and arrow.
        tv_1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                strSort = "离我最近";
                tv_0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_1.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv_2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_4.setTextColor(getResources().getColor(R.color.textColorLight));
                sortDialog.dismiss();
                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorGreen));
                ivSort.setImageResource(R.mipmap.ic_arrow_down_user_green);
                paramType = "1";
                String strWelfare = null;
                if (mListOther != null && mListOther.size() != 0 && !mListOther.contains("不限")) {
                    strWelfare = "";
                    for (int i = 0; i < mListOther.size(); i++) {
                        if (i == mListOther.size() - 1) {
                            strWelfare += mListOther.get(i);
                        } else {
                            strWelfare += mListOther.get(i) + ",";
                        }

                    }
                }
                String strAddress = null;
                if (!TextUtils.isEmpty(mStrAddress) && !mStrAddress.equals("不限")) {
                    strAddress = mStrAddress;
                }
                String strSex = null;
                if (!TextUtils.isEmpty(mStrSex) && !mStrSex.equals("不限")) {
                    strSex = mStrSex;
                }
                back.back(str_industy, str_post, industryId, positionId, strSort, paramType, strAddress, strSex, strWelfare);
            }
        });
        tv_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                strSort = "时间排序";
                tv_0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_2.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv_3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_4.setTextColor(getResources().getColor(R.color.textColorLight));
                sortDialog.dismiss();
                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorGreen));
                ivSort.setImageResource(R.mipmap.ic_arrow_down_user_green);
                paramType = "2";
                String strWelfare = null;
                if (mListOther != null && mListOther.size() != 0 && !mListOther.contains("不限")) {
                    strWelfare = "";
                    for (int i = 0; i < mListOther.size(); i++) {
                        if (i == mListOther.size() - 1) {
                            strWelfare += mListOther.get(i);
                        } else {
                            strWelfare += mListOther.get(i) + ",";
                        }

                    }
                }
                String strAddress = null;
                if (!TextUtils.isEmpty(mStrAddress) && !mStrAddress.equals("不限")) {
                    strAddress = mStrAddress;
                }
                String strSex = null;
                if (!TextUtils.isEmpty(mStrSex) && !mStrSex.equals("不限")) {
                    strSex = mStrSex;
                }
                back.back(str_industy, str_post, industryId, positionId, strSort, paramType, strAddress, strSex, strWelfare);
            }
        });
        tv_3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                strSort = "最新发布";
                tv_0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_3.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv_4.setTextColor(getResources().getColor(R.color.textColorLight));
                sortDialog.dismiss();
                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorGreen));
                ivSort.setImageResource(R.mipmap.ic_arrow_down_user_green);
                paramType = "3";
                String strWelfare = null;
                if (mListOther != null && mListOther.size() != 0 && !mListOther.contains("不限")) {
                    strWelfare = "";
                    for (int i = 0; i < mListOther.size(); i++) {
                        if (i == mListOther.size() - 1) {
                            strWelfare += mListOther.get(i);
                        } else {
                            strWelfare += mListOther.get(i) + ",";
                        }

                    }
                }
                String strAddress = null;
                if (!TextUtils.isEmpty(mStrAddress) && !mStrAddress.equals("不限")) {
                    strAddress = mStrAddress;
                }
                String strSex = null;
                if (!TextUtils.isEmpty(mStrSex) && !mStrSex.equals("不限")) {
                    strSex = mStrSex;
                }
                back.back(str_industy, str_post, industryId, positionId, strSort, paramType, strAddress, strSex, strWelfare);
            }
        });
        tv_4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                strSort = "薪资最高";
                tv_0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv_4.setTextColor(getResources().getColor(R.color.textColorGreen));
                sortDialog.dismiss();
                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorGreen));
                ivSort.setImageResource(R.mipmap.ic_arrow_down_user_green);
                paramType = "4";
                String strWelfare = null;
                if (mListOther != null && mListOther.size() != 0 && !mListOther.contains("不限")) {
                    strWelfare = "";
                    for (int i = 0; i < mListOther.size(); i++) {
                        if (i == mListOther.size() - 1) {
                            strWelfare += mListOther.get(i);
                        } else {
                            strWelfare += mListOther.get(i) + ",";
                        }
                    }
                }
                String strAddress = null;
                if (!TextUtils.isEmpty(mStrAddress) && !mStrAddress.equals("不限")) {
                    strAddress = mStrAddress;
                }
                String strSex = null;
                if (!TextUtils.isEmpty(mStrSex) && !mStrSex.equals("不限")) {
                    strSex = mStrSex;
                }
                back.back(str_industy, str_post, industryId, positionId, strSort, paramType, strAddress, strSex, strWelfare);
            }
        });
    }

    /**
     * Edits district, sex and welfare on working copies, so closing the dialog or tapping outside
     * leaves the committed filter untouched. Only the confirm button copies the choices back into
     * the fields and reports them.
     */
    public void showSecondDialog() {
        if (secondDialog != null) {
            if (secondDialog.isShowing()) {
                return;
            }
        }
        // The district request needs a city, so without one the dialog is not built at all.
        if (TextUtils.isEmpty(cityName)) {
            ToastUtil.showShort(activity, "未获取到城市信息");
            return;
        }
        // Single-element lists act as mutable holders that the anonymous adapters and listeners
        // can change. Index 0 is the current choice, seeded from the committed value or "不限".
        final List<String> strAddress = new ArrayList<>();
        final List<String> strSex = new ArrayList<>();
        final List<String> listOther = new ArrayList<>();
        if (!TextUtils.isEmpty(mStrAddress) && !mStrAddress.equals("不限")) {
            strAddress.add(mStrAddress);
        } else {
            strAddress.add("不限");
        }
        if (!TextUtils.isEmpty(mStrSex) && !mStrSex.equals("不限")) {
            strSex.add(mStrSex);
        } else {
            strSex.add("不限");
        }
        // Copies the committed tags instead of aliasing them, so toggles stay local until confirm.
        if (!mListOther.contains("不限")) {
            listOther.clear();
            listOther.addAll(mListOther);
        } else {
            listOther.clear();
            listOther.add("不限");
        }
        // The grids are attached before the requests below return, so at first they show whatever
        // listAddress and list_welfare held after the previous load.
        secondDialog = new Dialog(activity, R.style.BottomDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_user_sort_second_select, null);
        GridView gridview_address = view.findViewById(R.id.gridview_address);
        GridView gridview_sex = view.findViewById(R.id.gridview_sex);
        GridView gridview_other = view.findViewById(R.id.gridview_other);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_reset = view.findViewById(R.id.tv_reset);

        // Only one district can be selected, because the holder keeps a single name and rows are
        // matched against it by name.
        BaseAdapter adapterAddress = new BaseAdapter() {

            @Override
            public int getCount() {
                return listAddress.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_profession_son_sort, null);
                }
                TextView tv_name = convertView.findViewById(R.id.tv_name);
                tv_name.setText(listAddress.get(position).getName());
                // If the working district is missing from the freshly loaded list, no cell shows
                // as selected, but that name is still what confirm would commit.
                if (strAddress.get(0).equals(listAddress.get(position).getName())) {
                    tv_name.setSelected(true);
                } else {
                    tv_name.setSelected(false);
                }
                return convertView;
            }
        };

        gridview_address.setAdapter(adapterAddress);
        gridview_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Replaces the single working district and redraws, so the old cell loses its
                // highlight.
                strAddress.set(0, listAddress.get(position).getName());
                adapterAddress.notifyDataSetChanged();
            }
        });

        // Sex options are fixed locally with "不限" first; the chosen string itself is what gets
        // reported.
        final String[] sex = {"不限", "男", "女"};
        BaseAdapter adapterSex = new BaseAdapter() {

            @Override
            public int getCount() {
                return sex.length;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_profession_son_sort, null);
                }
                TextView tv_name = convertView.findViewById(R.id.tv_name);
                tv_name.setText(sex[position]);
                if (strSex.get(0).equals(sex[position])) {
                    tv_name.setSelected(true);
                } else {
                    tv_name.setSelected(false);
                }
                return convertView;
            }
        };

        gridview_sex.setAdapter(adapterSex);
        gridview_sex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                strSex.set(0, sex[position]);
                adapterSex.notifyDataSetChanged();
            }
        });

        BaseAdapter adaptOther = new BaseAdapter() {

            @Override
            public int getCount() {
                return list_welfare.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_profession_son_sort, null);
                }
                TextView tv_name = convertView.findViewById(R.id.tv_name);
                tv_name.setText(list_welfare.get(position).getParamName());
                // Several welfare cells can be selected at once, because the working list may hold
                // several names.
                if (listOther.contains(list_welfare.get(position).getParamName())) {
                    tv_name.setSelected(true);
                } else {
                    tv_name.setSelected(false);
                }
                return convertView;
            }
        };

        gridview_other.setAdapter(adaptOther);
        gridview_other.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping "不限" clears every other tag, and tapping any other tag toggles it and
                // drops "不限". Starting from ["不限"]: tap A gives ["A"], tap B gives ["A","B"], tap
                // A again gives ["B"], and tap "不限" gives ["不限"]. Untoggling the last tag leaves
                // the list empty, and an empty list is later reported as null welfare.
                if (list_welfare.get(position).getParamName().equals("不限")) {
                    listOther.clear();
                    listOther.add("不限");
                } else {
                    if (listOther.contains(list_welfare.get(position).getParamName())) {
                        listOther.remove(list_welfare.get(position).getParamName());
                    } else {
                        listOther.add(list_welfare.get(position).getParamName());
                        if (listOther.contains("不限")) {
                            listOther.remove("不限");
                        }
                    }
                }
                adaptOther.notifyDataSetChanged();
            }
        });
        // Both requests are sent on every opening. Each successful response replaces its list,
        // prepends "不限" and refreshes its grid on the main thread.
        NetWorkManager.getInstance().getService().getCountyList(cityName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<List<DistrictBean>>() {
                    @Override
                    public void onSuccess(List<DistrictBean> bean, NetResult<List<DistrictBean>> list) {
                        // Putting the synthetic "不限" district first keeps the no-filter choice
                        // visible and selected, because the seeded holder value is "不限".
                        DistrictBean bean1 = new DistrictBean();
                        bean1.setName("不限");
                        listAddress.clear();
                        listAddress.add(bean1);
                        listAddress.addAll(bean);
                        adapterAddress.notifyDataSetChanged();
                    }
                });
        NetWorkManager.getInstance().getService().getWelfare()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<List<ListWelfareBean>>() {
                    @Override
                    public void onSuccess(List<ListWelfareBean> bean, NetResult<List<ListWelfareBean>> list) {
                        ListWelfareBean bean1 = new ListWelfareBean();
                        bean1.setParamName("不限");
                        list_welfare.clear();
                        list_welfare.add(bean1);
                        list_welfare.addAll(bean);
                        adaptOther.notifyDataSetChanged();
                    }
                });
        secondDialog.setContentView(view);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        secondDialog.setCanceledOnTouchOutside(true);
        secondDialog.getWindow().setGravity(Gravity.BOTTOM);
        secondDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        AutoSize.autoConvertDensity(activity, getAndroidScreenProperty(activity), true);
        secondDialog.show();
        view.findViewById(R.id.ic_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                secondDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the working copies. mListOther now refers to this dialog's listOther,
                // and the cast holds because listOther was created as an ArrayList. The next
                // opening builds a fresh copy, so edits there do not touch the committed list
                // until confirmed.
                mStrAddress = strAddress.get(0);
                mStrSex = strSex.get(0);
                mListOther = (ArrayList<String>) listOther;
                secondDialog.dismiss();
                // The secondary label turns green if any of the three choices differs from "不限",
                // and returns to the neutral color only when all three are "不限".
                if (!mStrAddress.equals("不限") || !mStrSex.equals("不限") || !listOther.contains("不限")) {
                    tvSecond.setTextColor(getResources().getColor(R.color.textColorGreen));
                } else {
                    tvSecond.setTextColor(getResources().getColor(R.color.textColorCommon));
                }
                String strWelfare = null;
                if (mListOther != null && mListOther.size() != 0 && !mListOther.contains("不限")) {
                    strWelfare = "";
                    for (int i = 0; i < mListOther.size(); i++) {
                        if (i == mListOther.size() - 1) {
                            strWelfare += mListOther.get(i);
                        } else {
                            strWelfare += mListOther.get(i) + ",";
                        }

                    }
                }
                String strAddress = null;
                if (!TextUtils.isEmpty(mStrAddress) && !mStrAddress.equals("不限")) {
                    strAddress = mStrAddress;
                }
                String strSex = null;
                if (!TextUtils.isEmpty(mStrSex) && !mStrSex.equals("不限")) {
                    strSex = mStrSex;
                }
                // Sort, type and their ids are passed as they stand, so confirming here keeps the
                // choices made in the other dialogs.
                back.back(str_industy, str_post, industryId, positionId, strSort, paramType, strAddress, strSex, strWelfare);

            }
        });

        // Reset only rewinds the working copies and redraws; the committed filter changes only if
        // confirm is tapped afterwards.
        tv_reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                strAddress.set(0, "不限");
                strSex.set(0, "不限");
                listOther.clear();
                listOther.add("不限");
                adapterAddress.notifyDataSetChanged();
                adapterSex.notifyDataSetChanged();
                adaptOther.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches the industry tree on every tap and builds the dialog only inside onSuccess, so the
     * dialog appears after the round trip.
     */
    public void showTypeDialog() {
        // This guard only covers a dialog already on screen. Taps made while a request is still
        // pending each start another request; that case is handled in the response below.
        if (bottomDialog != null) {
            if (bottomDialog.isShowing()) {
                return;
            }
        }
        NetWorkManager.getInstance().getService().getShortPeriodList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<List<ShortPeroidListBean>>() {
                    @Override
                    public void onSuccess(List<ShortPeroidListBean> bean, NetResult<List<ShortPeroidListBean>> list) {
                        // A later response arriving after an earlier one has already opened the
                        // dialog is dropped, so repeated taps open a single dialog.
                        if (bottomDialog != null && bottomDialog.isShowing()) {
                            return;
                        }
                        // Prepends a synthetic "全部" industry whose only child is a "全部" post. The
                        // child column starts on that child, which lets the user clear the type
                        // filter.
                        ShortPeroidListBean bean1 = new ShortPeroidListBean();
                        bean1.setParamName("全部");
                        List<ShortPeroidListBean.SunBean> sunt = new ArrayList<>();
                        ShortPeroidListBean.SunBean sunBean = new ShortPeroidListBean.SunBean();
                        sunBean.setParamName("全部");
                        sunt.add(sunBean);
                        bean1.setSun(sunt);
                        List<ShortPeroidListBean> listt = new ArrayList<>();
                        listt.add(bean1);
                        listt.addAll(bean);
                        sun = sunt;
                        show(listt);
                    }
                });
    }


    /**
     * Builds the picker: industries in one column on the left, and the selected industry's posts
     * in two columns on the right. Tapping an industry only updates the title and the child
     * column; the filter is reported only when a post is tapped.
     */
    private void show(List<ShortPeroidListBean> list) {
        bottomDialog = new Dialog(activity, R.style.BottomDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_user_data_select, null);
        bottomDialog.setContentView(view);
        tv_title = view.findViewById(R.id.tv_son_title);
        // The title shows the last chosen industry, so reopening resumes where the user left off.
        // The child column catches up once that industry's row binds.
        if (TextUtils.isEmpty(str_industy)) {
            tv_title.setText("全部");
        } else {
            tv_title.setText(str_industy);
        }
        RecyclerView recycleView = view.findViewById(R.id.recycleView);
        RecyclerView recycleView_son = view.findViewById(R.id.recycleView_son);
        GridLayoutManager manager = new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(new MyPeriodAdapter(list));
        GridLayoutManager manager2 = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
        manager2.setOrientation(GridLayoutManager.VERTICAL);
        recycleView_son.setLayoutManager(manager2);
        // The field is set before any industry row can bind, because both the tap handler and the
        // delayed refresh in MyPeriodAdapter use it.
        recycleView_son.setAdapter(mySonAdapter = new MySonAdapter(sun));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        AutoSize.autoConvertDensity(activity, getAndroidScreenProperty(activity), true);
        bottomDialog.show();
        view.findViewById(R.id.ic_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

    public void setValueBack(ValueBack valueBack) {
        back = valueBack;
    }

    /**
     * Receives the full filter set in this parameter order. District, sex and welfare arrive as
     * null when they are "不限" or empty. paramType is null for the default sort, and the two ids
     * are null when the chosen bean's id is 0 or nothing has been chosen.
     */
    public interface ValueBack {
        void back(String str_industy, String str_post, String industryId, String positionId,
                  String strSort, String paramType, String mStrAddress, String mStrSex, String strWelfare);
    }

    /**
     * Lists the posts of the selected industry and commits a post as the type filter when it is
     * tapped.
     */
    private class MySonAdapter extends RecyclerView.Adapter<MyPeriodSonHolder> {
        private List<ShortPeroidListBean.SunBean> sunlist = new ArrayList<>();

        private MySonAdapter(List<ShortPeroidListBean.SunBean> sunlist) {
            this.sunlist = sunlist;
        }

        /**
         * Replaces the list reference rather than its contents, then redraws the whole column.
         */
        private void setSonList(List<ShortPeroidListBean.SunBean> list) {
            this.sunlist = list;
            notifyDataSetChanged();
        }

        @Override
        public MyPeriodSonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = activity.getLayoutInflater().inflate(R.layout.item_profession_son_user, null);
            return new MyPeriodSonHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyPeriodSonHolder holder, int position) {
            final ShortPeroidListBean.SunBean sunBean = sunlist.get(position);
            final String paramName = sunBean.getParamName();
            holder.tv_name.setText(paramName);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the post name and id change. str_industy and industryId keep the values
                    // from the last industry tap, so the report pairs this post with that
                    // industry.
                    str_post = paramName;
                    // A post id of 0, as on the synthetic "全部" post, is reported as null.
                    if (sunBean.getParamId() == 0) {
                        positionId = null;
                    } else {
                        positionId = sunBean.getParamId() + "";
                    }
                    // Redraws so the highlight moves to the new post, then closes the dialog
                    // before reporting.
                    notifyDataSetChanged();
                    bottomDialog.dismiss();
                    String strWelfare = null;
                    if (mListOther != null && mListOther.size() != 0 && !mListOther.contains("不限")) {
                        strWelfare = "";
                        for (int i = 0; i < mListOther.size(); i++) {
                            if (i == mListOther.size() - 1) {
                                strWelfare += mListOther.get(i);
                            } else {
                                strWelfare += mListOther.get(i) + ",";
                            }

                        }
                    }
                    String strAddress = null;
                    if (!TextUtils.isEmpty(mStrAddress) && !mStrAddress.equals("不限")) {
                        strAddress = mStrAddress;
                    }
                    String strSex = null;
                    if (!TextUtils.isEmpty(mStrSex) && !mStrSex.equals("不限")) {
                        strSex = mStrSex;
                    }
                    back.back(str_industy, str_post, industryId, positionId, strSort, paramType, strAddress, strSex, strWelfare);
                    // The "全部" post restores the bar's placeholder text and neutral styling; any
                    // other post shows its own name in green.
                    if (str_post.equals("全部")) {
                        tvType.setText("类型筛选");
                        ivType.setImageResource(R.mipmap.ic_arrow_down_user_grey);
                        tvType.setTextColor(getResources().getColor(R.color.textColorCommon));
                    } else {
                        tvType.setText(str_post);
                        ivType.setImageResource(R.mipmap.ic_arrow_down_user_green);
                        tvType.setTextColor(getResources().getColor(R.color.textColorGreen));
                    }
                }
            });
            // Highlighting is by name, so posts with the same name under different industries all
            // show as checked.
            if (!TextUtils.isEmpty(str_post) && str_post.equals(paramName)) {
                holder.tv_name.setBackground(getResources().getDrawable(R.drawable.circle_publish_item_checked_bg));
                holder.tv_name.setTextColor(Color.WHITE);
            } else {
                holder.tv_name.setBackground(getResources().getDrawable(R.drawable.circle_publish_item_unchecked_bg));
                holder.tv_name.setTextColor(getResources().getColor(R.color.textColorCommon));
            }

        }

        @Override
        public int getItemCount() {
            return sunlist.size();
        }
    }

    /**
     * Lists the industries with the synthetic "全部" first. Tapping one swaps the child column and
     * records the industry, without closing the dialog or reporting anything.
     */
    private class MyPeriodAdapter extends RecyclerView.Adapter<MyPeriodHolder> {

        private List<ShortPeroidListBean> page = new ArrayList<>();

        private MyPeriodAdapter(List<ShortPeroidListBean> page) {
            this.page = page;
        }

        private void setPageList(List<ShortPeroidListBean> list) {
            this.page = list;
            notifyDataSetChanged();
        }

        @Override
        public MyPeriodHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = activity.getLayoutInflater().inflate(R.layout.item_profession_user, null);
            return new MyPeriodHolder(view);
        }

        @Override
        public void onBindViewHolder(MyPeriodHolder holder, int position) {
            final ShortPeroidListBean pageBean = page.get(position);
            final String paramName = pageBean.getParamName();
            holder.tv_name.setText(paramName);
            // The shared sun list changes too, but each new load resets it to the "全部" child
            // before the dialog is built, so only str_industy carries over between openings.
            holder.itemView.setOnClickListener((v) -> {
                sun = pageBean.getSun();
                mySonAdapter.setSonList(sun);
                tv_title.setText(paramName);
                str_industy = paramName;
                // An industry id of 0, as on the synthetic "全部" entry, becomes a null industryId.
                if (pageBean.getParamId() != 0) {
                    industryId = pageBean.getParamId() + "";
                } else {
                    industryId = null;
                }
                notifyDataSetChanged();
            });
            // When the dialog reopens with an industry already chosen, binding that row posts a
            // refresh 200 ms later, which replaces the initial "全部" child with that industry's
            // posts. Every rebind of the matching row posts it again, including the one that
            // follows a tap.
            if (paramName.equals(str_industy)) {
                holder.tv_name.setTextColor(getResources().getColor(R.color.textColorGreen));
                holder.tv_name.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mySonAdapter.setSonList(pageBean.getSun());
                    }
                }, 200);
            } else {
                holder.tv_name.setTextColor(getResources().getColor(R.color.textColorCommon));
            }

        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            if (page == null) {
                return 0;
            }
            return page.size();
        }
    }

    /**
     * Both holders keep only the name label, so both item layouts must contain R.id.tv_name.
     */
    private class MyPeriodHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        private MyPeriodHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }

    private class MyPeriodSonHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        private MyPeriodSonHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }

    public void setChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public interface ChildClickListener {
        void typeClick(LinearLayout llType, LinearLayout llSort, RelativeLayout rlSortSecond);
    }

    /**
     * Returns the screen width in dp, computed as pixel width divided by density and truncated to
     * an int. For example, 1080 px at density 3.0 gives 360, and 1080 px at 2.75 gives 392.7,
     * which truncates to 392.
     */
    public int getAndroidScreenProperty(Activity context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels; // 屏幕宽度（像素）
        int height = dm.heightPixels; // 屏幕高度（像素）
        float density = dm.density; // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = dm.densityDpi; // 屏幕密度dpi（120 / 160 / 240）
        // 屏幕宽度算法:屏幕宽度（像素）/屏幕密度
        return (int) (width / density);  // 屏幕宽度(dp)
    }
}
