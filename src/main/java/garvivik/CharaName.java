/*
 * Defines three character name constants: ZEN, GARNET and OTHER.
 */
package garvivik;

public enum CharaName {
	ZEN, GARNET,OTHER;
}
