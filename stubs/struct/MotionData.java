package struct;

/**
 * Stand-in for the game's MotionData (the game is a host program, not rebuilt here):
 * only the damage of an action's hit, 0 for an action that does no damage.
 */
public class MotionData{
	int attackHitDamage;
	public MotionData(int attackHitDamage){
		this.attackHitDamage = attackHitDamage;
	}
	public int getAttackHitDamage(){
		return attackHitDamage;
	}
}
