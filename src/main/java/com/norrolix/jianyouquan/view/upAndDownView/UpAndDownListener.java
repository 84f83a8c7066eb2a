package com.norrolix.jianyouquan.view.upAndDownView;

/**
 * Told when an UpAndDownView opens or closes, and of its full height once measured.
 */
public interface UpAndDownListener {

    void onOpen();

    void onClose();

    void onAssignHeight(int height);
}
