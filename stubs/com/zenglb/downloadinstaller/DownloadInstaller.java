// Stand-in for DownloadInstaller (com.zenglb.downloadinstaller, not served by any registry): only the members the app calls.
package com.zenglb.downloadinstaller;

import android.content.Context;

/**
 * Downloading and installing an app update is not available in this build: start() reports
 * downloadException to the callback (when there is one) and installs nothing.
 */
public class DownloadInstaller {

    private final String downloadUrl;
    private final DownloadProgressCallBack callBack;

    public DownloadInstaller(Context context, String downloadUrl) {
        this(context, downloadUrl, false, null);
    }

    public DownloadInstaller(Context context, String downloadUrl, boolean isForceGrantUnKnowSource,
                             DownloadProgressCallBack callBack) {
        this.downloadUrl = downloadUrl;
        this.callBack = callBack;
    }

    public void start() {
        if (callBack != null) {
            callBack.downloadException(new UnsupportedOperationException(
                    "update download and install not available: " + downloadUrl));
        }
    }
}
