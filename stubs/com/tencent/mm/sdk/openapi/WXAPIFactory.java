/*
 * Stand-in for the old WeChat SDK's WXAPIFactory, written from the app's calls. No WeChat client
 * can be reached here, so the IWXAPI it makes answers every pay order as not paid: the order is
 * logged and the app's own wxapi.WXPayEntryActivity is opened with a failed answer (errCode -1,
 * "微信客户端不可用"), which handleIntent then delivers to the screen's onResp. Other requests are
 * not sent (sendReq false).
 */
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new UnreachableWeChat(context, appId);
    }

    private static final class UnreachableWeChat implements IWXAPI {

        private static final String TAG = "WXAPI";
        private static final String EXTRA_TYPE = "wxapi_standin_type";
        private static final String EXTRA_ERR_CODE = "wxapi_standin_err_code";
        private static final String EXTRA_ERR_STR = "wxapi_standin_err_str";
        private static final String EXTRA_PREPAY_ID = "wxapi_standin_prepay_id";
        private static final int ERR_COMM = -1;

        private final Context context;
        private final String appId;

        UnreachableWeChat(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq) || context == null) {
                return false;
            }
            PayReq pay = (PayReq) req;
            Log.i(TAG, "pay order for app " + appId + ": partnerId=" + pay.partnerId + ", prepayId=" + pay.prepayId
                    + ", nonceStr=" + pay.nonceStr + ", timeStamp=" + pay.timeStamp + " -> answered not paid");
            String pkg = context.getPackageName();
            Intent answer = new Intent()
                    .setComponent(new ComponentName(pkg, pkg + ".wxapi.WXPayEntryActivity"))
                    .putExtra(EXTRA_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX)
                    .putExtra(EXTRA_ERR_CODE, ERR_COMM)
                    .putExtra(EXTRA_ERR_STR, "微信客户端不可用")
                    .putExtra(EXTRA_PREPAY_ID, pay.prepayId);
            if (context.getPackageManager().resolveActivity(answer, 0) == null) {
                return false;
            }
            if (!(context instanceof Activity)) {
                answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(answer);
            return true;
        }

        /**
         * Only intents made by this stub's sendReq are recognised, through its own extra keys; the
         * WeChat SDK instead reads the extras that the WeChat app puts into the intent it sends
         * back, so a real WeChat answer gives false here.
         */
        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null
                    || intent.getIntExtra(EXTRA_TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_COMM);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
            handler.onResp(resp);
            return true;
        }
    }
}
