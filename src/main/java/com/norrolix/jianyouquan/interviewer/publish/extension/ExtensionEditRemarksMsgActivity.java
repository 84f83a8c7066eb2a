package com.norrolix.jianyouquan.interviewer.publish.extension;

/**
 * Editor for the custom remark (自定义备注) of a promotion product; saving returns result code 12.
 */
public class ExtensionEditRemarksMsgActivity extends ExtensionEditMsgActivity {

    @Override
    protected String title() {
        return "自定义备注";
    }

    @Override
    protected int resultCode() {
        return 12;
    }
}
