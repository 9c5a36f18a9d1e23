package com.zentafen.three.game.screen.game.gameplay.stage.popups;

/**
 * One instance of each popup, created up front, so each popup is reused rather than rebuilt.
 */
public final class PopupSet
{
	public final LevelCompletePopup levelCompletePopup = new LevelCompletePopup();
	public final LevelUpPopup levelUpPopup = new LevelUpPopup();
	public final NoMoreMatchesPopup noMoreMatchesPopup = new NoMoreMatchesPopup();
	public final OutOfMovesPopup outOfMovesPopup = new OutOfMovesPopup();
	public final OutOfTimePopup outOfTimePopup = new OutOfTimePopup();
	public final ReadyGoPopup readyGoPopup = new ReadyGoPopup();
	public final ArcadeBannerPopup arcadeReadyGoPopup = new ArcadeBannerPopup();
}
