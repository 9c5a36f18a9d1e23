/*
 * Requests a rewarded ad when the store's see-ad button is clicked. The bonus name taken from the
 * dialog's icon is sent as the "reward" argument of a "watch.ad" bridge message, and then the
 * dialog animates out. An icon matching none of the four names sends an empty reward.
 */
package com.zentafen.three.game.screen.game.gameplay.popup.store;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.ObjectMap;
import com.zentafen.three.game.GameCore;

final class WatchAdListener extends ClickListener {
	final StoreDialog owner;

	WatchAdListener(StoreDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void clicked() {
		String productName = "";
		if (owner.iconName.equals("store-diamond-icon")) {
			productName += "diamond";
		} else if (owner.iconName.equals("store-hammer-icon")) {
			productName += "hammer";
		} else if (owner.iconName.equals("store-redistribute-icon")) {
			productName += "redistribute";
		} else if (owner.iconName.equals("store-swapper-icon")) {
			productName += "swapper";
		}

		ObjectMap<String, String> arguments = new ObjectMap<>();
		arguments.put("reward", productName);
		GameCore.getInstance().bridge.send("watch.ad", arguments);
		owner.animateOut();
	}
}
