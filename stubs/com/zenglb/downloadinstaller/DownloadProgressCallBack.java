// Stand-in for DownloadInstaller (com.zenglb.downloadinstaller, not served by any registry): only the members the app calls.
package com.zenglb.downloadinstaller;

public interface DownloadProgressCallBack {
    void downloadProgress(int progress);

    void downloadException(Exception e);

    void onInstallStart();
}
