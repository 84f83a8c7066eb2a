package com.norrolix.jianyouquan.im.activity;

/**
 * The name ConversationActivity opens for reporting a group. The report form is
 * HuaweiReportDesActivity (same screen under its other name), so this only gives it that name;
 * ButterKnife finds the parent's binding.
 */
public class HuaWeiReportActivity extends HuaweiReportDesActivity {
}
