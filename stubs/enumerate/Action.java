package enumerate;

/**
 * Stand-in for the game's Action enum (the game is a host program, not rebuilt here):
 * only the constants that this AI's code names.
 */
public enum Action{
	STAND_A,STAND_B,STAND_FB
}
