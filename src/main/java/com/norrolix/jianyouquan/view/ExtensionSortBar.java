/*
 * A filter and sort bar that inflates a header with three tappable areas, each opening a bottom
 * dialog: a two-row type picker, a five-option sort list, and a grid sheet for address, pay type,
 * promotion type and training. All three dialogs read and write the same fields, so choices made
 * in one dialog persist while the others are used. When a sort option is picked, or the type or
 * filter dialog is confirmed, the full current set of values goes to the ValueBack listener. The
 * dialogs are built on the stored activity, and confirmations call the listener without a null
 * check, so setActivity and setValueBack need to run before any area is tapped. Choosing the city
 * entry hands control to ChooseCityInterface, and the chosen name comes back through setCity.
 */
package com.norrolix.jianyouquan.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import com.norrolix.jianyouquan.R;

import java.util.ArrayList;

import me.jessyan.autosize.AutoSize;

/**
 * 推广筛选排序栏
 */

public class ExtensionSortBar extends RelativeLayout {

    /**
     * Hosts every dialog built here and supplies the window service that getAndroidScreenProperty
     * reads. It stays null until setActivity runs.
     */
    private Activity activity;
    private LinearLayout llType, llSort;
    private RelativeLayout rlSortSecond;
    private TextView tvType,tvSort,tvSecond;
    private ImageView ivType,ivSort;
    /**
     * Label of the last sort option picked. It is null until the first pick, and in that case
     * showSortDialog leaves the five option colours as the layout defines them.
     */
    private String strSort;

    /**
     * The four filter fields hold the label text of the chosen grid cell, with "不限" meaning no
     * filter. The adapters compare against these exact strings to mark selection, and the listener
     * receives them unchanged. The address field can also hold a city name from setCity.
     */
    private String mStrAddress;
    private String mPayType;
    private String mPromoteType;
    private String mIfTrain;
    private ArrayList<String> mListOther = new ArrayList<>();
    /**
     * The last instance of each dialog is kept so that a second tap while it is showing returns
     * early instead of stacking another copy.
     */
    private Dialog sortDialog, secondDialog;
    /**
     * paramType is the sort code sent to the listener: null for the default sort, "1" to "4" for
     * the other options. mExtensionType is null, "0" or "1" as set by the type dialog.
     * mExtensionTypeNme is assigned only in init.
     */
    private String paramType,mExtensionType,mExtensionTypeNme;

    /**
     * Receives every result and is called without a null check.
     */
    private ValueBack back;

    /**
     * All three constructors run init, so the bar builds its header whether it is created in code
     * or inflated from XML.
     */
    public ExtensionSortBar(Context context) {
        super(context);
        init(context);
    }

    public ExtensionSortBar(Context context, AttributeSet attrs) {
        super(context,attrs);
        init(context);
    }

    public ExtensionSortBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Hides only the sort entry in the header. showSortDialog is public and can still be called
     * directly.
     */
    public void hideSort(){

        llSort.setVisibility(GONE);
    }

    /**
     * 初始化默认筛选值和布局
     */

    private void init(Context context) {
        // These defaults equal the first entry of each grid in showSecondDialog, so the filter
        // sheet first opens with "不限" selected in every group and tvSecond in the common colour.
        mStrAddress = "不限";
        mPayType = "不限";
        mPromoteType = "不限";
        mIfTrain = "不限";
        mExtensionTypeNme = "产品需求";
        // A null type leaves both type checkboxes unticked and is sent to the listener as null.
        mExtensionType = null;

        // The header is inflated without a parent and then attached with addView, so it becomes a
        // child of this RelativeLayout.
        View view = View.inflate(context, R.layout.item_home_head3, null);
        llType = view.findViewById(R.id.ll_type);
        tvType = view.findViewById(R.id.tv_type);
        ivType = view.findViewById(R.id.iv_type);
        tvSort = view.findViewById(R.id.tv_sort);
        ivSort = view.findViewById(R.id.iv_sort);
        llSort = view.findViewById(R.id.ll_sort);
        rlSortSecond = view.findViewById(R.id.rl_sort_second);
        tvSecond = view.findViewById(R.id.tv_second);
        // The type label starts in the common colour. showTypeDialog and its confirm button switch
        // it to green once a type is set.
        tvType.setTextColor(getResources().getColor(R.color.textColorCommon));
        addView(view);
        // Each header area opens its own dialog. The dialogs share state only through this
        // object's fields.
        llType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showTypeDialog();
            }
        });

        llSort.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showSortDialog();
            }
        });

        rlSortSecond.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showSecondDialog();
            }
        });

        mListOther.add("不限");

    }

    /**
     * The request runs on every event, MOVE included, and not only on DOWN, because a parent
     * ViewGroup clears the disallow flag when a new gesture starts. It runs before super, so the
     * flag is set before children handle the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //禁止父布局拦截触摸事件
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 底部对话框
     */
    public void showSortDialog() {
        // Each opening builds a new Dialog and new views. This guard only stops a duplicate while
        // one is visible, and the option colours below have to be restored from strSort each time.
        if (sortDialog != null && sortDialog.isShowing()) {
            return;
        }
        sortDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_user_sort_select, null);
        TextView tv0 = contentView.findViewById(R.id.tv_0);
        TextView tv1 = contentView.findViewById(R.id.tv_1);
        TextView tv2 = contentView.findViewById(R.id.tv_2);
        TextView tv3 = contentView.findViewById(R.id.tv_3);
        TextView tv4 = contentView.findViewById(R.id.tv_4);

        // Matches strSort against the five labels and colours the matching option green and the
        // rest light. For example, after tv2 is tapped, strSort is "时间排序", so the next opening
        // shows tv2 in green. An unmatched or empty value leaves the layout colours as they are.
        if (!TextUtils.isEmpty(strSort)){
            if (strSort.equals("默认排序")){
                tv0.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));
            }else if (strSort.equals("离我最近")){
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));
            }else if (strSort.equals("时间排序")){
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));
            }else if (strSort.equals("最新发布")){
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));
            }else if (strSort.equals("薪资最高")){
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorGreen));
            }

        }



        sortDialog.setContentView(contentView);
        // The cast expects the params assigned by setContentView to be margin params. The width is
        // then set to the screen width in pixels, so the sheet spans edge to edge.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // The sheet sits at the bottom with the animation style, and a tap outside dismisses it
        // the same way the close button does.
        sortDialog.setCanceledOnTouchOutside(true);
        sortDialog.getWindow().setGravity(Gravity.BOTTOM);
        sortDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // AutoSize sets the density to the screen pixel width divided by the dp width it is given.
        // Passing the screen's own dp width brings the activity back to about the system density
        // before the sheet is shown. For example, 1080 px at density 3.0 gives 360 dp, and
        // 1080/360 is 3.0 again.
        int width = getAndroidScreenProperty(activity);
        AutoSize.autoConvertDensity(activity, width, true);
        sortDialog.show();

        // Closing leaves strSort and paramType unchanged and calls no listener, so the previous
        // sort stays in effect.
        contentView.findViewById(R.id.ic_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sortDialog.dismiss();

            }
        });

        // Each option handler runs the same steps: record the label, recolour the five rows,
        // dismiss, update the header label and arrow, set paramType, then report. The default
        // option returns the header label to the common colour and clears the sort code to null
        // rather than a number.
        tv0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                strSort = "默认排序";
                tv0.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));
                sortDialog.dismiss();
                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorCommon));
                ivSort.setImageResource(R.mipmap.ic_arrow_down_user_grey);
                paramType = null;

                if (mListOther!=null && mListOther.size()!=0 && !mListOther.contains("不限")){
                    String strOther = "";
                    for (int i=0;i<mListOther.size();i++){
                        if (i == mListOther.size()-1){
                            strOther = strOther + mListOther.get(i);
                        }else {
                            strOther = strOther + mListOther.get(i) + ",";
                        }
                    }
                }

                //地址
                if (!TextUtils.isEmpty(mStrAddress) && !mStrAddress.equals("不限")){
                    String strAddress = mStrAddress;
                }
                 //接单形式
                if (!TextUtils.isEmpty(mPayType) && !mPayType.equals("不限")){
                    String strPayType = mPayType;
                }

                // Sends the current type and all four filters along with the new sort code, so a
                // sort change never drops filters chosen in the other dialogs.
                back.back(mExtensionType,paramType,mStrAddress,mPayType,mPromoteType,mIfTrain);
            }
        });

        // Same steps as the default option, except that the header label turns green and the sort
        // code becomes "1".
        tv1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                strSort = "离我最近";
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));
                sortDialog.dismiss();
                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorGreen));
                ivSort.setImageResource(R.mipmap.ic_arrow_down_user_green);
                // Every option sets ivSort's arrow: grey for the default sort, green for the
                // other four.
                paramType = "1";
                if (mListOther!=null && mListOther.size()!=0 && !mListOther.contains("不限")){
                    String strOther = "";
                    for (int i=0;i<mListOther.size();i++){
                        if (i == mListOther.size()-1){
                            strOther = strOther + mListOther.get(i);
                        }else {
                            strOther = strOther + mListOther.get(i) + ",";
                        }
                    }
                }

                //地址
                if (!TextUtils.isEmpty(mStrAddress) && !mStrAddress.equals("不限")){
                    String strAddress = mStrAddress;
                }
                //接单形式
                if (!TextUtils.isEmpty(mPayType) && !mPayType.equals("不限")){
                    String strPayType = mPayType;
                }

                back.back(mExtensionType,paramType,mStrAddress,mPayType,mPromoteType,mIfTrain);
            }
        });

        // Sort code "2". Codes follow option order, so tv1 to tv4 map to "1" to "4".
        tv2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                strSort = "时间排序";
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));
                sortDialog.dismiss();
                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorGreen));
                ivSort.setImageResource(R.mipmap.ic_arrow_down_user_green);
                paramType = "2";
                if (mListOther!=null && mListOther.size()!=0 && !mListOther.contains("不限")){
                    String strOther = "";
                    for (int i=0;i<mListOther.size();i++){
                        if (i == mListOther.size()-1){
                            strOther = strOther + mListOther.get(i);
                        }else {
                            strOther = strOther + mListOther.get(i) + ",";
                        }
                    }
                }

                //地址
                if (!TextUtils.isEmpty(mStrAddress) && !mStrAddress.equals("不限")){
                    String strAddress = mStrAddress;
                }
                //接单形式
                if (!TextUtils.isEmpty(mPayType) && !mPayType.equals("不限")){
                    String strPayType = mPayType;
                }

                back.back(mExtensionType,paramType,mStrAddress,mPayType,mPromoteType,mIfTrain);
            }
        });

        // Sort code "3", sent as a string like the other codes.
        tv3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                strSort = "最新发布";
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv4.setTextColor(getResources().getColor(R.color.textColorLight));
                sortDialog.dismiss();
                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorGreen));
                ivSort.setImageResource(R.mipmap.ic_arrow_down_user_green);
                paramType = "3";
                if (mListOther!=null && mListOther.size()!=0 && !mListOther.contains("不限")){
                    String strOther = "";
                    for (int i=0;i<mListOther.size();i++){
                        if (i == mListOther.size()-1){
                            strOther = strOther + mListOther.get(i);
                        }else {
                            strOther = strOther + mListOther.get(i) + ",";
                        }
                    }
                }

                //地址
                if (!TextUtils.isEmpty(mStrAddress) && !mStrAddress.equals("不限")){
                    String strAddress = mStrAddress;
                }
                //接单形式
                if (!TextUtils.isEmpty(mPayType) && !mPayType.equals("不限")){
                    String strPayType = mPayType;
                }

                back.back(mExtensionType,paramType,mStrAddress,mPayType,mPromoteType,mIfTrain);
            }
        });

        // Sort code "4", the last option. It is the only handler that turns tv4 green.
        tv4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                strSort = "薪资最高";
                tv0.setTextColor(getResources().getColor(R.color.textColorLight));
                tv1.setTextColor(getResources().getColor(R.color.textColorLight));
                tv2.setTextColor(getResources().getColor(R.color.textColorLight));
                tv3.setTextColor(getResources().getColor(R.color.textColorLight));
                tv4.setTextColor(getResources().getColor(R.color.textColorGreen));
                sortDialog.dismiss();
                tvSort.setText(strSort);
                tvSort.setTextColor(getResources().getColor(R.color.textColorGreen));
                ivSort.setImageResource(R.mipmap.ic_arrow_down_user_green);
                paramType = "4";
                if (mListOther!=null && mListOther.size()!=0 && !mListOther.contains("不限")){
                    String strOther = "";
                    for (int i=0;i<mListOther.size();i++){
                        if (i == mListOther.size()-1){
                            strOther = strOther + mListOther.get(i);
                        }else {
                            strOther = strOther + mListOther.get(i) + ",";
                        }
                    }
                }

                //地址
                if (!TextUtils.isEmpty(mStrAddress) && !mStrAddress.equals("不限")){
                    String strAddress = mStrAddress;
                }
                //接单形式
                if (!TextUtils.isEmpty(mPayType) && !mPayType.equals("不限")){
                    String strPayType = mPayType;
                }

                back.back(mExtensionType,paramType,mStrAddress,mPayType,mPromoteType,mIfTrain);
            }
        });

    }

    /**
     * Kept as a field rather than a local so that setCity can refresh it after the city picker
     * returns. It is null until the filter sheet first opens, which is why setCity checks it.
     */
    private BaseAdapter adapterAddress;
    /**
     * Index 2 is overwritten by setCity with the chosen city name and set back to "城市" by reset.
     * Because the array belongs to the instance, a replaced label survives later openings of the
     * sheet.
     */
    String address[] = {"不限","全国", "城市"};
    /**
     * 底部对话框
     */
    public void showSecondDialog() {
        // Like the sort dialog, the filter sheet is rebuilt on each opening. Selections come back
        // from the fields, not from the old dialog.
        if (secondDialog != null && secondDialog.isShowing()) {
            return;
        }
        secondDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_user_sort_second_select, null);
        GridView gridAddress = contentView.findViewById(R.id.gridview_address);
        GridView gridSex = contentView.findViewById(R.id.gridview_sex);
        GridView gridOther = contentView.findViewById(R.id.gridview_other);
        GridView gridTrain = contentView.findViewById(R.id.gv_train);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        TextView tvReset = contentView.findViewById(R.id.tv_reset);
        // getView reuses the recycled cell and marks it selected only when its text equals
        // mStrAddress. After setCity("X"), both the field and address[2] read "X", so the third
        // cell is the selected one.
        adapterAddress = new BaseAdapter() {
            @Override
            public int getCount() {
                return address.length;
            }

            @Override
            public Object getItem(int i) {
                // getItem and getItemId return placeholders. The click handlers read the arrays by
                // position instead.
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {

                if (view == null) {

                    view = View.inflate(viewGroup.getContext(), R.layout.item_profession_son_sort, null);
                }

                TextView tvName = view.findViewById(R.id.tv_name);

                tvName.setText(address[i]);
                if (mStrAddress.equals(address[i])){
                    tvName.setSelected(true);
                }else {
                    tvName.setSelected(false);
                }
                return view;
            }
        };

        gridAddress.setAdapter(adapterAddress);
        gridAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 2 does not change mStrAddress here. It asks chooseCityInterface, called
                // without a null check, to pick a city. The result arrives later through setCity,
                // which stores it and relabels the cell. Positions 0 and 1 store their label and
                // redraw so the highlight moves.
                if (i == 2){
                    chooseCityInterface.chooseCity();

                }else {
                    mStrAddress = address[i];
                    adapterAddress.notifyDataSetChanged();
                }
            }
        });

        // Each group below follows the address pattern: a fixed label array, an adapter that
        // selects the cell equal to its field, and a click that stores the label and redraws.
        String[] sex = {"不限","按单结算", "业绩提成"};
        BaseAdapter adapterSex = new BaseAdapter() {
            @Override
            public int getCount() {
                return sex.length;
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {

                if (view == null) {

                    view = View.inflate(viewGroup.getContext(), R.layout.item_profession_son_sort, null);
                }
                TextView tvName = view.findViewById(R.id.tv_name);
                tvName.setText(sex[i]);

                if (mPayType.equals(sex[i])){
                    tvName.setSelected(true);
                }else {
                    tvName.setSelected(false);
                }
                return view;
            }
        };
        gridSex.setAdapter(adapterSex);
        gridSex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Choices are written to the field at once. Dismissing the sheet does not restore
                // earlier values, so a change made here stays in place but is only reported after
                // a later confirm or sort pick.
                mPayType = sex[i];
                adapterSex.notifyDataSetChanged();
            }
        });

        String[] promoteType = {"不限","线上","线下"};
        BaseAdapter adaptOther = new BaseAdapter() {
            @Override
            public int getCount() {
                return promoteType.length;
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {

                if (view == null) {

                    view = View.inflate(viewGroup.getContext(), R.layout.item_profession_son_sort, null);
                }
                TextView tvName = view.findViewById(R.id.tv_name);
                tvName.setText(promoteType[i]);

                // The isEmpty check means a null mPromoteType selects no cell instead of throwing.
                // The training grid uses the same check.
                if (!TextUtils.isEmpty(mPromoteType) && mPromoteType.equals(promoteType[i])){
                    tvName.setSelected(true);
                }else {
                    tvName.setSelected(false);
                }
                return view;
            }
        };
        gridOther.setAdapter(adaptOther);
        gridOther.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mPromoteType = promoteType[i];
                adaptOther.notifyDataSetChanged();
            }
        });

        String[] train = {"不限","是","否"};
        BaseAdapter adapterTrain = new BaseAdapter() {
            @Override
            public int getCount() {
                return train.length;
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {

                if (view == null) {

                    view = View.inflate(viewGroup.getContext(), R.layout.item_profession_son_sort, null);
                }
                TextView tvName = view.findViewById(R.id.tv_name);
                tvName.setText(train[i]);

                if (!TextUtils.isEmpty(mIfTrain) && mIfTrain.equals(train[i])){
                    tvName.setSelected(true);
                }else {
                    tvName.setSelected(false);
                }
                return view;
            }
        };
        gridTrain.setAdapter(adapterTrain);
        gridTrain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mIfTrain = train[i];
                adapterTrain.notifyDataSetChanged();
            }
        });

        // Same window setup as the sort dialog: full width, bottom gravity, animation and the
        // AutoSize density call before show.
        secondDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        secondDialog.setCanceledOnTouchOutside(true);
        secondDialog.getWindow().setGravity(Gravity.BOTTOM);
        secondDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        int width = getAndroidScreenProperty(activity);
        AutoSize.autoConvertDensity(activity, width, true);
        secondDialog.show();

        contentView.findViewById(R.id.ic_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only dismisses. Any grid changes already stored in the fields stay, but tvSecond
                // keeps its old colour and the listener is not called.
                secondDialog.dismiss();

            }
        });

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                secondDialog.dismiss();
                // tvSecond turns green when any one of the four filters differs from "不限". For
                // example, choosing "业绩提成" as pay type and nothing else gives green. Only all four
                // at "不限" restores the common colour.
                if (mStrAddress.equals("不限") && mPayType.equals("不限") && mPromoteType.equals("不限") && mIfTrain.equals("不限")){
                    tvSecond.setTextColor(getResources().getColor(R.color.textColorCommon));
                }else {
                    tvSecond.setTextColor(getResources().getColor(R.color.textColorGreen));
                }

                // Reports the type, the current sort code and the four filters together.
                back.back(mExtensionType,paramType,mStrAddress,mPayType,mPromoteType,mIfTrain);

            }
        });

        tvReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset puts every field and the city label back to their defaults and redraws all
                // four grids, but it neither dismisses, recolours tvSecond nor calls the listener.
                // The defaults take effect through confirm.
                mStrAddress = "不限";
                mPayType = "不限";
                mPromoteType = "不限";
                mIfTrain = "不限";
                address[2] = "城市";
                adapterAddress.notifyDataSetChanged();
                adapterSex.notifyDataSetChanged();
                adaptOther.notifyDataSetChanged();
                adapterTrain.notifyDataSetChanged();

            }
        });

    }

    /**
     * 底部对话框
     */
    public void showTypeDialog() {
        // Same single-instance guard as the other dialogs. The type dialog reuses a layout whose
        // rows are relabelled here with the two demand types.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        bottomDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_sex_select, null);
        ImageView iv_man = contentView.findViewById(R.id.iv_man);
        ImageView iv_woman = contentView.findViewById(R.id.iv_woman);
        RelativeLayout rlMan = contentView.findViewById(R.id.rl_man);
        RelativeLayout rlWoman = contentView.findViewById(R.id.rl_woman);
        TextView tvLabel1 = contentView.findViewById(R.id.tv_label1);
        tvLabel1.setText("产品需求");
        TextView tvLabel2 = contentView.findViewById(R.id.tv_label2);
        tvLabel2.setText("其他需求");
        ImageView ivLabel1 = contentView.findViewById(R.id.iv_label1);
        ImageView ivLabel2 = contentView.findViewById(R.id.iv_label2);
        ivLabel1.setImageResource(R.mipmap.iv_demand_product);
        ivLabel2.setImageResource(R.mipmap.iv_demand_other);

        if (mExtensionTypeNme.equals("产品需求")) {
            iv_man.setImageResource(R.mipmap.ic_checkvbox_checked);
            iv_woman.setImageResource(R.mipmap.ic_checkvbox_unchecked);
        } else if (mExtensionTypeNme.equals("其他需求")) {
            iv_woman.setImageResource(R.mipmap.ic_checkvbox_checked);
            iv_man.setImageResource(R.mipmap.ic_checkvbox_unchecked);
        } else {
            iv_man.setImageResource(R.mipmap.ic_checkvbox_unchecked);
            iv_woman.setImageResource(R.mipmap.ic_checkvbox_unchecked);
        }

        // The final ticks and the tvType colour follow mExtensionType: null leaves both unticked
        // in the common colour, "0" ticks the first row and "1" the second, both in green.
        if (mExtensionType == null) {
            iv_man.setImageResource(R.mipmap.ic_checkvbox_unchecked);
            iv_woman.setImageResource(R.mipmap.ic_checkvbox_unchecked);
            tvType.setTextColor(getResources().getColor(R.color.textColorCommon));
        } else if (mExtensionType.equals("0")) {
            iv_man.setImageResource(R.mipmap.ic_checkvbox_checked);
            iv_woman.setImageResource(R.mipmap.ic_checkvbox_unchecked);
            tvType.setTextColor(getResources().getColor(R.color.textColorGreen));
        } else if (mExtensionType.equals("1")) {
            iv_man.setImageResource(R.mipmap.ic_checkvbox_unchecked);
            iv_woman.setImageResource(R.mipmap.ic_checkvbox_checked);
            tvType.setTextColor(getResources().getColor(R.color.textColorGreen));
        }


        // Tapping a ticked row clears the type to null, and tapping the other row switches to it.
        // For example, "0" followed by a first-row tap gives null, and a second-row tap gives "1".
        // Only the field and the ticks change here.
        rlMan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mExtensionType != null && mExtensionType.equals("0")) {
                    mExtensionType = null;
                    iv_man.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                    iv_woman.setImageResource(R.mipmap.ic_checkvbox_unchecked);

                } else {
                    mExtensionType = "0";
                    iv_man.setImageResource(R.mipmap.ic_checkvbox_checked);
                    iv_woman.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                }
            }
        });

        rlWoman.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mExtensionType != null && mExtensionType.equals("1")) {
                    mExtensionType = null;
                    iv_woman.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                    iv_man.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                } else {
                    mExtensionType = "1";
                    iv_woman.setImageResource(R.mipmap.ic_checkvbox_checked);
                    iv_man.setImageResource(R.mipmap.ic_checkvbox_unchecked);
                }
            }
        });

        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        int width = getAndroidScreenProperty(activity);
        AutoSize.autoConvertDensity(activity, width, true);
        bottomDialog.show();

        //关闭按钮控制
        contentView.findViewById(R.id.ic_close).setOnClickListener(view -> {
            // The type change made by the row taps is already stored, so closing keeps it without
            // recolouring tvType or calling the listener. A later sort pick or filter confirm will
            // still send it.
            bottomDialog.dismiss();
        });

        contentView.findViewById(R.id.tv_confirm).setOnClickListener(view -> {

            // Confirm applies the current type: it recolours the header label and reports every
            // value.
            bottomDialog.dismiss();
            // Green means a type is set, and the common colour means null, which matches the
            // colouring used when the dialog opens.
            tvType.setTextColor(getResources().getColor(mExtensionType == null ? R.color.textColorCommon : R.color.textColorGreen));

            back.back(mExtensionType, paramType, mStrAddress, mPayType, mPromoteType, mIfTrain);
        });


    }

    /**
     * Must be set before any confirm or sort pick, because every reporting path calls it directly.
     */
    public void setValueBack(ValueBack back) {
        this.back = back;
    }

    /**
     * Last type dialog instance, used by the same guard as sortDialog and secondDialog.
     */
    private Dialog bottomDialog;

    /**
     * Stores the city as the address filter and writes it into grid slot 2, so the cell shows the
     * name and is the selected one. The grid refreshes only if the sheet has been built. The
     * header colour and the listener wait for confirm.
     */
    public void setCity(String strAddress) {
        mStrAddress = strAddress;
        address[2] = strAddress;
        if (adapterAddress!=null){
            adapterAddress.notifyDataSetChanged();
        }
    }

    /**
     * The arguments are, in order: type (null, "0" or "1"), sort code (null or "1" to "4"), then
     * address, pay type, promotion type and training as display labels, with "不限" meaning no
     * filter.
     */
    public interface ValueBack {
        void back(String s, String paramType, String mStrAddress, String mPayType, String mPromoteType, String mIfTrain);
    }

    /**
     * Called only when the city cell is tapped, and without a null check.
     */
    ChooseCityInterface chooseCityInterface;


    public void setChooseCityInterface(ChooseCityInterface chooseCityInterface){
        this.chooseCityInterface = chooseCityInterface;
    }

    /**
     * Implemented by the host to open a city picker. The host then passes the result back through
     * setCity.
     */
    public interface ChooseCityInterface{
        void chooseCity();
    }


    //返回屏幕宽度(dp)
    public int getAndroidScreenProperty(Activity activity) {
        // Reads the metrics of the default display through the activity's window manager into a
        // new DisplayMetrics.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        float density = dm.density;
        int screenDensity = dm.densityDpi;
        // Pixel width divided by density, truncated toward zero. For example, 1080 px at 2.75
        // gives 392.7, returned as 392.
        return (int) (screenWidth / density);
    }



}
