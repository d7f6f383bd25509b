/*
 * Implements the game's payment-plugin contract on top of the third-party pay SDK. init() sets the
 * merchant and app IDs from EhooConfig and then starts SDK initialisation, whose result goes to an
 * EhooInitListener. Each pay() call builds a PayOption from the order, covering its charge-point
 * code, today's date, its order ID and its dialog layout. It then starts the SDK with an
 * EhooPayListener that passes the outcome to the caller's PurchaseListener. The logger field is
 * also read by both listener classes.
 */
package com.abc.android.xiao.plugin.ehoo;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.abc.android.game.resource.ResourceLoader;
import com.abc.android.game.util.DeviceUtil;
import com.abc.android.xiao.MainActivity;
import com.abc.android.xiao.R;
import com.abc.android.xiao.domain.PayOrder;
import com.abc.android.xiao.logic.PayManager;
import com.abc.android.xiao.logic.PurchaseListener;
import com.ehoo.app.Pay;
import com.ehoo.app.PayOption;
import com.ehoo.app.PaySDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EhooPayPlugin implements PayManager.PayPlugin, EhooConfig {

    @Override
    public void init() {
        // The IDs are set before PaySDK.init so that initialisation runs with them.
        PaySDK.setMerID(MERCHANT_ID);
        PaySDK.setOpenAppID(OPEN_APP_ID);
        PaySDK.init(MainActivity.getInstance(), new EhooInitListener(this));
    }
    
    @Override
    public void pay(PayOrder order, PurchaseListener l) {
        Pay pay = new Pay(MainActivity.getInstance());
        pay.setPayOptions(createOption(order));
        pay.setOnPayListener(new EhooPayListener(this, l, order));
        pay.start();
    }
    
    private PayOption createOption(PayOrder order) {
        PayOption option = new PayOption();
        
        String charge = getChargePoint(order);
        logger.info("charge point : " + charge);
        option.setOpenChargePoint(charge);
        
        // The order date is today's date as year-month-day, formatted in the device's default
        // locale.
        option.setOrderDate(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        
        // IDs longer than 20 characters are cut to their first 18; for example, a 21-character ID
        // becomes 18 characters, while a 20-character ID is kept whole.
        String orderId = order.orderId;
        if (orderId.length() > 20) {
            orderId = orderId.substring(0, 18);
        }
        option.setOrderID(orderId);
 
        initUI(order, option);
        
        return option;
    }
    
    /**
     * Maps the order amount to the number in the background image name; any amount not listed
     * falls back to 0, so amount 3 yields "bg_0.png".
     */
    private int getBgId(PayOrder order) {
        int bgId = 0;
        if (order.amount == 2) {
            bgId = 1;
        } else if (order.amount == 4) {
            bgId = 2;
        } else if (order.amount == 5) {
            bgId = 3;
        } else if (order.amount == 7) {
            bgId = 4;
        } else if (order.amount == 6) {
            bgId = 5;
        } else if (order.amount == 0) {
            bgId = 6;
        }
        
        return bgId;
    }
    
    /**
     * Maps the order amount to the SDK charge-point code; an amount not listed yields an empty
     * string.
     */
    private String getChargePoint(PayOrder order) {
        String result = "";
        if (order.amount == 5) {
            result = "03";
        } else if (order.amount == 7) {
            result = "04";
        } else if (order.amount == 6) {
            result = "05";
        } else if (order.amount == 2) {
            result = "01";
        } else if (order.amount == 4) {
            result = "02";
        } else if (order.amount == 0) {
            result = "06";
        }
        return result;
    }

    /**
     * Sizes and margins are given in dp and converted to device pixels, so the dialog scales with
     * screen density.
     */
    private void initUI(PayOrder order, PayOption option) {
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParam.width = DeviceUtil.dpToPixels(290.66666f);
        layoutParam.height = DeviceUtil.dpToPixels(382f);
        
        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The cancel button uses these params and sits 30dp square near the top-right corner.
        param2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        param2.topMargin = DeviceUtil.dpToPixels(54.666668f);
        param2.rightMargin = DeviceUtil.dpToPixels(16f);
        param2.width = DeviceUtil.dpToPixels(30f);
        param2.height = DeviceUtil.dpToPixels(30f);
        
        RelativeLayout.LayoutParams param3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The OK button uses these params and is centred horizontally at the bottom.
        param3.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        param3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        param3.bottomMargin = DeviceUtil.dpToPixels(13.333333f);
        param3.width = DeviceUtil.dpToPixels(116.666664f);
        param3.height = DeviceUtil.dpToPixels(47.333332f);
        
        // Amount 5, for example, gives bg id 3 and so the path "assets:/bg_3.png".
        option.setVipBgImageUI("assets:/bg_" + getBgId(order) + ".png", layoutParam);
        option.setOKButtonUI(param3, ResourceLoader.getDrawable(R.drawable.att_button_submit));
        option.setCancleButtonUI(param2, ResourceLoader.getDrawable(R.drawable.att_button_close));
    }
    
    /**
     * Created per plugin instance and shared with the init and pay listeners through their plugin
     * reference.
     */
    Logger logger = LoggerFactory.getLogger(getClass());
}
