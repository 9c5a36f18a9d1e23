/*
 * Turns a click on a store price button into an in-app purchase request. The product id is
 * "match3", plus the bonus name taken from the dialog's icon, a dot, and the quantity suffix. It
 * is sent over the bridge as the "name" argument of an "in.app" message, and then the dialog
 * animates out.
 */
package com.zentafen.three.game.screen.game.gameplay.popup.store;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.ObjectMap;
import com.zentafen.three.game.GameCore;

final class BuyListener extends ClickListener {
	final StoreDialog owner;
	private String suffix;

	public BuyListener(StoreDialog dialog, String suffix) {
		owner = dialog;
		this.suffix = suffix;
	}

	@Override
	public final void clicked() {
		String bonusPrefix = "match3";
		// For example, the hammer icon with suffix "30" gives "match3hammer.30"; an icon matching
		// none of the four names gives "match3." plus the suffix.
		if (owner.iconName.equals("store-diamond-icon")) {
			bonusPrefix += "diamond";
		} else if (owner.iconName.equals("store-hammer-icon")) {
			bonusPrefix += "hammer";
		} else if (owner.iconName.equals("store-redistribute-icon")) {
			bonusPrefix += "redistribute";
		} else if (owner.iconName.equals("store-swapper-icon")) {
			bonusPrefix += "swapper";
		}

		String bonusType = bonusPrefix + ".";
		String productId = bonusType + suffix;
		ObjectMap<String, String> arguments = new ObjectMap<>();
		arguments.put("name", productId);
		GameCore.getInstance().bridge.send("in.app", arguments);
		owner.animateOut();
	}
}
