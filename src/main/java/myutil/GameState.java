package myutil;

/**
 * Where the player is, used to pick actions.
 */
enum GameState{
	AIR,			//プレイヤーが空中
	Ground,			//プレイヤーが地上
	HAME,			//プレイヤーが超至近距離
	NEAR,			//プレイヤーが近距離
	FAR,			//プレイヤーが遠距離
}
