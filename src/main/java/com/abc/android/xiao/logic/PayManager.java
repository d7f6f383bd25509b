/*
 * Routes purchases to a payment plugin whose class name comes from BuildConfig. The plugin is
 * created by reflection and initialised in the constructor. If the class cannot be loaded or
 * instantiated, the error is only logged and plugin stays null, and pay then reports each order as
 * purchased at once. With a plugin, pay posts a PurchaseTask through UiPoster. payWithPlugin
 * passes plugin results back through a PurchaseCallback.
 */
package com.abc.android.xiao.logic;

import com.abc.android.game.UiPoster;
import com.abc.android.xiao.BuildConfig;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.domain.PayOrder;

import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class PayManager {
	private Logger logger = LoggerFactory.getLogger(getClass());

	GameLogic gameContext;

	private PayPlugin plugin;

	public PayManager() {
		initPlugin();

		gameContext = ServiceLocator.getInstance(GameLogic.class);
	}

	private void initPlugin() {
		// 从BuildConfig获取配置信息
		String pluginClassName = BuildConfig.payPluginClass;
		
		// 实例化插件
		try {
			Class<?> pluginClass = Class.forName(pluginClassName);
			// Class.newInstance needs a public no-argument constructor, and the class must
			// implement PayPlugin or the cast throws; the catch below logs either failure.
			plugin = (PayPlugin) pluginClass.newInstance();
			
			plugin.init();
		} catch(Exception e) {
			logger.error("init pay plugin error: " + e.getMessage());
		}
	}

	// 实现购买道具功能
	final void payWithPlugin(final PayOrder order, final PurchaseListener listener) {
		try {
			plugin.pay(order, new PurchaseCallback(this, listener));
		} catch(Exception e) {
			// Any exception from the plugin is reported through onPurchaseFailed instead of reaching
			// the caller.
			listener.onPurchaseFailed(order, e);
		}
	}

	// 实现购买道具功能
	public void pay(final PayOrder order, final PurchaseListener listener) {
		// 如果没有插件，直接回调支付完成
		if( plugin == null ) {
			listener.onPurchased(order);
		}
		else {
			UiPoster.post(new PurchaseTask(this, order, listener));
		}
	}

	public static interface PayPlugin {
		public abstract void init();

		public abstract void pay(PayOrder order, PurchaseListener listener);
	}
}
