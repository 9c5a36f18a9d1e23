/*
 * Creates one instance of each of the seven popups when constructed; each constructor fetches the
 * ui atlas, so the asset loader must already hold it.
 */
package com.zentafen.three.game.screen.game.gameplay.stage.popups;

public final class PopupSet
{
	public final LevelCompletePopup levelComplete = new LevelCompletePopup();
	public final LevelUpPopup levelUp = new LevelUpPopup();
	public final NoMoreMatchesPopup noMoreMatches = new NoMoreMatchesPopup();
	public final OutOfMovesPopup outOfMoves = new OutOfMovesPopup();
	public final OutOfTimePopup outOfTime = new OutOfTimePopup();
	public final ReadyGoPopup readyGo = new ReadyGoPopup();
	public final ArcadeBannerPopup arcadeBanner = new ArcadeBannerPopup();
}
