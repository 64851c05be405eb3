/*
 * Defines three game mode constants: NORMAL, SPEED and LUDTRAIN.
 */
package garvivik;

public enum GameMode{
	NORMAL,SPEED,LUDTRAIN
}
