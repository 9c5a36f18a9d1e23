/*
 * Builds the store dialog for one bonus type, chosen by the icon region name stored in iconName.
 * The buy and watch-ad listeners read that field when clicked. The dialog stacks four rounded
 * panels: the top three each hold two price rows, each pairing a quantity with a price button, and
 * the bottom one offers a single item for watching an ad. While the ad timer is still running, a
 * countdown label covers that bottom panel.
 */
package com.zentafen.three.game.screen.game.gameplay.popup.store;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Scaling;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.dialogs.DialogBase;
import com.zentafen.three.game.screen.game.gameplay.dialogs.ShowDialogListener;
import com.zentafen.three.game.screen.button.effect.ClickSoundListener;
import com.zentafen.three.game.screen.button.effect.ColorFlashListener;

public final class StoreDialog extends DialogBase {
	String iconName;
	private static long lastUpdate = -1;

	public StoreDialog(String name) {
		// This must be set before any row is built, because createItemRow reads iconName for the
		// icon texture.
		iconName = name;
		this.name = "store-dialog";
		setIcon(GameCore.getInstance().getTextureRegion("ui", "store-text"));

		Image backButton = new Image(GameCore.getInstance().getTextureRegion("ui", "store-back-button"));
		backButton.setScaling(Scaling.fit);
		backButton.setSize(panel.width * 0.3f, panel.width * 0.3f * 0.4f);
		backButton.setPosition((panel.width - backButton.width) / 2, panel.height * 0.05f);
		panel.addActor(backButton);
		backButton.addListener(new ColorFlashListener());
		backButton.addListener(new ShowDialogListener(this));
		backButton.addListener(new ClickSoundListener());

		// Panels are placed at 0.70, 0.53, 0.36 and 0.19 of the panel height; each call adds the
		// panel to the dialog and returns it so the rows can be added into it.
		Group drawerPanel = createRoundedPanel(panel.height * 0.7f);

		float x = panel.width * 0.07f;
		Actor priceRow = createPriceRow("cost-1-99", "x-10", "10");
		priceRow.setX(x);
		drawerPanel.addActor(priceRow);

		priceRow = createPriceRow("cost-4-99", "x-30", "30");
		// A row is 0.28 and the drawer 0.75 of the panel width, so with the 0.07 inset the right
		// row starts at 0.40 of the panel width.
		priceRow.setX(drawerPanel.width - priceRow.width - x);
		drawerPanel.addActor(priceRow);

		drawerPanel = createRoundedPanel(panel.height * 0.53f);

		x = panel.width * 0.07f;
		priceRow = createPriceRow("cost-9-99", "x-70", "70");
		priceRow.setX(x);
		drawerPanel.addActor(priceRow);

		priceRow = createPriceRow("cost-19-99", "x-160", "160");
		priceRow.setX(drawerPanel.width - priceRow.width - x);
		drawerPanel.addActor(priceRow);

		drawerPanel = createRoundedPanel(panel.height * 0.36f);

		x = panel.width * 0.07f;
		priceRow = createPriceRow("cost-49-99", "x-450", "450");
		priceRow.setX(x);
		drawerPanel.addActor(priceRow);

		priceRow = createPriceRow("cost-99-99", "x-1000", "1000");
		priceRow.setX(drawerPanel.width - priceRow.width - x);
		drawerPanel.addActor(priceRow);

		drawerPanel = createRoundedPanel(panel.height * 0.19f);

		priceRow = createItemRow("x-1");
		priceRow.setPosition(drawerPanel.width * 0.2f, (drawerPanel.height - priceRow.height) / 2);
		drawerPanel.addActor(priceRow);

		Image seeAdButton = new Image(GameCore.getInstance().getTextureRegion("ui", "see-ad-button"));
		// The width works out to 0.08 / 0.24, about a third of the panel width, keeping the
		// button's 1 : 0.24 height-to-width proportion.
		seeAdButton.setSize(panel.width * 0.08f / 0.24f, panel.width * 0.08f);
		seeAdButton.setScaling(Scaling.fit);
		seeAdButton.setPosition(drawerPanel.width * 0.4f, (drawerPanel.height - seeAdButton.height) / 2);
		drawerPanel.addActor(seeAdButton);

		// The timer label is added only if time remains when the dialog is built; it removes
		// itself once the count reaches zero.
		if (GameCore.getInstance().adTimer.remainingSeconds > 0) {
			drawerPanel.addActor(new TimerLabel());
		}

		seeAdButton.addListener(new ColorFlashListener());
		seeAdButton.addListener(new WatchAdListener(this));
		ClickSoundListener delayAction = new ClickSoundListener();
		delayAction.soundId = 59;
		seeAdButton.addListener(delayAction);
	}

	/**
	 * Builds one row: the item icon with its quantity on the left, vertically centred, and to its
	 * right a buy button made of a background image with the price image laid over it. The price
	 * text is passed to BuyListener as the product suffix.
	 */
	private Actor createPriceRow(String priceKey, String iconKey, String priceText) {
		Group row = new Group();
		row.setSize(panel.width * 0.28f, panel.width * 0.75f * 0.2f);
		Actor itemDisplay = createItemRow(iconKey);
		itemDisplay.setY((row.height - itemDisplay.height) / 2);
		row.addActor(itemDisplay);

		// button container
		Group purchaseButton = new Group();
		float buttonHeight = panel.width * 0.08f;
		// The buy button is 2.2 times as wide as it is tall, with its height tied to the icon
		// size.
		purchaseButton.setSize(buttonHeight * 2.2f, buttonHeight);

		// button background
		Image bg = new Image(GameCore.getInstance().getTextureRegion("ui", "store-buy-button"));
		bg.setScaling(Scaling.fit);
		bg.setSize(purchaseButton.width, purchaseButton.height);
		purchaseButton.addActor(bg);

		// button text
		Image priceImage = new Image(GameCore.getInstance().getTextureRegion("ui", priceKey));
		// The price image lies over the background; turning off its touch lets clicks reach the
		// background, which holds the listeners.
		priceImage.touchable = Touchable.disabled;
		priceImage.setSize(purchaseButton.width * 0.8f, purchaseButton.height);
		priceImage.setScaling(Scaling.fit);
		// The alignment argument places the price image by its centre, so it is centred on the
		// button.
		priceImage.setPosition(purchaseButton.width / 2, purchaseButton.height / 2, 1);
		purchaseButton.addActor(priceImage);

		bg.addListener(new ColorFlashListener());
		bg.addListener(new BuyListener(this, priceText));
		bg.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener());
		ClickSoundListener delayAction = new ClickSoundListener();
		delayAction.soundId = 59;
		bg.addListener(delayAction);

		// The button sits just right of the item display, with a gap of 3% of the panel width.
		purchaseButton.setPosition(itemDisplay.width + panel.width * 0.03f, (row.height - purchaseButton.height) / 2);
		row.addActor(purchaseButton);

		return row;
	}

	/**
	 * Returns a square, 8% of the panel width, with the bonus icon filling it. The quantity image,
	 * at 60% of that height, is shifted down by half its own height so it hangs across the bottom
	 * edge.
	 */
	private Actor createItemRow(String quantityText) {
		Group container = new Group();
		container.setSize(panel.width * 0.08f, panel.width * 0.08f);

		Image iconImage = new Image(GameCore.getInstance().getTextureRegion("ui", iconName));
		iconImage.setSize(container.width, container.height);
		iconImage.setScaling(Scaling.fill);
		container.addActor(iconImage);

		Image quantityImage = new Image(GameCore.getInstance().getTextureRegion("ui", quantityText));
		quantityImage.setScaling(Scaling.fillY);
		quantityImage.setSize(container.width, container.height * 0.6f);
		quantityImage.setY(-quantityImage.height / 2);
		container.addActor(quantityImage);

		return container;
	}

	private Group createRoundedPanel(float y) {
		Group roundedPanel = new Group();
		roundedPanel.setSize(panel.width * 0.75f, panel.width * 0.75f * 0.2f);
		// Centres the panel horizontally at the given y; its height is a fifth of its width.
		roundedPanel.setPosition((panel.width - roundedPanel.width) / 2, y);
		panel.addActor(roundedPanel);

		Image panelBackground = new Image(GameCore.getInstance().getTextureRegion("ui", "store-rounded-rect"));
		panelBackground.setScaling(Scaling.fit);
		panelBackground.setSize(roundedPanel.width, roundedPanel.height);
		roundedPanel.addActor(panelBackground);

		return roundedPanel;
	}
}
