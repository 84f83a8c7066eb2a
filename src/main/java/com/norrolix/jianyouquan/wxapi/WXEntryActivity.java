/*
 * Receives requests that WeChat sends into the app, on top of the Umeng WeChat callback activity.
 * Only the show-message request is passed on, to a handler that reads the identification and
 * extension string when the shared media is a music-video object.
 */
package com.norrolix.jianyouquan.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicVideoObject;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
      @Override
      public void onReq(BaseReq baseReq) {

        switch (baseReq.getType()) {
          // 微信展示消息请求
          case 4:
            goToShowMsg((ShowMessageFromWX.Req) baseReq);
            break;

          default:
            break;
        }
      }

      private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;
        if (wxMsg.mediaObject instanceof WXMusicVideoObject) {
          WXMusicVideoObject obj = (WXMusicVideoObject) wxMsg.mediaObject;
          String identification = obj.identification;
          String messageExt = wxMsg.messageExt;
        }
      }


}
