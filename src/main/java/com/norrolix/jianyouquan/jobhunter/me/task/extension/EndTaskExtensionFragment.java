/*
 * Shows the enroll task list filtered by type "3", set in onCreate before the view and first
 * request read it.
 */
package com.norrolix.jianyouquan.jobhunter.me.task.extension;

import android.os.Bundle;

public class EndTaskExtensionFragment extends EnrollTaskExtensionFragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = "3";
    }
}
