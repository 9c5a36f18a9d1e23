package com.zentafen.three.game.screen.game.gameplay.board2;

// Level goal: a flip, object or score target, limited by moves or by time.
public enum ObjectiveType
{
    MovesFlip,
    MovesObject,
    MovesScore,
    TimeFlip,
    TimeObject,
    TimeScore;

    // Goal kind: flip, object or score.
    public final int getGoalType() {
        // Both limit variants of a goal map to the same BoardState constant, so callers can ignore
        // the limit kind.
        switch (this) {
            case MovesScore:  case TimeScore:  return BoardState.SCORE;
            case MovesFlip:   case TimeFlip:   return BoardState.FLIP;
            case MovesObject: case TimeObject: return BoardState.OBJECT;
            // Unreachable for the six constants; kept so the switch compiles with a return on
            // every path.
            default: return BoardState.SCORE;
        }
    }

    // Limit kind: moves or time.
    public final int getLimitType() {
        switch (this) {
            // All three goals under one limit map to the same LevelCategory value.
            case MovesFlip:   case MovesObject: case MovesScore: return LevelCategory.MOVES;
            case TimeFlip:    case TimeObject:  case TimeScore:  return LevelCategory.TIME;
            default: return LevelCategory.MOVES;
        }
    }
}
