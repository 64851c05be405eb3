/*
 * Keeps score statistics for each Action in a Shoritu and persists the whole log with Java
 * serialization. Callers record scores with visit, then call save, which counts one more trial and
 * recomputes every mean before writing. getStrongActions filters a candidate action list using
 * those means and the hit damage from motion data. visit and getStrongActions look up shos by
 * Action ordinal, which matches only while shos has not been reordered by sort or revsort.
 */
package myutil;

import enumerate.Action;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

import struct.MotionData;

public class MyLog implements Serializable{
	public Shoritu[] shos;
	public int n = 0;

	public MyLog(){
		// Filled in ordinal order, so shos[i] belongs to Action.values()[i].
		shos = new Shoritu[Action.values().length];
		for(int i = 0;i < shos.length;i++){
			shos[i] = new Shoritu(Action.values()[i]);
		}
	}
	public void save(String fname) throws IOException{
		// n counts saves, not visits; the per-action counts live in each Shoritu.
		n++;
		setMeanScore();
		try(FileOutputStream fos = new FileOutputStream(fname);
			ObjectOutputStream oos = new ObjectOutputStream(fos)){
			oos.writeObject(this);
			oos.flush();
		}
	}
	public static MyLog load(String fname) throws IOException, ClassNotFoundException{
		try(FileInputStream fis = new FileInputStream(fname);
			ObjectInputStream ois = new ObjectInputStream(fis)){
			return (MyLog)ois.readObject();
		}
	}
	public void visit(Action action,double score){
		shos[action.ordinal()].visit(score);
	}
	public void print(){
		System.out.println("試行回数:"+n);
		for(Shoritu s:shos){
			System.out.println(s.action.name()+":\t"+s.n+"\t"+s.mean);
		}
	}
	public void setMeanScore(){
		for(Shoritu s:shos){
			s.setMeanScore();
		}
	}
	public void sort(){
		Arrays.sort(shos);
	}

	
	public void revsort(){
		Arrays.sort(shos, Comparator.reverseOrder());
	}
	
	public Action[] getStrongActions(Action[] baseactions,ArrayList<MotionData> motions){
		LinkedList<Shoritu> tmpactions = new LinkedList<Shoritu>();
		LinkedList<Action> retactions = new LinkedList<Action>();
		
		// Non-damaging actions are always kept; damaging ones must score at least
		// as well as the weakest non-damaging action (or 0).
		double threshold = 0.;
		for(Action ac:baseactions) {
			if(motions.get(ac.ordinal()).getAttackHitDamage() == 0) {
				retactions.add(ac);
				double score = shos[ac.ordinal()].mean;
				// Unvisited actions hold mean rinf and are skipped, so they never pull the
				// threshold down; for example, zero-damage means 2, -3 and rinf give a threshold
				// of -3.
				if(score < threshold && score > Shoritu.rinf) {
					threshold = score;
				}
			}else {
				tmpactions.add(shos[ac.ordinal()]);				
			}
		}
		// Descending by mean, so stronger damaging actions come first after the zero-damage ones.
		Collections.sort(tmpactions,Comparator.reverseOrder());
		for(Shoritu ts:tmpactions) {
			// Once means are set, an unvisited damaging action (mean rinf) fails this test, since
			// the threshold never drops to rinf.
			if(ts.mean >= threshold) {
				retactions.add(ts.action);
			}
		}
		
		return retactions.toArray(new Action[retactions.size()]);
	}
	
	public static void main(final String[] args) {
		System.out.println("test");
		String fname = "test.ser";
		MyLog mlog = new MyLog();
		try {
			// If loading fails, the fresh empty log is kept.
			mlog = MyLog.load(fname);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		mlog.visit(Action.STAND_A,-1.);
		mlog.visit(Action.STAND_B,10.);
		mlog.visit(Action.STAND_FB,-10.);
		mlog.setMeanScore();
		try {
			mlog.save(fname);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mlog.revsort();
		mlog.print();

	}
}
