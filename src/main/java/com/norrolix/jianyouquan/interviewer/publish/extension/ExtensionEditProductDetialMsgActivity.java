package com.norrolix.jianyouquan.interviewer.publish.extension;

/**
 * Editor for the product details; productType "0" (a demand) titles it 需求详情, otherwise 产品详情.
 * Saving returns result code 11.
 */
public class ExtensionEditProductDetialMsgActivity extends ExtensionEditMsgActivity {

    @Override
    protected String title() {
        return "0".equals(getIntent().getStringExtra("productType")) ? "需求详情" : "产品详情";
    }

    @Override
    protected int resultCode() {
        return 11;
    }
}
