/*
 * Reuses the inherited task screen unchanged, only setting the inherited type to "4" after the
 * parent's onCreate.
 */
package com.norrolix.jianyouquan.jobhunter.me.task;

import android.os.Bundle;

public class TaskCompleteFragment extends AllTaskFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = "4";
    }
}
